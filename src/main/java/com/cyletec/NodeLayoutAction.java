/*
 * Zero-argument callback whose invoke branches on kind and always returns Unit.INSTANCE. Kind 0
 * runs a child placement pass. It resets each child's placement and alignment flags, calls
 * placeChildren on the inner coordinator's measure result, then invalidates the parent for
 * children whose order changed and marks unplaced ones. Kind 1 measures the outer coordinator with
 * the node's pending constraints. Any other kind places the outer coordinator at the node's
 * position with its z-index and layer block.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Callback for lambda-based layout behavior.
 */
public final class NodeLayoutAction extends Lambda implements Function0 {
   /**
    * Only 0 and 1 have their own branch. Every other value takes the default placement branch.
    */
   public final int kind;
   public final MeasureDelegate node;


    public NodeLayoutAction(MeasureDelegate node, int kind) {
        // super(0) gives the Lambda an arity of zero, matching Function0.
        super(0);
        this.kind = kind;
        this.node = node;
    }

   @Override
   public final Object invoke() {
       int kind = this.kind;
       Unit unit = Unit.INSTANCE;
       MeasureDelegate node = this.node;
       switch (kind) {
           case 0: {
               LayoutNodeState state = node.layoutState;
               // This index is only used by the last loop, which copies the alignment flags.
               int index = 0;
               state.placeOrderCounter = 0;
               NodeVector children = state.node.childrenVector();
               Object[] items = children.items;
               int size = children.size;
               for (int i = 0; i < size; i++) {
                   MeasureDelegate child = ((UiNode) items[i]).layoutState.measureDelegate;
                   // The old order is saved and placeOrder is set to Integer.MAX_VALUE. After
                   // placement, the later loop compares the saved order with child.placeOrder() to
                   // detect changes.
                   child.previousPlaceOrder = child.placeOrder;
                   child.placeOrder = Integer.MAX_VALUE;
                   child.placed = false;
                   // Children marked InLayoutBlock are reset to NotUsed before this placement
                   // runs.
                   if (child.usage == UsageKind.InLayoutBlock) {
                       child.usage = UsageKind.NotUsed;
                   }
               }

               UiNode parentNode = state.node;
               NodeVector alignmentChildren = parentNode.childrenVector();
               Object[] alignmentItems = alignmentChildren.items;
               int alignmentSize = alignmentChildren.size;
               // The used flags are cleared before placement so that afterwards they show only
               // this pass's use. The last loop copies them into previouslyUsed.
               for (int i = 0; i < alignmentSize; i++) {
                   ((UiNode) alignmentItems[i]).layoutState.measureDelegate.alignmentState.used = false;
               }

               // placingChildren is set on each child's chain-tail coordinator just before
               // placeChildren and cleared just after, so it is true only during that call.
               if (node.innerCoordinator().placingChildren) {
                   NodeList list = (NodeList) parentNode.children();
                   int count = list.vector.size;
                   for (int i = 0; i < count; i++) {
                       ((CoordinatorNode) ((UiNode) list.get(i)).nodeChain.tail).placingChildren = true;
                   }
               }

               node.innerCoordinator().measureResult().placeChildren();
               if (node.innerCoordinator().placingChildren) {
                   NodeList list = (NodeList) parentNode.children();
                   int count = list.vector.size;
                   for (int i = 0; i < count; i++) {
                       ((CoordinatorNode) ((UiNode) list.get(i)).nodeChain.tail).placingChildren = false;
                   }
               }

               NodeVector ordered = parentNode.childrenVector();
               Object[] orderedItems = ordered.items;
               int orderedSize = ordered.size;
               for (int i = 0; i < orderedSize; i++) {
                   UiNode child = (UiNode) orderedItems[i];
                   LayoutNodeState childState = child.layoutState;
                   // Any change in order invalidates the parent's z-order and layer. A child still
                   // at Integer.MAX_VALUE has its measure delegate marked unplaced. Its lookahead
                   // delegate is also marked unplaced when it has lookahead or LookaheadChecks
                   // requires it.
                   if (childState.measureDelegate.previousPlaceOrder != child.placeOrder()) {
                       parentNode.invalidateZOrder();
                       parentNode.invalidateLayer();
                       if (child.placeOrder() == Integer.MAX_VALUE) {
                           if (childState.hasLookahead || LookaheadChecks.requiresLookahead(child)) {
                               LookaheadDelegate lookahead = childState.lookaheadDelegate;
                               lookahead.setPlaced(false);
                           }

                           childState.measureDelegate.markUnplaced();
                       }
                   }
               }

               NodeVector finished = parentNode.childrenVector();
               Object[] finishedItems = finished.items;
               int finishedSize = finished.size;
               for (; index < finishedSize; index++) {
                   AlignmentState alignment = ((UiNode) finishedItems[index]).layoutState.measureDelegate.alignmentState;
                   alignment.previouslyUsed = alignment.used;
               }

               return unit;
           }
           case 1: {
               // Kind 1 only measures, with no placement.
               node.layoutState.outerCoordinator().measure(node.pendingConstraints);
               return unit;
           }
           default: {
               LayoutNodeState state = node.layoutState;
               ParentCoordinator parent = state.outerCoordinator().parent;
               PlacementContext scope;
               // If the outer coordinator has no parent, or the parent has no placement scope, the
               // scope comes from the node's owner view.
               if (parent == null || (scope = parent.placementScope) == null) {
                   scope = ((OwnerView) NodeOwners.requireOwner(state.node)).getPlacementScope();
               }

               LayerBlock layerBlock = node.layerBlock;
               // Both branches do the same placement. A null layerBlock is passed as null,
               // otherwise the block is passed on.
               if (layerBlock == null) {
                   Coordinator coordinator = state.outerCoordinator();
                   long position = node.position;
                   float zIndex = node.zIndex;
                   PlacementContext.attach(scope, coordinator);
                   // The target is the node's position combined with the coordinator's own offset
                   // through OffsetMath.add.
                   coordinator.placeAt(OffsetMath.add(position, coordinator.offset), zIndex, null);
               } else {
                   Coordinator coordinator = state.outerCoordinator();
                   long position = node.position;
                   float zIndex = node.zIndex;
                   PlacementContext.attach(scope, coordinator);
                   coordinator.placeAt(OffsetMath.add(position, coordinator.offset), zIndex, layerBlock);
               }

               return unit;
           }
       }
   }
}
