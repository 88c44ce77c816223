package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.DateTimeUtils
import java.time.LocalDateTime

/**
 * Written from its callers: an ISO date-time string of a DTO as a local date-time.
 */
fun String.toLocalDateTime(): LocalDateTime = DateTimeUtils.parseIsoDateTime(this)
