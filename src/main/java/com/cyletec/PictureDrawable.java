/*
 * Draws a parsed picture document onto a canvas. It sets up a renderer with a default style and
 * empty stacks, sizes the viewport from the draw options or the canvas and the root's width and
 * height, and renders the root. Afterwards it strips the style rules merged in from the options.
 * Width, height and a fixed cache limit are reported to callers, and isReady always returns true.
 */
package com.cyletec;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public final class PictureDrawable implements CanvasRenderable {

    public final Navigator navigator;
    public final DrawOptions options;
    public final int width;
    public final int height;

    public PictureDrawable(Navigator navigator, DrawOptions options, int width, int height) {
        this.navigator = navigator;
        this.options = options;
        this.width = width;
        this.height = height;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final long getCacheLimit() {
        return 2048L;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void draw(final Canvas canvas) {
        final Navigator navigator = this.navigator;
        navigator.getClass();
        StyleRuleSet styleRules = (StyleRuleSet) navigator.styleRules;
        DrawOptions options = this.options;
        // Missing options fall back to a new DrawOptions. A missing viewport becomes the whole
        // canvas, e.g. 0,0 to 1080x720 on a 1080 by 720 canvas. When options were passed in, that
        // viewport is written into the caller's object and stays there for later draws.
        if (options == null) {
            options = new DrawOptions();
        }
        if (((MutableRect) options.viewPort) == null) {
            options.viewPort = new MutableRect(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight());
        }
        final RegistryHandle renderer = new RegistryHandle();
        renderer.canvas = canvas;
        renderer.document = navigator;
        RootElement root = (RootElement) navigator.root;
        // Without a root element, nothing is drawn.
        if (root != null) {
            PreserveAspectRatio preserveAspectRatio = root.aspectRatio;
            MutableRect viewBox = root.viewBox;
            // Rules from the options are merged into the document's own rule set for this draw. A
            // null rule list counts as size zero here and in the matching check after rendering.
            if (((StyleRuleSet) options.styleRules) != null && (((StyleRuleSet) options.styleRules).rules != null ? ((StyleRuleSet) options.styleRules).rules.size() : 0) > 0) {
                styleRules.addAll((StyleRuleSet) options.styleRules);
            }
            renderer.state = new RenderState();
            renderer.stateStack = new Stack();
            // The base state gets the default style, then its viewport and render flag are
            // cleared. A copy of it goes onto the state stack as the bottom entry.
            renderer.updateStyle((RenderState) renderer.state, StyleDefaults.defaultStyle());
            RenderState state = (RenderState) renderer.state;
            state.viewPort = null;
            state.renderFlag = false;
            ((Stack) renderer.stateStack).push(new RenderState((RenderState) renderer.state));
            renderer.matrixStack = new Stack<>();
            renderer.parentStack = new Stack<>();
            // The root's own flag, when set, replaces the false default.
            if (root.renderFlag != null) {
                ((RenderState) renderer.state).renderFlag = root.renderFlag;
            }
            renderer.beginRender();
            // Works on a copy, so resolving the root's width and height against the viewport sizes
            // leaves the options' rectangle untouched.
            MutableRect viewPort = new MutableRect((MutableRect) options.viewPort);
            Dimension widthLength = root.width;
            if (widthLength != null) {
                viewPort.width = widthLength.resolve(renderer, viewPort.width);
            }
            Dimension heightLength = root.height;
            if (heightLength != null) {
                viewPort.height = heightLength.resolve(renderer, viewPort.height);
            }
            renderer.render(root, viewPort, viewBox, preserveAspectRatio);
            renderer.endRender();
            if (((StyleRuleSet) options.styleRules) != null && (((StyleRuleSet) options.styleRules).rules != null ? ((StyleRuleSet) options.styleRules).rules.size() : 0) > 0) {
                // Drop the rules that came from the draw options again
                RuleSource source = RuleSource.RenderOptions;
                // Removes only rules whose source is RenderOptions; rules from other sources stay
                // for later draws.
                ArrayList rules = styleRules.rules;
                if (rules != null) {
                    Iterator iterator = rules.iterator();
                    while (iterator.hasNext()) {
                        if (((StyleRule) iterator.next()).source == source) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }
}
