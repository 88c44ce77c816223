package com.cyletec;

import android.net.ConnectivityManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Stand-in for an R8-merged three-capture lambda class, written from its caller: kind 10
 * (NetworkStateSource) releases the network callback and its queued emits.
 */
public final class IndexedTriLambda implements Runnable2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public IndexedTriLambda(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        NetworkStateSource.releaseNetworkCallback((NetworkStateSource) this.first,
                (ConnectivityManager.NetworkCallback) this.second, (CompositeDisposable) this.third);
    }
}
