package com.cyletec;

/**
 * Stand-in written from its implementer (AppServiceHub's tracking-mode form) and its lookup there
 * (TrackingMode -> PrivacyModeSource): the privacy mode a tracking mode reports and whether it
 * opts the user out.
 */
public interface PrivacyModeSource {

    String privacyMode();

    boolean isOptedOut();
}
