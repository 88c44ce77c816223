/*
 * Loads drawables by resource id, caches their constant states per Context, and applies
 * theme-based tints. loadDrawableForResId runs a one-time vector support check, then calls
 * loadCachedDrawable, which does a cache lookup and otherwise builds a few composite drawables. If
 * that finds nothing it falls back to Context.getDrawable, then passes the result through
 * tintDrawable and DrawableUtils.fixDrawable. Both per-Context caches are WeakHashMaps, so an
 * entry goes away once its Context is collected. Drawable states are further held through
 * WeakReference. Most branches that build or tint drawables run only when inflateDelegate is set.
 */
package com.cyletec;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class DrawableResourceCache {
  /**
   * Singleton created lazily by getInstance under the class lock.
   */
  public static DrawableResourceCache instance;

  public static final PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

  /**
   * Static filter cache shared by every instance. It is read and written only inside the
   * synchronized static getPorterDuffColorFilter.
   */
  public static final IndexedCache colorFilterCache = new IndexedCache(6);

  /**
   * Maps each Context to a DrawableCache of weak references to Drawable.ConstantState, keyed by
   * the long built from asset cookie and data.
   */
  public final WeakHashMap drawableCaches = new WeakHashMap(0);

  /**
   * Scratch value reused by every loadCachedDrawable call instead of allocating one per lookup.
   * Each call overwrites its contents before reading them.
   */
  public TypedValue tmpTypedValue;

  /**
   * When null, the composite drawables, tint lists and theme colour filters are all skipped, and
   * drawables come back as the platform loads them.
   */
  public ComponentSets inflateDelegate;

  /**
   * Created on the first tint list that is stored. It maps each Context to a ColorStateCache keyed
   * by resource id.
   */
  public WeakHashMap colorStateListCache;

  /**
   * Set before the check runs and cleared again if the check fails, so a failed check is repeated
   * on the next load.
   */
  public boolean vectorTestDone;

  public DrawableResourceCache() {
  }

  public static synchronized DrawableResourceCache getInstance() {
    if (DrawableResourceCache.instance == null) {
      DrawableResourceCache.instance = new DrawableResourceCache();
    }
    return DrawableResourceCache.instance;
  }

  public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(
      final int color, final PorterDuff.Mode mode) {
    // The key adds the mode's hash to (color + 31) * 31. For color 0 that is 961 plus the mode
    // hash, and for color 1 it is 992 plus the mode hash.
    var filter = (PorterDuffColorFilter)
        DrawableResourceCache.colorFilterCache.get(mode.hashCode() + ((color + 31) * 31));
    // On a miss the filter is built once and stored, so later calls with the same key return the
    // same object.
    if (filter == null) {
      filter = new PorterDuffColorFilter(color, mode);
      DrawableResourceCache.colorFilterCache.put(
          mode.hashCode() + ((color + 31) * 31), filter);
    }

    return filter;
  }

  public final Drawable loadCachedDrawable(final int resId, final Context context) {
    if (this.tmpTypedValue == null) {
      this.tmpTypedValue = new TypedValue();
    }
    final var typedValue = this.tmpTypedValue;
    // Passing true follows resource references, so typedValue holds the final value's cookie and
    // data.
    context.getResources().getValue(resId, typedValue, true);

    // The asset cookie and the resource data together identify the drawable file
    final long key = (long) typedValue.assetCookie << 32 | typedValue.data;

    Drawable dr = null;
    // Lookup and removal share the map with the store step below, so both run under the same lock.
    synchronized (this) {
      final var cachedThemes = (DrawableCache) this.drawableCaches.get(context);
      if (cachedThemes != null) {
        final var entry = (WeakReference) cachedThemes.get(key);
        if (entry != null) {
          final var cs = (Drawable.ConstantState) entry.get();
          if (cs != null) {
            // Each hit builds a new Drawable from the shared state, so callers never share one
            // Drawable instance.
            dr = cs.newDrawable(context.getResources());
          } else {
            // The state was garbage collected, so the stale entry is dropped and this call falls
            // through to build the drawable anew.
            cachedThemes.remove(key);
          }
        }
      }
    }

    if (dr != null) {
      return dr;
    }

    if (this.inflateDelegate != null) {
      // Both layers are loaded through getDrawable, so each layer is cached and tinted on its own
      // before being stacked.
      if (resId == er7.abc_cab_background_top_material) {
        dr = new LayerDrawable(new Drawable[] {
            getDrawable(er7.abc_cab_background_internal_bg, context),
            getDrawable(er7.abc_cab_background_top_mtrl_alpha, context)});
      } else if (resId == er7.abc_ratingbar_material) {
        dr = ComponentSets.loadDrawable(this, context, vq7.abc_star_big);
      } else if (resId == er7.abc_ratingbar_indicator_material) {
        dr = ComponentSets.loadDrawable(this, context, vq7.abc_star_medium);
      } else if (resId == er7.abc_ratingbar_small_material) {
        dr = ComponentSets.loadDrawable(this, context, vq7.abc_star_small);
      }
    }

    if (dr != null) {
      // Copies the resource's configuration mask onto the drawable, so its constant state reports
      // the same changing configurations.
      dr.setChangingConfigurations(typedValue.changingConfigurations);
      synchronized (this) {
        final var cs = dr.getConstantState();
        // A drawable with no constant state is returned but not cached, because the cache can only
        // rebuild drawables from a state.
        if (cs != null) {
          var cachedThemes = (DrawableCache) this.drawableCaches.get(context);
          if (cachedThemes == null) {
            cachedThemes = new DrawableCache(null);
            this.drawableCaches.put(context, cachedThemes);
          }
          cachedThemes.put(key, new WeakReference<>(cs));
        }
      }
    }

    return dr;
  }

  public final synchronized Drawable getDrawable(final int resId, final Context context) {
    return loadDrawableForResId(resId, context, false);
  }

  public final synchronized Drawable loadDrawableForResId(
      final int resId, final Context context, final boolean failIfNotTinted) {
    // The flag is set before calling getDrawable, because that call re-enters this method and
    // would otherwise run the test again without end.
    if (!this.vectorTestDone) {
      this.vectorTestDone = true;
      final var d =
          getDrawable(fr7.abc_vector_test, context);
      if (d == null
          || (!(d instanceof VectorDrawableCompat))
          && !"android.graphics.drawable.VectorDrawable".equals(d.getClass().getName())) {
        this.vectorTestDone = false;
        // The check passes only for a VectorDrawableCompat or the platform VectorDrawable class.
        // Any other result, or null, ends here.
        throw new IllegalStateException(
            "This app has been built with an incorrect configuration. "
                + "Please configure your build for VectorDrawableCompat.");
      }
    }

    // Order: cache and composites first, then the platform loader, then tinting, then fixDrawable.
    var dr = loadCachedDrawable(resId, context);

    if (dr == null) {
      dr = context.getDrawable(resId);
    }

    if (dr != null) {
      dr = tintDrawable(context, resId, failIfNotTinted, dr);
    }
    // Checked again because tintDrawable returns null when failIfNotTinted is true and no tint
    // applies.
    if (dr != null) {
      DrawableUtils.fixDrawable(dr);
    }

    return dr;
  }

  /**
   * Tint lists are cached per Context and resource id. A null result is not stored, so ids without
   * a tint list are asked of inflateDelegate on every call.
   */
  public final synchronized ColorStateList getTintList(final int resId, final Context context) {
    ColorStateList tint = null;
    final var cache =
        this.colorStateListCache != null
            ? (ColorStateCache) this.colorStateListCache.get(context)
            : null;
    if (cache != null) {
      tint = (ColorStateList) cache.get(resId);
    }
    if (tint == null) {
      if (this.inflateDelegate != null) {
        tint = this.inflateDelegate.loadColorStateList(resId, context);
      }
      if (tint != null) {
        if (this.colorStateListCache == null) {
          this.colorStateListCache = new WeakHashMap();
        }
        var themeCache = (ColorStateCache) this.colorStateListCache.get(context);
        if (themeCache == null) {
          themeCache = new ColorStateCache(0);
          this.colorStateListCache.put(context, themeCache);
        }
        themeCache.put(resId, tint);
      }
    }
    return tint;
  }

  /**
   * Tries three steps in order and returns after the first that applies. First comes a
   * ColorStateList tint, then per-layer filters for seek and rating bars, then a single colour
   * filter chosen from the delegate's id lists.
   */
  public final Drawable tintDrawable(
      final Context context,
      final int resId,
      final boolean failIfNotTinted,
      final Drawable drawable) {
    final var tintList = getTintList(resId, context);
    if (tintList != null) {
      // Mutated first so that setting the tint does not change other drawables built from the same
      // constant state.
      final var originalTintedDrawable = drawable.mutate();

      originalTintedDrawable.setTintList(tintList);

      PorterDuff.Mode tintMode = null;
      // Only the switch thumb uses MULTIPLY. Every other tinted id keeps the drawable's default
      // tint mode.
      if (this.inflateDelegate != null && resId == er7.abc_switch_thumb_material) {
        tintMode = PorterDuff.Mode.MULTIPLY;
      }

      if (tintMode != null) {
        originalTintedDrawable.setTintMode(tintMode);
      }

      return originalTintedDrawable;
    } else if (this.inflateDelegate != null) {
      if (resId == er7.abc_seekbar_track_material) {
        // The cast requires these ids to load as a LayerDrawable. Each layer is looked up by its
        // platform id and given its own theme colour.
        final var layerDrawable = (LayerDrawable) drawable;
        ComponentSets.setTintFilter(
            layerDrawable.findDrawableByLayerId(android.R.id.background),
            ThemeUtils.getThemeColor(qp7.colorControlNormal, context),
            TintHelper.DEFAULT_MODE);
        ComponentSets.setTintFilter(
            layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress),
            ThemeUtils.getThemeColor(qp7.colorControlNormal, context),
            TintHelper.DEFAULT_MODE);
        ComponentSets.setTintFilter(
            layerDrawable.findDrawableByLayerId(android.R.id.progress),
            ThemeUtils.getThemeColor(qp7.colorControlActivated, context),
            TintHelper.DEFAULT_MODE);
        return drawable;
      } else if (resId == er7.abc_ratingbar_material
                 || resId == er7.abc_ratingbar_indicator_material
                 || resId == er7.abc_ratingbar_small_material) {
        final var layerDrawable = (LayerDrawable) drawable;
        // The background layer here uses ThemeUtils.resolveThemeColor, while every other layer
        // uses getThemeColor.
        ComponentSets.setTintFilter(
            layerDrawable.findDrawableByLayerId(android.R.id.background),
            ThemeUtils.resolveThemeColor(qp7.colorControlNormal, context),
            TintHelper.DEFAULT_MODE);
        ComponentSets.setTintFilter(
            layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress),
            ThemeUtils.getThemeColor(qp7.colorControlActivated, context),
            TintHelper.DEFAULT_MODE);
        ComponentSets.setTintFilter(
            layerDrawable.findDrawableByLayerId(android.R.id.progress),
            ThemeUtils.getThemeColor(qp7.colorControlActivated, context),
            TintHelper.DEFAULT_MODE);
        return drawable;
      }
    }
    // With these defaults nothing is tinted. An alpha of -1 means the drawable's alpha is left
    // unchanged.
    var filterColor = 0;
    PorterDuff.Mode mode = null;
    var alpha = -1;
    var tintDrawable = false;
    if (this.inflateDelegate != null) {
      mode = TintHelper.DEFAULT_MODE;
      // The id lists are checked in order, and the first list that contains resId sets the colour.
      if (ComponentSets.containsId(
          (int[]) this.inflateDelegate.colorControlNormalIds, resId)) {
        filterColor = ThemeUtils.getThemeColor(qp7.colorControlNormal, context);
        tintDrawable = true;
      } else if (ComponentSets.containsId(
          (int[]) this.inflateDelegate.colorControlActivatedIds, resId)) {
        filterColor = ThemeUtils.getThemeColor(qp7.colorControlActivated, context);
        tintDrawable = true;
      } else if (ComponentSets.containsId(
          (int[]) this.inflateDelegate.colorBackgroundIds, resId)) {
        filterColor = ThemeUtils.getThemeColor(android.R.attr.colorBackground, context);
        tintDrawable = true;
        // Background-coloured ids are the only ones in this chain that use MULTIPLY instead of
        // TintHelper.DEFAULT_MODE.
        mode = PorterDuff.Mode.MULTIPLY;
      } else if (resId == er7.abc_list_divider_mtrl_alpha) {
        filterColor = ThemeUtils.getThemeColor(android.R.attr.colorForeground, context);
        tintDrawable = true;
        // 255 * 0.16 is 40.8, which rounds to an alpha of 41.
        alpha = Math.round(255 * 0.16F);
      } else if (resId == er7.abc_dialog_material_background) {
        filterColor = ThemeUtils.getThemeColor(android.R.attr.colorBackground, context);
        tintDrawable = true;
      }
    }
    if (tintDrawable) {
      final var originalTintedDrawable = drawable.mutate();

      originalTintedDrawable.setColorFilter(
          TintHelper.getColorFilter(filterColor, mode));
      if (alpha != -1) {
        originalTintedDrawable.setAlpha(alpha);
      }

      return drawable;
    }
    // Nothing was applied: callers that require a tint get null, and all others get the drawable
    // unchanged.
    if (failIfNotTinted) {
      return null;
    }

    return drawable;
  }
}
