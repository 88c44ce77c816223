package com.cyletec;

/**
 * Row kinds of the journey information list. The list adapter uses the ordinal as the view type.
 */
public enum JourneyInformationItemType {
    PHYSICAL_STOP,
    REAL_TIME,
    TRANSPORT_HINT,
    LEGEND,
    INFO,
    NUMBER_CHANGE
}
