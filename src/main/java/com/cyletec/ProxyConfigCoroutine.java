/*
 * Coroutine body that points the shared client builder at an HTTP proxy on host and port and
 * answers proxy authentication challenges through a ProxyAuthenticator built from username and
 * password. It runs to completion without suspending, and invoke returns Unit whatever happens
 * inside.
 */
package com.cyletec;

import java.net.InetSocketAddress;
import java.net.Proxy;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ProxyConfigCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HttpClientFactory client;
    public final String host;
    public final int port;
    public final String username;
    public final String password;

    public ProxyConfigCoroutine(HttpClientFactory factory, String host, int port, String username, String password, Continuation continuation) {
        super(2, continuation);
        this.client = factory;
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A SuspendLambda instance runs once, so each call gets a fresh copy with the same
        // settings and the new continuation; the scope argument is not kept.
        ProxyConfigCoroutine instance = new ProxyConfigCoroutine(this.client, this.host, this.port, this.username, this.password, continuation);
        return instance;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ProxyConfigCoroutine coroutine = (ProxyConfigCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke can return Unit straight away.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(result);
        String str = this.username;
        String str2 = this.password;
        ProxyAuthenticator proxyAuthenticator = new ProxyAuthenticator(str, str2, 0);
        try {
            // Changes the builder in place, so only clients built from it after this call use the
            // proxy; InetSocketAddress tries to resolve host at this point.
            this.client.clientBuilder.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(this.host, this.port))).proxyAuthenticator(proxyAuthenticator);
        } catch (Exception e) {
            e.getMessage();
        }
        return Unit.INSTANCE;
    }
}
