/*
 * The three explore tags, made serializable by the SerializableEnum annotation.
 */
package ch.sbb.mobile.android.vnext.common.explore

import com.cyletec.SerializableEnum

@SerializableEnum
enum class ExploreTags {
    SUPERSAVER, FAST, CHEAP
}
