/*
 * Turns a Boolean into a FlagHandler mapping result. The integer fixed at construction picks the
 * mapping, so one ValueTransform class serves four conversions on the same owner.
 */
package com.cyletec;

public final class BooleanMapper implements ValueTransform {
   public final int switching_field;
   public final FlagHandler owner;

   public BooleanMapper(FlagHandler owner, int switching_field) {
      this.switching_field = switching_field;
      this.owner = owner;
   }

   @Override public final Object apply(Object value) {
      int switching_field = this.switching_field;
      FlagHandler owner = this.owner;
      Boolean flag = (Boolean) value;
      // Values 0, 1 and 2 pick fixed mappings, and any other value, negatives included, goes to
      // mapFlagToEvent. A non-Boolean input fails at the cast above with ClassCastException.
      switch(switching_field) {
      case 0:
         return FlagHandler.mapFlagToState(owner, flag);
      case 1:
         return FlagHandler.mapFlagToResult(owner, flag);
      case 2:
         return FlagHandler.mapFlagToAction(owner, flag);
      default:
         return FlagHandler.mapFlagToEvent(owner, flag);
      }
   }
}
