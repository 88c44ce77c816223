/*
 * Immutable wrapper around one i10 value, with equals and hashCode based on that value and a
 * readable toString.
 */
package com.cyletec;

public final class ExternalPrivacyContext extends p33 {
  public final i10 prequest;

  public ExternalPrivacyContext(i10 prequest) {
    super();
    this.prequest = prequest;
  }

  @Override
  public final String toString() {
    return "ExternalPrivacyContext{prequest=" + this.prequest + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof p33)) {
      return false;
    } else {
      i10 otherPrequest = ((ExternalPrivacyContext) (p33) o).prequest;
      return this.prequest.equals(otherPrequest);
    }
  }

  @Override
  public final int hashCode() {
    // Depends only on prequest, as equals does, so contexts that are equal also hash alike.
    return this.prequest.hashCode() ^ 1000003;
  }
}
