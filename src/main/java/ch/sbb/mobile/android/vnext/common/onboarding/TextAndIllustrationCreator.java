/*
 * Rebuilds an onboarding TextAndIllustration page from a Parcel as four ints followed by a
 * TrackingScreen.
 */
package ch.sbb.mobile.android.vnext.common.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;

public final class TextAndIllustrationCreator implements Parcelable.Creator<OnboardingPageItem.TextAndIllustration> {
    @Override
    public final OnboardingPageItem.TextAndIllustration createFromParcel(Parcel source) {
        // The four ints are read left to right into the first four constructor arguments, so their
        // order in the parcel must match the constructor order.
        return new OnboardingPageItem.TextAndIllustration(source.readInt(), source.readInt(), source.readInt(),
                source.readInt(), TrackingScreen.CREATOR.createFromParcel(source));
    }

    @Override
    public final OnboardingPageItem.TextAndIllustration[] newArray(int size) {
        return new OnboardingPageItem.TextAndIllustration[size];
    }
}
