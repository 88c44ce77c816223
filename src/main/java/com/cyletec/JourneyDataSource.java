/*
 * Asynchronous journey lookups by departure time, by arrival time or from a list of beacon
 * sightings; each completes without returning a value.
 */
package com.cyletec;

import java.time.Instant;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;

public interface JourneyDataSource {
  Completable findDeparturesAt(Instant time);

  Completable findDeparturesFor(List<BeaconSighting> bluetoothPulses);

  Completable findArrivalsAt(Instant time);
}
