package com.cyletec;

import java.time.Instant;
import java.util.List;

public interface JourneyDataSource {
  n31 findDeparturesAt(Instant time);

  n31 findDeparturesFor(List<BeaconSighting> bluetoothPulses);

  n31 findArrivalsAt(Instant time);
}
