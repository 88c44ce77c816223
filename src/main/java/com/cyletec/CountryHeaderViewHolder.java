package com.cyletec;

/**
 * Written from its caller, FragmentHolder's travelcard list: the country header row (one text, the
 * country code).
 */
public final class CountryHeaderViewHolder extends ItemViewHolder4 {
    public final SingleTextBinding binding;

    public CountryHeaderViewHolder(SingleTextBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
