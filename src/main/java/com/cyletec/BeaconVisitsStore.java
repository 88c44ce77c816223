/*
 * Keeps the current set of beacon visits in a BehaviorSubject, answers whether an iBeacon sighting
 * matches that set, and passes sighting storage and flushing to a TokenStore. The status flow from
 * buildStatusFlow is one Completable built in the constructor around a CheckOutAction.
 * subscribeSources connects session events and account status updates to a CompositeDisposable,
 * then hands a cleanup action for those subscriptions to the emitter it is given. Helper objects
 * reach the private steps through the public static call* methods, each of which only calls the
 * private method of the same name.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;

public class BeaconVisitsStore extends FeatureStatusProvider implements BeaconSightingSink {
    /**
     * Starts with an empty set, so getValue() in matchesIBeacon has a set to read before any
     * visits are emitted; each onNext replaces the whole set.
     */
    private final BehaviorSubject visitsSubject = BehaviorSubject.createDefault(Collections.emptySet());
    private final TokenStore source;
    private final Clock clock;
    /**
     * Built once in the constructor; buildStatusFlow returns this same instance on every call.
     */
    private final Completable visitsStream;

    public BeaconVisitsStore(TicketDao ticketDao, Clock clock, AccountManager2 accountManager2, TokenStore source, SessionGateway sessionGateway) {
        super("beaconVisits", ticketDao, clock, new SwitchingSupplier(accountManager2, 13));
        // Throws NullPointerException at once if no account manager is given, before the check-out
        // action captures it.
        Objects.requireNonNull(accountManager2);
        this.source = source;
        this.clock = clock;
        CheckOutAction onSubscribe = new CheckOutAction(this, sessionGateway, accountManager2, source, 13);
        this.visitsStream = new EmitterCompletion(onSubscribe, 0);
    }

    public static void callEmitVisits(BeaconVisitsStore store, Set set) {
        store.emitVisits(set);
    }

    public static boolean callMatchesIBeacon(BeaconVisitsStore store, BeaconSighting sighting) {
        return store.matchesIBeacon(sighting);
    }

    public static void callResetAndRun(BeaconVisitsStore store, CompositeDisposable disposables, TokenStore tokenStore) {
        store.resetAndRun(disposables, tokenStore);
    }

    public static void callSubscribeSources(BeaconVisitsStore store, SessionGateway sessionGateway, AccountManager2 accountManager2, TokenStore tokenStore, CompletableEmitter emitter) {
        store.subscribeSources(sessionGateway, accountManager2, tokenStore, emitter);
    }

    public static Marker32 callObserveVisits(BeaconVisitsStore store, Set set) {
        return store.observeVisits(set);
    }

    public static boolean callMatchesName(BeaconSighting sighting, String name) {
        return matchesName(sighting, name);
    }

    public static void callEmitEmptyVisits(BeaconVisitsStore store) {
        store.emitEmptyVisits();
    }

    /**
     * Clears the given disposables, which disposes every subscription they hold while leaving the
     * container reusable, then runs the token store's finish action.
     */
    private void resetAndRun(CompositeDisposable disposables, TokenStore tokenStore) {
        disposables.clear();
        ActionChainHelper.runChainedAction(tokenStore.finish());
    }

    private void subscribeSources(SessionGateway sessionGateway, AccountManager2 accountManager2, TokenStore tokenStore, CompletableEmitter emitterHandle) {
        CompositeDisposable disposables = new CompositeDisposable();
        Observable<SessionEvent> events = sessionGateway.events();
        Int16Holder mapper = new Int16Holder(22);
        // getClass() serves only as a null check: a null event stream throws NullPointerException
        // here.
        events.getClass();
        MapStateFlowable mapped = new MapStateFlowable(events, mapper, 0);
        BiPredicate option = ObjectHelper.equalsPredicate();
        Function handler = Functions.identity();
        // switchMapCompletable disposes the Completable built for the previous event when a new
        // one arrives; the RegisterReceiverAction follows only after the switch-mapped Completable
        // completes, and the subscription work runs on the IO scheduler.
        disposables.add(new ErrorRouting(mapped, handler, option, 1).switchMapCompletable(new FunctionPredicateAdapter(this)).andThen(new RegisterReceiverAction(this, 6)).subscribeOn(Schedulers.io()).subscribe());
        // Only account status updates that pass this store's predicate adapter reach the
        // token-store mapping, and a newer update switches away from the Completable of the older
        // one.
        Observable status = accountManager2.statusUpdates().filter(new FunctionPredicateAdapter(this));
        Objects.requireNonNull(tokenStore);
        Disposables.addTo(status.switchMapCompletable(new StateMapper(tokenStore, 10)), disposables);
        // The cleanup gets this store, the disposables and the token store, and is wrapped as a
        // disposable handed to the emitter, so the emitter, not a field of this store, holds the
        // subscriptions gathered here.
        DispatchRunnable4 cleanup = new DispatchRunnable4(this, disposables, tokenStore, 12);
        DisposableAction disposableAction = new DisposableAction(cleanup, 0);
        CompletableEmitter emitter = (CompletableEmitter) emitterHandle;
        emitter.getClass();
        DisposableRefs.set(emitter, disposableAction);
    }

    private void emitVisits(Set set) {
        this.visitsSubject.onNext(set);
    }

    private boolean matchesIBeacon(BeaconSighting sighting) {
        // Only iBeacon sightings are compared; any other beacon type returns false without reading
        // the visit set, and anyMatch is false for an empty set.
        switch (sighting.getBeacon().getType()) {
            case IBEACON:
                return ((Set) this.visitsSubject.getValue()).stream().anyMatch(new PredicateAdapter2(sighting, 15));
            default:
                return false;
        }
    }

    /**
     * Case-insensitive, so a name of "ABC" matches identifier "abc"; a null name throws
     * NullPointerException, while a null identifier just fails to match.
     */
    private static boolean matchesName(BeaconSighting sighting, String name) {
        return name.equalsIgnoreCase(sighting.getBeacon().getIdentifier());
    }

    /**
     * Nothing runs until the returned Completable is subscribed, and each subscription runs the
     * action again.
     */
    private Marker32 observeVisits(Set set) {
        return Completable.fromAction(new DispatchRunnable2(8, this, set));
    }

    /**
     * After this reset, matchesIBeacon returns false for every sighting until a new set is
     * emitted.
     */
    private void emitEmptyVisits() {
        this.visitsSubject.onNext(Collections.emptySet());
    }

    @Override
    public Completable buildStatusFlow() {
        return this.visitsStream;
    }

    @Override
    public Completable recordSightings(List<BeaconSighting> list) {
        return this.source.store(list);
    }

    @Override
    public Completable flush() {
        // Truncation drops the fraction of a second: a clock reading of 10:15:42.9 passes 10:15:42
        // as the cutoff.
        return this.source.flushBefore(this.clock.now().truncatedTo(ChronoUnit.SECONDS));
    }
}
