package app.material

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import app.graphics.ColorProducer

/** The modifier node that draws a ripple, in the colour its producer gives. */
class RippleNode(val colorProducer: ColorProducer) : Modifier.Node(), CompositionLocalConsumerModifierNode
