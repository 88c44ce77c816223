/*
 * Immutable notification payload holding Android string and drawable resource IDs, pre-translated
 * strings, format arguments and URIs, and it can be serialised with Jackson. Builder collects the
 * values, and build() checks that the title and text are set either both as resources or both as
 * translated strings before calling the single full constructor. The getters resolve text at
 * display time. Translated strings win over resource IDs, and format arguments are applied only
 * when present. A blank title falls back to fallbackTitleRes, and the action button label falls
 * back to the link's last path segment.
 */
package com.cyletec.internal;

import android.content.res.Resources;
import android.net.Uri;

import com.cyletec.UriSerializer;
import com.cyletec.UriDeserializer;
import com.cyletec.Logger2;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Arrays;
import java.util.Objects;

/**
 * NON_DEFAULT leaves out fields that hold the values of a no-argument instance, which are 0 or
 * null, so EMPTY serialises to an empty object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public final class NotificationContent {
  /** A default "empty" notification content. */
  public static final NotificationContent EMPTY = new NotificationContent();

  @JsonProperty("fallbackTitle")
  private final int fallbackTitleRes;
  @JsonProperty("title")
  private final int titleRes;
  @JsonProperty("titleTranslated")
  private final String titleTranslated;
  @JsonProperty("titleFormatArgs")
  private final Object[] titleFormatArgs;
  @JsonProperty("text")
  private final int textRes;
  @JsonProperty("textTranslated")
  private final String textTranslated;
  @JsonProperty("textFormatArgs")
  private final Object[] textFormatArgs;
  @JsonProperty("contentIconRes")
  private final int contentIconRes;
  @JsonProperty("contentIconDescriptionRes")
  private final int contentIconDescriptionRes;
  @JsonProperty("contentIconUri")
  @JsonSerialize(using = UriSerializer.class)
  @JsonDeserialize(using = UriDeserializer.class)
  private final Uri contentIconUri;
  @JsonProperty("contentIntent")
  @JsonSerialize(using = UriSerializer.class)
  @JsonDeserialize(using = UriDeserializer.class)
  private final Uri contentIntent;
  @JsonProperty("bigPictureDescriptionTranslated")
  private final String bigPictureDescriptionTranslated;
  @JsonProperty("actionButtonText")
  private final int actionButtonTextRes;
  @JsonProperty("actionButtonLink")
  @JsonSerialize(using = UriSerializer.class)
  @JsonDeserialize(using = UriDeserializer.class)
  private final Uri actionButtonLink;
  @JsonProperty("bigPictureUri")
  @JsonSerialize(using = UriSerializer.class)
  @JsonDeserialize(using = UriDeserializer.class)
  private final Uri bigPictureUri;

  /**
   * Every field here is 0 or null. This is the instance behind EMPTY and the only no-argument
   * constructor.
   */
  private NotificationContent() {
    this(0, null, 0, null, 0, null, null, 0, 0,
        null, null, null, null, 0, null);
  }

  /**
   * Parameters are positional and their order differs from the field order: titleRes comes before
   * fallbackTitleRes, and bigPicture comes before actionButtonLink. The calls in build() and the
   * no-arg constructor must follow this list, because swapping two int IDs still compiles. The
   * arrays are stored without copying.
   */
  private NotificationContent(int titleRes,
      Object[] titleFormatArgs, int fallbackTitleRes, String titleTranslated,
      int textRes,
      Object[] textFormatArgs, String textTranslated, int contentIconRes,
      int contentIconDescriptionRes, Uri contentIconUri, Uri bigPicture, String bigPictureDescriptionTranslated,
      Uri actionButtonLink, int actionButtonTextRes, Uri contentIntent) {
    this.titleRes = titleRes;
    this.titleFormatArgs = titleFormatArgs;
    this.fallbackTitleRes = fallbackTitleRes;
    this.titleTranslated = titleTranslated;
    this.textRes = textRes;
    this.textFormatArgs = textFormatArgs;
    this.textTranslated = textTranslated;
    this.contentIconRes = contentIconRes;
    this.contentIconDescriptionRes = contentIconDescriptionRes;
    this.contentIconUri = contentIconUri;
    this.bigPictureUri = bigPicture;
    this.bigPictureDescriptionTranslated = bigPictureDescriptionTranslated;
    this.actionButtonLink = actionButtonLink;
    this.actionButtonTextRes = actionButtonTextRes;
    this.contentIntent = contentIntent;
  }

  /**
   * Returns the deep-link URL for the button's action, or "null".
   *
   * @return the deep link URL
   */
  public Uri getActionButtonLink() {
    return actionButtonLink;
  }

  /**
   * Returns the message text for this notification's action button, or "null".
   *
   * @param res a resource bundle
   * @return the action button text
   */
  public String getActionButtonText(Resources res) {
    if (actionButtonTextRes == 0 && actionButtonLink == null) {
      return null;
    } else if (actionButtonTextRes == 0) {
      return actionButtonLink.getLastPathSegment();
    }
    return res.getString(actionButtonTextRes);
  }

  /**
   * Returns the text of this notification.
   *
   * @param res A resource bundle
   * @return the text message
   */
  public String getText(Resources res) {
    // textTranslated takes precedence even when textRes is set, and the Builder never leaves both
    // set. When it is null, textRes must name a real string resource, because getString throws
    // Resources.NotFoundException for an unknown ID.
    if (textTranslated != null) {
      return textTranslated;
    } else if (textFormatArgs == null) {
      return res.getString(textRes);
    }
    return res.getString(textRes, textFormatArgs);
  }

  /**
   * Returns the title text of this notification, or the fallback title when it is blank.
   *
   * @param res A resource bundle
   * @return the title text message
   */
  public String getTitle(Resources res) {
    // A blank title is replaced by the fallback title.
    String title;
    if (titleTranslated != null) {
      title = titleTranslated;
    } else {
      title =
          (titleFormatArgs == null) ? res.getString(titleRes) : res.getString(titleRes, titleFormatArgs);
    }
    // maxCodePoint is the length in chars. The loop steps by Character.charCount, so a surrogate
    // pair advances two chars and is tested as one code point.
    final int maxCodePoint = title.length();
    int codePoint;
    for (int i = 0; i < maxCodePoint; i += Character.charCount(codePoint)) {
      codePoint = title.codePointAt(i);
      // The first non-whitespace code point ends the scan, so " Hi" returns at index 1 unchanged
      // and keeps its leading space. An empty or all-whitespace title such as " \t" leaves the
      // loop and falls through to the fallback.
      if (!Character.isWhitespace(codePoint)) {
        return title;
      }
    }
    // fallbackTitleRes must name a real string here. It stays 0 when the Builder never set it.
    return res.getString(fallbackTitleRes);
  }

  /**
   * Gets the big picture uri.
   *
   * @return the big picture uri
   */
  public Uri getBigPictureUri() {
    return bigPictureUri;
  }

  /**
   * Returns the description resource ID for the content icon, which may be "0".
   *
   * @return The content icon description resource ID.
   */
  public int getContentIconDescriptionRes() {
    return contentIconDescriptionRes;
  }

  /**
   * Returns an image icon resource ID for the content, which may be "0".
   *
   * @return The content icon resource ID.
   */
  public int getContentIconRes() {
    return contentIconRes;
  }

  public Uri getContentIconUri() {
    return contentIconUri;
  }

  /**
   * Returns the content intent as deep-link URL.
   *
   * @return a deep link URL
   */
  public Uri getContentIntent() {
    return contentIntent;
  }

  /**
   * Returns the text message of this notification, which may be "null".
   *
   * @return the notification text
   */
  public String getTextTranslated() {
    return textTranslated;
  }

  /**
   * Returns the translated title of this notification, which may be "null".
   *
   * @return the title
   */
  public String getTitleTranslated() {
    return titleTranslated;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NotificationContent that = (NotificationContent) o;
    // Format arguments compare element by element with Arrays.equals, so two instances built from
    // distinct but equal argument arrays are equal.
    return titleRes == that.titleRes
        && Arrays.equals(titleFormatArgs, that.titleFormatArgs)
        && fallbackTitleRes == that.fallbackTitleRes
        && Objects.equals(titleTranslated, that.titleTranslated)
        && textRes == that.textRes
        && Arrays.equals(textFormatArgs, that.textFormatArgs)
        && Objects.equals(textTranslated, that.textTranslated)
        && contentIconRes == that.contentIconRes
        && contentIconDescriptionRes == that.contentIconDescriptionRes
        && Objects.equals(contentIconUri, that.contentIconUri)
        && Objects.equals(bigPictureUri, that.bigPictureUri)
        && Objects.equals(bigPictureDescriptionTranslated, that.bigPictureDescriptionTranslated)
        && Objects.equals(actionButtonLink, that.actionButtonLink)
        && actionButtonTextRes == that.actionButtonTextRes
        && Objects.equals(contentIntent, that.contentIntent);
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode mirrors the Arrays.equals checks, so equal instances produce the same hash.
    return Objects.hash(titleRes, Arrays.hashCode(titleFormatArgs), fallbackTitleRes,
        titleTranslated, textRes, Arrays.hashCode(textFormatArgs), textTranslated, contentIconRes,
        contentIconDescriptionRes, contentIconUri, bigPictureUri, bigPictureDescriptionTranslated,
        actionButtonLink, actionButtonTextRes, contentIntent);
  }

  /**
   * setText clears textTranslated, and getText prefers textTranslated.
   */
  public static class Builder {
    private int fallbackTitleRes;
    private int titleRes;
    private String titleTranslated;
    private Object[] titleFormatArgs;
    private int textRes;
    private String textTranslated;
    private Object[] textFormatArgs;
    private int contentIconRes;
    private int contentIconDescriptionRes;
    private Uri contentIconUri;
    private Uri bigPictureUri;
    private String bigPictureDescriptionTranslated;
    private int actionButtonTextRes;
    private Uri actionButtonLink;
    private Uri contentIntent;

    public Builder setFallbackTitleRes(int fallbackTitleRes) {
      this.fallbackTitleRes = fallbackTitleRes;
      return this;
    }

    public Builder setContentIcon(int resId, int resDescriptionId) {
      contentIconRes = resId;
      contentIconDescriptionRes = resDescriptionId;
      return this;
    }

    public Builder setText(int resId, Object... formatArgs) {
      textRes = resId;
      // Empty varargs are stored as null, so getText uses the non-formatting getString. Non-empty
      // arrays are cloned, so later writes to the caller's array do not reach the built content.
      textFormatArgs = formatArgs.length == 0 ? null : formatArgs.clone();
      textTranslated = null;
      return this;
    }

    public Builder setActionButton(Uri uri, int resId) {
      // A link paired with resource 0 makes getActionButtonText show the link's last path segment.
      actionButtonLink = uri;
      actionButtonTextRes = resId;
      return this;
    }

    public Builder setBigPicture(Uri uri, String bigPictureDescriptionTranslated) {
      bigPictureUri = uri;
      this.bigPictureDescriptionTranslated = bigPictureDescriptionTranslated;
      return this;
    }

    public NotificationContent.Builder setTextTranslated(String text) {
      // This mirrors setText: clearing textRes and the args leaves textTranslated as the only text
      // source, and a later setText call undoes it.
      textRes = 0;
      textFormatArgs = null;
      textTranslated = text;
      return this;
    }

    public NotificationContent build() {
      // Only two shapes pass this check: both IDs non-zero, or both translated strings non-null.
      // Example: setTitle with a resource plus setTextTranslated("x") leaves titleRes non-zero but
      // textRes 0, so the first clause holds. titleTranslated is null, so the second clause holds
      // too, and the result is null. Callers must handle a null return.
      if ((titleRes == 0 || textRes == 0) &&
          (titleTranslated == null || textTranslated == null)
      ) {
        Logger2.error("Title and Text resources are required");
        return null;
      }
      return new NotificationContent(titleRes, titleFormatArgs,
          fallbackTitleRes, titleTranslated, textRes, textFormatArgs, textTranslated,
          contentIconRes, contentIconDescriptionRes, contentIconUri, bigPictureUri,
          bigPictureDescriptionTranslated, actionButtonLink, actionButtonTextRes, contentIntent
      );
    }

    public NotificationContent.Builder setTitle(int resId, Object... formatArgs) {
      titleRes = resId;
      // Follows the same empty-to-null and clone rules as setText, and clears titleTranslated so
      // getTitle reads the resource.
      titleFormatArgs = formatArgs.length == 0 ? null: formatArgs.clone();
      titleTranslated = null;
      return this;
    }

    public Builder setContentIntent(Uri contentIntent) {
      this.contentIntent = contentIntent;
      return this;
    }

    public NotificationContent.Builder setTitleTranslated(String title) {
      // Resetting titleRes to 0 means build() then also needs textTranslated.
      titleRes = 0;
      titleFormatArgs = null;
      titleTranslated = title;
      return this;
    }
  }
}
