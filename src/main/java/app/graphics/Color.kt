package app.graphics

/** A colour packed in a Long as Compose packs it (16 is Color.Unspecified). */
class Color(val value: Long)
