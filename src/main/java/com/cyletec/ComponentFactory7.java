/*
 * Holds four constructor arguments in untyped fields with a kind tag, and when asked to create,
 * casts them back to their types and builds a QuickAccessViewModel from them.
 */
package com.cyletec;

import android.content.Context;
import androidx.lifecycle.ViewModel;

public final class ComponentFactory7 extends BaseRequest {
    public final java.lang.Object first;
    public final java.lang.Object fourth;
    public final int kind;
    public final java.lang.Object second;
    public final java.lang.Object third;

    /**
     * Each dependency is null-checked through getClass(), which throws NullPointerException on
     * null, before it is stored. The kind is always 3 here, so create takes the
     * QuickAccessViewModel branch.
     */
    public ComponentFactory7(ApiClient backendServiceClient, QuickAccessCache quickAccessCache, FeatureSettings locationProvider2, AppPreferences appPreferences) {
        this.kind = 3;
        backendServiceClient.getClass();
        quickAccessCache.getClass();
        locationProvider2.getClass();
        appPreferences.getClass();
        this.first = backendServiceClient;
        this.second = quickAccessCache;
        this.third = locationProvider2;
        this.fourth = appPreferences;
    }

    @Override
    public final ViewModel create() {
        // The casts read first, second, third and fourth in the same order the constructor stored
        // them, so the two must stay in step.
        switch (this.kind) {
            case 3:
                return new QuickAccessViewModel((ApiClient) this.first, (QuickAccessCache) this.second, (FeatureSettings) this.third, (AppPreferences) this.fourth);
            default:
                // Kinds 0-2 and 4 (view models of other versions: MyJourneysViewModel, RefreshViewModel,
                // TicketingViewModel, Session) stand in ComponentFactory7Library: nothing builds them.
                throw new IllegalStateException("ComponentFactory7 kind " + this.kind + " is in ComponentFactory7Library");
        }
    }
}
