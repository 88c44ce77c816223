/*
 * End-icon behaviour for a password field. The icon is always visible, and its checked state
 * follows whether the attached EditText is currently masking its text. The icon is refreshed on
 * init and whenever a new EditText is attached, and all clicks go to one shared ClickDispatcher2
 * listener.
 */
package com.cyletec;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public final class PasswordFieldViewHolder extends EndIconBehavior {
    public EditText editText;
    public int iconResId;
    public final ClickDispatcher2 clickListener = new ClickDispatcher2(this, 23);

    public PasswordFieldViewHolder(EndIconHost endIconHost, int iconResId) {
        super(endIconHost);
        // Defaults to the password eye drawable; a caller passing 0 keeps that default.
        this.iconResId = DrawableIds.design_password_eye;
        if (iconResId != 0) {
            this.iconResId = iconResId;
        }
    }

    @Override
    public final void onInit() {
        refreshIcon();
    }

    @Override
    public final int getIconContentDescription() {
        return StringIds.password_toggle_content_description;
    }

    @Override
    public final int getIconResId() {
        return iconResId;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return clickListener;
    }

    @Override
    public final boolean isIconVisible() {
        return true;
    }

    @Override
    public final boolean isIconChecked() {
        // Checked means the text is shown: this is true when no EditText is attached or its
        // transformation is not a PasswordTransformationMethod.
        return !(editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        refreshIcon();
    }

    @Override
    public final void applyPasswordTransform() {
        // Masking is applied only when the input type equals one of these four password variation
        // values exactly; otherwise the current transformation is left alone.
        if (editText != null
                && (editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || editText.getInputType()
                == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                || editText.getInputType()
                == InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public final void resetTransformation() {
        // Unlike applyPasswordTransform, this masks whenever an EditText is attached, regardless
        // of input type.
        if (editText != null) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
