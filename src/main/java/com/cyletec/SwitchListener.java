/*
 * Switch change listener that dispatches on the kind fixed at construction and treats the stored
 * value as the screen object for that kind. Kinds 0, 1, 2, 4 and 5 go to a SwitchListenerLibrary
 * built with the same value and kind. Kind 3 saves the new checked state as the advertisement
 * preference, and any other kind writes it into the ticket offers view model's switch flag.
 */
package com.cyletec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.views.SbbSwitch;
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox;
import ch.sbb.mobile.android.vnext.common.views.profile.offers.InfosAndOffersView;

import java.util.Iterator;
import androidx.lifecycle.ViewModelKt;

public final class SwitchListener implements SwitchChangeListener {
    public final int kind;
    public final Object value;

    public SwitchListener(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onCheckedChanged(SbbSwitch sbbSwitch, boolean checked, boolean userAction) {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            // A new SwitchListenerLibrary is built for each event, so no delegate state carries
            // over from one change to the next.
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
                // These screens' kinds stand in SwitchListenerLibrary.
                new SwitchListenerLibrary(obj, i).onCheckedChanged(sbbSwitch, checked, userAction);
                return;
            case 3:
                // The cast throws ClassCastException if kind 3 was paired with an object of any
                // other type.
                OffersAndAdvertisingFragment offersAndAdvertisingFragment = (OffersAndAdvertisingFragment) obj;
                String str3 = OffersAndAdvertisingFragment.CANONICAL_NAME;
                // userAction is not checked, so changes made by the user and changes made in code
                // are both saved.
                StringUtils.putBoolean(((Analytics) offersAndAdvertisingFragment.advertisingPreferences.getValue()).prefs, "KEY_ADVERTISEMENT_ENABLED", checked);
                return;
            default:
                // Every kind other than 0 to 5, including negative ones, lands here and expects a
                // TicketOffersFragment2.
                TicketOffersFragment2 ticketOffersFragment2 = (TicketOffersFragment2) obj;
                String str6 = TicketOffersFragment2.KEY_PREFIX;
                StringUtils.setFlag(checked, ticketOffersFragment2.getViewModel().switchEnabled, null);
                return;
        }
    }
}
