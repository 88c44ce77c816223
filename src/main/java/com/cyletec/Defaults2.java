/*
 * Holds one shared DefaultScheduler, built with argument 0.
 */
package com.cyletec;

public abstract class Defaults2 {
  public static final DefaultScheduler instance = new DefaultScheduler(0);
}
