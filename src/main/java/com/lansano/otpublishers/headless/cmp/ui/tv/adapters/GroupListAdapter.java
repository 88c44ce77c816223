/*
 * Shows a JSONArray of groups as focusable TV list rows and sets up their D-pad navigation.
 * onCreateViewHolder inflates each row into a ListItemViewHolder. onBindViewHolder reads that
 * row's JSON object, paints it with the list-item colors, sets its name, attaches focus and key
 * listeners, and then calls applyFocusBridges for the edge focus targets. focusedPosition is
 * shared state: onViewAttachedToWindow requests focus for the row at that index.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyletec.LogHelper;
import com.lansano.otpublishers.headless.Internal.Helper.ActivityHelper;
import com.lansano.otpublishers.headless.Internal.Helper.DeviceUtils;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Network.ColorConfig;
import com.lansano.otpublishers.headless.R;
import com.lansano.otpublishers.headless.UI.Helper.TextViewHelper;
import com.lansano.otpublishers.headless.UI.TVUI.adapter.ItemFocusChangeListener;
import com.lansano.otpublishers.headless.UI.TVUI.adapter.ItemKeyListener;
import com.lansano.otpublishers.headless.UI.UIProperty.PreferenceCenterUiProperty;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvPreferenceCenterFragment;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GroupListAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    public final JSONArray groups;
    public final TvPreferenceCenterFragment fragment;
    public final PreferenceCenterUiProperty uiProperty;
    public final boolean hasBackButton;
    public final boolean isSelectable;

    /**
     * Index of the row that takes focus when attached; it starts at 0, so the first row claims
     * focus unless setFocusedPosition changes it.
     */
    public int focusedPosition;

    /**
     * activity and uiProperty are null-checked through getClass(); groups and fragment are stored
     * unchecked.
     */
    public GroupListAdapter(FragmentActivity activity, JSONArray groups, TvPreferenceCenterFragment fragment, PreferenceCenterUiProperty uiProperty, boolean hasBackButton, boolean isSelectable) {
        super();
        activity.getClass();
        uiProperty.getClass();
        this.activity = activity;
        this.groups = groups;
        this.fragment = fragment;
        this.uiProperty = uiProperty;
        this.hasBackButton = hasBackButton;
        this.isSelectable = isSelectable;
    }

    public final void setFocusedPosition(int i) {
        this.focusedPosition = i;
    }

    /**
     * Sets the D-pad neighbours of one row. With 5 groups, row 4 moves down to the down focus
     * bridge, and row 0 moves up to the back button when hasBackButton is set, or else to the
     * navigation-layer title. Rows in between get NO_ID. Holders are recycled, so these resets
     * stop a rebound row from keeping an old target.
     */
    public final void applyFocusBridges(ListItemViewHolder holder) {
        // The right-side focus bridge is added only when ActivityHelper.needsFocusBridge allows it
        // for this activity.
        if (ActivityHelper.needsFocusBridge(this.activity)) {
            View itemView = holder.itemView;
            itemView.getClass();
            DeviceUtils.setFocusBridge(itemView, R.id.accessibility_focus_bridge_right);
        }
        if (holder.getAdapterPosition() == this.groups.length() - 1) {
            holder.itemView.setNextFocusDownId(R.id.accessibility_focus_bridge_down);
        } else {
            holder.itemView.setNextFocusDownId(View.NO_ID);
        }
        if (holder.getAdapterPosition() == 0) {
            View itemView = holder.itemView;
            int id;
            if (this.hasBackButton) {
                id = R.id.ot_pc_tv_back;
            } else {
                id = R.id.ot_tv_pc_navigation_layer_title;
            }
            itemView.setNextFocusUpId(id);
        } else {
            holder.itemView.setNextFocusUpId(View.NO_ID);
        }
    }

    @Override
    public final int getItemCount() {
        return groups.length();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
        listItemViewHolder.getClass();
        LinearLayout groupLayout = listItemViewHolder.groupLayout;
        TextView groupName = listItemViewHolder.groupName;
        try {
            ColorConfig itemColors = this.uiProperty.listItemColors;
            itemColors.getClass();

            // Uses the holder's current adapter position, not the position argument, to pick the
            // JSON object.
            int adapterPosition = listItemViewHolder.getAdapterPosition();

            listItemViewHolder.itemView.setFocusable(true);
            JSONObject jsonObject = this.groups.getJSONObject(adapterPosition);

            int parseColor = Color.parseColor((String) itemColors.textColor);
            groupName.setTextColor(parseColor);
            groupLayout.setBackgroundColor(Color.parseColor((String) itemColors.backgroundColor));
            // Clears text left from a previously bound group before TextViewHelper.applyText
            // writes the new name.
            groupName.setText("");
            // A missing groupName key yields an empty string, which selects the zero-width
            // description below.
            String grpName = jsonObject.optString("groupName", "");
            TextViewHelper.applyText(groupLayout.getContext(), groupName, grpName);

            grpName.getClass();
            int length = grpName.length();

            View view = listItemViewHolder.itemView;
            // An unnamed group gets a zero-width space as its description
            if (length == 0) {
                view.setContentDescription("\u200b");
            } else {
                // Resetting to null removes a zero-width description that a recycled holder may
                // carry from an unnamed group.
                view.setContentDescription(null);
            }
            if (DeviceUtils.shouldAlignToStart(groupLayout.getContext())) {
                groupName.setTextAlignment(5);
            }
            ((ListItemViewHolder) holder).itemView.setOnFocusChangeListener(new ItemFocusChangeListener(listItemViewHolder, this, jsonObject, itemColors, 3));
            listItemViewHolder.itemView.setOnKeyListener(new ItemKeyListener(this, listItemViewHolder, itemColors, 1));
            applyFocusBridges(listItemViewHolder);
        } catch (JSONException e) {
            LogHelper.log("TV PC: error in rendering groups ", e.getMessage(), "OneTrust");
        } catch (StringIndexOutOfBoundsException e2) {
            OTLogger.logError("OneTrust", "TV PC: error in rendering groups due to corrupted data,  " + e2);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        // Objects.requireNonNull turns a null inflation result into an immediate
        // NullPointerException.
        return new ListItemViewHolder(
                Objects.requireNonNull(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.ot_pc_list_item_tv_wcag, parent, false)
                )
        );
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
        listItemViewHolder.getClass();
        super.onViewAttachedToWindow(listItemViewHolder);
        // Restores focus when the remembered row scrolls back into view; rows at other positions
        // attach without requesting focus.
        if (listItemViewHolder.getAdapterPosition() == this.focusedPosition) {
            listItemViewHolder.itemView.requestFocus();
        }
    }
}
