/*
 * Wraps a tag string and makes it Parcelable by writing only that string. CREATOR reads it back,
 * and a null string in the parcel throws.
 */
package com.zalririx.sdk.api.domains

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

data class TagRest(
  @Keep val value: String
) : Tag, Parcelable {
  override fun value(): String = value
  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(value)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TagRest> = object : Parcelable.Creator<TagRest> {
      override fun createFromParcel(parcel: Parcel) = TagRest(parcel.readString()!!)
      override fun newArray(size: Int) = arrayOfNulls<TagRest?>(size)
    }
  }
}
