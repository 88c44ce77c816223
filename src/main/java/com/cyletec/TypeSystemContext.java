/*
 * Holds shared, mode-tagged instances of one class whose instance methods branch on the mode, plus
 * static helpers that read a fare card row from a Cursor, build argument bundles for connection
 * and error-dialog fragments, and interpolate through lookup tables. Most of the code is a
 * C40-style codeword encoder driven through onResult: it reads writer.message from writer.pos,
 * writes codewords into writer.codewords and sets writer.newEncoding to hand control to another
 * encoder. The default path collects encodeChar values in a StringBuilder, packs them three at a
 * time with writeTriplet, and finishes with flushEncoding, which decides on padding, unlatching or
 * stepping back. Mode 13 instead writes single codewords or digit pairs.
 */
package com.cyletec;

import android.database.Cursor;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.model.InputForConnection;
import ch.sbb.mobile.android.vnext.common.model.UiError;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Instances are distinguished only by mode; onResult and toString switch on it, while the other
 * instance methods behave the same for every mode.
 */
public class TypeSystemContext implements
        ResultListener5,
        io.reactivex.rxjava3.functions.Consumer {

    /**
     * The mode is fixed at construction and never changes afterwards.
     */
    public TypeSystemContext(int mode) {
        this.mode = mode;
    }

    /**
     * Lazily created with mode 0 by initInstance and mutable by any caller.
     */
    public static TypeSystemContext instance;
    /**
     * Shared constants reuse one object per mode, so code may compare them with == (see
     * isSameReference).
     */
    public static final TypeSystemContext lenient = new TypeSystemContext(2);
    public static final TypeSystemContext strict = new TypeSystemContext(3);
    public static final TypeSystemContext fastPath = new TypeSystemContext(5);
    public static final TypeSystemContext aliasFree = new TypeSystemContext(6);
    public static final TypeSystemContext referential = new TypeSystemContext(7);
    public static final TypeSystemContext centered = new TypeSystemContext(8);
    public static final TypeSystemContext nullable = new TypeSystemContext(9);
    public static final TypeSystemContext ruleSet = new TypeSystemContext(11);
    public static final TypeSystemContext extended = new TypeSystemContext(12);
    public static TypeSystemContext current;
    public final int mode;

    /**
     * Reads one row into a TravelPass. getColumnIndexOrThrow throws if a column is missing.
     * mobserv_id, traveler_id, zalririx_id and zones become null when the column is SQL NULL.
     */
    public static FareNetworkCard fromCursor(Cursor cursor) {
        // Each column is looked up by name per call, so column order in the query does not matter,
        // but every named column must be present.
        Long id = cursor.getLong(cursor.getColumnIndexOrThrow("".concat("_id")));
        int mobservIdColumn = cursor.getColumnIndexOrThrow("".concat("mobserv_id"));
        boolean mobservIdMissing = cursor.isNull(mobservIdColumn);
        // Stays null unless the zones column holds a value, which keeps "no zones stored" distinct
        // from an empty set.
        Set zones = null;
        String mobservId = mobservIdMissing ? null : cursor.getString(mobservIdColumn);
        int travelerIdColumn = cursor.getColumnIndexOrThrow("".concat("traveler_id"));
        // The isNull check is needed because getLong would return 0 for SQL NULL rather than null.
        Long travelerId = cursor.isNull(travelerIdColumn) ? null : Long.valueOf(cursor.getLong(travelerIdColumn));
        int code = cursor.getInt(cursor.getColumnIndexOrThrow("".concat("code")));
        String name = PrimitiveHelpers.getStringColumn("", "name", cursor);
        int zalririxIdColumn = cursor.getColumnIndexOrThrow("".concat("zalririx_id"));
        String zalririxId = cursor.isNull(zalririxIdColumn) ? null : cursor.getString(zalririxIdColumn);
        // Only the stored integer 1 counts as true; 0, 2 or any other number gives false.
        boolean allZones = cursor.getInt(cursor.getColumnIndexOrThrow("".concat("all_zones"))) == 1;
        String travelClass = PrimitiveHelpers.getStringColumn("", "travel_class", cursor);
        int zonesColumn = cursor.getColumnIndexOrThrow("".concat("zones"));
        String zonesValue;
        if (cursor.isNull(zonesColumn)) {
            zonesValue = null;
        } else {
            zonesValue = cursor.getString(zonesColumn);
        }
        if (zonesValue != null) {
            // Comma separated list, blank entries are skipped
            Iterable parts = StringsKt.split(zonesValue, new String[]{","}, false, 0);
            ArrayList list = new ArrayList<>();
            for (Object part : parts) {
                // Entries are not trimmed, so "A, B" yields "A" and " B" with its leading space.
                if (!StringsKt.isBlank((String) part)) {
                    list.add(part);
                }
            }
            // toSet collapses duplicates, so "1,1,2" produces a two-element set.
            zones = CollectionsKt.toSet(list);
        }
        return new FareNetworkCard(id, mobservId, travelerId, code, name, zalririxId, allZones, travelClass, zones);
    }

    public static ConnectionOverviewFragment newConnectionFragment(InputForConnection connection, SearchTimeMode timetableType,
            LocalDateTime time) {
        // getClass() is used as a null check and throws NullPointerException when connection is
        // null.
        connection.getClass();
        ConnectionOverviewFragment fragment = new ConnectionOverviewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARG_INPUT_FOR_CONNECTION", connection);
        // Null optional values are left out of the bundle instead of being stored as null, so
        // readers see the key as absent.
        if (timetableType != null) {
            bundle.putSerializable("ARG_TIMETABLE_TYPE", timetableType);
        }
        if (time != null) {
            bundle.putSerializable("ARG_DATETIME", time);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The same fragment as newConnectionFragment.
     */
    public static ConnectionOverviewFragment newInstance(InputForConnection connection, SearchTimeMode timetableType,
            LocalDateTime time) {
        // Delegates unchanged, so both entry points produce identical argument bundles.
        return newConnectionFragment(connection, timetableType, time);
    }

    // defaultsMask marks the arguments that fall back to their default value
    public static ErrorDialogFragment newErrorDialog(
            String requestCode,
            UiError uiError,
            int posButtonStringResource,
            int negButtonStringResource,
            int linkStringResource,
            String dialogTitle,
            String posStaticString,
            String linkStaticString,
            boolean asyncPositiveButton,
            TrackingScreen itScreen,
            Bundle extraResultBundle,
            int defaultsMask) {
        String tag = ErrorDialogFragment.TAG;
        // Each masked bit replaces its argument with 0, null or false; for example mask 0x24
        // clears the positive button resource and the title while everything else passes through.
        int positive = (defaultsMask & 4) != 0 ? 0 : posButtonStringResource;
        int negative = (defaultsMask & 8) != 0 ? 0 : negButtonStringResource;
        int link = (defaultsMask & 0x10) != 0 ? 0 : linkStringResource;
        String title = (defaultsMask & 0x20) != 0 ? null : dialogTitle;
        String positiveText = (defaultsMask & 0x40) != 0 ? null : posStaticString;
        String linkText = (defaultsMask & 0x100) != 0 ? null : linkStaticString;
        boolean asyncPositive = (defaultsMask & 0x200) != 0 ? false : asyncPositiveButton;
        TrackingScreen screen = (defaultsMask & 0x400) != 0 ? null : itScreen;
        Bundle resultBundle = (defaultsMask & 0x800) != 0 ? null : extraResultBundle;
        // Unlike the other bits, bit 0x1000 sets the flag to false rather than clearing a passed
        // value; without it the dialog is always fullscreen.
        boolean isFullscreen = (defaultsMask & 0x1000) == 0;
        // Null checks run after defaulting, so requestCode and uiError can never be masked away
        // and a null throws NullPointerException.
        requestCode.getClass();
        uiError.getClass();
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("ARG_REQUEST_CODE", requestCode);
        args.putParcelable("ARG_UI_ERROR", uiError);
        args.putString("ARG_DIALOG_TITLE", title);
        args.putInt("ARG_POSITIVE", positive);
        args.putInt("ARG_NEGATIVE", negative);
        args.putInt("ARG_LINK", link);
        args.putString("ARG_POSITIVE_TEXT", positiveText);
        // The negative button text is always stored as null; only the negative resource id is
        // configurable.
        args.putString("ARG_NEGATIVE_TEXT", null);
        args.putString("ARG_LINK_TEXT", linkText);
        args.putBoolean("ARG_IS_ASYNC_POS_BUTTON", asyncPositive);
        args.putParcelable("ARG_TRACKING_SCREEN", screen);
        args.putBundle("ARG_EXTRA_RESULT_BUNDLE", resultBundle);
        args.putBoolean("ARG_IS_FULLSCREEN", isFullscreen);
        fragment.setArguments(args);
        return fragment;
    }

    // Packs three C40 values into two codewords
    public static void writeTriplet(EncodingWriter writer, StringBuilder builder) {
        // Requires at least three chars in builder or charAt throws; each value is expected in
        // 0..39, keeping the total at most 64000 so it fits in two bytes.
        int value = builder.charAt(0) * 1600;
        value += builder.charAt(1) * 40;
        value += builder.charAt(2) + 1;
        // Example: values 14, 15, 16 give 22400 + 600 + 16 + 1 = 23017, split into high 89 and low
        // 233.
        char high = (char) (value / 256);
        char low = (char) (value % 256);
        String pair = new String(new char[]{high, low});
        writer.codewords.append(pair);
        // Removes the consumed triplet so callers can loop while length is at least 3.
        builder.delete(0, 3);
    }

    /**
     * Synchronized so concurrent first calls create only one instance; later calls leave it
     * untouched.
     */
    public static synchronized void initInstance() {
        if (instance == null) {
            instance = new TypeSystemContext(0);
        }
    }

    // Piecewise linear lookup, mirrored for negative values
    public static final float lookupInterpolated(float value, float[] fromTable, float[] toTable) {
        // The table is searched with the magnitude only and the sign is reapplied at each return,
        // so a zero input always yields zero.
        float abs = Math.abs(value);
        float signum = Math.signum(value);
        // binarySearch requires fromTable sorted ascending; toTable must be at least as long.
        int index = Arrays.binarySearch(fromTable, abs);
        if (index >= 0) {
            return signum * toTable[index];
        }
        // A miss returns -(insertion point) - 1, so after the increment upper is the insertion
        // point and lower the entry just below it.
        index++;
        int upper = -index;
        int lower = upper - 1;
        // Input above the last entry is extrapolated along the line through the origin and the
        // last point, e.g. tables {1,2,4} to {10,20,30} with value 8 gives 30 / 4 * 8 = 60.
        if (lower >= fromTable.length - 1) {
            float lastFrom = fromTable[fromTable.length - 1];
            float lastTo = toTable[fromTable.length - 1];
            if (lastFrom == 0.0F) {
                return 0.0F;
            }
            // Multiplying by value rather than abs already carries the sign.
            return lastTo / lastFrom * value;
        }
        float endTo;
        float endFrom;
        float startFrom;
        float startTo;
        // Below the first entry the segment starts at the origin, so with the tables above 0.5
        // maps to 5.
        if (lower == -1) {
            endFrom = fromTable[0];
            endTo = toTable[0];
            startFrom = 0.0F;
            startTo = 0.0F;
        } else {
            startFrom = fromTable[lower];
            endFrom = fromTable[upper];
            startTo = toTable[lower];
            endTo = toTable[upper];
        }
        // The fraction is clamped to 0..1 and is 0 for duplicate table entries; with the tables
        // above, -3 lies halfway between 2 and 4 and gives -25.
        return ((endTo - startTo)
                * Math.max(0.0F, Math.min(1.0F, startFrom == endFrom ? 0.0F : (abs - startFrom) / (endFrom - startFrom)))
                + startTo) * signum;
    }

    /**
     * Returns how many values were appended: 1 for space, digits and capitals, 2 for shifted
     * characters, and 2 plus the recursive count above 127.
     */
    public int encodeChar(StringBuilder builder, char c) {
        int count = 0;
        switch (c) {
            case ' ':
                count = 1;
                // Space maps to 3, digits to 4..13 ('0' is 48 - 44) and capitals to 14..39 ('A' is
                // 65 - 51).
                builder.append((char) 3);
                return count;
            default:
                if ((c >= '0') && (c <= '9')) {
                    builder.append((char) (c - 44));
                    return 1;
                } else {
                    if ((c >= 'A') && (c <= 'Z')) {
                        builder.append((char) (c - 51));
                        return 1;
                    } else if (c < ' ') {
                        // Control characters are written as shift 0 followed by their raw value.
                        builder.append((char) 0);
                        builder.append(c);
                        return 2;
                    } else if (c <= '/') {
                        // The three ranges under shift 1 are offset so each starts at a new index:
                        // '!' maps to 0, ':' to 15, '[' to 22.
                        builder.append((char) 1);
                        builder.append((char) (c - 33));
                        return 2;
                    } else if (c <= '@') {
                        builder.append((char) 1);
                        builder.append((char) (c - 43));
                        return 2;
                    } else if (c <= '_') {
                        builder.append((char) 1);
                        builder.append((char) (c - 69));
                        return 2;
                    } else if (c <= '\u007f') {
                        // Characters from '`' to DEL use shift 2, with '`' mapping to 0.
                        builder.append((char) 2);
                        builder.append((char) (c - 96));
                        return 2;
                    } else {
                        // Characters above 127 get a shift-1 prefix with value 30, then the
                        // character minus 128 is encoded recursively, so 'é' costs 2 plus the cost
                        // of ')'.
                        builder.append((char) 1);
                        builder.append((char) 30);
                        int extra = encodeChar(builder, (char) (c - 128));
                        return 2 + extra;
                    }
                }
        }
    }

    /**
     * The value onResult compares lookAheadTest results against to decide whether to stay in this
     * encoding.
     */
    public int lookAhead() {
        return 1;
    }

    /**
     * Pending triplets are counted as two codewords each before the symbol size is updated, so
     * available reflects the space left once they are written.
     */
    public void flushEncoding(EncodingWriter writer, StringBuilder builder) {
        int pairs = builder.length() / 3;
        int unwritten = pairs * 2;
        int rest = builder.length() % 3;
        // Example: 7 codewords written and 5 values pending gives one pair, rest 2 and currentSize
        // 9.
        int currentSize = writer.codewords.length() + unwritten;
        writer.updateSymbolInfo(currentSize);
        int available = writer.symbolInfo.getDataCapacity() - currentSize;
        if (rest == 2) {
            // Pad the last triplet
            builder.append((char) 0);
            while (builder.length() >= 3) {
                writeTriplet(writer, builder);
            }
            if (writer.hasMoreCharacters()) {
                // Unlatch
                writer.writeCodeword('\u00fe');
            }
        } else if (available == 1 && rest == 1) {
            // With exactly one value left over and one codeword free, only full triplets are
            // written and the leftover value is dropped from this encoding.
            while (builder.length() >= 3) {
                writeTriplet(writer, builder);
            }
            if (writer.hasMoreCharacters()) {
                writer.writeCodeword('\u00fe');
            }
            // Stepping pos back makes the next encoder re-read the character behind the dropped
            // value.
            writer.pos--;
        } else if (rest == 0) {
            while (builder.length() >= 3) {
                writeTriplet(writer, builder);
            }
            // A full final triplet is unlatched only when space remains or input continues;
            // otherwise the symbol ends exactly here.
            if (available > 0 || writer.hasMoreCharacters()) {
                writer.writeCodeword('\u00fe');
            }
        } else {
            // Returns without resetting newEncoding, so the writer keeps its current encoding.
            Logger2.error("Unexpected case. Please report!");
            return;
        }
        // Switches the writer back to encoding 0 after any handled case.
        writer.newEncoding = 0;
    }

    @Override
    public void onResult(EncodingWriter writer) {
        // Mode 13 writes at most one codeword or latch per call; all other modes run the triplet
        // loop until a switch or the end of input.
        switch (this.mode) {
            case 13: {
                String message = writer.message;
                int start = writer.pos;
                int length = message.length();
                int index;
                // Counts consecutive digits from pos; only the first two are consumed.
                for (index = start; index < length && TicketUtils.isDigit(message.charAt(index)); index++) {}
                if (index - start >= 2) {
                    // Two digits share one codeword
                    int first = message.charAt(writer.pos);
                    int second = message.charAt(writer.pos + 1);
                    if (!TicketUtils.isDigit((char) first) || !TicketUtils.isDigit((char) second)) {
                        throw new IllegalArgumentException("not digits: " + (char) first + (char) second);
                    }
                    first -= 48;
                    second -= 48;
                    // Example: "47" becomes 7 + 40 + 130 = 177, and pos advances past both digits.
                    writer.writeCodeword((char) (second + first * 10 + 130));
                    writer.pos += 2;
                } else {
                    int current = writer.getCurrentChar();
                    // A result of 0 keeps this encoding; 1 to 5 write a latch codeword and record
                    // the new encoding for the caller.
                    int newMode = TicketUtils.lookAheadTest(message, writer.pos, 0);
                    if (newMode == 0) {
                        // Extended characters take two codewords, a prefix then the value minus
                        // 127.
                        if (TicketUtils.isExtendedAscii((char) current)) {
                            writer.writeCodeword('\u00eb');
                            current -= 127;
                            writer.writeCodeword((char) current);
                            writer.pos++;
                        } else {
                            // Plain characters are stored with an offset of one, so 'A' (65)
                            // becomes 66.
                            writer.writeCodeword((char) (current + 1));
                            writer.pos++;
                        }
                    } else if (newMode == 1) {
                        writer.writeCodeword('\u00e6');
                        writer.newEncoding = 1;
                    } else if (newMode == 2) {
                        writer.writeCodeword('\u00ef');
                        writer.newEncoding = 2;
                    } else if (newMode == 3) {
                        writer.writeCodeword('\u00ee');
                        writer.newEncoding = 3;
                    } else if (newMode == 4) {
                        writer.writeCodeword('\u00f0');
                        writer.newEncoding = 4;
                    } else if (newMode == 5) {
                        writer.writeCodeword('\u00e7');
                        writer.newEncoding = 5;
                    } else {
                        Logger2.error(MessageFormatter.withPrefix(newMode, "Illegal mode: "));
                    }
                }
                return;
            }
            default: {
                StringBuilder builder = new StringBuilder();
                while (writer.hasMoreCharacters()) {
                    char c = writer.getCurrentChar();
                    writer.pos++;
                    int lastCharSize = encodeChar(builder, c);
                    // Only complete triplets count, at two codewords each, when estimating the
                    // size.
                    int unwritten = builder.length() / 3 * 2;
                    int currentSize = writer.codewords.length() + unwritten;
                    writer.updateSymbolInfo(currentSize);
                    int available = writer.symbolInfo.getDataCapacity() - currentSize;
                    // At the end of input, characters are removed from the builder and pos so that
                    // the remainder fits the free space when flushed.
                    if (!writer.hasMoreCharacters()) {
                        // Step back over characters that no longer fit a full triplet
                        StringBuilder removed = new StringBuilder();
                        // A trailing pair is kept only if exactly two codewords remain free;
                        // otherwise the last character is taken back.
                        if (builder.length() % 3 == 2 && available != 2) {
                            int size = builder.length();
                            builder.delete(size - lastCharSize, size);
                            writer.pos--;
                            // Re-encoding into a scratch builder only measures the size of the
                            // character now at pos; symbolInfo is cleared so it is recomputed.
                            lastCharSize = encodeChar(removed, writer.getCurrentChar());
                            writer.symbolInfo = null;
                        }
                        // A single leftover value stays only when one codeword is free and the
                        // last character took at most three values.
                        while (builder.length() % 3 == 1 && (lastCharSize > 3 || available != 1)) {
                            int size = builder.length();
                            builder.delete(size - lastCharSize, size);
                            writer.pos--;
                            lastCharSize = encodeChar(removed, writer.getCurrentChar());
                            writer.symbolInfo = null;
                        }
                        break;
                    }
                    // Switching is considered only on a triplet boundary, so no partial triplet is
                    // left behind.
                    if (builder.length() % 3 == 0
                            && TicketUtils.lookAheadTest(writer.message, writer.pos, lookAhead()) != lookAhead()) {
                        writer.newEncoding = 0;
                        break;
                    }
                }
                // Reached both at end of input and on a switch, so pending values are always
                // written before returning.
                flushEncoding(writer, builder);
                return;
            }
        }
    }

    public Class getInputType() {
        return InputStream.class;
    }

    @Override
    public void accept(Object any) {
        // Throws ClassCastException if the item is not a Throwable; otherwise the error goes to
        // the global RxJava error hook instead of being rethrown here.
        Throwable throwable = (Throwable) any;
        RxJavaPlugins.onError(new io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException(throwable));
    }

    public float getSpacing() {
        return 0.0F;
    }

    public String getNumberFormatterController() {
        return null;
    }

    /**
     * ByteArrayInputStream reads the given array directly, so later changes to it show through the
     * stream.
     */
    public Object createInputStream(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    public void lock() {
    }

    /**
     * Always reports unlocked, matching the empty lock and unlock bodies.
     */
    public boolean isLocked() {
        return false;
    }

    @Override
    public String toString() {
        // Mode 7 is the referential constant; modes without a name fall back to Object's
        // class@hash form.
        switch (mode) {
            case 7:
                return "ReferentialEqualityPolicy";
            case 14:
                return "Arrangement#Center";
            default:
                return super.toString();
        }
    }

    public void unlock() {
    }

    /**
     * Identity comparison, so two equal but distinct objects count as different.
     */
    public boolean isSameReference(Object a, Object b) {
        return a == b;
    }
}
