/*
 * Defines three static flags: two built with sxc.v from a key and false, and one built with sxc.A
 * from 232400000L and a key.
 */
package com.cyletec;

public abstract class LiteSdkRetrieverFlags {
    public static final sxc ADAPTER_ENABLE;
    public static final sxc DYNAMITE_VERSION;
    public static final sxc VERSION_NUMBER_ENABLE;

    static {
        sxc adapterEnable = sxc.v("gads:lite_sdk_retriever:adapter:enable", false);
        ADAPTER_ENABLE = adapterEnable;
        DYNAMITE_VERSION = sxc.A(232400000L, "gads:lite_sdk_retriever:dynamite_version");
        VERSION_NUMBER_ENABLE = sxc.v("gads:lite_sdk_retriever:version_number:enable", false);
    }
}
