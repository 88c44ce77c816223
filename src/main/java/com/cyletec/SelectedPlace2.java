/*
 * Value object for a place chosen for a search query, together with its position; equality covers
 * all three fields, and toString prints them under the name SelectedPlace.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.Place;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedPlace2 {
   public final String query;
   public final Place place;
   public final int position;

   public SelectedPlace2(String query, Place place, int position) {
      this.query = query;
      this.place = place;
      this.position = position;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SelectedPlace2)) {
         return false;
      } else {
         SelectedPlace2 that = (SelectedPlace2)other;
         if (!Intrinsics.areEqual(this.query, that.query)) {
            return false;
         } else if (!Intrinsics.areEqual(this.place, that.place)) {
            return false;
         } else {
            return this.position == that.position;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the fields as (query hash * 31 + place hash) * 31 + position hash; query and
      // place must be non-null here, although equals accepts nulls.
      int result = this.query.hashCode();
      result = (result * 31 + this.place.hashCode()) * 31;
      result += Integer.hashCode(this.position);
      return result;
   }

   @Override
   public final String toString() {
      // Builds "SelectedPlace(query=…, place=…, position=" and passes the position and ")" to
      // appendAndFinish to end the text.
      StringBuilder builder = new StringBuilder("SelectedPlace(query=");
      builder = builder.append(this.query).append(", place=");
      builder = builder.append(this.place).append(", position=");
      return BuilderUtils.appendAndFinish(builder, this.position, ")");
   }
}
