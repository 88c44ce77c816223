/*
 * Ties a ConfigHolder to six EventEmitters for callers to read; its own methods use only the
 * holder, never the emitters.
 */
package com.cyletec;

public final class ConfigSnapshot2 extends SnapshotBase {
    public final ConfigHolder parent;
    public final EventEmitter first;
    public final EventEmitter second;
    public final EventEmitter third;
    public final EventEmitter fourth;
    public final EventEmitter fifth;
    public final EventEmitter sixth;

    public ConfigSnapshot2(ConfigHolder configurableImpl, EventEmitter first, EventEmitter second, EventEmitter third, EventEmitter fourth, EventEmitter fifth, EventEmitter sixth) {
        this.parent = configurableImpl;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final ConfigurableBase getConfigurable() {
        return this.parent;
    }

    @Override
    public final ConfigValue getValue() {
        // Reads the holder's config field on each call rather than caching it, so later changes to
        // that field show through.
        return this.parent.config;
    }
}
