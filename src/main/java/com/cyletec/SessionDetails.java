/*
 * A value holder for a session id, whose equality, hash and text form all come from that id.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

/** A component that holds the session details. */
public final class SessionDetails {
  /** The unique id of the session. */
  public final String sessionId;

  public SessionDetails(String sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SessionDetails)) {
      return false;
    }
    SessionDetails other = (SessionDetails) obj;
    // areEqual accepts null on either side, but hashCode calls the id directly. A null id
    // therefore works in equals and fails in hashCode.
    if (!Intrinsics.areEqual(this.sessionId, other.sessionId)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return this.sessionId.hashCode();
  }

  @Override
  public final String toString() {
    return TextUtils2.appendStringChar(new StringBuilder("SessionDetails(sessionId="), sessionId, ')');
  }
}
