/*
 * Immutable content entry with a required id and title and an optional subtitle and description.
 * The private constructor forces creation through Builder, where the optional fields stay null
 * unless their setters are called.
 */
package com.cyletec.internal;

import androidx.annotation.Nullable;

@SuppressWarnings("MissingJavadoc")
public final class ContentItem
{
  private final String id;
  private final String title;
  @Nullable
  private final String subtitle;
  @Nullable
  private final String description;

  private ContentItem(String id, String title, String subtitle, String description)
  {
    this.id = id;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
  }

  public String getId()
  {
    return id;
  }

  public String getTitle()
  {
    return title;
  }

  @Nullable
  public String getSubtitle()
  {
    return subtitle;
  }

  @Nullable
  public String getDescription()
  {
    return description;
  }

  public static final class Builder
  {
    private final String id;
    private final String title;
    @Nullable
    private String subtitle;
    @Nullable
    private String description;

    /**
     * Id and title are fixed at construction. Each call to build returns a new ContentItem holding
     * the optional values current at that moment.
     */
    public Builder(
            String id,
            String title)
    {
      this.id = id;
      this.title = title;
    }

    public ContentItem build()
    {
      return new ContentItem(id, title, subtitle, description);
    }

    @SuppressWarnings("UnusedReturnValue")
    public Builder withSubtitle(@Nullable String subtitle)
    {
      this.subtitle = subtitle;
      return this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public Builder withDescription(@Nullable String description)
    {
      this.description = description;
      return this;
    }
  }
}
