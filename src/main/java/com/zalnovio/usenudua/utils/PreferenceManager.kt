package com.zalnovio.usenudua.utils

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * PreferenceManager is a utility class for managing app preferences
 * This provides access to user preferences and app settings
 */
@Singleton
class PreferenceManager @Inject constructor(
    @ApplicationContext context: Context
) {
    /**
     * MODE_PRIVATE keeps the file to this app; as a Singleton, every injection shares this one
     * instance.
     */
    val preferences: SharedPreferences = 
        context.getSharedPreferences("usenudua_prefs", Context.MODE_PRIVATE)
}
