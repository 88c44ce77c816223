/*
 * Exposes a reactive account data source through callback-style methods. Each public method builds
 * an RxJava Single, Maybe or Completable from the shared data source, may reshape it through
 * adapter steps, and hands it to CallbackBridge, which subscribes it and passes the outcome to the
 * success or error callback. Calls that change the profile chain a Completable into
 * getRegisteredProfile, so the caller receives the profile looked up after the change. An empty
 * Maybe is turned either into a default value or into an IllegalStateException before it reaches
 * the bridge. The static helpers at the end are small terms and login-type functions, each public
 * one forwarding to a private twin.
 */
package com.cyletec;
import com.cyletec.internal.AuthSession;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import android.graphics.Bitmap;
import android.net.Uri;

import com.cyletec.model.domain.account.Terms;
import com.cyletec.model.domain.account.TermsAndConditions;
import com.cyletec.model.domain.account.TermsVersion;
import com.cyletec.model.domain.account.UserProfile;

import java.time.Instant;
import java.util.Comparator;
import java.util.Objects;

class AccountTermsRepository implements AccountService {

    /**
     * Data source behind every request, taken once from ServiceRegistry in the constructor, so all
     * calls on this object use the same instance.
     */
    private final AccountRepository2 service;

    public AccountTermsRepository() {
        this.service = ServiceRegistry.getAccountDataSource();
    }

    /**
     * Turns an empty profile Maybe into an IllegalStateException, so profile-returning calls end
     * in either a profile or an error and never finish without a value.
     */
    private Single<UserProfile> getRegisteredProfile() {
        return service.observeUserProfile().switchIfEmpty(Single.error(new IllegalStateException("Not registered, no profile available")));
    }

    @Override
    @Deprecated(forRemoval = true)
    public void checkPending(SuccessCallback2<Boolean> success, ErrorCallback error) {
        Single<TermsAndConditions> rootSingle = this.service.getTermsAndConditions();
        // The terms Single is reduced to a Maybe, and a second step maps it to a Boolean; an empty
        // result becomes FALSE instead of an error, so only a failure of the terms request or of
        // an adapter step reaches the error callback.
        SingleToMaybeOperator flattened = new SingleToMaybeOperator(rootSingle, new DispatchAdapter(1), 0);
        CallbackBridge.subscribeSingle(new DelegatingObserver(flattened, new DispatchAdapter(2), 1).defaultIfEmpty(Boolean.FALSE), success, error);
    }

    @Override
    public void fetchUserName(SuccessCallback2<String> success, ErrorCallback error) {
        Maybe<AuthSession> rootMaybe = this.service.observeUser();
        // An empty user Maybe means there is no session, and it is reported through the error
        // callback instead of success.
        CallbackBridge.subscribeSingle(new DelegatingObserver(rootMaybe, new CryptoFunctionAdapter(15), 1)
                .switchIfEmpty(Single.error(new IllegalStateException("Not registered"))), success, error);
    }

    @Override
    public void fetchProfile(SuccessCallback2<UserProfile> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(getRegisteredProfile(), success, error);
    }

    @Override
    public void requestData(SuccessCallback2<AuthSession> success, StringCallback error) {
        // Passes the user Maybe through without converting an empty result into an error, and
        // errors go to a StringCallback rather than an ErrorCallback.
        CallbackBridge.subscribeMaybe(this.service.observeUser(), success, error, null);
    }

    @Override
    public void revokeConsent(String userID, StringCallback success, ErrorCallback error) {
        CallbackBridge.subscribeCompletable(this.service.sendVerificationCode(userID), success, error);
    }

    @Override
    public void uploadAvatar(Uri uri, SuccessCallback2<UserProfile> success, ErrorCallback error) {
        // andThen subscribes to the profile lookup only after the upload completes; if the upload
        // fails, the profile is never requested and the upload error goes to the error callback.
        CallbackBridge.subscribeSingle(this.service.uploadImage(uri).andThen(getRegisteredProfile()), success, error);
    }

    @Override
    public void fetchSettings(SuccessCallback2<LoginKind> success) {
        Maybe<AuthSession> rootMaybe = this.service.observeUser();
        // An empty user Maybe falls back to LoginMethod.NONE before the second step converts the
        // value; the error callback is null, so a failure has no callback of its own here.
        SwitchingEmitter swiEm = new SwitchingEmitter(new DelegatingObserver(rootMaybe, new RxDispatcher(3), 1).defaultIfEmpty(LoginMethod.NONE), new DispatchAdapter(3), 0);
        CallbackBridge.subscribeSingle(swiEm, success, null);
    }

    @Override
    public void updateProfile(UserProfile profile, SuccessCallback2<UserProfile> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(this.service.createProfile(profile).andThen(getRegisteredProfile()), success, error);
    }

    @Override
    public void acceptTerms(TermsVersion version, Instant dateTime, StringCallback success, ErrorCallback error) {
        CallbackBridge.subscribeCompletable(this.service.acceptTermsVersion(version, dateTime), success, error);
    }

    @Override
    public void updateProfileWithAvatar(UserProfile profile, Bitmap avatar, SuccessCallback2<UserProfile> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(this.service.updateProfileWithImage(profile, avatar).andThen(getRegisteredProfile()), success, error);
    }

    @Override
    public void declineTerms(TermsVersion version, StringCallback success, ErrorCallback error) {
        CallbackBridge.subscribeCompletable(this.service.acceptTermsNow(version), success, error);
    }

    @Override
    @Deprecated(forRemoval = true)
    public void fetchTermsLink(TermsVersion version, SuccessCallback2<Uri> success, ErrorCallback error) {
        Single<TermsAndConditions> rootSingle = this.service.getTermsAndConditions();
        // The terms Single is turned into a stream of link entries, which the next statement
        // filters by the requested version and sorts.
        SwitchingEmitter links = new SwitchingEmitter(rootSingle, new CryptoFunctionAdapter(17), 1);
        // newest matching link first
        Maybe newest = new IterableFlattener(9, links, new RxDispatcher(6)).filter(new VersionFilter(version))
                .sorted(Comparator.comparing(new ConversionFunction(25)).reversed()).firstElement();
        // Maps the chosen entry to the result; if no entry passed the version filter, firstElement
        // is empty and the caller gets the IllegalStateException instead.
        CallbackBridge.subscribeSingle(new DelegatingObserver(newest, new CryptoFunctionAdapter(26), 1)
                .switchIfEmpty(Single.error(new IllegalStateException("No URL could be found for the given version"))), success, error);
    }

    @Override
    @Deprecated(forRemoval = true)
    public void fetchLatestTerms(SuccessCallback2<TermsVersion> success, ErrorCallback error) {
        Single<TermsAndConditions> rootSingle = this.service.getTermsAndConditions();
        // fetchLatestTerms and fetchCurrentTerms share the same mapping step, RxDispatcher(11),
        // and differ only in the first adapter and the error message used when the result is
        // empty.
        SingleToMaybeOperator flattened = new SingleToMaybeOperator(rootSingle, new DispatchAdapter(6), 0);
        CallbackBridge.subscribeSingle(new DelegatingObserver(flattened, new RxDispatcher(11), 1)
                .switchIfEmpty(Single.error(new IllegalStateException("No terms accepted"))), success, error);
    }

    @Override
    public void checkDeletion(SuccessCallback2<Boolean> success) {
        Maybe<AuthSession> rootMaybe = this.service.observeUser();
        // A missing user yields FALSE rather than an error, and with a null error callback a
        // failure of observeUser has no callback here.
        CallbackBridge.subscribeSingle(new DelegatingObserver(rootMaybe, new DispatchAdapter(5), 1).defaultIfEmpty(Boolean.FALSE), success, null);
    }

    @Override
    public void deleteProfile(StringCallback success, ErrorCallback error) {
        CallbackBridge.subscribeCompletable(this.service.clearSession(), success, error);
    }

    @Override
    public void fetchAccount(SuccessCallback2<AuthSession> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(this.service.loginAnonymously(), success, error);
    }

    @Override
    public void fetchAvatarLink(SuccessCallback2<Uri> success, ErrorCallback error) {
        // An empty image Maybe becomes an IllegalStateException, so success is only called with a
        // real Uri.
        CallbackBridge.subscribeSingle(this.service.observeProfileImage()
                .switchIfEmpty(Single.error(new IllegalStateException("No URL could be found for privacy policy"))), success, error);
    }

    @Override
    @Deprecated(forRemoval = true)
    public void fetchCurrentTerms(SuccessCallback2<TermsVersion> success, ErrorCallback error) {
        Single<TermsAndConditions> rootSingle = this.service.getTermsAndConditions();
        SingleToMaybeOperator flattened = new SingleToMaybeOperator(rootSingle, new DispatchAdapter(4), 0);
        CallbackBridge.subscribeSingle(new DelegatingObserver(flattened, new RxDispatcher(11), 1)
                .switchIfEmpty(Single.error(new IllegalStateException("Terms did not contain any versions"))), success, error);
    }

    @Override
    public void updateAvatar(UserProfile profile, Uri uri, SuccessCallback2<UserProfile> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(this.service.saveProfileImage(profile, uri).andThen(getRegisteredProfile()), success, error);
    }

    @Override
    public void fetchByKeyName(String key, SuccessCallback2<AuthSession> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(this.service.login(key), success, error);
    }

    @Override
    public void requestDeletion(StringCallback success, ErrorCallback error) {
        CallbackBridge.subscribeCompletable(this.service.deleteAccount(), success, error);
    }

    @Override
    public void fetchTerms(SuccessCallback2<TermsAndConditions> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(this.service.getTermsAndConditions(), success, error);
    }

    @Override
    public void fetchByKey(String key, SuccessCallback2<UserDeviceStatus> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(this.service.fetchDetails(key), success, error);
    }

    @Override
    public void fetchAvatarUri(SuccessCallback2<Uri> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(this.service.loadProfileImage(), success, error);
    }

    @Override
    public void uploadAvatarBitmap(Bitmap bitmap, SuccessCallback2<UserProfile> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(this.service.setProfileImage(bitmap).andThen(getRegisteredProfile()), success, error);
    }

    public static Boolean isPendingTerms(Terms terms) {
        return isNotAccepted(terms);
    }

    public static boolean hasVersion(TermsVersion version, Terms terms) {
        return matchesTermsVersion(version, terms);
    }

    public static Boolean trueForUser(AuthSession user) {
        return alwaysTrue(user);
    }

    /**
     * termsFlowOnce and termsFlowFromConditions both build a TermsCallable with 1, while termsFlow
     * passes 0.
     */
    public static MaybeSource termsFlowOnce(TermsAndConditions conditions) {
        return toTermsFlowOnce(conditions);
    }

    public static MaybeSource termsFlow(TermsAndConditions conditions) {
        return toTermsFlow(conditions);
    }

    public static SingleProducer loginTypeOf(LoginMethod loginMethod) {
        return resolveType(loginMethod);
    }

    public static MaybeSource termsFlowFromConditions(TermsAndConditions conditions) {
        return toTermsFlowFromConditions(conditions);
    }

    private static MaybeSource toTermsFlowFromConditions(TermsAndConditions conditions) {
        // requireNonNull makes null conditions fail at once when the Maybe is built, not later
        // when it is subscribed.
        Objects.requireNonNull(conditions);
        // Maybe.fromCallable defers the work until subscription; in RxJava 3 a null return from
        // the callable completes the Maybe empty instead of failing it.
        return Maybe.fromCallable(new TermsCallable(conditions, 1));
    }

    private static SingleProducer resolveType(LoginMethod loginMethod) {
        // The conversion to LoginKind is done by EnumConverter with LoginKind.class as the target
        // type.
        return EnumConverter.convert(loginMethod, LoginKind.class);
    }

    private static MaybeSource toTermsFlow(TermsAndConditions it) {
        Objects.requireNonNull(it);
        return Maybe.fromCallable(new TermsCallable(it, 0));
    }

    private static MaybeSource toTermsFlowOnce(TermsAndConditions tc) {
        Objects.requireNonNull(tc);
        return Maybe.fromCallable(new TermsCallable(tc, 1));
    }

    /**
     * Ignores the session and returns TRUE, so any non-empty user maps to TRUE.
     */
    private static Boolean alwaysTrue(AuthSession it) {
        return Boolean.TRUE;
    }

    private static Boolean isNotAccepted(Terms terms) {
        // Boxed so it can act as a Boolean-returning mapping function; null terms throw a
        // NullPointerException.
        return !terms.isAccepted();
    }

    private static boolean matchesTermsVersion(TermsVersion tv, Terms t) {
        // Only the major numbers are compared, so terms at version 2.3 match a requested 2.0 but
        // not 3.0; a null version from getVersion throws.
        return t.getVersion().getMajor() == tv.getMajor();
    }
}
