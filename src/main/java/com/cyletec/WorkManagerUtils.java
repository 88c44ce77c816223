/*
 * Static helpers of several kinds, which do not call each other except that findEffectiveAdUnitId
 * relies on matchesAnyRegex. They check WorkManager chains before enqueueing and rewrite a work
 * spec's input for remote workers. They also find a Room migration path, decide whether a
 * migration is required, and build a StaticLayout after validating its arguments. The rest build
 * spring and tween animation specs whose defaults are chosen by bitmask, and map an ad unit id
 * through include and exclude regex lists held in JSON.
 */
package com.cyletec;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import androidx.room.util.DBUtil;

public abstract class WorkManagerUtils {
    /**
     * Counts the requests in the given chain that have content URI triggers and adds the count
     * already enqueued in the database. Exceeding the configured limit throws an
     * IllegalArgumentException, so the enqueue is stopped here.
     */
    public static final void enforceContentUriLimit(WorkDatabase workDatabase, WorkerConfig workerConfig, EnqueueChain enqueueChain) {
        workDatabase.getClass();
        workerConfig.getClass();
        // Chains are taken from a stack, but the loop only pops, so it walks exactly the one chain
        // it was given.
        ArrayList<EnqueueChain> pending = CollectionsKt.arrayListOf(enqueueChain);
        int triggerCount = 0;
        while (!pending.isEmpty()) {
            List list = ((EnqueueChain) CollectionsKt.removeLast(pending)).workRequests;
            list.getClass();
            int count = 0;
            if (!list.isEmpty()) {
                Iterator it = list.iterator();
                count = 0;
                while (it.hasNext()) {
                    if (!((Collection) ((WorkRequest) it.next()).workSpec.constraints.contentUriTriggers).isEmpty()) {
                        count++;
                        // count turns negative only after wrapping past Integer.MAX_VALUE, which
                        // is reported as an overflow.
                        if (count < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
            triggerCount += count;
        }
        // The database is queried only when this operation adds trigger workers. For example,
        // limit 8, 7 enqueued and 2 new gives 9 > 8, so it throws.
        if (triggerCount != 0) {
            int enqueuedCount = ((Number) DBUtil.performBlocking(workDatabase.t0().db, true, false, new WorkSpecQuery(0))).intValue();
            int limit = workerConfig.contentUriTriggerWorkersLimit;
            if (enqueuedCount + triggerCount > limit) {
                ExceptionThrowers.throwIllegalArgument(StringUtils.concat(StringBuilders.appendCounts("Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: ", limit, ";\nalready enqueued count: ", ";\ncurrent enqueue operation count: ", enqueuedCount), triggerCount, ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."));
                return;
            }
        }
    }

    public static StaticLayout buildStaticLayout(CharSequence charSequence, TextPaint textPaint, int width, int end, TextDirectionHeuristic textDirectionHeuristic, Layout.Alignment alignment, int maxLines, TextUtils.TruncateAt truncateAt, int ellipsizedWidth, int justificationMode, boolean includePad, int breakStrategy, int lineBreakStyle, int lineBreakWordStyle, int hyphenationFrequency) {
        // start is fixed at 0 in the obtain call below, so the laid-out range is [0, end). With a
        // length of 10, end 10 passes, while end 11 or -1 is reported.
        if (end < 0) {
            ExceptionThrowers.throwIllegalArgument("invalid start value");
        }
        int length = charSequence.length();
        if (end < 0 || end > length) {
            ExceptionThrowers.throwIllegalArgument("invalid end value");
        }
        if (maxLines < 0) {
            ExceptionThrowers.throwIllegalArgument("invalid maxLines value");
        }
        if (width < 0) {
            ExceptionThrowers.throwIllegalArgument("invalid width value");
        }
        if (ellipsizedWidth < 0) {
            ExceptionThrowers.throwIllegalArgument("invalid ellipsizedWidth value");
        }
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(charSequence, 0, end, textPaint, width);
        builder.setTextDirection(textDirectionHeuristic);
        builder.setAlignment(alignment);
        builder.setMaxLines(maxLines);
        builder.setEllipsize(truncateAt);
        builder.setEllipsizedWidth(ellipsizedWidth);
        // A spacing add of 0 and a multiplier of 1 leave the font's own line height unchanged.
        builder.setLineSpacing(0.0f, 1.0f);
        builder.setIncludePad(includePad);
        builder.setBreakStrategy(breakStrategy);
        builder.setHyphenationFrequency(hyphenationFrequency);
        builder.setIndents(null, null);
        builder.setJustificationMode(justificationMode);
        // The helpers for levels 28, 33 and 35 are called only from those API levels on, since the
        // builder options they set do not exist on earlier platforms.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 28) {
            LayoutApi28.applyFallbackLineSpacing(builder);
        }
        if (sdkInt >= 33) {
            LayoutApi33.setLineBreakConfig(builder, lineBreakStyle, lineBreakWordStyle);
        }
        if (sdkInt >= 35) {
            WindowCompatHelper.disableBoundsForWidth(builder);
        }
        return builder.build();
    }

    /**
     * Finds a chain of migrations from start to end by greedy jumps. migrationsByStart maps each
     * version to a TreeMap of target versions. Upgrading scans targets from highest down and takes
     * the first in (start, end]; downgrading scans from lowest up and takes the first in [end,
     * start). Returns an empty list when start equals end, and null when some version on the way
     * has no usable entry. Example: migrations 1→2, 1→3 and 3→4 with start 1 and end 4 give 1→3,
     * then 3→4.
     */
    public static final List collectMapRange(ServiceHolder serviceHolder, int start, int end) {
        serviceHolder.getClass();
        if (start == end) {
            return EmptyList.INSTANCE;
        }
        boolean upgrade = end > start;
        ArrayList arrayList = new ArrayList();
        while (upgrade ? start < end : start > end) {
            LinkedHashMap migrationsByStart = (LinkedHashMap) serviceHolder.migrationsByStart;
            Pair entry;
            if (upgrade) {
                TreeMap targets = (TreeMap) migrationsByStart.get(start);
                if (targets != null) {
                    NavigableSet keys = targets.descendingKeySet();
                    entry = new Pair(targets, keys);
                } else {
                    entry = null;
                }
            } else {
                TreeMap targets = (TreeMap) migrationsByStart.get(start);
                if (targets != null) {
                    Set keys = targets.keySet();
                    entry = new Pair(targets, keys);
                } else {
                    entry = null;
                }
            }
            if (entry == null) {
                return null;
            }
            Map map = (Map) entry.getFirst();
            Iterator it = ((Iterable) entry.getSecond()).iterator();
            while (true) {
                if (it.hasNext()) {
                    int key = ((Number) it.next()).intValue();
                    if (upgrade ? start + 1 <= key && key <= end : end <= key && key < start) {
                        Object value = map.get(Integer.valueOf(key));
                        // A null migration stored under an existing key fails here rather than
                        // entering the list.
                        value.getClass();
                        arrayList.add(value);
                        start = key;
                        break;
                    }
                } else if (!it.hasNext()) {
                    return null;
                }
            }
        }
        return arrayList;
    }

    /**
     * A downgrade with destructive downgrade allowed gives false. Otherwise the result is true
     * only when migration is required and fromVersion is not listed in migrationNotRequiredFrom,
     * where a null set counts as empty. Example: with requireMigration true and the set {2}, from
     * 2 gives false and from 3 gives true.
     */
    public static final boolean isDeliverable(DatabaseConfiguration databaseConfiguration, int fromVersion, int toVersion) {
        databaseConfiguration.getClass();
        if (fromVersion > toVersion && databaseConfiguration.allowDestructiveMigrationOnDowngrade) {
            return false;
        }
        Set set = databaseConfiguration.migrationNotRequiredFrom;
        return databaseConfiguration.requireMigration && !(set != null && set.contains(Integer.valueOf(fromVersion)));
    }

    public static final RouteContext createCollector(DimensionsSource dimensionsSource, MultiAdapter multiAdapter, Orientation orientation) {
        return new ViewStateMapping(dimensionsSource, multiAdapter, orientation);
    }

    /**
     * Bit 2 of mask selects stiffness 1500 instead of 400, and bit 4 sets the visibility threshold
     * to null. Mask 6 gives stiffness 1500 with no threshold.
     */
    public static SpringConfig createSpringSpec(int mask, Object visibilityThreshold) {
        float stiffness = (mask & 2) != 0 ? 1500.0f : 400.0f;
        if ((mask & 4) != 0) {
            visibilityThreshold = null;
        }
        return new SpringConfig(stiffness, visibilityThreshold);
    }

    /**
     * Each set bit of mask replaces one argument with its default: bit 1 gives duration 300, bit 2
     * gives delay 0, and bit 4 gives Easing2.DEFAULT. Mask 3 with 500, 100 and some easing yields
     * 300, 0 and that easing.
     */
    public static CachedProvider createTweenSpec$default(int durationMillis, int delayMillis, EasingCurve easing, int mask) {
        int duration = (mask & 1) != 0 ? 300 : durationMillis;
        int delay = (mask & 2) != 0 ? 0 : delayMillis;
        if ((mask & 4) != 0) {
            easing = Easing2.DEFAULT;
        }
        return new CachedProvider(duration, delay, easing);
    }

    /**
     * Adds the remote worker name to a spec's input only when the input names a package and a
     * class but no worker name yet, and the value added is the spec's workerClassName. Any other
     * spec is returned unchanged. Otherwise the input is copied, extended and validated, then set
     * on a copy of the spec.
     */
    public static final WorkSpec addRemoteWorkerName(List list, WorkSpec workSpec) {
        list.getClass();
        workSpec.getClass();
        boolean hasWorkerName = workSpec.input.containsKey("androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME");
        boolean hasPackageName = workSpec.input.containsKey("androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_PACKAGE_NAME");
        boolean hasClassName = workSpec.input.containsKey("androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_CLASS_NAME");
        if (hasWorkerName || !hasPackageName || !hasClassName) {
            return workSpec;
        }
        String workerClassName = workSpec.workerClassName;
        DataBuilder dataBuilder = new DataBuilder(0);
        WorkData input = workSpec.input;
        input.getClass();
        dataBuilder.putAll(input.values);
        dataBuilder.values.put("androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME", workerClassName);
        WorkData newInput = new WorkData(dataBuilder.values);
        WorkDataUtils.validate(newInput);
        return WorkSpec.copy(workSpec, null, null, newInput, 0, 0L, 0, 0, 0L, 0, 33554411);
    }

    /**
     * Scans the JSON array under key in order and returns effective_ad_unit_id from the first
     * entry whose including patterns match adUnitId and whose excluding patterns do not. An entry
     * without an including array never matches, and one without excluding is never excluded. A
     * null config, a missing array or no match gives an empty string, as does a matching entry
     * without the field.
     */
    public static String findEffectiveAdUnitId(JSONObject config, String adUnitId, String key) {
        JSONArray entries;
        if (config != null && (entries = config.optJSONArray(key)) != null) {
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.optJSONObject(i);
                if (entry != null) {
                    JSONArray including = entry.optJSONArray("including");
                    JSONArray excluding = entry.optJSONArray("excluding");
                    if (matchesAnyRegex(adUnitId, including) && !matchesAnyRegex(adUnitId, excluding)) {
                        return entry.optString("effective_ad_unit_id", "");
                    }
                }
            }
        }
        return "";
    }

    public static boolean matchesAnyRegex(String value, JSONArray patterns) {
        if (patterns != null && value != null) {
            for (int i = 0; i < patterns.length(); i++) {
                String regex = patterns.optString(i);
                try {
                    FlagDefinition caseInsensitiveFlag = Flags.caseInsensitiveRegex;
                    // lookingAt anchors only the start of the value, so pattern abc matches abcdef
                    // but not xabc. Flag 2 is Pattern.CASE_INSENSITIVE, used when the client flag
                    // is on.
                    if ((((Boolean) ClientFlags.INSTANCE.flagReader.get(caseInsensitiveFlag)).booleanValue() ? Pattern.compile(regex, 2) : Pattern.compile(regex)).matcher(value).lookingAt()) {
                        return true;
                    }
                } catch (PatternSyntaxException e) {
                    // A bad pattern is reported and skipped, and the remaining patterns are still
                    // tried.
                    CacheKeyFactory.INSTANCE.errorReporter.report("RtbAdapterMap.hasAtleastOneRegexMatch", e);
                }
            }
        }
        return false;
    }
}
