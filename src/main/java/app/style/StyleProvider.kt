/*
 * Names a no-argument function type that produces a Style on demand.
 */
package app.style

typealias StyleProvider = () -> Style
