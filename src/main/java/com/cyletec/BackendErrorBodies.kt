package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.DoublePurchaseBackendErrorDto

/**
 * The step-by-step checkout's purchase-again error body (title, message, the double purchase
 * groups, whether a retry is offered), read as BackendErrorWrapper.parseDuplicateTicketsError reads
 * its body. (An extension beside the built wrapper: the DTO joins the build with the checkout.)
 */
fun BackendErrorWrapper.parseDoublePurchaseError(): DoublePurchaseBackendErrorDto =
    requireNotNull(readErrorBody(DoublePurchaseBackendErrorDto::class.java))
