/*
 * Checkbox row for one means of transport, used as a child under a hierarchical group. The
 * transport comes from a layout attribute and its title is shown; the icon is always hidden. Every
 * check change, whether from a tap or from a filter, goes to a single listener with a flag saying
 * whether the user caused it.
 */
package ch.sbb.mobile.android.vnext.common.ui.meansoftransport;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import ch.sbb.mobile.android.vnext.sbbresources.R;
import ch.sbb.mobile.android.vnext.timetable.models.MeansOfTransport;

import listeners.OnMeansOfTransportChangedListener;

import java.util.List;

public class MeansOfTransportChildSettingItem extends LinearLayout {
    private MeansOfTransport transport;
    private OnMeansOfTransportChangedListener listener;
    private CheckBox checkBox;

    public MeansOfTransportChildSettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeansOfTransportChildSettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.layout_setting, this);
        setGravity(Gravity.CENTER_VERTICAL);
        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * A tap flips the current state and marks the change as a user action.
     */
    private void onClicked(View v) {
        setCheckedNotify(!checkBox.isChecked(), true);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MeansOfTransportSettingItem, defStyleAttr, 0);
        try {
            // -1 is used when the attribute is absent; transport may end up null, which getValue
            // and updateCheckedFromFilter allow for.
            int meanOfTransportId = a.getInt(R.styleable.MeansOfTransportSettingItem_meansOfTransport, -1);
            transport = MeansOfTransport.get(meanOfTransportId);
        } finally {
            // Recycled in finally so the TypedArray is returned even if the lookup throws.
            a.recycle();
        }

    }

    /**
     * A null filter means "no restriction", so the row is checked. With a list, it is checked only
     * if the list contains this row's transport. An empty list unchecks it, and so does any list
     * when transport is null.
     */
    public void updateCheckedFromFilter(List<MeansOfTransport> filter) {
        boolean isChildInFilter = filter == null || (transport != null && filter.contains(transport));
        setCheckedNotify(isChildInFilter, false);
    }

    /**
     * The listener is called even when the state does not change. isAction is false for
     * programmatic updates, so parents can skip tracking them.
     */
    public void setCheckedNotify(boolean isChecked, boolean isAction) {
        checkBox.setChecked(isChecked);
        if (listener != null) {
            listener.onChanged(isChecked, transport, isAction);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        TextView titleView = findViewById(R.id.title);
        checkBox = findViewById(R.id.enabled);
        AppCompatImageView icon = findViewById(R.id.icon);

        // The constructor has already read the attributes by the time inflation finishes, so
        // transport is known here.
        if (transport != null) {
            titleView.setText(transport.getTitle());
        }
        icon.setVisibility(GONE);

        setOnClickListener(this::onClicked);
    }

    public OnMeansOfTransportChangedListener getListener() {
        return listener;
    }

    public void setListener(OnMeansOfTransportChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Returns null when unchecked or without a transport; callers treat null as "not selected".
     */
    public MeansOfTransport getValue() {
        return checkBox.isChecked() && transport != null ? transport : null;
    }
}
