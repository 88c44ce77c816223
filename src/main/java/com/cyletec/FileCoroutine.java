/*
 * Continuation for a suspending file call: invokeSuspend stores the result, flags label and
 * re-enters CommonUtilsKt.runFileOperation with this object.
 */
package com.cyletec;

import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileCoroutine extends ContinuationImpl {
    public File file;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, as Kotlin suspend state machines do, so the
        // call continues from label.
        this.label |= Integer.MIN_VALUE;
        return CommonUtilsKt.runFileOperation(null, null, this);
    }

    public FileCoroutine(Continuation continuation) {
        super(continuation);
    }
}
