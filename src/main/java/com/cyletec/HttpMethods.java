/*
 * HttpMethod constants for GET, for the default header name, and for a null name.
 */
package com.cyletec;

public abstract class HttpMethods {
  public static final HttpMethod getMethod = new HttpMethod("GET");
  public static final HttpMethod defaultMethod = new HttpMethod(HttpHeaders.defaultName);
  public static final HttpMethod emptyMethod = new HttpMethod(null);
}
