// Stand-in for Crashlytics' BreadcrumbSource (Firebase can't be had here).
package app.breadcrumbs

import app.crashlytics.BreadcrumbHandler

interface BreadcrumbSource {
    fun registerBreadcrumbHandler(handler: BreadcrumbHandler)
}
