package com.cyletec.model.domain.journey;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.InstantDeserializer2;
import com.cyletec.InstantSerializer;
import com.cyletec.MessageCategory;
import com.cyletec.ParcelUtils;
import com.cyletec.UriDeserializer;
import com.cyletec.UriEqualityCheck;
import com.cyletec.UriSerializer;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Message object containing data related to some specific service messages to the user.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public final class VibeServiceMessage implements Parcelable {

  /**
   * {@link MessageCategory} of the message.
   */
  @JsonProperty("category")
  private final MessageCategory category;

  /**
   * Header of the message.
   */
  @JsonProperty("header")
  private final String header;

  /**
   * Body of the message.
   */
  @JsonProperty("text")
  private final String text;

  /**
   * URL of the message.
   */
  @JsonProperty("url")
  @JsonDeserialize(using = UriDeserializer.class)
  @JsonSerialize(using = UriSerializer.class)
  @JsonInclude(
      value = JsonInclude.Include.CUSTOM,
      valueFilter = UriEqualityCheck.class
  )
  private final Uri url;

  /**
   * External id of the message.
   */
  @JsonProperty("extId")
  private final String extId;

  /**
   * Stop index from.
   */
  @JsonProperty("stopIndexFrom")
  private Integer stopIndexFrom;

  /**
   * Stop index to.
   */
  @JsonProperty("stopIndexTo")
  private Integer stopIndexTo;

  /**
   * Timestamp of the last update of the message.
   */
  @JsonProperty("lastUpdatedTimestamp")
  @JsonDeserialize(using = InstantDeserializer2.class)
  @JsonSerialize(using = InstantSerializer.class)
  private final Instant lastUpdatedTimestamp;

  /**
   * Attributes, to be used to transport additional information.
   */
  @JsonProperty("attributes")
  private final Map<String, String> attributes = new ConcurrentHashMap<>();

  /**
   * Private constructor used by Jackson.
   *
   * @param extId String value of external id.
   * @param category {@link MessageCategory} value of the category.
   * @param header String value of header.
   * @param text String value of text.
   * @param url {@link Uri} value of URL.
   * @param lastUpdatedTimestamp Last Updated {@link Instant} value of the following entity.
   * @param stopIndexFrom Stop index from of entity.
   * @param stopIndexTo Stop index to of entity.
   * @param attributes {@link Map} of attributes.
   */
  @JsonCreator
  private VibeServiceMessage(
      @JsonProperty(value = "extId", required = true) final String extId,
      @JsonProperty(value = "category", required = true) final MessageCategory category,
      @JsonProperty("header") final String header,
      @JsonProperty("text") final String text,
      @JsonProperty("url") final Uri url,
      @JsonProperty("lastUpdatedTimestamp") final Instant lastUpdatedTimestamp,
      @JsonProperty("stopIndexFrom") final Integer stopIndexFrom,
      @JsonProperty("stopIndexTo") final Integer stopIndexTo,
      @JsonProperty("attributes") final Map<String, String> attributes
  ) {
    // Header and text default to an empty string, url to Uri.EMPTY, and the timestamp to
    // Instant.EPOCH (0 seconds since the epoch). This keeps them non-null for parcelling. extId
    // and category are stored as given.
    this.extId = extId;
    this.category = category;
    this.header = (header == null) ? "" : header;
    this.text = (text == null) ? "" : text;
    this.url = Objects.requireNonNullElse(url, Uri.EMPTY);
    this.lastUpdatedTimestamp = Objects
        .requireNonNullElse(lastUpdatedTimestamp, Instant.EPOCH);
    this.stopIndexFrom = stopIndexFrom;
    this.stopIndexTo = stopIndexTo;
    // Attributes are copied into a ConcurrentHashMap, which rejects null keys and values. A null
    // entry in the input therefore throws NullPointerException.
    if (null != attributes) {
      this.attributes.putAll(attributes);
    }
  }

  public VibeServiceMessage(final Parcel aInParcel, final int aFlags) {
    this(aInParcel);
  }

  private VibeServiceMessage(final Parcel aInParcel) {
    super();

    // The read order must match writeToParcel: extId, category, header, text, url, timestamp,
    // stop indices, attributes. requireNonNull on header and text holds because the JSON constructor replaces
    // null with an empty string.
    this.extId = Objects.requireNonNull(aInParcel.readString());
    this.category = ParcelUtils.readEnum(aInParcel, MessageCategory.class);
    this.header = Objects.requireNonNull(aInParcel.readString());
    this.text = Objects.requireNonNull(aInParcel.readString());
    this.url = ParcelUtils.readTypedObject(aInParcel, Uri.CREATOR);
    this.lastUpdatedTimestamp = ParcelUtils.readInstant(aInParcel);
    this.stopIndexFrom = ParcelUtils.readInteger(aInParcel);
    this.stopIndexTo = ParcelUtils.readInteger(aInParcel);
    // The map was already created by the field initializer before this body runs.
    this.attributes.putAll(ParcelUtils.readStringMap(aInParcel));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(final Object aOther) {
    if (this == aOther) {
      return true;
    }
    if (!(aOther instanceof VibeServiceMessage)) {
      return false;
    }
    final VibeServiceMessage other = (VibeServiceMessage) aOther;
    // Map equality ignores iteration order, so attributes compare by content only.
    return Objects.equals(this.extId, other.extId)
        && Objects.equals(this.category, other.category)
        && Objects.equals(this.header, other.header)
        && Objects.equals(this.text, other.text)
        && Objects.equals(this.url, other.url)
        && Objects.equals(this.lastUpdatedTimestamp, other.lastUpdatedTimestamp)
        && Objects.equals(this.attributes, other.attributes);
  }

  @Override
  public int hashCode() {
    return Objects.hash(
        this.extId, this.category, this.header, this.text, this.url, this.lastUpdatedTimestamp,
        this.attributes
    );
  }

  @Override
  public void writeToParcel(final Parcel aDest, final int aFlags) {
    // This order is the parcel layout; reading it back requires extId, header and text to be
    // non-null.
    aDest.writeString(this.extId);
    ParcelUtils.writeEnum(aDest, this.category);
    aDest.writeString(this.header);
    aDest.writeString(this.text);
    ParcelUtils.writeTypedObject(aDest, aFlags, this.url);
    ParcelUtils.writeInstant(aDest, this.lastUpdatedTimestamp);
    ParcelUtils.writeInteger(aDest, this.stopIndexFrom);
    ParcelUtils.writeInteger(aDest, this.stopIndexTo);
    ParcelUtils.writeStringMap(aDest, this.attributes);
  }

  public static final Parcelable.Creator<VibeServiceMessage> CREATOR =
      new Parcelable.Creator<VibeServiceMessage>() {
        @Override
        public VibeServiceMessage createFromParcel(final Parcel aSource) {
          return new VibeServiceMessage(aSource);
        }

        @Override
        public VibeServiceMessage[] newArray(final int aSize) {
          return new VibeServiceMessage[aSize];
        }
      };
}
