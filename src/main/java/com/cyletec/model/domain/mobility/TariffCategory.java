package com.cyletec.model.domain.mobility;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A tariff category of a fare or a mobility station. The server's fields are kept as they come, by name.
 */
public final class TariffCategory implements Parcelable {

    public static final Creator<TariffCategory> CREATOR = new Creator<TariffCategory>() {

        @Override
        public TariffCategory createFromParcel(final Parcel in) {
            return new TariffCategory(in);
        }

        @Override
        public TariffCategory[] newArray(final int size) {
            return new TariffCategory[size];
        }
    };

    @NonNull
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public TariffCategory() {
    }

    @SuppressWarnings("unchecked")
    protected TariffCategory(final Parcel in) {
        in.readMap(this.fields, TariffCategory.class.getClassLoader());
    }

    @JsonAnyGetter
    @NonNull
    public Map<String, Object> getFields() {
        return this.fields;
    }

    @JsonAnySetter
    public void setField(final String name, final Object value) {
        this.fields.put(name, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeMap(this.fields);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return this.fields.equals(((TariffCategory) o).fields);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.fields);
    }
}
