/*
 * Holds one static constant built from a safe-browsing debug key and false.
 */
package com.cyletec;

public abstract class SafeBrowsingFlags {

  public static final DecodeJobFactory SAFE_BROWSING_DEBUG =
      DecodeJobFactory.of("gads:safe_browsing:debug", false);
}
