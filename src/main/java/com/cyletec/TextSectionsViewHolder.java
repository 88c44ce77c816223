package com.cyletec;

/**
 * Onboarding pager page holder for a page of text sections; written from its caller
 * (OnboardingPagerAdapter), which builds it over the page's SimpleBinding.
 */
public final class TextSectionsViewHolder extends PagingViewHolder {
    public final SimpleBinding binding;

    public TextSectionsViewHolder(SimpleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
