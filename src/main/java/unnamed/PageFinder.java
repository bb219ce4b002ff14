package unnamed;

import com.bradania.mendeley.R;

import java.util.List;
import java.util.Locale;

/**
 * Finds the page that a typed prompt names in the reader's open document and moves there: a page
 * label as the PDF prints it ("iv", "12"), a page number counted from 1, or a section title.
 */
public final class PageFinder {
    /** The reader whose document is searched and moved. */
    public final AnnotationController screen;
    /** The prompt last looked for; the not-found message names it. */
    private volatile String lastPrompt = "";

    public PageFinder(AnnotationController screen) {
        this.screen = screen;
    }

    /** Moves the reader to the page that prompt names; false when no page answers to it. */
    public boolean openPage(String prompt) {
        String query = prompt == null ? "" : prompt.trim();
        lastPrompt = query;
        if (query.isEmpty()) {
            return false;
        }
        int page = findPage(query);
        if (page < 0) {
            return false;
        }
        AnnotationController.goToPageIfChanged(screen, page);
        return true;
    }

    /** Tells the reader that no page answers to the prompt last looked for. */
    public void announceNotFound() {
        screen.showMessage(screen.context.getString(R.string.check_trail_detail_notFound, lastPrompt), true);
    }

    // The 0-based page that query names, or -1: a printed label first, then a number, then a section.
    private int findPage(String query) {
        int pageCount = screen.pageCount.getIntValue();
        CiteSource labels = screen.pageLabels;
        if (labels != null && labels.isLoaded()) {
            List<String> pageLabels = labels.pageLabels;
            for (int i = 0; i < pageLabels.size() && i < pageCount; i++) {
                if (query.equalsIgnoreCase(pageLabels.get(i))) {
                    return i;
                }
            }
        }
        if (query.chars().allMatch(Character::isDigit) && query.length() < 10) {
            int number = Integer.parseInt(query);
            if (number >= 1 && number <= pageCount) {
                return number - 1;
            }
        }
        PaperDocument document = screen.document;
        List<PageSectionItem> sections = document != null ? document.getStructure() : null;
        if (sections != null) {
            String wanted = query.toLowerCase(Locale.ROOT);
            for (PageSectionItem section : sections) {
                String title = section.title;
                if (title != null && title.toLowerCase(Locale.ROOT).contains(wanted)
                        && section.pageIndex >= 0 && section.pageIndex < pageCount) {
                    return section.pageIndex;
                }
            }
        }
        return -1;
    }
}
