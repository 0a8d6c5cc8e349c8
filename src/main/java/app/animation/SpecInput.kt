package app.animation

/** The converter a spec is built for. */
typealias SpecInput = TwoWayConverter<*, *>
