/*
 * Implements LocalDataStore on a Room database that holds feed rows, info nudges, offer nudges,
 * vouchers, geofence regions and one row in the synced table. Nearly every public method returns
 * an RxJava Maybe, Single or Completable whose callable does the work when subscribed; queryRaw
 * and getEntityClasses are the exceptions. The constructor builds the insert adapters, the two
 * upsert pairs and the shared update statements once. Each write binds its arguments, runs inside
 * a transaction and releases its shared statement in a finally block. Reads that return
 * FeedWithNudges first collect feed ids, then load the info nudge, offer nudge and voucher stored
 * under the same id, then rewind the cursor and join the results row by row. A sync sweep is
 * spread over several methods: deleteAll flags every feed row, createRecord clears the flag on
 * rows it rewrites, removeByKey drops geofence regions of rows still flagged, and truncate deletes
 * those rows, so removeByKey must run before truncate.
 */
package com.cyletec;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import android.database.Cursor;
import android.net.Uri;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyletec.internal.IntArrayJsonMapper;
import com.cyletec.internal.ItemActionListJsonMapper;
import com.cyletec.internal.JsonListMapper;
import com.cyletec.internal.JsonMapConverter;
import com.cyletec.model.domain.place.GeoPosition;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;

/**
 * Every instance works against one database passed to the constructor, and all state below is
 * either final or a converter cached on first use.
 */
public final class FeedDaoImpl implements LocalDataStore {

    /**
     * Every query, transaction, shared statement and lazy converter lookup in this class goes
     * through this one database, so a transaction begun here covers whatever the adapters run
     * inside it.
     */
    private final RoomDatabase database;

    /**
     * Adds feed rows with INSERT OR IGNORE, so a row that conflicts with an existing one is
     * skipped without an error. Changes to rows that already exist go through updateFeedStatement
     * instead. Used by insertRecords.
     */
    private final EntityInsertionAdapter feedInserter;

    /**
     * Adds vouchers with INSERT OR ABORT. A conflicting row makes the statement throw;
     * insertSettings then never reaches setTransactionSuccessful, so endTransaction rolls back the
     * whole batch, including rows inserted earlier in the same call.
     */
    private final EntityInsertionAdapter voucherInserter;

    /**
     * Writes the timestamp of the synced row whose data is 'feed_cache_expiry'. INSERT OR REPLACE
     * lets a repeated call overwrite a conflicting row instead of failing. Used by deleteBefore;
     * getLastSyncTime reads the value back.
     */
    private final SharedSQLiteStatement cacheExpiryStatement;

    /**
     * Rewrites the content columns of one feed row by id and sets sync to 0, which removes that
     * row from the set truncate deletes. Its placeholders are ordered type, vibeType, communityId,
     * time from, time to, latitude, longitude, radius, lastModified, expiration, id. That differs
     * from the insert order, where radius comes before latitude and longitude. Used by
     * createRecord.
     */
    private final SharedSQLiteStatement updateFeedStatement;

    /**
     * Overwrites the image of every voucher whose validUntil is at or before the bound instant.
     * The voucher rows stay in the table; only the image column changes. Used by markSyncedAt.
     */
    private final SharedSQLiteStatement clearVoucherImageStatement;

    /**
     * Sets redeemedAt on the one offer_nudge row with the given id. Used by updateTimestamp.
     */
    private final SharedSQLiteStatement redeemedAtStatement;

    /**
     * Flags every feed row with sync = 1. This is the mark step of the sweep that truncate
     * finishes. Used by deleteAll.
     */
    private final SharedSQLiteStatement syncResetStatement;

    /**
     * Deletes geofence_region rows of one type whose id belongs to a feed row still flagged sync =
     * 1. Because it reads the feed flags, it only finds rows while deleteSyncedStatement has not
     * yet removed them. Used by removeByKey.
     */
    private final SharedSQLiteStatement deleteGeofenceStatement;

    /**
     * Deletes every feed row still flagged sync = 1. This is the sweep step after deleteAll and
     * createRecord. Used by truncate.
     */
    private final SharedSQLiteStatement deleteSyncedStatement;

    /**
     * Sets detailsOpened to 1 on one feed row by id. Used by markDeleted.
     */
    private final SharedSQLiteStatement detailsOpenedStatement;

    /**
     * Adds an action name to the comma-separated nudgeActionsOpened text of one feed row.
     * updateStatus binds the same name to the first three placeholders and the row id to the
     * fourth.
     */
    private final SharedSQLiteStatement nudgeActionsOpenedStatement;

    /**
     * Sets nudgeShown to 1 on one feed row by id. Used by deleteByName.
     */
    private final SharedSQLiteStatement nudgeShownStatement;

    /**
     * Recomputes the active and present flags of every feed row in one UPDATE. It only touches
     * rows where at least one flag differs from the new value, so the update count tells how many
     * rows changed. Used by countSince.
     */
    private final SharedSQLiteStatement activeStatusStatement;

    /**
     * Pairs an insert adapter and an update adapter for info_nudge. Both bind the same thirteen
     * columns in the same order, and the update adds the id again as its WHERE key. Used by
     * deleteEntries.
     */
    private final yt2 infoNudgeUpserter;

    /**
     * Pairs an insert adapter and an update adapter for offer_nudge. Both bind twenty-four
     * columns, and the update binds the id a second time at placeholder 25 for its WHERE. Used by
     * updateAll.
     */
    private final yt2 offerNudgeUpserter;

    /**
     * Converts the nudgeActionsOpened set to text when a feed row is bound, and back to a set when
     * feed rows are read. It is a plain instance, unlike the four JSON converters below, which are
     * fetched from the database.
     */
    private final SetConverter setConverter = new SetConverter();

    /**
     * Null until getIntArrayConverter first runs, then kept for the life of this object. It turns
     * the background gradient array to JSON and back.
     */
    private IntArrayJsonMapper intArrayConverter;

    /**
     * Null until getActionListConverter first runs, then reused. It stores a nudge's action list
     * as JSON text.
     */
    private ItemActionListJsonMapper actionListConverter;

    /**
     * Null until getMapConverter first runs, then reused. It stores a nudge's detail content map
     * as JSON text.
     */
    private JsonMapConverter mapConverter;

    /**
     * Null until getItemListConverter first runs, then reused. It stores the replacements list of
     * an offer's expiration text as JSON.
     */
    private JsonListMapper itemListConverter;

    /**
     * Names the four JSON converter classes that the lazy getters at the end of the class request
     * from database.getTypeConverter. The database is expected to hold an instance of each of
     * them.
     */
    public static List<Class<?>> getEntityClasses() {
        return Arrays.asList(IntArrayJsonMapper.class, ItemActionListJsonMapper.class, JsonMapConverter.class, JsonListMapper.class);
    }

    /**
     * Builds every adapter and shared statement once. Each holds only SQL text, with its
     * parameters bound later on each call. Nothing here runs a query.
     */
    public FeedDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.feedInserter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // Seventeen placeholders. The bind method below fills them in exactly this column
                // order, so adding or moving a column means changing this text and bind together.
                return "INSERT OR IGNORE INTO `feed` (`id`,`type`,`vibeType`,`communityId`,`lastModified`,`expiration`,`sync`,`active`,`present`,`detailsOpened`,`nudgeShown`,`nudgeActionsOpened`,`constraint_time_from`,`constraint_time_to`,`constraint_location_radius`,`constraint_location_center_lat`,`constraint_location_center_lon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object item) {
                // Nullable text columns are bound as SQL NULL when the getter returns null,
                // because SupportSQLiteStatement.bindString does not accept a null value.
                final CaptureRecord entity = (CaptureRecord) item;
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                // The type is stored as its enum name through feedTypeToString. A null type would
                // throw from the switch there, so every inserted record needs a type.
                statement.bindString(2, feedTypeToString(entity.getType()));
                if (entity.getVibeType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getVibeType());
                }
                if (entity.getCommunityId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCommunityId());
                }
                // Instants are stored as the text InstantConverter produces. A null from the
                // converter becomes NULL in the column. The SQL comparisons in
                // activeStatusStatement and nextSyncAfter operate on this stored text.
                final String _tmp = InstantConverter.fromInstant(entity.getLastModified());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                final String _tmp_1 = InstantConverter.fromInstant(entity.getExpiration());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }
                // Booleans are stored as 1 or 0. The readers turn any non-zero value back into
                // true.
                final int _tmp_2 = entity.isSync() ? 1 : 0;
                statement.bindLong(7, _tmp_2);
                final int _tmp_3 = entity.isActive() ? 1 : 0;
                statement.bindLong(8, _tmp_3);
                final int _tmp_4 = entity.isPresent() ? 1 : 0;
                statement.bindLong(9, _tmp_4);
                final int _tmp_5 = entity.isDetailsOpened() ? 1 : 0;
                statement.bindLong(10, _tmp_5);
                final int _tmp_6 = entity.isNudgeShown() ? 1 : 0;
                statement.bindLong(11, _tmp_6);
                // The opened-actions set goes through setConverter as one text value. updateStatus
                // later extends that same text in SQL by appending names separated by commas.
                final String _tmp_7 = setConverter.fromSet(entity.getNudgeActionsOpened());
                if (_tmp_7 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp_7);
                }
                // The constraints object is dereferenced without a null check, so every
                // CaptureRecord inserted here needs non-null constraints. Only its time part and
                // location part may be null.
                final TimeAndRadiusFilter _tmpConstraints = entity.getConstraints();
                final TimeConstraint _tmpTime = _tmpConstraints.getTime();
                // A missing time constraint writes NULL to both time columns. The readers return a
                // null TimeConstraint exactly when both of those columns are NULL.
                if (_tmpTime != null) {
                    final String _tmp_8 = InstantConverter.fromInstant(_tmpTime.getFrom());
                    if (_tmp_8 == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmp_8);
                    }
                    final String _tmp_9 = InstantConverter.fromInstant(_tmpTime.getTo());
                    if (_tmp_9 == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, _tmp_9);
                    }
                } else {
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
                // The location constraint spans three columns: radius, center latitude and center
                // longitude. With no location, all three are NULL. With a location but no center,
                // only the radius is written. The readers rebuild a null GeoCircle only when all
                // three columns are NULL.
                final GeoCircle _tmpRadius = _tmpConstraints.getLocation();
                if (_tmpRadius != null) {
                    statement.bindLong(15, _tmpRadius.getRadius());
                    final GeoPosition _tmpCenter = _tmpRadius.getCenter();
                    if (_tmpCenter != null) {
                        statement.bindDouble(16, _tmpCenter.getLatitude());
                        statement.bindDouble(17, _tmpCenter.getLongitude());
                    } else {
                        statement.bindNull(16);
                        statement.bindNull(17);
                    }
                } else {
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                }
            }
        };
        this.voucherInserter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // Three placeholders: the id, the image bytes and validUntil as converter text.
                return "INSERT OR ABORT INTO `voucher` (`id`,`image`,`validUntil`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object item) {
                final Voucher entity = (Voucher) item;
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                // The image is stored as a blob, and findSettings and readVouchers read it back
                // with getBlob.
                if (entity.getImage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindBlob(2, entity.getImage());
                }
                // validUntil is the column that clearVoucherImageStatement compares against, so it
                // has to use the same converter text as the instant bound there.
                final String _tmp = InstantConverter.fromInstant(entity.getValidUntil());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
            }
        };
        this.cacheExpiryStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The key 'feed_cache_expiry' is written into the SQL itself, so only the
                // timestamp is bound. getLastSyncTime filters on the same literal.
                final String _query = "INSERT OR REPLACE INTO synced(data, timestamp) VALUES ('feed_cache_expiry', ?)";
                return _query;
            }
        };
        this.updateFeedStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // sync = 0 is part of the SQL rather than a parameter. Every row this statement
                // touches is therefore spared by the next truncate, even if deleteAll flagged it
                // before.
                final String _query = "UPDATE feed SET type = ?, vibeType = ?, communityId = ?, constraint_time_from = ?, constraint_time_to = ?, constraint_location_center_lat = ?, constraint_location_center_lon = ?, constraint_location_radius = ?, lastModified = ?, expiration = ?, sync = 0 WHERE id = ?";
                return _query;
            }
        };
        this.clearVoucherImageStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Because of <=, a voucher whose validUntil equals the bound instant is treated
                // the same as one that ended earlier.
                final String _query = "UPDATE voucher SET image = HEX('') WHERE validUntil <= ?";
                return _query;
            }
        };
        this.redeemedAtStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE offer_nudge SET redeemedAt = ? WHERE id = ?";
                return _query;
            }
        };
        this.syncResetStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every feed row is flagged, including rows that were
                // already flagged.
                final String _query = "UPDATE feed SET sync = 1";
                return _query;
            }
        };
        this.deleteGeofenceStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The parameter filters geofence_region by its type column. The id set comes from
                // feed, so each geofence row is matched to a feed row with the same id.
                final String _query = "DELETE FROM geofence_region WHERE type = ? AND id IN (SELECT id FROM feed WHERE sync = 1)";
                return _query;
            }
        };
        this.deleteSyncedStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM feed WHERE sync = 1";
                return _query;
            }
        };
        this.detailsOpenedStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE feed SET detailsOpened = 1 WHERE id = ?";
                return _query;
            }
        };
        this.nudgeActionsOpenedStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The CASE builds a comma list. With GENERIC bound: NULL becomes 'GENERIC'.
                // 'AFFILIATE' becomes 'AFFILIATE,GENERIC'. 'AFFILIATE,GENERIC' matches LIKE
                // '%GENERIC%' and stays as it is. Placeholders one to three must carry the same
                // name for this to hold.
                final String _query = "UPDATE feed SET nudgeActionsOpened = (SELECT CASE WHEN nudgeActionsOpened IS NULL THEN ? WHEN nudgeActionsOpened LIKE '%' || ? || '%' THEN nudgeActionsOpened ELSE nudgeActionsOpened || ',' || ?  END) WHERE id = ?";
                return _query;
            }
        };
        this.nudgeShownStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE feed SET nudgeShown = 1 WHERE id = ?";
                return _query;
            }
        };
        this.activeStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameters 1 to 3 and 5 to 7 carry the same instant, and 4 and 8 the same
                // geofence type, because SET and WHERE repeat both CASE expressions. For instant
                // t, a row is active when t is before its expiration and t lies within any time
                // bounds it has. A row with no center latitude is present; otherwise present takes
                // inRegion from the geofence_region row with the same id and the bound type.
                final String _query = "UPDATE feed SET active = CASE WHEN ? < expiration AND (constraint_time_from IS NULL OR ? >= constraint_time_from) AND (constraint_time_to IS NULL OR ? <= constraint_time_to) THEN 1 ELSE 0 END, present = CASE WHEN constraint_location_center_lat IS NULL THEN 1 ELSE (SELECT inRegion FROM geofence_region WHERE geofence_region.type = ? AND geofence_region.id = feed.id) END WHERE active != CASE WHEN ? < expiration AND (constraint_time_from IS NULL OR ? >= constraint_time_from) AND (constraint_time_to IS NULL OR ? <= constraint_time_to) THEN 1 ELSE 0 END OR present != CASE WHEN constraint_location_center_lat IS NULL THEN 1 ELSE (SELECT inRegion FROM geofence_region WHERE geofence_region.type = ? AND geofence_region.id = feed.id) END";
                return _query;
            }
        };
        this.infoNudgeUpserter = new yt2(new EntityInsertionAdapter(__db) {
                    @Override
                    public String createQuery() {
                        // A plain INSERT with no conflict clause. An id that already exists makes
                        // this statement fail with a constraint error instead of replacing the
                        // row.
                        return "INSERT INTO `info_nudge` (`id`,`style`,`title`,`text`,`detailUri`,`backgroundColor`,`backgroundColorGradient`,`backgroundImageUri`,`imageUri`,`imageDescription`,`animationOverlayUri`,`actions`,`detailContent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    }

                    @Override
                    public void bind(final SupportSQLiteStatement statement, final Object item) {
                        // The adapter receives Object, so anything other than InfoNudge2 passed to
                        // infoNudgeUpserter fails at this cast.
                        final InfoNudge2 entity = (InfoNudge2) item;
                        if (entity.getId() == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, entity.getId());
                        }
                        // The style is stored as its enum name through sizeToString, and
                        // readInfoNudges parses it back with parseImageSize.
                        statement.bindString(2, sizeToString(entity.getStyle()));
                        if (entity.getTitle() == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindString(3, entity.getTitle());
                        }
                        if (entity.getText() == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindString(4, entity.getText());
                        }
                        final String _tmp = UriConverter.fromUri(entity.getDetailUri());
                        if (_tmp == null) {
                            statement.bindNull(5);
                        } else {
                            statement.bindString(5, _tmp);
                        }
                        // The background color is a plain integer column and is always bound, with
                        // no NULL case.
                        statement.bindLong(6, entity.getBackgroundColor());
                        // The gradient, action list and detail map are stored as JSON text. The
                        // first bind that reaches one of these getters triggers that converter's
                        // lookup in the database.
                        final String _tmp_1 = getIntArrayConverter().toJson(entity.getBackgroundColorGradient());
                        if (_tmp_1 == null) {
                            statement.bindNull(7);
                        } else {
                            statement.bindString(7, _tmp_1);
                        }
                        final String _tmp_2 = UriConverter.fromUri(entity.getBackgroundImageUri());
                        if (_tmp_2 == null) {
                            statement.bindNull(8);
                        } else {
                            statement.bindString(8, _tmp_2);
                        }
                        final String _tmp_3 = UriConverter.fromUri(entity.getImageUri());
                        if (_tmp_3 == null) {
                            statement.bindNull(9);
                        } else {
                            statement.bindString(9, _tmp_3);
                        }
                        if (entity.getImageDescription() == null) {
                            statement.bindNull(10);
                        } else {
                            statement.bindString(10, entity.getImageDescription());
                        }
                        final String _tmp_4 = UriConverter.fromUri(entity.getAnimationOverlayUri());
                        if (_tmp_4 == null) {
                            statement.bindNull(11);
                        } else {
                            statement.bindString(11, _tmp_4);
                        }
                        final String _tmp_5 = getActionListConverter().toJson(entity.getActions());
                        if (_tmp_5 == null) {
                            statement.bindNull(12);
                        } else {
                            statement.bindString(12, _tmp_5);
                        }
                        final String _tmp_6 = getMapConverter().toJson(entity.getDetailContent());
                        if (_tmp_6 == null) {
                            statement.bindNull(13);
                        } else {
                            statement.bindString(13, _tmp_6);
                        }
                    }
                }, new EntityDeletionOrUpdateAdapter(__db) {
                    @Override
                    public String createQuery() {
                        // The same thirteen columns as the insert, plus a fourteenth placeholder
                        // for the WHERE id. That placeholder is bound last to the entity's own id.
                        return "UPDATE `info_nudge` SET `id` = ?,`style` = ?,`title` = ?,`text` = ?,`detailUri` = ?,`backgroundColor` = ?,`backgroundColorGradient` = ?,`backgroundImageUri` = ?,`imageUri` = ?,`imageDescription` = ?,`animationOverlayUri` = ?,`actions` = ?,`detailContent` = ? WHERE `id` = ?";
                    }

                    @Override
                    public void bind(final SupportSQLiteStatement statement, final Object item) {
                        final InfoNudge2 entity = (InfoNudge2) item;
                        if (entity.getId() == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, entity.getId());
                        }
                        // Binds the same values, in the same order, as the insert adapter above. A
                        // column added to one of the two adapters has to be added to the other.
                        statement.bindString(2, sizeToString(entity.getStyle()));
                        if (entity.getTitle() == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindString(3, entity.getTitle());
                        }
                        if (entity.getText() == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindString(4, entity.getText());
                        }
                        final String _tmp = UriConverter.fromUri(entity.getDetailUri());
                        if (_tmp == null) {
                            statement.bindNull(5);
                        } else {
                            statement.bindString(5, _tmp);
                        }
                        statement.bindLong(6, entity.getBackgroundColor());
                        final String _tmp_1 = getIntArrayConverter().toJson(entity.getBackgroundColorGradient());
                        if (_tmp_1 == null) {
                            statement.bindNull(7);
                        } else {
                            statement.bindString(7, _tmp_1);
                        }
                        final String _tmp_2 = UriConverter.fromUri(entity.getBackgroundImageUri());
                        if (_tmp_2 == null) {
                            statement.bindNull(8);
                        } else {
                            statement.bindString(8, _tmp_2);
                        }
                        final String _tmp_3 = UriConverter.fromUri(entity.getImageUri());
                        if (_tmp_3 == null) {
                            statement.bindNull(9);
                        } else {
                            statement.bindString(9, _tmp_3);
                        }
                        if (entity.getImageDescription() == null) {
                            statement.bindNull(10);
                        } else {
                            statement.bindString(10, entity.getImageDescription());
                        }
                        final String _tmp_4 = UriConverter.fromUri(entity.getAnimationOverlayUri());
                        if (_tmp_4 == null) {
                            statement.bindNull(11);
                        } else {
                            statement.bindString(11, _tmp_4);
                        }
                        final String _tmp_5 = getActionListConverter().toJson(entity.getActions());
                        if (_tmp_5 == null) {
                            statement.bindNull(12);
                        } else {
                            statement.bindString(12, _tmp_5);
                        }
                        final String _tmp_6 = getMapConverter().toJson(entity.getDetailContent());
                        if (_tmp_6 == null) {
                            statement.bindNull(13);
                        } else {
                            statement.bindString(13, _tmp_6);
                        }
                        // Placeholder 14 repeats the id, so the row is found by the id it already
                        // has. Placeholder 1 writes that same id back, which leaves it unchanged.
                        if (entity.getId() == null) {
                            statement.bindNull(14);
                        } else {
                            statement.bindString(14, entity.getId());
                        }
                    }
                });
        this.offerNudgeUpserter = new yt2(new EntityInsertionAdapter(__db) {
                    @Override
                    public String createQuery() {
                        // Twenty-four columns. The offer-specific columns come first, then the
                        // columns shared with info_nudge, then three expiration_ columns that hold
                        // the flattened expiration text object.
                        return "INSERT INTO `offer_nudge` (`offerIcon`,`offerTitle`,`offerText`,`offerCode`,`redeemText`,`redeemToken`,`expiration`,`redeemedAt`,`id`,`style`,`title`,`text`,`detailUri`,`backgroundColor`,`backgroundColorGradient`,`backgroundImageUri`,`imageUri`,`imageDescription`,`animationOverlayUri`,`actions`,`detailContent`,`expiration_defaultText`,`expiration_expiredText`,`expiration_replacements`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    }

                    @Override
                    public void bind(final SupportSQLiteStatement statement, final Object item) {
                        // The offer icon is a Uri stored as text through UriConverter. A null Uri,
                        // or a null result from the converter, becomes NULL.
                        final OfferNudge2 entity = (OfferNudge2) item;
                        final String _tmp = UriConverter.fromUri(entity.getOfferIcon());
                        if (_tmp == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, _tmp);
                        }
                        if (entity.getOfferTitle() == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindString(2, entity.getOfferTitle());
                        }
                        if (entity.getOfferText() == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindString(3, entity.getOfferText());
                        }
                        if (entity.getOfferCode() == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindString(4, entity.getOfferCode());
                        }
                        if (entity.getRedeemText() == null) {
                            statement.bindNull(5);
                        } else {
                            statement.bindString(5, entity.getRedeemText());
                        }
                        if (entity.getRedeemToken() == null) {
                            statement.bindNull(6);
                        } else {
                            statement.bindString(6, entity.getRedeemToken());
                        }
                        // Both expiration and redeemedAt use InstantConverter text. redeemedAt can
                        // also be changed on its own through redeemedAtStatement in
                        // updateTimestamp.
                        final String _tmp_1 = InstantConverter.fromInstant(entity.getExpiration());
                        if (_tmp_1 == null) {
                            statement.bindNull(7);
                        } else {
                            statement.bindString(7, _tmp_1);
                        }
                        final String _tmp_2 = InstantConverter.fromInstant(entity.getRedeemedAt());
                        if (_tmp_2 == null) {
                            statement.bindNull(8);
                        } else {
                            statement.bindString(8, _tmp_2);
                        }
                        if (entity.getId() == null) {
                            statement.bindNull(9);
                        } else {
                            statement.bindString(9, entity.getId());
                        }
                        // From here on, the bind follows the same shared nudge columns as the info
                        // adapter, shifted by eight placeholders.
                        statement.bindString(10, sizeToString(entity.getStyle()));
                        if (entity.getTitle() == null) {
                            statement.bindNull(11);
                        } else {
                            statement.bindString(11, entity.getTitle());
                        }
                        if (entity.getText() == null) {
                            statement.bindNull(12);
                        } else {
                            statement.bindString(12, entity.getText());
                        }
                        final String _tmp_3 = UriConverter.fromUri(entity.getDetailUri());
                        if (_tmp_3 == null) {
                            statement.bindNull(13);
                        } else {
                            statement.bindString(13, _tmp_3);
                        }
                        statement.bindLong(14, entity.getBackgroundColor());
                        final String _tmp_4 = getIntArrayConverter().toJson(entity.getBackgroundColorGradient());
                        if (_tmp_4 == null) {
                            statement.bindNull(15);
                        } else {
                            statement.bindString(15, _tmp_4);
                        }
                        final String _tmp_5 = UriConverter.fromUri(entity.getBackgroundImageUri());
                        if (_tmp_5 == null) {
                            statement.bindNull(16);
                        } else {
                            statement.bindString(16, _tmp_5);
                        }
                        final String _tmp_6 = UriConverter.fromUri(entity.getImageUri());
                        if (_tmp_6 == null) {
                            statement.bindNull(17);
                        } else {
                            statement.bindString(17, _tmp_6);
                        }
                        if (entity.getImageDescription() == null) {
                            statement.bindNull(18);
                        } else {
                            statement.bindString(18, entity.getImageDescription());
                        }
                        final String _tmp_7 = UriConverter.fromUri(entity.getAnimationOverlayUri());
                        if (_tmp_7 == null) {
                            statement.bindNull(19);
                        } else {
                            statement.bindString(19, _tmp_7);
                        }
                        final String _tmp_8 = getActionListConverter().toJson(entity.getActions());
                        if (_tmp_8 == null) {
                            statement.bindNull(20);
                        } else {
                            statement.bindString(20, _tmp_8);
                        }
                        final String _tmp_9 = getMapConverter().toJson(entity.getDetailContent());
                        if (_tmp_9 == null) {
                            statement.bindNull(21);
                        } else {
                            statement.bindString(21, _tmp_9);
                        }
                        // The expiration text object is flattened into three columns. A null
                        // object writes NULL to all three. readOfferNudges builds the object again
                        // when at least one of the three is non-NULL, so a stored object whose
                        // fields all write NULL comes back as null.
                        final OfferCodeItem _tmpOfferCode = entity.getExpirationText();
                        if (_tmpOfferCode != null) {
                            if (_tmpOfferCode.getDefaultText() == null) {
                                statement.bindNull(22);
                            } else {
                                statement.bindString(22, _tmpOfferCode.getDefaultText());
                            }
                            if (_tmpOfferCode.getExpiredText() == null) {
                                statement.bindNull(23);
                            } else {
                                statement.bindString(23, _tmpOfferCode.getExpiredText());
                            }
                            final String _tmp_10 = getItemListConverter().toJson(_tmpOfferCode.getReplacements());
                            if (_tmp_10 == null) {
                                statement.bindNull(24);
                            } else {
                                statement.bindString(24, _tmp_10);
                            }
                        } else {
                            statement.bindNull(22);
                            statement.bindNull(23);
                            statement.bindNull(24);
                        }
                    }
                }, new EntityDeletionOrUpdateAdapter(__db) {
                    @Override
                    public String createQuery() {
                        // The same twenty-four columns as the insert, plus placeholder 25 for the
                        // WHERE id.
                        return "UPDATE `offer_nudge` SET `offerIcon` = ?,`offerTitle` = ?,`offerText` = ?,`offerCode` = ?,`redeemText` = ?,`redeemToken` = ?,`expiration` = ?,`redeemedAt` = ?,`id` = ?,`style` = ?,`title` = ?,`text` = ?,`detailUri` = ?,`backgroundColor` = ?,`backgroundColorGradient` = ?,`backgroundImageUri` = ?,`imageUri` = ?,`imageDescription` = ?,`animationOverlayUri` = ?,`actions` = ?,`detailContent` = ?,`expiration_defaultText` = ?,`expiration_expiredText` = ?,`expiration_replacements` = ? WHERE `id` = ?";
                    }

                    @Override
                    public void bind(final SupportSQLiteStatement statement, final Object item) {
                        // Binds the same values, in the same order, as the offer insert adapter.
                        // The two have to change together.
                        final OfferNudge2 entity = (OfferNudge2) item;
                        final String _tmp = UriConverter.fromUri(entity.getOfferIcon());
                        if (_tmp == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, _tmp);
                        }
                        if (entity.getOfferTitle() == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindString(2, entity.getOfferTitle());
                        }
                        if (entity.getOfferText() == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindString(3, entity.getOfferText());
                        }
                        if (entity.getOfferCode() == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindString(4, entity.getOfferCode());
                        }
                        if (entity.getRedeemText() == null) {
                            statement.bindNull(5);
                        } else {
                            statement.bindString(5, entity.getRedeemText());
                        }
                        if (entity.getRedeemToken() == null) {
                            statement.bindNull(6);
                        } else {
                            statement.bindString(6, entity.getRedeemToken());
                        }
                        final String _tmp_1 = InstantConverter.fromInstant(entity.getExpiration());
                        if (_tmp_1 == null) {
                            statement.bindNull(7);
                        } else {
                            statement.bindString(7, _tmp_1);
                        }
                        final String _tmp_2 = InstantConverter.fromInstant(entity.getRedeemedAt());
                        if (_tmp_2 == null) {
                            statement.bindNull(8);
                        } else {
                            statement.bindString(8, _tmp_2);
                        }
                        if (entity.getId() == null) {
                            statement.bindNull(9);
                        } else {
                            statement.bindString(9, entity.getId());
                        }
                        statement.bindString(10, sizeToString(entity.getStyle()));
                        if (entity.getTitle() == null) {
                            statement.bindNull(11);
                        } else {
                            statement.bindString(11, entity.getTitle());
                        }
                        if (entity.getText() == null) {
                            statement.bindNull(12);
                        } else {
                            statement.bindString(12, entity.getText());
                        }
                        final String _tmp_3 = UriConverter.fromUri(entity.getDetailUri());
                        if (_tmp_3 == null) {
                            statement.bindNull(13);
                        } else {
                            statement.bindString(13, _tmp_3);
                        }
                        statement.bindLong(14, entity.getBackgroundColor());
                        final String _tmp_4 = getIntArrayConverter().toJson(entity.getBackgroundColorGradient());
                        if (_tmp_4 == null) {
                            statement.bindNull(15);
                        } else {
                            statement.bindString(15, _tmp_4);
                        }
                        final String _tmp_5 = UriConverter.fromUri(entity.getBackgroundImageUri());
                        if (_tmp_5 == null) {
                            statement.bindNull(16);
                        } else {
                            statement.bindString(16, _tmp_5);
                        }
                        final String _tmp_6 = UriConverter.fromUri(entity.getImageUri());
                        if (_tmp_6 == null) {
                            statement.bindNull(17);
                        } else {
                            statement.bindString(17, _tmp_6);
                        }
                        if (entity.getImageDescription() == null) {
                            statement.bindNull(18);
                        } else {
                            statement.bindString(18, entity.getImageDescription());
                        }
                        final String _tmp_7 = UriConverter.fromUri(entity.getAnimationOverlayUri());
                        if (_tmp_7 == null) {
                            statement.bindNull(19);
                        } else {
                            statement.bindString(19, _tmp_7);
                        }
                        final String _tmp_8 = getActionListConverter().toJson(entity.getActions());
                        if (_tmp_8 == null) {
                            statement.bindNull(20);
                        } else {
                            statement.bindString(20, _tmp_8);
                        }
                        final String _tmp_9 = getMapConverter().toJson(entity.getDetailContent());
                        if (_tmp_9 == null) {
                            statement.bindNull(21);
                        } else {
                            statement.bindString(21, _tmp_9);
                        }
                        final OfferCodeItem _tmpOfferCode = entity.getExpirationText();
                        if (_tmpOfferCode != null) {
                            if (_tmpOfferCode.getDefaultText() == null) {
                                statement.bindNull(22);
                            } else {
                                statement.bindString(22, _tmpOfferCode.getDefaultText());
                            }
                            if (_tmpOfferCode.getExpiredText() == null) {
                                statement.bindNull(23);
                            } else {
                                statement.bindString(23, _tmpOfferCode.getExpiredText());
                            }
                            final String _tmp_10 = getItemListConverter().toJson(_tmpOfferCode.getReplacements());
                            if (_tmp_10 == null) {
                                statement.bindNull(24);
                            } else {
                                statement.bindString(24, _tmp_10);
                            }
                        } else {
                            statement.bindNull(22);
                            statement.bindNull(23);
                            statement.bindNull(24);
                        }
                        // Placeholder 25 repeats the id, so the update targets the row that
                        // already has it.
                        if (entity.getId() == null) {
                            statement.bindNull(25);
                        } else {
                            statement.bindString(25, entity.getId());
                        }
                    }
                });
    }

    /**
     * Maps each PanelSize to its constant name for storage. parseImageSize does the reverse, so
     * both must list the same constants. An unhandled constant is logged and gives null. A null
     * argument throws from the switch.
     */
    private String sizeToString(final PanelSize value) {
        switch (value) {
            case DEFAULT:
                return "DEFAULT";
            case SMALL:
                return "SMALL";
            case MEDIUM:
                return "MEDIUM";
            case LARGE:
                return "LARGE";
            default:
                Logger4.unknownEnum(value, "Can't convert enum to string, unknown enum value: ");
                return null;
        }
    }

    /**
     * Expects a collection whose keys are feed ids and whose values start as null. For each key
     * that has an info_nudge row with the same id, that row replaces the value. Keys without a row
     * keep null, which later reaches FeedWithNudges as a missing info nudge. An empty key set
     * returns at once with no query.
     */
    private void readInfoNudges(final au _map) {
        final wt _mapKeys = (wt) _map.keySet();
        final ex8 collection = _mapKeys.a;
        if (collection.isEmpty()) {
            return;
        }
        // The lambda re-enters this method with each part it is handed, so only parts within the
        // 999 threshold reach the query below. That threshold matches SQLite's long-standing
        // default limit on bound parameters per statement.
        if (_map.c > 999) {
            // Too many keys for a single query: load them in batches.
            gwf.c(_map, false, (_map2) -> {
                readInfoNudges((au) _map2);
                return Unit.INSTANCE;
            });
            return;
        }
        // Columns are selected in a fixed order, so the reads below can use positions 0 to 12
        // directly instead of looking them up by name.
        final StringBuilder _stringBuilder = zs5.t("SELECT `id`,`style`,`title`,`text`,`detailUri`,`backgroundColor`,`backgroundColorGradient`,`backgroundImageUri`,`imageUri`,`imageDescription`,`animationOverlayUri`,`actions`,`detailContent` FROM `info_nudge` WHERE `id` IN (");
        final int _inputSize = collection.c;
        cpf.b(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        // The statement is acquired with _inputSize arguments. The loop below binds one argument
        // per key, starting at index 1, so the SQL text must end up with that many placeholders.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        final Iterator _iterator = _mapKeys.iterator();
        while (_iterator.hasNext()) {
            final String _item = (String) _iterator.next();
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The cursor is closed in the finally below on every path, including the early return when
        // the id position is -1.
        final Cursor _cursor = DBUtil.query(this.database, _stmt, false);
        try {
            // A result of -1 here ends the method early and leaves every value null. The other
            // columns are read by their fixed positions in the SELECT list, where id is position
            // 0.
            final int _itemKeyIndex = tz5.c(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Rows with a NULL id, and ids that are not among the requested keys, are skipped,
                // so only requested keys get a value.
                if (_tmpKey != null) {
                    if (_map.containsKey(_tmpKey)) {
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        // style is read without a null check and goes to parseImageSize, whose
                        // String switch throws on NULL. Every stored info nudge therefore needs a
                        // style.
                        final PanelSize _tmpSize = this.parseImageSize(_cursor.getString(1));
                        final String _tmpTitle;
                        if (_cursor.isNull(2)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(2);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(3)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(3);
                        }
                        final Uri _tmpDetailUri;
                        final String _tmp;
                        if (_cursor.isNull(4)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(4);
                        }
                        _tmpDetailUri = UriConverter.toUri(_tmp);
                        final int _tmpBackgroundColor;
                        // getInt reads the color column directly. The bind side always writes an
                        // integer here, so NULL is not expected.
                        _tmpBackgroundColor = _cursor.getInt(5);
                        final int[] _tmpBackgroundColorGradient;
                        final String _tmp_1;
                        if (_cursor.isNull(6)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(6);
                        }
                        // The JSON columns are read as text (or null) and handed to the same
                        // lazily fetched converters the bind methods use.
                        _tmpBackgroundColorGradient = this.getIntArrayConverter().fromJson(_tmp_1);
                        final Uri _tmpBackgroundImageUri;
                        final String _tmp_2;
                        if (_cursor.isNull(7)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(7);
                        }
                        _tmpBackgroundImageUri = UriConverter.toUri(_tmp_2);
                        final Uri _tmpImageUri;
                        final String _tmp_3;
                        if (_cursor.isNull(8)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(8);
                        }
                        _tmpImageUri = UriConverter.toUri(_tmp_3);
                        final String _tmpImageDescription;
                        if (_cursor.isNull(9)) {
                            _tmpImageDescription = null;
                        } else {
                            _tmpImageDescription = _cursor.getString(9);
                        }
                        final Uri _tmpAnimationOverlayUri;
                        final String _tmp_4;
                        if (_cursor.isNull(10)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(10);
                        }
                        _tmpAnimationOverlayUri = UriConverter.toUri(_tmp_4);
                        final List<NudgeAction> _tmpActions;
                        final String _tmp_5;
                        if (_cursor.isNull(11)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(11);
                        }
                        _tmpActions = this.getActionListConverter().fromJson(_tmp_5);
                        final Map<String, String> _tmpDetailContent;
                        final String _tmp_6;
                        if (_cursor.isNull(12)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(12);
                        }
                        _tmpDetailContent = this.getMapConverter().fromJson(_tmp_6);
                        // InfoNudge2 takes its arguments in the same order as the SELECT list, so
                        // a column added to the table needs a matching argument here.
                        final InfoNudge2 _item_1 = new InfoNudge2(_tmpId, _tmpSize, _tmpTitle, _tmpText, _tmpDetailUri, _tmpBackgroundColor, _tmpBackgroundColorGradient, _tmpBackgroundImageUri, _tmpImageUri, _tmpImageDescription, _tmpAnimationOverlayUri, _tmpActions, _tmpDetailContent);
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Works like readInfoNudges, but over offer_nudge. Each requested feed id whose offer row
     * exists gets its OfferNudge2; every other key keeps null. An empty key set returns
     * immediately.
     */
    private void readOfferNudges(final au _map) {
        final wt _mapKeys = (wt) _map.keySet();
        final ex8 collection = _mapKeys.a;
        if (collection.isEmpty()) {
            return;
        }
        // The same splitting as readInfoNudges: each part comes back through the lambda, and only
        // parts within the threshold reach the query.
        if (_map.c > 999) {
            // Too many keys for a single query: load them in batches.
            gwf.c(_map, false, (_map2) -> {
                readOfferNudges((au) _map2);
                return Unit.INSTANCE;
            });
            return;
        }
        // In this SELECT, id sits at position 8 after the eight offer columns, and the three
        // expiration_ columns close the list at positions 21 to 23.
        final StringBuilder _stringBuilder = zs5.t("SELECT `offerIcon`,`offerTitle`,`offerText`,`offerCode`,`redeemText`,`redeemToken`,`expiration`,`redeemedAt`,`id`,`style`,`title`,`text`,`detailUri`,`backgroundColor`,`backgroundColorGradient`,`backgroundImageUri`,`imageUri`,`imageDescription`,`animationOverlayUri`,`actions`,`detailContent`,`expiration_defaultText`,`expiration_expiredText`,`expiration_replacements` FROM `offer_nudge` WHERE `id` IN (");
        final int _inputSize = collection.c;
        cpf.b(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        final Iterator _iterator = _mapKeys.iterator();
        while (_iterator.hasNext()) {
            final String _item = (String) _iterator.next();
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(this.database, _stmt, false);
        try {
            // A result of -1 ends the method with every value still null. The remaining reads use
            // fixed positions: offer fields 0 to 7, shared nudge fields 8 to 20, expiration text
            // 21 to 23.
            final int _itemKeyIndex = tz5.c(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    if (_map.containsKey(_tmpKey)) {
                        final Uri _tmpOfferIcon;
                        final String _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(0);
                        }
                        _tmpOfferIcon = UriConverter.toUri(_tmp);
                        final String _tmpOfferTitle;
                        if (_cursor.isNull(1)) {
                            _tmpOfferTitle = null;
                        } else {
                            _tmpOfferTitle = _cursor.getString(1);
                        }
                        final String _tmpOfferText;
                        if (_cursor.isNull(2)) {
                            _tmpOfferText = null;
                        } else {
                            _tmpOfferText = _cursor.getString(2);
                        }
                        final String _tmpOfferCode;
                        if (_cursor.isNull(3)) {
                            _tmpOfferCode = null;
                        } else {
                            _tmpOfferCode = _cursor.getString(3);
                        }
                        final String _tmpRedeemText;
                        if (_cursor.isNull(4)) {
                            _tmpRedeemText = null;
                        } else {
                            _tmpRedeemText = _cursor.getString(4);
                        }
                        final String _tmpRedeemToken;
                        if (_cursor.isNull(5)) {
                            _tmpRedeemToken = null;
                        } else {
                            _tmpRedeemToken = _cursor.getString(5);
                        }
                        final Instant _tmpExpiration;
                        final String _tmp_1;
                        if (_cursor.isNull(6)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(6);
                        }
                        _tmpExpiration = InstantConverter.toInstant(_tmp_1);
                        final Instant _tmpRedeemedAt;
                        final String _tmp_2;
                        if (_cursor.isNull(7)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(7);
                        }
                        _tmpRedeemedAt = InstantConverter.toInstant(_tmp_2);
                        final String _tmpId;
                        if (_cursor.isNull(8)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(8);
                        }
                        // style sits at position 9 here. It is read without a null check, and
                        // parseImageSize throws on NULL.
                        final PanelSize _tmpSize = this.parseImageSize(_cursor.getString(9));
                        final String _tmpTitle;
                        if (_cursor.isNull(10)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(10);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(11)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(11);
                        }
                        final Uri _tmpDetailUri;
                        final String _tmp_3;
                        if (_cursor.isNull(12)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(12);
                        }
                        _tmpDetailUri = UriConverter.toUri(_tmp_3);
                        final int _tmpBackgroundColor;
                        _tmpBackgroundColor = _cursor.getInt(13);
                        final int[] _tmpBackgroundColorGradient;
                        final String _tmp_4;
                        if (_cursor.isNull(14)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(14);
                        }
                        _tmpBackgroundColorGradient = this.getIntArrayConverter().fromJson(_tmp_4);
                        final Uri _tmpBackgroundImageUri;
                        final String _tmp_5;
                        if (_cursor.isNull(15)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(15);
                        }
                        _tmpBackgroundImageUri = UriConverter.toUri(_tmp_5);
                        final Uri _tmpImageUri;
                        final String _tmp_6;
                        if (_cursor.isNull(16)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(16);
                        }
                        _tmpImageUri = UriConverter.toUri(_tmp_6);
                        final String _tmpImageDescription;
                        if (_cursor.isNull(17)) {
                            _tmpImageDescription = null;
                        } else {
                            _tmpImageDescription = _cursor.getString(17);
                        }
                        final Uri _tmpAnimationOverlayUri;
                        final String _tmp_7;
                        if (_cursor.isNull(18)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(18);
                        }
                        _tmpAnimationOverlayUri = UriConverter.toUri(_tmp_7);
                        final List<NudgeAction> _tmpActions;
                        final String _tmp_8;
                        if (_cursor.isNull(19)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(19);
                        }
                        _tmpActions = this.getActionListConverter().fromJson(_tmp_8);
                        final Map<String, String> _tmpDetailContent;
                        final String _tmp_9;
                        if (_cursor.isNull(20)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(20);
                        }
                        _tmpDetailContent = this.getMapConverter().fromJson(_tmp_9);
                        final OfferCodeItem _tmpOfferCode_1;
                        // The expiration text object exists when any of positions 21 to 23 is
                        // non-NULL. If all three are NULL it stays null, which matches the bind
                        // that writes three NULLs for a missing object.
                        if (!_cursor.isNull(21) || !_cursor.isNull(22) || !_cursor.isNull(23)) {
                            final String _tmpDefaultText;
                            if (_cursor.isNull(21)) {
                                _tmpDefaultText = null;
                            } else {
                                _tmpDefaultText = _cursor.getString(21);
                            }
                            final String _tmpExpiredText;
                            if (_cursor.isNull(22)) {
                                _tmpExpiredText = null;
                            } else {
                                _tmpExpiredText = _cursor.getString(22);
                            }
                            final List<ExpirationReplacement> _tmpReplacements;
                            final String _tmp_10;
                            if (_cursor.isNull(23)) {
                                _tmp_10 = null;
                            } else {
                                _tmp_10 = _cursor.getString(23);
                            }
                            _tmpReplacements = this.getItemListConverter().fromJson(_tmp_10);
                            _tmpOfferCode_1 = new OfferCodeItem(_tmpDefaultText, _tmpExpiredText, _tmpReplacements);
                        } else {
                            _tmpOfferCode_1 = null;
                        }
                        // OfferNudge2 takes the shared nudge fields first and the offer fields
                        // after, which is not the column order. _tmpOfferCode is the offerCode
                        // text; _tmpOfferCode_1 is the expiration text object.
                        final OfferNudge2 _item_1 = new OfferNudge2(_tmpId, _tmpSize, _tmpTitle, _tmpText, _tmpDetailUri, _tmpBackgroundColor, _tmpBackgroundColorGradient, _tmpBackgroundImageUri, _tmpImageUri, _tmpImageDescription, _tmpAnimationOverlayUri, _tmpActions, _tmpDetailContent, _tmpOfferIcon, _tmpOfferTitle, _tmpOfferText, _tmpOfferCode, _tmpRedeemText, _tmpRedeemToken, _tmpExpiration, _tmpOfferCode_1, _tmpRedeemedAt);
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Loads vouchers whose id equals a requested feed id and stores each under its key. Keys with
     * no voucher row keep null. The early return, the splitting and the key filtering follow the
     * same rules as the two nudge readers.
     */
    private void readVouchers(final au _map) {
        final wt _mapKeys = (wt) _map.keySet();
        final ex8 collection = _mapKeys.a;
        if (collection.isEmpty()) {
            return;
        }
        if (_map.c > 999) {
            // Too many keys for a single query: load them in batches.
            gwf.c(_map, false, (_map2) -> {
                readVouchers((au) _map2);
                return Unit.INSTANCE;
            });
            return;
        }
        // Only three columns, read by fixed position: id 0, image 1, validUntil 2.
        final StringBuilder _stringBuilder = zs5.t("SELECT `id`,`image`,`validUntil` FROM `voucher` WHERE `id` IN (");
        final int _inputSize = collection.c;
        cpf.b(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        final Iterator _iterator = _mapKeys.iterator();
        while (_iterator.hasNext()) {
            final String _item = (String) _iterator.next();
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(this.database, _stmt, false);
        try {
            final int _itemKeyIndex = tz5.c(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    if (_map.containsKey(_tmpKey)) {
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final byte[] _tmpImage;
                        if (_cursor.isNull(1)) {
                            _tmpImage = null;
                        } else {
                            // getBlob returns the stored bytes as they are. What
                            // clearVoucherImageStatement writes is read back here with the same
                            // call.
                            _tmpImage = _cursor.getBlob(1);
                        }
                        final Instant _tmpValidUntil;
                        final String _tmp;
                        if (_cursor.isNull(2)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(2);
                        }
                        // validUntil goes back through InstantConverter, the reverse of the text
                        // written by the voucher insert adapter.
                        _tmpValidUntil = InstantConverter.toInstant(_tmp);
                        final Voucher _item_1 = new Voucher(_tmpId, _tmpImage, _tmpValidUntil);
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Builds one FeedWithNudges for the feed row with this id, joined with the info nudge, offer
     * nudge and voucher stored under the same id. The statement is acquired and bound once, when
     * this method runs. Each subscription reruns call with it, and it is released when the
     * callable is finalized. With no matching row, call returns null and the Maybe completes
     * empty.
     */
    @Override
    public Maybe<FeedWithNudges> findById(final String id) {
        final String _sql = "SELECT * FROM feed WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        return Maybe.fromCallable(new Callable<FeedWithNudges>() {
            @Override
            public FeedWithNudges call() throws Exception {
                FeedWithNudges _result = null;
                // The feed query and the three lookups run in one transaction so that they all
                // read the same state of the database.
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfVibeType = CursorUtil.getColumnIndexOrThrow(_cursor, "vibeType");
                        final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
                        final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                        final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
                        final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
                        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                        final int _cursorIndexOfPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "present");
                        final int _cursorIndexOfDetailsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsOpened");
                        final int _cursorIndexOfNudgeShown = CursorUtil.getColumnIndexOrThrow(_cursor, "nudgeShown");
                        final int _cursorIndexOfNudgeActionsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "nudgeActionsOpened");
                        final int _cursorIndexOfConstraintTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_time_from");
                        final int _cursorIndexOfConstraintTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_time_to");
                        final int _cursorIndexOfConstraintLocationRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_location_radius");
                        final int _cursorIndexOfConstraintLocationCenterLat = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_location_center_lat");
                        final int _cursorIndexOfConstraintLocationCenterLon = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_location_center_lon");
                        // Three separate key collections, one per related table, each filled with
                        // the same ids. The three read methods below fill their values in place.
                        final au _collectionInfoNudge = new au(0);
                        final au _collectionOfferNudge = new au(0);
                        final au _collectionVoucher = new au(0);
                        // The first pass only collects ids. A row with a NULL id adds no key, so
                        // nothing is looked up for it.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getString(_cursorIndexOfId);
                            }
                            if (_tmpKey != null) {
                                _collectionInfoNudge.put(_tmpKey, null);
                            }
                            final String _tmpKey_1;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            }
                            if (_tmpKey_1 != null) {
                                _collectionOfferNudge.put(_tmpKey_1, null);
                            }
                            final String _tmpKey_2;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey_2 = null;
                            } else {
                                _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                            }
                            if (_tmpKey_2 != null) {
                                _collectionVoucher.put(_tmpKey_2, null);
                            }
                        }
                        // Rewinds to before the first row, so the second pass starts at the
                        // beginning after the lookups have run on their own cursors.
                        _cursor.moveToPosition(-1);
                        readInfoNudges(_collectionInfoNudge);
                        readOfferNudges(_collectionOfferNudge);
                        readVouchers(_collectionVoucher);
                        // LIMIT 1 allows at most one row. An empty cursor leaves _result null,
                        // which makes the Maybe complete empty.
                        if (_cursor.moveToFirst()) {
                            final CaptureRecord _tmpRecord;
                            final String _tmpId;
                            // The record is built unless every feed column is NULL. Since the
                            // query filters on id, a matched row always has at least its id.
                            if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfType) || !_cursor.isNull(_cursorIndexOfVibeType) || !_cursor.isNull(_cursorIndexOfCommunityId) || !_cursor.isNull(_cursorIndexOfLastModified) || !_cursor.isNull(_cursorIndexOfExpiration) || !_cursor.isNull(_cursorIndexOfSync) || !_cursor.isNull(_cursorIndexOfActive) || !_cursor.isNull(_cursorIndexOfPresent) || !_cursor.isNull(_cursorIndexOfDetailsOpened) || !_cursor.isNull(_cursorIndexOfNudgeShown) || !_cursor.isNull(_cursorIndexOfNudgeActionsOpened) || !_cursor.isNull(_cursorIndexOfConstraintTimeFrom) || !_cursor.isNull(_cursorIndexOfConstraintTimeTo) || !_cursor.isNull(_cursorIndexOfConstraintLocationRadius) || !_cursor.isNull(_cursorIndexOfConstraintLocationCenterLat) || !_cursor.isNull(_cursorIndexOfConstraintLocationCenterLon)) {
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                // type is read without a null check and goes to parseFeedType,
                                // whose String switch throws on NULL. An unknown name gives a null
                                // type after being logged.
                                final MessageType _tmpType = parseFeedType(_cursor.getString(_cursorIndexOfType));
                                final String _tmpVibeType;
                                if (_cursor.isNull(_cursorIndexOfVibeType)) {
                                    _tmpVibeType = null;
                                } else {
                                    _tmpVibeType = _cursor.getString(_cursorIndexOfVibeType);
                                }
                                final String _tmpCommunityId;
                                if (_cursor.isNull(_cursorIndexOfCommunityId)) {
                                    _tmpCommunityId = null;
                                } else {
                                    _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
                                }
                                final Instant _tmpLastModified;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfLastModified);
                                }
                                _tmpLastModified = InstantConverter.toInstant(_tmp);
                                final Instant _tmpExpiration;
                                final String _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfExpiration)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getString(_cursorIndexOfExpiration);
                                }
                                _tmpExpiration = InstantConverter.toInstant(_tmp_1);
                                final boolean _tmpSync;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfSync);
                                _tmpSync = _tmp_2 != 0;
                                final boolean _tmpActive;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
                                _tmpActive = _tmp_3 != 0;
                                final boolean _tmpPresent;
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfPresent);
                                _tmpPresent = _tmp_4 != 0;
                                final boolean _tmpDetailsOpened;
                                final int _tmp_5;
                                _tmp_5 = _cursor.getInt(_cursorIndexOfDetailsOpened);
                                _tmpDetailsOpened = _tmp_5 != 0;
                                final boolean _tmpNudgeShown;
                                final int _tmp_6;
                                _tmp_6 = _cursor.getInt(_cursorIndexOfNudgeShown);
                                _tmpNudgeShown = _tmp_6 != 0;
                                final Set<ActionResult> _tmpNudgeActionsOpened;
                                final String _tmp_7;
                                if (_cursor.isNull(_cursorIndexOfNudgeActionsOpened)) {
                                    _tmp_7 = null;
                                } else {
                                    _tmp_7 = _cursor.getString(_cursorIndexOfNudgeActionsOpened);
                                }
                                // The opened-actions text, including a NULL value, goes to
                                // setConverter.toSet. That text may have been extended in SQL by
                                // updateStatus since the row was inserted.
                                _tmpNudgeActionsOpened = setConverter.toSet(_tmp_7);
                                final TimeConstraint _tmpConstraintTime;
                                // A TimeConstraint exists when at least one bound is set. A single
                                // bound gives a constraint whose other side is null, for example
                                // from set and to NULL.
                                if (_cursor.isNull(_cursorIndexOfConstraintTimeFrom) && _cursor.isNull(_cursorIndexOfConstraintTimeTo)) {
                                    _tmpConstraintTime = null;
                                } else {
                                    final Instant _tmpTimeFrom;
                                    final String _tmp_8;
                                    if (_cursor.isNull(_cursorIndexOfConstraintTimeFrom)) {
                                        _tmp_8 = null;
                                    } else {
                                        _tmp_8 = _cursor.getString(_cursorIndexOfConstraintTimeFrom);
                                    }
                                    _tmpTimeFrom = InstantConverter.toInstant(_tmp_8);
                                    final Instant _tmpTimeTo;
                                    final String _tmp_9;
                                    if (_cursor.isNull(_cursorIndexOfConstraintTimeTo)) {
                                        _tmp_9 = null;
                                    } else {
                                        _tmp_9 = _cursor.getString(_cursorIndexOfConstraintTimeTo);
                                    }
                                    _tmpTimeTo = InstantConverter.toInstant(_tmp_9);
                                    _tmpConstraintTime = new TimeConstraint(_tmpTimeFrom, _tmpTimeTo);
                                }
                                final GeoCircle _tmpConstraintRadius;
                                // Example: radius 500 with both coordinates NULL gives a GeoCircle
                                // of radius 500 with a null center. All three columns NULL gives
                                // no GeoCircle at all.
                                if (_cursor.isNull(_cursorIndexOfConstraintLocationRadius) && _cursor.isNull(_cursorIndexOfConstraintLocationCenterLat) && _cursor.isNull(_cursorIndexOfConstraintLocationCenterLon)) {
                                    _tmpConstraintRadius = null;
                                } else {
                                    final int _tmpRadius;
                                    _tmpRadius = _cursor.getInt(_cursorIndexOfConstraintLocationRadius);
                                    final GeoPosition _tmpCenter;
                                    // The center is built when either coordinate is non-NULL. Both
                                    // values are read with getDouble into a GeoPosition.
                                    if (_cursor.isNull(_cursorIndexOfConstraintLocationCenterLat) && _cursor.isNull(_cursorIndexOfConstraintLocationCenterLon)) {
                                        _tmpCenter = null;
                                    } else {
                                        final double _tmpLatitude;
                                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfConstraintLocationCenterLat);
                                        final double _tmpLongitude;
                                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfConstraintLocationCenterLon);
                                        _tmpCenter = new GeoPosition(_tmpLatitude, _tmpLongitude);
                                    }
                                    _tmpConstraintRadius = new GeoCircle(_tmpCenter, _tmpRadius);
                                }
                                final TimeAndRadiusFilter _tmpCaptureConstraints = new TimeAndRadiusFilter(_tmpConstraintTime, _tmpConstraintRadius);
                                _tmpRecord = new CaptureRecord(_tmpId, _tmpType, _tmpVibeType, _tmpCommunityId, _tmpCaptureConstraints, _tmpLastModified, _tmpExpiration, _tmpSync, _tmpActive, _tmpPresent, _tmpDetailsOpened, _tmpNudgeShown, _tmpNudgeActionsOpened);
                            } else {
                                _tmpRecord = null;
                            }
                            // The related objects are looked up again by the row's id in the
                            // collections the readers filled. A key that found no row yields null.
                            final InfoNudge2 _tmpInfoNudge;
                            final String _tmpKey_3;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey_3 = null;
                            } else {
                                _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                            }
                            if (_tmpKey_3 != null) {
                                _tmpInfoNudge = (InfoNudge2) _collectionInfoNudge.get(_tmpKey_3);
                            } else {
                                _tmpInfoNudge = null;
                            }
                            final OfferNudge2 _tmpOfferNudge;
                            final String _tmpKey_4;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey_4 = null;
                            } else {
                                _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
                            }
                            if (_tmpKey_4 != null) {
                                _tmpOfferNudge = (OfferNudge2) _collectionOfferNudge.get(_tmpKey_4);
                            } else {
                                _tmpOfferNudge = null;
                            }
                            final Voucher _tmpVoucher;
                            final String _tmpKey_5;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey_5 = null;
                            } else {
                                _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
                            }
                            if (_tmpKey_5 != null) {
                                _tmpVoucher = (Voucher) _collectionVoucher.get(_tmpKey_5);
                            } else {
                                _tmpVoucher = null;
                            }
                            // The related objects are attached through setters after construction.
                            // A missing relation leaves that setter called with null.
                            _result = new FeedWithNudges(_tmpRecord);
                            _result.setInfoNudge(_tmpInfoNudge);
                            _result.setOfferNudge(_tmpOfferNudge);
                            _result.setVoucher(_tmpVoucher);
                        } else {
                            _result = null;
                        }
                        // Marking success before returning commits the read transaction. An
                        // exception skips this call, and endTransaction then rolls back.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            // Releasing the bound query here ties its lifetime to the callable, so the Maybe can
            // be subscribed again and again with the same arguments until it is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Finds the next moment after instant at which a feed row's state can change. For each
     * unexpired row this is its time_from if still ahead, else its time_to if still ahead, else
     * its expiration. Example with instant 10: from 12, to 20, expiration 30 gives 12; from 5, to
     * 20 gives 20; from 5, to 8 gives 30. The smallest value across rows is emitted. With no
     * unexpired rows the Maybe completes empty.
     */
    @Override
    public Maybe<Instant> nextSyncAfter(final Instant instant) {
        final String _sql = "SELECT CASE WHEN constraint_time_from IS NOT NULL AND ? < constraint_time_from THEN constraint_time_from WHEN constraint_time_to IS NOT NULL AND ? < constraint_time_to THEN constraint_time_to ELSE expiration END AS timestamp FROM feed WHERE ? < expiration ORDER BY timestamp ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // All three placeholders carry the same instant text: two for the CASE tests and one for
        // the WHERE filter on expiration.
        final String _tmp = InstantConverter.fromInstant(instant);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        final String _tmp_1 = InstantConverter.fromInstant(instant);
        if (_tmp_1 == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, _tmp_1);
        }
        final String _tmp_2 = InstantConverter.fromInstant(instant);
        if (_tmp_2 == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, _tmp_2);
        }
        return Maybe.fromCallable(new Callable<Instant>() {
            @Override
            public Instant call() throws Exception {
                Instant _result = null;
                // There is no transaction here: a single SELECT with one result column, read at
                // position 0.
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    if (_cursor.moveToFirst()) {
                        final String _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(0);
                        }
                        _result = InstantConverter.toInstant(_tmp);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reads back the timestamp that deleteBefore stores under 'feed_cache_expiry'. If that row is
     * missing, call returns null and the Maybe completes empty.
     */
    @Override
    public Maybe<Instant> getLastSyncTime() {
        final String _sql = "SELECT timestamp FROM synced WHERE data = 'feed_cache_expiry'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<Instant>() {
            @Override
            public Instant call() throws Exception {
                Instant _result = null;
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    if (_cursor.moveToFirst()) {
                        final String _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(0);
                        }
                        _result = InstantConverter.toInstant(_tmp);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The multi-row form of findById: one FeedWithNudges per requested feed row, newest
     * lastModified first. A null list binds a single NULL, and because SQL's IN (NULL) never
     * matches, the result is then an empty list.
     */
    @Override
    public Single<List<FeedWithNudges>> findByIds(final List<String> ids) {
        final StringBuilder _stringBuilder = zs5.t("SELECT * FROM feed WHERE id IN (");
        final int _inputSize = ids == null ? 1 : ids.size();
        cpf.b(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY lastModified DESC");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        // The argument count equals the list size, or 1 for a null list, matching the single NULL
        // bound in that case.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (ids == null) {
            _statement.bindNull(_argIndex);
        } else {
            for (final String _item : ids) {
                if (_item == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
        }
        return ModelUtils.fromCallableSingle(new Callable<List<FeedWithNudges>>() {
            @Override
            public List<FeedWithNudges> call() throws Exception {
                // As in findById, the feed query and the three lookups share one transaction so
                // they see the same data.
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfVibeType = CursorUtil.getColumnIndexOrThrow(_cursor, "vibeType");
                        final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
                        final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                        final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
                        final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
                        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                        final int _cursorIndexOfPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "present");
                        final int _cursorIndexOfDetailsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsOpened");
                        final int _cursorIndexOfNudgeShown = CursorUtil.getColumnIndexOrThrow(_cursor, "nudgeShown");
                        final int _cursorIndexOfNudgeActionsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "nudgeActionsOpened");
                        final int _cursorIndexOfConstraintTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_time_from");
                        final int _cursorIndexOfConstraintTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_time_to");
                        final int _cursorIndexOfConstraintLocationRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_location_radius");
                        final int _cursorIndexOfConstraintLocationCenterLat = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_location_center_lat");
                        final int _cursorIndexOfConstraintLocationCenterLon = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_location_center_lon");
                        // One collection per related table, filled with every distinct non-null id
                        // from the cursor. An id listed twice in the arguments still becomes a
                        // single key.
                        final au _collectionInfoNudge = new au(0);
                        final au _collectionOfferNudge = new au(0);
                        final au _collectionVoucher = new au(0);
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getString(_cursorIndexOfId);
                            }
                            if (_tmpKey != null) {
                                _collectionInfoNudge.put(_tmpKey, null);
                            }
                            final String _tmpKey_1;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            }
                            if (_tmpKey_1 != null) {
                                _collectionOfferNudge.put(_tmpKey_1, null);
                            }
                            final String _tmpKey_2;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey_2 = null;
                            } else {
                                _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                            }
                            if (_tmpKey_2 != null) {
                                _collectionVoucher.put(_tmpKey_2, null);
                            }
                        }
                        // Rewinds the cursor before the second pass, so moveToNext below starts
                        // again at the first row.
                        _cursor.moveToPosition(-1);
                        readInfoNudges(_collectionInfoNudge);
                        readOfferNudges(_collectionOfferNudge);
                        readVouchers(_collectionVoucher);
                        // Capacity is taken from the cursor's row count. Rows are appended in
                        // cursor order, which keeps the lastModified DESC order from the SQL.
                        final List<FeedWithNudges> _result = new ArrayList<FeedWithNudges>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final CaptureRecord _tmpRecord;
                            final String _tmpId;
                            // The same construction as findById: the record is built unless every
                            // feed column is NULL, and the nested objects are rebuilt from their
                            // column groups.
                            if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfType) || !_cursor.isNull(_cursorIndexOfVibeType) || !_cursor.isNull(_cursorIndexOfCommunityId) || !_cursor.isNull(_cursorIndexOfLastModified) || !_cursor.isNull(_cursorIndexOfExpiration) || !_cursor.isNull(_cursorIndexOfSync) || !_cursor.isNull(_cursorIndexOfActive) || !_cursor.isNull(_cursorIndexOfPresent) || !_cursor.isNull(_cursorIndexOfDetailsOpened) || !_cursor.isNull(_cursorIndexOfNudgeShown) || !_cursor.isNull(_cursorIndexOfNudgeActionsOpened) || !_cursor.isNull(_cursorIndexOfConstraintTimeFrom) || !_cursor.isNull(_cursorIndexOfConstraintTimeTo) || !_cursor.isNull(_cursorIndexOfConstraintLocationRadius) || !_cursor.isNull(_cursorIndexOfConstraintLocationCenterLat) || !_cursor.isNull(_cursorIndexOfConstraintLocationCenterLon)) {
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                final MessageType _tmpType = parseFeedType(_cursor.getString(_cursorIndexOfType));
                                final String _tmpVibeType;
                                if (_cursor.isNull(_cursorIndexOfVibeType)) {
                                    _tmpVibeType = null;
                                } else {
                                    _tmpVibeType = _cursor.getString(_cursorIndexOfVibeType);
                                }
                                final String _tmpCommunityId;
                                if (_cursor.isNull(_cursorIndexOfCommunityId)) {
                                    _tmpCommunityId = null;
                                } else {
                                    _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
                                }
                                final Instant _tmpLastModified;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfLastModified);
                                }
                                _tmpLastModified = InstantConverter.toInstant(_tmp);
                                final Instant _tmpExpiration;
                                final String _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfExpiration)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getString(_cursorIndexOfExpiration);
                                }
                                _tmpExpiration = InstantConverter.toInstant(_tmp_1);
                                final boolean _tmpSync;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfSync);
                                _tmpSync = _tmp_2 != 0;
                                final boolean _tmpActive;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
                                _tmpActive = _tmp_3 != 0;
                                final boolean _tmpPresent;
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfPresent);
                                _tmpPresent = _tmp_4 != 0;
                                final boolean _tmpDetailsOpened;
                                final int _tmp_5;
                                _tmp_5 = _cursor.getInt(_cursorIndexOfDetailsOpened);
                                _tmpDetailsOpened = _tmp_5 != 0;
                                final boolean _tmpNudgeShown;
                                final int _tmp_6;
                                _tmp_6 = _cursor.getInt(_cursorIndexOfNudgeShown);
                                _tmpNudgeShown = _tmp_6 != 0;
                                final Set<ActionResult> _tmpNudgeActionsOpened;
                                final String _tmp_7;
                                if (_cursor.isNull(_cursorIndexOfNudgeActionsOpened)) {
                                    _tmp_7 = null;
                                } else {
                                    _tmp_7 = _cursor.getString(_cursorIndexOfNudgeActionsOpened);
                                }
                                _tmpNudgeActionsOpened = setConverter.toSet(_tmp_7);
                                final TimeConstraint _tmpConstraintTime;
                                if (_cursor.isNull(_cursorIndexOfConstraintTimeFrom) && _cursor.isNull(_cursorIndexOfConstraintTimeTo)) {
                                    _tmpConstraintTime = null;
                                } else {
                                    final Instant _tmpTimeFrom;
                                    final String _tmp_8;
                                    if (_cursor.isNull(_cursorIndexOfConstraintTimeFrom)) {
                                        _tmp_8 = null;
                                    } else {
                                        _tmp_8 = _cursor.getString(_cursorIndexOfConstraintTimeFrom);
                                    }
                                    _tmpTimeFrom = InstantConverter.toInstant(_tmp_8);
                                    final Instant _tmpTimeTo;
                                    final String _tmp_9;
                                    if (_cursor.isNull(_cursorIndexOfConstraintTimeTo)) {
                                        _tmp_9 = null;
                                    } else {
                                        _tmp_9 = _cursor.getString(_cursorIndexOfConstraintTimeTo);
                                    }
                                    _tmpTimeTo = InstantConverter.toInstant(_tmp_9);
                                    _tmpConstraintTime = new TimeConstraint(_tmpTimeFrom, _tmpTimeTo);
                                }
                                final GeoCircle _tmpConstraintRadius;
                                if (_cursor.isNull(_cursorIndexOfConstraintLocationRadius) && _cursor.isNull(_cursorIndexOfConstraintLocationCenterLat) && _cursor.isNull(_cursorIndexOfConstraintLocationCenterLon)) {
                                    _tmpConstraintRadius = null;
                                } else {
                                    final int _tmpRadius;
                                    _tmpRadius = _cursor.getInt(_cursorIndexOfConstraintLocationRadius);
                                    final GeoPosition _tmpCenter;
                                    if (_cursor.isNull(_cursorIndexOfConstraintLocationCenterLat) && _cursor.isNull(_cursorIndexOfConstraintLocationCenterLon)) {
                                        _tmpCenter = null;
                                    } else {
                                        final double _tmpLatitude;
                                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfConstraintLocationCenterLat);
                                        final double _tmpLongitude;
                                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfConstraintLocationCenterLon);
                                        _tmpCenter = new GeoPosition(_tmpLatitude, _tmpLongitude);
                                    }
                                    _tmpConstraintRadius = new GeoCircle(_tmpCenter, _tmpRadius);
                                }
                                final TimeAndRadiusFilter _tmpCaptureConstraints = new TimeAndRadiusFilter(_tmpConstraintTime, _tmpConstraintRadius);
                                _tmpRecord = new CaptureRecord(_tmpId, _tmpType, _tmpVibeType, _tmpCommunityId, _tmpCaptureConstraints, _tmpLastModified, _tmpExpiration, _tmpSync, _tmpActive, _tmpPresent, _tmpDetailsOpened, _tmpNudgeShown, _tmpNudgeActionsOpened);
                            } else {
                                _tmpRecord = null;
                            }
                            final InfoNudge2 _tmpInfoNudge;
                            final String _tmpKey_3;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey_3 = null;
                            } else {
                                _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                            }
                            if (_tmpKey_3 != null) {
                                _tmpInfoNudge = (InfoNudge2) _collectionInfoNudge.get(_tmpKey_3);
                            } else {
                                _tmpInfoNudge = null;
                            }
                            final OfferNudge2 _tmpOfferNudge;
                            final String _tmpKey_4;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey_4 = null;
                            } else {
                                _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
                            }
                            if (_tmpKey_4 != null) {
                                _tmpOfferNudge = (OfferNudge2) _collectionOfferNudge.get(_tmpKey_4);
                            } else {
                                _tmpOfferNudge = null;
                            }
                            final Voucher _tmpVoucher;
                            final String _tmpKey_5;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey_5 = null;
                            } else {
                                _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
                            }
                            if (_tmpKey_5 != null) {
                                _tmpVoucher = (Voucher) _collectionVoucher.get(_tmpKey_5);
                            } else {
                                _tmpVoucher = null;
                            }
                            // Each element gets its own related objects, looked up by its id in
                            // the three collections filled above.
                            final FeedWithNudges _item_1 = new FeedWithNudges(_tmpRecord);
                            _item_1.setInfoNudge(_tmpInfoNudge);
                            _item_1.setOfferNudge(_tmpOfferNudge);
                            _item_1.setVoucher(_tmpVoucher);
                            _result.add(_item_1);
                        }
                        // Commits the read transaction only after every row has been converted. A
                        // failure on any row rolls back and fails the Single.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reads the voucher with this id as a plain Voucher. If the query returns several rows, only
     * the first is used. No row leaves the result null, and the Maybe completes empty.
     */
    @Override
    public Maybe<Voucher> findSettings(final String id) {
        final String _sql = "SELECT * FROM voucher WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        return Maybe.fromCallable(new Callable<Voucher>() {
            @Override
            public Voucher call() throws Exception {
                Voucher _result = null;
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    // Columns are looked up by name, because SELECT * leaves their order to the
                    // table definition.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "validUntil");
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final byte[] _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
                        }
                        final Instant _tmpValidUntil;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfValidUntil)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfValidUntil);
                        }
                        _tmpValidUntil = InstantConverter.toInstant(_tmp);
                        _result = new Voucher(_tmpId, _tmpImage, _tmpValidUntil);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Runs the active/present recomputation as a write and emits the number of rows it changed.
     * communityId is bound where the statement expects the geofence_region type. Only rows whose
     * active or present value differs from the recomputed one are counted.
     */
    @Override
    public Single<Integer> countSince(final Instant instant, final String communityId) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The shared statement is released in the outer finally after the transaction
                // ends, so the next caller can acquire it again.
                final SupportSQLiteStatement _stmt = activeStatusStatement.acquire();
                int _argIndex = 1;
                final String _tmp = InstantConverter.fromInstant(instant);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp);
                }
                // Eight placeholders: 1 to 3 and 5 to 7 carry the instant, and 4 and 8 carry
                // communityId. This matches the two CASE expressions, which appear once in SET and
                // again in WHERE.
                _argIndex = 2;
                final String _tmp_1 = InstantConverter.fromInstant(instant);
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp_1);
                }
                _argIndex = 3;
                final String _tmp_2 = InstantConverter.fromInstant(instant);
                if (_tmp_2 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp_2);
                }
                _argIndex = 4;
                if (communityId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, communityId);
                }
                _argIndex = 5;
                final String _tmp_3 = InstantConverter.fromInstant(instant);
                if (_tmp_3 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp_3);
                }
                _argIndex = 6;
                final String _tmp_4 = InstantConverter.fromInstant(instant);
                if (_tmp_4 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp_4);
                }
                _argIndex = 7;
                final String _tmp_5 = InstantConverter.fromInstant(instant);
                if (_tmp_5 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp_5);
                }
                _argIndex = 8;
                if (communityId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, communityId);
                }
                try {
                    database.beginTransaction();
                    try {
                    // Only rows selected by the WHERE clause count, that is, rows where a flag
                    // flips. A second call with the same instant and unchanged geofence data
                    // therefore returns 0.
                    final Integer _result = _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return _result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    activeStatusStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Lists plain CaptureRecords whose communityId equals the argument, without nudges or
     * vouchers. A null argument binds NULL, and since = NULL never matches in SQL, the list is
     * then empty.
     */
    @Override
    public Single<List<CaptureRecord>> findAllByKey(final String communityId) {
        final String _sql = "SELECT * FROM feed WHERE communityId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (communityId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, communityId);
        }
        return ModelUtils.fromCallableSingle(new Callable<List<CaptureRecord>>() {
            @Override
            public List<CaptureRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfVibeType = CursorUtil.getColumnIndexOrThrow(_cursor, "vibeType");
                    final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
                    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                    final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
                    final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "present");
                    final int _cursorIndexOfDetailsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsOpened");
                    final int _cursorIndexOfNudgeShown = CursorUtil.getColumnIndexOrThrow(_cursor, "nudgeShown");
                    final int _cursorIndexOfNudgeActionsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "nudgeActionsOpened");
                    final int _cursorIndexOfConstraintTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_time_from");
                    final int _cursorIndexOfConstraintTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_time_to");
                    final int _cursorIndexOfConstraintLocationRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_location_radius");
                    final int _cursorIndexOfConstraintLocationCenterLat = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_location_center_lat");
                    final int _cursorIndexOfConstraintLocationCenterLon = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_location_center_lon");
                    // Each row becomes one CaptureRecord, using the same NULL rules for the time
                    // and location groups as the FeedWithNudges reads. There is no transaction,
                    // because only one query runs.
                    final List<CaptureRecord> _result = new ArrayList<CaptureRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        // A NULL type throws in parseFeedType, so one bad row fails the whole
                        // Single.
                        final MessageType _tmpType = parseFeedType(_cursor.getString(_cursorIndexOfType));
                        final String _tmpVibeType;
                        if (_cursor.isNull(_cursorIndexOfVibeType)) {
                            _tmpVibeType = null;
                        } else {
                            _tmpVibeType = _cursor.getString(_cursorIndexOfVibeType);
                        }
                        final String _tmpCommunityId;
                        if (_cursor.isNull(_cursorIndexOfCommunityId)) {
                            _tmpCommunityId = null;
                        } else {
                            _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
                        }
                        final Instant _tmpLastModified;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfLastModified)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfLastModified);
                        }
                        _tmpLastModified = InstantConverter.toInstant(_tmp);
                        final Instant _tmpExpiration;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfExpiration)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfExpiration);
                        }
                        _tmpExpiration = InstantConverter.toInstant(_tmp_1);
                        final boolean _tmpSync;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSync);
                        _tmpSync = _tmp_2 != 0;
                        final boolean _tmpActive;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
                        _tmpActive = _tmp_3 != 0;
                        final boolean _tmpPresent;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfPresent);
                        _tmpPresent = _tmp_4 != 0;
                        final boolean _tmpDetailsOpened;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfDetailsOpened);
                        _tmpDetailsOpened = _tmp_5 != 0;
                        final boolean _tmpNudgeShown;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfNudgeShown);
                        _tmpNudgeShown = _tmp_6 != 0;
                        final Set<ActionResult> _tmpNudgeActionsOpened;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfNudgeActionsOpened)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfNudgeActionsOpened);
                        }
                        _tmpNudgeActionsOpened = setConverter.toSet(_tmp_7);
                        final TimeConstraint _tmpConstraintTime;
                        if (_cursor.isNull(_cursorIndexOfConstraintTimeFrom) && _cursor.isNull(_cursorIndexOfConstraintTimeTo)) {
                            _tmpConstraintTime = null;
                        } else {
                            final Instant _tmpTimeFrom;
                            final String _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfConstraintTimeFrom)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getString(_cursorIndexOfConstraintTimeFrom);
                            }
                            _tmpTimeFrom = InstantConverter.toInstant(_tmp_8);
                            final Instant _tmpTimeTo;
                            final String _tmp_9;
                            if (_cursor.isNull(_cursorIndexOfConstraintTimeTo)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = _cursor.getString(_cursorIndexOfConstraintTimeTo);
                            }
                            _tmpTimeTo = InstantConverter.toInstant(_tmp_9);
                            _tmpConstraintTime = new TimeConstraint(_tmpTimeFrom, _tmpTimeTo);
                        }
                        final GeoCircle _tmpConstraintRadius;
                        // The location group follows the same rule as elsewhere: no GeoCircle only
                        // when radius, latitude and longitude are all NULL.
                        if (_cursor.isNull(_cursorIndexOfConstraintLocationRadius) && _cursor.isNull(_cursorIndexOfConstraintLocationCenterLat) && _cursor.isNull(_cursorIndexOfConstraintLocationCenterLon)) {
                            _tmpConstraintRadius = null;
                        } else {
                            final int _tmpRadius;
                            _tmpRadius = _cursor.getInt(_cursorIndexOfConstraintLocationRadius);
                            final GeoPosition _tmpCenter;
                            if (_cursor.isNull(_cursorIndexOfConstraintLocationCenterLat) && _cursor.isNull(_cursorIndexOfConstraintLocationCenterLon)) {
                                _tmpCenter = null;
                            } else {
                                final double _tmpLatitude;
                                _tmpLatitude = _cursor.getDouble(_cursorIndexOfConstraintLocationCenterLat);
                                final double _tmpLongitude;
                                _tmpLongitude = _cursor.getDouble(_cursorIndexOfConstraintLocationCenterLon);
                                _tmpCenter = new GeoPosition(_tmpLatitude, _tmpLongitude);
                            }
                            _tmpConstraintRadius = new GeoCircle(_tmpCenter, _tmpRadius);
                        }
                        final TimeAndRadiusFilter _tmpCaptureConstraints = new TimeAndRadiusFilter(_tmpConstraintTime, _tmpConstraintRadius);
                        final CaptureRecord _item_1 = new CaptureRecord(_tmpId, _tmpType, _tmpVibeType, _tmpCommunityId, _tmpCaptureConstraints, _tmpLastModified, _tmpExpiration, _tmpSync, _tmpActive, _tmpPresent, _tmpDetailsOpened, _tmpNudgeShown, _tmpNudgeActionsOpened);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Lists plain CaptureRecords whose type is one of the given types. Example: INFO and OFFER
     * give two placeholders bound to 'INFO' and 'OFFER'. A null array binds a single NULL, which
     * matches nothing; a null element binds NULL in its slot.
     */
    @Override
    public Single<List<CaptureRecord>> findByFilters(final MessageType... types) {
        final StringBuilder _stringBuilder = zs5.t("SELECT * FROM feed WHERE type IN (");
        final int _inputSize = types == null ? 1 : types.length;
        cpf.b(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (types == null) {
            _statement.bindNull(_argIndex);
        } else {
            for (final MessageType _item : types) {
                if (_item == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    // Types are compared as the same names feedTypeToString writes on insert, so
                    // both sides must agree.
                    _statement.bindString(_argIndex, feedTypeToString(_item));
                }
                _argIndex++;
            }
        }
        return ModelUtils.fromCallableSingle(new Callable<List<CaptureRecord>>() {
            @Override
            public List<CaptureRecord> call() throws Exception {
                // No transaction and no related lookups, only the filtered feed rows.
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfVibeType = CursorUtil.getColumnIndexOrThrow(_cursor, "vibeType");
                    final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
                    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                    final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
                    final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "present");
                    final int _cursorIndexOfDetailsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsOpened");
                    final int _cursorIndexOfNudgeShown = CursorUtil.getColumnIndexOrThrow(_cursor, "nudgeShown");
                    final int _cursorIndexOfNudgeActionsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "nudgeActionsOpened");
                    final int _cursorIndexOfConstraintTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_time_from");
                    final int _cursorIndexOfConstraintTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_time_to");
                    final int _cursorIndexOfConstraintLocationRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_location_radius");
                    final int _cursorIndexOfConstraintLocationCenterLat = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_location_center_lat");
                    final int _cursorIndexOfConstraintLocationCenterLon = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_location_center_lon");
                    final List<CaptureRecord> _result = new ArrayList<CaptureRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        // Stored names are parsed back with parseFeedType. An unknown name gives a
                        // null type after being logged, and a NULL throws.
                        final MessageType _tmpType = parseFeedType(_cursor.getString(_cursorIndexOfType));
                        final String _tmpVibeType;
                        if (_cursor.isNull(_cursorIndexOfVibeType)) {
                            _tmpVibeType = null;
                        } else {
                            _tmpVibeType = _cursor.getString(_cursorIndexOfVibeType);
                        }
                        final String _tmpCommunityId;
                        if (_cursor.isNull(_cursorIndexOfCommunityId)) {
                            _tmpCommunityId = null;
                        } else {
                            _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
                        }
                        final Instant _tmpLastModified;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfLastModified)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfLastModified);
                        }
                        _tmpLastModified = InstantConverter.toInstant(_tmp);
                        final Instant _tmpExpiration;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfExpiration)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfExpiration);
                        }
                        _tmpExpiration = InstantConverter.toInstant(_tmp_1);
                        final boolean _tmpSync;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSync);
                        _tmpSync = _tmp_2 != 0;
                        final boolean _tmpActive;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
                        _tmpActive = _tmp_3 != 0;
                        final boolean _tmpPresent;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfPresent);
                        _tmpPresent = _tmp_4 != 0;
                        final boolean _tmpDetailsOpened;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfDetailsOpened);
                        _tmpDetailsOpened = _tmp_5 != 0;
                        final boolean _tmpNudgeShown;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfNudgeShown);
                        _tmpNudgeShown = _tmp_6 != 0;
                        final Set<ActionResult> _tmpNudgeActionsOpened;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfNudgeActionsOpened)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfNudgeActionsOpened);
                        }
                        _tmpNudgeActionsOpened = setConverter.toSet(_tmp_7);
                        final TimeConstraint _tmpConstraintTime;
                        if (_cursor.isNull(_cursorIndexOfConstraintTimeFrom) && _cursor.isNull(_cursorIndexOfConstraintTimeTo)) {
                            _tmpConstraintTime = null;
                        } else {
                            final Instant _tmpTimeFrom;
                            final String _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfConstraintTimeFrom)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getString(_cursorIndexOfConstraintTimeFrom);
                            }
                            _tmpTimeFrom = InstantConverter.toInstant(_tmp_8);
                            final Instant _tmpTimeTo;
                            final String _tmp_9;
                            if (_cursor.isNull(_cursorIndexOfConstraintTimeTo)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = _cursor.getString(_cursorIndexOfConstraintTimeTo);
                            }
                            _tmpTimeTo = InstantConverter.toInstant(_tmp_9);
                            _tmpConstraintTime = new TimeConstraint(_tmpTimeFrom, _tmpTimeTo);
                        }
                        final GeoCircle _tmpConstraintRadius;
                        if (_cursor.isNull(_cursorIndexOfConstraintLocationRadius) && _cursor.isNull(_cursorIndexOfConstraintLocationCenterLat) && _cursor.isNull(_cursorIndexOfConstraintLocationCenterLon)) {
                            _tmpConstraintRadius = null;
                        } else {
                            final int _tmpRadius;
                            _tmpRadius = _cursor.getInt(_cursorIndexOfConstraintLocationRadius);
                            final GeoPosition _tmpCenter;
                            if (_cursor.isNull(_cursorIndexOfConstraintLocationCenterLat) && _cursor.isNull(_cursorIndexOfConstraintLocationCenterLon)) {
                                _tmpCenter = null;
                            } else {
                                final double _tmpLatitude;
                                _tmpLatitude = _cursor.getDouble(_cursorIndexOfConstraintLocationCenterLat);
                                final double _tmpLongitude;
                                _tmpLongitude = _cursor.getDouble(_cursorIndexOfConstraintLocationCenterLon);
                                _tmpCenter = new GeoPosition(_tmpLatitude, _tmpLongitude);
                            }
                            _tmpConstraintRadius = new GeoCircle(_tmpCenter, _tmpRadius);
                        }
                        final TimeAndRadiusFilter _tmpCaptureConstraints = new TimeAndRadiusFilter(_tmpConstraintTime, _tmpConstraintRadius);
                        final CaptureRecord _item_1 = new CaptureRecord(_tmpId, _tmpType, _tmpVibeType, _tmpCommunityId, _tmpCaptureConstraints, _tmpLastModified, _tmpExpiration, _tmpSync, _tmpActive, _tmpPresent, _tmpDetailsOpened, _tmpNudgeShown, _tmpNudgeActionsOpened);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns one cursor holding the image, background image and animation overlay URIs of the
     * info nudge and the offer nudge with this id. The info half selects NULL as offerIcon, so
     * both halves have four columns. UNION drops identical rows. The cursor is handed to the
     * caller without being closed, so the caller owns closing it.
     */
    @Override
    public Cursor queryRaw(final String nudgeId) {
        final String _sql = "SELECT imageUri AS image, backgroundImageUri AS backgroundImage, animationOverlayUri AS animationOverlay, NULL as offerIcon FROM info_nudge WHERE id = ? UNION SELECT imageUri AS image, backgroundImageUri AS backgroundImage, animationOverlayUri AS animationOverlay, offerIcon FROM offer_nudge WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // The same id is bound twice, once for each half of the UNION.
        if (nudgeId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, nudgeId);
        }
        if (nudgeId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, nudgeId);
        }
        return database.g0(_statement);
    }

    /**
     * Deletes the feed rows still flagged after a sweep, that is, rows deleteAll flagged and
     * createRecord did not rewrite. Their geofence regions have to be removed through removeByKey
     * before this call, because afterwards its subquery finds no flagged rows.
     */
    @Override
    public Completable truncate() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteSyncedStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        // The delete count is not used, so the Completable only signals completion
                        // or an error.
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return null;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteSyncedStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Sets redeemedAt on the offer nudge with this id. A null instant writes NULL. An id with no
     * row changes nothing, and the Completable still completes.
     */
    @Override
    public Completable updateTimestamp(final String id, final Instant instant) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = redeemedAtStatement.acquire();
                int _argIndex = 1;
                final String _tmp = InstantConverter.fromInstant(instant);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp);
                }
                _argIndex = 2;
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return null;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    redeemedAtStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Adds actionResult's name to the opened-actions text of the feed row whose id equals
     * communityId. A name already in the text leaves it unchanged.
     */
    @Override
    public Completable updateStatus(final String communityId,
            final ActionResult actionResult) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = nudgeActionsOpenedStatement.acquire();
                int _argIndex = 1;
                // The same name goes into all three placeholders: it is the new text for a NULL
                // column, the LIKE pattern, and the appended part.
                if (actionResult == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, actionTypeToString(actionResult));
                }
                _argIndex = 2;
                if (actionResult == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, actionTypeToString(actionResult));
                }
                _argIndex = 3;
                if (actionResult == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, actionTypeToString(actionResult));
                }
                _argIndex = 4;
                if (communityId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, communityId);
                }
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return null;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    nudgeActionsOpenedStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Passes every offer nudge to offerNudgeUpserter inside one transaction. An exception thrown
     * there skips setTransactionSuccessful, so endTransaction rolls back all of them.
     */
    @Override
    public Completable updateAll(final OfferNudge2... nudges) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    offerNudgeUpserter.d(nudges);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Rewrites an existing feed row rather than adding one: the statement is an UPDATE, so an id
     * with no row changes nothing. The offerIcon argument is bound to the communityId column, and
     * lat, lng and radius go to their location columns. Null arguments write NULL. sync is always
     * set to 0.
     */
    @Override
    public Completable createRecord(final String id, final String type, final String vibeType,
            final String offerIcon, final Instant timeFrom, final Instant timeTo, final Double lat,
            final Double lng, final Integer radius, final Instant lastModified,
            final Instant expiration) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = updateFeedStatement.acquire();
                int _argIndex = 1;
                if (type == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, type);
                }
                _argIndex = 2;
                if (vibeType == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, vibeType);
                }
                _argIndex = 3;
                // Placeholder 3 is communityId in the UPDATE text, so whatever is passed as
                // offerIcon ends up in that column.
                if (offerIcon == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, offerIcon);
                }
                _argIndex = 4;
                final String _tmp = InstantConverter.fromInstant(timeFrom);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp);
                }
                _argIndex = 5;
                final String _tmp_1 = InstantConverter.fromInstant(timeTo);
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp_1);
                }
                // Placeholders 6 to 8 are latitude, longitude and radius in that order, which
                // differs from the insert adapter's radius-first order.
                _argIndex = 6;
                if (lat == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindDouble(_argIndex, lat);
                }
                _argIndex = 7;
                if (lng == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindDouble(_argIndex, lng);
                }
                _argIndex = 8;
                if (radius == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, radius);
                }
                _argIndex = 9;
                final String _tmp_2 = InstantConverter.fromInstant(lastModified);
                if (_tmp_2 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp_2);
                }
                _argIndex = 10;
                final String _tmp_3 = InstantConverter.fromInstant(expiration);
                if (_tmp_3 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp_3);
                }
                _argIndex = 11;
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return null;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateFeedStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Stores cacheExpiration as the timestamp of the 'feed_cache_expiry' row in synced, the value
     * getLastSyncTime reads. It removes nothing. A null instant stores NULL, which getLastSyncTime
     * then turns into an empty result.
     */
    @Override
    public Completable deleteBefore(final Instant cacheExpiration) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = cacheExpiryStatement.acquire();
                int _argIndex = 1;
                final String _tmp = InstantConverter.fromInstant(cacheExpiration);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp);
                }
                try {
                    database.beginTransaction();
                    try {
                        // executeInsert is used because the shared statement is an INSERT OR
                        // REPLACE. The returned row id is not used.
                        _stmt.executeInsert();
                        database.setTransactionSuccessful();
                        return null;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    cacheExpiryStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Deletes geofence regions whose type equals communityId and whose id belongs to a feed row
     * still flagged by deleteAll. This has to run before truncate removes those flagged rows.
     */
    @Override
    public Completable removeByKey(final String communityId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteGeofenceStatement.acquire();
                int _argIndex = 1;
                if (communityId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, communityId);
                }
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return null;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteGeofenceStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Flags every feed row with sync = 1. Rows that createRecord rewrites afterwards lose the flag
     * again; the others are removed by removeByKey and truncate.
     */
    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = syncResetStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return null;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    syncResetStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Sets detailsOpened to 1 on the feed row whose id equals communityId. The flag is only ever
     * set here, never cleared.
     */
    @Override
    public Completable markDeleted(final String communityId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = detailsOpenedStatement.acquire();
                int _argIndex = 1;
                if (communityId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, communityId);
                }
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return null;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    detailsOpenedStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Sets nudgeShown to 1 on the feed row whose id equals communityId. It deletes nothing,
     * despite the method's name.
     */
    @Override
    public Completable deleteByName(final String communityId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = nudgeShownStatement.acquire();
                int _argIndex = 1;
                if (communityId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, communityId);
                }
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return null;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    nudgeShownStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Inserts all records in one transaction with INSERT OR IGNORE, so records whose rows already
     * exist are skipped without error. The sync flag comes from each record, so a record inserted
     * with sync true is removed by the next truncate unless it is rewritten first.
     */
    @Override
    public Completable insertRecords(final CaptureRecord... features) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    feedInserter.i(features);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Overwrites the images of every voucher whose validUntil is at or before instant. A null
     * instant binds NULL, and since <= NULL is never true in SQL, no voucher matches then.
     */
    @Override
    public Completable markSyncedAt(final Instant instant) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = clearVoucherImageStatement.acquire();
                int _argIndex = 1;
                final String _tmp = InstantConverter.fromInstant(instant);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp);
                }
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return null;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    clearVoucherImageStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Inserts all vouchers in one transaction. Because of INSERT OR ABORT, one conflicting voucher
     * rolls back the vouchers inserted before it in the same call.
     */
    @Override
    public Completable insertSettings(final Voucher... settings) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    voucherInserter.i(settings);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Passes every info nudge to infoNudgeUpserter inside one transaction. It deletes nothing. An
     * exception rolls back the whole batch.
     */
    @Override
    public Completable deleteEntries(final InfoNudge2... nudges) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    infoNudgeUpserter.d(nudges);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Lists every feed row as a plain CaptureRecord. The columns are named one by one with
     * aliases, so the fixed positions below stay valid however the table orders its columns.
     */
    @Override
    public Single<List<CaptureRecord>> getAll() {
        final String _sql = "SELECT `constraint_time_from`, `constraint_time_to`, `constraint_location_radius`, `constraint_location_center_lat`, `constraint_location_center_lon`, `feed`.`id` AS `id`, `feed`.`type` AS `type`, `feed`.`vibeType` AS `vibeType`, `feed`.`communityId` AS `communityId`, `feed`.`lastModified` AS `lastModified`, `feed`.`expiration` AS `expiration`, `feed`.`sync` AS `sync`, `feed`.`active` AS `active`, `feed`.`present` AS `present`, `feed`.`detailsOpened` AS `detailsOpened`, `feed`.`nudgeShown` AS `nudgeShown`, `feed`.`nudgeActionsOpened` AS `nudgeActionsOpened` FROM feed";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return ModelUtils.fromCallableSingle(new Callable<List<CaptureRecord>>() {
            @Override
            public List<CaptureRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    // Column positions follow the order of the SELECT list above.
                    final int _cursorIndexOfId = 5;
                    final int _cursorIndexOfType = 6;
                    final int _cursorIndexOfVibeType = 7;
                    final int _cursorIndexOfCommunityId = 8;
                    final int _cursorIndexOfLastModified = 9;
                    final int _cursorIndexOfExpiration = 10;
                    final int _cursorIndexOfSync = 11;
                    final int _cursorIndexOfActive = 12;
                    final int _cursorIndexOfPresent = 13;
                    final int _cursorIndexOfDetailsOpened = 14;
                    final int _cursorIndexOfNudgeShown = 15;
                    final int _cursorIndexOfNudgeActionsOpened = 16;
                    final int _cursorIndexOfConstraintTimeFrom = 0;
                    final int _cursorIndexOfConstraintTimeTo = 1;
                    final int _cursorIndexOfConstraintLocationRadius = 2;
                    final int _cursorIndexOfConstraintLocationCenterLat = 3;
                    final int _cursorIndexOfConstraintLocationCenterLon = 4;
                    // Rows become CaptureRecords under the same NULL rules as findAllByKey. There
                    // is no WHERE clause, so every row in the table is returned.
                    final List<CaptureRecord> _result = new ArrayList<CaptureRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final MessageType _tmpType = parseFeedType(_cursor.getString(_cursorIndexOfType));
                        final String _tmpVibeType;
                        if (_cursor.isNull(_cursorIndexOfVibeType)) {
                            _tmpVibeType = null;
                        } else {
                            _tmpVibeType = _cursor.getString(_cursorIndexOfVibeType);
                        }
                        final String _tmpCommunityId;
                        if (_cursor.isNull(_cursorIndexOfCommunityId)) {
                            _tmpCommunityId = null;
                        } else {
                            _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
                        }
                        final Instant _tmpLastModified;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfLastModified)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfLastModified);
                        }
                        _tmpLastModified = InstantConverter.toInstant(_tmp);
                        final Instant _tmpExpiration;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfExpiration)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfExpiration);
                        }
                        _tmpExpiration = InstantConverter.toInstant(_tmp_1);
                        final boolean _tmpSync;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSync);
                        _tmpSync = _tmp_2 != 0;
                        final boolean _tmpActive;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
                        _tmpActive = _tmp_3 != 0;
                        final boolean _tmpPresent;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfPresent);
                        _tmpPresent = _tmp_4 != 0;
                        final boolean _tmpDetailsOpened;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfDetailsOpened);
                        _tmpDetailsOpened = _tmp_5 != 0;
                        final boolean _tmpNudgeShown;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfNudgeShown);
                        _tmpNudgeShown = _tmp_6 != 0;
                        final Set<ActionResult> _tmpNudgeActionsOpened;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfNudgeActionsOpened)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfNudgeActionsOpened);
                        }
                        _tmpNudgeActionsOpened = setConverter.toSet(_tmp_7);
                        final TimeConstraint _tmpConstraintTime;
                        if (_cursor.isNull(_cursorIndexOfConstraintTimeFrom) && _cursor.isNull(_cursorIndexOfConstraintTimeTo)) {
                            _tmpConstraintTime = null;
                        } else {
                            final Instant _tmpTimeFrom;
                            final String _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfConstraintTimeFrom)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getString(_cursorIndexOfConstraintTimeFrom);
                            }
                            _tmpTimeFrom = InstantConverter.toInstant(_tmp_8);
                            final Instant _tmpTimeTo;
                            final String _tmp_9;
                            if (_cursor.isNull(_cursorIndexOfConstraintTimeTo)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = _cursor.getString(_cursorIndexOfConstraintTimeTo);
                            }
                            _tmpTimeTo = InstantConverter.toInstant(_tmp_9);
                            _tmpConstraintTime = new TimeConstraint(_tmpTimeFrom, _tmpTimeTo);
                        }
                        final GeoCircle _tmpConstraintRadius;
                        if (_cursor.isNull(_cursorIndexOfConstraintLocationRadius) && _cursor.isNull(_cursorIndexOfConstraintLocationCenterLat) && _cursor.isNull(_cursorIndexOfConstraintLocationCenterLon)) {
                            _tmpConstraintRadius = null;
                        } else {
                            final int _tmpRadius;
                            _tmpRadius = _cursor.getInt(_cursorIndexOfConstraintLocationRadius);
                            final GeoPosition _tmpCenter;
                            if (_cursor.isNull(_cursorIndexOfConstraintLocationCenterLat) && _cursor.isNull(_cursorIndexOfConstraintLocationCenterLon)) {
                                _tmpCenter = null;
                            } else {
                                final double _tmpLatitude;
                                _tmpLatitude = _cursor.getDouble(_cursorIndexOfConstraintLocationCenterLat);
                                final double _tmpLongitude;
                                _tmpLongitude = _cursor.getDouble(_cursorIndexOfConstraintLocationCenterLon);
                                _tmpCenter = new GeoPosition(_tmpLatitude, _tmpLongitude);
                            }
                            _tmpConstraintRadius = new GeoCircle(_tmpCenter, _tmpRadius);
                        }
                        final TimeAndRadiusFilter _tmpCaptureConstraints = new TimeAndRadiusFilter(_tmpConstraintTime, _tmpConstraintRadius);
                        final CaptureRecord _item = new CaptureRecord(_tmpId, _tmpType, _tmpVibeType, _tmpCommunityId, _tmpCaptureConstraints, _tmpLastModified, _tmpExpiration, _tmpSync, _tmpActive, _tmpPresent, _tmpDetailsOpened, _tmpNudgeShown, _tmpNudgeActionsOpened);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Maps each ActionResult to its constant name. That name is the text updateStatus appends to
     * nudgeActionsOpened and then matches with LIKE. updateStatus checks for null before calling.
     * Any other constant is logged and gives null.
     */
    private String actionTypeToString(final ActionResult value) {
        switch (value) {
            case UNKNOWN:
                return "UNKNOWN";
            case GENERIC:
                return "GENERIC";
            case AFFILIATE:
                return "AFFILIATE";
            case CONDITIONS:
                return "CONDITIONS";
            case SUPPORT_FORM:
                return "SUPPORT_FORM";
            default:
                Logger4.unknownEnum(value, "Can't convert enum to string, unknown enum value: ");
                return null;
        }
    }

    /**
     * Reverses sizeToString. The four names must stay the same as the ones written there. Unknown
     * text is logged and gives a null style. A null argument throws from the String switch.
     */
    private PanelSize parseImageSize(final String value) {
        switch (value) {
            case "DEFAULT":
                return PanelSize.DEFAULT;
            case "SMALL":
                return PanelSize.SMALL;
            case "MEDIUM":
                return PanelSize.MEDIUM;
            case "LARGE":
                return PanelSize.LARGE;
            default:
                Logger2.unknownValue("Can't convert value to enum, unknown value: " + value);
                return null;
        }
    }

    /**
     * Converts each MessageType to the name stored in the type column. Both insertRecords and
     * findByFilters rely on it, so stored and queried names agree. Other constants are logged and
     * give null.
     */
    private String feedTypeToString(final MessageType value) {
        switch (value) {
            case UNKNOWN:
                return "UNKNOWN";
            case INFO:
                return "INFO";
            case OFFER:
                return "OFFER";
            default:
                Logger4.unknownEnum(value, "Can't convert enum to string, unknown enum value: ");
                return null;
        }
    }

    /**
     * The reverse of feedTypeToString, used by every reader of feed rows. Unknown text is logged
     * and gives a null type; a NULL column throws here.
     */
    private MessageType parseFeedType(final String value) {
        switch (value) {
            case "UNKNOWN":
                return MessageType.UNKNOWN;
            case "INFO":
                return MessageType.INFO;
            case "OFFER":
                return MessageType.OFFER;
            default:
                Logger2.unknownValue("Can't convert value to enum, unknown value: " + value);
                return null;
        }
    }

    /**
     * synchronized, so that two threads binding at the same time fetch and store the converter
     * only once. After the first call, the cached instance is returned without going back to the
     * database.
     */
    private synchronized IntArrayJsonMapper getIntArrayConverter() {
        if (intArrayConverter == null) {
            intArrayConverter = database.getTypeConverter(IntArrayJsonMapper.class);
        }
        return intArrayConverter;
    }

    /**
     * The same lazy, synchronized lookup as getIntArrayConverter, for the converter behind the
     * actions column.
     */
    private synchronized ItemActionListJsonMapper getActionListConverter() {
        if (actionListConverter == null) {
            actionListConverter = database.getTypeConverter(ItemActionListJsonMapper.class);
        }
        return actionListConverter;
    }

    /**
     * The same lazy, synchronized lookup, for the converter behind the detailContent column.
     */
    private synchronized JsonMapConverter getMapConverter() {
        if (mapConverter == null) {
            mapConverter = database.getTypeConverter(JsonMapConverter.class);
        }
        return mapConverter;
    }

    /**
     * The same lazy, synchronized lookup, for the converter behind expiration_replacements. It is
     * only reached for offer nudges.
     */
    private synchronized JsonListMapper getItemListConverter() {
        if (itemListConverter == null) {
            itemListConverter = database.getTypeConverter(JsonListMapper.class);
        }
        return itemListConverter;
    }
}
