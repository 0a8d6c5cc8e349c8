/*
 * Holds several unrelated implementations in one class, and only a() reads the variant field to
 * pick a branch. createStyle reads a MaterialCalendarItem style resource and passes its values to
 * the secondary constructor, which checks the insets and fixes the variant at 8. b builds an F_2
 * from a JSON object's fields and passes it on, and create builds a framework SQLite open helper.
 * The companion builds and parses error classifications, and getDefaultErrorClassification caches
 * one in a shared static field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.content

import okio.Path
import C8.h_2
import H3.I_2
import com.google.android.material.shape.ShapeAppearanceModel
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.net.Uri
import com.facebook.internal.FacebookRequestErrorClassification
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x4_2
import com.google.android.gms.internal.measurement.z4_2
import com.google.android.gms.tasks.Task
import androidx.core.util.Preconditions
import com.google.android.gms.tasks.Tasks
import com.google.android.material.resources.MaterialResources
import java.util.Objects
import k5.A_2
import n3.F_2
import n3.G_2
import n3.l_2
import o5.f_2
import org.json.JSONObject
import androidx.compose.ui.text.AnnotatedString

class CalendarItemStyle(val variant: Int) : y6.a_2, w0.a_2, I7.a_2, f_2, A_2, SupportSQLiteOpenHelper.Factory, I_2 {

    constructor(
        primaryColors: ColorStateList?,
        secondaryColors: ColorStateList?,
        tertiaryColors: ColorStateList?,
        dimension: Int,
        shapeModel: ShapeAppearanceModel,
        rect: Rect
    ) : this(8) {
        // Each edge of the rect must be zero or more, or an IllegalArgumentException is thrown:
        // with Rect(0, -4, 0, 0) the top check fails.
        Preconditions.checkArgumentNonnegative(rect.left)
        Preconditions.checkArgumentNonnegative(rect.top)
        Preconditions.checkArgumentNonnegative(rect.right)
        Preconditions.checkArgumentNonnegative(rect.bottom)
    }

    // Returns the measurement flag selected by the variant
    override fun a(): Any? {
        // Variants 11 to 26 each read their own value, and any other number, including the 8 set
        // by the secondary constructor, takes the else branch. In every branch the .e.get() call
        // runs first and its result is dropped, then the second value is cast; a value of another
        // type throws ClassCastException.
        return when (variant) {
            11 -> {
                k4_2.e.get()
                m4_2.h.a() as Boolean
            }
            12 -> {
                k4_2.e.get()
                m4_2.g.a() as Boolean
            }
            13 -> {
                u3_2.e.get()
                w3_2.c.a() as Boolean
            }
            // Branches 14, 16, 19 and the default narrow a Long with toInt(), which keeps only the
            // low 32 bits, so 4294967297 becomes 1.
            14 -> {
                d3_2.e.get()
                (f3_2.U.a() as Long).toInt()
            }
            15 -> {
                j3_2.e.get()
                l3_2.a.a() as Boolean
            }
            16 -> {
                d3_2.e.get()
                (f3_2.Y.a() as Long).toInt()
            }
            17 -> {
                d3_2.e.get()
                f3_2.B.a() as Long
            }
            18 -> {
                d3_2.e.get()
                f3_2.C.a() as Long
            }
            19 -> {
                d3_2.e.get()
                (f3_2.r.a() as Long).toInt()
            }
            20 -> {
                j3_2.e.get()
                l3_2.d.a() as Boolean
            }
            21 -> {
                d3_2.e.get()
                f3_2.L.a() as Long
            }
            // These two branches cast to String?, so a null value comes back as null instead of
            // failing the cast.
            22 -> {
                d3_2.e.get()
                f3_2.K.a() as String?
            }
            23 -> {
                d3_2.e.get()
                f3_2.J.a() as String?
            }
            24 -> {
                d3_2.e.get()
                f3_2.c.a() as Boolean
            }
            25 -> {
                x4_2.e.get()
                z4_2.a.a() as Boolean
            }
            26 -> {
                l4_2.e.get()
                n4_2.a.a() as Boolean
            }
            else -> {
                d3_2.e.get()
                (f3_2.Z.a() as Long).toInt()
            }
        }
    }

    override fun b(json: JSONObject?) {
        val id: String? = json?.optString("id")
        if (json == null || id == null) {
            return
        }
        val link: String? = json.optString("link")
        // Only the picture is read with a null fallback, so a missing profile_picture key gives a
        // null Uri; the link has no fallback and is always parsed.
        val picture: String? = json.optString("profile_picture", null)
        val profile = F_2(
            id,
            json.optString("first_name"),
            json.optString("middle_name"),
            json.optString("last_name"),
            json.optString("name"),
            if (link != null) Uri.parse(link) else null,
            if (picture != null) Uri.parse(picture) else null
        )
        // The built object is passed with true to G_2.d.c().a, and this call is b's only output.
        G_2.d.c().a(profile, true)
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val name = configuration.name
        val callback = configuration.callback
        val context = configuration.context
        val firstOption = configuration.useNoBackupDirectory
        val secondOption = configuration.allowDataLossOnRecovery
        // Copies the five configuration fields into a new helper in that constructor's argument
        // order, and each call builds a separate helper.
        return FrameworkSQLiteOpenHelper(context, name, callback, firstOption, secondOption)
    }

    override fun d(error: l_2?) {
        Objects.toString(error)
    }

    @Synchronized
    fun getDefaultErrorClassification(): FacebookRequestErrorClassification {
        // The shared static field is filled by the first call that finds it null, and later calls
        // return that stored object.
        if (FacebookRequestErrorClassification.e == null) {
            FacebookRequestErrorClassification.e = createErrorClassification()
        }
        val classification = FacebookRequestErrorClassification.e
        return classification as FacebookRequestErrorClassification
    }

    override fun get(): Any? {
        return f4.l_2.v
    }

    /**
     * True only for an AnnotatedString, while a plain String or null gives false.
     */
    fun matchesTextType(text: CharSequence?): Boolean {
        return text is AnnotatedString
    }

    /**
     * Ignores its argument and returns a task that has already completed with true.
     */
    override fun p(o: Any?): Task<Boolean> {
        return Tasks.forResult(java.lang.Boolean.TRUE)
    }

    companion object {

        @JvmStatic
        fun isNotClassFile(path: Path): Boolean {
            val basePath = h_2.f
            // The test is case-insensitive and looks only at the last path segment: "Foo.CLASS"
            // gives false, while "Foo.kt" and a folder named "classes" give true.
            return !path.name.endsWith(".class", ignoreCase = true)
        }

        @JvmStatic
        fun createStyle(context: Context, styleResId: Int): CalendarItemStyle {
            // A zero id is rejected before any attribute is read.
            Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            val array = context.obtainStyledAttributes(styleResId, com.google.android.material.R.styleable.MaterialCalendarItem)
            // Insets come from indices 0 (left), 2 (top), 1 (right) and 3 (bottom) and default to
            // 0, so Rect gets them in left, top, right, bottom order and an unset style passes the
            // constructor's checks.
            val left = array.getDimensionPixelOffset(0, 0)
            val top = array.getDimensionPixelOffset(2, 0)
            val right = array.getDimensionPixelOffset(1, 0)
            val bottom = array.getDimensionPixelOffset(3, 0)
            val rect = Rect(left, top, right, bottom)
            val primaryColors = MaterialResources.getColorStateList(context, array, 4)
            val secondaryColors = MaterialResources.getColorStateList(context, array, 9)
            val tertiaryColors = MaterialResources.getColorStateList(context, array, 7)
            val dimensionPixelSize = array.getDimensionPixelSize(8, 0)
            val shapeModel = ShapeAppearanceModel.builder(context, array.getResourceId(5, 0), array.getResourceId(6, 0)).build()
            // The array must not be used after recycle, so any new attribute has to be read above
            // this line.
            array.recycle()
            return CalendarItemStyle(primaryColors, secondaryColors, tertiaryColors, dimensionPixelSize, shapeModel, rect)
        }

        @JvmStatic
        fun createErrorClassification(): FacebookRequestErrorClassification {
            // The second and third arguments map five and three fixed codes to null subcode sets,
            // and the remaining arguments are null.
            val map = hashMapOf(2 to null, 4 to null, 9 to null, 17 to null, 341 to null)
            val map2 = hashMapOf(102 to null, 190 to null, 412 to null)
            return FacebookRequestErrorClassification(null, map, map2, null, null, null)
        }

        // Maps each non-zero code to its non-zero subcodes, or to null when it has none
        @JvmStatic
        fun parseErrorItems(obj: JSONObject): HashMap<Int, HashSet<Int>?>? {
            val array = obj.optJSONArray("items")
            // A missing or empty items array gives null, not an empty map.
            if (array == null || array.length() == 0) return null
            val map = HashMap<Int, HashSet<Int>?>()
            for (i in 0 until array.length()) {
                // Entries that are not objects are skipped, and optInt returns 0 for a missing or
                // non-numeric code, so those entries are skipped as well.
                val item = array.optJSONObject(i) ?: continue
                val code = item.optInt("code")
                if (code == 0) continue

                // A non-empty subcodes array holding only zeros yields an empty set, not null.
                val subcodes = item.optJSONArray("subcodes")
                val hashSet: HashSet<Int>?
                if (subcodes != null && subcodes.length() > 0) {
                    hashSet = HashSet()
                    for (j in 0 until subcodes.length()) {
                        val subCode = subcodes.optInt(j)
                        if (subCode != 0) hashSet.add(subCode)
                    }
                } else {
                    hashSet = null
                }
                // A repeated code overwrites the earlier entry:
                // [{"code":5,"subcodes":[0,7,7]},{"code":5}] first stores {5=[7]} and ends as
                // {5=null}.
                map[code] = hashSet
            }
            return map
        }
    }
}
