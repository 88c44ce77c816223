package com.cyletec;

import okhttp3.Cookie;

/**
 * Storage keys of PreferencesCookieJar: one entry per cookie name, domain and path, so a cookie
 * saved again replaces its earlier entry and the same key removes it.
 */
public final class CookieKeys {

    private CookieKeys() {
    }

    public static String keyOf(Cookie cookie) {
        return cookie.domain() + cookie.path() + "|" + cookie.name();
    }
}
