package com.cyletec;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;

import java.util.List;

/**
 * Written from its caller (ToolbarHost.attachToolbar, which registers it on the fragment's parent
 * fragment manager): when the back stack changes and the toolbar's fragment is the top fragment
 * again, its host is told to bring its toolbar up to date.
 */
public final class ToolbarBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final FragmentManager fragmentManager;
    public final ToolbarHost host;
    public final BaseBindingFragment fragment;
    public final SbbToolbar toolbar;

    public ToolbarBackStackListener(FragmentManager fragmentManager, ToolbarHost host, BaseBindingFragment fragment, SbbToolbar toolbar) {
        this.fragmentManager = fragmentManager;
        this.host = host;
        this.fragment = fragment;
        this.toolbar = toolbar;
    }

    @Override
    public void onBackStackChanged() {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (!fragments.isEmpty() && fragments.get(fragments.size() - 1) == fragment) {
            host.onToolbarChanged();
        }
    }
}
