/*
 * Coroutine body that starts MobilePay authorization for a component host. It reads the host's
 * lazily held view model, builds an init config holding an app callback URL, and launches the
 * handler's authorization init on the runner's scope. It returns Unit at once without waiting for
 * that launched work.
 */
package ch.datatrans.payment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import ch.datatrans.payment.paymentmethods.AuthorizationInitRequestConfig;
import ch.datatrans.payment.paymentmethods.PaymentMethodType;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class MobilePayInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComponentHost host;

    public MobilePayInitCoroutine(ComponentHost componentHost, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, continuation);
        this.host = componentHost;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MobilePayInitCoroutine(this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Runs the body on a fresh instance, with Unit as the initial result; the scope argument
        // is unused.
        return new MobilePayInitCoroutine(this.host, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried by the resumed result before the body does any work.
        ResultKt.throwOnFailure(obj);
        // Reading the delegate may create the view model on first use.
        Decoder viewModel = (Decoder) this.host.viewModel$delegate.getValue();
        PaymentMethodHandler handler = viewModel.handler;
        PaymentMethodType paymentType = PaymentMethodType.MOBILE_PAY;
        String appCallbackScheme = viewModel.getSession().options.appCallbackScheme;
        // The URL comes from the MobilePay type combined with the app callback scheme in the
        // session options.
        String callbackUrl = paymentType.generateAppCallbackUrl$lib_release(appCallbackScheme);
        AuthorizationInitRequestConfig config = new AuthorizationInitRequestConfig(callbackUrl);
        CoroutineRunner runner = handler.runner;
        PaymentMethodType methodType = handler.paymentMethodType;
        // The work is launched on the runner's scope rather than this coroutine's, and the
        // returned Job is not kept.
        AuthorizationInitBlock block = new AuthorizationInitBlock(handler, config, null);
        // Launch the authorization init on the runner's scope
        BuildersKt.launch(runner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaymentRunBlock(block, runner, false, methodType, null));
        return Unit.INSTANCE;
    }
}
