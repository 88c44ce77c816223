package com.cyletec;

import io.reactivex.rxjava3.internal.util.NotificationLite;
import androidx.compose.runtime.State;
import androidx.core.os.BundleCompat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView;
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideTicketHeaderView;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.BaseCheckoutViewModel;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.InternationalCheckoutViewModel;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.tasks.Task;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Library half of TicketActionHandler: the protobuf field writer (OutputWriter constructor,
 * writeMessage, writeGroup), the vector path-data parser, the appcompat menu presenter callback,
 * the WebView message listener boundary, the crash handler step and the rx combiner of its default
 * apply kind. Same kind/target shape. Also moved as they stood, since no file builds them: apply
 * kinds 14 (the four-value array combiner) and 13 (the single-source mapper), and get kind 12 (the
 * holder's dependency wrapper).
 */
public final class TicketActionHandlerLibrary implements WebMessageListenerBoundaryInterface, PresenterCallback {
    public final int kind;

    public Object target;

    /**
     * Must stay initialized before any kind-3 instance is built, because the kind-3 constructor
     * puts it in its registry array.
     */
    public static final DefaultRegistry SEVEN = new DefaultRegistry((byte) 0, 7);

    /** TicketActionHandler's static ONE (a Glide DataRewinder factory copy), read by nothing. */
    public static final ByteBufferConverter ONE = new ByteBufferConverter(1);

    /**
     * Kind 3 of TicketActionHandler's int constructor (the ads session registry), moved here as it
     * stands: nothing in the build or the set builds it.
     */
    public TicketActionHandlerLibrary(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                int marker = InitMarker.value;
                ClassRegistry[] registryArr = {ErrorMapper2.INSTANCE, SEVEN};
                RegistryHolder adSessionCommunication = new RegistryHolder(registryArr, 5);
                this.target = adSessionCommunication;
                return;
            // Kind 21 (a DequeRecycler target), built by nothing.
            case 21:
                this.target = new DequeRecycler(500L, 0);
                return;
        }
    }

    public TicketActionHandlerLibrary(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Rejects a null writer, then links both ways: the writer keeps this object in `wrapper`,
     * which writeGroup hands to the schema.
     */
    public TicketActionHandlerLibrary(OutputWriter output) {
        this.kind = 6;
        ProtoUtil.checkNotNull(output, "output");
        this.target = output;
        output.wrapper = this;
    }

    /**
     * Parses SVG-style path data into segment objects. `buffer.target` must hold a float[] used as
     * scratch space for numbers. A full array is replaced by one twice as large, and the larger
     * array stays with the buffer for later calls. Empty or all-whitespace input returns an empty
     * list.
     */
    public static ArrayList parsePath(TicketActionHandler buffer, String pathData) {
        ArrayList list = new ArrayList<>();
        int length = pathData.length();
        int i;
        // Trim leading and trailing whitespace
        for (i = 0; i < length && Intrinsics.compare(pathData.charAt(i), 32) <= 0; i++) {}
        for (; length > i && Intrinsics.compare(pathData.charAt(length - 1), 32) <= 0; length--) {}
        int count = 0;
        while (i < length) {
            int next;
            char command;
            // Look for the next command letter; 'e' belongs to a number's exponent
            while (true) {
                next = i + 1;
                command = pathData.charAt(i);
                // OR-ing 0x20 lowercases ASCII letters, so one range test covers both cases: 'M'
                // (0x4D) becomes 'm' (0x6D).
                int lower = command | 0x20;
                // The product is non-positive only when lower lies between 'a' (97) and 'z' (122).
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break;
                }
                // Running off the end without a letter yields '\0', which ends parsing because i
                // then reaches length.
                if (next >= length) {
                    command = '\0';
                    break;
                }
                i = next;
            }
            if (command != '\0') {
                int lower = command | 0x20;
                // Close commands take no numbers, so argument scanning is skipped for them.
                if (lower != 122) {
                    for (; next < length && Intrinsics.compare(pathData.charAt(next), 32) <= 0; next++) {}
                    int isArc = lower == 97 ? 1 : 0;
                    // Reset per command so arguments from the previous command are never reused.
                    count = 0;
                    float value;
                    do {
                        long packed;
                        // Arc flags are single digits that may be written without separators
                        if (isArc != 0 && 3 <= count && count < 5) {
                            // Only the first arc's flag positions (indices 3 and 4) are read one
                            // character at a time, so "11" splits into two flags.
                            packed = FloatParser.nextFloat(next, Math.min(next + 1, length), pathData);
                        } else {
                            packed = FloatParser.nextFloat(next, length, pathData);
                        }
                        // Upper half holds the end index, lower half the float bits
                        next = (int) (packed >>> 32);
                        value = Float.intBitsToFloat((int) (packed & 0xffffffffL));
                        // NaN means no number could be read here. It is not stored, and it ends
                        // the argument loop.
                        if (!Float.isNaN(value)) {
                            float[] values = (float[]) buffer.target;
                            int newCount = count + 1;
                            values[count] = value;
                            // Grows before the next write is needed: a 4-slot array becomes 8
                            // slots once the fourth value is stored.
                            if (newCount >= values.length) {
                                System.arraycopy(values, 0, buffer.target = new float[newCount * 2], 0, values.length);
                            }
                            count = newCount;
                        }
                        // Commas and whitespace both separate numbers.
                        for (; next < length && (Intrinsics.compare(pathData.charAt(next), 32) <= 0 || pathData.charAt(next) == ','); next++) {}
                    } while (next < length && !Float.isNaN(value));
                }
                // Re-read after the loop because growth may have replaced the array.
                float[] args = (float[]) buffer.target;
                // Start of the pairs after the first one, used only by M and m.
                int index = 2;
                switch (command) {
                    case 'A':
                        {
                            // Arguments come in groups of seven, and a trailing incomplete group
                            // is dropped: count 9 gives one arc.
                            int last = count - 7;
                            for (int j = 0; j <= last; j += 7) {
                                // A flag is true for any nonzero value.
                                list.add(new ArcToSegment(args[j], args[j + 1], args[j + 2], Float.compare(args[j + 3], 0.0F) != 0,
                                        Float.compare(args[j + 4], 0.0F) != 0, args[j + 5], args[j + 6]));
                            }
                            break;
                        }
                    case 'C':
                        {
                            int last = count - 6;
                            for (int j = 0; j <= last; j += 6) {
                                list.add(new CurveToSegment(args[j], args[j + 1], args[j + 2], args[j + 3], args[j + 4], args[j + 5]));
                            }
                            break;
                        }
                    case 'H':
                        {
                            int last = count - 1;
                            for (int j = 0; j <= last; j++) {
                                list.add(new HorizontalToSegment(args[j]));
                            }
                            break;
                        }
                    case 'L':
                        {
                            int last = count - 2;
                            for (int j = 0; j <= last; j += 2) {
                                list.add(new LineToSegment(args[j], args[j + 1]));
                            }
                            break;
                        }
                    case 'M':
                        {
                            // As SVG specifies for moveto, pairs after the first become implicit
                            // line-tos. Fewer than two numbers add nothing.
                            int last = count - 2;
                            if (last >= 0) {
                                list.add(new MoveToSegment(args[0], args[1]));
                                for (; index <= last; index += 2) {
                                    list.add(new LineToSegment(args[index], args[index + 1]));
                                }
                            }
                            break;
                        }
                    case 'Q':
                        {
                            int last = count - 4;
                            for (int j = 0; j <= last; j += 4) {
                                list.add(new QuadCurveToSegment(args[j], args[j + 1], args[j + 2], args[j + 3]));
                            }
                            break;
                        }
                    case 'S':
                        {
                            int last = count - 4;
                            for (int j = 0; j <= last; j += 4) {
                                list.add(new ReflectiveCurveToSegment(args[j], args[j + 1], args[j + 2], args[j + 3]));
                            }
                            break;
                        }
                    case 'T':
                        {
                            int last = count - 2;
                            for (int j = 0; j <= last; j += 2) {
                                list.add(new QuadToSegment(args[j], args[j + 1]));
                            }
                            break;
                        }
                    case 'V':
                        {
                            int last = count - 1;
                            for (int j = 0; j <= last; j++) {
                                list.add(new VerticalToSegment(args[j]));
                            }
                            break;
                        }
                    // Both cases add the same shared close segment.
                    case 'Z':
                    case 'z':
                        {
                            list.add(CloseSegment.INSTANCE);
                            break;
                        }
                    case 'a':
                        {
                            int last = count - 7;
                            for (int j = 0; j <= last; j += 7) {
                                list.add(new RelativeArcTo(args[j], args[j + 1], args[j + 2], Float.compare(args[j + 3], 0.0F) != 0,
                                        Float.compare(args[j + 4], 0.0F) != 0, args[j + 5], args[j + 6]));
                            }
                            break;
                        }
                    case 'c':
                        {
                            int last = count - 6;
                            for (int j = 0; j <= last; j += 6) {
                                list.add(new RelativeCurveTo(args[j], args[j + 1], args[j + 2], args[j + 3], args[j + 4], args[j + 5]));
                            }
                            break;
                        }
                    case 'h':
                        {
                            int last = count - 1;
                            for (int j = 0; j <= last; j++) {
                                list.add(new RelativeHorizontalTo(args[j]));
                            }
                            break;
                        }
                    case 'l':
                        {
                            int last = count - 2;
                            for (int j = 0; j <= last; j += 2) {
                                list.add(new RelativeLineTo(args[j], args[j + 1]));
                            }
                            break;
                        }
                    case 'm':
                        {
                            int last = count - 2;
                            if (last >= 0) {
                                list.add(new RelativeMoveTo(args[0], args[1]));
                                for (; index <= last; index += 2) {
                                    list.add(new RelativeLineTo(args[index], args[index + 1]));
                                }
                            }
                            break;
                        }
                    case 'q':
                        {
                            int last = count - 4;
                            for (int j = 0; j <= last; j += 4) {
                                list.add(new RelativeQuadTo(args[j], args[j + 1], args[j + 2], args[j + 3]));
                            }
                            break;
                        }
                    case 's':
                        {
                            int last = count - 4;
                            for (int j = 0; j <= last; j += 4) {
                                list.add(new RelativeReflectiveCurveTo(args[j], args[j + 1], args[j + 2], args[j + 3]));
                            }
                            break;
                        }
                    case 't':
                        {
                            int last = count - 2;
                            for (int j = 0; j <= last; j += 2) {
                                list.add(new RelativeReflectiveQuadTo(args[j], args[j + 1]));
                            }
                            break;
                        }
                    case 'v':
                        {
                            int last = count - 1;
                            for (int j = 0; j <= last; j++) {
                                list.add(new RelativeVerticalTo(args[j]));
                            }
                            break;
                        }
                    // Any other ASCII letter aborts the whole parse.
                    default:
                        throw new IllegalArgumentException("Unknown command for: " + command);
                }
                i = next;
            } else {
                i = next;
            }
        }
        return list;
    }

    /**
     * A submenu closes the panel owning its root menu and reports the close. A root menu closes
     * its own panel, forwarding allMenusAreClosing. Nothing happens when no panel owns the menu.
     */
    @Override
    public void onCloseMenu(PanelMenu menu, boolean allMenusAreClosing) {
        PanelDelegate delegate = (PanelDelegate) target;
        PanelMenu rootMenu = menu.getRootMenu();
        int i = 0;
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        PanelState[] panels = delegate.panels;
        // A null panels array is searched as if empty.
        int panelCount = panels != null ? panels.length : 0;
        PanelState panel;
        while (true) {
            if (i >= panelCount) {
                panel = null;
                break;
            }
            panel = panels[i];
            if (panel != null && panel.menu == menu) {
                break;
            }
            i++;
        }
        if (panel != null) {
            if (isSubMenu) {
                // For submenus the close is reported before the panel is closed, and closing is
                // always forced with true.
                delegate.onPanelClosed(panel.featureId, panel, rootMenu);
                delegate.closePanel(panel, true);
                return;
            }
            delegate.closePanel(panel, allMenusAreClosing);
        }
    }

    public void writeMessage(int i, LiteralByteSequence bytes) {
        ((OutputWriter) target).writeBytes(i, bytes);
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Always returns true. Only a root menu with an action bar notifies the window callback, and
     * never after the delegate is destroyed.
     */
    @Override
    public boolean onOpenSubMenu(PanelMenu menu) {
        PanelDelegate delegate = (PanelDelegate) target;
        if (menu == menu.getRootMenu() && delegate.hasActionBar) {
            Window.Callback callback = delegate.window.getCallback();
            if (callback != null && !delegate.destroyed) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    /**
     * Writes a protobuf group: a start tag (wire type 3), the message, then an end tag (wire type
     * 4) with the same field number. The schema writes through output.wrapper, which the kind-6
     * constructor set to this object.
     */
    public void writeGroup(int n, Object obj, MessageSchema schema) {
        OutputWriter output = (OutputWriter) target;
        ProtoMessage message = (ProtoMessage) obj;
        output.writeTag(n, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(n, 4);
    }

    /**
     * Only string payloads act, and only as JSON with "method" and "data.adSessionId".
     * startSession registers a session; finishSession finishes and removes a known one. Malformed
     * JSON or a missing key is ignored. A non-string payload throws IllegalStateException, and a
     * payload of unknown type is dropped.
     */
    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean isMainFrame, InvocationHandler replyHandler) {
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) ResultUtils.castToBoundary(WebMessageBoundaryInterface.class,
                invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        Wrapper3[] portWrappers = new Wrapper3[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler portHandler = ports[i];
            Wrapper3 portWrapper = new Wrapper3(29);
            portWrapper.delegate = (WebMessagePortBoundaryInterface) ResultUtils.castToBoundary(WebMessagePortBoundaryInterface.class, portHandler);
            portWrappers[i] = portWrapper;
        }
        TypedValue2 payload;
        // Without the payload feature, only string data can be read.
        if (WebFeatures.MESSAGE_PAYLOAD.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) ResultUtils.castToBoundary(WebMessagePayloadBoundaryInterface.class,
                    webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type != 0) {
                if (type != 1) {
                    payload = null;
                } else {
                    byte[] asArrayBuffer = webMessagePayloadBoundaryInterface.getAsArrayBuffer();
                    payload = new TypedValue2(asArrayBuffer);
                }
            } else {
                String asString = webMessagePayloadBoundaryInterface.getAsString();
                payload = new TypedValue2(asString);
            }
        } else {
            String data = webMessageBoundaryInterface.getData();
            payload = new TypedValue2(data);
        }
        if (payload != null) {
            IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) ResultUtils.castToBoundary(JsReplyProxyBoundaryInterface.class,
                    replyHandler);
            ReplyProxy peer = (ReplyProxy) replyProxy.getOrCreatePeer(new TaskCallable2Library(replyProxy, 2));
            AdSessionRegistry registry = (AdSessionRegistry) ((RegistryHolder) this.target).value;
            int payloadType = payload.kind;
            if (payloadType != 0) {
                String message = BundleUtils.concat(new StringBuilder("Wrong data accessor type detected. "),
                        payloadType != 0 ? payloadType != 1 ? "Unknown" : "ArrayBuffer" : "String", " expected, but got ", "String");
                throw new IllegalStateException(message);
            }
            String text = payload.text;
            try {
                JSONObject jsonObject = new JSONObject(text);
                String method = jsonObject.getString("method");
                String adSessionId = jsonObject.getJSONObject("data").getString("adSessionId");
                if (method.equals("startSession")) {
                    registry.startSession(adSessionId);
                    return;
                }
                if (method.equals("finishSession")) {
                    HashMap sessions = registry.sessions;
                    AdSession session = (AdSession) sessions.get(adSessionId);
                    // A repeated finishSession for the same id finds nothing and does nothing.
                    if (session != null) {
                        session.finish();
                        sessions.remove(adSessionId);
                        return;
                    }
                }
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Holds the controller's lock for the whole call, so concurrent crashes are handled one at a
     * time. The crash task is queued on the common executor and waited for. Any failure while
     * waiting is swallowed so the handler returns normally.
     */
    public void handleUncaughtException(DatabaseWrapper settings, Thread thread, Throwable throwable) {
        CrashReportController controller = (CrashReportController) this.target;
        synchronized (controller) {
            Objects.toString(throwable);
            thread.getName();
            RuntimeHelpers.trace();
            long currentTimeMillis = System.currentTimeMillis();
            SerialExecutor serialExecutor = (SerialExecutor) controller.executors.common;
            UncaughtExceptionTask task = new UncaughtExceptionTask(controller, currentTimeMillis, throwable, thread, settings);
            Task pending;
            synchronized (serialExecutor.lock) {
                // The new task becomes the tail while the executor lock is held, so the next
                // submission chains after it.
                pending = serialExecutor.tail = serialExecutor.tail.g(serialExecutor.executor, new PageTransformer(task, 20));
            }
            try {
                TaskAwaiter.await(pending);
            } catch (Exception ignored) {
            }
        }
    }

    public Object apply(Object obj) {
        switch (kind) {
            case 14:
                Object[] values = (Object[]) obj;
                if (values.length != 4) {
                    Logger4.error(values.length, "Array of size 4 expected but got ");
                    obj = null;
                } else {
                    obj = ((QuadFunction2) target).invoke(values[0], values[1], values[2], values[3]);
                }
                break;
            case 13:
                obj = ((SingleSourceObservable) this.target).mapper.apply(new Object[]{obj});
                break;
            default:
                MultiSourceObservable source = (MultiSourceObservable) this.target;
                obj = source.mapper.apply(new Object[]{obj});
                Objects.requireNonNull(obj, "The combiner returned a null value");
                break;
        }

        return obj;
    }

    /**
     * Kind 12 wraps the holder's dependency; every other kind wraps the viewport taken from
     * target.
     */
    public Object get() {
        switch (kind) {
            case 12:
                {
                    Dependency dependency = (Dependency) ((DependencyHolder) target).dependency;
                    return new DependencyWrapper(dependency);
                }
            default:
                {
                    Viewport viewport = (Viewport) ((ViewportSource) target).get();
                    return new ActivityLifecycleTracker(viewport);
                }
        }
    }

    // TicketActionHandler.observeLoaded (a Compose EmojiCompat load-state copy over AllCapsConfig /
    // ConstantValue / AddressListFragment, which stand nowhere; nothing calls it), moved here as it stood.
    /**
     * Returns a constant true when the config already reports state 1. Otherwise returns a value
     * starting at false and hands it to a callback registered on the config.
     */
    public static State observeLoaded(TicketActionHandler handler) {
        AllCapsConfig config = AllCapsConfig.getInstance();
        if (config.getState() == 1) {
            return new ConstantValue(true);
        }
        WritableValue loaded = androidx.compose.runtime.d.i(Boolean.FALSE);
        config.addCallback(new AddressListFragment(loaded, handler));
        return loaded;
    }

    // TicketActionHandler's members of roles that no file of the set builds it for, moved here as they
    // stood (as instance members of the library half they read `target` and `kind` of a TicketActionHandler): the
    // Rx error consumer (QueueNotification), the fallback description / active source (FallbackSource), the
    // EasyRide ticket header listener (ViewRef; HeaderListener stands nowhere), the viewport tracker factory
    // (Viewport, ActivityLifecycleTracker) and TotalPriceFragment's add-payment-method (TicketViewModel; TicketActionHandler.onPaymentMethodClick
    // now opens that card form over the standing checkout members). The interfaces AuthCallback / HeaderListener
    // stand nowhere and InstanceProvider is a class: TicketActionHandler implements ValueTransform and
    // PaymentMethodsFragment2 (kind 16, TotalPriceFragment's payment method list).

    /**
     * Wraps the error as a notification for the consumer in target. A null throwable fails with
     * NullPointerException before the consumer is called.
     */
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        ValueConsumer consumer = (ValueConsumer) this.target;
        Objects.requireNonNull(throwable, "error is null");
        consumer.accept(new QueueNotification(NotificationLite.error(throwable)));
    }

    /**
     * Falls back only when the primary returns null.
     */
    public String getDescription() {
        FallbackSource source = (FallbackSource) this.target;
        String description = source.primary.getDescription();
        if (description == null) {
            return source.fallback.getDescription();
        }
        return description;
    }

    public void setHeaderIndex(int n) {
        ((EasyRideTicketHeaderView) ((ViewRef) this.target).view).selectIndex(n);
    }

    /**
     * Active if either source is; primary is checked first and short-circuits.
     */
    public boolean isActive() {
        FallbackSource source = (FallbackSource) this.target;
        return source.primary.isActive() || source.fallback.isActive();
    }

    /**
     * Opens the credit-card screen only when both the price argument and the allowed payment
     * methods are present. Otherwise it logs and shows nothing.
     */
    public void onAddPaymentMethod() {
        TotalPriceFragment fragment = (TotalPriceFragment) target;
        Bundle bundle = fragment.requireArguments();
        Parcelable parcelable = (Parcelable) BundleCompat.getParcelable(bundle, TotalPriceFragment.Companion.getTOTAL_PRICE_ARG(), PriceModel.class);
        if (parcelable != null) {
            PriceModel model = (PriceModel) parcelable;
            DepartureTableState state = (DepartureTableState) ((TicketViewModel) fragment.ticketViewModel.getValue()).paymentMethods.state.getValue();
            AllowedPaymentMethodsPerRole role;
            if (state != null) {
                role = (AllowedPaymentMethodsPerRole) state.getData();
            } else {
                role = null;
            }
            if (role != null) {
                ArrayList methods = role.getCreditCardMethods();
                String tag = CreditCardPaymentFragment2.canonicalName;
                FragmentUtils.addFragment(fragment, CommonUtils3.newPaymentFragment(methods, model, null), CreditCardPaymentFragment2.canonicalName);
                return;
            }
            Logger2.error("Required value was null.");
            return;
        }
        Logger2.error("Required value was null.");
    }

    public void onRelease() {
        RoundExpandableView view = (EasyRideTicketHeaderView) ((ViewRef) this.target).view;
        // Snap to whichever height is closer
        if (Math.abs(view.currentHeight - view.getCollapsedHeight()) < Math.abs(view.currentHeight - view.getExpandedHeight())) {
            view.collapse();
            return;
        }
        view.expand();
    }

    // TicketActionHandler's TextView constructor (kind 11, the emoji text-view helper's delegate holder over
    // TextViewHelper, which stands nowhere; only EmojiTextViewHelper2, an appcompat copy nothing names, built it),
    // moved here as it stood.
    public TicketActionHandlerLibrary(TextView textView) {
        this.kind = 11;
        this.target = new TextViewHelper(textView);
    }
}
