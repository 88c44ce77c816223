package com.cyletec;

import android.graphics.Bitmap;
import android.net.Uri;

import com.cyletec.model.domain.account.TermsAndConditions;
import com.cyletec.model.domain.account.TermsVersion;
import com.cyletec.model.domain.account.UserProfile;

import java.time.Instant;

public interface AccountRepository2 extends Marker17 {
    Maybe2<UserAccount> observeUser();

    Maybe2<UserProfile> observeUserProfile();

    n31 createProfile(UserProfile profile);

    by8<UserAccount> login(String deviceId);

    by8<UserAccount> loginAnonymously();

    n31 sendVerificationCode(String code);

    by8<UserDeviceStatus> fetchDetails(String deviceId);

    n31 clearSession();

    n31 deleteAccount();

    by8<TermsAndConditions> getTermsAndConditions();

    /**
     * Stamps acceptance with the current time; call acceptTermsVersion directly to supply an
     * explicit instant.
     */
    default n31 acceptTermsNow(TermsVersion termsVersion) {
        return acceptTermsVersion(termsVersion, Instant.now());
    }

    /**
     * The instant is recorded as the acceptance time for termsVersion.
     */
    n31 acceptTermsVersion(TermsVersion termsVersion, Instant instant);

    n31 updateProfileWithImage(UserProfile userProfile, Bitmap bitmap);

    Maybe2<Uri> observeProfileImage();

    by8<Uri> loadProfileImage();

    n31 saveProfileImage(UserProfile userProfile, Uri uri);

    n31 uploadImage(Uri uri);

    n31 setProfileImage(Bitmap bitmap);
}
