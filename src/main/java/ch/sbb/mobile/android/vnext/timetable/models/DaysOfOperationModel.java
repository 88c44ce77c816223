/*
 * Mutable pair of two text lines, main and sub, that can travel through a Parcel as two strings
 * with the main line first.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DaysOfOperationModel
        implements Parcelable {

    private String mainline;
    private String subline;

    public DaysOfOperationModel(String mainline, String subline) {
        this.mainline = mainline;
        this.subline = subline;
    }

    public String getMainline() {
        return mainline;
    }

    public String getSubline() {
        return subline;
    }

    /**
     * The setters change the same fields that writeToParcel reads, so a parcel written after a set
     * call carries the new text.
     */
    public void setMainline(String mainline) {
        this.mainline = mainline;
    }

    public void setSubline(String subline) {
        this.subline = subline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mainline);
        dest.writeString(this.subline);
    }

    /**
     * Reads mainline and then subline, matching the write order; swapping either side would
     * exchange the two lines after a round trip.
     */
    private DaysOfOperationModel(Parcel in) {
        this.mainline = in.readString();
        this.subline = in.readString();
    }

    public static final Creator<DaysOfOperationModel> CREATOR = new Creator<DaysOfOperationModel>() {
        @Override
        public DaysOfOperationModel createFromParcel(Parcel source) {
            return new DaysOfOperationModel(source);
        }

        @Override
        public DaysOfOperationModel[] newArray(int size) {
            return new DaysOfOperationModel[size];
        }
    };
}
