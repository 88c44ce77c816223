/*
 * Runs one of two unrelated suspending jobs, fixed by the constructor that built it: slide gesture
 * detection or logging a session-start event. Each constructor sets type and only its own lateinit
 * fields. The other branch's fields stay uninitialized and must not be read.
 */
package com.cyletec

import java.util.concurrent.CancellationException

class SessionStartCoroutine {

    /**
     * 0 means built by the slide constructor and 1 by the session constructor. invoke dispatches
     * on it.
     */
    private val type: Int
    private lateinit var appConfig: RolloutEvaluator
    private lateinit var details: SessionDetails2
    private lateinit var slideView: SlideView
    private lateinit var orientation: SlideOrientation
    private lateinit var shouldOverlaySlide: OverlaySetting
    private lateinit var contentChannel: ContentChannel
    private lateinit var widthPx: SlideValue
    private lateinit var avgColor: SlideValue
    private lateinit var parentId: ParentReference

    constructor(appConfig: RolloutEvaluator, details: SessionDetails2) {
        type = 1
        this.appConfig = appConfig
        this.details = details
    }

    constructor(
        slideView: SlideView,
        orientation: SlideOrientation,
        shouldOverlaySlide: OverlaySetting,
        contentChannel: ContentChannel,
        widthPx: SlideValue,
        avgColor: SlideValue,
        parentId: ParentReference
    ) {
        type = 0
        this.slideView = slideView
        this.orientation = orientation
        this.shouldOverlaySlide = shouldOverlaySlide
        this.contentChannel = contentChannel
        this.widthPx = widthPx
        this.avgColor = avgColor
        this.parentId = parentId
    }

    suspend fun invoke(scope: TaskScope) {
        // Any type other than 0 logs a session.
        when (type) {
            0 -> runSlide(scope)
            else -> startSession()
        }
    }

    private suspend fun startSession() {
        // Returns without logging when the evaluator says this session should not be logged.
        if (!RolloutEvaluator.shouldLogSession(appConfig)) {
            return
        }
        // Supplies the installation id and auth token placed into the event.
        val installationIdentity = InstallationIdentity.create(appConfig.installations)
        val subscribers = SessionDependencies.getSubscribers()

        // Each collection state is ENABLED or DISABLED according to the subscriber's flag, or
        // SDK_NOT_INSTALLED when nothing is registered under that name.
        val sessionStartEvent =
            SessionLogEvent(
                SessionEventType.SESSION_START,
                SessionData(
                    details.sessionId,
                    details.firstSessionId,
                    details.sessionIndex,
                    details.timestamp,
                    CollectionStatus(
                        subscribers[SubscriberName.PERFORMANCE].let {
                            if (it == null) CollectionState.COLLECTION_SDK_NOT_INSTALLED
                            else if (it.subscriber.isDataCollectionEnabled()) CollectionState.COLLECTION_ENABLED
                            else CollectionState.COLLECTION_DISABLED
                        },
                        subscribers[SubscriberName.CRASHLYTICS].let {
                            if (it == null) CollectionState.COLLECTION_SDK_NOT_INSTALLED
                            else if (it.subscriber.isDataCollectionEnabled()) CollectionState.COLLECTION_ENABLED
                            else CollectionState.COLLECTION_DISABLED
                        },
                        appConfig.settings.samplingRate()
                    ),
                    installationIdentity.installationId,
                    installationIdentity.authToken
                ),
                ApplicationInfoHolder.fromApp(appConfig.app)
            )
        // A RuntimeException from the logger is swallowed, so starting a session does not fail the
        // caller. Other throwables still propagate.
        try {
            appConfig.eventLogger.log(sessionStartEvent)
        } catch (e: RuntimeException) {
            // Failures while logging are ignored
        }
    }

    private suspend fun runSlide(scope: TaskScope) {
        try {
            val slideState = slideView.slideState
            SlideGestures.detect(
                orientation,
                SlideGestureTask(avgColor, slideState, shouldOverlaySlide, parentId, widthPx, contentChannel, null)
            )
        } catch (e: CancellationException) {
            // On cancellation, SlideInterrupted is offered to the event channel if one exists.
            slideView.eventChannel?.offer(SlideInterrupted)
            // The cancellation is rethrown only when the scope is no longer active. Otherwise it
            // is absorbed and the coroutine returns normally.
            if (!Scopes.isActive(scope)) {
                throw e
            }
        }
    }
}
