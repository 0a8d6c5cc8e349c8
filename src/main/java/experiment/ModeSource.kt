/*
 * value() returns a non-null result of e(key) as it is. Otherwise it picks "1" or "2" at random,
 * passes the pick to j with the same key, and returns it.
 */
package experiment

import app.settings.AppPrefs

/**
 * The A/B groups that every event reports (the readmanage_test* user properties and payload
 * fields). Each group is drawn once per install and kept in the data store.
 */
object ModeSource {
    class Group(private val key: String) {
        fun value(): String =
            AppPrefs.getDataStore().e(key) ?: listOf("1", "2").random().also { AppPrefs.getDataStore().j(key, it) }
    }

    private val readManageTest = Group("readmanage_test")
    private val readManageTestDj = Group("readmanage_testdj")

    fun readManageTest(): Group = readManageTest

    fun readManageTestDj(): Group = readManageTestDj
}
