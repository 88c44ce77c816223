/*
 * Defines named consent presets: fixed bundles of event names, purposes, vendors and storage
 * categories keyed by "*", plus the shared default sets they are built from. Every preset comes
 * from one constructor, whose int mask swaps chosen arguments for fresh mutable copies of the
 * defaults and sets the enabled flag. The static fields depend on declaration order, because the
 * category and default sets must exist before the preset constants that read them. Presets
 * compare, hash and print by name alone.
 */
package com.cyletec;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class ConsentPreset {
    /**
     * Kotlin's toSet keeps array order; a preset built with mask bit 4 gets its own mutable copy
     * instead of this instance.
     */
    public static final Set DEFAULT_EVENT_NAMES = ArraysKt.toSet(new String[]{"click.action",
            "click.download",
            "click.exit",
            "click.navigation",
            "page.display"});
    public static final Set DEFAULT_PURPOSES = ArraysKt.toSet(new ConsentPurpose[]{ConsentPurpose.VISITOR, ConsentPurpose.PRIVACY});
    /**
     * Must stay declared above ALL_CATEGORIES, OPT_OUT and NO_CONSENT, which read it during static
     * initialization and would otherwise see null.
     */
    private static final Set OPT_OUT_CATEGORIES = ArraysKt.toSet(new ConsentKey[]{
            new ConsentKey(ConsentKey.F),
            new ConsentKey(ConsentKey.W),
            new ConsentKey(ConsentKey.h1),
            new ConsentKey(ConsentKey.i1)
    });
    /**
     * Kotlin's plus keeps the left set's order, so the four opt-out keys come first, and the cast
     * relies on plus returning a LinkedHashSet; copied into the "*" rule when mask bit 0x40 is
     * set.
     */
    public static final LinkedHashSet ALL_CATEGORIES = (LinkedHashSet) SetsKt.plus(OPT_OUT_CATEGORIES, (Iterable) ArraysKt.toSet(new ConsentKey[]{
            new ConsentKey(ConsentKey.d),
            new ConsentKey(ConsentKey.e),
            new ConsentKey(ConsentKey.f),
            new ConsentKey(ConsentKey.r),
            new ConsentKey(ConsentKey.s),
            new ConsentKey(ConsentKey.v),
            new ConsentKey(ConsentKey.w),
            new ConsentKey(ConsentKey.x),
            new ConsentKey(ConsentKey.y),
            new ConsentKey(ConsentKey.z),
            new ConsentKey(ConsentKey.A),
            new ConsentKey(ConsentKey.B),
            new ConsentKey(ConsentKey.C),
            new ConsentKey(ConsentKey.D),
            new ConsentKey(ConsentKey.E),
            new ConsentKey(ConsentKey.G),
            new ConsentKey(ConsentKey.H),
            new ConsentKey(ConsentKey.I),
            new ConsentKey(ConsentKey.J),
            new ConsentKey(ConsentKey.K),
            new ConsentKey(ConsentKey.L),
            new ConsentKey(ConsentKey.M),
            new ConsentKey(ConsentKey.N),
            new ConsentKey(ConsentKey.O),
            new ConsentKey(ConsentKey.P),
            new ConsentKey(ConsentKey.Q),
            new ConsentKey(ConsentKey.t0),
            new ConsentKey(ConsentKey.u0),
            new ConsentKey(ConsentKey.R),
            new ConsentKey(ConsentKey.S),
            new ConsentKey(ConsentKey.T),
            new ConsentKey(ConsentKey.U),
            new ConsentKey(ConsentKey.V),
            new ConsentKey(ConsentKey.X),
            new ConsentKey(ConsentKey.Y),
            new ConsentKey(ConsentKey.Z),
            new ConsentKey(ConsentKey.a0),
            new ConsentKey(ConsentKey.b0),
            new ConsentKey(ConsentKey.c0),
            new ConsentKey(ConsentKey.d0),
            new ConsentKey(ConsentKey.e0),
            new ConsentKey(ConsentKey.f0),
            new ConsentKey(ConsentKey.g0),
            new ConsentKey(ConsentKey.h0),
            new ConsentKey(ConsentKey.i0),
            new ConsentKey(ConsentKey.j0),
            new ConsentKey(ConsentKey.k0),
            new ConsentKey(ConsentKey.l0),
            new ConsentKey(ConsentKey.m0),
            new ConsentKey(ConsentKey.n0),
            new ConsentKey(ConsentKey.o0),
            new ConsentKey(ConsentKey.p0),
            new ConsentKey(ConsentKey.q0),
            new ConsentKey(ConsentKey.r0),
            new ConsentKey(ConsentKey.s0),
            new ConsentKey(ConsentKey.v0),
            new ConsentKey(ConsentKey.w0),
            new ConsentKey(ConsentKey.x0),
            new ConsentKey(ConsentKey.y0),
            new ConsentKey(ConsentKey.z0),
            new ConsentKey(ConsentKey.A0),
            new ConsentKey(ConsentKey.B0),
            new ConsentKey(ConsentKey.C0),
            new ConsentKey(ConsentKey.D0),
            new ConsentKey(ConsentKey.E0),
            new ConsentKey(ConsentKey.F0),
            new ConsentKey(ConsentKey.G0),
            new ConsentKey(ConsentKey.H0),
            new ConsentKey(ConsentKey.I0),
            new ConsentKey(ConsentKey.J0),
            new ConsentKey(ConsentKey.K0),
            new ConsentKey(ConsentKey.L0),
            new ConsentKey(ConsentKey.M0),
            new ConsentKey(ConsentKey.N0),
            new ConsentKey(ConsentKey.O0),
            new ConsentKey(ConsentKey.P0),
            new ConsentKey(ConsentKey.Q0),
            new ConsentKey(ConsentKey.R0),
            new ConsentKey(ConsentKey.S0),
            new ConsentKey(ConsentKey.T0),
            new ConsentKey(ConsentKey.U0),
            new ConsentKey(ConsentKey.V0),
            new ConsentKey(ConsentKey.W0),
            new ConsentKey(ConsentKey.X0),
            new ConsentKey(ConsentKey.Y0),
            new ConsentKey(ConsentKey.Z0),
            new ConsentKey(ConsentKey.a1),
            new ConsentKey(ConsentKey.b1),
            new ConsentKey(ConsentKey.c1),
            new ConsentKey(ConsentKey.d1)
    }));

    /**
     * 168 is 0x80|0x20|0x08, so of the tested bits only 0x20 applies: vendors becomes an empty
     * set, the other arguments stay as passed, and with bit 2 clear the preset is enabled.
     */
    public static final ConsentPreset OPT_IN = new ConsentPreset(
            "optin",
            SetsKt.setOf(new String[]{"*"}),
            SetsKt.setOf(new ConsentPurpose[]{ConsentPurpose.ALL}),
            null,
            MapsKt.linkedMapOf(new Pair[]{new Pair("*", SetsKt.setOf(new ConsentKey[]{new ConsentKey(ConsentKey.c)}))}),
            168
    );
    /**
     * 186 is 0x80|0x20|0x10|0x08|0x02, so the null purposes becomes a copy of DEFAULT_PURPOSES,
     * vendors an empty set and bit 2 disables the preset; the "*" rule gets its own copy of the
     * opt-out categories.
     */
    public static final ConsentPreset OPT_OUT = new ConsentPreset(
            "optout",
            SetsKt.setOf(new String[]{"*"}),
            null,
            null,
            MapsKt.linkedMapOf(new Pair[]{new Pair("*", CollectionsKt.toMutableSet(OPT_OUT_CATEGORIES))}),
            186
    );
    /**
     * 254 sets every tested bit: default event names, default purposes, empty vendors, a "*" rule
     * over ALL_CATEGORIES, and disabled.
     */
    public static final ConsentPreset EXEMPT = new ConsentPreset(
            "exempt",
            null,
            null,
            null,
            null,
            254
    );
    /**
     * Same mask as EXEMPT, so it differs only by name, which is all that equals and hashCode
     * compare.
     */
    public static final ConsentPreset CUSTOM = new ConsentPreset(
            "custom",
            null,
            null,
            null,
            null,
            254
    );
    /**
     * 138 is 0x80|0x08|0x02, so no argument is replaced and bit 2 only disables the preset;
     * purposes stays an empty set and the fourth argument is stored as vendors unchanged.
     */
    public static final ConsentPreset NO_CONSENT = new ConsentPreset(
            "no-consent",
            SetsKt.setOf(new String[]{"*"}),
            new LinkedHashSet<>(),
            SetsKt.setOf(new ConsentPurpose[]{ConsentPurpose.ALL}),
            MapsKt.linkedMapOf(new Pair[]{new Pair(
                    "*",
                    CollectionsKt.toMutableSet(OPT_OUT_CATEGORIES)
            )}),
            138
    );
    /**
     * Matches NO_CONSENT except the "*" rule, which holds the single category OPT_IN also uses.
     */
    public static final ConsentPreset NO_STORAGE = new ConsentPreset(
            "no-storage",
            SetsKt.setOf(new String[]{"*"}),
            new LinkedHashSet<>(),
            SetsKt.setOf(new ConsentPurpose[]{ConsentPurpose.ALL}),
            MapsKt.linkedMapOf(new Pair[]{new Pair(
                    "*",
                    SetsKt.setOf(new ConsentKey[]{new ConsentKey(ConsentKey.c)})
            )}),
            138
    );

    public final String name;
    /**
     * False exactly when mask bit 2 is set.
     */
    public final boolean enabled;
    public final Set events;
    public final Set processed;
    public final Set purposes;
    public final Set vendors;
    /**
     * Keyed by strings such as "*"; null when neither an argument nor mask bit 0x40 supplies
     * rules.
     */
    public final Map storageRules;
    public final Map cache;

    /**
     * Tested bits: 2 clears enabled, 4 events, 0x10 purposes, 0x20 vendors, 0x40 storageRules;
     * bits 8 and 0x80 change nothing here, and untouched arguments, null included, are stored as
     * given.
     */
    public ConsentPreset(
            String name,
            Set events,
            Set purposes,
            Set vendors,
            LinkedHashMap storageRules,
            int defaults
    ) {
        // each set bit in defaults replaces the matching argument with its default value
        if ((defaults & 4) != 0) events = CollectionsKt.toMutableSet(DEFAULT_EVENT_NAMES);
        // Each instance gets a fresh empty processed set and, below, a fresh empty cache; neither
        // is filled by the constructor.
        LinkedHashSet processed = new LinkedHashSet<>();
        if ((defaults & 0x10) != 0) purposes = CollectionsKt.toMutableSet(DEFAULT_PURPOSES);
        if ((defaults & 0x20) != 0) vendors = new LinkedHashSet<>();
        // A per-preset mutable copy, so changing one preset's rules leaves ALL_CATEGORIES and
        // other presets untouched.
        if ((defaults & 0x40) != 0) {
            storageRules = MapsKt.linkedMapOf(new Pair[]{
                    new Pair("*", CollectionsKt.toMutableSet(ALL_CATEGORIES))
            });
        }
        LinkedHashMap cache = new LinkedHashMap();
        // Example: 168 & 2 is 0, giving true; 138 & 2 is 2, giving false.
        boolean enabled = (defaults & 2) == 0;

        this.name = name;
        this.enabled = enabled;
        this.events = events;
        this.processed = processed;
        this.purposes = purposes;
        this.vendors = vendors;
        this.storageRules = storageRules;
        this.cache = cache;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        // Requires the exact class, so null or any other type is unequal, and the instanceof test
        // below then always passes.
        Class otherClass = other == null ? null : other.getClass();
        if (!ConsentPreset.class.equals(otherClass))
            return false;
        // Two presets with equal names are equal even if their sets differ, consistent with
        // hashCode.
        if (other instanceof ConsentPreset && EqualityHelpers.areEqual(this.name, (((ConsentPreset) other).name)))
            return true;
        return false;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException for a null name, which the constructor does not reject.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
