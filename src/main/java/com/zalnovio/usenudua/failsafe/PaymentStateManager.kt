/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.zalnovio.usenudua.failsafe

class PaymentStateManager
