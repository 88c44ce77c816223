/*
 * Holds the views of one onboarding item in a list, with the item list, the action listener and a
 * layout inflater.
 */
package com.cyletec;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class PaymentItemViewHolder extends RecyclerView.ViewHolder {
    public final OnboardingBinding binding;
    public final List items;
    public final NotificationActionListener listener;
    public final LayoutInflater inflater;

    public PaymentItemViewHolder(OnboardingBinding onboardingBinding, List list, NotificationActionListener notificationActionListener) {
        // The binding's container is cast to ConstraintLayout and used as the item view.
        super((ConstraintLayout) onboardingBinding.container);
        // Throws NullPointerException on a null listener. The list is stored as given.
        notificationActionListener.getClass();
        this.binding = onboardingBinding;
        this.items = list;
        this.listener = notificationActionListener;
        this.inflater = LayoutInflater.from(this.itemView.getContext());
    }
}
