/*
 * Provides per-key saved-state registries to composable content: for each key it remembers a
 * registry built from the map entry for that key, exposes it through two composition locals while
 * the content runs, and ties a disposable effect to it. Keys that keyCheck rejects are reported
 * and get no content. The restart scope re-runs provideState with the same arguments when the
 * group is invalidated.
 */
package com.cyletec;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Composer;

import java.util.Map;

public final class ComposableBundleProvider implements EventRecorder {
    public static final GoalVariableHolder SAVER;

    public StateRegistryParent state;

    /**
     * Restored values, looked up by key when a key's registry is first created.
     */
    public final Map values;

    public final CacheMap stateHolder;

    public final SwitchedFunctionLibrary keyCheck;

    static {
        DispatchFunction2Library saveFunction = new DispatchFunction2Library((byte) 0, 28);
        DispatchFunctionLibrary restoreFunction = new DispatchFunctionLibrary(18);
        SAVER = new GoalVariableHolder(11, saveFunction, restoreFunction);
    }

    public ComposableBundleProvider(Map values) {
        this.values = values;
        long[] emptyGroup = BitMath.pairedLongs;
        this.stateHolder = new CacheMap();
        this.keyCheck = new SwitchedFunctionLibrary(this, 16);
    }

    @Override
    public final void provideState(Object key, Function2 content, Composer composer, int changed) {
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(533563200);
        int dirty;
        // Each parameter has a slot in changed; when a slot is 0 the composer is asked, giving 4
        // for changed or 2 for same for the key, and likewise 32 or 16 for content and 256 or 128
        // for this.
        if ((changed & 6) == 0) {
            dirty = (composer2.changed(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer2.changed(content) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer2.changed(this) ? 256 : 128;
        }
        // Work runs unless all three slots read same and bit 0 is clear: key, content and this
        // unchanged give 2|16|128 = 146, so dirty & 0x93 is 146 and the group is skipped; a
        // changed key gives 4|16|128 = 148, masked to 144, so it runs.
        if (composer2.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            composer2.startReusableGroup(androidx.compose.runtime.ComposerKt.reuseKey, key);
            Object remembered = composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The registry is made only on the first composition of this key group, then reused
            // from the remembered slot.
            if (remembered == empty) {
                SwitchedFunctionLibrary keyCheck = this.keyCheck;
                // An unsupported key ends both groups and returns early, so the content is never
                // composed and no restart scope is set.
                if (!(Boolean) keyCheck.invoke(key)) {
                    Log2.reportError("Type of the key ", key, " is not supported. On Android you can only use types which can be stored inside the Bundle.");
                    composer2.endReusableGroup();
                    composer2.endRestartGroup();
                    return;
                }
                Map restored = (Map) this.values.get(key);
                ProvidableLocal registryLocal = ClientHolder.SHARED_CLIENT;
                BundleRegistry registry = new BundleRegistry(restored, keyCheck);
                RegistryEntry created = new RegistryEntry(registry);
                composer2.updateRememberedValue(created);
                remembered = created;
            }
            ProvidedValue[] providedValues = new ProvidedValue[2];
            RegistryEntry entry = (RegistryEntry) remembered;
            providedValues[0] = ClientHolder.SHARED_CLIENT.provides(entry);
            providedValues[1] = RegistryLocals.LOCAL.provides(entry);
            // Only the content slot of dirty (0x70) is passed on, with bit 8 added.
            CompositionProviders.provide(providedValues, content, composer2, dirty & 0x70 | 8);
            boolean invalid = composer2.changed(this) | composer2.changed(key) | composer2.changed(entry);
            Object effect = composer2.rememberedValue();
            // The effect lambda is rebuilt when this, the key or the entry changed, or when
            // nothing is remembered yet.
            if (invalid || effect == empty) {
                effect = new CaseLambda(this, key, entry, 8);
                composer2.updateRememberedValue(effect);
            }
            EffectFunction effectFunction = (EffectFunction) effect;
            Effects.disposableEffect(UnitHolder.INSTANCE, effectFunction, composer2);
            // Leaves the reusable group opened for this key
            composer2.endReusableGroup();
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        // A null scope means nothing here can invalidate the group; otherwise the restarter
        // captures this, the key, the content and the original changed flags.
        if (scope != null) {
            scope.updateScope(new ComposableRestarter(this, key, content, changed, 4));
        }
    }
}
