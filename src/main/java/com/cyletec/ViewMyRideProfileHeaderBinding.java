package com.cyletec;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.myride.MyRideProfileHeaderView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the my ride profile header view.
 */
public final class ViewMyRideProfileHeaderBinding implements ViewBinding {
    public final MyRideProfileHeaderView root;
    public final TextView billingPeriodLabel;
    public final ImageView cardGradient;
    public final ImageView cardPiggyBank;
    public final MaterialButton changeSubscriptionModel;
    public final ImageView expandIcon;
    public final ImageView myRideSubscriptionTypeIcon;
    public final TextView subscriptionTypeLabel;
    public final TextView profileFullName;
    public final TextView subscriptionState;

    public ViewMyRideProfileHeaderBinding(MyRideProfileHeaderView root,
            TextView billingPeriodLabel,
            ImageView cardGradient,
            ImageView cardPiggyBank,
            MaterialButton changeSubscriptionModel,
            ImageView expandIcon,
            ImageView myRideSubscriptionTypeIcon,
            TextView subscriptionTypeLabel,
            TextView profileFullName,
            TextView subscriptionState) {
        this.root = root;
        this.billingPeriodLabel = billingPeriodLabel;
        this.cardGradient = cardGradient;
        this.cardPiggyBank = cardPiggyBank;
        this.changeSubscriptionModel = changeSubscriptionModel;
        this.expandIcon = expandIcon;
        this.myRideSubscriptionTypeIcon = myRideSubscriptionTypeIcon;
        this.subscriptionTypeLabel = subscriptionTypeLabel;
        this.profileFullName = profileFullName;
        this.subscriptionState = subscriptionState;
    }

    @Override
    public MyRideProfileHeaderView getRoot() {
        return root;
    }
}

