/*
 * JSON-serialisable error event of type NETWORK_ERROR recording the HTTP status, host and path of
 * a failed request. Its Builder fills these from an Android Uri, an OkHttp call plus response, or
 * an OkHttp call plus IOException, then decides whether the error is retryable. Class-level
 * NON_EMPTY drops empty values, but statusCode and host are always written.
 */
package com.cyletec.internal;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;

@SuppressWarnings({"ALL"})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class NetworkError extends UnclassifiedError
{
  @JsonProperty("statusCode")
  @JsonInclude(JsonInclude.Include.ALWAYS)
  private final int statusCode;

  @NonNull
  @JsonInclude(JsonInclude.Include.ALWAYS)
  @JsonProperty("host")
  private final String host;

  @Nullable
  @JsonProperty("path")
  private final String path;

  @SuppressWarnings("unused")
  public static final class Builder extends
          UnclassifiedError.BaseErrorBuilder<NetworkError.Builder>
  {
    @NonNull
    private final String host;
    @Nullable
    private final String path;
    private final int statusCode;
    private boolean retryable;

    /**
     * A missing authority or path becomes an empty string, so host is never null.
     */
    public Builder(@NonNull String message, @Nullable String stack, int code, @NonNull Uri uri)
    {
      super(message, stack);
      this.statusCode = code;
      this.host = uri.getAuthority() == null ? "" : uri.getAuthority();
      this.path = uri.getPath() == null ? "" : uri.getPath();
    }

    public Builder(@NonNull Call call, @NonNull Response response)
    {
      super(response.message(), null);
      final HttpUrl url = call.request().url();
      this.host = url.host();
      this.path = url.encodedPath();
      this.statusCode = response.code();
    }

    /**
     * A transport failure has no HTTP response, so the status code is 0.
     */
    public Builder(@NonNull Call call, @NonNull IOException error)
    {
      super(error);
      final HttpUrl url = call.request().url();
      this.host = url.host();
      this.path = url.encodedPath();
      this.statusCode = 0;
    }

    public NetworkError.Builder markRetryable()
    {
      this.retryable = true;
      return this;
    }

    /**
     * The error is retryable when it was marked or when there was no positive status code. For
     * example, an IOException (code 0) is retryable, while a 503 response is not unless
     * markRetryable was called. The inherited comment is passed as the first constructor argument
     * and message as the second.
     */
    public NetworkError build()
    {
      return new NetworkError(
              this.comment,
              this.message,
              this.stackTrace,
              this.statusCode,
              this.host,
              this.path,
              retryable || statusCode <= 0);
    }

    @Override
    public NetworkError.Builder self()
    {
      return this;
    }
  }

  private NetworkError()
  {
    this(null, "", null, 0, "", "", false);
  }

  public NetworkError(@NonNull String errorMessage,
          @Nullable String msg,
          @Nullable String stackTrace,
          int statusCode,
          @NonNull String host,
          @Nullable String path,
          boolean retryable)
  {
    super(EventType.NETWORK_ERROR, errorMessage, msg, stackTrace, retryable);
    this.statusCode = statusCode;
    this.host = host;
    this.path = path;
  }
}
