// Stands in for androidx.compose.ui.node.OwnedLayer under a made-up name: a node's drawing layer.
package unnamed;

public interface Layer {
}
