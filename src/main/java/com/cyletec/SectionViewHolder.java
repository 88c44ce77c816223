package com.cyletec;

import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter;

import java.util.ArrayList;

/**
 * Stand-in written from its caller (ConnectionDetailAdapter): the view holder of a connection-detail
 * section row over its binding; compact is the adapter's display mode, addedViews the real-time icons
 * the adapter added to the row, hasTrainFormation whether the row shows a train formation.
 */
public final class SectionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final SectionBinding binding;
    public final boolean compact;
    public final ArrayList addedViews = new ArrayList();
    public boolean hasTrainFormation;

    public SectionViewHolder(SectionBinding binding, boolean compact) {
        super(binding.getRoot());
        this.binding = binding;
        this.compact = compact;
    }

    /**
     * The section's time with its prefix in front (bold, extra small, like the connection rows'
     * titles); without a prefix the time alone.
     */
    public final SpannableStringBuilder formatTimeText(String prefix, String time) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (prefix != null) {
            text.append(prefix);
            text.append(" ");
            text.setSpan(new TextAppearanceSpan(this.itemView.getContext(), R.style.SbbTextView_Bold_XSmall), 0, text.length(), 17);
        }
        text.append(time);
        return text;
    }

    /**
     * Shows a stop's accessibility text and its filter's icon, as the stop rows do; a stop without
     * an accessibility filter shows neither.
     */
    public static void bindAccessibilityInfo(TextView textView, ImageView iconView, LocationSettings accessibility) {
        String accessibilityText = accessibility != null ? accessibility.getAccessibilityText() : null;
        AccessibilityFilter filter = accessibility != null ? accessibility.getAccessibilityFilter() : null;
        boolean hasFilter = filter != AccessibilityFilter.NO_FILTER;
        textView.setText(accessibilityText);
        textView.setVisibility(accessibilityText != null && hasFilter ? View.VISIBLE : View.GONE);
        Integer iconId = filter != null ? filter.getIconId() : null;
        if (iconId != null) {
            iconView.setImageResource(iconId);
        }
        iconView.setVisibility(filter != null && hasFilter ? View.VISIBLE : View.GONE);
    }
}
