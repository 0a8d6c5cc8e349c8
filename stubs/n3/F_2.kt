// Stand-in for the Facebook SDK's Profile under its obfuscated name (the SDK can't be had here):
// the signed-in user's public profile.
package n3

import android.net.Uri

data class F_2(
    val id: String?,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val name: String?,
    val linkUri: Uri?,
    val pictureUri: Uri?,
)
