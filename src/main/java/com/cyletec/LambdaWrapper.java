/*
 * Kotlin no-argument lambda whose result depends on type and whose target depends on that type.
 * Some cases invoke a nested supplier or wrapper and cast the result to ViewModelStoreProvider.
 * Other cases return the target itself as a specific fragment type. Case 2 marks reusable
 * subcompose slots for refresh and schedules a remeasure when the child count has changed. The
 * rest copy or wrap state, or build an input connection.
 */
package com.cyletec;

import android.view.inputmethod.BaseInputConnection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LambdaWrapper extends Lambda implements Function0 {
    public final Object target;
    /**
     * Chooses the branch in invoke; any value above 28 uses the default branch.
     */
    public final int type;

    public LambdaWrapper(Object target, int type) {
        // Arity 0 matches Function0.
        super(0);
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // The cast fails with ClassCastException if the factory returns anything else.
                return (ViewModelStoreProvider) ((OwnerFactory) this.target).invoke();
            case 1:
                return TypeProjections.getStarProjectionType((TypeParameter) ((TypeParameterRef) this.target).parameter);
            case 2:
                SubcomposeLayoutState requireState = ((SubcomposeLayoutHolder) this.target).requireState();
                LayoutTreeNode root = requireState.root;
                int nodesCount = ((NodeCollection) root.getChildren()).items.size;
                // Slots are refreshed and a remeasure scheduled only when the root's child count
                // differs from knownChildCount.
                if (requireState.knownChildCount != nodesCount) {
                    CacheMap slotReusePolicy = requireState.slots;
                    Object[] values = slotReusePolicy.values;
                    long[] metadata = slotReusePolicy.metadata;
                    // Each metadata long holds eight one-byte slot controls; the last long is not
                    // scanned as a group.
                    int lastIndex = metadata.length - 2;
                    // Flag every occupied slot of the map for refresh
                    if (lastIndex >= 0) {
                        int group = 0;
                        while (true) {
                            long bitmask = metadata[group];
                            // For each byte, the mask keeps the high bit only when bit 7 is set
                            // and bit 6 is clear. A group equal to 0x8080808080808080 (the decimal
                            // shown) therefore has no byte of that kind in any of its 8 positions
                            // and is skipped.
                            if ((((~bitmask) << 7) & bitmask & 0x8080808080808080L) != -9187201950435737472L) {
                                // ~(group - lastIndex) >>> 31 is 1 only when group equals
                                // lastIndex, so the last group scans 7 slots and every earlier
                                // group scans 8. Example: metadata length 3 gives lastIndex 1, so
                                // group 0 scans 8 slots and group 1 scans 7.
                                int slotCount = 8 - (~(group - lastIndex) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A control byte below 128 (high bit clear) marks an occupied
                                    // slot, whose value sits at index group*8+slot.
                                    if ((bitmask & 0xffL) < 128L) {
                                        ((CacheEntry) values[(group << 3) + slot]).needsRefresh = true;
                                    }
                                    // This moves the next slot's control byte into the low 8 bits.
                                    // The signed shift does no harm because only the low byte is
                                    // read.
                                    bitmask >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastIndex) {
                                break;
                            }
                            group++;
                        }
                    }
                    // A lookahead root is remeasured only if no measure is already pending. Other
                    // roots are likewise remeasured only if no measure is already pending.
                    if (root.lookaheadRoot != null) {
                        // Lookahead roots use the lookahead remeasure. Other roots use the normal
                        // one.
                        if (!root.layoutDelegate.measurePending) {
                            LayoutTreeNode.scheduleLookaheadRemeasure(root, false, 7);
                        }
                    } else if (!root.layoutDelegate.measurePending) {
                        LayoutTreeNode.scheduleRemeasure(root, false, 7);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                StateSource source = (StateSource) this.target;
                // Wraps a copy of the source's state made with copyDefault(state, null, 3).
                return source.wrap(StateCopies.copyDefault(source.state, null, 3));
            case 4:
                // Returns a new wrapper holding the same value.
                return new StateWrapper(((StateWrapper) this.target).value);
            case 5:
                return (ViewModelStoreProvider) ((OwnerSupplier) this.target).invoke();
            case 6:
                return (ViewModelStoreProvider) ((OwnerSupplier) this.target).invoke();
            case 7:
                // fullEditor false gives a BaseInputConnection without full text editing, bound to
                // the holder's view.
                return new BaseInputConnection(((InputViewHolder) this.target).view, false);
            case 8:
                // Even cases 8 to 28 return the target as a fragment. Odd cases 9 to 27 and the
                // default invoke a nested LambdaWrapper and cast its result.
                return (TicketCarouselFragment) this.target;
            case 9:
                return (ViewModelStoreProvider) ((LambdaWrapper) this.target).invoke();
            case 10:
                return (TicketSelectionDialogFragment) this.target;
            case 11:
                return (ViewModelStoreProvider) ((LambdaWrapper) this.target).invoke();
            case 12:
                return (TicketGroupInfoFragment) this.target;
            case 13:
                return (ViewModelStoreProvider) ((LambdaWrapper) this.target).invoke();
            case 14:
                return (TicketOffersFragment2) this.target;
            case 15:
                return (ViewModelStoreProvider) ((LambdaWrapper) this.target).invoke();
            case 16:
                return (TicketOffersSummationFragment) this.target;
            case 17:
                return (ViewModelStoreProvider) ((LambdaWrapper) this.target).invoke();
            case 18:
                return (TicketSelectionFragment) this.target;
            case 19:
                return (ViewModelStoreProvider) ((LambdaWrapper) this.target).invoke();
            case 20:
                return (TicketsAndTravelcardsFragment) this.target;
            case 21:
                return (ViewModelStoreProvider) ((LambdaWrapper) this.target).invoke();
            case 22:
                return (TimetableChangeFragment) this.target;
            case 23:
                return (ViewModelStoreProvider) ((LambdaWrapper) this.target).invoke();
            case 24:
                return (TimetableFragment) this.target;
            case 25:
                return (ViewModelStoreProvider) ((LambdaWrapper) this.target).invoke();
            case 26:
                return (AlternativeConnectionsFragment) this.target;
            case 27:
                return (ViewModelStoreProvider) ((LambdaWrapper) this.target).invoke();
            case 28:
                return (TimetableInternationalContainerFragment) this.target;
            default:
                return (ViewModelStoreProvider) ((LambdaWrapper) this.target).invoke();
        }
    }
}
