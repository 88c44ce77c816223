package com.cyletec;

import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch;
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView;

/**
 * Stand-in written from its caller (NotificationSettingsFragment.createBinding): the views of
 * fragment_notification_settings that the fragment keeps.
 */
public final class FragmentNotificationSettingsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SbbSwitch assistanceSwitch;
    public final SbbSwitch commuteDisruptionsSwitch;
    public final NestedScrollView content;
    public final SbbSwitch disruptionsSwitch;
    public final ProfileHeaderView header;
    public final Barrier headerBarrier;
    public final SbbSwitch myRideCommunitySwitch;
    public final Group myRideGroup;
    public final TextView pushStatus;
    public final SbbToolbar toolbar;

    public FragmentNotificationSettingsBinding(ConstraintLayout rootView, SbbSwitch assistanceSwitch, SbbSwitch commuteDisruptionsSwitch, NestedScrollView content, SbbSwitch disruptionsSwitch, ProfileHeaderView header, Barrier headerBarrier, SbbSwitch myRideCommunitySwitch, Group myRideGroup, TextView pushStatus, SbbToolbar toolbar) {
        this.rootView = rootView;
        this.assistanceSwitch = assistanceSwitch;
        this.commuteDisruptionsSwitch = commuteDisruptionsSwitch;
        this.content = content;
        this.disruptionsSwitch = disruptionsSwitch;
        this.header = header;
        this.headerBarrier = headerBarrier;
        this.myRideCommunitySwitch = myRideCommunitySwitch;
        this.myRideGroup = myRideGroup;
        this.pushStatus = pushStatus;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

