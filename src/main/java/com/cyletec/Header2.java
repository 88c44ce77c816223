package com.cyletec;

import android.text.TextUtils;

/**
 * A simple HTTP header.
 */
public final class Header2 {
  /**
   * Header name.
   */
  public final String name;
  /**
   * Header value.
   */
  public final String value;

  /**
   * Creates an Header from an header name and value.
   * @param name the header name
   * @param value the header value
   */
  public Header2(String name, String value) {
    this.name = name;
    this.value = value;
  }

  /**
   * Returns true if this object is equal to the given object.
   * The comparison is case sensitive.
   * @param o the object to compare to
   * @return true if this object is equal to the given object
   */
  @Override public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    // Exact class match plus TextUtils.equals, which treats two null names or two null values as
    // equal; the comparison is case sensitive.
    if (o != null && getClass() == o.getClass()) {
      Header2 header = (Header2) o;
      if(TextUtils.equals(name, header.name)
              && TextUtils.equals(value, header.value)) {
        return true;
      }
    }

    return false;
  }

  @Override public final int hashCode() {
    int result = name != null ? name.hashCode() : 0;
    // Standard 31-multiplier combination of name and value hash codes.
    result = 31 * result + (value != null ? value.hashCode() : 0);
    return result;
  }

  @Override public final String toString() {
    StringBuilder builder = new StringBuilder(
            20 + String.valueOf(name).length() + String.valueOf(value).length());
    builder.append("Header[").append("name=")
            .append(name).append(',')
            .append("value=").append(value)
            .append("]");
    return builder.toString();
  }
}
