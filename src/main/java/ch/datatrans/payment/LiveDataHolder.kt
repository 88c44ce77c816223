/*
 * Holds seven Unit-typed LiveData channels in a ViewModel; they carry signals with no payload, so
 * observers react only to the fact that an event was posted.
 */
package ch.datatrans.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

internal class LiveDataHolder : ViewModel() {
    val startEvent = MutableLiveData<Unit>()
    val stateEvent = MutableLiveData<Unit>()
    val resultEvent = MutableLiveData<Unit>()
    val loadingEvent = MutableLiveData<Unit>()
    val errorEvent = MutableLiveData<Unit>()
    val cancelEvent = MutableLiveData<Unit>()
    val finishEvent = MutableLiveData<Unit>()
}
