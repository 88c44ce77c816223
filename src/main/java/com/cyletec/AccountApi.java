package com.cyletec;
import com.cyletec.internal.AuthSession;

import android.net.Uri;

import com.cyletec.model.domain.account.TermsAndConditions;
import com.cyletec.model.domain.account.TermsVersion;

import java.time.Instant;
import io.reactivex.rxjava3.core.Single;

/**
 * Account and session operations returning reactive result types. One-shot calls return single or
 * completable results, and observe methods return streams or observables.
 */
public interface AccountApi {
  Single<TermsAndConditions> getTermsAndConditions();
  CompletableResult acceptTerms(TermsVersion version, Instant acceptedAt);
  CompletableResult verifyEmail(String value);
  CompletableResult refreshSession();
  Single<AuthSession> loginAnonymously();
  Single<AuthSession> loginWithToken(String token);
  Single<Boolean> isLoggedIn();
  StreamResult<AuthSession> observeSession();
  Single<Uri> getAvatarUri();
  StreamResult<Uri> observeAvatarUri();
  CompletableResult logout();
  ObservableResult<Boolean> observeLoggedIn();
  Single<UserDeviceStatus> getDeviceStatus(String value);
}
