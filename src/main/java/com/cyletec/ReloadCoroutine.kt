/*
 * Runs one host.reload call as a two-step resumable state machine: step 0 starts the reload, and
 * step 1 returns the result it resumes with.
 */
package com.cyletec

class ReloadCoroutine(val host: ReloadHost, val callback: ReloadTarget, completion: Continuation<Any?>?, val kind: Int) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    /**
     * Any nonzero kind is passed on as 1, so kind 5 becomes 1 in the new instance.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> = ReloadCoroutine(host, callback, completion, if (kind == 0) 0 else 1)
    override fun invoke(value: Any?, completion: Any?): Any? = (create(value as CoroutineScope, completion as Continuation<Any?>?) as ReloadCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        if (label == 0) { ResultKt.throwOnFailure(result); label = 1; return host.reload(callback, if (kind == 0) 0 else 1, this) }
        if (label == 1) { ResultKt.throwOnFailure(result); return result }
        Logger5.fail("call to 'resume' before 'invoke' with coroutine")
        return null
    }
}
