/*
 * Room data-access implementation that stores user profile rows, with the address flattened into
 * address_ columns, and records when the profile was last synced. Writes go through a prepared
 * insertion adapter and a shared statement, each run inside a transaction. Reads use one-off
 * pooled queries. Every method returns an RxJava Completable, Maybe or Single wrapping a Callable,
 * so no database work happens until the caller subscribes, and each subscription runs the work
 * again.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.core.Completable;
import androidx.room.RoomDatabase;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyletec.model.domain.place.Address;

import java.time.Instant;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class UserProfileDaoImpl implements UserProfileDao {
    private final RoomDatabase database;
    /**
     * Prepared INSERT OR REPLACE for user_profile: a row that conflicts on a key is replaced
     * rather than duplicated.
     */
    private final EntityInsertionAdapter userProfileInsertionAdapter;
    /**
     * Reusable statement that upserts the 'user_profile' entry of the synced table with a
     * timestamp.
     */
    private final SharedSQLiteStatement syncedStatement;

    public UserProfileDaoImpl(RoomDatabase database) {
        this.database = database;
        this.userProfileInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // The 19 columns here, in this order, must match parameter indexes 1 to 19 bound
                // below, so adding a column means updating both.
                return "INSERT OR REPLACE INTO `user_profile` (`id`,`firstName`,`lastName`,`nameVerified`,`email`,`emailVerified`,`phoneNumber`,`phoneNumberVerified`,`locale`,`ageConfirmed`,`address_floor`,`address_street`,`address_streetNumber`,`address_locality`,`address_adminAreaLevel1`,`address_adminAreaLevel2`,`address_country`,`address_countryCode`,`address_postalCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bindEntity(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
                bind(supportSQLiteStatement, (UserProfile) entity);
            }

            // Binds each nullable string as NULL or its value and each boolean as 1 or 0; e.g. an
            // unverified email binds 0 at index 6.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UserProfile userProfile) {
                if (userProfile.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, userProfile.getId());
                }
                if (userProfile.getFirstName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, userProfile.getFirstName());
                }
                if (userProfile.getLastName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, userProfile.getLastName());
                }
                supportSQLiteStatement.bindLong(4, userProfile.isNameVerified() ? 1L : 0L);
                if (userProfile.getEmail() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, userProfile.getEmail());
                }
                supportSQLiteStatement.bindLong(6, userProfile.isEmailVerified() ? 1L : 0L);
                if (userProfile.getPhoneNumber() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, userProfile.getPhoneNumber());
                }
                supportSQLiteStatement.bindLong(8, userProfile.isPhoneNumberVerified() ? 1L : 0L);
                if (userProfile.getLocale() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, userProfile.getLocale());
                }
                supportSQLiteStatement.bindLong(10, userProfile.isAgeConfirmed() ? 1L : 0L);
                // With no address, every address parameter from 11 to 19 is bound NULL below.
                // Otherwise each address field is bound on its own, so a partial address leaves
                // only its missing parts NULL.
                Address address = userProfile.getAddress();
                if (address != null) {
                    if (address.getFloor() == null) {
                        supportSQLiteStatement.bindNull(11);
                    } else {
                        supportSQLiteStatement.bindString(11, address.getFloor());
                    }
                    if (address.getStreet() == null) {
                        supportSQLiteStatement.bindNull(12);
                    } else {
                        supportSQLiteStatement.bindString(12, address.getStreet());
                    }
                    if (address.getStreetNumber() == null) {
                        supportSQLiteStatement.bindNull(13);
                    } else {
                        supportSQLiteStatement.bindString(13, address.getStreetNumber());
                    }
                    if (address.getLocality() == null) {
                        supportSQLiteStatement.bindNull(14);
                    } else {
                        supportSQLiteStatement.bindString(14, address.getLocality());
                    }
                    if (address.getAdminAreaLevel1() == null) {
                        supportSQLiteStatement.bindNull(15);
                    } else {
                        supportSQLiteStatement.bindString(15, address.getAdminAreaLevel1());
                    }
                    if (address.getAdminAreaLevel2() == null) {
                        supportSQLiteStatement.bindNull(16);
                    } else {
                        supportSQLiteStatement.bindString(16, address.getAdminAreaLevel2());
                    }
                    if (address.getCountry() == null) {
                        supportSQLiteStatement.bindNull(17);
                    } else {
                        supportSQLiteStatement.bindString(17, address.getCountry());
                    }
                    if (address.getCountryCode() == null) {
                        supportSQLiteStatement.bindNull(18);
                    } else {
                        supportSQLiteStatement.bindString(18, address.getCountryCode());
                    }
                    if (address.getPostalCode() == null) {
                        supportSQLiteStatement.bindNull(19);
                        // Returning here skips the all-NULL block, which is only for a missing
                        // address.
                        return;
                    } else {
                        supportSQLiteStatement.bindString(19, address.getPostalCode());
                        return;
                    }
                }
                supportSQLiteStatement.bindNull(11);
                supportSQLiteStatement.bindNull(12);
                supportSQLiteStatement.bindNull(13);
                supportSQLiteStatement.bindNull(14);
                supportSQLiteStatement.bindNull(15);
                supportSQLiteStatement.bindNull(16);
                supportSQLiteStatement.bindNull(17);
                supportSQLiteStatement.bindNull(18);
                supportSQLiteStatement.bindNull(19);
            }
        };
        this.syncedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Writes the sync marker row for 'user_profile'; the timestamp is its single
                // parameter, bound in saveSyncTimestamp.
                return "INSERT OR REPLACE INTO synced (data, timestamp) VALUES('user_profile', ?)";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        // Returns the shared immutable empty list, so callers must not add to it.
        return Collections.EMPTY_LIST;
    }

    @Override
    public Completable saveUserProfile(final UserProfile profile) {
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() {
                // The insert commits only once setTransactionSuccessful is reached; if insert
                // throws, endTransaction in finally rolls it back and the Completable errors.
                UserProfileDaoImpl.this.database.beginTransaction();
                try {
                    UserProfileDaoImpl.this.userProfileInsertionAdapter.insert(profile);
                    UserProfileDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    UserProfileDaoImpl.this.database.endTransaction();
                }
            }
        };
        return Completable.fromCallable(callable);
    }

    @Override
    public Completable saveSyncTimestamp(final Instant instant) {
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() {
                // The statement is acquired before the transaction and released in the outer
                // finally, so it is returned even if the insert or the transaction fails.
                SupportSQLiteStatement statement = UserProfileDaoImpl.this.syncedStatement.acquire();
                String timestamp = InstantConverter.toTimestamp(instant);
                // When the converter yields null, the timestamp parameter is bound as SQL NULL.
                if (timestamp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, timestamp);
                }
                try {
                    UserProfileDaoImpl.this.database.beginTransaction();
                    try {
                        statement.executeInsert();
                        UserProfileDaoImpl.this.database.setTransactionSuccessful();
                        return null;
                    } finally {
                        UserProfileDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    UserProfileDaoImpl.this.syncedStatement.release(statement);
                }
            }
        };
        return Completable.fromCallable(callable);
    }

    @Override
    public Maybe<UserProfile> getUserProfile() {
        // The address columns come first, at cursor indexes 0 to 8, and the profile columns follow
        // at 9 to 18; the reads below rely on this exact order. LIMIT 1 returns at most one
        // profile even if the table holds several rows.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `address_floor`, `address_street`, `address_streetNumber`, `address_locality`, `address_adminAreaLevel1`, `address_adminAreaLevel2`, `address_country`, `address_countryCode`, `address_postalCode`, `user_profile`.`id` AS `id`, `user_profile`.`firstName` AS `firstName`, `user_profile`.`lastName` AS `lastName`, `user_profile`.`nameVerified` AS `nameVerified`, `user_profile`.`email` AS `email`, `user_profile`.`emailVerified` AS `emailVerified`, `user_profile`.`phoneNumber` AS `phoneNumber`, `user_profile`.`phoneNumberVerified` AS `phoneNumberVerified`, `user_profile`.`locale` AS `locale`, `user_profile`.`ageConfirmed` AS `ageConfirmed` FROM user_profile LIMIT 1", 0);
        return Maybe.fromCallable(new Callable<UserProfile>() {
            @Override
            public UserProfile call() {
                Cursor cursor = DBUtil.query(UserProfileDaoImpl.this.database, query, false);
                try {
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(9) ? null : cursor.getString(9);
                        String firstName = cursor.isNull(10) ? null : cursor.getString(10);
                        String lastName = cursor.isNull(11) ? null : cursor.getString(11);
                        // Booleans are stored as integers, and any non-zero value reads as true;
                        // e.g. 2 gives true and 0 gives false.
                        boolean nameVerified = cursor.getInt(12) != 0;
                        String email = cursor.isNull(13) ? null : cursor.getString(13);
                        boolean emailVerified = cursor.getInt(14) != 0;
                        String phoneNumber = cursor.isNull(15) ? null : cursor.getString(15);
                        boolean phoneNumberVerified = cursor.getInt(16) != 0;
                        String locale = cursor.isNull(17) ? null : cursor.getString(17);
                        boolean ageConfirmed = cursor.getInt(18) != 0;
                        // no address when every address column is null
                        if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3) && cursor.isNull(4) && cursor.isNull(5) && cursor.isNull(6) && cursor.isNull(7) && cursor.isNull(8)) {
                            // A profile saved without an address has all nine address columns
                            // NULL, so it comes back with a null address; a saved address whose
                            // fields were all null also comes back as null.
                            return new UserProfile(id, firstName, lastName, nameVerified, email, emailVerified, phoneNumber, phoneNumberVerified, null, locale, ageConfirmed);
                        }
                        // At least one address column is set, so an Address is built with each
                        // missing part as null.
                        String floor = cursor.isNull(0) ? null : cursor.getString(0);
                        String street = cursor.isNull(1) ? null : cursor.getString(1);
                        String streetNumber = cursor.isNull(2) ? null : cursor.getString(2);
                        String locality = cursor.isNull(3) ? null : cursor.getString(3);
                        String adminAreaLevel1 = cursor.isNull(4) ? null : cursor.getString(4);
                        String adminAreaLevel2 = cursor.isNull(5) ? null : cursor.getString(5);
                        String country = cursor.isNull(6) ? null : cursor.getString(6);
                        String countryCode = cursor.isNull(7) ? null : cursor.getString(7);
                        return new UserProfile(id, firstName, lastName, nameVerified, email, emailVerified, phoneNumber, phoneNumberVerified, new Address(floor, street, streetNumber, locality, adminAreaLevel1, adminAreaLevel2, country, countryCode, cursor.isNull(8) ? null : cursor.getString(8)), locale, ageConfirmed);
                    }
                    // No row: returning null makes Maybe.fromCallable complete empty.
                    return null;
                } finally {
                    // The cursor is closed in finally on every path, including when a column read
                    // throws.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is released only when this callable is finalized, not after
                // each call, so repeated subscriptions can reuse it.
                query.release();
            }
        });
    }

    @Override
    public Single<Boolean> isUserProfileUnsynced() {
        // The query yields 1 while no synced row exists for 'user_profile' and 0 once
        // saveSyncTimestamp has stored one, so the profile counts as unsynced until the first sync
        // timestamp is saved.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT NOT EXISTS(SELECT * FROM synced WHERE data = 'user_profile')", 0);
        return ModelUtils.fromCallableSingle(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                boolean notExists = false;
                Cursor cursor = DBUtil.query(UserProfileDaoImpl.this.database, query, false);
                try {
                    Boolean result = null;
                    // Maps the single integer column to a Boolean, with 1 giving true and 0 giving
                    // false; a missing row or a NULL value leaves result null.
                    if (cursor.moveToFirst()) {
                        Integer value = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                        if (value != null) {
                            if (value.intValue() != 0) {
                                notExists = true;
                            }
                            result = Boolean.valueOf(notExists);
                        }
                    }
                    if (result != null) {
                        return result;
                    }
                    // A null result is raised as an EmptyResultException that quotes the SQL text.
                    throw new EmptyResultException("Query returned empty result set: ".concat(query.getSql()));
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // As in getUserProfile, the query goes back to the pool only on finalization.
                query.release();
            }
        });
    }
}
