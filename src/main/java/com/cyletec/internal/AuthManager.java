/*
 * Manages an authentication session held in a GraphProvider of AuthSession and exposes login
 * state, visitor id, credentials and access tokens as RxJava streams. Every read and update of
 * tokenStorage passes tokenCallable. Client-token requests made through AuthApi.fetchClientToken
 * are assembled once into tokenCache and reused until it is cleared, and the logged-in answer is
 * kept in loggedInCache in the same way. Both caches are changed only under synchronized(this).
 * logoutSignal and authTimeSubject push login-state changes and authentication times to observers,
 * and the static invoke methods forward to private members so outside helper objects can reach
 * them.
 */
package com.cyletec.internal;

import com.cyletec.AccessTokenUpdater;
import com.cyletec.AuthManagerAction;
import com.cyletec.AuthManagerFlagAction;
import com.cyletec.AuthManagerFunction;
import com.cyletec.AuthProvider;
import com.cyletec.CachedSingle;

import com.cyletec.CapturedFunction;
import com.cyletec.CompletableBridge;
import com.cyletec.ConstantSupplier;
import io.reactivex.rxjava3.core.MaybeEmitter;
import com.cyletec.CredentialsUpdater;
import com.cyletec.EmitterMaybe;
import com.cyletec.EventCompletable;

import com.cyletec.FilteredMaybe;
import com.cyletec.GraphProvider;
import com.cyletec.LoginMethod;
import com.cyletec.LoginSupplier;
import com.cyletec.MappedSingle;
import com.cyletec.MaybeChain;

import com.cyletec.PeekedSingle;
import com.cyletec.RequiredValue;
import com.cyletec.ScheduledSingle;
import com.cyletec.SessionCallable;
import com.cyletec.SessionEmitterSource;
import com.cyletec.SignalSubject;
import com.cyletec.SingleMaybeView;
import com.cyletec.SingleStage;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import com.cyletec.StaticFunction;
import com.cyletec.StringSupplier;
import com.cyletec.TokenResponse;
import com.cyletec.TokenResponseCallable;
import com.cyletec.TokenSupplier;


import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Optional;
import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AuthManager implements AuthProvider {

    /**
     * Receives Instant.now() from emitAuthTime only when its flag is true. authTimeStream hands it
     * out through hide(), so callers cannot cast it back and push values.
     */
    private final SignalSubject authTimeSubject = new SignalSubject();
    private final GraphProvider<AuthSession> tokenStorage;
    private final AuthApi authApi;
    /**
     * A BehaviorSubject replays its latest value to each new subscriber. resetLoggedIn pushes
     * false and markLoggedOut pushes true.
     */
    private final BehaviorSubject logoutSignal = BehaviorSubject.create();
    /**
     * Null until isLoggedIn builds it. resetLoggedIn replaces it with a constant false, and
     * markLoggedOut sets it to null so the next isLoggedIn call builds it again from storage.
     */
    private Single<Boolean> loggedInCache;
    /**
     * Written only by cachedTokenSource, which sets it, and clearTokenCacheSilently, which clears
     * it, both while holding the monitor of this.
     */
    private Single<String> tokenCache;
    /**
     * One shared instance is passed to every tokenStorage.get, update and updateOptional call in
     * this class.
     */
    private final Callable<AuthSession> tokenCallable = new ConstantSupplier(24);

    @Override
    public Observable<Instant> authTimeStream() {
        return this.authTimeSubject.hide();
    }

    public AuthManager(final AuthApi authApi, final GraphProvider<AuthSession> tokenStorage) {
        this.authApi = authApi;
        this.tokenStorage = tokenStorage;
    }

    /**
     * This static forwarder and the ones below it call the matching private member unchanged. The
     * forwarders for instance methods take the AuthManager explicitly as their first argument.
     */
    public static MaybeSource invokeResolveAccessToken(AuthManager manager, AuthSession session) {
        return manager.resolveAccessToken(session);
    }

    public static AuthSession invokeWithCredentials(String token, String jwtToken, LoginMethod tokenType, AuthSession session) {
        return withCredentials(token, jwtToken, tokenType, session);
    }

    public static void invokeIgnoreResult(Boolean ignored) {
        ignoreResult(ignored);
    }

    public static CompletableSource invokeLogoutAppInitiated(AuthManager manager, String logoutReason) {
        return manager.logoutAppInitiated(logoutReason);
    }

    public static void invokeEmitStoredToken(AuthSession session, MaybeEmitter emitter) {
        emitStoredToken(session, emitter);
    }

    public static Optional invokeStoredTokenOptional(AuthSession session) {
        return storedTokenOptional(session);
    }

    public static void invokeClearTokenOnError(AuthManager manager, Throwable throwable) {
        manager.clearTokenOnError(throwable);
    }

    public static CompletableSource invokeLogoutBackendInitiated(AuthManager manager, String logoutReason) {
        return manager.logoutBackendInitiated(logoutReason);
    }

    public static SingleSource invokeTokenOrError(AuthManager manager, TokenResponse tokenResponse, String forceVid) {
        return manager.tokenOrError(tokenResponse, forceVid);
    }

    public static SingleSource invokeHandleLoginError(AuthManager manager, Throwable error) {
        return manager.handleLoginError(error);
    }

    public static CompletableSource invokeSaveCredentials(AuthManager manager, String accessToken, String vid, LoginMethod tokenType) {
        return manager.saveCredentials(accessToken, vid, tokenType);
    }

    public static TrackingEvent invokeMissingVidAppError() {
        return missingVidAppError();
    }

    public static TrackingEvent invokeMissingVidRefreshError() {
        return missingVidRefreshError();
    }

    public static TrackingEvent invokeLogoutBackend(String logoutReason) {
        return logoutBackend(logoutReason);
    }

    public static MaybeSource invokeVisitorIdMaybe(AuthSession session) {
        return visitorIdMaybe(session);
    }

    public static AuthSession invokeEmptyCredentials() {
        return emptyCredentials();
    }

    public static Single invokeHandleAuthError(AuthManager manager, Throwable error, int code, String body) {
        return manager.handleAuthError(error, code, body);
    }

    public static void invokeResetLoggedIn(AuthManager manager) {
        manager.resetLoggedIn();
    }

    public static AuthSession invokeWithExpiry(String accessToken, Instant expiration, AuthSession session) {
        return withExpiry(accessToken, expiration, session);
    }

    public static void invokeEmitAuthTime(AuthManager manager, boolean execute) {
        manager.emitAuthTime(execute);
    }

    public static void invokeMarkLoggedOut(AuthManager manager) {
        manager.markLoggedOut();
    }

    public static SingleSource invokeStoreToken(AuthManager manager, TokenResponse tokenResponse, String token) {
        return manager.storeToken(tokenResponse, token);
    }

    public static SingleSource invokeFetchNewToken(AuthManager manager, TokenResponse tokenResponse) {
        return manager.fetchNewToken(tokenResponse);
    }

    public static void invokeClearTokenCacheSilently(AuthManager manager) {
        manager.clearTokenCacheSilently();
    }

    public static void invokeClearTokenCache(AuthManager manager, String ignored) {
        manager.clearTokenCache(ignored);
    }

    public static TrackingEvent invokeAppLogoutError(String logoutReason) {
        return appLogoutError(logoutReason);
    }

    public static Boolean invokeHasTokenAndId(AuthSession session) {
        return hasTokenAndId(session);
    }

    public static Single invokeCachedTokenSource(AuthManager manager, String token) {
        return manager.cachedTokenSource(token);
    }

    @Override
    public Completable login(final String vid, final String jwt, final LoginMethod loginMethod) {
        // Completable.defer builds the login work at each subscription rather than when login is
        // called. The action with id 0 runs only after that work completes without error.
        return Completable.defer(new LoginSupplier(17, this, jwt, loginMethod, vid)).andThen(Completable.fromAction(new AuthManagerAction(this, 0)));
    }

    private Completable refreshToken(final boolean vidRequired) {
        // The two actions run in order, and only after the stored session has been cleared; if
        // clear fails, neither runs. vidRequired is handed unchanged to the second action.
        return tokenStorage
                .clear()
                .andThen(Completable.fromAction(new AuthManagerAction(this, 2)))
                .andThen(Completable.fromAction(new AuthManagerFlagAction(this, vidRequired, 1)));
    }

    private Single handleAuthError(final Throwable error, final int code, final String body) {
        // an unauthorized response clears the session when no vid is available
        if (401 == code) {
            // If a visitor id is stored, it flows on to the function. If none is stored, the
            // session is refreshed with vidRequired true and the EventCompletable step runs, and
            // toMaybe turns that completion into an empty Maybe.
            Maybe fallback = vidStream().switchIfEmpty(refreshToken(true).andThen(EventCompletable.from(new ConstantSupplier(26))).toMaybe());
            AuthManagerFunction function = new AuthManagerFunction(this, 6);
            // Once the bridge completes, the original error is re-emitted so the caller still sees
            // the failure. If the bridge itself fails, andThen passes that failure on instead.
            return new CompletableBridge(5, fallback, function).andThen(Single.error(error));
        }
        // Any code other than 401, for example 500, returns the error at once without touching
        // storage.
        return Single.error(error);
    }

    @Override
    public Single<Boolean> isLoggedIn() {
        // The null check and the assignment share one lock, so concurrent first calls cannot each
        // build and store their own chain.
        synchronized (this) {
            if (loggedInCache == null) {
                final Single<AuthSession> rawToken = tokenStorage.get(tokenCallable);
                StaticFunction toLoggedIn = new StaticFunction(5);
                MappedSingle mapped = new MappedSingle(rawToken, toLoggedIn, 1);
                StaticFunction onLoggedIn = new StaticFunction(6);
                PeekedSingle peeked = new PeekedSingle(mapped, onLoggedIn, 2);

                // The stored session is mapped to a Boolean and peeked, and the wrapped chain is
                // then kept until resetLoggedIn or markLoggedOut replaces it.
                loggedInCache = new CachedSingle(peeked);
            }

            return loggedInCache;
        }
    }

    @Override
    public Single<LoginMethod> credentialsStream() {
        // Unlike isLoggedIn, nothing is cached here, so each call builds a new read of the stored
        // session.
        final Single<AuthSession> rawToken = tokenStorage.get(tokenCallable);
        StaticFunction toTokenType = new StaticFunction(4);
        return new MappedSingle(rawToken, toTokenType, 1);
    }

    @Override
    public Maybe<String> accessTokenStream() {
        final Single<AuthSession> rawToken = tokenStorage.get(tokenCallable);
        AuthManagerFunction resolve = new AuthManagerFunction(this, 7);
        // Each call reads the session again and maps it through the function with id 7. An empty
        // Maybe means no access token was produced.
        return new SingleMaybeView(rawToken, resolve, 0);
    }

    @Override
    public Completable refreshSession() {
        // Passes vidRequired false to refreshToken, while handleAuthError's 401 path passes true.
        return refreshToken(false);
    }

    @Override
    public Completable clearCredentials() {
        // Uses updateOptional with a StaticFunction rather than the clear() that refreshToken
        // uses.
        return tokenStorage.updateOptional(tokenCallable, new StaticFunction(2));
    }

    @Override
    public Maybe<String> vidStream() {
        final Single<AuthSession> rawToken = tokenStorage.get(tokenCallable);
        StaticFunction toVid = new StaticFunction(7);
        return new SingleMaybeView(rawToken, toVid, 0);
    }

    @Override
    public Observable<Boolean> loginStateStream() {
        // distinctUntilChanged drops repeats, such as markLoggedOut called twice in a row.
        // observeOn delivers values to observers on io scheduler threads.
        final Observable observable = logoutSignal.distinctUntilChanged().observeOn(Schedulers.io());
        return observable.hide();
    }

    @Override
    public Completable logout() {
        // Follows the same shape as handleAuthError's 401 branch but refreshes with vidRequired
        // false and ConstantSupplier(25). On success it completes rather than ending in an error.
        Maybe fallback = vidStream().switchIfEmpty(refreshToken(false).andThen(EventCompletable.from(new ConstantSupplier(25))).toMaybe());
        AuthManagerFunction function = new AuthManagerFunction(this, 5);
        return new CompletableBridge(5, fallback, function);
    }

    private CompletableSource logoutAppInitiated(final String logoutReason) {
        // Differs from logoutBackendInitiated only in passing vidRequired false and using
        // StringSupplier id 2 for the follow-up event.
        return refreshToken(false).andThen(EventCompletable.from(new StringSupplier(logoutReason, 2)));
    }

    private CompletableSource logoutBackendInitiated(final String logoutReason) {
        // Refreshes with vidRequired true, then runs the event step built with StringSupplier id 3
        // from the given reason.
        return refreshToken(true).andThen(EventCompletable.from(new StringSupplier(logoutReason, 3)));
    }

    private static TrackingEvent logoutBackend(final String logoutReason) {
        // Because the result of withMessage is cast back to LogoutEvent.Builder before build,
        // build is called on that subclass.
        return ((LogoutEvent.Builder) (new LogoutEvent.Builder(logoutReason, LogoutEvent.LogoutReason.BACKEND)).withMessage("Logged out by backend")).build();
    }

    private static TrackingEvent missingVidAppError() {
        // Uses the literal reason "missing" with LogoutReason.APP. missingVidRefreshError below
        // pairs the same reason with LogoutReason.BACKEND.
        return ((LogoutEvent.Builder) (new LogoutEvent.Builder("missing", LogoutEvent.LogoutReason.APP)).withMessage("Unexpected, missing vid during app initiated logout")).build();
    }

    private static TrackingEvent missingVidRefreshError() {
        return ((LogoutEvent.Builder) (new LogoutEvent.Builder("missing", LogoutEvent.LogoutReason.BACKEND)).withMessage("Unexpected, missing vid after trying to refresh access token")).build();
    }

    private Single<String> cachedTokenSource(final String token) {
        // The field is copied into a local under the lock and returned after it, so a concurrent
        // clearTokenCacheSilently cannot make this call return null.
        Single<String> tokenCache;
        synchronized (this) {
            if (this.tokenCache == null) {
                Single<TokenResponse> response = authApi.fetchClientToken(token);
                AuthManagerFunction firstMapping = new AuthManagerFunction(this, 1);
                MappedSingle mapped = new MappedSingle(response, firstMapping, 2);
                AuthManagerFunction secondMapping = new AuthManagerFunction(this, 2);
                MappedSingle remapped = new MappedSingle(mapped, secondMapping, 0);
                AuthManagerFunction firstPeek = new AuthManagerFunction(this, 3);
                PeekedSingle peeked = new PeekedSingle(remapped, firstPeek, 2);
                AuthManagerFunction secondPeek = new AuthManagerFunction(this, 4);
                PeekedSingle repeeked = new PeekedSingle(peeked, secondPeek, 0);
                AuthManagerAction finish = new AuthManagerAction(this, 1);
                // The JWT response is mapped twice and peeked twice, the closing action with id 1
                // is attached, and the chain is then scheduled on Schedulers.io().
                ScheduledSingle scheduled = new SingleStage(4, repeeked, finish).i(Schedulers.io());
                // Until the cache is cleared, every caller gets this same Single instance rather
                // than a newly assembled pipeline.
                this.tokenCache = new CachedSingle(scheduled);
            }
            tokenCache = this.tokenCache;
        }
        return tokenCache;
    }

    /**
     * After this runs, the next cachedTokenSource call assembles a fresh pipeline and thus a fresh
     * fetchClientToken request.
     */
    private void clearTokenCacheSilently() {
        synchronized (this) {
            tokenCache = null;
        }
    }

    /**
     * This overload and clearTokenOnError below only adapt clearTokenCacheSilently to callbacks
     * that supply a String or a Throwable, and both discard that argument.
     */
    private void clearTokenCache(final String ignored) {
        clearTokenCacheSilently();
    }

    private void clearTokenOnError(final Throwable throwable) {
        clearTokenCacheSilently();
    }

    private void resetLoggedIn() {
        // The cache is replaced before the signal fires, so an observer that reacts by calling
        // isLoggedIn already sees false without any read from storage.
        final Boolean loggedIn = false;

        synchronized (this) {
            loggedInCache = Single.just(loggedIn);
        }

        // Emitted outside the lock, so observers never run while the monitor is held.
        logoutSignal.onNext(loggedIn);
    }

    private void markLoggedOut() {
        final Boolean loggedOut = true;

        synchronized (this) {
            // Clearing the cache rather than setting it forces the next isLoggedIn call to read
            // storage again.
            loggedInCache = null;
        }

        logoutSignal.onNext(loggedOut);
    }

    private SingleSource fetchNewToken(final TokenResponse tokenResponse) {
        // Maybe.fromCallable completes empty when the callable returns null, so neither a missing
        // value nor one rejected by the filter reaches store.
        Maybe tokenMaybe = Maybe.fromCallable(new TokenResponseCallable(tokenResponse, 6));
        StaticFunction tokenFilter = new StaticFunction(3);
        FilteredMaybe filtered = new FilteredMaybe(tokenMaybe, tokenFilter, 0);
        CapturedFunction store = new CapturedFunction(26, this, tokenResponse);
        // Any empty result is paired with the message "No token was returned" through
        // RequiredValue.orError.
        return RequiredValue.orError("No token was returned", new MaybeChain(2, filtered, store));
    }

    private CompletableSource saveCredentials(final String accessToken, final String vid, final LoginMethod tokenType) {
        return tokenStorage.update(tokenCallable, new CredentialsUpdater(accessToken, vid, tokenType, 27));
    }

    private SingleSource handleLoginError(final Throwable error) {
        return ErrorMapper.mapError(error, new CapturedFunction(27, this, error));
    }

    private SingleSource tokenOrError(final TokenResponse tokenResponse, final String forceVid) {
        return Single.defer(new TokenSupplier(this, tokenResponse, forceVid, 11));
    }

    private SingleSource storeToken(final TokenResponse tokenResponse, final String token) {
        // The expiry is worked out when storeToken is called, as now plus expiresIn seconds with
        // the fraction dropped. For example, now at 1000.75 s with expiresIn 3600 gives 4600 s.
        final Instant expiration = Instant.now().plusSeconds(tokenResponse.getExpiresIn()).truncatedTo(ChronoUnit.SECONDS);
        return tokenStorage.update(tokenCallable, new AccessTokenUpdater(expiration, 3, token)).g(Single.just(token));
    }

    private static TrackingEvent appLogoutError(final String logoutReason) {
        return ((LogoutEvent.Builder) (new LogoutEvent.Builder(logoutReason, LogoutEvent.LogoutReason.APP)).withMessage("App initiated logout")).build();
    }

    private static Optional storedTokenOptional(final AuthSession p) {
        // Returns empty when no access token is stored. Otherwise it returns a session rebuilt
        // from p with the access token cleared.
        return (p.getAccessToken() == null) ? Optional.empty() : Optional.of(new AuthSession.Builder(p).clearAccessToken().build());
    }

    private static AuthSession emptyCredentials() {
        return AuthSession.EMPTY;
    }

    private static AuthSession withCredentials(final String token, final String jwtToken, final LoginMethod tokenType, final AuthSession p) {
        // Sets the new token, JWT and type and clears the access token, so emitStoredToken later
        // finds none and completes empty.
        return new AuthSession.Builder(p).withToken(token, jwtToken).withTokenType(tokenType).clearAccessToken().build();
    }

    private static AuthSession withExpiry(final String accessToken, final Instant expiration, final AuthSession p) {
        return new AuthSession.Builder(p).withAccessToken(accessToken, expiration).build();
    }

    private static void emitStoredToken(final AuthSession p, final MaybeEmitter emitter) {
        final String accessToken;
        // The expiry is checked first, so a token is emitted only while now is strictly before its
        // expiration. At exactly the expiry instant it counts as expired and the Maybe completes
        // empty.
        if (!Instant.now().isBefore(p.getAccessTokenExpiration()) || (accessToken = p.getAccessToken()) == null) {
            emitter.onComplete();
        } else {
            emitter.onSuccess(accessToken);
        }
    }

    private static Boolean hasTokenAndId(final AuthSession p) {
        // True only when both the visitor id and the token are non-null; either one missing gives
        // false.
        return p.getVisitorId() != null && p.getToken() != null;
    }

    private static void ignoreResult(final Boolean ignored) {
    }

    private void emitAuthTime(final boolean execute) {
        // A false flag leaves the subject silent, so subscribers see only the times when the flag
        // was true.
        if (execute) {
            authTimeSubject.onNext(Instant.now());
        }
    }

    // uses the stored access token while it is valid, otherwise fetches a new one
    private MaybeSource resolveAccessToken(final AuthSession p) {
        // The stored token is tried first. switchIfEmpty subscribes to the chain only when
        // storedToken completes without a value, for example after expiry.
        SessionEmitterSource storedSource = new SessionEmitterSource(p, 11);
        Maybe storedToken = new EmitterMaybe(storedSource, 1);
        Maybe sessionToken = Maybe.fromCallable(new SessionCallable(p, 0));
        AuthManagerFunction fetch = new AuthManagerFunction(this, 0);
        // The chain reads a value from the session through SessionCallable id 0, which becomes
        // empty when that value is null, and hands any value to the function with id 0.
        return storedToken.switchIfEmpty(new MaybeChain(2, sessionToken, fetch));
    }

    private static MaybeSource visitorIdMaybe(final AuthSession p) {
        // Maybe.fromCallable turns a null result from SessionCallable id 1 into an empty Maybe
        // rather than an error.
        return Maybe.fromCallable(new SessionCallable(p, 1));
    }
}
