package com.cyletec;

import android.content.SharedPreferences;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import kotlin.collections.CollectionsKt;

/**
 * Keeps the cookies of a client in CookiePreferences, one entry per CookieKeys.keyOf key holding
 * the cookie's Set-Cookie form.
 */
public final class PreferencesCookieJar implements CookieJar {
    public final CookiePreferences preferences;

    public PreferencesCookieJar(CookiePreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl httpUrl) {
        httpUrl.getClass();
        SharedPreferences sharedPreferences = this.preferences.prefs;
        Iterable iterable = (Iterable) sharedPreferences.getAll().values();
        ArrayList arrayList = new ArrayList();
        List list = arrayList;
        for (Object value : iterable) {
            Cookie.Companion companion = Cookie.Companion;
            value.getClass();
            Cookie parse = companion.parse(httpUrl, (String) value);
            if (parse != null) {
                arrayList.add(parse);
            }
        }
        // Keeps at most 50 stored cookies; the surplus is removed from storage.
        int excess = arrayList.size() - 50;
        // With 53 parsed cookies the excess is 3: the three that expire first are removed from
        // storage and only the remaining 50 are matched against the URL.
        if (excess > 0) {
            List sorted = CollectionsKt.sortedWith(list, (first, second) -> Long.compare(((Cookie) first).expiresAt(), ((Cookie) second).expiresAt()));
            SharedPreferences.Editor edit = sharedPreferences.edit();
            Iterator it = CollectionsKt.take(sorted, excess).iterator();
            while (it.hasNext()) {
                edit.remove(CookieKeys.keyOf((Cookie) it.next()));
            }
            edit.apply();
            list = CollectionsKt.drop(sorted, excess);
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            Cookie cookie = (Cookie) next;
            cookie.getClass();
            boolean matches;
            // Each expired cookie is removed with its own editor and apply call, and it is never
            // returned even if it would match the URL.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                // Expired cookies are dropped from storage.
                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                edit2.remove(CookieKeys.keyOf(cookie));
                edit2.apply();
                matches = false;
            } else {
                // Only cookies that are not expired and whose domain, path and security rules
                // match this URL are returned.
                matches = cookie.matches(httpUrl);
            }
            if (matches) {
                arrayList2.add(next);
            }
        }
        return arrayList2;
    }

    @Override
    public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
        httpUrl.getClass();
        list.getClass();
        SharedPreferences sharedPreferences = this.preferences.prefs;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Cookie cookie = (Cookie) it.next();
            cookie.getClass();
            // OkHttp marks session cookies with an expiry at the end of year 9999, so the year is
            // checked in UTC to spot them.
            ZonedDateTime atZone = Instant.ofEpochMilli(cookie.expiresAt()).atZone(ZoneOffset.UTC);
            atZone.getClass();
            // Cookies without a real expiry are kept for three weeks.
            if (atZone.getYear() >= 9999) {
                long millis = ZonedDateTime.now().plusWeeks(3L).toInstant().toEpochMilli();
                // The rebuilt cookie copies the secure, host-only, http-only, name, path and value
                // attributes, so it matches the same requests as before and only its expiry
                // changes.
                Cookie.Builder builder = new Cookie.Builder();
                if (cookie.secure()) {
                    builder.secure();
                }
                // Host-only cookies must keep the host-only domain, or they would start matching
                // subdomains after the rebuild.
                if (cookie.hostOnly()) {
                    builder.hostOnlyDomain(cookie.domain());
                } else {
                    builder.domain(cookie.domain());
                }
                if (cookie.httpOnly()) {
                    builder.httpOnly();
                }
                builder.name(cookie.name());
                builder.path(cookie.path());
                builder.value(cookie.value());
                builder.expiresAt(millis);
                cookie = builder.build();
            }
            // The key comes from the same function used for removal in loadForRequest, so a cookie
            // saved again overwrites its earlier entry instead of adding a duplicate.
            edit.putString(CookieKeys.keyOf(cookie), cookie.toString());
        }
        edit.apply();
    }
}
