/*
 * Holds a blur hash and URL for a header image, a title, a summary, a list of items and a list of
 * notifications. Moshi reads it from JSON, and it can also be written to and rebuilt from an
 * Android Parcel. writeToParcel and ParcelCreator.createFromParcel must handle the fields in
 * exactly the same order, and each list is preceded by its size.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.NotificationWithTitleDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class IpvPurchaseConfirmationDto(
  public val headerImageBlurHash: String,
  public val headerImageUrl: String,
  public val title: String,
  public val summary: IpvConfirmationSummaryDto,
  public val items: List<IpvConfirmationItemDto>,
  public val notifications: List<NotificationWithTitleDto>
) : Parcelable {
  public override fun describeContents(): Int = 0

  /**
   * Example: with 2 items and 1 notification, the parcel holds three strings, the summary, 2, two
   * items, 1, then one notification.
   */
  public override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(headerImageBlurHash)
    dest.writeString(headerImageUrl)
    dest.writeString(title)
    summary.writeToParcel(dest, flags)
    dest.writeInt(items.size)
    items.forEach {
      it.writeToParcel(dest, flags)
    }
    dest.writeInt(notifications.size)
    notifications.forEach {
      it.writeToParcel(dest, flags)
    }
  }

  public class ParcelCreator : Parcelable.Creator<IpvPurchaseConfirmationDto> {
    public override fun createFromParcel(parcel: Parcel): IpvPurchaseConfirmationDto {
      // The !! throws if a null string is read; writeToParcel always writes these three non-null
      // properties first.
      val headerImageBlurHash = parcel.readString()!!
      val headerImageUrl = parcel.readString()!!
      val title = parcel.readString()!!
      val summary = IpvConfirmationSummaryDto.CREATOR.createFromParcel(parcel)
      // The count is read first. List then calls the lambda once per index in order, so items come
      // back in the order they were written.
      val ipvIpvConfirmationItemDtos = List<IpvConfirmationItemDto>(parcel.readInt()) {
        IpvConfirmationItemDto.CREATOR.createFromParcel(parcel)
      }
      val notifications = List<NotificationWithTitleDto>(parcel.readInt()) {
        NotificationWithTitleDto.CREATOR.createFromParcel(parcel)
      }
      return IpvPurchaseConfirmationDto(
        headerImageBlurHash = headerImageBlurHash,
        headerImageUrl = headerImageUrl,
        title = title,
        summary = summary,
        items = ipvIpvConfirmationItemDtos,
        notifications = notifications
      )
    }

    public override fun newArray(size: Int): Array<IpvPurchaseConfirmationDto?> = arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<IpvPurchaseConfirmationDto> = ParcelCreator()
  }
}
