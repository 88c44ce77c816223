/*
 * A list header row that holds one text resource id. It always reports the HEADER view type and
 * the fixed id Long.MIN_VALUE, and its equality and hash depend on textRes alone.
 */
package com.cyletec;

public final class HeaderItem4 implements ListItem {
   public final int textRes;
   public final SectionType viewType = SectionType.HEADER;

   public HeaderItem4(int textRes) {
      this.textRes = textRes;
   }

   @Override
   public final SectionType getViewType() {
      return this.viewType;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof HeaderItem4) {
            HeaderItem4 item = (HeaderItem4) other;
            return this.textRes == item.textRes;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final long getId() {
      // Every header returns this same id, so headers cannot be told apart by id, only through
      // equals.
      return Long.MIN_VALUE;
   }

   @Override
   public final int hashCode() {
      // Mixes the constant 5, which toString prints as maxSelectedItems, with textRes. For
      // example, textRes 2 gives 5 + 2 * 31 = 67.
      return Integer.hashCode(5) + (Integer.hashCode(this.textRes) * 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("HeaderItem(textRes=");
      builder.append(this.textRes);
      // The maxSelectedItems text is a fixed 5, not a field.
      builder.append(", maxSelectedItems=5)");
      return builder.toString();
   }
}
