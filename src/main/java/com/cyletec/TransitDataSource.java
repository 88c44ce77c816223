/*
 * An RxJava contract for cached stop and departure data. Queries return Single or Maybe, and
 * writes return Completable. Only fetchDepartures has a body, and it chains two of the abstract
 * departure operations.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Maybe;

import java.time.Instant;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * TransitDataSource
 * <p>
 * 查询缓存的公交数据
 *
 */
public interface TransitDataSource {

    /**
     * 根据站名查询站点
     *
     * @param name Stop名称
     * @return 站点列表
     */
    Single<List<PlaceDetails>> findByName(String name);

    /**
     * 根据坐标查询附近站点
     *
     * @return 站点列表
     */
    Single<List<PlaceDetails>> findNearby(double lat, double lng, double radius, double originLat, double originLng, int limit);

    /**
     * 根据站点id查询某站点
     *
     * @param id 站点id
     * @return 站点信息
     */
    Maybe<Credentials> observeStop(String id);

    /**
     * 保存站点
     *
     * @param places 站点列表
     */
    Completable saveAll(List<PlaceDetails> places);

    Completable loadAll();

    Completable loadById(String id);

    Single<Boolean> isCached(String id);

    Completable removeDepartures(String vid, String lineId, Instant time);

    Completable insertDepartures(String id, String lineId, Instant time);

    Completable deleteDepartures(String id, String lineId, Instant time);

    /**
     * 依次执行 insertDepartures 与 removeDepartures
     */
    default Completable fetchDepartures(String id, String lineId, Instant time) {
        // andThen subscribes to removeDepartures only after insertDepartures completes. If the
        // insert fails, the removal never runs and the error propagates.
        return insertDepartures(id, lineId, time).andThen(removeDepartures(id, lineId, time));
    }
}
