package com.zalririx.sdk.api.services.tracking.domain

import android.os.Parcelable

/**
 * The ticket of a tracked journey, handed to the screens that show it.
 */
interface Ticket : Parcelable
