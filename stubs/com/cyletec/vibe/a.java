// Stand-in for the check-in SDK's version holder (EasyRideSbbFeature.getVibeVersionNumber reads b()).
package com.cyletec.vibe;

public final class a {
    private a() {
    }

    /** The SDK's version: the stand-in's. */
    public static String b() {
        return VibeSdk.getVersion();
    }
}
