/*
 * Wraps a character-instance BreakIterator over the text's string form, so f and g return the next
 * and previous character boundary from an offset.
 */
package unnamed;

import java.text.BreakIterator;

// Moves between character boundaries of a text using a BreakIterator.
public final class CharacterBreaker extends BoundaryIterator {
  public final BreakIterator characters;

  public CharacterBreaker(CharSequence text) {
    BreakIterator it = BreakIterator.getCharacterInstance();
    it.setText(text.toString());
    this.characters = it;
  }

  @Override
  public final int f(int from) {
    // following returns BreakIterator.DONE when from is the last boundary and throws when from
    // lies outside the text.
    return characters.following(from);
  }

  @Override
  public final int g(int from) {
    return characters.preceding(from);
  }
}
