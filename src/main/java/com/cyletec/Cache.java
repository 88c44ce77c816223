/*
 * Reads and writes the signed-in user's locally stored account data in one private
 * SharedPreferences file. This covers login identity, default payment methods for each product
 * type, marketing permissions, travel card type, credit card counts and feature flags. Each
 * product type has its own payment slot. B2C keys (id plus type name) take priority over B2B keys
 * (contract and role ids), and the per-product getters fall back to the general default, filtered
 * for that product. Enum values are stored by name and read back by exact, case-sensitive name
 * match. saveLogin wipes the file when a different account signs in, and clearSession wipes it
 * except for two keys.
 */
package com.cyletec;
import kotlin.collections.EmptySet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import android.content.Context;
import android.content.SharedPreferences;

import ch.sbb.mobile.android.vnext.common.dto.AddressDto;
import ch.sbb.mobile.android.vnext.common.dto.DifferentiatedMarketingPermissionDto;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto;
import ch.sbb.mobile.android.vnext.common.dto.UserProfileDto;
import ch.sbb.mobile.android.vnext.common.dto.UserRoleDto;
import ch.sbb.mobile.android.vnext.common.model.MarketingPermissionCategory;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.Salutation;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class Cache {

    /**
     * Every one of these static keys is the same ServiceKey object, which the static block assigns
     * to each name.
     */
    public static final ServiceKey<Cache> DEFAULT;
    public static final ServiceKey<Cache> HOLDER;
    public static final ServiceKey<Cache> holder;
    public static final ServiceKey<Cache> instanceHolder;
    public static final ServiceKey<Cache> PROVIDER;
    public static final ServiceKey<Cache> SERVICE_KEY;
    public static final ServiceKey<Cache> serviceKey;
    public static final ServiceKey<Cache> serviceLocator;
    public static final ServiceKey<Cache> KEY;
    public static final ServiceKey<Cache> FACTORY;
    public static final ServiceKey<Cache> Companion;
    /**
     * prefs and sharedPreferences refer to the same SharedPreferences instance.
     */
    public final SharedPreferences prefs;
    public final SharedPreferences sharedPreferences;
    public final Duration sessionTimeout;

    static {
        // The factory receives a Context and builds a new Cache from it. getInstance reaches it
        // through DEFAULT.get.
        Function1 placeholder = (Function1) context -> new Cache((Context) context);
        ServiceKey request = new ServiceKey();
        request.factory = placeholder;
        DEFAULT = request;
        HOLDER = request;
        holder = request;
        instanceHolder = request;
        PROVIDER = request;
        SERVICE_KEY = request;
        serviceKey = request;
        serviceLocator = request;
        KEY = request;
        FACTORY = request;
        Companion = request;
    }

    public static Cache getInstance(Context context) {
        return DEFAULT.get(context);
    }

    public Cache(Context context) {
        // Uses the application context so the Cache does not hold on to the caller's Context. Mode
        // 0 opens the file as private to the app.
        this.prefs = context.getApplicationContext().getSharedPreferences("ch.sbb.mobile.android.repository.userAccount", 0);
        this.sharedPreferences = this.prefs;
        sessionTimeout = Analytics.defaultConfig.get(context).sessionTimeout;
    }

    /**
     * Returns the stored Explore B2C method only when both the type name matches a
     * PaymentMethodType and the id is present. Otherwise it filters the general default for
     * EXPLORE_NATIONAL. A fallback that is not B2C, or that filters to null, gives null.
     */
    public final PaymentMethodInfo.B2C getDefaultExplorePaymentMethod() {
        SharedPreferences sp = this.prefs;
        String str = sp.getString("defaultExplorePaymentMethodType", null);
        PaymentMethodType paymentMethodType;
        if (str != null) {
            // The match is exact and case-sensitive, so a stored name with no matching enum
            // constant leaves the type null and the B2C branch is skipped.
            PaymentMethodType[] valuesCustom = PaymentMethodType.values();
            int length = valuesCustom.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    paymentMethodType = null;
                    break;
                }
                paymentMethodType = valuesCustom[i];
                if (!StringsKt.equals(paymentMethodType.name(), str, false)) {
                    i++;
                } else {
                    break;
                }
            }
            if (paymentMethodType == null) {
                paymentMethodType = null;
            }
        } else {
            paymentMethodType = null;
        }
        String string = sp.getString("defaultExplorePaymentMethodSbbId", null);
        if (paymentMethodType != null && string != null) {
            return new PaymentMethodInfo.B2C(string, paymentMethodType);
        }
        PaymentMethodInfo paymentMethodInfo = getDefaultPaymentMethod();
        PaymentMethodInfo paymentMethodInfo1 = null;
        if (paymentMethodInfo != null) {
            paymentMethodInfo1 = paymentMethodInfo.filterByFeatures(ProductType.EXPLORE_NATIONAL);
        }
        return paymentMethodInfo1 instanceof PaymentMethodInfo.B2C ? (PaymentMethodInfo.B2C) paymentMethodInfo1 : null;
    }

    /**
     * Checks in this order: the stored B2C pair, then the stored B2B pair, then the general
     * default filtered for INTERNATIONAL. Returns null when all three are absent.
     */
    public final PaymentMethodInfo getDefaultIpvPaymentMethod() {
        SharedPreferences sp = this.prefs;
        String str = sp.getString("defaultIpvPaymentMethodType", null);
        PaymentMethodType paymentMethodType;
        if (str != null) {
            PaymentMethodType[] valuesCustom = PaymentMethodType.values();
            int length = valuesCustom.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    paymentMethodType = null;
                    break;
                }
                paymentMethodType = valuesCustom[i];
                if (!StringsKt.equals(paymentMethodType.name(), str, false)) {
                    i++;
                } else {
                    break;
                }
            }
            if (paymentMethodType == null) {
                paymentMethodType = null;
            }
        } else {
            paymentMethodType = null;
        }
        String string = sp.getString("defaultIpvPaymentMethodSbbId", null);
        String string2 = sp.getString("defaultIpvPaymentMethodContractId", null);
        String string3 = sp.getString("defaultIpvPaymentMethodRoleId", null);
        if (paymentMethodType != null && string != null) {
            return new PaymentMethodInfo.B2C(string, paymentMethodType);
        }
        if (string2 != null && string3 != null) {
			// B2B takes the role id first and the contract id second.
			return new PaymentMethodInfo.B2B(string3, string2);
        }
        PaymentMethodInfo paymentMethodInfo = getDefaultPaymentMethod();
        if (paymentMethodInfo != null) {
            return paymentMethodInfo.filterByFeatures(ProductType.INTERNATIONAL);
        }
        return null;
    }

    /**
     * Uses the same B2C, then B2B, then filtered-default order as the international slot, with the
     * park-and-rail keys and PARKANDRAIL as the filter.
     */
    public final PaymentMethodInfo getDefaultParkAndRailPaymentMethod() {
        SharedPreferences sp = this.prefs;
        String str = sp.getString("defaultParkAndRailPaymentMethodType", null);
        PaymentMethodType paymentMethodType;
        if (str != null) {
            PaymentMethodType[] valuesCustom = PaymentMethodType.values();
            int length = valuesCustom.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    paymentMethodType = null;
                    break;
                }
                paymentMethodType = valuesCustom[i];
                if (!StringsKt.equals(paymentMethodType.name(), str, false)) {
                    i++;
                } else {
                    break;
                }
            }
            if (paymentMethodType == null) {
                paymentMethodType = null;
            }
        } else {
            paymentMethodType = null;
        }
        String string = sp.getString("defaultParkAndRailPaymentMethodSbbId", null);
        String string2 = sp.getString("defaultParkAndRailPaymentMethodContractId", null);
        String string3 = sp.getString("defaultParkAndRailPaymentMethodRoleId", null);
        if (paymentMethodType != null && string != null) {
            return new PaymentMethodInfo.B2C(string, paymentMethodType);
        }
        if (string2 != null && string3 != null) {
			return new PaymentMethodInfo.B2B(string3, string2);
        }
        PaymentMethodInfo paymentMethodInfo = getDefaultPaymentMethod();
        if (paymentMethodInfo != null) {
            return paymentMethodInfo.filterByFeatures(ProductType.PARKANDRAIL);
        }
        return null;
    }

    /**
     * The general default has no further fallback. If neither a complete B2C pair nor a complete
     * B2B pair is stored, it returns null.
     */
    public final PaymentMethodInfo getDefaultPaymentMethod() {
        SharedPreferences sp = this.prefs;
        String str = sp.getString("defaultPaymentMethodType", null);
        PaymentMethodType paymentMethodType;
        if (str != null) {
            PaymentMethodType[] valuesCustom = PaymentMethodType.values();
            int length = valuesCustom.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    paymentMethodType = null;
                    break;
                }
                paymentMethodType = valuesCustom[i];
                if (!StringsKt.equals(paymentMethodType.name(), str, false)) {
                    i++;
                } else {
                    break;
                }
            }
            if (paymentMethodType == null) {
                paymentMethodType = null;
            }
        } else {
            paymentMethodType = null;
        }
        String str2 = sp.getString("defaultPaymentMethodSbbId", null);
        String string = sp.getString("defaultPaymentMethodContractId", null);
        String string2 = sp.getString("defaultPaymentMethodRoleId", null);
        if (paymentMethodType != null && str2 != null) {
            return new PaymentMethodInfo.B2C(str2, paymentMethodType);
        }
        if (string != null && string2 != null) {
			return new PaymentMethodInfo.B2B(string2, string);
        }
        return null;
    }

    /**
     * Maps each supported product type to its own slot getter.
     */
    public final PaymentMethodInfo getPaymentMethod(ProductType productType) {
        switch (productType) {
            case DEFAULT:
                return getDefaultPaymentMethod();
            case EXPLORE_NATIONAL:
                return getDefaultExplorePaymentMethod();
            case PARKANDRAIL:
                return getDefaultParkAndRailPaymentMethod();
            case INTERNATIONAL:
                return getDefaultIpvPaymentMethod();
        }
        // Product types without their own slot are unsupported (HelperDispatcher, a library copy,
        // stays out; its throwUnsupported threw this).
        throw new UnsupportedOperationException(productType.name());
    }

    /**
     * Returns null when the key is missing or the stored name matches no TravelCardType constant
     * exactly.
     */
    public final TravelCardType getDefaultTravelCardType() {
        SharedPreferences sp = this.prefs;
        String string = sp.getString("KEY_DEFAULT_TRAVEL_CARD_TYPE", null);
        TravelCardType travelCardType = null;
        if (string != null) {
            TravelCardType[] values = TravelCardType.values();
            int length = values.length;
            TravelCardType noMatch = null;
            int i = 0;
            while (true) {
                if (i >= length) {
                    travelCardType = noMatch;
                    break;
                }
                travelCardType = values[i];
                if (!StringsKt.equals(travelCardType.name(), string, false)) {
                    i++;
                } else {
                    break;
                }
            }
        }
        return travelCardType;
    }

    /**
     * Returns 0 until updateCreditCardCount has stored a count.
     */
    public final int getNumberOfCreditCards() {
        return this.prefs.getInt("numberOfCreditCards", 0);
    }

    /**
     * Returns an empty set when nothing is stored. If any single stored name matches no
     * MarketingPermissionCategory, the failure is reported and the whole result is null, not a
     * partial set. Renaming an enum constant therefore turns earlier saved permissions into a null
     * result.
     */
    public final Set getMarketingPermissions() {
        SharedPreferences sp = this.prefs;
        Set<String> set = sp.getStringSet("marketingPermissions", EmptySet.INSTANCE);
        if (set != null) {
            ArrayList<MarketingPermissionCategory> marketingPermissionCategories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(set, 10));
            for (String string : set) {
                MarketingPermissionCategory[] valuesCustom = MarketingPermissionCategory.values();
                int length = valuesCustom.length;
                MarketingPermissionCategory category;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        category = null;
                        break;
                    }
                    category = valuesCustom[i];
                    if (!StringsKt.equals(category.name(), string, false)) {
                        i++;
                    } else {
                        break;
                    }
                }
                if (category == null) {
                    Failures.report(CollectionUtils2.concat5("No match found for '", string, "' in ",
                            Reflection.getOrCreateKotlinClass(MarketingPermissionCategory.class).getQualifiedName(),
                            ", no fallback provided"));
                    return null;
                }
                marketingPermissionCategories.add(category);
            }
            return CollectionsKt.toSet(marketingPermissionCategories);
        }
        return EmptySet.INSTANCE;
    }

    public final boolean isFingerprintAllowed() {
        return this.prefs.getBoolean("allowFingerprint", false);
    }

    /**
     * These alias methods delegate to the fingerprint, quick-buy, marketing-permission and
     * payment-method accessors, so both names read and write the same keys.
     */
    public final boolean isBiometricAuthEnabled() {
        return isFingerprintAllowed();
    }

    public final boolean isQuickBuyEnabled() {
        return isQuickBuyAllowed();
    }

    public final void setBiometricAuthEnabled(boolean allow) {
        setFingerprintAllowed(allow);
    }

    public final void setBiometricLoginEnabled(boolean allow) {
        setFingerprintAllowed(allow);
    }

    public final void setQuickBuyEnabled(boolean allow) {
        setQuickBuyAllowed(allow);
    }

    public final Set getGrantedCategories() {
        return getMarketingPermissions();
    }

    public final PaymentMethodInfo getDefaultPaymentMethodInfo() {
        return getDefaultPaymentMethod();
    }

    public final void setMarketingPermissions(List<DifferentiatedMarketingPermissionDto> marketingPermissions) {
        saveMarketingPermissions(marketingPermissions);
    }

    /**
     * Counts as logged in only when the stored id is non-null and non-empty.
     */
    public final boolean hasSpidpuid() {
        String swissPassId = this.prefs.getString("spidpuid", null);
        return swissPassId != null && swissPassId.length() > 0;
    }

    public final boolean isLoggedIn() {
        return hasSpidpuid();
    }

    public final SharedPreferences getPreferences() {
        return this.prefs;
    }

    public final boolean isQuickBuyAllowed() {
        return this.prefs.getBoolean("allowQuickBuy", false);
    }

    /**
     * A change of account is detected by comparing against lastSwissPassId. The editor's clear
     * runs before the puts when the edit is applied, so a different account starts from an empty
     * file that holds only the values written here.
     */
    public final void saveLogin(String swissPassId, String email, TravelCardType defaultTravelCardType) {
        try {
            final SharedPreferences prefs = this.prefs;
            final String lastId = prefs.getString("lastSwissPassId", null);
            final android.content.SharedPreferences.Editor editor = prefs.edit();
            if (!Intrinsics.areEqual(lastId, swissPassId)) {
                editor.clear();
            }
            boolean specialUser = false;
            if (email != null) {
                // SHA-256 hashes of the e-mail addresses of special users
                List newList = CollectionsKt.createListBuilder();
                newList.add("0755805ffb49b9ae2001ce4916aabaca8c07a468745e5a00f07032169c41da8c");
                newList.add("0439c53ce99b3116899621934345fd75ae9f1e3e74214702229b9c00c03f6ba6");
                newList.add("36eca01197307da4f3bd787481594dad007f065b31b1cbc7395557362385dc1b");
                newList.add("a2d12bf420fff7b771eacf5942ff78dc7bb2f6ef311ebefc0413752bb5a7abf8");
                newList.add("6b06d95e972bf17d28942a319661d0d9010d4d1b61f740f3bca39fd9f492bf56");
                List specialUserHashes = CollectionsKt.build(newList);
                // The e-mail is SHA-256 hashed over its UTF-8 bytes and formatted as lowercase
                // hex, two characters per byte, 64 in all, to match the list above. A null e-mail
                // skips the check.
                MessageDigest instance = MessageDigest.getInstance("SHA-256");
                Charset charset = StandardCharsets.UTF_8;
                byte[] bytes = email.getBytes(charset);
                instance.update(bytes);
                byte[] messageDigestBytes = instance.digest();
                Formatter formatter = new Formatter();
                for (byte value : messageDigestBytes) {
                    formatter.format("%02x", value);
                }
                String hex = formatter.toString();
                formatter.close();
                if (specialUserHashes.contains(hex)) {
                    specialUser = true;
                }
            }

            DateTimeUtils dateFormatter = DateTimeUtils.INSTANCE;
            java.time.LocalDateTime now = LocalDateTime.now();
            // Both sync timestamps receive the same formatted time, taken once.
            String formattedDate = DateTimeUtils.formatIsoDateTime(now);
            editor.putString("spidpuid", swissPassId);
            editor.putString("email", email);
            String cardType = null;
            if (defaultTravelCardType != null) {
                cardType = defaultTravelCardType.name();
            }

            editor.putString("KEY_DEFAULT_TRAVEL_CARD_TYPE", cardType);
            editor.putString("lastSwissPassId", swissPassId);
            editor.putString("KEY_LAST_TRAVELERS_SYNC_DATE_TIME", formattedDate);
            editor.putString("KEY_LAST_PROFILE_SYNC_DATE_TIME", formattedDate);
            // The special-user flag is only ever written as true. When the same account signs in
            // again and the file is not cleared, an earlier true value stays.
            if (specialUser) {
                editor.putBoolean("KEY_IS_SPECIAL_USER", true);
            }

            editor.apply();
        } catch (Throwable thrown) {
            // Any failure, including the checked exception MessageDigest.getInstance can throw, is
            // rethrown unchanged as an unchecked throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wipes the file but carries over lastSwissPassId and the digital pass display flag (true when
     * unset). Keeping the id lets saveLogin recognise a returning account. commit writes
     * synchronously, while apply writes in the background.
     */
    public final void clearSession(boolean commit) {
        final SharedPreferences prefs = this.prefs;
        final String lastId = prefs.getString("lastSwissPassId", null);
        final boolean flag = prefs.getBoolean("KEY_DISPLAY_DIGITAL_SWISSPASS_FLAG", true);
        final android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.putString("lastSwissPassId", lastId);
        editor.putBoolean("KEY_DISPLAY_DIGITAL_SWISSPASS_FLAG", flag);
        if (commit) {
            editor.commit();
            return;
        }
        editor.apply();
    }

    /**
     * Null removes both Explore keys. This slot has no B2B keys.
     */
    public final void setDefaultExplorePaymentMethod(PaymentMethodInfo.B2C paymentMethod) {
        final SharedPreferences sharedPreferences = this.prefs;
        final android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        if (paymentMethod != null) {
            editor.putString("defaultExplorePaymentMethodSbbId", paymentMethod.sbbId);
            editor.putString("defaultExplorePaymentMethodType", paymentMethod.type.name());
        } else {
            editor.remove("defaultExplorePaymentMethodSbbId");
            editor.remove("defaultExplorePaymentMethodType");
        }
        editor.apply();
    }

    public final void setDefaultIpvPaymentMethod(PaymentMethodInfo paymentMethodInfo) {
        final SharedPreferences sharedPreferences = this.prefs;
        final android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        // All four keys are removed first. The getter prefers B2C, so stale B2C keys left behind
        // would hide a newly saved B2B method. Null ends up as a pure removal.
        editor.remove("defaultIpvPaymentMethodSbbId");
        editor.remove("defaultIpvPaymentMethodType");
        editor.remove("defaultIpvPaymentMethodContractId");
        editor.remove("defaultIpvPaymentMethodRoleId");
        if (paymentMethodInfo instanceof PaymentMethodInfo.B2C) {
            editor.putString("defaultIpvPaymentMethodSbbId", ((PaymentMethodInfo.B2C) paymentMethodInfo).sbbId);
            editor.putString("defaultIpvPaymentMethodType", ((PaymentMethodInfo.B2C) paymentMethodInfo).type.name());
        } else {
            if (!(paymentMethodInfo instanceof PaymentMethodInfo.B2B)) {
                if (paymentMethodInfo == null) {
                    editor.apply();
                    return;
                } else {
                    // For a PaymentMethodInfo that is neither B2C nor B2B, Assertions.fail is
                    // called and the method returns without apply, so the removals are not saved.
                    Assertions.fail();
                    return;
                }
            }
			editor.putString("defaultIpvPaymentMethodContractId", ((PaymentMethodInfo.B2B) paymentMethodInfo).contractId);
			editor.putString("defaultIpvPaymentMethodRoleId", ((PaymentMethodInfo.B2B) paymentMethodInfo).roleId);
        }

        editor.apply();
    }

    /**
     * Uses the same remove-then-write rules as setDefaultIpvPaymentMethod, on the park-and-rail
     * keys.
     */
    public final void setDefaultParkAndRailPaymentMethod(PaymentMethodInfo paymentMethodInfo) {
        final SharedPreferences sharedPreferences = this.prefs;
        final android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("defaultParkAndRailPaymentMethodSbbId");
        editor.remove("defaultParkAndRailPaymentMethodType");
        editor.remove("defaultParkAndRailPaymentMethodContractId");
        editor.remove("defaultParkAndRailPaymentMethodRoleId");
        if (paymentMethodInfo instanceof PaymentMethodInfo.B2C) {
            editor.putString("defaultParkAndRailPaymentMethodSbbId", ((PaymentMethodInfo.B2C) paymentMethodInfo).sbbId);
            editor.putString("defaultParkAndRailPaymentMethodType", ((PaymentMethodInfo.B2C) paymentMethodInfo).type.name());
        } else {
            if (!(paymentMethodInfo instanceof PaymentMethodInfo.B2B)) {
                if (paymentMethodInfo == null) {
                    editor.apply();
                    return;
                } else {
                    Assertions.fail();
                    return;
                }
            }
			editor.putString("defaultParkAndRailPaymentMethodContractId", ((PaymentMethodInfo.B2B) paymentMethodInfo).contractId);
			editor.putString("defaultParkAndRailPaymentMethodRoleId", ((PaymentMethodInfo.B2B) paymentMethodInfo).roleId);
        }

        editor.apply();
    }

    /**
     * Uses the same remove-then-write rules as the other slots, on the general default keys that
     * the per-product getters fall back to.
     */
    public final void setDefaultPaymentMethod(PaymentMethodInfo paymentMethodInfo) {
        final SharedPreferences sharedPreferences = this.prefs;
        final android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("defaultPaymentMethodSbbId");
        editor.remove("defaultPaymentMethodType");
        editor.remove("defaultPaymentMethodContractId");
        editor.remove("defaultPaymentMethodRoleId");
        if (paymentMethodInfo instanceof PaymentMethodInfo.B2C) {
            editor.putString("defaultPaymentMethodSbbId", ((PaymentMethodInfo.B2C) paymentMethodInfo).sbbId);
            editor.putString("defaultPaymentMethodType", ((PaymentMethodInfo.B2C) paymentMethodInfo).type.name());
        } else {
            if (!(paymentMethodInfo instanceof PaymentMethodInfo.B2B)) {
                if (paymentMethodInfo == null) {
                    editor.apply();
                    return;
                } else {
                    Assertions.fail();
                    return;
                }
            }
			editor.putString("defaultPaymentMethodContractId", ((PaymentMethodInfo.B2B) paymentMethodInfo).contractId);
			editor.putString("defaultPaymentMethodRoleId", ((PaymentMethodInfo.B2B) paymentMethodInfo).roleId);
        }

        editor.apply();
    }

    public final void setDefaultPaymentMethodFor(ProductType productType, PaymentMethodInfo paymentMethodInfo) {
        switch (productType) {
            case DEFAULT:
                this.setDefaultPaymentMethod(paymentMethodInfo);
                return;
            case EXPLORE_NATIONAL:
                // Explore only stores null or B2C. A B2B value breaks out of the switch and
                // reaches the exception below, as do unlisted product types.
                if (paymentMethodInfo == null || paymentMethodInfo instanceof PaymentMethodInfo.B2C) {
                    setDefaultExplorePaymentMethod((PaymentMethodInfo.B2C)paymentMethodInfo);
                    return;
                }
                break;
            case INTERNATIONAL:
                setDefaultIpvPaymentMethod(paymentMethodInfo);
                return;
            case PARKANDRAIL:
                this.setDefaultParkAndRailPaymentMethod(paymentMethodInfo);
                return;
        }

        throw new UnsupportedOperationException("setting default payment method " + paymentMethodInfo + " for scope " + productType);
    }

    public final void setFingerprintAllowed(boolean allow) {
        StringUtils.putBoolean(prefs, "allowFingerprint", allow);
    }

    public final void setHasB2b(boolean hasB2b) {
        StringUtils.putBoolean(prefs, "KEY_HAS_B2B", hasB2b);
    }

    /**
     * The two totals are written together in one edit. For example, two B2C cards plus roles
     * holding one and zero B2B cards store 2 private and 3 in all.
     */
    public final void updateCreditCardCount(PaymentMethodsDto paymentMethods) {
        // The credit cards are the payment methods whose type is a credit card: the private
        // (B2C) ones, then those of each business role.
        int privateCreditCards = 0;
        for (PaymentMethodDto.StandardPaymentMethodDto method : paymentMethods.getB2cPaymentMethods()) {
            if (method.getPaymentMethodType().isCreditCard()) privateCreditCards++;
        }
        int b2bCreditCards = 0;
        Iterator<UserRoleDto> iterator = paymentMethods.getRoles().iterator();

        while(iterator.hasNext()) {
            UserRoleDto user = iterator.next();
            for (PaymentMethodDto.StandardPaymentMethodDto method : user.getB2bPaymentMethods()) {
                if (method.getPaymentMethodType().isCreditCard()) b2bCreditCards++;
            }
        }

        int numberOfCreditCards = privateCreditCards + b2bCreditCards;
        android.content.SharedPreferences sp = this.prefs;
        android.content.SharedPreferences.Editor edit = sp.edit();
        edit.putInt("numberOfPrivateCreditCards", privateCreditCards);
        edit.putInt("numberOfCreditCards", numberOfCreditCards);
        edit.apply();
    }

    public final void setQuickBuyAllowed(boolean allow) {
        StringUtils.putBoolean(prefs, "allowQuickBuy", allow);
    }

    /**
     * Granted entries are appended to the list that CollectionUtils2.newArrayList builds from the
     * input. Every entry of that list adds its category, and toSet removes duplicates before the
     * set is saved.
     */
    public final void saveMarketingPermissions(List<DifferentiatedMarketingPermissionDto> marketingPermissions) {
        ArrayList<DifferentiatedMarketingPermissionDto> permitted = CollectionUtils2.newArrayList(marketingPermissions);
        for (DifferentiatedMarketingPermissionDto permission : marketingPermissions) {
            if (permission.getGranted()) {
                permitted.add(permission);
            }
        }

        ArrayList<MarketingPermissionCategory> categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(permitted, 10));
        for (DifferentiatedMarketingPermissionDto permission : permitted) {
            categories.add(permission.getCategory());
        }

        this.saveMarketingPermissionSet(CollectionsKt.toSet(categories));
    }

    /**
     * Uses the same collection rules as saveMarketingPermissions, keyed on
     * PermissionSelection.permitted.
     */
    public final void saveMarketingPermissionsB2b(List<PermissionSelection> permissions) {
        ArrayList<PermissionSelection> permitted = CollectionUtils2.newArrayList(permissions);
        for (PermissionSelection selection : permissions) {
            if (selection.permitted) {
                permitted.add(selection);
            }
        }

        ArrayList<MarketingPermissionCategory> categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(permitted, 10));
        for (PermissionSelection selection : permitted) {
            categories.add(selection.marketingPermissionCategory);
        }

        this.saveMarketingPermissionSet(CollectionsKt.toSet(categories));
    }

    /**
     * Stores enum names, which getMarketingPermissions matches back exactly. The whole stored set
     * is replaced.
     */
    public final void saveMarketingPermissionSet(Set<? extends MarketingPermissionCategory> marketingPermissions) {
        SharedPreferences sp = this.prefs;
        android.content.SharedPreferences.Editor editor = sp.edit();
        ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(marketingPermissions, 10));
        for (MarketingPermissionCategory category : marketingPermissions) {
            names.add(category.name());
        }

        editor.putStringSet("marketingPermissions", CollectionsKt.toSet(names));
        editor.apply();
    }

    public final void saveUserProfile(UserProfileDto userProfile) {
        SharedPreferences sp = this.prefs;
        android.content.SharedPreferences.Editor editor = sp.edit();
        editor.putString("tkId", userProfile.getTkId());
        editor.putString("ckmnumber", userProfile.getCkmNumber());
        editor.putString("correspondenceEmail", userProfile.getCorrespondenceEmail());
        Salutation salutation = userProfile.getGender();
        // A null gender or address stores null for that key, which SharedPreferences treats as
        // removing it.
        editor.putString("gender", salutation != null ? salutation.name() : null);
        AddressDto address = userProfile.getAddress();
        editor.putString("postalCode", address != null ? address.getPostalCode() : null);
        editor.apply();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is. The
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
