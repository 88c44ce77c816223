/*
 * RecyclerView view holder whose item view is the binding's RoundConstraintLayout root. It keeps
 * the binding, the given holder as presenter and an inflater built from the root's context.
 */
package com.cyletec;

import android.view.LayoutInflater;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;

public final class CardViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final OnboardingBinding binding;
    public final LayoutInflater inflater;
    public final Marker30 presenter;

    public CardViewHolder2(OnboardingBinding onboardingBinding, DelegatingHolder delegatingHolder) {
        super((RoundConstraintLayout) onboardingBinding.root);
        // A null delegatingHolder throws NullPointerException before any field is assigned.
        if (delegatingHolder != null) {
            this.binding = onboardingBinding;
            this.presenter = delegatingHolder;
            this.inflater = LayoutInflater.from(((RoundConstraintLayout) onboardingBinding.root).getContext());
        } else {
            throw null;
        }
    }
}
