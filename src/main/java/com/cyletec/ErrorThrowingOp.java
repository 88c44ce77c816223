/*
 * Shared stateless provider whose throwError always throws the class-cast error that
 * CollectionHelpers builds for the given primitive, ignoring the accessor.
 */
package com.cyletec;

public final class ErrorThrowingOp implements DataSourceProvider {
  public static final ErrorThrowingOp instance = new ErrorThrowingOp();

  static {
    Class<Option> primitiveClass = Option.class;
    SigningMode signingMode = SigningMode.DEFAULT;
    CollectionHelpers.unmodifiableCopy(CollectionHelpers.singletonMap(primitiveClass, new DataSpecHolder(1, signingMode)));
  }

  @Override
  public final void throwError(Object primitive, Object accessor) {
    throw CollectionHelpers.classCastError(primitive);
  }
}
