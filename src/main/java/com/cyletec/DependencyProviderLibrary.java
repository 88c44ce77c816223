package com.cyletec;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.Objects;

import okhttp3.internal.http2.Http2Connection;
import ch.datatrans.payment.I9;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.io.Closeable;
import java.io.IOException;
import androidx.core.os.BundleCompat;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseConfirmationDto;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.profile.offers.InfosAndOffersView;
import ch.sbb.mobile.android.vnext.fancytabs.FancyHorizontalTabLayout;
import ch.sbb.mobile.android.vnext.fancytabs.FancyVerticalTabLayout;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.guest.GuestProfile;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.InputData;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.GuestPurchaseProcessViewModel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Kinds 15 (androidx.sqlite framework open helper in the no-backup directory), 16 (advertising id
 * lookup), 22 (okhttp HTTP/2 connection), 24 (the payment SDK's web clients of a payment method,
 * built by its PaymentMethod copy) and 25 (image memory cache sizing) of DependencyProvider,
 * with kinds 0, 1, 7, 17, 23, 27 and 28 (view-model and view lookups of screens that build no such
 * kind: TravellerDetailsFragment, DispatcherFragment, PrebookingSubtitleDialog, GuestProfileDialog,
 * ValueHolder, PrebookingFragment, InternationalReservationViewModel) and 8 (TripTypeSelectionFragment, out),
 * moved out of it as they stand; nothing in the app builds those kinds, so this file stays out of
 * the build with the rest of those copies.
 */
final class DependencyProviderLibrary implements Function0
    {
    public final int kind;
    public final Object payload;

    DependencyProviderLibrary(Object payload, int kind)
        {
        this.kind = kind;
        this.payload = payload;
        }

    private static <T extends Closeable> long queryAndClose(T statement, Function1<T, Long> query)
        {
        try
            {
            return query.invoke(statement);
            }
        finally
            {
            try
                {
                statement.close();
                }
            catch(IOException ignored) {}
            }
        }

    @Override
    public final Object invoke()
        {
        int kind = this.kind;
        Object payload = this.payload;

        switch(kind)
            {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 3:
                {
                ErrorView errorView = (ErrorView) payload;

                ErrorView.openErrorLogs(errorView);

                // Returns null, not Unit.
                return null;
                }

            case 4:
                {
                RecyclerView recyclerView = (RecyclerView) payload;

                recyclerView.U();

                return Unit.INSTANCE;
                }

            case 5:
                {
                PurchaseConfirmationFragment fragment = (PurchaseConfirmationFragment) payload;

                String key = PurchaseConfirmationFragment.TAG;

                Bundle bundle = fragment.requireArguments();
                bundle.getClass();

                // A missing argument, or one of another class, yields null. That case goes to the
                // log call instead of the cast.
                Parcelable parcelableCompat = (Parcelable) BundleCompat.getParcelable(bundle, "ARG_CONFIRMATION_DTO", PurchaseConfirmationDto.class);

                if (parcelableCompat != null)
                    {
                    return (PurchaseConfirmationDto) parcelableCompat;
                    }

                Logger2.log("Required value was null.");
                return null;
                }

            case 9:
                {
                NationalTicketingFragment fragment = (NationalTicketingFragment) payload;

                String key = NationalTicketingFragment.TAG;

                return fragment.createPresenter();
                }

            case 11:
                {
                FancyHorizontalTabLayout tabLayout = (FancyHorizontalTabLayout) payload;


                // Returns null when no LifecycleOwner is found for the view, so callers must
                // handle a missing scope.
                LifecycleOwner lifecycleOwner = androidx.lifecycle.ViewTreeLifecycleOwner.get(tabLayout);

                if (lifecycleOwner != null)
                    {
                    return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                    }

                return null;
                }

            case 12:
                {
                FancyVerticalTabLayout tabLayout = (FancyVerticalTabLayout) payload;


                LifecycleOwner lifecycleOwner = androidx.lifecycle.ViewTreeLifecycleOwner.get(tabLayout);

                if (lifecycleOwner != null)
                    {
                    return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                    }

                return null;
                }

            case 14:
                {
                File file = (File) payload;

                // activeFiles is only touched under this lock. Removal uses the absolute path, so
                // it matches only entries stored in that same form.
                synchronized(SingleProcessDataStoreFactory.activeFilesLock)
                    {
                    SingleProcessDataStoreFactory.activeFiles.remove(file.getAbsolutePath());
                    }

                return Unit.INSTANCE;
                }

            case 19:
                {
                CreditCardPaymentFragment2 fragment = (CreditCardPaymentFragment2) payload;

                String key = CreditCardPaymentFragment2.canonicalName;

                List<Fragment> list = fragment.getParentFragmentManager().getFragments();

                ArrayList checkoutPaymentFragments = Utils.newArrayList(list);

                // Only CheckoutPaymentFragment entries of the parent manager's list are added, and
                // the last of them is returned.
                for(Object item : list)
                    {
                    if (item instanceof CheckoutPaymentFragment)
                        {
                        checkoutPaymentFragments.add(item);
                        }
                    }

                CheckoutPaymentFragment fragment1 = (CheckoutPaymentFragment) CollectionsKt.last(checkoutPaymentFragments);

                return (CheckoutPaymentFragment) fragment1;
                }

            case 21:
                {
                GuestPurchaseProcessViewModel viewModel = (GuestPurchaseProcessViewModel) payload;

                // The value depends only on GuestPurchaseProcessViewModel.hashCode.
                int hashCode = viewModel.hashCode();

                return Ints.box(hashCode);
                }

            case 26:
                {
                InfosAndOffersView view = (InfosAndOffersView) payload;

                Function0 retryListener = view.errorRetryListener;

                // With no listener set nothing runs, but Unit is still returned.
                if (retryListener != null)
                    {
                    retryListener.invoke();
                    }
                return Unit.INSTANCE;
                }

            // Moved as it stands: only EventRecordStore builds kind 13 (its own id counter), and nothing constructs EventRecordStore.
            case 13:
                // Seeds the id counter with the highest row id stored in the table.
                {
                EventRecordStore store = (EventRecordStore) payload;

                DatabaseProvider dbHolder = (DatabaseProvider) store.getHolder();

                String value = (String) store.getTableName();

                StringBuilder sql = new StringBuilder();

                // COALESCE turns the NULL that MAX gives on an empty table into 0. For stored ids
                // 3 and 7 the counter starts at 7; for no rows it starts at 0.
                sql.append("SELECT COALESCE(MAX(_id), 0) FROM ");
                sql.append(value);

                // getWritableDatabase opens or creates the database if needed, so this call may do
                // disk I/O.
                long max = queryAndClose(dbHolder.getOpenHelper().getWritableDatabase().compileStatement(sql.toString()), statement -> statement.simpleQueryForLong());

                return new AtomicLong(max);
                }

            // Moved as it stands: TripTypeSelectionFragment is out (another version of TicketTripTypeFragment).
            case 8:
                {
                TripTypeSelectionFragment fragment = (TripTypeSelectionFragment) payload;

                int stable = TripTypeSelectionFragment.$stable;

                Context context = fragment.requireContext();
                context.getClass();

                PaymentRequest request = (PaymentRequest) PaymentRequest.KEY.get(context);

                ApiClient client = (ApiClient) ApiClient.KEY.get(context);

                Cache preferences = (Cache) Cache.KEY.get(context);

                Analytics preferences1 = (Analytics) Analytics.defaultConfig.get(context);

                String fragmentTag = fragment.getFragmentTag();

                return new TicketTripTypeViewModel(request, client, preferences, preferences1, fragmentTag, context, fragment, 1);
                }

            case 15:
                // Places the database in the no-backup directory when that is requested.
                {
                DatabaseConfig config = (DatabaseConfig) payload;

                String filename = (String) config.name;

                SQLiteOpenHelper helper;

                // The no-backup directory is used only for a named database with noBackup set. A
                // null name goes to the else branch and is passed on as null.
                if (filename != null && config.noBackup)
                    {
                    Context context = config.context;
                    context.getClass();

                    File noBackup = context.getNoBackupFilesDir();

                    // requireNonNull throws if getNoBackupFilesDir returns null.
                    File dbFile = new File(Objects.requireNonNull(noBackup), filename);

                    Context context1 = config.context;
                    String path = dbFile.getAbsolutePath();

                    helper = new DatabaseOpenHelper(context1, path, new ServiceHolder(14), config.callback, config.fallbackEnabled);
                    }
                    else
                    {
                    Context context = config.context;
                    String name = (String) config.name;

                    helper = new DatabaseOpenHelper(context, name, new ServiceHolder(14), config.callback, config.fallbackEnabled);
                    }

                // Applied whichever branch built the helper.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLogging);

                return helper;
                }

            case 16:
                {
                DispatchHolder holder = (DispatchHolder) payload;

                Object result;
                // Any Throwable from the lookup, errors included, becomes a FailureResult instead
                // of escaping invoke.
                try
                    {
                    AdInfoData data = CancelableCall.getAdInfo((Context) holder.primary);

                    String id = data.id;
                    boolean limitAdTracking = data.limitAdTracking;
                    result = new AdInfo(id, limitAdTracking);
                    }
                catch(Throwable exception)
                    {
                    result = new FailureResult(exception);
                    }

                Throwable exception = ResultWrapper.exceptionOrNull(result);
                if (exception != null)
                    {
                    LogTreeRegistry.rootTree.getClass();

                    CompositeObserver.broadcastNoArgs();
                    }

                // A failure yields null after the broadcast above. Success yields the AdInfo.
                if (result instanceof FailureResult)
                    {
                    return null;
                    }

                return (AdInfo) result;
                }

            case 22:
                {
                Http2Connection connection = (Http2Connection) payload;

                return Http2Connection.r(connection);
                }

            case 25:
                // Memory cache sized as a share of the app's heap limit.
                {
                ActiveResources holder = (ActiveResources) payload;

                Context context = (Context) holder.context;

                // 20 % of the heap limit by default, 15 % on low-RAM devices. If the lookup
                // throws, 0.2 is kept.
                double ratio = 0.2;

                try
                    {
                    ActivityManager manager = context.getSystemService(ActivityManager.class);
                    if (manager.isLowRamDevice())
                        {
                        ratio = 0.15;
                        }
                    }
                catch(Exception ignored) {}

                // Both fixed ratios pass. The check rejects any other value with a log call and
                // null.
                if (0.0 <= ratio && ratio <= 1.0)
                    {
                    AlertBuilder alert = new AlertBuilder((byte) 0, 7);

                    // 256 MB is used when the memory class cannot be read.
                    int largeHeapMB = 256;
                    try
                        {
                        ActivityManager manager = context.getSystemService(ActivityManager.class);
                        ApplicationInfo info = context.getApplicationInfo();
                        // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP. With it the larger memory
                        // class applies.
                        if ((((ApplicationInfo) info).flags & 0x100000) != 0)
                            {
                            largeHeapMB = manager.getLargeMemoryClass();
                            }
                            else
                            {
                            largeHeapMB = manager.getMemoryClass();
                            }
                        }
                    catch(Exception ignored) {}

                    // 1024L keeps the product in long. For example, 256 MB at 0.2 gives 268435456
                    // × 0.2 = 53687091 bytes after truncation; at 0.15 it gives 40265318.
                    long cacheSize = (long) (ratio * (largeHeapMB * 1024L * 1024L));

                    return new MemoryCacheHolder(new LruMemoryCache(cacheSize, alert), alert);
                    }
                    else
                    {
                    Logger2.log("percent must be in the range [0.0, 1.0].");
                    return null;
                    }
                }

            case 24:
                {
                I9 paymentMethod = (I9) payload;

                return I9.a(paymentMethod);
                }

            case 0:
                {
                TravellerDetailsFragment fragment = (TravellerDetailsFragment) payload;

                String key = TravellerDetailsFragment.TAG;

                ServiceKey serviceKey = EasyRideViewModel.KEY;

                // requireContext throws IllegalStateException while the fragment is not attached,
                // so this must only be invoked once it is attached.
                Context context = fragment.requireContext();
                // Dereferencing the context throws NullPointerException on null before any lookup
                // runs.
                context.getClass();

                return (EasyRideViewModel) serviceKey.get(context);
                }

            case 1:
                {
                DispatcherFragment fragment = (DispatcherFragment) payload;

                String key = DispatcherFragment.TAG;

                ServiceKey serviceKey = DispatcherProvider.KEY;

                Context context = fragment.requireContext();
                context.getClass();

                // The provider is only resolved here. This branch always returns false whatever
                // the lookup yields.
                DispatcherProvider provider = (DispatcherProvider) serviceKey.get(context);

                provider.getClass();

                return Boolean.FALSE;
                }

            case 7:
                {
                PrebookingSubtitleDialog dialog = (PrebookingSubtitleDialog) payload;

                int stable = PrebookingSubtitleDialog.$stable;

                Context context = dialog.requireContext();
                context.getClass();

                // The database and repository are built fresh on each invoke. The services below
                // come from context lookups.
                TravelerDatabase database = new TravelerDatabase(context);

                Object lock = TicketRepository.LOCK;

                TicketRepository repository = new TicketRepository(context, "OevgBalances");

                AccountTicketRepository provider = (AccountTicketRepository) AccountTicketRepository.FACTORY.get(context);

                ApiClient client = (ApiClient) ApiClient.KEY.get(context);

                Cache preferences = (Cache) Cache.KEY.get(context);

                String tripId = (String) ((PrebookingData) dialog.getPrebookingData()).tripId;

                ArrayList<PrebookingTraveler> prebookingTravelers = ((PrebookingData) dialog.getPrebookingData()).getTravelers();

                ArrayList<PrebookingTravelCard> travelCards = ((PrebookingData) dialog.getPrebookingData()).travelCards;

                String fromStation = (String) ((PrebookingData) dialog.getPrebookingData()).fromStation;

                String toStation = (String) ((PrebookingData) dialog.getPrebookingData()).toStation;

                String date = (String) ((PrebookingData) dialog.getPrebookingData()).date;

                String time = (String) ((PrebookingData) dialog.getPrebookingData()).time;

                // Case 27 builds a similar model but passes input data instead of destination,
                // date and time.
                return new PrebookingSubtitleViewModel(database, repository, provider, client, preferences, tripId, prebookingTravelers, travelCards, fromStation, toStation, date, time, dialog);
                }

            case 17:
                {
                GuestProfileDialog dialog = (GuestProfileDialog) payload;

                String key = GuestProfileDialog.className;

                Bundle bundle = dialog.requireArguments();
                bundle.getClass();

                Parcelable parcelableCompat = (Parcelable) BundleCompat.getParcelable(bundle, "ARG_GUEST_PROFILE", GuestProfile.class);

                if (parcelableCompat != null)
                    {
                    GuestProfile profile = (GuestProfile) parcelableCompat;

                    // Bundle.getBoolean gives false when the key is absent.
                    boolean needsNameAndBirthdate = dialog.requireArguments().getBoolean("ARG_NEEDS_NAME_AND_BIRTHDATE");

                    return new GuestProfileContent(profile, needsNameAndBirthdate, dialog);
                    }

                Logger2.log("Required value was null.");
                return null;
                }

            case 23:
                {
                ValueHolder holder = (ValueHolder) payload;

                return holder.getValue();
                }

            case 27:
                {
                PrebookingFragment fragment = (PrebookingFragment) payload;

                int stable = PrebookingFragment.$stable;

                Context context = fragment.requireContext();
                context.getClass();

                TravelerDatabase database = new TravelerDatabase(context);

                Object lock = TicketRepository.LOCK;

                TicketRepository repository = new TicketRepository(context, "OevgBalances");

                AccountTicketRepository provider = (AccountTicketRepository) AccountTicketRepository.FACTORY.get(context);

                ApiClient client = (ApiClient) ApiClient.KEY.get(context);

                Cache preferences = (Cache) Cache.KEY.get(context);

                String tripId = (String) fragment.getPrebookingData().tripId;

                ArrayList<PrebookingTraveler> prebookingTravelers = fragment.getPrebookingData().getTravelers();

                ArrayList<PrebookingTravelCard> travelCards = fragment.getPrebookingData().travelCards;

                // Input data replaces the destination, date and time that case 7 passes.
                InputData inputData = fragment.getPrebookingData().getInputData();

                String fromStation = (String) fragment.getPrebookingData().fromStation;

                return new PrebookingViewModel(database, repository, provider, client, preferences, tripId, prebookingTravelers, travelCards, inputData, fromStation, fragment);
                }

            case 28:
                {
                InternationalReservationViewModel viewModel = (InternationalReservationViewModel) payload;

                Flow f0 = new ViewStateFlowFactory(viewModel.pendingError, 5);
                Flow f1 = viewModel.loadingState;
                Flow f2 = viewModel.offerStateFlow;

                return kotlinx.coroutines.flow.FlowKt.combine(f0, f1, f2, new CollectorConfig(4, null, 3));
                }

            default:
                throw new IllegalArgumentException(String.valueOf(kind));
            }
        }
    }
