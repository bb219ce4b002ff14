package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Turns an unpacked bundle into the PDF that the reader opens. */
public final class BundleConverter {
    /** The converter the app uses. */
    public static final BundleConverter shared = new BundleConverter();

    private BundleConverter() {
    }

    /**
     * Writes the bundle's PDF to target: the largest PDF in the bundle when it holds one, else a
     * PDF with one page per page image (JPEG, PNG or WebP, in file-name order). The PDF is written
     * next to target first and then renamed, so a failed conversion leaves no partial target.
     * Throws IOException naming the bundle by title and id when it holds neither.
     */
    public void convert(File bundle, File target, String title, String id) throws IOException {
        List<File> files = new ArrayList<>();
        collectFiles(bundle, files);
        Collections.sort(files);
        File pdf = null;
        List<File> images = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (name.endsWith(".pdf")) {
                if (pdf == null || file.length() > pdf.length()) {
                    pdf = file;
                }
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp")) {
                images.add(file);
            }
        }
        if (pdf == null && images.isEmpty()) {
            throw new IOException("bundle \"" + title + "\" (" + id + ") holds no PDF and no page images");
        }
        File parent = target.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File partial = new File(parent, target.getName() + ".part");
        try {
            if (pdf != null) {
                Files.copy(pdf.toPath(), partial.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                writePages(images, partial, title, id);
            }
            Files.move(partial.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } finally {
            partial.delete();
        }
    }

    private static void collectFiles(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectFiles(child, out);
            } else if (child.isFile()) {
                out.add(child);
            }
        }
    }

    /** One page per decodable image, each page the image's size in pixels; undecodable images are skipped. */
    private static void writePages(List<File> images, File out, String title, String id) throws IOException {
        PdfDocument document = new PdfDocument();
        try {
            int pageNumber = 1;
            for (File image : images) {
                Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
                if (bitmap == null) {
                    continue;
                }
                try {
                    PdfDocument.Page page = document.startPage(
                            new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), pageNumber).create());
                    page.getCanvas().drawBitmap(bitmap, 0f, 0f, null);
                    document.finishPage(page);
                    pageNumber++;
                } finally {
                    bitmap.recycle();
                }
            }
            if (pageNumber == 1) {
                throw new IOException("bundle \"" + title + "\" (" + id + ") has no readable page image");
            }
            try (OutputStream stream = new FileOutputStream(out)) {
                document.writeTo(stream);
            }
        } finally {
            document.close();
        }
    }
}
