/*
 * Captures an SDK extension version as a value that can be written into an Android Bundle.
 * fromVersionInfo reads the version only when Flags.adServicesVersionSignalEnabled is on;
 * otherwise it returns an instance holding null. writeTo puts the version into the bundle only
 * when it is non-null, so a disabled flag leaves the bundle untouched.
 */
package com.cyletec;

import android.os.Build;
import android.os.Bundle;
import android.os.ext.SdkExtensions;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class AdServicesExtensionInfo implements BundleWriter {

    public final Integer extensionVersion;

    public AdServicesExtensionInfo(Integer num) {
        this.extensionVersion = num;
    }

    public static AdServicesExtensionInfo fromVersionInfo(VersionInfoParcel versionInfoParcel) {
        int extensionVersion;
        FlagKey flagKey = Flags.adServicesVersionSignalEnabled;
        ClientFlags clientFlags = ClientFlags.INSTANCE;
        AdServicesExtensionInfo adServicesExtensionInfo = null;
        if (((Boolean) clientFlags.flags.read(flagKey)).booleanValue()) {
            ErrorSink errorSink = CacheKeyFactory.INSTANCE.errorSink;
            FlagReader flagReader = clientFlags.flags;
            // Starts at 0 and changes only if a branch below succeeds, so with the flag on the
            // result is always a non-null Integer, which may be 0.
            int extensionVersion2 = 0;
            try {
                int i2 = Build.VERSION.SDK_INT;
                if (i2 >= 30 && SdkExtensions.getExtensionVersion(30) > 3) {
                    extensionVersion2 = SdkExtensions.getExtensionVersion(1000000);
                } else if (((Boolean) flagReader.read(Flags.sdkExtension31FallbackEnabled)).booleanValue() && versionInfoParcel.c >= ((Integer) flagReader.read(Flags.sdkExtension31MinClientVersion)).intValue() && i2 >= 31) {
                    // Reached only when the fallback flag is on, the parcel's c meets
                    // Flags.sdkExtension31MinClientVersion and the API level is at least 31. For
                    // example, an extension-31 version of 9 is stored, while 8 leaves 0.
                    if (SdkExtensions.getExtensionVersion(31) >= 9) {
                        extensionVersion2 = SdkExtensions.getExtensionVersion(31);
                    }
                }
            } catch (Exception e2) {
                // A failing lookup is reported rather than thrown, and the version stays 0.
                CacheKeyFactory.INSTANCE.exceptionReporter.report("AdUtil.getAdServicesExtensionVersion", e2);
            }
            extensionVersion = extensionVersion2;
            adServicesExtensionInfo = new AdServicesExtensionInfo(Integer.valueOf(extensionVersion));
        }
        return adServicesExtensionInfo == null ? new AdServicesExtensionInfo(null) : adServicesExtensionInfo;
    }

    @Override
    public final void writeTo(Object obj) {
        Bundle bundle = (Bundle) obj;
        Integer num = this.extensionVersion;
        if (num != null) {
            bundle.putInt("", num.intValue());
        }
    }
}
