/*
 * Delivers a Boolean result back to the onboarding permissions fragment, with kind choosing one of
 * five branches. Most branches first ask the fragment's view model to refresh its state from the
 * current context. Some then start a follow-up step: a coroutine in the view lifecycle scope, the
 * Bluetooth enable request, the Bluetooth settings screen or a BLUETOOTH_CONNECT permission
 * request. The fragment must still be attached, since requireContext throws otherwise.
 */
package com.cyletec;

import android.content.Context;
import android.content.Intent;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class BluetoothResultCallback implements Function1 {
    /**
     * Selects the branch in invoke: 0, 1, 2 and 3 each have their own case, and any other value
     * falls to the default refresh.
     */
    public final int kind;
    public final EasyRideOnboardingPermissionsFragment fragment;

    public BluetoothResultCallback(EasyRideOnboardingPermissionsFragment easyRideOnboardingPermissionsFragment, int i) {
        this.kind = i;
        this.fragment = easyRideOnboardingPermissionsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unitValue = Unit.INSTANCE;
        EasyRideOnboardingPermissionsFragment easyRideOnboardingPermissionsFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                // The value is only null-checked here; the state refresh is all this case does.
                bool.getClass();
                String str = EasyRideOnboardingPermissionsFragment.CLASS_NAME;
                OnboardingPermissionsViewModel viewModel = easyRideOnboardingPermissionsFragment.getViewModel();
                Context contextRequireContext = easyRideOnboardingPermissionsFragment.requireContext();
                contextRequireContext.getClass();
                viewModel.refreshState(contextRequireContext);
                return unitValue;
            case 1:
                boolean zBooleanValue = bool.booleanValue();
                String str2 = EasyRideOnboardingPermissionsFragment.CLASS_NAME;
                OnboardingPermissionsViewModel viewModel2 = easyRideOnboardingPermissionsFragment.getViewModel();
                Context contextRequireContext2 = easyRideOnboardingPermissionsFragment.requireContext();
                contextRequireContext2.getClass();
                viewModel2.refreshState(contextRequireContext2);
                // Only a true result goes on to the location check; false stops after the refresh.
                if (zBooleanValue) {
                    boolean z = BluetoothPermissions.isAndroidQOrNewer;
                    Context contextRequireContext3 = easyRideOnboardingPermissionsFragment.requireContext();
                    contextRequireContext3.getClass();
                    // With location services off, the suspend action is launched in the view
                    // lifecycle scope, so it is cancelled if the view is destroyed before it
                    // finishes.
                    if (!BluetoothPermissions.isLocationEnabled2(contextRequireContext3)) {
                        LifecycleOwner viewLifecycleOwner = easyRideOnboardingPermissionsFragment.getViewLifecycleOwner();
                        viewLifecycleOwner.getClass();
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackingSuspendAction(easyRideOnboardingPermissionsFragment, null, 23));
                    }
                }
                return unitValue;
            case 2:
                boolean zBooleanValue2 = bool.booleanValue();
                String str3 = EasyRideOnboardingPermissionsFragment.CLASS_NAME;
                // True asks the system to turn Bluetooth on through the registered launcher, whose
                // outcome arrives in a separate callback; false opens the system Bluetooth
                // settings screen instead.
                if (zBooleanValue2) {
                    easyRideOnboardingPermissionsFragment.bluetoothEnableLauncher.launch(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
                } else {
                    easyRideOnboardingPermissionsFragment.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                }
                return unitValue;
            case 3:
                boolean zBooleanValue3 = bool.booleanValue();
                String str4 = EasyRideOnboardingPermissionsFragment.CLASS_NAME;
                OnboardingPermissionsViewModel viewModel3 = easyRideOnboardingPermissionsFragment.getViewModel();
                Context contextRequireContext4 = easyRideOnboardingPermissionsFragment.requireContext();
                contextRequireContext4.getClass();
                viewModel3.refreshState(contextRequireContext4);
                if (zBooleanValue3) {
                    boolean z2 = BluetoothPermissions.isAndroidQOrNewer;
                    Context contextRequireContext5 = easyRideOnboardingPermissionsFragment.requireContext();
                    contextRequireContext5.getClass();
                    // After a true result the connect permission is requested only while Bluetooth
                    // reports as disabled; if it is already on, nothing further happens.
                    if (!BluetoothPermissions.isBluetoothEnabled(contextRequireContext5)) {
                        easyRideOnboardingPermissionsFragment.bluetoothConnectPermissionLauncher.launch("android.permission.BLUETOOTH_CONNECT");
                    }
                }
                return unitValue;
            default:
                // Same as case 0: the value is only null-checked before the refresh.
                bool.getClass();
                String str5 = EasyRideOnboardingPermissionsFragment.CLASS_NAME;
                OnboardingPermissionsViewModel viewModel4 = easyRideOnboardingPermissionsFragment.getViewModel();
                Context contextRequireContext6 = easyRideOnboardingPermissionsFragment.requireContext();
                contextRequireContext6.getClass();
                viewModel4.refreshState(contextRequireContext6);
                return unitValue;
        }
    }
}
