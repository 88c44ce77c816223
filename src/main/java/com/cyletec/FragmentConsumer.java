/*
 * Consumer that forwards lifecycle-style signals to a FragmentManager, with kind picking how the
 * incoming value is cast and which manager method receives it. In every case the call happens only
 * when the manager's Q() returns true, and false is passed as the trailing argument.
 */
package com.cyletec;

import android.content.res.Configuration;

import androidx.fragment.app.FragmentManager;

public final class FragmentConsumer implements ValueConsumer {
    public final int kind;

    public final FragmentManager backStackConsumer;

    public FragmentConsumer(FragmentManager fragmentManagerImp, int kind) {
        this.kind = kind;
        this.backStackConsumer = fragmentManagerImp;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        FragmentManager triggerOfDualPane = this.backStackConsumer;
        // Kind 0 expects a Configuration, 1 an Integer level, 2 a MultiWindowModeState and any
        // other kind a PictureInPictureModeState; a mismatched value throws ClassCastException.
        switch (kind) {
            case 0:
                Configuration callInContext = (Configuration) value;
                if (triggerOfDualPane.Q()) {
                    triggerOfDualPane.j(false, callInContext);
                    break;
                }
                break;
            case 1:
                Integer creator = (Integer) value;
                // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE
                if (triggerOfDualPane.Q() && creator.intValue() == 80) {
                    triggerOfDualPane.n(false);
                    break;
                }
                break;
            case 2:
                MultiWindowModeState arguments = (MultiWindowModeState) value;
                if (triggerOfDualPane.Q()) {
                    triggerOfDualPane.o(arguments.isInMultiWindowMode, false);
                    break;
                }
                break;
            default:
                // The default branch covers every kind other than 0, 1 and 2, not only 3.
                PictureInPictureModeState turnActive = (PictureInPictureModeState) value;
                if (triggerOfDualPane.Q()) {
                    triggerOfDualPane.t(turnActive.isInPictureInPictureMode, false);
                    break;
                }
                break;
        }
    }
}
