/*
 * RecyclerView adapter for the travelcard selection list; its only constructor builds kind 0, and
 * every kind 0 callback reads the row list in items. Each row reports a ProductScope whose ordinal
 * is the view type; onCreateViewHolder maps that number back to COUNTRY (a header with the country
 * code) or TRAVELCARD (a radio-button card with an identification input). selectedPosition decides
 * which card is checked and whether its input is shown. Stable ids come from each row's getItemId.
 */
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

public final class FragmentHolder extends RecyclerView.Adapter {
    // 0: travelcard selection list, 1: OneTrust TV preference groups
    public final int adapterKind;
    /**
     * Kind 0 stores the screen's TravelerTravelcardViewModel here; kind 1 stores the OneTrust TV
     * fragment callback.
     */
    public final Object callback;
    /**
     * Kind 0 keeps the purchase MutableStateFlow here; onCreateViewHolder casts it back and hands
     * it to each card holder.
     */
    public final Object context;
    /**
     * Kind 0 keeps the card-selection callback (Function1 over the tapped card) here; only kind 1
     * stores the JSON array of groups.
     */
    public final Object groupsJson;
    /**
     * Kind 0 row list; each element is a RowSource and is either a CountryItem or a
     * TravelcardItem.
     */
    public final Object items;
    /**
     * -1 means no card is checked; a card row is drawn as selected only when its position equals
     * this value.
     */
    public int selectedPosition;

    /**
     * The flow and view model are null-checked through getClass(); onCardSelected is stored
     * unchecked.
     */
    public FragmentHolder(MutableStateFlow purchaseFlow, TravelerTravelcardViewModel viewModel, Function1 onCardSelected) {
        this.adapterKind = 0;
        purchaseFlow.getClass();
        viewModel.getClass();
        this.context = purchaseFlow;
        this.callback = viewModel;
        this.groupsJson = onCardSelected;
        this.items = new ArrayList();
        this.selectedPosition = -1;
        // Stable ids let RecyclerView match rows across updates by getItemId, which relies on each
        // RowSource id being unique.
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        switch (this.adapterKind) {
            case 0:
                return ((ArrayList) this.items).size();
            default:
                // Kind 1 counts entries in the JSON array of groups.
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
                // The ordinal is used as an index into ProductScope.getEntries() in
                // onCreateViewHolder, so both sides must go through the same enum.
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
                // Header holders only get the country code; any other holder type must be
                // ClickableItemViewHolder.
                if (!(itemViewHolder4 instanceof CountryHeaderViewHolder)) {
                    if (itemViewHolder4 instanceof ClickableItemViewHolder) {
                        ClickableItemViewHolder clickableItemViewHolder = (ClickableItemViewHolder) itemViewHolder4;
                        Object obj = arrayList.get(i);
                        obj.getClass();
                        TravelcardItem travelcardItem = (TravelcardItem) obj;
                        // With selectedPosition at -1, this is false for every row.
                        if (this.selectedPosition == i) {
                            selected = true;
                        } else {
                            selected = false;
                        }
                        CardViews cardViews = clickableItemViewHolder.cardViews;
                        boolean isLast = travelcardItem.isLast;
                        boolean isFirst = travelcardItem.isFirst;
                        InternationalTravelcardModel internationalTravelcardModel = travelcardItem.travelcard;
                        ((MaterialRadioButton) cardViews.radioButton).setText(internationalTravelcardModel.getName());
                        MaterialRadioButton materialRadioButton = (MaterialRadioButton) cardViews.radioButton;
                        materialRadioButton.setChecked(selected);
                        materialRadioButton.setOnClickListener(new ClickDispatcher2(clickableItemViewHolder, 12));
                        SbbTextInputLayout idInput = (SbbTextInputLayout) cardViews.idInput;
                        // The hint is compared first so the typed text is cleared only when the
                        // holder is rebound to a card with a different hint; rebinding the same
                        // card keeps what the user entered.
                        if (!Intrinsics.areEqual(idInput.getHint(), internationalTravelcardModel.getIdentificationHint())) {
                            idInput.setHint(internationalTravelcardModel.getIdentificationHint());
                            idInput.setText("");
                        }
                        Iterator it = CollectionsKt.listOf(new View[]{idInput, (DividerView) cardViews.divider}).iterator();
                        // The input and its divider are VISIBLE (0) only on the selected card when
                        // its verification algorithm is not NONE; otherwise they are GONE (8).
                        while (it.hasNext()) {
                            ((View) it.next()).setVisibility((selected && internationalTravelcardModel.getVerificationAlgorithm() != ExtraIdentificationDto.ValidationAlgorithm.NONE) ? 0 : 8);
                        }
                        MutableStateFlow purchaseFlow = clickableItemViewHolder.purchaseFlow;
                        // The typed identification goes to the screen's flow; no version holds an
                        // error evaluation for it (another version's ViewStateFlowFactory kind 6),
                        // so the evaluation is empty.
                        idInput.bindState(purchaseFlow, null, text -> Unit.INSTANCE);
                        // The keyboard type follows the card's identification type on every bind,
                        // since holders are reused across cards.
                        idInput.getEditText().setInputType(internationalTravelcardModel.getIdentificationType());
                        LinearLayout linearLayout = (LinearLayout) cardViews.root;
                        // Corners follow the card's place in its group: first and last gives fully
                        // rounded, first only rounds the top, last only rounds the bottom, and a
                        // middle card is square. Example: a country with a single card gets the
                        // fully rounded background.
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
                // Header rows show the CountryItem's countryCode text.
                countryHeaderViewHolder.binding.textView.setText(((CountryItem) obj2).countryCode);
                return;
            default:
                // Kind 1 (the OneTrust TV preference groups) stands in FragmentHolderLibrary: nothing
                // builds it.
                throw new IllegalStateException("FragmentHolder kind " + this.adapterKind + " is in FragmentHolderLibrary");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.adapterKind) {
            case 0:
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                // The view type number is turned back into the enum entry it came from.
                ProductScope rowType = (ProductScope) ProductScope.getEntries().get(i);
                ItemViewHolder4 viewHolder = null;
                switch (rowType) {
                    case COUNTRY:
                        View view = from.inflate(LayoutIds4.item_country_header, viewGroup, false);
                        // The inflated root is itself the TextView, so it is passed to the binding
                        // as both root and text view.
                        if (view != null) {
                            TextView textView = (TextView) view;
                            viewHolder = new CountryHeaderViewHolder(new SingleTextBinding(textView, textView, 0));
                            break;
                        }
                        ErrorReporter2.fail("rootView");
                        break;
                    case TRAVELCARD:
                        View view2 = from.inflate(LayoutIds4.item_international_travelcard_selection, viewGroup, false);
                        // i2 always holds the id currently being looked up, so the failure message
                        // names the first missing child. Example: if the divider is found but the
                        // input is not, the message names idInput.
                        int i2 = ViewIds.divider;
                        DividerView dividerView = (DividerView) ViewBindings.findChildViewById(view2, i2);
                        if (dividerView != null) {
                            i2 = ViewIds.idInput;
                            SbbTextInputLayout idInput = (SbbTextInputLayout) ViewBindings.findChildViewById(view2, i2);
                            if (idInput != null) {
                                i2 = ViewIds.radioButton;
                                MaterialRadioButton materialRadioButton = (MaterialRadioButton) ViewBindings.findChildViewById(view2, i2);
                                if (materialRadioButton != null) {
                                    // The card holder gets the bound views, the purchase flow, the
                                    // view model and a SwitchCallback tied to this adapter.
                                    return new ClickableItemViewHolder(new CardViews((LinearLayout) view2, dividerView, idInput, materialRadioButton, 2), (MutableStateFlow) this.context, (TravelerTravelcardViewModel) this.callback, new SwitchCallback(this, 18));
                                }
                            }
                        }
                        ErrorReporter2.fail("Missing required view with ID: ".concat(view2.getResources().getResourceName(i2)));
                        break;
                    default:
                        Assertions.unreachable();
                        break;
                }
                // Only the COUNTRY branch assigns viewHolder; a successful TRAVELCARD inflate
                // returns from inside its branch.
                return viewHolder;
            default:
                throw new IllegalStateException("FragmentHolder kind " + this.adapterKind + " is in FragmentHolderLibrary");
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        switch (this.adapterKind) {
            default:
                // Every kind uses the default attach behaviour.
                super.onViewAttachedToWindow(viewHolder);
                return;
        }
    }
}
