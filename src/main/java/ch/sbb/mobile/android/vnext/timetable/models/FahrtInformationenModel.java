/*
 * Immutable aggregate of two lists of legend entries, days of operation, a transport label,
 * service attributes, a list of stop entries, a virtual-station flag, a refresh URL and realtime
 * messages. Nested models are parceled with writeTypedList or writeParcelable and rebuilt through
 * their CREATOR fields, so each nested type must stay Parcelable. Four getters replace a null list
 * with a new empty ArrayList. verkehrstage and realtimeMeldungen are returned as stored and may be
 * null.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FahrtInformationenModel
        implements Parcelable {

    private final List<LegendItemModel> legendOccupancyItems;
    private final List<LegendItemModel> legendItems;
    private final List<DaysOfOperationModel> verkehrstage;
    private final TransportBezeichnungModel transportBezeichnung;
    private final List<String> serviceAttributes;
    private final List<FahrtInformationenHaltestelleModel> stations;
    private final boolean isVirtualStation;
    private final String refreshUrl;
    private final List<RealtimeMeldungModel> realtimeMeldungen;

    /**
     * On null a fresh empty list is returned, so adding to it does not change this model.
     * Otherwise the stored list itself is returned and changes do reach it.
     */
    public List<LegendItemModel> getLegendItems() {
        if (this.legendItems == null) {
            return new ArrayList<>();
        } else {
            return this.legendItems;
        }
    }

    public List<LegendItemModel> getLegendOccupancyItems() {
        if (this.legendOccupancyItems == null) {
            return new ArrayList<>();
        } else {
            return this.legendOccupancyItems;
        }
    }

    /**
     * Unlike the null-safe list getters, this returns null when null was given or read from a
     * parcel.
     */
    public List<RealtimeMeldungModel> getRealtimeMeldungen() {
        return realtimeMeldungen;
    }

    public String getRefreshUrl() {
        return refreshUrl;
    }

    public List<String> getServiceAttributes() {
        if (this.serviceAttributes == null) {
            return new ArrayList<>();
        } else {
            return this.serviceAttributes;
        }
    }

    public List<FahrtInformationenHaltestelleModel> getStations() {
        if (this.stations == null) {
            return new ArrayList<>();
        } else {
            return this.stations;
        }
    }

    public TransportBezeichnungModel getTransportBezeichnung() {
        return transportBezeichnung;
    }

    /**
     * Returned as stored, so it may be null, unlike the four null-safe list getters.
     */
    public List<DaysOfOperationModel> getVerkehrstage() {
        return verkehrstage;
    }

    public boolean isVirtualStation() {
        return isVirtualStation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the contract with the Parcel constructor. Both legend lists share
        // one element type, so swapping them would silently exchange occupancy and normal legends
        // rather than fail.
        dest.writeTypedList(this.legendOccupancyItems);
        dest.writeTypedList(this.legendItems);
        dest.writeTypedList(this.verkehrstage);
        dest.writeParcelable(this.transportBezeichnung, flags);
        dest.writeStringList(this.serviceAttributes);
        dest.writeTypedList(this.stations);
        // Stored as one byte and read back as true for any non-zero value.
        dest.writeByte(this.isVirtualStation ? (byte) 1 : (byte) 0);
        dest.writeString(this.refreshUrl);
        dest.writeTypedList(this.realtimeMeldungen);
    }

    /**
     * Stores each argument as given, null lists included; only the four null-safe getters shield
     * callers from those nulls.
     */
    public FahrtInformationenModel(List<LegendItemModel> legendOccupancyItems,
                                   List<LegendItemModel> legendItems,
                                   List<DaysOfOperationModel> verkehrstage,
                                   TransportBezeichnungModel transportBezeichnung,
                                   List<String> serviceAttributes,
                                   List<FahrtInformationenHaltestelleModel> stations,
                                   boolean isVirtualStation,
                                   String refreshUrl,
                                   List<RealtimeMeldungModel> realtimeMeldungen) {
        this.legendOccupancyItems      = legendOccupancyItems;
        this.legendItems               = legendItems;
        this.verkehrstage              = verkehrstage;
        this.transportBezeichnung      = transportBezeichnung;
        this.serviceAttributes         = serviceAttributes;
        this.stations                  = stations;
        this.isVirtualStation          = isVirtualStation;
        this.refreshUrl                = refreshUrl;
        this.realtimeMeldungen         = realtimeMeldungen;
    }

    private FahrtInformationenModel(Parcel in) {
        // Each typed list is rebuilt through its element type's CREATOR. A list written as null
        // comes back null, and an empty one comes back as a new empty ArrayList.
        this.legendOccupancyItems      = in.createTypedArrayList(LegendItemModel.CREATOR);
        this.legendItems               = in.createTypedArrayList(LegendItemModel.CREATOR);
        this.verkehrstage              = in.createTypedArrayList(DaysOfOperationModel.CREATOR);
        // The class loader lets readParcelable find the CREATOR of TransportBezeichnungModel; a
        // value written as null reads as null.
        this.transportBezeichnung      = in.readParcelable(TransportBezeichnungModel.class.getClassLoader());
        this.serviceAttributes         = in.createStringArrayList();
        this.stations                  = in.createTypedArrayList(FahrtInformationenHaltestelleModel.CREATOR);
        this.isVirtualStation          = in.readByte() != 0;
        this.refreshUrl                = in.readString();
        this.realtimeMeldungen         = in.createTypedArrayList(RealtimeMeldungModel.CREATOR);
    }

    public static final Parcelable.Creator<FahrtInformationenModel> CREATOR = new Parcelable.Creator<FahrtInformationenModel>() {
        @Override
        public FahrtInformationenModel createFromParcel(Parcel source) {
            return new FahrtInformationenModel(source);
        }

        @Override
        public FahrtInformationenModel[] newArray(int size) {
            return new FahrtInformationenModel[size];
        }
    };
}
