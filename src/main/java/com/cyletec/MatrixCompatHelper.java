/*
 * Forwards view transform, bounds and visibility changes to helper calls, and turns each one off
 * after its first NoSuchMethodError. Each capability has its own static flag, shared by every
 * instance. Once a flag is false, that setter silently does nothing for the rest of the process.
 * On API level 28, visibility is instead written into the view's mViewFlags field by reflection;
 * the field is looked up once and cached in AndroidUtils.
 */
package com.cyletec;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Field;

public class MatrixCompatHelper extends AndroidUtils {
    public static boolean hasAnimationMatrix = true;
    public static boolean hasSetMatrixFlag = true;
    public static boolean hasInverseMatrix = true;
    public static boolean hasLeftTopRightBottom = true;
    public static boolean hasViewFlags = true;

    public void setAnimationMatrix(View v, Matrix m) {
        if (hasAnimationMatrix) {
            try {
                PermissionCompat.setAnimationMatrix(v, m);
            } catch (NoSuchMethodError e) {
                // Remembered so later calls skip the failing helper instead of throwing again;
                // from then on the matrix is simply not applied.
                hasAnimationMatrix = false;
            }
        }
    }

    public void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        if (hasLeftTopRightBottom) {
            try {
                PermissionCompat.setLeftTopRightBottom(v, left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                hasLeftTopRightBottom = false;
            }
        }
    }

    public void setViewVisibility(View v, int visibility) {
        // Only API level 28 takes the reflection path. The lookup runs once, guarded by the shared
        // AndroidUtils.initialized flag. A missing field is not stored, and a null cached field
        // makes the call change nothing.
        if (Build.VERSION.SDK_INT == 28) {
            if (!AndroidUtils.initialized) {
                try {
                    Field declaredField = View.class.getDeclaredField("mViewFlags");
                    AndroidUtils.viewAlphaField = declaredField;
                    declaredField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                }
                AndroidUtils.initialized = true;
            }
            Field field = AndroidUtils.viewAlphaField;
            if (field != null) {
                // -13 is ~12, so bits 4 and 8 are cleared before the new value is ORed in: flags
                // 0x0D with visibility 8 become 0x01 | 8 = 0x09.
                try {
                    // Clear the visibility bits of the flags and apply the new visibility.
                    field.setInt(v, (field.getInt(v) & (-13)) | visibility);
                    return;
                } catch (IllegalAccessException e) {
                    return;
                }
            }
            return;
        }
        if (hasViewFlags) {
            try {
                DisplayUtils2.setViewTransitionVisibility(v, visibility);
            } catch (NoSuchMethodError e) {
                hasViewFlags = false;
            }
        }
    }

    public void setTransformMatrix(View v, Matrix matrix) {
        if (hasSetMatrixFlag) {
            try {
                PermissionCompat.applyTransformMatrix(v, matrix);
            } catch (NoSuchMethodError e) {
                hasSetMatrixFlag = false;
            }
        }
    }

    public void setInverseMatrix(View v, Matrix inverse) {
        if (hasInverseMatrix) {
            try {
                PermissionCompat.applyInverseMatrix(v, inverse);
            } catch (NoSuchMethodError e) {
                hasInverseMatrix = false;
            }
        }
    }
}
