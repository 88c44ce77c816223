package com.cyletec;
import com.cyletec.model.domain.place.GeoPosition;
import org.altbeacon.beacon.Beacon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;

import com.cyletec.model.domain.journey.state.JourneyState;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/*
 * Kinds of SwitchRunnable moved out of it as they stand: 0, 2, 3, 5-8, 10, 13, 16-24, 27, 28 and the
 * default (the Vibe SDK engine's toggle, presenter, text, properties, journey notification,
 * location sample, transit node, preference, timed list, check-in controller, intent and journey
 * location tracker callbacks). No file of the tree builds SwitchRunnable with these kinds, so this
 * file stays out of the build.
 * Moved here as they stand: the kinds 9, 12, 14, 25, 26 (no file of the set or the build builds them).
 */
final class SwitchRunnableLibrary implements Runnable2, io.reactivex.rxjava3.functions.Action {
  public final int kind;
  public final Object target;
  public final Object value;

  SwitchRunnableLibrary(int kind, Object target, Object value) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 9:
        // Here the target is an Emitter2, not a scanner instance.
        com.cyletec.internal.BeaconScanner.notifyBeacon((Emitter) this.target, (Beacon) this.value);
        return;
      case 12:
        SubscriptionOwner.onSubscriptions((SubscriptionOwner) this.target, (CompositeDisposable) this.value);
        return;
      case 14:
        com.cyletec.internal.SessionRepository.pushProfile((com.cyletec.internal.SessionRepository) this.target, (LocationConfig) this.value);
        return;
      case 25:
        com.cyletec.internal.PoiRepository.onPoiId((com.cyletec.internal.PoiRepository) this.target, (String) this.value);
        return;
      case 26:
        // Here the target is a GeoPosition, not the repository.
        com.cyletec.internal.PoiRepository.onPositionText((GeoPosition) this.target, (String) this.value);
        return;
      // Every other kind, 29 and unlisted ones included, is in SwitchRunnableLibrary.
      case 0:
        ToggleController.applyEnabled((ToggleController) this.target, (Boolean) this.value);
        return;
      case 2:
        BasePresenter.applyRequestMode((BasePresenter) this.target, (RequestMode) this.value);
        return;
      case 3:
        TextHandler.onText((TextHandler) this.target, (String) this.value);
        return;
      case 5:
        PropertiesUpdater.applyProperties((PropertiesUpdater) this.target, (Map) this.value);
        return;
      case 6:
        com.cyletec.internal.JourneyNotificationController.onShowSingleDismissTransitActionChangeNotification((com.cyletec.internal.JourneyNotificationController) this.target, (RegionInfo) this.value);
        return;
      case 7:
        com.cyletec.internal.JourneyNotificationController.showContent((com.cyletec.internal.JourneyNotificationController) this.target, (com.cyletec.internal.NotificationContent) this.value);
        return;
      case 8:
        LocationSampleHandler.onSample((LocationSampleHandler) this.target, (LocationSample) this.value);
        return;
      case 10:
        TransitNodeRepository.onFetchRemoteNodes((TransitNodeRepository) this.target, (String) this.value);
        return;
      case 13:
        // Here the target is the SharedPreferences itself.
        BooleanUtils.applyPreference((SharedPreferences) this.target, (PreferenceChange) this.value);
        return;
      case 16:
        com.cyletec.internal.TimedOperators.emitList((Emitter) this.target, (List) this.value);
        return;
      case 17:
        // Here the target is cast to h81, not to the controller.
        com.cyletec.internal.CheckInController.onRequestStateConfig((CompositeDisposable) this.target, (RemoteConfig) this.value);
        return;
      case 18:
        com.cyletec.internal.CheckInController.onCheckInSignal((com.cyletec.internal.CheckInController) this.target, (CheckInSignal) this.value);
        return;
      case 19:
        com.cyletec.internal.CheckInController.onHandleTerminalState((com.cyletec.internal.CheckInController) this.target, (TimedState) this.value);
        return;
      case 20:
        com.cyletec.internal.CheckInController.onCheckInState((com.cyletec.internal.CheckInController) this.target, (CheckInState) this.value);
        return;
      case 21:
        com.cyletec.internal.CheckInController.onFlagChanged((com.cyletec.internal.CheckInController) this.target, (Boolean) this.value);
        return;
      case 22:
        com.cyletec.internal.CheckInController.onListUpdate((com.cyletec.internal.CheckInController) this.target, (List) this.value);
        return;
      case 23:
        com.cyletec.internal.CheckInController.onRequestStateUpdate((com.cyletec.internal.CheckInController) this.target, (StateRequest) this.value);
        return;
      case 24:
        com.cyletec.internal.CheckInController.onLocations((com.cyletec.internal.CheckInController) this.target, (Location[]) this.value);
        return;
      case 27:
        IntentHandler.onIntent((IntentHandler) this.target, (Intent) this.value);
        return;
      case 28:
        JourneyLocationTracker.callApplyState((JourneyLocationTracker) this.target, (JourneyState) this.value);
        return;
      // Handles kind 29 as well as every unlisted kind.
      default:
        JourneyLocationTracker.callHandleLocation((JourneyLocationTracker) this.target, (Location) this.value);
        return;
    }
  }
}
