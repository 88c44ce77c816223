/*
 * Rebuilds an onboarding TextSections page from a Parcel as a title resource, a TrackingScreen,
 * and then a count-prefixed list of SectionedTextDialog sections.
 */
package ch.sbb.mobile.android.vnext.common.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dialog.SectionedTextDialog;

import com.cyletec.PrimitiveHelpers;

import java.util.ArrayList;

public final class TextSectionsCreator implements Parcelable.Creator<OnboardingPageItem.TextSections> {
    @Override
    public final OnboardingPageItem.TextSections createFromParcel(Parcel source) {
        int titleRes = source.readInt();
        TrackingScreen trackingScreen = TrackingScreen.CREATOR.createFromParcel(source);
        // Section count that comes before the sections; it sizes the list up front and bounds the
        // loop below.
        int size = source.readInt();
        ArrayList<SectionedTextDialog.Section> arrayList = new ArrayList<>(size);
        int i = 0;
        // The loop ends when the index returned by the helper equals size; a size of 0 reads no
        // sections and gives an empty list.
        while (i != size) {
            // reads one section into the list and returns the next index
            i = PrimitiveHelpers.addFromParcel(SectionedTextDialog.Section.CREATOR, source, arrayList, i, 1);
        }
        return new OnboardingPageItem.TextSections(titleRes, trackingScreen, arrayList);
    }

    @Override
    public final OnboardingPageItem.TextSections[] newArray(int size) {
        return new OnboardingPageItem.TextSections[size];
    }
}
