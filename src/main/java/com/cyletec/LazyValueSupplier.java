/*
 * Zero-argument Kotlin function whose result depends on kind: kind 0 returns the descriptor's e()
 * value, and any other kind builds a deprecation annotation on that descriptor. The annotation
 * carries a message, a replaceWith entry with an empty expression and imports backed by a
 * ModuleLambda, and level WARNING. Both paths read the descriptor through owner.source on every
 * call, so nothing is cached here.
 */
package com.cyletec;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class LazyValueSupplier extends Lambda implements Function0 {
    public final int kind;
    public final ModuleOwner owner;

    public LazyValueSupplier(ModuleOwner moduleOwner, int i) {
        // super(0) declares arity zero, matching Function0.
        super(0);
        this.kind = i;
        this.owner = moduleOwner;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ModuleOwner moduleOwner = this.owner;
        switch (i) {
            case 0:
                return moduleOwner.source.descriptor.e();
            default:
                dy4 descriptor = moduleOwner.source.descriptor;
                u46 messageKey = DeprecatedKeys.MESSAGE;
                // getClass() here only fails fast with a NullPointerException when the descriptor
                // is null.
                descriptor.getClass();
                Pair[] replaceWithEntries = new Pair[2];
                QualifiedName replaceWithName = KotlinBuiltins.replaceWith;
                u46 expressionKey = DeprecatedKeys.EXPRESSION;
                StringValue expression = new StringValue("");
                replaceWithEntries[0] = new Pair(expressionKey, expression);
                u46 importsKey = DeprecatedKeys.IMPORTS;
                ModuleLambda computation = new ModuleLambda(descriptor, 13);
                ar2 emptyList = ar2.a;
                // Imports pair ar2.a with a ModuleLambda built with code 13 over the same
                // descriptor; LazyArrayValue decides when that runs.
                LazyArrayValue imports = new LazyArrayValue(emptyList, computation);
                replaceWithEntries[1] = new Pair(importsKey, imports);
                Map replaceWithArguments = MapsKt.mapOf(replaceWithEntries);
                TypedSource replaceWith = new TypedSource(descriptor, replaceWithName, replaceWithArguments);
                Pair[] deprecatedEntries = new Pair[3];
                QualifiedName deprecatedName = KotlinBuiltins.deprecated;
                u46 messageKey2 = DeprecatedKeys.MESSAGE;
                StringValue message = new StringValue("This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version");
                deprecatedEntries[0] = new Pair(messageKey2, message);
                u46 replaceWithKey = DeprecatedKeys.REPLACE_WITH;
                TypeWrapper replaceWithValue = new TypeWrapper((Object) replaceWith);
                deprecatedEntries[1] = new Pair(replaceWithKey, replaceWithValue);
                u46 levelKey = DeprecatedKeys.LEVEL;
                gv0 levelClass = gv0.j(KotlinBuiltins.deprecationLevel);
                u46 warning = u46.e("WARNING");
                // The level is an enum entry: the deprecation level class plus the name WARNING.
                EnumTypeDescriptor level = new EnumTypeDescriptor(levelClass, warning);
                deprecatedEntries[2] = new Pair(levelKey, level);
                Map deprecatedArguments = MapsKt.mapOf(deprecatedEntries);
                List list = ListBuilder.listOfSingle(new TypedSource(descriptor, deprecatedName, deprecatedArguments));
                // An empty list would yield EmptyHolder.EMPTY; otherwise the single annotation is
                // wrapped in a ChainedPredicate with second argument 0.
                return list.isEmpty() ? EmptyHolder.EMPTY : new ChainedPredicate(list, 0);
        }
    }
}
