package com.cyletec;

/**
 * Stand-in for the analytics SDK (not served): the SDK configuration (collection domain, default
 * consent preset, visitor identifier, consent mode, timestamp mode, session background timeout in
 * seconds).
 */
public final class RequestConfig {
    public final Object collectDomain;
    public final Object defaultPreset;
    public final IdentifierType identifierType;
    public final ConsentMode consentMode;
    public final TimestampMode timestampMode;
    public final int sessionBackgroundDuration;

    public RequestConfig(Object collectDomain, Object defaultPreset, IdentifierType identifierType,
            ConsentMode consentMode, TimestampMode timestampMode, int sessionBackgroundDuration) {
        this.collectDomain = collectDomain;
        this.defaultPreset = defaultPreset;
        this.identifierType = identifierType;
        this.consentMode = consentMode;
        this.timestampMode = timestampMode;
        this.sessionBackgroundDuration = sessionBackgroundDuration;
    }
}
