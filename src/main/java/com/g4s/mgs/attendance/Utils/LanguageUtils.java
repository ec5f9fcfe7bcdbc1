package com.g4s.mgs.attendance.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The language the app runs in.
 */
public class LanguageUtils {

    /**
     * The language code of the context's configuration, e.g. "en".
     */
    public static String currentLang(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * Applies the current language as the default locale and to the activity's resources; called
     * before the activity's onCreate.
     */
    public static void beforeCreate(Activity activity) {
        Locale locale = new Locale(currentLang(activity));
        Locale.setDefault(locale);
        Configuration config = activity.getResources().getConfiguration();
        config.setLocale(locale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }
}
