/*
 * Links a host's nodes to Android view translation. createTranslationRequests turns each requested
 * node id into a request that carries the node's text. onTranslationResponses hands translated
 * text back to each node's applyTranslation action. Responses are applied only on Android S and
 * later, and always on the main thread.
 */
package ui.translation

import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import node.NodeEntry
import node.node
import semantics.NodeAction
import semantics.NodeActions
import semantics.NodeProperties
import text.TextContent
import util.ListJoiner
import java.util.function.Consumer

object ViewTranslationHelper {

    fun createTranslationRequests(
        host: TranslationHost,
        ids: LongArray,
        ints: IntArray,
        consumer: Consumer<ViewTranslationRequest>,
    ) = run {
        for (id in ids) {
            // Ids are looked up as Int keys, and ids with no node entry are skipped.
            val info = (host.nodes().get(id.toInt()) as NodeEntry?)?.node ?: continue
            // Each request is keyed by the host view's autofill ID and the node's id, and
            // requireNotNull throws if the view has none.
            val req = ViewTranslationRequest.Builder(requireNotNull(host.view.autofillId), info.id.toLong())
            val texts = info.config.getOrElseNullable(NodeProperties.text) { null } as List<*>? ?: continue
            // Several text entries are joined into one string, so ["a", "b"] is sent as "a\nb".
            val text = ListJoiner.join("\n", texts) ?: continue
            TranslationCompat.setTextValue(req, TranslationRequestValue.forText(TextContent(text)))

            // Notify the Android framework that a request is ready.
            consumer.accept(req.build())
        }
    }

    fun onTranslationResponses(
        host: TranslationHost,
        array: LongSparseArray<ViewTranslationResponse>,
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return
        }

        // Calls made off the main thread are posted to the view, so the array is read later on the
        // main thread.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            host.view.post { dispatchTranslationResponses(host, array) }
            return
        }

        dispatchTranslationResponses(host, array)
    }

    private fun dispatchTranslationResponses(
        host: TranslationHost,
        array: LongSparseArray<ViewTranslationResponse>,
    ) {
        // keyAt gives the node id, and entries with no text value are skipped.
        for (i in array.let { 0 until it.size() }) {
            val id = array.keyAt(i)
            val value = array.get(id)
                ?.let(TranslationCompat::getTextValue)
                ?.text ?: continue

            // The action's Boolean result is ignored.
            val node = (host.nodes().get(id.toInt()) as NodeEntry?)?.node ?: continue
            (node.config.getOrElseNullable(NodeActions.applyTranslation) { null } as NodeAction?)
                ?.let { it.action as Function1<TextContent, Boolean>? }
                ?.invoke(TextContent(value.toString()))
        }
    }
}
