package com.cyletec;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.common.dto.ExtraIdentificationDto;
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel;
import ch.sbb.mobile.android.vnext.common.views.DividerView;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import kotlin.enums.EnumEntries;
import kotlin.collections.CollectionsKt;

/**
 * Serves two unrelated lists from one class. adapterKind picks the branch in every override, and
 * the untyped fields hold different types per kind, so each cast is valid only inside its own
 * kind's branch.
 */
/**
 * Kind 1 of FragmentHolder (the OneTrust TV preference-group list: its constructor, row binding,
 * view holder, focus on attach and focus links), moved out as it stands:
 * nothing in the build or the whole set builds it (TravelerSelectionFragment builds kind 0), and
 * the OneTrust TV UI classes it needs stand nowhere. This file stays out of the build.
 */
final class FragmentHolderLibrary extends RecyclerView.Adapter {
    public final int adapterKind;
    public final Object callback;
    public final Object context;
    public final Object groupsJson;
    public final Object items;
    public int selectedPosition;

    FragmentHolderLibrary(FragmentActivity context, JSONArray groupsJson, com.lansano.otpublishers.headless.UI.TVUI.fragments.u callback) {
        this.adapterKind = 1;
        this.groupsJson = groupsJson;
        this.callback = callback;
        this.items = com.lansano.otpublishers.headless.UI.TVUI.datautils.c.i();
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return ((JSONArray) this.groupsJson).length();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.adapterKind) {
            default:
                com.lansano.otpublishers.headless.UI.TVUI.adapter.j holder = (com.lansano.otpublishers.headless.UI.TVUI.adapter.j) viewHolder;
                // JSON lookup errors and corrupted data strings are logged and leave the row bound
                // only as far as it got, instead of failing the whole list.
                try {
                    com.lansano.otpublishers.headless.UI.TVUI.datautils.c dataUtils = (com.lansano.otpublishers.headless.UI.TVUI.datautils.c) this.items;
                    com.lansano.otpublishers.headless.Internal.Network.g colors = dataUtils.j.Q;
                    // Reads the holder's adapter position rather than the bind argument i.
                    int adapterPosition = holder.getAdapterPosition();
                    View view = holder.d_2;
                    TextView textView = holder.c;
                    // Rows must be focusable for D-pad navigation on TV.
                    holder.itemView.setFocusable(true);
                    JSONObject jsonObject = ((JSONArray) this.groupsJson).getJSONObject(adapterPosition);
                    textView.setTextColor(Color.parseColor((String) dataUtils.j.Q.c));
                    view.setBackgroundColor(Color.parseColor((String) colors.b_2));
                    Context context = view.getContext();
                    boolean flag = com.lansano.otpublishers.headless.UI.Helper.e.a_3;
                    com.lansano.otpublishers.headless.UI.Helper.j.I(context, textView, com.lansano.otpublishers.headless.UI.Helper.e.c(jsonObject));
                    // Listeners are set again on each bind so that a recycled view refers to this
                    // row's JSON and colors.
                    holder.itemView.setOnFocusChangeListener(new com.lansano.otpublishers.headless.UI.TVUI.adapter.h(this, holder, jsonObject, colors, 0));
                    holder.itemView.setOnKeyListener(new com.lansano.otpublishers.headless.UI.TVUI.adapter.i(this, holder, colors, 0));
                    setFocusLinks(holder);
                    return;
                } catch (JSONException e) {
                    wtf.h("TV PC: error in rendering groups ", e, 6, "OneTrust");
                    return;
                } catch (StringIndexOutOfBoundsException e2) {
                    OTLogger.c(6, "OneTrust", "TV PC: error in rendering groups due to corrupted data,  " + e2);
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.adapterKind) {
            default:
                // Kind 1 ignores the view type; every group uses one layout.
                return new com.lansano.otpublishers.headless.UI.TVUI.adapter.j(LayoutInflater.from(viewGroup.getContext()).inflate(com.lansano.otpublishers.headless.e.ot_pc_list_item_tv_wcag, viewGroup, false));
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        switch (this.adapterKind) {
            case 1:
                RecyclerView.ViewHolder holder = (com.lansano.otpublishers.headless.UI.TVUI.adapter.j) viewHolder;
                super.onViewAttachedToWindow(holder);
                // Moves focus to the row at selectedPosition when it appears, which is the first
                // group until selectedPosition changes.
                if (holder.getAdapterPosition() == this.selectedPosition) {
                    holder.itemView.requestFocus();
                    return;
                }
                return;
            default:
                super.onViewAttachedToWindow(viewHolder);
                return;
        }
    }

    /**
     * When the check on the activity passes, right focus goes to the accessibility bridge view.
     * The first row's up focus goes to the back button.
     */
    public void setFocusLinks(com.lansano.otpublishers.headless.UI.TVUI.adapter.j holder) {
        if (com.lansano.otpublishers.headless.Internal.Helper.h.f0((FragmentActivity) this.context)) {
            holder.itemView.setNextFocusRightId(com.lansano.otpublishers.headless.d.accessibility_focus_bridge_right);
        }
        if (holder.getAdapterPosition() == 0) {
            holder.itemView.setNextFocusUpId(com.lansano.otpublishers.headless.d.ot_pc_tv_back);
        } else {
            holder.itemView.setNextFocusUpId(View.NO_ID);
        }
    }
}
