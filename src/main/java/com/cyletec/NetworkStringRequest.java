/*
 * A NetworkRequest that sends optional headers and an optional body, and turns the response bytes
 * into a String. parseNetworkResponse decodes the bytes using the charset named in Content-Type,
 * falling back to ISO-8859-1. It wraps the text with the parsed cache headers. deliverResponse
 * optionally logs the body and then completes the listener future with the text.
 */
package com.cyletec;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class NetworkStringRequest extends NetworkRequest {
   public final ResponseFuture listener;
   public final Object lock = new Object();
   public final Map headers;
   public final byte[] body;
   public final NetworkLogger logger;

   public NetworkStringRequest(RequestContext context, int method, String url, ResponseFuture listener, ErrorListener errorListener, byte[] body, Map headers, NetworkLogger logger) {
      super(method, url, errorListener);
      this.body = body;
      this.headers = headers;
      this.logger = logger;
      this.listener = listener;
   }

   @Override
   public final Map getHeaders() {
      Map result = this.headers;
      // A null header map becomes an empty map, so callers can iterate without a null check.
      if (result == null) {
         result = Collections.emptyMap();
      }

      return result;
   }

   @Override
   public final byte[] getBody() {
      byte[] result = this.body;
      if (result == null) {
         result = null;
      }

      return result;
   }

   @Override
   public final CacheEditor parseNetworkResponse(NetworkResponse response) {
      String text;
      byte[] data = response.data;

      try {
         Map responseHeaders = response.headers;
         String charset = "ISO-8859-1";
         if (responseHeaders != null) {
            String contentType = (String)responseHeaders.get("Content-Type");
            if (contentType != null) {
               // Index 0 is the media type, so the scan starts at 1. For example, "text/html;
               // charset=UTF-8" trims to "charset=UTF-8" and selects UTF-8. Only the exact
               // lowercase key "charset" matches, and the first match wins.
               String[] parts = contentType.split(";", 0);

               for(int i = 1; i < parts.length; ++i) {
                  String[] pair = parts[i].trim().split("=", 0);
                  if (pair.length == 2 && pair[0].equals("charset")) {
                     charset = pair[1];
                     break;
                  }
               }
            }
         }

         text = new String(data, charset);
      } catch (UnsupportedEncodingException e) {
         // An unknown charset name lands here and decodes with the platform default charset.
         text = new String(data);
      }

      return new CacheEditor(text, CacheHeaders.parse(response));
   }

   @Override
   public final void deliverResponse(Object value) {
      String text = (String)value;
      NetworkLogger networkLogger = this.logger;
      if (NetworkLogger.isEnabled() && text != null) {
         // getBytes uses the platform default charset, whatever charset was used to decode the
         // text.
         byte[] bytes = text.getBytes();
         networkLogger.log("onNetworkResponseBody", new EventEmitter(bytes, 24));
      }

      SettableResultFuture target;
      // The listener is read under the lock, but set is called after the lock is released.
      synchronized(this.lock) {
         target = this.listener;
      }
      target.set(text);
   }
}
