/*
 * Parcelable code and description pair with value equality. Both fields are public and also
 * reachable through final getters and setters, so they can change after the object is placed in a
 * hash-based collection. writeToParcel and the private constructor share the order code, then
 * description. CREATOR rebuilds instances from that order.
 */
package ch.sbb.mobile.android.repository.fahrplan.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class LegendItemDto implements Parcelable
{
    public String code;
    public String description;

    public final String getCode() {
        return code;
    }

    public final void setCode(String value) {
        this.code = value;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String value) {
        this.description = value;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LegendItemDto that = (LegendItemDto) o;

        // Requires the exact same class through getClass, so instances of a subclass never equal a
        // plain LegendItemDto. The code is compared first, then the description, using
        // String.equals.
        if (!code.equals(that.code)) return false;
        if (!description.equals(that.description)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Equal pairs always produce equal hashes. For example, code "A" (hash 65) and description
        // "B" (hash 66) give 31 * 65 + 66 = 2081.
        int result = code.hashCode();
        result = 31 * result + description.hashCode();
        return result;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(description);
    }



    public LegendItemDto(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Must read in the same order as writeToParcel. Swapping the two reads would exchange code and
     * description silently.
     */
    private LegendItemDto(Parcel in) {
        code = in.readString();
        description = in.readString();
    }

    public static final Parcelable.Creator<LegendItemDto> CREATOR
            = new Parcelable.Creator<LegendItemDto>() {
        public LegendItemDto createFromParcel(Parcel in) {
            return new LegendItemDto(in);
        }

        public LegendItemDto[] newArray(int size) {
            return new LegendItemDto[size];
        }
    };
}
