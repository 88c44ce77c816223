/*
 * Holds text either as a raw string or as a string resource with optional format arguments;
 * resolve prefers raw, then the resource, and returns null when both are absent.
 */
package ch.sbb.mobile.android.vnext.common.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.cyletec.DtoParcelCreator
import java.io.Serializable

data class Text(
    val raw: String? = null,
    @StringRes val res: Int? = null,
    val resArgs: List<String>? = null
) : Parcelable, Serializable {

    constructor(@StringRes res: Int, args: List<String>?) : this(null, res, args)

    /**
     * Example: with raw null, res R and resArgs listOf("3") the result is getString(R, "3"); a
     * non-null raw wins even when res is set.
     */
    fun resolve(context: Context): String? = raw ?: res?.let {
        if (resArgs != null) context.getString(it, *resArgs.toTypedArray())
        else context.getString(it)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(raw)
        // A 0/1 flag comes before res because writeInt cannot carry null; the reader must check it
        // before reading the id.
        if (res == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(res)
        }
        parcel.writeStringList(resArgs)
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<Text> = DtoParcelCreator(9) as Parcelable.Creator<Text>
    }
}
