package com.cyletec;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.SystemClock;

import com.cyletec.model.domain.place.BoundingBox;
import com.cyletec.model.domain.place.DeviceLocation;
import com.cyletec.model.domain.place.GeoPosition;

import com.google.openlocationcode.OpenLocationCode;

import java.time.Instant;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

public final class LocationUtils {
  // Mean Earth radius in meters.
  private static final double EARTH_RADIUS_METERS = 6371009.0;

  private static boolean emulatorDetected = false;

  private static boolean emulatorCheckPending = true;

  private LocationUtils() {
  }

  public static boolean isPositionSet(GeoPosition position) {
    return isNotEmpty(position);
  }

  /**
   * Calculates the distance between two {@link Location}s.
   *
   * @param here the first {@link Location}
   * @param there the second {@link Location}
   * @return the distance between the two {@link Location}s in meters
   */
  public static double distanceMeters(Location here, Location there) {
    return haversineDistance(toGeoPosition(here), toGeoPosition(there));
  }

  /**
   * Calculates the distance between a {@link Location} and a {@link GeoPosition}.
   *
   * @param here the {@link Location}
   * @param there the {@link GeoPosition}
   * @return the distance between the two {@link GeoPosition}s in meters
   */
  public static double distanceToPosition(Location here, GeoPosition there) {
    return haversineDistance(toGeoPosition(here), there);
  }

  public static float bearingDegrees(GeoPosition here, GeoPosition target) {
    double lat1 = Math.toRadians(here.getLatitude());
    double lat2 = Math.toRadians(target.getLatitude());
    double longDiff = Math.toRadians(target.getLongitude()) - Math.toRadians(here.getLongitude());
    double y = Math.sin(longDiff) * Math.cos(lat2);
    double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) *
        Math.cos(longDiff);
    var degrees = Math.toDegrees(Math.atan2(y, x));
    // atan2 returns -180 to 180; negative results are shifted into 0 to 360, e.g. -90 becomes 270.
    return (float) (degrees >= 0 ? degrees : degrees + 360);
  }

  /**
   * Returns -1 for null. Uses the monotonic elapsed-realtime clock, so wall-clock changes do not
   * affect it; truncates, e.g. 2,500,000 ns gives 2 ms.
   */
  public static long ageMillis(Location location) {
    if (location == null) {
      return -1;
    }
    var elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    return (elapsedRealtimeNanos - location.getElapsedRealtimeNanos()) / 1000000L;
  }

  public static BoundingBox boundingBoxAroundCoordinates(double latitude, double longitude,
      double radiusMeters) {
    return boundingBoxAround(new GeoPosition(latitude, longitude), radiusMeters);
  }

  public static BoundingBox boundingBoxAround(GeoPosition position, double radiusMeters) {
    var positions = List.of(position);
    return boundingBoxOf(positions, radiusMeters);
  }

  public static BoundingBox boundingBoxOf(Collection<GeoPosition> positions, double radiusMeters) {
    // An empty collection yields null, not an empty box.
    if (positions.isEmpty()) {
      Logger5.i("Must have at least one location point");
      return null;
    }
    // Start each bound at the opposite extreme so the first position replaces all four.
    double minLat = 90.0;
    double maxLat = -90.0;
    double minLng = 180.0;
    double maxLng = -180.0;
    for (var p : positions) {
      var lat = p.getLatitude();
      var lng = p.getLongitude();
      if (lat < minLat) minLat = lat;
      if (lat > maxLat) maxLat = lat;
      if (lng < minLng) minLng = lng;
      if (lng > maxLng) maxLng = lng;
    }
    // The conversion uses the southernmost latitude for the whole set.
    var metersToDegrees = metersToDegrees(minLat, radiusMeters);
    // Clamp to valid ranges; the box is never wrapped across the antimeridian.
    var north = Math.min(90, maxLat + metersToDegrees.getLatitude());
    var south = Math.max(-90, minLat - metersToDegrees.getLatitude());
    var east = Math.min(180, maxLng + metersToDegrees.getLongitude());
    var west = Math.max(-180, minLng - metersToDegrees.getLongitude());
    return new BoundingBox(north, south, east, west);
  }

  public static GeoPosition metersToDegrees(double latitude, double distanceMeters) {
    // Longitude degrees grow as cos(latitude) shrinks: 1000 m is about 0.008993 degrees of
    // latitude, and about 0.017986 degrees of longitude at latitude 60. Near the poles the value
    // becomes very large, which the clamps in boundingBoxOf bound.
    var longitudeDegrees = (distanceMeters / (EARTH_RADIUS_METERS * Math.cos(
        Math.PI * latitude / 180))) * 180 / Math.PI;
    var latitudeDegrees = (distanceMeters / EARTH_RADIUS_METERS) * 180 / Math.PI;
    return new GeoPosition(latitudeDegrees, longitudeDegrees);
  }

  private static String encodePlusCode(int codeLength, GeoPosition position) {
    var latitude = position.getLatitude();
    var longitude = position.getLongitude();
    var openLocationCode = new OpenLocationCode(latitude, longitude, codeLength);
    return openLocationCode.getCode();
  }

  public static Set<String> encodePlusCodes(int codeLength, GeoPosition... positions) {
    // Null and EMPTY positions are dropped and duplicate codes collapse, so empty input gives an
    // empty set.
    return Arrays.stream(positions)
        .filter(LocationUtils::isValid)
        .map(p -> encodePlusCode(codeLength, p))
        .collect(Collectors.toSet());

  }

  private static boolean isEmulator() {
    if (emulatorCheckPending) {
      try {
        // Result is cached after the first call. && binds tighter than ||, so only the BRAND and
        // DEVICE pair must both match; any other single match is enough.
        emulatorDetected = Build.BRAND.startsWith("generic") &&
            Build.DEVICE.startsWith("generic") || Build.FINGERPRINT.startsWith(
            "generic") || Build.FINGERPRINT.startsWith("unknown") || Build.HARDWARE.contains(
            "goldfish") || Build.HARDWARE.contains("ranchu") || Build.MODEL.contains(
            "google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains(
            "Android SDK built for x86") || Build.MANUFACTURER.contains(
            "Genymotion") || Build.PRODUCT.contains("sdk_google") || Build.PRODUCT.contains(
            "google_sdk") || Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains(
            "sdk_x86") || Build.PRODUCT.contains("sdk_gphone64_arm64") || Build.PRODUCT.contains(
            "vbox86p") || Build.PRODUCT.contains("emulator") || Build.PRODUCT.contains(
            "simulator") || "robolectric".equals(Build.FINGERPRINT);
      } catch (NullPointerException e) {
        // A null Build field is treated as an emulator rather than failing the call.
        emulatorDetected = true;
      }
      emulatorCheckPending = false;
    }
    return emulatorDetected;
  }

  /**
   * Checks Location service for disabled or enabled.
   *
   * @param context Context of the activity
   * @return true if the GPS or Network are enabled
   */
  public static boolean isLocationEnabled(Context context) {
    boolean gps = false;
    boolean network = false;

    // Without a location manager, both providers count as disabled.
    var lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

    if (lm != null) {
      gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
      network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    return gps || network;
  }

  public static boolean isValid(GeoPosition position) {
    return position != null && !GeoPosition.EMPTY.equals(position);
  }

  /**
   * Checks if the passed string is a well formatted open location (plus) code.
   *
   * @param code code to check
   * @return true if the code is well-formated
   */
  public static boolean isWellFormedCode(String code) {
    if (code == null) {
      return false;
    }
    // Blank codes are rejected; the first non-whitespace character triggers the format check
    for (var i = 0; i < code.length(); ) {
      var c = code.codePointAt(i);
      if (!Character.isWhitespace(c)) {
        // The length limit counts the whole string, including any whitespace.
        if (code.length() > 12) {
          return false;
        }
        // Accepts only digits and lowercase letters other than a, i, l and o; whitespace anywhere
        // fails.
        return code.matches("^[0-9b-hjkmnp-z]+$");
      }
      i += Character.charCount(c);
    }
    return false;
  }

  public static boolean startsWithAnyCode(String code, Collection<String> plusCodes) {
    if (isWellFormedCode(code)) {
      var set = new TreeSet<>(plusCodes);
      // Any string that is a prefix of code sorts at or before it, so only those entries are
      // tested.
      for (var prefix : set.headSet(code, true)) {
        if (code.startsWith(prefix)) {
          return true;
        }
      }
      return false;
    }
    return false;
  }

  /**
   * Calculate the distance between two points on the Earth surface using the Haversine formula.
   *
   * @param from starting point
   * @param to   end point
   * @return the distance in meters
   */
  public static double haversineDistance(GeoPosition from, GeoPosition to) {

    double deltaLatRad = Math.toRadians(to.getLatitude() - from.getLatitude());
    double deltaLonRad = Math.toRadians(to.getLongitude() - from.getLongitude());

    double a = Math.pow(Math.sin(deltaLatRad / 2), 2) + Math.pow(
        Math.sin(deltaLonRad / 2), 2) * Math.cos(
        Math.toRadians(from.getLatitude())) * Math.cos(Math.toRadians(to.getLatitude()));

    // The atan2 form gives the central angle in radians; the distance assumes a sphere of mean
    // radius.
    double b = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

    return EARTH_RADIUS_METERS * b;
  }

  /**
   * Checks whether the given location carries all the data of a complete fix.
   *
   * @param location the {@link Location}
   * @return true if the given location can be treated as a "complete" fix
   */
  public static boolean isLocationComplete(Location location) {
    if (location == null) return false;
    if (Build.VERSION.SDK_INT >= 33) {
      return location.isComplete();
    } else {
      // Before API 33 the same four fields stand in for isComplete().
      return location.getProvider() != null //
          && location.hasAccuracy() //
          && location.getTime() > 0 //
          && location.getElapsedRealtimeNanos() > 0;
    }
  }

  private static boolean isNotEmpty(GeoPosition position) {
    return !GeoPosition.EMPTY.equals(position);
  }

  public static boolean isMockLocation(Location location) {
    if (location == null) {
      return false;
    }

    // Locations on an emulator are always treated as mocked
    if (LocationUtils.isEmulator()) {
      return true;
    }

    if (Build.VERSION.SDK_INT >= 31) {
      return location.isMock();
    } else {
      return location.isFromMockProvider();
    }
  }

  public static DeviceLocation toDeviceLocation(Location location) {
    return new DeviceLocation.DeviceLocationBuilder() //
        .withPosition(toGeoPosition(location)) //
        .withHorizontalAccuracy(location.hasAccuracy() ? location.getAccuracy() : -1) //
        .withTimestamp(Instant.ofEpochMilli(location.getTime())) //
        .build();
  }

  public static GeoPosition toGeoPosition(Location location) {
    var positionAvailable = true;
    if (Build.VERSION.SDK_INT >= 33) {
      positionAvailable = location.isComplete();
    } else {
      positionAvailable = location.getProvider() != null //
          && location.hasAccuracy() //
          && location.getTime() > 0 //
          && location.getElapsedRealtimeNanos() > 0;
    }
    // An incomplete fix maps to GeoPosition.EMPTY instead of its raw coordinates.
    return positionAvailable //
        ? new GeoPosition(location.getLatitude(), location.getLongitude()) //
        : GeoPosition.EMPTY;
  }

  public static GeoFix toLocationSample(Location location) {
    return new GeoFix(Instant.ofEpochMilli(location.getTime()),
        toGeoPosition(location),
        isMockLocation(location) ? "mocked" : location.getProvider() != null ? location.getProvider() : "unknown",
        location.getAccuracy());
  }

}
