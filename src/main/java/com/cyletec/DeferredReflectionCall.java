/*
 * Wraps one of five deferred actions, chosen by kind, as a no-argument function whose invoke runs
 * that action with the three stored objects cast to the types it needs. Kind 0 parses a byte
 * stream with extensions taken from the holder's settings. Kind 1 resolves the Java generic
 * supertype that matches a declared supertype. Kind 2 builds a LazyState from a member-scope
 * loader. Kind 3 detaches a view's attach-state and pooling listeners, and any other kind launches
 * a coroutine. The caller must pair kind with objects of the matching types, or the casts throw
 * ClassCastException.
 */
package com.cyletec;

import kotlin.jvm.internal.Ref.BooleanRef;
import android.view.View;

import com.lansano.otpublishers.headless.Public.OTCallback;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.ArraysKt;

public final class DeferredReflectionCall extends Lambda implements Function0 {

    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object holder;

    @Override
    public Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Type type = null;
        Object holder = this.holder;
        Object argument = this.argument;
        Object target = this.target;
        switch(kind) {
            case 0:
                return ((ParserFactory)target).parse((ByteArrayInputStream)argument, (ParseExtensions)((ParseSettings)((ParseSource)holder).config.settings).extensions);
            case 1:
                {
                    SupertypeOwner owner = (SupertypeOwner)argument;
                    ReflectiveKClass kClass = (ReflectiveKClass)holder;
                    TypeClassifier classifier = ((ScopeBase)target).getConstructorType().getDeclaration();
                    // Only class-like classifiers can be mapped to a Java class; any other
                    // classifier goes to failUnsupported.
                    if (classifier instanceof AnnotationContext) {
                        Class superClass = JvmClassMapping.toJavaClass((AnnotationContext)classifier);
                        if (superClass == null) {
                            throw new ReflectionInternalError("Unsupported superclass of " + owner + ": " + classifier);
                        }

                        Class javaClass = kClass.javaClass;
                        // A direct superclass match yields the generic superclass, which keeps
                        // type arguments that getSuperclass drops.
                        if (Intrinsics.areEqual(javaClass.getSuperclass(), superClass)) {
                            type = javaClass.getGenericSuperclass();
                            type.getClass();
                        } else {
                            Class[] interfaces = javaClass.getInterfaces();
                            interfaces.getClass();
                            // getInterfaces and getGenericInterfaces list interfaces in the same
                            // declaration order, so the index found in one picks the matching
                            // generic type in the other; for example, a class implementing A and B
                            // with superClass B gives index 1 and getGenericInterfaces()[1].
                            int index = ArraysKt.indexOf(interfaces, superClass);
                            if (index < 0) {
                                throw new ReflectionInternalError("No superclass of " + owner + " in Java reflection for " + classifier);
                            }
                            type = javaClass.getGenericInterfaces()[index];
                            type.getClass();
                        }
                    } else {
                        CallerKt.failUnsupported(classifier, "Supertype not a class: ");
                    }

                    return type;
                }
            case 2:
                {
                    LazyMemberScope scope = (LazyMemberScope)target;
                    StorageManager storageManager = ((ComponentHolder)scope.context.components).storageManager;
                    MemberScopeLoader loader = new MemberScopeLoader(scope, (MemberKey)argument, (MemberOwner)holder);
                    storageManager.getClass();
                    // The loader bound to the scope, key and owner is handed, with the scope's
                    // storage manager, to a new LazyState that is returned.
                    return new LazyState(storageManager, loader);
                }
            case 3:
                {
                    View view = (ComposeHostView)target;
                    // Both the attach-state listener and the pooling-container listener are
                    // removed, so after invoke the view holds neither registration.
                    view.removeOnAttachStateChangeListener((AttachStateListener)argument);
                    ConfigHolder6 listener = (ConfigHolder6)holder;
                    PoolingContainerUtils.getPoolingTag(view).listeners.remove(listener);
                    return unit;
                }
            default:
                {
                    // firstCall starts true and is shared with the coroutine through a mutable
                    // reference, so the coroutine can read and change it.
                    BooleanRef firstCall = new BooleanRef();
                    firstCall.element = true;
                    // A fresh job combined with the base context gives the launched coroutine its
                    // own scope.
                    CoroutineJob job = ExecutorFactory.newJob();
                    CoroutineDispatcher dispatcher = DispatcherHolder2.dispatcher;
                    // launch with CoroutineStart.DEFAULT returns at once, so invoke returns Unit
                    // without waiting for the fetch.
                    BuildersKt.launch(ScopeFactory.create(ContextUtil.plus(job, DispatcherType.baseContext)), DispatcherHolder2.dispatcher, CoroutineStart.DEFAULT, new BannerFetchCoroutine((com.lansano.otpublishers.headless.Internal.Helper.e)target, (String)argument, firstCall, (OTCallback)holder, null));
                    return unit;
                }
        }
    }

    /**
     * super(0) declares arity zero for the Lambda base to match Function0; kind comes last here,
     * after the three objects.
     */
    public DeferredReflectionCall(Object target, Object argument, Object holder, int kind) {
        super(0);

        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.holder = holder;
    }
}
