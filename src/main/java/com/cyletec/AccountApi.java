/*
 * Declares the account operations in RxJava terms: Single for one-off results such as terms,
 * sessions, the avatar and device status, Completable for actions with no value such as accepting
 * terms, refreshing or logging out, and Flowable for streams of session, avatar and login state.
 */
package com.cyletec;
import com.cyletec.internal.AuthSession;

import android.net.Uri;

import com.cyletec.model.domain.account.TermsAndConditions;
import com.cyletec.model.domain.account.TermsVersion;

import java.time.Instant;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

public interface AccountApi {
  Single<TermsAndConditions> getTermsAndConditions();
  Completable acceptTerms(TermsVersion version, Instant acceptedAt);
  Completable verifyEmail(String value);
  Completable refreshSession();
  Single<AuthSession> loginAnonymously();
  Single<AuthSession> loginWithToken(String token);
  Single<Boolean> isLoggedIn();
  Flowable<AuthSession> observeSession();
  Single<Uri> getAvatarUri();
  Flowable<Uri> observeAvatarUri();
  Completable logout();
  Flowable<Boolean> observeLoggedIn();
  Single<UserDeviceStatus> getDeviceStatus(String value);
  Completable deleteAccount();
}
