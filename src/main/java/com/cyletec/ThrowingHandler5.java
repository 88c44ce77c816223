/*
 * Singleton DataSourceProvider whose failWith never returns normally; it throws whatever
 * Utils.classCastError builds for the value.
 */
package com.cyletec;

public final class ThrowingHandler5 implements DataSourceProvider {
   public static final ThrowingHandler5 INSTANCE = new ThrowingHandler5();

   static {
      Class<Option> type = Option.class;
      SigningMode mode = SigningMode.DEFAULT;
      Utils.unmodifiableCopy(Utils.singletonMap(type, new DataSpecHolder(1, mode)));
   }

   @Override
   public final void failWith(Object value, Object extra) {
      throw Utils.classCastError(value);
   }
}
