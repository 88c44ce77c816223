/*
 * Immutable JSON model of a card with title, text, links, images, background colours, actions and
 * a map of detail content, read and written by Jackson. The "type" property selects NudgeOffer or
 * OfferNudge3 by name, and any other value falls back to InfoCard itself. Unknown properties are
 * ignored on read, and fields equal to their defaults are left out on write. The gradient array is
 * copied in and out, and the collections are handed out only as unmodifiable views.
 */
package com.cyletec;

import android.net.Uri;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * EXISTING_PROPERTY makes Jackson read the subtype name from the same "type" field that is bound
 * to the type member, instead of adding a separate type property.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonSubTypes({@JsonSubTypes.Type(value = NudgeOffer.class),
               @JsonSubTypes.Type(value = OfferNudge3.class)})
@JsonTypeInfo(defaultImpl = InfoCard.class,
              include = JsonTypeInfo.As.EXISTING_PROPERTY,
              property = "type",
              use = JsonTypeInfo.Id.NAME)
public class InfoCard {
  // Shared placeholder with UNKNOWN type, DEFAULT style, empty strings, Uri.EMPTY links, colour 0
  // and an empty gradient.
  public static final InfoCard EMPTY = new InfoCard();
  @JsonProperty(value = "actions")
  private final List<NudgeAction> actions = new ArrayList<>();
  @JsonProperty(value = "detailContent")
  private final Map<String, String> detailContent = new ConcurrentHashMap<>();
  @JsonProperty(required = true, value = "detailUrl")
  @JsonDeserialize(using = UriDeserializer.class)
  @JsonSerialize(using = UriSerializer.class)
  private final Uri detailUrl;
  @JsonProperty(required = true, value = "text")
  private final String text;
  @JsonProperty(required = true, value = "title")
  private final String title;
  // On read, the older key "imageName" fills the same field as "imageDescription".
  @JsonAlias(value = {"imageName"})
  @JsonProperty(value = "imageDescription")
  private final String imageDescription;
  @JsonProperty(value = "animationOverlayUrl")
  @JsonDeserialize(using = UriDeserializer.class)
  @JsonSerialize(using = UriSerializer.class)
  private final Uri animationOverlayUrl;
  // A bare @JsonInclude means ALWAYS, which overrides the class-level NON_DEFAULT so the type is
  // always written and subtypes can be resolved on read.
  @JsonInclude
  @JsonProperty(required = true, value = "type")
  private final MessageType type;
  @JsonProperty(value = "backgroundColorGradient")
  @JsonDeserialize(using = GradientDeserializer.class)
  @JsonSerialize(using = GradientSerializer.class)
  private final int[] backgroundColorGradient;
  @JsonProperty(value = "backgroundImageUrl")
  @JsonDeserialize(using = UriDeserializer.class)
  @JsonSerialize(using = UriSerializer.class)
  private final Uri backgroundImageUrl;
  @JsonProperty(value = "imageUrl")
  @JsonDeserialize(using = UriDeserializer.class)
  @JsonSerialize(using = UriSerializer.class)
  private final Uri imageUrl;
  @JsonProperty(value = "style")
  private final PanelSize style;
  @JsonProperty(value = "backgroundColor")
  @JsonDeserialize(using = ColorDeserializer.class)
  @JsonSerialize(using = ColorSerializer.class)
  private final int backgroundColor;

  // Supplies the defaults for EMPTY. The null actions and detail content leave both collections
  // empty.
  private InfoCard() {
    this(MessageType.UNKNOWN, PanelSize.DEFAULT, "", "", Uri.EMPTY,
         0, new int[0], Uri.EMPTY,
         Uri.EMPTY, null, Uri.EMPTY, null,
         null);
  }

  public InfoCard(
      final MessageType type,
      final PanelSize style,
      final String title,
      final String text,
      final Uri detailUrl,
      final int backgroundColor,
      final int[] backgroundColorGradient,
      final Uri backgroundImageUrl,
      final Uri imageUrl,
      final String imageDescription,
      final Uri animationOverlayUrl,
      final Collection<NudgeAction> actions,
      final Map<String, String> detailContent) {
    this.type = type;
    this.style = style;
    this.title = title;
    this.text = text;
    this.imageUrl = imageUrl;
    this.imageDescription = imageDescription;
    this.animationOverlayUrl = animationOverlayUrl;
    this.detailUrl = detailUrl;
    this.backgroundColor = backgroundColor;
    // The gradient must not be null, because it is cloned here. Cloning means later changes to the
    // caller's array do not reach this card.
    this.backgroundColorGradient = backgroundColorGradient.clone();
    this.backgroundImageUrl = backgroundImageUrl;

    if (actions != null) {
      this.actions.addAll(actions);
    }

    if (detailContent != null) {
      this.detailContent.putAll(detailContent);
    }
  }

  public List<NudgeAction> getActions() {
    // Read-only view over the card's own list, so callers cannot add or remove actions.
    return Collections.unmodifiableList(this.actions);
  }

  public Uri getAnimationOverlayUrl() {
    return this.animationOverlayUrl;
  }

  public int getBackgroundColor() {
    return this.backgroundColor;
  }

  public int[] getBackgroundColorGradient() {
    // Returns a fresh copy on each call, so changing the returned array leaves the card unchanged.
    return this.backgroundColorGradient.clone();
  }

  public Uri getBackgroundImageUrl() {
    return this.backgroundImageUrl;
  }

  public Map<String, String> getDetailContent() {
    return Collections.unmodifiableMap(this.detailContent);
  }

  public Uri getDetailUrl() {
    return this.detailUrl;
  }

  public String getImageDescription() {
    return this.imageDescription;
  }

  public Uri getImageUrl() {
    return this.imageUrl;
  }

  public PanelSize getStyle() {
    return this.style;
  }

  public String getText() {
    return this.text;
  }

  public String getTitle() {
    return this.title;
  }

  public MessageType getType() {
    return this.type;
  }

  @Override
  public boolean equals(final Object obj) {
    // A subclass instance also passes this check, and only the fields declared here are compared.
    if (!(obj instanceof InfoCard)) {
      return false;
    }
    final InfoCard other = (InfoCard) obj;

    // deepEquals compares the gradient arrays element by element, where equals would compare them
    // only by reference.
    return this.backgroundColor == other.backgroundColor
           && this.type == other.type
           && this.style == other.style
           && Objects.equals(this.title, other.title)
           && Objects.equals(this.text, other.text)
           && Objects.equals(this.detailUrl, other.detailUrl)
           && Objects.deepEquals(this.backgroundColorGradient, other.backgroundColorGradient)
           && Objects.equals(this.backgroundImageUrl, other.backgroundImageUrl)
           && Objects.equals(this.imageUrl, other.imageUrl)
           && Objects.equals(this.imageDescription, other.imageDescription)
           && Objects.equals(this.animationOverlayUrl, other.animationOverlayUrl)
           && Objects.equals(this.actions, other.actions)
           && Objects.equals(this.detailContent, other.detailContent);
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode hashes the gradient by content, keeping hashCode consistent with the
    // deepEquals comparison in equals.
    return Objects.hash(this.type,
                        this.style,
                        this.title,
                        this.text,
                        this.detailUrl,
                        this.backgroundColor,
                        Arrays.hashCode(this.backgroundColorGradient),
                        this.backgroundImageUrl,
                        this.imageUrl,
                        this.imageDescription,
                        this.animationOverlayUrl,
                        this.actions,
                        this.detailContent);
  }
}
