/*
 * Declares an AnalyticsManager class that has no members or behavior.
 */
package com.zalnovio.usenudua.analytics

class AnalyticsManager
