/*
 * Abstract base that carries Google Play services Feature descriptors, each a name with a version
 * number. It also leaves two item-comparison methods for subclasses to define. allFeatures gathers
 * fifteen features, including the seven that are exposed as named constants.
 */
package com.cyletec;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.gms.common.Feature;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.locks.Lock;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class CoreUtils implements TrackProvider {

  public static final int DEFAULT_VALUE = 0;

  /**
   * The only feature here declared at version 2; the other fourteen use version 1.
   */
  public static final Feature GET_CURRENT_LOCATION = new Feature("get_current_location", 2L);

  public static final Feature GET_LAST_LOCATION_WITH_REQUEST =
      new Feature("get_last_location_with_request", 1L);

  public static final Feature SET_MOCK_MODE_WITH_CALLBACK =
      new Feature("set_mock_mode_with_callback", 1L);

  public static final Feature SET_MOCK_LOCATION_WITH_CALLBACK =
      new Feature("set_mock_location_with_callback", 1L);

  public static final Feature LOCATION_UPDATES_WITH_CALLBACK =
      new Feature("location_updates_with_callback", 1L);

  public static final Feature GOOGLE_LOCATION_ACCURACY_ENABLED =
      new Feature("google_location_accuracy_enabled", 1L);

  public static final Feature GEOFENCES_WITH_CALLBACK =
      new Feature("geofences_with_callback", 1L);

  /**
   * Holds the seven named constants by reference, mixed with eight features built inline, fifteen
   * entries in all.
   */
  public static final Feature[] allFeatures = {
    new Feature("name_ulr_private", 1L),
    new Feature("name_sleep_segment_request", 1L),
    new Feature("get_last_activity_feature_id", 1L),
    new Feature("support_context_feature_id", 1L),
    GET_CURRENT_LOCATION,
    GET_LAST_LOCATION_WITH_REQUEST,
    SET_MOCK_MODE_WITH_CALLBACK,
    SET_MOCK_LOCATION_WITH_CALLBACK,
    new Feature("inject_location_with_callback", 1L),
    LOCATION_UPDATES_WITH_CALLBACK,
    new Feature("use_safe_parcelable_in_intents", 1L),
    new Feature("flp_debug_updates", 1L),
    GOOGLE_LOCATION_ACCURACY_ENABLED,
    GEOFENCES_WITH_CALLBACK,
    new Feature("location_enabled", 1L)
  };

  /**
   * Subclasses decide whether two objects stand for the same item.
   */
  public abstract boolean areItemsTheSame(Object oldItem, Object newItem);

  /**
   * Subclasses decide whether two items hold equal contents, separately from identity.
   */
  public abstract boolean areContentsTheSame(Object oldItem, Object newItem);


}
