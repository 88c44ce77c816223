/*
 * Builds a checkable settings row. The constructor inflates the row layout and stores the text and
 * icon attributes in fields. onFinishInflate then looks up the title, check box and icon views,
 * fills them from those fields, and wires up clicks and accessibility. A click on the row goes
 * through setChecked, which flips the check box, sends an accessibility event and passes the new
 * state to the FilterChangeListener. The view fields are only assigned in onFinishInflate, so the
 * other methods rely on that call having already run.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import ch.sbb.mobile.android.vnext.sbbresources.R;
import strings.StringUtils;

public class SettingView extends LinearLayout {

    protected TextView titleView;
    protected CheckBox checkBox;
    protected ImageView iconView;
    protected String text;
    private int iconResId;
    private FilterChangeListener listener;

    public SettingView(Context context, AttributeSet attrs) {
        // Passes 0 so that no default style attribute is applied.
        this(context, attrs, 0);
    }

    public SettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_setting, this);
        setGravity(Gravity.CENTER_VERTICAL);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void toggleChecked(View v) {
        setChecked(!checkBox.isChecked());
    }

    /**
     * The icon is only read when a text attribute is present, and -1 marks a missing icon. With no
     * text, text stays null and onFinishInflate skips both the title and the icon. The recycle
     * call in finally releases the TypedArray even if a read throws.
     */
    private void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingView, defStyleAttr, 0);
        try {
            if (typedArray.hasValue(R.styleable.SettingView_text)) {
                text = typedArray.getString(R.styleable.SettingView_text);
                iconResId = typedArray.getResourceId(R.styleable.SettingView_icon, -1);
            }
        } finally {
            typedArray.recycle();
        }
    }

    @SuppressLint("GetContentDescriptionOverride")
    @Override
    public CharSequence getContentDescription() {
        return titleView.getText();
    }

    public FilterChangeListener getListener() {
        return listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        titleView = findViewById(R.id.title);
        checkBox = findViewById(R.id.enabled);
        iconView = findViewById(R.id.icon);

        if (StringUtils.hasText(text)) {
            titleView.setText(text);
            if (iconResId > -1) {
                iconView.setImageResource(iconResId);
            }
        }
        setOnClickListener(v -> toggleChecked(v));
        // The delegate copies the check box state into events through setChecked and into the node
        // info through a0, so the row itself carries the checked state.
        ViewCompat.setAccessibilityDelegate(this, new AccessibilityDelegateCompat() {
            @Override
            public void f(View host, @NonNull AccessibilityEvent event) {
                super.f(host, event);
                event.setChecked(checkBox.isChecked());
            }

            @Override
            public void onInitializeAccessibilityNodeInfo(View host, @NonNull AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.Z(true);
                info.a0(checkBox.isChecked());
            }
        });
    }

    public void setChecked(boolean checked) {
        // The listener is told on every call, even when the value is unchanged: calling
        // setChecked(true) twice reports true twice.
        checkBox.setChecked(checked);
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        if (listener != null) {
            listener.onCheckedChanged(checked);
        }
    }

    public void setListener(FilterChangeListener listener) {
        this.listener = listener;
    }
}
