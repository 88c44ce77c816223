/*
 * Builds one static ShapeMap of transforms between two color models, each keyed by a pair of model
 * ids packed into one int. The first model's id fills the low six bits and the second model's id
 * is shifted left by six; for ids 1 and 2 that gives 2 << 6 | 1 = 129. There are three entries:
 * base to base identity, base to alternate, and alternate to base.
 */
package com.cyletec;

public abstract class CodecRegistry2 {
    public static final ShapeMap SHAPE_MAP;

    static {
        ColorModel baseModel = ColorModels.BASE;
        int i = baseModel.id;
        LongIdentityTransform longIdentityTransform = new LongIdentityTransform(baseModel, baseModel, 1);
        int i2 = baseModel.id;
        ColorModel alternateModel = ColorModels.ALTERNATE;
        // Keys combine two model ids, one of them shifted left by six bits.
        int i3 = alternateModel.id << 6 | i2;
        ColorTransform colorTransform = new ColorTransform(baseModel, alternateModel, 0);
        int i4 = i2 << 6 | alternateModel.id;
        ColorTransform colorTransform2 = new ColorTransform(alternateModel, baseModel, 0);
        ShapeMap shapeMap = Defaults.EMPTY_MAP;
        ShapeMap shapeMap2 = new ShapeMap();
        shapeMap2.put(i | i << 6, longIdentityTransform);
        shapeMap2.put(i3, colorTransform);
        shapeMap2.put(i4, colorTransform2);
        SHAPE_MAP = shapeMap2;
    }
}
