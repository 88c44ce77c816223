/*
 * Implements DisruptionNotificationService by turning calls on the injected api and store into
 * lazy RxJava Completable and Single values through RxHelper. The public static ...Ref methods let
 * callers holding a repository instance reach the private operations. updateSubscription is the
 * only method that decides anything itself: it asks api.shouldSend before building a call.
 */
package com.cyletec;

import com.cyletec.internal.RxHelper;
import com.cyletec.model.domain.journey.notification.DisruptionNotificationState;

import java.util.Map;
import java.util.Objects;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public class DisruptionNotificationRepository implements DisruptionNotificationService {

    public static Marker32 fetchByKeyRef(DisruptionNotificationRepository disruptionNotificationRepository, String str) {
        return disruptionNotificationRepository.fetchByKey(str);
    }

    public static io.reactivex.rxjava3.core.CompletableSource fetchByStateRef(DisruptionNotificationRepository disruptionNotificationRepository, DisruptionNotificationState disruptionNotificationState) {
        return disruptionNotificationRepository.fetchByState(disruptionNotificationState);
    }

    public static Marker10 sendWithDefaultRef(DisruptionNotificationRepository disruptionNotificationRepository, String str, Map map) {
        return disruptionNotificationRepository.sendWithDefault(str, map);
    }

    private final DisruptionNotificationApi api;

    private final DisruptionRepository store;

    public DisruptionNotificationRepository(DisruptionNotificationApi api, DisruptionRepository store) {
        this.api = api;
        this.store = store;
    }

    private io.reactivex.rxjava3.core.CompletableSource fetchByState(DisruptionNotificationState state) {
        // Despite its name, this saves the given state through the store.
        return this.store.save(state);
    }

    private Marker32 fetchByKey(String key) {
        return this.api.fetch(key);
    }

    private Marker10 sendWithDefault(String key, Map map) {
        return this.api.send(key, map).g(Single.just(Boolean.TRUE));
    }

    @Override
    public Completable saveState(DisruptionNotificationState state) {
        return RxHelper.toCompletable(new DelegateSupplier(12, this, state));
    }

    @Override
    public Completable dismiss(String str) {
        return RxHelper.toCompletable(new DelegateSupplier(11, this, str));
    }

    @Override
    public Single<Boolean> updateSubscription(String str, Map<String, String> map) {
        // The api is consulted first; when it declines, FALSE is emitted at once and no send is
        // built.
        if (this.api.shouldSend(str, map)) {
            return RxHelper.toSingle(new ProviderCall(this, str, map, 28));
        }
        return Single.just(Boolean.FALSE);
    }

    @Override
    public Single<DisruptionNotificationState> getState() {
        DisruptionRepository repository = this.store;
        // Fails at call time on a null store rather than later, when the Single is subscribed.
        Objects.requireNonNull(repository);
        return RxHelper.toSingle(new SwitchSupplier(repository, 4));
    }
}
