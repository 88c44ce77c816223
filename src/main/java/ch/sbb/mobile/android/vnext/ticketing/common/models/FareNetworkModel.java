/*
 * Describes a fare network subscription with its zones and travel class. It is passed between
 * Android components as a Parcelable and read by Gson as a HashSet through SET_TYPE_VERBUND_ABO.
 * Equality and hashing use only aboVerbundCode, so a set keeps one entry per code, while compareTo
 * orders by display name. The Parcel constructor reads fields in the order writeToParcel writes
 * them.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public class FareNetworkModel implements Parcelable, Comparable<FareNetworkModel>
{
    /**
     * The anonymous TypeToken subclass keeps the generic HashSet<FareNetworkModel> type, which
     * Gson needs to build the right collection.
     */
    public static final Type SET_TYPE_VERBUND_ABO = new TypeToken<HashSet<FareNetworkModel>>() {}.getType();
    public static final Creator<FareNetworkModel> CREATOR = new Creator<>() {
        @Override
        public FareNetworkModel createFromParcel(Parcel in) { return new FareNetworkModel(in); }
        @Override
        public FareNetworkModel[] newArray(int size) { return new FareNetworkModel[size]; }
    };
    private int aboVerbundCode;
    private String displayName;
    private String zalririxId;
    /**
     * Boxed so it can be absent. isAllZones treats null as false.
     */
    private Boolean allZones;
    private HashSet<String> zones;
    private TravelClass travelClass;

    /**
     * Two models with the same code are equal even when their name, zones or class differ.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FareNetworkModel that = (FareNetworkModel) o;
        return aboVerbundCode == that.aboVerbundCode;
    }

    public int getAboVerbundCode()
    {
        return aboVerbundCode;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public String getZalririxId()
    {
        return zalririxId;
    }

    public TravelClass getTravelClass()
    {
        return travelClass;
    }

    public Set<String> getZones()
    {
        return zones;
    }

    @Override
    public int hashCode()
    {
        return aboVerbundCode;
    }

    public boolean isAllZones()
    {
        // Written this way so a null allZones gives false instead of throwing on unboxing.
        return Boolean.TRUE.equals(allZones);
    }

    public boolean isAllowedForZalririx()
    {
        return zalririxId != null;
    }

    public void setAboVerbundCode(int aboVerbundCode)
    {
        this.aboVerbundCode = aboVerbundCode;
    }

    public void setAllZones(boolean allZones)
    {
        this.allZones = allZones;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public void setTravelClass(TravelClass travelClass)
    {
        this.travelClass = travelClass;
    }

    public void setZones(HashSet<String> zones)
    {
        this.zones = zones;
    }

    public FareNetworkModel(int aboVerbundCode, String displayName, String zalririxId, TravelClass travelClass, boolean allZones, HashSet<String> zones)
    {
        this.aboVerbundCode = aboVerbundCode;
        this.displayName = displayName;
        this.zalririxId = zalririxId;
        this.allZones = allZones;
        this.zones = zones;
        this.travelClass = travelClass;
    }

    /**
     * A null name sorts before any non-null name, and names compare case-insensitively. "bern" and
     * "Bern" therefore compare as 0, even though equals may still return false because it checks
     * only the code.
     */
    @Override
    public int compareTo(FareNetworkModel fareNetworkModel)
    {
        if (displayName == null) return fareNetworkModel.displayName == null ? 0 : -1;
        if (fareNetworkModel.displayName == null) return 1;

        return displayName.compareToIgnoreCase(fareNetworkModel.getDisplayName());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(aboVerbundCode);
        dest.writeString(displayName);
        dest.writeString(zalririxId);
        // writeValue carries a possible null Boolean, which readValue restores.
        dest.writeValue(allZones);
        dest.writeSerializable(zones);
        // A null class is written as -1. Decoding depends on TravelClass keeping its constant
        // order.
        dest.writeInt(travelClass == null ? -1 : travelClass.ordinal());
    }

    private FareNetworkModel(Parcel in)
    {
        aboVerbundCode = in.readInt();
        displayName = in.readString();
        zalririxId = in.readString();
        allZones = (Boolean) in.readValue(Boolean.class.getClassLoader());
        zones = (HashSet<String>) in.readSerializable();
        final int travelClassIndex = in.readInt();
        travelClass = travelClassIndex == -1 ? null : TravelClass.values()[travelClassIndex];
    }
}
