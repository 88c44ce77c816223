package com.cyletec;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.PropertyReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

/**
 * The kotlin-reflect half of SwitchSupplier3 (its tags 11 to 15: renderer options copy, scope and
 * class names, built-in class ids, deserialized function annotations), moved out of it as it stands;
 * served kotlin-reflect holds these, so this file stays out of the build.
 */
final class SwitchSupplier3Reflect {
    public final int tag;
    public final Object payload;

    SwitchSupplier3Reflect(Object obj, int i) {
        this.tag = i;
        this.payload = obj;
    }

    public final Object invoke() {
        try {
            switch (this.tag) {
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
                                new PropertyReference1Impl(mutableState, invoke, str);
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
                default:
                    throw new IllegalArgumentException(String.valueOf(this.tag));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
