/*
 * Abstract View base implementing ViewContract that offers only the context and
 * context-plus-attributes constructors; loading the class sets DEFAULT_FLAG to 0 and constructs a
 * RoundedOutlineProvider with argument 1.
 */
package com.cyletec;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseView extends View implements ViewContract {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        new RoundedOutlineProvider(1);
    }

    protected BaseView(Context context) {
        super(context);
    }

    protected BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
