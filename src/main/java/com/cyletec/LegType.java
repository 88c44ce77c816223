package com.cyletec;

/**
 * Kind of a trip section (TripSection.type). Written from its callers; TripLegDto builds the
 * public-transport sections.
 */
public enum LegType {
    TRANSPORT
}
