/*
 * Pairs a small debug logger with unrelated static helpers. forClass reads java.vm.name and picks
 * the logger's kind: 0 holding the simple name on Dalvik, 1 holding a java.util.logging Logger
 * elsewhere. The other helpers resolve a themed color, test type classifiers through parameter
 * bounds, read a long as unsigned, and walk chunk headers.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class MediaUtil {
    public static final byte[] signatureA = {0, 0, 0, 0, 16, 0, -128, 0, 0, -86, 0, 56, -101, 113};
    public static final byte[] signatureB = {0, 0, 33, 7, -45, 17, -122, 68, -56, -63, -54, 0, 0, 0};
    /**
     * Holds a Logger when kind is 1 and the name String otherwise; debug casts by kind, so it
     * expects kind 0 or 1.
     */
    public final Object delegate;
    public final int kind;

    public MediaUtil(String simpleName, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.delegate = Logger.getLogger(simpleName);
                return;
            default:
                this.delegate = simpleName;
                return;
        }
    }

    /**
     * For kinds other than 0 it logs at FINE through logp, so output appears only when the
     * logger's level admits FINE.
     */
    public final void debug(String str) {
        switch (this.kind) {
            case 0:
                int length = ((String) this.delegate).length() + 1;
                int length2 = str.length();
                new StringBuilder(length2 + length);
                return;
            default:
                ((Logger) this.delegate).logp(Level.FINE, "com.googlecode.mp4parser.util.JuliLogger", "logDebug", str);
                return;
        }
    }

    /**
     * Reads Context and Resources from composition locals, so it must run during composition; it
     * resolves color resource i against the context's theme and converts the color int through
     * TypeTokenFactory.fromColor.
     */
    public static final long resolveColor(Composer composer, int i) {
        Context context = (Context) ((Composer) composer).consume(CompositionLocals.LocalContext);
        Resources resources = (Resources) ((Composer) composer).consume(CompositionLocals.LocalResources);
        Resources.Theme theme = context.getTheme();
        ThreadLocal threadLocal = ThreadLocalHolder.value;
        return TypeTokenFactory.fromColor(resources.getColor(i, theme));
    }

    /**
     * True when the classifier is class-like and its name is not FqNames.ANY; otherwise true only
     * for a type parameter whose first upper bound is itself exempt, checked recursively. A null
     * classifier, ANY itself, or a parameter bounded only by ANY gives false.
     */
    public static final boolean isTypeExempt(ScopeBase scopeBase) {
        TypeParameter typeParameter;
        TypeClassifier classifier = scopeBase.getConstructorType().getClassifier();
        if (classifier == null || !ClassifierUtils.isClassLike(classifier) || ResponseConstants.getFqName((AnnotationContext) classifier).equals(FqNames.ANY)) {
            TypeClassifier classifier2 = scopeBase.getConstructorType().getClassifier();
            if (classifier2 instanceof TypeParameter) {
                typeParameter = (TypeParameter) classifier2;
            } else {
                typeParameter = null;
            }
            if (typeParameter == null ? true : !isTypeExempt(CommonExtensions.firstUpperBound(typeParameter))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads j as unsigned: the low 11 bits are added as they are, and j >>> 11 keeps the high part
     * non-negative before scaling by 2048. Example: j = -1 gives 2047 + (2^53 - 1) * 2048 = 2^64 -
     * 1, about 1.8447e19, where a plain cast would give -1.0.
     */
    public static final double toUnitDouble(long j) {
        return (j & 2047) + ((j >>> 11) * 2048.0d);
    }

    public static PropertyValue visibilityAttribute(String value) {
        return new PropertyValue("visibility", value);
    }

    /**
     * Accepts the input only when the first chunk id matches one of two constants and the next
     * four bytes, read into scratch as an int, equal the single accepted form type; a form-type
     * mismatch is logged.
     */
    public static boolean isWaveFile(ExtractorInput input) throws IOException {
        ParsableByteArray scratch = new ParsableByteArray(8);
        int type = ChunkHeader.peek(input, scratch).id;
        if (type == 1380533830 || type == 1380333108) {
            input.peekFully(0, scratch.data, 4);
            scratch.setPosition(0);
            int formType = scratch.readInt();
            if (formType != 1463899717) {
                LogUtil.log("Unsupported form type: " + formType);
                return false;
            }
            return true;
        }
        return false;
    }

    public static MediaUtil forClass(Class<?> cls) {
        String property = System.getProperty("java.vm.name");
        String simpleName = cls.getSimpleName();
        if (property.equalsIgnoreCase("Dalvik")) {
            return new MediaUtil(simpleName, 0);
        }
        return new MediaUtil(simpleName, 1);
    }

    /**
     * Returns the first header whose id equals chunkIdToSkipTo, skipping every other chunk as 8
     * header bytes plus its size, plus one more byte when the size is odd. Example: a 13-byte
     * chunk skips 13 + 9 = 22 bytes.
     */
    public static ChunkHeader skipToChunk(int chunkIdToSkipTo, ExtractorInput input, ParsableByteArray scratch) throws IOException {
        ChunkHeader chunkHeader = ChunkHeader.peek(input, scratch);
        while (true) {
            int i = chunkHeader.id;
            if (i != chunkIdToSkipTo) {
                MessageUtil.appendAndLog(new StringBuilder(String.valueOf(i).length() + 28), i, "Ignoring unknown WAV chunk: ");
                long j = chunkHeader.size;
                long j2 = j + 8;
                // chunks are padded to an even size
                if ((j & 1) != 0) {
                    j2 = 9 + j;
                }
                // skipFully takes an int, so a skip above Integer.MAX_VALUE throws rather than
                // being cast to a wrong length.
                if (j2 <= 2147483647L) {
                    input.skipFully((int) j2);
                    chunkHeader = ChunkHeader.peek(input, scratch);
                } else {
                    throw ParserErrors.create("Chunk is too large (~2GB+) to skip; id: " + i);
                }
            } else {
                return chunkHeader;
            }
        }
    }
}
