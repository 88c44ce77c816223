/*
 * Relays ad lifecycle events to an optional delegate, and relays load outcomes to an optional
 * callback handler; both are set later. Every method is synchronized on the listener, so setting
 * either target and delivering an event never interleave. Most events go only to the delegate and
 * are dropped while it is null, and onCustomClick is ignored entirely. A successful load completes
 * the handler's result slot, and failures reach the handler through reportCode or reportError.
 */
package com.cyletec;

import com.google.android.gms.internal.ads.zzccb;

public final class ForwardingAdListener extends AdListenerStub implements AdEventListener
  {
  /**
   * Receives load results; while it is null, load success and failure events are dropped.
   */
  public AdLoadResultHandler callbackHandler;
  /**
   * Receives the user-facing ad events; while it is null, those events are dropped.
   */
  public AdEventDelegate delegate;

  @Override
  public final synchronized void onAdClicked()
  {
    AdEventDelegate delegate = this.delegate;
    if (delegate != null) {
      delegate.onAdClicked();
    }
  }

  @Override
  public final synchronized void onAdFailedToShow(com.google.android.gms.ads.internal.client.zze error) {
    AdEventDelegate delegate = this.delegate;
    if (delegate != null) {
      delegate.onAdFailedToShow(error);
    }
  }

  @Override
  public final synchronized void onAdClosed() {
    AdEventDelegate delegate = this.delegate;
    if (delegate != null) {
      delegate.onAdClosed();
    }
  }

  /**
   * Custom clicks are not forwarded to either target.
   */
  @Override
  public final synchronized void onCustomClick(CallbackService callbackService, String str) {
  }

  @Override
  public final synchronized void onAdStatusChanged(int i) {
    AdEventDelegate delegate = this.delegate;
    if (delegate != null) {
      delegate.onAdStatusChanged(i);
    }
  }

  @Override
  public final synchronized void onAdImpression() {
    AdEventDelegate delegate = this.delegate;
    if (delegate != null) {
      delegate.onAdImpression();
    }
  }

  @Override
  public final synchronized void onAppEvent(String str, String str2) {
    AdEventDelegate delegate = this.delegate;
    if (delegate != null) {
      delegate.onAppEvent(str, str2);
    }
  }

  @Override
  public final synchronized void onAdLeftApplication() {
    AdEventDelegate delegate = this.delegate;
    if (delegate != null) {
      delegate.onAdLeftApplication();
    }
  }

  @Override
  public final synchronized void setCallbackHandler(AdLoadResultHandler handler) {
    this.callbackHandler = handler;
  }

  @Override
  public final synchronized void onAdOpened() {
    AdEventDelegate delegate = this.delegate;
    if (delegate != null) {
      delegate.onAdOpened();
    }
  }

  @Override
  public final synchronized void onVideoStarted() {
    AdEventDelegate delegate = this.delegate;
    if (delegate != null) {
      delegate.onVideoStarted();
    }
  }

  @Override
  public final synchronized void onVideoPlayed() {
    AdEventDelegate delegate = this.delegate;
    if (delegate != null) {
      delegate.onVideoPlayed();
    }
  }

  @Override
  public final synchronized void onVideoPaused() {
    AdEventDelegate delegate = this.delegate;
    if (delegate != null) {
      delegate.onVideoPaused();
    }
  }

  @Override
  public final synchronized void onAdLoaded() {
    AdEventDelegate delegate = this.delegate;
    if (delegate != null) {
      delegate.onAdLoaded();
    }
    AdLoadResultHandler handler = this.callbackHandler;
    if (handler != null) {
      // Locks the handler as the failure paths do; success completes the result with null and does
      // not set finished.
      synchronized (handler) {
        ((ResultSlot) handler.result).complete(null);
      }
    }
  }

  @Override
  public final synchronized void onVideoEnded() {
    AdEventDelegate delegate = this.delegate;
    if (delegate != null) {
      delegate.onVideoEnded();
    }
  }

  @Override
  public final synchronized void onAdFailedToLoad(int i) {
    // Unlike the two other failure paths, this one neither locks the handler nor checks finished
    // before reporting.
    AdLoadResultHandler handler = this.callbackHandler;
    if (handler != null) {
      handler.reportCode(i);
    }
  }

  @Override
  public final synchronized void onAdMuted() {
    AdEventDelegate delegate = this.delegate;
    if (delegate != null) {
      delegate.onAdMuted();
    }
  }

  @Override
  public final synchronized void onRewarded(zzccb reward) {
    AdEventDelegate delegate = this.delegate;
    if (delegate != null) {
      delegate.onRewarded(reward);
    }
  }

  @Override
  public final synchronized void onAdMessage(String str) {
    AdEventDelegate delegate = this.delegate;
    if (delegate != null) {
      delegate.onAdMessage(str);
    }
  }

  @Override
  public final synchronized void onAdFailedWithMessage(int i, String str) {
    AdLoadResultHandler handler = this.callbackHandler;
    if (handler != null) {
      synchronized (handler) {
        // Only the first failure is reported
        if (!handler.finished) {
          handler.finished = true;
          // When no message is given, one is derived from the code and the request details; for
          // example code 3 with a null message uses AdErrorMessages.messageFor(3, details).
          String message = str == null ? AdErrorMessages.messageFor(i, ((AdRequestInfo) handler.requestInfo).details) : str;
          handler.reportError(new com.google.android.gms.ads.internal.client.zze(i, message, "undefined", null, null));
        }
      }
    }
  }

  @Override
  public final synchronized void onRewardReceived(RewardPayload rewardPayload) {
    AdEventDelegate delegate = this.delegate;
    if (delegate != null) {
      delegate.onRewardReceived(rewardPayload);
    }
  }

  @Override
  public final synchronized void onAdRefreshed() {
    AdEventDelegate delegate = this.delegate;
    if (delegate != null) {
      delegate.onAdRefreshed();
    }
  }

  @Override
  public final synchronized void onAdFailedWithError(com.google.android.gms.ads.internal.client.zze error) {
    AdLoadResultHandler handler = this.callbackHandler;
    if (handler != null) {
      synchronized (handler) {
        // Shares the finished flag with onAdFailedWithMessage, so these two paths report only
        // whichever failure arrives first.
        if (!handler.finished) {
          handler.finished = true;
          handler.reportError(error);
        }
      }
    }
  }

  /**
   * Accepts an AdEventForwarder and stores it as the delegate for all later events.
   */
  public final synchronized void setDelegate(AdEventForwarder adEventForwarder) {
      this.delegate = adEventForwarder;
    }
  }
