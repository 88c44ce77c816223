package io.piano.android.analytics.model

import com.squareup.moshi.JsonQualifier

/**
 * Marks the list of events of a request, for the adapter that reads and writes that list.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
public annotation class EventsQualifier
