/*
 * Mutable legend entry made of a code, a description and an optional icon. Equality and hashing
 * use the code and description only. It is parcelable, with the icon written as a nested
 * Parcelable. The icon is set only through setIcon, never by the public constructor.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.Icon;

import java.util.Objects;

public class LegendItemModel implements Parcelable {
    private String code;
    private String description;
    private Icon icon;

    public LegendItemModel(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Two entries with equal code and description are equal even if their icons differ, and
     * hashCode uses the same two fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LegendItemModel item = (LegendItemModel) o;

        if (!Objects.equals(code, item.code)) return false;
        return Objects.equals(description, item.description);
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Codes longer than two characters are cut to their first two characters plus a dot, so "abcd"
     * gives "ab."; shorter codes are returned unchanged. Needs a non-null code.
     */
    public String getFormattedCode() {
        if (this.code.length() > 2) {
            return String.format("%s.", this.code.substring(0, 2));
        } else {
            return this.code;
        }
    }

    public Icon getIcon() {
        return icon;
    }

    /**
     * Null fields hash as 0. Since setters can change both fields, an entry used as a hash key
     * must not be modified while stored.
     */
    @Override
    public int hashCode() {
        int result = code != null ? code.hashCode() : 0;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    /**
     * True when "belegung" appears anywhere in the code; needs a non-null code.
     */
    public boolean isOccupancyItem() {
        return this.code.contains("belegung");
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public static final Parcelable.Creator<LegendItemModel> CREATOR = new Parcelable.Creator<LegendItemModel>() {
        @Override
        public LegendItemModel createFromParcel(Parcel source) {
            return new LegendItemModel(source);
        }

        @Override
        public LegendItemModel[] newArray(int size) {
            return new LegendItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.description);
        dest.writeParcelable(this.icon, flags);
    }

    protected LegendItemModel(Parcel in) {
        this.code = in.readString();
        this.description = in.readString();
        this.icon = in.readParcelable(Icon.class.getClassLoader());
    }
}
