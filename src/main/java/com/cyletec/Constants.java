/*
 * Exposes a single int constant, DEFAULT_FLAGS, fixed at 0 during class initialization.
 */
package com.cyletec;

public abstract class Constants {
  public static final int DEFAULT_FLAGS;
  
  static {
    Constants.class.getClassLoader();
    DEFAULT_FLAGS = 0;
  }
}
