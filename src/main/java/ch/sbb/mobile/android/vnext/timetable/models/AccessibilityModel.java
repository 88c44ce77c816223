/*
 * Immutable pair of an icon and its legend text that can travel through a Parcel. The icon is
 * written as its enum constant name and the text as a plain string.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.timetable.AccessibilityIcon;

public class AccessibilityModel
        implements Parcelable {

    private final AccessibilityIcon icon;
    private final String legende;

    public AccessibilityIcon getIcon() {
        return icon;
    }

    public String getLegende() {
        return legende;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null icon is written as a null string so the reader can tell it apart from a real
        // constant name.
        dest.writeString(icon == null ? null : this.icon.name());
        dest.writeString(this.legende);
    }

    public AccessibilityModel(AccessibilityIcon icon, String legende) {
        this.icon = icon;
        this.legende = legende;
    }

    private AccessibilityModel(Parcel in) {
        // Fields are read in the same order writeToParcel wrote them; valueOf throws if the stored
        // name has no matching constant.
        String tmpIcon = in.readString();
        this.icon = tmpIcon == null ? null : AccessibilityIcon.valueOf(tmpIcon);
        this.legende = in.readString();
    }


    public static final Parcelable.Creator<AccessibilityModel> CREATOR = new Parcelable.Creator<AccessibilityModel>() {
        @Override
        public AccessibilityModel createFromParcel(Parcel source) {
            return new AccessibilityModel(source);
        }

        @Override
        public AccessibilityModel[] newArray(int size) {
            return new AccessibilityModel[size];
        }
    };

}
