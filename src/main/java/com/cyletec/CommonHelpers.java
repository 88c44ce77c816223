/*
 * Compose helpers for a full-screen error view, plus byte-wise XOR utilities. errorContent
 * resolves the error's title and message against the current Context, fills in a default
 * illustration and error code, and passes everything to errorContentLayout. errorContentLayout
 * emits a centered column of an optional image, title, message, details and a refresh button. Both
 * composables follow the restart protocol: they derive dirty bits from the changed mask, skip work
 * when nothing changed, and register a lambda that calls them again. The XOR overloads check
 * bounds and call Failures.fail when they do not hold.
 */
package com.cyletec;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.model.UiError;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Set;
import kotlin.text.StringsKt;

public abstract class CommonHelpers {
    /**
     * The changed mask holds three bits per parameter: error in 0x6, illustration in 0x70 and
     * onAction in 0x180. A slot left at zero is compared here and set to its "changed" value (4,
     * 32, 256) or its "same" value (2, 16, 128). Bit 2 of defaults means the caller omitted the
     * illustration.
     */
    public static final void errorContent(UiError error, Integer illustration, Function0 onAction, Composer composer, int changed, int defaults) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-428287875);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(error) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // A defaulted illustration is not compared and is recorded as unchanged (16), because
            // the default drawable is substituted below.
            dirty |= (defaults & 2) == 0 && composerImpl.changed(illustration) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onAction) ? 256 : 128;
        }
        Integer resolvedIllustration;
        // 0x93 selects the "same" bit of each slot plus bit 0. A result of 146 (2 + 16 + 128)
        // means all three parameters are unchanged, and shouldExecute may then skip the body
        // unless bit 0 forces it.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            composerImpl.startDefaults();
            // On a restart (bit 0 of changed set) with valid defaults, the default block is
            // skipped and the illustration captured earlier is kept. When the illustration was
            // defaulted, its 0x70 bits are cleared so it is not forwarded as a tracked parameter.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else if ((defaults & 2) != 0) {
                illustration = ch.sbb.mobile.android.vnext.R.drawable.illu_error;
                dirty &= ~0x70;
            }
            resolvedIllustration = illustration;
            composerImpl.endDefaults();
            Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Modifier modifier = SizeModifiers.fillMaxSize;
            String title = error.getTitleText().resolve(context);
            String message = error.getMessageText().resolve(context);
            String errorCode = error.getCode();
            // A null error code is shown as "Unknown Error". When showRetry is false, null
            // replaces the action, so no retry callback reaches the layout. The value 6 marks the
            // modifier slot static, and shifting by 9 moves the illustration bits from 0x70 to
            // 0xe000, the layout's fifth slot.
            errorContentLayout(modifier, title, message, errorCode == null ? "Unknown Error" : errorCode, resolvedIllustration,
                    error.getShowRetry() ? onAction : null, composerImpl, dirty << 9 & 0xe000 | 6);
        } else {
            composerImpl.skipToGroupEnd();
            resolvedIllustration = illustration;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the resolved illustration and ORs bit 0 into changed, so
            // the re-run takes the restart branch of the defaults handling.
            final Integer illustrationFinal = resolvedIllustration;
            scope.updateScope((restartComposer, restartForce) -> {
                errorContent(error, illustrationFinal, onAction, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Six three-bit slots start at bit 1: modifier 0x6, title 0x30, message 0x180, details 0xc00,
     * illustration 0x6000 and onAction 0x30000. Each uses the same same/changed encoding as
     * errorContent.
     */
    public static final void errorContentLayout(Modifier modifier, String title, String message, String details, Integer illustration,
            Function0 onAction, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-449234513);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(message) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(details) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(illustration) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onAction) ? 131072 : 65536;
        }
        // 0x12493 selects the "same" bit of every slot plus bit 0. A result of 74898 (0x12492)
        // means all six parameters are unchanged, so the body can be skipped.
        if (composerImpl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getCenter();
            // The caller's modifier is extended with fill-max-size before symmetric padding of 24
            // and 32 is applied. The caller's size constraints therefore come before this one in
            // the chain.
            Modifier paddedModifier = Paddings.symmetric(modifier.then(SizeModifiers.fillMaxSize), 24.0F, 32.0F);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
            Function0 constructor = UiNodeSetters.constructor;
            // A layout node is created only while inserting and is reused otherwise. Its measure
            // policy, composition locals, key hash and modifier are then written before any
            // children are emitted.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, UiNodeSetters.setMeasurePolicy, measurePolicy);
            Updater.set(composerImpl, UiNodeSetters.setLocals, locals);
            Updater.setHash(composerImpl, keyHash, UiNodeSetters.setKeyHash);
            Updater.init(composerImpl, UiNodeSetters.initNode);
            Updater.set(composerImpl, UiNodeSetters.setModifier, materializedModifier);
            Modifier.Companion emptyModifier = Modifier.Companion;
            // The two branches use distinct replace-group keys, so switching the illustration
            // between null and non-null swaps the whole group instead of matching an image against
            // nothing.
            if (illustration == null) {
                composerImpl.startReplaceGroup(-451343313);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-451343312);
                ImageKt.Image(PainterResources_androidKt.painterResource(illustration.intValue(), composerImpl, 0), null, null, null, null, 0.0F, null,
                        composerImpl, 56, 124);
                SpacerKt.Spacer(SizeModifiers.height(emptyModifier, 32.0F), composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            // Shifting by 3 and masking with 0xe moves the title's 0x30 bits into the first slot
            // of text, and 0x30 marks the style argument static. The message and details calls
            // below do the same with shifts of 6 and 9.
            TextComposables.text(title, TextStyle2.TEXT_MEDIUM, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerImpl,
                    dirty >> 3 & 0xe | 0x30, 0, 65532);
            SpacerKt.Spacer(SizeModifiers.height(emptyModifier, 32.0F), composerImpl, 0);
            TextStyle2 smallStyle = TextStyle2.TEXT_SMALL;
            ThemeColor secondaryColor = ThemeColor.GRANITE_OR_GRAPHITE;
            TextComposables.text(message, smallStyle, null, secondaryColor.asColor_WaAFU9c(composerImpl, 6), 0L, 0L, null, TextComposables.getCenter(), 0L,
                    0, false, 0, 0, false, composerImpl, dirty >> 6 & 0xe | 0x30, 0, 65396);
            SpacerKt.Spacer(SizeModifiers.height(emptyModifier, 16.0F), composerImpl, 0);
            TextComposables.text(details, TextStyle2.TEXT_X_SMALL, null, secondaryColor.asColor_WaAFU9c(composerImpl, 6), 0L, 0L, null, null, 0L,
                    0, false, 0, 0, false, composerImpl, dirty >> 9 & 0xe | 0x30, 0, 65524);
            SpacerKt.Spacer(SizeModifiers.height(emptyModifier, 32.0F), composerImpl, 0);
            // onAction's bits move from 0x30000 down to 0x30, which is the second slot because
            // onAction follows the false argument. A null action is passed through as is.
            UiComponents.showRefreshButton(false, onAction, composerImpl, dirty >> 12 & 0x70);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, restartForce) -> {
                errorContentLayout(modifier, title, message, details, illustration, onAction, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Reads length bytes from each input and writes their XOR, advancing all three buffer
     * positions by length. For example, 0x0F with 0xFF writes 0xF0. When the bounds check fails,
     * nothing is read or written before Failures.fail is called.
     */
    public static final void xor(ByteBuffer output, ByteBuffer first, ByteBuffer second, int length) {
        if (length >= 0 && first.remaining() >= length && second.remaining() >= length && output.remaining() >= length) {
            for (int index = 0; index < length; index++) {
                output.put((byte) (first.get() ^ second.get()));
            }
            return;
        }
        Failures.fail("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
    }

    public static final byte[] xor(byte[] first, int offset, byte[] second, int length) {
        // Written as subtractions: first needs offset + length bytes, and second needs length
        // bytes. For example, a 10-byte first array with offset 4 and length 6 passes (10 - 6 >=
        // 4), but length 7 fails. If Failures.fail returns normally, the result is null.
        if (length >= 0 && first.length - length >= offset && second.length - length >= 0) {
            byte[] result = new byte[length];
            for (int index = 0; index < length; index++) {
                result[index] = (byte) (first[index + offset] ^ second[index]);
            }
            return result;
        }
        Failures.fail("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        return null;
    }

    public static final byte[] xor(byte[] first, byte[] second) {
        // Only equal lengths are accepted, and the whole arrays are combined starting at offset 0.
        if (first.length == second.length) {
            return xor(first, 0, second, first.length);
        }
        Failures.fail("The lengths of x and y should match.");
        return null;
    }
}
