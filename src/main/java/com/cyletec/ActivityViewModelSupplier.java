/*
 * Supplies view-model plumbing for the commute widget configuration activity, with kind choosing
 * between two suppliers: the activity's ViewModelStore or its default creation extras.
 */
package com.cyletec;

import androidx.activity.ComponentActivity;

import ch.sbb.mobile.android.vnext.featurewidgets.commute.configuration.CommuteWidgetConfigurationActivity;
import kotlin.jvm.functions.Function0;

public final class ActivityViewModelSupplier implements Function0 {
    public final int kind;
    public final CommuteWidgetConfigurationActivity activity;

    public ActivityViewModelSupplier(CommuteWidgetConfigurationActivity componentActivity, int kind) {
        this.kind = kind;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ComponentActivity activity = this.activity;
        // Only kind 0 yields the store; every other value, not just 1, falls through to the
        // creation extras.
        switch(kind) {
            case 0: {
    return activity.getViewModelStore();
            }
            default: {
    return activity.getDefaultViewModelCreationExtras();
            }
        }
    }
}
