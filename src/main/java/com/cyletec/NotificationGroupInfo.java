/*
 * Holds a link colour string, an underline flag and a kind tag that records which constructor
 * built the object. The channel-group constructor reuses linkColor for the group id and
 * showLinkUnderline for the group's blocked flag. It then passes a channel list to wrapChannels,
 * which keeps only channels whose group equals that id. On API 28 and above that list comes from
 * the group itself, and below that from the caller. toString prints the fields only for kind 4.
 */
package com.cyletec;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotificationGroupInfo {

    public boolean showLinkUnderline;

    public String linkColor;
    /**
     * Set once per constructor: 1 for a channel group, 2 for the colour-and-flag constructor, 4
     * for the no-argument one, and the caller's value for the three-argument one; toString
     * switches on it.
     */
    public final int kind;


    public NotificationGroupInfo(boolean shouldShowlinkUnderline, String linkColor) {
        this.kind = 2;
        this.showLinkUnderline = shouldShowlinkUnderline;
        this.linkColor = linkColor;
    }


    public NotificationGroupInfo() {
        this.kind = 4;

    }

    /**
     * For any value other than 3, linkColor.getClass() throws NullPointerException on a null
     * colour before the fields are set; value 3 accepts null.
     */
    public NotificationGroupInfo(String linkColor,
                                 int value,
                                 boolean value2) {
        this.kind = value;
        switch (value) {
            case 3:
                this.linkColor = linkColor;
                this.showLinkUnderline = value2;
                return;
            default:
                linkColor.getClass();
                this.linkColor = linkColor;
                this.showLinkUnderline = value2;

        }

    }

    /**
     * Below API 28 showLinkUnderline stays false and the passed channels are filtered; from 28 on
     * the flag comes from isBlocked() and the group's own channels are used instead.
     */
    public NotificationGroupInfo(NotificationChannelGroup group,
                                 List channels) {
        this.kind = 1;

        String linkColor = group.getId();
        List emptyChannels = Collections.EMPTY_LIST;

        // Throws NullPointerException if the group id is null, before any field is assigned.
        linkColor.getClass();
        this.linkColor = linkColor;

        group.getName();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 28) {
            group.getDescription();
        }

        if (sdkInt >= 28) {
            this.showLinkUnderline = group.isBlocked();
            wrapChannels(group.getChannels());
        } else {
            wrapChannels(channels);
        }
    }

    public void wrapChannels(List channels) {
        List wrapped = new ArrayList();

        // Unchecked cast, so a non-channel element throws ClassCastException; channels with a null
        // or different group id fail equals and are skipped.
        for (NotificationChannel channel : (List<NotificationChannel>) channels) {
            if (this.linkColor.equals(channel.getGroup())) {
                wrapped.add(new NotificationChannelState(channel));
            }
        }

    }

    @Override
    public String toString() {
        // Only kind 4 prints shouldShowlinkUnderline and linkColor; every other kind falls back to
        // Object.toString.
        switch (this.kind) {
            case 4: {
                return StringUtils.appendAndToString(new StringBuilder("OTGlobalUIProperty{shouldShowlinkUnderline="
                        ).append(this.showLinkUnderline)
                        .append(", linkColor='"), this.linkColor, "'}");
            }
            default:
                return super.toString();
        }
    }


}
