/*
 * Number backed by its string. Each conversion parses the string again, while equality and hashing
 * use the raw text, so "1" and "1.0" are unequal. doubleValue and floatValue throw
 * NumberFormatException for text that does not parse.
 */
package com.cyletec;

import androidx.annotation.NonNull;

import java.math.BigDecimal;

/**
 * Number implementation which fully delegates to a string.
 */
public final class StringNumber extends Number {
  public final String value;

  public StringNumber(@NonNull String value) {
    this.value = value;
  }

  @Override
  public double doubleValue() {
    return Double.parseDouble(value);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj instanceof StringNumber) {
      StringNumber that = (StringNumber) obj;
      return value.equals(that.value);
    }
    return false;
  }

  @Override
  public float floatValue() {
    return Float.parseFloat(value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public int intValue() {
    // Tries int first, then long cut to its low 32 bits, then BigDecimal. For example,
    // "4294967297" fails as int, parses as long, and casts to 1.
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException ignored) {
      // Fallthrough
    }
    try {
      return (int) Long.parseLong(value);
    } catch (NumberFormatException ignored) {
      // Fallthrough
    }
    // BigDecimal handles fractions and exponents: "2.9" gives 2. Unparsable text throws
    // NumberFormatException here.
    return new BigDecimal(value).intValue();
  }

  @Override
  public long longValue() {
    try {
      return Long.parseLong(value);
    } catch (NumberFormatException ignored) {
      // Fallthrough
    }
    // The fallback accepts forms like "1e3" or "2.5", which give 1000 and 2.
    return new BigDecimal(value).longValue();
  }

  @Override
  public String toString() {
    return value;
  }
}
