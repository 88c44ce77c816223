package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.time.Instant;

/**
 * Stand-in written from its implementer (com.cyletec.internal.AuthManager): the SDK's login session,
 * its credentials and the streams of its state.
 */
public interface AuthProvider {

    Observable<Instant> authTimeStream();

    Completable login(String vid, String jwt, LoginMethod loginMethod);

    Single<Boolean> isLoggedIn();

    Single<LoginMethod> credentialsStream();

    Maybe<String> accessTokenStream();

    Completable refreshSession();

    Completable clearCredentials();

    Maybe<String> vidStream();

    Observable<Boolean> loginStateStream();

    Completable logout();
}
