/*
 * Turns a Base64-encoded JSON remote config into lists of AdContents keyed by funcs name, then
 * hands the list matching the provider's fid to that provider. The load call runs the frequency
 * check, fetches the string with a built-in default, decodes and parses it, and throws when the
 * provider's list is empty. Otherwise it posts onLoadStart through EventBus and calls loadContents
 * on the main dispatcher.
 */
package app.ads

import android.util.Base64

import app.ads.loader.AdRequestHelper

import app.ads2.AdContents
import app.ads2.CacheTimeout
import app.ads2.TimeoutCount
import app.ads2.TypeContent

import app.config.RemoteConfigLoader

import app.events.EventBus

import app.settings.AppPrefs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Remote config loader for FunctionEntries (placements).
 *
 * Reads the Base64-wrapped funcs config, picks the entries of [provider] and hands them over on the main thread.
 */
internal class FuncConfigLoader(private val provider: FunctionEntry) {

    suspend fun CoroutineScope.load() {
        AdRequestHelper.checkFrequencyLimit()

        // Remote config arrives as a Base64 string; the key is "funcA_8_" plus the mapped ref version
        val remote = RemoteConfigLoader.fetchRemoteString("funcA_8_" + RemoteConfigLoader.mapKeyCode(AppPrefs.getRefVersion() ?: "777"),
            "eyJmdW5jcyI6eyJMb2FkaW5nRnVuYyI6W3siaWQiOiJjYS1hcHAtcHViLTcwODUzOTMzMzY1NjgyOTcvNzc5NDAxNzQ2MyIsIm90aGVyQ29udGVudHMiOiIwKWFpKTUwIn1dLCJDbGlja0xhbkluRnVuYyI6W3siaWQiOiJjYS1hcHAtcHViLTcwODUzOTMzMzY1NjgyOTcvNDQyMTYxOTQ0OSIsIm90aGVyQ29udGVudHMiOiIwKWFpKTUwIn1dfSwibXNjYSI6IjMwOzEwO2FsIiwic2xpIjoic2FkIiwiYmFpIjoiYmFkIn0="
        )

        // Parse remote funcs config
        val remoteMap: MutableMap<String, List<AdContents>> = mutableMapOf()
        try {
            // Bad Base64, non-JSON text or a missing funcs object aborts the whole parse through
            // the outer catch, so remoteMap stays empty.
            val json = JSONObject(String(Base64.decode(remote, Base64.NO_WRAP), Charsets.UTF_8))
            val funcs = json.getJSONObject("funcs")
            // iterate keys
            for (key in funcs.keys()) {
                // A non-array value under one key also jumps to the outer catch and ends the loop,
                // but keys already stored in remoteMap are kept.
                val arr = funcs.getJSONArray(key)
                val contents = mutableListOf<AdContents>()
                for (i in 0 until arr.length()) {
                    try {
                        val obj = arr.getJSONObject(i)
                        val id = obj.getString("id")
                        val otherContents = obj.getString("otherContents")

                        // Destructuring takes the first three parts split on ")", so "3)b)60"
                        // gives count 3, type b and cache 60; fewer than three parts throws, and
                        // the inner catch drops the entry.
                        val (adTimeOutCount, adTypeName, cacheTimeOutSec) = otherContents.split(")")

                        // A non-numeric count or cache value makes toInt throw
                        // NumberFormatException, which the inner catch also swallows.
                        val adBegin = TimeoutCount(adTimeOutCount.toInt())
                        val adType = TypeContent(adTypeName)
                        val adCache = CacheTimeout(cacheTimeOutSec.toInt())

                        contents.add(
                            AdContents(
                                id,
                                listOf(
                                    adBegin,
                                    adType,
                                    adCache
                                ),
                            )
                        )
                    } catch (e: Throwable) {
                        // malformed entries are skipped
                    }
                }
                // A key whose entries all fail still stores an empty list, which the fid lookup
                // treats the same as a missing key.
                remoteMap[key] = contents
            }
        } catch (t: Throwable) {
            // an unreadable config leaves the map empty
        }

        val contents = remoteMap[provider.config.fid] ?: emptyList()
        // The exception reaches the caller of load, so neither onLoadStart nor loadContents runs.
        if (contents.isEmpty()) throw IllegalStateException("无请求的内容")

        EventBus.post { provider.onLoadStart() }
        // load suspends until loadContents returns on the main thread.
        withContext(Dispatchers.Main) {
            provider.loadContents(contents)
        }
    }
}
