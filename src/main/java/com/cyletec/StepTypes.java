package com.cyletec;

/**
 * How the timetable's step-by-step onboarding is shown: the layout-events collector opens the
 * onboarding flow for DEFAULT and SWIPE, and the onboarding screen (argument "ARG_SHOW_STEP_ONE")
 * waits for its OK button only for DEFAULT.
 */
public enum StepTypes {
    DEFAULT,
    SWIPE
}
