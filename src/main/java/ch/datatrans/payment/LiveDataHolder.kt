package ch.datatrans.payment

import com.cyletec.l26
import com.cyletec.tma

/**
 * Every event carries Unit, so observers act on the signal alone.
 */
internal class LiveDataHolder : tma() {
    val startEvent = l26<Unit>()
    val stateEvent = l26<Unit>()
    val resultEvent = l26<Unit>()
    val loadingEvent = l26<Unit>()
    val errorEvent = l26<Unit>()
    val cancelEvent = l26<Unit>()
    val finishEvent = l26<Unit>()
}
