/*
 * Parcelable pair of mainline and subline texts. The fields are public as well as exposed through
 * getters. writeToParcel and the private parcel constructor both handle mainline before subline,
 * and CREATOR links that constructor to Android's unparceling.
 */
package ch.sbb.mobile.android.repository.fahrplan.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class DaysOfOperationDto implements Parcelable {

    public String mainline;
    public String subline;

    public String getMainline() {
        return mainline;
    }

    public String getSubline() {
        return subline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mainline);
        dest.writeString(subline);
    }

    public DaysOfOperationDto(String mainline, String subline) {
        this.mainline = mainline;
        this.subline = subline;
    }

    /**
     * Reads in the order writeToParcel writes. Swapping either side would exchange the two lines
     * on restore without any error, since both are strings.
     */
    private DaysOfOperationDto(Parcel in) {
        mainline = in.readString();
        subline = in.readString();
    }

    public static final Parcelable.Creator<DaysOfOperationDto> CREATOR
            = new Parcelable.Creator<DaysOfOperationDto>() {
        public DaysOfOperationDto createFromParcel(Parcel in) {
            return new DaysOfOperationDto(in);
        }

        public DaysOfOperationDto[] newArray(int size) {
            return new DaysOfOperationDto[size];
        }
    };

}
