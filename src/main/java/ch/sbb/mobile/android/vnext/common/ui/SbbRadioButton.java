/*
 * A RelativeLayout composing a text label and a RadioButton from an inflated layout. Label text
 * and text style come from styled attributes, the style defaulting to Widget_TextView_Bold_Medium,
 * and are applied in onFinishInflate. Checked state is read and written directly on the inner
 * RadioButton.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.sbbresources.R;

import textappearance.TextAppearanceUtils;

public class SbbRadioButton extends RelativeLayout {

    TextView label;
    RadioButton radioButton;
    private String text;
    private int textStyle;

    public SbbRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SbbRadioButton, defStyleAttr, 0);
        try {
            // Without the attribute text stays null, and onFinishInflate sets that null on the
            // label.
            if (a.hasValue(R.styleable.SbbRadioButton_text)) text = a.getString(R.styleable.SbbRadioButton_text);
            textStyle = a.getResourceId(R.styleable.SbbRadioButton_textViewStyle, R.style.Widget_TextView_Bold_Medium);
        } finally {
            a.recycle();
        }
    }

    public boolean isChecked() {
        return radioButton.isChecked();
    }

    public SbbRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_sbb_radio_button, this);

        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * When the view comes from XML this runs after the constructor, so text and textStyle are
     * already read; label and radioButton are only assigned here, so isChecked, setChecked and
     * setText need it to have run.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        label = (TextView) findViewById(R.id.label);
        radioButton = (RadioButton) findViewById(R.id.radioButton);

        label.setText(text);
        TextAppearanceUtils.setTextAppearance(label, textStyle);
    }

    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
    }

    /**
     * The field is kept in step with the label.
     */
    public void setText(String string) {
	    text = string;
	    label.setText(text);
    }
}
