/*
 * Static helpers that build the null-parameter error message, convert a platform Icon to
 * IconCompat, read a prefixed route record from a cursor, install an elevation state animator, and
 * double a 16-byte block. On API 28 and later the icon accessors go through IconApi28. Below that
 * they call the methods of the same name by reflection and return a fallback value when reflection
 * fails. iconToCompat relies on those fallbacks to choose its branch.
 */
package com.cyletec;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

public abstract class ResourceUtils {
  public static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[] {android.R.attr.stateListAnimator};

  /**
   * Always throws. The argument chooses the parameter name in slot 0 and the method name in slot
   * 2, while slot 1 is a fixed class path. For example, 5 gives subtype and assertSubtype, 3 gives
   * a and assertEqualTypeConstructors, and 0 or any unlisted value gives a and assertEqualTypes.
   */
  public static void throwIllegalArgument(int argument) {
    Object[] objArr = new Object[3];
    switch (argument) {
      case 1:
      case 4:
        objArr[0] = "b";
        break;
      case 2:
      case 7:
        objArr[0] = "typeCheckingProcedure";
        break;
      case 5:
      case 10:
        objArr[0] = "subtype";
        break;
      case 6:
      case 11:
        objArr[0] = "supertype";
        break;
      case 8:
        objArr[0] = "type";
        break;
      case 9:
        objArr[0] = "typeProjection";
        break;
      default:
        objArr[0] = "a";
        break;
    }
    objArr[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
    switch (argument) {
      case 3:
      case 4:
        objArr[2] = "assertEqualTypeConstructors";
        break;
      case 5:
      case 6:
      case 7:
        objArr[2] = "assertSubtype";
        break;
      case 8:
      case 9:
        objArr[2] = "capture";
        break;
      case 10:
      case 11:
        objArr[2] = "noCorrespondingSupertype";
        break;
      default:
        objArr[2] = "assertEqualTypes";
        break;
    }
    throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr));
  }

  /**
   * Type 2 becomes a resource icon built from the package and id. Types 4 and 6 store the icon's
   * uri as a string under the same type. Any other type, including -1 from a failed lookup, wraps
   * the Icon object itself as type -1.
   */
  public static IconCompat iconToCompat(Icon icon) {
    Objects.requireNonNull(icon);
    IconCompat compat;
    int type = getIconType(icon);
    if (type == 2) {
      String packageName = getResourcePackage(icon);
      return IconCompat.createWithResource(null, packageName, getResourceId(icon));
    }
    if (type != 4) {
      if (type != 6) {
        compat = new IconCompat(-1);
        compat.mObj1 = icon;
        return compat;
      }
      Uri uri = getIconUri(icon);
      // A uri-typed icon with no uri, for example because reflection returned null, fails here
      // with a NullPointerException rather than producing an empty icon.
      Objects.requireNonNull(uri);
      compat = new IconCompat(6);
      compat.mObj1 = uri.toString();
      return compat;
    }
    Uri uri = getIconUri(icon);
    Objects.requireNonNull(uri);
    compat = new IconCompat(4);
    compat.mObj1 = uri.toString();
    return compat;
  }

  /**
   * Get a record represented by this cursor based on the column prefix. If the prefixed app_id
   * column is null, it returns null. Ex: with prefix origin_, the columns origin_app_id,
   * origin_geo_route_id and origin_polyline would be selected and parsed.
   */
  public static PlaceRecord readRouteRecord(Cursor cursor, String prefix) {
    // Only the app_id column decides whether a record exists, and the other columns are read only
    // after it proves non-null. A missing column throws from getColumnIndexOrThrow.
    Objects.requireNonNull(cursor);
    int column = cursor.getColumnIndexOrThrow(prefix.concat("app_id"));
    if ((cursor.isNull(column) ? null : cursor.getString(column)) == null) {
      return null;
    }
    String appId = cursor.getString(cursor.getColumnIndexOrThrow(prefix.concat("app_id")));
    String polyline = cursor.getString(cursor.getColumnIndexOrThrow(prefix.concat("polyline")));
    String geoRouteId = null;
    int geoRouteColumn = cursor.getColumnIndexOrThrow(prefix.concat("geo_route_id"));
    // geo_route_id may stay null. A null app_id or polyline instead makes the requireNonNull calls
    // below throw.
    if (!cursor.isNull(geoRouteColumn)) {
      geoRouteId = cursor.getString(geoRouteColumn);
    }

    return new PlaceRecord(
        Objects.requireNonNull(appId),
        Objects.requireNonNull(polyline),
        geoRouteId);
  }

  /**
   * Below API 28, returns 0 if the reflective call fails.
   */
  public static int getResourceId(Object icon) {
    if (Build.VERSION.SDK_INT >= 28) {
      return IconApi28.getResId(icon);
    }
    try {
      return (Integer) icon.getClass().getMethod("getResId").invoke(icon);
    } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
      return 0;
    }
  }

  /**
   * Below API 28, returns null if the reflective call fails.
   */
  public static String getResourcePackage(Object icon) {
    if (Build.VERSION.SDK_INT >= 28) {
      return IconApi28.getResPackage(icon);
    }
    try {
      return (String) icon.getClass().getMethod("getResPackage").invoke(icon);
    } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
      return null;
    }
  }

  /**
   * Below API 28, any reflective failure returns -1, which iconToCompat handles by wrapping the
   * raw Icon.
   */
  public static int getIconType(Object icon) {
    if (Build.VERSION.SDK_INT >= 28) {
      return IconApi28.getType(icon);
    }
    try {
      return (Integer) icon.getClass().getMethod("getType").invoke(icon);
    } catch (IllegalAccessException e) {
      Objects.toString(icon);
      return -1;
    } catch (InvocationTargetException e) {
      Objects.toString(icon);
      return -1;
    } catch (NoSuchMethodException e) {
      Objects.toString(icon);
      return -1;
    }
  }

  /**
   * Below API 28, returns null on failure, which makes iconToCompat throw for uri-typed icons.
   */
  public static Uri getIconUri(Object icon) {
    if (Build.VERSION.SDK_INT >= 28) {
      return IconApi28.getUri(icon);
    }
    try {
      return (Uri) icon.getClass().getMethod("getUri").invoke(icon);
    } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
      return null;
    }
  }

  /**
   * Sets a stateListAnimator on the view that animates its elevation: none while enabled, liftable
   * and not lifted, the given elevation while enabled, none otherwise.
   */
  public static void applyElevationAnimator(com.google.android.material.appbar.b button, float elevation) {
    // This one duration is shared by the two animated states. The fallback state uses 0.
    int animDuration = button.getResources().getInteger(MaterialIntegers.app_bar_elevation_anim_duration);

    // Generate ObjectAnimators for the liftable, enabled and default states
    StateListAnimator stateListAnimator = new StateListAnimator();
    // A StateListAnimator uses the first state set that matches, so this set must come before the
    // plain enabled one. Otherwise an enabled, liftable but unlifted view would take the full
    // elevation. The negated attribute requires the lifted state to be absent.
    stateListAnimator.addState(
        new int[]{android.R.attr.state_enabled, MaterialAttrs.state_liftable, -MaterialAttrs.state_lifted},
        ObjectAnimator.ofFloat(button, "elevation", new float[]{0}).setDuration(animDuration));
    stateListAnimator.addState(
        new int[]{android.R.attr.state_enabled},
        ObjectAnimator.ofFloat(button, "elevation", new float[]{elevation})
            .setDuration(animDuration));
    // An empty state set matches every remaining case, such as disabled, and a duration of 0 makes
    // the elevation jump straight to 0.
    stateListAnimator.addState(
        new int[]{}, ObjectAnimator.ofFloat(button, "elevation", new float[]{0}).setDuration(0));

    // Attach animations to the view
    button.setStateListAnimator(stateListAnimator);
  }

  /**
   * Reads the 16 bytes as one big-endian 128-bit value and shifts it left by one bit. Each byte is
   * its own value doubled, with the low bit cleared, plus the top bit of the next byte. If the top
   * bit of byte 0 was set, the last byte is XORed with 135; the arithmetic shift yields -1 or 0,
   * so the mask gives 135 or 0. Any other length is logged and returns null.
   */
  public static byte[] multiplyByX(byte[] b) {
    if (b.length == 16) {
      byte[] a = new byte[16];
      for (int n = 0; n < 16; n++) {
        a[n] = (byte) ((b[n] + b[n]) & (byte) 254);
        if (n < 15) {
          a[n] = (byte) (a[n] | ((b[n + 1] >> 7) & 1));
        }
      }
      a[15] = (byte) (a[15] ^ (byte) ((b[0] >> 7) & 135));
      return a;
    }
    Logger2.log("value must be a block.");
    return null;
  }

  public abstract Object getValue();
}
