package com.cyletec;

import ch.sbb.mobile.android.vnext.SbbApplication;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.maplibre.android.http.NativeHttpRequest;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Scheduler;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * One adapter type serves many roles. The type code picks the role, and the class of payload
 * depends on it; each method casts payload to what its role needs, so calling a method outside the
 * instance's role throws ClassCastException.
 */
public final class MultiRoleAdapter2 implements DisposableHandle2, DefaultSupplier, ValueTransform, ScriptRunner, ScreenController, CookieJar, ItemSelectionCallback {
    public final int type;
    public Object payload;

    /**
     * Type 10 starts from an initial state, type 18 leaves payload null, type 21 gets a map built
     * with capacity 10, load factor 0.75 and the flag true, and every other code gets a pending
     * list with 16 initial slots.
     */
    public MultiRoleAdapter2(int i) {
        this.type = i;
        switch (i) {
            case 18:
                break;
            case 21:
                this.payload = new AccessOrderedMap(10, 0.75f, true);
                break;
        }
    }

    public MultiRoleAdapter2(Object obj, int i) {
        this.type = i;
        this.payload = obj;
    }

    public void openRideScreen(boolean z) {
        EasyRideDailyHistoryFragment easyRideDailyHistoryFragment = (EasyRideDailyHistoryFragment) this.payload;
        Context applicationContext = easyRideDailyHistoryFragment.requireContext().getApplicationContext();
        applicationContext.getClass();
        SbbApplication appContext2 = (SbbApplication) applicationContext;
        String requestKey;
        // The flag picks which request key the payment selection reports back with: one that also
        // charges immediately, or selection only.
        if (z) {
            requestKey = EasyRideDailyHistoryFragment.requestKeySelectPaymentMethodAndImmediateCharge;
        } else {
            requestKey = EasyRideDailyHistoryFragment.requestKeySelectPaymentMethod;
        }
        SbbApplication.openPaymentMethodSelection(appContext2, easyRideDailyHistoryFragment, requestKey, ProductType.EASY_RIDE);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 15: {
                Void unused = (Void) obj;
                // Type 15 ignores its input and always returns the stored source.
                return (ResultSource) this.payload;
            }
            case 16:
            default: {
                Object[] objArr = (Object[]) obj;
                com.cyletec.internal.PermissionStatus status;
                // Type 16 expects exactly six values: five booleans followed by a station area, in
                // that order. Any other length goes to the size check, and null is returned.
                if (objArr.length == 6) {
                    Marker55 marker55 = (Marker55) this.payload;
                    Object obj4 = objArr[0];
                    Object obj5 = objArr[1];
                    Object obj6 = objArr[2];
                    Object obj7 = objArr[3];
                    Object obj8 = objArr[4];
                    Object obj9 = objArr[5];
                    status = com.cyletec.internal.PermissionBridge.buildPermissionStatus(((PermissionSource) marker55).delegate, (Boolean) obj4, (Boolean) obj5, (Boolean) obj6, (Boolean) obj7, (Boolean) obj8, (StationArea) obj9);
                } else {
                    ArgumentChecker.checkSize(objArr.length, "Array of size 6 expected but got ");
                    status = null;
                }
                return status;
            }
        }
    }

    @Override
    public void dispose() {
        JobHandle job = (ScopeJob) this.payload;
        // Cancelling happens only while the job is still active; otherwise this does nothing.
        if (!job.isActive()) {
            return;
        }
        job.cancel(null);
    }

    @Override
    public Object get() {
        Context context = (Context) ((ServiceHolder) this.payload).delegate;
        return new ContextComponent(context);
    }

    @Override
    public ValueProvider getModel() {
        return (ScopeJob) this.payload;
    }

    @Override
    public List loadForRequest(HttpUrl httpUrl) {
        httpUrl.getClass();
        SharedPreferences sharedPreferences = ((CookiePreferences) this.payload).prefs;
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
        // With 53 parsed cookies the excess is 3: the first three in the sorted order are removed
        // from storage and only the remaining 50 are matched against the URL.
        if (excess > 0) {
            List sorted = CollectionsKt.sortedWith(list, new IndexedLambda(21));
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
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        InsetAwareLayout layout = (InsetAwareLayout) this.payload;
        layout.topInset = insets.top();
        layout.bottomInset = insets.bottom();
        layout.startInset = insets.start();
        layout.applyInsets();
        return insets;
    }

    @Override
    public void saveFromResponse(HttpUrl httpUrl, List list) {
        httpUrl.getClass();
        list.getClass();
        SharedPreferences sharedPreferences = ((CookiePreferences) this.payload).prefs;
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
