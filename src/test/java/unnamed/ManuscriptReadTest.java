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
                        // A text box, as saved in DrawingML with a VML fallback of the same text.
                        + "<w:p><w:r><mc:AlternateContent xmlns:mc=\"http://schemas.openxmlformats.org/markup-compatibility/2006\">"
                        + "<mc:Choice Requires=\"wps\"><w:drawing><w:txbxContent><w:p><w:r><w:t>Figure 1: a ring.</w:t></w:r></w:p>"
                        + "</w:txbxContent></w:drawing></mc:Choice><mc:Fallback><w:pict><w:txbxContent><w:p><w:r><w:t>Figure 1: a ring.</w:t>"
                        + "</w:r></w:p></w:txbxContent></w:pict></mc:Fallback></mc:AlternateContent></w:r></w:p>"
                        // A numbered list, then another of the same numbering that restarts at 1.
                        + item("1", "Noether") + item("1", "Artin") + item("2", "Krull")
                        + "</w:body></w:document>"},
                {"word/styles.xml", "<w:styles " + W + "><w:style w:type=\"paragraph\" w:styleId=\"Heading1\">"
                        + "<w:name w:val=\"heading 1\"/></w:style></w:styles>"},
                {"word/numbering.xml", "<w:numbering " + W + "><w:abstractNum w:abstractNumId=\"0\"><w:lvl w:ilvl=\"0\">"
                        + "<w:start w:val=\"1\"/><w:numFmt w:val=\"decimal\"/><w:lvlText w:val=\"%1.\"/></w:lvl></w:abstractNum>"
                        + "<w:num w:numId=\"1\"><w:abstractNumId w:val=\"0\"/></w:num><w:num w:numId=\"2\"><w:abstractNumId w:val=\"0\"/>"
                        + "<w:lvlOverride w:ilvl=\"0\"><w:startOverride w:val=\"1\"/></w:lvlOverride></w:num></w:numbering>"}});
        DocumentLoader loader = loader("draft.docx", docx);
        AppDriver.await(loader::reload);
        assertEquals(LoadState.CURRENT, loader.getState().getValue());
        assertEquals(Arrays.asList(new ManuscriptParagraph("Introduction", 1), new ManuscriptParagraph("Rings have ideals.", 0),
                new ManuscriptParagraph("Figure 1: a ring.", 0), new ManuscriptParagraph("1. Noether", 0), new ManuscriptParagraph("2. Artin", 0),
                new ManuscriptParagraph("1. Krull", 0)), ((ParsedDocument) loader.getDocument().getValue()).items);
    }

    /** A paragraph of text numbered by numbering id numId. */
    private static String item(String numId, String text) {
        return "<w:p><w:pPr><w:numPr><w:ilvl w:val=\"0\"/><w:numId w:val=\"" + numId + "\"/></w:numPr></w:pPr><w:r><w:t>" + text + "</w:t></w:r></w:p>";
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
     * A Word 97 document of main text and footnotes, stored one byte a character in one piece: the
     * WordDocument and 1Table streams of 4096 bytes each, the FIB pointing at the piece table that
     * opens the table stream.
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
        return compound(new String[]{"WordDocument", "1Table"}, word.array(), table.array());
    }

    /**
     * A Word document protected by password as office suites do it (agile, SHA-512 and AES-256):
     * the EncryptionInfo and EncryptedPackage streams of a compound file, the package a DOCX of
     * one heading and one paragraph.
     */
    static byte[] protectedDocx(String password) throws Exception {
        byte[] docx = zip(new String[][]{{"word/document.xml", "<w:document " + W + "><w:body>"
                + "<w:p><w:pPr><w:pStyle w:val=\"Heading2\"/></w:pPr><w:r><w:t>Methods</w:t></w:r></w:p>"
                + "<w:p><w:r><w:t>Sealed with a password.</w:t></w:r></w:p></w:body></w:document>"},
                {"word/styles.xml", "<w:styles " + W + "><w:style w:type=\"paragraph\" w:styleId=\"Heading2\">"
                        + "<w:name w:val=\"heading 2\"/></w:style></w:styles>"}});
        byte[] keySalt = "keyData's salt..".getBytes(StandardCharsets.US_ASCII);
        byte[] passwordSalt = "password's salt.".getBytes(StandardCharsets.US_ASCII);
        byte[] packageKey = "the package key of 32 bytes long".getBytes(StandardCharsets.US_ASCII);
        byte[] verifier = "verifier's input".getBytes(StandardCharsets.US_ASCII);
        MessageDigest sha = MessageDigest.getInstance("SHA-512");
        sha.update(passwordSalt);
        byte[] hash = sha.digest(password.getBytes(StandardCharsets.UTF_16LE));
        for (int round = 0; round < 1000; round++) {
            sha.update(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(round).array());
            hash = sha.digest(hash);
        }
        byte[][] blocks = {OleCryptoHelper.VERIFIER_INPUT_BLOCK, OleCryptoHelper.VERIFIER_VALUE_BLOCK, OleCryptoHelper.KEY_VALUE_BLOCK};
        byte[][] plain = {verifier, MessageDigest.getInstance("SHA-512").digest(verifier), packageKey};
        String[] names = {"encryptedVerifierHashInput", "encryptedVerifierHashValue", "encryptedKeyValue"};
        Base64.Encoder base64 = Base64.getEncoder();
        String key = "saltSize=\"16\" blockSize=\"16\" keyBits=\"256\" hashSize=\"64\" cipherAlgorithm=\"AES\""
                + " cipherChaining=\"ChainingModeCBC\" hashAlgorithm=\"SHA512\" saltValue=\"";
        StringBuilder xml = new StringBuilder("<encryption xmlns=\"http://schemas.microsoft.com/office/2006/encryption\""
                + " xmlns:p=\"http://schemas.microsoft.com/office/2006/keyEncryptor/password\"><keyData " + key
                + base64.encodeToString(keySalt) + "\"/><keyEncryptors><keyEncryptor uri=\"http://schemas.microsoft.com/office/2006/keyEncryptor/password\">"
                + "<p:encryptedKey spinCount=\"1000\" " + key + base64.encodeToString(passwordSalt) + "\"");
        for (int i = 0; i < 3; i++) {
            byte[] purposeKey = Arrays.copyOf(MessageDigest.getInstance("SHA-512").digest(concat(hash, blocks[i])), 32);
            xml.append(' ').append(names[i]).append("=\"").append(base64.encodeToString(aes(purposeKey, passwordSalt, plain[i]))).append('"');
        }
        xml.append("/></keyEncryptor></keyEncryptors></encryption>");
        ByteBuffer info = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN);
        info.putShort((short) 4).putShort((short) 4).putInt(0x40).put(xml.toString().getBytes(StandardCharsets.UTF_8));
        while (info.hasRemaining()) {
            info.put((byte) ' ');
        }
        byte[] segment = Arrays.copyOf(docx, 4096);
        byte[] segmentIv = Arrays.copyOf(MessageDigest.getInstance("SHA-512").digest(concat(keySalt, new byte[4])), 16);
        ByteBuffer encrypted = ByteBuffer.allocate(8 + 4096).order(ByteOrder.LITTLE_ENDIAN);
        encrypted.putLong(docx.length).put(aes(packageKey, segmentIv, segment));
        return compound(new String[]{"EncryptionInfo", "EncryptedPackage"}, info.array(), encrypted.array());
    }

    private static byte[] aes(byte[] key, byte[] iv, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] both = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, both, a.length, b.length);
        return both;
    }

    /**
     * A compound file of 512-byte sectors holding the named streams (each 4096 bytes or more, so
     * none goes to the mini stream): the FAT, the directory, then each stream's sectors in turn.
     */
    private static byte[] compound(String[] names, byte[]... streams) {
        int[] start = new int[streams.length];
        int sectors = 2;
        for (int i = 0; i < streams.length; i++) {
            start[i] = sectors;
            sectors += (streams[i].length + 511) / 512;
        }
        ByteBuffer file = ByteBuffer.allocate((sectors + 1) * 512).order(ByteOrder.LITTLE_ENDIAN);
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
        for (int i = 0; i < streams.length; i++) {
            int end = i + 1 < streams.length ? start[i + 1] : sectors;
            for (int sector = start[i]; sector < end; sector++) {
                fat[sector] = sector == end - 1 ? -2 : sector + 1;
            }
        }
        for (int i = 0; i < 128; i++) {
            file.putInt(512 + i * 4, fat[i]);
        }
        for (int i = 0; i <= streams.length; i++) {
            int entry = 1024 + i * 128;
            byte[] name = (i == 0 ? "Root Entry" : names[i - 1]).getBytes(StandardCharsets.UTF_16LE);
            file.position(entry);
            file.put(name);
            file.putShort(entry + 0x40, (short) (name.length + 2)).put(entry + 0x42, (byte) (i == 0 ? 5 : 2))
                    .putInt(entry + 0x74, i == 0 ? -2 : start[i - 1]).putInt(entry + 0x78, i == 0 ? 0 : streams[i - 1].length);
            if (i > 0) {
                file.position(start[i - 1] * 512 + 512);
                file.put(streams[i - 1]);
            }
        }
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
