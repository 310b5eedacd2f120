/*
 * Lists five commemoration kinds with display labels, and parses stored names back into a kind.
 */
package com.zalnovio.usenudua.commemoration

enum class CommemorationCategory(val displayName: String) {
    EMANA("Emana (Births)"),
    NDO("Ndọ (Weddings)"),
    IKPO("Ikpo (Funerals)"),
    EDITI("Editi (Remembrance)"),
    MBON_EKEN("Mbon Eken (Others)");

    companion object {
        fun fromString(value: String): CommemorationCategory {
            // Matches the constant name exactly, not displayName; unknown text such as "emana"
            // yields MBON_EKEN.
            return values().find { it.name == value } ?: MBON_EKEN
        }
    }
}
