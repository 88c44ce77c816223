/*
 * Standalone helpers for several layers: method signature strings built from declarations,
 * star-projection bound types, Compose modifier chaining, text paint alpha, an image-load step
 * that paints linear gradients over bitmaps, and EGL checks. jvmMethodSignature builds on
 * buildSignature, and hasEglExtension reports failures through checkGl. The other functions do not
 * call one another.
 */
package com.cyletec
import androidx.compose.ui.Modifier as UiModifier
import coil.size.Dimension.Pixels as PixelDimension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.opengl.EGL14
import android.text.TextPaint
import kotlin.coroutines.coroutineContext
import kotlin.math.ceil
import kotlin.math.max

// Bit 0 of the mask appends the return type, bit 1 prepends the function name.
fun buildSignature(function: FunctionDecl, mask: Int): String {
    val withReturnType = (mask and 1) != 0
    val withName = (mask and 2) != 0
    val builder = StringBuilder()
    if (withName) {
        // Constructors use the JVM name <init>; every other function must be a NamedDecl, or the
        // cast throws.
        val name = if (function is ConstructorDecl) {
            "<init>"
        } else {
            (function as NamedDecl).name.asText()
        }
        builder.append(name)
    }
    builder.append("(")
    val receiver = function.receiverParameter()
    val mode = MappingMode.STANDARD
    if (receiver != null) {
        builder.append(mapType(receiver.type, SignatureTypeFactory.INSTANCE, mode) as MappedType)
    }
    for (parameter in function.valueParameters()) {
        builder.append(mapType(parameter.type, SignatureTypeFactory.INSTANCE, mode) as MappedType)
    }
    builder.append(")")
    if (withReturnType) {
        if (function !is ConstructorDecl) {
            val returnType = function.returnType
            // Only a non-nullable Unit return on a non-accessor is written as V; a nullable Unit
            // or an accessor's return goes through mapType instead.
            if (BuiltinTypes.isTypeOf(returnType, BuiltinNames.UNIT) &&
                !TypeUtil.isNullableType(returnType) && function !is AccessorDecl
            ) {
                builder.append("V")
            } else {
                builder.append(mapType(returnType, SignatureTypeFactory.INSTANCE, mode) as MappedType)
            }
        } else {
            // Constructors always end in V when the return type is requested.
            builder.append("V")
        }
    }
    return builder.toString()
}

/**
 * Returns null when the member is excluded, when its owner is not a class or has a special name,
 * or when its original is not a simple function. Mask 3 includes both the name and the return
 * type.
 */
fun jvmMethodSignature(member: CallableMember): String? {
    if (!isExcludedFromSignature(member)) {
        val classDecl = member.owner() as? ClassDecl
        if (classDecl != null && !classDecl.name.special) {
            val function = member.original() as? SimpleFunctionDecl
            if (function != null) {
                return signatureOf(classDecl, buildSignature(function, 3))
            }
        }
    }
    return null
}

/**
 * then places the new element after every modifier already in the chain.
 */
fun withElement(modifier: UiModifier, block: ElementBlock): UiModifier =
    modifier.then(ModifierElement(block))

/**
 * For example, 0.5 becomes round(127.5) = 128 and 1.7 clamps to 255. A NaN value leaves the
 * paint's alpha unchanged.
 */
fun setAlphaFraction(paint: TextPaint, alpha: Float) {
    if (!alpha.isNaN()) {
        paint.alpha = Math.round(alpha.coerceIn(0f, 1f) * 255f)
    }
}

/**
 * Substitutes the owner's type parameter constructors, starting at index 0, into the first upper
 * bound in an out position. If that yields null, the built-ins default bound type is used. Owners
 * other than classifiers and functions raise an error.
 */
fun starProjectionType(typeParameter: TypeParam): TypeRef {
    val owner = typeParameter.owner()
    if (owner is ClassifierDecl) {
        val constructors = owner.typeConstructor().parameters.map { it.typeConstructor() }
        val upperBounds = typeParameter.upperBounds
        val builtIns = builtInsOf(typeParameter)
        val substitution = ConstructorSubstitution(constructors, 0)
        return Substitutor(substitution).substitute(upperBounds.first(), VarianceKind.OUT_VARIANCE)
            ?: builtIns.defaultBoundType()
    }
    if (owner is FunctionDecl) {
        val constructors = owner.typeParameters.map { it.typeConstructor() }
        val upperBounds = typeParameter.upperBounds
        val builtIns = builtInsOf(typeParameter)
        val substitution = ConstructorSubstitution(constructors, 0)
        return Substitutor(substitution).substitute(upperBounds.first(), VarianceKind.OUT_VARIANCE)
            ?: builtIns.defaultBoundType()
    }
    error("Unsupported descriptor type to build star projection type based on type parameters of it")
}

suspend fun applyGradientTransformations(
    result: LoadResult,
    request: LoadRequest,
    options: LoadOptions,
    host: TransformHost
): LoadResult {
    // Returns the result untouched when there are no transformations, or when the image is not a
    // bitmap and bitmap conversion is disallowed.
    val transformations = requestExtra(request, ExtraKeys.TRANSFORMATIONS) as List<*>
    if (transformations.isEmpty()) {
        return result
    }
    val image = result.image
    val isBitmapImage = image is BitmapImage
    if (!isBitmapImage && !(requestExtra(request, ExtraKeys.ALLOW_BITMAP_CONVERSION) as Boolean)) {
        return result
    }
    // An existing bitmap is reused when its config, with null treated as ARGB_8888, is supported;
    // anything else is rendered into a new bitmap using the options' config, size, scale and max
    // size.
    var bitmap: Bitmap = if (image is BitmapImage &&
        (image.bitmap.config ?: Bitmap.Config.ARGB_8888) in SUPPORTED_BITMAP_CONFIGS
    ) {
        image.bitmap
    } else {
        renderToBitmap(
            toDrawable(image, options.context.resources),
            optionsExtra(options, OptionKeys.BITMAP_CONFIG) as Bitmap.Config,
            options.size,
            options.scale,
            optionsExtra(options, ExtraKeys.MAX_SIZE) as TargetSize,
            options.precision == PrecisionMode.INEXACT
        )
    }
    for (item in transformations) {
        val transformation = item as GradientTransformation
        val size = options.size
        // Only pixel dimensions are used; any other dimension kind falls back to the bitmap's own
        // size.
        val width = (size.width as? PixelDimension)?.px ?: bitmap.width
        val height = (size.height as? PixelDimension)?.px ?: bitmap.height
        val targetWidth = width.toDouble()
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        val targetHeight = height.toDouble()
        // Example: a 200x100 target over a 100x100 bitmap gives scale 2.0, so the output is
        // ceil(100*2)=200 by ceil(2*100)=200.
        val scale = max(targetWidth / bitmapWidth, targetHeight / bitmapHeight)
        // With scale 1.0 or less, the bitmap is copied as mutable, so drawing never touches the
        // input bitmap. A null config makes checkNotNull throw.
        val output = if (scale > 1.0) {
            Bitmap.createScaledBitmap(
                bitmap,
                ceil(bitmapWidth * scale).toInt(),
                ceil(scale * bitmapHeight).toInt(),
                true
            )
        } else {
            bitmap.copy(checkNotNull(bitmap.config), true)
        }
        val canvas = Canvas(output)
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        val gradient = transformation.gradient
        // Start and end points are fractions of the output size. On a 200x200 output, a start of
        // (0,0) and an end of (0,1) run the gradient from (0,0) to (0,200). CLAMP extends the edge
        // colours beyond those points.
        paint.shader = LinearGradient(
            rect.width() * (gradient.start as PointF).x,
            rect.height() * (gradient.start as PointF).y,
            rect.width() * (gradient.end as PointF).x,
            rect.height() * (gradient.end as PointF).y,
            gradient.colors(),
            gradient.positions(),
            Shader.TileMode.CLAMP
        )
        canvas.drawRect(rect, paint)
        // The next transformation draws on this output, so multiple gradients stack.
        bitmap = output
        checkActive(coroutineContext)
    }
    // Only the image is replaced; the sampled flag, data source and cache key are carried over.
    return LoadResult(BitmapImage(bitmap), result.isSampled, result.dataSource, result.cacheKey)
}

/**
 * Throws with the GENERIC code whenever the condition is false.
 */
@Throws(GlException::class)
fun checkGl(message: String, condition: Boolean) {
    if (!condition) {
        throw GlException(message, GlErrorCode.GENERIC)
    }
}

@Throws(GlException::class)
fun hasEglExtension(extension: String): Boolean {
    val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
    checkGl("No EGL display.", display != EGL14.EGL_NO_DISPLAY)
    // The major and minor version arrays are discarded; only the success flag and the error state
    // afterwards are checked.
    checkGl("Error in eglInitialize.", EGL14.eglInitialize(display, IntArray(1), 0, IntArray(1), 0))
    val eglError = EGL14.eglGetError()
    if (eglError != EGL14.EGL_SUCCESS) {
        // The code is formatted in hex; for example, an error of 255 appears as 0xff in the
        // message.
        val hex = Integer.toHexString(eglError)
        val code = GlErrors.fromEglError(eglError)
        throw GlException("Error in getDefaultEglDisplay, error code: 0x$hex", code)
    }
    val extensions = EGL14.eglQueryString(display, EGL14.EGL_EXTENSIONS)
    // A null extension string yields false instead of throwing.
    return extensions != null && extensions.contains(extension)
}
