/*
 * One class serves four functional interfaces for check-in and beacon streams, and kind picks what
 * each method does. accept sends a list batch to TimedOperators or an error to one of three
 * CheckInController handlers. apply(Object) maps configs, sightings, durations, states, locations
 * and flags. apply(Object, Object) pairs two lists. test filters states, errors, durations, flags
 * and lists. A kind a method does not list falls to that method's default branch, which casts to
 * that branch's own type.
 */
package com.cyletec;

import android.location.Location;
import android.util.Pair;

import com.cyletec.internal.CheckInController;
import com.cyletec.internal.TimedOperators;

import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Optional;

public final class StreamFunctionAdapter implements ValueTransform, ValueConsumer, Combiner, ValuePredicate {
  /**
   * Chooses the branch in accept, apply and test; the two-argument apply ignores it.
   */
  public final int kind;

  public StreamFunctionAdapter(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(Object value) {
    switch(this.kind) {
      // Kind 1 takes a List, while kinds 7, 9 and all others take a Throwable.
      case 1: {
        TimedOperators.consumeBatch(((List)value));
        return;
      }
      case 7: {
        CheckInController.onMonitoringError(((Throwable)value));
        return;
      }
      case 9: {
        CheckInController.onTrackingError(((Throwable)value));
        return;
      }
      default: {
        // Every kind other than 1, 7 and 9 is handled as an update error.
        CheckInController.onUpdateError(((Throwable)value));
      }
    }
  }

  @Override
  public final Object apply(Object value) {
    switch(this.kind) {
      case 0: {
        return ((LocationConfig)value).getBeacons();
      }
      case 2: {
        return TimedOperators.mapSighting(((BeaconSighting)value));
      }
      case 4: {
        return TimedOperators.mergePair(((Pair)value));
      }
      case 8: {
        return CheckInController.mapConfig(((LocationConfig)value));
      }
      case 12: {
        return CheckInController.toDelay(((Duration)value));
      }
      case 13: {
        return CheckInController.toInterval(((Duration)value));
      }
      case 14: {
        return ((TimedState)value).getState();
      }
      case 16: {
        return ((CheckInState)value).getStatus();
      }
      case 17: {
        return ((TimedState)value).isTerminal();
      }
      case 20: {
        return LocationUtils.toLocationSample(((Location)value));
      }
      case 21: {
        // Kinds 21 and 24 wrap the value with Optional.of, which throws NullPointerException for
        // null.
        return Optional.of(((GeoFix)value));
      }
      case 23: {
        return CheckInController.mapFlag(((Boolean)value));
      }
      case 24: {
        return Optional.of(((CheckInState)value));
      }
      case 25: {
        return ((ScanRecord)value).getEntries();
      }
      case 26: {
        return ((LocationConfig)value).getGeofences();
      }
      default: {
        // Any unlisted kind, such as 3 or 10, converts an Instant.
        return CheckInController.sinceInstant(((Instant)value));
      }
    }
  }

  @Override
  public final Object apply(Object first, Object second) {
    // Builds an android.util.Pair of the two lists for every kind; a non-null argument that is not
    // a List throws ClassCastException.
    return Pair.create(((List)first), ((List)second));
  }

  @Override
  public final boolean test(Object value) {
    switch(this.kind) {
      case 5: {
        // Keeps only CheckedOutState values, and a null value yields false.
        return CheckedOutState.class.isInstance(((TimedState)value));
      }
      case 6: {
        return CheckInController.isEnabled(((Boolean)value));
      }
      case 11: {
        return CheckInController.isPositive(((Duration)value));
      }
      case 15: {
        return CheckInController.isTimeout(((Throwable)value));
      }
      case 18: {
        return CheckInController.isNetworkError(((Throwable)value));
      }
      case 19: {
        return CollectionUtils2.hasItems(((List)value));
      }
      case 22: {
        return CheckInController.isTrue(((Boolean)value));
      }
      case 27: {
        return CheckInController.isRecoverable(((Throwable)value));
      }
      default: {
        // Unlisted kinds, such as 10, check ScanState.isValid.
        return ((ScanState)value).isValid();
      }
    }
  }
}
