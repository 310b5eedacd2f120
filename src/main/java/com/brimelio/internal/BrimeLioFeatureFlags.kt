package com.brimelio.internal

/**
 * Controls how feature flags are handled internally.
 */
internal class BrimeLioFeatureFlags
