// Stand-in for androidx.compose.runtime.Composer under a made-up name: the composer as
// ComposableLambdaInvoker hands it to StructuredTextRenderer.compose. cx1 implements it, so the
// composer wrapper that every restart lambda receives passes as a ComposerScope.
package unnamed;

/** The composer wrapper, through which the real Composer is reached. */
public interface ComposerScope extends ComposerState {
}
