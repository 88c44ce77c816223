/*
 * Supplies a Bundle for saved state in one of two modes, fixed by the constructor used. Kind 0
 * wraps an activity and returns an empty bundle. Kind 1 keeps a set of class names, registers
 * itself with the saved state registry under the restarter key, and returns those names as
 * classes_to_restore.
 */
package com.cyletec;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class RestorableStateProvider implements BundleProvider2 {

    public final int kind;

    public final Object target;

    public RestorableStateProvider(final AppCompatActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public RestorableStateProvider(final SavedStateRegistry2 savedStateRegistry) {
        this.kind = 1;
        // LinkedHashSet drops duplicate names and keeps insertion order, so the saved list holds
        // each class once, in the order added.
        this.target = new LinkedHashSet<String>();
        savedStateRegistry.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle getBundle() {
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                ((AppCompatActivity) this.target).getDelegate();
                return bundle;
            default:
                Bundle bundle2 = BundleFactory.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                List list = CollectionConversions.toList((LinkedHashSet) this.target);
                bundle2.putStringArrayList("classes_to_restore",
                        list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list));
                return bundle2;
        }
    }
}
