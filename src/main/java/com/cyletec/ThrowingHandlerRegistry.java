/*
 * Singleton DataSourceProvider whose failWith never returns normally. Class initialization builds
 * four single-entry unmodifiable maps from Option to a DataSpecHolder numbered 1 to 4, each with
 * SigningMode.DEFAULT.
 */
package com.cyletec;

public final class ThrowingHandlerRegistry implements DataSourceProvider {
   public static final ThrowingHandlerRegistry INSTANCE = new ThrowingHandlerRegistry();

   static {
      Class<Option> type = Option.class;
      SigningMode mode = SigningMode.DEFAULT;
      Utils.unmodifiableCopy(Utils.singletonMap(type, new DataSpecHolder(1, mode)));
      Class<Option> type2 = Option.class;
      SigningMode mode2 = SigningMode.DEFAULT;
      Utils.unmodifiableCopy(Utils.singletonMap(type2, new DataSpecHolder(2, mode2)));
      Class<Option> type3 = Option.class;
      SigningMode mode3 = SigningMode.DEFAULT;
      Utils.unmodifiableCopy(Utils.singletonMap(type3, new DataSpecHolder(3, mode3)));
      Class<Option> type4 = Option.class;
      SigningMode mode4 = SigningMode.DEFAULT;
      Utils.unmodifiableCopy(Utils.singletonMap(type4, new DataSpecHolder(4, mode4)));
   }

   @Override
   public final void failWith(Object value, Object extra) {
      // Declared void but always exits by throwing the error built from the value, so no caller
      // continues past it.
      throw Utils.classCastError(value);
   }
}
