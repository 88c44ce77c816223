/*
 * Transport exception carrying an HTTP status code; its message reads "Response code: " followed
 * by the code, e.g. "Response code: 404".
 */
package com.cyletec;

public final class HttpResponseException extends HttpTransportException {
    public final int statusCode;

    public HttpResponseException(int statusCode, RequestSpec requestSpec) {
        super(StringUtils.appendAndBuild(new StringBuilder(String.valueOf(statusCode).length() + 15), "Response code: ", statusCode), requestSpec, 2004, 1);
        this.statusCode = statusCode;
    }
}
