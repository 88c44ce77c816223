package com.cyletec;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Stand-in written from its caller (ConnectionDetailCoachMarksView): the views of
 * view_connection_detail_coach_marks, looked up by the view that inflates it.
 */
public final class ConnectionDetailCoachMarksBinding implements ViewBinding {
    private final View rootView;
    public final View arrow1;
    public final View arrow2;
    public final View background;
    public final View continueButton;
    public final View text1;
    public final View text2;
    public final View title1;
    public final View title2;
    public final View viewClone1;
    public final View viewClone2;

    public ConnectionDetailCoachMarksBinding(View rootView, View arrow1, View arrow2, View background,
            View continueButton, View text1, View text2, View title1, View title2, View viewClone1,
            View viewClone2) {
        this.rootView = rootView;
        this.arrow1 = arrow1;
        this.arrow2 = arrow2;
        this.background = background;
        this.continueButton = continueButton;
        this.text1 = text1;
        this.text2 = text2;
        this.title1 = title1;
        this.title2 = title2;
        this.viewClone1 = viewClone1;
        this.viewClone2 = viewClone2;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
