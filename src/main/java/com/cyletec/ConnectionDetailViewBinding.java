package com.cyletec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlCordView;

/**
 * Binding of the connection detail header's content, written from its caller
 * (ConnectionDetailHeaderView, which reads it from the inflated stub's holder).
 */
public final class ConnectionDetailViewBinding implements ViewBinding {
    public final View root;
    public final ConnectionTitleLineView connectionTitleLine;
    public final PearlCordView pearlCordView;
    public final TextView dayText;
    public final TextView departureTimeText;
    public final TextView arrivalTimeText;
    public final TextView walkBeforeText;
    public final TextView walkAfterText;
    public final ImageView walkBeforeIcon;
    public final ImageView walkAfterIcon;
    public final ImageView headerIcon;
    public final ImageView realtimeIconFirst;
    public final ImageView realtimeIconSecond;
    public final ImageView realtimeIconThird;
    public final View detailsButton;

    public ConnectionDetailViewBinding(View root, ConnectionTitleLineView connectionTitleLine, PearlCordView pearlCordView,
                                       TextView dayText, TextView departureTimeText, TextView arrivalTimeText,
                                       TextView walkBeforeText, TextView walkAfterText, ImageView walkBeforeIcon,
                                       ImageView walkAfterIcon, ImageView headerIcon, ImageView realtimeIconFirst,
                                       ImageView realtimeIconSecond, ImageView realtimeIconThird, View detailsButton) {
        this.root = root;
        this.connectionTitleLine = connectionTitleLine;
        this.pearlCordView = pearlCordView;
        this.dayText = dayText;
        this.departureTimeText = departureTimeText;
        this.arrivalTimeText = arrivalTimeText;
        this.walkBeforeText = walkBeforeText;
        this.walkAfterText = walkAfterText;
        this.walkBeforeIcon = walkBeforeIcon;
        this.walkAfterIcon = walkAfterIcon;
        this.headerIcon = headerIcon;
        this.realtimeIconFirst = realtimeIconFirst;
        this.realtimeIconSecond = realtimeIconSecond;
        this.realtimeIconThird = realtimeIconThird;
        this.detailsButton = detailsButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
