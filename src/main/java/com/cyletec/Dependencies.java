package com.cyletec;

/**
 * Stand-in written from its callers (VibeCore, internal/ForegroundServiceController,
 * service/CacheContentProvider): the set of dependencies VibeCore builds once from the values it
 * is created with. The notification channel manager is the artifact source VibeCore hands in
 * (ForegroundServiceController keeps it as its ArtifactSource).
 */
public final class Dependencies {
    private final ContextProvider appConfig;
    private final ArtifactSource channelManager;
    private final ServiceLocator4 config;
    private final ConfigSource configSource;

    public Dependencies(ContextProvider appConfig, ArtifactSource artifactSource, ServiceLocator4 config, ConfigSource configSource) {
        this.appConfig = appConfig;
        this.channelManager = artifactSource;
        this.config = config;
        this.configSource = configSource;
    }

    public final ArtifactSource getChannelManager() {
        return this.channelManager;
    }
}
