package com.cyletec;

import android.location.Location;

import java.time.Instant;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Moved as they stand: kinds that no file of the build or of the whole set builds.
 * Out of the build (library half of ConsumerSink).
 */
final class ConsumerSinkLibrary implements io.reactivex.rxjava3.functions.Consumer {


  public final void accept(Object t) {
    int i = this.index;
    PublishSubject target = this.target;
    switch (i) {
      // Moved as they stand: kinds that no file of the build or of the whole set builds.
      case 0:
        target.onNext((JourneyState4) t);
        break;
      case 1:
        target.onNext((StreamUpdate) t);
        break;
      case 2:
        target.onNext((Instant) t);
        break;
      case 3:
        target.onNext((GeofenceEvent) t);
        break;
      case 5:
        target.onNext(t);
        break;
      default:
          throw new IllegalArgumentException("kind " + i);
    }
  }
}
