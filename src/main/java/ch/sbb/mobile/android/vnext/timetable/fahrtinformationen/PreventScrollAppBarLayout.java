/*
 * An app bar whose coordinator scrolling can be switched off or limited at runtime. The nested
 * Behavior reads the two flags on every nested pre-scroll and fling, so a change takes effect on
 * the next gesture. Both flags start false, so a fresh layout moves with no nested scroll until
 * setScrollingEnabled(true) is called. Any other AppBarLayout handled by this Behavior is treated
 * as having both flags false.
 */
package ch.sbb.mobile.android.vnext.timetable.fahrtinformationen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

@CoordinatorLayout.DefaultBehavior(PreventScrollAppBarLayout.Behavior.class)
public class PreventScrollAppBarLayout extends AppBarLayout {

    private boolean scrollDownAllowed;
    private boolean scrollingEnabled;

    private boolean isScrollDownAllowed() {
        return scrollDownAllowed;
    }

    private boolean isScrollingEnabled() {
        return scrollingEnabled;
    }

    public void setScrollDownAllowed(boolean scrollDownAllowed) {
        this.scrollDownAllowed = scrollDownAllowed;
    }

    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    protected PreventScrollAppBarLayout() {
        super(null, null);
    }

    public PreventScrollAppBarLayout(Context context) {
        super(context);
    }

    public PreventScrollAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class Behavior extends AppBarLayout.Behavior {

        private boolean isScrollDownAllowed(AppBarLayout appBarLayout) {
            if (appBarLayout instanceof PreventScrollAppBarLayout) {
                return ((PreventScrollAppBarLayout) appBarLayout).isScrollDownAllowed();
            }

            return false;
        }

        private boolean isScrollingEnabled(AppBarLayout appBarLayout) {
            if (appBarLayout instanceof PreventScrollAppBarLayout) {
                return ((PreventScrollAppBarLayout) appBarLayout).isScrollingEnabled();
            }

            // Default behavior: Don't scroll
            return false;
        }

        /**
         * By operator precedence the expression reads as disabled OR (velocityY not positive AND
         * scroll-down allowed) OR default handling. The default fling handling runs only when
         * neither of the first two holds.
         */
        @Override
        public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
            // The fling counts as consumed when scrolling is disabled or a downward fling is allowed
            return !isScrollingEnabled(child) || !(velocityY > 0) && isScrollDownAllowed(child) ||
                    super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
        }

        @Override
        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
            // When scrolling is disabled nothing is consumed here, so the whole scroll stays with
            // the nested child.
            if (isScrollingEnabled(child)) {
                // Positive dy always goes through. Zero or negative dy goes to the app bar only
                // when scroll-down is not allowed; otherwise it is left for the child.
                if (dy > 0 || !isScrollDownAllowed(child)) {
                    // Clamps dy to the total scroll range. For example, dy -500 with a range of
                    // 200 is passed on as -200.
                    super.onNestedPreScroll(coordinatorLayout, child, target, dx, Math.max(dy, -child.getTotalScrollRange()), consumed);
                }
            }
        }

    }
}
