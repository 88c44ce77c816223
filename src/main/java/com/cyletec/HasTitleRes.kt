package com.cyletec

import androidx.annotation.StringRes

/**
 * Written from its callers (the feedback issue enums, FeedbackFormFragment's options): an option
 * whose title is a string resource, shown as its checkbox label.
 */
interface HasTitleRes {
    @get:StringRes
    val titleRes: Int
}
