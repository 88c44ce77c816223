/*
 * Checkbox row for a single means of transport, or for a plain text label, configured from layout
 * attributes. A tap toggles the box; every check change sends a selection accessibility event and
 * goes to one listener with a flag saying whether the user caused it. The row presents itself to
 * accessibility services as a checkable element whose description is its title. Fields are
 * protected so subclasses can reach the views and the transport.
 */
package ch.sbb.mobile.android.vnext.common.ui.meansoftransport;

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

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import utils.StringUtils;

import ch.sbb.mobile.android.vnext.sbbresources.R;
import ch.sbb.mobile.android.vnext.timetable.models.MeansOfTransport;

import listeners.OnMeansOfTransportChangedListener;

import java.util.List;

public class MeansOfTransportSettingItem extends LinearLayout {
    protected MeansOfTransport transport;
    protected TextView titleView;
    protected ImageView iconView;
    protected CheckBox checkBox;
    private OnMeansOfTransportChangedListener listener;
    private String text;

    public MeansOfTransportSettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeansOfTransportSettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_setting, this);

        setGravity(Gravity.CENTER_VERTICAL);

        readAttributes(context, attrs, defStyleAttr);

        if (isInEditMode()) {
            // sample value for the layout preview
            this.transport = MeansOfTransport.TRAIN_EC;
        }
    }

    private void onClicked(View v) {
        setCheckedNotify(!checkBox.isChecked(), true);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // A missing transport attribute reads as -1, and the text attribute is read only when
        // present, leaving text null otherwise.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MeansOfTransportSettingItem, defStyleAttr, 0);
        try {
            int meanOfTransportId = a.getInt(R.styleable.MeansOfTransportSettingItem_meansOfTransport, -1);
            transport = MeansOfTransport.get(meanOfTransportId);
            if (a.hasValue(R.styleable.MeansOfTransportSettingItem_text)) {
                text = a.getString(R.styleable.MeansOfTransportSettingItem_text);
            }

        } finally {
            a.recycle();
        }

    }

    public void updateCheckedFromFilter(List<MeansOfTransport> filter) {
        // null checks the row, a list checks it only if it contains this transport, and a row
        // without a transport is unchecked by any list.
        boolean isChildInFilter = filter == null || (transport != null && filter.contains(transport));
        setCheckedNotify(isChildInFilter, false);
    }

    protected void setCheckedNotify(boolean isChecked, boolean isAction) {
        checkBox.setChecked(isChecked);
        // Sent on every call, even when the checked state is unchanged, so accessibility services
        // pick up the new state.
        this.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        if (listener != null) {
            listener.onChanged(isChecked, transport, isAction);
        }
    }

    @Override
    @SuppressLint("GetContentDescriptionOverride")
    public CharSequence getContentDescription() {
        // Uses the title as the description; titleView is only set once onFinishInflate has run.
        return titleView.getText();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        titleView = findViewById(R.id.title);
        checkBox = findViewById(R.id.enabled);
        iconView = findViewById(R.id.icon);

        if (transport != null) {
            titleView.setText(transport.getTitle());
            // A positive icon resource is shown; anything else clears the image.
            if (transport.getIcon() > 0) {
                iconView.setImageResource(transport.getIcon());
            } else {
                iconView.setImageDrawable(null);
            }
        } else if (StringUtils.isNotEmpty(text)) {
            titleView.setText(text);
            iconView.setImageDrawable(null);
        }

        setOnClickListener(this::onClicked);
        // report the item as a checkable element to accessibility services
        ViewCompat.setAccessibilityDelegate(this, new AccessibilityDelegateCompat() {
            // Calls the base handling first, then sets the event's checked flag from the checkbox,
            // so the event carries the state at the time it is sent.
            @Override
            public void f(View host, AccessibilityEvent event) {
                super.f(host, event);
                event.setChecked(checkBox.isChecked());
            }

            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.Z(true);
                info.a0(checkBox.isChecked());
            }
        });
    }

    public OnMeansOfTransportChangedListener getListener() {
        return listener;
    }

    public void setListener(OnMeansOfTransportChangedListener listener) {
        this.listener = listener;
    }

    /**
     * null means unchecked or no transport, which the section view treats as "not selected".
     */
    public MeansOfTransport getValue() {
        return checkBox.isChecked() && transport != null ? transport : null;
    }
}
