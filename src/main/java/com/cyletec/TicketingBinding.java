package com.cyletec;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import ch.sbb.mobile.android.vnext.common.views.PickPlaceLayout;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.common.views.TravelerBarCounterView;
import ch.sbb.mobile.android.vnext.common.views.pricecalendar.PriceCalendarView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the ticketing input layout (fragment_explore_input).
 */
public final class TicketingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton bigTravelersEditButton;
    public final RoundLinearLayout connectionHeader;
    public final ConnectionTitleLineView connectionTitle;
    public final MaterialButton continueButton;
    public final PriceCalendarView dateCalendar;
    public final RoundLinearLayout dateContainer;
    public final ImageView dateEditIcon;
    public final LinearLayout dateInput;
    public final TextView dateInstruction;
    public final Group dateInstructionPart;
    public final MaterialButton dateSubmitButton;
    public final TextView dateSummary;
    public final ConstraintLayout dateSummaryContainer;
    public final TextView dateSummaryHyphen;
    public final DepDestView depdestInput;
    public final PickPlaceLayout depdestSearchResults;
    public final TravelerBarCounterView travelerBarCounterBikes;
    public final TravelerBarCounterView travelerBarCounterDogs;
    public final RoundConstraintLayout travelersContainer;
    public final ImageView travelersEditIcon;
    public final StatusBoxView travelersStatusBox;
    public final TextView travelersSummary;

    public TicketingBinding(ConstraintLayout root,
            MaterialButton bigTravelersEditButton,
            RoundLinearLayout connectionHeader,
            ConnectionTitleLineView connectionTitle,
            MaterialButton continueButton,
            PriceCalendarView dateCalendar,
            RoundLinearLayout dateContainer,
            ImageView dateEditIcon,
            LinearLayout dateInput,
            TextView dateInstruction,
            Group dateInstructionPart,
            MaterialButton dateSubmitButton,
            TextView dateSummary,
            ConstraintLayout dateSummaryContainer,
            TextView dateSummaryHyphen,
            DepDestView depdestInput,
            PickPlaceLayout depdestSearchResults,
            TravelerBarCounterView travelerBarCounterBikes,
            TravelerBarCounterView travelerBarCounterDogs,
            RoundConstraintLayout travelersContainer,
            ImageView travelersEditIcon,
            StatusBoxView travelersStatusBox,
            TextView travelersSummary) {
        this.root = root;
        this.bigTravelersEditButton = bigTravelersEditButton;
        this.connectionHeader = connectionHeader;
        this.connectionTitle = connectionTitle;
        this.continueButton = continueButton;
        this.dateCalendar = dateCalendar;
        this.dateContainer = dateContainer;
        this.dateEditIcon = dateEditIcon;
        this.dateInput = dateInput;
        this.dateInstruction = dateInstruction;
        this.dateInstructionPart = dateInstructionPart;
        this.dateSubmitButton = dateSubmitButton;
        this.dateSummary = dateSummary;
        this.dateSummaryContainer = dateSummaryContainer;
        this.dateSummaryHyphen = dateSummaryHyphen;
        this.depdestInput = depdestInput;
        this.depdestSearchResults = depdestSearchResults;
        this.travelerBarCounterBikes = travelerBarCounterBikes;
        this.travelerBarCounterDogs = travelerBarCounterDogs;
        this.travelersContainer = travelersContainer;
        this.travelersEditIcon = travelersEditIcon;
        this.travelersStatusBox = travelersStatusBox;
        this.travelersSummary = travelersSummary;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

