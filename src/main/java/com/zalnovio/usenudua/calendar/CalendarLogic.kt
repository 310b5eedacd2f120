/*
 * Holds fixed calendar data in a singleton: a table that maps each of five language keys to eight
 * encoded strings, and a starting date. Nothing here computes or decodes.
 */
package com.zalnovio.usenudua.calendar

import java.time.LocalDate

object CalendarLogic {

    /**
     * Keys are lowercase and matched exactly, so a lookup in another case returns null from the
     * map. Each list keeps eight entries in a fixed order, so valid indexes run 0 to 7.
     */
    val dayNamesByLanguage = mapOf(
        "ibibio" to listOf(
            "T2Jv",
            "RWRlbW9ibw==",
            "Rmlvw7FhZGFu",
            "QWRlcmV0YWhh",
            "RXRhaGE=",
            "RWRlbWV0YWhh",
            "Rmlvw7FldG9r",
            "QWRlcmVvYm8="
        ),
        "efik" to listOf(
            "RWtwcmkgSWJpYmlv",
            "QWt3YSBJa3dv",
            "QWt3YSBPZmlvw7E=",
            "QWt3YSBFZGVyaQ==",
            "QWt3YSBJYmliaW8=",
            "RWtwcmkgSWt3bw==",
            "RWtwcmkgT2Zpb8Ox",
            "RWtwcmkgRWRlcmk="
        ),
        "annang" to listOf(
            "T2Jv",
            "VXJ1YWJvbQ==",
            "T2ZmaW/DsQ==",
            "QWRldA==",
            "QWRpdGFoYQ==",
            "QXRpbQ==",
            "QWtlbnlvw7E=",
            "VXJ1YS1FdHRl"
        ),
        "oro" to listOf(
            "T2JyaWJvw7E=",
            "VXdl",
            "VWR1ZGE=",
            "T2RpZWJv",
            "Tndpa3Bp",
            "VWJ1Ym8=",
            "VXJ1ZXNhw7E=",
            "T2RpZXRv"
        ),
        "ubium" to listOf(
            "T2Jv",
            "VWR1YW0=",
            "Rmlvw7FhZGFu",
            "QWRlcmV0YWhh",
            "QXRhZXRhaGE=",
            "VWR1YSBVa2F0",
            "Rmlvw7FldG9r",
            "QWRlcmVvYm8="
        )
    )

    /**
     * LocalDate.of gives January 1, 1960, with no time or zone attached.
     */
    val epochDate: LocalDate = LocalDate.of(1960, 1, 1)
}
