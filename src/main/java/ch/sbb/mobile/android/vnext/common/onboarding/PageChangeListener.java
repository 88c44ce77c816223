/*
 * Keeps an onboarding dialog's title and screen tracking in step with its ViewPager2. While
 * scrolling, it picks the page covering most of the screen and sets the title only when that
 * page's title resource changes. On selection, it tracks the newly selected page's screen once for
 * each change of page.
 */
package ch.sbb.mobile.android.vnext.common.onboarding;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;

import androidx.viewpager2.widget.ViewPager2;
import com.cyletec.Tracker;

import java.util.List;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final SimplePagingOnboardingDialog fragment;

    public PageChangeListener(SimplePagingOnboardingDialog simplePagingOnboardingDialog) {
        this.fragment = simplePagingOnboardingDialog;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // the title follows the page that covers more than half of the screen
        List pages = positionOffset < 0.5 ?
                this.fragment.getPages() : this.fragment.getPages();
        // Example: at position 2 with offset 0.7 the title of page 3 is used, and with offset 0.3
        // that of page 2. Every page is cast to TextAndIllustration.
        int titleRes = ((OnboardingPageItem.TextAndIllustration) pages.get(positionOffset < 0.5 ? position : position + 1)).getTitleRes();
        // savedPosition holds the last title resource shown, so repeated scroll callbacks do not
        // set the same text again.
        if (titleRes != this.fragment.savedPosition) {
            this.fragment.savedPosition = titleRes;
            String s = this.fragment.getString(titleRes);
            this.fragment.setTitleText(s);
        }
    }

    @Override
    public void onPageSelected(int position) {
        SimplePagingOnboardingDialog simplePagingOnboardingDialog = this.fragment;
        // Comparing with currentPage skips tracking when the same page is reported again.
        if (simplePagingOnboardingDialog.currentPage != position) {
            simplePagingOnboardingDialog.currentPage = position;
            TrackingScreen trackingScreen = ((OnboardingPageItem.TextAndIllustration) simplePagingOnboardingDialog.getPages().get(position)).getTrackingScreen();
            Tracker tracker = (Tracker) simplePagingOnboardingDialog.trackerLazy.getValue();
            tracker.trackScreen(trackingScreen, null);
        }
    }
}
