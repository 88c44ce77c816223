/*
 * Two shared Kotlin three-argument functions chosen by kind: CLOSER closes the response passed as
 * the second argument and returns Unit, while NONE, like any kind other than 0, ignores its
 * arguments and returns null.
 */
package com.cyletec;

import okhttp3.Response;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ResponseCloser implements Function3 {
 public final static ResponseCloser CLOSER = new ResponseCloser(0);
 public final static ResponseCloser NONE = new ResponseCloser(1);

 public final int kind;

 public ResponseCloser(int i) {
  this.kind = i;
 }

 @Override
 public final Object invoke(Object obj, Object obj2, Object obj3) {
  switch (this.kind) {
   case 0:
    // The first argument must be a Throwable or the cast throws, though it is not used further;
    // the third argument is ignored.
    Throwable th = (Throwable) obj;
    Response response = (Response) obj2;
    // Close the response quietly; only runtime exceptions propagate.
    try {
     Utils.closeObject(response);
    } catch (RuntimeException e) {
     throw e;
    } catch (Exception ignored) {}
    return Unit.INSTANCE;
   default:
    return null;
  }
 }
}
