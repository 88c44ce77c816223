/*
 * Wraps an EmojiHelperDelegate for a TextView and forwards filter, all-caps and transformation
 * calls to it only once AllCapsConfig.isConfigured() returns true; before that, filters and
 * transformation methods come back unchanged and setAllCaps does nothing.
 */
package com.cyletec;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class kq2 extends EmojiHelperBase {
    public final EmojiHelperDelegate helper;

    public kq2(TextView textView) {
        this.helper = new EmojiHelperDelegate(textView);
    }

    @Override
    public final InputFilter[] filter(InputFilter[] inputFilterArr) {
        if (!AllCapsConfig.isConfigured()) {
            return inputFilterArr;
        }
        return this.helper.filter(inputFilterArr);
    }

    @Override
    public final boolean isEnabled() {
        return this.helper.enabled;
    }

    @Override
    public final void setAllCaps(boolean z) {
        if (!AllCapsConfig.isConfigured()) {
            return;
        }
        this.helper.setAllCaps(z);
    }

    @Override
    public final void setEnabled(boolean z) {
        // Before configuration the flag is still stored on the helper, so isEnabled reports it
        // even though the helper's setEnabled did not run.
        if (!AllCapsConfig.isConfigured()) {
            this.helper.enabled = z;
            return;
        }
        this.helper.setEnabled(z);
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (!AllCapsConfig.isConfigured()) {
            return transformationMethod;
        }
        return this.helper.wrapTransformationMethod(transformationMethod);
    }
}
