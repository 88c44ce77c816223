/*
 * Enumerates exactly two preview types, NONE and DUSP, with no further data.
 */
package ch.sbb.mobile.android.repository.fahrplan.dto

enum class PreviewType {
    NONE,
    DUSP,
}
