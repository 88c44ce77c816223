/*
 * Adapts the beacon library's distance calculator to a shared helper, passing the RSSI first and
 * the transmit power second.
 */
package com.cyletec;

import org.altbeacon.beacon.distance.DistanceCalculator;

public final class BeaconDistanceCalculator implements DistanceCalculator {
  @Override
  public final double calculateDistance(int txPower, double rssi) {
    return ServiceLocator4.computeDistance(rssi, txPower);
  }
}
