/*
 * Builds TypeDescriptor objects through one shared FunctionAdapterFactory, chosen once when the
 * class loads. The static block tries to create a DefaultFunctionAdapterFactory reflectively and
 * falls back to a plain FunctionAdapterFactory when that fails. Each builder wraps a class
 * adapter, a list of type arguments and a flag into one createInvocation call.
 */
package com.cyletec;

import java.util.Collections;
import java.util.List;

public abstract class TypeTokens {
  public static final FunctionAdapterFactory factory;

  static {
    FunctionAdapterFactory implementation = null;
    try {
      // lets the catch clause below name ClassNotFoundException
      if (false) {
        throw (ClassNotFoundException) null;
      }
      implementation = (FunctionAdapterFactory) DefaultFunctionAdapterFactory.class.newInstance();
    } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
    }
    // Any caught failure leaves implementation null, so the plain factory is used instead.
    factory = implementation == null ? new FunctionAdapterFactory() : implementation;
  }

  public static TypeDescriptor createType(final Class type) {
    // The flag passed is false here and in createListOf; only createInstance passes true.
    return factory.createInvocation(factory.newClassAdapter(type), Collections.emptyList(), false);
  }

  public static TypeDescriptor createInstance(final Class type) {
    return factory.createInvocation(factory.newClassAdapter(type), Collections.emptyList(), true);
  }

  public static TypeDescriptor createListOf(final TypeArgument argument) {
    // Wraps List as the raw class and passes the single element type as its only argument.
    return factory.createInvocation(factory.newClassAdapter(List.class), Collections.singletonList(argument), false);
  }

  /** The same as createType. */
  public static TypeDescriptor typeOf(final Class type) {
    return createType(type);
  }

  /** The same as createListOf. */
  public static TypeDescriptor listOf(final TypeArgument argument) {
    return createListOf(argument);
  }
}
