/*
 * A RecyclerView whose scrollTo(x, y) does nothing; every other scrolling call is inherited
 * unchanged.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SafeRecyclerView extends RecyclerView {

    public SafeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public void scrollTo(int x, int y){
    	// intentionally ignores absolute scroll requests
    }

}
