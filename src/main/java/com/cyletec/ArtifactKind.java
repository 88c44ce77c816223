/*
 * A two-valued kind that tells a source artifact from a binary one.
 */
package com.cyletec;

public enum ArtifactKind {
  SOURCE,
  BINARY;
}
