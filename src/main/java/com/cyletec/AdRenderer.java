/*
 * Holds the collaborators an ad web view needs and wires them onto a given view. configureWebView
 * hands the stored listeners, handlers and providers to the view's video state. It then installs
 * touch and click listeners, optionally registers the content view with a preloader, adds
 * view-tracking listeners on the shared executor, registers the active-view bridge handler and
 * records the view in the web view tracker. The static loadHtml injects HTML and returns a future
 * that it gives to a load listener instead of completing it. Both methods record rendering-stage
 * ticks against the caller's callback when the rendering-ticks flag is on.
 */
package com.cyletec;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class AdRenderer {

    /**
     * All fields are final and set once by the constructor; configureWebView only reads them.
     */
    public final AdRequestConfig adRequestConfig;
    public final Callbacks adConfig;
    public final Executor executor;
    public final EventDelegate eventDelegate;
    public final WebViewTracker webViewTracker;
    public final ConfigProvider3 configProvider;
    public final AdLoadListener adLoadListener;
    public final SignalProvider signalSource;
    public final AdEventSink adEventSink;
    public final SignalSource settings;
    public final AdWebViewSetup adWebViewSetup;
    public final AdDispatcher adDispatcher;
    public final AdStateHolder adStateHolder;
    public final ViewTrackerRegistry viewTrackerRegistry;
    public final AdRendererConfig adRendererConfig;
    public final AdPreloader adPreloader;
    public final AdContainer adContainer;
    public final ViewabilityChecker viewabilityChecker;
    public final TouchHandler touchHandler;
    public final ClickHandler clickHandler;
    public final RenderState renderState;

    /**
     * shouldRenderInternally and flagState pass straight through to the video state configuration,
     * while callback only receives the start and end ticks.
     */
    public final void configureWebView(AdWebView adWebView, boolean shouldRenderInternally, FlagState flagState, RenderCallback callback) {
        ConfigFlag renderingTicks = ConfigKeys.renderingTicks;
        ClientFlags clientFlags = ClientFlags.instance;
        // flags and flagStore name the same ClientFlags store; the first is read for the start
        // tick, the second for the preload and end-tick checks.
        FlagStore flags = clientFlags.flags;
        FlagStore flagStore = clientFlags.flags;
        // The start tick is taken before any wiring, so the recorded interval covers the whole
        // configuration.
        if ((Boolean) flags.get(renderingTicks)) {
            String stage = RenderingStage.RENDERING_CONFIGURE_WEBVIEW_START.getKey();
            RenderTicks.record(AppContext3.current.clock, callback, stage);
        }

        VideoState videoState = adWebView.getVideoState();
        RendererEventListener eventListener = new RendererEventListener(this);
        RendererAppEventListener appEventListener = new RendererAppEventListener(this);
        RendererCallback rendererCallback = new RendererCallback(this, 2);
        RendererTask rendererTask = new RendererTask(this, 25);
        TouchHandler touchHandler = this.touchHandler;
        ClickHandler clickHandler = this.clickHandler;
        // Nulls fill the slots for collaborators this renderer does not supply, and the arguments
        // must keep the exact order of the configure signature.
        videoState.configure(eventListener, adEventSink, this.eventDelegate, appEventListener, rendererCallback, shouldRenderInternally, flagState, configProvider, rendererTask, signalSource, settings, adDispatcher, adLoadListener, null, this.adWebViewSetup, null, null, null, adContainer, this.viewabilityChecker, touchHandler, clickHandler);
        adWebView.setOnTouchListener(new RendererTouchListener(this, 2));
        adWebView.setOnClickListener(new RendererClickListener(this, 8));
        // Preloader registration has its own flag and is also skipped when the preloader holder
        // has no instance.
        if ((Boolean) flagStore.get(ConfigKeys.preloadWebView)) {
            WebViewPreloader preloader = adPreloader.preloader;
            if (preloader != null) {
                preloader.register(adWebView.getContentView());
            }
        }

        ViewTrackerRegistry viewTrackerRegistry = this.viewTrackerRegistry;
        Executor executor = this.executor;
        // The view itself and a trackable wrapper around it are both added as listeners notified
        // on the same executor, before the content view is attached for tracking.
        viewTrackerRegistry.addListener(adWebView, executor);
        viewTrackerRegistry.addListener(new WebViewTrackable(adWebView, 2), executor);
        viewTrackerRegistry.attachView(adWebView.getContentView());
        // Messages on this bridge path are handled with access to both this renderer and the view.
        adWebView.registerBridge("/trackActiveViewUnit", new ActiveViewHandler(5, this, adWebView));
        WebViewTracker webViewTracker = this.webViewTracker;
        // Throws NullPointerException if no tracker was supplied, before the weak reference is
        // stored.
        webViewTracker.getClass();
        // A weak reference lets the tracker reach the latest configured view without keeping it
        // alive once it is discarded.
        webViewTracker.webViewRef = new WeakReference<>(adWebView);
        // The end tick is recorded last, after every listener and the bridge are in place.
        if ((Boolean) flagStore.get(renderingTicks)) {
            String stage = RenderingStage.RENDERING_CONFIGURE_WEBVIEW_END.getKey();
            RenderTicks.record(AppContext3.current.clock, callback, stage);
        }
    }

    public AdRenderer(
        AdRequestConfig adRequestConfig,
        Callbacks adConfig,
        AdEventSink adEventSink,
        EventDelegate eventDelegate,
        AdRendererConfig adRendererConfig,
        Executor executor,
        ViewTrackerRegistry viewTrackerRegistry,
        WebViewTracker webViewTracker,
        ConfigProvider3 configProvider,
        SignalProvider signalSource,
        AdPreloader adPreloader,
        AdStateHolder adStateHolder,
        SignalSource settings,
        AdDispatcher adDispatcher,
        AdLoadListener adLoadListener,
        AdWebViewSetup adWebViewSetup,
        AdContainer adContainer,
        RenderState renderState,
        ViewabilityChecker viewabilityChecker,
        TouchHandler touchHandler,
        ClickHandler clickHandler
    ) {
        super();

        this.adRequestConfig = adRequestConfig;
        this.adConfig = adConfig;
        this.adEventSink = adEventSink;
        this.eventDelegate = eventDelegate;
        this.adRendererConfig = adRendererConfig;
        this.executor = executor;
        this.viewTrackerRegistry = viewTrackerRegistry;
        this.webViewTracker = webViewTracker;
        this.configProvider = configProvider;
        this.signalSource = signalSource;
        this.adPreloader = adPreloader;
        this.adStateHolder = adStateHolder;
        this.settings = settings;
        this.adDispatcher = adDispatcher;
        this.adLoadListener = adLoadListener;
        this.adWebViewSetup = adWebViewSetup;
        this.adContainer = adContainer;
        this.renderState = renderState;
        this.viewabilityChecker = viewabilityChecker;
        this.touchHandler = touchHandler;
        this.clickHandler = clickHandler;
    }

    /**
     * Returns at once: the returned future is handed to the load listener installed below rather
     * than completed here.
     */
    public static final ResultFuture loadHtml(AdWebView wv, String tag, String src, RenderCallback callback, LoadCallback loadCallback) {
        ConfigFlag renderingTicks = ConfigKeys.renderingTicks;
        ClientFlags clientFlags = ClientFlags.instance;
        if ((Boolean) clientFlags.flags.get(renderingTicks)) {
            String stage = RenderingStage.RENDERING_WEBVIEW_LOAD_HTML_START.getKey();
            RenderTicks.record(AppContext3.current.clock, callback, stage);
        }

        ResultFuture result = new ResultFuture();
        ConfigFlag loadHtmlTrace = ConfigKeys.loadHtmlTrace;
        // With the trace flag on, a latency trace is started and attached to the future together
        // with loadCallback, so loadCallback is only wired up when tracing is enabled.
        if ((Boolean) clientFlags.flags.get(loadHtmlTrace)) {
            LatencyTrace trace = LatencyTrace.create(112, wv.getContext());

            trace.start();
            FutureCallbacks.attach(result, loadCallback, trace, false);
        }

        // The listener is set on the video state before the script is injected, so it is in place
        // for any load events the injection raises; it replaces any earlier listener.
        wv.getVideoState().loadListener = new LoadHtmlListener(5, callback, result, false);
        wv.injectScript(tag, src);
        return result;
    }
}
