/*
 * Runs one of two coroutine bodies, chosen by `kind` when the object is constructed. Kind 0 builds
 * a `FrameCallbackTask`, runs it on the factory's clock, and then finishes and releases the
 * factory's suspension point. Kind 1 loads a response body through `DataLoader`, logs its timing,
 * and hands it to one of two callback notifiers on the main dispatcher. `invoke` never runs the
 * receiver itself: `create` copies the fields into a fresh instance and `invokeSuspend` is called
 * on that copy. `label` holds the resume point between calls, so each branch must store it before
 * any call that can return `COROUTINE_SUSPENDED`.
 */
package com.cyletec
import com.cyletec.CoroutineBuilders as CoroutineLauncher

import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Two coroutine bodies sharing one class, selected by [kind]:
 * 0 runs a detail task on the factory's clock, 1 fetches banner data and reports it to an [OTCallback].
 */
public class BannerFetchCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
	/**
	 * Resume point of the state machine: kind 0 uses only 0 and 1, and kind 1 uses 0 to 3; any
	 * other value ends in `Logger.fail`.
	 */
	var label: Int = 0
	val kind: Int
	/**
	 * The meaning of `owner`, `payload` and `handler` depends on `kind`: factory, holder factory
	 * and mode factory for 0, and request string, success flag and callback for 1.
	 */
	val owner: Any?
	val payload: Any?
	val handler: Any?
	var timeMillis: Long = 0
	/**
	 * Kind 1 keeps the helper here; kind 0 leaves it null until `create` stores the coroutine
	 * scope in it.
	 */
	var host: Any? = null

	public constructor(
		helper: com.lansano.otpublishers.headless.Internal.Helper.e,
		request: String,
		successFlag: BannerRow,
		callback: OTCallback,
		completion: CoroutineContinuation,
	) : super(2, completion) {
		this.kind = 1
		this.host = helper
		this.owner = request
		this.payload = successFlag
		this.handler = callback
	}

	public constructor(
		factory: DetailViewFactory,
		holderFactory: DetailViewHolderFactory,
		modeFactory: DetailModeFactory,
		timeMillis: Long,
		completion: CoroutineContinuation,
	) : super(2, completion) {
		this.kind = 0
		this.owner = factory
		this.payload = holderFactory
		this.handler = modeFactory
		this.timeMillis = timeMillis
	}

	/**
	 * Kind 0 keeps `value` as `host` because its first step reads the job from that scope's
	 * context; kind 1 ignores `value`.
	 */
	override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation = when (this.kind) {
		0 -> {
			val coroutine = BannerFetchCoroutine(
				this.owner as DetailViewFactory,
				this.payload as DetailViewHolderFactory,
				this.handler as DetailModeFactory,
				this.timeMillis,
				completion,
			)
			coroutine.host = value
			coroutine
		}
		else -> {
			BannerFetchCoroutine(
				this.host as com.lansano.otpublishers.headless.Internal.Helper.e,
				this.owner as String,
				this.payload as BannerRow,
				this.handler as OTCallback,
				completion,
			)
		}
	}

	override fun invoke(
		scope: Any?,
		completion: Any?,
	): Any? {
		val coroutineScope = scope as CoroutineScope
		val continuation = completion as CoroutineContinuation
		return when (this.kind) {
			// Both branches do the same thing: they build a fresh copy so that each invocation
			// starts at label 0.
			0 -> (create(coroutineScope, continuation) as BannerFetchCoroutine).invokeSuspend(Unit)
			else -> (create(coroutineScope, continuation) as BannerFetchCoroutine).invokeSuspend(Unit)
		}
	}

	override fun invokeSuspend(result: Any?): Any? {
		when (this.kind) {
			0 -> {
				val factory: DetailViewFactory = this.owner as DetailViewFactory
				val suspensionPoint: SuspensionPoint = factory.suspensionPoint
				val suspended = COROUTINE_SUSPENDED
				if (this.label != 0 && this.label != 1) {
					Logger.fail("call to 'resume' before 'invoke' with coroutine")
					return null
				}
				// A label of 1 means the call is returning from `clock.runWith`, whose outcome
				// arrives in `result`.
				val resumed = this.label != 0
				var job: EasySuspendClock? = null
				if (!resumed) {
					ResultKt.throwOnFailure(result)
					// The job is only read on the first pass, because only that pass builds the
					// task.
					job = SignalEffect.fromContext((this.host as CoroutineScope).coroutineContext)
				}
				// Cleanup runs on completion and on failure, but not while suspended;
				// a cancellation is handed to the suspension point as its cause.
				try {
					if (resumed) {
						ResultKt.throwOnFailure(result)
					} else {
						factory.isRunning = true
						val clock: SuspendClock = factory.clock
						val priority: MotionSource = MotionSource.Default
						val task = FrameCallbackTask(
							this.payload as DetailViewHolderFactory,
							factory,
							this.handler as DetailModeFactory,
							this.timeMillis,
							job,
							null,
						)
						// The label is set before the call, so that a later resume takes the
						// resumed branch instead of starting the task again.
						this.label = 1
						if (clock.runWith(priority, task, this) === suspended) {
							return suspended
						}
					}
					// This is reached only once the task has completed, either directly or after a
					// resume.
					suspensionPoint.finish()
				} catch (e: CancellationException) {
					factory.isRunning = false
					suspensionPoint.release(e)
					factory.hasPendingRequest = false
					throw e
				} catch (e: Throwable) {
					factory.isRunning = false
					suspensionPoint.release(null)
					factory.hasPendingRequest = false
					throw e
				}
				factory.isRunning = false
				suspensionPoint.release(null)
				factory.hasPendingRequest = false
				return Unit
			}
			else -> {
				val callback = this.handler as OTCallback
				val successFlag = this.payload as BannerRow
				val helper = this.host as com.lansano.otpublishers.headless.Internal.Helper.e
				val suspended = COROUTINE_SUSPENDED
				val startTime: Long
				val fetched: Any?
				when (this.label) {
					0 -> {
						ResultKt.throwOnFailure(result)
						startTime = System.currentTimeMillis()
						val request: String = this.owner as String
						this.timeMillis = startTime
						this.label = 1
						fetched = ScopeFactory.runInScope(DataLoader(request, helper, null), this)
						if (fetched === suspended) {
							return suspended
						}
					}
					1 -> {
						startTime = this.timeMillis
						ResultKt.throwOnFailure(result)
						fetched = result
					}
					2, 3 -> {
						ResultKt.throwOnFailure(result)
						return Unit
					}
					else -> {
						Logger.fail("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				// A non-String result here would throw `ClassCastException`.
				val responseBody: String = fetched as String
				com.lansano.otpublishers.headless.UI.TVUI.adapter.p.w(
					13,
					System.currentTimeMillis(),
					startTime,
				)
				OTLogger.c(
					3,
					"OTCMP",
					"OT CMP network call end time = " +
						System.currentTimeMillis(),
				)
				OTLogger.c(
					3,
					"OTCMP",
					"Banner network call completed with response: " +
						responseBody,
				)
				// If `e.J` returns true for this helper and body, the flag is cleared, which
				// forces the second notifier.
				if (com.lansano.otpublishers.headless.Internal.Helper.e.J(helper, responseBody)) {
					successFlag.value = false
				}
				val response: OTResponse = OTResponse("OTSuccess", 1, "OT data fetch successful.", responseBody)
				// With the flag true, `api.c` receives the built `OTResponse` and the label
				// becomes 2; with the flag false, `api.d` receives the raw body and the label
				// becomes 3.
				if (successFlag.value) {
					val defaultDispatcher: DefaultScheduler = DispatcherHolder.default
					val mainDispatcher: MainCoroutineDispatcher = Dispatchers2.main
					val notifySuccess = com.lansano.otpublishers.headless.cmp.api.c(callback, response, null, 0)
					this.label = 2
					// A dispatch that finishes without suspending ends the coroutine here;
					// otherwise control reaches the final return, and a resume lands in the 2/3
					// case.
					if (CoroutineLauncher.withContext(mainDispatcher, notifySuccess, this) !== suspended) {
						return Unit
					}
				} else {
					val defaultDispatcher: DefaultScheduler = DispatcherHolder.default
					val mainDispatcher: MainCoroutineDispatcher = Dispatchers2.main
					val notifyResponse = com.lansano.otpublishers.headless.cmp.api.d(responseBody, callback, null, 0)
					this.label = 3
					if (CoroutineLauncher.withContext(mainDispatcher, notifyResponse, this) !== suspended) {
						return Unit
					}
				}
				return suspended
			}
		}
	}
}
