/*
 * Provider that builds one of three signal sources from the app context and version info, chosen
 * by kind; every get call builds a new object.
 */
package com.cyletec;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.ArrayList;

public final class ServiceFactory implements Provider2 {
public final int kind;
public final AppContextSupplier contextProvider;
public final VersionInfoProvider versionProvider;

public ServiceFactory(AppContextSupplier appContextSupplier, VersionInfoProvider versionInfoProvider, int i) {
this.kind = i;
this.contextProvider = appContextSupplier;
this.versionProvider = versionInfoProvider;
}

@Override
public final Object get() {
int i = kind;
VersionInfoProvider versionInfoProvider = this.versionProvider;
AppContextSupplier appContextSupplier = this.contextProvider;
switch (i) {
case 0:
Context context = (Context) appContextSupplier.getContext();
FlagKey flagKey = Flags.signalFlag;
// The flag list is collected again on each call and passed to PawAppSignalGenerator with the
// context and version info.
ArrayList flags = ClientFlags.instance.registry.collectFlags();
VersionInfoParcel versionInfo = versionInfoProvider.getVersionInfo();
return new PawAppSignalGenerator(context, flags, versionInfo);
case 1:
Context context2 = (Context) appContextSupplier.getContext();
VersionInfoParcel versionInfo2 = versionInfoProvider.getVersionInfo();
return new AppInfoSignalSource(context2, versionInfo2);
// Any kind other than 0 or 1 comes here; RstarClientHolder.client must be set before get, because
// Checks.checkNotNull verifies it.
default:
Context context3 = (Context) appContextSupplier.getContext();
VersionInfoParcel versionInfo3 = versionInfoProvider.getVersionInfo();
RstarClient rstarClient = RstarClientHolder.client;
Checks.checkNotNull(rstarClient);
return new RstarSignalSource(context3, versionInfo3, rstarClient);
}
}
}
