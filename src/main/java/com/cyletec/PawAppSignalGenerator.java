/*
 * Gathers app signals once into a JSON object and, when enabled, injects them into a WebView as a
 * document-start script. initSignals fills signals with version code and name, package name, the
 * experiment ids allowed by a config list, and versionInfoParcel.a. It then Base64-encodes every
 * value. getSignals returns that object, running initSignals(null) first if it has not run yet.
 * Because of isLoaded, only the first call does any work, so a first call with a null WebView
 * rules out injection for all later calls.
 */
package com.cyletec;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public final class PawAppSignalGenerator {
    public final ApplicationInfo appInfo;
    public final Context cont;
    public final ArrayList experismetIds;
    public final JSONObject signals = new JSONObject();
    /**
     * Set by the first initSignals call before any work, so later calls return at once even if
     * that first call failed part way.
     */
    public final AtomicBoolean isLoaded = new AtomicBoolean(false);
    public final VersionInfoParcel versionInfoParcel;

    public PawAppSignalGenerator(Context context, ArrayList arrayList, VersionInfoParcel versionInfoParcel) {
        this.cont = context;
        this.appInfo = context.getApplicationInfo();
        this.experismetIds = arrayList;
        this.versionInfoParcel = versionInfoParcel;
    }

    public final void initSignals(WebView webView) {
        if (this.isLoaded.getAndSet(true)) {
            return;
        }
        // Stays null when there is no ApplicationInfo or the lookup throws NameNotFoundException;
        // vc and vnm are then left out.
        PackageInfo packageInfoB = null;
        if (this.appInfo != null) {
            try {
                packageInfoB = nxa.a(this.cont).b(0, this.appInfo.packageName);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        JSONObject jSONObject = this.signals;
        try {
            if (packageInfoB != null) {
                jSONObject.put("vc", packageInfoB.versionCode);
                jSONObject.put("vnm", packageInfoB.versionName);
            }
            ApplicationInfo applicationInfo = this.appInfo;
            if (applicationInfo != null) {
                jSONObject.put("pn", applicationInfo.packageName);
            }
            ArrayList arrayList = this.experismetIds;
            ArrayList arrayList2 = new ArrayList();
            r9d configKey = u9d.Ya;
            // The -1 limit keeps trailing empty entries, so "a,b," yields a, b and an empty
            // string. Only entries also present in experismetIds are kept: config "x,y" with ids
            // [y, z] gives eid [y].
            for (String str : ((String) u2d.e.c.a(configKey)).split(",", -1)) {
                if (arrayList.contains(str)) {
                    arrayList2.add(str);
                }
            }
            jSONObject.put("eid", arrayList2);
            VersionInfoParcel versionInfoParcel = this.versionInfoParcel;
            String str2 = versionInfoParcel.a;
            jSONObject.put("js", str2);
            // Every stored value is replaced by the Base64 of its toString bytes. Flag 2 is
            // NO_WRAP, so the encoded values contain no line breaks.
            Iterator<String> itKeys = jSONObject.keys();
            while (itKeys.hasNext()) {
                String next = itKeys.next();
                Object objOpt = jSONObject.opt(next);
                if (objOpt != null) {
                    jSONObject.put(next, Base64.encodeToString(objOpt.toString().getBytes(), 2));
                }
            }
        } catch (JSONException e2) {
            // A JSON failure is reported and leaves the keys written so far in signals; the
            // injection step below still runs.
            pzf.C.h.d("PawAppSignalGenerator.initialize", e2);
        }
        // Injection needs the flag, support for DOCUMENT_START_SCRIPT and a non-null WebView. The
        // getSignals call inside the format does not re-enter initSignals, because isLoaded is
        // already true.
        if (((Boolean) fbd.b.G()).booleanValue() && fi.h("DOCUMENT_START_SCRIPT") && webView != null) {
            r9d scriptKey = u9d.Xa;
            String str3 = String.format(Locale.getDefault(), (String) u2d.e.c.a(scriptKey), getSignals());
            int i = o0f.c;
            // The "*" origin rule registers the script for pages of any origin.
            e0f allowedOrigins = new p0f("*");
            WeakHashMap map = pra.a;
            if (!wra.e.b()) {
                throw wra.a();
            }
            zra webViewCompat = pra.a(webView);
            String[] origins = (String[]) allowedOrigins.toArray(new String[0]);
            jg0.a(ScriptHandlerBoundaryInterface.class, webViewCompat.a.addDocumentStartJavaScript(str3, origins));
        }
    }

    public final JSONObject getSignals() {
        if (!this.isLoaded.get()) {
            initSignals(null);
        }
        return this.signals;
    }
}
