package com.cyletec;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;

/**
 * Stand-in written from its caller (ConnectionDetailAdapter, which finds the views of
 * item_connection_detail_transfer and builds it): binding of a connection-detail transfer row; the
 * row's root is also its click area, and variant tells the layouts sharing it apart.
 */
public final class TransferBinding implements ViewBinding {
    @NonNull
    public final RoundConstraintLayout transferClickArea;

    @NonNull
    public final TextView transferDuration;

    @NonNull
    public final ImageView transferIcon;

    @NonNull
    public final TextView transferLabel;

    @NonNull
    public final ImageView transferOpenMap;

    @NonNull
    public final RoundConstraintLayout transferRoot;

    public final int variant;

    public TransferBinding(@NonNull RoundConstraintLayout transferClickArea, @NonNull TextView transferDuration,
            @NonNull ImageView transferIcon, @NonNull TextView transferLabel, @NonNull ImageView transferOpenMap,
            @NonNull RoundConstraintLayout transferRoot, int variant) {
        this.transferClickArea = transferClickArea;
        this.transferDuration = transferDuration;
        this.transferIcon = transferIcon;
        this.transferLabel = transferLabel;
        this.transferOpenMap = transferOpenMap;
        this.transferRoot = transferRoot;
        this.variant = variant;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return transferRoot;
    }
}
