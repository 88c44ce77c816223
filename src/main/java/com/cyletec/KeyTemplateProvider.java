/*
 * Interface extending ProviderBase that declares no members of its own.
 */
package com.cyletec;

public interface KeyTemplateProvider extends ProviderBase {
}
