/*
 * Suspend lambda that validates three combined inputs and returns a Boolean without ever
 * suspending. invoke creates a fresh instance with the same variant, stores the arguments in its
 * fields and runs invokeSuspend. The variant picks the argument order and the rule. Variant 0
 * needs non-empty text, a null number and the flag set. Variant 1 also rejects whitespace-only
 * text. The default variant rejects input only when the flag is off and the text is blank or a
 * number is present.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function4;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;

public final class ValidationCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Selects the argument order and rule; invoke copies it into each instance it creates.
     */
    public final int variant;

    /**
     * Inputs that invoke sets before invokeSuspend reads them.
     */
    public boolean enabled;
    public Integer number;
    public String text;

    /**
     * The first argument is the lambda's arity, 4 at every call here: three inputs plus the
     * continuation.
     */
    public ValidationCoroutine(int previous, Continuation continuation, int variant) {
        super(previous, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean valid = true;
        switch(variant) {
            case 0: {
                String text = this.text;
                Integer number = this.number;
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineStatus = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the incoming result carries a failure; otherwise the result is not
                // used.
                ResultKt.throwOnFailure(result);
                // True only for non-empty text, a null number and the flag set; for example " "
                // with null and true gives true, because only the length is checked.
                return text.length() <= 0 || number != null || !enabled ? false : valid;
            }
            case 1: {
                Integer number = this.number;
                String text = this.text;
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineStatus = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Unlike variant 0, whitespace-only text fails here: " " with null and true gives
                // false.
                return number != null || StringsKt.isBlank(text) || !enabled ? false : valid;
            }
            default: {
                String text = this.text;
                Integer number = this.number;
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineStatus = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // False only when the flag is off and the text is blank or a number is present;
                // for example "" with 5 and true gives true, and "a" with null and false also
                // gives true.
                return !enabled && (StringsKt.isBlank(text) || number != null) ? false : valid;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Object result = null;
        switch(variant) {
            case 0: {
                String text = (String) (p1);
                Integer number = (Integer) (p2);
                // Unboxing a null Boolean would throw NullPointerException.
                boolean enabled = (Boolean) (p3);
                Continuation continuation = (Continuation) (p4);
                ValidationCoroutine coroutine =
                    new ValidationCoroutine(4, continuation, 0);
                coroutine.text = text;
                coroutine.number = number;
                coroutine.enabled = enabled;
                // invokeSuspend never suspends, so its Boolean is returned straight to the caller.
                result = coroutine.invokeSuspend(Unit.INSTANCE);
                break;
            }
            case 1: {
                // Variant 1 takes the number first and the text second.
                Integer number = (Integer) (p1);
                String text = (String) (p2);
                boolean enabled = (Boolean) (p3);
                Continuation continuation = (Continuation) (p4);
                ValidationCoroutine coroutine =
                    new ValidationCoroutine(4, continuation, 1);
                coroutine.number = number;
                coroutine.text = text;
                coroutine.enabled = enabled;
                result = coroutine.invokeSuspend(Unit.INSTANCE);
                break;
            }
            default: {
                String text = (String) (p1);
                Integer number = (Integer) (p2);
                boolean enabled = (Boolean) (p3);
                Continuation continuation = (Continuation) (p4);
                ValidationCoroutine coroutine =
                    new ValidationCoroutine(4, continuation, 2);
                coroutine.text = text;
                coroutine.number = number;
                coroutine.enabled = enabled;
                result = coroutine.invokeSuspend(Unit.INSTANCE);
                break;
            }
        }
        return result;
    }
}
