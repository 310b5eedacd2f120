/*
 * Declares an empty class that holds no state and defines no methods.
 */
package com.zalnovio.usenudua.monitoring

class SentryManager
