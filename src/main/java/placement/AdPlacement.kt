/*
 * The ad placement type of app.placement, reachable under this package name too.
 */
package placement

typealias AdPlacement = app.placement.AdPlacement
