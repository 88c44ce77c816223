package com.cyletec;

import com.cyletec.internal.AuthManager;
import com.cyletec.internal.AuthSession;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in for an R8-merged lambda class of AuthManager, written from its callers: each kind calls
 * the manager's static entry point for that step (0 the shared token request, 1 the login error
 * mapping, 2 the new token, 3/4 the cache clearing after success/error, 5/6 the app/backend
 * initiated logout, 7 the access token of the stored session).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AuthManagerFunction implements Function, Consumer {
    public final AuthManager manager;
    public final int kind;

    public AuthManagerFunction(AuthManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return AuthManager.invokeCachedTokenSource(manager, (String) value);
            case 1:
                return AuthManager.invokeHandleLoginError(manager, (Throwable) value);
            case 2:
                return AuthManager.invokeFetchNewToken(manager, (TokenResponse) value);
            case 5:
                return AuthManager.invokeLogoutAppInitiated(manager, (String) value);
            case 6:
                return AuthManager.invokeLogoutBackendInitiated(manager, (String) value);
            case 7:
                return AuthManager.invokeResolveAccessToken(manager, (AuthSession) value);
            default:
                throw new IllegalStateException("AuthManagerFunction kind " + this.kind + " has no function");
        }
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 3:
                AuthManager.invokeClearTokenCache(manager, (String) value);
                return;
            case 4:
                AuthManager.invokeClearTokenOnError(manager, (Throwable) value);
                return;
            default:
                throw new IllegalStateException("AuthManagerFunction kind " + this.kind + " has no consumer");
        }
    }
}
