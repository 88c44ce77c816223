/*
 * Lightweight reference to a point of interest by its kind, source name and source id, plus the
 * categories it belongs to. Jackson builds it through the annotated creator, which requires the
 * three identifying properties. NON_EMPTY drops null or empty values, including an empty category
 * set, when writing. The Parcel form writes the same four fields in one fixed order.
 */
package com.cyletec.model.domain.place;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelUtils;
import com.cyletec.PlaceType2;
import com.cyletec.Category;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
    public class PoiReference implements Parcelable {

        @JsonProperty("type")
        private final PlaceType2 type;

        @JsonProperty("sourceName")
        private final String sourceName;

        @JsonProperty("sourceId")
        private final String sourceId;

        /**
         * Starts empty and is filled only in the constructors, so its contents stay unchanged
         * after construction.
         */
        @JsonProperty("categories")
        private final Set<Category> categories = EnumSet.noneOf(Category.class);

        /**
         * A missing type, sourceName or sourceId makes Jackson reject the input; a missing or null
         * categories array yields an empty set.
         */
        @JsonCreator
        private PoiReference(
                @JsonProperty(value = "type", required = true) PlaceType2 type,
                @JsonProperty(value = "sourceName", required = true) String sourceName,
                @JsonProperty(value = "sourceId", required = true) String sourceId,
                @JsonProperty(value = "categories") Collection<Category> categories) {
            this.type = type;
            this.sourceName = sourceName;
            this.sourceId = sourceId;
            if (categories != null) {
                this.categories.addAll(categories);
            }
        }

        /**
         * Reads in the order writeToParcel writes: enum type, sourceName, sourceId, then the
         * category set; null source strings throw here.
         */
        private PoiReference(Parcel in) {
            this.type = ParcelUtils.readEnum(in, PlaceType2.class);
            this.sourceName = Objects.requireNonNull(in.readString());
            this.sourceId = Objects.requireNonNull(in.readString());
            this.categories.addAll(ParcelUtils.readEnumSet(in, Category.class));
        }

        public static final Parcelable.Creator<PoiReference> CREATOR =
                new Creator<>() {
                    @Override
                    public PoiReference createFromParcel(Parcel in) {
                        return new PoiReference(in);
                    }

                    @Override
                    public PoiReference[] newArray(int size) {
                        return new PoiReference[size];
                    }
                };

        public Set<Category> getCategories() {
            // Read-only view: callers can iterate it, but any add or remove throws
            // UnsupportedOperationException.
            return Collections.unmodifiableSet(categories);
        }

        public PlaceType2 getType() {
            return type;
        }

        public String getSourceId() {
            return sourceId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getSourceName() {
            return sourceName;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Exact class match, so a subclass instance never equals a PoiReference.
            if (o == null || getClass() != o.getClass()) return false;
            PoiReference that = (PoiReference) o;
            // sourceName and sourceId are compared with equals directly and must be non-null; set
            // equality ignores order, so category sets match when they hold the same members.
            return type == that.type
                    && sourceName.equals(that.sourceName)
                    && sourceId.equals(that.sourceId)
                    && categories.equals(that.categories);
        }

        @Override
        public int hashCode() {
            return Objects.hash(type, sourceName, sourceId, categories);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order must mirror the Parcel constructor: type, sourceName, sourceId, categories.
            ParcelUtils.writeEnum(dest, type);
            dest.writeString(sourceName);
            dest.writeString(sourceId);
            ParcelUtils.writeEnumSet(dest, categories);
        }
    }
