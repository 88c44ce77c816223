package com.cyletec;

/**
 * Captures Direction of a language.
 */
public enum LayoutDirection2 {

  /**
   * Layout direction for left-to-right languages.
   */
  LTR,

  /**
   * Layout direction for right-to-left languages.
   */
  RTL
}
