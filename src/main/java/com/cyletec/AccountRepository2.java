/*
 * Declares the account operations as RxJava types: Maybe for the session, profile and profile
 * image, which may be absent, Single for one-shot results such as logins, device details, terms
 * and a loaded image, and Completable for actions that only succeed or fail, such as creating a
 * profile, clearing the session, deleting the account or saving an image.
 */
package com.cyletec;
import com.cyletec.internal.AuthSession;

import android.graphics.Bitmap;
import android.net.Uri;

import com.cyletec.model.domain.account.TermsAndConditions;
import com.cyletec.model.domain.account.TermsVersion;
import com.cyletec.model.domain.account.UserProfile;

import java.time.Instant;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;

public interface AccountRepository2 extends Marker17 {
    Maybe<AuthSession> observeUser();

    Maybe<UserProfile> observeUserProfile();

    Completable createProfile(UserProfile profile);

    Single<AuthSession> login(String deviceId);

    Single<AuthSession> loginAnonymously();

    Completable sendVerificationCode(String code);

    Single<UserDeviceStatus> fetchDetails(String deviceId);

    Completable clearSession();

    Completable deleteAccount();

    Single<TermsAndConditions> getTermsAndConditions();

    /**
     * The instant comes from Instant.now() when this method is called, not when the returned
     * Completable is subscribed.
     */
    default Completable acceptTermsNow(TermsVersion termsVersion) {
        return acceptTermsVersion(termsVersion, Instant.now());
    }

    Completable acceptTermsVersion(TermsVersion termsVersion, Instant instant);

    Completable updateProfileWithImage(UserProfile userProfile, Bitmap bitmap);

    Maybe<Uri> observeProfileImage();

    Single<Uri> loadProfileImage();

    Completable saveProfileImage(UserProfile userProfile, Uri uri);

    Completable uploadImage(Uri uri);

    Completable setProfileImage(Bitmap bitmap);
}
