package ch.sbb.mobile.android.vnext.timetable.utils

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.ui.dialog.list.UiStringHolder

/**
 * Each target has its own intent action: Outlook inserts and Calendar edits; Fallback inserts too.
 */
enum class CalendarExportType(val intentAction: String) : UiStringHolder {

    Outlook(Intent.ACTION_INSERT) {
        override fun getString(context: Context) =
            context.getString(R.string.calendar_name_outlook)

    },
    Calendar(Intent.ACTION_EDIT) {
        override fun getString(context: Context) =
            context.getString(R.string.export_calendar)
    },

    /**
     * The retry when no app handles Calendar or Outlook: an insert that any calendar app may answer
     * (only Outlook is pinned to a package).
     */
    Fallback(Intent.ACTION_INSERT) {
        override fun getString(context: Context) =
            context.getString(R.string.export_calendar)
    };

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Only the constant name is written, so renaming a constant breaks values that were
        // parcelled before.
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CalendarExportType> {
            // Throws when the string is null or names no constant.
            override fun createFromParcel(parcel: Parcel): CalendarExportType = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<CalendarExportType?> = arrayOfNulls(size)
        }
    }
}
