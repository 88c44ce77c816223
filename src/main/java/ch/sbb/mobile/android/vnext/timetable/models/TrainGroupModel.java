/*
 * Holds one group of a train formation: a destination string and the ordered wagon dispositions
 * that belong to it, packable into a Parcel. The Parcel layout is a string followed by a typed
 * list of WagonDispositionModel, rebuilt with that class's CREATOR.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrainGroupModel implements Parcelable {
    private final List<WagonDispositionModel> wagenDisposition;
    private final String reiseZiel;

    public TrainGroupModel(String reiseZiel, List<WagonDispositionModel> wagenDisposition) {
        this.reiseZiel = reiseZiel;
        this.wagenDisposition = wagenDisposition;
    }

    public String getReiseZiel() {
        return reiseZiel;
    }

    public List<WagonDispositionModel> getWagenDisposition() {
        return wagenDisposition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (string, then list) differs from the public constructor's argument
        // order, but it must match the Parcel constructor below.
        dest.writeString(this.reiseZiel);
        dest.writeTypedList(this.wagenDisposition);
    }

    /**
     * Protected rather than private, so subclasses in the package can reuse the Parcel reading.
     */
    protected TrainGroupModel(Parcel in) {
        this.reiseZiel = in.readString();
        this.wagenDisposition = in.createTypedArrayList(WagonDispositionModel.CREATOR);
    }

    public static final Parcelable.Creator<TrainGroupModel> CREATOR = new Parcelable.Creator<TrainGroupModel>() {
        @Override
        public TrainGroupModel createFromParcel(Parcel source) {
            return new TrainGroupModel(source);
        }

        @Override
        public TrainGroupModel[] newArray(int size) {
            return new TrainGroupModel[size];
        }
    };
}
