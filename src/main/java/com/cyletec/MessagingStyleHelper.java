/*
 * Static helpers that return a Person as its Parcelable type and build a notification message from
 * text, timestamp and sender.
 */
package com.cyletec;

import android.app.Notification;
import android.app.Person;
import android.os.Parcelable;

public abstract class MessagingStyleHelper {
   public static Parcelable toParcelable(Person person) {
      return person;
   }
   public static Notification.MessagingStyle.Message createMessage(CharSequence text, long timestamp, Person sender) {
      return new Notification.MessagingStyle.Message(text, timestamp, sender);
   }
}
