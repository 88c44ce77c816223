/*
 * Groups separate static helpers: reading a stored commuting route from a database cursor, drawing
 * a QR code bitmap, building the step-by-step ticketing fragment and its tag, and bounds checks
 * that build readable error messages. The cursor reader builds its own Moshi instance on each call
 * and decodes three JSON columns with it. The bounds helpers share message formats, and
 * checkRangeBounds hands bad start or end values to badSizeMessage.
 */
package com.cyletec;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.dto.commuting.BlockedTripDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.model.InfoboxIcon;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;

import java.time.DayOfWeek;
import java.util.Collections;
import java.util.EnumMap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import java.util.List;
import com.squareup.moshi.Moshi;
import com.squareup.moshi._MoshiKotlinExtensionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlin.text.StringsKt;

public abstract class TicketUtils2 {
    /**
     * Reads only the current row, so the cursor must already be positioned. A column missing from
     * the query makes getColumnIndexOrThrow throw IllegalArgumentException. Optional columns turn
     * SQL NULL into null. If a required JSON list decodes to null, Logger2.fail is called and the
     * method returns null.
     */
    public static CommutingRouteEntity tripFromCursor(Cursor $this$get) throws java.io.IOException {
        $this$get.getClass();
        // A new Moshi is built on every call. Order matters, because Moshi gives precedence to
        // adapters and factories that were added earlier.
        Moshi.Builder builder = new Moshi.Builder();
        builder.add(JsonAdapterFactories.standardFactory);
        builder.add(JsonAdapterFactories.enums);
        builder.add(JsonAdapterFactories.polymorphic);
        builder.add(BigDecimalAdapter.INSTANCE);
        builder.add(BigIntegerAdapter.INSTANCE);
        builder.add(InstantAdapter.INSTANCE);
        builder.add(LocalDateAdapter.INSTANCE);
        builder.add(LocalDateTimeAdapter.INSTANCE);
        builder.add(ZonedDateTimeAdapter.INSTANCE);
        // The Moshi returned here decodes the three JSON columns read below.
        Moshi bezierMapper = TextUtils2.createAdapted(builder, PriceBigDecimalAdapter.INSTANCE, builder);
        String id = StringUtils.requireString($this$get, "_id");
        String fromId = StringUtils.requireString($this$get, "from_id");
        String fromDisplayname = StringUtils.requireString($this$get, "from_displayname");
        String fromType = StringUtils.requireString($this$get, "from_type");
        String toId = StringUtils.requireString($this$get, "to_id");
        String toDisplayname = StringUtils.requireString($this$get, "to_displayname");
        String toType = StringUtils.requireString($this$get, "to_type");
        // The via columns must exist in the query, but each may be NULL, which becomes null rather
        // than a string.
        int columnIndexOrThrow = $this$get.getColumnIndexOrThrow("via0_id");
        String via0Id = $this$get.isNull(columnIndexOrThrow) ? null : $this$get.getString(columnIndexOrThrow);
        int columnIndexOrThrow17 = $this$get.getColumnIndexOrThrow("via0_displayname");
        String via0Displayname = $this$get.isNull(columnIndexOrThrow17) ? null : $this$get.getString(columnIndexOrThrow17);
        int columnIndexOrThrow26 = $this$get.getColumnIndexOrThrow("via0_type");
        String via0Type = $this$get.isNull(columnIndexOrThrow26) ? null : $this$get.getString(columnIndexOrThrow26);
        int columnIndexOrThrow35 = $this$get.getColumnIndexOrThrow("via1_id");
        String via1Id = $this$get.isNull(columnIndexOrThrow35) ? null : $this$get.getString(columnIndexOrThrow35);
        int columnIndexOrThrow44 = $this$get.getColumnIndexOrThrow("via1_displayname");
        String via1Displayname = $this$get.isNull(columnIndexOrThrow44) ? null : $this$get.getString(columnIndexOrThrow44);
        int columnIndexOrThrow53 = $this$get.getColumnIndexOrThrow("via1_type");
        String via1Type = $this$get.isNull(columnIndexOrThrow53) ? null : $this$get.getString(columnIndexOrThrow53);
        int columnIndexOrThrow62 = $this$get.getColumnIndexOrThrow("via2_id");
        String via2Id = $this$get.isNull(columnIndexOrThrow62) ? null : $this$get.getString(columnIndexOrThrow62);
        int columnIndexOrThrow71 = $this$get.getColumnIndexOrThrow("via2_displayname");
        String via2Displayname = $this$get.isNull(columnIndexOrThrow71) ? null : $this$get.getString(columnIndexOrThrow71);
        int columnIndexOrThrow72 = $this$get.getColumnIndexOrThrow("via2_type");
        String via2Type = $this$get.isNull(columnIndexOrThrow72) ? null : $this$get.getString(columnIndexOrThrow72);
        String outwardsEarliest = StringUtils.requireString($this$get, "outwards_earliest");
        String outwardsLatest = StringUtils.requireString($this$get, "outwards_latest");
        String i = StringUtils.requireString($this$get, "outwards_blocked_trips");
        KTypeProjection.Companion projectionCompanion = KTypeProjection.Companion;
        // The outward blocked trips column must hold a JSON list of BlockedTripDto. A JSON null
        // literal decodes to null and is treated as a failure.
        List outwardsBlockedTrips = (List) _MoshiKotlinExtensionsKt.adapter(bezierMapper, Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(BlockedTripDto.class)))).fromJson(i);
        if (outwardsBlockedTrips == null) {
            Logger2.fail("Required value was null.");
            return null;
        }
        // Return-leg times are optional, in the same NULL-to-null way as the via columns.
        int columnIndexOrThrow19 = $this$get.getColumnIndexOrThrow("backwards_earliest");
        String backwardsEarliest = $this$get.isNull(columnIndexOrThrow19) ? null : $this$get.getString(columnIndexOrThrow19);
        int columnIndexOrThrow27 = $this$get.getColumnIndexOrThrow("backwards_latest");
        String backwardsLatest = $this$get.isNull(columnIndexOrThrow27) ? null : $this$get.getString(columnIndexOrThrow27);
        int columnIndexOrThrow36 = $this$get.getColumnIndexOrThrow("backwards_blocked_trips");
        String backwardsBlockedTripsJson = $this$get.isNull(columnIndexOrThrow36) ? null : $this$get.getString(columnIndexOrThrow36);
        // A NULL column leaves this list null without decoding. The nullable list type also lets a
        // JSON null through without failing.
        List backwardsBlockedTrips = null;
        if (backwardsBlockedTripsJson != null) {
            KTypeProjection elementProjection = KTypeProjection.Companion.invariant(Reflection.typeOf(BlockedTripDto.class));
            backwardsBlockedTrips = (List) _MoshiKotlinExtensionsKt.adapter(bezierMapper, Reflection.nullableTypeOf(List.class, elementProjection)).fromJson(backwardsBlockedTripsJson);
        }
        String daysOfWeek = StringUtils.requireString($this$get, "days_of_week");
        // days_of_week must decode to a list of DayOfWeek values. A JSON null ends the read the
        // same way as the outward trips.
        List weekdays = (List) _MoshiKotlinExtensionsKt.adapter(bezierMapper, Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(DayOfWeek.class)))).fromJson(daysOfWeek);
        if (weekdays == null) {
            Logger2.fail("Required value was null.");
            return null;
        }
        // paused is stored as an integer, and only exactly 1 counts as true.
        boolean paused = $this$get.getInt($this$get.getColumnIndexOrThrow("paused")) == 1;
        // The creation time is read as a raw long with no NULL check.
        long creationTimestamp = $this$get.getLong($this$get.getColumnIndexOrThrow("creation_timestamp"));
        int columnIndexOrThrow1 = $this$get.getColumnIndexOrThrow("info_title");
        String infoTitle = $this$get.isNull(columnIndexOrThrow1) ? null : $this$get.getString(columnIndexOrThrow1);
        int columnIndexOrThrow2 = $this$get.getColumnIndexOrThrow("info_icon");
        String infoIconName = $this$get.isNull(columnIndexOrThrow2) ? null : $this$get.getString(columnIndexOrThrow2);
        InfoboxIcon[] values = InfoboxIcon.values();
        String str = infoIconName;
        int i2 = 0;
        int length = values.length;
        InfoboxIcon icon;
        // Case-insensitive lookup of the stored icon name
        while (true) {
            // A null stored name never matches, so icon ends as null. Matching ignores case, so a
            // lower-case stored name still finds its upper-case constant.
            if (i2 < length) {
                InfoboxIcon it = values[i2];
                if (StringsKt.equals(it.name(), str, true)) {
                    icon = it;
                    break;
                }
                i2++;
            } else {
                icon = null;
                break;
            }
        }
        if (icon == null) {
            icon = null;
        }
        int columnIndexOrThrow3 = $this$get.getColumnIndexOrThrow("info_from");
        // Boxing only present values keeps a stored 0 distinct from a missing value.
        Long infoFrom = $this$get.isNull(columnIndexOrThrow3) ? null : Long.valueOf($this$get.getLong(columnIndexOrThrow3));
        int columnIndexOrThrow4 = $this$get.getColumnIndexOrThrow("info_until");
        Long infoUntil = $this$get.isNull(columnIndexOrThrow4) ? null : Long.valueOf($this$get.getLong(columnIndexOrThrow4));
        int columnIndexOrThrow5 = $this$get.getColumnIndexOrThrow("version");
        String version = $this$get.isNull(columnIndexOrThrow5) ? null : $this$get.getString(columnIndexOrThrow5);
        // Argument order must follow the CommutingRouteEntity constructor. Most of these values
        // are Strings, so a swap would still compile.
        return new CommutingRouteEntity(id, fromId, fromDisplayname, fromType, toId, toDisplayname, toType, via0Id, via0Displayname, via0Type, via1Id, via1Displayname, via1Type, via2Id, via2Displayname, via2Type, outwardsEarliest, outwardsLatest, outwardsBlockedTrips, backwardsEarliest, backwardsLatest, backwardsBlockedTrips, weekdays, paused, creationTimestamp, infoTitle, icon, infoFrom, infoUntil, version);
    }

    /**
     * Returns null if encoding or bitmap creation throws. Otherwise the bitmap is the QR matrix
     * scaled by a single whole-number factor, so it may be smaller than the requested size.
     */
    public static Bitmap encodeQrBitmap(int width2, int height2, String content) {
        content.getClass();
        try {
            EnumMap hints2 = new EnumMap(EncodeHintType.class);
            hints2.put(EncodeHintType.MARGIN, 0);
            ByteMatrix matrix2 = Encoder.encode(content, ErrorCorrectionLevel.L, hints2).getMatrix();
            int bitMatrixWidth = matrix2.getWidth();
            int bitMatrixHeight = matrix2.getHeight();
            // The scale is the largest whole factor that fits both sides, with a minimum of 1. For
            // example, a 25x25 matrix into 300x200 gives min(12, 8) = 8, which makes a 200x200
            // bitmap.
            int multiple = (int) Math.floor((double) width2 / bitMatrixWidth);
            int multipleHeight = (int) Math.floor((double) height2 / bitMatrixHeight);
            int multiple2 = Math.min(multiple, multipleHeight);
            int multiple3 = Math.max(multiple2, 1);
            int scaledWidth = bitMatrixWidth * multiple3;
            int scaledHeight = bitMatrixHeight * multiple3;
            int[] pixels = new int[scaledWidth * scaledHeight];
            for (int y = 0; y < scaledHeight; y++) {
                int offset = scaledWidth * y;
                // A pixel reads the module at its coordinate divided by the scale; with scale 8,
                // pixels 0 to 7 all read module 0.
                int matrixY = (y / multiple3) % bitMatrixWidth;
                for (int x = 0; x < scaledWidth; x++) {
                    // A nonzero module draws black and a zero module draws white.
                    pixels[offset + x] = matrix2.get((x / multiple3) % bitMatrixHeight, matrixY) > 0 ? Color.BLACK : Color.WHITE;
                }
            }
            // ARGB_8888 matches the packed int colors in the pixel array.
            Bitmap res = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            // The stride equals scaledWidth because the array is packed row after row.
            res.setPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight);
            return res;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Java bytes are signed, so UTF-8 continuation bytes 0x80 to 0xBF are -128 to -65, and only
     * values above -65 return true. For example, 0xC3 (-61) is true and 0xA9 (-87) is false.
     */
    public static boolean isNotContinuationByte(byte b) {
        return b > -65;
    }

    /**
     * Arguments are set before the fragment is returned, so it carries the trip type, travel class
     * and outbound flag from the moment it is created.
     */
    public static StepByStepTicketingFragment newTripFragment(TicketTripType tripType, TravelClass travelClass) {
        tripType.getClass();
        travelClass.getClass();
        StepByStepTicketingFragment stepByStepTicketingFragment = new StepByStepTicketingFragment();
        Bundle args = new Bundle();
        Bundle result = args;
        result.putSerializable("ARG_TRIP_TYPE", tripType);
        result.putSerializable("ARG_TRAVEL_CLASS", travelClass);
        // The offer container's leg (BaseTicketOfferFragment.isOutboundFlag): the outward trip or the return.
        result.putBoolean("ARG_IS_OUTBOUND", tripType == TicketTripType.OUTWARDS);
        stepByStepTicketingFragment.setArguments(args);
        return stepByStepTicketingFragment;
    }

    /**
     * Outward trips use OUTWARDS_TAG, and every other trip type shares RESULT_KEY as its tag.
     */
    public static String tripTypeTag(TicketTripType $this$tag) {
        $this$tag.getClass();
        return $this$tag == TicketTripType.OUTWARDS ? StepByStepTicketingFragment.OUTWARDS_TAG : StepByStepTicketingFragment.RESULT_KEY;
    }

    /**
     * Valid when 0 <= index < size. A negative index is reported first: index -1 gives "index (-1)
     * must not be negative", and index 5 with size 5 gives "index (5) must be less than size (5)".
     */
    public static void checkIndex(int index2, int size) {
        if (index2 >= 0 && index2 < size) {
            return;
        }
        String message;
        if (index2 >= 0) {
            // A negative size with a non-negative index goes to Logger2.fail instead of the
            // exception, and the method returns if fail returns.
            if (size < 0) {
                // The prefix "negative size: " is 15 characters, and the digit count of size is
                // added to it for the builder capacity.
                int capacity = String.valueOf(size).length() + 15;
                Logger2.fail(StringUtils.appendValue(new StringBuilder(capacity), "negative size: ", size));
                return;
            }
            message = MessageFormatter.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index2), Integer.valueOf(size));
        } else {
            message = MessageFormatter.format("%s (%s) must not be negative", "index", Integer.valueOf(index2));
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Accepts 0 <= start <= end <= size. The message names the first bad part in this order: start
     * outside 0..size, then end outside 0..size, then end before start. For example, start 2, end
     * 1, size 5 reports "end index (1) must not be less than start index (2)".
     */
    public static void checkRangeBounds(int start2, int end, int size) {
        int end2 = end;
        int size2 = size;
        if (start2 < 0 || end2 < start2 || end2 > size2) {
            throw new IndexOutOfBoundsException(start2 >= 0 && start2 <= size2 ? end2 >= 0 && end2 <= size2 ? MessageFormatter.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end2), Integer.valueOf(start2)) : badSizeMessage(end2, size2, "end index") : badSizeMessage(start2, size2, "start index"));
        }
    }

    /**
     * Builds the message for an index outside 0..size, and a negative index is reported first. For
     * example, (-3, 4, "start index") gives "start index (-3) must not be negative", and (7, 4)
     * gives "start index (7) must not be greater than size (4)". A negative size with a
     * non-negative index goes to Logger2.fail, and the method returns null.
     */
    public static String badSizeMessage(int index2, int size, String desc) {
        int size2 = size;
        String desc2 = desc;
        if (index2 < 0) {
            return MessageFormatter.format("%s (%s) must not be negative", desc2, Integer.valueOf(index2));
        }
        if (size2 >= 0) {
            return MessageFormatter.format("%s (%s) must not be greater than size (%s)", desc2, Integer.valueOf(index2), Integer.valueOf(size2));
        }
        int length = String.valueOf(size).length();
        Logger2.fail(StringUtils.appendValue(new StringBuilder(length + 15), "negative size: ", size));
        return null;
    }
}
