/*
 * Builds one bibliography entry as a TextRun from a Reference2, in a fixed order: a lead element,
 * the year, the title, type-specific details, then a DOI or plain URL. formatEntry fills a single
 * TextRunBuilder step by step, leaning on NameListFormatter for name lists, TitleCase for casing
 * and page ranges, and PartList for comma-joined pieces. The lead is taken from authors, then
 * editors, then a webpage's container title; when none applies the title moves to the front and
 * the year follows it. The date helpers turn a CitationDate's month into a name and give null when
 * no month is set.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class CitationFormatter {

    /**
     * Used both for the author list and for editors that stand in for missing authors, so either
     * lead gets the same layout.
     */
    public static final NameListStyle authorStyle =
            new NameListStyle(
                    NameOrder.FIRST,
                    null,
                    "and",
                    EtAlPolicy.ALWAYS,
                    7,
                    3,
                    0x7C3D);

    /**
     * Style for the editor lists written after "edited by" or "Edited by" inside the entry body.
     */
    public static final NameListStyle editorStyle =
            new NameListStyle(
                    null,
                    null,
                    "and",
                    null,
                    null,
                    0,
                    0x7FBF);

    public static final NameListStyle translatorStyle =
            new NameListStyle(
                    null,
                    null,
                    "and",
                    null,
                    3,
                    1,
                    0x7CBE);

    /**
     * Reference types whose title appendContainerTitle writes through TextRunBuilder.appendTitle
     * instead of the plain append used for every other type.
     */
    public static final Set titleItalicTypes =
            SetFactory.toSet(
                    new ReferenceType[] {
                        ReferenceType.ARTICLE_JOURNAL,
                        ReferenceType.CHAPTER,
                        ReferenceType.PAPER_CONFERENCE,
                        ReferenceType.THESIS,
                        ReferenceType.WEBPAGE,
                        ReferenceType.ARTICLE
                    });

    /**
     * Returns the builder's finished run, or null when the type's ordinal has no branch and
     * Errors.noWhenBranchMatched returns. The reference's type must be non-null, because its
     * ordinal selects the body branch.
     */
    public static TextRun formatEntry(Reference2 ref) {
        String containerTitle = ref.containerTitle;
        String publisher = ref.publisher;
        List editors = ref.editors;
        TextRunBuilder b = new TextRunBuilder(true);
        List authors = ref.authors;
        TextRun authorPart;
        // Lead choice: authors if any; otherwise editors followed by ", ed." for one editor or ",
        // eds." for more; otherwise the container title of a webpage with no authors and no
        // editors; otherwise no lead at all. Two editors and no authors, for example, give the
        // formatted editor names plus ", eds.".
        if (!authors.isEmpty()) {
            authorPart = NameListFormatter.format(authors, authorStyle);
        } else {
            List list;
            if (authors.isEmpty() && !editors.isEmpty()) {
                list = editors;
            } else {
                list = null;
            }
            if (list != null) {
                authorPart =
                        NameListFormatter.format(list, authorStyle)
                                .concat(
                                        new TextRun(
                                                14,
                                                ", ".concat(list.size() == 1 ? "ed." : "eds."),
                                                false));
            } else {
                String webpageTitle = getWebpageTitle(ref);
                if (webpageTitle != null) {
                    authorPart = new TextRun(14, webpageTitle, false);
                } else {
                    authorPart = null;
                }
            }
        }
        // "n.d." stands in when the issued year is unknown
        String year = "n.d.";
        // With a lead the order is lead, period, year, period, title; without one the title opens
        // the entry and the year comes after it.
        if (authorPart != null) {
            b.appendRun(authorPart);
            TextRunBuilder.append(b, ".", false, 14);
            CitationDate issued = ref.issued;
            if (issued != null) {
                String yearText = String.valueOf(issued.year);
                if (yearText != null) {
                    year = yearText;
                }
            }
            TextRunBuilder.append(b, " ".concat(year), false, 14);
            TextRunBuilder.append(b, ".", false, 14);
            TextRunBuilder.append(b, " ", false, 14);
            appendContainerTitle(ref, b);
        } else {
            appendContainerTitle(ref, b);
            CitationDate issued = ref.issued;
            if (issued != null) {
                String yearText = String.valueOf(issued.year);
                if (yearText != null) {
                    year = yearText;
                }
            }
            TextRunBuilder.append(b, " ".concat(year), false, 14);
            TextRunBuilder.append(b, ".", false, 14);
        }

        ReferenceType type = ref.type;
        String number = ref.number;
        String edition = ref.edition;
        String volume = ref.volume;
        boolean isChapter = type == ReferenceType.CHAPTER;
        ReferenceType conference = ReferenceType.PAPER_CONFERENCE;

        // Chapters always take this "In ..." form; conference papers take it only when they have
        // editors, otherwise they go through the ordinal switch below like other types.
        if (isChapter || (type == conference && !editors.isEmpty())) {
            TextRunBuilder.append(b, " In ", false, 14);
            // The book title comes from containerTitle via CitationParts.formatTitle and is
            // skipped when that returns null.
            String bookTitle = CitationParts.formatTitle(containerTitle, ref);
            if (bookTitle != null) {
                TextRunBuilder.append(b, bookTitle, TitleCase.hasMarkup(bookTitle), 12);
            }
            String editionLabel = CitationParts.editionLabel(edition);
            if (editionLabel != null) {
                TextRunBuilder.append(b, ", ".concat(editionLabel), false, 14);
            }
            if (!editors.isEmpty()) {
                TextRunBuilder.append(b, ", edited by ", false, 14);
                b.appendRun(NameListFormatter.format(editors, editorStyle));
            }
            if (volume != null) {
                TextRunBuilder.append(b, ", vol. ".concat(volume), false, 14);
            }
            // The period closes the book part before the publisher, so the publisher text ends the
            // entry body without a period of its own.
            TextRunBuilder.append(b, ".", false, 14);
            if (publisher != null) {
                b.appendPlain(" ".concat(publisher));
            }
        } else {
            // Branches are keyed by enum ordinal rather than by constant, so reordering
            // ReferenceType's constants changes which branch each type takes.
            switch (type.ordinal()) {
                case 0:
                case 2:
                case 3:
                    {
                        String issue = ref.issue;
                        // Same casing rule as appendContainerTitle: title-case when the language
                        // is null, empty, or its lowercase form starts with "en"; "en-GB" is
                        // converted, "fr" is left as written.
                        if (containerTitle != null) {
                            String language = ref.language;
                            String lowerLanguage;
                            if (language != null) {
                                lowerLanguage = language.toLowerCase(Locale.ROOT);
                            } else {
                                lowerLanguage = null;
                            }
                            if (lowerLanguage != null && lowerLanguage.length() != 0
                                    ? StringMatch.startsWith(lowerLanguage, "en", false)
                                    : true) {
                                containerTitle = TitleCase.toTitleCase(containerTitle);
                            }
                        }
                        if (containerTitle != null) {
                            TextRunBuilder.append(b, " ", false, 14);
                            TextRunBuilder.append(
                                    b, containerTitle, TitleCase.hasMarkup(containerTitle), 12);
                        }
                        String eventTitle = ref.eventTitle;
                        // The conference test can only be true here for conference papers without
                        // editors, since those with editors took the "In" form above.
                        if (type == conference && eventTitle != null) {
                            TextRunBuilder.append(
                                    b, FormatUtils.format(" (", eventTitle, ")"), false, 14);
                        }
                        // formatYear yields the month name, or null when no month is set; the
                        // month is shown in parentheses only when no issue fills that slot.
                        String month = formatYear(ref.issued);
                        // Volume present: " volume (issue)" or " volume (month)"; volume absent
                        // but issue present: ", no. issue" plus an optional " (month)"; neither
                        // present: nothing is written here.
                        if (volume != null) {
                            TextRunBuilder.append(b, " ".concat(volume), false, 14);
                            if (issue != null) {
                                TextRunBuilder.append(
                                        b, FormatUtils.format(" (", issue, ")"), false, 14);
                            } else if (month != null) {
                                TextRunBuilder.append(
                                        b, FormatUtils.format(" (", month, ")"), false, 14);
                            }
                        } else if (issue != null) {
                            TextRunBuilder.append(b, ", no. ".concat(issue), false, 14);
                            if (month != null) {
                                TextRunBuilder.append(
                                        b, FormatUtils.format(" (", month, ")"), false, 14);
                            }
                        }
                        String page = ref.page;
                        if (page != null) {
                            // Colon after a volume or issue, comma otherwise; volume "12", issue
                            // "3", page "5-9" give " 12 (3): " followed by the range as
                            // formatPageRange renders it with an en dash.
                            String prefix = volume != null || issue != null ? ": " : ", ";
                            Set smallWords = TitleCase.smallWords;
                            TextRunBuilder.append(
                                    b,
                                    prefix.concat(
                                            TitleCase.formatPageRange(
                                                    page, PageRangeStyle.CHICAGO16, "\u2013")),
                                    false,
                                    14);
                        }
                        TextRunBuilder.append(b, ".", false, 14);
                        break;
                    }
                case 1:
                    {
                        // Editors reported by CitationParts.bookEditors go in their own sentence
                        // ending with a period; a null result skips it.
                        List bookEditors = CitationParts.bookEditors(ref);
                        if (bookEditors != null) {
                            TextRunBuilder.append(b, " Edited by ", false, 14);
                            b.appendRun(NameListFormatter.format(bookEditors, editorStyle));
                            TextRunBuilder.append(b, ".", false, 14);
                        }
                        String editionLabel = CitationParts.editionLabel(edition);
                        if (editionLabel != null) {
                            b.appendPlain(" ".concat(editionLabel));
                        }
                        if (volume != null) {
                            b.appendPlain(" Vol. ".concat(volume));
                        }
                        // The collection title, passed through CitationParts.formatTitle, follows
                        // the volume and precedes the publisher.
                        String mediumLabel = CitationParts.formatTitle(ref.collectionTitle, ref);
                        if (mediumLabel != null) {
                            b.appendPlain(" ".concat(mediumLabel));
                        }
                        // The publisher is appended last and without a closing period.
                        if (publisher == null) {
                            break;
                        }
                        b.appendPlain(" ".concat(publisher));
                        break;
                    }
                case 4:
                    {
                        PartList extra = new PartList(0);
                        PartList.add(extra, ref.genre, false, 6);
                        PartList.add(extra, publisher, false, 6);
                        // Written only when the PartList holds items, so an empty list adds
                        // neither the leading space nor the period.
                        if (!extra.items.isEmpty()) {
                            TextRunBuilder.append(b, " ", false, 14);
                            b.appendRun(PartList.join(extra, ", "));
                            TextRunBuilder.append(b, ".", false, 14);
                        }
                        break;
                    }
                case 5:
                    {
                        String genre = ref.genre;
                        // Genre and number give the title-cased genre, " No. " and the number;
                        // genre alone is capitalized; number alone is written bare. Genre "report"
                        // with number "7" gives " " plus toTitleCase("report") plus " No. 7".
                        if (genre != null && number != null) {
                            b.appendPlain(" " + TitleCase.toTitleCase(genre) + " No. " + number);
                        } else if (genre != null) {
                            b.appendPlain(" ".concat(TitleCase.capitalize(genre)));
                        } else if (number != null) {
                            b.appendPlain(" ".concat(number));
                        }
                        if (publisher == null) {
                            break;
                        }
                        b.appendPlain(" ".concat(publisher));
                        break;
                    }
                case 6:
                    {
                        PartList extra = new PartList(0);
                        // A non-null result means the container title already opened the entry as
                        // its lead, so it is not repeated here.
                        if (getWebpageTitle(ref) == null) {
                            PartList.add(extra, containerTitle, false, 6);
                        }
                        PartList.add(extra, formatDate(ref.issued), false, 6);
                        if (!extra.items.isEmpty()) {
                            TextRunBuilder.append(b, " ", false, 14);
                            b.appendRun(PartList.join(extra, ", "));
                            TextRunBuilder.append(b, ".", false, 14);
                        }
                        CitationDate accessDate = ref.accessed;
                        // The access date is written only when there is no issued date; with month
                        // name M, day D and year Y it reads "Accessed M D, Y", without a day
                        // "Accessed M Y", and without a month just "Accessed Y".
                        if (ref.issued == null && accessDate != null) {
                            int accessYear = accessDate.year;
                            String accessMonth = formatYear(accessDate);
                            String datePart;
                            if (accessMonth == null) {
                                datePart = String.valueOf(accessYear);
                            } else {
                                Integer day = accessDate.day;
                                if (day != null) {
                                    int dayValue = day;
                                    datePart =
                                            new StringBuilder(accessMonth)
                                                    .append(" ")
                                                    .append(dayValue)
                                                    .append(", ")
                                                    .append(accessYear)
                                                    .toString();
                                } else {
                                    datePart =
                                            new StringBuilder(accessMonth)
                                                    .append(" ")
                                                    .append(accessYear)
                                                    .toString();
                                }
                            }
                            b.appendPlain(" Accessed " + datePart);
                        }
                        break;
                    }
                case 7:
                    {
                        if (number != null) {
                            b.appendPlain(" ".concat(number));
                        }
                        PartList extra = new PartList(0);
                        // The literal "Preprint" leads the comma-joined list, ahead of publisher
                        // and date, and the sentence is appended without checking whether the list
                        // is empty.
                        PartList.add(extra, "Preprint", false, 6);
                        PartList.add(extra, publisher, false, 6);
                        PartList.add(extra, formatDate(ref.issued), false, 6);
                        TextRunBuilder.append(b, " ", false, 14);
                        b.appendRun(PartList.join(extra, ", "));
                        TextRunBuilder.append(b, ".", false, 14);
                        break;
                    }
                // Ordinals outside 0 to 7 land here; if the error call returns, the whole entry
                // comes back as null.
                default:
                    Errors.noWhenBranchMatched();
                    return null;
            }
        }
        // A DOI URL takes precedence; the plain url is used only when doiUrl() gives null, and
        // nothing is appended when both are null.
        String pageSuffix = ref.doiUrl();
        if (pageSuffix == null) {
            pageSuffix = ref.url;
        }
        if (pageSuffix != null) {
            TextRunBuilder.append(b, " ", false, 14);
            TextRunBuilder.append(b, pageSuffix, false, 14);
            TextRunBuilder.append(b, ".", false, 14);
        }
        return (TextRun) b.result;
    }

    /**
     * Returns null whenever formatYear does, that is for a null date or one without a month;
     * otherwise the month name concatenated with FormatUtils.format(day, " ") when a day exists,
     * or with nothing.
     */
    public static String formatDate(CitationDate date) {
        String y = formatYear(date);
        if (y == null) {
            return null;
        }
        Number day;
        String daySuffix;
        if (date != null && (day = date.day) != null) {
            daySuffix = FormatUtils.format(day.intValue(), " ");
        } else {
            daySuffix = "";
        }
        return y.concat(daySuffix);
    }

    /**
     * Returns the MonthNames name of date.month under the DEFAULT option; a null date or null
     * month gives null, and the year field is never read.
     */
    public static String formatYear(CitationDate date) {
        if (date != null) {
            Number month = date.month;
            if (month != null) {
                return MonthNames.name(month.intValue(), MonthNames.DEFAULT);
            }
        }
        return null;
    }

    /**
     * Non-null only for a webpage with no authors and no editors; the returned containerTitle may
     * itself be null, in which case formatEntry ends up with no lead.
     */
    public static String getWebpageTitle(Reference2 ref) {
        if (ref.type == ReferenceType.WEBPAGE && ref.authors.isEmpty() && ref.editors.isEmpty()) {
            return ref.containerTitle;
        }
        return null;
    }

    /**
     * Writes ref.title, not containerTitle, under the same language-based title-casing rule as the
     * journal branch, then a period; a null title writes nothing, not even the period.
     */
    public static void appendContainerTitle(Reference2 ref, TextRunBuilder b) {
        String containerTitle = ref.title;
        String lowerLanguage = null;
        if (containerTitle != null) {
            String language = ref.language;
            if (language != null) {
                lowerLanguage = language.toLowerCase(Locale.ROOT);
            }
            if (lowerLanguage != null && lowerLanguage.length() != 0
                    ? StringMatch.startsWith(lowerLanguage, "en", false)
                    : true) {
                containerTitle = TitleCase.toTitleCase(containerTitle);
            }
        }
        if (containerTitle == null) {
            return;
        }
        if (titleItalicTypes.contains(ref.type)) {
            TextRunBuilder.appendTitle(b, containerTitle);
        } else {
            TextRunBuilder.append(b, containerTitle, TitleCase.hasMarkup(containerTitle), 12);
        }
        TextRunBuilder.append(b, ".", false, 14);
    }
}
