/*
 * Holds the root path "/" as an okio Path, parsed once on first use.
 */
package C8

import okio.Path
import okio.Path.Companion.toPath

/** okio's resource file system (internal to okio): its root path. */
object h_2 {
    val f: Path = "/".toPath()
}
