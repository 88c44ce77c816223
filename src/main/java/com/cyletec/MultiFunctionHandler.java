/*
 * Rewrites a JSON string by running value transformations at dotted paths, then deleting the keys
 * named by other dotted paths, and returns the result re-serialized. sanitizeJson parses the text,
 * builds a nested removal tree from the paths, and then calls transformJson followed by
 * removeJsonKeys. Both walkers recurse into arrays through transformJsonArray and
 * removeJsonArrayKeys. Objects are rebuilt from their own toString output before they are changed.
 * Checked JSON errors leave sanitizeJson unchecked through rethrowUnchecked.
 */
package com.cyletec;

import android.content.Context;
import android.os.WorkSource;
import android.util.Base64;

import com.google.android.gms.location.LocationRequest;
import com.google.firebase.components.ComponentRegistrar;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableMap;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * The app's JSON path rewriter (the database migrations' JSON filters: sanitizeJson over the
 * transform and remove steps). Its other roles (the ValueTransform / Key2 kinds and their static
 * instances, wrap, toLocationRequest, dataUrlToStream, getInstance) stand in MultiFunctionHandlerLibrary.
 */
public class MultiFunctionHandler {
    /**
     * fields is a tree: a key mapped to Boolean.TRUE is deleted, while a key mapped to a nested
     * map applies that map to the child object, or to each element of a child array. For example,
     * {"a":{"b":true}} turns {"a":{"b":1,"c":2}} into {"a":{"c":2}}.
     */
    public static Object removeJsonKeys(Object data, Map<String, ?> fields) throws JSONException {
        if (data instanceof JSONObject) {
            // Reparsing the serialized object gives a separate copy, so removals never touch the
            // object passed in.
            JSONObject copy = new JSONObject(((JSONObject) data).toString());
            for (Map.Entry<String, ?> entry : fields.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // areEqual is false for a null value, so only an explicit TRUE deletes the key
                // outright.
                if (Intrinsics.areEqual(value, Boolean.TRUE)) {
                    copy.remove(key);
                } else if (copy.has(key)) {
                    Object child = copy.get(key);
                    if (child instanceof JSONObject) {
                        // getClass() acts as a null check: a null entry value reaching this point
                        // throws NullPointerException before the cast.
                        value.getClass();
                        child = removeJsonKeys(child, (Map) value);
                    } else if (child instanceof JSONArray) {
                        JSONArray childArray = (JSONArray) child;
                        value.getClass();
                        child = removeJsonArrayKeys(childArray, (Map) value);
                    }
                    // A primitive child is written back unchanged; an object or array child is
                    // replaced by its pruned copy.
                    copy.put(key, child);
                }
            }
            return copy;
        } else if (!(data instanceof JSONArray)) {
            // Strings, numbers, booleans and JSONObject.NULL pass through untouched.
            return data;
        } else {
            // The same field tree is applied to every element, so for a top-level array the paths
            // are read relative to each element.
            JSONArray result = new JSONArray();
            JSONArray source = (JSONArray) data;
            int length = source.length();
            for (int index = 0; index < length; index++) {
                Object element = source.get(index);
                if (element instanceof JSONObject) {
                    element = removeJsonKeys(element, fields);
                } else if (element instanceof JSONArray) {
                    element = removeJsonArrayKeys((JSONArray) element, fields);
                }
                result.put(element);
            }
            return result;
        }
    }

    /**
     * Each object element gets the full transformation map, nested arrays recurse, and any other
     * element is copied across as it is.
     */
    public static JSONArray transformJsonArray(JSONArray data, Map transformations) throws JSONException {
        JSONArray result = new JSONArray();
        int length = data.length();
        for (int index = 0; index < length; index++) {
            Object element = data.get(index);
            if (element instanceof JSONObject) {
                element = transformJson(element, transformations);
            } else if (element instanceof JSONArray) {
                element = transformJsonArray((JSONArray) element, transformations);
            }
            result.put(element);
        }
        return result;
    }

    /**
     * Each dotted key names a parent path plus a final segment. The transform receives the whole
     * parent object, and its result is stored under the final segment. For example, "user.name"
     * steps into copy.opt("user") and then puts name = f(user). A path whose parent cannot be
     * reached leaves the copy unchanged.
     */
    public static Object transformJson(Object data, Map transformations) throws JSONException {
        if (data instanceof JSONObject) {
            JSONObject copy = new JSONObject(((JSONObject) data).toString());
            for (Map.Entry entry : (Set<Map.Entry>) transformations.entrySet()) {
                String key = (String) entry.getKey();
                Function1 transform = (Function1) entry.getValue();
                // A key with no dots yields one segment, so parentDepth is 0 and the transform
                // writes directly on the top-level copy.
                List path = StringsKt.split(key, new String[]{"."}, false, 0);
                int parentDepth = path.size() - 1;
                int depth = 0;
                Object target = copy;
                // walk to the parent of the last path segment; arrays step into their first object
                while (depth < parentDepth) {
                    if (target instanceof JSONObject) {
                        // opt returns null for a missing key, which sends every later step to the
                        // null branch, so no write happens.
                        target = ((JSONObject) target).opt((String) path.get(depth));
                    } else if (target instanceof JSONArray) {
                        JSONArray array = (JSONArray) target;
                        int length = array.length();
                        JSONObject firstObject = null;
                        int position = 0;
                        while (true) {
                            if (position < length) {
                                Object element = array.get(position);
                                if (element instanceof JSONObject) {
                                    firstObject = (JSONObject) element;
                                } else {
                                    firstObject = null;
                                }
                                if (firstObject != null) {
                                    break;
                                }
                                position++;
                            } else {
                                break;
                            }
                        }
                        // Only the first object in an array is followed mid-path; later objects at
                        // that level are ignored, and an array with no object ends the walk with
                        // null.
                        target = firstObject;
                    } else {
                        target = null;
                    }
                    depth++;
                }
                // When the walk itself ends on an array, every object element is written. For
                // example, "items.price" with items an array sets price = f(element) on each
                // object in items.
                if (target instanceof JSONObject) {
                    JSONObject parent = (JSONObject) target;
                    parent.put((String) CollectionsKt.last(path), transform.invoke(parent));
                } else if (target instanceof JSONArray) {
                    JSONArray parents = (JSONArray) target;
                    int length = parents.length();
                    for (int position = 0; position < length; position++) {
                        Object element = parents.get(position);
                        JSONObject parent = null;
                        if (element instanceof JSONObject) {
                            parent = (JSONObject) element;
                        }
                        if (parent != null) {
                            parent.put((String) CollectionsKt.last(path), transform.invoke(parent));
                        }
                    }
                }
            }
            return copy;
        } else if (!(data instanceof JSONArray)) {
            return data;
        } else {
            // For a top-level array, every element receives the whole transformation map.
            JSONArray result = new JSONArray();
            JSONArray source = (JSONArray) data;
            int length = source.length();
            for (int index = 0; index < length; index++) {
                Object element = source.get(index);
                if (element instanceof JSONObject) {
                    element = transformJson(element, transformations);
                } else if (element instanceof JSONArray) {
                    element = transformJsonArray((JSONArray) element, transformations);
                }
                result.put(element);
            }
            return result;
        }
    }

    /**
     * The cast to the type variable T is erased, so the original checked exception is thrown
     * without being wrapped. The RuntimeException return type only lets callers write "throw", and
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // applies the transformations, then removes every dotted path in paths from the parsed JSON
    public static String sanitizeJson(String json, Set paths, Map transformations) {
        try {
            // The trimmed text is used only to choose between array and object; the untrimmed
            // string is what gets parsed.
            Object parsed = StringsKt.startsWith(StringsKt.trim(json).toString(), "[", false) ? new JSONArray(json) : new JSONObject(json);
            // The LinkedHashMap keeps the removal tree in the order of the paths.
            Map removals = new LinkedHashMap<>();
            for (String path : (Set<String>) paths) {
                List parts = StringsKt.split(path, new String[]{"."}, false, 0);
                Iterator iterator = parts.iterator();
                Map current = removals;
                int index = 0;
                while (iterator.hasNext()) {
                    int nextIndex = index + 1;
                    String part = (String) iterator.next();
                    // The last segment maps to TRUE, replacing any subtree already stored there.
                    // For example, {"a.b","a.c","d"} becomes {"a":{"b":true,"c":true},"d":true}.
                    if (index == parts.size() - 1) {
                        current.put(part, Boolean.TRUE);
                    } else {
                        Object child = current.get(part);
                        if (child == null) {
                            child = new LinkedHashMap<>();
                            current.put(part, child);
                        }
                        // If a shorter path has already marked this segment TRUE, the longer path
                        // is dropped. For example, with "a" and then "a.b", the whole of a is
                        // still removed.
                        if (child instanceof Map && (!(child instanceof KMappedMarker) || child instanceof KMutableMap)) {
                            current = TypeIntrinsics.asMutableMap(child);
                        } else {
                            break;
                        }
                    }
                    index = nextIndex;
                }
            }
            // Transformations run before removals, so a transform can read a field that is deleted
            // afterwards.
            return removeJsonKeys(transformJson(parsed, transformations), removals).toString();
        } catch (Throwable thrown) {
            // The catch covers every Throwable, JSONException included, and rethrows it unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Matches the array branch of removeJsonKeys: object elements are pruned with the same tree,
     * nested arrays recurse, and other values are copied across.
     */
    public static JSONArray removeJsonArrayKeys(JSONArray array, Map<String, ?> paths) throws JSONException {
        JSONArray result = new JSONArray();
        int length = array.length();
        for (int index = 0; index < length; index++) {
            Object element = array.get(index);
            if (element instanceof JSONObject) {
                element = removeJsonKeys(element, paths);
            } else if (element instanceof JSONArray) {
                element = removeJsonArrayKeys((JSONArray) element, paths);
            }
            result.put(element);
        }
        return result;
    }
}
