package com.cyletec;

public final class BoundedPool extends ReplayBuffer {
    public final int limit;

    /**
     * limit caps the size; z goes to ReplayBuffer unchanged.
     */
    public BoundedPool(int limit, boolean z) {
        super(z);
        this.limit = limit;
    }

    // drops the oldest node once the buffer holds more than the limit
    @Override // com.cyletec.ReplayBuffer
    public final void truncate() {
        // At most one node is dropped per call, so a size more than one over limit stays above it.
        if (this.size > this.limit) {
            ReplayNode node = (ReplayNode) ((ReplayNode) get()).get();
            this.size--;
            setFirst(node);
        }
    }
}
