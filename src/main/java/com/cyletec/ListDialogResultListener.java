/*
 * Receives a fragment result as a Function2 of request key and result Bundle, with kind choosing
 * the handler on ReservationSelectionFragment. Kind 0 hands both to the fragment's meal selection
 * handler. Any other kind reads a list dialog's chosen item position and clicked text id. It then
 * either opens label editing for that leg item or applies an empty set to it. Both branches return
 * Unit.
 */
package com.cyletec;
import kotlin.collections.EmptySet;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ListDialogResultListener implements Function2 {
    public final int kind;
    public final ReservationSelectionFragment fragment;

    public ListDialogResultListener(ReservationSelectionFragment reservationSelectionFragment, int i) {
        this.kind = i;
        this.fragment = reservationSelectionFragment;
    }

    @Override
    public final Object invoke(Object requestKey, Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ReservationSelectionFragment fragment = this.fragment;
        String requestKey2 = (String) requestKey;
        Bundle result2 = (Bundle) result;
        switch (kind) {
            case 0:
                ReservationSelectionFragment.onMealSelectionResult(fragment, requestKey2, result2);
                return unit;
            default:
                String tag = ReservationSelectionFragment.TAG;
                // The getClass() calls act only as null checks on the key and the result bundle.
                requestKey2.getClass();
                result2.getClass();
                BaseBundle bundle = result2.getBundle("KEY_LIST_DIALOG_EXTRA_BUNDLE_RESULT");
                // Without the extra bundle there is no item position, so the result is ignored.
                if (bundle != null) {
                    // Bundle.getInt returns 0 for a missing key, so an absent position selects the
                    // first item.
                    int i = bundle.getInt("KEY_ITEM_POSITION");
                    int textId = result2.getInt("KEY_LIST_DIALOG_TEXT_ID_RESULT");
                    if (textId == StringResourceIds2.tf2_edit_label_title) {
                        // The position indexes the current legItems list, and list.get throws if
                        // it is out of range.
                        List list = (List) fragment.getSelectionViewModel().legItems.a.getValue();
                        TabItem tabItem = (TabItem) list.get(i);
                        tabItem.getClass();
                        fragment.showEditLabel(i, tabItem);
                    } else {
                        // Any text id other than these two is ignored.
                        if (textId == StringResourceIds2.delete) {
                            fragment.getSelectionViewModel().applyChange(i, EmptySet.INSTANCE);
                        }
                    }
                }
                return unit;
        }
    }
}
