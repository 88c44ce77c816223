/*
 * Declares the account operations as asynchronous calls: none returns a result, and each reports
 * through a success callback plus, in most cases, an ErrorCallback, while requestData takes a
 * StringCallback for errors instead. The success callback is either a StringCallback or a typed
 * SuccessCallback2. The calls cover terms, profile and avatar edits, deletion, consent and lookups
 * by key. The default legacy methods, each deprecated for removal, forward to fetchByKeyName,
 * fetchByKey or fetchAccount and adapt the callback where the result types differ. The static
 * helpers pass an AccountRecord's value to a success callback.
 */
package com.cyletec;

import android.graphics.Bitmap;
import android.net.Uri;

import com.cyletec.model.domain.account.TermsAndConditions;
import com.cyletec.model.domain.account.TermsVersion;
import com.cyletec.model.domain.account.UserProfile;

import java.time.Instant;

public interface AccountService {
    /**
     * The caller supplies the acceptance Instant, while declineTerms takes no timestamp at all.
     */
    void acceptTerms(TermsVersion termsVersion, Instant timestamp, StringCallback successCallback, ErrorCallback errorCallback);

    @Deprecated(forRemoval = true)
    void checkDeletion(SuccessCallback2<Boolean> callback);

    @Deprecated(forRemoval = true)
    void checkPending(SuccessCallback2<Boolean> callback, ErrorCallback errorCallback);

    void declineTerms(TermsVersion termsVersion, StringCallback successCallback, ErrorCallback errorCallback);

    void deleteProfile(StringCallback successCallback, ErrorCallback errorCallback);

    void fetchAccount(SuccessCallback2<com.cyletec.internal.AuthSession> callback, ErrorCallback errorCallback);

    void fetchAvatarLink(SuccessCallback2<Uri> callback, ErrorCallback errorCallback);

    void fetchAvatarUri(SuccessCallback2<Uri> callback, ErrorCallback errorCallback);

    void fetchByKey(String key, SuccessCallback2<UserDeviceStatus> callback, ErrorCallback errorCallback);

    void fetchByKeyName(String key, SuccessCallback2<com.cyletec.internal.AuthSession> callback, ErrorCallback errorCallback);

    @Deprecated(forRemoval = true)
    void fetchCurrentTerms(SuccessCallback2<TermsVersion> callback, ErrorCallback errorCallback);

    @Deprecated(forRemoval = true)
    void fetchLatestTerms(SuccessCallback2<TermsVersion> callback, ErrorCallback errorCallback);

    void fetchProfile(SuccessCallback2<UserProfile> callback, ErrorCallback errorCallback);

    @Deprecated(forRemoval = true)
    void fetchSettings(SuccessCallback2<AccountSettings> callback);

    void fetchTerms(SuccessCallback2<TermsAndConditions> callback, ErrorCallback errorCallback);

    @Deprecated(forRemoval = true)
    void fetchTermsLink(TermsVersion termsVersion, SuccessCallback2<Uri> callback, ErrorCallback errorCallback);

    @Deprecated(forRemoval = true)
    void fetchUserName(SuccessCallback2<String> callback, ErrorCallback errorCallback);

    void requestData(SuccessCallback2<com.cyletec.internal.AuthSession> successCallback, StringCallback errorCallback);

    void requestDeletion(StringCallback successCallback, ErrorCallback errorCallback);

    void revokeConsent(String key, StringCallback successCallback, ErrorCallback errorCallback);

    /**
     * updateAvatar and updateProfileWithAvatar take a profile plus an image given as a Uri or a
     * Bitmap, while uploadAvatar and uploadAvatarBitmap take only the image; all four report a
     * UserProfile.
     */
    void updateAvatar(UserProfile userProfile, Uri localImageUri, SuccessCallback2<UserProfile> callback, ErrorCallback errorCallback);

    void updateProfile(UserProfile userProfile, SuccessCallback2<UserProfile> successCallback, ErrorCallback errorCallback);

    void updateProfileWithAvatar(UserProfile userProfile, Bitmap bitmap, SuccessCallback2<UserProfile> callback, ErrorCallback errorCallback);

    void uploadAvatar(Uri localImageUri, SuccessCallback2<UserProfile> callback, ErrorCallback errorCallback);

    void uploadAvatarBitmap(Bitmap avatar, SuccessCallback2<UserProfile> callback, ErrorCallback errorCallback);

    /**
     * Hands requestBodyBuilder.getValue() to the callback's onSuccess. deliverSuccessNow does the
     * same through its own private helper, so the two behave identically.
     */
    static void deliverSuccess(SuccessCallback2 successCallback, AccountRecord requestBodyBuilder) {
        notifySuccessOf(successCallback, requestBodyBuilder);
    }

    static void deliverSuccessNow(SuccessCallback2 successCallback, AccountRecord requestBodyBuilder) {
        notifySuccess(successCallback, requestBodyBuilder);
    }

    private static void notifySuccessOf(SuccessCallback2 successCallback, AccountRecord requestBodyBuilder) {
        successCallback.onSuccess(requestBodyBuilder.getValue());
    }

    private static void notifySuccess(SuccessCallback2 successCallback, AccountRecord requestBodyBuilder) {
        successCallback.onSuccess(requestBodyBuilder.getValue());
    }

    @Deprecated(forRemoval = true)
    default void fetchLegacyValue(String id, SuccessCallback2<String> successCallback, ErrorCallback errorCallback) {
        // fetchByKeyName yields an AuthSession while the caller wants a String, so the String
        // callback is wrapped in an AccountCallbackAdapter with selector 1 to serve as the session
        // callback; errors pass straight through.
        fetchByKeyName(id, new AccountCallbackAdapter(successCallback, 1), errorCallback);
    }

    @Deprecated(forRemoval = true)
    default void fetchLegacy(String id, SuccessCallback2<UserDeviceStatus> successCallback, ErrorCallback errorCallback) {
        // The callback types already match, so this forwards to fetchByKey with no adapter.
        fetchByKey(id, successCallback, errorCallback);
    }

    @Deprecated(forRemoval = true)
    default void fetchLegacyId(SuccessCallback2<String> successCallback, ErrorCallback errorCallback) {
        // Adapts the callback the same way as fetchLegacyValue, but with selector 0 and through
        // fetchAccount, which takes no key.
        fetchAccount(new AccountCallbackAdapter(successCallback, 0), errorCallback);
    }
}
