package com.cyletec;
import androidx.compose.animation.EnterExitState;
import androidx.compose.animation.core.Transition;

import java.util.Arrays;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ScreenFactory extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public ScreenFactory(Object obj, int i) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ValueProvider provider = (ValueProvider) this.target;
                return new ValueWrapper(provider.getValue());
            case 1:
                return (AddCouponFragment) this.target;
            case 2:
                return (ViewModelStoreOwner) ((ScreenFactory) this.target).invoke();
            case 3:
                return (InternationalTravelcardAddFragment) this.target;
            case 4:
                return (ViewModelStoreOwner) ((ScreenFactory) this.target).invoke();
            case 5:
                return (AddVoucherDialogFragment) this.target;
            case 6:
                return (ViewModelStoreOwner) ((ScreenFactory) this.target).invoke();
            case 7:
                Transition transitionState = (Transition) this.target;
                return transitionState.getCurrentState() == EnterExitState.PostExit && transitionState.getTargetState() == EnterExitState.PostExit;
            case 8:
                int hashCode = 0;
                for (Object obj : ((Map) this.target).entrySet()) {
                    Object key = ((Map.Entry) obj).getKey();
                    Object value2 = ((Map.Entry) obj).getValue();
                    boolean z = value2 instanceof boolean[];
                    int hashCode2 = z ? Arrays.hashCode((boolean[]) value2) : (value2 instanceof char[] ? Arrays.hashCode((char[]) value2) : (value2 instanceof byte[] ? Arrays.hashCode((byte[]) value2) : (value2 instanceof short[] ? Arrays.hashCode((short[]) value2) : (value2 instanceof int[] ? Arrays.hashCode((int[]) value2) : (value2 instanceof float[] ? Arrays.hashCode((float[]) value2) : (value2 instanceof long[] ? Arrays.hashCode((long[]) value2) : (value2 instanceof double[] ? Arrays.hashCode((double[]) value2) : (value2 instanceof Object[] ? Arrays.hashCode((Object[]) value2) : value2.hashCode()))))))));
                    hashCode += (key.hashCode() * 127) ^ hashCode2;
                }
                return Integer.valueOf(hashCode);
            case 9:
                return (InvoiceFragment) this.target;
            case 10:
                return (ViewModelStoreOwner) ((ScreenFactory) this.target).invoke();
            case 11:
                return (CreditCardFormFragment) this.target;
            case 12:
                return (ViewModelStoreOwner) ((ScreenFactory) this.target).invoke();
            case 13:
                return (BaseProfileSettingsFragment) this.target;
            case 14:
                return (ViewModelStoreOwner) ((ScreenFactory) this.target).invoke();
            case 17:
                return (PlateSelectionDialog) this.target;
            case 18:
                return (ViewModelStoreOwner) ((ScreenFactory) this.target).invoke();
            case 19:
                return (CommuteCreateFragment) this.target;
            case 20:
                return (ViewModelStoreOwner) ((ScreenFactory) this.target).invoke();
            case 21:
                return (CommuteNotificationFragment) this.target;
            case 22:
                return (ViewModelStoreOwner) ((ScreenFactory) this.target).invoke();
            case 23:
                return (CommuteDetailFragment) this.target;
            case 24:
                return (ViewModelStoreOwner) ((ScreenFactory) this.target).invoke();
            case 25:
                return (CommuteListFragment) this.target;
            case 26:
                return (ViewModelStoreOwner) ((ScreenFactory) this.target).invoke();
            case 27:
                return (CommuteRestrictFragment) this.target;
            case 28:
                return (ViewModelStoreOwner) ((ScreenFactory) this.target).invoke();
            default:
                return (ConnectionDetailFragment) this.target;
        }
    }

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
