package com.cyletec;

import android.view.View;
import android.view.ViewGroup;

public final class InsetsHeightPadding implements WindowInsetsListener {
    public final int extraHeight;

    public InsetsHeightPadding(int i) {
        this.extraHeight = i;
    }

    @Override // com.cyletec.WindowInsetsListener
    public final dua applyWindowInsets(View view, dua insets) {
        // Pads start, end and bottom by the insets and grows the height by the bottom inset.
        InsetsValue insetsValueH = insets.a.h(519);
        view.setPaddingRelative(insetsValueH.left, 0, insetsValueH.right, insetsValueH.bottom);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int i = insetsValueH.bottom + this.extraHeight;
        if (layoutParams.height != i) {
            layoutParams.height = i;
            view.setLayoutParams(layoutParams);
        }
        return insets;
    }
}
