/*
 * Pre-draw listener that waits until a view source reports a current frame. It then removes itself
 * from the view tree and resumes a suspended coroutine with that frame.
 */
package com.cyletec;

import android.view.ViewTreeObserver;
import kotlin.coroutines.Continuation;

public final class PreDrawContinuation implements ViewTreeObserver.OnPreDrawListener {
    public final Continuation continuation;
    public boolean resumed;
    public final ViewFrameSource view;
    public final ViewTreeObserver observer;


    public PreDrawContinuation(ViewFrameSource source, ViewTreeObserver viewTreeObserver,
                               Continuation continuation2) {
        this.view = source;
        this.observer = viewTreeObserver;
        this.continuation = continuation2;
    }

    @Override
    public final boolean onPreDraw() {
        ViewFrameSource source = view;
        FrameContext frameContext = source.currentFrame();
        // While no frame is available, the listener stays registered and runs again on the next
        // pre-draw pass.
        if (frameContext != null) {
            ViewTreeObserver viewTreeObserver = observer;
            // A ViewTreeObserver that is no longer alive throws when asked to remove a listener.
            // Removal therefore falls back to the view's current observer.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this);
            } else {
                source.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            // The resumed flag ensures the continuation is resumed at most once, even if another
            // pre-draw arrives before removal takes effect.
            if (!resumed) {
                resumed = true;
                continuation.resumeWith(frameContext);
            }
        }
        // Always lets the draw go ahead, whether or not a frame was found.
        return true;
    }
}
