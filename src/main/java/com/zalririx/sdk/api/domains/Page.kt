package com.zalririx.sdk.api.domains

import com.zalririx.sdk.internal.domains.PageRest

/**
 * Paging position: the page size and the cursor of the next page, if any.
 */
interface Page {
    fun items(): Int
    fun after(): String?

    companion object {
        @JvmStatic
        fun create(items: Int, after: String?): Page = PageRest(items, after)
    }
}
