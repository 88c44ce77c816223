/*
 * Carries one Boolean that Moshi reads and writes and that can pass through an Android Parcel.
 * writeToParcel stores it as the int 1 for true and 0 for false, and reading it back goes through
 * CREATOR.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelableCreator

@JsonClass(generateAdapter = true)
class MarketingPermissionDto(
   val isDecisionRequired: Boolean
) : Parcelable {
   override fun describeContents(): Int = 0

   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(if (isDecisionRequired) {
         1
      } else {
         0
      })
   }

   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<MarketingPermissionDto> = ParcelableCreator(6) as Parcelable.Creator<MarketingPermissionDto>
   }
}
