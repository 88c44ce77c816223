/*
 * Immutable result of a reauthentication request, with equality, hashing and toString over all
 * four fields.
 */
package com.cyletec;

public final class ReauthResponse {
  public final String requestId;

  public final boolean success;

  public final String message;

  public final int errorCode;

  /**
   * The parameter order, with errorCode second and success last, differs from the field order, so
   * callers must pass arguments in this order.
   */
  public ReauthResponse(
      String requestId,
      int errorCode,
      String message,
      boolean success
  ) {
    super();

    this.requestId = requestId;
    this.success = success;
    this.message = message;
    this.errorCode = errorCode;
  }

  @Override
  public final String toString() {
    return "ReauthResponse(requestId=" + this.requestId + ", success=" + this.success + ", message=" + this.message + ", errorCode=" + this.errorCode + ")";
  }

  @Override
  public final int hashCode() {
    // Folds requestId, success and message with multiplier 31, then adds the errorCode hash
    // without a final multiply; requestId and message must be non-null here and in equals.
    int result = Utils.hashString(Utils.hashBoolean(this.requestId.hashCode() * 31, 31, this.success), 31, this.message);
    return Integer.hashCode(this.errorCode) + result;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ReauthResponse)) return false;
    ReauthResponse that = (ReauthResponse)other;
    if (!this.requestId.equals(that.requestId)) return false;
    if (this.success != that.success) return false;
    if (!this.message.equals(that.message)) return false;
    if (this.errorCode != that.errorCode) return false;
    return true;
  }
}
