package com.cyletec;
import kotlinx.coroutines.flow.MutableStateFlow;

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
public final class FragmentHolder extends RecyclerView.Adapter {
    // 0: travelcard selection list, 1: OneTrust TV preference groups
    public final int adapterKind;
    /**
     * Kind 0 stores the CouponController here; kind 1 stores the OneTrust TV fragment callback.
     */
    public final Object callback;
    /**
     * Kind 0 stores the PurchaseFlow handed to every travelcard holder; kind 1 stores the
     * FragmentActivity used for focus setup.
     */
    public final Object context;
    /**
     * Kind 0 keeps the DispatchFunction4 here; only kind 1 stores the JSON array of groups.
     */
    public final Object groupsJson;
    /**
     * Kind 0 keeps the mutable row list, which starts empty; kind 1 keeps the OneTrust data utils
     * object that supplies colors.
     */
    public final Object items;
    /**
     * In kind 0 this is the checked row, with -1 for none. Kind 1 never sets it, so it stays at
     * the int default 0 and the first group takes focus when attached.
     */
    public int selectedPosition;

    /**
     * The getClass calls throw a NullPointerException at construction on a null flow or
     * controller.
     */
    public FragmentHolder(MutableStateFlow purchaseFlow, CouponController couponController, DispatchFunction4 dispatchFunction4) {
        this.adapterKind = 0;
        purchaseFlow.getClass();
        couponController.getClass();
        this.context = purchaseFlow;
        this.callback = couponController;
        this.groupsJson = dispatchFunction4;
        this.items = new ArrayList();
        this.selectedPosition = -1;
        // Stable IDs come from each row's getItemId, so those IDs must be unique and must not
        // change for a row. RecyclerView allows this call only before an observer is registered.
        setHasStableIds(true);
    }

    public FragmentHolder(FragmentActivity context, JSONArray groupsJson, com.lansano.otpublishers.headless.UI.TVUI.fragments.u callback) {
        this.adapterKind = 1;
        this.groupsJson = groupsJson;
        this.callback = callback;
        this.items = com.lansano.otpublishers.headless.UI.TVUI.datautils.c.i();
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        switch (this.adapterKind) {
            case 0:
                return ((ArrayList) this.items).size();
            default:
                return ((JSONArray) this.groupsJson).length();
        }
    }

    @Override
    public long getItemId(int i) {
        switch (this.adapterKind) {
            case 0:
                return ((RowSource) ((ArrayList) this.items).get(i)).getItemId();
            default:
                return super.getItemId(i);
        }
    }

    @Override
    public int getItemViewType(int i) {
        switch (this.adapterKind) {
            case 0:
                // The enum ordinal becomes the view type, and onCreateViewHolder maps it back
                // through the ProductScope entries, so rows must report that same enum.
                return ((RowSource) ((ArrayList) this.items).get(i)).getRow().ordinal();
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        boolean selected;
        switch (this.adapterKind) {
            case 0:
                ItemViewHolder4 itemViewHolder4 = (ItemViewHolder4) viewHolder;
                ArrayList arrayList = (ArrayList) this.items;
                itemViewHolder4.getClass();
                // Headers get the country code and travelcard rows get the full card; any other
                // holder type is unreachable.
                if (!(itemViewHolder4 instanceof CountryHeaderViewHolder)) {
                    if (itemViewHolder4 instanceof ClickableItemViewHolder) {
                        ClickableItemViewHolder clickableItemViewHolder = (ClickableItemViewHolder) itemViewHolder4;
                        Object obj = arrayList.get(i);
                        obj.getClass();
                        TravelcardItem travelcardItem = (TravelcardItem) obj;
                        // Only the row at selectedPosition is checked; -1 checks none.
                        if (this.selectedPosition == i) {
                            selected = true;
                        } else {
                            selected = false;
                        }
                        CardViews cardViews = clickableItemViewHolder.cardViews;
                        boolean isLast = travelcardItem.isLast;
                        boolean isFirst = travelcardItem.isFirst;
                        InternationalTravelcardModel internationalTravelcardModel = travelcardItem.travelcard;
                        ((MaterialRadioButton) cardViews.radioButton).setText(internationalTravelcardModel.name);
                        MaterialRadioButton materialRadioButton = (MaterialRadioButton) cardViews.radioButton;
                        materialRadioButton.setChecked(selected);
                        materialRadioButton.setOnClickListener(new ClickDispatcher2(clickableItemViewHolder, 12));
                        SbbTextInputLayout idInput = (SbbTextInputLayout) cardViews.idInput;
                        // The typed ID is cleared only in this branch, where the hint is replaced,
                        // so rebinding a card keeps its input.
                        if (!Intrinsics.areEqual(idInput.getHint(), internationalTravelcardModel.identificationHint)) {
                            idInput.setHint(internationalTravelcardModel.identificationHint);
                            idInput.setText("");
                        }
                        // 0 is VISIBLE and 8 is GONE. The ID field and its divider show only on
                        // the selected card whose validation algorithm is not NONE.
                        Iterator it = CollectionsKt.listOf(new View[]{idInput, (DividerView) cardViews.divider}).iterator();
                        while (it.hasNext()) {
                            ((View) it.next()).setVisibility((selected && internationalTravelcardModel.verificationAlgorithm != ExtraIdentificationDto.ValidationAlgorithm.NONE) ? 0 : 8);
                        }
                        MutableStateFlow purchaseFlow = clickableItemViewHolder.purchaseFlow;
                        CouponController couponController = clickableItemViewHolder.couponController;
                        SbbTextInputLayout.bind(idInput, purchaseFlow, new ViewStateFlowFactory(couponController, 6), null, 12);
                        idInput.getEditText().setInputType(internationalTravelcardModel.identificationType);
                        LinearLayout linearLayout = (LinearLayout) cardViews.root;
                        // Rounds the group edges. A lone card is rounded all round, the first only
                        // on top, the last only at the bottom, and middle cards are square.
                        if (!isFirst || !isLast) {
                            if (isFirst) {
                                linearLayout.setBackgroundResource(DrawableResources3.background_drawable_white_or_charcoal_round_top);
                            } else if (isLast) {
                                linearLayout.setBackgroundResource(DrawableResources3.background_drawable_white_or_charcoal_round_bottom);
                            } else {
                                linearLayout.setBackgroundResource(ColorResources2.white_or_charcoal);
                            }
                        } else {
                            linearLayout.setBackgroundResource(DrawableResources3.background_drawable_white_or_charcoal_round);
                        }
                        return;
                    }
                    Assertions.unreachable();
                    return;
                }
                CountryHeaderViewHolder countryHeaderViewHolder = (CountryHeaderViewHolder) itemViewHolder4;
                Object obj2 = arrayList.get(i);
                obj2.getClass();
                countryHeaderViewHolder.binding.textView.setText(((CountryItem) obj2).countryCode);
                return;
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
            case 0:
                LayoutInflater from = ViewGroups.layoutInflater(viewGroup);
                // Turns the view type from getItemViewType back into its row enum.
                ProductScope rowType = (ProductScope) ((EnumEntries) ProductScope.getEntries()).get(i);
                ItemViewHolder4 viewHolder = null;
                switch (rowType) {
                    case COUNTRY:
                        View view = from.inflate(LayoutIds4.item_country_header, viewGroup, false);
                        if (view != null) {
                            TextView textView = (TextView) view;
                            viewHolder = new CountryHeaderViewHolder(new TextViewBinding(textView, textView, 0));
                            break;
                        }
                        ErrorReporter2.fail("rootView");
                        break;
                    case TRAVELCARD:
                        View view2 = from.inflate(LayoutIds4.item_international_travelcard_selection, viewGroup, false);
                        // i2 always holds the ID being looked up, so the failure message names the
                        // first view that was not found.
                        int i2 = ViewIds.divider;
                        DividerView dividerView = (DividerView) ViewBindings.findChildViewById(view2, i2);
                        if (dividerView != null) {
                            i2 = ViewIds.idInput;
                            SbbTextInputLayout idInput = (SbbTextInputLayout) ViewBindings.findChildViewById(view2, i2);
                            if (idInput != null) {
                                i2 = ViewIds.radioButton;
                                MaterialRadioButton materialRadioButton = (MaterialRadioButton) ViewBindings.findChildViewById(view2, i2);
                                if (materialRadioButton != null) {
                                    // The flow and controller come from the kind 0 fields context
                                    // and callback.
                                    return new ClickableItemViewHolder(new CardViews((LinearLayout) view2, dividerView, idInput, materialRadioButton, 2), (MutableStateFlow) this.context, (CouponController) this.callback, new SwitchCallback(this, 18));
                                }
                            }
                        }
                        ErrorReporter2.fail("Missing required view with ID: ".concat(view2.getResources().getResourceName(i2)));
                        break;
                    default:
                        Assertions.unreachable();
                        break;
                }
                return viewHolder;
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
        }
    }
}
