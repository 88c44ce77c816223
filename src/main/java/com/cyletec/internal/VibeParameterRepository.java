/*
 * Keeps a set of campaign handlers and a settings store, and routes "vibe" parameters and push
 * tokens through them. `validateParams` reads the "vibe" entry, parses it as a JSON
 * string-to-string map and passes that map to each handler whose `matches` accepts the token. The
 * matching handlers' `Completable`s are merged. `tokenObservable` writes a non-empty push token to
 * the settings store when subscribed and otherwise fails with a debug metric.
 */
package com.cyletec.internal;

import com.cyletec.CampaignHandler;
import com.cyletec.CompletableChain;
import com.cyletec.CompletableFactory;

import com.cyletec.MaybeMapper;
import com.cyletec.ParameterSource;
import com.cyletec.SingleCreate;
import com.cyletec.Utils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.SingleObserver;

public class VibeParameterRepository implements ParameterSource {

    private static final String LOG_TAG = ParameterSource.class.getSimpleName();

    /**
     * A `HashSet`, so a handler equal to one already held is not added twice.
     */
    private final Set<CampaignHandler> listeners = new HashSet<>();

    private final SensingSettings preferences;
    private final ObjectMapper mapper;

    public VibeParameterRepository(SensingSettings preferences, ObjectMapper mapper, Collection<CampaignHandler> listeners) {
        this.preferences = preferences;
        this.mapper = mapper;
        // A null collection leaves the handler set empty.
        if (listeners != null) {
            this.listeners.addAll(listeners);
        }
    }

    @Override
    public void addListener(CampaignHandler listener) {
        Objects.requireNonNull(listener);
        listeners.add(listener);
    }

    @Override
    public Completable validateParams(String token, Map<String, String> params) {
        // Handlers receive the parsed map, not the raw parameters. For example, {vibe={"a":"1"}}
        // reaches handlers as {a=1}.
        return new CompletableChain(5, paramsSingle(params),
                vibeParams -> notifyListeners(token, vibeParams));
    }

    @Override
    public boolean hasVibeKey(String vibeName, Map<String, String> params) {
        // the formatted parameters are built but not used
        params.entrySet().stream()
                .map(VibeParameterRepository::entryToString)
                .collect(Collectors.joining(", ", "{", "}"));

        // Only the presence of a "vibe" key decides the result; its value is not checked.
        return params.containsKey("vibe");
    }

    @Override
    public Completable tokenObservable(String token) {
        // With `defer`, the token check and the write happen on each subscription, not when this
        // method is called.
        return Completable.defer(() -> storeToken(token));
    }

    private static String entryToString(Map.Entry<String, String> entry) {
        return entry.getKey() + "=" + entry.getValue();
    }

    private CompletableSource storeToken(String token) {
        // A null or empty token never reaches the store and yields an error `Completable` built
        // from `missingTokenError`.
        return (token != null && !token.isEmpty())
                ? preferences.edit()
                .putPushToken(token)
                .apply()
                : CompletableFactory.error(VibeParameterRepository::missingTokenError);
    }

    private CompletableSource notifyListeners(String token, Map<String, String> params) {
        return new CompletableChain(6, matchingListenersSingle(token, params),
                matchingListeners -> combineCompletables(params, matchingListeners));
    }

    private Single<List<CampaignHandler>> matchingListenersSingle(String token, Map<String, String> params) {
        // `fromCallable` postpones matching until subscription, so handlers added before then are
        // considered.
        return Single.fromCallable(() -> matchingListeners(token, params));
    }

    private List<CampaignHandler> matchingListeners(String token, Map<String, String> params) {
        Collection<CampaignHandler> handlers = listeners;
        // The snapshot is sized to the handler count at this moment, and filtering then works on
        // the copy, not the live set.
        ArrayList<CampaignHandler> copy = new ArrayList<>(handlers.size());
        Iterator<CampaignHandler> iterator = handlers.iterator();
        // copy the current listeners
        while (iterator.hasNext()) {
            Utils.addNext(iterator, copy);
        }
        return Collections.unmodifiableList(copy)
                .stream()
                .filter(listener -> matchesWith(token, params, listener))
                .collect(Collectors.toList());
    }

    private static CompletableSource combineCompletables(Map<String, String> params, List<CampaignHandler> listeners) {
        // `merge` completes once every handler's `Completable` has completed. It completes at once
        // when no handler matched, and the first error ends it.
        return Completable.merge(listeners
                .stream()
                .map(listener -> validateWith(params, listener))
                .toArray(Completable[]::new));
    }

    private Maybe<Map<String, String>> paramsSingle(Map<String, String> eventNamesAndParams) {
        // When there is no "vibe" key, the callable returns null and the `Maybe` completes empty,
        // leaving no value to parse.
        return new MaybeMapper(2,
                Maybe.fromCallable(() -> extractVibe(eventNamesAndParams)),
                this::tokenStorage);
    }

    private SingleSource tokenStorage(String token) {
        return new SingleCreate(emitter -> parseJson(token, emitter), 0);
    }

    private void parseJson(String token, SingleObserver observer) {
        try {
            ObjectMapper objectMapper = mapper;
            TypeFactory typeFactory = objectMapper.getTypeFactory();
            // The parametric type makes Jackson build a `Map` of `String` keys and values. Input
            // that is not such a JSON object raises a `JsonProcessingException`, which becomes the
            // `Single`'s error.
            Map<String, String> parsed = objectMapper.readValue(token,
                    typeFactory.constructParametricType(Map.class, String.class, String.class));
            ((SingleEmitter) observer).onSuccess(parsed);
        } catch (JsonProcessingException e) {
            ((SingleEmitter) observer).onError(e);
        }
    }

    private static String extractVibe(Map<String, String> params) {
        // Returns null when the key is absent.
        return params.get("vibe");
    }

    private static boolean matchesWith(String token, Map<String, String> params, CampaignHandler listener) {
        return listener.matches(token, params);
    }

    private static Completable validateWith(Map<String, String> params, CampaignHandler listener) {
        return new CompletableChain(2,
                listener
                        .handle(params)
                        .subscribeOn(Schedulers.trampoline()),
                VibeParameterRepository::isRecoverable);
    }

    private static boolean isRecoverable(Throwable error) {
        // Returns true for every error.
        return true;
    }

    private static TrackingEvent missingTokenError() {
        // The error is tagged and marked as a debug metric before it is built.
        return ((UnclassifiedError.UnclassifiedErrorBuilder) new UnclassifiedError.UnclassifiedErrorBuilder(
                "Unexpected, received null or empty push token", null)
                .withTag("PushMessageManager"))
                .asDebugMetric()
                .build();
    }
}
