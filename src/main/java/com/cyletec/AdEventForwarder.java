/*
 * Receives ogd callbacks and passes each one on to one or more of ten injected collaborators,
 * adding only fixed arguments. Error callbacks all meet in O0, which runs the zze through wpf.k(8,
 * …) before giving it to adEventSink.g0; R and q1 build a zze and reuse that path. M and S share
 * the flag stateHolder.b under the holder's own lock. Whichever of them runs first sets b, and S
 * posts if6.i only while b is still false. Several overrides have empty bodies.
 */
package com.cyletec;

import com.google.android.gms.internal.ads.zzccb;

public class AdEventForwarder extends ogd {
    public final nwd adLoader;
    public final mzd adRenderer;
    public final ywd adCache;
    public final cxd adTracker;
    public final ixd adLogger;
    public final jyd adProvider;
    public final rxd adSettings;
    public final vzd stateHolder;
    public final hyd flowEvents;
    public final wwd adEventSink;

    public AdEventForwarder(
            nwd adLoader,
            mzd adRenderer,
            ywd adCache,
            cxd adTracker,
            ixd adLogger,
            jyd adProvider,
            rxd adSettings,
            vzd stateHolder,
            hyd flowEvents,
            wwd adEventSink) {
        this.adLoader = adLoader;
        this.adRenderer = adRenderer;
        this.adCache = adCache;
        this.adTracker = adTracker;
        this.adLogger = adLogger;
        this.adProvider = adProvider;
        this.adSettings = adSettings;
        this.stateHolder = stateHolder;
        this.flowEvents = flowEvents;
        this.adEventSink = adEventSink;
    }

    @Override
    public void M() {
        vzd stateHolder = this.stateHolder;
        // Holding the holder's lock makes the k1 post and the flag write one step with respect to
        // S. After M has run, a later S skips if6.i.
        synchronized (stateHolder) {
            stateHolder.k1(v86.i);
            stateHolder.b = true;
        }
    }

    @Override
    public final void O0(com.google.android.gms.ads.internal.client.zze zzeVar) {
        com.google.android.gms.ads.internal.client.zze adjusted = wpf.k(8, zzeVar);
        this.adEventSink.g0(adjusted);
    }

    @Override
    public void P() {
    }

    @Override
    public final void Q1(rcd rcd, String str) {
    }

    @Override
    public final void R(int code) {
        // R(3), for example, reaches the sink as wpf.k(8, zze(3, "", "undefined", null, null)). q1
        // instead uses code 0 and the given string.
        O0(new com.google.android.gms.ads.internal.client.zze(code, "", "undefined", null, null));
    }

    @Override
    public final void S() {
        vzd stateHolder = this.stateHolder;
        synchronized (stateHolder) {
            // If M or an earlier S has already set b, if6.i is not posted again. The w86.h post
            // below still happens on every call.
            if (!stateHolder.b) {
                stateHolder.k1(if6.i);
                stateHolder.b = true;
            }
            stateHolder.k1(w86.h);
        }
    }

    @Override
    public final void T2(String str, String str2) {
        this.adProvider.l0(str, str2);
    }

    @Override
    public void a0() {
        // Unlike M and S, this post does not take the stateHolder lock.
        this.stateHolder.k1(p86.h);
    }

    @Override
    public final void c() {
        this.adLoader.u0();
        this.adRenderer.w0();
    }

    @Override
    public void c2() {
    }

    @Override
    public final void d() {
        this.adSettings.Q0(4);
    }

    @Override
    public final void f() {
        this.adTracker.l1();
    }

    @Override
    public final void h() {
        this.adLogger.g();
    }

    @Override
    public final void i() {
        this.adSettings.f();
        this.flowEvents.k1(if6.g);
    }

    @Override
    public final void k0(int i) {
    }

    @Override
    public void l() {
        this.adCache.e();
        this.flowEvents.k1(nl6.f);
    }

    @Override
    public void n3(zzccb zzccbVar) {
    }

    @Override
    public final void q1(String str) {
        O0(new com.google.android.gms.ads.internal.client.zze(0, str, "undefined", null, null));
    }

    @Override
    public final void r3(int i, String str) {
    }

    @Override
    public void t0(rkd rkd) {
    }

    @Override
    public final void v() {
        this.stateHolder.k1(nl6.h);
    }

    @Override
    public final void x0(com.google.android.gms.ads.internal.client.zze zzeVar) {
    }
}
