/*
 * Manages the logo, compass and attribution overlays of a MapLibre MapView, and holds gesture and
 * display flags that all default to true. Each overlay is set up lazily from the MapView's
 * MapLibreMapOptions, the first time it is enabled. Each init method sets its "initialized" flag
 * before calling its own setter, so the setter's lazy-init branch cannot run again. Margins go
 * through applyMargins, which writes them onto the view and records them in the matching four-slot
 * array. Each overlay view can be null, so every step that touches a view checks for it first.
 */
package com.cyletec;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.maplibre.android.maps.MapLibreMapOptions;
import org.maplibre.android.maps.MapView;

public final class MapUiController {
    public boolean attributionClickEnabled = true;
    public boolean attributionInitialized;
    public ImageView attributionView;
    public double bearing;
    public boolean compassClickEnabled = true;
    public m31 compassView;
    /**
     * Each margin array holds left, top, right and bottom, in that order, as last applied through
     * applyMargins.
     */
    public final int[] compassMargins = new int[4];
    public final int[] logoMargins = new int[4];
    public final int[] attributionMargins = new int[4];
    public boolean rotateGesturesEnabled = true;
    public boolean tiltGesturesEnabled = true;
    public boolean zoomGesturesEnabled = true;
    public boolean scrollGesturesEnabled = true;
    public boolean doubleTapEnabled = true;
    public boolean quickZoomEnabled = true;
    public boolean zoomControlsEnabled = true;
    public boolean compassFadeEnabled = true;
    public boolean horizontalScrollEnabled = true;
    public boolean logoClickEnabled = true;
    public boolean rotationEnabledFlag = true;
    public float scaleFactor = 1.0f;
    public boolean visibleFlag = true;
    public boolean compassInitialized = false;
    public boolean logoInitialized = false;
    public final float pixelRatio;
    public ImageView logoView;
    public final MapView mapView;
    public PointF focalPoint;
    public final org.maplibre.android.maps.j map;
    public final qi3 styleManager;

    public MapUiController(org.maplibre.android.maps.j map, qi3 styleManager, float pixelRatio, MapView mapView) {
        this.map = map;
        this.styleManager = styleManager;
        this.pixelRatio = pixelRatio;
        this.mapView = mapView;
    }

    /**
     * Records the margins first, then pushes them to the view. The cast requires the view's layout
     * params to be FrameLayout.LayoutParams, and any other type throws ClassCastException. Start
     * and end margins are set to left and right, so RTL-aware layout gets the same values.
     */
    public static void applyMargins(int left, int top, int right, int bottom, View view, int[] margins) {
        margins[0] = left;
        margins[1] = top;
        margins[2] = right;
        margins[3] = bottom;
        ViewGroup.MarginLayoutParams marginLayoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        marginLayoutParams.setMargins(left, top, right, bottom);
        marginLayoutParams.setMarginStart(left);
        marginLayoutParams.setMarginEnd(right);
        view.setLayoutParams(marginLayoutParams);
    }

    public final void initLogo(Context context, MapLibreMapOptions mapLibreMapOptions) {
        // Set before setLogoEnabled runs below, because that setter would otherwise see the logo
        // as uninitialized and call initLogo again.
        this.logoInitialized = true;
        this.logoView = this.mapView.b();
        setLogoEnabled(mapLibreMapOptions.l);
        int gravity = mapLibreMapOptions.m;
        ImageView imageView = this.logoView;
        if (imageView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.gravity = gravity;
            imageView.setLayoutParams(layoutParams);
        }
        int[] margins = mapLibreMapOptions.n;
        int[] logoMargins = this.logoMargins;
        // Explicit margins from the options are read as left, top, right and bottom. Without them,
        // the left margin uses the ninety-two-dp dimension and the other three sides use four-dp.
        if (margins != null) {
            int left = margins[0];
            int top = margins[1];
            int right = margins[2];
            int bottom = margins[3];
            ImageView imageView2 = this.logoView;
            if (imageView2 != null) {
                applyMargins(left, top, right, bottom, imageView2, logoMargins);
            }
        } else {
            Resources resources = context.getResources();
            int dimension = (int) resources.getDimension(kq7.maplibre_four_dp);
            int leftDimension = (int) resources.getDimension(kq7.maplibre_ninety_two_dp);
            ImageView imageView2 = this.logoView;
            if (imageView2 != null) {
                applyMargins(leftDimension, dimension, dimension, dimension, imageView2, logoMargins);
            }
        }
        int tintColor = mapLibreMapOptions.k;
        // A tint of -1 counts as unset. The theme's colorPrimary attribute is resolved instead,
        // and if that lookup throws, the maplibre_blue color is used.
        if (tintColor == -1) {
            try {
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(context.getResources().getIdentifier("colorPrimary", "attr", context.getPackageName()), typedValue, true);
                tintColor = typedValue.data;
            } catch (Exception exception) {
                tintColor = context.getResources().getColor(xp7.maplibre_blue, context.getTheme());
            }
        }
        if (this.logoView != null) {
            // A fully transparent tint would hide the logo, so the tint falls back to
            // maplibre_blue. Both the pressed and default states get the same color, so pressing
            // never changes the tint.
            if (Color.alpha(tintColor) == 0) {
                ImageView imageView3 = this.logoView;
                int color = imageView3.getContext().getColor(xp7.maplibre_blue);
                imageView3.setImageTintList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]}, new int[]{color, color}));
                return;
            }
            this.logoView.setImageTintList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]}, new int[]{tintColor, tintColor}));
        }
    }

    public final void initCompass(MapLibreMapOptions mapLibreMapOptions, Resources resources) {
        // Flagged before setCompassEnabled for the same reason as in initLogo: it keeps the
        // lazy-init branch from re-entering.
        this.compassInitialized = true;
        m31 compass = this.mapView.c();
        this.compassView = compass;
        setCompassEnabled(mapLibreMapOptions.c);
        int gravity = mapLibreMapOptions.e;
        if (compass != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) compass.getLayoutParams();
            layoutParams.gravity = gravity;
            compass.setLayoutParams(layoutParams);
        }
        int[] margins = mapLibreMapOptions.f;
        if (margins != null) {
            // setCompassMargins skips silently when there is no compass view, so compassMargins
            // then keeps its previous contents.
            setCompassMargins(margins[0], margins[1], margins[2], margins[3]);
        } else {
            int dimension = (int) resources.getDimension(kq7.maplibre_four_dp);
            setCompassMargins(dimension, dimension, dimension, dimension);
        }
        boolean compassOption = mapLibreMapOptions.d;
        m31 compassView = this.compassView;
        if (compassView != null) {
            compassView.b = compassOption;
        }
        // When the options carry no compass drawable, the default icon is loaded and written back
        // into the options, so later initializations reuse it.
        if (mapLibreMapOptions.g == null) {
            ThreadLocal typedValueCache = l68.a;
            mapLibreMapOptions.g = resources.getDrawable(dr7.maplibre_compass_icon, null);
        }
        Drawable drawable = mapLibreMapOptions.g;
        m31 compassView2 = this.compassView;
        if (compassView2 != null) {
            compassView2.setCompassImage(drawable);
        }
    }

    public final void initAttribution(MapLibreMapOptions mapLibreMapOptions, Resources resources) {
        // Follows the same pattern as initLogo, with a default of four-dp on all sides and no tint
        // handling.
        this.attributionInitialized = true;
        this.attributionView = this.mapView.d();
        setAttributionEnabled(mapLibreMapOptions.h);
        int gravity = mapLibreMapOptions.i;
        ImageView imageView = this.attributionView;
        if (imageView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.gravity = gravity;
            imageView.setLayoutParams(layoutParams);
        }
        int[] margins = mapLibreMapOptions.j;
        int[] attributionMargins = this.attributionMargins;
        if (margins != null) {
            int left = margins[0];
            int top = margins[1];
            int right = margins[2];
            int bottom = margins[3];
            ImageView imageView2 = this.attributionView;
            if (imageView2 != null) {
                applyMargins(left, top, right, bottom, imageView2, attributionMargins);
                return;
            }
            return;
        }
        int dimension = (int) resources.getDimension(kq7.maplibre_four_dp);
        ImageView imageView3 = this.attributionView;
        if (imageView3 != null) {
            applyMargins(dimension, dimension, dimension, dimension, imageView3, attributionMargins);
        }
    }

    /**
     * Lazy setup runs only when enabling before the first init. Disabling before init leaves
     * logoView null, so nothing changes. Visibility 0 is VISIBLE and 8 is GONE.
     */
    public final void setLogoEnabled(boolean enabled) {
        boolean initialized = this.logoInitialized;
        MapView mapView = this.mapView;
        if (!initialized && enabled) {
            Context context = mapView.getContext();
            MapLibreMapOptions mapLibreMapOptions = mapView.h;
            initLogo(context, mapLibreMapOptions);
        }
        ImageView imageView = this.logoView;
        if (imageView != null) {
            imageView.setVisibility(enabled ? 0 : 8);
        }
    }

    public final void setCompassEnabled(boolean enabled) {
        if (!this.compassInitialized && enabled) {
            MapView mapView = this.mapView;
            MapLibreMapOptions mapLibreMapOptions = mapView.h;
            initCompass(mapLibreMapOptions, mapView.getContext().getResources());
        }
        m31 compassView = this.compassView;
        if (compassView != null) {
            compassView.setEnabled(enabled);
            // After enabling or disabling, the stored bearing is passed to the compass through
            // c(), so it reflects the current map rotation.
            this.compassView.c(this.bearing);
        }
    }

    public final void setCompassMargins(int left, int top, int right, int bottom) {
        m31 compassView = this.compassView;
        if (compassView != null) {
            applyMargins(left, top, right, bottom, compassView, this.compassMargins);
        }
    }

    /**
     * Follows the same lazy-init and visibility pattern as setLogoEnabled, but for the attribution
     * view.
     */
    public final void setAttributionEnabled(boolean enabled) {
        boolean initialized = this.attributionInitialized;
        MapView mapView = this.mapView;
        if (!initialized && enabled) {
            MapLibreMapOptions mapLibreMapOptions = mapView.h;
            initAttribution(mapLibreMapOptions, mapView.getContext().getResources());
        }
        ImageView imageView = this.attributionView;
        if (imageView != null) {
            imageView.setVisibility(enabled ? 0 : 8);
        }
    }
}
