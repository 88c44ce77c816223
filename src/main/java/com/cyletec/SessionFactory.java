/*
 * Creates DataSession instances that share the repository, ApiClient, name and tag fixed at
 * construction; only the SessionContext passed to create differs between sessions.
 */
package com.cyletec;

public final class SessionFactory extends ViewModelBase {
    public final TicketConfigRepository config;
    public final ApiClient settings;
    public final String name;
    public final String tag;

    static {
        ApiClientCompanion companion = ApiClient.COMPANION;
    }

    public SessionFactory(FactoryKey factoryKey, TicketConfigRepository travelDataStore, ApiClient apiClient, String str, String str2) {
        // getClass throws on null, so a missing ApiClient fails before the superclass constructor
        // runs.
        apiClient.getClass();
        super(factoryKey, null);
        this.config = travelDataStore;
        this.settings = apiClient;
        this.name = str;
        this.tag = str2;
    }

    @Override
    public final Session create(SessionContext context) {
        String name = this.name;
        String tag = this.tag;
        TicketConfigRepository config = this.config;
        ApiClient settings = this.settings;
        return new DataSession(config, settings, name, tag, context);
    }
}
