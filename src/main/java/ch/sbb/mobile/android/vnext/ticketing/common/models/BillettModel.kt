/*
 * Ticket model built either from a stored BillettEntity through from() or from a Parcel through
 * CREATOR. Parsed validity times, duration, saver flag and payment icon are all computed once at
 * construction. generateScaledQrCodeImage renders the ticket code as a Bitmap: it encodes the
 * Base64-decoded qrCodeContent with ZXing, and if that is missing or fails, it scales the Base64
 * image held in mcsQrCodeContent. The validity and traveler text helpers need a Context for string
 * resources and locale. writeToParcel and createFromParcel must handle the fields in exactly the
 * same order.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color.BLACK
import android.graphics.Color.WHITE
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.util.Log

import stringutils.replaceWithUnicodeArrows

import ch.sbb.mobile.android.repository.ticketing.purchasedtickets.db.entities.BillettEntity
import ch.sbb.mobile.android.vnext.common.ui.PaymentMethodIconMapper
import ch.sbb.mobile.android.vnext.sbbresources.R

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

import dateutils.DateUtils

import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import timeutils.isToday

class BillettModel(
    val ticketId: String,
    val dossierId: String,
    val gueltigVon: String? = null,
    val gueltigBis: String? = null,
    val mainLine: String? = null,
    val subLine: String? = null,
    val infoLine: String? = null,
    val description: String? = null,
    val sortIndex: String? = null,
    val screenticket: Boolean? = false,
    val refundState: RefundState,
    val b2b: Boolean = false,
    val ticketType: TicketType,
    val refundFormularLink: String? = null,
    val traveler: String? = null,
    val travelClass: TravelClass,
    val discountCard: String? = null,
    val articleTitle: String? = null,
    val price: Double,
    var swissPassOrGuestId: String? = null,
    val datatransPaymentMethodType: String? = null,
    val paymentMethodMainLine: String? = null,
    val mcsQrCodeContent: String? = null,
    val qrCodeContent: String? = null,
    var isLocalNetworkTicket: Boolean = false
) : Parcelable {

    /**
     * Computed once from the raw string; stays null when gueltigVon is null, and later changes
     * cannot affect it because the source is a val.
     */
    val gueltigVonParsed: LocalDateTime? = gueltigVon?.let { DateUtils.parseDateTime(it) }
    val gueltigBisParsed: LocalDateTime? = gueltigBis?.let { DateUtils.parseDateTime(it) }
    /**
     * Non-null only when both ends parsed; it is negative if gueltigBis lies before gueltigVon.
     */
    val validityDuration: Duration? = if (gueltigVonParsed!=null && gueltigBisParsed!=null)
        Duration.between(gueltigVonParsed, gueltigBisParsed) else null
    /**
     * True for exactly two ticket types; every other TicketType yields false.
     */
    val isSaverTicket: Boolean =
        ticketType == TicketType.SAVER_DAY_PASS || ticketType == TicketType.SUPERSAVER

    // Icon resource for the payment method, or null if none is mapped (0)
    val paymentMethodIconRes: Int? =
        PaymentMethodIconMapper
            .iconResFor(this.datatransPaymentMethodType)
            .takeIf { it != 0 }

    val mainLineReplacedWithUnicodeArrows: String? = mainLine?.replaceWithUnicodeArrows()

    /**
     * Returns null when neither code string is present or every attempt fails. Passing useFallback
     * = true skips the qrCodeContent branch and goes straight to the mcsQrCodeContent image.
     */
    fun generateScaledQrCodeImage(maxWidth: Int, maxHeight: Int, useFallback: Boolean = false): Bitmap? {

        if (this.qrCodeContent != null && !useFallback) {
            try {
                // The decoded bytes are turned into text with Kotlin's default UTF-8 charset
                // before ZXing encodes that text as a QR code.
                val decodedString = Base64.decode(qrCodeContent, Base64.NO_WRAP)
                // ZXing is asked for exactly maxWidth by maxHeight with no hints, so the matrix it
                // returns determines the bitmap size used below.
                val bitMatrix = MultiFormatWriter().encode(
                    String(decodedString),
                    BarcodeFormat.QR_CODE,
                    maxWidth,
                    maxHeight,
                    null
                )
                val width = bitMatrix.width
                val height = bitMatrix.height
                // Row-major buffer where pixel (x, y) sits at y * width + x; for example, with
                // width 200, pixel (5, 3) is at index 605.
                val pixels = IntArray(width * height)

                for (y in 0 until height) {
                    val offset = y * width
                    for (x in 0 until width) {
                        // Set matrix bits become black modules; unset bits become the white
                        // background.
                        pixels[offset + x] = if (bitMatrix.get(x, y)) BLACK else WHITE
                    }
                }

                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                return bitmap
            } catch (e: Exception) {
                // Any failure while decoding or encoding is logged and the method is called once
                // more with useFallback = true. That recursion ends because the fallback branch
                // never recurses.
                Log.e("BillettModel", e.message, e)
                // Fall back to the pre-rendered MCS code image
                return generateScaledQrCodeImage(maxWidth, maxHeight, true)
            }
        } else if (this.mcsQrCodeContent != null) {
            try {
                val decodedString = Base64.decode(mcsQrCodeContent, Base64.NO_WRAP)
                // decodeByteArray returns null for bytes it cannot read as an image; in that case
                // execution falls through to the final null return.
                val originalBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size, null)
                if (originalBitmap != null) {
                    val originalWidth = originalBitmap.width
                    val originalHeight = originalBitmap.height
                    // Only whole-number factors are used, so each axis gets floor(max / original).
                    val maxWidthScale = kotlin.math.floor(maxWidth / originalWidth.toDouble()).toInt()
                    val maxHeightScale = kotlin.math.floor(maxHeight / originalHeight.toDouble()).toInt()
                    // Takes the smaller axis factor and never goes below 1. Example: a 50x40 image
                    // with max 180x170 gives factors 3 and 4, so scale is 3 and the result is
                    // 150x120. An image larger than the bounds stays at scale 1 and therefore
                    // exceeds them.
                    val scale = kotlin.math.max(kotlin.math.min(maxHeightScale, maxWidthScale), 1)
                    // Filtering is off, so each source pixel becomes a sharp block instead of
                    // being blurred at the module edges.
                    return Bitmap.createScaledBitmap(originalBitmap, originalWidth * scale, originalHeight * scale, false)
                }
            } catch (e: java.lang.Exception) {
                Log.e("BillettModel", e.message, e)
            }
        }
        // Reached when the fallback string is null or its image could not be decoded.
        return null
    }

    fun getFormattedValidFromString(context: Context): String {
        // Returns an empty string when no start time was parsed.
        val dateTime = gueltigVonParsed ?: return ""
        // Produces the full weekday name followed by the date, localized with the locale taken
        // from the context's resources.
        return DateUtils.formatDate(dateTime, "EEEE, dd.MM.yyyy", DateUtils.localeOf(context.resources))
    }

    /**
     * Returns empty unless both ends parsed. If the start is today, it shows start and end times,
     * using the "today" label only when the end is also today; otherwise it shows just the start
     * date. Example: start today at 08:00 and end tomorrow at 05:00 gives label_valid_times with
     * "08:00" and "05:00".
     */
    fun getValidityString(context: Context): String {
        if (gueltigVonParsed != null && gueltigBisParsed != null) {
            if (gueltigVonParsed.isToday()) {
                val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
                val vonts = gueltigVonParsed.format(timeFormatter)
                val bistf = gueltigBisParsed.format(timeFormatter)
                return if (gueltigBisParsed.isToday()) {
                    context.getString(R.string.label_valid_times_today, vonts, bistf)
                } else {
                    context.getString(R.string.label_valid_times, vonts, bistf)
                }
            } else {
                // For a start date that is not today, the end of validity is not included in the
                // text.
                val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
                val vondate = gueltigVonParsed.format(dateFormatter)
                return context.getString(R.string.label_valid_date, vondate)
            }
        }
        return ""
    }

    fun nameAndDiscountString(context: Context): String {
        // When discountCard is null, the full-price label is used in its place.
        return this.traveler + ", " + (this.discountCard ?: context.getString(R.string.easy_ride_user_info_full_price))
    }

    /**
     * Compares only ticketId through refundState. Two models that differ only in, for example,
     * price, traveler or the code contents are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillettModel) return false

        if (ticketId != other.ticketId) return false
        if (dossierId != other.dossierId) return false
        if (gueltigVon != other.gueltigVon) return false
        if (gueltigBis != other.gueltigBis) return false
        if (mainLine != other.mainLine) return false
        if (subLine != other.subLine) return false
        if (infoLine != other.infoLine) return false
        if (description != other.description) return false
        if (sortIndex != other.sortIndex) return false
        if (screenticket != other.screenticket) return false
        if (refundState != other.refundState) return false

        return true
    }

    /**
     * Combines the same fields as equals, so equal objects hash equally. Null strings contribute
     * 0, and screenticket contributes 1 only when true, so null and false hash the same.
     */
    override fun hashCode(): Int {
        var result = ticketId.hashCode()
        result = 31 * result + dossierId.hashCode()
        result = 31 * result + (gueltigVon?.hashCode() ?: 0)
        result = 31 * result + (gueltigBis?.hashCode() ?: 0)
        result = 31 * result + (mainLine?.hashCode() ?: 0)
        result = 31 * result + (subLine?.hashCode() ?: 0)
        result = 31 * result + (infoLine?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (sortIndex?.hashCode() ?: 0)
        result = 31 * result + (if (screenticket == true) 1 else 0)
        result = 31 * result + refundState.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ticketId)
        out.writeString(dossierId)
        out.writeString(gueltigVon)
        out.writeString(gueltigBis)
        out.writeString(mainLine)
        out.writeString(subLine)
        out.writeString(infoLine)
        out.writeString(description)
        out.writeString(sortIndex)
        // Nullable Boolean: presence flag, followed by the value only if present
        val screenticket = this.screenticket
        if (screenticket == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (screenticket) 1 else 0)
        }
        // Enums are written by name and restored with valueOf, so renaming a constant breaks
        // reading parcels written before the rename.
        out.writeString(refundState.name)
        // Booleans are stored as 1 or 0 ints; createFromParcel treats any non-zero value as true.
        out.writeInt(if (b2b) 1 else 0)
        out.writeString(ticketType.name)
        out.writeString(refundFormularLink)
        out.writeString(traveler)
        out.writeString(travelClass.name)
        out.writeString(discountCard)
        out.writeString(articleTitle)
        out.writeDouble(price)
        out.writeString(swissPassOrGuestId)
        out.writeString(datatransPaymentMethodType)
        out.writeString(paymentMethodMainLine)
        out.writeString(mcsQrCodeContent)
        out.writeString(qrCodeContent)
        out.writeInt(if (isLocalNetworkTicket) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BillettModel> {
            override fun createFromParcel(parcel: Parcel): BillettModel {
                // Arguments are positional and must follow writeToParcel's order exactly. The two
                // ids use !! because writeToParcel always writes them non-null. The screenticket
                // expression reads the presence flag first and reads the value only when that flag
                // is non-zero.
                return BillettModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    RefundState.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    TicketType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    TravelClass.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                )
            }

            // Called by the Parcelable framework to allocate a typed array that it fills itself.
            override fun newArray(size: Int): Array<BillettModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Enum fields are converted with each type's fromString, and a null entity price becomes
         * 0.0; every other value is copied across unchanged.
         */
        @JvmStatic
        fun from(entity: BillettEntity): BillettModel {
            return BillettModel(
                ticketId = entity.ticketId,
                dossierId = entity.dossierId,
                gueltigVon = entity.gueltigVon,
                gueltigBis = entity.gueltigBis,
                mainLine = entity.mainLine,
                subLine = entity.subLine,
                infoLine = entity.infoLine,
                description = entity.description,
                sortIndex = entity.sortIndex,
                screenticket = entity.screenticket,
                refundState = RefundState.fromString(entity.refundState),
                b2b = entity.b2b,
                ticketType = TicketType.fromString(entity.ticketType),
                refundFormularLink = entity.refundFormularLink,
                traveler = entity.traveler,
                travelClass = TravelClass.fromString(entity.travelClass),
                discountCard = entity.discountCard,
                articleTitle = entity.articleTitle,
                price = entity.price ?: 0.0,
                swissPassOrGuestId = entity.swissPassOrGuestId,
                datatransPaymentMethodType = entity.datatransPaymentMethodType,
                paymentMethodMainLine = entity.paymentMethodMainLine,
                mcsQrCodeContent = entity.mcsQrCodeContent,
                qrCodeContent = entity.qrCodeContent,
                isLocalNetworkTicket = entity.isLocalNetworkTicket,
            )
        }
    }
}
