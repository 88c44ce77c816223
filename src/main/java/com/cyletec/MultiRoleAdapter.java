/*
 * One class serving many unrelated interfaces, with the variant number fixed at construction
 * choosing which behaviour a switched method takes. It supplies empty containers, converts colour
 * values between linear and encoded forms, converts ChaCha20-Poly1305 parameters and keys to and
 * from Tink proto form, and applies window insets as view padding. Static helpers build a message
 * and always throw. Methods without a switch ignore variant, and switched methods send any
 * unlisted variant to their default branch.
 */
package com.cyletec;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.activity.result.ActivityResult;

import ch.sbb.mobile.android.vnext.ConsentManagementSettingsActivity;

import com.google.firebase.components.ComponentRegistrar;

import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class MultiRoleAdapter implements KeyFactory2, ProtoSerialization, PrimitiveFactory2, PrimitiveFactory, DoubleFunction, ComponentProvider3, Callback4, ObjectProvider, ValueProvider3 {
    /**
     * Selects the branch in computeGamma (8 to 13), provide (19 to 26) and applyWindowInsets (16);
     * other values hit each switch's default.
     */
    public final int variant;

    public MultiRoleAdapter(int variant) {
        this.variant = variant;
    }

    /**
     * Throws a WrappedException4 whose message is the prefix followed by o.toString(); a null o
     * ends in a NullPointerException instead.
     */
    public static void throwWrapped(Object o, String message) {
        throw new WrappedException4(new StringBuilder(message).append((Object) o.toString()).toString());
    }

    /**
     * Builds str + i + obj, e.g. ("bad index ", 3, "x") gives "bad index 3x", then throws
     * IllegalArgumentException.
     */
    public static void throwWithValues(String str, int i, Object obj) {
        String message = new StringBuilder(str).append(i).append(obj).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * append(o) prints null as "null", so unlike throwWrapped a null argument still yields the
     * IllegalArgumentException.
     */
    public static void throwWithMessage(Object o, String str) {
        String message = new StringBuilder(str).append(o).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwConcatenated(String str, Object o, Object o2, Object o3, Object o4) {
        String message = new StringBuilder(str).append(o).append(o2).append(o3).append(o4).toString();
        throw new IllegalArgumentException(message);
    }

    @Override
    public final List getComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    public static ContentCaptureSession toContentCaptureSession(Object obj) {
        return (ContentCaptureSession) obj;
    }

    @Override
    public void accept3(Object obj) {
        // The cast and null check are the only effects of this callback.
        ActivityResult activityResult = (ActivityResult) obj;
        String str = ConnectionDetailFragment.canonicalClassName;
        activityResult.getClass();
    }

    @Override
    public double computeGamma(double d) {
        // Variants 8 and 9 apply the sRGB piecewise curve to the magnitude and restore the sign
        // with copySign, so negative inputs mirror positive ones.
        switch (this.variant) {
            case 8:
                // linear to sRGB-encoded, sign preserved
                double d2 = d < 0.0d ? -d : d;
                return Math.copySign(d2 >= 0.0031308049535603718d ? (Math.pow(d2, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : d2 / 0.07739938080495357d, d);
            case 9:
                // sRGB-encoded to linear, sign preserved
                double d3 = d < 0.0d ? -d : d;
                // Example: d = 0.5 is above 0.04045, so 0.5260663^2.4 gives about 0.214; d = 0.02
                // takes the linear segment, 0.02*0.0773994, about 0.00155.
                return Math.copySign(d3 >= 0.04045d ? Math.pow(0.9478672985781991d * d3 + 0.05213270142180095d, 2.4d) : d3 * 0.07739938080495357d, d);
            case 10:
                // Variants 10 to 13 delegate to GammaTables with firstCurve or secondCurve; any
                // unlisted variant reaches the final decodeSecond branch.
                float[] table = GammaTables.table;
                return GammaTables.encodeFirst(GammaTables.firstCurve, d);
            case 11:
                float[] table2 = GammaTables.table;
                return GammaTables.decodeFirst(GammaTables.firstCurve, d);
            case 12:
                float[] table3 = GammaTables.table;
                return GammaTables.encodeSecond(GammaTables.secondCurve, d);
            default:
                float[] table4 = GammaTables.table;
                return GammaTables.decodeSecond(GammaTables.secondCurve, d);
        }
    }

    /**
     * Builds a key template: the ChaCha20Poly1305Key type URL, the default parameters' serialized
     * form as value, and the output variant taken from the parameters' a field.
     */
    @Override
    public Scheduler3 createPrimitive(BooleanCondition parameters) {
        jq0 chachaParameters = (jq0) parameters;
        KeyProtoBuilder newBuilder = KeyProto.newBuilder();
        newBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        newBuilder.setKeyValue(ChaCha20Poly1305Params.getDefault().toKeyValue());
        newBuilder.setVariant(ProtoVariantConverter.toProto(chachaParameters.a));
        return Scheduler3.create((KeyProto) newBuilder.build());
    }

    @Override
    public Object provide() {
        // Each call returns a fresh empty container; variant 19 instead returns a holder set to
        // true, and any unlisted variant gets an ArrayDeque.
        switch (this.variant) {
            case 19:
                return new AtomicBooleanHolder(true);
            case 20:
                return new LinkedHashMap();
            case 21:
                return new TreeMap();
            case 22:
                return new ConcurrentHashMap();
            case 23:
                return new ConcurrentSkipListMap();
            case 24:
                return new ArrayList();
            case 25:
                return new LinkedHashSet();
            case 26:
                return new TreeSet();
            default:
                return new ArrayDeque();
        }
    }

    @Override
    public BooleanCondition parseParameters(Scheduler3 serialization) {
        KeyProto template = (KeyProto) serialization.proto;
        if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            FunctionDispatcher2.throwWithMessage(template.getTypeUrl(), "Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: ");
            return null;
        }
        // Only whether the value parses is checked; a parse failure is logged and yields null
        // rather than an exception.
        try {
            ChaCha20Poly1305Params.validate(template.getValue(), e33.a());
        } catch (InvalidProtocolException e) {
            Logger.logError("Parsing ChaCha20Poly1305Parameters failed: ", e);
            return null;
        }
        TinkVariant tinkVariant = ProtoVariantConverter.parse(template.getParams());
        return new jq0(tinkVariant);
    }

    @Override
    public PlaceListUtils create(PlaceholderMarker5 serialization) throws GeneralSecurityException {
        ProtoKey protoKey = (ProtoKey) serialization;
        if (!protoKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            Logger5.reportFailure("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
            return null;
        }
        try {
            ChaCha20Poly1305KeyProto keyProto = ChaCha20Poly1305KeyProto.parseFrom(protoKey.serialized, e33.a());
            // Other versions throw GeneralSecurityException, which escapes because the catch below
            // only handles InvalidProtocolException.
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            TinkVariant tinkVariant = ProtoVariantConverter.parse(protoKey.variantField);
            byte[] keyBytes = keyProto.getKeyValue().toByteArray();
            // The key bytes go through ik0.a and TypedWrapper; variant and idRequirement come from
            // the serialized key, not from the proto.
            return eq0.k(tinkVariant, new TypedWrapper(ik0.a(keyBytes), 28), protoKey.idRequirement);
        } catch (InvalidProtocolException e) {
            Int16Holder.fail("Parsing ChaCha20Poly1305Key failed");
            return null;
        }
    }

    /**
     * Reverse of create: copies the key bytes into a cleared proto and wraps it with SYMMETRIC
     * material, the output variant and key.f as id requirement.
     */
    @Override
    public ProtoKey createPrimitive(PlaceListUtils placeListUtils) {
        eq0 key = (eq0) placeListUtils;
        ProtoBuilder newBuilder = ChaCha20Poly1305KeyProto.newBuilder();
        byte[] bytes = ((ik0) key.d.value).b();
        ByteStringValue localByteString = ek0.d(0, bytes, bytes.length);
        newBuilder.clear();
        ChaCha20Poly1305KeyProto.setKeyValue((ChaCha20Poly1305KeyProto) newBuilder.instance, localByteString);
        return ProtoKey.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", ((ChaCha20Poly1305KeyProto) newBuilder.build()).toKeyValue(), KeyMaterialType.SYMMETRIC, ProtoVariantConverter.toProto(key.c.a), key.f);
    }

    @Override
    public dua applyWindowInsets(View view, dua insets) {
        // Both branches act alike: the view gets the insets from i(647) as padding on all four
        // sides, and the incoming insets are returned unchanged.
        switch (this.variant) {
            case 16:
                String str = ConsentManagementDialog.TAG;
                view.getClass();
                InsetsValue insetsValue = insets.a.i(647);
                insetsValue.getClass();
                view.setPadding(insetsValue.left, insetsValue.top, insetsValue.right, insetsValue.bottom);
                return insets;
            default:
                int i = ConsentManagementSettingsActivity.initialValue;
                view.getClass();
                InsetsValue insetsValue2 = insets.a.i(647);
                insetsValue2.getClass();
                view.setPadding(insetsValue2.left, insetsValue2.top, insetsValue2.right, insetsValue2.bottom);
                return insets;
        }
    }
}
