/*
 * Carries two boolean settings between Android components as a Parcelable. Both values are fixed
 * at construction, and each is written and read back as one byte, in the same order.
 */
package ch.sbb.mobile.android.vnext.timetable;

import android.os.Parcel;
import android.os.Parcelable;

public class ConnectionOverviewSearchDetails implements Parcelable {

    private final boolean firstFlag;
    private final boolean secondFlag;

    public boolean getFirstFlag() {
        return firstFlag;
    }

    public boolean getSecondFlag() {
        return secondFlag;
    }

    public static final Creator<ConnectionOverviewSearchDetails> CREATOR = new Creator<ConnectionOverviewSearchDetails>() {
        @Override
        public ConnectionOverviewSearchDetails createFromParcel(Parcel in) {
            return new ConnectionOverviewSearchDetails(in);
        }

        @Override
        public ConnectionOverviewSearchDetails[] newArray(int size) {
            return new ConnectionOverviewSearchDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag becomes one byte, 1 for true and 0 for false. The private Parcel constructor
        // must read the bytes in this same order, first then second, or the values swap.
        dest.writeByte((byte) (this.firstFlag ? 1 : 0));
        dest.writeByte((byte) (this.secondFlag ? 1 : 0));
    }

    public ConnectionOverviewSearchDetails(boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    private ConnectionOverviewSearchDetails(Parcel in) {
        // Any nonzero byte reads as true, so a written 1 restores true and a written 0 restores
        // false.
        firstFlag = in.readByte() != 0;
        secondFlag = in.readByte() != 0;
    }

}
