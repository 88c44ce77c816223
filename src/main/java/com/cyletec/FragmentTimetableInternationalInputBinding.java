package com.cyletec;

import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.common.views.coachmarks.CoachMarksView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the international timetable input layout.
 */
public final class FragmentTimetableInternationalInputBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView addReturnDateTime;
    public final MaterialButton bigEditButton;
    public final CoachMarksView coachMarksView;
    public final MaterialButton continueButton;
    public final RoundLinearLayout dateOfTravel;
    public final ImageButton deleteReturnDateTime;
    public final TextView departureDateTime;
    public final ImageButton editButton;
    public final RoundFrameLayout header;
    public final RoundFrameLayout headerDarkener;
    public final ConnectionTitleLineView headerMainline;
    public final TextView returnDateTime;
    public final TextView returnDateTimeHeader;
    public final TextView travelers;
    public final RoundLinearLayout travelersContainer;
    public final StatusBoxView travelersStatusBox;

    public FragmentTimetableInternationalInputBinding(ConstraintLayout root,
            TextView addReturnDateTime,
            MaterialButton bigEditButton,
            CoachMarksView coachMarksView,
            MaterialButton continueButton,
            RoundLinearLayout dateOfTravel,
            ImageButton deleteReturnDateTime,
            TextView departureDateTime,
            ImageButton editButton,
            RoundFrameLayout header,
            RoundFrameLayout headerDarkener,
            ConnectionTitleLineView headerMainline,
            TextView returnDateTime,
            TextView returnDateTimeHeader,
            TextView travelers,
            RoundLinearLayout travelersContainer,
            StatusBoxView travelersStatusBox) {
        this.root = root;
        this.addReturnDateTime = addReturnDateTime;
        this.bigEditButton = bigEditButton;
        this.coachMarksView = coachMarksView;
        this.continueButton = continueButton;
        this.dateOfTravel = dateOfTravel;
        this.deleteReturnDateTime = deleteReturnDateTime;
        this.departureDateTime = departureDateTime;
        this.editButton = editButton;
        this.header = header;
        this.headerDarkener = headerDarkener;
        this.headerMainline = headerMainline;
        this.returnDateTime = returnDateTime;
        this.returnDateTimeHeader = returnDateTimeHeader;
        this.travelers = travelers;
        this.travelersContainer = travelersContainer;
        this.travelersStatusBox = travelersStatusBox;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

