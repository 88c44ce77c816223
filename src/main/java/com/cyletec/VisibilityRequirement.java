/*
 * Two boolean flags plus a Presence value, with a constructor that rejects having both flags set;
 * DEFAULT is a DefaultVisibilityRequirement with both flags false.
 */
package com.cyletec;

public class VisibilityRequirement {
  public static final DefaultVisibilityRequirement DEFAULT =
      new DefaultVisibilityRequirement(false, false, -1, Presence.PRESENT);

  public final boolean first;

  public final boolean second;

  public final Presence presence;

  static {
    new VisibilityRequirement(true, false, -1, Presence.PRESENT);
    new VisibilityRequirement(false, true, 76, Presence.PRESENT);
    new VisibilityRequirement(false, true, 64, Presence.PRESENT);
  }

  public VisibilityRequirement(
      boolean isPotentiallyPresent, boolean mustNotBePresent, int lineLength,
      Presence book) {
    this.first = isPotentiallyPresent;
    this.second = mustNotBePresent;
    this.presence = book;
    // both flags at once are not allowed
    if (isPotentiallyPresent && mustNotBePresent) {
      // After the failure is reported, throw null raises a NullPointerException, so no instance
      // with both flags set leaves the constructor.
      Logger2.reportFailure("Failed requirement.");
      throw null;
    }
  }
}
