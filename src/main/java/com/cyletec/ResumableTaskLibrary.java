package com.cyletec;
import androidx.viewbinding.ViewBinding;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ch.sbb.mobile.android.vnext.ConsentManagementArgs;
import ch.sbb.mobile.android.vnext.ConsentManagementSettingsActivity;
import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo;
import ch.sbb.mobile.android.vnext.common.model.PlaceType;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.views.IllusConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.SbbAdsView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.SbbPaymentMethodsStackView;
import ch.sbb.mobile.android.vnext.main.MainActivity;
import ch.sbb.mobile.android.vnext.main.easyride.EasyRideFragment;
import ch.ubique.sbb.lib.views.EditTouchfahrplanGridLayout;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The bodies of ResumableTask that no file in the tree builds (indices 1 to 5, 8 to 10, 13, 15, 16,
 * 19 to 26), moved out of it as they stand; nothing builds them, so this file stays out of
 * the build.
 * Moved here as it stands: kind 18 (no file of the set or the build builds it), and moved
 * kind 28 back into ResumableTask (AccountTicketRepository.clearTickets builds it under an alias).
 * Kind 11 (TileEditorFragment's grid load, which the editor builds on its tiles' updates) is back in
 * ResumableTask.
 */
public final class ResumableTaskLibrary extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int taskIndex;
    public final Object target;

    public ResumableTaskLibrary(Object target, Continuation continuation, int taskIndex) {
        super(2, continuation);
        this.taskIndex = taskIndex;
        this.target = target;
    }

    /**
     * Every call builds a fresh instance through create and runs its body once with Unit. Indices
     * 4, 6, 8, 23, 25, 26, 28 and the default return the body's result. All others return Unit.
     */
    @Override
    public final Object invoke(Object list, Object p) {
        Unit unit = Unit.INSTANCE;
        switch (this.taskIndex) {
            case 18:
                ((ResumableTask) create((CoroutineScope) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            case 17:
                ((ResumableTask) create((CoroutineScope) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            case 1:
                ((ResumableTaskLibrary) create((CoroutineScope) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            case 2:
                ((ResumableTaskLibrary) create((CoroutineScope) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            case 3:
                ((ResumableTaskLibrary) create((MutableStateFlow) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            case 4:
                return ((ResumableTaskLibrary) create((CoroutineScope) list, (Continuation) p)).invokeSuspend(unit);
            case 5:
                ((ResumableTaskLibrary) create((CoroutineScope) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            case 8:
                return ((ResumableTaskLibrary) create((CoroutineScope) list, (Continuation) p)).invokeSuspend(unit);
            case 9:
                ((ResumableTaskLibrary) create((PaymentMethodsDto) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            case 10:
                ((ResumableTaskLibrary) create((Unit) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            case 13:
                ((ResumableTaskLibrary) create((CoroutineScope) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            case 15:
                ((ResumableTaskLibrary) create((Unit) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            case 16:
                ((ResumableTaskLibrary) create((Unit) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            case 19:
                ((ResumableTaskLibrary) create((Unit) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            case 20:
                ((ResumableTaskLibrary) create((CoroutineScope) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            case 21:
                ((ResumableTaskLibrary) create((Unit) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            case 22:
                ((ResumableTaskLibrary) create((Unit) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            case 23:
                return ((ResumableTaskLibrary) create((CoroutineScope) list, (Continuation) p)).invokeSuspend(unit);
            case 24:
                ((ResumableTaskLibrary) create((Unit) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            case 25:
                return ((ResumableTaskLibrary) create((CoroutineScope) list, (Continuation) p)).invokeSuspend(unit);
            case 26:
                return ((ResumableTaskLibrary) create((DiscountDto) list, (Continuation) p)).invokeSuspend(unit);
            default:
            	throw new IllegalArgumentException("kind " + this.taskIndex);
        }
    }

    /**
     * The argument is ignored. Each call returns a new instance bound to the same target, and any
     * index outside 0..28 becomes 29.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.taskIndex) {
            case 18:
                return new ResumableTask((ReloadingViewModel) this.target, continuation, 18);
            case 17:
                return new ResumableTask((PoiMapController) this.target, continuation, 17);
            case 1:
                return new ResumableTaskLibrary((Tracker) this.target, continuation, 1);
            case 2:
                return new ResumableTaskLibrary((RefreshingViewModel) this.target, continuation, 2);
            case 3:
                return new ResumableTaskLibrary((ConnectionDetailViewModel) this.target, continuation, 3);
            case 4:
                return new ResumableTaskLibrary((ConnectionPageMerger) this.target, continuation, 4);
            case 5:
                return new ResumableTaskLibrary((ConsentManagementArgs) this.target, continuation, 5);
            case 8:
                return new ResumableTaskLibrary((JournalDiskCache) this.target, continuation, 8);
            case 9:
                return new ResumableTaskLibrary((EasyRideFragment) this.target, continuation, 9);
            case 10:
                return new ResumableTaskLibrary((EasyRideLoginFragment) this.target, continuation, 10);
            case 13:
                return new ResumableTaskLibrary((IllusConstraintLayout) this.target, continuation, 13);
            case 15:
                return new ResumableTaskLibrary((MainActivity) this.target, continuation, 15);
            case 16:
                return new ResumableTaskLibrary((MapDialogFragment) this.target, continuation, 16);
            case 19:
                return new ResumableTaskLibrary((PurchaseConfirmationFragment2) this.target, continuation, 19);
            case 20:
                return new ResumableTaskLibrary((PersonalDataFragment) this.target, continuation, 20);
            case 21:
                return new ResumableTaskLibrary((LocationPickerFragment) this.target, continuation, 21);
            case 22:
                return new ResumableTaskLibrary((PurchaseConfirmationFragment3) this.target, continuation, 22);
            case 23:
                return new ResumableTaskLibrary((AuthService) this.target, continuation, 23);
            case 24:
                return new ResumableTaskLibrary((SbbAdsView) this.target, continuation, 24);
            case 25:
                return new ResumableTaskLibrary((TicketRepository) this.target, continuation, 25);
            case 26:
                return new ResumableTaskLibrary((DiscountDto) this.target, continuation, 26);
            default:
            	throw new IllegalArgumentException("kind " + this.taskIndex);
        }
    }

    /**
     * Each body first rethrows a failure carried in result, then finishes without suspending.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.taskIndex) {
            case 17:
                CoroutineSingletons coroutine_suspended18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ((TimetableWithMapFragment) ((PoiMapController) this.target).mapHost).getPoiMapViewModel().selectPoi(null);
                return Unit.INSTANCE;
            case 18:
                CoroutineSingletons coroutine_suspended19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                MutableFlag mutableFlag3 = ((ReloadingViewModel) this.target).reloadEvents;
                Unit unit3 = Unit.INSTANCE;
                mutableFlag3.emit(unit3);
                return unit3;
            case 1:
                CoroutineSingletons coroutine_suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Tracker tracker = (Tracker) this.target;
                // The lock keeps any event from being added between the snapshot and the clear.
                synchronized (tracker) {
                    // Events are forwarded only with performance consent. The queue is cleared
                    // either way, so events collected without consent are dropped, not kept for
                    // later.
                    if (tracker.navigationState.prefs.getBoolean("KEY_PERFORMANCE_CONSENT_GIVEN", false)) {
                        EventSink eventSink = tracker.optedOut;
                        TrackingEvent[] trackingEventArr = (TrackingEvent[]) tracker.pendingEvents.toArray(new TrackingEvent[0]);
                        // The sink receives a copy, not the array taken from the queue.
                        eventSink.send((TrackingEvent[]) Arrays.copyOf(trackingEventArr, trackingEventArr.length));
                    }
                    tracker.pendingEvents.clear();
                }
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutine_suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                MutableFlag mutableFlag = ((RefreshingViewModel) this.target).refreshEvents;
                Unit unit = Unit.INSTANCE;
                mutableFlag.emit(unit);
                return unit;
            case 3:
                CoroutineSingletons coroutine_suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ConnectionDetailViewModel journeyCompanionViewModel = (ConnectionDetailViewModel) this.target;
                ObservableState refreshingState = journeyCompanionViewModel.isRefreshing;
                // A request made while a refresh is already showing is ignored.
                if (!((Boolean) refreshingState.getValue()).booleanValue()) {
                    CancellableTask job = journeyCompanionViewModel.refreshJob;
                    if (job != null) {
                        // The previous job is cancelled before a new one is stored, so refreshJob
                        // holds at most one pending refresh.
                        job.cancel(null);
                    }
                    Boolean bool = Boolean.TRUE;
                    refreshingState.updateState(null, bool);
                    // The refreshing flag is set before the job starts. The job runs after a 1000
                    // ms delay.
                    journeyCompanionViewModel.refreshJob = CoroutineLauncher.launchDelayed(ViewModelKt.getViewModelScope(journeyCompanionViewModel), 1000L, new ScheduleCoroutine(journeyCompanionViewModel, null, 1));
                }
                return Unit.INSTANCE;
            case 4:
                CoroutineSingletons coroutine_suspended5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ConnectionPageMerger merger = (ConnectionPageMerger) this.target;
                List list = (List) merger.currentItems;
                List list2 = (List) merger.newItems;
                TripPhase loadDirection = (TripPhase) merger.direction;
                LocalDateTime localDateTime = (LocalDateTime) merger.cutoffTime;
                ArrayList connectionItems = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((ListItem) next).isConnection()) {
                        connectionItems.add(next);
                    }
                }
                // IDs of the connection rows already shown. Newly loaded items carrying one of
                // these IDs are dropped further down, so a page that overlaps the current list
                // adds no duplicates.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(connectionItems, 10));
                for (Object connectionItem : connectionItems) {
                    arrayList.add(Long.valueOf(((ListItem) connectionItem).getItemId()));
                }
                // Existing items kept around the newly loaded page; leading or trailing paging/error rows are dropped
                ArrayList keptItems = new ArrayList();
                int index = 0;
                for (Object obj : list) {
                    int nextIndex = index + 1;
                    // Guards the int counter: it throws once the index wraps past
                    // Integer.MAX_VALUE.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ListItem listItem = (ListItem) obj;
                    switch (loadDirection) {
                        // An initial load keeps none of the current items, so the merged list is
                        // only the new page.
                        case INITIAL:
                            break;
                        case START:
                            // Only a paging or error row at index 0 is dropped when prepending,
                            // since that is the row the new page replaces. The same row types in
                            // any other position are kept.
                            if (index <= 0 && ((listItem instanceof PagingItem) || (listItem instanceof ErrorItem))) {
                                break;
                            }
                            keptItems.add(obj);
                            break;
                        case END:
                            // Only a paging or error row in the last position is dropped when
                            // appending.
                            if (index >= list.size() - 1 && ((listItem instanceof PagingItem) || (listItem instanceof ErrorItem))) {
                                break;
                            }
                            keptItems.add(obj);
                            break;
                        default:
                            Assertions.unreachable();
                            return null;
                    }
                    index = nextIndex;
                }
                // Filtering by cutoff applies only when prepending and a cutoff is set. Initial
                // and appended pages are never filtered by time.
                boolean z2 = loadDirection == TripPhase.START && localDateTime != null;
                HashSet hashSet = new HashSet();
                ArrayList arrayList3 = new ArrayList();
                for (Object obj2 : list2) {
                    // Removes duplicate IDs within the new page and keeps the first occurrence.
                    // For example, IDs [7, 8, 7] become [7, 8].
                    if (hashSet.add(Long.valueOf(((ListItem) obj2).getItemId()))) {
                        arrayList3.add(obj2);
                    }
                }
                ArrayList arrayList4 = new ArrayList();
                Iterator it2 = arrayList3.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    // Only the IDs of current connection rows are checked. A current row of
                    // another kind with the same ID does not hide a new item.
                    if (!arrayList.contains(Long.valueOf(((ListItem) next).getItemId()))) {
                        arrayList4.add(next);
                    }
                }
                List arrayList5 = new ArrayList();
                Iterator it3 = arrayList4.iterator();
                while (it3.hasNext()) {
                    Object next2 = it3.next();
                    ListItem listItem2 = (ListItem) next2;
                    boolean keep;
                    // A new item survives only if its time is strictly after the cutoff. Items
                    // with no time are dropped too, and any dropped item sets hasSkippedItems.
                    if (z2) {
                        LocalDateTime e = listItem2.getDateTime();
                        keep = e != null && e.isAfter(localDateTime);
                        if (!keep) {
                            merger.hasSkippedItems = true;
                        }
                    } else {
                        keep = true;
                    }
                    if (keep) {
                        arrayList5.add(next2);
                    }
                }
                // Prepending puts the new items before the kept ones, and appending puts them
                // after. An initial load uses the new items alone.
                switch (loadDirection) {
                    case INITIAL:
                        break;
                    case START:
                        arrayList5 = CollectionsKt.plus(arrayList5, keptItems);
                        break;
                    case END:
                        arrayList5 = CollectionsKt.plus(keptItems, arrayList5);
                        break;
                    default:
                        Assertions.unreachable();
                        return null;
                }
                LocalDate localDate = (LocalDate) merger.requestDate;
                switch (loadDirection) {
                    case INITIAL: {
                        ArrayList list3 = new ArrayList(ConnectionPageMerger.buildPage(arrayList5, 0, arrayList5.size()));
                        // The last merged item is read unconditionally, so this branch relies on
                        // the merged list having at least one item. A date header and an error
                        // hint are added only when that last item is a connection dated on a day
                        // other than the requested one.
                        ListItem listItem3 = (ListItem) CollectionsKt.last(arrayList5);
                        if (listItem3.isConnection()) {
                            LocalDateTime e2 = listItem3.getDateTime();
                            LocalDate toLocalDate = e2 != null ? e2.toLocalDate() : null;
                            if (toLocalDate != null && !localDate.isEqual(toLocalDate)) {
                                ErrorItem errorItem = new ErrorItem(1008,
                                        new UiError(new Text(TimetableStrings.error_no_connections_same_day_as_request_title, null),
                                                new Text(TimetableStrings.error_no_connections_same_day_as_request_message, null),
                                                null, AlertStyle.HINT, 48), false, localDate);
                                // Both rows are inserted at index 0, so the error ends up first
                                // and the date header directly below it.
                                list3.add(0, new DateHeaderItem(toLocalDate));
                                list3.add(0, errorItem);
                            }
                        }
                        return list3;
                    }
                    case START: {
                        // The end bound uses the page size before duplicates and cutoff skips were
                        // removed. For example, 3 items loaded with 1 skipped gives merged = 2 new
                        // + kept, and the range 0..4 covers the 2 new items plus the first 2 kept
                        // ones.
                        ArrayList list4 = new ArrayList(ConnectionPageMerger.buildPage(arrayList5, 0, list2.size() + 1));
                        if (((ListItem) CollectionsKt.last(arrayList5)).isConnection()) {
                            // Items matched by this filter are removed from the returned page only
                            // when the merged list ends in a connection.
                            ItemFilter itemFilter = new ItemFilter(25);
                            list4.removeIf(new PredicateAdapter2(itemFilter, 0));
                        }
                        return list4;
                    }
                    case END:
                        // With 10 kept items and 4 new ones, the size is 14 and the range is
                        // 9..14: the last kept item plus the 4 new ones. If duplicates were
                        // removed, the start moves into the kept items. If the loaded page is
                        // larger than the merged list, the start is negative.
                        return ConnectionPageMerger.buildPage(arrayList5, (arrayList5.size() - list2.size()) - 1, arrayList5.size());
                    default:
                        Assertions.unreachable();
                        return null;
                }
            case 5:
                CoroutineSingletons coroutine_suspended6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ConsentManagementArgs consentManagementArgs = (ConsentManagementArgs) this.target;
                ((SbbLoadingView) consentManagementArgs.binding.loadingView).setVisibility(8);
                SbbBaseActivity.showFragment(consentManagementArgs.activity, new ConsentManagementSettingsActivity.ConsentErrorDialogFragment(), "");
                return Unit.INSTANCE;
            case 8:
                CoroutineSingletons coroutine_suspended9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                JournalDiskCache diskCache = (JournalDiskCache) this.target;
                // All cache maintenance runs under the cache lock. It does nothing before
                // initialisation or after close.
                synchronized (diskCache.lock) {
                    if (!diskCache.initialized || diskCache.closed) {
                        return Unit.INSTANCE;
                    }
                    try {
                        // The callee declares no checked exception; this keeps the catch clause legal
                        if (false) {
                            throw (IOException) null;
                        }
                        diskCache.trimToSize();
                    } catch (IOException unused) {
                        // A failed trim is only recorded. The journal check below still runs.
                        diskCache.trimFailed = true;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // The journal is rewritten only after 2000 or more operations since the
                        // last rewrite.
                        if (diskCache.operationsSinceRewrite >= 2000) {
                            diskCache.rewriteJournal();
                        }
                    } catch (IOException unused2) {
                        diskCache.rewriteFailed = true;
                        // After a failed rewrite, further journal writes go to a discarding sink
                        // instead of the broken file.
                        diskCache.journalWriter = Sinks.buffer(Sinks.blackhole());
                    }
                }
                return Unit.INSTANCE;
            case 9:
                Unit unit2 = Unit.INSTANCE;
                CoroutineSingletons coroutine_suspended10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                EasyRideFragment easyRideFragment = (EasyRideFragment) this.target;
                String str = EasyRideFragment.TAG;
                PaymentTravelClassViewModel u0 = easyRideFragment.getPaymentViewModel();
                PaymentPreferences paymentPreferences = u0.paymentPreferences;
                Cache cache = u0.paymentCache;
                // A cached payment method is preselected only when nothing is selected yet, it is
                // a B2C method, and it is supported by EasyRide. An existing selection is never
                // replaced.
                if (paymentPreferences.getSelected() == null) {
                    PaymentMethodInfo d = cache.getPaymentMethod();
                    PaymentMethodInfo.B2C b2c = d instanceof PaymentMethodInfo.B2C ? (PaymentMethodInfo.B2C) d : null;
                    if (b2c != null) {
                        PaymentMethodInfo.B2C b2c2 = b2c.method.isSupportedByEasyRide() ? b2c : null;
                        if (b2c2 != null) {
                            paymentPreferences.select(b2c2);
                        }
                    }
                }
                SbbPaymentMethodsStackView[] sbbPaymentMethodsStackViewArr = new SbbPaymentMethodsStackView[2];
                ViewBinding viewBinding = easyRideFragment.binding;
                sbbPaymentMethodsStackViewArr[0] = ((EasyRideViewBinding) viewBinding).paymentMethodsStack;
                ViewBinding viewBinding1 = easyRideFragment.binding;
                sbbPaymentMethodsStackViewArr[1] = ((EasyRideViewBinding) viewBinding1).bottomPaymentMethodsStack;
                // Both payment stacks get the same count from the stored preference, defaulting to
                // 0. updateViews runs after the selection and counts are set.
                for (SbbPaymentMethodsStackView sbbPaymentMethodsStackView : (List<SbbPaymentMethodsStackView>) CollectionsKt.listOf(sbbPaymentMethodsStackViewArr)) {
                    String str4 = EasyRideFragment.TAG;
                    sbbPaymentMethodsStackView.setNumberOfPaymentMethods(easyRideFragment.getAppPreferences().preferences.getInt("numberOfPrivateCreditCards", 0));
                }
                easyRideFragment.updateViews();
                return unit2;
            case 10:
                CoroutineSingletons coroutine_suspended11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                EasyRideLoginFragment easyRideLoginFragment = (EasyRideLoginFragment) this.target;
                LazyValue lazy = easyRideLoginFragment.isEditMode;
                String str5 = EasyRideLoginFragment.TAG;
                LazyValue viewModelLazy = easyRideLoginFragment.easyRideViewModel;
                // Order of onboarding steps: the terms screen comes first for an initial user
                // outside edit mode. Next comes the permission screen whenever a permission is
                // missing, even in edit mode. Then traveller details if required and not in edit
                // mode. Otherwise onboarding is marked done and the flow finishes.
                if (((EasyRideUiState) ((EasyRideViewModel) viewModelLazy.getValue()).uiState.flow.getValue()).userState == EasyRideUserState.INITIAL && !((Boolean) lazy.getValue()).booleanValue()) {
                    EasyRideOnboardingAgbFragment easyRideOnboardingAgbFragment = new EasyRideOnboardingAgbFragment();
                    String str10 = EasyRideOnboardingAgbFragment.TAG;
                    ViewBinding viewBinding4 = easyRideLoginFragment.binding;
                    easyRideLoginFragment.navigateTo(easyRideOnboardingAgbFragment, str10, CollectionsKt.listOf(((EasyRideLoginBinding) viewBinding4).titleView));
                } else {
                    String str6 = EasyRideOnboardingPermissionsFragment.TAG;
                    Context requireContext = easyRideLoginFragment.requireContext();
                    if (PermissionChecks.isPermissionMissing(requireContext)) {
                        EasyRideOnboardingPermissionsFragment easyRideOnboardingPermissionsFragment = new EasyRideOnboardingPermissionsFragment();
                        String str7 = EasyRideOnboardingPermissionsFragment.TAG;
                        ViewBinding viewBinding2 = easyRideLoginFragment.binding;
                        easyRideLoginFragment.navigateTo(easyRideOnboardingPermissionsFragment, str7, CollectionsKt.listOf(((EasyRideLoginBinding) viewBinding2).titleView));
                    } else {
                        String str8 = TravelerDetailsFragment.TAG;
                        if (TravelerDetailsNavigation.isTravelerDetailsRequired((Cache) easyRideLoginFragment.paymentCache.getValue()) && !((Boolean) lazy.getValue()).booleanValue()) {
                            TravelerDetailsFragment d2 = TravelerDetailsNavigation.createFragment(((RefreshViewModel) easyRideLoginFragment.refreshViewModel.getValue()).source);
                            String str9 = TravelerDetailsFragment.TAG;
                            ViewBinding viewBinding3 = easyRideLoginFragment.binding;
                            easyRideLoginFragment.navigateTo(d2, str9, CollectionsKt.listOf(((EasyRideLoginBinding) viewBinding3).titleView));
                        } else {
                            ((EasyRideViewModel) viewModelLazy.getValue()).onboardingDone = true;
                            FragmentNavigation.finish(easyRideLoginFragment);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 13:
                CoroutineSingletons coroutine_suspended14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                BitmapFactory.Options options = new BitmapFactory.Options();
                IllusConstraintLayout illusConstraintLayout = (IllusConstraintLayout) this.target;
                // The first decode only reads the image dimensions into options, without
                // allocating pixels.
                options.inJustDecodeBounds = true;
                Resources resources = illusConstraintLayout.getResources();
                Rect bitmapBounds = illusConstraintLayout.bitmapBounds;
                MutableFlag mutableFlag2 = illusConstraintLayout.scaleEvents;
                BitmapFactory.decodeResource(resources, illusConstraintLayout.getIlluRes(), options);
                int i8 = options.outHeight;
                int i9 = options.outWidth;
                // Largest power-of-two sample size that keeps the image at least as large as the target
                if (i8 > illusConstraintLayout.targetHeight || i9 > illusConstraintLayout.targetWidth) {
                    int i10 = i8 / 2;
                    int i11 = i9 / 2;
                    int i12 = 1;
                    while (i10 / i12 >= illusConstraintLayout.targetHeight && i11 / i12 >= illusConstraintLayout.targetWidth) {
                        i12 *= 2;
                    }
                    i8 = i12;
                } else {
                    i8 = 1;
                }
                options.inSampleSize = i8;
                options.inJustDecodeBounds = false;
                // Disables density scaling, so the decoded size depends only on the sample size
                // and the crop maths below matches the bitmap.
                options.inScaled = false;
                Bitmap decodeResource = BitmapFactory.decodeResource(illusConstraintLayout.getResources(), illusConstraintLayout.getIlluRes(), options);
                int i13 = illusConstraintLayout.targetWidth;
                int i14 = illusConstraintLayout.targetHeight;
                int width = decodeResource.getWidth();
                int height = decodeResource.getHeight();
                float f = width;
                float f2 = height;
                float f3 = i13;
                float f4 = i14;
                Bitmap bitmap;
                // The image is no wider than the target in proportion, so the full width is kept
                // and the height is cropped to width * targetH / targetW. For example, 500x300
                // decoded for a 500x250 target crops to 500x250 and emits 300. The vertical offset
                // is focusPivotY times the spare height, so with a spare of 50 a pivot of 0.5
                // starts at 25. The pivot must stay within 0..1, or createBitmap rejects the
                // region.
                if (f / f2 <= f3 / f4) {
                    int i15 = (i14 * width) / i13;
                    mutableFlag2.emit(new Float((f2 / f) * f3));
                    bitmap = Bitmap.createBitmap(decodeResource, 0, (int) (illusConstraintLayout.getFocusPivotY() * (height - i15)), width, i15);
                } else {
                    // The image is wider than the target in proportion, so the full height is kept
                    // and a centred strip of height * targetW / targetH pixels is cut. The emitted
                    // value is the target height.
                    int i16 = (i13 * height) / i14;
                    int i17 = (width - i16) / 2;
                    mutableFlag2.emit(new Float(f4));
                    bitmap = Bitmap.createBitmap(decodeResource, i17, 0, i16, height);
                }
                CancellableTask job2 = illusConstraintLayout.loadJob;
                // The result is published only while loadJob is still active, so a load that was
                // cancelled or replaced does not overwrite the shown bitmap.
                if (job2 != null && job2.isActive()) {
                    // The outgoing bitmap and its bounds are saved before being replaced, for a
                    // 300 ms decelerating crossfade. With no previous bitmap, the new one is shown
                    // without animation.
                    if (illusConstraintLayout.bitmapRef != null) {
                        illusConstraintLayout.previousBounds.set(bitmapBounds);
                        illusConstraintLayout.previousBitmapRef = illusConstraintLayout.bitmapRef;
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                        ofFloat.setDuration(300L);
                        ofFloat.setInterpolator(new DecelerateInterpolator());
                        illusConstraintLayout.fadeAnimator = ofFloat;
                    }
                    bitmapBounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    // Held softly, so the garbage collector may reclaim it under memory pressure.
                    // Readers must handle a cleared reference.
                    illusConstraintLayout.bitmapRef = new SoftReference<>(bitmap);
                }
                // postInvalidate may be called off the UI thread. It runs even when the result was
                // discarded.
                illusConstraintLayout.postInvalidate();
                return Unit.INSTANCE;
            case 15:
                CoroutineSingletons coroutine_suspended16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                MainActivity mainActivity = (MainActivity) this.target;
                int requestCode = MainActivity.REQUEST_CODE;
                // Opens the my-ride settings tab when the user has one, otherwise the profile tab.
                Tab tab = mainActivity.hasMyRide() ? Tab.MY_RIDE_SETTINGS : Tab.PROFILE;
                mainActivity.getTabNavigator().openTab(tab, true);
                return Unit.INSTANCE;
            case 16:
                CoroutineSingletons coroutine_suspended17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                MapDialogFragment mapDialogFragment = (MapDialogFragment) this.target;
                String str11 = PermissionReasonFragment.TAG;
                FragmentUtils.addFragment(mapDialogFragment, StateFactory.newPermissionReasonFragment(), PermissionReasonFragment.TAG);
                return Unit.INSTANCE;
            case 19:
                CoroutineSingletons coroutine_suspended20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                PurchaseConfirmationFragment2 purchaseConfirmationFragment2 = (PurchaseConfirmationFragment2) this.target;
                String str12 = PurchaseConfirmationFragment2.TAG;
                BiometricDialogs.show(purchaseConfirmationFragment2, AuthStrings.auth_biometric_dialog_description, new ScanTimeoutEvent(purchaseConfirmationFragment2, 25));
                return Unit.INSTANCE;
            case 20:
                CoroutineSingletons coroutine_suspended21 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                FragmentManager parentFragmentManager = ((PersonalDataFragment) this.target).getParentFragmentManager();
                FragmentUtils.showFragment(parentFragmentManager, new ComparatorFactory(9));
                return Unit.INSTANCE;
            case 21:
                CoroutineSingletons coroutine_suspended22 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                LocationPickerFragment locationPickerFragment = (LocationPickerFragment) this.target;
                String str13 = PermissionReasonFragment.TAG;
                FragmentUtils.addFragment(locationPickerFragment, StateFactory.newPermissionReasonFragment(), PermissionReasonFragment.TAG);
                return Unit.INSTANCE;
            case 22:
                CoroutineSingletons coroutine_suspended23 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                PurchaseConfirmationFragment3 purchaseConfirmationFragment3 = (PurchaseConfirmationFragment3) this.target;
                String str14 = PurchaseConfirmationFragment3.TAG;
                BiometricDialogs.show(purchaseConfirmationFragment3, AuthStrings.auth_biometric_dialog_description, new CompositeHandler(purchaseConfirmationFragment3, 27));
                return Unit.INSTANCE;
            case 23:
                CoroutineSingletons coroutine_suspended24 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ArrayList arrayList7 = new ArrayList();
                ArrayList arrayList8 = new ArrayList();
                AuthService authService = (AuthService) this.target;
                // The callback fills both lists in one pass over the store. They are returned as a
                // pair in that order.
                authService.store.forEachEntry(new CaseLambda(authService, arrayList7, arrayList8, 9));
                List firstList = CollectionsKt.toList(arrayList7);
                List secondList = CollectionsKt.toList(arrayList8);
                return new ChannelPair(firstList, secondList);
            case 24:
                CoroutineSingletons coroutine_suspended25 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ((SbbAdsView) this.target).reload();
                return Unit.INSTANCE;
            case 25:
                CoroutineSingletons coroutine_suspended26 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Only station places without an external id are removed. The number of deleted
                // rows is returned.
                int deletedStations = ((TicketRepository) this.target).delete(StringUtils.concat("type = '", PlaceType.STATION.getShort(), "' AND external_id IS NULL"), (String) null);
                return new Integer(deletedStations);
            case 26:
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Returns the target as given.
                return (DiscountDto) this.target;
            default:
            	throw new IllegalArgumentException("kind " + this.taskIndex);
        }
    }
}
