package com.cyletec;

import java.util.Iterator;

/**
 * Text form of OAuth scopes: the scope values joined by single spaces, in insertion order, as an
 * OAuth scope parameter writes them.
 */
public final class StringDescriber {
    private StringDescriber() {
    }

    public static String describe(OAuthScopes scopes) {
        StringBuilder sb = new StringBuilder();
        Iterator it = scopes.scopes.iterator();
        while (it.hasNext()) {
            OAuthScope scope = (OAuthScope) it.next();
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(scope.value);
        }
        return sb.toString();
    }
}
