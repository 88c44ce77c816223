/*
 * Static helpers for several layers: a Compose helper that remembers a boolean state and drives it
 * from launched effects, a binder that copies Java values into a SupportSQLiteProgram's
 * parameters, a Drawable-to-Bitmap converter, and a null scan over an array prefix. The methods
 * share no state, and emptyFloats is a reusable zero-length array.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.EffectsKt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public abstract class CommonUtil {
    public static final float[] emptyFloats = new float[0];

    /**
     * Remembers a mutableStateOf(false) across recompositions and returns it. When enabled, a
     * ResumableTask effect keyed on Unit is launched, so it starts once and is not restarted by
     * recomposition. A FlowCollectorHelper effect keyed on the current value is then launched, so
     * it restarts each time the value changes. Remembered slots are read in a fixed order (state,
     * then the effect inside the group, then the collector), and that order must stay the same
     * between compositions or the slots get mismatched.
     */
    public static final WritableValue rememberToggleState(boolean enabled, Function0 callback, Composer composer, int changedFlags) {
        Composer composerImpl = composer;
        Object remembered = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (remembered == empty) {
            remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(remembered);
        }
        WritableValue mutableState = (WritableValue) remembered;
        if (enabled) {
            // Each branch opens its own replace group, so the effect slot read inside the enabled
            // branch is kept apart from the slots that follow when enabled flips.
            composerImpl.startReplaceGroup(-675646411);
            Object effect = composerImpl.rememberedValue();
            if (effect == empty) {
                effect = new ResumableTask(mutableState, null, 0);
                composerImpl.updateRememberedValue(effect);
            }
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) effect, composerImpl, 0);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(-675589712);
            composerImpl.endReplaceGroup();
        }
        Object value = mutableState.getValue();
        // The bits under mask 112 belong to callback. If they are 32, then (flags & 48) == 32 and
        // changed is true. If they are 0, 0^48 = 48 > 32, so composer.changed(callback) decides.
        // If they are 16, 16^48 = 32, which is not above 32, so callback counts as unchanged.
        boolean changedInstance = ((changedFlags & 112) ^ 48) > 32 && composerImpl.changed(callback);
        boolean changed = ((changedFlags & 48) == 32) | changedInstance;
        Object collector = composerImpl.rememberedValue();
        // Without a change, an already remembered collector is reused, and one is created only
        // when the slot is empty; a change replaces it with one built on the new callback.
        if (!changed) {
            Object emptyValue = empty;
            if (collector != emptyValue) {
                EffectsKt.LaunchedEffect(value, (Function2) collector, composerImpl, 0);
                return mutableState;
            }
            collector = new FlowCollectorHelper(mutableState, callback, null, 0);
            composerImpl.updateRememberedValue(collector);
            EffectsKt.LaunchedEffect(value, (Function2) collector, composerImpl, 0);
            return mutableState;
        }
        collector = new FlowCollectorHelper(mutableState, callback, null, 0);
        composerImpl.updateRememberedValue(collector);
        EffectsKt.LaunchedEffect(value, (Function2) collector, composerImpl, 0);
        return mutableState;
    }

    /**
     * Binds args in order to 1-based parameter indices; a null array binds nothing. Floats are
     * widened to double, Integer, Short and Byte to long, and Boolean to 1 or 0. Any other type
     * throws IllegalArgumentException after the earlier args are already bound. For example,
     * {null, "a", true} binds null at 1, "a" at 2 and 1L at 3.
     */
    public static final void bindArgs(androidx.sqlite.db.SupportSQLiteProgram statement, Object[] args) {
        if (args != null) {
            // bind indices are 1-based
            int index = 0;
            for (Object arg : args) {
                index++;
                if (arg == null) {
                    statement.bindNull(index);
                } else if (arg instanceof byte[]) {
                    statement.bindBlob(index, (byte[]) arg);
                } else if (arg instanceof Float) {
                    statement.bindDouble(index, ((Number) arg).floatValue());
                } else if (arg instanceof Double) {
                    statement.bindDouble(index, ((Number) arg).doubleValue());
                } else if (arg instanceof Long) {
                    statement.bindLong(index, ((Number) arg).longValue());
                } else if (arg instanceof Integer) {
                    statement.bindLong(index, ((Number) arg).intValue());
                } else if (arg instanceof Short) {
                    statement.bindLong(index, ((Number) arg).shortValue());
                } else if (arg instanceof Byte) {
                    statement.bindLong(index, ((Number) arg).byteValue());
                } else if (arg instanceof String) {
                    statement.bindString(index, (String) arg);
                } else if (arg instanceof Boolean) {
                    statement.bindLong(index, ((Boolean) arg).booleanValue() ? 1L : 0L);
                } else {
                    throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
                }
            }
        }
    }

    /**
     * Bit 1 of defaultsMask replaces width, and bit 2 replaces height, with the drawable's
     * intrinsic size; mask 3 uses both intrinsic dimensions and 0 uses the given ones.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            width = drawable.getIntrinsicWidth();
        }
        if ((defaultsMask & 2) != 0) {
            height = drawable.getIntrinsicHeight();
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() == null) {
                Logger2.error("bitmap is null");
                return null;
            }
            // An exact size match returns the drawable's own bitmap rather than a copy; otherwise
            // a filtered, scaled copy is made.
            if (width == bitmapDrawable.getBitmap().getWidth() && height == bitmapDrawable.getBitmap().getHeight()) {
                return bitmapDrawable.getBitmap();
            }
            return Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
        }
        Rect bounds = drawable.getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        // Other drawables are drawn into a new ARGB_8888 bitmap with bounds stretched to the
        // target size, and the saved bounds are restored afterward so the drawable's layout is
        // unchanged. Bitmap.createBitmap throws for a width or height of zero or less, such as a
        // -1 intrinsic size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(left, top, right, bottom);
        return bitmap;
    }

    /**
     * Checks the first count elements, reports only the first null by its index, then stops; with
     * count 3, {a, null, null} reports index 1 once. A count above the array length goes out of
     * bounds.
     */
    public static final void checkNoNullElements(int count, Object[] elements) {
        int index = 0;
        while (index < count) {
            if (elements[index] == null) {
                ErrorReporter2.report(CollectionUtils2.concatWithInt(index, "at index "));
                break;
            } else {
                index++;
            }
        }
    }
}
