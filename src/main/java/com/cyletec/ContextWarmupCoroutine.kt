/*
 * Runs one of three jobs tied to a Context, chosen by variant. Variants 0 and 2 get consent
 * settings from ConsentBootstrap.factory and pass them to ConsentSaveCoroutine in mode 0 or mode
 * 1. Variant 1 registers the push token and syncs notification settings through
 * PushRegistrationManager. Each job has a single suspension point. On the first pass (label 0), it
 * builds the task, sets label to 1 and calls withContext on IO, passing itself as the
 * continuation. A later resume at label 1 only rethrows a failure and then finishes. create and
 * invoke make a fresh instance for every start, so label begins at 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package com.cyletec

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlin.jvm.internal.FunctionBase

/**
 * Runs one of three [Context]-bound jobs on the IO dispatcher, selected by [variant].
 */
class ContextWarmupCoroutine(
  val context: Context,
  completion: Continuation<*>?,
  val variant: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<*>, Any?> {
  /**
   * Resume point: 0 before the first run, 1 after the IO task has been dispatched. Any other value
   * is handled as an illegal resume.
   */
  var label: Int = 0

  /**
   * Copies context and variant into a new instance. Any variant other than 0 or 1 is created as
   * variant 2, so for example variant 5 runs the mode 1 save.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    when (variant) {
      0 -> return ContextWarmupCoroutine(context, completion, 0)
      1 -> return ContextWarmupCoroutine(context, completion, 1)
    }
    return ContextWarmupCoroutine(context, completion, 2)
  }

  /**
   * The scope argument is only handed to create. The new instance starts with a success Unit
   * result, so it enters its label 0 branch.
   */
  override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? {
    return when (variant) {
      0 -> (create(p1, p2) as ContextWarmupCoroutine).invokeSuspend(Result.success(Unit))
      1 -> (create(p1, p2) as ContextWarmupCoroutine).invokeSuspend(Result.success(Unit))
      else -> (create(p1, p2) as ContextWarmupCoroutine).invokeSuspend(Result.success(Unit))
    }
  }

  /**
   * Variants 0 and 1 return from their own branches. Every other variant falls through to the code
   * after the when.
   */
  override fun invokeSuspend(result: Result<Any?>): Any? {
    var outcome: Any? = Unit
    when (variant) {
      0 -> {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
          if (label == 1) {
            CoroutineResults.throwOnFailure(result)
          } else {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            outcome = null
          }
        } else {
          CoroutineResults.throwOnFailure(result)
          val settings = ConsentBootstrap.factory.get(context)
          // label is set before withContext so that a resume after suspension takes the label 1
          // branch and does not start the job a second time.
          label = 1
          // The consent SDK saves allow-all (ConsentSaveCoroutine mode 0).
          val saveTask: suspend CoroutineScope.() -> Unit = { ConsentSaveCoroutine(settings, context, 0)() }
          val dispatched = CoroutineBuilders.withContext(
            IO,
            saveTask as FunctionBase<*>,
            this,
          )
          // Only a suspension is passed up. If withContext completes at once, outcome stays Unit
          // and the coroutine ends on this pass.
          if (dispatched === suspended) {
            outcome = suspended
          }
        }
        return outcome
      }
      1 -> {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
          if (label == 1) {
            CoroutineResults.throwOnFailure(result)
          } else {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            outcome = null
          }
        } else {
          CoroutineResults.throwOnFailure(result)
          // The app reset blanked the push registration id and marked the notification settings
          // dirty: the device registers afresh and syncs its settings (a failure stays dirty and is
          // retried by the next sync, as CommuteNotificationFragment's sync does).
          val instant = PushRegistrationManager.getInstance(context)
          label = 1
          // runCatching swallows exceptions from both calls, so a failure does not fail this
          // coroutine. If registerPushToken throws, syncNotificationSettings is skipped for this
          // run.
          val registerTask: suspend CoroutineScope.() -> Unit = {
            runCatching {
              instant.registerPushToken(false)
              instant.syncNotificationSettings(false)
            }
          }
          if (CoroutineBuilders.withContext(IO, registerTask as FunctionBase<*>, this) === suspended) {
            outcome = suspended
          }
        }
        return outcome
      }
    }
    val suspended = COROUTINE_SUSPENDED
    if (label != 0) {
      if (label == 1) {
        CoroutineResults.throwOnFailure(result)
      } else {
        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
        outcome = null
      }
    } else {
      CoroutineResults.throwOnFailure(result)
      // Same steps as variant 0, except that mode 1 is passed to ConsentSaveCoroutine.
      val settings = ConsentBootstrap.factory.get(context)
      label = 1
      // The stored group decisions are copied into the app preferences (ConsentSaveCoroutine mode 1).
      val saveTask: suspend CoroutineScope.() -> Unit = { ConsentSaveCoroutine(settings, context, 1)() }
      val dispatched = CoroutineBuilders.withContext(
        IO,
        saveTask as FunctionBase<*>,
        this,
      )
      if (dispatched === suspended) {
        outcome = suspended
      }
    }
    return outcome
  }
}
