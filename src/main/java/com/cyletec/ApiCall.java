package com.cyletec;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * Stand-in written from its caller (AccountRepository's remote reads, deferred through RxHelper):
 * a supplier whose kind picks the AccountApi call it returns. 0 the current avatar uri and 1 the
 * current session (the first value of their observed streams), 2 the avatar uri, 3 account
 * deletion, 4 the terms and conditions, 5 logout.
 */
public final class ApiCall implements Supplier {
    public final AccountApi api;
    public final int kind;

    public ApiCall(AccountApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return this.api.observeAvatarUri().firstElement();
            case 1:
                return this.api.observeSession().firstElement();
            case 2:
                return this.api.getAvatarUri();
            case 3:
                return this.api.deleteAccount();
            case 4:
                return this.api.getTermsAndConditions();
            default:
                return this.api.logout();
        }
    }
}
