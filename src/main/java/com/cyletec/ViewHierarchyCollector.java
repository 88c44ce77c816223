/*
 * Adds a view_hierarchy bundle to the Bundle passed to accept when the VIEW_HIERARCHY feature flag
 * is on. The bundle records the class name of the top activity in the most recent task, the width
 * and height taken from the size object, and the parent entries given at construction.
 */
package com.cyletec;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzr;

import java.util.ArrayList;
import java.util.List;

public final class ViewHierarchyCollector implements BundleConsumer {
    public final Context context;
    public final zzr adSize;
    public final ArrayList parents;

    public ViewHierarchyCollector(Context context, zzr adSize, ArrayList arrayList) {
        this.context = context;
        this.adSize = adSize;
        this.parents = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        Bundle bundle = (Bundle) obj;
        // With the flag off, the incoming bundle is left untouched.
        if (((Boolean) FeatureFlags.VIEW_HIERARCHY.get()).booleanValue()) {
            Bundle bundle2 = new Bundle();
            AdUtilities utilities = ServiceRegistry.instance.utilities;
            Context context = this.context;
            String activityName = null;
            try {
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                if (activityManager != null) {
                    // Only the most recent task is requested. An empty or null list, a missing top
                    // activity, or any exception leaves activityName null, and that null is still
                    // stored under activity.
                    List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
                    if (runningTasks != null && !runningTasks.isEmpty()) {
                        ActivityManager.RunningTaskInfo taskInfo = runningTasks.get(0);
                        if (taskInfo != null) {
                            ComponentName topActivity = taskInfo.topActivity;
                            if (topActivity != null) {
                                activityName = topActivity.getClassName();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // the top activity stays unknown
            }
            bundle2.putString("activity", activityName);
            Bundle bundle3 = new Bundle();
            zzr zzrVar = adSize;
            // Width and height come from the zzr fields e and b as stored, and the nested bundle
            // goes under size.
            bundle3.putInt("width", zzrVar.e);
            bundle3.putInt("height", zzrVar.b);
            bundle2.putBundle("size", bundle3);
            ArrayList arrayList = parents;
            // An empty list writes no parents key at all rather than an empty array. Each element
            // must be Parcelable, or toArray throws ArrayStoreException.
            if (!arrayList.isEmpty()) {
                Parcelable[] parcelableArr = new Parcelable[arrayList.size()];
                arrayList.toArray(parcelableArr);
                bundle2.putParcelableArray("parents", parcelableArr);
            }
            // The result goes under view_hierarchy, replacing any bundle already stored under that
            // key.
            bundle.putBundle("view_hierarchy", bundle2);
        }
    }
}
