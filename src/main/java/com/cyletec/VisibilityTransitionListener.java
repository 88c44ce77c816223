/*
 * Swaps visibility when a transition ends: the listener detaches itself, the single view is set to
 * GONE and every view in the list to VISIBLE. Cancel, pause and resume do nothing.
 */
package com.cyletec;

import android.view.View;

import java.util.ArrayList;

public final class VisibilityTransitionListener implements AnimatorTransitionListener {

    public final View view;

    public final ArrayList views;

    public VisibilityTransitionListener(View view, ArrayList arrayList) {
        this.view = view;
        this.views = arrayList;
    }

    @Override
    public final void onTransitionCancel(Transition2 transition) {
    }

    /**
     * Removing before adding re-registers this listener on the transition that started.
     */
    @Override
    public final void onTransitionStart(Transition2 transition) {
        transition.removeListener(this);
        transition.addListener(this);
    }

    @Override
    public final void onTransitionEnd(Transition2 transition) {
        // Detaching first means this hand-over runs once per registration.
        transition.removeListener(this);
        view.setVisibility(8);
        for (Object obj : this.views) {
            View view = (View) obj;
            view.setVisibility(0);
        }
    }

    @Override
    public final void onTransitionPause(Transition2 transition) {
    }

    @Override
    public final void onTransitionResume(Transition2 transition) {
    }
}
