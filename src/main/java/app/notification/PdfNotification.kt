/*
 * Builds the parts of one notification in one of five variants, chosen by type: a label, an icon
 * resource, a styled title, a smaller styled text, a button label and a PendingIntent that opens
 * PendingIntentHelper.LOAD_ACTIVITY. Each method maps type through its own when with the same
 * index shift, so type n uses the resources numbered n+1 and any out-of-range type uses the fifth
 * set. No state is kept besides the constructor values. Every call reads the resources again and
 * builds new objects. The title and the small text use the same strings and differ only in size
 * and emphasis.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import app.ads.loader.PendingIntentHelper
import ppsa.vee.reamadgea.R

// type picks one of five variants: 0..3, any other value is the fifth.
internal class PdfNotification(val type: Int, val context: Context, val from: String) {

    /**
     * Resolves the area string for the variant. For example, type 2 gives pdf_notification_area_3,
     * and type -1 or 7 both fall to area_5.
     */
    fun getLabel(): String = context.getString(
        when (type) {
            0 -> R.string.pdf_notification_area_1
            1 -> R.string.pdf_notification_area_2
            2 -> R.string.pdf_notification_area_3
            3 -> R.string.pdf_notification_area_4
            else -> R.string.pdf_notification_area_5
        }
    )

    /**
     * Returns a drawable resource id, not a loaded drawable. It follows the same mapping as
     * getLabel, so the icon and the label always belong to the same variant.
     */
    fun getIconRes(): Int = when (type) {
        0 -> R.drawable.pdf_area_1
        1 -> R.drawable.pdf_area_2
        2 -> R.drawable.pdf_area_3
        3 -> R.drawable.pdf_area_4
        else -> R.drawable.pdf_area_5
    }

    /**
     * Joins two or three title string parts at 14 (dip=true, so the size is in density-independent
     * pixels). The leading parts are dark gray and the last part is orange and bold. Each later
     * part starts with a space appended inside its own span, so the separator takes that part's
     * style.
     */
    fun buildTitle(): SpannedString = when (type) {
        0 -> buildSpannedString {
            // First part: plain dark gray, with no space before it.
            inSpans(
                AbsoluteSizeSpan(14, true),
                ForegroundColorSpan(Color.parseColor("#333333"))
            ) {
                append(context.getString(R.string.pdf_notification_title_1_part1))
            }
            inSpans(
                AbsoluteSizeSpan(14, true),
                ForegroundColorSpan(Color.parseColor("#FF8A00")),
                StyleSpan(Typeface.BOLD)
            ) {
                // The space sits inside the highlighted span, so it is orange and bold too, not
                // gray.
                append(" ")
                append(context.getString(R.string.pdf_notification_title_1_part2))
            }
        }

        // Variant 1 is the only one with three parts. Its middle part repeats the first part's
        // gray style, so only part3 is highlighted.
        1 -> buildSpannedString {
            inSpans(
                AbsoluteSizeSpan(14, true),
                ForegroundColorSpan(Color.parseColor("#333333"))
            ) {
                append(context.getString(R.string.pdf_notification_title_2_part1))
            }
            inSpans(
                AbsoluteSizeSpan(14, true),
                ForegroundColorSpan(Color.parseColor("#333333"))
            ) {
                append(" ")
                append(context.getString(R.string.pdf_notification_title_2_part2))
            }
            inSpans(
                AbsoluteSizeSpan(14, true),
                ForegroundColorSpan(Color.parseColor("#FF8A00")),
                StyleSpan(Typeface.BOLD)
            ) {
                append(" ")
                append(context.getString(R.string.pdf_notification_title_2_part3))
            }
        }

        2 -> buildSpannedString {
            inSpans(
                AbsoluteSizeSpan(14, true),
                ForegroundColorSpan(Color.parseColor("#333333"))
            ) {
                append(context.getString(R.string.pdf_notification_title_3_part1))
            }
            inSpans(
                AbsoluteSizeSpan(14, true),
                ForegroundColorSpan(Color.parseColor("#FF8A00")),
                StyleSpan(Typeface.BOLD)
            ) {
                append(" ")
                append(context.getString(R.string.pdf_notification_title_3_part2))
            }
        }

        3 -> buildSpannedString {
            inSpans(
                AbsoluteSizeSpan(14, true),
                ForegroundColorSpan(Color.parseColor("#333333"))
            ) {
                append(context.getString(R.string.pdf_notification_title_4_part1))
            }
            inSpans(
                AbsoluteSizeSpan(14, true),
                ForegroundColorSpan(Color.parseColor("#FF8A00")),
                StyleSpan(Typeface.BOLD)
            ) {
                append(" ")
                append(context.getString(R.string.pdf_notification_title_4_part2))
            }
        }

        else -> buildSpannedString {
            inSpans(
                AbsoluteSizeSpan(14, true),
                ForegroundColorSpan(Color.parseColor("#333333"))
            ) {
                append(context.getString(R.string.pdf_notification_title_5_part1))
            }
            inSpans(
                AbsoluteSizeSpan(14, true),
                ForegroundColorSpan(Color.parseColor("#FF8A00")),
                StyleSpan(Typeface.BOLD)
            ) {
                append(" ")
                append(context.getString(R.string.pdf_notification_title_5_part2))
            }
        }
    }

    /**
     * Uses the same title string resources as buildTitle, but at 12 dip and with no StyleSpan. The
     * highlighted part is therefore orange but not bold. Changing a title string resource changes
     * both texts.
     */
    fun buildSmallText(): SpannedString = when (type) {
        0 -> buildSpannedString {
            inSpans(
                AbsoluteSizeSpan(12, true),
                ForegroundColorSpan(Color.parseColor("#333333"))
            ) {
                append(context.getString(R.string.pdf_notification_title_1_part1))
            }
            inSpans(
                AbsoluteSizeSpan(12, true),
                ForegroundColorSpan(Color.parseColor("#FF8A00"))
            ) {
                append(" ")
                append(context.getString(R.string.pdf_notification_title_1_part2))
            }
        }

        // As in buildTitle, variant 1 has three parts, and only the last one is orange.
        1 -> buildSpannedString {
            inSpans(
                AbsoluteSizeSpan(12, true),
                ForegroundColorSpan(Color.parseColor("#333333"))
            ) {
                append(context.getString(R.string.pdf_notification_title_2_part1))
            }
            inSpans(
                AbsoluteSizeSpan(12, true),
                ForegroundColorSpan(Color.parseColor("#333333"))
            ) {
                append(" ")
                append(context.getString(R.string.pdf_notification_title_2_part2))
            }
            inSpans(
                AbsoluteSizeSpan(12, true),
                ForegroundColorSpan(Color.parseColor("#FF8A00"))
            ) {
                append(" ")
                append(context.getString(R.string.pdf_notification_title_2_part3))
            }
        }

        2 -> buildSpannedString {
            inSpans(
                AbsoluteSizeSpan(12, true),
                ForegroundColorSpan(Color.parseColor("#333333"))
            ) {
                append(context.getString(R.string.pdf_notification_title_3_part1))
            }
            inSpans(
                AbsoluteSizeSpan(12, true),
                ForegroundColorSpan(Color.parseColor("#FF8A00"))
            ) {
                append(" ")
                append(context.getString(R.string.pdf_notification_title_3_part2))
            }
        }

        3 -> buildSpannedString {
            inSpans(
                AbsoluteSizeSpan(12, true),
                ForegroundColorSpan(Color.parseColor("#333333"))
            ) {
                append(context.getString(R.string.pdf_notification_title_4_part1))
            }
            inSpans(
                AbsoluteSizeSpan(12, true),
                ForegroundColorSpan(Color.parseColor("#FF8A00"))
            ) {
                append(" ")
                append(context.getString(R.string.pdf_notification_title_4_part2))
            }
        }

        else -> buildSpannedString {
            inSpans(
                AbsoluteSizeSpan(12, true),
                ForegroundColorSpan(Color.parseColor("#333333"))
            ) {
                append(context.getString(R.string.pdf_notification_title_5_part1))
            }
            inSpans(
                AbsoluteSizeSpan(12, true),
                ForegroundColorSpan(Color.parseColor("#FF8A00"))
            ) {
                append(" ")
                append(context.getString(R.string.pdf_notification_title_5_part2))
            }
        }
    }

    /**
     * Picks the action button text with the same type-to-index mapping, so type 0 gives
     * pdf_notification_btn_1 and any out-of-range type gives btn_5.
     */
    fun getActionLabel(): String = context.getString(
        when (type) {
            0 -> R.string.pdf_notification_btn_1
            1 -> R.string.pdf_notification_btn_2
            2 -> R.string.pdf_notification_btn_3
            3 -> R.string.pdf_notification_btn_4
            else -> R.string.pdf_notification_btn_5
        }
    )

    /**
     * Builds an explicit intent by class name and wraps it with
     * PendingIntentHelper.createActivityPendingIntent. The five branches differ only in
     * otherValue, which is the variant number as a string, one more than type. For example, type 0
     * gives "1", type 3 gives "4", and 9 or -1 give "5".
     */
    fun createPendingIntent(): PendingIntent {
        val intent = when (type) {
            // fromContent passes through the constructor's from value unchanged, while toContent
            // is the fixed "pdfPage" in every branch.
            0 -> Intent().setClassName(context, PendingIntentHelper.LOAD_ACTIVITY).apply {
                putExtra("fromContent", from)
                putExtra("toContent", "pdfPage")
                putExtra("otherValue", "1")
                // FLAG_ACTIVITY_NEW_TASK is needed when an activity is started from a non-Activity
                // context, such as a notification.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            1 -> Intent().setClassName(context, PendingIntentHelper.LOAD_ACTIVITY).apply {
                putExtra("fromContent", from)
                putExtra("toContent", "pdfPage")
                putExtra("otherValue", "2")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            2 -> Intent().setClassName(context, PendingIntentHelper.LOAD_ACTIVITY).apply {
                putExtra("fromContent", from)
                putExtra("toContent", "pdfPage")
                putExtra("otherValue", "3")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            3 -> Intent().setClassName(context, PendingIntentHelper.LOAD_ACTIVITY).apply {
                putExtra("fromContent", from)
                putExtra("toContent", "pdfPage")
                putExtra("otherValue", "4")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            else -> Intent().setClassName(context, PendingIntentHelper.LOAD_ACTIVITY).apply {
                putExtra("fromContent", from)
                putExtra("toContent", "pdfPage")
                putExtra("otherValue", "5")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        // A new Intent is created on every call. How it is wrapped is decided by
        // createActivityPendingIntent.
        return PendingIntentHelper.createActivityPendingIntent(context, intent)
    }
}
