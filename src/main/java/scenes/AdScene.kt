/*
 * A second name for app.placement.AdPlacement; values pass freely between both names.
 */
package scenes

typealias AdScene = app.placement.AdPlacement
