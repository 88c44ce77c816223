/*
 * Base activity that swaps fragments in R.id.fragmentContainer, with optional back-stack entries,
 * animations or shared-element transitions. It also shows dialogs by tag and lets fragments
 * intercept back presses. Each fragment change goes through a single FragmentTransaction, and the
 * tag doubles as the back-stack name. attachBaseContext wraps the base context through the app
 * component's locale handling, and a paused flag tracks the window between resume and pause.
 */
package ch.sbb.mobile.android.vnext.common;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.TransitionSet;

import appcore.FragmentTransitions.FragmentAnimation;

import ch.sbb.mobile.android.vnext.sbbresources.R;

public abstract class SbbBaseActivity extends AppCompatActivity {

    /**
     * True until onResume finishes, and true again from the start of onPause; isPaused exposes it.
     */
    private boolean paused = true;

    /**
     * Replaces the fragments already in the container with this one. The tag is also used as the
     * back-stack entry name.
     */
    public void replaceFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replace removes every fragment currently in the container before adding this one, with
        // no custom animation.
        transaction.replace(R.id.fragmentContainer, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    public boolean isPaused() {
        return paused;
    }

    public void showDialog(final DialogFragment newFragment, final String tag) {

        FragmentManager fm = getSupportFragmentManager();
        // The previous dialog is looked up before the new one is added, so prev is the old
        // instance; adding one and removing the other in one transaction leaves a single dialog
        // under the tag.
        Fragment prev = fm.findFragmentByTag(tag);

        FragmentTransaction ft = fm.beginTransaction();

        ft.add(newFragment, tag);

        if (prev != null) {
            ft.remove(prev);
        }

        ft.commit();
    }

    public void showFragment(Fragment fragment, String tag) {
        replaceFragmentWithAnimation(fragment, tag, false, FragmentAnimation.SLIDE_IN_SIDE);
    }

    public void showFragmentWithBackStack(Fragment fragment, String tag, boolean addToBackStack) {
        replaceFragmentWithAnimation(fragment, tag, addToBackStack, FragmentAnimation.SLIDE_IN_SIDE);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Locale overrides are applied to the base context before the activity's resources are
        // created from it.
        super.attachBaseContext(AppComponentProvider.get().wrapContextLocale(base));
    }

    /**
     * Inner, not static, because its constructor reads the activity's resources for the duration;
     * its two transitions run together.
     */
    private class SharedElementTransition extends TransitionSet {
        SharedElementTransition() {
            setDuration(getResources().getInteger(R.integer.duration_medium));
            setOrdering(ORDERING_TOGETHER);
            addTransition(new androidx.transition.c_2());
            addTransition(new androidx.transition.d_2());
        }
    }

    public void replaceFragmentWithAnimation(Fragment fragment, String tag, boolean addToBackStack, FragmentAnimation animationStyle) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Animations must be set before replace to apply to it. The four resources are enter,
        // exit, pop-enter and pop-exit: with SLIDE_IN_SIDE, slide_in_left plays for the new
        // fragment while the old holds, and on back the old holds while slide_out_right plays. Any
        // other style, null included, uses no custom animation.
        if (animationStyle == FragmentAnimation.SLIDE_IN_BOTTOM) {
            transaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.hold, R.anim.hold, R.anim.slide_out_bottom);
        } else if (animationStyle == FragmentAnimation.SLIDE_IN_SIDE) {
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.hold, R.anim.hold, R.anim.slide_out_right);
        } else if (animationStyle == FragmentAnimation.FADE) {
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.hold, R.anim.hold, R.anim.fade_out);
        }
        transaction.replace(R.id.fragmentContainer, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    public void replaceSharedElementFragment(Fragment fragment, Fragment oldFragment, View sharedElement, String transitionName, String tag, boolean addToBackStack) {
        // The view's transition name is set first so it matches the name passed to
        // addSharedElement; the new fragment gets the enter transition, and the old one gets the
        // return transition used when popping back.
        ViewCompat.setTransitionName(sharedElement, transitionName);
        fragment.setSharedElementEnterTransition(new SharedElementTransition());
        oldFragment.setSharedElementReturnTransition(new SharedElementTransition());

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addSharedElement(sharedElement, transitionName);
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.hold, R.anim.hold, R.anim.fade_out);
        transaction.replace(R.id.fragmentContainer, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // In getFragments order, the first fragment whose handleBackPress returns true consumes
        // the press; if none does, default back handling runs.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof BackHandlingFragment && ((BackHandlingFragment) f).handleBackPress()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared only after super.onResume returns.
        paused = false;
    }

    public SbbBaseActivity() {
    }

    /**
     * Passes the layout to AppCompatActivity, which sets it as the content view, so subclasses
     * need not call setContentView.
     */
    public SbbBaseActivity(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }
}
