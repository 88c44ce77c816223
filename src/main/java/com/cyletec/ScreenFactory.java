package com.cyletec;
import androidx.compose.animation.EnterExitState;
import androidx.compose.animation.core.Transition;

import java.util.Arrays;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The screen factories (statics). Its instance role (a Function0 whose kinds return the screens of
 * the view model owners, a compose transition check and a map hash) is built by no file and stands
 * in ScreenFactoryLibrary.
 */
public final class ScreenFactory {
    /** The preconditions dialog: its result goes out under requestKey, its content reads ARG_PRECONDITIONS. */
    public static TermsAndConditionsDialogFragment newPreconditionsFragment(String requestKey,
            ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsDto preconditions) {
        TermsAndConditionsDialogFragment dialog = new TermsAndConditionsDialogFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putString("ARG_REQUEST_KEY", requestKey);
        arguments.putParcelable("ARG_PRECONDITIONS", preconditions);
        dialog.setArguments(arguments);
        return dialog;
    }

    /** The commuting route screen for one direction, with the three arguments it reads. */
    public static CommuteRestrictFragment createCommutingRouteArgs(
            ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDirection direction,
            ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto route, boolean isEdit) {
        CommuteRestrictFragment fragment = new CommuteRestrictFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putParcelable("ARG_COMMUTING_ROUTE_DTO", route);
        arguments.putSerializable("ARG_COMMUTING_ROUTE_DIRECTION", direction);
        arguments.putBoolean("ARG_COMMUTING_ROUTE_IS_EDIT", isEdit);
        fragment.setArguments(arguments);
        return fragment;
    }
}
