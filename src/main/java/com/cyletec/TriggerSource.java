package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Stand-in written from its caller (NudgeRepository3): the source of the nudge triggers that are
 * forwarded while location permission is granted.
 */
public interface TriggerSource {
    Flowable observeTriggers();
}
