// Stand-in for Play services' module-install API feature, under a made-up name (Play services
// can't be had here).
package app.modules.features

import com.google.android.gms.common.Feature

object ModuleFeatures {
    val MODULE_INSTALL = Feature("module_install", 1)
}
