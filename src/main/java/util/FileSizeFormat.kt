/*
 * Uses the default locale's decimal sign: 2.0 gives "2", and 1.5 gives "1.5" or "1,5".
 */
package util

import java.text.DecimalFormat
import java.text.NumberFormat

/** The number of a file size, with at most one decimal ("1.5" of 1.5MB). */
object FileSizeFormat {
    val decimalFormat: NumberFormat = DecimalFormat("0.#")
}
