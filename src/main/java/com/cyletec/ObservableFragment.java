/*
 * Base fragment that keeps listeners in insertion order. Adding the same listener twice keeps one
 * entry.
 */
package com.cyletec;

import java.util.LinkedHashSet;

public abstract class ObservableFragment extends androidx.fragment.app.Fragment {
    public final LinkedHashSet listeners = new LinkedHashSet<>();

    public void addListener(FragmentListener listener) {
        listeners.add(listener);
    }
}
