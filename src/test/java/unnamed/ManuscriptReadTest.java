package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manuscript pane reads a manuscript file as the pane does: a loader made by the pane's
 * DocumentStore, loaded, and for a protected one given its password, holds the paragraphs read
 * with their heading levels.
 */
@RunWith(RobolectricTestRunner.class)
public class ManuscriptReadTest {
    private static final String W = "xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"";

    @Test
    public void docxReadsWithItsHeadings() throws Exception {
        byte[] docx = zip(new String[][]{
                {"word/document.xml", "<w:document " + W + "><w:body>"
                        + "<w:p><w:pPr><w:pStyle w:val=\"Heading1\"/></w:pPr><w:r><w:t>Introduction</w:t></w:r></w:p>"
                        + "<w:p><w:r><w:t xml:space=\"preserve\">Rings have </w:t></w:r><w:r><w:t>ideals.</w:t></w:r></w:p>"
                        + "</w:body></w:document>"},
                {"word/styles.xml", "<w:styles " + W + "><w:style w:type=\"paragraph\" w:styleId=\"Heading1\">"
                        + "<w:name w:val=\"heading 1\"/></w:style></w:styles>"}});
        DocumentLoader loader = loader("draft.docx", docx);
        AppDriver.await(loader::reload);
        assertEquals(LoadState.CURRENT, loader.getState().getValue());
        assertEquals(Arrays.asList(new ManuscriptParagraph("Introduction", 1), new ManuscriptParagraph("Rings have ideals.", 0)),
                ((ParsedDocument) loader.getDocument().getValue()).items);
    }

    @Test
    public void protectedOdtReadsWithItsPassword() throws Exception {
        DocumentLoader loader = loader("sealed.odt", protectedOdt("noether"));
        AppDriver.await(loader::reload);
        assertEquals(LoadState.PROTECTED, loader.getState().getValue());
        assertNull(loader.getDocument().getValue());

        AppDriver.await(c -> loader.submitPassword("hilbert", c));
        assertEquals(LoadState.PROTECTED, loader.getState().getValue());
        assertTrue((Boolean) loader.getWrongPassword().getValue());

        AppDriver.await(c -> loader.submitPassword("noether", c));
        assertEquals(LoadState.CURRENT, loader.getState().getValue());
        assertEquals(Arrays.asList(new ManuscriptParagraph("Methods", 2), new ManuscriptParagraph("Sealed with a password.", 0)),
                ((ParsedDocument) loader.getDocument().getValue()).items);
    }

    @Test
    public void docReadsWithItsFootnote() throws Exception {
        DocumentLoader loader = loader("draft.doc", doc("Rings have ideals\u0002.\r", "\u0002 Noether 1921.\r"));
        AppDriver.await(loader::reload);
        assertEquals(LoadState.CURRENT, loader.getState().getValue());
        assertEquals(Arrays.asList(new ManuscriptParagraph("Rings have ideals[1].", 0), NotesSeparator.INSTANCE,
                new ManuscriptNote("1", "Noether 1921.", false)), ((ParsedDocument) loader.getDocument().getValue()).items);
    }

    /** The loader the manuscript pane's store makes for bytes saved as a file called name. */
    private static DocumentLoader loader(String name, byte[] bytes) throws Exception {
        File file = new File(Files.createTempDirectory("manuscript").toFile(), name);
        Files.write(file.toPath(), bytes);
        DocumentStore store = new DocumentStore(RuntimeEnvironment.getApplication(), 3);
        return (DocumentLoader) store.createRecord(Uri.fromFile(file).toString(), name);
    }

    /** An ODT whose content.xml is encrypted as office suites do: PBKDF2 over SHA-256, AES-256-CBC. */
    static byte[] protectedOdt(String password) throws Exception {
        byte[] content = ("<office:document-content xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\""
                + " xmlns:text=\"urn:oasis:names:tc:opendocument:xmlns:text:1.0\"><office:body><office:text>"
                + "<text:h text:outline-level=\"2\">Methods</text:h><text:p>Sealed with a password.</text:p>"
                + "</office:text></office:body></office:document-content>").getBytes(StandardCharsets.UTF_8);
        Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        deflater.setInput(content);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(chunk, 0, deflater.deflate(chunk));
        }
        byte[] plain = compressed.toByteArray();
        byte[] salt = "sixteen byte sal".getBytes(StandardCharsets.US_ASCII);
        byte[] iv = "sixteen byte iv.".getBytes(StandardCharsets.US_ASCII);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)), "HmacSHA1"));
        byte[] key = new byte[32];
        for (int block = 1; block <= 2; block++) {
            mac.update(salt);
            byte[] round = mac.doFinal(new byte[]{0, 0, 0, (byte) block});
            byte[] sum = round.clone();
            for (int i = 1; i < 1000; i++) {
                round = mac.doFinal(round);
                for (int k = 0; k < sum.length; k++) {
                    sum[k] ^= round[k];
                }
            }
            System.arraycopy(sum, 0, key, (block - 1) * 20, block == 1 ? 20 : 12);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        Base64.Encoder base64 = Base64.getEncoder();
        String m = "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0";
        String manifest = "<manifest:manifest xmlns:manifest=\"" + m + "\">"
                + "<manifest:file-entry manifest:full-path=\"/\" manifest:media-type=\"application/vnd.oasis.opendocument.text\"/>"
                + "<manifest:file-entry manifest:full-path=\"content.xml\" manifest:media-type=\"text/xml\" manifest:size=\"" + content.length + "\">"
                + "<manifest:encryption-data manifest:checksum-type=\"" + m + "#sha256-1k\" manifest:checksum=\""
                + base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(Arrays.copyOf(plain, Math.min(1024, plain.length)))) + "\">"
                + "<manifest:algorithm manifest:algorithm-name=\"http://www.w3.org/2001/04/xmlenc#aes256-cbc\" manifest:initialisation-vector=\""
                + base64.encodeToString(iv) + "\"/>"
                + "<manifest:start-key-generation manifest:start-key-generation-name=\"http://www.w3.org/2000/09/xmldsig#sha256\" manifest:key-size=\"32\"/>"
                + "<manifest:key-derivation manifest:key-derivation-name=\"PBKDF2\" manifest:key-size=\"32\" manifest:iteration-count=\"1000\" manifest:salt=\""
                + base64.encodeToString(salt) + "\"/>"
                + "</manifest:encryption-data></manifest:file-entry></manifest:manifest>";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("content.xml"));
            zip.write(cipher.doFinal(plain));
            zip.putNextEntry(new ZipEntry("META-INF/manifest.xml"));
            zip.write(manifest.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /**
     * A Word 97 document of main text and footnotes, stored one byte a character in one piece: a
     * compound file of 512-byte sectors (FAT, directory, then the WordDocument and 1Table streams
     * of 4096 bytes each), the FIB pointing at the piece table that opens the table stream.
     */
    private static byte[] doc(String text, String footnotes) throws Exception {
        String all = text + footnotes;
        ByteBuffer word = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN);
        word.putShort(0, (short) 0xA5EC).putShort(2, (short) 193).putShort(10, (short) 0x200);
        word.putInt(76, text.length()).putInt(80, footnotes.length()).putInt(418, 0).putInt(422, 21);
        word.position(1024);
        word.put(all.getBytes(StandardCharsets.ISO_8859_1));
        ByteBuffer table = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN);
        table.put((byte) 2).putInt(16).putInt(0).putInt(all.length()).putShort((short) 0).putInt(0x40000000 | 2048);
        ByteBuffer file = ByteBuffer.allocate(19 * 512).order(ByteOrder.LITTLE_ENDIAN);
        file.put(new byte[]{(byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0, (byte) 0xA1, (byte) 0xB1, 0x1A, (byte) 0xE1});
        file.putShort(0x1E, (short) 9).putShort(0x20, (short) 6).putInt(0x2C, 1).putInt(0x30, 1)
                .putInt(0x38, 4096).putInt(0x3C, -2).putInt(0x44, -2);
        for (int i = 0; i < 109; i++) {
            file.putInt(0x4C + i * 4, -1);
        }
        file.putInt(0x4C, 0);
        int[] fat = new int[128];
        Arrays.fill(fat, -1);
        fat[0] = -3;
        fat[1] = -2;
        for (int sector = 2; sector < 18; sector++) {
            fat[sector] = sector == 9 || sector == 17 ? -2 : sector + 1;
        }
        for (int i = 0; i < 128; i++) {
            file.putInt(512 + i * 4, fat[i]);
        }
        String[] names = {"Root Entry", "WordDocument", "1Table"};
        for (int i = 0; i < names.length; i++) {
            int entry = 1024 + i * 128;
            byte[] name = names[i].getBytes(StandardCharsets.UTF_16LE);
            file.position(entry);
            file.put(name);
            file.putShort(entry + 0x40, (short) (name.length + 2)).put(entry + 0x42, (byte) (i == 0 ? 5 : 2))
                    .putInt(entry + 0x74, i == 0 ? -2 : i == 1 ? 2 : 10).putInt(entry + 0x78, i == 0 ? 0 : 4096);
        }
        file.position(3 * 512);
        file.put(word.array()).put(table.array());
        return file.array();
    }

    /** A zip archive of the named parts' UTF-8 text. */
    private static byte[] zip(String[][] parts) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String[] part : parts) {
                zip.putNextEntry(new ZipEntry(part[0]));
                zip.write(part[1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return out.toByteArray();
    }
}
