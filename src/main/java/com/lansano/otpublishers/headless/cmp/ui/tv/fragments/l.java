/*
 * Redirects D-pad focus between the sections of an o instance when a section view gains focus, and
 * does nothing when focus is lost. The ids share o's fields X, the last active section, and S. The
 * default id marks the button section active by setting S false and X to BUTTONS, and id 0 sets X
 * to OTHER. Ids 1 and 2 set S true before calling c() on o's g instance z, and id 3 refocuses the
 * alphabet filter button that matches the stored range M.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.cyletec.ViewKeyHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import java.util.WeakHashMap;

// Focus listeners of the SDK list fragment o; the class id selects the section.
public final class l implements View.OnFocusChangeListener {
    public final int a_3;
    public final o b;

    public l(o sdkListFragment, int classId) {
        this.a_3 = classId;
        this.b = sdkListFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int classId = this.a_3;
        o sdkListFragment = this.b;
        switch (classId) {
            case 0:
                if (hasFocus) {
                    OTLogger.c(3, "TV_PC_CONTENT", "Forwarding focus to last RV item, called from details and subgroup list items.");
                    sdkListFragment.X = o.a.OTHER;
                    // p_2 is a Kotlin lateinit property: reading it before it is set throws
                    // UninitializedPropertyAccessException, and it is checked again before the
                    // post.
                    RecyclerView recyclerView = sdkListFragment.p_2;
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sdkList");
                        throw null;
                    }
                    recyclerView.n0(sdkListFragment.z0);
                    RecyclerView recyclerView2 = sdkListFragment.p_2;
                    if (recyclerView2 != null) {
                        // The list is scrolled with n0(z0) first, and m with id 1 focuses the item
                        // at z0 500 ms later, so focus moves after the scroll call rather than in
                        // the same pass.
                        recyclerView2.postDelayed(new m(sdkListFragment, 1), 500L);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sdkList");
                        throw null;
                    }
                }
                return;
            case 1:
                if (hasFocus) {
                    OTLogger.c(3, "TV_PC_CONTENT", "Forwarding focus to last focused item, called from Button section.");
                    // Example: after the default id runs (S false, X BUTTONS), a focus here takes
                    // the else path and refreshes adapter x. After id 0 (X OTHER), or once S is
                    // true, it forwards to z.c() and leaves S true, so the next focus here
                    // forwards again.
                    if (sdkListFragment.S || sdkListFragment.X != o.a.BUTTONS) {
                        sdkListFragment.S = true;
                        g detailFragment = sdkListFragment.z;
                        // A null z skips c(), but S has already been set to true.
                        if (detailFragment != null) {
                            detailFragment.c();
                            return;
                        }
                        return;
                    }
                    RecyclerView.Adapter adapter = sdkListFragment.x;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (hasFocus) {
                    OTLogger.c(3, "TV_PC_CONTENT", "Forwarding focus to last focused item, called from RV item section.");
                    // Unlike id 1, this section always forwards, whatever the values of S and X.
                    sdkListFragment.S = true;
                    g detailFragment2 = sdkListFragment.z;
                    if (detailFragment2 != null) {
                        detailFragment2.c();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                if (hasFocus) {
                    OTLogger.c(3, "TV_PC_CONTENT", "Forwarding focus to last focused item in filter section.");
                    Button button = null;
                    // M is compared by value against four ranges; any other value, including null,
                    // leaves button null, and nothing is posted.
                    if (Intrinsics.areEqual(sdkListFragment.M, "A_F")) {
                        button = sdkListFragment.D;
                        if (button == null) {
                            // A matching range whose button is not yet initialised throws
                            // UninitializedPropertyAccessException instead of skipping.
                            Intrinsics.throwUninitializedPropertyAccessException("filterAlphabetAF");
                            throw null;
                        }
                    } else if (Intrinsics.areEqual(sdkListFragment.M, "G_L")) {
                        button = sdkListFragment.E;
                        if (button == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("filterAlphabetGL");
                            throw null;
                        }
                    } else if (Intrinsics.areEqual(sdkListFragment.M, "M_R")) {
                        button = sdkListFragment.F;
                        if (button == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("filterAlphabetMR");
                            throw null;
                        }
                    } else if (Intrinsics.areEqual(sdkListFragment.M, "S_Z")) {
                        button = sdkListFragment.H;
                        if (button == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("filterAlphabetSZ");
                            throw null;
                        }
                    }
                    if (button != null) {
                        WeakHashMap weakHashMap = ViewKeyHelper.viewMap;
                        button.setImportantForAccessibility(1);
                        // The button is made important for accessibility (1) and then handed to
                        // TVUI.fragments.d with id 2 after 300 ms.
                        button.postDelayed(new com.lansano.otpublishers.headless.UI.TVUI.fragments.d(button, 2), 300L);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (hasFocus) {
                    sdkListFragment.S = false;
                    // Here c.e receives the static list c.a, whereas the i0 counterpart passes
                    // that fragment's own s0.
                    com.lansano.otpublishers.headless.cmp.ui.tv.c.e(com.lansano.otpublishers.headless.cmp.ui.tv.c.a);
                    sdkListFragment.X = o.a.BUTTONS;
                    return;
                }
                return;
        }
    }
}
