/*
 * A single mutable flag that starts false and keeps whatever was last set.
 */
package node

/**
 * Holds one on/off flag that a callback sets.
 */
class ToggleHolder {
    var enabled: Boolean = false
}
