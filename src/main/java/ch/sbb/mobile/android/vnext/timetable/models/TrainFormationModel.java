/*
 * Holds the formation of a train at one stop: the stop name, a direction string, two legend lists
 * and the train groups, and lets it travel between Android components as a Parcel. writeToParcel
 * and the private Parcel constructor form a pair that must keep the same field order: two strings,
 * then three typed lists. Each list is rebuilt with its element type's CREATOR, so nested
 * LegendItemModel and TrainGroupModel objects serialize through their own Parcelable code. The
 * fields are final, and the lists are stored as passed in without copying.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrainFormationModel implements Parcelable {
    private final String haltestelleName;
    private final String fahrtrichtung;
    private final List<LegendItemModel> legende;
    private final List<LegendItemModel> legendOccupancyItems;
    private final List<TrainGroupModel> zuggruppen;

    public String getFahrtrichtung() {
        return fahrtrichtung;
    }

    public String getHaltestelleName() {
        return haltestelleName;
    }

    public List<LegendItemModel> getLegendOccupancyItems() {
        return legendOccupancyItems;
    }

    public List<LegendItemModel> getLegende() {
        return legende;
    }


    public List<TrainGroupModel> getZuggruppen() {
        return zuggruppen;
    }

    public TrainFormationModel(String haltestelleName, String fahrtrichtung, List<LegendItemModel> legende, List<LegendItemModel> legendOccupancyItems, List<TrainGroupModel> zuggruppen) {

        this.haltestelleName = haltestelleName;
        this.fahrtrichtung = fahrtrichtung;
        this.legende = legende;
        this.legendOccupancyItems = legendOccupancyItems;
        this.zuggruppen = zuggruppen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.haltestelleName);
        dest.writeString(this.fahrtrichtung);
        // writeTypedList writes a null list as a marker, and createTypedArrayList reads that
        // marker back as null, so null lists survive the round trip.
        dest.writeTypedList(this.legende);
        dest.writeTypedList(this.legendOccupancyItems);
        dest.writeTypedList(this.zuggruppen);
    }

    /**
     * Reads must mirror writeToParcel step for step; swapping two reads would put values into the
     * wrong fields or misread the typed lists that follow.
     */
    private TrainFormationModel(Parcel in) {
        this.haltestelleName = in.readString();
        this.fahrtrichtung = in.readString();
        this.legende = in.createTypedArrayList(LegendItemModel.CREATOR);
        this.legendOccupancyItems = in.createTypedArrayList(LegendItemModel.CREATOR);
        this.zuggruppen = in.createTypedArrayList(TrainGroupModel.CREATOR);
    }

    /**
     * The framework locates this public static field by the name CREATOR to rebuild instances and
     * arrays; it delegates to the private Parcel constructor.
     */
    public static final Parcelable.Creator<TrainFormationModel> CREATOR = new Parcelable.Creator<TrainFormationModel>() {
        @Override
        public TrainFormationModel createFromParcel(Parcel source) {
            return new TrainFormationModel(source);
        }

        @Override
        public TrainFormationModel[] newArray(int size) {
            return new TrainFormationModel[size];
        }
    };

}
