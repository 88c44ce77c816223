/*
 * Value object for an outgoing request's url, method, headers and extras, with equality and
 * hashing over those fields and a toString that labels it NetworkRequest and always prints
 * body=null.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class HttpRequestData {
    public HttpRequestData(String url, String method, HttpHeaders headers, HttpExtras extras) {
      super();

      this.url = url;
      this.method = method;
      this.headers = headers;
      this.extras = extras;
    }

    @Override
    public final String toString() {
      return Utils.concatToBuilder("NetworkRequest(url=", url, ", method=", method, ", headers=")
          .append(headers)
          .append(", body=null, extras=")
          .append(extras)
          .append(")")
          .toString();
    }

    @Override
    public final int hashCode() {
      // The url hash times 31 is folded with method, then the hashes of the headers and extras
      // entries are added; 961 is 31 times 31.
      int result = Utils.hashString(url.hashCode() * 31, 31, method);
      result = (headers.entries.hashCode() + result) * 961;
      return extras.entries.hashCode() + result;
    }
    @Override
    public final boolean equals(Object other) {
      if (this ==other) {
        return true;
      }
      if (other instanceof HttpRequestData) {
        HttpRequestData that = (HttpRequestData)other;
        // method and extras are compared null-safely, while url and headers must be non-null;
        // hashCode also needs headers and extras to be non-null.
        if (url.equals(that.url)&&Intrinsics.areEqual(method, that.method)&&headers.equals(that.headers)&&Intrinsics.areEqual(extras, that.extras)) {
          return true;
        }
      }
      return false;
    }
    public final String url;
    public final String method;
    public final HttpHeaders headers;
    public final HttpExtras extras;
}
