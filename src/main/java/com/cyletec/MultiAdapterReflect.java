package com.cyletec;

/**
 * The kotlin-reflect half of MultiAdapter (the class-header annotation argument visitor of a
 * kotlin-reflect internals copy, built as new MultiAdapter(context, 23) by the class-header reader;
 * target is its RenderOptions), moved out of it as it stands; served kotlin-reflect holds these, so
 * this file stays out of the build.
 */
final class MultiAdapterReflect implements NodeVisitor {
    public Object target;

    MultiAdapterReflect(Object obj) {
        this.target = obj;
    }

    @Override
    public final Interpolator createInterpolator(FqName fqName) {
        String string = fqName.asString();
        if ("d1".equals(string)) {
            return new InterpolatorImpl(this, 0);
        }
        if ("d2".equals(string)) {
            return new InterpolatorImpl(this, 1);
        }
        return null;
    }

    @Override
    public final NodeVisitor createHolder(ClassId classId, FqName fqName) {
        return null;
    }

    @Override
    public final void onBind(FqName fqName, ClassId classId, FqName fqName2) {
    }

    @Override
    public final void onUnbind(FqName fqName, ValueVisitor valueVisitor) {
    }

    @Override
    public final void applyOption(FqName fqName, Object obj) {
        RenderOptions renderOptions = (RenderOptions) this.target;
        String key = fqName.asString();
        if ("k".equals(key)) {
            if (obj instanceof Integer) {
                renderOptions.kind = ClassHeaderKind.getById((Integer) obj);
                return;
            }
            return;
        }
        if ("mv".equals(key)) {
            if (obj instanceof int[]) {
                renderOptions.metadataVersion = (int[]) obj;
                return;
            }
            return;
        }
        if ("xs".equals(key)) {
            if (!(obj instanceof String)) {
                return;
            }
            String str = (String) obj;
            if (str.isEmpty()) {
                return;
            }
            renderOptions.extraString = str;
            return;
        }
        if ("xi".equals(key)) {
            if (obj instanceof Integer) {
                renderOptions.extraInt = (Integer) obj;
                return;
            }
        } else {
            "pn".equals(key);
        }
    }
}
