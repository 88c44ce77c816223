/*
 * Converts a prebooked reservation group into a checkout reservation list. Each reservation item
 * becomes one leg, in the original order. A leg's text comes from the item's title line, its
 * coaches from mapping each accommodation through AppUtils.toCheckoutCoach, and its title from the
 * item's notification message, if there is one. The group title passes through unchanged.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.NotificationDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.AccommodationItemDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedReservationGroupDetailDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedReservationItemDto;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutReservationLeg;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutReservationList;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.maplibre.geojson.Geometry;
import org.maplibre.geojson.GeometryCollection;
import org.maplibre.geojson.LineString;
import org.maplibre.geojson.MultiLineString;
import org.maplibre.geojson.MultiPoint;
import org.maplibre.geojson.MultiPolygon;
import org.maplibre.geojson.Point;
import org.maplibre.geojson.Polygon;
import kotlin.collections.CollectionsKt;

public abstract class GeometryUtils {
  public static CheckoutReservationList toCheckoutList(PrebookedReservationGroupDetailDto dto) {
    // Null check: a null dto throws NullPointerException here, before any list is built.
    dto.getClass();
    List<PrebookedReservationItemDto> items = dto.getReservations();
    // Capacity is the item count, since items is a List; collectionSizeOrDefault falls back to 10
    // only for iterables that are not Collections.
    ArrayList legs = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
    for (PrebookedReservationItemDto item : items) {
      item.getClass();
      // The title line is turned into its string form with toString, so a null title line throws
      // here.
      String tripId = item.getTitleLine().toString();
      List<AccommodationItemDto> accommodations = item.getAccommodations();
      ArrayList coaches = new ArrayList(CollectionsKt.collectionSizeOrDefault(accommodations, 10));
      for (AccommodationItemDto acc : accommodations) {
        coaches.add(AppUtils.toCheckoutCoach(acc));
      }
      NotificationDto notification = item.getNotification();
      // An item without a notification gets a null leg title, not an empty string.
      String legTitle = notification != null ? notification.getMessage() : null;
      legs.add(new CheckoutReservationLeg(tripId, coaches, legTitle));
    }
    return new CheckoutReservationList(dto.getTitle(), legs);
  }
}
