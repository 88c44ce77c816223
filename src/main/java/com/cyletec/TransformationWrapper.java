/*
 * Wraps another transformation method and, after it runs, passes the text through the shared
 * AllCapsConfig instance when that instance's load state is 1.
 */
package com.cyletec;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class TransformationWrapper implements TransformationMethod {
    public final TransformationMethod delegate;

    public TransformationWrapper(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        // In edit mode the text is returned untouched, and even the delegate is skipped.
        if (view.isInEditMode()) {
            return source;
        }
        if (delegate != null) {
            source = delegate.getTransformation(source, view);
        }
        if (source == null || AllCapsConfig.getInstance().getLoadState() != 1) {
            return source;
        }

        // The whole text is processed, from index 0 to its length.
        return AllCapsConfig.getInstance().process(0, source.length(), 0, source);
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int i, Rect rect) {
        if (delegate != null) {
            delegate.onFocusChanged(view, charSequence, focused, i, rect);
        }
    }
}
