package com.cyletec;
import androidx.compose.animation.EnterExitState;
import androidx.compose.animation.core.Transition;

import java.util.Arrays;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The instance role of ScreenFactory (a Function0 over kind and target), moved out of it as it
 * stands: no file of the build or the set builds it, and kind 0 names ValueProvider / ValueWrapper /
 * ValueSource (a StateFlow copy), so this file stays out of the build.
 */
final class ScreenFactoryLibrary extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public ScreenFactoryLibrary(Object obj, int i) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ValueProvider provider = (ValueProvider) this.target;
                return new ValueWrapper((ValueSource) provider.getValue());
            case 1:
                return (AddCouponFragment) this.target;
            case 2:
                return (ViewModelStoreOwner) ((ScreenFactoryLibrary) this.target).invoke();
            case 3:
                return (InternationalTravelcardAddFragment) this.target;
            case 4:
                return (ViewModelStoreOwner) ((ScreenFactoryLibrary) this.target).invoke();
            case 5:
                return (AddVoucherDialogFragment) this.target;
            case 6:
                return (ViewModelStoreOwner) ((ScreenFactoryLibrary) this.target).invoke();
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
                return (ViewModelStoreOwner) ((ScreenFactoryLibrary) this.target).invoke();
            case 11:
                return (CreditCardFormFragment) this.target;
            case 12:
                return (ViewModelStoreOwner) ((ScreenFactoryLibrary) this.target).invoke();
            case 13:
                return (BaseProfileSettingsFragment) this.target;
            case 14:
                return (ViewModelStoreOwner) ((ScreenFactoryLibrary) this.target).invoke();
            case 17:
                return (PlateSelectionDialog) this.target;
            case 18:
                return (ViewModelStoreOwner) ((ScreenFactoryLibrary) this.target).invoke();
            case 19:
                return (CommuteCreateFragment) this.target;
            case 20:
                return (ViewModelStoreOwner) ((ScreenFactoryLibrary) this.target).invoke();
            case 21:
                return (CommuteNotificationFragment) this.target;
            case 22:
                return (ViewModelStoreOwner) ((ScreenFactoryLibrary) this.target).invoke();
            case 23:
                return (CommuteDetailFragment) this.target;
            case 24:
                return (ViewModelStoreOwner) ((ScreenFactoryLibrary) this.target).invoke();
            case 25:
                return (CommuteListFragment) this.target;
            case 26:
                return (ViewModelStoreOwner) ((ScreenFactoryLibrary) this.target).invoke();
            case 27:
                return (CommuteRestrictFragment) this.target;
            case 28:
                return (ViewModelStoreOwner) ((ScreenFactoryLibrary) this.target).invoke();
            default:
                return (ConnectionDetailFragment) this.target;
        }
    }

}
