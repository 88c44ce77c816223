/*
 * Looks up Drawable.getOpticalInsets and the four public edge fields of android.graphics.Insets
 * once, at class load, and keeps the handles in static fields for reflective use. The lookup is
 * all-or-nothing: available is true only when every handle was found; otherwise every handle is
 * null. Callers should therefore check available before using any handle.
 */
package com.cyletec;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class InsetsReflection {

    public static Method optionalInsetsMethod;
    public static Field insetsLeftField;
    public static Field insetsTopField;
    public static Field insetsRightField;
    public static Field insetsBottomField;
    public static boolean available;

    static {
        Method method = null;
        Field left = null;
        Field top = null;
        Field right = null;
        Field bottom = null;
        boolean success = false;
        try {
            Class<?> insetsClass = Class.forName("android.graphics.Insets");
            method = Drawable.class.getMethod("getOpticalInsets");
            left = insetsClass.getField("left");
            top = insetsClass.getField("top");
            right = insetsClass.getField("right");
            bottom = insetsClass.getField("bottom");
            success = true;
        } catch (NoSuchMethodException | ClassNotFoundException | NoSuchFieldException ignored) {
            // Reflection targets missing; everything is reset below
        }
        // Results are published only after the whole try block succeeds, so a partial lookup never
        // leaves some handles set and others null.
        if (success) {
            optionalInsetsMethod = method;
            insetsLeftField = left;
            insetsTopField = top;
            insetsRightField = right;
            insetsBottomField = bottom;
            available = true;
        } else {
            optionalInsetsMethod = null;
            insetsLeftField = null;
            insetsTopField = null;
            insetsRightField = null;
            insetsBottomField = null;
            available = false;
        }
    }
}
