/*
 * Keeps per-key values and observable state flows, storing them in an AdHost registry that has
 * maps for plain values, read-only flows, mutable flows and providers. get prefers a non-null
 * value from a mutable flow and otherwise falls back to the plain map. getStateFlow creates a flow
 * on first request, seeded from the plain map or from the given initial value. set first checks
 * the value's type against SavedStateTypes.ACCEPTABLE_CLASSES, then pushes the value into any
 * matching live data, and finally writes it through the registry.
 */
package com.cyletec;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.MutableLiveData;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SavedStateHandle {
    /**
     * Maps keys to live data; set pushes new values into any PostableLiveData it finds here.
     */
    public final LinkedHashMap liveDataMap;
    public final AdHost registry;

    public SavedStateHandle(InitialState savedState) {
        this.liveDataMap = new LinkedHashMap<>();
        this.registry = new AdHost(savedState);
    }

    public SavedStateHandle() {
        this.liveDataMap = new LinkedHashMap<>();
        // With no saved state, the registry starts from an empty map.
        this.registry = new AdHost(MapsKt.emptyMap());
    }

    public final Object get(String key) {
        AdHost adHost = this.registry;
        LinkedHashMap regular = (LinkedHashMap) adHost.regular;
        LinkedHashMap mutableFlows = (LinkedHashMap) adHost.mutableFlows;
        try {
            MutableStateFlow purchaseFlow = (MutableStateFlow) mutableFlows.get(key);
            // A mutable flow that holds null does not hide the plain value; in that case get reads
            // the plain map.
            if (purchaseFlow != null) {
                Object value = purchaseFlow.getValue();
                if (value != null) {
                    return value;
                }
            }
            return regular.get(key);
        } catch (ClassCastException unused) {
            regular.remove(key);
            ((LinkedHashMap) adHost.flows).remove(key);
            mutableFlows.remove(key);
            return null;
        }
    }

    public final StateFlow getStateFlow(Object initialValue, String key) {
        AdHost adHost = this.registry;
        // A key with any mutable-flow entry, even a null one, is served from the mutable-flow map;
        // all other keys use the read-only flow map.
        if (((LinkedHashMap) adHost.mutableFlows).containsKey(key)) {
            LinkedHashMap mutableFlows = (LinkedHashMap) adHost.mutableFlows;
            Object purchaseFlow = mutableFlows.get(key);
            if (purchaseFlow == null) {
                // The initial value is stored only when the key has no plain value yet. Example:
                // with plain map {a=5}, getStateFlow(9, "a") gives a flow that starts at 5.
                if (!((LinkedHashMap) adHost.regular).containsKey(key)) {
                    ((LinkedHashMap) adHost.regular).put(key, initialValue);
                }
                purchaseFlow = StateFlowKt.MutableStateFlow(((LinkedHashMap) adHost.regular).get(key));
                mutableFlows.put(key, purchaseFlow);
            }
            // The caller gets a read-only view, and repeated calls for the same key share one
            // underlying flow.
            return FlowKt.asStateFlow((MutableStateFlow) purchaseFlow);
        }
        LinkedHashMap flows = (LinkedHashMap) adHost.flows;
        Object purchaseFlow2 = flows.get(key);
        if (purchaseFlow2 == null) {
            if (!((LinkedHashMap) adHost.regular).containsKey(key)) {
                ((LinkedHashMap) adHost.regular).put(key, initialValue);
            }
            purchaseFlow2 = StateFlowKt.MutableStateFlow(((LinkedHashMap) adHost.regular).get(key));
            flows.put(key, purchaseFlow2);
        }
        return FlowKt.asStateFlow((MutableStateFlow) purchaseFlow2);
    }

    public final void set(Object value, String key) {
        MutableLiveData mutableLiveValue;
        if (value != null) {
            // A null value skips the type check completely.
            ArrayList acceptableClasses = SavedStateTypes.ACCEPTABLE_CLASSES;
            // If the class list is empty, every non-null value fails. Otherwise the value must be
            // an instance of at least one listed class, or failForType is called and nothing is
            // stored.
            if (acceptableClasses != null && acceptableClasses.isEmpty()) {
                Log2.failForType("Can't put value with type ", value.getClass(), " into saved state");
                return;
            }
            Iterator it = acceptableClasses.iterator();
            while (true) {
                if (!it.hasNext()) {
                    Log2.failForType("Can't put value with type ", value.getClass(), " into saved state");
                    return;
                } else if (((Class) it.next()).isInstance(value)) {
                    break;
                }
            }
        }
        Object obj = this.liveDataMap.get(key);
        if (obj instanceof PostableLiveData) {
            mutableLiveValue = (PostableLiveData) obj;
        } else {
            mutableLiveValue = null;
        }
        // Live data is updated before the registry, and only when the key's entry is a
        // PostableLiveData.
        if (mutableLiveValue != null) {
            mutableLiveValue.setValue(value);
        }
        this.registry.set(value, key);
    }

    /**
     * Stores the provider under key in the registry's provider map, replacing any earlier provider
     * for that key.
     */
    public final void setSavedStateProvider(String key, BundleProvider2 provider) {
        this.registry.getClass();
        ((LinkedHashMap) this.registry.providers).put(key, provider);
    }
}
