/*
 * Unrelated static helpers: a restartable Compose function, Modifier builders around
 * SubscriberElement, a converter from TypeDescriptor trees to reflective types, and Parcel, key,
 * theme and SEI parsing utilities. The converter is mutually recursive: toJavaType hands generic
 * classes to toParameterizedType, which maps each argument through toJavaTypeProjection, which
 * calls toJavaType again. readSeiNalUnit finds qualifying SEI user data and passes it to
 * readSampleData, which writes it to each sink.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import android.content.res.Configuration;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.KeyEvent;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class AppUtils4 {
    public static final LambdaCache cache = new LambdaCache(9);

    /**
     * Renders through the listener only when an argument changed or the composer requests it, then
     * registers itself for re-running.
     */
    public static final void renderContent(FieldSchema filter, Object provider, int intValue, Object event, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1439843069);
        // Each argument adds a changed bit (4, 32, 256, 2048) or an unchanged bit (2, 16, 128,
        // 1024); with nothing changed and changed=0, dirty is 1170.
        int dirty = (composerImpl.changed(filter) ? 4 : 2) | changed | (composerImpl.changed(provider) ? 32 : 16) | (composerImpl.changed(intValue) ? 256 : 128) | (composerImpl.changed(event) ? 2048 : 1024);
        // Mask 0x493 keeps the unchanged bits and bit 0, so only 1170 allows skipping; if filter
        // changed, dirty is 1172, masked to 1168, and render runs.
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            ((StatelessEvenListener) provider).render(event, LambdaFactory.create(980966366, new RenderContentLambda(intValue, filter, event), composerImpl), composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A returned scope gets a lambda that re-invokes this function with the captured arguments
        // when the group restarts.
        ScopeUpdateScope stop = composerImpl.endRestartGroup();
        if (stop != null) {
            stop.updateScope(new RenderContentRestartLambda(filter, provider, intValue, event, changed));
        }
    }

    /**
     * Non-Class types use toString and plain classes getName; array classes are named from a
     * flattened sequence as a base name plus one "[]" per element.
     */
    public static final String typeName(Type type) {
        if (type instanceof Class) {
            Class typeClass = (Class) type;
            if (typeClass.isArray()) {
                // The last element gives the base name and the element count the brackets: three
                // elements ending in String give java.lang.String[][][].
                Sequence filterIsInstance = FlowUtils.flatten(ArrayTypeFilter.INSTANCE, type);
                StringBuilder sb = new StringBuilder();
                Iterator iterator = filterIsInstance.iterator();
                if (iterator.hasNext()) {
                    Object last = iterator.next();
                    while (iterator.hasNext()) {
                        last = iterator.next();
                    }
                    sb.append(((Class) last).getName());
                    int count = 0;
                    for (Iterator countIterator = filterIsInstance.iterator(); countIterator.hasNext();) {
                        countIterator.next();
                        // The int count turns negative only on wrap-around, which raises
                        // throwIndexOverflow.
                        if (++count < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    sb.append(StringsKt.repeat("[]", count));
                    return sb.toString();
                }
                Assertions.noSuchElement("Sequence is empty.");
                return null;
            }
            return typeClass.getName();
        }
        return type.toString();
    }

    /**
     * Argument i is a defaults mask: bit 4 forces enabled to true regardless of z and bit 16 drops
     * providerOptions, so i = 20 applies both defaults and i = 0 keeps the passed values.
     */
    public static Modifier wrapWithSubscriber(Modifier routeContext, RenewalCallback renewalCallback, ReferenceProvider referenceProvider, boolean z, ProviderOptions providerOptions, Function0 function0, int i) {
        boolean enabled = (i & 4) != 0 ? true : z;
        ProviderOptions options = (i & 16) != 0 ? null : providerOptions;
        Modifier element;
        // The element receives referenceProvider as given, null included, with its third flag
        // false.
        if (referenceProvider != null) {
            element = new SubscriberElement(renewalCallback, referenceProvider, false, enabled, options, function0);
        } else if (referenceProvider == null) {
            element = new SubscriberElement(renewalCallback, null, false, enabled, options, function0);
        } else if (renewalCallback != null) {
            ProvidableCompositionLocal local = IndicationLocals.LOCAL;
            element = new ReferenceWrapper(renewalCallback, referenceProvider).wrap(new SubscriberElement(renewalCallback, null, false, enabled, options, function0));
        } else {
            SubscriberNode node = new SubscriberNode(referenceProvider, enabled, options, function0);
            element = new ComposedWrapper(node);
        }
        return routeContext.wrap(element);
    }

    public static final Modifier wrapWithDefaults(Modifier routeContext, boolean enabled, ProviderOptions providerOptions, Function0 function0) {
        return routeContext.wrap(new SubscriberElement(null, null, true, enabled, providerOptions, function0));
    }

    /**
     * Type parameters become TypeParameterReference and KClass classifiers a Class or generic
     * type; other classifiers go to failWith. lowerBound selects which ClassMapping lookup yields
     * the raw class.
     */
    public static final Type toJavaType(TypeDescriptor typeDescriptor, boolean lowerBound) {
        Marker42 classifier = typeDescriptor.getClassifier();
        if (classifier instanceof TypeParameterDescriptor) {
            return new TypeParameterReference((TypeParameterDescriptor) classifier);
        }
        if (classifier instanceof KClass) {
            KClass kClass = (KClass) classifier;
            Class javaClass = lowerBound ? ClassMapping.lowerBoundClass(kClass) : ClassMapping.upperBoundClass(kClass);
            Type javaType = javaClass;
            List arguments = typeDescriptor.getArguments();
            if (!arguments.isEmpty()) {
                if (!javaClass.isArray()) {
                    return toParameterizedType(javaClass, arguments);
                }
                if (!javaClass.getComponentType().isPrimitive()) {
                    TypeArgument typeProjection = (TypeArgument) CollectionsKt.firstOrNull(arguments);
                    if (typeProjection == null) {
                        ArgumentChecker.reportError(typeDescriptor, "kotlin.Array must have exactly one type argument: ");
                        return null;
                    }
                    Variance variance = typeProjection.variance;
                    TypeDescriptor argument = typeProjection.type;
                    // A null variance gives index -1. Index -1 or 1 keeps the raw array class, 2
                    // or 3 converts the element type, and any other index is unreachable.
                    int i = variance == null ? -1 : TypeSwitchMaps.VARIANCE_INDEX[variance.ordinal()];
                    if (i != -1 && i != 1) {
                        if (i != 2 && i != 3) {
                            Assertions.unreachable();
                            return null;
                        }
                        Type javaType2 = toJavaType(argument, false);
                        // Only an element type that is not a Class, such as a parameterized type,
                        // is wrapped into an ArrayTypeImpl.
                        if (!(javaType2 instanceof Class)) {
                            javaType = new ArrayTypeImpl(javaType2);
                        }
                    }
                }
            }
            return javaType;
        }
        Assertions.failWith(typeDescriptor, "Unsupported type classifier: ");
        return null;
    }

    /**
     * The owner depends on nesting: a top-level class gets null, a static nested class its raw
     * declaring class, and an inner class a parameterized owner built from the leftover arguments.
     */
    public static final ParameterizedTypeImpl toParameterizedType(Class klass, List arguments) {
        Class declaringClass = klass.getDeclaringClass();
        if (declaringClass == null) {
            ArrayList projections = new ArrayList(CollectionsKt.collectionSizeOrDefault(arguments, 10));
            Iterator iterator = arguments.iterator();
            while (iterator.hasNext()) {
                projections.add(toJavaTypeProjection((TypeArgument) iterator.next()));
            }
            return new ParameterizedTypeImpl(klass, null, projections);
        }
        if (java.lang.reflect.Modifier.isStatic(klass.getModifiers())) {
            ArrayList projections2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arguments, 10));
            Iterator iterator2 = arguments.iterator();
            while (iterator2.hasNext()) {
                projections2.add(toJavaTypeProjection((TypeArgument) iterator2.next()));
            }
            return new ParameterizedTypeImpl(klass, declaringClass, projections2);
        }
        // The first typeParameterCount arguments belong to klass and the rest to its enclosing
        // class: for Outer<A>.Inner<B> with arguments [B, A], Inner takes [B] and the recursion
        // builds Outer<A> from [A].
        int typeParameterCount = klass.getTypeParameters().length;
        ParameterizedTypeImpl ownerType = toParameterizedType(declaringClass, arguments.subList(typeParameterCount, arguments.size()));
        Iterable iterable = arguments.subList(0, typeParameterCount);
        ArrayList projections3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (TypeArgument it3 : (Iterable<TypeArgument>) iterable) {
            projections3.add(toJavaTypeProjection(it3));
        }
        return new ParameterizedTypeImpl(klass, ownerType, projections3);
    }

    public static SafeParcelable unmarshall(byte[] bArr, Parcelable.Creator creator) {
        // A null creator is rejected before a Parcel is obtained.
        Preconditions.checkNotNull(creator);
        Parcel obtain = Parcel.obtain();
        obtain.unmarshall(bArr, 0, bArr.length);
        // The creator must read from offset 0, so the position is reset after the bytes are
        // loaded.
        obtain.setDataPosition(0);
        SafeParcelable safeParcelable = (SafeParcelable) creator.createFromParcel(obtain);
        obtain.recycle();
        return safeParcelable;
    }

    /**
     * Null variance gives the shared unbounded wildcard and INVARIANT the converted type itself;
     * IN puts the converted type in the second WildcardTypeImpl slot and OUT in the first. All
     * recursion uses lowerBound true.
     */
    public static final Type toJavaTypeProjection(TypeArgument argument) {
        Variance variance = argument.variance;
        if (variance == null) {
            return WildcardTypeImpl.UNBOUNDED;
        }
        TypeDescriptor argument2 = argument.type;
        switch (variance) {
            case INVARIANT:
                return toJavaType(argument2, true);
            case IN:
                return new WildcardTypeImpl(null, toJavaType(argument2, true));
            case OUT:
                return new WildcardTypeImpl(toJavaType(argument2, true), null);
            default:
                Assertions.unreachable();
                return null;
        }
    }

    /**
     * True when the key code equals any of four ErrorCodes constants, compared through
     * ErrorCodes.isEqual.
     */
    public static final boolean isNavigationKey(KeyEvent keyEvent) {
        long keyCode = AdLogger.toKeyCode(keyEvent);
        int i = ErrorCodes.DEFAULT_FLAG;
        return ErrorCodes.isEqual(keyCode, ErrorCodes.CODE_23) || ErrorCodes.isEqual(keyCode, ErrorCodes.CODE_66) || ErrorCodes.isEqual(keyCode, ErrorCodes.CODE_160) || ErrorCodes.isEqual(keyCode, ErrorCodes.CODE_62);
    }

    public static final boolean isDarkTheme(Composer composer) {
        ProvidableCompositionLocal local = CompositionLocals.LOCAL_CONFIGURATION;
        // uiMode masked with 0x30 is the Configuration night-mode field and 32 its night value, so
        // only explicit night mode returns true.
        return (((Configuration) ((Composer) composer).consume(local)).uiMode & 0x30) == 32;
    }

    /**
     * Walks SEI messages while more than one byte remains, forwarding qualifying user data to
     * readSampleData at timestamp j.
     */
    public static void readSeiNalUnit(long j, ParsableByteArray parsableByteArray, SampleSink[] sampleSinkArr) {
        while (parsableByteArray.bytesLeft() > 1) {
            int payloadType = 0;
            int typeByte;
            // Type and size are byte sums where 255 means another byte follows, so bytes 255, 5
            // give 260; running out of bytes sets the field to -1.
            do {
                if (parsableByteArray.bytesLeft() == 0) {
                    payloadType = -1;
                    break;
                }
                typeByte = parsableByteArray.readUnsignedByte();
                payloadType += typeByte;
            } while (typeByte == 255);
            int payloadSize = 0;
            int sizeByte;
            do {
                if (parsableByteArray.bytesLeft() == 0) {
                    payloadSize = -1;
                    break;
                }
                sizeByte = parsableByteArray.readUnsignedByte();
                payloadSize += sizeByte;
            } while (sizeByte == 255);
            int position = parsableByteArray.position + payloadSize;
            // A missing or oversized size jumps to the limit and ends the loop; a type that ran
            // out of bytes leaves none for the size, so it lands here too.
            if (payloadSize == -1 || payloadSize > parsableByteArray.bytesLeft()) {
                MediaLog.logInfo("Skipping remainder of malformed SEI NAL unit.");
                position = parsableByteArray.limit;
            } else if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = parsableByteArray.readUnsignedByte();
                int providerCode = parsableByteArray.readUnsignedShort();
                int userIdentifier = providerCode == 49 ? parsableByteArray.readInt() : 0;
                int userDataType = parsableByteArray.readUnsignedByte();
                if (providerCode == 47) {
                    parsableByteArray.skipBytes(1);
                }
                // Only country 181, provider 49 or 47 and data type 3 qualify; provider 49 also
                // needs identifier 1195456820.
                boolean userDataPayload = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataType == 3;
                if (providerCode == 49) {
                    userDataPayload &= userIdentifier == 1195456820;
                }
                if (userDataPayload) {
                    readSampleData(j, parsableByteArray, sampleSinkArr);
                }
            }
            // The buffer moves to the payload end computed before parsing, whatever the branches
            // consumed.
            parsableByteArray.setPosition(position);
        }
    }

    /**
     * The first byte must have bit 64 set; its low five bits count 3-byte units, and one byte is
     * skipped before the data. A first byte of 67 gives count 3, so 9 bytes go to each sink.
     */
    public static void readSampleData(long j, ParsableByteArray parsableByteArray, SampleSink[] sampleSinkArr) {
        int readUnsignedByte = parsableByteArray.readUnsignedByte();
        if ((readUnsignedByte & 64) != 0) {
            int readUnsignedByte2 = readUnsignedByte & 31;
            parsableByteArray.skipBytes(1);
            int position = parsableByteArray.position;
            for (SampleSink sampleSink : sampleSinkArr) {
                int i = readUnsignedByte2 * 3;
                // Rewinding for each sink gives every sink identical bytes.
                parsableByteArray.setPosition(position);
                sampleSink.appendData(i, parsableByteArray);
                // j must differ from -9223372036854775807; each sink commits a sample of size i
                // with flags 1 and offset 0.
                PrimitiveHelpers.checkStateStrict(j != -9223372036854775807L);
                sampleSink.commitSample(j, 1, i, 0, null);
            }
        }
    }
}
