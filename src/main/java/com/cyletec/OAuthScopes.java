/*
 * Keeps an ordered list of OAuth scopes without duplicates. The no-argument constructor starts
 * with CUSTOMER, OPENID and OFFLINE_ACCESS, and the other constructor adds the scopes of a given
 * list in order.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Iterator;

public final class OAuthScopes {

    public final ArrayList scopes;

    public OAuthScopes() {
        this.scopes = new ArrayList();
        add(OAuthScope.CUSTOMER);
        add(OAuthScope.OPENID);
        add(OAuthScope.OFFLINE_ACCESS);
    }

    @Override
    public final String toString() {
        return StringDescriber.describe(this);
    }

    public OAuthScopes(ArrayList arrayList) {
        this.scopes = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            OAuthScope scope = (OAuthScope) it.next();
            add(scope);
        }
    }

    public final void add(OAuthScope oAuthScope) {
        // A null scope throws NullPointerException.
        oAuthScope.getClass();
        ArrayList arrayList = this.scopes;
        // Skipping scopes already present keeps first-insertion order; adding OPENID to the
        // default set leaves three entries.
        if (arrayList.contains(oAuthScope)) {
            return;
        }
        arrayList.add(oAuthScope);
    }
}
