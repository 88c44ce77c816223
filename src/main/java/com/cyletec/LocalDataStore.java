/*
 * Declares the reactive local store for capture records, vouchers, feeds and sync times. Callers
 * get results back as RxJava Completable, Single and Maybe values, and raw queries come back as an
 * Android Cursor. The default mergeSources method turns each record into a Completable through
 * buildRecord. That Completable first writes the flattened record row and then inserts the record
 * itself. The per-record Completables are then passed, in array order, to ConcatCompletable.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Maybe;

import android.database.Cursor;

import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface LocalDataStore {
    /** Static bridge to {@link #buildRecord}, used when mapping records in {@link #mergeSources}. */
    static Completable buildRecordFor(LocalDataStore localDataStore, CaptureRecord record) {
        return localDataStore.buildRecord(record);
    }

    /**
     * Flattens the record's kind into nullable columns. A missing time constraint leaves start and
     * end null, and a missing geo circle leaves latitude, longitude and radius null. The origin is
     * stored by its enum name. Because of andThen, insertRecords is subscribed only after
     * createRecord completes, and it is skipped if createRecord fails.
     */
    private Completable buildRecord(CaptureRecord record) {
        TimeConstraint timeConstraint = record.getKind().getTimeConstraint();
        GeoCircle geoCircle = record.getKind().getGeoCircle();
        return this.createRecord(record.getId(), record.getOrigin().name(), record.getLabel(), record.getPath(), timeConstraint == null ? null : timeConstraint.getStart(), timeConstraint == null ? null : timeConstraint.getEnd(), geoCircle == null ? null : Double.valueOf(geoCircle.getPosition().getLatitude()), geoCircle == null ? null : Double.valueOf(geoCircle.getPosition().getLongitude()), geoCircle != null ? Integer.valueOf(geoCircle.getRadius()) : null, record.getCreatedAt(), record.getExpiresAt()).andThen(this.insertRecords(record));
    }

    public abstract Completable createRecord(String id, String origin, String label, String path, Instant start, Instant end, Double latitude, Double longitude, Integer radius, Instant createdAt, Instant expiresAt);

    public abstract Completable deleteEntries(InfoNudge2 ... entries);

    public abstract Completable deleteBefore(Instant instant);

    public abstract Completable truncate();

    public abstract Completable updateAll(OfferNudge2 ... items);

    public abstract Completable insertRecords(CaptureRecord ... records);

    public abstract Completable deleteByName(String name);

    public abstract Single<List<CaptureRecord>> getAll();

    public abstract Single<List<CaptureRecord>> findAllByKey(String key);

    public abstract Completable insertSettings(Voucher ... vouchers);

    public abstract Maybe<Instant> getLastSyncTime();

    public abstract Completable markDeleted(String id);

    public abstract Completable deleteAll();

    public abstract Completable removeByKey(String key);

    public abstract Maybe<Voucher> findSettings(String key);

    public abstract Completable updateTimestamp(String key, Instant time);

    public abstract Maybe<Instant> nextSyncAfter(Instant instant);

    /**
     * Returns an Android Cursor rather than a reactive type. The caller owns it and should close
     * it once it has read the rows.
     */
    public abstract Cursor queryRaw(String query);

    public abstract Completable updateStatus(String id, ActionResult result);

    public abstract Single<List<FeedWithNudges>> findByIds(List<String> ids);

    public abstract Maybe<FeedWithNudges> findById(String id);

    public abstract Single<List<CaptureRecord>> findByFilters(MessageType ... types);

    public abstract Single<Integer> countSince(Instant since, String key);

    public abstract Completable markSyncedAt(Instant instant);

    public default Completable mergeSources(CaptureRecord ... records) {
        // Maps each record through buildRecordFor, keeping array order. An empty array gives an
        // empty list.
        Iterable iterable = Arrays.stream(records).map(record -> buildRecordFor(this, record)).collect(Collectors.toList());
        Objects.requireNonNull(iterable, "sources is null");
        return new ConcatCompletable(iterable, 2);
    }
}
