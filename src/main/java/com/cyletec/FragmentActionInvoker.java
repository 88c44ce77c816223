package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Supplies the lazy values and click actions of an AlternativeConnectionsFragment as zero-argument
 * functions, with kind choosing which one. Kinds 0, 2 and 3 return objects: the parent fragment
 * cast to ConnectionsParent, that parent's shared state, and a factory from the fragment. Kinds 1
 * and 4 open a fragment or sheet over android.R.id.content and return Unit. Any other kind makes
 * the view model reload.
 */
public final class FragmentActionInvoker implements Function0 {

    public final int kind;
    public final AlternativeConnectionsFragment owner;

    public FragmentActionInvoker(AlternativeConnectionsFragment alternativeConnectionsFragment, int i) {
        this.kind = i;
        this.owner = alternativeConnectionsFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch(this.kind) {
            case 0: {
                String tag = AlternativeConnectionsFragment.TAG;
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent, so this kind must run only while the fragment is attached under a
                // ConnectionsParent.
                androidx.fragment.app.Fragment parent = this.owner.requireParentFragment();
                return (ConnectionsParent) parent;
            }
            case 1: {
                String tag = AlternativeConnectionsFragment.TAG;
                ConnectionsInfoFragment infoFragment = new ConnectionsInfoFragment();
                String infoTag = ConnectionsInfoFragment.TAG;
                FragmentNavigator.showFragment(this.owner, infoFragment, infoTag, null, null, android.R.id.content, 24);
                return unit;
            }
            case 2: {
                // Reads the owner's lazy parent value, so the parent must be a ConnectionsParent
                // that is already available.
                return (SharedConnectionsState) ((ConnectionsParent) this.owner.parent.getValue()).getSharedState();
            }
            case 3: {
                return AlternativeConnectionsFragment.provideFactory(this.owner);
            }
            case 4: {
                String tag = AlternativeConnectionsFragment.TAG;
                String sheetTag = TravelClassSheet.TAG;
                AlternativeConnectionsFragment fragment = this.owner;
                // The sheet opens with TravelClass.SECOND preselected, and its tag comes from the
                // current trip.
                FragmentNavigator.showFragment(fragment, TravelClassSheets.newInstance(fragment.getViewModel().trip, TravelClass.SECOND),
                        TravelClassSheets.tagFor(fragment.getViewModel().trip), null, null, android.R.id.content, 24);
                return unit;
            }
            default: {
                String tag = AlternativeConnectionsFragment.TAG;
                this.owner.getViewModel().reload();
                return unit;
            }
        }
    }
}
