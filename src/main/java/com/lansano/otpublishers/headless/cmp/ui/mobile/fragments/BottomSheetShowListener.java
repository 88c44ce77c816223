/*
 * Finishes setting up the preference center's sheet dialog at the moment it becomes visible, and
 * writes state back into the owning fragment. onShow first stores the shown dialog in the
 * fragment's bottomSheetDialog field, because every later step reads the dialog from there. It
 * then may apply sheet configuration, makes the dialog non-cancelable, sets a title from the
 * fragment's UI properties, clears the sheet container background and installs a key listener.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.cyletec.MaterialIds;
import com.cyletec.SheetDialog;
import com.lansano.otpublishers.headless.UI.Helper.TextViewHelper;
import com.lansano.otpublishers.headless.UI.TVUI.fragments.DialogKeyListener;
import com.lansano.otpublishers.headless.UI.UIProperty.PreferenceCenterProperty;

import java.util.Objects;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final PreferenceCenterFragment fragment;
    public final SheetDialog dialog;

    public BottomSheetShowListener(PreferenceCenterFragment preferenceCenterFragment, SheetDialog sheetDialog) {
        this.fragment = preferenceCenterFragment;
        this.dialog = sheetDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The cast assumes this listener is only registered on a SheetDialog; the interface handed
        // in by the platform is the dialog being shown.
        this.fragment.bottomSheetDialog = (SheetDialog) dialogInterface;
        PreferenceCenterFragment preferenceCenterFragment = this.fragment;
        // Sheet configuration runs only when the dialog tag check passes for the host activity and
        // the fragment's uiHelper exists; if either fails it is skipped and the steps after it
        // still run.
        if (TextViewHelper.isDialogTagEnabled(preferenceCenterFragment.getActivity(), "OT_PConCreateDialog") && preferenceCenterFragment.uiHelper != null) {
            TextViewHelper.configureBottomSheet(preferenceCenterFragment.requireActivity(), this.fragment.bottomSheetDialog);
        }
        // With both flags off, neither the back key's default cancel nor a tap outside the sheet
        // dismisses it.
        this.fragment.bottomSheetDialog.setCancelable(false);
        this.fragment.bottomSheetDialog.setCanceledOnTouchOutside(false);
        PreferenceCenterFragment preferenceCenterFragment2 = this.fragment;
        PreferenceCenterProperty uiProperty = preferenceCenterFragment2.pcUiProperty;
        // When the UI properties are not yet loaded the title is skipped and the dialog keeps its
        // current title.
        if (uiProperty != null) {
            preferenceCenterFragment2.bottomSheetDialog.setTitle(uiProperty.title);
        }
        // Make the sheet container transparent
        ((FrameLayout) Objects.requireNonNull(this.dialog.findViewById(MaterialIds.design_bottom_sheet))).setBackgroundColor(Color.parseColor("#00000000"));
        // Dialogs hold one key listener, so this replaces any set earlier; the listener is bound
        // to the fragment.
        this.fragment.bottomSheetDialog.setOnKeyListener(new DialogKeyListener(this.fragment, 25));
    }
}
