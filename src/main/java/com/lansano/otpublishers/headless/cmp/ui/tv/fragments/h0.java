/*
 * Reacts to lifecycle events on behalf of an i0 instance, acting only on ON_RESUME and ignoring
 * every other event. Id 0 picks one view of the i0's q0 instance L and makes it important for
 * accessibility again. Any other id calls L.Z(). Id 0 tolerates a null L, but the other ids
 * require it.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import com.cyletec.ViewKeyHelper;

import java.util.WeakHashMap;

import org.json.JSONObject;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

// Lifecycle observers of i0; the class id selects the action on resume.
public final class h0 implements LifecycleEventObserver {
    public final int a;
    public final i0 b;

    public h0(i0 fragment, int classId) {
        this.a = classId;
        this.b = fragment;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event lifecycleEvent) {
        int classId = this.a;
        i0 fragment = this.b;
        switch (classId) {
            case 0:
                // Enum compareTo returns zero only for the same constant, so this is an equality
                // test against ON_RESUME.
                if (lifecycleEvent.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    q0 detailsFragment = fragment.L;
                    if (detailsFragment != null) {
                        JSONObject details = detailsFragment.H;
                        details.getClass();
                        View view;
                        // optBoolean returns false when the key is missing, so only an explicit
                        // true selects D. Otherwise the first visible view among S, X and p_2
                        // wins, checked in that order, and each of them must be non-null.
                        if (details.optBoolean("IS_PARTNERS_LINK")) {
                            view = detailsFragment.D;
                        } else {
                            View view2 = detailsFragment.S;
                            view2.getClass();
                            // 0 is View.VISIBLE, so INVISIBLE and GONE views are passed over.
                            if (view2.getVisibility() == 0) {
                                view = detailsFragment.S;
                            } else {
                                View view3 = detailsFragment.X;
                                view3.getClass();
                                if (view3.getVisibility() == 0) {
                                    view = detailsFragment.X;
                                } else {
                                    View view4 = detailsFragment.p_2;
                                    view4.getClass();
                                    if (view4.getVisibility() == 0) {
                                        view = detailsFragment.p_2;
                                    } else {
                                        view = null;
                                    }
                                }
                            }
                        }
                        if (view != null) {
                            WeakHashMap weakHashMap = ViewKeyHelper.viewMap;
                            view.setImportantForAccessibility(1);
                            // The x runnable with id 7 runs one second later on the chosen view;
                            // when no candidate is visible, nothing is posted.
                            view.postDelayed(new com.lansano.otpublishers.headless.UI.TVUI.fragments.x(view, 7), 1000L);
                        }
                    }
                }
                return;
            default:
                fragment.getClass();
                if (lifecycleEvent.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    q0 detailsFragment = fragment.L;
                    // A null L throws NullPointerException here rather than skipping the call.
                    detailsFragment.getClass();
                    detailsFragment.Z();
                }
                return;
        }
    }
}
