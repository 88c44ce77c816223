/*
 * Static wrappers over the platform Notification.CallStyle API. Three factories build an incoming,
 * ongoing or screening call style for a Person with the given PendingIntents. The setters apply
 * answer or decline color hints, a verification icon or text, or the video flag, and each returns
 * the style so calls can be chained. CallStyle exists only from API level 31, and nothing here
 * checks the SDK version, so callers need that level or higher.
 */
package com.cyletec;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.graphics.drawable.Icon;

public abstract class CallStyles {
    /**
     * The argument order is decline intent, then answer intent, matching forIncomingCall.
     */
    public static Notification.CallStyle createIncomingCall(Person person, PendingIntent declineIntent, PendingIntent answerIntent) {
        return Notification.CallStyle.forIncomingCall(person, declineIntent, answerIntent);
    }

    public static Notification.CallStyle createOngoingCall(Person person, PendingIntent hangUpIntent) {
        return Notification.CallStyle.forOngoingCall(person, hangUpIntent);
    }

    /**
     * For screening, the second argument is the hang-up intent and the third is the answer intent.
     */
    public static Notification.CallStyle createScreeningCall(Person person, PendingIntent hangUpIntent, PendingIntent answerIntent) {
        return Notification.CallStyle.forScreeningCall(person, hangUpIntent, answerIntent);
    }

    /**
     * The color is passed as a hint, so how it shows depends on the system's rendering.
     */
    public static Notification.CallStyle setAnswerButtonColor(Notification.CallStyle style, int color) {
        return style.setAnswerButtonColorHint(color);
    }

    public static Notification.CallStyle setDeclineButtonColor(Notification.CallStyle style, int color) {
        return style.setDeclineButtonColorHint(color);
    }

    public static Notification.CallStyle setVerificationIcon(Notification.CallStyle style, Icon icon) {
        return style.setVerificationIcon(icon);
    }

    public static Notification.CallStyle setVerificationText(Notification.CallStyle style, CharSequence text) {
        return style.setVerificationText(text);
    }

    public static Notification.CallStyle setVideo(Notification.CallStyle style, boolean isVideo) {
        return style.setIsVideo(isVideo);
    }
}
