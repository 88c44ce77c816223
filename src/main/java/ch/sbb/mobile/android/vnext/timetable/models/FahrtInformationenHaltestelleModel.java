/*
 * Immutable set of values for one stop entry: its name, track texts, departure and arrival times
 * as strings, occupancy for two classes, realtime details, a virtual flag, its position relative
 * to a section, and service attributes. It is built once through the public constructor or rebuilt
 * from a Parcel through CREATOR. writeToParcel and the private Parcel constructor must handle the
 * twelve fields in the same sequence, and that sequence differs from the public constructor's
 * parameter order.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.repository.fahrplan.dto.Belegung;

import java.util.List;

public class FahrtInformationenHaltestelleModel
        implements Parcelable {

    /**
     * Where the entry lies relative to a section: before it, inside it or after it. A Parcel
     * stores it by constant name, and valueOf on read needs that name to still exist.
     */
    public enum PartialZuglauf {
        BEFORE_SECTION,
        IN_SECTION,
        AFTER_SECTION
    }

    private final String     haltestelleName;
    private final String     gleis;
    private final String     trackLabelAccessibility;
    private final String     trackLabel;
    private final String     abfahrtTime;
    private final String     ankunftTime;
    /**
     * Both occupancy values may be null. They are parceled by enum name, and null stays null.
     */
    private final Belegung   belegungErste;
    private final Belegung   belegungZweite;
    /**
     * Nested parcelable that may be null; writeParcelable and readParcelable both carry null
     * through.
     */
    private final RealtimeInfoHaltestelleModel realtimeInfo;
    private final boolean    virtual;
    private final PartialZuglauf partialZuglauf;
    private final List<String> serviceAttributes;

    public String getAbfahrtTime() {
        return abfahrtTime;
    }

    public String getAnkunftTime() {
        return ankunftTime;
    }

    public Belegung getBelegungErste() {
        return belegungErste;
    }

    public Belegung getBelegungZweite() {
        return belegungZweite;
    }

    public String getGleis() {
        return gleis;
    }

    public String getHaltestelleName() {
        return haltestelleName;
    }

    public PartialZuglauf getPartialZuglauf() {
        return partialZuglauf;
    }

    public RealtimeInfoHaltestelleModel getRealtimeInfo() {
        return realtimeInfo;
    }

    /**
     * Returns the stored list itself, so a caller's changes show in this model; the result is null
     * if null was given or read.
     */
    public List<String> getServiceAttributes() {
        return serviceAttributes;
    }

    public String getTrackLabel() {
        return trackLabel;
    }

    public String getTrackLabelAccessibility() {
        return trackLabelAccessibility;
    }

    public boolean isVirtual() {
        return virtual;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is name, gleis, trackLabelAccessibility, trackLabel, the two times, the two
        // occupancies, realtime info, the virtual byte, section position and attributes. The
        // Parcel constructor must mirror this exactly because parcel data carries no field names.
        dest.writeString(this.haltestelleName);
        dest.writeString(this.gleis);
        dest.writeString(this.trackLabelAccessibility);
        dest.writeString(this.trackLabel);
        dest.writeString(this.abfahrtTime);
        dest.writeString(this.ankunftTime);
        dest.writeString(this.belegungErste == null ? null : this.belegungErste.name());
        dest.writeString(this.belegungZweite == null ? null : this.belegungZweite.name());
        dest.writeParcelable(realtimeInfo, flags);
        // The boolean is written as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.virtual ? (byte) 1 : (byte) 0);
        dest.writeString(this.partialZuglauf != null ? this.partialZuglauf.name() : null);
        dest.writeStringList(this.serviceAttributes);
    }

    /**
     * trackLabelAccessibility and trackLabel come last here but third and fourth in the parcel, so
     * callers must pass them in this constructor order.
     */
    public FahrtInformationenHaltestelleModel(String haltestelleName,
                                              String gleis,
                                              String abfahrtTime,
                                              String ankunftTime,
                                              Belegung belegungErste,
                                              Belegung belegungZweite,
                                              RealtimeInfoHaltestelleModel realtimeInfo,
                                              boolean virtual,
                                              PartialZuglauf partialZuglauf,
                                              List<String> serviceAttributes,
                                              String trackLabelAccessibility,
                                              String trackLabel) {
        this.haltestelleName    = haltestelleName;
        this.gleis              = gleis;
        this.abfahrtTime        = abfahrtTime;
        this.ankunftTime        = ankunftTime;
        this.belegungErste      = belegungErste;
        this.belegungZweite     = belegungZweite;
        this.realtimeInfo       = realtimeInfo;
        this.virtual            = virtual;
        this.partialZuglauf     = partialZuglauf;
        this.serviceAttributes  = serviceAttributes;
        this.trackLabelAccessibility = trackLabelAccessibility;
        this.trackLabel         = trackLabel;
    }

    private FahrtInformationenHaltestelleModel(Parcel in) {
        this.haltestelleName = in.readString();
        this.gleis           = in.readString();
        this.trackLabelAccessibility = in.readString();
        this.trackLabel      = in.readString();
        this.abfahrtTime     = in.readString();
        this.ankunftTime     = in.readString();
        String tmpBelegungErste = in.readString();
        // A null string means no occupancy was set. Otherwise valueOf restores the constant, and
        // it throws if the name is unknown.
        this.belegungErste   = tmpBelegungErste == null ? null : Belegung.valueOf(tmpBelegungErste);
        String tmpBelegungZweite = in.readString();
        this.belegungZweite = tmpBelegungZweite == null ? null : Belegung.valueOf(tmpBelegungZweite);
        // The class loader of RealtimeInfoHaltestelleModel is passed so that the nested object's
        // CREATOR can be found.
        this.realtimeInfo   = in.readParcelable(
                RealtimeInfoHaltestelleModel.class.getClassLoader());
        this.virtual        = in.readByte() != 0;
        String tmpPartialZuglauf = in.readString();
        this.partialZuglauf = tmpPartialZuglauf != null ? PartialZuglauf.valueOf(tmpPartialZuglauf) : null;
        // Gives a new ArrayList, or null when a null list was written.
        this.serviceAttributes = in.createStringArrayList();
    }

    public static final Creator<FahrtInformationenHaltestelleModel> CREATOR = new Creator<FahrtInformationenHaltestelleModel>() {
        @Override
        public FahrtInformationenHaltestelleModel createFromParcel(Parcel source) {
            return new FahrtInformationenHaltestelleModel(source);
        }

        @Override
        public FahrtInformationenHaltestelleModel[] newArray(int size) {
            return new FahrtInformationenHaltestelleModel[size];
        }
    };
}
