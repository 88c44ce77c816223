/*
 * RecyclerView row for one place list entry. bindItem works out the icon, favorite state,
 * selectability and accessibility text from the item's kind (favorite, history or search). It then
 * writes these into the bound views and attaches click handlers to the row content and to the
 * favorite icon. The ExpandableRow methods expose the label and the content layout, and report
 * that the row can be neither swiped nor reordered. isSelectable returns whatever the last
 * completed bindItem stored.
 */
package com.cyletec;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibPlaces;

public final class FavoriteLocationViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements ExpandableRow {
    public final OnboardingBinding binding;
    public final PlaceEventListener listener;
    /**
     * Starts true and is overwritten by each bindItem call that reaches a known item kind; it is
     * false for search results.
     */
    public boolean selectable;
    public final LinearLayout contentLayout;
    public final TextView labelView;

    public FavoriteLocationViewHolder(@NonNull OnboardingBinding list_item_location, @NonNull PlaceEventListener placeEventListener) {
        super((FrameLayout) list_item_location.root);
        this.binding = list_item_location;
        this.listener = placeEventListener;
        this.selectable = true;
        this.contentLayout = (LinearLayout) list_item_location.contentLayout;
        this.labelView = (TextView) list_item_location.labelView;
    }

    @Override
    public final boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public final boolean isReorderable() {
        return false;
    }

    @NonNull
    @Override
    public final View getTitleView() {
        return labelView;
    }

    @Override
    public final boolean isSelectable() {
        return selectable;
    }

    @NonNull
    @Override
    public final View getIconView() {
        return contentLayout;
    }

    public final void bindItem(@NonNull PlaceListItem item) {
        // Stays null for search results, so a reused view loses any description set by an earlier
        // binding.
        String contentDescription = null;
        Integer iconRes;
        boolean canFavoritize;
        boolean rowSelectable;
        boolean isFavorite;
        // Favorite and search rows use the place's own icon, which may be absent; history rows
        // always get the clock icon.
        if (item instanceof FavoriteItem) {
            IconLibPlaces icon = ((FavoriteItem) item).place.icon;
            if (icon != null) {
                iconRes = icon.getIconRes();
            } else {
                iconRes = null;
            }
            canFavoritize = true;
            rowSelectable = true;
            isFavorite = true;
        } else if (item instanceof HistoryItem) {
            iconRes = DrawableResources3.ic_clock;
            isFavorite = false;
            canFavoritize = true;
            rowSelectable = true;
        } else if (item instanceof SearchItem) {
            SearchItem searchItem = (SearchItem) item;
            // Only search results can hide the favorite toggle, based on their canFavorite flag.
            canFavoritize = searchItem.canFavorite;
            IconLibPlaces icon = searchItem.place.icon;
            if (icon != null) {
                iconRes = icon.getIconRes();
            } else {
                iconRes = null;
            }
            rowSelectable = false;
            isFavorite = false;
        } else {
            Assertions.unreachable();
            // This return leaves the views and selectable untouched for any other item kind.
            return;
        }
        this.selectable = rowSelectable;
        String title = item.getPlace().displayName;
        final TextView locationTitle = (TextView) binding.locationTitle;
        ImageView iconView = (ImageView) binding.placeIcon;
        FrameLayout itemView = (FrameLayout) binding.root;
        ImageView favoriteIcon = (ImageView) binding.favoriteIcon;
        locationTitle.setText(title);
        if (isFavorite) {
            contentDescription = StringUtils.concat(title, ", ", itemView.getContext().getString(StringResourceIds3.accessibility_standort_favorite));
        } else if (item instanceof HistoryItem) {
            contentDescription = StringUtils.concat(title, ", ", itemView.getContext().getString(StringResourceIds3.accessibility_content_verlauf));
        }
        locationTitle.setContentDescription(contentDescription);
        // When there is no icon, the old drawable is not replaced; it is only hidden by the next
        // line.
        if (iconRes != null) {
            iconView.setImageResource(iconRes);
        }
        // INVISIBLE keeps the icon's layout space even when there is no icon, unlike GONE below.
        iconView.setVisibility(iconRes == null ? View.INVISIBLE : View.VISIBLE);
        favoriteIcon.setImageResource(isFavorite ? DrawableResources3.ic_favorite_active : DrawableResources3.ic_favorite_inactive);
        favoriteIcon.setContentDescription(itemView.getContext().getString(isFavorite ? StringResourceIds3.accessibility_label_removefromfavorites : StringResourceIds3.accessibility_label_addtofavorites));
        // GONE removes the toggle from the layout entirely when favoriting is not allowed.
        favoriteIcon.setVisibility(canFavoritize ? View.VISIBLE : View.GONE);
        ((LinearLayout) binding.contentLayout).setOnClickListener(new ItemClickListener(this, item, 0));
        // The int tells the two tap targets apart: 0 for the row content, 1 for the favorite icon.
        // New listeners replace those set by a previous binding.
        favoriteIcon.setOnClickListener(new ItemClickListener(this, item, 1));
    }
}
