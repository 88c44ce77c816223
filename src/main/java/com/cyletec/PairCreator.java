/*
 * Suspend lambda that takes two strings and builds one result, whose shape depends on caseIndex.
 * Case 0 makes a Pair, case 1 makes a NameCodePair, and 2 or any other value joins both trimmed
 * strings with one space. invoke creates a new instance for each call, stores the arguments in
 * first and second, and runs its body at once; the body returns without suspending.
 */
package com.cyletec;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.text.StringsKt;

public final class PairCreator extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final int caseIndex;

    public PairCreator(int arity, Continuation continuation, int caseIndex) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    public String first;
    public String second;

    @Override
    public final Object invoke(Object left, Object right, Object continuation) {
        switch (caseIndex) {
            case 1: {
                // A new instance per call keeps each call's first and second apart from those of
                // any other call.
                PairCreator creator = new PairCreator(3, (Continuation) continuation, 1);
                creator.first = (String) left;
                creator.second = (String) right;
                return creator.invokeSuspend(Unit.INSTANCE);
            }
            case 2:
            default: {
                PairCreator creator = new PairCreator(3, (Continuation) continuation, 2);
                creator.first = (String) left;
                creator.second = (String) right;
                return creator.invokeSuspend(Unit.INSTANCE);
            }
            case 0: {
                PairCreator creator = new PairCreator(3, (Continuation) continuation, 0);
                creator.first = (String) left;
                creator.second = (String) right;
                return creator.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        switch (caseIndex) {
            case 1:
                String name = this.first;
                String code = this.second;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when the value passed in is a failed Result, before any
                // result is built.
                ResultKt.throwOnFailure(obj);
                return new NameCodePair(name, code);

            case 0:
                String doorId = this.first;
                String videoUrl = this.second;
                CoroutineSingletons suspended0 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return new Pair(doorId, videoUrl);

            case 2:
            default:
                String first = this.first;
                String second = this.second;
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Example: " ab " and "cd" give "ab cd".
                return StringUtils.concat(StringsKt.trim(first).toString(), " ", StringsKt.trim(second).toString());
        }
    }
}
