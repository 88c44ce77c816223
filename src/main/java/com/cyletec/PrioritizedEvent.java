/*
 * Immutable value holding a required payload and priority plus nullable product details, with
 * equals, hashCode and toString all covering those three fields.
 */
package com.cyletec;

/**
 * An event payload with its priority and optional product details.
 */
public final class PrioritizedEvent {

    public final Object payload;

    public final EventPriority priority;
    public final ProductDetails productData;

    public PrioritizedEvent(Object payload, EventPriority priority, ProductDetails productData) {
        // A null payload or priority is reported to ErrorReporter2, and then the constructor
        // throws a NullPointerException, since throwing null does so.
        if (payload == null) {
            ErrorReporter2.reportNull("Null payload");
            throw null;
        }
        this.payload = payload;
        if (priority == null) {
            ErrorReporter2.reportNull("Null priority");
            throw null;
        }
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PrioritizedEvent) {
            PrioritizedEvent that = (PrioritizedEvent) o;
            // Payload and priority are compared directly because the constructor rules out null;
            // productData matches when both sides are null or when equals agrees.
            return (this.payload.equals(that.payload))
                    && (this.priority.equals(that.priority)) &&
                    ((this.productData == null) ? (that.productData == null)
                            : this.productData.equals(that.productData));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field's hash, using 0 for null
        // productData, so events that are equal under equals share a hash.
        int hash = 1;
        hash *= 1000003;
        // code is always null and adds nothing
        hash *= 1000003;
        hash ^= payload.hashCode();
        hash *= 1000003;
        hash ^= priority.hashCode();
        hash *= 1000003;
        hash ^= (productData == null) ? 0 : productData.hashCode();
        // eventContext is always null and adds nothing
        hash *= 1000003;
        return hash;
    }

    @Override
    public String toString() {
        return "Event{"
                + "code=null, "
                + "payload=" + payload + ", "
                + "priority=" + priority + ", "
                + "productData=" + productData + ", "
                + "eventContext=null"
                + "}";
    }
}
