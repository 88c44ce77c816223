package com.cyletec;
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

    private final AccountDataSource service;

    public AccountTermsRepository() {
        this.service = ServiceRegistry.getAccountDataSource();
    }

    private Single<UserProfile> getRegisteredProfile() {
        return service.observeUserProfile().switchIfEmpty(Single.error(new IllegalStateException("Not registered, no profile available")));
    }

    @Override
    @Deprecated(forRemoval = true)
    public void checkPending(ResultCallback<Boolean> success, ErrorCallback error) {
        Single<TermsAndConditions> rootSingle = this.service.getTermsAndConditions();
        SingleToMaybeOperator flattened = new SingleToMaybeOperator(rootSingle, new DispatchAdapter(1), 0);
        CallbackBridge.subscribeSingle(new DelegatingObserver(flattened, new DispatchAdapter(2), 1).defaultIfEmpty(Boolean.FALSE), success, error);
    }

    @Override
    public void fetchUserName(ResultCallback<String> success, ErrorCallback error) {
        Maybe<UserAccount> rootMaybe = this.service.observeUser();
        CallbackBridge.subscribeSingle(new DelegatingObserver(rootMaybe, new CryptoFunctionAdapter(15), 1)
                .switchIfEmpty(Single.error(new IllegalStateException("Not registered"))), success, error);
    }

    @Override
    public void fetchProfile(ResultCallback<UserProfile> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(getRegisteredProfile(), success, error);
    }

    @Override
    public void requestData(ResultCallback<UserAccount> success, StringCallback error) {
        CallbackBridge.subscribeMaybe(this.service.observeUser(), success, error, null);
    }

    @Override
    public void revokeConsent(String userID, StringCallback success, ErrorCallback error) {
        CallbackBridge.subscribeCompletable(this.service.sendVerificationCode(userID), success, error);
    }

    @Override
    public void uploadAvatar(Uri uri, ResultCallback<UserProfile> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(this.service.uploadImage(uri).andThen(getRegisteredProfile()), success, error);
    }

    @Override
    public void fetchSettings(ResultCallback<LoginKind> success) {
        Maybe<UserAccount> rootMaybe = this.service.observeUser();
        SwitchingEmitter swiEm = new SwitchingEmitter(new DelegatingObserver(rootMaybe, new RxDispatcher(3), 1).defaultIfEmpty(LoginMethod.NONE), new DispatchAdapter(3), 0);
        CallbackBridge.subscribeSingle(swiEm, success, null);
    }

    @Override
    public void updateProfile(UserProfile profile, ResultCallback<UserProfile> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(this.service.createProfile(profile).andThen(getRegisteredProfile()), success, error);
    }

    @Override
    public void acceptTerms(TermsVersion version, Instant dateTime, StringCallback success, ErrorCallback error) {
        CallbackBridge.subscribeCompletable(this.service.acceptTermsVersion(version, dateTime), success, error);
    }

    @Override
    public void updateProfileWithAvatar(UserProfile profile, Bitmap avatar, ResultCallback<UserProfile> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(this.service.updateProfileWithImage(profile, avatar).andThen(getRegisteredProfile()), success, error);
    }

    @Override
    public void declineTerms(TermsVersion version, StringCallback success, ErrorCallback error) {
        CallbackBridge.subscribeCompletable(this.service.acceptTermsNow(version), success, error);
    }

    @Override
    @Deprecated(forRemoval = true)
    public void fetchTermsLink(TermsVersion version, ResultCallback<Uri> success, ErrorCallback error) {
        Single<TermsAndConditions> rootSingle = this.service.getTermsAndConditions();
        SwitchingEmitter links = new SwitchingEmitter(rootSingle, new CryptoFunctionAdapter(17), 1);
        // newest matching link first
        Maybe newest = new IterableFlattener(9, links, new RxDispatcher(6)).filter(new VersionFilter(version))
                .sorted(Comparator.comparing(new ConversionFunction(25)).reversed()).firstElement();
        CallbackBridge.subscribeSingle(new DelegatingObserver(newest, new CryptoFunctionAdapter(26), 1)
                .switchIfEmpty(Single.error(new IllegalStateException("No URL could be found for the given version"))), success, error);
    }

    @Override
    @Deprecated(forRemoval = true)
    public void fetchLatestTerms(ResultCallback<TermsVersion> success, ErrorCallback error) {
        Single<TermsAndConditions> rootSingle = this.service.getTermsAndConditions();
        SingleToMaybeOperator flattened = new SingleToMaybeOperator(rootSingle, new DispatchAdapter(6), 0);
        CallbackBridge.subscribeSingle(new DelegatingObserver(flattened, new RxDispatcher(11), 1)
                .switchIfEmpty(Single.error(new IllegalStateException("No terms accepted"))), success, error);
    }

    @Override
    public void checkDeletion(ResultCallback<Boolean> success) {
        Maybe<UserAccount> rootMaybe = this.service.observeUser();
        CallbackBridge.subscribeSingle(new DelegatingObserver(rootMaybe, new DispatchAdapter(5), 1).defaultIfEmpty(Boolean.FALSE), success, null);
    }

    @Override
    public void deleteProfile(StringCallback success, ErrorCallback error) {
        CallbackBridge.subscribeCompletable(this.service.clearSession(), success, error);
    }

    @Override
    public void fetchAccount(ResultCallback<UserAccount> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(this.service.loginAnonymously(), success, error);
    }

    @Override
    public void fetchAvatarLink(ResultCallback<Uri> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(this.service.observeProfileImage()
                .switchIfEmpty(Single.error(new IllegalStateException("No URL could be found for privacy policy"))), success, error);
    }

    @Override
    @Deprecated(forRemoval = true)
    public void fetchCurrentTerms(ResultCallback<TermsVersion> success, ErrorCallback error) {
        Single<TermsAndConditions> rootSingle = this.service.getTermsAndConditions();
        SingleToMaybeOperator flattened = new SingleToMaybeOperator(rootSingle, new DispatchAdapter(4), 0);
        CallbackBridge.subscribeSingle(new DelegatingObserver(flattened, new RxDispatcher(11), 1)
                .switchIfEmpty(Single.error(new IllegalStateException("Terms did not contain any versions"))), success, error);
    }

    @Override
    public void updateAvatar(UserProfile profile, Uri uri, ResultCallback<UserProfile> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(this.service.saveProfileImage(profile, uri).andThen(getRegisteredProfile()), success, error);
    }

    @Override
    public void fetchByKeyName(String key, ResultCallback<UserAccount> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(this.service.login(key), success, error);
    }

    @Override
    public void requestDeletion(StringCallback success, ErrorCallback error) {
        CallbackBridge.subscribeCompletable(this.service.deleteAccount(), success, error);
    }

    @Override
    public void fetchTerms(ResultCallback<TermsAndConditions> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(this.service.getTermsAndConditions(), success, error);
    }

    @Override
    public void fetchByKey(String key, ResultCallback<UserDeviceStatus> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(this.service.fetchDetails(key), success, error);
    }

    @Override
    public void fetchAvatarUri(ResultCallback<Uri> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(this.service.loadProfileImage(), success, error);
    }

    @Override
    public void uploadAvatarBitmap(Bitmap bitmap, ResultCallback<UserProfile> success, ErrorCallback error) {
        CallbackBridge.subscribeSingle(this.service.setProfileImage(bitmap).andThen(getRegisteredProfile()), success, error);
    }

    public static Boolean isPendingTerms(Terms terms) {
        return isNotAccepted(terms);
    }

    public static boolean hasVersion(TermsVersion version, Terms terms) {
        return matchesTermsVersion(version, terms);
    }

    public static Boolean trueForUser(UserAccount user) {
        return alwaysTrue(user);
    }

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
        Objects.requireNonNull(conditions);
        return Maybe.fromCallable(new TermsCallable(conditions, 1));
    }

    private static SingleProducer resolveType(LoginMethod loginMethod) {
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

    private static Boolean alwaysTrue(UserAccount it) {
        return Boolean.TRUE;
    }

    private static Boolean isNotAccepted(Terms terms) {
        return !terms.isAccepted();
    }

    private static boolean matchesTermsVersion(TermsVersion tv, Terms t) {
        return t.getVersion().getMajor() == tv.getMajor();
    }
}
