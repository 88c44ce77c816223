package com.lansano.otpublishers.headless;

import com.cyletec.ColorResources;
import com.cyletec.ResourceIds;
import com.cyletec.StringResourceIds2;

/**
 * The resource ids of this package, read from the classes that already hold them with their
 * values: view ids from {@link ResourceIds}, layouts from {@link LayoutResources}, drawables from
 * {@link DrawableIds}, colours from {@link ColorResources} and strings from
 * {@link StringResourceIds2}.
 */
public final class R {
    private R() {
    }

    public static final class id extends ResourceIds {
        private id() {
        }
    }

    public static final class layout extends LayoutResources {
        private layout() {
        }
    }

    public static final class drawable extends DrawableIds {
        private drawable() {
        }
    }

    public static final class color extends ColorResources {
        private color() {
        }
    }

    public static final class string extends StringResourceIds2 {
        private string() {
        }
    }
}
