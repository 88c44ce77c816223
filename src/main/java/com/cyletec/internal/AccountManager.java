/*
 * Implements the account API by composing RxJava Completables and Singles over the injected auth
 * API, session, profile, terms and config sources. JWT and anonymous login each check that nobody
 * is logged in, call the auth API, and pass the response to performLogin. performLogin compares
 * the returned user id with the stored one to choose the steps before storing credentials. The
 * cachedLogin field, read and written only under synchronized(this), holds the login in flight: a
 * second JWT login is refused, a second anonymous login gets the same Single, and logout and
 * deletion chain it in before their own work.
 */
package com.cyletec.internal;

import android.net.Uri;

import com.cyletec.AccountApi;
import io.reactivex.rxjava3.internal.functions.Functions;
import com.cyletec.AuthApi;
import com.cyletec.AuthProvider;
import com.cyletec.AuthResponse;
import com.cyletec.CachedSingle;
import com.cyletec.ChainedSingle;
import com.cyletec.CheckInSource;
import com.cyletec.CompletableChain;
import com.cyletec.CompletableMaybe;
import com.cyletec.CompletableOperator;
import com.cyletec.ConfigSource;

import com.cyletec.FilteredMaybe;
import com.cyletec.FinallySingle;
import com.cyletec.LocationTracker;
import com.cyletec.LoginMethod;
import com.cyletec.LoginResult;
import com.cyletec.MergedCompletable;
import io.reactivex.rxjava3.functions.Predicate;
import com.cyletec.SubscriptionHelper;
import com.cyletec.TermsRepository;
import com.cyletec.UserDeviceStatus;
import com.cyletec.model.domain.account.TermsAndConditions;
import com.cyletec.model.domain.account.TermsVersion;

import java.time.Instant;
import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AccountManager implements AccountApi {
    /**
     * Holds the login Single in flight, or null when none is pending; it is set by the two login
     * methods and reset to null by the callbacks handed to FinallySingle, always under the monitor
     * of this.
     */
    private Single<LoginResult> cachedLogin;
    private final AuthApi authApi;
    private final AuthProvider sessionRepository;
    private final LocationTracker profileRepository;
    private final TermsRepository termsRepository;
    /**
     * Every user-source step (pause, resume, deleteAccount) subscribes to this one Single rather
     * than calling the injected Callable itself.
     */
    private final Single<CheckInSource> userSource;
    private final ConfigSource configSource;

    public AccountManager(
            AuthApi authApi2,
            AuthProvider sessionRepository2,
            LocationTracker profileRepository2,
            TermsRepository termsRepository2,
            Callable<CheckInSource> userSource2,
            ConfigSource configSource2) {
        this.authApi = authApi2;
        this.sessionRepository = sessionRepository2;
        this.profileRepository = profileRepository2;
        this.termsRepository = termsRepository2;
        // Single.fromCallable runs the Callable at subscription, so the user source is not built
        // while this constructor runs.
        Single fromCallable = Single.fromCallable(userSource2);
        this.userSource = new CachedSingle(fromCallable);
        this.configSource = configSource2;
        // refreshes the configuration on every session update
        SubscriptionHelper.subscribe(sessionRepository2.authTimeStream()
                .observeOn(Schedulers.io())
                .flatMapCompletable(instant -> loadConfigAt(configSource2, instant)));
    }

    // logs in right away when no user is stored, otherwise hands over to loginForUser
    private Completable performLogin(AuthResponse response, LoginMethod method) {
        String userId = response.getUserId();
        String token = response.getToken();
        // vidStream gives the stored user id; if it is empty, the deferred login runs instead, so
        // logging in is never skipped for lack of a stored user.
        Maybe loginIfNoUser = sessionRepository.vidStream()
                .switchIfEmpty(Maybe.defer(() -> loginForLock(userId, token, method)));
        // When a stored user id is present, it is handed to loginForUser together with the new
        // response's id, token and method.
        return new CompletableChain(5, loginIfNoUser,
                (String currentUserId) -> loginForUser(userId, token, method, currentUserId));
    }

    private CompletableSource performAnonymousLogin(AuthResponse response) {
        return performLogin(response, LoginMethod.ANONYMOUS);
    }

    private static CompletableSource configAsSession(ConfigSource configSource) {
        return configSource.refresh();
    }

    /**
     * The timestamp is not read; onErrorComplete turns a failed refresh into completion, so one
     * failure does not end the constructor's flatMapCompletable subscription and later session
     * updates still refresh.
     */
    private static CompletableSource loadConfigAt(ConfigSource configSource, Instant timestamp) {
        return Completable.defer(() -> configAsSession(configSource)).onErrorComplete();
    }

    private CompletableSource loginForUser(String userId, String token, LoginMethod method, String currentUserId) {
        // Example: stored "u1" with response "u1" takes the login-then-resume branch; response
        // "u2" pauses the user source, refreshes config, then logs in. A null response id never
        // equals the stored id, so it takes the second branch.
        boolean sameUser = currentUserId.equals(userId);
        Predicate<Object> holder = Functions.alwaysTrue();
        if (sameUser) {
            Completable login = sessionRepository.login(userId, token, method);
            // Deferred so that startUserSource builds its chain only after the session login has
            // completed.
            Completable start = Completable.defer(this::startUserSource);
            return login.andThen(new CompletableChain(2, start, holder));
        }
        Single<CheckInSource> userSource = this.userSource;
        // The pause step goes through the shared userSource Single and calls pause on the
        // CheckInSource it emits.
        CompletableChain pause = new CompletableChain(6, userSource, (CheckInSource source) -> source.pause());
        Completable pauseSafely = new CompletableChain(2, pause, holder);
        Completable refresh = configSource.refresh();
        // Credentials for the new user are stored only after the pause and refresh steps run.
        return pauseSafely.andThen(new CompletableChain(2, refresh, holder))
                .andThen(sessionRepository.login(userId, token, method));
    }

    private static CompletableSource recoverFromError(Throwable e) {
        // The mapper's callback builds an IllegalStateException that keeps e as its cause, so
        // callers see the deletion-failure message with the backend error underneath.
        Single deletionError = BackendErrorMapper.map(e, (message, code) -> deleteAccountFailure(e, code, message));
        return new CompletableOperator(deletionError, 7);
    }

    private CompletableMaybe loginForLock(String userId, String token, LoginMethod method) {
        return sessionRepository.login(userId, token, method).D();
    }

    private static Single deleteAccountFailure(Throwable e, int code, String message) {
        return Single.error(new IllegalStateException("Failure to delete account on backend, see cause, SDK will remain paused until resumed",
                e));
    }

    private static boolean isActive(Boolean loggedIn) {
        return loggedIn;
    }

    private CompletableSource loginWithJwtBody(AuthResponse response) {
        return performLogin(response, LoginMethod.JWT);
    }

    private static CompletableSource alreadyLoggedIn(Boolean loggedIn) {
        return Completable.error(new IllegalStateException("Already logged in"));
    }

    private SingleSource requestJwtLogin(String jwt) {
        return authApi.loginWithJwt(jwt);
    }

    private SingleSource requestUserDeviceStatus(String deviceId) {
        return authApi.fetchUserDeviceStatus(deviceId);
    }

    private static boolean isReady(Boolean loggedIn) {
        return loggedIn;
    }

    private CompletableSource deferLogout(Boolean loggedIn) {
        return Completable.defer(this::performLogout);
    }

    // fails with "Already logged in" when a user is logged in
    private Completable checkLoginState() {
        Single<Boolean> loggedIn = sessionRepository.isLoggedIn();
        // Passes the Boolean through only when it is true, so an unfilled session (false) gives an
        // empty Maybe and the chain completes without error.
        FilteredMaybe whenLoggedIn = new FilteredMaybe(loggedIn, AccountManager::isActive, 0);
        return new CompletableChain(5, whenLoggedIn, AccountManager::alreadyLoggedIn);
    }

    private static boolean isFinished(Boolean loggedIn) {
        return loggedIn;
    }

    private CompletableSource awaitPendingLogin() {
        Completable empty;
        // Reads cachedLogin under the same lock the login methods use to write it, so the check
        // and the wrap see one consistent value.
        synchronized (this) {
            Single<LoginResult> cachedLogin = this.cachedLogin;
            if (cachedLogin != null) {
                CompletableOperator pendingLogin = new CompletableOperator(cachedLogin, 7);
                Predicate<Object> holder = Functions.alwaysTrue();
                return new CompletableChain(2, pendingLogin, holder);
            }
            // No login is pending, so nothing has to run before logout.
            empty = Completable.complete();
        }
        return empty;
    }

    private CompletableSource deferAccountDeletion(Boolean loggedIn) {
        return Completable.defer(this::performAccountDeletion);
    }

    /**
     * Order: refresh config, delete the account through the user source (errors are remapped),
     * then clear stored credentials; a failed deletion leaves the credentials in place.
     */
    private CompletableSource performAccountDeletion() {
        Completable refresh = configSource.refresh();
        Completable refreshSafely = new CompletableChain(2, refresh, Functions.alwaysTrue());
        Single<CheckInSource> userSource = this.userSource;
        CompletableChain deletion = new CompletableChain(6, userSource, (CheckInSource source) -> source.deleteAccount());
        return refreshSafely.andThen(new CompletableChain(3, deletion, AccountManager::recoverFromError))
                .andThen(sessionRepository.clearCredentials());
    }

    private SingleSource loginAnonymouslyNow() {
        return authApi.loginAnonymously();
    }

    private void clearCachedLogin() {
        synchronized (this) {
            this.cachedLogin = null;
        }
    }

    private void resetCachedLogin() {
        synchronized (this) {
            this.cachedLogin = null;
        }
    }

    /**
     * The pause and the config refresh are merged so they run side by side; credentials are
     * cleared only after both steps, and the user source is resumed last.
     */
    private CompletableSource performLogout() {
        Single<CheckInSource> userSource = this.userSource;
        CompletableSource[] sources = {
                new CompletableChain(6, userSource, (CheckInSource source) -> source.pause()),
                configSource.refresh()};
        MergedCompletable merged = new MergedCompletable(sources, 3);
        Predicate<Object> holder = Functions.alwaysTrue();
        Completable logout = new CompletableChain(2, merged, holder).andThen(sessionRepository.clearCredentials());
        Single<CheckInSource> userSource2 = this.userSource;
        CompletableChain resume = new CompletableChain(6, userSource2, (CheckInSource source) -> source.resume());
        return logout.andThen(new CompletableChain(2, resume, holder));
    }

    /**
     * Same check as awaitPendingLogin, but used by deleteAccount.
     */
    private CompletableSource awaitLoginInProgress() {
        Completable empty;
        synchronized (this) {
            Single<LoginResult> cachedLogin = this.cachedLogin;
            if (cachedLogin != null) {
                CompletableOperator pendingLogin = new CompletableOperator(cachedLogin, 7);
                Predicate<Object> holder = Functions.alwaysTrue();
                return new CompletableChain(2, pendingLogin, holder);
            }
            empty = Completable.complete();
        }
        return empty;
    }

    private CompletableSource startUserSource() {
        Single<CheckInSource> userSource = this.userSource;
        return new CompletableChain(6, userSource, (CheckInSource source) -> source.resume());
    }

    @Override
    public Single<LoginResult> loginWithJwtToken(String jwt) {
        FinallySingle login;
        synchronized (this) {
            // Unlike loginAnonymously, a second JWT login while one is pending fails at once
            // instead of sharing the pending result.
            if (this.cachedLogin != null) {
                return Single.error(new IllegalStateException("Login already in progress"));
            }
            // Single.defer makes the JWT request only after checkLoginState completes, so an
            // already logged-in session never reaches the auth API.
            Single loginResponse = checkLoginState().andThen(Single.defer(() -> requestJwtLogin(jwt)));
            Single jwtLogin = new CompletableChain(6, loginResponse, this::loginWithJwtBody)
                    .andThen(Maybe.defer(this::getCurrentUser)
                            .switchIfEmpty(Single.error(new IllegalStateException("Unexpected error retrieving user after login by JWT"))));
            CachedSingle cached = new CachedSingle(jwtLogin);
            // The wrapper is stored and returned in one step, so callers and cachedLogin refer to
            // the same object until clearCachedLogin resets the field.
            login = (FinallySingle) (this.cachedLogin = new FinallySingle(cached, this::clearCachedLogin, 0));
        }
        return login;
    }

    @Override
    public Single<TermsAndConditions> getTermsAndConditions() {
        return termsRepository.getAll();
    }

    @Override
    public Completable fetchUserProfile(final String deviceId) {
        return profileRepository.fetchUserProfile(deviceId);
    }

    @Override
    public Single<Boolean> isLoggedIn() {
        return sessionRepository.isLoggedIn();
    }

    @Override
    public Flowable<Boolean> observeLoggedIn() {
        // distinctUntilChanged drops repeats (true, true, false emits true, false); BUFFER keeps
        // every state a slow Flowable subscriber has not yet taken.
        return sessionRepository.loginStateStream().distinctUntilChanged().toFlowable(BackpressureStrategy.BUFFER);
    }

    @Override
    public Single<Uri> getProfileUri() {
        return profileRepository.getProfileUri();
    }

    @Override
    public Maybe<LoginResult> getCurrentUser() {
        Maybe<String> loggedInUserIdFlow = sessionRepository.vidStream();
        Maybe<LoginMethod> loggedInMethodFlow = sessionRepository.credentialsStream().toMaybe();
        // Maybe.zip is empty when either source is empty, so a stored user id without a login
        // method, or the reverse, gives no LoginResult.
        return Maybe.zip(loggedInUserIdFlow, loggedInMethodFlow,
                (userId, method) -> new LoginResult(userId, method));
    }

    @Override
    public Completable logout() {
        // Deferred so that cachedLogin is read when logout is subscribed, not when the Completable
        // is built.
        Completable pendingLogin = Completable.defer(this::awaitPendingLogin);
        Single<Boolean> loggedIn = sessionRepository.isLoggedIn();
        FilteredMaybe whenLoggedIn = new FilteredMaybe(loggedIn, AccountManager::isReady, 0);
        // Logout runs only when isLoggedIn emits true; otherwise the returned Completable simply
        // completes.
        return pendingLogin.andThen(new CompletableChain(5, whenLoggedIn, this::deferLogout));
    }

    @Override
    public Completable acceptTerms(TermsVersion version, Instant timestamp) {
        return termsRepository.acceptTerms(version, timestamp);
    }

    @Override
    public Maybe<Uri> getTermsUri() {
        return termsRepository.getTermsUri();
    }

    @Override
    public Single<LoginResult> loginAnonymously() {
        Single<LoginResult> login;
        synchronized (this) {
            // A new anonymous login is built only when none is pending; otherwise the pending
            // Single, JWT or anonymous, is returned below.
            if (this.cachedLogin == null) {
                Single loginResponse = checkLoginState().andThen(Single.defer(this::loginAnonymouslyNow));
                Single anonymousLogin = new CompletableChain(6, loginResponse, this::performAnonymousLogin)
                        .andThen(Maybe.defer(this::getCurrentUser)
                                .switchIfEmpty(Single.error(new IllegalStateException("Unexpected error retrieving user after anonymous login"))));
                CachedSingle cached = new CachedSingle(anonymousLogin);
                this.cachedLogin = new FinallySingle(cached, this::resetCachedLogin, 0);
            }
            login = this.cachedLogin;
        }
        return login;
    }

    @Override
    public Completable deleteAccount() {
        Completable pendingLogin = Completable.defer(this::awaitLoginInProgress);
        Single<Boolean> loggedIn = sessionRepository.isLoggedIn();
        FilteredMaybe whenLoggedIn = new FilteredMaybe(loggedIn, AccountManager::isFinished, 0);
        // Deletion runs only when isLoggedIn emits true, after any pending login has been chained
        // in first.
        return pendingLogin.andThen(new CompletableChain(5, whenLoggedIn, this::deferAccountDeletion));
    }

    @Override
    public Single<UserDeviceStatus> getDeviceStatus(String deviceId) {
        // Deferred so the device status request is made on each subscription rather than when this
        // method is called.
        return Single.defer(() -> requestUserDeviceStatus(deviceId));
    }
}
