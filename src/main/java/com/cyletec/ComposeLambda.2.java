/*
 * Packs six two-argument callbacks into one class, chosen by kind, with instance holding the
 * object that the chosen branch acts on. Kind 0 renders composable content and kind 3 renders a
 * ComposeView. Kind 1 forwards an index and a payload to a handler, and kind 2 tests whether an
 * exit transition has fully finished. Kind 4 folds modifiers and materializes composed ones, and
 * any other kind records a consent toggle in a view model. Each kind must be paired with an
 * instance of the type its branch casts to, or the cast fails.
 */
package com.cyletec;
import androidx.compose.animation.EnterExitState;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.platform.ComposeView;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import java.util.ArrayList;

public final class ComposeLambda extends LambdaBase implements BinaryFunction {

    public final int kind;
    public final Object instance;

    public ComposeLambda(Object obj, int i) {
        super(2);
        this.kind = i;
        this.instance = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z;
        int i = this.kind;
        boolean z2 = true;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.instance;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two bits are 2 the inputs are unchanged, and the composer may skip
                // the body. For example, flags 6 give 6 & 3 = 2, so the body can be skipped, while
                // flags 5 give 1, so it renders.
                if ((intValue & 3) == 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(!z, intValue & 1)) {
                    ((ComposableBody) obj3).render(composerImpl, 0);
                } else {
                    // Skipping still has to close the group so the composer's slot positions stay
                    // aligned with the next composition.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 1:
                ((IndexedHandler) obj3).handle(((Number) obj).intValue(), (ItemPayload) obj2);
                return unit;
            case 2:
                EnterExitState phase = (EnterExitState) obj;
                EnterExitState phase2 = (EnterExitState) obj2;
                EnterExitState postExit = EnterExitState.PostExit;
                // The result is true only when both states are PostExit and the transition is no
                // longer active; PostExit to PostExit while still active gives false.
                if (phase != postExit || phase2 != postExit || ((ExitTransitionScope) obj3).transition.active) {
                    z2 = false;
                }
                return Boolean.valueOf(z2);
            case 3:
                // Forwards the composer to the ComposeView together with RecomposeFlags.update(1),
                // whatever flags came in.
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ((ComposeView) obj3).a(composer2, RecomposeFlags.update(1));
                return unit;
            case 4:
                Modifier modifier1 = (Modifier) obj;
                Modifier modifier2 = (ModifierElement) obj2;
                Composer composer3 = (Composer) obj3;
                // A composed modifier carries a factory taking a Modifier, a Composer and an int.
                // The factory is checked for arity 3 and invoked on the empty Modifier. Its result
                // is then materialized, so that composed elements nested inside it are expanded
                // before chaining.
                if (modifier2 instanceof ComposedModifier) {
                    TriFunction factory = ((ComposedModifier) modifier2).factory;
                    TypeChecks.checkArity(3, factory);
                    modifier2 = ComposedModifierKt.materializeModifier(composer3, (Modifier) factory.invoke(Modifier.Companion, composer3, 0));
                }
                // This branch serves as a fold step: the accumulated modifier comes first and the
                // processed element is appended after it.
                return modifier1.then(modifier2);
            default:
                // Receives a group id and its new on or off state. The SDK in u, when present, is
                // updated first, then the id is appended to list E. When C maps the id to a
                // non-null key, F stores list E under that key.
                String group = (String) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                com.lansano.otpublishers.headless.UI.viewmodel.e viewModel = (com.lansano.otpublishers.headless.UI.viewmodel.e) ((com.lansano.otpublishers.headless.UI.fragment.b0) obj3).o
                        .getValue();
                ArrayList arrayList = viewModel.E;
                OTPublishersHeadlessSDK oTPublishersHeadlessSDK = viewModel.u;
                if (oTPublishersHeadlessSDK != null) {
                    oTPublishersHeadlessSDK.updateSDKConsentStatus(group, booleanValue);
                }
                arrayList.add(group);
                String d = viewModel.C.d(group);
                if (d != null) {
                    viewModel.F.put(d, arrayList);
                }
                // After b runs, switching on calls f, while switching off sets K to false.
                viewModel.b();
                if (booleanValue) {
                    viewModel.f();
                } else {
                    viewModel.K.setValue(Boolean.FALSE);
                }
                return unit;
        }
    }

    /**
     * Always selects kind 3, the ComposeView branch, regardless of the int argument.
     */
    public ComposeLambda(ComposeView composeView, int i) {
        super(2);
        this.kind = 3;
        this.instance = composeView;
    }
}
