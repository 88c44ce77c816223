/*
 * Keeps a FragmentLifecycle whose listeners it drives from onStart, onStop and onDestroy, and
 * links itself into a parent and child tree of RequestManagerFragment instances. On attach it asks
 * the activity's FragmentRetriever for a parent and joins that parent's
 * childRequestManagerFragments set; detach and destroy remove the link again.
 */
package com.cyletec;

import android.app.Activity;
import android.app.Fragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * A view-less {@link android.app.Fragment} that forwards its lifecycle to registered listeners
 * and registers itself with the parent fragment of its {@link Activity}.
 */
public class RequestManagerFragment extends Fragment {
    public final FragmentLifecycle lifecycle;
    public final MultiAdapter lifecycleCallback =
            new MultiAdapter(this, 25);
    public final HashSet<RequestManagerFragment> childRequestManagerFragments = new HashSet<>();
    public ImageRequestManager requestManager;
    public Fragment parentFragmentHint;

    public RequestManagerFragment parentRequestManagerFragment;

    public RequestManagerFragment() {
        this.lifecycle = new FragmentLifecycle();
    }

    /**
     * Any earlier parent is unlinked first, so registering again leaves no stale entry in an old
     * parent's child set.
     */
    public final void registerWithActivity(Activity activity) {
        if (parentRequestManagerFragment != null) {
            parentRequestManagerFragment.childRequestManagerFragments.remove(this);
            parentRequestManagerFragment = null;
        }
        FragmentRetriever rm = com.bumptech.glide.a.b(activity).f;
        parentRequestManagerFragment = rm.getFragment(activity.getFragmentManager(), null, FragmentRetriever.isVisible(activity));
        // If the retriever returns this same fragment, it is its own parent and is not added as
        // its own child.
        if (!equals(parentRequestManagerFragment)) {
            parentRequestManagerFragment.childRequestManagerFragments.add(this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // When registration throws IllegalStateException, parentRequestManagerFragment stays null,
        // so onDetach and onDestroy skip the unlink.
        try {
            registerWithActivity(activity);
        } catch (IllegalStateException e) {
            // Registration failures are ignored.
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // destroyed is set before any listener runs, and the loop walks the list that
        // CollectionUtils.snapshot returns rather than the live set.
        lifecycle.destroyed = true;
        for (LifecycleListener listener : (ArrayList<LifecycleListener>) CollectionUtils.snapshot((Set) lifecycle.listeners)) {
            listener.onDestroy();
        }
        if (parentRequestManagerFragment != null) {
            parentRequestManagerFragment.childRequestManagerFragments.remove(this);
            parentRequestManagerFragment = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (parentRequestManagerFragment != null) {
            parentRequestManagerFragment.childRequestManagerFragments.remove(this);
            parentRequestManagerFragment = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        lifecycle.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stop is handled inline here, unlike start: started is cleared before each listener's
        // onStop runs.
        lifecycle.started = false;
        for (LifecycleListener listener : (ArrayList<LifecycleListener>) CollectionUtils.snapshot((Set) lifecycle.listeners)) {
            listener.onStop();
        }
    }

    @Override
    public final String toString() {
        Fragment parentFragment = getParentFragment();
        // Uses parentFragmentHint when the framework reports no parent fragment.
        return super.toString() + "{parent=" + (parentFragment == null ? parentFragmentHint : parentFragment) + "}";
    }
}
