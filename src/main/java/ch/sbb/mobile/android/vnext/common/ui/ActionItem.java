/*
 * Compound view that reads an optional text and background resource from XML attributes, inflates
 * its own layout, and once inflation finishes applies them to the inner text and frame views.
 * Attribute values are cached in fields in between, because the child views are only looked up in
 * onFinishInflate.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ch.sbb.mobile.android.vnext.sbbresources.R;

public class ActionItem extends LinearLayout {

    private @Nullable String text;
    private TextView textView;
    private int backgroundResId;

    public ActionItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before inflating and only into fields, since the child views are not
        // found until onFinishInflate.
        readAttributes(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_action_item, this);
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActionItem, defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.ActionItem_text)) {
                this.text = a.getString(R.styleable.ActionItem_text);
            }

            // -1 means no background attribute was given; onFinishInflate then leaves the frame
            // background alone.
            backgroundResId = a.getResourceId(R.styleable.ActionItem_background, -1);

        } finally {
            // Recycled in finally so the TypedArray is returned even if reading throws.
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        textView = findViewById(R.id.actionText);
        if (text != null) {
            textView.setText(text);
        }

        if (backgroundResId != -1) {
            findViewById(R.id.actionFrame).setBackgroundResource(backgroundResId);
        }
    }

    /**
     * Takes a string resource id; textView is only assigned in onFinishInflate, so this must not
     * be called before inflation has finished.
     */
    public void setText(int text) {
        textView.setText(text);
    }
}
