package com.cyletec;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseConfirmationDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.HintDto;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch;
import ch.sbb.mobile.android.vnext.common.views.profile.offers.InfosAndOffersView;
import ch.sbb.mobile.android.vnext.main.MainActivity;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.Scenario;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.PurchaseResultData;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.altbeacon.beacon.service.IntentScanStrategyCoordinator;
import kotlin.Unit;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The kinds of TaskRunnable6 that no file of the tree builds (all but 7, 9, 17), moved out of it as they stand;
 * this file stays out of the build.
 */
final class TaskRunnable6Library implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public TaskRunnable6Library(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    /**
     * Always kind 15: run() fills the given rect from the view. The helper parameter is not
     * stored.
     */
    public TaskRunnable6Library(ViewRectHelper viewRectHelper, View view, Rect rect) {
        this.kind = 15;
        this.receiver = view;
        this.argument = rect;
    }

    /**
     * Always kind 12: run() records th as a non-fatal event through the crash handler's reporter.
     */
    public TaskRunnable6Library(CrashHandlerState crashHandlerState, Throwable th) {
        this.kind = 12;
        Map map = Collections.EMPTY_MAP;
        this.receiver = crashHandlerState;
        this.argument = th;
    }

    private final void reset() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                StateRestorer.restore((SavedState) this.receiver, (LongSparseArray) this.argument);
                return;
            case 1:
                Releasable releasable = (Releasable) this.receiver;
                Runnable runnable = (Runnable) this.argument;
                // The releasable is released even when the runnable throws. The exception still
                // propagates after release.
                try {
                    runnable.run();
                    return;
                } finally {
                    releasable.release();
                }
            case 2:
                CheckoutPaymentFragment checkoutPaymentFragment = (CheckoutPaymentFragment) this.receiver;
                PurchaseResultData purchaseResultData = (PurchaseResultData) this.argument;
                Scenario scenario = checkoutPaymentFragment.getTicketingViewModel().getScenario();
                // Only EXPLORE and TIMETABLE lead to a confirmation screen. EXPLORE shows a dialog
                // and TIMETABLE a full fragment. Any other scenario reaches Assertions.fail().
                switch (scenario) {
                    case EXPLORE: {
                        SbbBaseActivity requireBaseActivity = checkoutPaymentFragment.requireBaseActivity();
                        String str = PurchaseConfirmationDialogFragment.TAG;
                        String dossierId = purchaseResultData.dossierId;
                        String sessionId = checkoutPaymentFragment.getTicketingViewModel().sessionId;
                        PurchaseConfirmationDto confirmation = purchaseResultData.confirmation;
                        PurchaseConfirmationDialogFragment purchaseConfirmationDialogFragment = new PurchaseConfirmationDialogFragment();
                        Bundle bundle = new Bundle();
                        // These argument keys are repeated in the TIMETABLE branch, so change both
                        // together.
                        bundle.putString("ARG_DOSSIER_ID", dossierId);
                        bundle.putString("ARG_PURCHASE_SESSION_ID", sessionId);
                        bundle.putParcelable("ARG_CONFIRMATION_DTO", confirmation);
                        purchaseConfirmationDialogFragment.setArguments(bundle);
                        SbbBaseActivity.showFragment(requireBaseActivity, purchaseConfirmationDialogFragment, PurchaseConfirmationDialogFragment.TAG);
                        break;
                    }
                    case TIMETABLE: {
                        SbbBaseActivity requireBaseActivity = checkoutPaymentFragment.requireBaseActivity();
                        String str = PurchaseConfirmationFragment.TAG;
                        String dossierId = purchaseResultData.dossierId;
                        String sessionId = checkoutPaymentFragment.getTicketingViewModel().sessionId;
                        PurchaseConfirmationDto confirmation = purchaseResultData.confirmation;
                        PurchaseConfirmationFragment purchaseConfirmationFragment = new PurchaseConfirmationFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("ARG_DOSSIER_ID", dossierId);
                        bundle.putString("ARG_PURCHASE_SESSION_ID", sessionId);
                        bundle.putParcelable("ARG_CONFIRMATION_DTO", confirmation);
                        purchaseConfirmationFragment.setArguments(bundle);
                        SbbBaseActivity.showFragment(requireBaseActivity, purchaseConfirmationFragment, PurchaseConfirmationFragment.TAG);
                        break;
                    }
                    default:
                        Assertions.fail();
                        break;
                }
                return;
            case 3:
                IdDispatcher.dispatch((IdSink) this.receiver, ((UUID) this.argument).toString());
                return;
            case 4:
                ComponentActivity componentActivity = (ComponentActivity) this.receiver;
                LifecycleCallback lifecycleCallback = (LifecycleCallback) this.argument;
                int ignored = ComponentActivity.v;
                componentActivity.getLifecycle().a(new LifecycleObserver2(0, lifecycleCallback, componentActivity));
                return;
            case 5:
                ProviderHolder providerHolder = (ProviderHolder) this.receiver;
                Provider4 provider4 = (Provider4) this.argument;
                // The first provider wins. A later call only logs and leaves the stored provider
                // in place.
                if (providerHolder.provider != ProviderHolder.UNSET) {
                    Logger2.warn("provide() can be called only once.");
                    return;
                }
                PendingConsumer pendingConsumer;
                synchronized (providerHolder) {
                    pendingConsumer = providerHolder.pending;
                    providerHolder.pending = null;
                    providerHolder.provider = provider4;
                }
                // Resolved after leaving the lock, so the consumer's code never runs while holding
                // providerHolder's monitor.
                pendingConsumer.resolve(provider4);
                return;
            case 6:
                DeferredList deferredList = (DeferredList) this.receiver;
                Provider4 provider42 = (Provider4) this.argument;
                synchronized (deferredList) {
                    // A null values list means the list is not resolved yet, so the provider is
                    // queued. Otherwise provider.get() is called right away, under the lock.
                    if (deferredList.values == null) {
                        deferredList.pendingProviders.add(provider42);
                    } else {
                        deferredList.values.add(provider42.get());
                    }
                }
                return;
            case 8:
                ((ConnectionDetailMapBinding) this.receiver).viewPager.setPageTransformer(((RouteFragment) this.argument).pageTransformer);
                return;
            case 10:
                ((CrashReporter) this.receiver).setKey((String) this.argument, Boolean.FALSE);
                return;
            case 11:
                CrashHandlerState crashHandlerState = (CrashHandlerState) this.receiver;
                String str2 = (String) this.argument;
                SessionState sessionState = crashHandlerState.reporter.sessionState;
                // The comparison uses the sanitized form (limit 1024), so input that sanitizes to
                // the stored value counts as unchanged.
                String sanitizeString = CommonUtils.sanitizeString(1024, str2);
                AtomicMarkableReference markedValue = (AtomicMarkableReference) sessionState.markedValue;
                // The compare and the set share one lock, so a concurrent update cannot slip in
                // between them. A null input matches a null stored value.
                synchronized (markedValue) {
                    String str3 = (String) ((AtomicMarkableReference) sessionState.markedValue).getReference();
                    int i = 0;
                    if (sanitizeString == null) {
                        if (str3 == null) {
                            i = 1;
                        }
                    } else {
                        i = sanitizeString.equals(str3) ? 1 : 0;
                    }
                    // Nothing to do when the value did not change
                    if (i != 0) {
                        return;
                    }
                    ((AtomicMarkableReference) sessionState.markedValue).set(sanitizeString, true);
                }
                ((SerialExecutor) ((ExecutorHolder) sessionState.executors).executor).submit(new DelayedPauseTask(sessionState, 13));
                return;
            case 12:
                CrashHandlerState crashHandlerState2 = (CrashHandlerState) this.receiver;
                Throwable th = (Throwable) this.argument;
                Map map = Collections.EMPTY_MAP;
                CrashReporter crashReporter = crashHandlerState2.reporter;
                Thread currentThread = Thread.currentThread();
                // The time is taken when run() executes, not when this task was created.
                long currentTimeMillis = System.currentTimeMillis();
                SafeUncaughtExceptionHandler safeUncaughtExceptionHandler = crashReporter.exceptionHandler;
                // The event is skipped while the uncaught-exception handler is already handling a
                // crash, and also when there is no session id.
                if (safeUncaughtExceptionHandler == null || !safeUncaughtExceptionHandler.isHandlingException.get()) {
                    // Milliseconds are truncated to whole seconds: 1700000000999 ms gives
                    // 1700000000.
                    long j = currentTimeMillis / 1000L;
                    String sessionId = crashReporter.getSessionId();
                    if (sessionId != null) {
                        CrashEvent crashEvent = new CrashEvent(sessionId, map, j);
                        ComponentSetup componentSetup = crashReporter.eventRecorder;
                        componentSetup.recordEvent(th, currentThread, "error", crashEvent, false);
                        return;
                    }
                    return;
                }
                return;
            case 13:
                ThreadConfig threadConfig = (ThreadConfig) this.receiver;
                Runnable runnable2 = (Runnable) this.argument;
                // Priority and StrictMode policy are set before the task so it runs under them. A
                // null policy leaves the current one. Neither is restored afterwards, so both stay
                // on this thread.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable2.run();
                return;
            case 14:
                com.google.android.material.datepicker.g watcher = (com.google.android.material.datepicker.g) this.receiver;
                String str4 = (String) this.argument;
                TextInputLayout textInputLayout = watcher.b;
                DateFormat dateFormat = watcher.d;
                Context context = textInputLayout.getContext();
                String string = context.getString(MaterialStringIds.mtrl_picker_invalid_format);
                // Spaces become non-breaking spaces so the pattern and the example are not wrapped
                // in the middle.
                String format = String.format(context.getString(MaterialStringIds.mtrl_picker_invalid_format_use), str4.replace(' ', '\u00a0'));
                Object[] objArr2 = new Object[1];
                objArr2[0] = dateFormat.format(new Date(UtcDates.getUtcCalendar().getTimeInMillis())).replace(' ', '\u00a0');
                // The error has three lines: the generic message, the expected pattern, and
                // today's UTC date as an example in the watcher's format.
                textInputLayout.setError(string + "\n" + format + "\n" + String.format(context.getString(MaterialStringIds.mtrl_picker_invalid_format_example), objArr2));
                watcher.c();
                return;
            case 15:
                ViewRectHelper.fillRectOf((Rect) this.argument, (View) this.receiver);
                return;
            case 16:
                androidx.fragment.app.g controller = (androidx.fragment.app.g) this.receiver;
                ViewGroup viewGroup = (ViewGroup) this.argument;
                // Applies each operation's state to its fragment's view inside the container.
                // Operations whose fragment has no view are skipped.
                for (OperationInfo operationInfo : (ArrayList<OperationInfo>) controller.c) {
                    androidx.fragment.app.d0 operation = operationInfo.operation;
                    View view = operation.c.getView();
                    if (view != null) {
                        operation.a.applyState(view, viewGroup);
                    }
                }
                return;
            case 18:
                DepDestView depDestView = (DepDestView) this.receiver;
                DepDestView.InputSlot inputSlot = (DepDestView.InputSlot) this.argument;
                int ignoredSlot = DepDestView.NONE;
                Context context2 = depDestView.getContext();
                View editText = depDestView.getInputLayout(inputSlot).getEditText();
                // Focus comes first because showSoftInput acts on the view that has focus. Flag 1
                // is SHOW_IMPLICIT.
                editText.requestFocus();
                Object systemService = AccessibilityUtils.findActivity(context2).getSystemService("input_method");
                ((InputMethodManager) systemService).showSoftInput(editText, 1);
                return;
            case 19:
                FirebaseMessaging.c((FirebaseMessaging) this.receiver, (ResultListener2) this.argument);
                return;
            case 20:
                ((SuspendLambda2) this.receiver).resumeWith((ResumeValue) this.argument);
                return;
            case 21:
                ListenerRegistry.dispatch((ListenerRegistry) this.receiver, (ResultListener2) this.argument);
                return;
            case 22:
                ImageView imageView = (ImageView) this.receiver;
                AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable) this.argument;
                // Starts only when attached. Old callbacks are cleared first so repeated runs do
                // not stack restart callbacks.
                if (imageView.isAttachedToWindow()) {
                    animatedVectorDrawable.clearAnimationCallbacks();
                    animatedVectorDrawable.registerAnimationCallback(new RestartOnEndCallback(imageView, animatedVectorDrawable));
                    animatedVectorDrawable.start();
                    return;
                }
                return;
            case 23:
                ErrorState2 errorState2 = (ErrorState2) this.receiver;
                InfosAndOffersView infosAndOffersView = (InfosAndOffersView) this.argument;
                UiError error = UiError.copy(errorState2.error, null, null, null, null, null, 119);
                SbbSwitch sbbSwitch = (SbbSwitch) infosAndOffersView.binding.switchView;
                DependencyProvider dependencyProvider = new DependencyProvider(infosAndOffersView, 26);
                DialogSbbBinding dialogSbbBinding = sbbSwitch.binding;
                ((TextView) dialogSbbBinding.titleView).setVisibility(8);
                ((SwitchMaterial) dialogSbbBinding.toggle).setVisibility(8);
                TextView textView2 = (TextView) dialogSbbBinding.subtitleView;
                textView2.setVisibility(0);
                ImageButton imageButton = (ImageButton) dialogSbbBinding.actionButton;
                // The retry button shows only when the error allows a retry.
                imageButton.setVisibility(error.showRetry ? 0 : 8);
                imageButton.setEnabled(true);
                Context context3 = sbbSwitch.getContext();
                textView2.setText(error.getErrorTitle(context3));
                imageButton.setOnClickListener(new OptionCallbackListener(3, dialogSbbBinding, dependencyProvider));
                return;
            case 24:
                IntentScanStrategyCoordinator.a((IntentScanStrategyCoordinator) this.receiver, (Context) this.argument);
                return;
            case 25:
                ((JobInfoSchedulerService) this.receiver).jobFinished((JobParameters) this.argument, false);
                return;
            case 26:
                MainActivity mainActivity = (MainActivity) this.receiver;
                Tab tab = (Tab) this.argument;
                // With no binding there is no tab bar to select on, so nothing happens.
                if (mainActivity.binding != null) {
                    mainActivity.getTabBar().select(tab);
                    return;
                }
                return;
            case 27:
                Runnable runnable3 = (Runnable) this.argument;
                // Either runnable may be null. The receiver always runs before the argument.
                if (((Runnable) this.receiver) != null) {
                    ((Runnable) this.receiver).run();
                }
                if (runnable3 != null) {
                    runnable3.run();
                    return;
                }
                return;
            case 28:
                // Does nothing.
                break;
            default:
                ((Consumer) this.receiver).accept((Event) this.argument, Unit.INSTANCE);
                break;
        }
    }
}
