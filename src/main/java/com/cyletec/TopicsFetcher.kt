/*
 * Turns the callback-based Topics API into a suspending call. fetchTopics builds a
 * GetTopicsRequest and suspends until the TopicsManager result reaches the continuation through
 * OutcomeReceiverAdapter. It then copies each topic's ID, taxonomy version and model version into
 * a TopicInfo and wraps the list in a TopicsResult.
 */
package com.cyletec

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsFetcher(
    val topicsManager: TopicsManager
) : TopicsProvider() {
    companion object {
        suspend fun fetchTopics(fetcher: TopicsFetcher, topicsRequest: TopicsRequest): TopicsResult = fetcher.buildRequest(topicsRequest)
            .let { request ->
                suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
                    fetcher.topicsManager.getTopics(request, SwitchingExecutor(1), OutcomeReceiverAdapter(continuation))
                }.topics.map { topic ->
                    TopicInfo(
                        topicId = topic.topicId,
                        taxonomyVersion = topic.taxonomyVersion,
                        modelVersion = topic.modelVersion
                    )
                }.let(::TopicsResult)
            }

    }

    /**
     * The default request sets only the ads SDK name. Subclasses may override this to shape it
     * from topicsRequest.
     */
    open fun buildRequest(topicsRequest: TopicsRequest): GetTopicsRequest = GetTopicsRequest.Builder()
        .setAdsSdkName("com.google.android.gms.ads")
        .build()

    /**
     * Delegates to the shared suspending implementation, which uses this instance's manager.
     */
    override suspend fun getTopics(topicsRequest: TopicsRequest): TopicsResult = fetchTopics(this, topicsRequest)

}
