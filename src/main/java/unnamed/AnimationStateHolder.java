/*
 * Passes its JSON source and page-turn detector straight to the config base class.
 */
package unnamed;

// Class: AnimationStateHolder
public final class AnimationStateHolder extends JsonKindConfig {
    public AnimationStateHolder(JsonSource source, PageTurnDetector detector) {
        super(source, detector);
    }
}
