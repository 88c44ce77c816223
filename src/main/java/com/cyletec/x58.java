package com.cyletec;

import java.io.IOException;

/** Decodes a resource of the requested size from a source object. */
public interface x58 {
  boolean a(Object source, DecodeOptions options) throws IOException;

  u58 b(Object source, int width, int height, DecodeOptions options) throws IOException;
}
