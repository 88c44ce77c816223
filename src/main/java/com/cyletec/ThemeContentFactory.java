/*
 * Builds a composable Modifier when invoked with a Modifier, a Composer and an int. Inside one
 * replaceable group it remembers a single RenewalCallback in the composer's slot table. It
 * optionally starts the chain with a ProviderNodeFactory bound to that callback and the key, then
 * chains a ThemeContentModifier that shares the same callback and carries the stored offset, title
 * and action.
 */
package com.cyletec;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ThemeContentFactory implements Function3 {
    public final RequestFactory key;
    public final boolean offset;
    public final ContentTitle title;
    public final Action0 action;

    public ThemeContentFactory(RequestFactory key, boolean offset, ContentTitle title, Action0 action) {
        this.key = key;
        this.offset = offset;
        this.title = title;
        this.action = action;
    }

    @Override
    public final Object invoke(Object modifier1, Object modifier2, Object intValue) {
        Modifier modifier = (Modifier) modifier1;
        Composer composer = (Composer) modifier2;
        ((Number) intValue).intValue();
        
        Composer composerImpl = (Composer) composer;
        // This start must stay paired with endReplaceGroup below, and the key identifies the group
        // to the composer.
        composerImpl.startReplaceGroup(-1525724089);
        Object tmpRenewalCallback = composerImpl.nextSlot();
        
        // Empty means first composition, so the new callback is stored in the slot. Later
        // recompositions read back the same instance instead of creating another.
        if (tmpRenewalCallback == Composer.Companion.getEmpty()) {
            RenewalCallback newCallback = new RenewalCallback();
            tmpRenewalCallback = newCallback;
            composerImpl.updateValue(newCallback);
        }

        RenewalCallback renewalCallback = (RenewalCallback) tmpRenewalCallback;
        ComposeProducer tmpProducer = ComposeProducers.DEFAULT;
        
        Modifier baseModifier;
        RequestFactory key = this.key;
        Modifier modifierChain;
        
        // With no key, the chain starts from the empty Modifier, so the result holds only the
        // theme content modifier.
        if (key == null) {
            baseModifier = Modifier.Companion;
            modifierChain = baseModifier;
        } else {
            ProviderNodeFactory newFactory = new ProviderNodeFactory(renewalCallback, key);
            modifierChain = newFactory;
        }

        boolean offset = this.offset;
        ContentTitle title = this.title;
        Action0 action = this.action;
        
        ThemeContentModifier newContent = new ThemeContentModifier(renewalCallback, null, false, offset, title, action);
        // The provider node, when present, comes before the content modifier, and both use the
        // same callback.
        Modifier resultModifier = modifierChain.chain(newContent);
        
        composerImpl.endReplaceGroup();
        return resultModifier;
    }
}
