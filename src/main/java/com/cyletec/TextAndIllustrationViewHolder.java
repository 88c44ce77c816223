package com.cyletec;

/**
 * Onboarding pager page holder for a page with an illustration, a subtitle and a text; written from
 * its caller (OnboardingPagerAdapter), which builds it over the page's CardViews binding.
 */
public final class TextAndIllustrationViewHolder extends PagingViewHolder {
    public final CardViews binding;

    public TextAndIllustrationViewHolder(CardViews binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
