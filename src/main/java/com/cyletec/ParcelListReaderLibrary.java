package com.cyletec;

/**
 * The member of ParcelListReader that nothing in the tree calls (a Compose group helper over
 * ComposerHandle, ComposeNode and ComposeSupport, which stand nowhere), moved here as it stood.
 * Out of the build (library half of ParcelListReader).
 */
final class ParcelListReaderLibrary {
    private ParcelListReaderLibrary() {
    }

    public static void initDualFormat(int marker, ComposerHandle inner, ComposeNode outer, ComposerHandle infer, ComposeContent content) {
        ComposeSupport.startGroup(inner, marker, outer);
        ComposeSupport.applyContent(infer, content);
    }
}
