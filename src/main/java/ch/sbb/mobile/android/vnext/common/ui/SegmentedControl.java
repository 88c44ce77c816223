/*
 * A two-segment LinearLayout built from an inflated layout with two text views. Texts and content
 * descriptions for both segments are read from styled attributes in the constructor and applied in
 * onFinishInflate; setTextA and setTextB change the text later from string resources.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.sbbresources.R;

public class SegmentedControl extends LinearLayout {

    private TextView controlA;
    private TextView controlB;
    private String textA;
    private String textB;
    private String contentDescriptionA;
    private String contentDescriptionB;

    public SegmentedControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentedControl, defStyleAttr, 0);
        try {
            // Each field is set only when its attribute is present; absent ones stay null and
            // leave the layout's own values alone.
            if (a.hasValue(R.styleable.SegmentedControl_textA)) textA = a.getString(R.styleable.SegmentedControl_textA);
            if (a.hasValue(R.styleable.SegmentedControl_textB)) textB = a.getString(R.styleable.SegmentedControl_textB);
            if (a.hasValue(R.styleable.SegmentedControl_contentDescriptionA)) {
                contentDescriptionA = a.getString(R.styleable.SegmentedControl_contentDescriptionA);
            }
            if (a.hasValue(R.styleable.SegmentedControl_contentDescriptionB)) {
                contentDescriptionB = a.getString(R.styleable.SegmentedControl_contentDescriptionB);
            }
        } finally {
            a.recycle();
        }
    }

    public SegmentedControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read before inflating; they are stored in fields and only applied later
        // in onFinishInflate.
        readAttributes(context, attrs, defStyle);

        inflate(context, R.layout.layout_segmented_control, this);
    }

    @Override
    protected void onFinishInflate() {
        // The two text views are only assigned here, so setTextA and setTextB need this to have
        // run.
        super.onFinishInflate();

        controlA = (TextView) findViewById(R.id.control_a);
        controlB = (TextView) findViewById(R.id.control_b);

        if (textA != null) controlA.setText(textA);
        if (textB != null) controlB.setText(textB);
        if (contentDescriptionA != null) controlA.setContentDescription(contentDescriptionA);
        if (contentDescriptionB != null) controlB.setContentDescription(contentDescriptionB);
    }

    /**
     * Takes a string resource id and bypasses the textA field, so the field keeps its attribute
     * value.
     */
    public void setTextA(int resId) {
        controlA.setText(resId);
    }

    public void setTextB(int resId) {
        controlB.setText(resId);
    }
}
