/*
 * Receives Android's binding callbacks for one attempt to connect to the vibe service and reports
 * them to the owning VibeStateManager. On connect it wraps the IBinder, registers the state
 * callback on it and pushes the binding into the manager's service subject, which is what the
 * manager's pending connection waits for. Disconnection and binding death put the stub back in
 * that subject and clear the manager's cached service, so the next request binds again. Death and
 * a null binding also fail the connection's emitter unless it is already disposed.
 */
package com.cyletec;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.cyletec.service.VibeServiceBinding;
import com.cyletec.service.VibeServiceCallback;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

class VibeServiceConnection implements ServiceConnection {

    final VibeStateManager outer;

    final long startNanos;

    final CompositeDisposable disposables;

    final VibeServiceCallback callback;

    /**
     * Emitter of the manager's pending connection Single; this class only fails it, because
     * success comes from the manager watching the service subject.
     */
    final SingleEmitter<VibeServiceBinding> emitter;

    public VibeServiceConnection(VibeStateManager outer, long startNanos, CompositeDisposable disposables, VibeServiceCallback callback, SingleEmitter<VibeServiceBinding> emitter) {
        this.outer = outer;
        this.startNanos = startNanos;
        this.disposables = disposables;
        this.callback = callback;
        this.emitter = emitter;
    }

    public static void onConnectedFor(VibeServiceConnection connection, VibeServiceBinding binding, VibeServiceCallback callback, ComponentName className) {
        connection.onConnected(binding, callback, className);
    }

    /**
     * A RemoteException while registering the callback is handled as a disconnect: the stub is
     * restored and the cache is cleared.
     */
    private void onConnected(VibeServiceBinding binding, VibeServiceCallback callback, ComponentName className) {
        try {
            binding.registerCallback(callback);
            VibeStateManager.getServiceSubject(outer).onNext(binding);
        } catch (RemoteException e) {
            onServiceDisconnected(className);
        }
    }

    @Override
    public void onBindingDied(ComponentName className) {
        // Fall back to unavailable stub
        VibeStateManager manager = outer;
        VibeStateManager.getServiceSubject(manager).onNext(VibeStateManager.getStub(manager));
        synchronized (outer) {
            // On service died, force reconnecting
            VibeStateManager.clearService(outer);
        }

        // The emitter may already be disposed, for example after the manager's ten-second wait has
        // timed out; the check keeps a second terminal signal from being sent to it.
        if (!emitter.isDisposed()) {
            emitter.onError(new IllegalStateException("Service binding died for " + className));
        }
    }

    @Override
    public void onNullBinding(ComponentName className) {
        if (!emitter.isDisposed()) {
            emitter.onError(new IllegalStateException("Null binding returned by service " + className));
        }
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        System.nanoTime();
        VibeServiceBinding binding = VibeServiceBinding.Stub.asInterface(service);

        // Register the callback asynchronously
        Disposables.addTo(Completable.fromAction(() -> onConnected(binding, callback, className)), disposables);
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        // Fall back to unavailable stub
        VibeStateManager manager = outer;
        // After this, calls through the current binding reach the stub, and because cachedService
        // is null the stub's next request builds a new connection.
        VibeStateManager.getServiceSubject(manager).onNext(VibeStateManager.getStub(manager));
        synchronized (outer) {
            // On service died, force reconnecting
            VibeStateManager.clearService(outer);
        }
    }
}
