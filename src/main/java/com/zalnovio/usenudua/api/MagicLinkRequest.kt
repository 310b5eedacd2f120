/*
 * Request body carrying the email address a magic link is sent to.
 */
package com.zalnovio.usenudua.api

data class MagicLinkRequest(val email: String)
