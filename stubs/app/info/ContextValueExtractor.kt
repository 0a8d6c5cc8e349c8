// Stand-in for Firebase common's user-agent value extractor under a made-up name: a value read from
// the app's context.
package app.info

import android.content.Context

fun interface ContextValueExtractor {
    fun extract(context: Context): String
}
