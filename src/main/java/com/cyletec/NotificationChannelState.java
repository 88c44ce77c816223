/*
 * Mutable copy of a notification channel's settings. It is built either from an id and importance
 * with platform defaults, or field by field from an existing NotificationChannel. The copy
 * constructor first runs the two-argument constructor, then overwrites its defaults with the
 * channel's own values. Version-specific attributes are read only on API levels that have them.
 */
package com.cyletec;

import android.app.Notification;
import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public final class NotificationChannelState {

    public final int importance;

    public final String channelId;
    public CharSequence name;
    public String description;
    public String groupId;
    public boolean showBadge;
    public Uri sound;
    public long[] vibrationPattern;
    public int lightColor;
    public String parentChannelId;
    public String conversationId;
    public AudioAttributes audioAttributes;
    public boolean vibrationEnabled;
    public boolean showLights;

    public NotificationChannelState(String id, int importance) {
        // Defaults for a fresh channel: badge shown, the system default notification sound, light
        // color 0 and the platform default audio attributes.
        this.showBadge = true;
        this.sound = Settings.System.DEFAULT_NOTIFICATION_URI;
        this.lightColor = 0;

        // getClass() throws NullPointerException on a null id before channelId is assigned, so no
        // instance can exist without an identifier.
        id.getClass();

        this.channelId = id;
        this.importance = importance;
        this.audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
    }

    public NotificationChannelState(NotificationChannel channel) {
        this(channel.getId(), channel.getImportance());
        this.name = channel.getName();
        this.description = channel.getDescription();
        this.groupId = channel.getGroup();
        this.showBadge = channel.canShowBadge();
        this.sound = channel.getSound();
        this.audioAttributes = channel.getAudioAttributes();
        this.showLights = channel.shouldShowLights();
        this.lightColor = channel.getLightColor();
        this.vibrationEnabled = channel.shouldVibrate();
        this.vibrationPattern = channel.getVibrationPattern();
        // Parent channel and conversation ids exist only from API 30, so on older devices both
        // fields stay null.
        if (Build.VERSION.SDK_INT >= 30) {
            this.parentChannelId = AndroidCompat.getParentChannelId(channel);
            this.conversationId = AndroidCompat.getConversationId(channel);
        }

        channel.canBypassDnd();
        channel.getLockscreenVisibility();
        if (Build.VERSION.SDK_INT >= 29) {
            channel.canBubble();
        }

        if (Build.VERSION.SDK_INT >= 30) {
            AndroidCompat.checkImportantConversation(channel);
        }
    }
}
