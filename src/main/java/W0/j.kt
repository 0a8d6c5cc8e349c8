package W0

/** The layout direction (Compose's LayoutDirection) as the drag-shadow drawing passes it. */
enum class j { Ltr, Rtl }
