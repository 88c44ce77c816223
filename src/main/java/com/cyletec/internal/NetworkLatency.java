package com.cyletec.internal;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The no-argument constructor sets the NON_DEFAULT baseline. Zero times and status, an empty host
 * and -1 sizes are left out of the JSON, while a size of 0 is written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class NetworkLatency extends TrackingEvent {

  @JsonProperty("host")
  private final String host;
  @JsonProperty("path")
  private final String path;
  @JsonProperty("statusCode")
  private final int statusCode;

  @JsonProperty("connectionTime")
  private final long connectionTime;
  @JsonProperty("dnsLookupTime")
  private final long dnsLookupTime;
  @JsonProperty("requestTime")
  private final long requestTime;
  @JsonProperty("totalTime")
  private final long totalTime;
  @JsonProperty("requestSize")
  private final long requestSize;
  @JsonProperty("responseSize")
  private final long responseSize;

  private NetworkLatency() {
    this(null, 0, "", null, 0, 0, 0, 0, -1, -1);
  }

  public NetworkLatency(String comment, int statusCode,
      String host, String path, long connectionTime,
      long dnsLookupTime, long requestTime,
      long totalTime, long requestSize, long responseSize) {
    super(TrackingEvent.EventType.NETWORK_LATENCY, comment);
    this.statusCode = statusCode;
    this.host = host;
    this.path = path;
    this.connectionTime = connectionTime;
    this.dnsLookupTime = dnsLookupTime;
    this.requestTime = requestTime;
    this.totalTime = totalTime;
    this.requestSize = requestSize;
    this.responseSize = responseSize;
  }

  public long getTotalTime() {
    return totalTime;
  }


  public static final class Builder extends TrackingEvent.Builder<Builder> {

    private final String host;
    private final String path;
    private final long requestSize;
    private int statusCode;
    private long connectionTime;
    private long dnsLookupTime;
    private long requestTime;
    private long totalTime;
    private long responseSize;

    /**
     * Creating a NetworkLatency.Builder with a request Call.
     * @param call initiating network activity
     */
    private Builder(Call call) {
      HttpUrl url = call.request().url();
      this.host = url.host();
      // encodedPath keeps percent-escapes and excludes the query string.
      this.path = url.encodedPath();
      RequestBody requestBody = call.request().body();
      // No body counts as size 0. An IOException leaves -1, and OkHttp's contentLength also
      // returns -1 for an unknown length, so -1 covers both cases.
      if (requestBody == null) {
        this.requestSize = 0;
      } else {
        long tmpRequestSize = -1;
        try {
          tmpRequestSize = call.request().body().contentLength();
        } catch (IOException e) {
          //we can't do much here, value already initialized with -1 to indicate an error
        }
        this.requestSize = tmpRequestSize;
      }
    }

    /**
     * Creating a NetworkLatency.Builder with a request Call and the response.
     * @param call initiating network activity
     * @param response finishing network activity
     */
    public Builder(Call call, Response response) {
      this(call);
      this.statusCode = response.code();
      ResponseBody body = response.body();
      // Same rule as the request: no body gives 0, and an unknown length gives -1.
      if (body == null) {
        this.responseSize = 0;
      } else {
        this.responseSize = response.body().contentLength();
      }
    }

    /**
     * Set the connection time on the NetworkLatency.Builder.
     *
     * @param connectionTime the connection time
     * @return updated builder
     */
    public Builder setConnectionTime(long connectionTime) {
      this.connectionTime = connectionTime;
      return this;
    }

    /**
     * Set the DNS lookup time on the NetworkLatency.Builder.
     *
     * @param dnsLookupTime the DNS lookup time
     * @return updated builder
     */
    public Builder setDnsLookupTime(long dnsLookupTime) {
      this.dnsLookupTime = dnsLookupTime;
      return this;
    }

    /**
     * Set the request time on the NetworkLatency.Builder.
     *
     * @param requestTime the request time
     * @return updated builder
     */
    public Builder setRequestTime(long requestTime) {
      this.requestTime = requestTime;
      return this;
    }

    /**
     * Set the total time on the NetworkLatency.Builder.
     *
     * @param totalTime the total time
     * @return updated builder
     */
    public Builder setTotalTime(long totalTime) {
      this.totalTime = totalTime;
      return this;
    }

    /**
     * Builds the new NetworkLatency with the values set before.
     *
     * @return the new NetworkLatency.
     */
    public NetworkLatency build() {
      // Times never set stay 0 and are then omitted from the JSON.
      return new NetworkLatency(comment, statusCode, host, path,
          connectionTime, dnsLookupTime, requestTime, totalTime,requestSize, responseSize);
    }

    @Override
    public Builder self() {
      return this;
    }
  }
}
