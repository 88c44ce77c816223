/*
 * Adapts MenuCallbacks to a FragmentManager by passing each menu event, unchanged, to one of its
 * methods.
 */
package com.cyletec;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public final class MenuDelegate implements MenuCallbacks {
    public final androidx.fragment.app.FragmentManager host;

    public MenuDelegate(androidx.fragment.app.FragmentManager manager) {
        host = manager;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        host.l(menu, menuInflater);
    }

    @Override
    public final void onMenuClosed(Menu menu) {
        host.r(menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // The manager's result decides whether the selection counts as handled.
        return host.q(menuItem);
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        host.u(menu);
    }
}
