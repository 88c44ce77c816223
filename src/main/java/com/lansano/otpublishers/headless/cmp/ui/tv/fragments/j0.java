/*
 * Wraps six button actions of an i0 instance as Kotlin no-argument functions, chosen by the id
 * given at construction. Ids 0, 1, 2 and any id outside 0 to 4 pass a code (21, 22, 14 and 23) to
 * c of the i0's listener o. Ids 3 and 4 call Helper.e.i with the current activity, the i0's fields
 * n and p_2, an event name and datautils.c.i().
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Button actions of i0; the class id selects the action.
public final class j0 extends Lambda implements Function0 {
    public final int c_2;
    public final i0 d;

    public j0(i0 fragment, int classId) {
        super(0);
        this.c_2 = classId;
        this.d = fragment;
    }

    @Override
    public final Object invoke() {
        int classId = this.c_2;
        i0 fragment = this.d;
        switch (classId) {
            case 0: {
                d listener = fragment.o;
                if (listener != null) {
                    listener.c(21);
                }
                // The result is Boolean.TRUE in every case, even when o is null and nothing ran,
                // so callers cannot tell a skipped action from a performed one.
                return Boolean.TRUE;
            }
            case 1: {
                d listener = fragment.o;
                if (listener != null) {
                    listener.c(22);
                }
                return Boolean.TRUE;
            }
            case 2: {
                d listener = fragment.o;
                if (listener != null) {
                    listener.c(14);
                }
                return Boolean.TRUE;
            }
            case 3: {
                FragmentActivity activity = fragment.getActivity();
                // getActivity() returns null while the fragment is not attached to an activity,
                // and the call is then skipped.
                if (activity != null) {
                    com.lansano.otpublishers.headless.UI.Helper.e.i(activity, fragment.n, fragment.p_2, "PREFERENCE_CENTER_CONTINUE_WITHOUT_ACCEPTING", com.lansano.otpublishers.headless.UI.TVUI.datautils.c.i());
                }
                return Boolean.TRUE;
            }
            case 4: {
                FragmentActivity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    // Ids 3 and 4 differ only in the event name passed:
                    // "PREFERENCE_CENTER_CONTINUE_WITHOUT_ACCEPTING" or "PREFERENCE_CENTER_CLOSE".
                    com.lansano.otpublishers.headless.UI.Helper.e.i(activity2, fragment.n, fragment.p_2, "PREFERENCE_CENTER_CLOSE", com.lansano.otpublishers.headless.UI.TVUI.datautils.c.i());
                }
                return Boolean.TRUE;
            }
            default: {
                d listener = fragment.o;
                if (listener != null) {
                    listener.c(23);
                }
                return Boolean.TRUE;
            }
        }
    }
}
