package com.cyletec;

import com.cyletec.model.domain.account.TermsVersion;

import java.time.Instant;

/**
 * Stand-in written from its caller (UserProfileRepository's migration of a record's legacy
 * settings): the monitoring flag and options, the push token and the accepted terms with their
 * time, as carried over into UserSettings.
 */
public interface LegacySettings {

    boolean isMonitoringEnabled();

    Object getMonitoringOptions();

    String getPushToken();

    TermsVersion getConsent();

    Instant getConsentTime();
}
