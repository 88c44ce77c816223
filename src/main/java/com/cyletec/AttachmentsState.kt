package com.cyletec

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stand-in written from its callers (SwissPassHeaderView, TicketStateViewModel): the type of an
 * untyped mutable state flow built by StateHolders.create / CommonUtils3.wrapNullable.
 */
typealias AttachmentsState = MutableStateFlow<Any?>
