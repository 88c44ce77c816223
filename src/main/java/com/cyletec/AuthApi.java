/*
 * Declares a profile lookup and a user or anonymous login, each returning a single Rx result.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Single;

public interface AuthApi {

    Single<UserDeviceStatus> fetchProfile(String userId);

    Single<VidAuthentication> login(String userId);

    Single<VidAuthentication> loginAnonymously();

}
