/*
 * Static lookup from the ten alignment keyword strings to Alignment constants, filled once when
 * the class loads. Keys are case-sensitive, so "xminymin" gets null from get.
 */
package com.cyletec;

import java.util.HashMap;

/**
 * Maps preserveAspectRatio alignment names to their values.
 */
public abstract class AspectRatioLookup {

  /**
   * An initial capacity of 10 rounds up to a 16-slot table with a resize threshold of 12 at the
   * default 0.75 load factor, so the ten entries fit without a rehash.
   */
  public static final HashMap<String, Alignment> ALIGNMENT_BY_NAME = new HashMap<>(10);
  static {
    ALIGNMENT_BY_NAME.put("none", Alignment.none);
    ALIGNMENT_BY_NAME.put("xMinYMin", Alignment.xMinYMin);
    ALIGNMENT_BY_NAME.put("xMidYMin", Alignment.xMidYMin);
    ALIGNMENT_BY_NAME.put("xMaxYMin", Alignment.xMaxYMin);
    ALIGNMENT_BY_NAME.put("xMinYMid", Alignment.xMinYMid);
    ALIGNMENT_BY_NAME.put("xMidYMid", Alignment.xMidYMid);
    ALIGNMENT_BY_NAME.put("xMaxYMid", Alignment.xMaxYMid);
    ALIGNMENT_BY_NAME.put("xMinYMax", Alignment.xMinYMax);
    ALIGNMENT_BY_NAME.put("xMidYMax", Alignment.xMidYMax);
    ALIGNMENT_BY_NAME.put("xMaxYMax", Alignment.xMaxYMax);
  }
  
}
