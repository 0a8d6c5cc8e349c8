/*
 * Clamps the Float a progress lambda returns into 0..1, so 1.3 reads as 1.
 */
package app.progress

/** A progress bar's value, kept within 0..1 (kind 22). */
class ProgressSource(val progress: () -> Any?, val kind: Int) : () -> Float {
    override fun invoke(): Float = (progress() as Float).coerceIn(0f, 1f)
}
