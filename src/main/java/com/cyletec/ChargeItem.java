/*
 * Holds one charge: a category, base and extra amounts, a timing, a limit, a fixed flag, a scale
 * and a label. Only scale, label and timing can change after construction.
 */
package com.cyletec;

public final class ChargeItem {
   private final JourneyState2 category;
   private final double baseValue;
   private final double extraValue;
   private final boolean fixed;
   private double scale;
   /**
    * Starts empty rather than null, so it stays non-null until setLabel is given null.
    */
   private String label = "";
   private ChargeTiming type;
   private final double limit;

   public ChargeItem(JourneyState2 category, double baseValue, double extraValue, ChargeTiming type, double limit, boolean fixed) {
      // Delegates with a scale of 1.0.
      this(category, baseValue, extraValue, type, limit, fixed, 1.0D);
   }

   public ChargeItem(JourneyState2 category, double baseValue, double extraValue, ChargeTiming type, double limit, boolean fixed, double scale) {
      this.category = category;
      this.baseValue = baseValue;
      this.extraValue = extraValue;
      this.type = type;
      this.limit = limit;
      this.fixed = fixed;
      this.scale = scale;
   }

   /**
    * Builds an IDLE, ON_TIME, non-fixed item with base and extra both 1.0, a limit of
    * Double.MAX_VALUE and a scale of 1.0, then sets the label. Its getTotal is 2.0.
    */
   public static ChargeItem create(String label) {
      ChargeItem item = new ChargeItem(JourneyState2.IDLE, 1.0D, 1.0D, ChargeTiming.ON_TIME, Double.MAX_VALUE, false);
      item.setLabel(label);
      return item;
   }

   public final void setScale(double scale) {
      this.scale = scale;
   }

   public final double getScale() {
      return this.scale;
   }

   public final void setLabel(String label) {
      this.label = label;
   }

   public final void setType(ChargeTiming type) {
      this.type = type;
   }

   public final double getBaseValue() {
      return this.baseValue;
   }

   public final double getLimit() {
      return this.limit;
   }

   public final JourneyState2 getCategory() {
      return this.category;
   }

   public final double getExtraValue() {
      return this.extraValue;
   }

   public final ChargeTiming getType() {
      return this.type;
   }

   /**
    * Adds extra to base only; scale and limit are not applied. For example, base 3.5 and extra 1.5
    * give 5.0 at any scale.
    */
   public final double getTotal() {
      return this.extraValue + this.baseValue;
   }

   public final boolean isFixed() {
      return this.fixed;
   }
}
