/*
 * Builds a settings child row with a label, an optional icon and a check box. The constructor
 * reads the text, icon and full-line flag once into final fields. onFinishInflate binds the views
 * and makes the check-box area the only click target. A click toggles the box and then forwards
 * this whole item to the listener stored by the overridden setOnClickListener. Callers read and
 * set the state through isChecked and setChecked, and setChecked notifies no one.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import ch.sbb.mobile.android.vnext.sbbresources.R;

public class SubAdditionalSettingsItem extends LinearLayout {

    private final String text;
    private final int iconResId;
    private final boolean fullLine;

    private TextView textView;
    private AppCompatImageView iconView;
    private LinearLayout checkboxRootView;
    private CheckBox checkBox;
    private OnClickListener clickListener;

    public SubAdditionalSettingsItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubAdditionalSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.item_additional_settings_advance_child_settings, this);
        final Resources.Theme theme = context.getTheme();

        // Style defaults come only from the attrs and the theme, because 0 is passed instead of
        // defStyleAttr. A missing src yields -1, and a missing withFullLine yields false.
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.SubAdditionalSettingsItem, 0, 0);
        try {
            text = typedArray.getString(R.styleable.SubAdditionalSettingsItem_android_text);
            iconResId = typedArray.getResourceId(R.styleable.SubAdditionalSettingsItem_src, -1);
            fullLine = typedArray.getBoolean(R.styleable.SubAdditionalSettingsItem_withFullLine, false);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * The line background is only applied when withFullLine was set. Otherwise the root keeps
     * whatever background the layout gives it.
     */
    private void applyBackground() {
        if (!fullLine) {
            return;
        }
        checkboxRootView.setBackgroundResource(R.drawable.background_white_gray_line);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textView = findViewById(R.id.additional_setting_text);
        iconView = findViewById(R.id.additional_setting_icon);
        checkboxRootView = findViewById(R.id.additional_setting_checkbox_root_view);
        checkBox = findViewById(R.id.additional_setting_checkbox);

        textView.setText(text);
        // The check box is toggled before the listener runs, so a call to isChecked inside the
        // listener already sees the new state.
        checkboxRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.toggle();
                if (clickListener == null) {
                    return;
                }
                clickListener.onClick(SubAdditionalSettingsItem.this);
            }
        });
        applyBackground();
        // -1 is the sentinel that readAttributes stores when no src attribute is given.
        if (iconResId != -1) {
            iconView.setImageResource(iconResId);
        }
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        this.clickListener = l;
    }
}
