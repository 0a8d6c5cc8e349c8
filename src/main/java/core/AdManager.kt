/*
 * Another name in this package for the same ad manager class.
 */
package core

typealias AdManager = app.ads.loader.AdManager
