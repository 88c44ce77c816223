/*
 * Static helpers that do not depend on each other: one maps a database cursor row to a
 * TicketEntity, one reads a Parcelable from a Bundle on any Android version, one wraps a Callable
 * in a DeferredSingle, and two compute timing values from audio header bytes.
 */
package com.cyletec;

import androidx.room.RoomDatabase;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.RefundState;
import ch.sbb.mobile.android.vnext.common.model.TicketType;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.text.StringsKt;

public abstract class BaseState {
   public static final Object LOCK = new Object();

   public static final DeferredSingle fromCallableSingle(Callable callable) {
      CallbackDispatcher2 dispatcher = new CallbackDispatcher2(callable, 17);
      return new DeferredSingle(dispatcher, 0);
   }

   /**
    * Maps the cursor's current row to a TicketEntity. Every column name is the prefix plus a field
    * name, so prefix "t_" reads "t_ticketId". getColumnIndexOrThrow throws
    * IllegalArgumentException when a prefixed column is absent. The cursor must already be on a
    * valid row.
    */
   public static TicketEntity readTicketFromCursor(Cursor cursor, String prefix) {
      // Dereferences the cursor, so a null cursor fails here with NullPointerException before any
      // column is read.
      cursor.getClass();
      String ticketId = cursor.getString(cursor.getColumnIndexOrThrow(prefix.concat("ticketId")));
      String orderItemId = PrimitiveHelpers.getStringColumn(prefix, "orderItemId", cursor);
      String dossierId = PrimitiveHelpers.getStringColumn(prefix, "dossierId", cursor);
      String infoLine = PrimitiveHelpers.getStringColumn(prefix, "infoLine", cursor);
      String validFrom = PrimitiveHelpers.getStringColumn(prefix, "validFrom", cursor);
      String validUntil = PrimitiveHelpers.getStringColumn(prefix, "validUntil", cursor);
      int refundStateIndex = cursor.getColumnIndexOrThrow(prefix.concat("refundState"));
      String refundStateName;
      if (cursor.isNull(refundStateIndex)) {
         refundStateName = null;
      } else {
         refundStateName = cursor.getString(refundStateIndex);
      }

      // Refund state names are matched ignoring case (the true flag), so a stored "normal" still
      // maps to NORMAL. A null name never equals an enum name, so null or unknown names keep the
      // NORMAL fallback.
      RefundState refundState = RefundState.NORMAL;
      RefundState matchedRefundState = null;
      for (RefundState candidate : RefundState.values()) {
         if (StringsKt.equals(candidate.name(), refundStateName, true)) {
            matchedRefundState = candidate;
            break;
         }
      }

      if (matchedRefundState == null) {
         if (refundState == null) {
            Log2.warn(Utils.concat5("No match found for '", refundStateName, "' in ",
                    kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RefundState.class).getSimpleName(), ", no fallback provided"));
            return null;
         }
      } else {
         refundState = matchedRefundState;
      }

      // Any non-zero integer counts as true: 1 and -1 both give true, and only 0 gives false.
      boolean isB2B;
      if (cursor.getInt(cursor.getColumnIndexOrThrow(prefix.concat("isB2B"))) != 0) {
         isB2B = true;
      } else {
         isB2B = false;
      }

      int ticketTypeIndex = cursor.getColumnIndexOrThrow(prefix.concat("ticketType"));
      String ticketTypeName;
      if (cursor.isNull(ticketTypeIndex)) {
         ticketTypeName = null;
      } else {
         ticketTypeName = cursor.getString(ticketTypeIndex);
      }

      // Unlike refund state, ticket type matching is case-sensitive (the false flag). "undefined"
      // in lower case matches nothing, and like any null or unknown name it keeps the UNDEFINED
      // fallback.
      TicketType ticketType = TicketType.UNDEFINED;
      TicketType matchedTicketType = null;
      for (TicketType candidate : TicketType.values()) {
         if (StringsKt.equals(candidate.name(), ticketTypeName, false)) {
            matchedTicketType = candidate;
            break;
         }
      }

      if (matchedTicketType == null) {
         if (ticketType == null) {
            Log2.warn(Utils.concat5("No match found for '", ticketTypeName, "' in ",
                    kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TicketType.class).getSimpleName(), ", no fallback provided"));
            return null;
         }
      } else {
         ticketType = matchedTicketType;
      }

      int travelerIndex = cursor.getColumnIndexOrThrow(prefix.concat("traveler"));
      String traveler = cursor.isNull(travelerIndex) ? null : cursor.getString(travelerIndex);

      int travelClassIndex = cursor.getColumnIndexOrThrow(prefix.concat("travelClass"));
      String travelClassName = cursor.isNull(travelClassIndex) ? null : cursor.getString(travelClassIndex);
      // Travel class, payment method type and direction have no fallback: a null, unknown or
      // wrong-case name leaves them null in the entity.
      TravelClass travelClass = null;
      for (TravelClass candidate : TravelClass.values()) {
         if (StringsKt.equals(candidate.name(), travelClassName, false)) {
            travelClass = candidate;
            break;
         }
      }

      // discountCard, ticketId and swissPassOrGuestId are read with getString and no isNull check.
      // For a SQL NULL, the result depends on the cursor implementation.
      String discountCard = cursor.getString(cursor.getColumnIndexOrThrow(prefix.concat("discountCard")));
      int paymentMethodIndex = cursor.getColumnIndexOrThrow(prefix.concat("paymentMethodType"));
      String paymentMethodName = cursor.isNull(paymentMethodIndex) ? null : cursor.getString(paymentMethodIndex);
      PaymentMethodType paymentMethodType = null;
      for (PaymentMethodType candidate : PaymentMethodType.values()) {
         if (StringsKt.equals(candidate.name(), paymentMethodName, false)) {
            paymentMethodType = candidate;
            break;
         }
      }

      String swissPassOrGuestId = cursor.getString(cursor.getColumnIndexOrThrow(prefix.concat("swissPassOrGuestId")));
      String displayTicketType = PrimitiveHelpers.getStringColumn(prefix, "displayInfo_ticketType", cursor);
      int additionalInfoIndex = cursor.getColumnIndexOrThrow(prefix.concat("displayInfo_additionalInfo"));
      String additionalInfo = cursor.isNull(additionalInfoIndex) ? null : cursor.getString(additionalInfoIndex);
      int firstSegmentIndex = cursor.getColumnIndexOrThrow(prefix.concat("displayInfo_titleLine_firstSegment"));
      String firstSegment = cursor.isNull(firstSegmentIndex) ? null : cursor.getString(firstSegmentIndex);
      int lastSegmentIndex = cursor.getColumnIndexOrThrow(prefix.concat("displayInfo_titleLine_lastSegment"));
      String lastSegment = cursor.isNull(lastSegmentIndex) ? null : cursor.getString(lastSegmentIndex);
      int directionIndex = cursor.getColumnIndexOrThrow(prefix.concat("displayInfo_titleLine_direction"));
      String directionName = cursor.isNull(directionIndex) ? null : cursor.getString(directionIndex);
      TicketTripType direction = null;
      for (TicketTripType candidate : TicketTripType.values()) {
         if (StringsKt.equals(candidate.name(), directionName, false)) {
            direction = candidate;
            break;
         }
      }

      int alternativeTitleIndex = cursor.getColumnIndexOrThrow(prefix.concat("displayInfo_alternativeTitleLine"));
      String alternativeTitleLine = cursor.isNull(alternativeTitleIndex) ? null : cursor.getString(alternativeTitleIndex);
      int connectionBoundIndex = cursor.getColumnIndexOrThrow(prefix.concat("displayInfo_connectionBound"));
      String connectionBoundValue;
      if (cursor.isNull(connectionBoundIndex)) {
         connectionBoundValue = null;
      } else {
         connectionBoundValue = cursor.getString(connectionBoundIndex);
      }

      // The value is stored as text: null stays null, "1" gives true, and any other string, such
      // as "0" or "true", gives false.
      Boolean connectionBound = null;
      if (connectionBoundValue != null) {
         connectionBound = connectionBoundValue.equals("1");
      }

      // Arguments follow the constructor's order, not the read order: validFrom and validUntil
      // come before infoLine here, although infoLine is read first.
      return new TicketEntity(
         ticketId, orderItemId, dossierId, validFrom, validUntil, infoLine,
         refundState, isB2B, ticketType, traveler, travelClass, discountCard,
         paymentMethodType, swissPassOrGuestId,
              displayTicketType, additionalInfo, firstSegment,
         lastSegment, direction, alternativeTitleLine, connectionBound
      );
   }

   /**
    * From API level 34 the typed getParcelable overload is used. On older levels the untyped value
    * is checked with isInstance, so a value of another class is returned as null instead of
    * reaching the caller. A missing key also gives null.
    */
   public static Object getParcelableCompat(Bundle bundle, String key, Class type) {
      if (Build.VERSION.SDK_INT >= 34) {
         return bundle.getParcelable(key, type);
      } else {
         Parcelable parcelable = bundle.getParcelable(key);
         return type.isInstance(parcelable) ? parcelable : null;
      }
   }

   // Header bytes, pre-skip delay in nanoseconds (48 kHz samples) and a fixed seek pre-roll.
   public static ArrayList useIter(byte[] header) {
      // Bytes 10 (low) and 11 (high) form an unsigned little-endian 16-bit sample count; & 255
      // undoes Java's byte sign extension. The count is multiplied before dividing by 48,000 to
      // keep precision: 312 samples give 312 * 1,000,000,000 / 48,000 = 6,500,000 ns. The header
      // needs at least 12 bytes, or indexing throws.
      long preSkip = (long)(header[11] & 255);
      preSkip = (preSkip << 8 | (long)(header[10] & 255)) * 1000000000L / 48000L;
      ArrayList list = new ArrayList(3);
      // The list holds the caller's array itself, not a copy, so later writes to header show
      // through the list.
      list.add(header);
      // Each long is packed into an 8-byte array in the platform's native byte order, not
      // ByteBuffer's big-endian default.
      list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkip).array());
      // 80,000,000 ns equals 80 ms.
      list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
      return list;
   }

   // Frame count times frame duration (in microseconds) from a TOC byte and the following frame-count byte.
   public static long tocFrameDuration(byte toc, byte frameCountByte) {
      int tocValue = toc & 255;
      // The low two bits choose the frame count. 0 gives one frame, and 1 or 2 give two. 3 takes
      // the count from the low six bits of frameCountByte, which is only read in that case, so a
      // count of 0 is possible and yields 0.
      int frameCode = toc & 3;
      int frameCount;
      if (frameCode != 0) {
         frameCount = 2;
         if (frameCode != 1 && frameCode != 2) {
            frameCount = frameCountByte & 63;
         }
      } else {
         frameCount = 1;
      }

      // The top five bits form a configuration number from 0 to 31, and its low two bits pick a
      // size step. Configurations 16 to 31 give 2,500 << step, that is 2,500 to 20,000.
      // Configurations 12 to 15 give 10,000 or 20,000 by the lowest bit. Configurations 0 to 11
      // give 10,000, 20,000 or 40,000, or 60,000 for step 3.
      int configuration = tocValue >> 3;
      int sizeIndex = configuration & 3;
      int frameDuration;
      if (configuration >= 16) {
         frameDuration = 2500 << sizeIndex;
      } else if (configuration >= 12) {
         frameDuration = 10000 << (configuration & 1);
      } else {
         frameDuration = sizeIndex == 3 ? 60000 : 10000 << sizeIndex;
      }

      // Example: toc 0xFB with frameCountByte 5 gives code 3, so five frames, and configuration
      // 31, step 3, so 20,000 per frame. The result is 5 * 20,000 = 100,000.
      return (long)frameCount * frameDuration;
   }
}
