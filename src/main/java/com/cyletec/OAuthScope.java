/*
 * Value type for OAuth scope strings with three predefined scopes; the constructor rejects a null
 * value via getClass.
 */
package com.cyletec;

public final class OAuthScope {
    public static final OAuthScope CUSTOMER = new OAuthScope("customer");
    public static final OAuthScope OPENID = new OAuthScope("openid");
    public static final OAuthScope OFFLINE_ACCESS = new OAuthScope("offline_access");
    public final String value;

    public OAuthScope(String value) {
        value.getClass();
        this.value = value;
    }
}
