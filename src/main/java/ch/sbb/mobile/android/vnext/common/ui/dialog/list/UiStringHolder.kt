/*
 * Parcelable items that produce their display text from a Context.
 */
package ch.sbb.mobile.android.vnext.common.ui.dialog.list

import android.content.Context
import android.os.Parcelable

interface UiStringHolder : Parcelable {
    fun getString(context: Context): String
}
