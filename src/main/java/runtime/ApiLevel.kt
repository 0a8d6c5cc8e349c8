/*
 * Reads SDK_INT by reflection once, on first use of the object; a missing class or any other
 * failure gives null.
 */
package runtime

/** The Android API level, or null where android.os.Build is not present. */
object ApiLevel {
    val current: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (e: Throwable) {
        null
    }
}
