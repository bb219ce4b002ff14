// Stands in for a Compose layout scope under its minified name: the receiver of a composable
// content lambda, on which nothing is called here.
package unnamed;

/** The scope a content lambda runs in. */
public interface f20 {
}
