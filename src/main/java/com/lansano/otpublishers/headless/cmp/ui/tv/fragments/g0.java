/*
 * Redirects D-pad focus inside an i0 instance when one of its sections gains focus, and does
 * nothing when focus is lost. The ids share two fields of i0: R records which section was last
 * active, and Q is cleared when the button section takes focus. Id 3 (the default) sets Q false
 * and R to BUTTONS, so a later id-1 focus refreshes adapter M instead of calling b0(o0). Id 0 sets
 * R to OTHER, so the next id-1 focus calls b0 again.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import java.util.List;

// Focus listeners of i0; the class id selects the section.
public final class g0 implements View.OnFocusChangeListener {
    public final int a_3;
    public final i0 b;

    public g0(i0 fragment, int classId) {
        this.a_3 = classId;
        this.b = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int classId = this.a_3;
        i0 fragment = this.b;
        switch (classId) {
            case 0:
                if (hasFocus) {
                    OTLogger.c(3, "TVPreferenceCenter", "Forwarding focus to last RV item, called from details and subgroup list items.");
                    fragment.R = i0.a.OTHER;
                    RecyclerView recyclerView = fragment.u;
                    recyclerView.getClass();
                    // The list is scrolled with n0(o0) first, and f0 with id 1 focuses the item at
                    // o0 500 ms later, so the focus step runs after the scroll call rather than in
                    // the same pass.
                    recyclerView.n0(fragment.o0);
                    RecyclerView recyclerView2 = fragment.u;
                    recyclerView2.getClass();
                    recyclerView2.postDelayed(new f0(fragment, 1), 500L);
                    return;
                }
                return;
            case 1:
                if (hasFocus) {
                    OTLogger.c(3, "TVPreferenceCenter", "Forwarding focus to last focused item, called from Button section.");
                    // Forwards to b0(o0) when Q is set or the last section was not BUTTONS; only
                    // the state left by id 3 falls through to the refresh, and a null M makes that
                    // refresh a no-op.
                    if (fragment.Q || fragment.R != i0.a.BUTTONS) {
                        fragment.b0(fragment.o0);
                        return;
                    }
                    RecyclerView.Adapter adapter = fragment.M;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (hasFocus) {
                    OTLogger.c(3, "TVPreferenceCenter", "Forwarding focus to last focused item, called from RV item section.");
                    fragment.b0(fragment.o0);
                    return;
                }
                return;
            default:
                if (!hasFocus) {
                    return;
                }
                fragment.Q = false;
                List list = com.lansano.otpublishers.headless.cmp.ui.tv.c.a;
                com.lansano.otpublishers.headless.cmp.ui.tv.c.e(fragment.s0);
                fragment.R = i0.a.BUTTONS;
                return;
        }
    }
}
