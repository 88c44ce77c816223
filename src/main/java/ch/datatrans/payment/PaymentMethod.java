/*
 * Web-based payment method holding a tile descriptor, a listener, an enabled flag and viewport
 * settings taken from its PaymentMethodType. Its items are read through a Lazy built with a
 * DependencyProvider. createWebClients is the static builder of three web clients from the
 * callback URLs in ServiceLocator, which must be set before it runs.
 */
package ch.datatrans.payment;

import ch.datatrans.payment.paymentmethods.PaymentMethodType;

import com.cyletec.DependencyProvider;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import com.cyletec.ListHelpers;
import com.cyletec.SynchronizedLazy;

import java.util.List;
import kotlin.collections.CollectionsKt;

public class PaymentMethod implements PaymentMethodFlow {
    public final DefaultTileBinding descriptor;
    public final WebFlowListener listener;
    public final boolean enabled;
    public final Lazy webClients;
    public final int viewPortWidth;
    public final String viewPortAdjustment;

    public PaymentMethod(final String name, final PaymentMethodType paymentMethodType, final WebFlowListener listener) {
        // The short form puts an empty attribute map and empty string into the tile binding and
        // starts disabled; its own null checks run after the delegated constructor, which already
        // checks paymentMethodType and listener.
        this(new DefaultTileBinding(name, MapsKt.emptyMap(), ""), paymentMethodType, listener, false);
        name.getClass();
        paymentMethodType.getClass();
        listener.getClass();
    }

    public PaymentMethod(DefaultTileBinding descriptor, PaymentMethodType paymentMethodType, WebFlowListener listener, boolean enabled) {
        descriptor.getClass();
        paymentMethodType.getClass();
        listener.getClass();
        this.descriptor = descriptor;
        this.listener = listener;
        this.enabled = enabled;
        // Lazy holder read by resolveWebClients, which casts its value to List.
        this.webClients = new SynchronizedLazy(new DependencyProvider(this, 24));
        // Viewport values are copied once at construction and returned unchanged by the getters.
        this.viewPortWidth = paymentMethodType.getViewPortWidth$lib_release();
        this.viewPortAdjustment = paymentMethodType.getViewPortAdjustment$lib_release();
    }

    public static final List createWebClients(PaymentMethod paymentMethod) {
        UrlWebClient[] clients = new UrlWebClient[3];
        // Each of the three reads checks that ServiceLocator.webCallbackUrls was set and throws
        // UninitializedPropertyAccessException otherwise. The list order is primary, secondary,
        // success, and all three clients share this method's listener.
        WebCallbackUrls urls = ServiceLocator.webCallbackUrls;
        if (urls == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webCallbackUrls");
            throw null;
        }
        clients[0] = new PrimaryUrlWebClient(urls.primaryUrl, paymentMethod.listener);
        WebCallbackUrls urls2 = ServiceLocator.webCallbackUrls;
        if (urls2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webCallbackUrls");
            throw null;
        }
        clients[1] = new SecondaryUrlWebClient(urls2.secondaryUrl, paymentMethod.listener);
        WebCallbackUrls urls3 = ServiceLocator.webCallbackUrls;
        if (urls3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webCallbackUrls");
            throw null;
        }
        clients[2] = new SuccessUrlWebClient(urls3.successUrl, paymentMethod.listener);
        return CollectionsKt.listOf(clients);
    }

    @Override
    public final String getViewPortAdjustment() {
        return this.viewPortAdjustment;
    }

    @Override
    public List getItems() {
        // getItems, isEnabled and resolveWebClients are the overridable members; the other
        // accessors are final.
        return resolveWebClients();
    }

    @Override
    public final int getViewPortWidth() {
        return this.viewPortWidth;
    }

    @Override
    public final TileBinding getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final String getName() {
        // Read from the descriptor, so it equals the name given to the short constructor.
        return getDescriptor().name;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final WebFlowListener getListener() {
        return this.listener;
    }

    public List resolveWebClients() {
        return (List) this.webClients.getValue();
    }
}
