package com.cyletec;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Stand-in written from its callers (remembered `new RenewalCallback()` passed on as a clickable's,
 * surface's or scroll state's interaction source): Compose's MutableInteractionSource, whose
 * implementation class is private in the library, so this one hands every call to the instance
 * InteractionSourceKt.MutableInteractionSource() creates.
 */
public final class RenewalCallback implements MutableInteractionSource {

    private final MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();

    @Override
    public Flow<Interaction> getInteractions() {
        return this.source.getInteractions();
    }

    @Override
    public Object emit(Interaction interaction, Continuation<? super Unit> continuation) {
        return this.source.emit(interaction, continuation);
    }

    @Override
    public boolean tryEmit(Interaction interaction) {
        return this.source.tryEmit(interaction);
    }
}
