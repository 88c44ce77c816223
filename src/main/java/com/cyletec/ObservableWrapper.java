package com.cyletec;

public final class ObservableWrapper extends n31 implements ju3 {
    public final yp5 source;

    public ObservableWrapper(yp5 source) {
        this.source = source;
    }

    @Override // com.cyletec.ju3
    public final yp5 b() {
        return new wq5(this.source, 0);
    }

    /**
     * Each subscription wraps the observer in a new oq5 before subscribing to source.
     */
    @Override // com.cyletec.n31
    public final void y(l41 observer) {
        this.source.l(new oq5(observer, 1));
    }
}
