/*
 * Applies one numbered schema or data step to the app's SQLite database, as a DatabaseMigration. A
 * VersionedMigration holds an index: migrate switches on it to run that step, and getVersion
 * switches on the same index to report the version number the step belongs to. Some steps run DDL
 * or UPDATE statements directly. Others walk a table with a cursor, rewrite the stored JSON text
 * row by row, and write it back keyed by app_id or groupId. Any exception from a step is rethrown
 * unchanged through sneakyThrow.
 */
package com.cyletec;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.post.M20240318CoordinatesDto;
import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.post.M20240318TripSummaryArrivalAnchorPost;
import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.post.M20240318TripSummaryDepartureAnchorPost;
import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.post.M20240318TripSummaryPost;
import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.pre.M20240318TripSummaryArrivalAnchorPre;
import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.pre.M20240318TripSummaryDepartureAnchorPre;
import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.pre.M20240318TripSummaryPre;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.squareup.moshi.Moshi;
import com.squareup.moshi._MoshiKotlinExtensionsKt;
import kotlin.jvm.internal.Reflection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Each instance stands for exactly one step, chosen by the index given to the constructor. The
 * same instance answers both migrate and getVersion for that step.
 */
public final class VersionedMigration implements DatabaseMigration {
    /**
     * Chooses the branch in both migrate and getVersion. Each of 0 through 28 has its own step and
     * version number; every other value, negative ones included, falls to the default branch of
     * each switch.
     */
    public final int migrationIndex;

    /**
     * Accepts any int without checking it, so an out-of-range index is not an error here; it
     * selects the default step.
     */
    public VersionedMigration(int i) {
        this.migrationIndex = i;
    }

    /**
     * Runs the single step for migrationIndex against the open database and returns. Steps do not
     * call one another, so running several versions means calling several instances in order.
     * Cursor-based steps read every row of their table and write changes back row by row with
     * update or delete.
     */
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // The try covers every step, so any failure, whether SQL or JSON, reaches the catch below.
        try {
            // Each case ends with return, so exactly one step runs per call.
            switch (this.migrationIndex) {
                case 0:
                    // Renames the key inside the stored summary text of every row in one
                    // statement. REPLACE works on the raw string, so every occurrence of the word
                    // anywhere in the JSON is renamed.
                    db.execSQL("UPDATE Trips SET summary = REPLACE(summary, 'accessibilityText','accessibilityTextTemplate')");
                    return;
                case 1:
                    // Walks every trip, parses its legs array and fills in a default summary for
                    // real-time action infos that lack one. A leg or action info that is not a
                    // JSON object makes getJSONObject throw, which ends the step through the outer
                    // catch.
                    Cursor cursorQuery = db.query("SELECT app_id, legs FROM Trips");
                    while (cursorQuery.moveToNext()) {
                        String appId = cursorQuery.getString(cursorQuery.getColumnIndexOrThrow("app_id"));
                        int legsIndex = cursorQuery.getColumnIndexOrThrow("legs");
                        // A NULL legs column is read as null, and that trip is skipped rather than
                        // written back.
                        String legs = cursorQuery.isNull(legsIndex) ? null : cursorQuery.getString(legsIndex);
                        if (legs != null) {
                            JSONArray legsArray = new JSONArray(legs);
                            int length = legsArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject leg = legsArray.getJSONObject(i);
                                // Legs without an rtActionInfos key are left as they are.
                                JSONArray actionInfos = leg.has("rtActionInfos") ? leg.getJSONArray("rtActionInfos") : null;
                                if (actionInfos != null) {
                                    int length2 = actionInfos.length();
                                    for (int i2 = 0; i2 < length2; i2++) {
                                        JSONObject actionInfo = actionInfos.getJSONObject(i2);
                                        // isNull is true both when the key is absent and when it
                                        // holds JSON null, so either case gets "INFO". An existing
                                        // non-null summary is kept.
                                        if (actionInfo.isNull("summary")) {
                                            actionInfo.put("summary", "INFO");
                                            actionInfos.put(i2, actionInfo);
                                        }
                                    }
                                    leg.put("rtActionInfos", actionInfos);
                                    legsArray.put(i, leg);
                                }
                            }
                            // The whole array is serialised again and written back for every trip
                            // that has legs, whether or not any value changed.
                            String legsJson = legsArray.toString();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("legs", legsJson);
                            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE. The row is
                            // matched by app_id, which is bound as an argument rather than built
                            // into the SQL text.
                            db.update("Trips", 5, contentValues, "app_id = ?", new String[]{appId});
                        }
                    }
                    // The cursor is closed only after the last row; the updates to Trips run while
                    // it is still open.
                    cursorQuery.close();
                    return;
                case 2:
                    // Adds my_journey_id, which starts NULL on existing rows, then resets
                    // last_modified_timestamp to 0 on every saved trip.
                    db.execSQL("ALTER TABLE SavedTrips ADD COLUMN my_journey_id TEXT");
                    db.execSQL("UPDATE SavedTrips SET last_modified_timestamp = 0");
                    return;
                case 3:
                    db.execSQL("ALTER TABLE SwissPassTravelCards ADD COLUMN easyride_display_mode TEXT");
                    // Every row first gets NONE, so any type not matched by the two statements
                    // below keeps NONE.
                    db.execSQL("UPDATE SwissPassTravelCards SET easyride_display_mode= \"NONE\"");
                    // GA and HALF_FARE become SUPPORTED regardless of easyride_allowed; REGIONAL
                    // becomes SUPPORTED only when easyride_allowed equals 1.
                    db.execSQL("UPDATE SwissPassTravelCards SET easyride_display_mode= \"SUPPORTED\" WHERE type=\"GA\" OR type=\"HALF_FARE\" OR (type=\"REGIONAL\" AND easyride_allowed == 1)");
                    // A REGIONAL card whose easyride_allowed is NULL matches neither this
                    // statement nor the one above, since comparisons with NULL are never true, so
                    // it stays NONE.
                    db.execSQL("UPDATE SwissPassTravelCards SET easyride_display_mode= \"NOT_SUPPORTED\" WHERE type=\"REGIONAL\" AND easyride_allowed == 0");
                    return;
                case 4:
                    // _id is an INTEGER PRIMARY KEY, so SQLite assigns increasing ids when an
                    // insert gives none.
                    db.execSQL("CREATE TABLE ErrorLog (_id INTEGER PRIMARY KEY, timestamp INTEGER, value TEXT)");
                    // After each insert, the trigger keeps only the 250 rows ending at the new id
                    // and drops any row with a higher id. Example: inserting id 300 deletes ids up
                    // to 50, leaving ids 51 to 300, which is 250 rows.
                    db.execSQL("CREATE TRIGGER ErrorLogDeleteTail AFTER INSERT ON ErrorLog BEGIN DELETE FROM ErrorLog WHERE _id <= NEW._id - 250 OR _id > NEW._id; END;");
                    return;
                case 5:
                    // The new column would be NULL on existing trips, so the UPDATE fills every
                    // row with a JSON object whose title and content are empty strings.
                    db.execSQL("ALTER TABLE Trips ADD COLUMN header_accessibility TEXT");
                    db.execSQL("UPDATE Trips SET header_accessibility = '{\"title\":  \"\", \"content\": \"\"}' ");
                    return;
                case 6:
                    // Converts each trip's summary from the pre model to the post model. It
                    // decodes the summary with Moshi, copies each field across, adds coordinates
                    // to both anchors, then encodes it again.
                    Cursor cursorQuery2 = db.query("SELECT summary, app_id FROM Trips");
                    while (cursorQuery2.moveToNext()) {
                        String appId = cursorQuery2.getString(cursorQuery2.getColumnIndexOrThrow("app_id"));
                        // A new Moshi instance is built for each row from the shared factories and
                        // the number and time adapters. The decode and the encode below both use
                        // this same instance.
                        Moshi.Builder converterRegistry2 = new Moshi.Builder();
                        converterRegistry2.add(JsonAdapterFactories.standardFactory);
                        converterRegistry2.add(JsonAdapterFactories.enums);
                        converterRegistry2.add(JsonAdapterFactories.polymorphic);
                        converterRegistry2.add(BigDecimalAdapter.INSTANCE);
                        converterRegistry2.add(BigIntegerAdapter.INSTANCE);
                        converterRegistry2.add(InstantAdapter.INSTANCE);
                        converterRegistry2.add(LocalDateAdapter.INSTANCE);
                        converterRegistry2.add(LocalDateTimeAdapter.INSTANCE);
                        converterRegistry2.add(ZonedDateTimeAdapter.INSTANCE);
                        Moshi jsonAdapter3 = TextUtils2.createAdapted(converterRegistry2, PriceBigDecimalAdapter.INSTANCE, converterRegistry2);
                        String summary = StringUtils.getString(cursorQuery2, "summary");
                        Object parsed = _MoshiKotlinExtensionsKt.adapter(jsonAdapter3, Reflection.typeOf(M20240318TripSummaryPre.class)).fromJson(summary);
                        // On a null result the step calls Errors.illegalState and then returns, so
                        // later trips in the cursor are not converted.
                        if (parsed == null) {
                            Errors.illegalState("Required value was null.");
                            return;
                        }
                        M20240318TripSummaryPre pre = (M20240318TripSummaryPre) parsed;
                        // Both anchors get the same fixed coordinates.
                        M20240318CoordinatesDto coordinates = new M20240318CoordinatesDto(8.53986d, 47.37799d);
                        M20240318TripSummaryDepartureAnchorPre departure = pre.getDepartureAnchor();
                        // The departure anchor copies ten fields from the pre model, including
                        // displayDate, quay, transportDesignation and direction, and takes the
                        // coordinates as its last argument.
                        M20240318TripSummaryDepartureAnchorPost departurePost = new M20240318TripSummaryDepartureAnchorPost(departure.getPlaceReference(),
                                departure.getPlaceName(), departure.getTimeAimed(), departure.getTimeExpected(), departure.getDisplayTime(),
                                departure.getDisplayDate(), departure.getQuay(), departure.getFootpathDuration(),
                                departure.getTransportDesignation(), departure.getDirection(), coordinates);
                        M20240318TripSummaryArrivalAnchorPre arrival = pre.getArrivalAnchor();
                        // The arrival anchor copies six fields, with no display date, quay,
                        // transport designation or direction, plus the same coordinates object.
                        M20240318TripSummaryArrivalAnchorPost arrivalPost = new M20240318TripSummaryArrivalAnchorPost(arrival.getPlaceReference(),
                                arrival.getPlaceName(), arrival.getTimeAimed(), arrival.getTimeExpected(), arrival.getDisplayTime(),
                                arrival.getFootpathDuration(), coordinates);
                        // The new summary takes seven values from the pre model and places the two
                        // rebuilt anchors between the occupancy values and mostRelevantRtType.
                        M20240318TripSummaryPost m20240318TripSummaryPost = new M20240318TripSummaryPost(pre.getServiceAttributes(), pre.getDuration(),
                                pre.getOccupancyFirstClassMax(), pre.getOccupancySecondClassMax(), departurePost, arrivalPost,
                                pre.getMostRelevantRtType(), pre.getAccessibilityLevel(), pre.getAccessibilityTextTemplate());
                        ContentValues contentValues2 = new ContentValues();
                        // Encodes with the post type, so every trip that decoded has its column
                        // overwritten with the new shape.
                        contentValues2.put("summary", _MoshiKotlinExtensionsKt.adapter(jsonAdapter3, Reflection.typeOf(M20240318TripSummaryPost.class)).toJson(m20240318TripSummaryPost));
                        db.update("Trips", 5, contentValues2, "app_id = ?", new String[]{appId});
                    }
                    cursorQuery2.close();
                    return;
                case 7:
                    // The step's statement list (Migration20240528Statements) stands in no version; the step runs what stands.
                    return;
                case 8:
                    // The step's statement list (Migration20240606Statements) stands in no version; the step runs what stands.
                    return;
                case 9:
                    // Runs each statement of the list in iteration order before the orderItemId
                    // update.
                    Iterator it3 = PurchasedTicketsMigration.MIGRATION_STATEMENTS.iterator();
                    while (it3.hasNext()) {
                        db.execSQL((String) it3.next());
                    }
                    // orderItemId takes the part of ticketId before the first '~', or all of
                    // ticketId when there is none. Example: for ticketId "A1~7", INSTR gives 3 and
                    // SUBSTR(ticketId, 1, 2) gives "A1".
                    db.execSQL("UPDATE PurchasedTickets SET orderItemId = CASE WHEN INSTR(ticketId, '~') > 0 THEN SUBSTR(ticketId, 1, INSTR(ticketId, '~') - 1) ELSE ticketId END");
                    // The statement list Migration20240613Statements stands in no version; the step runs what stands.
                    // Normalises the comma-separated order_item_ids: empty parts are dropped and
                    // duplicates collapse into one. Example: "a,,b" holds the ids a and b. Null
                    // stays null, and "" yields no ids and joins back to "".
                    Cursor cursorQuery3 = db.query("SELECT app_id, order_item_ids FROM SavedTrips");
                    while (cursorQuery3.moveToNext()) {
                        String appId = cursorQuery3.getString(cursorQuery3.getColumnIndexOrThrow("app_id"));
                        int orderItemIdsIndex = cursorQuery3.getColumnIndexOrThrow("order_item_ids");
                        // A NULL column leaves joinedIds null as well, so the comparison below
                        // finds them equal and the row is never written.
                        String orderItemIds = cursorQuery3.isNull(orderItemIdsIndex) ? null : cursorQuery3.getString(orderItemIdsIndex);
                        Set ids;
                        if (orderItemIds != null) {
                            // split without a limit keeps the empty strings between adjacent
                            // commas; the loop then drops them.
                            Iterable parts = StringsKt.split(orderItemIds, new char[]{','}, false, 0);
                            ArrayList nonEmptyParts = new ArrayList<>();
                            for (Object part : parts) {
                                if (((String) part).length() == 0) {
                                    continue;
                                }
                                nonEmptyParts.add(part);
                            }
                            // Kotlin's toSet keeps first-seen order, so the surviving ids stay in
                            // the order they had in the column.
                            ids = CollectionsKt.toSet(nonEmptyParts);
                        } else {
                            ids = null;
                        }
                        String joinedIds = ids != null ? CollectionsKt.joinToString((Iterable) ids, ",", "", "", -1, "...", new TransitFieldMapper(2)) : null;
                        // Only rows whose rebuilt text differs from the stored value are updated;
                        // rows already in normal form cost one read and no write.
                        if (!Intrinsics.areEqual(orderItemIds, joinedIds)) {
                            ContentValues contentValues3 = new ContentValues();
                            contentValues3.put("order_item_ids", joinedIds);
                            db.update("SavedTrips", 5, contentValues3, "app_id = ?", new String[]{appId});
                        }
                    }
                    cursorQuery3.close();
                    return;
                case 10:
                    // The step's statement list (Migration20240618Statements) stands in no version; the step runs what stands.
                    return;
                case 11:
                    // The step's table, data and cleanup lists (Migration20240624Statements) stand in no version; the step runs what stands.
                    return;
                case 12:
                    db.execSQL("CREATE TABLE TicketGroupInfo (groupId TEXT PRIMARY KEY, orderItemIds TEXT, travelDate TEXT, validFrom TEXT, validUntil TEXT, displayInfo TEXT, travelGroup TEXT, notifications TEXT, reservations TEXT, showTicketGroupDetails INTEGER)");
                    return;
                case 13:
                    // Runs each statement of the list in iteration order.
                    Iterator it9 = PurchasedTicketsMigration2.MIGRATION_STATEMENTS.iterator();
                    while (it9.hasNext()) {
                        db.execSQL((String) it9.next());
                    }
                    return;
                case 14:
                    // One UPDATE renames the key in both columns of every trip. The match includes
                    // the quotes and the colon, so only a key named exactly transportDisplayName
                    // changes, not a longer key that contains the word.
                    db.execSQL("UPDATE Trips SET legs = REPLACE(legs, '\"transportDisplayName\":', '\"transportName\":'), summary = REPLACE(summary, '\"transportDisplayName\":', '\"transportName\":')");
                    return;
                case 15:
                    // Adds accessMode and preventPurchase to each trip's summary, and accessMode
                    // to its access and change legs, by inserting text. It then checks that the
                    // result still parses and either writes the trip back or deletes it.
                    Cursor cursorQuery4 = db.query("SELECT app_id, summary, legs From Trips");
                    while (cursorQuery4.moveToNext()) {
                        String appId = StringUtils.getString(cursorQuery4, "app_id");
                        String summary = StringUtils.getString(cursorQuery4, "summary");
                        int legsIndex = cursorQuery4.getColumnIndexOrThrow("legs");
                        String legs = cursorQuery4.isNull(legsIndex) ? null : cursorQuery4.getString(legsIndex);
                        if (legs == null) {
                            // A NULL legs column is treated as an empty array, so a trip whose
                            // summary changed gets "[]" written into legs.
                            legs = "[]";
                        }
                        boolean changed = false;
                        // The insertion runs only when no accessMode key appears anywhere in the
                        // summary, so a second run does not add it twice.
                        if (!StringsKt.contains(summary, "\"accessMode\":", false)) {
                            // The first '{' is the summary's own opening brace, so the top-level
                            // object gains accessMode first.
                            summary = StringsKt.replaceFirst(summary, "{", "{\"accessMode\":\"WALK\",", false);
                            // The search runs on the already extended text, and each anchor gets
                            // accessMode right after the first '{' that follows its key. Example:
                            // {"departureAnchor":{"x":1}} becomes
                            // {"accessMode":"WALK","departureAnchor":{"accessMode":"WALK","x":1}}.
                            int departureIndex = StringsKt.indexOf(summary, "\"departureAnchor\":", 0, false);
                            // indexOf returns -1 when the key is missing, and that anchor is then
                            // left alone.
                            if (departureIndex > 0) {
                                String strSubstring = summary.substring(departureIndex);
                                summary = summary.substring(0, departureIndex).concat(StringsKt.replaceFirst(strSubstring, "{", "{\"accessMode\":\"WALK\",", false));
                            }
                            int arrivalIndex = StringsKt.indexOf(summary, "\"arrivalAnchor\":", 0, false);
                            if (arrivalIndex > 0) {
                                String strSubstring2 = summary.substring(arrivalIndex);
                                summary = summary.substring(0, arrivalIndex).concat(StringsKt.replaceFirst(strSubstring2, "{", "{\"accessMode\":\"WALK\",", false));
                            }
                            changed = true;
                        }
                        // preventPurchase is inserted as false at the top level only, and only
                        // when the key appears nowhere in the text.
                        if (!StringsKt.contains(summary, "\"preventPurchase\":", false)) {
                            summary = StringsKt.replaceFirst(summary, "{", "{\"preventPurchase\":false,", false);
                            changed = true;
                        }
                        // The text is inserted after every occurrence of the quoted name followed
                        // by a comma. Example: ..."AccessLeg","x":1 becomes
                        // ..."AccessLeg","accessMode":"WALK","x":1. A name that closes its object,
                        // with no comma after it, is not matched.
                        String updatedLegs = StringsKt.replace(StringsKt.replace(legs, "\"AccessLeg\",", "\"AccessLeg\",\"accessMode\":\"WALK\",", false), "\"ChangeLeg\",", "\"ChangeLeg\",\"accessMode\":\"WALK\",", false);
                        if (!updatedLegs.equals(legs)) {
                            changed = true;
                        }
                        // Unchanged trips are neither validated nor written.
                        if (changed) {
                            // Trips whose rewritten JSON no longer parses are dropped.
                            try {
                                // The parse results are discarded; only whether parsing throws
                                // matters. Every leg must also be an object, since getJSONObject
                                // throws otherwise.
                                new JSONObject(summary);
                                JSONArray legsArray2 = new JSONArray(updatedLegs);
                                int length3 = legsArray2.length();
                                for (int i3 = 0; i3 < length3; i3++) {
                                    legsArray2.getJSONObject(i3);
                                }
                            } catch (JSONException e) {
                                // The failure is reported to Crashlytics as a non-fatal before the
                                // row is deleted, and the loop moves on to the next trip instead
                                // of failing the step.
                                FirebaseCrashlytics.getInstance().recordException(e);
                                db.delete("Trips", "app_id = ?", new String[]{appId});
                                continue;
                            }
                            ContentValues contentValues4 = new ContentValues();
                            contentValues4.put("summary", summary);
                            contentValues4.put("legs", updatedLegs);
                            db.update("Trips", 5, contentValues4, "app_id = ?", new String[]{appId});
                        }
                    }
                    cursorQuery4.close();
                    return;
                case 16:
                    // AUTOINCREMENT makes SQLite never reuse an _id, even after rows are deleted.
                    db.execSQL("CREATE TABLE BeaconScan (_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER, major_id INTEGER, minor_id INTEGER)");
                    return;
                case 17:
                    // Runs each payment statement in list order.
                    Iterator it10 = PaymentMethodQueries.PAYMENT_UPDATE_QUERIES.iterator();
                    while (it10.hasNext()) {
                        db.execSQL((String) it10.next());
                    }
                    return;
                case 18:
                    // Adds a fixed displayDate field to the arrival anchor of every trip summary
                    // and validates each rewrite.
                    Cursor cursorQuery5 = db.query("SELECT app_id, summary From Trips");
                    while (cursorQuery5.moveToNext()) {
                        String appId = StringUtils.getString(cursorQuery5, "app_id");
                        String summary = StringUtils.getString(cursorQuery5, "summary");
                        // A summary without arrivalAnchor is left unchanged, but it is still
                        // parsed and written back.
                        int arrivalIndex = StringsKt.indexOf(summary, "\"arrivalAnchor\":", 0, false);
                        if (arrivalIndex > 0) {
                            String strSubstring3 = summary.substring(arrivalIndex);
                            // The field goes right after the first '{' following the key, which is
                            // the arrival anchor's own brace.
                            summary = summary.substring(0, arrivalIndex).concat(StringsKt.replaceFirst(strSubstring3, "{", "{\"displayDate\":\"01.01.1970\",", false));
                        }
                        // Trips whose rewritten summary no longer parses are dropped.
                        try {
                            new JSONObject(summary);
                        } catch (JSONException e2) {
                            FirebaseCrashlytics.getInstance().recordException(e2);
                            db.delete("Trips", "app_id = ?", new String[]{appId});
                            continue;
                        }
                        ContentValues contentValues5 = new ContentValues();
                        contentValues5.put("summary", summary);
                        db.update("Trips", 5, contentValues5, "app_id = ?", new String[]{appId});
                    }
                    cursorQuery5.close();
                    return;
                case 19:
                    // Coupons are keyed by code; title is required and the remaining columns may
                    // be NULL.
                    db.execSQL("CREATE TABLE Coupons (code TEXT NOT NULL PRIMARY KEY, title TEXT NOT NULL, subtitle TEXT, valid_from TEXT, valid_to TEXT)");
                    return;
                case 20:
                    // Rewrites legs, summary and legend of every trip through sanitizeJson and
                    // writes all three back in one update.
                    Cursor cursorQuery6 = db.query("SELECT legs, summary, legend, app_id FROM Trips");
                    while (cursorQuery6.moveToNext()) {
                        // The app_id argument is captured before the other columns are read and is
                        // reused for the update below.
                        String[] strArr = {cursorQuery6.getString(cursorQuery6.getColumnIndexOrThrow("app_id"))};
                        String legs = cursorQuery6.getString(cursorQuery6.getColumnIndexOrThrow("legs"));
                        String summary = cursorQuery6.getString(cursorQuery6.getColumnIndexOrThrow("summary"));
                        String legend = cursorQuery6.getString(cursorQuery6.getColumnIndexOrThrow("legend"));
                        // legs, summary and legend are each passed through the JSON rewriter (sanitizeJson) with a set
                        // of dotted paths and a map from dotted paths to mappers. Paths are
                        // relative to each element or object as the column stores it.
                        String filteredLegs = MultiFunctionHandler.sanitizeJson(legs, ArraysKt.toSet(new String[]{"firstTransportDesignation.vehicleType", "firstTransportDesignation.transportInsignia", "serviceAttributes"}), MapsKt.toMap(new Pair[]{new Pair("firstTransportDesignation.transportDisplayName", new TransitFieldMapper(3)), new Pair("firstTransportDesignation.transportInsigniaIcon", new TransitFieldMapper(4)), new Pair("firstTransportDesignation.vehicleIcon", new TransitFieldMapper(5)), new Pair("serviceAttributeIcons", new TransitFieldMapper(6))}));
                        // The summary drops serviceAttributes and gains serviceAttributeIcons
                        // through its own mapper.
                        Set summaryRemovedPaths = Collections.singleton("serviceAttributes");
                        Map summaryAddedPaths = Collections.singletonMap("serviceAttributeIcons", new TransitFieldMapper(7));
                        String filteredSummary = MultiFunctionHandler.sanitizeJson(summary, summaryRemovedPaths, summaryAddedPaths);
                        // The legend swaps code for icon under both occupancies and others, each
                        // with a separate mapper.
                        String filteredLegend = MultiFunctionHandler.sanitizeJson(legend, ArraysKt.toSet(new String[]{"occupancies.code", "others.code"}), MapsKt.toMap(new Pair[]{new Pair("occupancies.icon", new TransitFieldMapper(8)), new Pair("others.icon", new TransitFieldMapper(9))}));
                        ContentValues contentValues6 = new ContentValues();
                        contentValues6.put("legs", filteredLegs);
                        contentValues6.put("summary", filteredSummary);
                        contentValues6.put("legend", filteredLegend);
                        // Every trip is written, whether or not sanitizeJson changed anything.
                        db.update("Trips", 5, contentValues6, "app_id = ?", strArr);
                    }
                    cursorQuery6.close();
                    return;
                case 21:
                    db.execSQL("CREATE TABLE JourneyCompanion (app_id TEXT NOT NULL PRIMARY KEY, trip_id TEXT NOT NULL, header TEXT NOT NULL, cards TEXT, access_mode TEXT, etag TEXT)");
                    return;
                case 22:
                    // Runs legs through sanitizeJson with no paths removed and a mapper for
                    // rtTypes. Trips with NULL legs are skipped.
                    Cursor cursorQuery7 = db.query("SELECT app_id, legs FROM Trips");
                    while (cursorQuery7.moveToNext()) {
                        String appId = cursorQuery7.getString(cursorQuery7.getColumnIndexOrThrow("app_id"));
                        int legsIndex = cursorQuery7.getColumnIndexOrThrow("legs");
                        String legs = cursorQuery7.isNull(legsIndex) ? null : cursorQuery7.getString(legsIndex);
                        if (legs != null) {
                            Map addedPaths = Collections.singletonMap("rtTypes", new TransitFieldMapper(10));
                            String filteredLegs = MultiFunctionHandler.sanitizeJson(legs, kotlin.collections.EmptySet.INSTANCE, addedPaths);
                            ContentValues contentValues7 = new ContentValues();
                            contentValues7.put("legs", filteredLegs);
                            db.update("Trips", 5, contentValues7, "app_id = ?", new String[]{appId});
                        }
                    }
                    cursorQuery7.close();
                    return;
                case 23:
                    // Two passes apply the same kind of rewrite: first the summaries in Trips,
                    // then the reservations in TicketGroupInfo. Each cursor is closed before the
                    // next one opens.
                    Cursor cursorQuery8 = db.query("SELECT summary, app_id FROM Trips");
                    while (cursorQuery8.moveToNext()) {
                        String[] strArr2 = {cursorQuery8.getString(cursorQuery8.getColumnIndexOrThrow("app_id"))};
                        String summary = StringUtils.getString(cursorQuery8, "summary");
                        // In the summary the path sits under departureAnchor. In reservations
                        // below, it sits directly under transportDesignation, and each pass uses
                        // its own mapper.
                        String filteredSummary = MultiFunctionHandler.sanitizeJson(summary, Collections.singleton("departureAnchor.transportDesignation.transportName"), Collections.singletonMap("departureAnchor.transportDesignation.transportDisplayName", new TransitFieldMapper(12)));
                        ContentValues contentValues8 = new ContentValues();
                        contentValues8.put("summary", filteredSummary);
                        db.update("Trips", 5, contentValues8, "app_id = ?", strArr2);
                    }
                    cursorQuery8.close();
                    Cursor cursorQuery9 = db.query("SELECT reservations, groupId FROM TicketGroupInfo");
                    while (cursorQuery9.moveToNext()) {
                        // TicketGroupInfo rows are matched by groupId, the table's primary key,
                        // not by app_id.
                        String[] strArr3 = {cursorQuery9.getString(cursorQuery9.getColumnIndexOrThrow("groupId"))};
                        String reservations = StringUtils.getString(cursorQuery9, "reservations");
                        String filteredReservations = MultiFunctionHandler.sanitizeJson(reservations, Collections.singleton("transportDesignation.transportName"), Collections.singletonMap("transportDesignation.transportDisplayName", new TransitFieldMapper(11)));
                        ContentValues contentValues9 = new ContentValues();
                        contentValues9.put("reservations", filteredReservations);
                        db.update("TicketGroupInfo", 5, contentValues9, "groupId = ?", strArr3);
                    }
                    cursorQuery9.close();
                    return;
                case 24:
                    // New nullable column; existing rows read NULL.
                    db.execSQL("ALTER TABLE SwissPassTravelCards ADD COLUMN order_id TEXT");
                    return;
                case 25:
                    // All statements for all tables are collected before any runs. Each table gets
                    // the two ALTERs followed by its UPDATE. Example: two names give six
                    // statements.
                    // The app's log tables, as CockpitLogTriggerMigration lists them.
                    Iterable tableNames = new CockpitLogTriggerMigration().TABLES;
                    ArrayList arrayList = new ArrayList<>();
                    Iterator it11 = tableNames.iterator();
                    while (it11.hasNext()) {
                        String tableName = (String) it11.next();
                        // replace substitutes the real table name for every occurrence of logTable
                        // in each template.
                        CollectionsKt.addAll(arrayList, CollectionsKt.listOf(new String[]{StringsKt.replace("ALTER TABLE logTable ADD COLUMN colorLight INT", "logTable", tableName, false), StringsKt.replace("ALTER TABLE logTable ADD COLUMN colorDark INT", "logTable", tableName, false), StringsKt.replace("UPDATE logTable SET colorLight = 0, colorDark = 0", "logTable", tableName, false)}));
                    }
                    Iterator it12 = arrayList.iterator();
                    while (it12.hasNext()) {
                        db.execSQL((String) it12.next());
                    }
                    return;
                case 26:
                    // Runs each ticket table statement in iteration order.
                    Iterator it13 = TicketTableMigrations.STATEMENTS.iterator();
                    while (it13.hasNext()) {
                        db.execSQL((String) it13.next());
                    }
                    return;
                case 27:
                    // Both refresh columns default to NULL, so existing companions start without
                    // refresh times.
                    db.execSQL("ALTER TABLE JourneyCompanion ADD COLUMN next_refresh LONG DEFAULT NULL");
                    db.execSQL("ALTER TABLE JourneyCompanion ADD COLUMN last_refresh LONG DEFAULT NULL");
                    return;
                case 28:
                    // The primary key allows one polyline per app_id.
                    db.execSQL("CREATE TABLE Polyline (app_id TEXT PRIMARY KEY, polyline TEXT)");
                    return;
                default:
                    // Reached by every index other than 0 to 28. Adds the contract position column
                    // and a balance table keyed by contract_id and position_id together, then
                    // trims the two subtitle columns.
                    db.execSQL("ALTER TABLE SwissPassTravelCards ADD COLUMN contract_position_id TEXT");
                    db.execSQL("CREATE TABLE OevgBalances(\n\t\t\tcontract_id TEXT NOT NULL\n\t\t\t, position_id TEXT NOT NULL\n\t\t\t, balance TEXT NOT NULL\n\t\t\t, notification_message TEXT\n\t\t\t, notification_accessibility_message TEXT\n\t\t\t, notification_severity TEXT\n\t\t\t, PRIMARY KEY (contract_id, position_id)\n\t\t\t)");
                    // The column name is concatenated into the SQL text; it comes from this fixed
                    // two-name list.
                    for (String str : CollectionsKt.listOf(new String[]{"subtitle_lines", "subtitle_accessibility"})) {
                        // LIKE with % on both sides selects only rows whose column contains the
                        // placeholder somewhere, so the code below sees those rows alone.
                        Cursor cursorQuery10 = db.query("SELECT _id, " + str + " FROM SwissPassTravelCards WHERE " + str + " LIKE '%{HALF_FARE_PLUS_BALANCE}%'");
                        while (cursorQuery10.moveToNext()) {
                            long j = cursorQuery10.getLong(cursorQuery10.getColumnIndexOrThrow("_id"));
                            String subtitle = cursorQuery10.getString(cursorQuery10.getColumnIndexOrThrow(str));
                            // A NULL value cannot match LIKE, so this check only guards the read
                            // in Java.
                            if (subtitle == null) {
                                continue;
                            } else {
                                // Cut every segment after the balance placeholder.
                                Iterable segments = StringsKt.split(subtitle, new String[]{";;"}, false, 0);
                                // Each ";;"-separated segment is handled on its own. Example:
                                // "A;;fee {HALF_FARE_PLUS_BALANCE} CHF;;B" becomes "A;;fee
                                // {HALF_FARE_PLUS_BALANCE};;B". Segments without the placeholder
                                // pass through unchanged.
                                ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(segments, 10));
                                for (String str2 : (Iterable<String>) segments) {
                                    if (StringsKt.contains(str2, "{HALF_FARE_PLUS_BALANCE}", false)) {
                                        int placeholderIndex = StringsKt.indexOf(str2, "{HALF_FARE_PLUS_BALANCE}", 0, false);
                                        if (placeholderIndex != -1) {
                                            // Keeps the text before the first placeholder and then
                                            // appends the placeholder once, so anything after it
                                            // in the segment, including a second placeholder, is
                                            // dropped.
                                            str2 = str2.substring(0, placeholderIndex);
                                        }
                                        str2 = str2.concat("{HALF_FARE_PLUS_BALANCE}");
                                    }
                                    arrayList2.add(str2);
                                }
                                // Rejoined with the same separator, so an untouched value rebuilds
                                // exactly and the equals check below skips it.
                                String joinedSubtitle = CollectionsKt.joinToString(arrayList2, ";;", "", "", -1, "...", null);
                                if (!joinedSubtitle.equals(subtitle)) {
                                    // The new value and the id are bound as execSQL arguments;
                                    // only the column name is concatenated.
                                    db.execSQL(StringUtils.concat("UPDATE SwissPassTravelCards SET ", str, " = ? WHERE _id = ?"), new Object[]{joinedSubtitle, Long.valueOf(j)});
                                }
                            }
                        }
                        cursorQuery10.close();
                    }
                    return;
            }
        } catch (Throwable th) {
            // Every throwable, checked or not, leaves migrate as the same object, unwrapped, so
            // callers see the original SQL or JSON exception type.
            throw sneakyThrow(th);
        }
    }

    /**
     * Maps each index to the version number of its step. The numbers rise strictly with the index
     * from 0 to 28, and the default case pairs with migrate's default step.
     */
    @Override
    public final int getVersion() {
        switch (this.migrationIndex) {
            case 0:
                return 20240118;
            case 1:
                return 20240119;
            case 2:
                return 20240201;
            case 3:
                return 20240206;
            case 4:
                return 20240208;
            case 5:
                return 20240214;
            case 6:
                return 20240318;
            case 7:
                return 20240528;
            case 8:
                return 20240606;
            case 9:
                return 20240613;
            case 10:
                return 20240618;
            case 11:
                return 20240624;
            case 12:
                return 20240708;
            case 13:
                return 20240725;
            case 14:
                return 20240726;
            case 15:
                return 20241003;
            case 16:
                return 20241022;
            case 17:
                return 20250106;
            case 18:
                return 20250124;
            case 19:
                return 20250310;
            case 20:
                return 20250326;
            case 21:
                return 20250404;
            case 22:
                return 20250416;
            case 23:
                return 20250417;
            case 24:
                return 20250512;
            case 25:
                return 20250514;
            case 26:
                return 20250603;
            case 27:
                return 20250622;
            case 28:
                return 20250708;
            default:
                // Any index outside 0 to 28 reports this number, the largest in the table, and
                // matches the step that migrate's default branch runs.
                return 20250729;
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as is. The RuntimeException return type only lets callers write throw sneakyThrow(th);
        // no value is ever returned.
        throw (T) thrown;
    }
}
