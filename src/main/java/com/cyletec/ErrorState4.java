/*
 * Immutable value describing an error display: title, message, icon, optional primary and
 * secondary button texts, an optional action and an optional tracking screen. The second
 * constructor fills defaults from a bit mask and then delegates to the first. equals, hashCode and
 * toString compare, hash and print all seven fields, so two states with the same content are
 * interchangeable as map keys or in diffing.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.model.Text;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorState4 extends AbstractBaseMarker2 {
 public final Text title;
 public final Text message;
 public final int errorIconRes;
 public final Integer primaryButtonRes;
 public final Integer secondaryButtonRes;
 public final ProblemAction errorActionType;
 public final TrackingScreen atiTrackingScreen;

 public ErrorState4(Text title, Text message, int errorIconRes, Integer primaryButtonRes, Integer secondaryButtonRes, ProblemAction errorActionType, TrackingScreen atiTrackingScreen) {
  this.title = title;
  this.message = message;
  this.errorIconRes = errorIconRes;
  this.primaryButtonRes = primaryButtonRes;
  this.secondaryButtonRes = secondaryButtonRes;
  this.errorActionType = errorActionType;
  this.atiTrackingScreen = atiTrackingScreen;
 }

 /**
  * Each set bit in i replaces one argument with its default: 4 sets the icon to
  * DrawableIds3.ic_info, and 8, 0x10, 0x20 and 0x40 null the primary button, secondary button,
  * action and tracking screen. For example i = 0x0C keeps every other argument but uses ic_info
  * and no primary button. Lower bits are not read, so title and message are always taken as given.
  */
 public ErrorState4(Text title, Text message, int errorIconRes, Integer primaryButtonRes, Integer secondaryButtonRes, ProblemAction errorActionType, TrackingScreen atiTrackingScreen, int i) {
  this(title, message, (i & 4) != 0 ? DrawableIds3.ic_info : errorIconRes, (i & 8) != 0 ? null : primaryButtonRes, (i & 0x10) != 0 ? null : secondaryButtonRes, (i & 0x20) != 0 ? null : errorActionType, (i & 0x40) != 0 ? null : atiTrackingScreen);
 }

 public final boolean equals(Object obj) {
  if (this == obj) {
   return true;
  }
  if (!(obj instanceof ErrorState4)) {
   return false;
  }
  ErrorState4 error = (ErrorState4) obj;
  // Intrinsics.areEqual counts two nulls as equal, so absent optional fields match each other.
  if (!Intrinsics.areEqual(title, error.title)) {
   return false;
  }
  if (!Intrinsics.areEqual(message, error.message)) {
   return false;
  }
  if (errorIconRes != error.errorIconRes) {
   return false;
  }
  if (!Intrinsics.areEqual(primaryButtonRes, error.primaryButtonRes)) {
   return false;
  }
  if (!Intrinsics.areEqual(secondaryButtonRes, error.secondaryButtonRes)) {
   return false;
  }
  if (errorActionType != error.errorActionType) {
   return false;
  }
  return Intrinsics.areEqual(atiTrackingScreen, error.atiTrackingScreen);
 }

 public final int hashCode() {
  // title and message are dereferenced directly, so this assumes both are non-null; each nullable
  // field below adds 0 when null.
  int hashCode = (message.hashCode() + (title.hashCode() * 31)) * 31;
  int i = errorIconRes;
  Integer num = primaryButtonRes;
  int hashCode2 = num == null ? 0 : num.hashCode();
  Integer num2 = secondaryButtonRes;
  // Keeps the 31-multiplier chain: the icon id is folded in through TextUtils2.hashInts, then each
  // nullable field is added and the sum multiplied by 31, covering the same fields equals checks.
  int hashCode3 = (((TextUtils2.hashInts(i, hashCode, 31) + hashCode2) * 31 + (num2 == null ? 0 : num2.hashCode())) * 31 + (errorActionType == null ? 0 : errorActionType.hashCode())) * 31;
  TrackingScreen trackingScreen = atiTrackingScreen;
  return hashCode3 + (trackingScreen != null ? trackingScreen.hashCode() : 0);
 }

 public final String toString() {
  Text text = title;
  Text text2 = message;
  int i = errorIconRes;
  Integer num = primaryButtonRes;
  Integer num2 = secondaryButtonRes;
  ProblemAction actionPrimaryType = errorActionType;
  TrackingScreen trackingScreen = atiTrackingScreen;
  // The printed name is "Error", not the class name, e.g. "Error(title=..., message=..., ...)".
  StringBuilder sb = new StringBuilder("Error(title=");
  sb.append(text);
  sb.append(", message=");
  sb.append(text2);
  sb.append(", errorIconRes=");
  sb.append(i);
  sb.append(", primaryButtonRes=");
  sb.append(num);
  sb.append(", secondaryButtonRes=");
  sb.append(num2);
  sb.append(", errorActionType=");
  sb.append(actionPrimaryType);
  sb.append(", atiTrackingScreen=");
  sb.append(trackingScreen);
  sb.append(")");
  return sb.toString();
 }
}
