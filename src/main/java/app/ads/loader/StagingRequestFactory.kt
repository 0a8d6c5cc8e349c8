/*
 * Builds a Graph API POST to the staging resources path that uploads an image given as a file or
 * content Uri, passing the image data under the key "file" in a one-entry Bundle.
 */
package app.ads.loader

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import java.io.File
import java.io.FileNotFoundException

@Throws(FileNotFoundException::class)
internal fun createStagingRequest(
    accessToken: AccessToken?,
    imageUri: Uri,
    logger: H3.P_2?
): GraphRequest {
    val imagePath = imageUri.path
    val file: File

    // The scheme check ignores case; a file Uri with no path falls through to the content check
    // and then to the exception.
    if ("file".equals(imageUri.scheme, ignoreCase = true) && imagePath != null) {
        file = File(imagePath)
        // A missing file makes open throw FileNotFoundException, which the annotation declares for
        // Java callers.
        val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val pfd = n3.x_2(fd)
        val params = Bundle(1)
        params.putParcelable("file", pfd)
        return GraphRequest(
            accessToken,
            GRAPH_PATH,
            params,
            HttpMethod.POST,
            logger
        )
    }

    if ("content".equals(imageUri.scheme, ignoreCase = true)) {
        val pfd = n3.x_2(imageUri)
        val params = Bundle(1)
        params.putParcelable("file", pfd)
        return GraphRequest(
            accessToken,
            GRAPH_PATH,
            params,
            HttpMethod.POST,
            logger
        )
    }

    // Any other scheme, such as http, is rejected here.
    throw FacebookException("The image Uri must be either a file:// or content:// Uri")
}

private const val GRAPH_PATH = "me/staging_resources"
