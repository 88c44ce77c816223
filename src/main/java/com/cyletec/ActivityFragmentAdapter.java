/*
 * Passes a Fragment and a language string straight to PagerAdapterBase and adds nothing else.
 */
package com.cyletec;

public final class ActivityFragmentAdapter extends PagerAdapterBase {
    public ActivityFragmentAdapter(androidx.fragment.app.Fragment fragmentManager, String language) {
        super(fragmentManager, language);
    }
}
