/*
 * Holds three captured objects and an integer selector, and acts as a Function0 whose invoke()
 * casts those objects to the types the selected case expects and runs that case. Cases 0, 1, 4-6,
 * 8, 10, 11, 14, 16, 19 and the default branch pass the objects straight to a static method. The
 * other cases have their own logic: a compare-and-set loop on a packed counter, a temporary swap
 * of composer state, resuming queued view requests, building layout or item sources, click
 * tracking, writing work progress and updating unique work. Every field is final, so an instance
 * runs the same case each time it is invoked. A kind paired with objects of the wrong type fails
 * with ClassCastException only when invoke() runs, not at construction.
 */
package com.cyletec;

import androidx.work.WorkInfo;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import androidx.work.impl.WorkDatabase;

import ch.datatrans.payment.C7;
import ch.datatrans.payment.D4;
import ch.datatrans.payment.E9;
import ch.datatrans.payment.Hb;
import ch.datatrans.payment.Jc;
import ch.datatrans.payment.M2;
import ch.datatrans.payment.paymentmethods.PaymentMethodType;
import ch.datatrans.payment.paymentmethods.boncard.BoncardType;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ProviderLinkDto;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;
import okhttp3.tls.internal.der.Adapters$sequence$codec$1;
import okhttp3.tls.internal.der.DerAdapter;
import okhttp3.tls.internal.der.DerReader;
import okhttp3.tls.internal.der.DerWriter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.room.util.DBUtil;

/**
 * Runs one of several deferred calls, chosen by {@code kind}, on the captured arguments.
 */
public final class TaskDispatcher2 implements Function0 {
    /**
     * Selects the branch of invoke(): values 0 to 25 pick the numbered cases and any other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * First captured argument; its type depends on kind, for example DerAdapter[] for kinds 0 and
     * 1 and the composer for kind 7.
     */
    public final Object target;
    /**
     * Second captured argument; for kind 1 it holds the List that case 1 passes first to the codec
     * call.
     */
    public final Object input;
    /**
     * Third captured argument; kind 7 stores the GroupReader here and kind 1 the DerWriter.
     */
    public final Object context;

    /**
     * The arguments come in the order target, input, context, then kind, which differs from the
     * argument order of the two typed constructors below.
     */
    public TaskDispatcher2(Object target, Object input, Object context, int kind) {
        this.kind = kind;
        this.target = target;
        this.input = input;
        this.context = context;
    }

    /**
     * Fixes kind to 1 and stores the list as input and the adapters as target, so case 1 can pass
     * them on in list, adapters, writer order.
     */
    public TaskDispatcher2(List list, DerAdapter[] adapters, DerWriter writer) {
        this.kind = 1;
        this.input = list;
        this.target = adapters;
        this.context = writer;
    }

    /**
     * Fixes kind to 7, the case that temporarily swaps the composer's change set and reader.
     */
    public TaskDispatcher2(ComposerCore composer, ChangeSet changeSet, GroupReader groupReader, ContentRef contentRef) {
        this.kind = 7;
        this.target = composer;
        this.input = changeSet;
        this.context = groupReader;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Stays null on paths that produce no value, such as case 3 when no bounds resolve, or
        // case 25 when the work spec cannot be found.
        Object result = null;
        // Shared return value for cases that run only for their side effects.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Cases 0 and 1 both keep DerAdapter[] in target but order their arguments
                // differently: case 0 passes adapters, reader and a Function1, while case 1 passes
                // list, adapters and writer.
                return Adapters$sequence$codec$1.b((DerAdapter[]) this.target, (DerReader) this.input, (Function1) this.context);
            case 1:
                return Adapters$sequence$codec$1.a((List) this.input, (DerAdapter[]) this.target, (DerWriter) this.context);
            case 2:
                Trigger trigger = (Trigger) this.target;
                AdHost adHost = (AdHost) this.input;
                IntHolder intHolder = (IntHolder) this.context;
                // The trigger fires before the counter is touched, so its effects come first even
                // if the compare-and-set loop has to retry.
                trigger.fire();
                AtomicInteger atomicInteger = (AtomicInteger) adHost.counter;
                int expectedMode = intHolder.value;
                int currentState = atomicInteger.get();
                // Retries until no other thread has changed the counter between get and
                // compareAndSet. Bits 27 to 30 (shift 27, mask 15) hold a 4-bit mode, and the
                // whole word is decremented only when that mode equals expectedMode. Otherwise the
                // same value is written back. Example: 0x18000005 has mode (0x18000005 >>> 27) &
                // 15 = 3; with expectedMode 3 it becomes 0x18000004, and with any other mode it
                // stays 0x18000005.
                while (true) {
                    unit = Unit.INSTANCE;
                    if (atomicInteger.compareAndSet(currentState, ((currentState >>> 27) & 15) == expectedMode ? currentState - 1 : currentState)) {
                        return unit;
                    }
                    // A failed compareAndSet means another thread wrote first, so the value is
                    // reloaded and the mode is tested again.
                    currentState = atomicInteger.get();
                }
            case 3:
                DynamicSurfaceNode dynamicSurfaceNode = (DynamicSurfaceNode) this.target;
                // Resolves the rectangle of the placed coordinates for this node. A null result
                // skips the relocation and the case returns null.
                Bounds bounds = DynamicSurfaceNode.resolveBounds(dynamicSurfaceNode, (PlacedCoordinates) this.input, (OffsetSupplier) this.context);
                if (bounds != null) {
                    ScrollState2 tileFrame = dynamicSurfaceNode.tileFrame;
                    // A packed viewport size of 0 means parents have not been placed yet, which is
                    // reported as an illegal state.
                    if (PackedSize.areEqual(tileFrame.viewportSize, 0L)) {
                        Logger3.reportIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // flipping both sign bits negates the packed offset
                    result = bounds.translate(tileFrame.relocationOffset(bounds, tileFrame.viewportSize, 0L) ^ 0x8000000080000000L);
                }
                // Null here means no bounds resolved; otherwise it holds the bounds translated by
                // the negated relocation offset.
                return result;
            case 4:
                // Kinds 4 and 5 call different overloads of C7.a: two Strings in one case, an e
                // value and a Map in the other.
                return C7.a((C7) this.target, (String) this.input, (String) this.context);
            case 5:
                return C7.a((C7) this.target, (ch.datatrans.payment.e) this.input, (Map) this.context);
            case 6:
                // Passes the pinner itself as the first argument, followed by the list and the
                // String.
                return CertificatePinner.a((CertificatePinner) this.target, (List) this.input, (String) this.context);
            case 7:
                ComposerCore composer = (ComposerCore) this.target;
                ChangeSet changeSet = (ChangeSet) this.input;
                GroupReader groupReader = (GroupReader) this.context;
                // The previous change set is read before the try block so that the outermost
                // finally can restore it.
                ChangeWriter changeWriter = composer.changeWriter;
                ChangeSet previousChanges = changeWriter.changes;
                // swaps in the given changes and reader, restoring the previous ones afterwards
                try {
                    changeWriter.changes = changeSet;
                    // Saves the reader, overrides and pending updates so that the matching finally
                    // blocks can put them back.
                    GroupReader previousReader = composer.reader;
                    int[] previousOverrides = composer.countOverrides;
                    IntMap previousUpdates = composer.pendingUpdates;
                    try {
                        // Overrides and pending updates are cleared only for the duration of the
                        // inner work.
                        composer.countOverrides = null;
                        composer.pendingUpdates = null;
                        try {
                            composer.reader = groupReader;
                            boolean startPending = changeWriter.startPending;
                            try {
                                // startPending is forced to false inside this block and restored
                                // by the finally just below.
                                changeWriter.startPending = false;
                                // Throws NullPointerException, so this case never returns
                                // normally. Each enclosing finally then restores its saved state
                                // from the innermost outwards: startPending, then reader, then
                                // overrides and updates, then changes.
                                throw null;
                            } finally {
                                changeWriter.startPending = startPending;
                            }
                        } finally {
                            composer.reader = previousReader;
                        }
                    } finally {
                        composer.countOverrides = previousOverrides;
                        composer.pendingUpdates = previousUpdates;
                    }
                } finally {
                    changeWriter.changes = previousChanges;
                }
            case 8:
                // Kind 8 reuses a CertificatePinner target like kind 6, but passes it to
                // ConnectPlan.a with the handshake and address.
                return ConnectPlan.a((CertificatePinner) this.target, (Handshake) this.input, (Address) this.context);
            case 9:
                ScrollState2 scrollState = (ScrollState2) this.target;
                Animatable3 animatable3 = (Animatable3) this.input;
                ScrollSpec scrollSpec = (ScrollSpec) this.context;
                Unit unit2 = Unit.INSTANCE;
                RequestQueue requestQueue = scrollState.requestQueue;
                // Resumes queued requests from the end of the vector while each one is fully
                // visible. It stops when the queue is empty or the last request's bounds are not
                // fully visible. A request whose bounds provider returns null is resumed as well,
                // because the condition yields false for it.
                while (true) {
                    ItemVector vector = (ItemVector) requestQueue.items;
                    int count = vector.size;
                    if (count == 0) {
                        break;
                    }
                    if (count == 0) {
                        Assertions.noSuchElement("MutableVector is empty.");
                        return result;
                    }
                    // After the decrement count indexes the last element; for example, a size of 3
                    // reads content[2].
                    count--;
                    Bounds requestBounds = (Bounds) ((ViewRequest) vector.content[count]).boundsProvider.invoke();
                    if (requestBounds == null ? false : !ScrollState2.isFullyVisible(scrollState, requestBounds, 0L, 0L, 3)) {
                        break;
                    }
                    // Removes the last element and resumes its continuation with Unit, so the
                    // awaiting caller continues.
                    ItemVector pending = (ItemVector) requestQueue.items;
                    ((ViewRequest) pending.removeAt(pending.size - 1)).continuation.resumeWith(unit2);
                }
                // Focus tracking stops once the focused bounds are fully visible. If they are not,
                // or the provider returns null, the flag stays set.
                if (scrollState.trackingFocused) {
                    Bounds focusedBounds = (Bounds) scrollState.focusedBoundsProvider.invoke();
                    if (focusedBounds != null && ScrollState2.isFullyVisible(scrollState, focusedBounds, 0L, 0L, 3)) {
                        scrollState.trackingFocused = false;
                    }
                }
                // After the queue is handled, the scroll delta computed from the spec with a zero
                // packed offset becomes the animatable's value.
                animatable3.value = ScrollState2.scrollDelta(scrollState, scrollSpec, 0L);
                return unit2;
            case 10:
                // Kinds 10 and 16 pass an Exception and a PaymentMethodType; kinds 14 and 19 pass
                // an Exception and a String.
                return D4.a((D4) this.target, (Exception) this.input, (PaymentMethodType) this.context);
            case 11:
                return E9.a((E9) this.target, (PaymentMethodType) this.input, (BoncardType) this.context);
            case 12:
                TripOfferSelectionFragment tripOfferSelectionFragment = (TripOfferSelectionFragment) this.target;
                String tripKey = (String) this.input;
                TravelClass travelClass = (TravelClass) this.context;
                String outwardTag = NationalTicketingFragment.OUTWARD_TAG;
                // The new fragment is built from the key, the view model's current trip type and
                // the travel class.
                NationalTicketingFragment createTripFragment = TripFragmentFactory.createTripFragment(tripKey, tripOfferSelectionFragment.getTripViewModel().tripType, travelClass);
                TicketTripType ticketTripType = tripOfferSelectionFragment.getTripViewModel().tripType;
                // Acts as a null check: a null trip type throws NullPointerException before a tag
                // is chosen.
                ticketTripType.getClass();
                // OUTWARDS selects OUTWARD_TAG and every other trip type selects RETURN_TAG; the
                // fragment goes into the android.R.id.content container.
                OpeningHintsKt.replaceWithTransitions$default(tripOfferSelectionFragment, createTripFragment, ticketTripType == TicketTripType.OUTWARDS ? NationalTicketingFragment.OUTWARD_TAG : NationalTicketingFragment.RETURN_TAG, null, null, android.R.id.content, 24);
                return unit;
            case 13:
                RenewalDataHolder renewalDataHolder = (RenewalDataHolder) this.target;
                AnimationStateHolder animationStateHolder = (AnimationStateHolder) this.input;
                RenewalDataHolder renewalDataHolder2 = (RenewalDataHolder) this.context;
                // Launches a coroutine with the first holder as its scope, an empty context and
                // default start, and returns the resulting Job. The block receives the animation
                // state and the second holder.
                return BuildersKt.launch(renewalDataHolder, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReferencesBlock(animationStateHolder, renewalDataHolder2, null, 16));
            case 14:
                return Hb.e((Hb) this.target, (Exception) this.input, (String) this.context);
            case 15:
                BooleanHolder booleanHolder = (BooleanHolder) this.target;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.input;
                NetworkStateCallback networkCallback = (NetworkStateCallback) this.context;
                // The callback is unregistered only when the captured flag is true; otherwise the
                // case does nothing and returns Unit.
                if (booleanHolder.value) {
                    SingletonHolder logger = SingletonHolder.getInstance();
                    int tagId = NetworkTrackers.TAG_ID;
                    logger.getClass();
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
                return unit;
            case 16:
                return Jc.d((Jc) this.target, (Exception) this.input, (PaymentMethodType) this.context);
            case 17:
                WritableValue writableValue = (WritableValue) this.target;
                WritableValue writableValue2 = (WritableValue) this.input;
                Function0 function0 = (Function0) this.context;
                // Both state values are read when invoke() runs, so the config reflects their
                // contents at that moment. The span count is the Function0 result converted with
                // intValue().
                FourArgFunction function4 = (FourArgFunction) writableValue.getValue();
                Function1 function1 = (Function1) writableValue2.getValue();
                return new SpanLayoutConfig(function4, function1, ((Number) function0.invoke()).intValue());
            case 18:
                ComputedValue computedValue = (ComputedValue) this.target;
                ListStateHolder listState = (ListStateHolder) this.input;
                PairHolder pairHolder = (PairHolder) this.context;
                // Reads the current intervals and the index range held in the list state's
                // position. These feed both the new item source and the helper built from them.
                ItemIntervals intervals = (ItemIntervals) computedValue.getValue();
                IndexRange indexRange = (IndexRange) ((RangeState) listState.position.rangeState).getValue();
                return new ListItemSource(listState, intervals, pairHolder, new androidx.compose.foundation.lazy.layout.c(indexRange, intervals));
            case 19:
                return M2.a((M2) this.target, (Exception) this.input, (String) this.context);
            case 20:
                MeasureRule measureRule = (MeasureRule) this.target;
                SlotCursor slotCursor = (SlotCursor) this.input;
                IntegerListProvider integerListProvider = (IntegerListProvider) this.context;
                // With a non-null rule, moveTo receives the distance from the current group to the
                // rule's index; for example, index 12 with current group 5 passes 7.
                if (measureRule != null) {
                    slotCursor.moveTo(slotCursor.indexOf(measureRule) - slotCursor.currentGroup);
                }
                // Collects items starting at the cursor's current group, after any move above.
                List items = TraceBuilder.collect(slotCursor, null, slotCursor.currentGroup, null);
                ScheduleItem scheduleItem = (ScheduleItem) CollectionsKt.lastOrNull(items);
                // The offset of the last collected item, or null when nothing was collected, is
                // passed to loadValues.
                Integer lastOffset = scheduleItem != null ? scheduleItem.offset : null;
                List loadValues = integerListProvider.loadValues(lastOffset);
                // When an offset exists and the load returned items, the first loaded item is
                // replaced by one that keeps its index, has a null middle field and carries the
                // previous offset. Example: collected items ending at offset 40 and loaded
                // [A(index 3), B] give [new(3, null, 40), B].
                if (lastOffset != null && !loadValues.isEmpty()) {
                    ScheduleItem scheduleItem2 = (ScheduleItem) CollectionsKt.first(loadValues);
                    List remaining = CollectionsKt.drop(loadValues, 1);
                    int index = scheduleItem2.index;
                    loadValues = CollectionsKt.plus(CollectionsKt.listOf(new ScheduleItem(index, null, lastOffset)), remaining);
                }
                // The result lists the collected items first, then the adjusted loaded ones.
                return new ScheduleItems(CollectionsKt.plus(items, loadValues));
            case 21:
                PurchaseConfirmationFragment2 purchaseConfirmationFragment2 = (PurchaseConfirmationFragment2) this.target;
                SectionDividerDecoration sectionDividerDecoration = (SectionDividerDecoration) this.input;
                PurchaseConfirmBinding purchaseConfirmBinding = (PurchaseConfirmBinding) this.context;
                String fragmentTag = PurchaseConfirmationFragment2.TAG;
                Tracker tracker = (Tracker) purchaseConfirmationFragment2.trackerLazy.getValue();
                // Records the expand click on the purchase confirmation screen before the divider
                // range changes.
                TrackingClick trackingClick = new TrackingClick("Ausklappen", new TrackingScreen("Kauf best\u00e4tigen", false, null, null, null, 30), null, null, null, 60);
                tracker.track(trackingClick);
                StateHolderModel stateHolderModel = (StateHolderModel) purchaseConfirmationFragment2.priceViewModelLazy.getValue();
                List summaryItems = (List) stateHolderModel.state.getValue();
                // The range end is the last summary index minus one, and a null list uses 1, which
                // gives 0. Example: 5 items give lastIndex 4 and a range end of 3.
                int lastIndex = summaryItems != null ? summaryItems.size() - 1 : 1;
                sectionDividerDecoration.setRangeEnd(purchaseConfirmBinding.offerSummationList, lastIndex - 1);
                return unit;
            case 22:
                Context context = (Context) this.target;
                TrackingClick trackingClick2 = (TrackingClick) this.input;
                ProviderLinkDto providerLinkDto = (ProviderLinkDto) this.context;
                ((Tracker) Tracker.DEFAULT_CONFIG.get(context)).track(trackingClick2);
                // The click has already been tracked at this point. The provider URL opens through
                // an ACTION_VIEW intent, and if no activity handles it startActivity throws
                // ActivityNotFoundException.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(providerLinkDto.url)));
                return unit;
            case 23:
                PurchaseConfirmationFragment3 purchaseConfirmationFragment3 = (PurchaseConfirmationFragment3) this.target;
                SectionDividerDecoration sectionDividerDecoration2 = (SectionDividerDecoration) this.input;
                PurchaseConfirmBinding purchaseConfirmBinding2 = (PurchaseConfirmBinding) this.context;
                String confirmationTag = PurchaseConfirmationFragment3.TAG;
                Tracker tracker2 = (Tracker) purchaseConfirmationFragment3.trackerLazy.getValue();
                TrackingClick trackingClick3 = new TrackingClick("Ausklappen", new TrackingScreen("Kauf best\u00e4tigen", false, null, null, null, 30), null, null, null, 60);
                tracker2.track(trackingClick3);
                TicketOffersSummationViewModel ticketOffersSummationViewModel = (TicketOffersSummationViewModel) purchaseConfirmationFragment3.biometricViewModelLazy.getValue();
                List offerItems = (List) ticketOffersSummationViewModel.summation.items.getValue();
                // Uses the same range rule as kind 21 but reads the summation view model's items:
                // null gives 0, and 4 items give 2.
                int lastOfferIndex = offerItems != null ? offerItems.size() - 1 : 1;
                sectionDividerDecoration2.setRangeEnd(purchaseConfirmBinding2.offerSummationList, lastOfferIndex - 1);
                return unit;
            case 24:
                ProgressUpdater progressUpdater = (ProgressUpdater) this.target;
                UUID uuid = (UUID) this.input;
                ByteStringValue2 byteStringValue2 = (ByteStringValue2) this.context;
                progressUpdater.getClass();
                // The UUID string serves as the work spec id both for the lookup and for the
                // progress row.
                String workSpecId = uuid.toString();
                SingletonHolder progressLogger = SingletonHolder.getInstance();
                uuid.toString();
                Objects.toString(byteStringValue2);
                progressLogger.getClass();
                WorkDatabase workDatabase = progressUpdater.workDatabase;
                // The spec load, the state check and the progress write run inside one
                // transaction, so they all act on the same row state.
                workDatabase.beginTransaction();
                try {
                    WorkSpecRecord workSpec = workDatabase.workSpecDao().load(workSpecId);
                    // A missing spec aborts with IllegalStateException; the catch block below ends
                    // the transaction and rethrows it.
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is written only while the work is RUNNING. Any other state skips
                    // the write, but the transaction is still marked successful.
                    if (workSpec.state == WorkInfo.State.RUNNING) {
                        ProgressEntry progressEntry = new ProgressEntry(workSpecId, byteStringValue2);
                        ProgressDao progressDao = workDatabase.workProgressDao();
                        progressDao.getClass();
                        // The progress entry is written through a blocking database call.
                        DBUtil.performBlocking(progressDao.database, false, true, new DaoCall(7, progressDao, progressEntry));
                    } else {
                        SingletonHolder.getInstance().getClass();
                    }
                    workDatabase.setTransactionSuccessful();
                } catch (Throwable th) {
                    try {
                        SingletonHolder.getInstance().getClass();
                        throw th;
                    } finally {
                        workDatabase.endTransaction();
                    }
                }
                // Reached only when the try block completes; it ends the committed transaction,
                // and this case then returns null rather than Unit.
                workDatabase.endTransaction();
                return null;
            case 25:
                WorkManagerHost workManagerHost = (WorkManagerHost) this.target;
                String uniqueName = (String) this.input;
                RequestSpec requestSpec = (RequestSpec) this.context;
                ContentLoader contentLoader = workManagerHost.workDatabase.workSpecDao();
                // Loads the id and state of each work spec registered under the unique name.
                List idAndStates = contentLoader.loadForName(uniqueName);
                // Zero or one entries continue; more entries form a chain, which the else branch
                // reports as unsupported.
                if (idAndStates.size() <= 1) {
                    IdAndState current = (IdAndState) CollectionsKt.firstOrNull(idAndStates);
                    // With no existing work under the name, the request is enqueued under that
                    // name with the KEEP policy.
                    if (current == null) {
                        List requests = CollectionsKt.listOf(requestSpec);
                        EnqueueHelper.enqueue(new ContinuationChain(workManagerHost, uniqueName, UpdatePolicy.KEEP, requests, 0));
                    } else {
                        String currentId = current.id;
                        WorkSpecRecord currentSpec = contentLoader.load(currentId);
                        // An id that no longer loads is reported through Logger2.illegalState, and
                        // the case then returns null.
                        if (currentSpec == null) {
                            Logger2.illegalState(Utils.concat5("WorkSpec with ", currentId, ", that matches a name \"", uniqueName, "\", wasn't found"));
                            return result;
                        }
                        // Only an existing periodic spec can be updated; a one-time spec is
                        // reported as unsupported, and the case returns null.
                        if (!currentSpec.isPeriodic()) {
                            HelperDispatcher.throwUnsupported("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.");
                            return result;
                        }
                        // A cancelled spec is deleted and the request is enqueued again under the
                        // same name.
                        if (current.state == WorkInfo.State.CANCELLED) {
                            contentLoader.delete(currentId);
                            List cancelledRequests = CollectionsKt.listOf(requestSpec);
                            EnqueueHelper.enqueue(new ContinuationChain(workManagerHost, uniqueName, UpdatePolicy.KEEP, cancelledRequests, 0));
                        } else {
                            // Copies the new request's spec but gives it the existing id, so the
                            // update writes to the current row.
                            WorkSpecRecord other = WorkSpecRecord.copy$default(requestSpec.workSpec, current.id, null, null, 0, 0L, 0, 0, 0L, 0, 33554430);
                            WorkProcessor processor = workManagerHost.processor;
                            processor.getClass();
                            WorkDatabase workDatabase2 = workManagerHost.workDatabase;
                            workDatabase2.getClass();
                            WorkConfig configuration = workManagerHost.configuration;
                            configuration.getClass();
                            List schedulers = workManagerHost.schedulers;
                            schedulers.getClass();
                            Set tags = requestSpec.tags;
                            String oneTime = "OneTime";
                            String newWorkSpecId = other.id;
                            // Reloads the stored spec by that id; if it is absent, that is
                            // reported and the case returns null.
                            WorkSpecRecord workSpecRecord = workDatabase2.workSpecDao().load(newWorkSpecId);
                            if (workSpecRecord == null) {
                                Logger2.illegalArgument(StringUtils.concat3("Worker with ", newWorkSpecId, " doesn't exist"));
                                return result;
                            }
                            // Finished work is not changed.
                            if (workSpecRecord.state.isFinished()) {
                                UpdateOutcome finishedOutcome = UpdateOutcome.NOT_APPLIED;
                            } else {
                                // XOR is true when exactly one of the two specs is periodic, for
                                // example stored periodic and new one-time, and that type change
                                // is rejected.
                                if (workSpecRecord.isPeriodic() ^ other.isPeriodic()) {
                                    throw new UnsupportedOperationException(StringUtils.appendAll(new StringBuilder("Can't update ")
                                            .append(workSpecRecord.isPeriodic() ? "Periodic" : "OneTime").append(" Worker to "),
                                            other.isPeriodic() ? "Periodic" : oneTime,
                                            " Worker. Update operation must preserve worker's type."));
                                }
                                boolean running;
                                // Checks under the processor lock whether a worker for the id is
                                // active; the answer decides whether schedulers are cancelled and
                                // the work rescheduled.
                                synchronized (processor.lock) {
                                    if (processor.findWorker(newWorkSpecId) != null) {
                                        running = true;
                                    } else {
                                        running = false;
                                    }
                                }
                                // Scheduled entries are cancelled before the update only when no
                                // worker is active.
                                if (!running) {
                                    Iterator iterator = schedulers.iterator();
                                    while (iterator.hasNext()) {
                                        ((WorkScheduler) iterator.next()).cancel(newWorkSpecId);
                                    }
                                }
                                UpdateTransaction updateTransaction = new UpdateTransaction(workDatabase2, workSpecRecord, other, schedulers, newWorkSpecId, tags, running);
                                // The stored and new specs, the schedulers, the tags and the
                                // running flag are applied together in one database transaction.
                                workDatabase2.runInTransaction(updateTransaction);
                                // Rescheduling happens after the transaction, and only when no
                                // worker was active.
                                if (!running) {
                                    ScheduleRunner.schedule(configuration, workDatabase2, schedulers);
                                }
                                UpdateOutcome updateOutcome = UpdateOutcome.NOT_APPLIED;
                            }
                        }
                    }
                    // Every path that reaches this line returns Unit.
                    result = unit;
                } else {
                    // A name with several specs is reported as unsupported, and result stays null.
                    HelperDispatcher.throwUnsupported("Can't apply UPDATE policy to the chains of work.");
                }
                return result;
            default:
                // Every kind outside 0 to 25 reaches this branch and casts the captured objects
                // for u5.a.
                return ch.datatrans.payment.u5.a((PaymentMethodType) this.target, (String) this.input, (ch.datatrans.payment.u5) this.context);
        }
    }
}
