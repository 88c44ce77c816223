/*
 * Adapts one of four AccountHandler mapping functions to the ValueTransform interface, with the
 * choice fixed by the mode given at construction. apply casts its argument to Boolean or
 * VidAuthentication according to that mode, then passes it with the stored handler to the matching
 * static method.
 */
package com.cyletec;

import com.cyletec.internal.AccountHandler;

public final class AccountMapper implements ValueTransform {
    public final int mode;
    public final AccountHandler owner;

    public AccountMapper(AccountHandler accountHandler, int type) {
        this.mode = type;
        this.owner = accountHandler;
    }

    @Override
    public final Object apply(Object obj) {
        AccountHandler accountHandler;
        switch (this.mode) {
            case 0:
                accountHandler = this.owner;
                return AccountHandler.mapEnabled(accountHandler, (Boolean) obj);
            case 1:
                accountHandler = this.owner;
                return AccountHandler.mapLogin(accountHandler, (VidAuthentication) obj);
            case 2:
                accountHandler = this.owner;
                return AccountHandler.mapEnabledState(accountHandler, (Boolean) obj);
            // Any mode other than 0, 1 or 2 lands here, so a mode of 7 behaves like 3 and maps a
            // login result.
            default:
                accountHandler = this.owner;
                return AccountHandler.mapLoginResult(accountHandler, (VidAuthentication) obj);
        }
    }
}
