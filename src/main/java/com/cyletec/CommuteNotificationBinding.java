package com.cyletec;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch;
import com.google.android.material.button.MaterialButton;

/** View binding of the commute notification layout. */
public final class CommuteNotificationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SbbSwitch commuteDisruptionsSwitch;
    public final TextView commutingRouteDays;
    public final ConnectionTitleLineView commutingRouteSummary;
    public final FrameLayout content;
    public final MaterialButton finishButton;

    public CommuteNotificationBinding(ConstraintLayout rootView, SbbSwitch commuteDisruptionsSwitch, TextView commutingRouteDays,
            ConnectionTitleLineView commutingRouteSummary, FrameLayout content, MaterialButton finishButton) {
        this.rootView = rootView;
        this.commuteDisruptionsSwitch = commuteDisruptionsSwitch;
        this.commutingRouteDays = commutingRouteDays;
        this.commutingRouteSummary = commutingRouteSummary;
        this.content = content;
        this.finishButton = finishButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
