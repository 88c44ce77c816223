/*
 * Forwards each value it receives into a PublishSubject, using the fixed index to decide whether
 * the value is emitted as a Location or delivered as the subject's error.
 */
package com.cyletec;

import android.location.Location;

import java.time.Instant;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class ConsumerSink implements io.reactivex.rxjava3.functions.Consumer {
  public final int index;
  public final PublishSubject target;

  public ConsumerSink(PublishSubject target, int index) {
    this.index = index;
    this.target = target;
  }

  @Override
  public final void accept(Object t) {
    int i = this.index;
    PublishSubject target = this.target;
    switch (i) {
      case 4:
        target.onNext((Location) t);
        break;
      // Any index other than 4 casts the value to Throwable and terminates the subject with it.
      default:
        target.onError((Throwable) t);
        break;
    }
  }
}
