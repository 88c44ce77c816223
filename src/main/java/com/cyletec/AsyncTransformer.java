package com.cyletec;

/**
 * Stand-in written from its implementers (ErrorFactory): a type they declare; no caller calls a
 * member through it.
 */
public interface AsyncTransformer {
}
