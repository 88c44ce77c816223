/*
 * Defines eight fixed check-in type values, each carrying a label. A second constructor builds
 * further values whose label is a prefixed ID.
 */
package com.cyletec;

public final class CheckinType {
  public static final CheckinType CHECKIN;
  
  public static final CheckinType CHECKOUT;
  
  public static final CheckinType CIXO;
  
  public static final CheckinType ERROR;
  
  public static final CheckinType READY;
  
  public static final CheckinType SDK;
  
  public static final CheckinType SLIDER;
  
  public static final CheckinType TRAVEL_TOKEN;
  
  /**
   * Holds the constant's name for the eight fixed values, or the prefixed ID for values built from
   * a string.
   */
  public final String label;
  
  static {
    CheckinType checkinType5 = new CheckinType("CHECKIN", false);
    CHECKIN = checkinType5;
    CheckinType checkinType4 = new CheckinType("CHECKOUT", false);
    CHECKOUT = checkinType4;
    CheckinType checkinType3 = new CheckinType("CIXO", false);
    CIXO = checkinType3;
    CheckinType checkinType1 = new CheckinType("ERROR", false);
    ERROR = checkinType1;
    CheckinType checkinType2 = new CheckinType("READY", false);
    READY = checkinType2;
    CheckinType checkinType6 = new CheckinType("SDK", false);
    SDK = checkinType6;
    CheckinType checkinType7 = new CheckinType("SLIDER", false);
    SLIDER = checkinType7;
    CheckinType checkinType8 = new CheckinType("TRAVEL_TOKEN", false);
    TRAVEL_TOKEN = checkinType8;
  }
  
  public CheckinType(String paramString, boolean paramBoolean) {
    this.label = paramString;
  }
  
  /**
   * For input "42" the label becomes "CHECKIN-ID:42". Each call makes a new instance, and the
   * class does not override equals, so such values are never identical to one of the eight
   * constants.
   */
  public CheckinType(String paramString) {
    this("CHECKIN-ID:".concat(paramString), false);
  }
}
