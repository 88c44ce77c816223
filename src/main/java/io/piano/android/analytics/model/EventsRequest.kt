package io.piano.android.analytics.model

import com.squareup.moshi.JsonClass

/**
 * The body of one upload: the events, each already written as JSON.
 */
@JsonClass(generateAdapter = true)
public class EventsRequest(
    @EventsQualifier
    public val events: List<String>
)
