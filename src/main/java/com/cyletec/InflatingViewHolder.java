/*
 * Recycler view holder for an onboarding binding whose root is a rounded constraint layout; it
 * keeps the binding, a listener and a LayoutInflater tied to the root view's context, for
 * inflating child views.
 */
package com.cyletec;

import android.view.LayoutInflater;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;

public final class InflatingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final OnboardingBinding binding;
    public final LayoutInflater inflater;
    public final Marker30 listener;

    public InflatingViewHolder(OnboardingBinding binding, DelegatingHolder listener) {
        super((RoundConstraintLayout) binding.root);
        // Throws NullPointerException for a null listener before any field is assigned.
        listener.getClass();
        this.binding = binding;
        this.listener = listener;
        // Taking the context from the root view means inflated children share that view's context
        // and theme.
        LayoutInflater from = LayoutInflater.from(((RoundConstraintLayout) binding.root).getContext());
        this.inflater = from;
    }
}
