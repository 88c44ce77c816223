/*
 * Exposes the PushRegistrationManager constructor as a one-argument function object, so invoking
 * it with a Context builds a new manager.
 */
package com.cyletec;

import android.content.Context;

public final class ContextFactoryFunction extends ReflectiveReference implements BooleanCallback {
  public static final ContextFactoryFunction CONSTRUCTOR_REF;

  static {
    CONSTRUCTOR_REF = new ContextFactoryFunction(1, PushRegistrationManager.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
  }

  public ContextFactoryFunction(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object context) {
    // A null context throws NullPointerException here, before the constructor runs.
    context.getClass();
    return new PushRegistrationManager(((Context)context));
  }
}
