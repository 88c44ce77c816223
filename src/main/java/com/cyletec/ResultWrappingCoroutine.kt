/*
 * Kind 0 loads the event result source's result directly. Any other kind runs that kind-0 load on
 * the source's dispatcher, turns failures into result objects and submits the outcome to the
 * source's target.
 */
package com.cyletec
import com.cyletec.CoroutineBuilders as CoroutineLauncher

import java.util.concurrent.CancellationException

class ResultWrappingCoroutine(
    private val source: EventResultSource,
    private val kind: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        if (kind == 0) {
            return EventResultSource.load(source)
        }
        return wrap()
    }

    private suspend fun wrap(): Any? {
        val result: EventResult = try {
            val extraCallback = source.dispatcher
            CoroutineLauncher.withCoroutineContext(
                extraCallback,
                ResultWrappingCoroutine(source, 0)
            ) as EventResult
        } catch (e: ResultException) {
            FailureResult(e.error)
        } catch (g: CancellationException) {
            EmptyResult()
        } catch (h: Throwable) {
            Logger.instance()
            h.printStackTrace()
            EmptyResult()
        }
        return source.target.submit(TaskCallableReflect(2, result, source))
    }
}
