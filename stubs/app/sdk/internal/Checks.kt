// Stand-in for the Facebook SDK's Validate under its made-up name: argument checks.
package app.sdk.internal

object Checks {
    @JvmStatic
    fun requireNotEmpty(arg: String?, name: String) =
        require(!arg.isNullOrEmpty()) { "Argument '$name' cannot be null or empty" }

    @JvmStatic
    fun requireNoNullItems(items: Collection<*>) =
        items.forEach { requireNotNull(it) { "Container cannot contain null values" } }
}
