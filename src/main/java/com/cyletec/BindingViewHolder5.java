package com.cyletec;

public final class BindingViewHolder5 extends androidx.recyclerview.widget.j {
    public final ItemBinding binding;

    public BindingViewHolder5(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
