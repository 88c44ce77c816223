package com.cyletec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.text.StringsKt;

public abstract class NumericStrings extends NumericStringsBase {

  /**
   * Returns {@code true} if the string, ignoring surrounding whitespace and control characters, has the
   * form of a decimal or hexadecimal floating point literal (with optional sign, exponent and
   * {@code f}/{@code d} suffix) or of one of the special values.
   */
  public static final boolean isValidNumber(@NonNull String s) {
    int end = s.length() - 1;
    int pos;
    for (pos = 0; pos <= end && s.charAt(pos) <= ' '; pos++) {}
    if (pos > end) {
      return false;
    }
    for (; end > pos && s.charAt(end) <= ' '; end--) {}
    if (s.charAt(pos) == '+' || s.charAt(pos) == '-') {
      pos++;
    }
    if (pos > end) {
      return false;
    }
    boolean isHex;
    if (s.charAt(pos) == '0') {
      int next = pos + 1;
      if (next > end) {
        return true;
      }
      if ((s.charAt(next) | 0x20) == 'x') {
        pos += 2;
        int scan;
        for (scan = pos; scan <= end; scan++) {
          char c = s.charAt(scan);
          if ((c - '0' & 0xffff) >= 10 && ((c | 0x20) - 'a' & 0xffff) >= 6) {
            break;
          }
        }
        boolean hasIntegerDigits = pos != scan;
        if (scan <= end) {
          boolean hasFractionDigits;
          if (s.charAt(scan) == '.') {
            scan++;
            int fractionEnd;
            for (fractionEnd = scan; fractionEnd <= end; fractionEnd++) {
              char c = s.charAt(fractionEnd);
              if ((c - '0' & 0xffff) >= 10 && ((c | 0x20) - 'a' & 0xffff) >= 6) {
                break;
              }
            }
            hasFractionDigits = scan != fractionEnd;
            scan = fractionEnd;
          } else {
            hasFractionDigits = false;
          }
          if (hasIntegerDigits || hasFractionDigits) {
            pos = scan;
          } else {
            pos = -1;
          }
        } else {
          // A hexadecimal literal needs a binary exponent
          pos = -1;
        }
        if (pos == -1 || pos > end) {
          return false;
        }
        isHex = true;
      } else {
        isHex = false;
      }
    } else {
      isHex = false;
    }
    if (!isHex) {
      int scan;
      for (scan = pos; scan <= end && (s.charAt(scan) - '0' & 0xffff) < 10; scan++) {}
      boolean hasIntegerDigits = pos != scan;
      if (scan > end) {
        pos = scan;
      } else {
        boolean hasFractionDigits;
        if (s.charAt(scan) == '.') {
          scan++;
          for (pos = scan; pos <= end && (s.charAt(pos) - '0' & 0xffff) < 10; pos++) {}
          hasFractionDigits = scan != pos;
        } else {
          pos = scan;
          hasFractionDigits = false;
        }
        if (!hasIntegerDigits && !hasFractionDigits) {
          // Without digits only the special values are accepted
          String special;
          if (end == pos + 2) {
            special = "";
          } else if (end == pos + 7) {
            special = "Infinity";
          } else {
            special = null;
          }
          if (special == null || StringsKt.indexOfAny(s, special, pos, false) != pos) {
            pos = -1;
          } else {
            pos = end + 1;
          }
        }
      }
      if (pos == -1) {
        return false;
      }
      if (pos > end) {
        return true;
      }
    }
    int next = pos + 1;
    int marker = s.charAt(pos) | 0x20;
    if (marker != (isHex ? 'p' : 'e')) {
      return !isHex && (marker == 'f' || marker == 'd') && next > end;
    }
    if (next > end) {
      return false;
    }
    if (s.charAt(next) == '+' || s.charAt(next) == '-') {
      next = pos + 2;
      if (next > end) {
        return false;
      }
    }
    for (; next <= end && (s.charAt(next) - '0' & 0xffff) < 10; next++) {}
    if (next > end) {
      return true;
    }
    if (next == end) {
      int suffix = s.charAt(next) | 0x20;
      return suffix == 'f' || suffix == 'd';
    }
    return false;
  }

  /**
   * Parses the string as a [Double] number and returns the result
   * or null if the string is not a valid representation of a number.
   */
  @Nullable
  public static Double toDoubleOrNull(@NonNull String s) {
    try {
      if(isValidNumber(s)) {
        return Double.parseDouble(s);
      }

      return null;
    } catch(NumberFormatException ignored) {
      return null;
    }
  }

  /**
   * Parses the string as a [Float] number and returns the result
   * or null if the string is not a valid representation of a number.
   */
  @Nullable
  public static Float toFloatOrNull(@NonNull String s) {
    try {
      if(isValidNumber(s)) {
        return Float.parseFloat(s);
      }

      return null;
    } catch(NumberFormatException ignored) {
      return null;
    }
  }
}
