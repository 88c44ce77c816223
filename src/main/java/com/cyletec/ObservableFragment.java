package com.cyletec;

import java.util.LinkedHashSet;

public abstract class ObservableFragment extends androidx.fragment.app.n {
    public final LinkedHashSet listeners = new LinkedHashSet<>();

    public void addListener(FragmentListener listener) {
        listeners.add(listener);
    }
}
