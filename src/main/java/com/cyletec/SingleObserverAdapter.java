package com.cyletec;

public final class SingleObserverAdapter extends BaseDisposableQueue implements Observer2 {
    public final int kind;

    public final Object downstream;

    public Disposable3 upstream;

    public SingleObserverAdapter(Object downstream, int kind){
        super();
        this.kind = kind;
        this.downstream = downstream;
    }

    @Override
    public void cancel() {
        int kind = this.kind;
        switch (kind) {
            case 0 :
                this.upstream.dispose();
                this.upstream = eb2.DISPOSED;
                return;
            default :
                return; }
    }

    @Override
    public void dispose() {
        int kind = this.kind;
        switch (kind) {
            case 1 :
                this.upstream.dispose();
                this.upstream = eb2.DISPOSED;
                return;
            default :
                return; }
    }

    @Override
    public boolean isDisposed() {
        int kind = this.kind;
        switch (kind) {
            case 1 :
                return this.upstream.isDisposed();
            default :
                return super.isDisposed(); }
    }

    @Override
    public final void onComplete() {
        int kind = this.kind;
        switch (kind) {
            case 0 :
                this.upstream = eb2.DISPOSED;
                ((ResultSubscriber)this.downstream).onComplete();
                return;
            default :
                this.upstream = eb2.DISPOSED;
                ((Observer3)this.downstream).onComplete();
                return;
            }
    }

    @Override
    public final void onError(Throwable e) {
        int kind = this.kind;
        switch (kind) {
            case 0 :
                this.upstream = eb2.DISPOSED;
                ((ResultSubscriber)this.downstream).onError(e);
                return;
            default :
                this.upstream = eb2.DISPOSED;
                ((Observer3)this.downstream).onError(e);
                return;
            }
    }

    @Override
    public final void onSubscribe(Disposable3 d) {
        int kind = this.kind;
        switch (kind) {
            case 0 :
                if (eb2.validate(this.upstream, d)) {
                    this.upstream = d;
                    ((ResultSubscriber)this.downstream).onSubscribe(this);
                }
                return;
            default :
                if (eb2.validate(this.upstream, d)) {
                    this.upstream = d;
                    ((Observer3)this.downstream).onSubscribe(this);
                }
                return;
            }
    }
}
