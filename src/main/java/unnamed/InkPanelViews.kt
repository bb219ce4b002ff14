package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.unit.dp

/**
 * The body of [PageLayer.drawInto]: [strokes] (points in page points) drawn in [modifier], clipped
 * to [shape], with the page point ([originX], [originY]) at the top left; a specified [tint]
 * (a packed Color) colours every stroke, else each keeps its own.
 */
@Composable
@NonRestartableComposable
fun PageLayerCanvas(strokes: List<StrokePath>, modifier: Modifier, originX: Float, originY: Float, shape: Shape, tint: Long) {
    val tintColor = Color(tint.toULong())
    Canvas(modifier.clip(shape)) {
        translate(-originX, -originY) {
            for (stroke in strokes) {
                if (stroke.points.size < 2) continue
                val path = Path()
                path.moveTo(stroke.points[0], stroke.points[1])
                for (i in 2 until stroke.points.size step 2) path.lineTo(stroke.points[i], stroke.points[i + 1])
                drawPath(
                    path,
                    if (tintColor.isSpecified) tintColor else Color(stroke.color),
                    style = Stroke(stroke.width, cap = StrokeCap.Round),
                )
            }
        }
    }
}

/**
 * The body of [InkPanels.panel]: [state]'s title in [style], a tap on it running [actions]'
 * header tap, and below it, while [state] is open, [content] in the panel's column; the panel is
 * keyed on [item].
 */
@Composable
@NonRestartableComposable
fun InkPanel(item: RankedItem, state: InkPanelState, actions: InkPanelActions, content: ew1, style: TextStyleConfig) {
    key(item) {
        Column {
            Text(
                state.title,
                Modifier.fillMaxWidth().clickable { actions.onHeaderTap.invoke() }.padding(16.dp),
                style = style.style,
            )
            if (state.expanded.value == true) content.b(this, ComposeScope.of(currentComposer), 0)
        }
    }
}
