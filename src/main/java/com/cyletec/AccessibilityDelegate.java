/*
 * Supplies per-view accessibility behaviour chosen by an integer variant that is fixed at
 * construction. Each override first calls the base delegate and then adjusts the event, the node
 * info or the action result for that variant. Most variants only clear collection info, role
 * description or scrollability, or mark the node as a heading. Variant 4 treats the view as a
 * NestedScrollView: it reports ScrollView semantics, offers scroll actions only in directions
 * where movement is possible, and pages by the visible viewport height minus padding. For variant
 * 4 the view passed in must be a NestedScrollView, or the casts throw ClassCastException.
 */
package com.cyletec;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class AccessibilityDelegate extends BaseAccessibilityDelegate {
    // Selects which view's accessibility behaviour this delegate provides.
    public final int variant;

    /**
     * Values outside 0–12 fall through to the default branches, which behave like the plain
     * variants.
     */
    public AccessibilityDelegate(int variant) {
        super();
        this.variant = variant;
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // Only variant 4 changes anything after the base call. Every other value, including
        // unknown ones, leaves the event as the base delegate initialised it.
        switch (this.variant) {
            case 0:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            case 1:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            case 2:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            case 3:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            case 4:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                NestedScrollView scrollView = (NestedScrollView) view;
                // Reports scroll state in ScrollView terms: the event is scrollable only when the
                // content extends past the viewport (range > 0), and max Y is the scroll range.
                // Max X is taken from the current horizontal offset.
                accessibilityEvent.setClassName(ScrollView.class.getName());
                accessibilityEvent.setScrollable(scrollView.getScrollRange() > 0);
                accessibilityEvent.setScrollX(scrollView.getScrollX());
                accessibilityEvent.setScrollY(scrollView.getScrollY());
                accessibilityEvent.setMaxScrollX(scrollView.getScrollX());
                accessibilityEvent.setMaxScrollY(scrollView.getScrollRange());
                return;
            case 5:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            case 6:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            case 7:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            case 8:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            case 9:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            case 10:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            case 11:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            case 12:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, Fact fact) {
        switch (this.variant) {
            case 0:
                // Dereferences the view so that a null view fails with NullPointerException before
                // the base call runs.
                view.getClass();
                super.onInitializeAccessibilityNodeInfo(view, fact);
                // Runs after the base call, so the class name and collection info written here
                // replace whatever the base delegate filled in.
                fact.setClassName("SegmentedTabLayout");
                fact.setCollectionInfo(CollectionInfoCompat.obtain(1, 2, 1));
                return;
            case 1:
                super.onInitializeAccessibilityNodeInfo(view, fact);
                // Removes any collection info the base call attached, so the node is not presented
                // as a list or grid.
                fact.setCollectionInfo(null);
                return;
            case 2:
                super.onInitializeAccessibilityNodeInfo(view, fact);
                // The node is reported as not scrollable even if the base delegate marked it
                // scrollable.
                fact.setScrollable(false);
                return;
            case 3:
                super.onInitializeAccessibilityNodeInfo(view, fact);
                fact.setCollectionInfo(null);
                return;
            case 4:
                super.onInitializeAccessibilityNodeInfo(view, fact);
                NestedScrollView scrollView = (NestedScrollView) view;
                fact.setClassName(ScrollView.class.getName());
                // Scroll actions are added only when the view is enabled and has content beyond
                // the viewport. Up actions need scrollY > 0, and down actions need scrollY below
                // the range. Example with range 500: scrollY 0 offers only down and page-down,
                // scrollY 500 offers only up and page-up, and scrollY 200 offers all four.
                if (scrollView.isEnabled()) {
                    int scrollRange = scrollView.getScrollRange();
                    if (scrollRange > 0) {
                        fact.setScrollable(true);
                        if (scrollView.getScrollY() > 0) {
                            fact.addAction(ScrollAction.SCROLL_UP);
                            fact.addAction(ScrollAction.PAGE_UP);
                        }
                        if (scrollView.getScrollY() < scrollRange) {
                            fact.addAction(ScrollAction.SCROLL_DOWN);
                            fact.addAction(ScrollAction.PAGE_DOWN);
                        }
                    }
                }
                return;
            case 5:
                super.onInitializeAccessibilityNodeInfo(view, fact);
                // Writes straight to the wrapped node info to hide this node from accessibility
                // services.
                fact.nodeInfo.setVisibleToUser(false);
                return;
            case 6:
                super.onInitializeAccessibilityNodeInfo(view, fact);
                // Drops any custom role description the base delegate set, so no custom role text
                // is attached to the node.
                fact.setRoleDescription(null);
                return;
            case 7:
                super.onInitializeAccessibilityNodeInfo(view, fact);
                fact.setRoleDescription(null);
                return;
            case 8:
                super.onInitializeAccessibilityNodeInfo(view, fact);
                fact.setRoleDescription(null);
                // Also flags the node as a heading, which lets screen readers jump to it when
                // navigating by headings.
                fact.setHeading(true);
                return;
            case 9:
                super.onInitializeAccessibilityNodeInfo(view, fact);
                fact.setRoleDescription(null);
                return;
            case 10:
                view.getClass();
                super.onInitializeAccessibilityNodeInfo(view, fact);
                fact.setRoleDescription(null);
                return;
            case 11:
                view.getClass();
                super.onInitializeAccessibilityNodeInfo(view, fact);
                fact.setRoleDescription(null);
                fact.setHeading(true);
                return;
            case 12:
                view.getClass();
                super.onInitializeAccessibilityNodeInfo(view, fact);
                fact.setRoleDescription(null);
                return;
            default:
                view.getClass();
                super.onInitializeAccessibilityNodeInfo(view, fact);
                fact.setRoleDescription(null);
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        boolean handled;
        // Only variant 4 adds its own handling; every other variant returns the base delegate's
        // answer unchanged.
        switch (this.variant) {
            case 0:
                return super.performAccessibilityAction(view, action, bundle);
            case 1:
                return super.performAccessibilityAction(view, action, bundle);
            case 2:
                return super.performAccessibilityAction(view, action, bundle);
            case 3:
                return super.performAccessibilityAction(view, action, bundle);
            case 4:
                // The base delegate gets the first chance. The paging below runs only when the
                // base reports the action as unhandled.
                boolean handledBySuper = super.performAccessibilityAction(view, action, bundle);
                handled = true;
                if (!handledBySuper) {
                    NestedScrollView scrollView = (NestedScrollView) view;
                    if (scrollView.isEnabled()) {
                        // The viewport defaults to the view height. When the view is untransformed
                        // and at least partly on screen, the visible rectangle's height is used
                        // instead. Example: a height of 1000 with only 600 pixels visible gives
                        // 600.
                        int viewportHeight = scrollView.getHeight();
                        Rect visibleRect = new Rect();
                        if (scrollView.getMatrix().isIdentity() && scrollView.getGlobalVisibleRect(visibleRect)) {
                            viewportHeight = visibleRect.height();
                        }
                        switch (action) {
                            // 4096 is AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, which moves
                            // down one page, clamped to the scroll range. Example: viewport 600,
                            // padding 20 top and 20 bottom, scrollY 100, range 400 gives a page of
                            // 560 and a target of min(660, 400) = 400, a move of 300.
                            case 4096: {
                                int pageHeight = viewportHeight - scrollView.getPaddingBottom() - scrollView.getPaddingTop();
                                int targetY = Math.min(scrollView.getScrollY() + pageHeight, scrollView.getScrollRange());
                                if (targetY != scrollView.getScrollY()) {
                                    scrollView.s(0 - scrollView.getScrollX(), targetY - scrollView.getScrollY(), true);
                                    return handled;
                                }
                                // Already at the bottom, so the action is reported as not
                                // performed.
                                return false;
                            }
                            // 8192 is AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, which moves up
                            // one page, clamped at 0. Example: page 560 and scrollY 300 give a
                            // target of max(-260, 0) = 0.
                            case 8192: {
                                int pageHeight = viewportHeight - scrollView.getPaddingBottom() - scrollView.getPaddingTop();
                                int targetY = Math.max(scrollView.getScrollY() - pageHeight, 0);
                                if (targetY != scrollView.getScrollY()) {
                                    scrollView.s(0 - scrollView.getScrollX(), targetY - scrollView.getScrollY(), true);
                                    return handled;
                                }
                                return false;
                            }
                            default: {
                                // The framework's scroll-down and scroll-up action ids repeat the
                                // forward and backward paging above.
                                if (action == android.R.id.accessibilityActionScrollDown) {
                                    int pageHeight = viewportHeight - scrollView.getPaddingBottom() - scrollView.getPaddingTop();
                                    int targetY = Math.min(scrollView.getScrollY() + pageHeight, scrollView.getScrollRange());
                                    if (targetY != scrollView.getScrollY()) {
                                        scrollView.s(0 - scrollView.getScrollX(), targetY - scrollView.getScrollY(), true);
                                        return handled;
                                    }
                                    return false;
                                } else if (action == android.R.id.accessibilityActionScrollUp) {
                                    int pageHeight = viewportHeight - scrollView.getPaddingBottom() - scrollView.getPaddingTop();
                                    int targetY = Math.max(scrollView.getScrollY() - pageHeight, 0);
                                    if (targetY != scrollView.getScrollY()) {
                                        scrollView.s(0 - scrollView.getScrollX(), targetY - scrollView.getScrollY(), true);
                                        return handled;
                                    }
                                    return false;
                                }
                            }
                        }
                    }
                    // Reached when the view is disabled or the action is none of the four scroll
                    // actions, so the call reports false.
                    handled = false;
                }
                return handled;
            case 5:
                return super.performAccessibilityAction(view, action, bundle);
            case 6:
                return super.performAccessibilityAction(view, action, bundle);
            case 7:
                return super.performAccessibilityAction(view, action, bundle);
            case 8:
                return super.performAccessibilityAction(view, action, bundle);
            case 9:
                return super.performAccessibilityAction(view, action, bundle);
            case 10:
                return super.performAccessibilityAction(view, action, bundle);
            case 11:
                return super.performAccessibilityAction(view, action, bundle);
            case 12:
                return super.performAccessibilityAction(view, action, bundle);
            default:
                return super.performAccessibilityAction(view, action, bundle);
        }
    }
}
