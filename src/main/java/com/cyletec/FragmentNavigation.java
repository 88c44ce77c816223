package com.cyletec;

import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.util.List;

/**
 * Stand-in for the static navigation helpers the screens call with the fragment as first argument:
 * each one forwards to the BaseBindingFragment or FragmentUtils member that does the work.
 */
public final class FragmentNavigation {

    private FragmentNavigation() {
    }

    /**
     * Default-argument form: mask bit 16 takes the host's parent fragment manager, bit 32 the
     * shared fragment container.
     */
    public static void replaceWithTransitions(BaseBindingFragment<?> host, Fragment fragment, String tag, List<? extends View> sharedElements, FragmentManager fragmentManager, int containerId, int mask) {
        FragmentManager manager = (mask & 16) != 0 ? host.getParentFragmentManager() : fragmentManager;
        int container = (mask & 32) != 0 ? R.id.fragmentContainer : containerId;
        host.replaceWithTransitions(fragment, tag, (List<View>) sharedElements, manager, container);
    }

    public static void showDialog(Fragment fragment, DialogFragment dialog, String tag) {
        FragmentUtils.showDialog(fragment, dialog, tag);
    }

    public static void show(Fragment fragment, DialogFragment dialog, String tag) {
        FragmentUtils.showDialog(fragment, dialog, tag);
    }

    public static void showFragment(Fragment fragment, DialogFragment dialog, String tag) {
        FragmentUtils.showDialog(fragment, dialog, tag);
    }

    /**
     * Dismisses the dialog fragment that hosts this fragment.
     */
    public static void dismissParentDialog(Fragment fragment) {
        ((DialogFragment) fragment.requireParentFragment()).dismiss();
    }

    /**
     * Closes the screen: a dialog fragment is dismissed, and a BaseBindingFragment navigates back
     * (BaseBindingFragment.navigateBack pops its host's back stack).
     */
    public static void close(Fragment fragment) {
        // A screen in a dialog's content (the traveler sheet's add dialog), under no host, closes the dialog.
        Fragment parent = fragment.getParentFragment();
        while (parent instanceof BaseBindingFragment && !(parent instanceof TabHostFragment)) parent = parent.getParentFragment();
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        } else if (parent instanceof DialogFragment) {
            ((DialogFragment) parent).dismiss();
        } else {
            ((BaseBindingFragment<?>) fragment).navigateBack();
        }
    }

    /**
     * The navigator of a screen is the screen itself: its navigateBack pops its host's back stack.
     */
    public static BaseBindingFragment<?> navigatorFor(BaseBindingFragment<?> fragment) {
        return fragment;
    }

    /**
     * Pops the back stack up to the entry of that name; null pops the top entry.
     */
    public static void navigateBack(FragmentManager fragmentManager, String name) {
        fragmentManager.popBackStack(name, 0);
    }
}
