package ch.sbb.mobile.android.vnext.common

import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData that starts with a value.
 */
class MutableLiveValue<T>(initialValue: T) : MutableLiveData<T>(initialValue)
