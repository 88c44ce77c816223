/*
 * Parcelable pair of a config string and an optional monitoring mode, returned by
 * VibeConfigProvider inside its broadcast result extras.
 */
package com.cyletec.model.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.MonitoringMode2;
import com.cyletec.ParcelUtils;

@Deprecated(forRemoval = true)
public final class VibeSdkConfigResult implements Parcelable {

    public static final Creator<VibeSdkConfigResult> CREATOR = new Creator<VibeSdkConfigResult>() {

        @Override public VibeSdkConfigResult createFromParcel(final Parcel source) {
            return new VibeSdkConfigResult(source);
        }

        @Override public VibeSdkConfigResult[] newArray(final int size) {
            return new VibeSdkConfigResult[size];
        }
    };

    private final String configValue;

    private final MonitoringMode2 monitoringStrategy;

    private VibeSdkConfigResult(
        final String configValue,
        final MonitoringMode2 monitoringStrategy
    ) {
        this.configValue = configValue;
        this.monitoringStrategy = monitoringStrategy;
    }

    /**
     * Reads the string and then the enum, mirroring writeToParcel; either may be null.
     */
    private VibeSdkConfigResult(final Parcel source) {
        this.configValue = source.readString();
        this.monitoringStrategy = ParcelUtils.readNullableEnum(source, MonitoringMode2.class);
    }

    @Override public int describeContents() {
        return 0;
    }

    public String getConfigValue() {
        return configValue;
    }

    /**
     * Uses the nullable enum helper, so a missing mode round-trips as null rather than as a
     * default. Keep this order in step with the Parcel constructor.
     */
    @Override public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(configValue);
        ParcelUtils.writeNullableEnum(dest, this.monitoringStrategy);
    }
}
