/*
 * Static helpers for images, type descriptors, classifier scopes and hash names, sharing no state
 * apart from the telemetry Feature constants.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.common.Feature;

import java.security.GeneralSecurityException;
import java.util.Collection;
import java.util.LinkedHashSet;

public abstract class CommonUtils2 {
    /**
     * Feature for CLIENT_TELEMETRY created with 1L, also wrapped in a one-element array for
     * callers that need a Feature[].
     */
    public static final Feature TELEMETRY_FEATURE = new Feature(1L, "CLIENT_TELEMETRY");
    public static final Feature[] TELEMETRY_FEATURES = {TELEMETRY_FEATURE};

    /**
     * A bitmap source gets an ImagePainter with buffersize as its filter quality, which is the
     * only use of buffersize. A drawable source gets a DrawablePainter over the mutated drawable,
     * so changes to it don't reach other users of the same resource. Any other source gets a
     * FallbackPainter.
     */
    public static final PainterBase wrapDrawable(ImageSource drawable, Context context, int buffersize) {
        if (drawable instanceof BitmapImage) {
            Bitmap bitmap = ((BitmapImage) drawable).bitmap;
            // Width in the high 32 bits, height in the low 32 bits
            long size = (long) bitmap.getWidth() << 32 | bitmap.getHeight() & 0xffffffffL;
            ImagePainter nd = new ImagePainter(new AndroidBitmapImage(bitmap), size);
            nd.filterQuality = buffersize;
            return nd;
        }
        if (drawable instanceof DrawableImage) {
            return new DrawablePainter(DrawableResolver.resolve(drawable, context.getResources()).mutate());
        }
        return new FallbackPainter(drawable);
    }

    /**
     * The input is replaced only when unwrapKotlinClass is true and it is a primitive descriptor
     * with a primitive type. It then becomes an ObjectDescriptor holding the internal name of the
     * wrapper class, and every other input comes back unchanged. With the flag true, an input that
     * isn't a TypeDescriptor throws ClassCastException.
     */
    public static final Object unwrapKotlinObject(Object $this$corresponding, boolean unwrapKotlinClass) {
        $this$corresponding.getClass();
        TypeDescriptor descriptor = unwrapKotlinClass ? (TypeDescriptor) $this$corresponding : null;
        if (descriptor instanceof PrimitiveOrVoidDescriptor) {
            PrimitiveType primitiveType = ((PrimitiveOrVoidDescriptor) descriptor).primitiveType;
            if (primitiveType != null) {
                String strE = ClassIds.fromFqName(primitiveType.getWrapperFqName()).internalName();
                strE.getClass();
                return new ObjectDescriptor(strE);
            }
        }
        return $this$corresponding;
    }

    /**
     * A non-null obj returns at once; null passes message to ErrorReporter2.fail.
     */
    public static void requireNonNullWithMessage(Object obj, String message) {
        if (obj != null) {
            return;
        }
        ErrorReporter2.fail(message);
    }

    /**
     * Walks the classifiers of classifierScope and resolves those that need lookup to a class
     * descriptor, following aliases. It adds each one with a direct supertype that is a subtype of
     * annotationContext's default type. When z is true it recurses into the inner scope of every
     * resolved class, including classes that were not added.
     */
    public static final void collectDescriptors(AnnotationContext annotationContext, LinkedHashSet set, ClassifierScope classifierScope, boolean z) {
        for (Border border : (Collection<Border>) AndroidUtils.collect(classifierScope, FlagConstants.CLASSIFIERS, 2)) {
            if (border instanceof AnnotationContext) {
                AnnotationContext annotationContextX0 = (AnnotationContext) border;
                if (annotationContextX0.requiresLookup()) {
                    FqName fqNameName = annotationContextX0.getName();
                    fqNameName.getClass();
                    Classifier borderC = classifierScope.findClassifier(fqNameName, LookupReason.WHEN_GET_ALL_DESCRIPTORS);
                    // An unresolved classifier, or one of any other kind, becomes null and is
                    // skipped.
                    annotationContextX0 = borderC instanceof AnnotationContext ? (AnnotationContext) borderC : borderC instanceof AliasClassifier ? ((AliasClassifier) borderC).getClassDescriptor() : null;
                }
                AnnotationContext topAnnotationContext = annotationContextX0;
                if (topAnnotationContext != null) {
                    int i = TypeChecks.INIT_FLAG;
                    for (ScopeBase scopeBase : (Collection<ScopeBase>) topAnnotationContext.getTypeConstructor().getSupertypes()) {
                        if (TypeChecks.isSubtypeOf(scopeBase, annotationContext.getDefaultType())) {
                            set.add(topAnnotationContext);
                            // One matching supertype is enough. The LinkedHashSet drops repeats
                            // while keeping discovery order.
                            break;
                        }
                    }
                    if (z) {
                        ClassifierScope classifierScopeJ0 = topAnnotationContext.getInnerScope();
                        classifierScopeJ0.getClass();
                        collectDescriptors(annotationContext, set, classifierScopeJ0, z);
                    }
                }
            }
        }
    }

    /**
     * Maps by ordinal, so reordering the HashType constants changes the result. Ordinals 0 to 4
     * give SHA-1 through SHA-512, and any other constant throws GeneralSecurityException.
     */
    public static String hashAlgorithmName(HashType hashType) throws GeneralSecurityException {
        int iOrdinal = hashType.ordinal();
        if (iOrdinal == 0) {
            return "SHA-1";
        }
        if (iOrdinal == 1) {
            return "SHA-224";
        }
        if (iOrdinal == 2) {
            return "SHA-256";
        }
        if (iOrdinal == 3) {
            return "SHA-384";
        }
        if (iOrdinal == 4) {
            return "SHA-512";
        }
        throw new GeneralSecurityException("Unsupported hash ".concat(hashType.toString()));
    }
}
