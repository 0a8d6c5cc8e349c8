/*
 * Keeps the parsed notice settings as raw fields and exposes some of them through descriptive
 * getters. loEn, uaEn and uaTi have no alias.
 */
package app.config

/**
 * Notice settings parsed from the "notice_4_" remote value. The readers use the names below the
 * constructor, each a view of one parsed field.
 */
data class ChannelConfig(
    val noticeRf: Int,
    val noticeTi: Int,
    val noticeTiN: Int,
    val noticeRo: Boolean,
    val loEn: Boolean,
    val uaEn: Boolean,
    val uaTi: Int
) {
    // Minutes between refreshes of the resident notice
    val minutes: Int get() = noticeRf

    // Minutes between two timer reminders, and between two lock-screen reminders
    val minutesForTimer: Int get() = noticeTi
    /**
     * The lock-screen gap comes from noticeTiN and the timer gap from noticeTi, both in minutes.
     */
    val minutesForLock: Int get() = noticeTiN

    // Whether the resident notice is posted as ongoing
    val ongoing: Boolean get() = noticeRo
}
