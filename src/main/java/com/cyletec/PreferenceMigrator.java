/*
 * Runs one-time, versioned migrations of stored Android preferences before returning a new
 * SharedInstanceHolder. When invoked with a Context, it reads the last applied version from its
 * own preferences file and keeps only migrations with a higher data version. It sorts those with
 * the supplied comparator and runs the body selected by each migration's fieldType. After each
 * body it commits that migration's version, so a later run resumes after the last migration that
 * finished. The bodies rename keys, move values from encrypted to plain stores, drop stale
 * timestamps and reshape stored JSON tokens.
 */
package com.cyletec;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

public final class PreferenceMigrator extends FunctionReferenceBase implements Function1 {
    /**
     * Singleton function reference whose descriptor names the Context constructor of
     * SharedInstanceHolder; invoke creates the holder and runs all pending migrations before
     * returning it.
     */
    public static final PreferenceMigrator CONSTRUCTOR_ADAPTER = new PreferenceMigrator(1, SharedInstanceHolder.class, "<init>", "<init>(Landroid/content/Context;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        try {
            // The argument must be a Context; anything else fails with ClassCastException, which
            // the catch block rethrows unchanged.
            final Context context = (Context) obj;
            SharedInstanceHolder sharedInstanceHolder = new SharedInstanceHolder();
            // Mode 0 is MODE_PRIVATE. This file holds PREFERENCE_MIGRATOR_VERSION and is kept
            // separate from the files the migrations edit.
            final SharedPreferences sharedPreferences = context.getSharedPreferences("PREFERENCE_MIGRATOR_PREFS_NAME", 0);
            // Ten migration objects, one per step; each carries the context it will edit and a
            // data version that decides whether it is still pending.
            Iterable migrations = ArraysKt.asIterable(new CardNameMapper[]{new CardNameMapper(0, context), new CardNameMapper(1, context), new CardNameMapper(2, context), new CardNameMapper(3, context), new CardNameMapper(4, context), new CardNameMapper(5, context), new CardNameMapper(6, context), new CardNameMapper(7, context), new CardNameMapper(8, context), new CardNameMapper(9, context)});
            // A missing key reads as 0, so on a first run every migration with a positive data
            // version is pending.
            final long currentVersion = sharedPreferences.getLong("PREFERENCE_MIGRATOR_VERSION", 0L);
            ArrayList<Object> arrayList = new ArrayList<>();
            Iterator it = migrations.iterator();
            // Collects each pending migration until the iterator is exhausted; the else branch
            // then runs the collected list and returns, which is the loop's only exit apart from
            // an exception.
            while (true) {
                boolean isPending = true;
                if (it.hasNext()) {
                    Object next = it.next();
                    // Example: with a stored version of 3, a migration with data version 3 is
                    // skipped and one with version 4 is kept.
                    if (((CardNameMapper) next).getDataVersion() <= currentVersion) {
                        isPending = false;
                    }
                    if (isPending) {
                        arrayList.add(next);
                    }
                } else {
                    // Apply the pending migrations in order, storing each version once it has run.
                    for (final CardNameMapper cardNameMapper : (List<CardNameMapper>) CollectionsKt.sortedWith(arrayList, new SortComparator(12))) {
                        // fieldType selects the body; values 0 to 8 each have their own case, and
                        // every other value falls through to default.
                        switch (cardNameMapper.fieldType) {
                            case 0:
                                Context context2 = cardNameMapper.context;
                                SharedPreferences sharedPreferences2 = context2.getSharedPreferences("PLAIN_PREFERENCES", 0);
                                // A missing flag reads as false, so onboarding is only marked
                                // complete when the acceptance flag was stored as true.
                                boolean agbAccepted = sharedPreferences2.getBoolean("KEY_AGB_ACCEPTED", false);
                                SharedPreferences.Editor editorEdit = sharedPreferences2.edit();
                                editorEdit.putBoolean("KEY_ONBOARDING_COMPLETED", agbAccepted);
                                // commit writes to disk synchronously, so this change is on disk
                                // before the version below is recorded.
                                editorEdit.commit();
                                break;
                            case 1:
                                Context context3 = cardNameMapper.context;
                                // The three values are copied from the encrypted store into the
                                // plain store; unlike case 2, the encrypted copies are left in
                                // place.
                                EncryptedPreferences encryptedPrefsOrRecover = SingletonHolder.TYPE_2.createEncryptedPrefsOrRecover(context3, "MY_RIDE_ENCRYPTED_PREFERENCES");
                                SharedPreferences sharedPreferences3 = context3.getSharedPreferences("MY_RIDE_PLAIN_PREFERENCES", 0);
                                String registrationState = encryptedPrefsOrRecover.getString("KEY_REGISTRATION_STATE", null);
                                String subscriptionModel = encryptedPrefsOrRecover.getString("KEY_SUBSCRIPTION_MODEL", null);
                                boolean smartSubscriptionActivated = encryptedPrefsOrRecover.getBoolean("KEY_IS_SMART_SUBSCRIPTION_ACTIVATED", false);
                                SharedPreferences.Editor editorEdit2 = sharedPreferences3.edit();
                                // A missing string reads as null, and SharedPreferences treats
                                // putString with a null value as removing the key, so absent
                                // values stay absent in the target.
                                editorEdit2.putString("KEY_REGISTRATION_STATE", registrationState);
                                editorEdit2.putString("KEY_SUBSCRIPTION_MODEL", subscriptionModel);
                                editorEdit2.putBoolean("KEY_IS_SMART_SUBSCRIPTION_ACTIVATED", smartSubscriptionActivated);
                                editorEdit2.commit();
                                break;
                            case 2:
                                Context context4 = cardNameMapper.context;
                                SharedPreferences sharedPreferences4 = context4.getSharedPreferences("ch.sbb.mobile.android.repository.userAccount", 0);
                                // The old acquirer value is converted through toCardName before
                                // being stored under the new key, and the old key is removed in
                                // the same edit.
                                String paymentMethodType = CardNameMapper.toCardName(cardNameMapper, sharedPreferences4.getString("defaultPaymentMethodAcquirer", null));
                                SharedPreferences.Editor editorEdit3 = sharedPreferences4.edit();
                                editorEdit3.remove("defaultPaymentMethodAcquirer");
                                editorEdit3.putString("defaultPaymentMethodType", paymentMethodType);
                                editorEdit3.commit();
                                SingletonHolder singletonHolder = SingletonHolder.TYPE_2;
                                // The same copy-then-clear step is applied to two encrypted stores
                                // in turn: the id and the converted type go to the matching plain
                                // store, and then the encrypted store is cleared.
                                EncryptedPreferences encryptedPrefsOrRecover2 = singletonHolder.createEncryptedPrefsOrRecover(context4, "ENCRYPTED_PREFERENCES");
                                SharedPreferences sharedPreferences5 = context4.getSharedPreferences("PLAIN_PREFERENCES", 0);
                                String paymentMethodId = encryptedPrefsOrRecover2.getString("KEY_PAYMENT_METHOD_ID", null);
                                String plainPaymentMethodType = CardNameMapper.toCardName(cardNameMapper, encryptedPrefsOrRecover2.getString("KEY_DATATRANS_PAYMENT_METHOD_TYPE", null));
                                SharedPreferences.Editor editorEdit4 = sharedPreferences5.edit();
                                editorEdit4.putString("KEY_PAYMENT_METHOD_ID", paymentMethodId);
                                editorEdit4.putString("KEY_PAYMENT_METHOD_TYPE", plainPaymentMethodType);
                                editorEdit4.commit();
                                // The clear must stay after the reads above; moving it earlier
                                // would copy nulls into the plain store.
                                EncryptedEditor encryptedEditorEdit = (EncryptedEditor) encryptedPrefsOrRecover2.edit();
                                encryptedEditorEdit.clear();
                                encryptedEditorEdit.commit();
                                EncryptedPreferences encryptedPrefsOrRecover3 = singletonHolder.createEncryptedPrefsOrRecover(context4, "MY_RIDE_ENCRYPTED_PREFERENCES");
                                SharedPreferences sharedPreferences6 = context4.getSharedPreferences("MY_RIDE_PLAIN_PREFERENCES", 0);
                                String myRidePaymentMethodId = encryptedPrefsOrRecover3.getString("KEY_PAYMENT_METHOD_ID", null);
                                String myRidePaymentMethodType = CardNameMapper.toCardName(cardNameMapper, encryptedPrefsOrRecover3.getString("KEY_DATATRANS_PAYMENT_METHOD_TYPE", null));
                                SharedPreferences.Editor editorEdit5 = sharedPreferences6.edit();
                                editorEdit5.putString("KEY_PAYMENT_METHOD_ID", myRidePaymentMethodId);
                                editorEdit5.putString("KEY_PAYMENT_METHOD_TYPE", myRidePaymentMethodType);
                                editorEdit5.commit();
                                EncryptedEditor encryptedEditorEdit2 = (EncryptedEditor) encryptedPrefsOrRecover3.edit();
                                encryptedEditorEdit2.clear();
                                encryptedEditorEdit2.commit();
                                break;
                            case 3:
                                Context context5 = cardNameMapper.context;
                                SharedPreferences sharedPreferences7 = context5.getSharedPreferences("ch.sbb.mobile.android.repository.apppreferences", 0);
                                // Missing positions read as 0, which maps to the first tab name.
                                int timetableTab = sharedPreferences7.getInt("KEY_SELECTED_TIMETABLE_TAB_POSITION", 0);
                                int tripsTab = sharedPreferences7.getInt("KEY_SELECTED_TRIPS_FRAGMENT_TAB_POSITION", 0);
                                int ticketsTab = sharedPreferences7.getInt("KEY_SELECTED_TICKETS_AND_TRAVELCARDS_TAB_POSITION", 0);
                                int shopTab = sharedPreferences7.getInt("KEY_SELECTED_SHOP_FRAGMENT_TAB_POSITION", 0);
                                SharedPreferences.Editor editorEdit6 = sharedPreferences7.edit();
                                // Only position 1 maps to the second name; 0 and every other value
                                // map to the first. For example, a stored 2 becomes TIMETABLE.
                                editorEdit6.putString("KEY_SELECTED_TIMETABLE_TAB", timetableTab == 0 ? "TIMETABLE" : timetableTab == 1 ? "TOUCH_TIMETABLE" : "TIMETABLE");
                                editorEdit6.putString("KEY_SELECTED_TRIPS_FRAGMENT_TAB", tripsTab == 0 ? "TRIP_LIST" : tripsTab == 1 ? "COMMUTE_LIST" : "TRIP_LIST");
                                editorEdit6.putString("KEY_SELECTED_TICKETS_AND_TRAVELCARDS_TAB", ticketsTab == 0 ? "VALID" : ticketsTab == 1 ? "EXPIRED" : "VALID");
                                editorEdit6.putString("KEY_SELECTED_SHOP_FRAGMENT_TAB", shopTab == 0 ? "QUICK_ACCESS" : shopTab == 1 ? "SERVICES" : "QUICK_ACCESS");
                                // The integer keys are removed in the same edit that writes the
                                // new string keys.
                                editorEdit6.remove("KEY_SELECTED_TIMETABLE_TAB_POSITION");
                                editorEdit6.remove("KEY_SELECTED_TRIPS_FRAGMENT_TAB_POSITION");
                                editorEdit6.remove("KEY_SELECTED_TICKETS_AND_TRAVELCARDS_TAB_POSITION");
                                editorEdit6.remove("KEY_SELECTED_SHOP_FRAGMENT_TAB_POSITION");
                                // apply updates memory at once and writes to disk in the
                                // background, unlike the commit calls used in the other cases.
                                editorEdit6.apply();
                                break;
                            case 4:
                                Context context6 = cardNameMapper.context;
                                SharedPreferences sharedPreferences8 = context6.getSharedPreferences("ch.sbb.mobile.android.vnext.push.PUSH_PREFERENCES", 0);
                                SharedPreferences.Editor editorEdit7 = sharedPreferences8.edit();
                                // Deletes only the sync timestamp; every other key in the push
                                // file is untouched.
                                editorEdit7.remove("KEY_SYNC_TIMESTAMP");
                                editorEdit7.commit();
                                break;
                            case 5:
                                Context context7 = cardNameMapper.context;
                                SharedPreferences sharedPreferences9 = context7.getSharedPreferences("ch.sbb.mobile.android.vnext.push.PUSH_PREFERENCES", 0);
                                SharedPreferences.Editor editorEdit8 = sharedPreferences9.edit();
                                editorEdit8.remove("KEY_SYNC_LAST_SUCCESS");
                                editorEdit8.commit();
                                break;
                            case 6:
                                Context context8 = cardNameMapper.context;
                                SharedPreferences sharedPreferences10 = context8.getSharedPreferences("ch.sbb.mobile.android.repository.ExtendedSearchPreferences", 0);
                                SharedPreferences.Editor editorEdit9 = sharedPreferences10.edit();
                                // A walk speed is rewritten only when one is stored; without the
                                // key, the commit below saves an empty edit.
                                if (sharedPreferences10.contains("KEY_WALK_SPEED")) {
                                    int walkSpeed = sharedPreferences10.getInt("KEY_WALK_SPEED", 100);
                                    IntStepRange intProgressionStep = new IntStepRange(100, 200, 1);
                                    if (!intProgressionStep.isEmpty()) {
                                        // Clamp to 100..200, then round to a multiple of 50.
                                        if (walkSpeed < 100) {
                                            walkSpeed = 100;
                                        } else if (walkSpeed > intProgressionStep.last) {
                                            walkSpeed = intProgressionStep.last;
                                        }
                                    } else {
                                        throw new IllegalArgumentException("Cannot coerce value to an empty range: " + intProgressionStep + '.');
                                    }
                                    // Example: a stored 230 is first lowered to 200 and a stored
                                    // 60 raised to 100 before dividing by 50; multiplying the
                                    // rounded quotient by 50 makes the stored speed a multiple of
                                    // 50.
                                    editorEdit9.putInt("KEY_WALK_SPEED", MathRound.round(walkSpeed / 50.0f) * 50);
                                }
                                editorEdit9.commit();
                                break;
                            case 7:
                                Context context9 = cardNameMapper.context;
                                SharedPreferences sharedPreferences11 = context9.getSharedPreferences("ch.sbb.mobile.android.repository.apppreferences", 0);
                                SharedPreferences.Editor editorEdit10 = sharedPreferences11.edit();
                                // Removes the last app stop time from the app file, then the
                                // last-success time and ETag from the push file, each file with
                                // its own commit.
                                editorEdit10.remove("KEY_LAST_APP_STOP_TIMESTAMP");
                                editorEdit10.commit();
                                SharedPreferences sharedPreferences12 = context9.getSharedPreferences("ch.sbb.mobile.android.vnext.push.PUSH_PREFERENCES", 0);
                                SharedPreferences.Editor editorEdit11 = sharedPreferences12.edit();
                                editorEdit11.remove("KEY_SYNC_LAST_SUCCESS");
                                editorEdit11.remove("KEY_SYNC_ETAG");
                                editorEdit11.commit();
                                context9.getSharedPreferences("ch.sbb.mobile.android.repository.ExtendedSearchPreferences", 0);
                                ((DispatcherProvider) DispatcherProvider.instanceHolder.get(context9)).getClass();
                                break;
                            case 8:
                                Context context10 = cardNameMapper.context;
                                SharedPreferences sharedPreferences13 = context10.getSharedPreferences("PLAIN_PREFERENCES", 0);
                                String travelTokenData = sharedPreferences13.getString("KEY_TRAVEL_TOKEN_DATA", null);
                                // A missing value and the literal text null both count as no
                                // token: the key is removed and no V4 entry is written.
                                if (travelTokenData == null || travelTokenData.equals("null")) {
                                    SharedPreferences.Editor editorEdit12 = sharedPreferences13.edit();
                                    editorEdit12.remove("KEY_TRAVEL_TOKEN_DATA");
                                    editorEdit12.apply();
                                    break;
                                } else {
                                    // Any missing required field makes getJSONObject or getString
                                    // throw JSONException; the catch rethrows it, this migration's
                                    // version is not stored, and the migration runs again on the
                                    // next invoke.
                                    JSONObject tokenJson = new JSONObject(travelTokenData);
                                    JSONObject metadata = tokenJson.getJSONObject("metadata");
                                    JSONObject traveller = tokenJson.getJSONObject("traveller");
                                    String data = tokenJson.getString("data");
                                    JSONObject mainTravelToken = new JSONObject();
                                    mainTravelToken.put("type", "MAIN");
                                    mainTravelToken.put("travelTokenId", metadata.getString("travelTokenId"));
                                    // fqCode is optional: if it is absent or JSON null it becomes
                                    // JSONObject.NULL, whereas every other metadata and traveller
                                    // field read here is required.
                                    mainTravelToken.put("fqCode", (!metadata.has("fqCode") || metadata.isNull("fqCode")) ? JSONObject.NULL : metadata.getString("fqCode"));
                                    mainTravelToken.put("validityDescription", metadata.getString("validityDescription"));
                                    mainTravelToken.put("validFrom", metadata.getString("validFrom"));
                                    mainTravelToken.put("validUntil", metadata.getString("validUntil"));
                                    mainTravelToken.put("checkinStationName", metadata.getString("checkinStationName"));
                                    mainTravelToken.put("data", data);
                                    mainTravelToken.put("dateOfBirth", traveller.getString("dateOfBirth"));
                                    mainTravelToken.put("classLevel", traveller.getString("classLevel"));
                                    mainTravelToken.put("fareType", traveller.getString("fareType"));
                                    mainTravelToken.put("firstName", traveller.getString("firstName"));
                                    mainTravelToken.put("lastName", traveller.getString("lastName"));
                                    // The new shape stores the single old token as mainTravelToken
                                    // next to checkinId, with an empty additionalTravelTokens
                                    // array.
                                    JSONObject travelTokenV4 = new JSONObject();
                                    travelTokenV4.put("checkinId", metadata.getString("checkinId"));
                                    travelTokenV4.put("mainTravelToken", mainTravelToken);
                                    travelTokenV4.put("additionalTravelTokens", new JSONArray());
                                    SharedPreferences.Editor editorEdit13 = sharedPreferences13.edit();
                                    editorEdit13.putString("KEY_TRAVEL_TOKEN_V4", travelTokenV4.toString());
                                    // The old key is removed in the same edit that writes the new
                                    // one.
                                    editorEdit13.remove("KEY_TRAVEL_TOKEN_DATA");
                                    editorEdit13.apply();
                                    break;
                                }
                            default:
                                // The default body splits the V4 entry so that travelToken and
                                // refreshToken each get their own V5 key.
                                Context context11 = cardNameMapper.context;
                                SharedPreferences sharedPreferences14 = context11.getSharedPreferences("MY_RIDE_PLAIN_PREFERENCES", 0);
                                String biboTokenV4 = sharedPreferences14.getString("KEY_BIBO_TRAVEL_TOKEN_V4", null);
                                // Handles null the same way as case 8: a missing value or the
                                // literal text null just drops the V4 key.
                                if (biboTokenV4 == null || biboTokenV4.equals("null")) {
                                    SharedPreferences.Editor editorEdit14 = sharedPreferences14.edit();
                                    editorEdit14.remove("KEY_BIBO_TRAVEL_TOKEN_V4");
                                    editorEdit14.apply();
                                    break;
                                } else {
                                    JSONObject biboJson = new JSONObject(biboTokenV4);
                                    JSONObject travelToken = biboJson.getJSONObject("travelToken");
                                    String refreshToken = biboJson.getString("refreshToken");
                                    SharedPreferences.Editor editorEdit15 = sharedPreferences14.edit();
                                    // travelToken is stored as its JSON text; if travelToken or
                                    // refreshToken is missing, JSONException is thrown and the
                                    // stored version stays unchanged.
                                    editorEdit15.putString("KEY_BIBO_TRAVEL_TOKEN_V5", travelToken.toString());
                                    editorEdit15.putString("KEY_BIBO_REFRESH_TOKEN_V5", refreshToken);
                                    editorEdit15.remove("KEY_BIBO_TRAVEL_TOKEN_V4");
                                    editorEdit15.apply();
                                    break;
                                }
                        }
                        // The version is recorded after every body that completes, so if a later
                        // migration throws, the earlier ones are not repeated on the next run.
                        SharedPreferences.Editor editorEdit16 = sharedPreferences.edit();
                        // Stores this migration's own data version rather than a maximum, so the
                        // final stored value depends on the sorted order.
                        editorEdit16.putLong("PREFERENCE_MIGRATOR_VERSION", cardNameMapper.getDataVersion());
                        editorEdit16.commit();
                    }
                    // Reached only after every pending migration has run; with nothing pending,
                    // the holder is returned at once.
                    return sharedInstanceHolder;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, including checked JSON errors, instead of wrapping
            // it.
            throw rethrow(thrown);
        }
    }

    /**
     * All five arguments are passed unchanged to FunctionReferenceBase.
     */
    public PreferenceMigrator(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    // Rethrows checked exceptions (such as JSON parsing errors) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
