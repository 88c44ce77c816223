/*
 * Holds seven static flag constants, each built once in the static initializer by passing a key
 * string and a boolean to sxc.v, so other code reads these fields instead of calling sxc.v again.
 */
package com.cyletec;

public abstract class AdFlags {
    public static final sxc adapterInitializationRedButton;
    public static final sxc adapterSettingsRedButton;
    public static final sxc adaptiveBannerFailInvalidAdSize;
    public static final sxc bannerRefreshSequentialCachingRedButton;
    public static final sxc mediationServingDomainRedButton;
    public static final sxc signalAdaptersRedButton;
    public static final sxc useNonTemplatedClientSdkcore;

    static {
        // Assignment order differs from declaration order, which does no harm because each final
        // field is set exactly once in this block.
        adapterInitializationRedButton = sxc.v("gads:adapter_initialization:red_button", false);
        adapterSettingsRedButton = sxc.v("gads:adapter_settings:red_button", false);
        mediationServingDomainRedButton = sxc.v("gads:mediation_serving_domain:red_button", false);
        bannerRefreshSequentialCachingRedButton = sxc.v("gads:banner_refresh_sequential_caching:red_button", false);
        // This is the only flag passed true; every other call here passes false.
        adaptiveBannerFailInvalidAdSize = sxc.v("gads:adaptive_banner:fail_invalid_ad_size", true);
        signalAdaptersRedButton = sxc.v("gads:signal_adapters:red_button", false);
        useNonTemplatedClientSdkcore = sxc.v("gads:use_non_templated_client_sdkcore:enabled", false);
    }
}
