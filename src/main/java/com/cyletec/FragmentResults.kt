package com.cyletec

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

/**
 * Fragment result listeners: the listener gets the request key and the
 * result bundle of every result set for requestKey on the fragment's parent fragment manager.
 */
object FragmentResults {

    @JvmStatic
    fun setResultListener(fragment: Fragment, requestKey: String, listener: Function2<String, Bundle, Any?>) {
        fragment.setFragmentResultListener(requestKey) { key, result -> listener.invoke(key, result) }
    }

    @JvmStatic
    fun listen(fragment: Fragment, requestKey: String, listener: Function2<String, Bundle, Any?>) {
        setResultListener(fragment, requestKey, listener)
    }

    @JvmStatic
    fun registerResultListener(fragment: Fragment, requestKey: String, listener: Function2<String, Bundle, Any?>) {
        setResultListener(fragment, requestKey, listener)
    }
}
