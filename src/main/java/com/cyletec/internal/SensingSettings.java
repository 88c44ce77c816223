package com.cyletec.internal;

import com.cyletec.CheckOnJourneyRequest;
import com.cyletec.MonitoringMode;
import com.cyletec.by8;
import com.cyletec.m7c;
import com.cyletec.n31;
import com.cyletec.oc3;
import com.cyletec.sq5;
import com.cyletec.yp5;

import java.time.Duration;
import java.time.Instant;

public interface SensingSettings {
    /**
     * The instant is ignored, so any start time maps to TRUE.
     */
    private static Boolean toEnabled(Instant instant) {
        return Boolean.TRUE;
    }

    // Entry point for the lambda class that maps a start time to "enabled".
    static Boolean callToEnabled(Instant instant) {
        return toEnabled(instant);
    }

    yp5<Instant> getExpiry();

    yp5<String> getSource();
    yp5<String> getReason();
    /**
     * Enabled depends only on whether a start time is present, never on its value.
     */
    default by8<Boolean> observeEnabled() {
        yp5<Instant> enabledSince = getEnabledSince();
        m7c toEnabled = new m7c(29);
        return new sq5(enabledSince, toEnabled, 1).d(Boolean.FALSE);
    }
    yp5<Instant> getEnabledSince();
    by8<MonitoringMode> observeMonitoring();
    oc3<CheckOnJourneyRequest> getSensorStatus();
    n31 getSync();
    Editor edit();

    interface Editor {
        Editor withExpiry(Instant expiry, Duration length);

        Editor withSource(String source);
        Editor withReason(String reason);
        Editor withEnabled(boolean enabled);
        Editor withMonitoring(MonitoringMode monitoring);
        /**
         * Accepts null. MonitoringController clears the start time this way.
         */
        Editor withTime(Instant enabled);

        n31 apply();
    }

}
