package com.cyletec;

import java.time.Instant;

/**
 * Stand-in for the stored sensing state that internal/TokenStorage reads and rewrites, written from its
 * callers: enabled time, expiry, access token, monitoring mode, client data and vid. A state without an
 * enabled time is disabled.
 */
public final class JourneyCheckIn {
    public static final JourneyCheckIn EMPTY = new JourneyCheckIn(null, null, null, null, null, null);

    private final Instant enabledAt;
    private final Instant expiry;
    private final String accessToken;
    private final MonitoringMode monitoringMode;
    private final Object clientData;
    private final String vid;

    public JourneyCheckIn(Instant enabledAt, Instant expiry, String accessToken, MonitoringMode monitoringMode, Object clientData, String vid) {
        this.enabledAt = enabledAt;
        this.expiry = expiry;
        this.accessToken = accessToken;
        this.monitoringMode = monitoringMode;
        this.clientData = clientData;
        this.vid = vid;
    }

    public Instant getEnabledAt() {
        return enabledAt;
    }

    public boolean isEnabled() {
        return enabledAt != null;
    }

    public Instant getExpiry() {
        return expiry;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public MonitoringMode getMonitoringMode() {
        return monitoringMode;
    }

    public Object getClientData() {
        return clientData;
    }

    public String getVid() {
        return vid;
    }
}
