/*
 * Continuation object that lets TripRepository.fetchTrip suspend and later resume: its public
 * fields carry fetchTrip's values across suspension, and resuming passes control straight back to
 * fetchTrip.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadTripContinuation extends ContinuationImpl {

  public LoadTripContinuation(TripRepository repository, Continuation continuation) {
    super(continuation);
    this.owner = repository;
  }

  public final TripRepository owner;
  public NotificationGroupInfo request;
  public Mutex2 location;
  public TripDto trip;
  public PolylineModel timetable;
  public NavigationTarget stop;
  public String tripId;
  public boolean cancelled;
  public boolean finished;
  public Object result;
  public int state;

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // Sets the sign bit of state before re-entering fetchTrip, which receives this object as its
    // continuation and so resumes from the saved fields rather than from its other arguments.
    state = state | Integer.MIN_VALUE;
    Object result = owner.fetchTrip(null, null, false, false, null, null, null, this);
    return result;
  }
}
