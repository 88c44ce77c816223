/*
 * Pairs a text with an Icon so the two can travel between Android components as a Parcelable. It
 * is built empty and filled through setters. Serialization writes the text and then the icon, and
 * the private Parcel constructor reads them back in that order.
 */
package ch.sbb.mobile.android.vnext.timetable;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.Icon;

public class ServiceAttribute implements Parcelable {
    private String text;
    private Icon icon;

    public String getText() {
        return text;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public ServiceAttribute() {
    }

    private ServiceAttribute(Parcel in) {
        text = in.readString();
        // The icon was written as a nested Parcelable, so Icon's own class loader is needed to
        // recreate it. The read order must match writeToParcel: text first, then icon.
        icon = in.readParcelable(Icon.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        // Passes 0 as the flags for the nested icon instead of forwarding this call's flags.
        dest.writeParcelable(this.icon, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceAttribute> CREATOR =
            new Creator<ServiceAttribute>() {
                @Override
                public ServiceAttribute createFromParcel(Parcel parcel) {
                    return new ServiceAttribute(parcel);
                }

                @Override
                public ServiceAttribute[] newArray(int i) {
                    return new ServiceAttribute[i];
                }
            };

}
