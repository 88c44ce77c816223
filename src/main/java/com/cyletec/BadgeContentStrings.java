/*
 * Declares one public static int that holds the badge content description resource identifier.
 */
package com.cyletec;

/**
 * Resource IDs.
 *
 */
public abstract class BadgeContentStrings {
  public static int mtrl_badge_content_description = 2131820552;
}
