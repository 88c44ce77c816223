/*
 * Adapts the internal AuthApi to the public com.cyletec.AuthApi. Profile and login calls return
 * the internal Single with the ApiResponse envelope unwrapped through ApiResponse::getData.
 * Anonymous login is passed straight through. Login also routes failures through BoundHttpHandler,
 * which receives wrapLoginError and mapHttpFailure, so HTTP client errors can surface as an
 * IllegalArgumentException.
 */
package com.cyletec.internal;

import com.cyletec.ApiResponse;
import com.cyletec.BoundHttpHandler;
import com.cyletec.FunctionDispatcher2;
import com.cyletec.VidAuthentication;
import com.cyletec.UserDeviceStatus;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Single;

@SuppressWarnings({"MissingJavadoc", "unused"})
public class AuthServiceImpl implements com.cyletec.AuthApi
{
  private final AuthApi api;

  public AuthServiceImpl(@NotNull AuthApi api)
  {
    this.api = api;
  }

  @Override
  public Single<UserDeviceStatus> fetchProfile(String sessionToken)
  {
    final Single<ApiResponse<UserDeviceStatus>> response = api.checkOAuth(sessionToken);
    return new FunctionDispatcher2<>(response, ApiResponse::getData, 1);
  }

  @Override
  public Single<VidAuthentication> login(String credential)
  {
    final Single<ApiResponse<VidAuthentication>> response = api.createAccounts(credential);
    return new FunctionDispatcher2<>(
            new FunctionDispatcher2<>(response, ApiResponse::getData, 1),
            throwable -> BoundHttpHandler.handle(throwable,
                    AuthServiceImpl::wrapLoginError,
                    (message, httpCode, error) -> mapHttpFailure(error, httpCode, message)),
            2);
  }

  // A 4xx code, for example 401, becomes an IllegalArgumentException. Any other code, such as 503,
  // re-emits the original throwable.
  private static Single mapHttpFailure(Throwable throwable, int httpCode,
          String message)
  {
    if(httpCode >= 400 && httpCode < 500)
    {
      return Single.error(new IllegalArgumentException("Login failed, please verify JsonWebToken"));
    }
    return Single.error(throwable);
  }

  private static Single wrapLoginError(Throwable throwable)
  {
    return ErrorMapper.mapError(throwable, throwable::getMessage);
  }

  @Override
  public Single<VidAuthentication> loginAnonymously()
  {
    return api.loginAnonymously();
  }

}
