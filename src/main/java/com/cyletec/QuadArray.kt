package com.cyletec

import kotlinx.coroutines.flow.Flow

/**
 * Stand-in written from its caller (ResumableDispatch): the array factory a flow combination
 * gets, one empty slot per combined flow; DEFAULT gives no array, as for the fixed-arity
 * combinations.
 */
class QuadArray(
    private val flows: Array<out Flow<Any?>>?,
    private val kind: Int,
) : () -> Array<Any?>? {

    override fun invoke(): Array<Any?>? = flows?.let { arrayOfNulls<Any?>(it.size) }

    companion object {
        @JvmField
        val DEFAULT = QuadArray(null, 0)
    }
}
