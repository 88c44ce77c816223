/*
 * Enum whose single constant carries a template name; getKeyTemplate passes that name to
 * ResultUtils.getTemplate and returns its result, propagating GeneralSecurityException.
 */
package com.cyletec;

import java.security.GeneralSecurityException;

public enum AeadKeyTemplate {
    AES256_GCM("AES256_GCM");

    private final String mAeadKeyTemplateName;

    AeadKeyTemplate(String str) {
        mAeadKeyTemplateName = str;
    }

    public KeyTemplateValue getKeyTemplate() throws GeneralSecurityException {
        final String aeadKeyTemplateName = mAeadKeyTemplateName;
        return ResultUtils.getTemplate(aeadKeyTemplateName);
    }
}
