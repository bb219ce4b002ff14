package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class TextLineWrapper implements DrawFunction {
    public final TextMeasurer2 measurer;
    public final String text;
    public final ArrayList items;
    public final ArrayList weights;
    public final ArrayList flags;
    public final int maxWidth;

    public TextLineWrapper(TextMeasurer2 textMeasurer2, String str, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, int i) {
        this.measurer = textMeasurer2;
        this.text = str;
        this.items = arrayList;
        this.weights = arrayList2;
        this.flags = arrayList3;
        this.maxWidth = i;
    }

    @Override
    public final Object invoke(Object obj) {
        float f2 = ((Float) obj).floatValue();
        TextMeasurer2 textMeasurer2 = this.measurer;
        textMeasurer2.getClass();
        Locale locale = TextMeasurer2.locale;
        ArrayList weights = this.weights;
        int totalWeight = CollectionJoiner.sumOf(weights);
        if (totalWeight < 1) {
            totalWeight = 1;
        }
        String text = this.text;
        // Positions right after each run of separator characters
        ArrayList separatorEnds = new ArrayList();
        int pos = 0;
        while (pos < text.length()) {
            if (CharSets.contains("", text.charAt(pos))) {
                do {
                    pos++;
                } while (pos < text.length() && CharSets.contains("", text.charAt(pos)));
                separatorEnds.add(Integer.valueOf(pos));
            } else {
                pos++;
            }
        }
        int[] breaks = CollectionJoiner.toIntArray(separatorEnds);
        List spaceFlags = this.flags;
        int lastFlagged = spaceFlags.lastIndexOf(Boolean.TRUE);
        ArrayList items = this.items;
        ArrayList lines = new ArrayList(items.size());
        Iterator iterator = items.iterator();
        long weightSum = 0L;
        int index = 0;
        int start = 0;
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            TextSegment item = (TextSegment) iterator.next();
            weightSum += ((Number) (index >= 0 && index < weights.size() ? weights.get(index) : Integer.valueOf(0))).longValue();
            if (start < text.length() && (Boolean) spaceFlags.get(index)) {
                int limit = this.maxWidth;
                int lastBreak = -1;
                int end;
                search:
                {
                    if (index == lastFlagged) {
                        end = text.length();
                    } else {
                        // Aim for a split point proportional to the accumulated weight
                        int target = (int) (text.length() * weightSum / totalWeight);
                        int length = text.length();
                        int clamped = RangeUtils.clamp(target, start, length);
                        int tolerance = Math.max(8, length / 5);
                        end = -1;
                        for (int candidate : breaks) {
                            if (candidate > start) {
                                int distance = Math.abs(candidate - clamped);
                                if (distance <= tolerance && (end < 0 || distance < Math.abs(end - clamped))) {
                                    end = candidate;
                                }
                            }
                        }
                        if (end < 0 || end >= limit) {
                            for (int offset = 0; offset < tolerance; offset++) {
                                int[] candidates = {clamped - offset, clamped + offset};
                                for (int c = 0; c < 2; c++) {
                                    end = candidates[c];
                                    if (start + 1 <= end && end < limit && end < length && CharChecks.isWhitespace(text.charAt(end))) {
                                        break search;
                                    }
                                }
                            }
                            if (clamped >= limit && limit < length) {
                                clamped = limit - 1;
                            }
                            end = TextBreaks.findBreak(text, clamped, start);
                        }
                    }
                }
                String substring = text.substring(start, RangeUtils.clamp(end, start, text.length()));
                if (substring.length() > 0 && textMeasurer2.fits(substring, f2, item)) {
                    int last = substring.length() - 1;
                    int first = 0;
                    boolean startFound = false;
                    while (first <= last) {
                        boolean blank = CharChecks.isWhitespace(substring.charAt(!startFound ? first : last));
                        if (!startFound) {
                            if (!blank) {
                                startFound = true;
                            } else {
                                first++;
                            }
                        } else {
                            if (!blank) {
                                break;
                            }
                            last--;
                        }
                    }
                    lines.add(substring.subSequence(first, last + 1).toString());
                    start = end;
                } else {
                    // Binary search for the longest prefix that still fits
                    end = text.length();
                    int high = end;
                    int low = start;
                    while (low < high) {
                        int mid = (low + high + 1) / 2;
                        if (textMeasurer2.fits(text.substring(start, mid), f2, item)) {
                            low = mid;
                        } else {
                            high = mid - 1;
                        }
                    }
                    if (low > start) {
                        if (low < end) {
                            limit--;
                            int min = Math.min(low, limit);
                            if (min <= start) {
                                end = start;
                            } else {
                                for (int candidate : breaks) {
                                    if (start + 1 <= candidate && candidate <= min) {
                                        lastBreak = candidate;
                                    }
                                }
                                if (lastBreak >= 0) {
                                    end = lastBreak;
                                } else {
                                    end = min;
                                    while (true) {
                                        if (end <= start) {
                                            end = TextBreaks.findBreak(text, min, start);
                                            break;
                                        }
                                        if (CharChecks.isWhitespace(text.charAt(end - 1))) {
                                            break;
                                        }
                                        end--;
                                    }
                                }
                            }
                        }
                    } else {
                        end = start;
                    }
                    if (end <= start) {
                        lines.add("");
                    } else {
                        String substring2 = text.substring(start, end);
                        int last = substring2.length() - 1;
                        int first = 0;
                        boolean startFound = false;
                        while (first <= last) {
                            boolean blank = CharChecks.isWhitespace(substring2.charAt(!startFound ? first : last));
                            if (!startFound) {
                                if (!blank) {
                                    startFound = true;
                                } else {
                                    first++;
                                }
                            } else {
                                if (!blank) {
                                    break;
                                }
                                last--;
                            }
                        }
                        lines.add(substring2.subSequence(first, last + 1).toString());
                        start = end;
                    }
                }
            } else {
                lines.add("");
            }
            index = nextIndex;
        }
        int length = text.length();
        String rest = text.substring(start > length ? length : start);
        int last = rest.length() - 1;
        int first = 0;
        boolean startFound = false;
        while (first <= last) {
            boolean blank = CharChecks.isWhitespace(rest.charAt(!startFound ? first : last));
            if (!startFound) {
                if (!blank) {
                    startFound = true;
                } else {
                    first++;
                }
            } else {
                if (!blank) {
                    break;
                }
                last--;
            }
        }
        String tail = rest.subSequence(first, last + 1).toString();
        return new WrappedText(tail, lines);
    }
}
