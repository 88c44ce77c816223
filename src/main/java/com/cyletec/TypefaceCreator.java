/*
 * Creates a Typeface through reflection. getCreateMethod finds Typeface's declared
 * createFromFamiliesWithDefault, which takes an array of the given class, a String and two ints,
 * and makes it accessible. createTypeface calls the stored method with a one-element array holding
 * the family.
 */
package com.cyletec;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceCreator extends BaseTypefaceCreator {
    @Override
    public final Method getCreateMethod(Class<?> cls) throws NoSuchMethodException {
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }

    @Override
    public final Typeface createTypeface(Object obj) {
        try {
            Object objNewInstance = Array.newInstance(this.arrayClass, 1);
            Array.set(objNewInstance, 0, obj);
            // Passes "sans-serif" as the String and -1 for both ints; access or invocation
            // failures are logged and return null.
            return (Typeface) this.createMethod.invoke(null, objNewInstance, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            Logger4.logError(e);
            return null;
        }
    }
}
