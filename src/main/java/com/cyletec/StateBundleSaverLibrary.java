package com.cyletec;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.activity.ComponentActivity;
import androidx.savedstate.SavedStateRegistry;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

/*
 * Library kinds of StateBundleSaver moved out of it as they stand: 9 (androidx.activity's
 * activity-result registry state, R8 `ComponentActivity.b`) and 17 (androidx.fragment's
 * FragmentManager saveAllState, R8 `f0`); and 22, 23 and 26, the saved state of
 * InternationalReservationViewModel, LastJourneyViewModel and AerialMapViewModel, which went out
 * (nothing constructs them).
 * No app file in the build builds StateBundleSaver with these kinds, so this file stays out of the build.
 */
final class StateBundleSaverLibrary implements SavedStateRegistry.SavedStateProvider {
    public final int type;
    public final Object owner;

    StateBundleSaverLibrary(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final Bundle saveState() {
        int i = this.type;
        Object obj = this.owner;
        switch (i) {
            case 9:
                return ComponentActivity.b((ComponentActivity) obj);
            case 17:
                return ((androidx.fragment.app.FragmentManager) obj).f0();
            case 22:
                InternationalReservationViewModel internationalReservationViewModel = (InternationalReservationViewModel) obj;
                Bundle bundle18 = new Bundle();
                ArrayList arrayList3 = internationalReservationViewModel._reservationData;
                bundle18.putParcelableArrayList("KEY_RESERVATION_DATA", arrayList3 != null ? CollectionsKt.toCollection(arrayList3, new ArrayList()) : null);
                return bundle18;
            case 23:
                LastJourneyViewModel lastJourneyViewModel = (LastJourneyViewModel) obj;
                Bundle bundle19 = new Bundle();
                bundle19.putParcelable("KEY_LAST_JOURNEY", (Parcelable) lastJourneyViewModel.lastJourneyState.getValue());
                bundle19.putParcelable("KEY_LAST_JOURNEY_DETAIL", (Parcelable) lastJourneyViewModel.lastJourneyDetailState.getValue());
                bundle19.putBoolean("KEY_LAST_ERROR_OCCURRED", lastJourneyViewModel.lastErrorOccurred);
                return bundle19;
            case 26:
                AerialMapViewModel aerialMapViewModel = (AerialMapViewModel) obj;
                Bundle bundle22 = new Bundle();
                bundle22.putBoolean("KEY_IS_SHOWING_AERIAL_MAP", aerialMapViewModel.isShowingAerialMap);
                return bundle22;
            default:
                throw new IllegalStateException();
        }
    }
}
