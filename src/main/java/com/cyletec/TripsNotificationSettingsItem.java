/*
 * Singleton saved-trips item for notification settings. Its type is NOTIFICATION_SETTINGS and its
 * item id is that constant's name. All instances are equal to each other, with a fixed hash and a
 * fixed string form.
 */
package com.cyletec;

public final class TripsNotificationSettingsItem implements SavedTripsItem {
   /**
    * Created before TYPE and ITEM_ID are assigned; the getters read those fields at call time,
    * after class initialization finishes.
    */
   public static final TripsNotificationSettingsItem INSTANCE = new TripsNotificationSettingsItem();
   public static final SavedTripsItemType TYPE;
   public static final String ITEM_ID;

   @Override
   public final SavedTripsItemType getType() {
      return TYPE;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TripsNotificationSettingsItem)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final String getItemId() {
      return ITEM_ID;
   }

   @Override
   public final int hashCode() {
      // A constant hash stays consistent with equals, since all instances compare equal.
      return 331944022;
   }

   @Override
   public final String toString() {
      return "TripsNotificationSettingsItem";
   }

   static {
      TYPE = SavedTripsItemType.NOTIFICATION_SETTINGS;
      // Enum name() gives "NOTIFICATION_SETTINGS" as the id.
      ITEM_ID = TYPE.name();
   }
}
