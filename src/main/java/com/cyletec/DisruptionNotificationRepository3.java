/*
 * Keeps the disruption-notification mute state on a remote DisruptionsApi. Each write converts a
 * DisruptionNotificationState into a DisruptionEntity: a muted flag plus the mute end in epoch
 * milliseconds, with 0 meaning no end. It posts that entity and maps the response through two
 * MappedSingle stages, a LambdaAdapter3 stage and then a StateMapper holding this repository. Mute
 * end times are converted in the system default zone both ways, so a device zone change shifts how
 * stored times are read.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.cyletec.internal.DisruptionsApi;
import com.cyletec.model.domain.journey.notification.DisruptionNotificationState;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

public class DisruptionNotificationRepository3 implements DisruptionRepository {
	private final DisruptionsApi store;

	@Override
	public Single<DisruptionNotificationState> observeStateAt(LocalDateTime localDateTime) {
		DisruptionNotificationState disruptionNotificationState = new DisruptionNotificationState(localDateTime);
		Single<ApiResponse<DisruptionEntity>> disruptions = this.store.postDisruptions(this.toEntity(disruptionNotificationState));
		LambdaAdapter3 lambdaAdapter3 = new LambdaAdapter3(24);
		disruptions.getClass();
		MappedSingle mapped = new MappedSingle(disruptions, lambdaAdapter3, 1);
		StateMapper stateMapper = new StateMapper(this, 14);
		return new MappedSingle(mapped, stateMapper, 1);
	}

	public DisruptionNotificationRepository3(DisruptionsApi disruptionsApi) {
		this.store = disruptionsApi;
	}

	// Static access to the private state conversion.
	public static DisruptionNotificationState mapState(DisruptionNotificationRepository3 repository, DisruptionEntity disruptionEntity) {
		return repository.mapToState(disruptionEntity);
	}

	/**
	 * A muted entity with a null or non-positive end maps to MUTED with no end time; a positive
	 * end becomes a timed state. For example, 86400000 is read as 1970-01-02T00:00Z converted to
	 * the system zone. A non-muted entity always maps to NOT_MUTED, whatever its time.
	 */
	private DisruptionNotificationState mapToState(DisruptionEntity disruptionEntity) {
		LocalDateTime mutedUntil;
		if(disruptionEntity.isMuted()) {
			Long disruptionEntity2 = disruptionEntity.getMutedUntil();
			if(disruptionEntity2 == null || disruptionEntity2.longValue() <= 0) {
				DisruptionNotificationState muted = DisruptionNotificationState.MUTED;
				return muted;
			}
			mutedUntil = LocalDateTime.ofInstant(Instant.ofEpochMilli(disruptionEntity2.longValue()), ZoneId.systemDefault());
			DisruptionNotificationState disruptionNotificationState3 = new DisruptionNotificationState(mutedUntil);
			return disruptionNotificationState3;
		}
		return DisruptionNotificationState.NOT_MUTED;
	}

	private DisruptionEntity toEntity(DisruptionNotificationState disruptionNotificationState) {
		long instant;
		// A missing end time is written as 0, which mapToState reads back as no end.
		if(disruptionNotificationState.getMutedUntil() == null) {
			instant = 0L;
		} else {
			instant = disruptionNotificationState.getMutedUntil().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
		}
		DisruptionEntity disruptionEntity = new DisruptionEntity(disruptionNotificationState.isMuted(), instant);
		return disruptionEntity;
	}

	@Override
	public Single<DisruptionNotificationState> updateNotificationFlag(boolean z) {
		DisruptionNotificationState obj6;
		if(z) {
			obj6 = DisruptionNotificationState.MUTED;
		} else {
			obj6 = DisruptionNotificationState.NOT_MUTED;
		}
		DisruptionEntity entity = this.toEntity(obj6);
		Single<ApiResponse<DisruptionEntity>> disruptions = this.store.postDisruptions(entity);
		LambdaAdapter3 lambdaAdapter3 = new LambdaAdapter3(24);
		disruptions.getClass();
		MappedSingle mapped = new MappedSingle(disruptions, lambdaAdapter3, 1);
		StateMapper stateMapper = new StateMapper(this, 14);
		return new MappedSingle(mapped, stateMapper, 1);
	}

	@Override
	public Completable saveState(DisruptionNotificationState disruptionNotificationState) {
		DisruptionEntity entity = this.toEntity(disruptionNotificationState);
		Single<ApiResponse<DisruptionEntity>> disruptions = this.store.postDisruptions(entity);
		disruptions.getClass();
		Completable ignoringAction = disruptions.ignoreElement();
		return ignoringAction;
	}

	@Override
	public Single<DisruptionNotificationState> observeState() {
		// Reads the current state through getState without posting anything.
		Single<ApiResponse<DisruptionEntity>> state = this.store.getState();
		LambdaAdapter3 lambdaAdapter3 = new LambdaAdapter3(24);
		state.getClass();
		MappedSingle mapped = new MappedSingle(state, lambdaAdapter3, 1);
		StateMapper stateMapper = new StateMapper(this, 14);
		return new MappedSingle(mapped, stateMapper, 1);
	}
}
