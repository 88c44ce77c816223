/*
 * Serves journey facts keyed by UserDataType, using a remote facts API, a local fact store with
 * per-key instants and enabled flags, an intent store, a place store and a config lookup. Reads
 * such as getJourneyLegs first run a freshness step built on isEnabledAt for the key and then read
 * the stored list. The refresh path chains a state check, the intent fetch and deferred follow-up
 * steps, and the response's cache-control header sets when the key is next due. On some failures
 * the key's instant is reset to the epoch before the error is passed on. factSubject carries each
 * updated type to getLastUpdate, and the static access methods forward to private members for
 * helper objects built with this repository.
 */
package com.cyletec;

import io.reactivex.rxjava3.internal.functions.Functions;

import com.cyletec.internal.FactsApi;
import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.journey.VibeJourneyIntent;
import com.cyletec.model.domain.place.UserPlace;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Objects;

import retrofit2.HttpException;
import retrofit2.Response;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class JourneyFactRepository implements VibeJourneyRepository {
    private final FactsApi journeyApi;
    private final RepositoryApi factRepository;
    private final JourneyRepository intentRepository;
    private final RequestQueue placeRepository;
    private final UserDataRepository configSource;
    /**
     * A PublishSubject, so a subscriber only sees types emitted after it subscribes; fed by
     * emitFact and read by getLastUpdate.
     */
    private final PublishSubject factSubject = PublishSubject.create();

    @Override
    public Single<List<RangingEvent>> getJourneyLegs(final UserDataType type) {
        // andThen subscribes to the stored list only after the freshness step completes; an error
        // there skips the read.
        return this.isFactFresh(type).andThen(factRepository.observeList(type.getKey()));
    }

    @Override
    public Single<List<VibeJourneyIntent>> getIntents(final List<String> list) {
        return this.intentRepository.getIntentsByIds(list);
    }

    public JourneyFactRepository(final FactsApi journeyApi, final RepositoryApi factRepository, final JourneyRepository intentRepository, final RequestQueue placeRepository, final UserDataRepository configSource) {
        this.journeyApi = journeyApi;
        this.factRepository = factRepository;
        this.intentRepository = intentRepository;
        this.placeRepository = placeRepository;
        this.configSource = configSource;
    }

    /**
     * The static access methods take the repository explicitly, so helper objects outside the
     * class can reach its private members.
     */
    public static Boolean accessToAvailable(final String configKey) {
        return toAvailable(configKey);
    }

    public static boolean accessIsSameType(final UserDataType expected, final UserDataType actual) {
        return isSameType(expected, actual);
    }

    public static Completable accessFetchFact(final JourneyFactRepository repository, final UserDataType type, final Boolean isEnabled) {
        return repository.fetchFact(type, isEnabled);
    }

    private static Completable toCompletable(final Completable completable) {
        return completable;
    }

    private Completable fetchFact(final UserDataType type, final Boolean isEnabled) {
        return syncFact(type);
    }

    private Completable markFactFetched(final UserDataType type, final Instant fetchedAt) {
        // Stores the given instant for the key; resetFact and resetFactOnError store Instant.EPOCH
        // instead.
        return factRepository.scheduleAt(type.getKey(), fetchedAt);
    }

    private Completable storeIntents(final UserDataType type, final Instant instant, final List intents) {
        // flatMapCompletable subscribes to one Completable per intent and completes once all of
        // them have completed; the ProviderCall step is built only at subscription.
        return this.factRepository.find(type.getKey())
                .e(Observable.fromIterable(intents).flatMapCompletable(new RepositoryFunction(this, 0)))
                .e(Completable.defer(new ProviderCall(this, type, instant, 17)));
    }

    private Completable completeIfEmpty(final UserDataType type, final List intents) {
        // An empty list completes without touching the store; a non-empty list removes the stored
        // entry for the key.
        if (intents.isEmpty()) {
            return Completable.complete();
        }
        return this.factRepository.remove(type.getKey());
    }

    private Completable handleIntentResponse(final UserDataType type, final Response response) {
        return Completable.defer(new ProviderCall(this, response, type, 16));
    }

    private Completable fetchJourneys(final UserDataType type, final boolean wasActive, final Boolean isEnabled) {
        // andThen starts each step only after the previous one completes, and defer builds its
        // step at subscription, so it runs after the earlier steps.
        Completable steps = this.updateJourneyState(type, EntityType.JOURNEY_INTENT)
                .andThen(Completable.defer(new DispatchProvider(0, this, type, wasActive)))
                .andThen(this.fetchIntentResponses(type))
                .andThen(Completable.defer(new DelegateSupplier2(6, this, type)));
        OwnedMapper onError = new OwnedMapper(this, type, 0);
        return new CompletionStep(3, steps, onError);
    }

    private Completable storeJourneyIntent(final FactRecord intent) {
        // getContent is read and cast when this method is called, not on subscription, so content
        // of another type fails at once.
        return this.factRepository.findAll(new RangingEvent(intent))
                .andThen(this.intentRepository.addIntents((VibeJourneyIntent) intent.getContent()));
    }

    private Completable handleCacheHeaders(final Response response, final UserDataType type) {
        // Duration.ZERO is both the no-header value and the marker compared below, so a header
        // that parses to zero is treated like no header.
        Duration cacheDuration = Duration.ZERO;
        String cacheHeaderValue = response.headers().get("cache-control");
        Duration cacheDuration2;
        if (cacheHeaderValue != null) {
            cacheDuration2 = CacheControlHeader.parse(cacheHeaderValue).getDuration();
        } else {
            cacheDuration2 = cacheDuration;
        }

        // Without a usable cache lifetime the fact is refreshed again after one hour.
        Instant nextVisitTime = Instant.now().plus(cacheDuration.equals(cacheDuration2) ? Duration.of(1L, ChronoUnit.HOURS) : cacheDuration2).truncatedTo(ChronoUnit.SECONDS);
        Single body = SingleLogger.toSingleOrError("Unexpected, missing response body", rfc.s(new ResponseBodyCallable(response, 0)));
        MappedValueSource payload = new MappedValueSource(body, new RxDispatcher(18), 1);
        DispatchAdapter2 store = new DispatchAdapter2(this, type, nextVisitTime, 23);
        return new CompletionStep(6, payload, store);
    }

    private Completable resetFact(final boolean enabled, final UserDataType type) {
        // When enabled, the key's instant goes to the epoch first and its stored entry is then
        // removed; otherwise nothing changes.
        if (enabled) {
            return factRepository.scheduleAt(type.getKey(), Instant.EPOCH)
                    .andThen(factRepository.remove(type.getKey()));
        }
        return Completable.complete();
    }

    private static Boolean toAvailable(final String configKey) {
        // Returns TRUE for every key.
        return Boolean.TRUE;
    }

    private static void verifyFactType(final UserDataType type, final EntityType entityType, final CompletableEmitter emitter) {
        // A matching category completes the emitter; otherwise the error names the category, the
        // key and the expected category.
        if (type.getCategory() == entityType) {
            ((CompletableEmitter) emitter).onComplete();
            return;
        }
        IllegalArgumentException error = new IllegalArgumentException(
                "Unexpected fact type: " +
                type.getCategory() +
                " for label: " +
                type.getKey() +
                ", expected: " +
                entityType);
        ((CompletableEmitter) emitter).onError(error);
    }

    private static boolean isSameType(final UserDataType expected, final UserDataType actual) {
        // UserDataType is switched on in setJourneyActive, so it is an enum and == compares its
        // constants.
        return actual == expected;
    }

    private static boolean isIllegalState(final UserDataType type, final Throwable error) {
        if (error instanceof IllegalStateException) {
            error.getMessage();
            return true;
        }
        return false;
    }

    private static boolean isTrue(final Boolean value) {
        // Auto-unboxing throws NullPointerException for a null value; the same holds in isFalse.
        return value;
    }

    private static boolean isBaseUrlUnknown(final Throwable t) {
        if (t instanceof HttpException) {
            HttpException httpEx = (HttpException) t;
            // Only HTTP 503 whose message is exactly "base url unknown" matches.
            if (httpEx.code() == 503) {
                String msg = httpEx.message();
                return "base url unknown".equals(msg);
            }
        }
        return false;
    }

    private Completable resetFactOnError(final UserDataType type, final Throwable error) {
        // Resets the key's instant to the epoch and then re-emits the same error, so subscribers
        // still see the failure.
        return this.factRepository
                .scheduleAt(type.getKey(), Instant.EPOCH)
                .andThen(Completable.error(error));
    }

    private Single candidateJourneysIfAvailable(final Boolean available) {
        // When unavailable, fails with IllegalStateException, which isIllegalState recognises.
        if (available) {
            Single<ApiEnvelope<VibeJourney>> journeys = this.journeyApi.getFactJourney(UserDataType.CANDIDATE_JOURNEY.getKey());
            return new MappedValueSource(journeys, new RxDispatcher(18), 1);
        }
        return Single.error(new IllegalStateException("Service not available for: http://fact_url_base"));
    }

    private Completable failFact(final UserDataType type, final Throwable error) {
        Objects.toString(type);
        return Completable.defer(new ProviderCall(this, type, error, 15));
    }

    private static boolean isFalse(final Boolean value) {
        return !value;
    }

    private Completable fetchIntentResponses(final UserDataType type) {
        Single<Response<ApiEnvelope<VibeJourneyIntent>>> responses = this.journeyApi.getFactIntent(type.getKey());
        OwnedMapper store = new OwnedMapper(this, type, 2);
        return new CompletionStep(6, responses, store);
    }

    private void emitFact(final UserDataType type) {
        this.factSubject.onNext(type);
    }

    private Completable loadCachedFacts(final UserDataType type) {
        Single<List<RangingEvent>> cached = this.factRepository.observeList(type.getKey());
        OwnedMapper check = new OwnedMapper(this, type, 1);
        return new CompletionStep(6, cached, check);
    }

    private static Instant nowInstant(final UserDataType type) {
        return Instant.now();
    }

    private Completable isFactFresh(final UserDataType type) {
        // Freshness depends on whether the key counts as enabled at the current instant.
        Single<Boolean> enabled = this.factRepository.isEnabledAt(type.getKey(), Instant.now());
        ConditionalSource fresh = new ConditionalSource(enabled, new RxDispatcher(21), 0);
        OwnedMapper refresh = new OwnedMapper(this, type, 3);
        return new CompletionStep(5, fresh, refresh);
    }

    public static Completable accessStoreJourneyIntent(final JourneyFactRepository repository, final FactRecord intent) {
        return repository.storeJourneyIntent(intent);
    }

    public static boolean accessIsTrue(final Boolean value) {
        return isTrue(value);
    }

    public static Completable accessResetFact(final JourneyFactRepository repository, final boolean enabled, final UserDataType type) {
        return repository.resetFact(enabled, type);
    }

    public static void accessVerifyFactType(final UserDataType type, final EntityType entityType, final CompletableEmitter emitter) {
        verifyFactType(type, entityType, emitter);
    }

    public static void accessEmitFact(final JourneyFactRepository repository, final UserDataType type) {
        repository.emitFact(type);
    }

    public static Completable accessHandleIntentResponse(final JourneyFactRepository repository, final UserDataType type, final Response response) {
        return repository.handleIntentResponse(type, response);
    }

    public static Single accessCandidateJourneysIfAvailable(final JourneyFactRepository repository, final Boolean available) {
        return repository.candidateJourneysIfAvailable(available);
    }

    public static boolean accessIsBaseUrlUnknown(final Throwable t) {
        return isBaseUrlUnknown(t);
    }

    public static Completable accessCompleteIfEmpty(final JourneyFactRepository repository, final UserDataType type, final List intents) {
        return repository.completeIfEmpty(type, intents);
    }

    public static Completable accessFetchJourneys(final JourneyFactRepository repository, final UserDataType type, final boolean wasActive, final Boolean isEnabled) {
        return repository.fetchJourneys(type, wasActive, isEnabled);
    }

    public static Completable accessLoadCachedFacts(final JourneyFactRepository repository, final UserDataType type) {
        return repository.loadCachedFacts(type);
    }

    public static boolean accessIsFalse(final Boolean value) {
        return isFalse(value);
    }

    public static Completable accessResetFactOnError(final JourneyFactRepository repository, final UserDataType type, final Throwable error) {
        return repository.resetFactOnError(type, error);
    }

    public static boolean accessIsIllegalState(final UserDataType type, final Throwable error) {
        return isIllegalState(type, error);
    }

    public static Completable accessToCompletable(final Completable completable) {
        return toCompletable(completable);
    }

    public static Completable accessHandleCacheHeaders(final JourneyFactRepository repository, final UserDataType type, final Response response) {
        return repository.handleCacheHeaders(response, type);
    }

    public static Instant accessNowInstant(final UserDataType type) {
        return nowInstant(type);
    }

    public static Completable accessFailFact(final JourneyFactRepository repository, final UserDataType type, final Throwable error) {
        return repository.failFact(type, error);
    }

    public static Completable accessMarkFactFetched(final JourneyFactRepository repository, final UserDataType type, final Instant fetchedAt) {
        return repository.markFactFetched(type, fetchedAt);
    }

    public static Completable accessStoreIntents(final JourneyFactRepository repository, final UserDataType type, final Instant instant, final List intents) {
        return repository.storeIntents(type, instant, intents);
    }

    public Completable fetchIntentsWhenAvailable(final UserDataType type, final boolean wasActive) {
        Single<Boolean> available = hasActiveJourney();
        // Availability comes from hasActiveJourney, which reads the same base-URL config key named
        // in the error message.
        Single availableOrFail = SingleLogger.toSingleOrError("Service not available for: http://fact_url_base", new ConditionalSource(available, new RxDispatcher(19), 0));
        ResultCallback5 fetch = new ResultCallback5(1, this, type, wasActive);
        return new CompletionStep(6, availableOrFail, fetch);
    }

    @Override
    public Single<List<FactRecord<VibeJourney>>> getJourneys() {
        Single<Boolean> available = this.hasActiveJourney();
        RepositoryFunction load = new RepositoryFunction(this, 1);
        return new MappedValueSource(available, load, 0);
    }

    @Override
    public Single<Boolean> hasActiveJourney() {
        OptionalSource<String> baseUrl = this.configSource.findByKey("http://fact_url_base");
        // The answer rests only on the config entry for the fact base URL key, with Boolean.FALSE
        // passed as the fallback.
        return new MappedOptionalSource(baseUrl, new RxDispatcher(17), 1).d(Boolean.FALSE);
    }

    @Override
    public Flowable<Boolean> observeActive() {
        // observeOn moves every downstream emission onto the IO scheduler.
        return factRepository.isEnabled(UserDataType.JOURNEY_INTENTS.getKey())
                .observeOn(Schedulers.io());
    }

    @Override
    public Flowable<Instant> getLastUpdate(final UserDataType type) {
        // Only emissions for the requested type pass, and LATEST keeps just the newest one while a
        // subscriber lags.
        return factSubject.filter(new ObjectFilter(type, 0))
                .map(new RxDispatcher(20))
                .toFlowable(BackpressureStrategy.LATEST);
    }

    @Override
    public Completable setJourneyActive(final UserDataType type, final boolean active) {
        Completable completion;
        // Bookmarked journeys toggle intent sync, the three intent types fetch intents, user
        // places load the place list, and any other type completes at once.
        switch (type) {
            case BOOKMARKED_JOURNEY:
                completion = intentRepository.setSyncEnabled(active);
                break;
            case JOURNEY_INTENTS_WEEKENDS:
            case JOURNEY_INTENTS_WEEKDAYS:
            case JOURNEY_INTENTS:
                {
                    Completable fetch = fetchIntentsWhenAvailable(type, active);
                    completion = new CompletionStep(2, fetch, new ObjectFilter(type, 1));
                    break;
                }
            case USER_PLACES:
                {
                    Single<List<UserPlace>> places = placeRepository.getUserPlaces();
                    completion = new SourceCompletion(places, 7);
                    break;
                }
            default:
                completion = Completable.complete();
                break;
        }

        // Completable.defer hands over the prepared completion at each subscription rather than at
        // build time.
        Completable deferred = Completable.defer(new DeferredSupplier(completion, 0));
        CompletionStep guarded = new CompletionStep(2, deferred, new RxDispatcher(22));
        SettingsObservableFactory onFinish = new SettingsObservableFactory(19, this, type);
        return new PeekingCompletion(
                guarded,
                Functions.emptyConsumer(),
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION,
                Functions.EMPTY_ACTION,
                onFinish,
                Functions.EMPTY_ACTION);
    }

    @Override
    public Completable updateJourneyState(final UserDataType type, final EntityType category) {
        CallbackAdapter2 check = new CallbackAdapter2(11, type, category);
        return new SourceCompletion(check, 0);
    }
}
