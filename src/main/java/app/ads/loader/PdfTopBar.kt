/*
 * Lays out a bar in one row: an icon button that runs the navigation callback, a title that takes
 * all the width left over, then the actions the caller supplies and a closing gap. The bar is a
 * fixed 56 dp tall, and its children are centred vertically.
 */
package app.ads.loader

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The PDF reader's top bar: the back icon, the file name on one line, then the actions.
@Composable
fun PdfTopBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: Painter,
    onNavigationClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier
            .height(56.dp)
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onNavigationClick) {
            // With a null contentDescription the icon has no accessibility label; the IconButton
            // keeps its own touch target around the 24 dp icon.
            Icon(painter = navigationIcon, contentDescription = null, modifier = Modifier.size(24.dp))
        }
        // weight(1f) gives the title the width left after the icon button and the actions. A long
        // name is cut to one line with an ellipsis instead of pushing the actions off the bar.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            fontSize = 18.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The actions run in this RowScope, so they sit at the end of the bar in the order the
        // caller emits them.
        actions()
        // This 12 dp gap follows the last action and adds to the Row's 4 dp end padding.
        Spacer(modifier = Modifier.width(12.dp))
    }
}
