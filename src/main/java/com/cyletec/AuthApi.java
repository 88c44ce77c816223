package com.cyletec;

public interface AuthApi {

    Single2<UserDeviceStatus> fetchProfile(String userId);

    Single2<LoginRequest> login(String userId);

    Single2<LoginRequest> loginAnonymously();

}
