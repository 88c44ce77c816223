/*
 * Persists battery readings as two record streams: level records and charge-state records. Each
 * comes from its own subscription to the repository's readings and is written through the level
 * DAO. buildStatusFlow wires both pipelines and merges them into one Completable. stop hands
 * shutdown to the repository, and the static converters build either record kind from a single
 * reading.
 */
package com.cyletec;

import java.util.Objects;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

public class BatteryFeatureStatusProvider extends FeatureStatusProvider {
    private final BatteryRepository repository;
    private final BatteryLevelDao batteryLevelDao;

    public BatteryFeatureStatusProvider(TicketDao ticketDao, Clock clock, BatteryRepository repository, BatteryLevelDao batteryLevelDao) {
        // The repository is null-checked here, before the field is assigned, because it is already
        // handed to the SwitchSupplier passed up to the base class.
        super("battery", ticketDao, clock, new SwitchSupplier(Objects.requireNonNull(repository), 12), true);
        this.repository = repository;
        this.batteryLevelDao = batteryLevelDao;
    }

    public static BatteryLevelRecord toLevelRecord(BatteryRepository.BatteryReading reading) {
        return createLevelRecord(reading);
    }

    public static BatteryChargeRecord toChargeRecord(BatteryRepository.BatteryReading reading) {
        return createChargeRecord(reading);
    }

    private static BatteryLevelRecord createLevelRecord(BatteryRepository.BatteryReading reading) {
        return new BatteryLevelRecord(reading.getTimestamp(), reading.getLevel());
    }

    private static BatteryChargeRecord createChargeRecord(BatteryRepository.BatteryReading reading) {
        return new BatteryChargeRecord(reading.getTimestamp(), reading.getChargeState());
    }

    @Override
    public Completable buildStatusFlow() {
        Flowable<BatteryRepository.BatteryReading> readings = this.repository.observeReadings();
        SwitchFunction levelKey = new SwitchFunction(9);
        // getClass() throws NullPointerException if observeReadings returned null, before the
        // stream is wrapped.
        readings.getClass();
        BufferSizeValue bufferSize;
        // bufferSize is captured in this assignment so the charge pipeline below reuses the same
        // buffer size.
        ErrorRouting levelChanges = new ErrorRouting(readings, levelKey, bufferSize = BufferSize.DEFAULT, 1);
        SwitchFunction levelMapper = new SwitchFunction(10);
        Flowable levelFlow = new MapStateFlowable(levelChanges, levelMapper, 0);
        BatteryLevelDao levelDao = this.batteryLevelDao;
        Objects.requireNonNull(levelDao);
        // Each mapped item becomes a write Completable. The DAO is null-checked first, so a
        // missing DAO fails while the flow is built rather than on the first item.
        Completable levelWrites = levelFlow.flatMapCompletable(new BatteryRecordWriter(levelDao, 0));
        Flowable<BatteryRepository.BatteryReading> chargeReadings = this.repository.observeReadings();
        SwitchFunction chargeKey = new SwitchFunction(11);
        chargeReadings.getClass();
        ErrorRouting chargeChanges = new ErrorRouting(chargeReadings, chargeKey, bufferSize, 1);
        SwitchFunction chargeMapper = new SwitchFunction(12);
        Flowable chargeFlow = new MapStateFlowable(chargeChanges, chargeMapper, 0);
        BatteryLevelDao chargeDao = this.batteryLevelDao;
        Objects.requireNonNull(chargeDao);
        // Completable.merge subscribes to both write pipelines. It completes only after both
        // complete, and an error in either one ends the merged result.
        return Completable.merge(levelWrites, chargeFlow.flatMapCompletable(new BatteryRecordWriter(chargeDao, 1)));
    }

    @Override
    public Completable stop() {
        return this.repository.stop();
    }
}
