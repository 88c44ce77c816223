package com.cyletec;

/**
 * Direction of an activity transition; stored by constant name (see ActivityRecordDaoImpl's
 * converters, which list the constants in this order).
 */
public enum TransitionDirection {
    TRANSITION_ENTER,
    TRANSITION_EXIT
}
