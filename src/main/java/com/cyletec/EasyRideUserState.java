/*
 * Holds an immutable snapshot of a rider's account state with value equality: onboarding, terms
 * approval, block reason, payment, manual GA and auth flags, and a user id. The short constructor
 * and copy both take bit masks. In the constructor a set bit replaces an argument with its
 * default. In copy a set bit keeps the source's field. equals, hashCode and toString cover every
 * field. hashCode and toString also include a constant false for a flag that has no field.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class EasyRideUserState {
  public final boolean authIssue;
  public final String axonUserVid;
  public final BlockedReason blockedReason;
  public final boolean hasManualGA;
  public final boolean hasPaymentPending;
  public final GtcState gtcApprovalPending;
  public final boolean isOnboardingCompleted;

  public EasyRideUserState(boolean isOnboardingCompleted, GtcState gtcApprovalPending, BlockedReason blockedReason, boolean hasPaymentPending, boolean hasManualGA, boolean authIssue, String axonUserVid) {
    // gtcApprovalPending must be non-null, and null throws NullPointerException; blockedReason and
    // axonUserVid may be null.
    gtcApprovalPending.getClass();
    this.isOnboardingCompleted = isOnboardingCompleted;
    this.gtcApprovalPending = gtcApprovalPending;
    this.blockedReason = blockedReason;
    this.hasPaymentPending = hasPaymentPending;
    this.hasManualGA = hasManualGA;
    this.authIssue = authIssue;
    this.axonUserVid = axonUserVid;
  }

  /**
   * Mask bits 1, 2 and 8 replace isOnboardingCompleted, gtcApprovalPending and hasPaymentPending
   * with false, GtcState.NONE and false; the other four fields always start as null, false, false
   * and null. Example: mask 3 gives false and NONE but keeps the passed hasPaymentPending.
   */
  public EasyRideUserState(boolean isOnboardingCompleted, GtcState gtcApprovalPending, boolean hasPaymentPending, int mask) {
    this(((mask & 1) == 0 ? isOnboardingCompleted : false), ((mask & 2) == 0 ? gtcApprovalPending : GtcState.NONE), null, ((mask & 8) == 0 ? hasPaymentPending : false), false, false, null);
  }

  /**
   * A set mask bit takes the field from source instead of the argument: 1 onboarding, 2 approval,
   * 4 reason, 8 payment, 0x20 manual GA, 0x40 auth issue, 0x80 user id; bit 0x10 is never read.
   * Example: mask 0xFE takes only isOnboardingCompleted from the arguments.
   */
  public static EasyRideUserState copy(EasyRideUserState source, boolean isOnboardingCompleted, GtcState gtcApprovalPending, BlockedReason blockedReason, boolean hasPaymentPending, boolean hasManualGA, boolean authIssue, String axonUserVid, int mask) {
    if((mask & 1) != 0) {
      isOnboardingCompleted = source.isOnboardingCompleted;
    }

    GtcState approval = (mask & 2) == 0 ? gtcApprovalPending : source.gtcApprovalPending;
    BlockedReason reason = (mask & 4) == 0 ? blockedReason : source.blockedReason;
    boolean paymentPending = (mask & 8) == 0 ? hasPaymentPending : source.hasPaymentPending;
    // A null source throws NullPointerException here at the latest, even when no mask bit reads
    // it.
    source.getClass();
    boolean manualGA = (mask & 0x20) == 0 ? hasManualGA : source.hasManualGA;
    boolean issue = (mask & 0x40) == 0 ? authIssue : source.authIssue;
    String userVid = (mask & 0x80) == 0 ? axonUserVid : source.axonUserVid;
    source.getClass();
    // The chosen approval must be non-null, which the constructor also requires.
    approval.getClass();
    return new EasyRideUserState(isOnboardingCompleted, approval, reason, paymentPending, manualGA, issue, userVid);
  }

  @Override
  public final boolean equals(Object object) {
    if(this == object) {
      return true;
    }

    if(!(object instanceof EasyRideUserState)) {
      return false;
    }

    if(this.isOnboardingCompleted != ((EasyRideUserState)object).isOnboardingCompleted) {
      return false;
    }

    if(this.gtcApprovalPending != ((EasyRideUserState)object).gtcApprovalPending) {
      return false;
    }

    if(!Intrinsics.areEqual(this.blockedReason, ((EasyRideUserState)object).blockedReason)) {
      return false;
    }

    if(this.hasPaymentPending != ((EasyRideUserState)object).hasPaymentPending) {
      return false;
    }

    if(this.hasManualGA != ((EasyRideUserState)object).hasManualGA) {
      return false;
    }

    if(this.authIssue != ((EasyRideUserState)object).authIssue) {
      return false;
    }

    return Intrinsics.areEqual(this.axonUserVid, ((EasyRideUserState)object).axonUserVid);
  }

  @Override
  public final int hashCode() {
    // Folds the fields with multiplier 31, starting (approvalHash + onboardingHash * 31) * 31. The
    // reason hash is added next. Each flag then goes through Utils.mixHash with 31. The user id
    // hash, 0 when null, is added last without a further multiply.
    int result = (this.gtcApprovalPending.hashCode() + Boolean.hashCode(this.isOnboardingCompleted) * 0x1F) * 0x1F;
    BlockedReason reason = this.blockedReason;
    int reasonHash = reason == null ? 0 : reason.hashCode();

    // The constant false stands for hasInvalidPaymentMethod.
    int combined = Utils.mixHash(Utils.mixHash(Utils.mixHash(Utils.mixHash((result + reasonHash) * 0x1F, 0x1F, this.hasPaymentPending), 0x1F, false), 0x1F, this.hasManualGA), 0x1F, this.authIssue);
    String userVid = this.axonUserVid;
    return combined + (userVid == null ? 0 : userVid.hashCode());
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("EasyRideUser(isOnboardingCompleted=");
    builder.append(this.isOnboardingCompleted);
    builder.append(", gtcApprovalPending=");
    builder.append(this.gtcApprovalPending);
    builder.append(", blockedReason=");
    builder.append(this.blockedReason);
    builder.append(", hasPaymentPending=");
    builder.append(this.hasPaymentPending);
    // The output always shows hasInvalidPaymentMethod=false, matching the constant used in
    // hashCode.
    builder.append(", hasInvalidPaymentMethod=false, hasManualGA=");
    builder.append(this.hasManualGA);
    builder.append(", authIssue=");
    builder.append(this.authIssue);
    builder.append(", axonUserVid=");
    return StringUtils.finish(builder, this.axonUserVid, ")");
  }
}
