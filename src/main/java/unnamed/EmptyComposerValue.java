package unnamed;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the user's own PDFs out of the cache. PDFs that arrived in the cache's inbox folder move
 * once into the own-PDF directory under files, where the system never clears them, and each is
 * recorded in the own-PDF registry. Files next to a PDF that carry its name, such as
 * "paper.folio-ink.json" for "paper.pdf", move with it.
 */
public final class EmptyComposerValue {
    /** Held while the inbox is moved, so two callers never move it at once. */
    public static final Object lock = new Object();

    /** Set under lock once the move was tried in this process. */
    public static boolean inboxMigrated;

    private EmptyComposerValue() {
    }

    /** The directory that holds the user's own PDFs: files/own-pdfs. */
    public static File ownPdfDirectory(Context context) {
        return new File(context.getFilesDir(), "own-pdfs");
    }

    /**
     * The registry of own PDFs: files/own-pdfs.json, an object whose "files" array holds one entry
     * per PDF with its "name" in the own-PDF directory, its "size" in bytes and "addedAt" in epoch
     * milliseconds.
     */
    public static File ownPdfRegistry(Context context) {
        return new File(context.getFilesDir(), "own-pdfs.json");
    }

    /**
     * Moves every PDF under inbox, in subfolders too, into ownDir and records it in registry. A
     * PDF whose name is taken there by a different file gets a free name such as "paper (2).pdf";
     * one whose identical copy is there already is removed from the inbox and counted as moved.
     * A PDF that cannot be moved stays in the inbox and is counted as left. Subfolders of the
     * inbox that end up empty are removed.
     *
     * @throws IOException when ownDir cannot be made or the registry cannot be read or written;
     *     a registry that cannot be read stops the move before any file is touched
     */
    public static MoveResult moveOwnPdfs(File inbox, File ownDir, File registry) throws IOException {
        ArrayList<File> pdfs = new ArrayList<>();
        collectPdfs(inbox, pdfs);
        if (pdfs.isEmpty()) {
            return new MoveResult(0, 0);
        }
        JSONArray entries = readRegistry(registry);
        HashSet<String> registered = new HashSet<>();
        for (int index = 0; index < entries.length(); index++) {
            JSONObject entry = entries.optJSONObject(index);
            if (entry != null) {
                registered.add(entry.optString("name"));
            }
        }
        if (!ownDir.isDirectory() && !ownDir.mkdirs()) {
            throw new IOException("own PDF directory not made");
        }
        Map<File, List<File>> companions = companionsByPdf(pdfs);
        int moved = 0;
        int left = 0;
        boolean registryChanged = false;
        for (File pdf : pdfs) {
            String base = baseName(pdf.getName());
            File target = new File(ownDir, pdf.getName());
            boolean duplicate = false;
            if (target.exists()) {
                if (target.isFile() && sameContent(pdf, target)) {
                    duplicate = true;
                } else {
                    target = freeTarget(ownDir, base);
                }
            }
            if (duplicate) {
                if (!pdf.delete()) {
                    left++;
                    continue;
                }
            } else if (!moveFile(pdf, target)) {
                left++;
                continue;
            }
            moved++;
            String targetBase = baseName(target.getName());
            List<File> own = companions.get(pdf);
            if (own != null) {
                for (File companion : own) {
                    File companionTarget = new File(ownDir, targetBase + companion.getName().substring(base.length()));
                    // A companion whose name is taken stays in the inbox rather than overwrite.
                    if (!companionTarget.exists()) {
                        moveFile(companion, companionTarget);
                    }
                }
            }
            if (registered.add(target.getName())) {
                try {
                    entries.put(new JSONObject()
                            .put("name", target.getName())
                            .put("size", target.length())
                            .put("addedAt", System.currentTimeMillis()));
                } catch (JSONException e) {
                    throw new IOException("own PDF registry entry not made", e);
                }
                registryChanged = true;
            }
        }
        removeEmptyFolders(inbox, inbox);
        if (registryChanged) {
            writeRegistry(registry, entries);
        }
        return new MoveResult(moved, left);
    }

    // Regular files with the extension "pdf", found in the folder and all its subfolders, in a
    // fixed order by name.
    private static void collectPdfs(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collectPdfs(child, out);
            } else if (child.isFile() && isPdf(child)) {
                out.add(child);
            }
        }
    }

    private static boolean isPdf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot >= 0 && name.substring(dot + 1).equals("pdf");
    }

    // "paper.pdf" gives "paper".
    private static String baseName(String pdfName) {
        return pdfName.substring(0, pdfName.length() - ".pdf".length());
    }

    /**
     * For each PDF, the other files in its folder named after it: "paper.pdf" owns
     * "paper.folio-ink.json". When two PDFs could own a file, as "paper.pdf" and "paper.v2.pdf"
     * both could own "paper.v2.folio-ink.json", the one with the longer name owns it.
     */
    private static Map<File, List<File>> companionsByPdf(List<File> pdfs) {
        HashMap<File, List<File>> pdfsByFolder = new HashMap<>();
        for (File pdf : pdfs) {
            List<File> inFolder = pdfsByFolder.get(pdf.getParentFile());
            if (inFolder == null) {
                inFolder = new ArrayList<>();
                pdfsByFolder.put(pdf.getParentFile(), inFolder);
            }
            inFolder.add(pdf);
        }
        HashMap<File, List<File>> result = new HashMap<>();
        for (Map.Entry<File, List<File>> folder : pdfsByFolder.entrySet()) {
            File[] children = folder.getKey().listFiles();
            if (children == null) {
                continue;
            }
            for (File child : children) {
                if (!child.isFile() || isPdf(child)) {
                    continue;
                }
                File owner = null;
                int ownerLength = -1;
                for (File pdf : folder.getValue()) {
                    String base = baseName(pdf.getName());
                    if (child.getName().startsWith(base + ".") && base.length() > ownerLength) {
                        owner = pdf;
                        ownerLength = base.length();
                    }
                }
                if (owner != null) {
                    List<File> owned = result.get(owner);
                    if (owned == null) {
                        owned = new ArrayList<>();
                        result.put(owner, owned);
                    }
                    owned.add(child);
                }
            }
        }
        return result;
    }

    // The first of "paper (2).pdf", "paper (3).pdf", ... that is free.
    private static File freeTarget(File dir, String base) {
        for (int number = 2; ; number++) {
            File candidate = new File(dir, base + " (" + number + ").pdf");
            if (!candidate.exists()) {
                return candidate;
            }
        }
    }

    /**
     * Renames the file, or where that fails copies it and deletes the original. Returns false
     * and leaves the original in place when neither works; a copy whose original cannot be
     * deleted is removed again, so the file never ends up in both places.
     */
    private static boolean moveFile(File source, File target) {
        if (source.renameTo(target)) {
            return true;
        }
        try {
            Files.copy(source.toPath(), target.toPath());
        } catch (IOException e) {
            target.delete();
            return false;
        }
        if (source.delete()) {
            return true;
        }
        target.delete();
        return false;
    }

    private static boolean sameContent(File first, File second) throws IOException {
        if (first.length() != second.length()) {
            return false;
        }
        try (InputStream a = new BufferedInputStream(new FileInputStream(first));
                InputStream b = new BufferedInputStream(new FileInputStream(second))) {
            while (true) {
                int byteA = a.read();
                if (byteA != b.read()) {
                    return false;
                }
                if (byteA < 0) {
                    return true;
                }
            }
        }
    }

    // Removes the empty subfolders below dir; the inbox itself stays.
    private static void removeEmptyFolders(File dir, File inbox) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                removeEmptyFolders(child, inbox);
            }
        }
        String[] rest = dir.list();
        if (dir != inbox && rest != null && rest.length == 0) {
            dir.delete();
        }
    }

    // A missing registry reads as empty.
    private static JSONArray readRegistry(File registry) throws IOException {
        if (!registry.exists()) {
            return new JSONArray();
        }
        String text = new String(Files.readAllBytes(registry.toPath()), StandardCharsets.UTF_8);
        try {
            JSONArray files = new JSONObject(text).optJSONArray("files");
            return files != null ? files : new JSONArray();
        } catch (JSONException e) {
            throw new IOException("own PDF registry unreadable", e);
        }
    }

    // Written to a temporary file first and renamed over the registry, so a crash mid-write keeps
    // the previous registry whole.
    private static void writeRegistry(File registry, JSONArray entries) throws IOException {
        File parent = registry.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File temp = new File(parent, registry.getName() + ".tmp");
        String json;
        try {
            json = new JSONObject().put("files", entries).toString();
        } catch (JSONException e) {
            throw new IOException("own PDF registry not made", e);
        }
        try (FileOutputStream out = new FileOutputStream(temp)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
            out.getFD().sync();
        }
        if (!temp.renameTo(registry)) {
            temp.delete();
            throw new IOException("own PDF registry not written");
        }
    }
}
