/*
 * RecyclerView holder for an editable list row. The row can be reordered by dragging but not
 * swiped. The constructor wires the drag handle to a DragTouchListener that holds the
 * ModuleListItemHolder and this holder. It also relabels the default accessibility action as edit.
 * Finally it caches the content root and text view, which the ExpandableRow getters return.
 */
package com.cyletec;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import androidx.core.view.ViewCompat;

public final class ViewHolderBinder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements ExpandableRow {
    public final ItemViewBinding binding;
    public final boolean enabled;
    public final boolean selectable;
    public final ConstraintLayout contentLayout;
    public final TextView labelView;
    public final float paddingPx;

    public ViewHolderBinder(final ItemViewBinding binding, ModuleListItemHolder moduleListItemHolder) {
        super((RoundFrameLayout) binding.rootView);
        View rootView = (RoundFrameLayout) binding.rootView;
        this.binding = binding;
        // Resolved once to pixels from the row's resources.
        this.paddingPx = rootView.getContext().getResources().getDimension(DimenRes.dp16);
        // Both the drag handle and the content root come from extraView, so that view must be a
        // BuyButtonViews.
        BuyButtonViews buyButtonViews = (BuyButtonViews) binding.extraView;
        ((ImageView) buyButtonViews.dragHandle).setOnTouchListener(new DragTouchListener(moduleListItemHolder, this, 1));
        Context rootView3 = rootView.getContext();
        // Replaces the default action's announced label with the edit string;
        // AccessibilityCommand(15) runs when the action fires.
        ViewCompat.replaceAccessibilityAction(rootView, AccessibilityActions.DEFAULT, rootView3.getString(StringResourceIds2.accessibility_label_edit), new AccessibilityCommand(15));
        // Fixed at true; only canSwipe reports false.
        this.enabled = true;
        this.selectable = true;
        this.contentLayout = (ConstraintLayout) buyButtonViews.root;
        this.labelView = ((TextItemHolder) binding.secondaryView).textView;
    }

    @Override
    public final boolean canSwipe() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final View getLabelView() {
        return this.labelView;
    }

    @Override
    public final boolean isSelectable() {
        return this.selectable;
    }

    @Override
    public final View getContentLayout() {
        return this.contentLayout;
    }
}
