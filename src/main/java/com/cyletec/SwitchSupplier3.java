package com.cyletec;

import ch.sbb.mobile.android.vnext.developersettings.DeveloperSettingsFragment;
import ch.sbb.mobile.android.vnext.main.easyride.EasyRideFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.PropertyReference;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

/**
 * One supplier class serves many call sites. The tag picks the branch and the payload carries that
 * branch's input. A payload of the wrong type for its tag fails with ClassCastException, rethrown
 * as-is.
 */
public final class SwitchSupplier3 extends Lambda implements Function0 {
    public final int tag;
    public final Object payload;

    public SwitchSupplier3(Object obj, int i) {
        super(0);
        this.tag = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        try {
            // Pattern: from 1 to 9 the odd tags, and from 16 to 28 the even tags, return the
            // payload fragment itself. The tags just above them take another SwitchSupplier3 and
            // cast its result to ViewModelStoreProvider, so that cast fails unless the inner
            // result is one.
            switch (this.tag) {
                case 0:
                    return (ViewModelStoreProvider) ((OwnerProviderLambda) this.payload).invoke();
                case 1:
                    return (ConnectionOverviewFragment) this.payload;
                case 2:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
                case 3:
                    return (ContactFormFragment) this.payload;
                case 4:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
                case 5:
                    return (EasyRideDayHistoryFragment) this.payload;
                case 6:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
                case 7:
                    return (DepartureTableDetailFragment) this.payload;
                case 8:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
                case 9:
                    return (DepartureTableFragment) this.payload;
                case 10:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
                // Builds a copy of the state. Every non-static ModelField field is re-created on a
                // fresh ModelState, and the holder passed in is left untouched.
                case 11: {
                    ModelStateHolder modelStateHolder = (ModelStateHolder) this.payload;
                    ModelState modelState = modelStateHolder.state;
                    ModelState modelState2 = new ModelState();
                    // Modifier.STATIC is 8, so the mask test below excludes static fields.
                    Field[] declaredFields = ModelState.class.getDeclaredFields();
                    for (Field field : declaredFields) {
                        // only instance fields are copied
                        boolean z = (field.getModifiers() & 8) == 0;
                        if (z) {
                            // Needed to read and write non-public fields. Without it, the
                            // IllegalAccessException escapes through sneakyThrow.
                            field.setAccessible(true);
                            Object obj = field.get(modelState);
                            boolean z2 = obj instanceof ModelField;
                            // Fields whose value is not a ModelField, including null ones, keep
                            // whatever the new ModelState set for them.
                            ModelField modelField = z2 ? (ModelField) obj : null;
                            if (modelField != null) {
                                StringsKt.startsWith(field.getName(), "is", false);
                                KClass mutableState = TypeTokens.factory.getKClass(ModelState.class);
                                String invoke = field.getName();
                                String capitalized = field.getName();
                                if (capitalized.length() > 0) {
                                    capitalized = Character.toUpperCase(capitalized.charAt(0)) + capitalized.substring(1);
                                }
                                String str = "get".concat(capitalized);
                                new PropertyReference(mutableState, invoke, str);
                                // The copy becomes the owner of the new ModelField. The same value
                                // reference is passed on, not a copy of it.
                                field.set(modelState2, new ModelField(modelField.value, modelState2));
                            }
                        }
                    }
                    // Adds the two source tags to the copy's field set; the union keeps any
                    // entries already present.
                    modelState2.setFields(CollectionsKt.union(modelState2.getFields(), SetsKt.setOf(new Tag[]{SourceTypes.FIELD_TYPE, SourceTypes.METHOD_TYPE})));
                    modelState2.marked = true;
                    return new ModelStateHolder(modelState2);
                }
                // Gathers every property and function name visible in the scopes, then every
                // schema field and method name resolved through the resolver. The HashSet
                // collapses duplicates.
                case 12: {
                    StrategyConfig strategyConfig = (StrategyConfig) this.payload;
                    HashSet names = new HashSet();
                    ConnectionContext connectionContext = (ConnectionContext) strategyConfig.context;
                    ScopeProvider scopeProvider = connectionContext.scopeProvider;
                    DatabaseWrapper databaseWrapper = connectionContext.databaseWrapper;
                    ModelSchema modelSchema = connectionContext.schema;
                    Iterator scopes = scopeProvider.getScopes().iterator();
                    while (scopes.hasNext()) {
                        for (Border descriptor : (Collection<Border>) AndroidUtils.collect(((ScopeBase) scopes.next()).getUnderlyingDescriptor(), null, 3)) {
                            boolean z3 = descriptor instanceof PropertyDescriptor;
                            if (z3 || (descriptor instanceof FunctionDescriptor)) {
                                names.add(descriptor.getName());
                            }
                        }
                    }
                    for (FieldDescriptor fieldDescriptor : (Iterable<FieldDescriptor>) modelSchema.fields) {
                        names.add(ExecutorFactory.toString((StringResolver) databaseWrapper.resolver, fieldDescriptor.name));
                    }
                    for (MethodDescriptor methodDescriptor : (Iterable<MethodDescriptor>) modelSchema.methods) {
                        names.add(ExecutorFactory.toString((StringResolver) databaseWrapper.resolver, methodDescriptor.name));
                    }
                    return CollectionsKt.union(names, names);
                }
                // Yields null when getNames() is null. Otherwise it returns the union of declared
                // names, cached keys and those names.
                case 13: {
                    DescriptorHolder descriptorHolder = (DescriptorHolder) this.payload;
                    Set t = descriptorHolder.getNames();
                    if (t != null) {
                        return CollectionsKt.union(CollectionsKt.union(descriptorHolder.getDeclared(), (Iterable) descriptorHolder.cache.map.keySet()), (Iterable) t);
                    }
                    return null;
                }
                // Keeps class ids whose package parent is the root and which are not in SUPPORTED.
                // They are returned as strings in the LinkedHashMap's insertion order.
                case 14: {
                    Iterable keys = (Iterable) (Collection) ((LinkedHashMap) ((ClassIndex) this.payload).index.map).keySet();
                    ArrayList filtered = new ArrayList();
                    for (Object element : keys) {
                        ClassId it = (ClassId) element;
                        if (it.packageFqName.parent().isRoot() && !ModelLoader.SUPPORTED.contains(it)) {
                            filtered.add(element);
                        }
                    }
                    ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
                    for (ClassId it2 : (ArrayList<ClassId>) filtered) {
                        result.add(it2.asString());
                    }
                    return result;
                }
                // Loads the items for the descriptor's proto through the context's loader and
                // copies them into a list.
                case 15: {
                    DeserializedFunctionDescriptor2 deserializedFunctionDescriptor2 = (DeserializedFunctionDescriptor2) this.payload;
                    DatabaseWrapper databaseWrapper = deserializedFunctionDescriptor2.context;
                    ContentLoader2 contentLoader2 = (ContentLoader2) ((ContextHolder) databaseWrapper.holder).loader;
                    Iterable iterable = contentLoader2.loadItems(deserializedFunctionDescriptor2.proto, (StringResolver) databaseWrapper.resolver);
                    return CollectionsKt.toList(iterable);
                }
                case 16:
                    return (DeveloperSettingsFragment) this.payload;
                case 17:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
                case 18:
                    return (AddTileDialogFragment) this.payload;
                case 19:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
                case 20:
                    return (TwoLineEditFragment) this.payload;
                case 21:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
                case 22:
                    return (ModuleListDialogFragment) this.payload;
                case 23:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
                case 24:
                    return (EasyRideDailyHistoryFragment) this.payload;
                case 25:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
                case 26:
                    return (EasyRideFragment) this.payload;
                case 27:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
                case 28:
                    return (EasyRideOnboardingAgbFragment) this.payload;
                // Tag 29 and any unlisted tag, including negatives, take this nested-supplier
                // branch.
                default:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
