/*
 * RecyclerView adapter showing five kinds of place rows, chosen by the ItemType ordinal of each
 * item. submitList diffs the new list against the adapter's copy and then replaces that copy. Full
 * binds dispatch on item type, while payload binds apply only the changes named in Bundle keys.
 * onCreateViewHolder inflates a layout per type and checks that every required child view exists.
 * getMovementFlags is used here to return a spacing size in pixels.
 */
package com.cyletec;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import ch.sbb.mobile.android.vnext.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import androidx.viewbinding.ViewBindings;
import kotlin.math.MathKt;

/**
 * Adapter for the places list. It keeps its own copy of the items, and every callback reads from
 * that copy by adapter position. The one listener of the screen serves every row: the place rows
 * as a PlaceEventListener; a list that shows the current-location row needs a listener that is a
 * LocationSelectionListener too.
 */
public final class PlacesAdapter extends SwipeCallback {
    /**
     * Handed to every view holder. For the location row it is cast to LocationSelectionListener,
     * so a listener without that interface fails with a ClassCastException when that row is
     * created.
     */
    public final PlaceEventListener callback;
    public final ArrayList items = new ArrayList();

    public PlacesAdapter(PlaceEventListener itemActionListener) {
        // Stable ids come from ListItem.getId, so items in one list need distinct ids for
        // RecyclerView to track them.
        setHasStableIds(true);
        this.callback = itemActionListener;
    }

    @Override
    public final int getMovementFlags(int position, Context context) {
        if (position == 0) {
            return ((ListItem) this.items.get(position)).getType() == ItemType.IMAGE_REGION ? MathKt.roundToInt(DisplayUtils.toPixels(1, context)) : context.getResources().getDimensionPixelSize(R.dimen.dp48);
        }
        if (((ListItem) this.items.get(position)).getClass().equals(((ListItem) this.items.get(position - 1)).getClass())) {
            return 0;
        }
        return context.getResources().getDimensionPixelSize(R.dimen.dp16);
    }

    public final void submitList(List list) {
        // The callback gets this.items itself, so the old contents must stay intact until the diff
        // is computed. The second argument to calculateDiff enables move detection.
        RecyclerDiffCallback diffCallback = new RecyclerDiffCallback(this.items, list, 3);
        DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(diffCallback, true);
        calculateDiff.dispatchUpdatesTo(this);
        // Notifications go out before the copy is replaced. Rows are rebound on a later layout
        // pass, so they read the new items. addAll copies the elements, so later edits to the
        // caller's list do not reach the adapter.
        this.items.clear();
        this.items.addAll(list);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        return ((ListItem) this.items.get(position)).getId();
    }

    @Override
    public final int getItemViewType(int position) {
        // The ordinal doubles as the view type, and onCreateViewHolder turns it back into an
        // ItemType through values().
        return ((ListItem) this.items.get(position)).getType().ordinal();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        // An empty payload list means a full rebind, which is left to the superclass.
        if (list.isEmpty()) {
            super.onBindViewHolder(holder, position, list);
            return;
        }
        for (Object payload : list) {
            // Every payload is assumed to be a Bundle. One bundle may carry several keys, and each
            // present key is applied in turn.
            Bundle bundle = (Bundle) payload;
            if (bundle.containsKey("CHANGE_CURRENT_LOCATION_STATE")) {
                // API 33 and later use the typed getSerializable overload; older versions fall
                // back to the untyped call with a cast.
                Serializable serializable = Build.VERSION.SDK_INT >= 33 ? bundle.getSerializable("CHANGE_CURRENT_LOCATION_STATE", AvailabilityState.class) : (AvailabilityState) bundle.getSerializable("CHANGE_CURRENT_LOCATION_STATE");
                // A missing state is reported through requireFailed, and the remaining payloads in
                // the list are skipped.
                if (serializable == null) {
                    Logger2.requireFailed("Required value was null.");
                    return;
                }
                AvailabilityState state = (AvailabilityState) serializable;
                ((LocationViewHolder) holder).bindLocationState(state);
            }
            // Both the history and favorite changes rebind the whole place item from the adapter
            // copy at this position.
            if (bundle.containsKey("CHANGE_TO_HISTORY")) {
                ((FavoriteLocationViewHolder) holder).bindItem((PlaceListItem) this.items.get(position));
            }
            if (bundle.containsKey("CHANGE_TO_FAVORITE")) {
                ((FavoriteLocationViewHolder) holder).bindItem((PlaceListItem) this.items.get(position));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = StringUtils.from(viewGroup);
        // Ordinals 0 to 4 are handled below; any other ordinal ends in
        // NoWhenBranchMatchedException.
        ItemType listItemType = ItemType.values()[viewType];
        int ordinal = listItemType.ordinal();
        // Builds the FavoriteLocationViewHolder that the full bind uses for PLACE rows.
        if (ordinal == 1) {
            View inflate = layoutInflater.inflate(LayoutIds4.item_places_place, viewGroup, false);
            // viewId is updated before each lookup, so the error below names the first child that
            // was missing.
            int viewId = ViewIds.background;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
            if (textView != null) {
                viewId = ViewIds.favoriteIcon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
                if (imageView != null) {
                    viewId = ViewIds.foreground;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, viewId);
                    if (linearLayout != null) {
                        viewId = ViewIds.itemIcon;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
                        if (imageView2 != null) {
                            viewId = ViewIds.locationText;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                            if (textView2 != null) {
                                FrameLayout frameLayout = (FrameLayout) inflate;
                                return new FavoriteLocationViewHolder(new OnboardingBinding(frameLayout, textView, imageView, linearLayout, imageView2, textView2, 6), this.callback);
                            }
                        }
                    }
                }
            }
            // Reached when any required child lookup returned null; the message carries that
            // child's resource name.
            ErrorReporter2.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
            return null;
        }
        // Builds the RegionViewHolder used for REGION rows.
        if (ordinal == 2) {
            View inflate2 = layoutInflater.inflate(LayoutIds4.item_places_region, viewGroup, false);
            int viewId = ViewIds.itemIcon;
            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate2, viewId);
            if (imageView3 != null) {
                viewId = ViewIds.regionText;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, viewId);
                if (textView3 != null) {
                    viewId = ViewIds.regionTextHint;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate2, viewId);
                    if (textView4 != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate2;
                        return new RegionViewHolder(new RegionBinding(constraintLayout, imageView3, textView3, textView4, 0), this.callback);
                    }
                }
            }
            ErrorReporter2.throwNullPointer("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(viewId)));
            return null;
        }
        if (ordinal == 3) {
            View inflate3 = layoutInflater.inflate(LayoutIds4.item_places_image_region, viewGroup, false);
            int viewId = ViewIds.horizontalScroll;
            // The horizontal scroll view is only checked for presence; it is not kept in the
            // binding.
            if (((HorizontalScrollView) ViewBindings.findChildViewById(inflate3, viewId)) != null) {
                viewId = ViewIds.regionContainer;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate3, viewId);
                if (linearLayout2 != null) {
                    FrameLayout frameLayout2 = (FrameLayout) inflate3;
                    return new ImageRegionViewHolder(new SimpleBinding(frameLayout2, linearLayout2, 8), this.callback);
                }
            }
            ErrorReporter2.throwNullPointer("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(viewId)));
            return null;
        }
        if (ordinal == 4) {
            View inflate4 = layoutInflater.inflate(LayoutIds4.item_places_no_results, viewGroup, false);
            int viewId = ViewIds.locationText;
            // The text view is only checked; the holder keeps just the root.
            if (((TextView) ViewBindings.findChildViewById(inflate4, viewId)) != null) {
                FrameLayout frameLayout3 = (FrameLayout) inflate4;
                return new SimpleViewHolder(frameLayout3);
            }
            ErrorReporter2.throwNullPointer("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(viewId)));
            return null;
        }
        if (ordinal != 0) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // Ordinal 0 builds the LocationViewHolder used for LOCATION rows.
        View inflate5 = layoutInflater.inflate(LayoutIds4.item_places_location, viewGroup, false);
        int viewId = ViewIds.itemFahrplanneuVonNachLocationIcon;
        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate5, viewId);
        if (imageView4 != null) {
            viewId = ViewIds.itemFahrplanneuVonNachLocationLoadingIcon;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate5, viewId);
            if (progressBar != null) {
                viewId = ViewIds.itemFahrplanneuVonNachLocationText;
                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate5, viewId);
                if (textView5 != null) {
                    LinearLayout linearLayout3 = (LinearLayout) inflate5;
                    // This cast is where the location row requires the listener to also be a
                    // LocationSelectionListener.
                    return new LocationViewHolder(new CardViews(linearLayout3, imageView4, progressBar, textView5, 4), (LocationSelectionListener) this.callback);
                }
            }
        }
        ErrorReporter2.throwNullPointer("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(viewId)));
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Full bind, using the item's own type to choose how to fill the holder, which must be the
        // holder created for that type.
        ListItem listItem = (ListItem) this.items.get(position);
        switch ((ItemType) listItem.getType()) {
            case PLACE:
                ((FavoriteLocationViewHolder) holder).bindItem((PlaceListItem) listItem);
                return;
            // The no-results row has nothing to bind.
            case NO_RESULTS:
                return;
            case LOCATION:
                ((LocationViewHolder) holder).bindLocationState(((LocationItem) listItem).state);
                return;
            case REGION: {
                RegionViewHolder regionViewHolder = (RegionViewHolder) holder;
                RegionItem regionItem = (RegionItem) listItem;
                RegionBinding regionBinding = regionViewHolder.binding;
                TextView textView = regionBinding.title;
                View view = regionBinding.root;
                textView.setText(regionItem.region.displayName);
                TextView hintView = regionBinding.hint;
                // hintRes is unboxed here, so a region item must carry a non-null hint resource.
                int hintRes = regionItem.hintRes.intValue();
                TextViewUtils.setText(hintView, view.getContext().getString(hintRes));
                regionBinding.icon.setImageResource(regionItem.iconRes);
                // A new click listener is set on each bind, replacing the one from the previous
                // item this holder showed.
                view.setOnClickListener(new RegionClickListener(0, regionViewHolder, regionItem));
                return;
            }
            case IMAGE_REGION: {
                ImageRegionViewHolder imageRegionViewHolder = (ImageRegionViewHolder) holder;
                ImageRegionItem imageRegionItem = (ImageRegionItem) listItem;
                SimpleBinding simpleBinding = imageRegionViewHolder.binding;
                ((LinearLayout) simpleBinding.content).removeAllViews();
                for (ImageRegion imageRegion : (ArrayList<ImageRegion>) imageRegionItem.regions) {
                    RegionChip regionChip = new RegionChip(Objects.requireNonNull(((FrameLayout) simpleBinding.root).getContext()));
                    // Both dimensions use -2, which is LayoutParams.WRAP_CONTENT.
                    regionChip.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                    regionChip.setText(imageRegion.place.displayName);
                    regionChip.setSelected(imageRegion.selected);
                    // The place carries its resolved icon; without one the chip shows text only.
                    if (imageRegion.place.icon != null) {
                        regionChip.setDrawableRes(imageRegion.place.icon.getIconRes());
                    }
                    // Each chip reports its own place to the holder's listener, always with false
                    // as the second argument.
                    regionChip.setOnClickListener(v -> imageRegionViewHolder.listener.onPlaceVisited(imageRegion.place, false));
                    ((LinearLayout) simpleBinding.content).addView(regionChip);
                }
                return;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
