/*
 * Single shared DataSourceProvider whose throwUnsupported never returns normally. It always throws
 * the error that Utils.classCastError builds from the first argument, and it ignores the second.
 */
package com.cyletec;

public final class ErrorRegistrar implements DataSourceProvider {

  public static final ErrorRegistrar INSTANCE = new ErrorRegistrar();

  static {
    Class<Option> cls = Option.class;
    SigningMode presence = SigningMode.DEFAULT;
      Utils.unmodifiableCopy(Utils.singletonMap(cls, new DataSpecHolder(1, presence)));
      Class<Option> cls2 = Option.class;
      SigningMode presence2 = SigningMode.DEFAULT;
      Utils.unmodifiableCopy(Utils.singletonMap(cls2, new DataSpecHolder(2, presence2)));
  }

  @Override
  public final void throwUnsupported(Object obj, Object obj2) {
    throw Utils.classCastError(obj);
  }
}
