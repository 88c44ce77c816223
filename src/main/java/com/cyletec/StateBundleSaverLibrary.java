package com.cyletec;

import android.os.Bundle;
import androidx.activity.ComponentActivity;
import androidx.savedstate.SavedStateRegistry;

/*
 * Library kinds of StateBundleSaver moved out of it as they stand: 9 (androidx.activity's
 * activity-result registry state, R8 `ComponentActivity.b`) and 17 (androidx.fragment's
 * FragmentManager saveAllState, R8 `f0`). No app file builds StateBundleSaver with these kinds,
 * so this file stays out of the build.
 */
final class StateBundleSaverLibrary implements SavedStateRegistry.SavedStateProvider {
    public final int type;
    public final Object owner;

    StateBundleSaverLibrary(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final Bundle saveState() {
        int i = this.type;
        Object obj = this.owner;
        switch (i) {
            case 9:
                return ComponentActivity.b((ComponentActivity) obj);
            case 17:
                return ((androidx.fragment.app.FragmentManager) obj).f0();
            default:
                throw new IllegalStateException();
        }
    }
}
