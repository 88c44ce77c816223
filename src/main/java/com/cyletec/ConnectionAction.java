/*
 * Defers a call on an HTTP/2 connection for one stream and error code. invoke picks one of two
 * static Http2Connection helpers by kind, using the first for 0 and the second for any other
 * value, and returns that helper's result.
 */
package com.cyletec;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class ConnectionAction implements Action0 {
  public ConnectionAction(Http2Connection connection, int streamId, ErrorCode errorCode, int kind) {
    this.kind = kind;
    this.connection = connection;
    this.streamId = streamId;
    this.errorCode = errorCode;
  }

  @Override
  public final Object invoke() {
    switch(kind){
      case 0:
      return Http2Connection.v(connection, streamId, errorCode);
      default:
      return Http2Connection.c(connection, streamId, errorCode);
    }
  }
  public final int kind;
  public final Http2Connection connection;
  public final int streamId;
  public final ErrorCode errorCode;
}
