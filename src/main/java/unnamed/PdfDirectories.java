package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The folders in which the library keeps PDFs named by file id. */
public final class PdfDirectories {
    private PdfDirectories() {
    }

    /** The account's files folder first, then the folder of the user's own PDFs. */
    public static List<File> candidates(Context context, AccountStore repository) {
        return Arrays.asList(AccountPrefs.filesDir(context, repository.getAccountLabel()), EmptyComposerValue.ownPdfDirectory(context));
    }
}
