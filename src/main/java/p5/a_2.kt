package p5

/** Bridge: Material's styleable arrays under their obfuscated names; n is MaterialCalendarItem. */
object a_2 {
    @JvmField
    val n: IntArray = com.google.android.material.R.styleable.MaterialCalendarItem
}
