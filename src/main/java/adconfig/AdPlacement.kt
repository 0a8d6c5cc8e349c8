/*
 * Names app.placement.AdPlacement within this package.
 */
package adconfig

typealias AdPlacement = app.placement.AdPlacement
