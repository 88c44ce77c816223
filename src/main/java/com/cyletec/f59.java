/*
 * Span-based gesture detector built on pi7, with a second mode, set by w, in which only vertical
 * distances to the stored point x count. a runs the w checks and then passes every event to pi7
 * and to the GestureDetector. On each update c measures the span and scale factor. While q is set,
 * c sends a scale-driven value to the map through the jl5 listener held in h; otherwise it decides
 * whether a gesture may start. i closes the gesture, sends tracking clicks and starts a fling or
 * calls detector.c(). g resets the span state.
 */
package com.cyletec;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class f59 extends pi7 {
    /**
     * j() returns this set, and c passes b one of its two values: 15 while w is set, 1 otherwise.
     */
    public static final HashSet H = new HashSet<>();
    /**
     * A and B hold the doubled sums of horizontal and vertical distances to the anchor, from the
     * last call to c.
     */
    public float A;
    public float B;
    /**
     * Span from the previous call to c; it is 0 after g() and serves as the divisor for the scale
     * factor.
     */
    public float C;
    /**
     * Distance of the current span from y; a gesture may start only once it reaches E.
     */
    public float D;
    public float E;
    /**
     * True when the last scale factor was below 1; i uses it to give the fling a negative sign.
     */
    public boolean F;
    public float G;
    public boolean w;
    public PointF x;
    /**
     * y is the first span measured after g(), and z is the span from the latest call to c.
     */
    public float y;
    public float z;
    public final GestureDetector v;

    static {
        H.add(1);
        H.add(15);
    }

    public f59(Context context, lj manager) {
        super(context, manager);
        PinchGestureListener listener = new PinchGestureListener(this, 3);
        // v receives every event that a receives.
        v = new GestureDetector(context, listener);
    }

    @Override
    public final boolean a(MotionEvent event) {
        // With w set, action 5 or 3 clears w unless q is set, in which case r is set instead.
        // Action 1 clears w only while q is clear.
        int actionMasked = event.getActionMasked();
        if (w) {
            if (actionMasked != 5 && actionMasked != 3) {
                if (!this.q && actionMasked == 1) {
                    w = false;
                }
            } else {
                boolean inProgress = this.q;
                if (inProgress) {
                    if (inProgress) {
                        r = true;
                    }
                } else {
                    w = false;
                }
            }
        }
        // The non-short-circuit | ensures v sees the event even when super.a already returned
        // true.
        boolean touchEventObtained = super.a(event);
        return v.onTouchEvent(event) | touchEventObtained;
    }

    @Override
    public final boolean c() {
        boolean inProgress = this.q;
        ArrayList pointers = l;
        boolean result = false;
        // While q is set, more than one pointer in w mode ends the gesture at once through i, and
        // c reports false.
        if (inProgress && w && pointers.size() > 1) {
            i();
            return false;
        }
        PointF anchor;
        if (w) {
            anchor = this.x;
        } else {
            anchor = n;
        }
        A = 0.0F;
        B = 0.0F;
        int index = 0;
        float sumX;
        // Sums each pointer's absolute distance to the anchor on each axis. For example, pointers
        // at x 100 and 300 with anchor x 200 add up to A = 200.
        while (true) {
            int size = pointers.size();
            sumX = A;
            if (index >= size) {
                break;
            }
            A = Math.abs(this.d.getX(index) - anchor.x) + sumX;
            float sumY = B;
            B = Math.abs(this.d.getY(index) - anchor.y) + sumY;
            index++;
        }
        // Doubling turns the example's sum into a horizontal span of 400.
        float spanX = A = sumX * 2.0F;
        float spanY = B * 2.0F;
        B = spanY;
        // In w mode only the vertical span counts; otherwise z is the diagonal, so spans of 300
        // and 400 give 500.
        if (w) {
            this.z = spanY;
        } else {
            this.z = (float) Math.hypot(spanX, spanY);
        }
        // The first span after a reset becomes y, the base that D is measured from.
        if (y == 0.0F) {
            y = this.z;
        }
        D = Math.abs(y - this.z);
        float scale;
        if (w) {
            // growing is set when the pointer is above x while the span shrinks, or below x while
            // it grows. The factor moves away from 1 by half the relative change. For example, C =
            // 200 and z = 180 give a change of 0.05, so the scale is 1.05 when growing and 0.95
            // otherwise. A non-positive C gives 1.
            int growing = this.d.getY() < this.x.y && this.z < C || this.d.getY() > this.x.y && this.z > C ? 1 : 0;
            float change = Math.abs(1.0F - this.z / C) * 0.5F;
            if (!(C <= 0.0F)) {
                if (growing != 0) {
                    scale = change + 1.0F;
                } else {
                    scale = 1.0F - change;
                }
            } else {
                scale = 1.0F;
            }
        } else {
            // The scale is the ratio to the previous span, for example 240 / 200 = 1.2. It is 1 on
            // the first update, while C is still 0.
            float previousSpan = C;
            if (previousSpan > 0.0F) {
                scale = this.z / previousSpan;
            } else {
                scale = 1.0F;
            }
        }
        G = scale;
        F = scale < 1.0F;
        if (this.q && this.z > 0.0F) {
            jl5 listener = (jl5) this.h;
            ll5 detector = listener.i;
            tn0 dispatcher = detector.e;
            org.maplibre.android.maps.l map = detector.a;
            rba settings = detector.c;
            dispatcher.c(1);
            PointF focalPoint = listener.a(this);
            // The one-pointer mapping is linear: a drag of listener.g pixels from detector.n.y
            // gives 4. For example, 500 of 2000 gives 1.0, which is subtracted from listener.h
            // when the pointer is above n and added when below, then multiplied by settings.x.
            if (listener.e) {
                double distance = Math.abs(this.d.getY() - detector.n.y);
                if (this.d.getY() < detector.n.y) {
                    result = true;
                }
                double zoomDelta = (distance - 0.0) / (listener.g - 0.0) * 4.0 + 0.0;
                double startZoom = listener.h;
                map.l((result ? startZoom - zoomDelta : startZoom + zoomDelta) * settings.x, focalPoint);
            } else {
                // A G of 1 gives 0 and a G below 1 gives a negative value, so shrinking and
                // growing spans push in opposite directions.
                map.m(Math.log(G) / Math.log(1.5707963267948966) * 0.6499999761581421 * settings.x, focalPoint);
            }
            for (MapCameraHolder holder : (CopyOnWriteArrayList<MapCameraHolder>) detector.k) {
                holder.getClass();
            }
            // listener.f keeps the latest span change, which i later divides by the fling
            // velocity.
            listener.f = Math.abs(this.z - C);
            result = true;
        } else if (b(w ? 15 : 1) && D >= E) {
            jl5 listener = (jl5) this.h;
            ll5 detector = listener.i;
            org.maplibre.android.maps.l map = detector.a;
            rba settings = detector.c;
            boolean singlePointer;
            if (pointers.size() == 1) {
                singlePointer = true;
            } else {
                singlePointer = false;
            }
            // listener.e records whether exactly one pointer began the gesture; both c and i
            // branch on it later.
            listener.e = singlePointer;
            started: {
                // Every break from started leaves result false, so h() is not called.
                if (settings.m) {
                    if (singlePointer) {
                        if (!settings.q) {
                            break started;
                        }
                        t06 shoveDetector = (t06) detector.o.h;
                        shoveDetector.g = false;
                        if (shoveDetector.q) {
                            shoveDetector.r = true;
                        }
                    } else {
                        // Two pointers need a positive previous span, distinct event times and a
                        // span velocity of at least listener.a. For example, a span going from 200
                        // to 230 over 10 time units gives 3.
                        float previousSpan = C;
                        if (!(previousSpan > 0.0F)) {
                            break started;
                        }
                        float currentSpan = this.z;
                        double eventTime = this.d.getEventTime();
                        double previousEventTime = this.e.getEventTime();
                        if (eventTime == previousEventTime) {
                            break started;
                        }
                        double velocity = Math.abs(currentSpan - previousSpan) / (eventTime - previousEventTime);
                        if (velocity < listener.a) {
                            break started;
                        }
                        f98 rotateDetector = (f98) detector.o.e;
                        // While the f98 in detector.o.e has q clear, an x above 0.4 blocks the
                        // start unless the velocity reaches listener.b. With settings.v set, that
                        // f98 is also switched off.
                        if (!rotateDetector.q) {
                            if (Math.abs(rotateDetector.x) > 0.4 && velocity < listener.b) {
                                break started;
                            }
                            if (settings.v) {
                                f98 rotateDetector2 = (f98) detector.o.e;
                                rotateDetector2.g = false;
                                if (rotateDetector2.q) {
                                    rotateDetector2.r = true;
                                }
                            }
                        }
                    }
                    // Screen height and map.f() become the bases for the one-pointer mapping used
                    // later in c.
                    listener.g = Resources.getSystem().getDisplayMetrics().heightPixels;
                    listener.h = map.f();
                    if (detector.f()) {
                        map.c();
                    }
                    for (MapCameraHolder holder : (CopyOnWriteArrayList<MapCameraHolder>) detector.k) {
                        holder.getClass();
                        // Each holder stores the camera zoom at the start, which i compares
                        // against to choose the tracking label.
                        holder.startZoom = holder.map.d.d().zoom;
                    }
                    listener.f = Math.abs(this.z - C);
                    result = true;
                }
            }
            if (result) {
                h();
            }
        }
        // C is updated on every path except the early return, so the next ratio uses this span.
        C = this.z;
        return result;
    }

    @Override
    public final int d() {
        // Returns 2 while q is set outside w mode, and 1 otherwise.
        if (q && !w) {
            return 2;
        }
        return 1;
    }

    @Override
    public final boolean e() {
        // Outside w mode, fewer than two pointers also counts.
        return super.e() || !w && l.size() < 2;
    }

    @Override
    public final void g() {
        // G returns to 1, so a fresh gesture reads as no scaling.
        y = 0.0F;
        D = 0.0F;
        z = 0.0F;
        C = 0.0F;
        G = 1.0F;
    }

    @Override
    public final void i() {
        super.i();
        jl5 listener = (jl5) this.h;
        float velocityX = this.t;
        float velocityY = this.u;
        boolean singlePointer = listener.e;
        ll5 detector = listener.i;
        lj manager = detector.o;
        // Re-enables the detector that the start switched off: the t06 for one pointer, the f98
        // otherwise.
        if (singlePointer) {
            ((t06) manager.h).g = true;
        } else {
            ((f98) manager.e).g = true;
        }
        for (MapCameraHolder holder : (CopyOnWriteArrayList<MapCameraHolder>) detector.k) {
            holder.getClass();
            double zoom = holder.map.d.d().zoom;
            double startZoom = holder.startZoom;
            RouteFragment mapFragment = holder.fragment;
            // A zoom above the stored start is tracked as zoom in; an equal or lower zoom is
            // tracked as zoom out.
            if (zoom > startZoom) {
                ConnectionDetailFragment host = mapFragment.getHostFragment();
                MapTrackingInfo value = (MapTrackingInfo) host.getViewModel().trackingInfo.a.getValue();
                if (value != null) {
                    host.getTracker().track(new TrackingClick("Kartenzoom", value.screenName,
                            Objects.requireNonNull(Collections.singletonMap("component_name", "map")), null,
                            dl1.x("connection_saved", value.variantTag), 40));
                }
                continue;
            }
            ConnectionDetailFragment host = mapFragment.getHostFragment();
            MapTrackingInfo value = (MapTrackingInfo) host.getViewModel().trackingInfo.a.getValue();
            if (value != null) {
                host.getTracker().track(new TrackingClick("Kartenzoom out", value.screenName,
                        Objects.requireNonNull(Collections.singletonMap("component_name", "map")), null,
                        dl1.x("connection_saved", value.variantTag), 40));
            }
        }
        float absVelocityX = Math.abs(velocityX);
        float velocity = Math.abs(velocityY) + absVelocityX;
        // A fling needs settings.r, a velocity of at least listener.c and listener.f / velocity of
        // at least listener.d. The extra is velocity × 2.5e-4, capped at 2.5 and negated when F is
        // set. For example, a velocity of 4000 gives 1.0 and a duration of (ln(e^-2 + 1.0) + 2) ×
        // 150 ≈ 319.
        if (detector.c.r && !(velocity < listener.c) && !(listener.f / velocity < listener.d)) {
            boolean scalingDown = F;
            double max = Math.max(0.0, Math.min(2.5, velocity * 2.5 * 0.0001));
            double zoomAddition = scalingDown ? -max : max;
            double currentZoom = detector.a.f();
            PointF focalPoint = listener.a(this);
            double absZoomAddition = Math.abs(zoomAddition);
            detector.p = detector.b(currentZoom, zoomAddition, focalPoint, (long) ((Math.log(1.0 / Math.pow(2.718281828459045, 2.0) + absZoomAddition) + 2.0) * 150.0));
            detector.g(detector.p);
        } else {
            detector.c();
        }
        // w is cleared here at the end of every gesture, besides the cases handled in a.
        w = false;
    }

    @Override
    public final HashSet j() {
        return H;
    }
}
