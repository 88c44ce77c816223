/*
 * Static helpers. toFlatParams copies a JSON object's top-level keys into a FlatParams with
 * flattened key names, and isKlarna tests a string for a fixed prefix.
 */
package ch.datatrans.payment;

import com.cyletec.FilteringIterable;
import com.cyletec.FilteringIterator;
import com.cyletec.FlowUtils;
import com.cyletec.KeySequence;
import com.cyletec.PredicateFunction;
import com.cyletec.StringExtensions;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import kotlin.text.StringsKt;

public abstract class PaymentJsonUtils {
    /**
     * Keys pass through a filter before copying. The LinkedHashMap keeps the surviving keys in the
     * order the JSON object iterates them.
     */
    public static FlatParams toFlatParams(JSONObject receiver) {
        Iterator<String> keys = receiver.keys();
        Map linkedHashMap = new LinkedHashMap();
        KeySequence keySequence = FlowUtils.asSequence(keys);
        PredicateFunction predicate = new PredicateFunction(7);
        FilteringIterable filtered = new FilteringIterable(keySequence, true, predicate);
        FilteringIterator iterator = new FilteringIterator(filtered);
        while (iterator.hasNext()) {
            String item = (String) iterator.next();
            // Flattens bracketed keys such as a[b].c into a_b_c
            String flatKey = StringsKt.replace(StringsKt.replace(item, "].", "_", false), "[", "_", false);
            // optString converts every value, nested objects and arrays included, to its string
            // form without recursing into it.
            String optString = receiver.optString(item);
            // Keys that flatten to the same name collide, and the later one overwrites the
            // earlier. For example, a[b and a_b both become a_b.
            linkedHashMap.put(flatKey, optString);
        }
        Map map = linkedHashMap;
        FlatParams params = new FlatParams(map);
        // An empty map, including one where every key was filtered out, yields null rather than an
        // empty FlatParams.
        if (!map.isEmpty()) {
            return params;
        }
        return null;
    }

    public static final boolean isKlarna(String value) {
        // The false argument makes the match case-sensitive, so KLARNA does not match.
        return StringsKt.startsWith(value, "klarna", false);
    }
}
