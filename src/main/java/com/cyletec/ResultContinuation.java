/*
 * Carries the suspended state of TileOwner.handle: on resume it stores the result, sets label's
 * top bit with Integer.MIN_VALUE and calls handle again with itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
public Object result;
public int label;
public final TileOwner owner;

public ResultContinuation(TileOwner tileOwner, Continuation continuation) {
super(continuation);
this.owner = tileOwner;
}

@Override
public final Object invokeSuspend(Object obj) {
this.result = obj;
this.label |= Integer.MIN_VALUE;
return this.owner.handle(null, this);
}
}
