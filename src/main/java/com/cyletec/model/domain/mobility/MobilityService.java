/*
 * Describes a mobility service: its source, name and description, display colours and icon,
 * operator, contact details and legal links, each of which may be null. Instances are immutable
 * and come from JSON, where null fields are left out of output and colours and URIs pass through
 * custom serializers, from the thirteen-argument constructor, or from a Parcel. writeToParcel and
 * the private Parcel constructor must list the thirteen fields in the same order and with the same
 * encoding for each, otherwise every value after the first mismatch is read from the wrong bytes.
 * equals and hashCode both cover all thirteen fields.
 */
package com.cyletec.model.domain.mobility;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.cyletec.ColorDeserializer;
import com.cyletec.ColorSerializer;
import com.cyletec.ParcelUtils;
import com.cyletec.UriDeserializer;
import com.cyletec.UriSerializer;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Objects;

/**
 * A mobility service with its source, appearance, operator and contact details.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MobilityService  implements Parcelable {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MobilityService> CREATOR = new Parcelable.Creator<MobilityService>() {
        @Override
        public MobilityService createFromParcel(Parcel in) {
            // The int argument is unused; the private Parcel constructor does the reading.
            return new MobilityService(in, 0);
        }

        @Override
        public MobilityService[] newArray(int size) {
            return new MobilityService[size];
        }
    };
    /** The identifier of the source of this service. */
    @JsonProperty("sourceId")
    private final String sourceId;

    /** The name of the corresponding source. */
    @JsonProperty("sourceName")
    private final String sourceName;

    /** The name of the service. */
    @JsonProperty("name")
    private final String name;

    /** The description of the mobility service. */
    @Nullable @JsonProperty("description")
    private final String description;

    /** The color of the service. */
    @Nullable @JsonDeserialize(using = ColorDeserializer.class)
    @JsonSerialize(using = ColorSerializer.class)
    @JsonProperty("color")
    private final Integer color;


    /** The text color of the service. */
    @Nullable @JsonDeserialize(using = ColorDeserializer.class)
    @JsonSerialize(using = ColorSerializer.class)
    @JsonProperty ("textColor")
    private final Integer textColor;


    /** The url to an image representing the service. */
    @Nullable @JsonProperty("icon")
    @JsonDeserialize(using = UriDeserializer.class)
    @JsonSerialize(using = UriSerializer.class)
    private final Uri icon;

    /** The operator of the mobility service. */
    @Nullable
    @JsonProperty("operator")
    private final MobilityOperator operator;

    /** The contact phone of the mobility service. */
    @Nullable
    @JsonProperty("phone")
    private final String phone;

    /** The contact email of the mobility service. */
    @Nullable
    @JsonProperty("email")
    private final String email;

    /** The url to a mobility service website. */
    @Nullable
    @JsonProperty("website")
    @JsonDeserialize(using = UriDeserializer.class)
    @JsonSerialize(using = UriSerializer.class)
    private final Uri website;

    /** The url to the terms of service. */
    @Nullable
    @JsonDeserialize(using = UriDeserializer.class)
    @JsonSerialize(using = UriSerializer.class)
    @JsonProperty("termsOfService")
    private final Uri termsOfService;

    /** The url to the privacy policy. */
    @Nullable
    @JsonProperty("privacyPolicy")
    @JsonDeserialize(using = UriDeserializer.class)
    @JsonSerialize(using = UriSerializer.class)
    private final Uri privacyPolicy;

    /**
     * Builds an instance with all thirteen fields null, which JSON binding can then fill from the
     * annotated properties.
     */
    @SuppressWarnings({"unused", "NullableProblems"})
    private MobilityService() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores each argument as given with no validation, so any field, including the name, may be
     * null.
     */
    public MobilityService( @Nullable final String sourceId,
                            @Nullable final String sourceName,
                            @Nullable final String name,
                            @Nullable final String description,
                            @Nullable final Integer color,
                            @Nullable final Integer textColor,
                            @Nullable final Uri icon,
                            @Nullable final MobilityOperator operator,
                            @Nullable final String phone,
                            @Nullable final String email,
                            @Nullable final Uri website,
                            @Nullable final Uri termsOfService,
                            @Nullable final Uri privacyPolicy) {

        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.name = name;
        this.description = description;
        this.color = color;
        this.textColor = textColor;
        this.icon = icon;
        this.operator = operator;
        this.phone = phone;
        this.email = email;
        this.website = website;
        this.termsOfService = termsOfService;
        this.privacyPolicy = privacyPolicy;
    }

    public MobilityService(Parcel in, int i) {
        this(in);
    }

    /**
     * Mirrors writeToParcel field by field: plain strings use readString, the two colours use the
     * nullable-integer helper, and the URIs and operator use the typed-object helper with their
     * CREATORs.
     */
    private MobilityService(Parcel in) {
        sourceId = in.readString();
        sourceName = in.readString();
        name = in.readString();
        description = in.readString();

       // Colours are nullable Integers, so they must be read with the helper that pairs with
       // writeNullableInteger; a plain readInt would misread the stream and lose the null case.
       color =  ParcelUtils.readNullableInteger(in);
       textColor = ParcelUtils.readNullableInteger(in);
        icon =  ParcelUtils.readTypedObject(in,Uri.CREATOR);
        // An operator read here is built by MobilityOperator.CREATOR, whose Parcel constructor
        // throws on a null name.
        operator = ParcelUtils.readTypedObject(in,MobilityOperator.CREATOR);
        phone = in.readString();
        email = in.readString();
        // The three links are read in the order website, terms of service, privacy policy;
        // reordering them would swap the values silently, since all three are Uris.
        website = ParcelUtils.readTypedObject(in,Uri.CREATOR);
        termsOfService = ParcelUtils.readTypedObject(in,Uri.CREATOR);
        privacyPolicy =  ParcelUtils.readTypedObject(in,Uri.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Identifier of the source.
     *
     * @return The identifier of the source of this service.
     */
    @Nullable
    public String getSourceId() {
        return sourceId;
    }

    /**
     * The name of the corresponding source.
     *
     * @return The source name of this service.
     */
    @Nullable
    public String getSourceName() {
        return sourceName;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof MobilityService)) {
            return false;
        } else {
            MobilityService that = (MobilityService) object;
            // Every field, including the colour Integers and the Uris, is compared null-safely by
            // value with Objects.equals.
            return Objects.equals(sourceId, that.sourceId)
                    && Objects.equals(sourceName, that.sourceName)
                    && Objects.equals(name, that.name)
                    && Objects.equals(description, that.description)
                    && Objects.equals(color, that.color)
                    && Objects.equals(textColor, that.textColor)
                    && Objects.equals(icon, that.icon)
                    && Objects.equals(operator, that.operator)
                    && Objects.equals(phone, that.phone)
                    && Objects.equals(email, that.email)
                    && Objects.equals(website, that.website)
                    && Objects.equals(termsOfService, that.termsOfService)
                    && Objects.equals(privacyPolicy, that.privacyPolicy);
        }
    }

    @Override
    public int hashCode() {

        // Hashes exactly the fields equals compares, keeping the equals and hashCode contract for
        // use in sets and maps.
        return Objects.hash(
                sourceId,
                sourceName,
                name,
                description,
                color,
                textColor,
                icon,
                operator,
                phone,
                email,
                website,
                termsOfService,
                privacyPolicy);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor reads back; adding a field
        // means appending it on both sides at the same position.
        dest.writeString(sourceId);
        dest.writeString(sourceName);
        dest.writeString(name);
        dest.writeString(description);
        // The nullable helper keeps a null colour distinct from any real colour value through the
        // round trip.
        ParcelUtils.writeNullableInteger(dest,color);
        ParcelUtils.writeNullableInteger(dest,textColor);
        ParcelUtils.writeTypedObject(dest, flags, icon);
        // The operator is written through its own writeToParcel, which writes only its name.
        ParcelUtils.writeTypedObject(dest, flags,operator);
        dest.writeString(phone);
        dest.writeString(email);
        ParcelUtils.writeTypedObject(dest, flags, website);
        ParcelUtils.writeTypedObject(dest, flags, termsOfService);
        ParcelUtils.writeTypedObject(dest, flags,privacyPolicy);
    }
}
