/*
 * Three error codes: bad configuration, unavailable, and too many requests.
 */
package com.cyletec;

public enum ErrorCode3 {
  BAD_CONFIG,
  UNAVAILABLE,
  TOO_MANY_REQUESTS
}
