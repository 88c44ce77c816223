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

/**
 * The library halves of GeometryUtils, moved out of it as they stand: the Compose animation
 * vector-converter pairs (PAIR_*), the GeoJSON bounding box (geometryBounds, pointBounds), the
 * Compose pointer-input state checks (isSettled, isPartial, isActiveOnly, isOutsideBox,
 * elapsedTime), the Tink HKDF expand and the big-integer byte encoders (toBytes, toFixedBytes).
 * Only library copies (pointer-input and ads/crypto classes) call them, so this file stays out of
 * the build.
 */
abstract class GeometryUtilsLibrary {
  public static final FunctionPair PAIR_8_25;
  public static final FunctionPair PAIR_9_10;
  public static final FunctionPair PAIR_11_12;
  public static final FunctionPair PAIR_13_14;
  public static final FunctionPair PAIR_15_16;
  public static final FunctionPair PAIR_17_18;
  public static final FunctionPair PAIR_19_20;
  public static final FunctionPair PAIR_21_22;
  public static final FunctionPair PAIR_23_24;

  /**
   * Returns {minLng, minLat, maxLng, maxLat}. Every position is flattened, so polygon holes count
   * as well. A collection recurses, turning each member's box into four corner points.
   */
  public static double[] geometryBounds(Geometry geometry) {
    if (geometry instanceof Point p) {
      ArrayList corners = new ArrayList();
      corners.add(p);
      return pointBounds(corners);
    } else if (geometry instanceof MultiPoint mp) {
      ArrayList newGeometries = new ArrayList();
      newGeometries.addAll(mp.coordinates());
      return pointBounds(newGeometries);
    } else if (geometry instanceof LineString ls) {
      ArrayList newGeometries = new ArrayList();
      newGeometries.addAll(ls.coordinates());
      return pointBounds(newGeometries);
    } else if (geometry instanceof MultiLineString mls) {
      ArrayList newGeometries = new ArrayList();
      for (int i = 0; i < mls.coordinates().size(); i++) {
        newGeometries.addAll((Collection) mls.coordinates().get(i));
      }
      return pointBounds(newGeometries);
    } else if (geometry instanceof Polygon poly) {
      ArrayList newGeometries = new ArrayList();
      for (int i = 0; i < poly.coordinates().size(); i++) {
        for (int j = 0; j < ((List) poly.coordinates().get(i)).size(); j++) {
          newGeometries.add(((List) poly.coordinates().get(i)).get(j));
        }
      }
      return pointBounds(newGeometries);
    } else if (geometry instanceof MultiPolygon mpoly) {
      ArrayList newGeometries = new ArrayList();
      for (int i = 0; i < mpoly.coordinates().size(); i++) {
        for (int j = 0; j < ((List) mpoly.coordinates().get(i)).size(); j++) {
          for (int k = 0; k < ((List) ((List) mpoly.coordinates().get(i)).get(j)).size();
              k++) {
            newGeometries.add(((List) ((List) mpoly.coordinates().get(i)).get(j)).get(k));
          }
        }
      }
      return pointBounds(newGeometries);
    } else if (geometry instanceof GeometryCollection gc) {
      ArrayList corners = new ArrayList();
      for (Geometry g : gc.geometries()) {
        double[] b = geometryBounds(g);
        corners.add(Point.fromLngLat(b[0], b[1]));
        corners.add(Point.fromLngLat(b[2], b[1]));
        corners.add(Point.fromLngLat(b[2], b[3]));
        corners.add(Point.fromLngLat(b[0], b[3]));
      }
      MultiPoint mp = MultiPoint.fromLngLats(corners);
      ArrayList newGeometries = new ArrayList();
      newGeometries.addAll(mp.coordinates());
      return pointBounds(newGeometries);
    } else {
      // Any other Geometry subtype is rejected here.
      Assertions.rejectType(geometry.getClass(), "Unknown geometry class: ");
      return null;
    }
  }

  /**
   * The box starts at +/-infinity so the first point replaces every entry. An empty list returns
   * the infinities unchanged. Longitudes are compared as plain numbers.
   */
  public static double[] pointBounds(ArrayList points) {
    double[] bb = new double[] {
      Double.POSITIVE_INFINITY,
      Double.POSITIVE_INFINITY,
      Double.NEGATIVE_INFINITY,
      Double.NEGATIVE_INFINITY
    };
    for (Object obj : points) {
      Point p = (Point)obj;
      if (bb[0] > p.longitude()) {
        bb[0] = p.longitude();
      }
      if (bb[1] > p.latitude()) {
        bb[1] = p.latitude();
      }
      if (bb[2] < p.longitude()) {
        bb[2] = p.longitude();
      }
      if (bb[3] < p.latitude()) {
        bb[3] = p.latitude();
      }
    }
    return bb;
  }

  /**
   * True only on the step where pressed went from true to false.
   */
  public static final boolean isSettled(PointerState pointerState) {
    return !pointerState.pressed && pointerState.previousPressed;
  }

  /**
   * True on the press step only if that step is not consumed.
   */
  public static final boolean isPartial(PointerState pointerState) {
    return !pointerState.isConsumed() && pointerState.pressed && !pointerState.previousPressed;
  }

  /**
   * True on the press step whether consumed or not.
   */
  public static final boolean isActiveOnly(PointerState pointerState) {
    return pointerState.pressed && !pointerState.previousPressed;
  }

  /**
   * HKDF extract then expand. The output is capped at 255 blocks because the counter is one byte.
   * For example, with a 32-byte MAC and 80 bytes requested, three blocks are computed and 16 bytes
   * of the third are kept.
   */
  public static byte[] hkdfExpand(String algorithm, byte[] keyMaterial,
          byte[] salt, byte[] info, int outputLength)
          throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
    Mac mac = (Mac) CryptoEngines.ALTERNATE.engine.getInstance(algorithm);
    int macLength = mac.getMacLength();
    if (outputLength > 255 * macLength) {
      Int16Holder.raise("size too large");
      return null;
    }
    // an empty salt is replaced by a zero key of the MAC length
    if (salt.length == 0) {
      salt = new byte[macLength];
      mac.init(new SecretKeySpec(salt, algorithm));
    } else {
      mac.init(new SecretKeySpec(salt, algorithm));
    }
    // prk keys the expand step. Each block is MAC(previous block, info, counter), and the first
    // previous block is empty.
    byte[] prk = mac.doFinal(keyMaterial);
    byte[] result = new byte[outputLength];
    int pos = 0;
    byte[] T = new byte[0];
    byte counter = 1;
    mac.init(new SecretKeySpec(prk, algorithm));
    while (true) {
      mac.update(T);
      mac.update(info);
      mac.update(counter);
      T = mac.doFinal();
      int nextPos = pos + T.length;
      if (nextPos < outputLength) {
        System.arraycopy(T, 0, result, pos, T.length);
        pos = nextPos;
        counter++;
      } else {
        // Only the last block is cut short. An outputLength of 0 returns an empty array after one
        // block.
        System.arraycopy(T, 0, result, pos, outputLength - pos);
        return result;
      }
    }
  }


  /**
   * Position and slop each pack two float bit patterns, x high and y low, and the box packs int
   * width and height. For example, a box 100 wide with x slop 8 on type 1 keeps x from -8 to 108
   * inside, edges included.
   */
  public static final boolean isOutsideBox(PointerState pointerState, long box, long slop) {
    // the slop only applies to pointers of type 1
    int slopFactor = pointerState.type == 1 ? 1 : 0;
    long position = pointerState.position;
    float x = Float.intBitsToFloat((int) (position >> 32));
    float y = Float.intBitsToFloat((int) (position & 0xFFFFFFFFL));
    int width = (int) (box >> 32);
    int height = (int) (box & 0xFFFFFFFFL);
    float slopX = Float.intBitsToFloat((int) (slop >> 32)) * (float) slopFactor;
    float slopY = Float.intBitsToFloat((int) (slop & 0xFFFFFFFFL)) * (float) slopFactor;
    return x > width + slopX | x < -slopX | y < -slopY | y > height + slopY;
  }

  /**
   * Gives position minus previousPosition as OffsetValue computes it. A consumed state yields 0
   * unless includeNoise is set.
   */
  public static final long elapsedTime(PointerState pointerState, boolean includeNoise) {
    long duration = pointerState.previousPosition;
    long elapsed = OffsetValue.minus(pointerState.position, duration);
    if (!includeNoise && pointerState.isConsumed()) {
      elapsed = 0L;
    }
    return elapsed;
  }

  /**
   * Big-endian two's complement, so a sign byte may lead. For example, 255 gives {0x00, 0xFF}.
   */
  public static byte[] toBytes(BigInteger n) {
    if (n.signum() != -1) {
      return n.toByteArray();
    }
    Logger2.fail("n must not be negative");
    return null;
  }

  /**
   * Makes exactly size bytes. For example, 255 with size 1 drops the leading zero to give {0xFF},
   * and 1 with size 4 pads to {0, 0, 0, 1}. A value needing more bytes raises an error.
   */
  public static byte[] toFixedBytes(int size, BigInteger n) {
    if (n.signum() != -1) {
      byte[] bytes = n.toByteArray();
      int len = bytes.length;
      if (len != size) {
        if (len <= size + 1) {
          if (len == size + 1) {
            if (bytes[0] == 0) {
              return Arrays.copyOfRange(bytes, 1, len);
            } else {
              Int16Holder.raise("integer too large");
              return null;
            }
          } else {
            byte[] result = new byte[size];
            System.arraycopy(bytes, 0, result, size - len, len);
            return result;
          }
        } else {
          Int16Holder.raise("integer too large");
          return null;
        }
      } else {
        return bytes;
      }
    } else {
      Logger2.fail("integer must be nonnegative");
      return null;
    }
  }

  static {
    PAIR_8_25 = new FunctionPair(15, new IndexedFunction(8), new IndexedFunction(25));
    PAIR_9_10 = new FunctionPair(15, new IndexedFunction(9), new IndexedFunction(10));
    PAIR_11_12 = new FunctionPair(15, new IndexedFunction(11), new IndexedFunction(12));
    PAIR_13_14 = new FunctionPair(15, new IndexedFunction(13), new IndexedFunction(14));
    PAIR_15_16 = new FunctionPair(15, new IndexedFunction(15), new IndexedFunction(16));
    PAIR_17_18 = new FunctionPair(15, new IndexedFunction(17), new IndexedFunction(18));
    PAIR_19_20 = new FunctionPair(15, new IndexedFunction(19), new IndexedFunction(20));
    PAIR_21_22 = new FunctionPair(15, new IndexedFunction(21), new IndexedFunction(22));
    PAIR_23_24 = new FunctionPair(15, new IndexedFunction(23), new IndexedFunction(24));
  }
}
