/*
 * A log table schema named "EasyRide", with one static shared instance.
 */
package com.cyletec;

public final class EasyRideTag extends LogTableSchema {
   public static final EasyRideTag easyRide = new EasyRideTag("EasyRide");

   public EasyRideTag(final String name) {
      super(name);
   }
}
