/*
 * Shows one nudge's details page in a JavaScript-enabled WebView and connects the page to the
 * SDK's reactive nudge services. onCreate reads a request key and nudge id from the arguments and
 * resolves the nudge. loadNudgeDetails then needs both the nudge and the view, so it is tried from
 * setNudge and from onViewCreated, and whichever runs last does the load. When the page finishes,
 * the web view client serializes the nudge to JSON and calls CyleTec.loadNudge. Links under the
 * cyletec scheme then drive scanning, redeeming, opening actions and dismissal, answered by
 * resolving or rejecting promises on the page's CyleTec object. Outcomes go to the parent fragment
 * manager as Bundles under the request key, and subscriptions are collected in one
 * CompositeDisposable that onDestroy clears.
 */
package com.cyletec.internal;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyletec.ActionKind;
import com.cyletec.ActionTypes;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import com.cyletec.BarcodeText;
import com.cyletec.BoundRunnable;
import com.cyletec.CachedSingle;
import com.cyletec.CampaignContent;
import com.cyletec.CompletableFromEmitter;
import com.cyletec.CompletableOnScheduler;
import com.cyletec.CompletableTransform;
import com.cyletec.CoreFunction;
import com.cyletec.CoreRunnable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.SingleEmitter;
import com.cyletec.DeferredCall;
import com.cyletec.ErrorReason;
import com.cyletec.ErrorReports;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import com.cyletec.FinallyCompletionObserver;
import com.cyletec.FragmentCallback;
import com.cyletec.FragmentTask;
import com.cyletec.IdRes;
import com.cyletec.ItemAction;
import com.cyletec.JsonConverter;
import com.cyletec.Layouts;
import com.cyletec.Disposables;
import com.cyletec.MaybeCondition;
import com.cyletec.MaybeFromEmitter;
import com.cyletec.MaybeTransform;
import io.reactivex.rxjava3.core.MaybeEmitter;
import com.cyletec.MessageType;
import com.cyletec.NoOpAction;
import com.cyletec.NudgeAction;
import com.cyletec.NudgeFunction;
import com.cyletec.NudgeRepository;
import com.cyletec.NudgeService;
import com.cyletec.NudgeSource;
import com.cyletec.OfferNudge;
import com.cyletec.QrCodePayload;
import com.cyletec.Redemption;
import com.cyletec.ScanResult;
import com.cyletec.ScannedBarcode;
import com.cyletec.ScriptResultCallback;
import com.cyletec.ScriptSubscription;
import com.cyletec.SingleFromEmitter;
import com.cyletec.SingleMaybeFlatMap;
import com.cyletec.SingleMaybeTransform;
import com.cyletec.SingleTransform;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleEmitter;
import com.cyletec.ValueFunction;
import com.cyletec.VibeCore;
import com.cyletec.VibeLog;
import com.cyletec.Voucher;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.google.android.gms.internal.mlkit_code_scanner.zzox;
import com.google.android.gms.internal.mlkit_code_scanner.zzoz;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

/**
 * Shows the details of a nudge in a web view and bridges the calls the page makes through its
 * custom-scheme links (QR code scanning, redeeming, opening actions, dismissing) to the SDK.
 *
 * <p>Errors, actions and completion are delivered to the parent fragment manager as fragment
 * results under the request key given to {@link #newInstance(String, String)}.
 */
public final class NudgeDetailFragment extends Fragment {
    /**
     * Shared body for intercepted cyletec-scheme requests. It holds no bytes, so every reader of
     * this one instance sees end of stream at once.
     */
    private static final ByteArrayInputStream EMPTY_STREAM = new ByteArrayInputStream(new byte[0]);

    /**
     * Static, so every fragment instance shares this source, which waits up to one minute for the
     * VibeCore instance. The other static sources and the service chains built below all start
     * from it.
     */
    private static final Single<VibeCore> TIMEOUT_SOURCE =
            new CachedSingle(VibeCore.awaitInstance(1L, TimeUnit.MINUTES));
    /**
     * Two transform steps on the core source. The result is subscribed in onCreate and is also the
     * starting point of the QR scanning flow in loadDiscountFlow.
     */
    private static final Single<NudgeSource> NUDGE_SOURCE = new CachedSingle(
            new SingleTransform(
                    new SingleTransform(TIMEOUT_SOURCE, new CoreFunction(15), 1),
                    new CoreFunction(16), 1));
    /**
     * Shares its first step with NUDGE_SOURCE, then applies two more. nudgeIdSource maps its
     * ObjectMapper into the JSON string that onPageFinished hands to the page.
     */
    private static final Single<ObjectMapper> MAPPER_SOURCE = new CachedSingle(
            new SingleTransform(
                    new SingleTransform(
                            new SingleTransform(TIMEOUT_SOURCE, new CoreFunction(15), 1),
                            new CoreFunction(17), 1),
                    new CoreFunction(18), 1));

    public static final int ZERO = 0;

    /**
     * Stays null until setNudge runs. While it is null, loadNudgeDetails reports FAILED_TO_LOAD,
     * and the URL checks and expiry handling in the client do nothing.
     */
    @Nullable private CampaignContent nudge;
    /**
     * Set by loadNudgeDetails from the nudge content and reloaded by reloadUrl.
     * shouldOverrideUrlLoading compares link authorities against it, and while it is still null,
     * any link that is not a matching web view action is blocked.
     */
    private Uri detailsUri;
    /**
     * Read from the arguments. Several client methods call requireNonNull on it, so they throw
     * NullPointerException when the fragment was created without an id.
     */
    @Nullable private String nudgeId;
    /**
     * Key for every fragment result; when it is null, results are delivered under the empty string
     * instead.
     */
    private String request;
    /**
     * Null until onViewCreated, which is why most methods below check it before touching the page.
     */
    private WebView webView;
    private FrameLayout loadingLayout;
    /**
     * Holds the fragment's Rx subscriptions; clear() in onDestroy disposes each of them,
     * cancelling lookups, script calls and expiry timers still pending.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Instantiates an initialized fragment.
     *
     * @param request the key under which results are delivered to the parent fragment manager
     * @param nudgeId the nudge id
     * @return a fragment that shows the details of the nudge
     */
    public static NudgeDetailFragment newInstance(String request, String nudgeId) {
        NudgeDetailFragment nudgeInfoFragment = new NudgeDetailFragment();

        // The keys "request" and "nudge_id" must match the ones onCreate reads back, or onCreate
        // logs the missing argument and stops.
        Bundle args = new Bundle();
        args.putString("request", request);
        args.putString("nudge_id", nudgeId);
        nudgeInfoFragment.setArguments(args);

        return nudgeInfoFragment;
    }

    /**
     * Works on a copy, so the mix-in never changes the shared mapper from MAPPER_SOURCE. Jackson
     * then applies the annotations declared on ItemAction whenever it writes a NudgeAction.
     */
    private static ObjectMapper withNudgeMixIn(ObjectMapper mapper) {
        return mapper.copy().addMixIn(NudgeAction.class, ItemAction.class);
    }

    /**
     * A missing Bundle or request key only logs and returns, leaving nudge null, so nothing ever
     * loads. A missing nudge id goes straight to loadNudgeDetails. Since nudge is still null, that
     * reports FAILED_TO_LOAD with the message "No nudge found with id: null". At this point there
     * is no view, so only the Bundle is sent.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        if (arguments == null) {
            VibeLog.log("Argument missing, did you instantiate this fragment using `newInstance`?");
            return;
        }

        request = arguments.getString("request");
        if (request == null) {
            VibeLog.log("Argument missing, did you instantiate this fragment using `newInstance`?");
            return;
        }

        nudgeId = arguments.getString("nudge_id");
        if (nudgeId == null) {
            loadNudgeDetails();
            return;
        }

        // Builds the service chain from the core source and maps it through FragmentCallback 2.
        // Results are observed on the main thread so the success and error callbacks may touch
        // views.
        final SingleTransform nudgeServices = new SingleTransform(
                new SingleTransform(TIMEOUT_SOURCE, new CoreFunction(19), 1),
                new CoreFunction(20), 1);
        final Single nudgeSingle = new SingleTransform(nudgeServices, new FragmentCallback(this, 2), 0)
                .observeOn(AndroidSchedulers.mainThread());
        final ConsumerSingleObserver observer = new ConsumerSingleObserver(
                new FragmentCallback(this, 0), new FragmentCallback(this, 1));
        nudgeSingle.subscribe(observer);
        // Adding the observer to disposables lets onDestroy cancel a lookup that is still pending.
        disposables.add(observer);

        // A second, independent subscription on NUDGE_SOURCE, also tied to the fragment's
        // disposables.
        Disposables.subscribeInto(
                new CompletableTransform(6, NUDGE_SOURCE, new CoreFunction(14)), disposables);
    }

    private static void doNothing() {
    }

    /**
     * The load attempt returns early when the view does not exist yet; in that case onViewCreated
     * repeats it once the WebView is ready.
     */
    private void setNudge(CampaignContent nudge) {
        this.nudge = nudge;
        loadNudgeDetails();
    }

    private void reportDisplayFailure(Throwable error) {
        reportThrowable(ErrorReason.FAILED_TO_DISPLAY, error);
    }

    /**
     * Falls back to the error's class when it has no message. For example, a NullPointerException
     * without text yields "Unknown error reason, type: class java.lang.NullPointerException".
     */
    private void reportThrowable(ErrorReason reason, Throwable error) {
        final String message = error.getMessage();
        reportError(reason, message != null
                ? message
                : "Unknown error reason, type: " + error.getClass());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // to the container itself.
        return inflater.inflate(Layouts.cyletec_fragment_nudge_detail, container, false);
    }

    @Override
    public void onDestroy() {
        // Disposes the pending subscriptions before the fragment is torn down, so no late callback
        // reaches a destroyed fragment.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout must contain content_view, or requireNonNull throws here. The loading
        // indicator may be absent, which setLoading tolerates.
        webView = Objects.requireNonNull(view.findViewById(IdRes.content_view));
        loadingLayout = view.findViewById(IdRes.loading_indicator_layout);

        final WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setGeolocationEnabled(false);
        // JavaScript must be on for the evaluateJavascript calls that feed the page to run.
        // LOAD_CACHE_ELSE_NETWORK serves cached resources even when they are stale and goes to the
        // network only when no cached copy exists.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webView.setWebViewClient(new NudgeWebViewClient());
        webView.setWebChromeClient(new NudgeWebChromeClient());

        // Covers the case where the nudge was resolved before the view existed; otherwise setNudge
        // starts the load later.
        if (nudge != null) {
            loadNudgeDetails();
        }

        // The key event is consumed only when it is the back key and the page history allows going
        // back; any other key falls through to the default handling.
        webView.setOnKeyListener(this::onBackKey);
    }

    /**
     * Order of checks: a missing nudge is reported even without a view, a missing view returns
     * silently to wait for onViewCreated, and a missing URL is reported.
     */
    private void loadNudgeDetails() {
        if (nudge == null) {
            reportError(ErrorReason.FAILED_TO_LOAD, "No nudge found with id: " + nudgeId);
            return;
        }
        if (webView == null) {
            return;
        }
        detailsUri = nudge.getContent().getDetailsUrl();

        // Only a URL equal to Uri.EMPTY counts as missing here; anything else goes on to the load.
        if (Uri.EMPTY.equals(detailsUri)) {
            reportError(ErrorReason.FAILED_TO_LOAD, "No details url found on nudge with id: " +
                    nudgeId);
            return;
        }

        setLoading(true);
        // Posting queues FragmentTask 0 on the view's UI message queue, so it runs after the
        // current message instead of inside this call.
        webView.post(new FragmentTask(this, 0));
    }

    private void stopLoading() {
        webView.stopLoading();
    }

    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    private void reloadUrl() {
        webView.loadUrl(detailsUri.toString());
    }

    /**
     * getParentFragmentManager throws IllegalStateException once the fragment is no longer
     * attached. Catching it drops a late completion instead of crashing.
     */
    private void notifyComplete() {
        try {
            final Bundle val = new Bundle();
            val.putBoolean("ON_COMPLETE", true);
            getParentFragmentManager().setFragmentResult(request != null ? request : "", val);
        } catch (IllegalStateException ignored) {
        }
    }

    private boolean onBackKey(View view, int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK && goBack();
    }

    /**
     * Public so a host can forward back presses. Returns true only when the view existed and had
     * history, meaning it actually navigated back.
     */
    public boolean goBack() {
        final boolean canGoBack = webView != null && webView.canGoBack();
        if (canGoBack) {
            webView.goBack();
        }
        return canGoBack;
    }

    /**
     * INVISIBLE hides the page but keeps its layout space, and the posted task and the loading
     * change run on the UI thread. The reason is sent as its ordinal, so receivers must map it
     * back with ErrorReason.values(), and reordering the enum changes the numbers they see.
     */
    private void reportError(ErrorReason reason, String message) {
        if (webView != null) {
            webView.setVisibility(View.INVISIBLE);
            webView.post(new FragmentTask(this, 1));
            setLoading(false);
        }

        Bundle val = new Bundle();
        val.putString("ERROR", message);
        val.putInt("ERROR_REASON", reason.ordinal());

        try {
            getParentFragmentManager().setFragmentResult(request != null ? request : "", val);
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Ignores the given source and returns a Completable that runs CoreRunnable 19 when
     * subscribed.
     */
    private static CompletableSource emptyNudgeCompletable(NudgeSource source) {
        return Completable.fromRunnable(new CoreRunnable(19));
    }

    /**
     * Turns an empty lookup into an IllegalArgumentException, so the Single downstream fails
     * instead of finishing without a value.
     */
    private SingleSource findNudge(NudgeService service) {
        return service.getNudge(nudgeId)
                .switchIfEmpty(Single.error(new IllegalArgumentException("Nudge by id not found")));
    }

    /**
     * The script result is ignored; any reply from the page counts as completion.
     */
    private static void completeOnResult(CompletableEmitter emitter, String result) {
        emitter.onComplete();
    }

    /**
     * A null script result makes the Maybe complete empty; any other string, including "null",
     * becomes its value.
     */
    private static void emitResult(MaybeEmitter emitter, String result) {
        if (result == null) {
            emitter.onComplete();
            return;
        }
        emitter.onSuccess(result);
    }

    /**
     * Does nothing until both views exist. Posting moves the visibility change onto the UI thread,
     * so callers on other threads may use it.
     */
    private void setLoading(boolean loading) {
        if (webView != null && loadingLayout != null) {
            if (loading) {
                webView.post(new FragmentTask(this, 2));
            } else {
                webView.post(new FragmentTask(this, 3));
            }
        }
    }

    /**
     * The view is checked when the Completable is built, but the script runs only on subscribe.
     * Without args the string is used as is, so a literal percent sign survives. With args,
     * Locale.ENGLISH keeps %d in ASCII digits: for example, "f('%s', %d)" with "abc" and 42
     * becomes "f('abc', 42)".
     */
    private Completable evaluateFormatted(String unformatted, Object... args) {
        if (webView == null) {
            return Completable.error(new IllegalStateException(
                    "Content view not available, unable to evaluate javascript"));
        }

        final String script = args == null || args.length == 0
                ? unformatted
                : String.format(Locale.ENGLISH, unformatted, args);
        return new CompletableFromEmitter(new ScriptSubscription(this, script), 0);
    }

    /**
     * Same formatting and view check as evaluateFormatted, but the returned Maybe carries the
     * script's result string.
     */
    private Maybe<String> evaluateForSingle(String unformatted, Object... args) {
        if (webView == null) {
            return Maybe.error(new IllegalStateException(
                    "Content view not available, unable to evaluate javascript"));
        }

        final String script = args == null || args.length == 0
                ? unformatted
                : String.format(Locale.ENGLISH, unformatted, args);
        return new MaybeFromEmitter(new ScriptSubscription(this, script), 1);
    }

    /**
     * WebView.evaluateJavascript must run on the UI thread, and the callback receives the script
     * result as JSON-encoded text.
     */
    private void evaluateScript(String script, CompletableEmitter emitter) {
        webView.evaluateJavascript(script, new ScriptResultCallback(emitter, 1));
    }

    private void evaluateScriptForResult(String script, MaybeEmitter emitter) {
        webView.evaluateJavascript(script, new ScriptResultCallback(emitter, 0));
    }

    /**
     * When the view is gone, the emitter completes without running anything, so a chain waiting on
     * the script still finishes.
     */
    private void postScript(String script, CompletableEmitter emitter) {
        if (webView == null) {
            emitter.onComplete();
            return;
        }
        webView.post(new DeferredCall(this, script, emitter, 10));
    }

    /**
     * Like postScript, but for a Maybe. With no view it completes empty, which downstream sees as
     * having no result.
     */
    private void postScriptForResult(String script, MaybeEmitter emitter) {
        if (webView == null) {
            emitter.onComplete();
            return;
        }
        webView.post(new DeferredCall(this, script, emitter, 9));
    }

    /**
     * WEB_VIEW actions load inside this view through a posted runnable. View.post returns false
     * when the runnable cannot be queued, and that case, or a missing view, is reported as
     * FAILED_TO_LOAD. Every other kind of action goes to the parent as an "ACTION" parcelable
     * holding the action's URI.
     */
    private void handleAction(NudgeAction action) {
        if (ActionKind.WEB_VIEW == action.getType()) {
            if (webView != null && webView.post(new BoundRunnable(11, this, action))) {
                action.getUri();
                return;
            }
            action.getUri();
            reportError(ErrorReason.FAILED_TO_LOAD,
                    "Failed to load web view action URL: " + action.getUri());
            return;
        }

        try {
            final Bundle val = new Bundle();
            val.putParcelable("ACTION", action.getUri());
            getParentFragmentManager().setFragmentResult(request != null ? request : "", val);
            action.getUri();
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Expects webView to exist; it is only reached through a runnable that handleAction posts on
     * that same view.
     */
    private void loadWebUrl(NudgeAction action) {
        webView.loadUrl(action.getUri().toString());
    }

    /**
     * These static methods delegate straight to private members, so code outside an instance can
     * reach them with the fragment passed in explicitly.
     */
    public static void accessEvaluateScriptForResult(
            NudgeDetailFragment fragment, String script, MaybeEmitter emitter) {
        fragment.evaluateScriptForResult(script, emitter);
    }

    public static void accessEmitResult(MaybeEmitter emitter, String result) {
        emitResult(emitter, result);
    }

    public static void accessHideLoading(NudgeDetailFragment fragment) {
        fragment.hideLoading();
    }

    public static void accessStopLoading(NudgeDetailFragment fragment) {
        fragment.stopLoading();
    }

    public static void accessPostScript(
            NudgeDetailFragment fragment, String script, CompletableEmitter emitter) {
        fragment.postScript(script, emitter);
    }

    public static void accessDoNothing() {
        doNothing();
    }

    public static void accessPostScriptForResult(
            NudgeDetailFragment fragment, String script, MaybeEmitter emitter) {
        fragment.postScriptForResult(script, emitter);
    }

    public static void accessSetNudge(NudgeDetailFragment fragment, CampaignContent nudge) {
        fragment.setNudge(nudge);
    }

    public static CompletableSource accessEmptyNudgeCompletable(NudgeSource source) {
        return emptyNudgeCompletable(source);
    }

    public static SingleSource accessFindNudge(NudgeDetailFragment fragment, NudgeService service) {
        return fragment.findNudge(service);
    }

    public static void accessEvaluateScript(
            NudgeDetailFragment fragment, String script, CompletableEmitter emitter) {
        fragment.evaluateScript(script, emitter);
    }

    public static void accessShowLoading(NudgeDetailFragment fragment) {
        fragment.showLoading();
    }

    public static void accessCompleteOnResult(CompletableEmitter emitter, String result) {
        completeOnResult(emitter, result);
    }

    public static void accessReportDisplayFailure(NudgeDetailFragment fragment, Throwable error) {
        fragment.reportDisplayFailure(error);
    }

    public static ObjectMapper accessWithNudgeMixIn(ObjectMapper mapper) {
        return withNudgeMixIn(mapper);
    }

    public static void accessLoadWebUrl(NudgeDetailFragment fragment, NudgeAction action) {
        fragment.loadWebUrl(action);
    }

    public static void accessReloadUrl(NudgeDetailFragment fragment) {
        fragment.reloadUrl();
    }

    /**
     * Read-only access to the fragment's state for code holding only a fragment reference.
     */
    public static CompositeDisposable getDisposables(NudgeDetailFragment fragment) {
        return fragment.disposables;
    }

    public static String getNudgeId(NudgeDetailFragment fragment) {
        return fragment.nudgeId;
    }

    public static CampaignContent getNudge(NudgeDetailFragment fragment) {
        return fragment.nudge;
    }

    public static Uri getDetailsUri(NudgeDetailFragment fragment) {
        return fragment.detailsUri;
    }

    public static Completable accessEvaluateFormatted(
            NudgeDetailFragment fragment, String unformatted, Object[] args) {
        return fragment.evaluateFormatted(unformatted, args);
    }

    public static void accessReportError(NudgeDetailFragment fragment, ErrorReason reason, String message) {
        fragment.reportError(reason, message);
    }

    public static void accessReportThrowable(NudgeDetailFragment fragment, ErrorReason reason, Throwable error) {
        fragment.reportThrowable(reason, error);
    }

    public static void accessSetLoading(NudgeDetailFragment fragment, boolean loading) {
        fragment.setLoading(loading);
    }

    public static Maybe accessEvaluateForSingle(
            NudgeDetailFragment fragment, String unformatted, Object[] args) {
        return fragment.evaluateForSingle(unformatted, args);
    }

    public static void accessHandleAction(NudgeDetailFragment fragment, NudgeAction action) {
        fragment.handleAction(action);
    }

    public static void accessNotifyComplete(NudgeDetailFragment fragment) {
        fragment.notifyComplete();
    }

    public static ByteArrayInputStream getEmptyStream() {
        return EMPTY_STREAM;
    }

    public static Single getTimeoutSource() {
        return TIMEOUT_SOURCE;
    }

    public static Single getNudgeSource() {
        return NUDGE_SOURCE;
    }

    public static Single getMapperSource() {
        return MAPPER_SOURCE;
    }

    /**
     * Non-static inner class, so it reads the fragment's nudge, nudgeId, detailsUri and
     * disposables fields directly and can call its private methods.
     */
    public final class NudgeWebViewClient extends WebViewClient {
        /**
         * Runs on every finished page load, so the nudge data is pushed again after each
         * navigation inside the view. The chain serializes the nudge, passes it through
         * ClientFunction 1 and BoundFunction 0 with the view, then runs ClientCallback 0. It then
         * moves to the main thread for ClientTask 1 before the error stages, and the subscription
         * joins the fragment's disposables.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            final CompositeDisposable currentDisposables = disposables;
            final Single<String> nudgeData = nudgeIdSource();
            final SingleMaybeTransform loadable =
                    new SingleMaybeTransform(nudgeData, new ClientFunction(this, 1), 1);
            final Completable loaded = new CompletableTransform(5, loadable, new BoundFunction(0, this, view))
                    .andThen(Completable.fromRunnable(new ClientCallback(this, 0)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .andThen(Completable.fromAction(new ClientTask(this, 1)));
            final CompletableTransform handled = new CompletableTransform(2, loaded, new ClientFunction(this, 2));
            Disposables.subscribeInto(
                    new CompletableTransform(1, handled, new ClientCallback(this, 1)), currentDisposables);
        }

        /**
         * cyletec-scheme subresources get an empty text/plain response instead of a network
         * attempt. Returning null lets the WebView fetch everything else itself.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            final Uri url = request.getUrl();
            if ("cyletec".equals(url.getScheme())) {
                return new WebResourceResponse("text/plain", "utf-8", EMPTY_STREAM);
            }

            return null;
        }

        /**
         * Returning true means the app handles the URL and the WebView does not load it. For
         * example, with details at authority host-a, a link to host-a loads in the view, while one
         * to host-a:8080 or host-b is blocked unless it equals a WEB_VIEW action URI. A missing
         * scheme or authority becomes the empty string, so comparisons never see null.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
            final Uri url = webResourceRequest.getUrl();
            String scheme = url.getScheme();
            String host = "";
            if (scheme == null) {
                scheme = "";
            }
            final String authority = url.getAuthority();
            if (authority != null) {
                host = authority;
            }
            if ("cyletec".equals(scheme)) {
                handleNudgeDetailUri(url);
                return true;
            }

            final Uri details = detailsUri;
            return (details == null || !host.equals(details.getAuthority()))
                    && !matchesWebViewAction(url);
        }

        /**
         * Uri.equals compares full string forms, so a URI that differs from an action's URI only
         * by a trailing slash does not match.
         */
        private boolean matchesWebViewAction(Uri url) {
            final CampaignContent current = nudge;
            if (current == null) {
                return false;
            }
            return current.getContent().getActions()
                    .stream()
                    .anyMatch(a -> matchesAction(url, a));
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The description is turned into a String right away because it is captured by the
            // lazily built report below.
            final int errorCode = error.getErrorCode();
            final String message = error.getDescription().toString();
            final Uri url = request.getUrl();

            // The report is built lazily from the values captured here. This callback also fires
            // for failed subresources, not only the main page, but only a main-page failure hides
            // the page.
            EventMetricsRelay.getInstance().executeAndForget(() -> wrapLoadError(message, errorCode, url));
            if (request.isForMainFrame()) {
                reportError(ErrorReason.FAILED_TO_LOAD, message);
            }
        }

        /**
         * Goes through setLoading, so it does nothing when either view is missing.
         */
        private void hideLoadingFlag() {
            setLoading(false);
        }

        /**
         * Returns true unconditionally, so as a predicate it always matches after reporting.
         */
        private boolean reportDisplayError(Throwable throwable) {
            reportThrowable(ErrorReason.FAILED_TO_DISPLAY, throwable);
            return true;
        }

        private void handleNudgeDetailUri(Uri uri) {
            if ("nudgeDetail".equals(uri.getAuthority())) {
                final String command = uri.getPathSegments()
                        .stream()
                        .findFirst()
                        .orElseGet(new PathSegmentFallback(uri, 0));
                if (command == null) {
                    return;
                }
                // Shared by the branches below: an empty completion action and a predicate that
                // accepts every error.
                final Action onComplete = Functions.EMPTY_ACTION;
                final Predicate<Object> anyError = Functions.alwaysTrue();
                switch (command) {
                    // The scan flow is subscribed on the main thread, errors go to ErrorConsumer
                    // 1, and the observer joins the fragment's disposables.
                    case "scanQRCode": {
                        final CompositeDisposable currentDisposables = disposables;
                        final Completable flow = loadDiscountFlow();
                        final Completable completed = new CompletableTransform(2, flow, anyError)
                                .subscribeOn(AndroidSchedulers.mainThread());
                        final CallbackCompletableObserver observer =
                                new CallbackCompletableObserver(new ErrorConsumer(1), onComplete);
                        completed.subscribe(observer);
                        currentDisposables.add(observer);
                        break;
                    }
                    case "redeem": {
                        // getQueryParameter returns null when storeId is absent, and the null is
                        // passed on to redeemVoucher unchanged.
                        final String storeId = uri.getQueryParameter("storeId");
                        setLoading(true);
                        final CompositeDisposable currentDisposables = disposables;
                        final Completable redeem = redeemVoucher(storeId);
                        final Completable completed = new CompletableTransform(2, redeem, anyError)
                                .subscribeOn(AndroidSchedulers.mainThread());
                        final ClientCallback onFinally = new ClientCallback(this, 3);
                        final CallbackCompletableObserver observer =
                                new CallbackCompletableObserver(new ErrorConsumer(0), onComplete);
                        // Completable.subscribe may only throw NullPointerException. Fatal errors
                        // are rethrown first by throwIfFatal. Anything else goes to
                        // RxJavaPlugins.onError and is rethrown wrapped in a NullPointerException
                        // that keeps the real error as its cause.
                        try {
                            completed.subscribe(new FinallyCompletionObserver(observer, onFinally, 0));
                        } catch (NullPointerException error) {
                            throw error;
                        } catch (Throwable error) {
                            Exceptions.throwIfFatal(error);
                            RxJavaPlugins.onError(error);
                            final NullPointerException wrapped = new NullPointerException(
                                    "Actually not, but can't pass out an exception otherwise...");
                            wrapped.initCause(error);
                            throw wrapped;
                        }
                        currentDisposables.add(observer);
                        return;
                    }
                    case "open": {
                        setLoading(true);
                        final String actionType = uri.getPathSegments()
                                .stream()
                                .skip(1L)
                                .findFirst()
                                .orElseGet(new PathSegmentFallback(uri, 1));
                        final CompositeDisposable currentDisposables = disposables;
                        final Completable action = runNudgeAction(actionType);
                        final Completable completed = new CompletableTransform(2, action, anyError)
                                .subscribeOn(AndroidSchedulers.mainThread());
                        final ClientCallback onFinally = new ClientCallback(this, 2);
                        // Unlike the other branches, this error callback is bound to the action
                        // type rather than to the client.
                        final ClientCallback onError = new ClientCallback(actionType, 4);
                        final CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                        try {
                            completed.subscribe(new FinallyCompletionObserver(observer, onFinally, 0));
                        } catch (NullPointerException error) {
                            throw error;
                        } catch (Throwable error) {
                            Exceptions.throwIfFatal(error);
                            RxJavaPlugins.onError(error);
                            final NullPointerException wrapped = new NullPointerException(
                                    "Actually not, but can't pass out an exception otherwise...");
                            wrapped.initCause(error);
                            throw wrapped;
                        }
                        currentDisposables.add(observer);
                        return;
                    }
                    // Only sends ON_COMPLETE to the parent; the page and pending subscriptions are
                    // left alone.
                    case "dismiss":
                        notifyComplete();
                        return;
                    // Unknown commands do nothing, and since shouldOverrideUrlLoading already
                    // returned true, the link is not loaded either.
                    default:
                        return;
                }
            }
        }

        private void hideLoadingSilently() {
            setLoading(false);
        }

        private void hideLoadingIndicator() {
            setLoading(false);
        }

        /**
         * Replaces the throwable with a fixed message, so the JSON error details are not passed
         * on; returns true like reportDisplayError.
         */
        private boolean reportSerializationFailure(Throwable throwable) {
            reportError(ErrorReason.FAILED_TO_DISPLAY, "Failure to serialize nudge data");
            return true;
        }

        private void reportRedeemFailure(Throwable throwable) {
            reportError(ErrorReason.FAILED_TO_DISPLAY, "Loading Redeemed offer failed");
        }

        /**
         * The JSON is inserted unquoted as the function argument, which works because a JSON
         * object is also a JavaScript expression. String.format parses only the pattern, so
         * percent signs inside the JSON are not treated as format codes.
         */
        private CompletableSource loadNudgeHtmlView(WebView view, String dataString) {
            final Maybe<String> loadResult = evaluateForSingle("CyleTec.loadNudge(%s)", dataString);
            final ScriptResultHandler resultHandler = new ScriptResultHandler(view, 1);
            return new CompletableTransform(5, loadResult, resultHandler);
        }

        private static CompletableSource checkLoadResult(WebView view, String result) {
            final BoundFunction onSubscribe = new BoundFunction(1, result, view);
            return new CompletableFromEmitter(onSubscribe, 0);
        }

        /**
         * evaluateJavascript returns JSON text, so only a script that returns boolean true
         * produces "true". A returned string 'true' arrives as "\"true\"" and fails, as do false
         * and null. On success the view is made visible again, which undoes the INVISIBLE that
         * reportError sets.
         */
        private static void applyLoadResult(String result, WebView view, CompletableEmitter emitter) {
            if (Boolean.TRUE.toString().equals(result)) {
                view.setVisibility(View.VISIBLE);
                emitter.onComplete();
                return;
            }
            emitter.onError(new IllegalStateException("Loading nudge data failed"));
        }

        /**
         * Writes id, campaignId and content; communityId is left out rather than written as null.
         * A null nudgeId throws NullPointerException, which the JsonProcessingException catch does
         * not handle. The writer attribute can be read by custom serializers through the
         * serializer provider while the content is written. The declared Map<String, Object> type
         * keeps the writer from depending on HashMap as the runtime class.
         */
        private void serializeNudge(ObjectMapper mapper, SingleEmitter emitter) {
            if (nudge == null) {
                emitter.onError(new IllegalStateException("Nudge details data not available"));
                return;
            }

            final String dataString;
            try {
                final Map<String, Object> props = new HashMap<>();
                props.put("id", Objects.requireNonNull(nudgeId));
                props.put("campaignId", nudge.getCampaignId());
                props.put("content", nudge.getContent());
                if (nudge.getCommunityId() != null) {
                    props.put("communityId", nudge.getCommunityId());
                }

                final TypeFactory typeFactory = mapper.getTypeFactory();
                dataString = mapper
                        .writerFor(typeFactory.constructParametricType(Map.class, String.class, Object.class))
                        .withAttribute("ITEM_ACTION_BASE_URL", "cyletec://nudgeDetail?action=open&id=%s")
                        .writeValueAsString(props);
            } catch (JsonProcessingException e) {
                emitter.onError(e);
                return;
            }

            emitter.onSuccess(dataString);
        }

        /**
         * andThen resolves the page's redeem promise only after the service call and
         * ClientFunction 9 complete. evaluateFormatted runs while the chain is built, so a missing
         * view fails the whole flow even before subscription.
         */
        private Completable redeemVoucher(String storeId) {
            final SingleTransform nudgeServices = new SingleTransform(
                    new SingleTransform(TIMEOUT_SOURCE, new CoreFunction(19), 1),
                    new CoreFunction(20), 1);
            final SingleTransform redeemed =
                    new SingleTransform(nudgeServices, new BoundFunction(3, this, storeId), 0);
            final Completable resolved = new CompletableTransform(6, redeemed, new ClientFunction(this, 9))
                    .andThen(evaluateFormatted("CyleTec.redeemPromise.resolve()"))
                    .observeOn(AndroidSchedulers.mainThread());
            return new CompletableTransform(3, resolved, new ClientFunction(this, 14));
        }

        /**
         * An expiry time equal to now already counts as expired, because isBefore is false; the
         * page is told at once and nothing is loaded. Otherwise the voucher is loaded, falling
         * back to ClientTask 2 when empty. A main-thread timer fires after the remaining time; for
         * example, an expiry 90 seconds away gives 90000 ms. Without an expiry time no timer is
         * set, but the voucher is still loaded.
         */
        private void scheduleExpiry(OfferNudge offer) {
            final Instant expiryInstant = offer.getExpiresAt();
            if (expiryInstant != null && !Instant.now().isBefore(expiryInstant)) {
                disposables.add(evaluateFormatted("CyleTec.onExpired()").subscribe());
                return;
            }
            final CompositeDisposable currentDisposables = disposables;
            final SingleTransform nudgeServices = new SingleTransform(
                    new SingleTransform(TIMEOUT_SOURCE, new CoreFunction(19), 1),
                    new CoreFunction(20), 1);
            final Maybe voucher = new SingleMaybeFlatMap(nudgeServices, new ClientFunction(this, 8), 0)
                    .switchIfEmpty(Completable.defer(new ClientTask(this, 2)).toMaybe());
            final Completable update = new CompletableTransform(5, voucher, new ClientFunction(this, 9));
            final Scheduler scheduler = AndroidSchedulers.mainThread();
            final Completable scheduled = update.subscribeOn(scheduler);
            final ErrorConsumer onError = new ErrorConsumer(2);
            final ClientFunction onComplete = new ClientFunction(this, 10);
            final CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
            scheduled.subscribe(observer);
            currentDisposables.add(observer);
            if (expiryInstant != null) {
                disposables.add(
                        Observable.timer(Duration.between(Instant.now(), expiryInstant).toMillis(),
                                        TimeUnit.MILLISECONDS, scheduler)
                                .flatMapCompletable(new ClientFunction(this, 11))
                                .subscribe()
                );
            }
        }

        /**
         * Only OFFER content is cast to OfferNudge, so other message types never reach
         * scheduleExpiry.
         */
        private void checkExpiryNow() {
            final CampaignContent current = nudge;
            if (current != null && MessageType.OFFER == current.getContent().getType()) {
                scheduleExpiry((OfferNudge) nudge.getContent());
            }
        }

        /**
         * The timer's tick value is ignored; any firing simply notifies the page of expiry.
         */
        private CompletableSource onExpiryTimer(Long tick) {
            return evaluateFormatted("CyleTec.onExpired()");
        }

        /**
         * Deferring to subscription time makes the action run only after the earlier steps in the
         * chain complete.
         */
        private CompletableSource openActionLater(NudgeAction action) {
            return Completable.fromRunnable(() -> dispatchAction(action));
        }

        private void dispatchAction(NudgeAction action) {
            handleAction(action);
        }

        /**
         * The page promise is resolved first, and only then, on the main thread, does ClientAction
         * 3 run for the action. Errors from the whole chain pass through ResultFunction 5.
         */
        private CompletableSource resolveOpenPromise(NudgeAction action) {
            final Completable resolved = evaluateFormatted("CyleTec.openPromise.resolve()")
                    .observeOn(AndroidSchedulers.mainThread())
                    .andThen(Completable.fromAction(new ClientAction(this, action, 3)));
            final ResultFunction errorFilter = new ResultFunction(5);
            return new CompletableTransform(2, resolved, errorFilter);
        }

        /**
         * The error is recorded before the page is told. A null message escapes to null, which
         * String.format renders as 'null', so the page sees reject('null').
         */
        private CompletableSource rejectOpenPromise(Throwable error) {
            return EventMetricsRelay.getInstance().execute(new ErrorEventSupplier(2, error))
                    .andThen(evaluateFormatted("CyleTec.openPromise.reject('%s')", escapeJsString(error.getMessage())));
        }

        private CompletableSource reportOpenError(Throwable error) {
            return Completable.fromAction(new ClientAction(this, error, 0));
        }

        private CompletableSource scanQrEval(String code) {
            return evaluateFormatted("CyleTec.scanQRCodePromise.resolve('%s')", escapeJsString(code));
        }

        // Keeps the value inside the single-quoted JavaScript string literal it is placed in.
        private static String escapeJsString(String value) {
            if (value == null) {
                return null;
            }
            // Backslashes are doubled first, so the ones added for quotes and line breaks are not
            // doubled again. For example, it's becomes it\'s, and a\b becomes a\\b.
            return value.replace("\\", "\\\\")
                    .replace("'", "\\'")
                    .replace("\n", "\\n")
                    .replace("\r", "\\r");
        }

        /**
         * The thrown error is ignored; the page always gets the fixed failure value. The three
         * rejections are not escaped, unlike the messages in the redeem and open rejections.
         */
        private CompletableSource rejectScanFailure(Throwable error) {
            return evaluateFormatted("CyleTec.scanQRCodePromise.reject('%s')", ScanResult.FAILURE.getValue());
        }

        private CompletableSource rejectScanCancelled() {
            return evaluateFormatted("CyleTec.scanQRCodePromise.reject('%s')", ScanResult.CANCELLED.getValue());
        }

        private CompletableSource rejectScanInvalid() {
            return evaluateFormatted("CyleTec.scanQRCodePromise.reject('%s')", ScanResult.INVALID_CODE.getValue());
        }

        /**
         * Escaped like the open rejection, so a quote in the message cannot end the JavaScript
         * string early.
         */
        private CompletableSource rejectRedeemPromise(Throwable error) {
            return evaluateFormatted("CyleTec.redeemPromise.reject('%s')", escapeJsString(error.getMessage()));
        }

        private CompletableSource actionForCode(String code) {
            return Completable.fromAction(new ClientAction(this, code, 1));
        }

        private CompletableSource deferredScan() {
            return ErrorReports.defer(new ClientTask(this, 0));
        }

        /**
         * getQueryParameter decodes the value and returns null when the parameter is absent.
         */
        private static String queryId(Uri action) {
            return action.getQueryParameter("id");
        }

        private static String actionQueryParameter(Uri uri) {
            return uri.getQueryParameter("action");
        }

        /**
         * Empty callbacks; shouldSuppress below returns false for any error.
         */
        private static void onCompleteIgnored() {
        }

        private static void onEventIgnored() {
        }

        private static void onResultIgnored() {
        }

        private static void onMessageIgnored(String message) {
        }

        private static boolean shouldSuppress(Throwable error) {
            return false;
        }

        /**
         * Despite the name, this yields a String produced from the shared mapper through
         * ClientFunction 3, and onPageFinished feeds it to the page.
         */
        private Single<String> nudgeIdSource() {
            final ClientFunction serializer = new ClientFunction(this, 3);
            return new SingleTransform(MAPPER_SOURCE, serializer, 0);
        }

        /**
         * The id is checked before any lookup starts. An empty repository result becomes an
         * IllegalStateException naming the id, and found nudges then pass through NudgeFunction 25
         * and ResultFunction 0.
         */
        private SingleSource findNudgeByIdFlow(NudgeRepository repository) {
            final String id = nudgeId;
            Objects.requireNonNull(id);
            final Maybe found = repository.findNudge(id);
            final Single nudgeOrError = new MaybeTransform(found, new NudgeFunction(25), 1)
                    .switchIfEmpty(Single.error(
                            new IllegalStateException("Unable to find nudge by id: " + nudgeId)));
            return new SingleTransform(nudgeOrError, new ResultFunction(0), 1);
        }

        /**
         * Builds the repository chain from the core source with CoreFunction 21, then maps it
         * through ClientFunction 0 and exposes the result as a Maybe.
         */
        private MaybeSource findCachedNudge() {
            final SingleTransform nudgeRepositories = new SingleTransform(
                    new SingleTransform(TIMEOUT_SOURCE, new CoreFunction(15), 1),
                    new CoreFunction(21), 1);
            return new SingleTransform(nudgeRepositories, new ClientFunction(this, 0), 0).toMaybe();
        }

        /**
         * The mapper is bound into the subscribe function, so serialization runs once per
         * subscription rather than when this is called.
         */
        private SingleSource serializeFlow(ObjectMapper mapper) {
            final BoundFunction onSubscribe = new BoundFunction(2, this, mapper);
            return new SingleFromEmitter(onSubscribe, 0);
        }

        /**
         * requireNonNull runs when the Completable is built, so a missing id throws immediately
         * instead of failing the stream.
         */
        private CompletableSource completeNudge(NudgeService service) {
            final String id = nudgeId;
            Objects.requireNonNull(id);
            return service.completeNudge(id);
        }

        /**
         * Uses the same two-step service chain as onCreate, then completes through ClientFunction
         * 4.
         */
        private CompletableSource completeNudgeFlow() {
            final SingleTransform nudgeServices = new SingleTransform(
                    new SingleTransform(TIMEOUT_SOURCE, new CoreFunction(19), 1),
                    new CoreFunction(20), 1);
            return new CompletableTransform(6, nudgeServices, new ClientFunction(this, 4));
        }

        /**
         * The payload is bound into BoundFunction 4 and used once the service chain emits.
         */
        private MaybeSource redeemScannedCode(QrCodePayload payload) {
            final SingleTransform nudgeServices = new SingleTransform(
                    new SingleTransform(TIMEOUT_SOURCE, new CoreFunction(19), 1),
                    new CoreFunction(20), 1);
            return new SingleMaybeFlatMap(nudgeServices, new BoundFunction(4, this, payload), 0);
        }

        private MaybeSource redeemCode(QrCodePayload payload, NudgeService service) {
            final String id = nudgeId;
            Objects.requireNonNull(id);
            return service.redeemCode(id, payload);
        }

        private MaybeSource loadVoucher(NudgeService service) {
            final String id = nudgeId;
            Objects.requireNonNull(id);
            return service.loadVoucher(id);
        }

        /**
         * Both the id and the nudge must exist at call time. communityId may be null and is passed
         * to the request builder as is.
         */
        private SingleSource performAction(String actionType, NudgeService service) {
            final String id = nudgeId;
            Objects.requireNonNull(id);
            final CampaignContent current = nudge;
            Objects.requireNonNull(current);
            final String campaignId = current.getCampaignId();
            return service.performAction(new ActionRequest.Builder(id, campaignId)
                    .communityId(nudge.getCommunityId())
                    .actionType(actionType)
                    .build());
        }

        /**
         * Parses the scanned text into a QrCodePayload through JsonConverter.
         */
        private static QrCodePayload parseQrPayload(String content) {
            return JsonConverter.parse(QrCodePayload.class, content);
        }

        private static boolean isSupportedBarcode(ScannedBarcode barcode) {
            return 8 == ((zzoz) barcode.barcode.source).f;
        }

        private static MaybeSource barcodeText(ScannedBarcode barcode) {
            final zzox text = ((zzoz) barcode.barcode.source).k;
            return Maybe.fromOptional(Optional.ofNullable(text != null ? new BarcodeText(text.b) : null)
                    .map(new ValueFunction(5)));
        }

        /**
         * Copies offer id, store id, code and redemption time into an OfferRedemption.
         */
        private static OfferRedemption toRedemption(Redemption redemption) {
            return ((OfferRedemption.Builder) new OfferRedemption.Builder(
                    redemption.getOfferId(), redemption.getStoreId(), redemption.getCode())
                    .withTimestamp(redemption.getRedeemedAt())).build();
        }

        /**
         * The script result is added to the message, so the tracked event shows what the page
         * returned instead of "true".
         */
        private static TrackingEvent wrapUpdateError(Exception nce, String value) {
            return ((UnclassifiedError.UnclassifiedErrorBuilder) new UnclassifiedError.UnclassifiedErrorBuilder(nce)
                    .withMessage("updateVoucher response: " + value))
                    .build();
        }

        private static TrackingEvent toTrackingEvent(Throwable error) {
            return new UnclassifiedError.UnclassifiedErrorBuilder(error).build();
        }

        /**
         * ActionTypes.parse gives a Maybe. If the chain before switchIfEmpty ends empty, the flow
         * fails with, for example, "No nudge action available of type: share". Otherwise
         * ClientFunction 6 handles the action, and ClientFunction 7 deals with errors.
         */
        private Completable runNudgeAction(String actionType) {
            final Maybe parsedType = ActionTypes.parse(actionType);
            final MaybeTransform mapped = new MaybeTransform(parsedType, new ResultFunction(1), 1);
            final Single action = new MaybeTransform(mapped, new ClientFunction(this, 5), 0)
                    .switchIfEmpty(Single.error(
                            new IllegalArgumentException("No nudge action available of type: " + actionType)));
            final CompletableTransform resolved = new CompletableTransform(6, action, new ClientFunction(this, 6));
            return new CompletableTransform(3, resolved, new ClientFunction(this, 7));
        }

        /**
         * The two empty cases differ: nothing scanned falls back to ClientTask 3, while a scan
         * rejected by ResultFunction 2 or mapped to nothing falls back to ClientTask 4. The
         * remaining value goes to ClientFunction 12, and ClientFunction 13 handles errors.
         */
        private Completable loadDiscountFlow() {
            final Maybe scanned = new SingleMaybeFlatMap(NUDGE_SOURCE, new CoreFunction(22), 0)
                    .switchIfEmpty(Completable.defer(new ClientTask(this, 3)).toMaybe());
            final MaybeCondition supported = new MaybeCondition(scanned, new ResultFunction(2), 0);
            final Maybe content = new MaybeTransform(supported, new ResultFunction(3), 0)
                    .switchIfEmpty(Completable.defer(new ClientTask(this, 4)).toMaybe());
            final CompletableTransform handled = new CompletableTransform(5, content, new ClientFunction(this, 12));
            return new CompletableTransform(3, handled, new ClientFunction(this, 13));
        }

        /**
         * Records the message, the WebView error code and the failing URL as a network error
         * event.
         */
        private static TrackingEvent wrapLoadError(String message, int errorCode, Uri url) {
            return ((NetworkError.Builder) new NetworkError.Builder(message, null, errorCode, url)
                    .withMessage("Nudge details request failure"))
                    .build();
        }

        private CompletableSource updateNone() {
            return updateVoucherFlow2(null);
        }

        /**
         * A null voucher clears the page with a call that has no arguments. Otherwise the script
         * is deferred until subscription, its result is checked by ResultFunction 4, and
         * ClientTask 5 runs last.
         */
        private Completable updateVoucherFlow2(Voucher voucher) {
            if (voucher == null) {
                return evaluateFormatted("CyleTec.updateVoucher()");
            }

            final Maybe voucherImage = Maybe.defer(new ClientAction(this, voucher, 2));
            final ResultFunction resultHandler = new ResultFunction(4);
            return new CompletableTransform(5, voucherImage, resultHandler)
                    .andThen(Completable.fromAction(new ClientTask(this, 5)));
        }

        private MaybeSource pushVoucher(Voucher voucher) {
            final Object[] args = new Object[2];
            // With DEFAULT, Base64 output contains line breaks. Uri.encode then percent-encodes
            // those and the characters '/', '+' and '=', so the quoted literal carries only
            // encoded text. For example, the single byte 0xFF gives "/w==", which is sent as
            // "%2Fw%3D%3D", and the page must decode both layers.
            final String image = Base64.encodeToString(voucher.getImage(), Base64.DEFAULT);
            args[0] = Uri.encode(image);
            // The expiry time is passed as epoch milliseconds, which matches the %d in the
            // pattern.
            args[1] = voucher.getValidUntil().toEpochMilli();
            return evaluateForSingle("CyleTec.updateVoucher('%s', %d)", args);
        }

        private static CompletableSource voucherUpdateResult(String result) {
            final ScriptResultHandler onSubscribe = new ScriptResultHandler(result, 0);
            return new CompletableFromEmitter(onSubscribe, 0);
        }

        /**
         * Accepts only the JSON result "true". Anything else records an event carrying the raw
         * result, then fails the emitter.
         */
        private static void applyVoucherResult(String result, CompletableEmitter emitter) {
            if (Boolean.TRUE.toString().equals(result)) {
                emitter.onComplete();
                return;
            }

            final IllegalStateException e = new IllegalStateException(
                    "Unexpected failure to update voucher image");
            EventMetricsRelay.getInstance().executeAndForget(() -> wrapUpdateError(e, result));
            emitter.onError(e);
        }

        /**
         * Only WEB_VIEW actions match, and only when their URI equals the requested one exactly.
         */
        private static boolean matchesAction(Uri uri, NudgeAction action) {
            return ActionKind.WEB_VIEW == action.getType() && uri.equals(action.getUri());
        }

        /**
         * Static bridges that delegate to the private members above, taking the client instance
         * explicitly where one is needed.
         */
        public static MaybeSource accessBarcodeText(ScannedBarcode barcode) {
            return barcodeText(barcode);
        }

        public static boolean accessShouldSuppress(Throwable error) {
            return shouldSuppress(error);
        }

        public static void accessApplyLoadResult(String result, WebView view, CompletableEmitter emitter) {
            applyLoadResult(result, view, emitter);
        }

        public static void accessCheckExpiryNow(NudgeWebViewClient client) {
            client.checkExpiryNow();
        }

        public static OfferRedemption accessToRedemption(Redemption redemption) {
            return toRedemption(redemption);
        }

        public static CompletableSource accessResolveOpenPromise(NudgeWebViewClient client, NudgeAction action) {
            return client.resolveOpenPromise(action);
        }

        public static MaybeSource accessPushVoucher(NudgeWebViewClient client, Voucher voucher) {
            return client.pushVoucher(voucher);
        }

        public static QrCodePayload accessParseQrPayload(String content) {
            return parseQrPayload(content);
        }

        public static CompletableSource accessVoucherUpdateResult(String result) {
            return voucherUpdateResult(result);
        }

        public static CompletableSource accessOnExpiryTimer(NudgeWebViewClient client, Long tick) {
            return client.onExpiryTimer(tick);
        }

        public static void accessOnResultIgnored() {
            onResultIgnored();
        }

        public static SingleSource accessFindNudgeByIdFlow(NudgeWebViewClient client, NudgeRepository repository) {
            return client.findNudgeByIdFlow(repository);
        }

        public static MaybeSource accessFindCachedNudge(NudgeWebViewClient client) {
            return client.findCachedNudge();
        }

        public static CompletableSource accessDeferredScan(NudgeWebViewClient client) {
            return client.deferredScan();
        }

        public static CompletableSource accessRejectScanFailure(NudgeWebViewClient client, Throwable error) {
            return client.rejectScanFailure(error);
        }

        public static boolean accessReportSerializationFailure(NudgeWebViewClient client, Throwable error) {
            return client.reportSerializationFailure(error);
        }

        public static String accessQueryId(Uri uri) {
            return queryId(uri);
        }

        public static void accessOnMessageIgnored(String message) {
            onMessageIgnored(message);
        }

        public static CompletableSource accessRejectRedeemPromise(NudgeWebViewClient client, Throwable error) {
            return client.rejectRedeemPromise(error);
        }

        public static void accessOnCompleteIgnored() {
            onCompleteIgnored();
        }

        public static CompletableSource accessRejectOpenPromise(NudgeWebViewClient client, Throwable error) {
            return client.rejectOpenPromise(error);
        }

        public static void accessHideLoadingSilently(NudgeWebViewClient client) {
            client.hideLoadingSilently();
        }

        public static SingleSource accessSerializeFlow(NudgeWebViewClient client, ObjectMapper mapper) {
            return client.serializeFlow(mapper);
        }

        public static CompletableSource accessCheckLoadResult(WebView view, String result) {
            return checkLoadResult(view, result);
        }

        public static boolean accessIsSupportedBarcode(ScannedBarcode barcode) {
            return isSupportedBarcode(barcode);
        }

        public static CompletableSource accessRejectScanInvalid(NudgeWebViewClient client) {
            return client.rejectScanInvalid();
        }

        public static MaybeSource accessRedeemScannedCode(NudgeWebViewClient client, QrCodePayload payload) {
            return client.redeemScannedCode(payload);
        }

        public static boolean accessReportDisplayError(NudgeWebViewClient client, Throwable error) {
            return client.reportDisplayError(error);
        }

        public static CompletableSource accessCompleteNudgeFlow(NudgeWebViewClient client) {
            return client.completeNudgeFlow();
        }

        public static void accessApplyVoucherResult(String result, CompletableEmitter emitter) {
            applyVoucherResult(result, emitter);
        }

        public static void accessOnEventIgnored() {
            onEventIgnored();
        }

        public static void accessHideLoadingIndicator(NudgeWebViewClient client) {
            client.hideLoadingIndicator();
        }

        public static CompletableSource accessCompleteNudge(NudgeWebViewClient client, NudgeService service) {
            return client.completeNudge(service);
        }

        public static CompletableSource accessScanQrEval(NudgeWebViewClient client, String code) {
            return client.scanQrEval(code);
        }

        public static CompletableSource accessActionForCode(NudgeWebViewClient client, String code) {
            return client.actionForCode(code);
        }

        public static CompletableSource accessLoadNudgeHtmlView(
                NudgeWebViewClient client, WebView view, String dataString) {
            return client.loadNudgeHtmlView(view, dataString);
        }

        public static String accessActionQueryParameter(Uri uri) {
            return actionQueryParameter(uri);
        }

        public static void accessHideLoadingFlag(NudgeWebViewClient client) {
            client.hideLoadingFlag();
        }

        public static SingleSource accessPerformAction(
                NudgeWebViewClient client, String actionType, NudgeService service) {
            return client.performAction(actionType, service);
        }

        public static MaybeSource accessRedeemCode(
                NudgeWebViewClient client, QrCodePayload payload, NudgeService service) {
            return client.redeemCode(payload, service);
        }

        public static MaybeSource accessLoadVoucher(NudgeWebViewClient client, NudgeService service) {
            return client.loadVoucher(service);
        }

        public static void accessSerializeNudge(
                NudgeWebViewClient client, ObjectMapper mapper, SingleEmitter emitter) {
            client.serializeNudge(mapper, emitter);
        }

        public static TrackingEvent accessToTrackingEvent(Throwable error) {
            return toTrackingEvent(error);
        }

        public static CompletableSource accessUpdateNone(NudgeWebViewClient client) {
            return client.updateNone();
        }

        public static CompletableSource accessRejectScanCancelled(NudgeWebViewClient client) {
            return client.rejectScanCancelled();
        }

        public static CompletableSource accessOpenActionLater(NudgeWebViewClient client, NudgeAction action) {
            return client.openActionLater(action);
        }

        public static CompletableSource accessReportOpenError(NudgeWebViewClient client, Throwable error) {
            return client.reportOpenError(error);
        }

        public static void accessReportRedeemFailure(NudgeWebViewClient client, Throwable error) {
            client.reportRedeemFailure(error);
        }

        public static Completable accessUpdateVoucherFlow2(NudgeWebViewClient client, Voucher voucher) {
            return client.updateVoucherFlow2(voucher);
        }

        public static void accessDispatchAction(NudgeWebViewClient client, NudgeAction action) {
            client.dispatchAction(action);
        }
    }

    /**
     * Static nested class, so it has no access to fragment state. Each JavaScript dialog is
     * cancelled without being shown, so a page's confirm() gets false and prompt() gets null.
     */
    public static final class NudgeWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        /**
         * cancel() answers the unload dialog without showing any prompt.
         */
        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            result.cancel();
            // Return true prevents the modal from showing.
            return true;
        }

        /**
         * Records the dialog's message as an event before cancelling it.
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            EventMetricsRelay.getInstance().executeAndForget(new ErrorEventSupplier(0, message));
            result.cancel();
            // Return true prevents the modal from showing.
            return true;
        }

        /**
         * Alerts are recorded the same way as confirmations, then dismissed without being shown.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            EventMetricsRelay.getInstance().executeAndForget(new ErrorEventSupplier(1, message));
            result.cancel();
            // Return true prevents the modal from showing.
            return true;
        }

        @Override
        public boolean onJsPrompt(
                WebView view,
                String url,
                String message,
                String defaultValue,
                JsPromptResult result
        ) {
            result.cancel();
            // Return true prevents the modal from showing.
            return true;
        }

        /**
         * Built as a debug metric, with the alert text as its message.
         */
        private static TrackingEvent alertError(String message) {
            return ((UnclassifiedError.UnclassifiedErrorBuilder) new UnclassifiedError.UnclassifiedErrorBuilder(
                    "Unexpected JS alert dialog when displaying nudge details", null).withMessage(message))
                    .asDebugMetric()
                    .build();
        }

        /**
         * Returning true marks each console message as handled, so the WebView does not pass it to
         * its own logging.
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage message) {
            return true;
        }

        /**
         * Same shape as alertError, but for confirmation dialogs.
         */
        private static TrackingEvent confirmError(String message) {
            return ((UnclassifiedError.UnclassifiedErrorBuilder) new UnclassifiedError.UnclassifiedErrorBuilder(
                    "Unexpected JS confirmation dialog when displaying nudge details", null).withMessage(message))
                    .asDebugMetric()
                    .build();
        }

        public static TrackingEvent accessAlertError(String message) {
            return alertError(message);
        }

        public static TrackingEvent accessConfirmError(String message) {
            return confirmError(message);
        }
    }
}
