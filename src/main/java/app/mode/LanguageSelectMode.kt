package app.mode

/** The second A/B group (ModeSource.currentMode()); like ModeConstants, it gets the animated apply button. */
object ModeVariant

/** The third A/B group: a tap on the language screen's ad applies the chosen language. */
object LanguageSelectMode
