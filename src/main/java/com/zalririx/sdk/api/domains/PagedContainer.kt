package com.zalririx.sdk.api.domains

/**
 * One page of results. page is null when there is no further page.
 */
data class PagedContainer<T>(
    val page: Page?,
    val items: List<T>,
)
