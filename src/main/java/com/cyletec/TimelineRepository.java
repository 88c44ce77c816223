/*
 * Serves timeline waypoints, activities, legs and route requests as RxJava Single and Completable
 * values by delegating every lookup to the CursorFactory it is given. Each public interface method
 * hands RxHelper a small lambda object carrying this repository, the request or id, and a kind
 * number. The static run and ByKey methods let such callers reach the private query methods, which
 * are one-line calls into the service. Nothing is cached here.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.SingleSource;

import com.cyletec.internal.RxHelper;
import com.cyletec.model.domain.journey.VibeLeg;
import com.cyletec.model.domain.timeline.TimelineActivity;
import com.cyletec.model.domain.timeline.TimelineItem;
import com.cyletec.model.domain.timeline.TimelineRequest;
import com.cyletec.model.domain.timeline.Waypoint;

import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public class TimelineRepository implements TimelineService {

  /**
   * Sole data source: every query method forwards its arguments to it unchanged and returns its
   * result as is.
   */
  private final CursorFactory service;

  public TimelineRepository(CursorFactory service) {
    this.service = service;
  }

  /**
   * Static entry points that take the repository explicitly, so code outside the class can reach
   * the private query methods.
   */
  public static SingleSource runQueryLegs(TimelineRepository repository, TimelineRequest request) {
    return repository.queryLegs(request);
  }

  public static SingleSource runQueryWaypoints(TimelineRepository repository, TimelineRequest request) {
    return repository.queryWaypoints(request);
  }

  public static SingleSource runQueryActivities(TimelineRepository repository, TimelineRequest request) {
    return repository.queryActivities(request);
  }

  public static SingleSource runQueryWaypoint(TimelineRepository repository, String id) {
    return repository.queryWaypoint(id);
  }

  public static SingleSource runQueryActivity(TimelineRepository repository, String id) {
    return repository.queryActivity(id);
  }

  public static CompletableSource runQueryRoute(TimelineRepository repository, String activityId, boolean showLegs, String transportMode) {
    return repository.queryRoute(activityId, showLegs, transportMode);
  }

  public static SingleSource runQueryLeg(TimelineRepository repository, String id) {
    return repository.queryLeg(id);
  }

  private SingleSource queryWaypoints(TimelineRequest request) {
    return service.loadWaypoints(request);
  }

  private SingleSource queryLegs(TimelineRequest request) {
    return service.loadLegs(request);
  }

  private SingleSource queryActivities(TimelineRequest request) {
    return service.loadActivities(request);
  }

  /**
   * The route call completes without a value, unlike the other queries, which each yield one
   * result.
   */
  private CompletableSource queryRoute(String activityId, boolean showLegs, String transportMode) {
    return service.loadRoute(activityId, showLegs, transportMode);
  }

  private SingleSource queryWaypoint(String id) {
    return service.loadWaypoint(id);
  }

  private SingleSource queryLeg(String id) {
    return service.loadLeg(id);
  }

  /**
   * Activities looked up by id come from service.getActivity rather than from a load method like
   * the other lookups.
   */
  private SingleSource queryActivity(String id) {
    return service.getActivity(id);
  }

  /**
   * fetchByKey, observeByKey and resolveByKey return the same results as runQueryActivity,
   * runQueryLeg and runQueryWaypoint.
   */
  public static SingleSource fetchByKey(TimelineRepository repository, String id) {
    return repository.queryActivity(id);
  }

  public static SingleSource observeByKey(TimelineRepository repository, String id) {
    return repository.queryLeg(id);
  }

  public static SingleSource resolveByKey(TimelineRepository repository, String id) {
    return repository.queryWaypoint(id);
  }

  @Override public Single<List<TimelineItem<Waypoint>>> fetchWaypoints(
          TimelineRequest timelineRequest) {
    // Request-based lookups use RequestArgLambda kind 0 for waypoints, 1 for activities and 2 for
    // legs.
    return RxHelper.toSingle(new RequestArgLambda(this, timelineRequest, 0));
  }

  @Override public Single<TimelineItem<Waypoint>> fetchWaypoint(String id) {
    // Id-based lookups use StringArgLambda kind 2 for a waypoint, 0 for an activity and 1 for a
    // leg, which is a different numbering from the request-based lookups.
    return RxHelper.toSingle(new StringArgLambda(this, id, 2));
  }

  @Override
  public Single<List<TimelineItem<? extends TimelineActivity>>> fetchActivities(
          TimelineRequest timelineRequest) {
    return RxHelper.toSingle(new RequestArgLambda(this, timelineRequest, 1));
  }

  @Override
  public Single<TimelineItem<? extends TimelineActivity>> getActivity(String id) {
    return RxHelper.toSingle(new StringArgLambda(this, id, 0));
  }

  @Override
  public Completable openRoute(String activityId, boolean showLegs, String transportMode) {
    // TaskSupplier2 takes transportMode before showLegs, the reverse of this method's parameter
    // order, so changing either side must keep the two from being swapped.
    return RxHelper.toCompletable(new TaskSupplier2(1, this, activityId, transportMode, showLegs));
  }

  @Override public Single<List<TimelineItem<VibeLeg>>> fetchLegs(
          TimelineRequest timelineRequest) {
    return RxHelper.toSingle(new RequestArgLambda(this, timelineRequest, 2));
  }

  @Override public Single<TimelineItem<VibeLeg>> fetchLeg(String id) {
    return RxHelper.toSingle(new StringArgLambda(this, id, 1));
  }
}
