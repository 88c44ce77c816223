/*
 * Models an SVG group reporting the tag name "pattern". It holds an optional transform matrix,
 * stroke and fill values, nullable Boolean flags and a name.
 */
package com.cyletec;

import android.graphics.Matrix;

public final class PatternStyle extends SvgElementGroup implements SvgReferencedElement {
    public Matrix transform;
    public SvgValue strokeShader;
    public SvgValue fillShader;
    public SvgValue strokePaint;
    public Boolean hasStroke;
    public Boolean hasFill;
    public SvgValue fillPaint;
    public String name;

    @Override
    public final String getTagName() {
        return "pattern";
    }
}
