package unnamed;

import android.content.Context;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Loader of a read-aloud track, kind 9: the sentences of a text selection, in reading order. */
public final class TrackLoader {
    private final Context context;
    public final int kind;

    public TrackLoader(Context context, Object continuation, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** The sentences of track's text, each numbered by its place, in the language of the app. */
    public List<ReadAloudSentence> sentences(SelectionRange track) {
        String text = track.getText();
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        BreakIterator breaks = BreakIterator.getSentenceInstance(locale);
        breaks.setText(text);
        List<ReadAloudSentence> sentences = new ArrayList<>();
        int start = breaks.first();
        for (int end = breaks.next(); end != BreakIterator.DONE; start = end, end = breaks.next()) {
            String sentence = text.substring(start, end).trim();
            if (!sentence.isEmpty()) {
                sentences.add(new ReadAloudSentence(sentences.size(), sentence, Collections.emptyList(), 0,
                        locale.toLanguageTag()));
            }
        }
        return sentences;
    }
}
