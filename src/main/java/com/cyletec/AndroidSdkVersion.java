/*
 * Reads the platform SDK level reflectively once at class load, so it works off Android too;
 * SDK_INT is null when the field is missing, not an Integer or not positive.
 */
package com.cyletec;

public abstract class AndroidSdkVersion {
   public static final Integer SDK_INT;

   static {
      Integer sdkInt;
      try {
         Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
         if (value instanceof Integer) {
            sdkInt = (Integer) value;
         } else {
            sdkInt = null;
         }
      } catch (Throwable e) {
         sdkInt = null;
      }

      SDK_INT = sdkInt != null && sdkInt.intValue() > 0 ? sdkInt : null;
   }
}
