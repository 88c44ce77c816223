/*
 * Serializer provider that builds one of three producers by kind, named by name and sized from the
 * owner's config. When enabled is false, the producer gets no owner. Only the caching variant is
 * also registered with the owner.
 */
package com.cyletec;

import java.lang.ref.WeakReference;

public final class ProducerFactory implements VersionedProvider {
    public final int kind;
    public final ProducerOwner owner;
    public final String name;
    public final boolean enabled;

    public ProducerFactory(ProducerOwner owner, String name, boolean enabled, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public Serializer provideSerializer() {
        switch (this.kind) {
            case 0:
                // true == enabled passes the owner only when enabled is true, and null otherwise.
                ProducerOwner producerOwner = true == this.enabled ? this.owner : null;
                ProducerConfig config = this.owner.config;
                Object marker = StreamingProducer.MARKER;
                return new StreamingProducer(this.name, producerOwner, config.sizeA, config.sizeB, config.minValue, config.maxValue);
            case 1:
                MaskUtils maskUtils = new MaskUtils(15);
                ProducerOwner producerOwner2 = true == this.enabled ? this.owner : null;
                ProducerConfig config2 = this.owner.config;
                // The decoding producer's constructor takes no owner. When enabled, the owner is
                // attached afterwards as a listener instead.
                BaseProducer poolCreator = new DecodingProducer(this.name, config2.sizeA, config2.sizeB, true, maskUtils);
                if (producerOwner2 != null) {
                    poolCreator.addListener(producerOwner2);
                }
                return poolCreator;
            default:
                ProducerOwner producerOwner3 = true == this.enabled ? this.owner : null;
                ProducerConfig config3 = this.owner.config;
                Object cacheMarker = CachingProducer.MARKER;
                CachingProducer cachingProducer = new CachingProducer(this.name, producerOwner3, config3.sizeA, config3.sizeB, config3.hint);
                // The caching producer is recorded in owner.references through a weak reference,
                // so this list does not keep it from being garbage collected.
                WeakReference weakReference = new WeakReference(cachingProducer);
                this.owner.references.add(weakReference);
                return cachingProducer;
        }
    }

}
