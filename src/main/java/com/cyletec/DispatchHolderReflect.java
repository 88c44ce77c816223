package com.cyletec;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.core.MaybeObserver;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Choreographer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import ch.sbb.mobile.android.vnext.common.model.RealtimeType;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlCordView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;
import com.google.android.gms.tasks.Task;
import java.io.File;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.DisposableHandle;
import kotlin.collections.MapsKt;
import io.reactivex.rxjava3.core.CompletableObserver;
import kotlin.collections.CollectionsKt;

/**
 * Stand-in holder for DispatchHolder's annotation-deserializer and class-finder half (a kotlin-reflect
 * copy: annotation arguments from metadata protos, class lookup by key). Kept out of the build with the
 * rest of that family.
 */
public final class DispatchHolderReflect implements ValueConverter {
    public int kind;
    public Object primary;
    public Object secondary;

    /**
     * Checks a decoded argument against the parameter type it is assigned to. Class literals pass
     * when the expected type has no class declaration, or when that class is the one named by
     * CLASS_TYPE. Arrays are checked element by element. Everything else needs a subtype match.
     */
    public final boolean isValueCompatible(ArgumentValue argumentValue, TypeModel expectedType, ValueProto valueProto) {
        ModuleScope module = (ModuleScope) this.primary;
        ValueKind valueKind = valueProto.type;
        if (valueKind != ValueKind.CLASS) {
            if (valueKind != ValueKind.ARRAY) {
                return TypeCheck.isSubtype(argumentValue.typeIn(module), expectedType);
            }
            if (argumentValue instanceof ArrayConstant) {
                Object values = ((ArrayConstant) argumentValue).values;
                // The decoded list and the proto element list must be the same length, because
                // both are indexed with the same nextInt below.
                if (((List) values).size() == valueProto.arrayElements.size()) {
                    TypeModel elementType = module.builtIns().arrayElementType(expectedType);
                    IndexRange indices = IndexRanges.indices((Collection) values);
                    // An empty array is compatible with any array type.
                    if (indices instanceof Collection && ((Collection) indices).isEmpty()) {
                        return true;
                    }
                    Iterator iterator = indices.iterator();
                    ArgumentValue element;
                    ValueProto elementProto;
                    do {
                        IndexIterator indexIterator = (IndexIterator) iterator;
                        if (!indexIterator.hasMore) {
                            return true;
                        }
                        int nextInt = indexIterator.nextInt();
                        element = (ArgumentValue) ((List) values).get(nextInt);
                        elementProto = (ValueProto) valueProto.arrayElements.get(nextInt);
                    } while (isValueCompatible(element, elementType, elementProto));
                    return false;
                }
            }
            // Reached for a count mismatch and for a value of ARRAY kind that is not an
            // ArrayConstant.
            ValueErrors.mismatch(argumentValue, "Deserialized ArrayValue should have the same number of elements as the original array value: ");
            return false;
        }
        ClassifierModel classifier = expectedType.typeConstructor().declaration();
        ClassModel classModel;
        if (classifier instanceof ClassModel) {
            classModel = (ClassModel) classifier;
        } else {
            classModel = null;
        }
        if (classModel == null) {
            return true;
        }
        Identifier builtInsName = BuiltInTypes.PACKAGE_NAME;
        if (BuiltInTypes.isClassOf(classModel, WellKnownNames.CLASS_TYPE)) {
            return true;
        }
        return false;
    }

    /**
     * A resolved annotation class with exactly one constructor gets its arguments matched to that
     * constructor's parameters by name. In every other case the annotation keeps its type with no
     * arguments.
     */
    public AnnotationInstance buildAnnotation(AnnotationProto proto, StringResolver nameResolver) {
        ClassKey classKey = NameDecoding.classKey(nameResolver, proto.classIdIndex);
        ClassModel classModel = ClassResolution.findOrCreate((ModuleScope) this.primary, classKey, (MissingClasses) this.secondary);
        Map arguments;
        if (proto.arguments.size() != 0 && !TypeChecks.isError(classModel)) {
            int defaultFlags = ClassKinds.DEFAULT_FLAGS;
            if (ClassKinds.hasKind(classModel, ClassCategory.ANNOTATION_CLASS)) {
                Collection constructors = classModel.constructors();
                FunctionModel constructor = (ConstructorModel) CollectionsKt.singleOrNull((Iterable) constructors);
                if (constructor != null) {
                    Iterable parameters = constructor.valueParameters();
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(parameters, 10));
                    // The map capacity never drops below 16, even for annotations with one or two
                    // parameters.
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    LinkedHashMap parametersByName = new LinkedHashMap<>(initialCapacity);
                    for (Object parameter : parameters) {
                        parametersByName.put(((ParameterModel) parameter).getName(), parameter);
                    }
                    List argumentProtos = proto.arguments;
                    ArrayList entries = ListHelpers.sizedListFor(argumentProtos);
                    for (ArgumentProto argument : (List<ArgumentProto>) argumentProtos) {
                        VariableModel parameter = (ParameterModel) parametersByName.get(Identifier.of(nameResolver.getString(argument.nameIndex)));
                        Object entry = null;
                        // An argument whose name matches no parameter is dropped silently rather
                        // than reported.
                        if (parameter != null) {
                            Identifier name = Identifier.of(nameResolver.getString(argument.nameIndex));
                            TypeModel type = parameter.getType();
                            ValueProto value = argument.value;
                            ArgumentValue constant = createAnnotationValue(type, value, nameResolver);
                            if (isValueCompatible(constant, type, value)) {
                                entry = constant;
                            }
                            // A value that fails the compatibility check is kept as an
                            // ErrorConstant under the same name, not dropped, so the argument
                            // count still matches the proto.
                            if (entry == null) {
                                String message = "Unexpected argument value: actual type " + value.type + " != expected type "
                                        + type;
                                entry = new ErrorConstant(message);
                            }
                            entry = new NamedEntry(name, entry);
                        }
                        if (entry != null) {
                            entries.add(entry);
                        }
                    }
                    arguments = MapsKt.toMap(entries);
                } else {
                    arguments = MapsKt.emptyMap();
                }
            } else {
                arguments = MapsKt.emptyMap();
            }
        } else {
            arguments = MapsKt.emptyMap();
        }
        PlainType defaultType = classModel.defaultType();
        SourceRef source = SourceRefs.NO_SOURCE;
        return new AnnotationInstance(defaultType, arguments, source);
    }

    /**
     * Turns one serialized value into a constant. A null or unhandled kind falls through to the
     * IllegalStateException at the end.
     */
    public ArgumentValue createAnnotationValue(TypeModel expectedType, ValueProto value, StringResolver nameResolver) {
        // With this flag set, the integer kinds become VariantNumberConstant instead of their
        // fixed-width constant.
        boolean booleanValue = ProtoFlags.VARIANT_FLAG.get(value.flags);
        ValueKind valueKind = value.type;
        if (valueKind != null) {
            switch (valueKind) {
                case BYTE:
                    // The narrowing cast keeps only the low bits. An intValue of 300 read as BYTE
                    // becomes 44, and 70000 read as SHORT becomes 4464.
                    byte b = (byte) value.intValue;
                    return booleanValue ? new VariantNumberConstant(b) : new ByteConstant(b);
                case CHAR:
                    return new CharConstant((char) value.intValue);
                case SHORT:
                    short s = (short) value.intValue;
                    return booleanValue ? new VariantNumberConstant(s) : new ShortConstant(s);
                case INT:
                    int i = (int) value.intValue;
                    return booleanValue ? new VariantNumberConstant(i) : new IntConstant(i);
                case LONG:
                    long j = value.intValue;
                    return booleanValue ? new VariantNumberConstant(j) : new LongConstant(j);
                case FLOAT:
                    return new PrimitiveConstant(Float.valueOf(value.floatValue));
                case DOUBLE:
                    return new PrimitiveConstant(Double.valueOf(value.doubleValue));
                case BOOLEAN:
                    // Any nonzero intValue reads as true.
                    return new PrimitiveConstant(Boolean.valueOf(value.intValue != 0));
                case STRING:
                    return new StringConstant(nameResolver.getString(value.stringIndex));
                case CLASS:
                    return new ClassLiteralConstant(NameDecoding.classKey(nameResolver, value.classIdIndex), value.arrayDimensionCount);
                case ENUM:
                    return new EnumConstant(NameDecoding.classKey(nameResolver, value.classIdIndex), Identifier.of(nameResolver.getString(value.enumValueIndex)));
                case ANNOTATION:
                    AnnotationProto annotation = value.annotation;
                    return new NestedAnnotationConstant((Object) buildAnnotation(annotation, nameResolver));
                case ARRAY:
                    List elements = value.arrayElements;
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(elements, 10));
                    for (ValueProto element : (Iterable<ValueProto>) elements) {
                        // Elements are built against the built-ins default element type, not
                        // against the expected array type. The element types are only checked
                        // later, in isValueCompatible.
                        PlainType elementType = ((ModuleScope) this.primary).builtIns().defaultElementType();
                        arrayList.add(createAnnotationValue(elementType, element, nameResolver));
                    }
                    return new TypedArrayConstant(arrayList, expectedType);
            }
        }
        throw new IllegalStateException(("Unsupported annotation argument type: " + value.type + " (expected " + expectedType + ")").toString());
    }

    /**
     * Returns null when no class is found for the key.
     */
    @Override
    public ClassInfo findClass(ClassKey classKey) {
        ClassFinder finder = (ClassFinder) this.primary;
        DeserializationHelper helper = (DeserializationHelper) this.secondary;
        ((ComponentConfig) helper.components().configuration).getClass();
        FoundClass found = ClassLookup.find(finder, classKey, MetadataVersions.CURRENT);
        if (found == null) {
            return null;
        }
        ClassKeyMapping.keyOf(found.source).equals(classKey);
        return helper.readClass(found);
    }

    public DispatchHolderReflect(ModuleScope module, MissingClasses missingClasses) {
        this.kind = 4;
        module.getClass();
        missingClasses.getClass();
        this.primary = module;
        this.secondary = missingClasses;
    }
}
