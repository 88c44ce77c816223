/*
 * Value holder for an image's width, height, attribute map and decoder function, all set once in
 * the constructor and exposed through ImageMetadata getters; release has no effect.
 */
package com.cyletec;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class SimpleImageInfo implements ImageMetadata {
  public final int width;
  public final int height;
  /**
   * The map is stored and returned exactly as given, without a copy.
   */
  public final Map attributes;
  public final Function1 decoder;

  public SimpleImageInfo(
      int width,
      int height,
      Map attributes,
      Function1 decoder) {
    this.width = width;
    this.height = height;
    this.attributes = attributes;
    this.decoder = decoder;
  }

  @Override
  public final int getHeight() {
    return this.height;
  }

  @Override
  public final Map getAttributes() {
    return this.attributes;
  }

  @Override
  public final void release() {}

  @Override
  public final Function1 getDecoder() {
    return this.decoder;
  }

  @Override
  public final int getWidth() {
    return this.width;
  }
}
