/*
 * A singleton DataSourceProvider whose encode always throws the error that Utils.classCastError
 * builds from its first argument; its static block builds three unmodifiable maps keyed by
 * Option.class.
 */
package com.cyletec;

public final
class EncoderRegistrar implements DataSourceProvider {
  public static final EncoderRegistrar instance = new EncoderRegistrar();

  static {
    Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(1, SigningMode.DEFAULT)));
    Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(2, SigningMode.DEFAULT)));
    Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(3, SigningMode.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    throw Utils.classCastError(obj);
  }
}
