/*
 * A single Kotlin Function0 whose invoke runs one of many unrelated lazy initializers, chosen by
 * kind, with the captured target as its only input. Several kinds just return the target cast to a
 * screen, dialog or page type, and others call a producer's invoke, often a nested LazyFactory2,
 * to obtain a ViewModelStoreProvider. The larger cases resolve inherited members against a
 * context's descriptors, map retention and target annotation arguments, build nullability report
 * strings, run a one-shot built-ins initializer, and build package part scopes. Any kind outside 0
 * to 28 falls to the default, which wraps the target in a ClassDataLoader.
 */
package com.cyletec;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class LazyFactory2 extends Lambda implements Function0 {
    // selects which lambda body invoke() runs
    public final int kind;
    /**
     * The expected type of target depends on kind; a mismatched pair fails with ClassCastException
     * at the cast in invoke.
     */
    public final Object target;

    public LazyFactory2(Object target, int kind) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Fallback value returned by cases 19 and 20 when the annotation argument yields nothing
        // to map.
        Object emptyMap = EmptyMapValue.INSTANCE;
        // Stays null unless a case assigns it; only cases 19, 20 and 26 read it back.
        Object result = null;
        Object target = this.target;
        switch (kind) {
            case 0:
                return (ViewModelStoreProvider) ((OwnerProducer) target).invoke();
            case 1:
                return (OwnerScreen) target;
            case 2:
                // Cases 2, 7, 9, 11, 14, 16, 18, 22 and 24 run a nested LazyFactory2 and cast its
                // result, so that nested factory must be of a kind that yields a
                // ViewModelStoreProvider.
                return (ViewModelStoreProvider) ((LazyFactory2) target).invoke();
            case 3:
                {
                    ((FocusNode) target).clearFocus();
                    return Unit.INSTANCE;
                }
            case 4:
                return (ViewModelStoreProvider) ((StoreOwnerProducer) target).invoke();
            case 5:
                {
                    // Starts from the context's own descriptors and appends descriptors produced
                    // while resolving members inherited through each scope member of the module
                    // descriptor.
                    ModuleContext context = (ModuleContext) target;
                    List descriptors = context.getDescriptors();
                    // The list is handed to every CollectionCallback below and copied into the
                    // result at the end; the capacity of 3 is only a starting size.
                    ArrayList created = new ArrayList<>(3);
                    ContainerDescriptor container = context.moduleDescriptor;
                    Collection members = container.getScopeMembers().getAll();
                    Iterable scopes = (Iterable) members;
                    ArrayList contributed = new ArrayList<>();
                    for (ScopeBase scope : (Iterable<ScopeBase>) scopes) {
                        CollectionsKt.addAll(contributed, (Iterable) ScopeQueries.contributedDescriptors(scope.getUnderlyingDescriptor(), null, 3));
                    }
                    ArrayList callables = new ArrayList<>();
                    for (Object item : contributed) {
                        // Only OptionalCollection items go on to grouping; every other contributed
                        // descriptor is dropped here.
                        if (item instanceof OptionalCollection) {
                            callables.add(item);
                        }
                    }
                    // group the inherited members by name
                    LinkedHashMap byName = new LinkedHashMap<>();
                    for (Object item : callables) {
                        DeclarationName name = ((OptionalCollection) item).getName();
                        Object group = byName.get(name);
                        if (group == null) {
                            group = new ArrayList<>();
                            byName.put(name, group);
                        }
                        ((List) group).add(item);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) byName.entrySet()) {
                        DeclarationName name = (DeclarationName) entry.getKey();
                        Iterable group = (List) entry.getValue();
                        // Each name group splits by whether the item is a RouteResult, so byKind
                        // has at most two entries, keyed true and false.
                        LinkedHashMap byKind = new LinkedHashMap<>();
                        for (Object item : group) {
                            Boolean isRoute = item instanceof RouteResult;
                            Object sameKind = byKind.get(isRoute);
                            if (sameKind == null) {
                                sameKind = new ArrayList<>();
                                byKind.put(isRoute, sameKind);
                            }
                            ((List) sameKind).add(item);
                        }
                        for (Map.Entry kindEntry : (Set<Map.Entry>) byKind.entrySet()) {
                            boolean isRoute = (Boolean) kindEntry.getKey();
                            List sameKind = (List) kindEntry.getValue();
                            OverridingResolver resolver = OverridingResolver.INSTANCE;
                            Collection matching;
                            // Only the RouteResult half is matched against the context's own
                            // descriptors with the same name; the other half is resolved against
                            // an empty list.
                            if (isRoute) {
                                ArrayList filtered = new ArrayList<>();
                                matching = filtered;
                                Iterator iterator = descriptors.iterator();
                                while (iterator.hasNext()) {
                                    Object candidate = iterator.next();
                                    if (Intrinsics.areEqual(((NamedDeclaration) candidate).getName(), name)) {
                                        filtered.add(candidate);
                                    }
                                }
                            } else {
                                matching = EmptyListValue.INSTANCE;
                            }
                            // The resolver runs once per name and kind split; for example, two
                            // RouteResult items named a plus one other item named a give two calls
                            // for a, one with both RouteResults and the descriptors named a, one
                            // with the third item and no matches.
                            resolver.resolve(name, sameKind, matching, container, new CollectionCallback(created, context));
                        }
                    }
                    // CollectionsKt.plus returns a new list with a copy of the created descriptors
                    // after the original ones, leaving descriptors unchanged.
                    return CollectionsKt.plus(descriptors, ListUtils.copy(created));
                }
            case 6:
                return (GraphicalPlaceSelectionDialog) target;
            case 7:
                return (ViewModelStoreProvider) ((LazyFactory2) target).invoke();
            case 8:
                return (GuestProfileDialog) target;
            case 9:
                return (ViewModelStoreProvider) ((LazyFactory2) target).invoke();
            case 10:
                return (GuestProfileDialog2) target;
            case 11:
                return (ViewModelStoreProvider) ((LazyFactory2) target).invoke();
            case 12:
                {
                    // input_method is the system service name for the input method manager; it is
                    // looked up through the context of the binder's view.
                    Object systemService = ((View) ((ViewBinder) target).view).getContext().getSystemService("input_method");
                    return (InputMethodManager) systemService;
                }
            case 13:
                return (OwnerDialog) target;
            case 14:
                return (ViewModelStoreProvider) ((LazyFactory2) target).invoke();
            case 15:
                return (PrebookingFragment) target;
            case 16:
                return (ViewModelStoreProvider) ((LazyFactory2) target).invoke();
            case 17:
                return (InternationalReservationFragment) target;
            case 18:
                return (ViewModelStoreProvider) ((LazyFactory2) target).invoke();
            case 19:
                {
                    Map targetNames = AnnotationArgumentMapper.targetNameMap;
                    AnnotationArgument argument = ((RetentionAnnotation) target).argument;
                    EnumArgument enumArgument;
                    // Only an EnumArgument can produce a retention value; any other argument kind
                    // ends in emptyMap.
                    if (argument instanceof EnumArgument) {
                        enumArgument = (EnumArgument) argument;
                    } else {
                        enumArgument = null;
                    }
                    RetentionKind retention;
                    EnumValueConstant constant;
                    // The entry name is normalized through
                    // DeclarationName.identifier(...).asString() and looked up in
                    // retentionNameMap; a name with no mapping leaves constant null and yields
                    // emptyMap.
                    if (enumArgument != null && (retention = (RetentionKind) AnnotationArgumentMapper.retentionNameMap.get(DeclarationName.identifier(enumArgument.entry.name()).asString())) != null) {
                        // The constant names the mapped RetentionKind's entry under the top-level
                        // annotationRetention class id.
                        constant = new EnumValueConstant(ClassIds.topLevel(BuiltInNames.annotationRetention), DeclarationName.identifier(retention.name()));
                    } else {
                        constant = null;
                    }
                    if (constant != null) {
                        // singletonMap gives an immutable one-entry map keyed by retentionValue.
                        result = Collections.singletonMap(AnnotationParameterNames.retentionValue, constant);
                    }
                    return result != null ? result : emptyMap;
                }
            case 20:
                {
                    AnnotationArgument argument = ((TargetAnnotation) target).argument;
                    ArrayConstant targets;
                    // An array argument passes all its elements, while a lone enum argument is
                    // wrapped in a one-element list, so both share mapTargets; any other argument,
                    // or a null from mapTargets, yields emptyMap.
                    if (argument instanceof ArrayArgument) {
                        Map targetNames = AnnotationArgumentMapper.targetNameMap;
                        targets = AnnotationArgumentMapper.mapTargets(((ArrayArgument) argument).getElements());
                    } else if (argument instanceof EnumArgument) {
                        Map targetNames = AnnotationArgumentMapper.targetNameMap;
                        targets = AnnotationArgumentMapper.mapTargets(CollectionsKt.listOf(argument));
                    } else {
                        targets = null;
                    }
                    if (targets != null) {
                        result = Collections.singletonMap(AnnotationParameterNames.targetValue, targets);
                    }
                    return result != null ? result : emptyMap;
                }
            case 21:
                return (JourneyEndFragment) target;
            case 22:
                return (ViewModelStoreProvider) ((LazyFactory2) target).invoke();
            case 23:
                return (OwnerPage) target;
            case 24:
                return (ViewModelStoreProvider) ((LazyFactory2) target).invoke();
            case 25:
                {
                    NullabilityReportSettings settings = (NullabilityReportSettings) target;
                    // Order of the output: global level first, then under-migration:<description>
                    // if a migration level is set, then @<key>:<description> per user-defined
                    // entry in map iteration order; with only a global level whose description is
                    // d, the result is the one-element array {d}.
                    MutableItemList items = CollectionsKt.createListBuilder();
                    items.add(settings.globalLevel.getDescription());
                    ReportSeverity migrationLevel = settings.migrationLevel;
                    if (migrationLevel != null) {
                        items.add("under-migration:" + migrationLevel.getDescription());
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) settings.userDefinedLevels.entrySet()) {
                        items.add("@" + entry.getKey() + ":" + ((ReportSeverity) entry.getValue()).getDescription());
                    }
                    return (String[]) CollectionsKt.build(items).toArray(new String[0]);
                }
            case 26:
                {
                    BuiltInsHolder holder = (BuiltInsHolder) target;
                    BuiltInsInitializer initializer = holder.initializer;
                    // The initializer runs at most once per holder; with it already null,
                    // Errors.fail is called with the initialization message instead.
                    if (initializer != null) {
                        BuiltInsSettings settings = (BuiltInsSettings) initializer.invoke();
                        // Cleared only after invoke returns, so an initializer that throws stays
                        // in place, while a completed one sends any later call on this holder to
                        // the failure branch.
                        holder.initializer = null;
                        result = settings;
                    } else {
                        Errors.fail("JvmBuiltins instance has not been initialized properly");
                    }
                    return result;
                }
            case 27:
                {
                    PackageScopeHolder holder = (PackageScopeHolder) target;
                    PackageFragment fragment = holder.packageFragment;
                    // Reads the fragment's binaryClasses through EnumEntriesFactory.getValue with
                    // the first descriptor in PROPERTIES, then walks the map's values.
                    Iterable classes = (Iterable) ((Map) EnumEntriesFactory.getValue(fragment.binaryClasses, PackageFragment.PROPERTIES[0])).values();
                    ArrayList scopes = new ArrayList<>();
                    for (BinaryClass binaryClass : (Iterable<BinaryClass>) classes) {
                        PackagePartScope scope = ((ResolverComponents) holder.context.components).scopeFactory.createScope(fragment, binaryClass);
                        // Classes for which the scope factory returns null contribute no scope;
                        // the rest pass through ListCompaction.compact before becoming an array.
                        if (scope != null) {
                            scopes.add(scope);
                        }
                    }
                    return (ScopeContract[]) ListCompaction.compact(scopes).toArray(new ScopeContract[0]);
                }
            case 28:
                return ClassNames.of(((ClassHandle) target).getJavaClass());
            default:
                return new ClassDataLoader((ClassDataSource) target);
        }
    }
}
