/*
 * Dispatches on kind. As a Function, kind 1 calls
 * NudgeDetailFragment.NudgeWebViewClient.evaluateNudgeFor with target as a WebView, kind 2 calls
 * CheckInController.applyLocationState, and any other kind calls TokenStorage.Editor.applyCheckIn.
 * As a Visitor, subscribe ignores kind and always treats target as a String.
 */
package com.cyletec.internal;

import android.webkit.WebView;

import com.cyletec.DisposableSubscriber;
import com.cyletec.JourneyCheckIn;
import com.cyletec.Visitor;
import io.reactivex.rxjava3.functions.Consumer;

public final class ForwardingHandler implements Visitor, io.reactivex.rxjava3.functions.Function {

  public final int kind;
  public final Object target;

  public ForwardingHandler(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object apply(Object value) {
    // target and value must have the types that this kind casts them to, or apply throws
    // ClassCastException.
    switch (kind) {
      case 1:
        return NudgeDetailFragment.NudgeWebViewClient.evaluateNudgeFor(((WebView) target), ((String) value));
      case 2:
        return CheckInController.applyLocationState(((CheckInController) target), (CheckInController.LocationState) value);
      default:
        return TokenStorage.Editor.applyCheckIn(((TokenStorage.Editor) target), (JourneyCheckIn) value);
    }
  }

  @Override
  public void subscribe(DisposableSubscriber subscriber) {
    NudgeDetailFragment.NudgeWebViewClient.subscribeWith(((String) target), subscriber);
  }
}
