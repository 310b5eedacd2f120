/*
 * Enumerates four filter choices: DAY, MONTH, YEAR and ALL.
 */
package com.zalnovio.usenudua.ikpaison

enum class FilterType {
    DAY, MONTH, YEAR, ALL
}
