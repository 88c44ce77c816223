package com.cyletec;

import android.net.Uri;

import com.cyletec.model.domain.account.TermsAndConditions;
import com.cyletec.model.domain.account.TermsVersion;

import java.time.Instant;

/**
 * Account and session operations returning reactive result types. One-shot calls return single or
 * completable results, and observe methods return streams or observables.
 */
public interface AccountApi {
  SingleResult<TermsAndConditions> getTermsAndConditions();
  CompletableResult acceptTerms(TermsVersion version, Instant acceptedAt);
  CompletableResult verifyEmail(String value);
  CompletableResult refreshSession();
  SingleResult<AuthSession> loginAnonymously();
  SingleResult<AuthSession> loginWithToken(String token);
  SingleResult<Boolean> isLoggedIn();
  StreamResult<AuthSession> observeSession();
  SingleResult<Uri> getAvatarUri();
  StreamResult<Uri> observeAvatarUri();
  CompletableResult logout();
  ObservableResult<Boolean> observeLoggedIn();
  SingleResult<UserDeviceStatus> getDeviceStatus(String value);
}
