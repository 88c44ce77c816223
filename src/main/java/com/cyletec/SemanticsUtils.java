/*
 * Static helpers for several separate jobs: a SimpleDensity with both values 1.0, launching a
 * LifecycleRepeater in a lifecycle owner's coroutine scope, collecting scrollable semantics nodes,
 * and choosing a container MIME type from a list of tracks. In the scroll walk, the same consumer
 * receives every scrollable node found across all recursive calls.
 */
package com.cyletec;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class SemanticsUtils {
    public static final SwitchAction sharedAction = new SwitchAction(24);
    public static final SwitchCallback sharedCallback = new SwitchCallback(19);

    public static SimpleDensity unitScale() {
        return new SimpleDensity(1.0f, 1.0f);
    }

    public static void launchRepeatedly(LifecycleOwner lifecycleHost, SuspendingConsumer suspendingConsumer, Function2 binaryFunction) {
        suspendingConsumer.getClass();
        // The coroutine runs in the owner's lifecycle scope with the default start mode and no
        // extra context.
        LifecycleScopeRef scope = LifecycleScopes.scopeOf(lifecycleHost);
        LifecycleRepeater repeater = new LifecycleRepeater(suspendingConsumer, lifecycleHost, binaryFunction, null, 1);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, repeater);
    }

    // Depth-first walk: a visible, scrollable node is reported and its subtree is visited one level deeper.
    public static final void collectScrollCandidates(UiSemanticsNode root, int depth, CandidateConsumer consumer) {
        // pending works as a stack: children are appended and taken from the end, so the last
        // child of a node is examined first.
        GrowableArray pending = new GrowableArray(new UiSemanticsNode[16]);
        List children = root.getChildren(false, false);
        while (true) {
            pending.addAll(pending.size, children);
            while (true) {
                int size = pending.size;
                // An empty stack ends this level, and a recursive call then returns to its
                // caller's loop.
                if (size == 0) {
                    return;
                }
                size--;
                UiSemanticsNode region = (UiSemanticsNode) pending.removeAt(size);
                boolean hidden = SemanticsChecks.isHidden(region);
                SemanticsConfig config = region.config;
                PropertyMap props = config.props;
                // Hidden or disabled nodes are dropped together with their subtrees, because their
                // children are never pushed.
                if (!hidden && !props.containsKey(SemanticProps.disabled)) {
                    LayoutCoordinator coordinates = region.findCoordinator();
                    if (coordinates == null) {
                        throw new IllegalStateException("Expected semantics node to have a coordinator.");
                    }
                    IntBounds boundsInRoot = RectConversions.toIntBounds(CoordinatesUtils.boundsInRoot(coordinates, true));
                    // A node with zero-area bounds is dropped along with its subtree.
                    if (boundsInRoot.left < boundsInRoot.right && boundsInRoot.top < boundsInRoot.bottom) {
                        PropertyKey scrollKey = SemanticActionKeys.scrollByOffset;
                        Function2 scrollByOffset = (Function2) config.props.get(scrollKey);
                        ScrollRange range = (ScrollRange) props.get(SemanticProps.verticalScrollRange);
                        // A candidate needs a scroll-by-offset action and a vertical range with a
                        // maximum above 0; a node whose range maximum is 0 is handled like any
                        // other visible node.
                        if (scrollByOffset != null && range != null && ((Number) range.maxValue.invoke()).floatValue() > 0.0f) {
                            int childDepth = 1 + depth;
                            consumer.invoke(new ScrollCandidate(region, childDepth, boundsInRoot, coordinates));
                            collectScrollCandidates(region, childDepth, consumer);
                            // The recursive call handles the candidate's children, so they are not
                            // pushed here.
                            continue;
                        }
                        // A visible node that is not a candidate has its children pushed at the
                        // same depth: with root children [A, B], where B holds a scrollable C, C
                        // is reported at depth+1 before A is examined.
                        children = region.getChildren(false, false);
                        break;
                    }
                }
            }
        }
    }

    public static String resolveMimeType(ArrayList arrayList) {
        String imageType = null;
        int hasAudio = 0;
        // A video track returns video/mp4 at once; otherwise any audio track wins over images, the
        // last HEIC or AVIF image sets the image type, other image types are ignored, and an empty
        // list gives application/mp4. For example, audio plus HEIC gives audio/mp4, and HEIC then
        // AVIF gives image/avif.
        for (TrackEntry entry : (ArrayList<TrackEntry>) arrayList) {
            String mimeType = entry.track.format.sampleMimeType;
            if (MimeTypeChecks.isVideo(mimeType)) {
                return "video/mp4";
            }
            if (MimeTypeChecks.isAudio(mimeType)) {
                hasAudio = 1;
                continue;
            }
            if (MimeTypeChecks.isImage(mimeType)) {
                // HEIC is reported under the image/heif type.
                if (Objects.equals(mimeType, "image/heic")) {
                    imageType = "image/heif";
                    continue;
                }
                if (Objects.equals(mimeType, "image/avif")) {
                    imageType = "image/avif";
                }
            }
        }
        if (hasAudio != 0) {
            return "audio/mp4";
        }
        if (imageType != null) {
            return imageType;
        }
        return "application/mp4";
    }
}
