/*
 * Singleton encoder that writes a PlatformInfo to a FieldWriter as four named fields: platform as
 * an int, version and buildVersion as objects, and jailbroken as a boolean. The FieldName
 * constants are created once in the static block.
 */
package com.cyletec;

import java.io.IOException;

public final class PlatformInfoEncoder implements DataSourceProvider {
    public static final PlatformInfoEncoder INSTANCE = new PlatformInfoEncoder();
    public static final FieldName platform;
    public static final FieldName version;
    public static final FieldName buildVersion;
    public static final FieldName jailbroken;

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // Both casts are unchecked. value must be a PlatformInfoData and target a FieldWriter, or
        // ClassCastException is thrown.
        PlatformInfo platformInfo = (PlatformInfo) value;
        FieldWriter fieldWriter = (FieldWriter) target;
        int platformValue = ((PlatformInfoData) platformInfo).platform;
        fieldWriter.writeInt(platform, platformValue);
        PlatformInfoData platformInfoData = (PlatformInfoData) platformInfo;
        String versionValue = platformInfoData.version;
        fieldWriter.writeObject(version, versionValue);
        fieldWriter.writeObject(buildVersion, platformInfoData.buildVersion);
        fieldWriter.writeBoolean(jailbroken, platformInfoData.jailbroken);
    }

    static {
        // These strings become the encoded field names, so renaming one changes the output format.
        platform = FieldName.of("platform");
        version = FieldName.of("version");
        buildVersion = FieldName.of("buildVersion");
        jailbroken = FieldName.of("jailbroken");
    }
}
