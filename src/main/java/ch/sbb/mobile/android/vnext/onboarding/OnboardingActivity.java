/*
 * Hosts the onboarding flow by showing the start fragment on first creation and, when showPage is
 * called, swapping in a page fragment with a fade and tracking a page view. The activity finishes
 * when onboarding is closed or a result is chosen. The page fragment reference is saved through
 * the fragment manager and restored on recreation, so page callbacks can be forwarded to it.
 */
package ch.sbb.mobile.android.vnext.onboarding;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.SbbBaseActivity;
import ch.sbb.mobile.android.vnext.common.tracking.TouchNavigationTracker;
import ch.sbb.mobile.android.vnext.common.tracking.ViewTrackingPage;

import navigation.FragmentTransitions.FragmentAnimation;
import pages.OnboardingPage;

public class OnboardingActivity extends SbbBaseActivity
        implements OnboardingStartFragment.Listener, OnboardingResultFragment.Listener, OnboardingPages.PageListener {

    // Fields

    private OnboardingPage pageFragment;

    @Override
    public void onOnboardingClosed() {
        finish();
    }

    @Override
    public void showPage(boolean reverse) {
        pageFragment = OnboardingPage.newInstance(reverse);
        replaceFragmentWithAnimation(pageFragment, OnboardingPage.FRAGMENT_TAG, false,
                FragmentAnimation.FADE);
        TouchNavigationTracker.trackPage(new ViewTrackingPage.ViewOnboardingPage(0));
    }

    @Override
    public void onPageFinished() {
        pageFragment.onPageFinished();
    }

    @Override
    public void onResultSelected(Integer targetTabId) {
        // The chosen tab id becomes the result code, and RESULT_OK is used when no tab id is
        // given.
        setResult(targetTabId != null ? targetTabId : RESULT_OK);
        finish();
    }

    // SbbBaseActivity

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        if (savedInstanceState == null) {
            replaceFragment(OnboardingStartFragment.newInstance(), OnboardingStartFragment.FRAGMENT_TAG, false);
        } else {
            // Stays null if no added page fragment was saved.
            pageFragment = (OnboardingPage)
                    getSupportFragmentManager().getFragment(savedInstanceState, OnboardingPage.FRAGMENT_TAG);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putFragment needs a fragment that is attached to this manager, so it runs only when the
        // page is added.
        if (pageFragment != null && pageFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, OnboardingPage.FRAGMENT_TAG, pageFragment);
        }
    }

    @Override
    public int getPageIndex() {
        // Requires pageFragment to have been set by showPage or restored from saved state.
        return pageFragment.getPageIndex();
    }
}
