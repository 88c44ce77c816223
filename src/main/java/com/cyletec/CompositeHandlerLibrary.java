package com.cyletec;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.autofill.AutofillManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.main.easyride.EasyRideFragment;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel$PurchaseState;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseProcessViewModel;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The library halves of CompositeHandler, moved out of it as they stand: the play-services-ads
 * publisher-option store (getInstance, the Context constructor, updatePublisherOption), the work-runtime
 * constructor (kind 19), an androidx autofill call, the RecyclerView differential-fling target (reset,
 * applyScale, getScale), the Glide asset-loader factory (build, loadFont), the Glide video-thumbnail query,
 * the kotlin-reflect declaration visitor (visit*) and the RxJava internal helpers (the maybe-to-completable
 * observer, the error-to-observer consumer, the to-map key selector, the reversed boolean-supplier
 * predicate), the appcompat ActionMenuPresenter menu callback (onCloseMenu, onOpenSubMenu) and a dependency-injection
 * provider (get: a seven-slot holder to a CompositeSource). Nothing in the app builds an instance with these
 * targets, so this file stays out of the build. The EasyRide slider tracking (trackCheckIn, trackCheckOut),
 * called only by a ClickListener2 kind that nothing builds, is moved here the same way, as are the
 * ReentrantLock lock/unlock and the GifHeaderParser pool recycle (no file builds CompositeHandler
 * over a lock or with a parser pool).
 */
class CompositeHandlerLibrary {

    public static CompositeHandlerLibrary instance;
    public static final String[] projection = {"_data"};

    public final int kind;

    public Object target;

    @Override
    public Object get() {
        DependencyHolder holder = (DependencyHolder) this.target;
        // Builds a new CompositeSource on every call; nothing is cached.
        return new CompositeSource((SourceProvider) holder.first, (SourceProvider) holder.second, (SourceProvider) holder.third, (SourceProvider) holder.fourth, (ValueMapper) holder.fifth, (ValueMapper) holder.sixth, (ContextProvider) holder.seventh);
    }

    /**
     * Lazy singleton built under the class lock; only the first caller's context is used and later
     * contexts are ignored.
     */
    public static final CompositeHandlerLibrary getInstance(Context context) {
        synchronized (CompositeHandlerLibrary.class) {
            if (instance == null) {
                instance = new CompositeHandlerLibrary(context);
            }
            return instance;
        }
    }

    /**
     * Shares the FormatReader singleton, creating it on first use, so every kind-0 instance edits
     * the same store.
     */
    public CompositeHandlerLibrary(Context context) {
        this.kind = 0;
        if (FormatReader.instance == null) {
            FormatReader.instance = new FormatReader(11, context);
        }
        this.target = FormatReader.instance;
    }

    public CompositeHandlerLibrary(WorkDatabase workDatabase) {
        this.kind = 19;
        // Null check: a null database fails here rather than at first use.
        workDatabase.getClass();
        this.target = workDatabase;
    }

    public void setAutofillImportance(View view, int importance, boolean forceSync) {
        // No-op below API 27.
        if (Build.VERSION.SDK_INT >= 27) {
            AutofillApi27.notifyViewVisibilityChanged(view, (AutofillManager) target, importance, forceSync);
        }
    }

    @Override
    public void reset() {
        RecyclerView recyclerView = (RecyclerView) target;
        recyclerView.v0();
    }

    @Override
    public boolean applyScale(float v) {
        RecyclerView target2 = (RecyclerView) target;
        int vertical = 0;
        int horizontal = 0;
        // Only one axis gets an offset and the first check wins. The float is truncated toward
        // zero, so 0.9 gives 0 and returns false without calling v0().
        if (target2.n.e()) {
            vertical = (int) v;
        } else if (target2.n.d()) {
            horizontal = (int) v;
        }
        if (horizontal == 0 && vertical == 0) {
            return false;
        }
        target2.v0();
        // 0x7FFFFFFF is Integer.MAX_VALUE.
        return target2.L(horizontal, vertical, 0, 0x7FFFFFFF);
    }

    @Override
    public float getScale() {
        RecyclerView target2 = (RecyclerView) target;
        if (target2.n.e()) {
            // The stored value is returned negated; 0 when neither check holds.
            return -target2.z0;
        }
        if (target2.n.d()) {
            return -target2.y0;
        }
        return 0;
    }

    public void updatePublisherOption(boolean z) {
        // Takes the same class lock as `getInstance`. The flag is written first; turning it off
        // also drops both stored ids and their creation times.
        synchronized (CompositeHandlerLibrary.class) {
            FormatReader formatReader = (FormatReader) target;
            formatReader.putBoolean(z, "paidv2_publisher_option");
            if (!z) {
                formatReader.remove("paidv2_creation_time");
                formatReader.remove("paidv2_id");
                formatReader.remove("vendor_scoped_gpid_v2_id");
                formatReader.remove("vendor_scoped_gpid_v2_creation_time");
            }
        }
    }

    @Override
    public Strategy build(StrategyConfig config) {
        switch (kind) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 10:
                this.target = new MultiFunctionHandler(19);
                break;
            case 12:
                this.target = new ConcurrentHashMap(16);
                break;
            case 16:
                break;
            case 4:
                // Kind 4 passes this handler along as the loader factory; every other kind needs a
                // MultiFunctionHandler target, as built for kind 10.
                return new AssetStrategy(0, (AssetManager) target, this);
            default:
                return new HandlerStrategy((MultiFunctionHandler) target, 1);
        }
        return new HandlerStrategy((MultiFunctionHandler) target, 1);
    }

    @Override
    public DataFetcher loadFont(AssetManager assetManager, String assetPath) {
        return new AssetPathFetcher(assetManager, assetPath, 1);
    }

    @Override // com.cyletec.Function2
    public Object visitModule(ModuleDeclaration declaration, Object value) {
        return null;
    }

    @Override // com.cyletec.Function2
    public Object visitPackageFragment(PackageFragmentDeclaration declaration, Object value) {
        return null;
    }

    @Override // com.cyletec.Function2
    public Object visitPackageView(PackageViewDeclaration declaration, Object value) {
        return null;
    }

    @Override // com.cyletec.Function2
    public Object visitClass(ClassDeclaration declaration, Object value) {
        return null;
    }

    @Override // com.cyletec.Function2
    public Object visitTypeAlias(TypeAliasDeclaration declaration, Object value) {
        return null;
    }

    @Override // com.cyletec.Function2
    public Object visitTypeParameter(TypeParameterDeclaration declaration, Object value) {
        return null;
    }

    @Override // com.cyletec.Function2
    public Object visitValueParameter(ValueParameterDeclaration declaration, Object value) {
        return null;
    }

    @Override // com.cyletec.Function2
    public Object visitReceiverParameter(ReceiverParameterDeclaration declaration, Object value) {
        return null;
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        // Kind 1 is MediaStore's MINI_KIND. The URI's last path segment is taken as the video id,
        // and ContentResolver may return a null cursor.
        return ((ContentResolver) target).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projection, "kind = 1 AND video_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }

    @Override // com.cyletec.Function2
    public Object visitFunction(FunctionDeclaration declaration, Object value) {
        // The value must be Unit; any other type throws ClassCastException.
        Unit invoke = (Unit) value;
        return new FunctionImpl((DeclarationContainer) target, declaration);
    }

    @Override // com.cyletec.Function2
    public Object visitConstructor(ConstructorDeclaration declaration, Object value) {
        // Constructors, getters and setters all become FunctionImpl via `visitFunction`.
        return visitFunction(declaration, value);
    }

    @Override // com.cyletec.Function2
    public Object visitProperty(PropertyDeclaration property, Object value) {
        Unit invoke = (Unit) value;
        DeclarationContainer container = (DeclarationContainer) target;
        // The number of receivers decides which property implementation is created.
        int receiverCount = (property.dispatchReceiver != null ? 1 : 0) + (property.extensionReceiver != null ? 1 : 0);
        // receiverCount is always 0, 1 or 2, so one branch returns; for example, a var with both
        // receivers gives MutableProperty2Impl.
        if (property.isVar) {
            if (receiverCount == 0) {
                return new MutableProperty0Impl(container, property);
            }
            if (receiverCount == 1) {
                return new MutableProperty1Impl(container, property);
            }
            if (receiverCount == 2) {
                return new MutableProperty2Impl(container, property);
            }
        } else {
            if (receiverCount == 0) {
                return new Property0Impl(container, property);
            }
            if (receiverCount == 1) {
                return new Property1Impl(container, property);
            }
            if (receiverCount == 2) {
                return new Property2Impl(container, property);
            }
        }
        Errors.fail(property, "Unsupported property: ");
        return null;
    }

    @Override // com.cyletec.Function2
    public Object visitGetter(GetterDeclaration declaration, Object value) {
        return visitFunction(declaration, value);
    }

    @Override // com.cyletec.Function2
    public Object visitSetter(SetterDeclaration declaration, Object value) {
        return visitFunction(declaration, value);
    }

    @Override
    public void accept(Object obj) {
        // The value must be a Throwable; anything else throws ClassCastException before the
        // observer is reached.
        Throwable error = (Throwable) obj;
        ((Observer) target).onError(error);
    }

    /**
     * The key is the target's mapping of the value; a duplicate key replaces the earlier value.
     */
    @Override
    public void accept(Object map, Object value) {
        ((Map) map).put(((KeyMapper) target).apply(value), value);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        CompletableObserver observer2 = (CompletableObserver) target;
        observer2.onSubscribe(disposable);
    }

    /**
     * The success value is dropped; the observer only sees completion.
     */
    @Override
    public void onSuccess(Object object) {
        CompletableObserver observer2 = (CompletableObserver) target;
        observer2.onComplete();
    }

    @Override
    public void onError(Throwable error) {
        CompletableObserver observer2 = (CompletableObserver) target;
        observer2.onError(error);
    }

    @Override
    public boolean test(Object obj) {
        BooleanCheck check = (BooleanCheck) target;
        boolean result = check.isSatisfied();
        return result == false;
    }

    @Override // com.cyletec.PresenterCallback
    public void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
        // For a submenu the root menu is closed first, then the callback is told about the submenu
        // itself.
        if (menuBuilder instanceof SubMenuBuilder) {
             ((SubMenuBuilder) menuBuilder).parentMenu.getRootMenu().close(false);
        }
        PresenterCallback presenterCallback = ((ActionMenuPresenter) this.target).callback;
        if (presenterCallback != null) {
            presenterCallback.onCloseMenu(menuBuilder, z);
        }
    }

    @Override // com.cyletec.PresenterCallback
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        ActionMenuPresenter presenter = (ActionMenuPresenter) this.target;
        // Opening the presenter's own menu, or having no callback, reports false.
        if (menuBuilder != presenter.menu) {
            ((SubMenuBuilder) menuBuilder).item.getClass();
            PresenterCallback presenterCallback = presenter.callback;
            if (presenterCallback != null) {
                return presenterCallback.onOpenSubMenu(menuBuilder);
            }
        }
        return false;
    }

    public void trackCheckIn() {
        // Stops the wobble, checks in with the current timeout data and enables acceleration
        // before tracking.
        EasyRideFragment easyRideFragment = (EasyRideFragment) target;
        ((EasyRideViewBinding) easyRideFragment.binding).wobbleView.setWobbling(false);
        easyRideFragment.getEasyRideController().checkIn(((TimeoutState) easyRideFragment.getViewModel().timeout.flow.getValue()).data, easyRideFragment.getCheckInSource());
        ((EasyRideViewBinding) easyRideFragment.binding).accelerationView.setWithAcceleration(true);
        Tracker standardTracker = (Tracker) easyRideFragment.tracker.getValue();
        TrackingScreen trackingScreen = new TrackingScreen("EasyRide", false, null, null, null, 30);
        CheckInEvent checkInEvent = (CheckInEvent) easyRideFragment.getViewModel().checkInState.event.flow.getValue();
        String str = checkInEvent != null ? checkInEvent.stationName : null;
        // With no check-in event or station name, an empty departure_station is tracked.
        if (str == null) {
            str = "";
        }
        Map departureStation = Collections.singletonMap("departure_station", str);
        standardTracker.trackClick(new TrackingClick("Check-In", trackingScreen, departureStation, null, null, 56));
    }


    public void trackCheckOut() {
        EasyRideFragment easyRideFragment = (EasyRideFragment) target;
        // The check-out flow starts before tracking, and the click carries no extra properties.
        easyRideFragment.getEasyRideController().getCheckOutFlow().start();
        ((Tracker) easyRideFragment.tracker.getValue()).trackClick(new TrackingClick("Check-Out", new TrackingScreen("EasyRide", false, null, null, null, 30), null, null, null, 60));
    }

    @Override
    public void lock() {
        ReentrantLock target2 = (ReentrantLock) target;
        target2.lock();
    }

    @Override
    public void unlock() {
        ReentrantLock target2 = (ReentrantLock) target;
        // ReentrantLock throws IllegalMonitorStateException if the calling thread does not hold
        // the lock.
        target2.unlock();
    }

    public synchronized void recycle(GifHeaderParser headerParser) {
        // Buffer and header are cleared before pooling so a reused parser holds no earlier data.
        headerParser.buffer = null;
        headerParser.header = null;
        ((ArrayDeque) target).offer(headerParser);
    }

    // The AuthCallback / BiometricCallback roles (over a PurchaseConfirmationFragment3,
    // which no file hands to CompositeHandler) and hide over a VisibilityCallback, moved as they stand
    // (their @Override marks dropped: those interfaces stand nowhere).
    public void showAuthFailedResolvable(String str) {
        // Null check on the message before the dialog is built.
        str.getClass();
        PurchaseConfirmationFragment3 fragment = (PurchaseConfirmationFragment3) this.target;
        // Offers only a settings button, unlike `showAuthFailed`, which also offers cancel.
        FragmentUtils.addFragment(fragment, ErrorDialogFactory.create(PurchaseConfirmationFragment3.ERROR_REQUEST_KEY, new UiError(new Text(StringResourceIds2.label_auth_failed_resolvable, null), new Text(str, 6, null), "VXA-7021", null, 112), StringResourceIds2.label_settings, 0, 0, null, null, null, false, null, null, 8184), ErrorDialogFragment.TAG);
    }

    public void hide(View rootView) {
        if (rootView.getParent() != null) {
            rootView.setVisibility(View.GONE);
        }
        VisibilityCallback callback = (VisibilityCallback) target;
        callback.onVisibilityChanged(0);
    }


    public void showAuthFailed(String str) {
        str.getClass();
        PurchaseConfirmationFragment3 fragment = (PurchaseConfirmationFragment3) this.target;
        FragmentUtils.addFragment(fragment, ErrorDialogFactory.create(PurchaseConfirmationFragment3.ERROR_REQUEST_KEY, new UiError(new Text(StringResourceIds2.label_auth_failed, null), new Text(str, 6, null), "VXA-7020", null, 112), StringResourceIds2.label_settings, StringResourceIds2.label_cancel, 0, null, null, null, false, null, null, 8176), ErrorDialogFragment.TAG);
    }

    public void onAuthenticated() {
        PurchaseConfirmationFragment3 fragment = (PurchaseConfirmationFragment3) this.target;
        PurchaseProcessViewModel viewModel = fragment.getPurchaseViewModel();
        viewModel.log("confirmPurchaseBiometrically()");
        // The pending biometric step is removed before the state moves to Confirmed.
        viewModel.pendingStates.remove(KotlinClasses.FACTORY.getKotlinClass(LoggedInPurchaseProcessViewModel$PurchaseState.BiometricAuthentication.class));
        viewModel.setState(LoggedInPurchaseProcessViewModel$PurchaseState.Confirmed.INSTANCE);
    }
}
