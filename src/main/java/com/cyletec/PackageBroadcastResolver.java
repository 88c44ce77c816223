/*
 * Finds broadcast receivers in this app's own package that match an intent, and delivers the
 * intent to each one explicitly. queryActivities keeps only enabled receivers of this package and
 * turns them into component names. canHandle sends the intent to each of those and reports whether
 * there was at least one.
 */
package com.cyletec;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.List;
import java.util.stream.Collectors;

public class PackageBroadcastResolver implements ActivityIntentResolver {
    private final String packageName;
    private final PackageManager packageManager;

    public PackageBroadcastResolver(Context context, PackageManager packageManager) {
        this.packageName = context.getPackageName();
        this.packageManager = packageManager;
    }

    /**
     * Keeps only entries backed by an enabled component whose application package equals this
     * app's package; entries without activityInfo are dropped.
     */
    private boolean isOwnEnabled(ResolveInfo ri) {
        ri.toString();
        ActivityInfo activityInfo = ri.activityInfo;
        if (activityInfo == null) {
            return false;
        }
        if (!activityInfo.enabled) {
            return false;
        }
        if (!this.packageName.equals(activityInfo.applicationInfo.packageName)) {
            String name = ri.activityInfo.name;
            return false;
        }
        return true;
    }

    /**
     * Static bridge to the private componentNameOf, for callers outside this instance.
     */
    public static ComponentName toComponentName(PackageBroadcastResolver resolver, ResolveInfo ri) {
        return resolver.componentNameOf(ri);
    }

    private ComponentName componentNameOf(ResolveInfo ri) {
        // Uses this app's package name, which matches the receiver's own package once isOwnEnabled
        // has passed.
        return new ComponentName(this.packageName, ri.activityInfo.name);
    }

    @Override
    public boolean canHandle(Context context, Intent intent) {
        List<ComponentName> queryActivities = queryActivities(intent);
        // A copy is addressed so the caller's intent keeps its original component; each send
        // reuses that copy with the next target.
        Intent intent2 = new Intent(intent);
        for (ComponentName componentName : queryActivities) {
            intent2.setComponent(componentName);
            context.sendBroadcast(intent2);
        }
        queryActivities.size();
        if (queryActivities.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public List<ComponentName> queryActivities(Intent intent) {
        List<ResolveInfo> queryBroadcastReceivers;
        // The ResolveInfoFlags overload exists only from API 33, while older releases take plain
        // int flags; both branches pass the same flags value.
        if (Build.VERSION.SDK_INT >= 33) {
            queryBroadcastReceivers = this.packageManager.queryBroadcastReceivers(intent, PackageManager.ResolveInfoFlags.of(128L));
        } else {
            queryBroadcastReceivers = this.packageManager.queryBroadcastReceivers(intent, 128);
        }
        return (List) queryBroadcastReceivers.stream().filter(this::isOwnEnabled).map(this::componentNameOf).collect(Collectors.toList());
    }
}
