package com.cyletec;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in written from its callers: the names of a fragment manager's back stack entries, bottom
 * first, so a caller can test for a name before popping back to it.
 */
public final class FragmentManagerUtils {
    private FragmentManagerUtils() {
    }

    public static List<String> getFragmentTags(FragmentManager fragmentManager) {
        int count = fragmentManager.getBackStackEntryCount();
        List<String> names = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            names.add(fragmentManager.getBackStackEntryAt(i).getName());
        }
        return names;
    }
}
