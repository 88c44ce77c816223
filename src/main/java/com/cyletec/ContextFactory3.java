/*
 * Wraps the PushPreferences constructor as a Kotlin one-argument function, so a caller holding
 * FACTORY builds a PushPreferences from a Context.
 */
package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ContextFactory3 extends FunctionReferenceImpl implements Function1 {

  public final static ContextFactory3 FACTORY = new ContextFactory3(1, PushPreferences.class, "<init>", "<init>(Landroid/content/Context;)V", 0);

  @Override
  public final Object invoke(Object context) {
    Context p1 = (Context) context;
    // A null argument fails here with a NullPointerException, before the constructor runs.
    p1.getClass();
    return new PushPreferences(p1);
  }

  public ContextFactory3(int i, Class cls, String str, String str2, int i2) {
    super(i, cls, str, str2, i2);
  }
}
