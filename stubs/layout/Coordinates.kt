// Stand-in for Compose's LayoutCoordinates in the form a merged lambda calls it (made-up names): a
// laid-out node's packed size, and a packed position turned into the root's coordinates.
package layout

interface Coordinates {
    fun measuredSize(): Long
    fun toRoot(position: Long): Long
}
