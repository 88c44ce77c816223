/*
 * Abstract helper: subclasses fill a StaticLayout.Builder from a TextView, while
 * isHorizontallyScrolling reads the TextView's horizontal-scrolling flag through reflection.
 */
package com.cyletec;

import android.text.StaticLayout;
import android.widget.TextView;

import java.lang.reflect.Method;

public abstract class TextLayoutHelper {

    public abstract void applyLayout(StaticLayout.Builder builder, TextView textView);

    public boolean isHorizontallyScrolling(TextView textView) {
        Object result = Boolean.FALSE;
        // Any failure to find or invoke the method is swallowed, and the method then returns
        // false.
        try {
            Method method = ReflectionUtil.findMethod("getHorizontallyScrolling");
            result = method.invoke(textView);
        } catch (Exception ignored) {
        }
        return (Boolean) result;
    }
}
