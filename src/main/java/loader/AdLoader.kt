/*
 * A third name in this package for the same ad manager class.
 */
package loader

typealias AdLoader = app.ads.loader.AdManager
