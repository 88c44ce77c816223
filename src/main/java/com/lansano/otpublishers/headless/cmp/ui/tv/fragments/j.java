/*
 * Gives three buttons of a k filter dialog their accessibility click handling, with the id
 * choosing the button. Only the click action (16, AccessibilityNodeInfo.ACTION_CLICK) is handled;
 * any other action goes to the platform default, and a handled click returns true. Id 0 applies
 * the selected filters to the o instance and closes the dialog. Id 1 clears the selection and
 * announces a message while leaving the dialog open, and any other id just closes the dialog.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// Accessibility delegates of the filter dialog k; the class id selects the button.
public final class j extends View.AccessibilityDelegate {
    public final int a;
    public final k b;

    public j(k filterFragment, int classId) {
        this.a = classId;
        this.b = filterFragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        switch (this.a) {
            // Only id 2 advertises a click action to accessibility services; the other ids keep
            // the default node info, although performAccessibilityAction still handles clicks for
            // them.
            case 2:
                view.getClass();
                accessibilityNodeInfo.getClass();
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.addAction(16);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        int classId = this.a;
        boolean performAccessibilityAction = true;
        k filterFragment = this.b;
        view.getClass();
        switch (classId) {
            case 0:
                if (action == 16) {
                    com.lansano.otpublishers.headless.UI.UIProperty.h uiProperty = k.C;
                    // B ends false after an apply and true after a clear (id 1).
                    filterFragment.B = false;
                    ArrayList selectedFilters = filterFragment.r;
                    // The filters reach o through e0 only when both the list r and the o instance
                    // p_2 are non-null; the dialog is dismissed either way.
                    if (selectedFilters != null) {
                        o sdkListFragment = filterFragment.p_2;
                        if (sdkListFragment != null) {
                            sdkListFragment.e0(selectedFilters);
                        }
                    }
                    filterFragment.dismiss();
                } else {
                    performAccessibilityAction = super.performAccessibilityAction(view, action, arguments);
                }
                return performAccessibilityAction;
            case 1:
                if (action == 16) {
                    com.lansano.otpublishers.headless.UI.UIProperty.h uiProperty = k.C;
                    com.lansano.otpublishers.headless.UI.adapter.t filterAdapter = filterFragment.u;
                    if (filterAdapter != null) {
                        // The adapter's g_2 and the fragment's r are both replaced with new empty
                        // lists, so a later apply (id 0) passes an empty list to e0 rather than
                        // skipping the call.
                        filterAdapter.g_2 = new ArrayList<>();
                    }
                    RecyclerView.Adapter adapter = filterFragment.u;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    filterFragment.r = new ArrayList<>();
                    filterFragment.B = true;
                    FragmentActivity activity = filterFragment.o;
                    if (activity != null) {
                        com.lansano.otpublishers.headless.UI.UIProperty.h properties = k.C;
                        String message;
                        if (properties != null) {
                            message = properties.r;
                        } else {
                            message = null;
                        }
                        // The message is field r of the static k.C, and a null k.C or null text
                        // becomes ""; h.I is not called at all when activity o is null.
                        com.lansano.otpublishers.headless.Internal.Helper.h.I(message == null ? "" : message, activity);
                    }
                } else {
                    performAccessibilityAction = super.performAccessibilityAction(view, action, arguments);
                }
                return performAccessibilityAction;
            default:
                if (action == 16) {
                    filterFragment.dismiss();
                } else {
                    performAccessibilityAction = super.performAccessibilityAction(view, action, arguments);
                }
                return performAccessibilityAction;
        }
    }
}
