package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import utils.ResourceUtils;

/*
    View pager with size dependent on currently selected view.
 */
public class MeasuringViewPager extends ViewPager {

    private View currentView;

    public MeasuringViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // In the layout editor, the pager's height is capped at 100dp.
        if (isInEditMode()) {
            // In development we will always use a fixed size
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(ResourceUtils.dpToPx(100, getResources()), MeasureSpec.AT_MOST));
            return;
        }


        // Until a view is chosen, the pager measures normally.
        if (currentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // The view is measured with unbounded height to get its natural height, and the pager's
        // height is then fixed to that value.
        currentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        final int measuredHeight = currentView.getMeasuredHeight();
        // get the view height

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight > 0 ? measuredHeight : 0, MeasureSpec.EXACTLY));
    }

    /*
        Sets the view whose measured height the pager takes
     */
    public void setHeightBasedOn(View view) {

        this.currentView = view;

        // null collapses the pager to zero height. This assumes layout params are already set.
        if (view == null) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = 0;
            setLayoutParams(params);
            return;
        }

        final int width = getWidth();

        // Width is 0 before the first layout. The posted retry reads currentView, so the latest
        // call wins.
        if (width == 0) {
            // width not yet available, reload height during next layout
            this.post(MeasuringViewPager.this::reapplyHeight);
            return;
        }

        // first read the current pager width (to set the view exactly to this size)
        view.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        ViewGroup.LayoutParams params = getLayoutParams();

        // Params are updated only when the height changes, to avoid an extra layout pass.
        if (params.height != view.getMeasuredHeight()) {
            params.height = view.getMeasuredHeight();
            setLayoutParams(params);
        }
    }

    private void reapplyHeight() {
        setHeightBasedOn(currentView);
    }

    public View getCurrentView() {
        return currentView;
    }
}
