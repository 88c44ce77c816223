package com.cyletec;

/**
 * Defines possible styles for the font.
 */
public enum FontStyle
{
  Normal,

  Italic,

  Oblique
}
