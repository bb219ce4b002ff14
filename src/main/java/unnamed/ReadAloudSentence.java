package unnamed;

import java.util.List;

public final class ReadAloudSentence {

    public final int index;
    public final String spoken;
    public final List spans;
    public final int paragraph;
    public final String language;

    public ReadAloudSentence(int index, String spoken, List spans, int paragraph, String language) {
        this.index = index;
        this.spoken = spoken;
        this.spans = spans;
        this.paragraph = paragraph;
        this.language = language;
    }

    public static ReadAloudSentence copy$default(ReadAloudSentence readAloudSentence, int index, String spoken, int paragraph, String language, int mask) {
        if ((mask & 1) != 0) {
            index = readAloudSentence.index;
        }
        if ((mask & 2) != 0) {
            spoken = readAloudSentence.spoken;
        }
        List list = readAloudSentence.spans;
        if ((mask & 8) != 0) {
            paragraph = readAloudSentence.paragraph;
        }
        int paragraphValue = paragraph;
        if ((mask & 16) != 0) {
            language = readAloudSentence.language;
        }
        return new ReadAloudSentence(index, spoken, list, paragraphValue, language);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReadAloudSentence)) return false;
        ReadAloudSentence readAloudSentence = (ReadAloudSentence) obj;
        return this.index == readAloudSentence.index
                && this.spoken.equals(readAloudSentence.spoken)
                && this.spans.equals(readAloudSentence.spans)
                && this.paragraph == readAloudSentence.paragraph
                && EqualityUtils.areEqual(this.language, readAloudSentence.language);
    }

    @Override
    public final int hashCode() {
        int spokenHash = FormatUtils.hashString(this.spoken, Integer.hashCode(this.index) * 31, 31);
        int paragraphHash = CaseConverter.hashInt(this.paragraph, FormatUtils.hashList(spokenHash, 31, this.spans), 31);
        String str = this.language;
        return paragraphHash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReadAloudSentence(index=");
        sb.append(this.index);
        sb.append(", spoken=");
        sb.append(this.spoken);
        sb.append(", spans=");
        sb.append(this.spans);
        sb.append(", paragraph=");
        sb.append(this.paragraph);
        sb.append(", language=");
        return FormatUtils.appendLast(sb, this.language, ")");
    }
}
