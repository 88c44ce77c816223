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




/**
 * The library half of CoreUtils (a work-runtime ListenableFuture await, Glide's drawable-to-bitmap
 * conversion and its fallback bitmap pool), moved out of it as it stands; no file calls these members, so
 * this file stays out of the build.
 */
abstract class CoreUtilsLibrary {

  /**
   * Fallback pool handed to PooledBitmap when the drawable was a BitmapDrawable or Animatable.
   */
  public static final BasicPool featureCache = new BasicPool(15);

  /**
   * Returns the value at once if the future is already done; otherwise suspends on a cancellable
   * continuation until the listener delivers the outcome.
   */
  public static final Object await(CallbackFuture future, CoroutineContinuation continuation) {
    try {
      try {
        if (future.isDone()) {
          return ResponseListener.getDone(future);
        }
      } catch (ExecutionException e) {
        // Unwrap so callers see the original failure. An ExecutionException without a cause
        // becomes a NullValueException whose stack trace is trimmed at RuntimeChecks.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        NullValueException error = new NullValueException();
        RuntimeChecks.sanitizeStackTrace(error, RuntimeChecks.class.getName());
        throw error;
      }

      CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
      ContinuationListener listener = new ContinuationListener(future, cancellable, 1);
      future.addListener(listener, DirectExecutor.INSTANCE);
      cancellable.invokeOnCancellation(new FutureCanceller(future, 29));
      Object result = cancellable.getResult();

      return result;
    } catch (Throwable thrown) {
      // Every throwable, checked or not, leaves this method unwrapped.
      throw sneakyRethrow(thrown);
    }
  }

  /**
   * BitmapDrawable bitmaps are reused directly. Animatable drawables yield a null bitmap. Other
   * drawables are drawn into a bitmap from bitmapPool. Integer.MIN_VALUE for width or height means
   * no size was given.
   */
  public static PooledBitmap drawableToBitmap(ImagePool bitmapPool, Drawable drawable, int width, int height) {
    Bitmap bitmap = null;
    Drawable current = drawable.getCurrent();
    // Only bitmaps drawn here are handed back to bitmapPool; all others use the fallback pool.
    boolean isRecyclable = false;
    if (current instanceof BitmapDrawable) {
      bitmap = ((BitmapDrawable) current).getBitmap();
    } else if (!(current instanceof Animatable)) {
      // Drawing needs a known size for each side: a given value or a positive intrinsic one. For
      // example, width MIN_VALUE with intrinsic width -1 skips drawing, and the bitmap stays null.
      if (width != Integer.MIN_VALUE || current.getIntrinsicWidth() > 0) {
        if (height != Integer.MIN_VALUE || current.getIntrinsicHeight() > 0) {
          // Positive intrinsic sizes override the requested ones. For example, a 200x200 request
          // for a 48x48 drawable gives a 48x48 bitmap.
          if (current.getIntrinsicWidth() > 0) {
            width = current.getIntrinsicWidth();
          }

          if (current.getIntrinsicHeight() > 0) {
            height = current.getIntrinsicHeight();
          }

          // The bitmap is obtained after locking, and the lock is released even if drawing throws.
          Lock lock = DrawLocks.CANVAS_LOCK;
          lock.lock();
          bitmap = bitmapPool.getBitmap(width, height, Bitmap.Config.ARGB_8888);

          try {
            Canvas canvas = new Canvas(bitmap);
            current.setBounds(0, 0, width, height);
            current.draw(canvas);
            // Detach the bitmap so the canvas keeps no reference to it.
            canvas.setBitmap(null);
          } finally {
            lock.unlock();
          }
        } else {
          if (Log.isLoggable("DrawableToBitmap", 5)) {
            current.toString();
          }
        }
      } else {
        if (Log.isLoggable("DrawableToBitmap", 5)) {
          current.toString();
        }
      }

      isRecyclable = true;
    }

    // bitmapPool is used for every drawable that was neither a BitmapDrawable nor Animatable, even
    // when nothing was drawn.
    return PooledBitmap.obtain(bitmap, isRecyclable ? bitmapPool : featureCache);
  }

  /**
   * Rethrows the given throwable without declaring it.
   */
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so any throwable propagates as is; the return type only lets
    // callers write throw.
    throw (T) thrown;
  }

}
