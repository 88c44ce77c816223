/*
 * Maps the checked radio button to an app language and applies it as the application's locales. An
 * unrecognised button id gives an empty locale selection. From API 33 the locales go to the
 * platform locale manager, and nothing is done if that manager is null. On older versions the
 * selection is stored and pushed to the delegates only when it differs from the current request,
 * and both steps happen under the shared lock.
 */
package com.cyletec;

import android.os.Build;
import android.widget.RadioGroup;

import java.util.Objects;

// applies the selected app language
public final class LanguageSelectionListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        String tag = LanguageSettings.TAG;
        // Stays null for any id other than the four language buttons, which leads to the empty
        // selection below.
        AppLanguage selectedLocale = null;
        if (i == ResourceIds.languageGerman) {
            selectedLocale = AppLanguage.DE;
        } else if (i == ResourceIds.languageFrench) {
            selectedLocale = AppLanguage.FR;
        } else if (i == ResourceIds.languageItalian) {
            selectedLocale = AppLanguage.IT;
        } else if (i == ResourceIds.languageEnglish) {
            selectedLocale = AppLanguage.EN;
        }


        LocaleSelection appLocales;
        if (selectedLocale != null) {
            appLocales = LocaleSelection.fromLanguageTags(selectedLocale.toString());
        } else {
            appLocales = LocaleSelection.EMPTY;
        }
        SerialExecutor serialExecutor = ThemeManager.serialExecutor;
        Objects.requireNonNull(appLocales);
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the platform locale manager stores the app locales
            Object localeManager = ThemeManager.getLocaleManager();
            if (localeManager != null) {
                LocaleManagerApi33.setApplicationLocales(
                        localeManager,
                        LocaleListApi24.forLanguageTags(appLocales.impl.localeList.toLanguageTags()));
                return;
            }
        } else if (!appLocales.equals(ThemeManager.requestedLocales)) {
            synchronized (ThemeManager.localesLock) {
                ThemeManager.requestedLocales = appLocales;
                ThemeManager.applyLocalesToDelegates();
                return;
            }
        }
    }
}
