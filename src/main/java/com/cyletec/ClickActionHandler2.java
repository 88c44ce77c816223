/*
 * Click listener shared by two bottom-sheet dialogs, chosen by action. Action 0 makes the
 * payment-method dialog show a delete confirmation. Any other action belongs to the
 * permission-error dialog: it may open system settings, then posts a result to the parent fragment
 * manager and closes. target is cast to the dialog type that matches the action, so a mismatched
 * pairing throws ClassCastException. flag means voucher-or-payment-method for action 0 and
 * open-settings otherwise.
 */
package com.cyletec;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ch.sbb.mobile.android.vnext.SbbApplication;
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ClickActionHandler2 implements View.OnClickListener {
    public final int action;
    public final boolean flag;
    public final BaseBottomSheetDialogFragment target;

    public ClickActionHandler2(boolean z, BaseBottomSheetDialogFragment baseBottomSheetDialogFragment, int i) {
        this.action = i;
        this.flag = z;
        this.target = baseBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                boolean isVoucher = this.flag;
                ManagePaymentMethodDialog paymentDialog = (ManagePaymentMethodDialog) this.target;
                String paymentDialogName = ManagePaymentMethodDialog.canonicalName;
                // A true flag picks the voucher wording for both title and message; false picks
                // the payment-method wording.
                int titleRes = isVoucher ? StringResourceIds2.label_delete_voucher : StringResourceIds2.label_delete_payment_method;
                int messageRes = isVoucher ? StringResourceIds2.label_delete_voucher_message : StringResourceIds2.label_delete_payment_method_message;
                String defaultTag = DialogConstants.defaultTag;
                String deleteKey = ManagePaymentMethodDialog.keyDeletePaymentMethod;
                String title = paymentDialog.getString(titleRes);
                // The message resource is formatted with the payment method's id as its only
                // argument.
                String message = paymentDialog.getString(messageRes, paymentDialog.getPaymentMethod().getId());
                FragmentUtils.addFragment(paymentDialog, DialogArgsFactory.create(deleteKey, title, message, StringResourceIds2.delete, 0, null, null, 872), ListDialog.TAG);
                return;
            default:
                boolean openSettings = this.flag;
                PermissionErrorDialog permissionDialog = (PermissionErrorDialog) this.target;
                String permissionDialogName = PermissionErrorDialog.canonicalName;
                if (openSettings) {
                    Context applicationContext = permissionDialog.requireActivity().getApplicationContext();
                    SbbApplication appContext2 = (SbbApplication) applicationContext;
                    PermissionErrorDialog.PermissionType permissionType = permissionDialog.permission;
                    // permission is a late-initialised property; reading it while unset makes the
                    // intrinsic throw UninitializedPropertyAccessException, so the throw null
                    // after it is never reached.
                    if (permissionType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("permission");
                        throw null;
                    }
                    Intent intent;
                    // Notification permissions open the app's notification settings intent; every
                    // other permission opens the system app-details screen for this package.
                    switch (permissionType) {
                        case NOTIFICATION:
                            intent = ((SbbApplication) appContext2).getNotificationSettingsIntent();
                            break;
                        default:
                            SbbApplication sbbApplication = (SbbApplication) appContext2;
                            intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").addCategory("android.intent.category.DEFAULT").setData(Uri.parse("package:" + sbbApplication.getApplicationContext().getPackageName()));
                            break;
                    }
                    permissionDialog.startActivity(intent);
                }
                // The result is posted and the dialog dismissed whether or not settings were
                // opened; dismissAllowingStateLoss does not throw if the host state was already
                // saved.
                Bundle bundle = new Bundle();
                permissionDialog.getParentFragmentManager().setFragmentResult("SETTINGS_BUTTON_CLICKED_RESULT", bundle);
                permissionDialog.dismissAllowingStateLoss();
                return;
        }
    }
}
