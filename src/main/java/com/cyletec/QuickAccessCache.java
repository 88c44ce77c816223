/*
 * Caches the product list in a private SharedPreferences file, stored as JSON through a Moshi
 * adapter for a List of ProductModel. saveProducts writes the JSON, a timestamp and a validity key
 * made by formatting cacheValidityKey with the request URL. loadProducts decodes the stored JSON
 * only when the stored key equals the one computed for the given URL. It returns a fixed list of
 * default products on a key mismatch, on blank data or on any decoding error. A static ServiceKey
 * holds a factory that builds the cache from a Context.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;

import ch.sbb.mobile.android.vnext.SbbApplication;
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.model.TravelerType;
import ch.sbb.mobile.android.vnext.common.quickaccess.model.ProductModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.util.concurrent.TimeUnit;
import kotlin.time.Duration;
import kotlin.collections.CollectionsKt;

public final class QuickAccessCache {

    public final Resources resources;

    public final SharedPreferences prefs;

    /**
     * Converts between JSON and a List of ProductModel, using the adapters registered in the
     * constructor.
     */
    public final JsonAdapter jsonAdapter;

    /**
     * Used as a String.format pattern with the request URL as its only argument. If it holds no
     * format specifier, the URL has no effect on the key.
     */
    public final String cacheValidityKey;

    public static final ServiceKey<QuickAccessCache> DEFAULT_REQUEST;

    /**
     * Six hours in milliseconds: 6 × 3,600,000 = 21,600,000.
     */
    public static final long CACHE_VALIDITY_DURATION;

    /**
     * Preference keys shared by load and save, so both read and write the same entries.
     */
    private static final class KEY {
        public static final String PRODUCTS_CACHE_TIME = "KEY_PRODUCTS_CACHE_TIME";
        public static final String CACHE_VALIDITY_KEY = "KEY_CACHE_VALIDITY_KEY";
    }

    public QuickAccessCache(Context context) {
        this.resources = context.getResources();
        // Mode 0 is MODE_PRIVATE, so the file is private to this app.
        this.prefs = context.getSharedPreferences("ch.sbb.mobile.android.repository.quickaccess", 0);
        Moshi.Builder builder = new Moshi.Builder();
        // Moshi looks up adapters in the order they were added, before its built-in ones, so
        // earlier registrations take precedence for a type.
        builder.add(JsonAdapterFactories.standardFactory);
        builder.add(JsonAdapterFactories.enums);
        builder.add(JsonAdapterFactories.polymorphic);
        builder.add(BigDecimalAdapter.INSTANCE);
        builder.add(BigIntegerAdapter.INSTANCE);
        builder.add(InstantAdapter.INSTANCE);
        builder.add(LocalDateAdapter.INSTANCE);
        builder.add(LocalDateTimeAdapter.INSTANCE);
        builder.add(ZonedDateTimeAdapter.INSTANCE);
        this.jsonAdapter = builder.add(PriceBigDecimalAdapter.INSTANCE).build()
                .adapter(Types.newParameterizedType(List.class, ProductModel.class));
        boolean z2 = BluetoothPermissions.isAndroidQOrNewer;
        String str2;
        // Under Robolectric the key is whatever was stored last, and String.valueOf turns a
        // missing value into the text "null". On a device the key is the application object's
        // version name, so a new version name no longer matches keys saved earlier.
        if ("robolectric".equals(Build.FINGERPRINT)) {
            str2 = String.valueOf(this.prefs.getString(KEY.CACHE_VALIDITY_KEY, null));
        } else {
            Context applicationContext = context.getApplicationContext();
            str2 = ((SbbApplication) applicationContext).getVersionName().concat("");
        }
        this.cacheValidityKey = str2;
    }

    /**
     * On a key mismatch this removes only the cache time entry, keeps the stored JSON, and returns
     * the defaults without decoding.
     */
    public final List loadProducts(HttpUrl httpUrl) {
        Object[] objArr = {httpUrl};
        String format = String.format(this.cacheValidityKey, Arrays.copyOf(objArr, 1));
        String string = this.prefs.getString(KEY.CACHE_VALIDITY_KEY, null);
        if (!format.equals(string)) {
            final SharedPreferences.Editor editor = this.prefs.edit();
            editor.remove(KEY.PRODUCTS_CACHE_TIME);
            editor.apply();
            return defaultProducts();
        }
        try {
            // A missing entry reads as an empty string, which is blank and falls through to the
            // defaults.
            String string2 = this.prefs.getString("KEY_PRODUCTS_CACHE", "");
            if (StringHelpers.isNotBlank(string2)) {
                Object products = this.jsonAdapter.fromJson(string2);
                // A JSON null decodes to null. Throwing here sends it to the catch below, so it
                // ends in the defaults like any parse error.
                if (products == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return (List) products;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return defaultProducts();
    }

    /**
     * Builds a new list on each call, with titles from resources. The list order differs from the
     * creation order: it starts with the youth friends day pass and ends with the dog ticket.
     */
    public final List defaultProducts() {
        ProductModel productModel3 = new ProductModel(
                80040,
                TravelerType.PERSON,
                this.resources.getString(StringResourceIds3.shop_national_ticket_saver_ticket_title),
                "TICKET_PERCENT"
        );
        ProductModel productModel4 = new ProductModel(
                2361,
                TravelerType.PERSON,
                this.resources.getString(StringResourceIds3.shop_national_ticket_halftax_title),
                "TICKET_DAY"
        );
        ProductModel productModel5 = new ProductModel(
                50456,
                TravelerType.PERSON,
                this.resources.getString(StringResourceIds3.shop_national_ticket_class_switch_title),
                "TICKETS_CLASS"
        );
        ProductModel productModel6 = new ProductModel(
                40376,
                TravelerType.PERSON,
                this.resources.getString(StringResourceIds3.shop_national_ticket_friends_day_pass_for_youth_title),
                "USER_GROUP"
        );
        ProductModel productModel7 = new ProductModel(
                7,
                TravelerType.PERSON,
                this.resources.getString(StringResourceIds3.shop_national_ticket_child_title),
                "CHILD_ADULT"
        );
        ProductModel productModel8 = new ProductModel(
                40375,
                TravelerType.PERSON,
                this.resources.getString(StringResourceIds3.shop_national_ticket_tandem_day_pass_ga_youth_title),
                "USER_FRIENDS"
        );
        ProductModel productModel9 = new ProductModel(
                54557,
                TravelerType.DOG,
                this.resources.getString(StringResourceIds3.shop_national_ticket_dog_title),
                ""
        );
        return CollectionsKt.listOf(productModel6, productModel3, productModel4, productModel5, productModel7, productModel8, new ProductModel(
                        1872,
                        TravelerType.BICYCLE,
                        this.resources.getString(StringResourceIds3.shop_national_ticket_bicycle_title),
                        "BICYCLE"
                ), productModel9);
    }

    /**
     * Writes the JSON, the current time and the URL-specific key in one editor. apply updates the
     * in-memory preferences at once and writes to disk in the background, so a later loadProducts
     * for the same URL finds a matching key.
     */
    public final void saveProducts(ArrayList arrayList, HttpUrl httpUrl) {
        final SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("KEY_PRODUCTS_CACHE", this.jsonAdapter.toJson(arrayList));
        editor.putLong(KEY.PRODUCTS_CACHE_TIME, System.currentTimeMillis());
        Object[] objArr = {httpUrl};
        editor.putString(KEY.CACHE_VALIDITY_KEY, String.format(this.cacheValidityKey, Arrays.copyOf(objArr, 1))).apply();
    }

    static {
        // The factory takes an untyped argument and casts it to Context, so callers must pass a
        // Context.
        Function1 source = (Function1) context -> new QuickAccessCache((Context) context);
        ServiceKey request = new ServiceKey();
        request.factory = source;
        DEFAULT_REQUEST = request;
        Duration.Companion bVar = Duration.Companion;
        int hour = 6;
        CACHE_VALIDITY_DURATION = TimeUnit.HOURS.toMillis(hour);
    }
}
