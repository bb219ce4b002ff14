/*
 * Routes one two-argument call to one of sixteen behaviours, each working on the bound receiver
 * cast to its own type; the index stored at construction picks the behaviour. The largest branches
 * read password-protected documents and return their text. One reads zipped content.xml documents,
 * undoing Argon2id/AES-GCM whole-package encryption and per-part PBKDF2 encryption. One reads
 * compound-file packages with agile or standard protection before parsing word/document.xml. One
 * reads Word binary streams through the piece table, decrypting the streams first when needed. The
 * other branches handle billing results, focus changes on UI nodes, formula overlay layout, a
 * native unique-check query, settings persistence and thin wrappers over native byte calls.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.RectF;

import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.focus.FocusState;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.bradania.mendeley.R;
import com.bradania.mendeley.billing.BillingManager;
import com.bradania.mendeley.companion.PasswordRequiredException;
import com.bradania.mendeley.companion.UnreadableDocumentException;
import com.bradania.mendeley.core.BradaniaCore;
import com.bradania.mendeley.webdav.WebDavFetcher;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.crypto.AEADBadTagException;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineStart;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;

/**
 * The bound receiver is read as this.receiver in every branch and cast to a different type per
 * branch. A wrong index for a given receiver ends in a ClassCastException, which invoke rethrows
 * unchanged.
 */
public final class DispatchingFunction extends BoundFunctionReference implements BinaryFunction {
    /**
     * Despite its name, this field holds the constructor's last argument (index), not the arity.
     * invoke switches on it: 0 to 14 select named branches, and every other value falls to the
     * WebDAV fetch in the default branch.
     */
    public final int $arity;

    public DispatchingFunction(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int index) {
        // The superclass takes the same values in a different order from this constructor's own
        // parameter list. Keep the argument order as written if either signature changes.
        super(arity, flags, owner, boundReceiver, name, signature);
        this.$arity = index;
    }

    /**
     * Takes two byte arrays and returns the result of the static native combine. The receiver is
     * cast and checked only so that a null or mistyped receiver fails here rather than being
     * ignored.
     */
    private final Object coreCombineBytes(Object value, Object position) {
        byte[] data = (byte[]) value;
        byte[] key = (byte[]) position;
        // getClass() is a null check: a null array throws NullPointerException before the native
        // call can see it.
        data.getClass();
        key.getClass();
        ((BradaniaCore) this.receiver).getClass();
        return BradaniaCore.mergeInk(data, key);
    }

    /**
     * Unlike the combine wrapper, this calls nativeDecode on the receiver instance, so the
     * receiver must be a non-null BradaniaCore.
     */
    private final Object coreDecodeBytes(Object value, Object retryRight) {
        byte[] data = (byte[]) value;
        byte[] key = (byte[]) retryRight;
        data.getClass();
        key.getClass();
        return ((BradaniaCore) this.receiver).translationShareMerge(data, key);
    }

    /**
     * Same shape as the decode wrapper, but it calls nativeTransform; both arrays are null-checked
     * first.
     */
    private final Object coreTransformBytes(Object value, Object securityPrompt) {
        byte[] data = (byte[]) value;
        byte[] key = (byte[]) securityPrompt;
        data.getClass();
        key.getClass();
        return ((BradaniaCore) this.receiver).setInkPaperCard(data, key);
    }

    /**
     * Returns the converted text of a zipped document, or null after reporting when it cannot be
     * read. There are three stages. First, if the archive has encrypted-package but no
     * content.xml, the inner archive is decrypted and becomes the new part map. Next, any per-part
     * encryption listed in the manifest is undone for content.xml and styles.xml. Last, the body's
     * text element is converted. It throws PasswordRequiredException(false) when a password is
     * needed but null, and PasswordRequiredException(true) when a supplied password fails
     * verification.
     */
    private final Object decryptOoxmlText(Object bytes, Object password) {
        try {
            byte[] documentBytes = (byte[]) bytes;
            String passwordText = (String) password;
            documentBytes.getClass();
            ((OfficeConstants) this.receiver).getClass();
            ArrayList xmlItems = XmlHelper.items;
            Set wantedParts = OfficeConstants.wantedParts;
            // parts maps entry names to their bytes. It is replaced later when an encrypted inner
            // package is unpacked, so every lookup after that block sees the inner archive.
            Map parts = XmlHelper.readZipEntries(documentBytes, wantedParts);
            byte[] encryptedPackage = (byte[]) parts.get("encrypted-package");
            // The whole package is encrypted (Argon2id + AES-GCM) and holds the real archive
            if (encryptedPackage != null && parts.get("content.xml") == null) {
                // In the whole-package path a missing manifest throws, while most later problems
                // only report and return null.
                byte[] manifestBytes = (byte[]) parts.get("META-INF/manifest.xml");
                if (manifestBytes == null) {
                    throw new UnreadableDocumentException("no manifest", null);
                }
                Element manifest;
                try {
                    manifest = XmlHelper.parseXml(manifestBytes);
                } catch (UnreadableDocumentException e) {
                    throw e;
                } catch (Exception e) {
                    Logger2.reportUnreadable("the manifest does not parse", e);
                    return null;
                }
                ArrayList entries = XmlHelper.childElements(manifest);
                int entryCount = entries.size();
                int index = 0;
                Element packageEntry = null;
                // Linear scan for the first file-entry element whose full-path is exactly
                // encrypted-package. Later matching entries are ignored.
                while (index < entryCount) {
                    Element entry = (Element) entries.get(index);
                    index++;
                    if (XmlHelper.localName(entry).equals("file-entry")
                            && EqualityUtils.areEqual(XmlHelper.attribute(entry, "full-path"), "encrypted-package")) {
                        packageEntry = entry;
                        break;
                    }
                }
                if (packageEntry == null) {
                    Logger2.reportUnreadable("the package is not in the manifest", null);
                    return null;
                }
                Element encryptionData = XmlHelper.childElement(packageEntry, "encryption-data");
                if (encryptionData == null) {
                    Logger2.reportUnreadable("no encryption data for the package", null);
                    return null;
                }
                Element algorithm = XmlHelper.childElement(encryptionData, "algorithm");
                String algorithmName;
                if (algorithm != null) {
                    algorithmName = XmlHelper.attribute(algorithm, "algorithm-name");
                } else {
                    algorithmName = null;
                }
                // A missing algorithm element or attribute becomes an empty string. The suffix
                // test below then rejects it with a message instead of failing on null.
                if (algorithmName == null) {
                    algorithmName = "";
                }
                Element keyDerivation = XmlHelper.childElement(encryptionData, "key-derivation");
                if (keyDerivation == null) {
                    Logger2.reportUnreadable("no key derivation", null);
                    return null;
                }
                Element startKey = XmlHelper.childElement(encryptionData, "start-key-generation");
                String startKeyName;
                if (startKey != null) {
                    startKeyName = XmlHelper.attribute(startKey, "start-key-generation-name");
                } else {
                    startKeyName = null;
                }
                if (startKeyName == null) {
                    startKeyName = "";
                }
                // Only algorithm names ending in #aes256-gcm are accepted. The report carries the
                // trailing part of the name so the unsupported cipher can be seen in the log.
                if (!IntParser.endsWith(algorithmName, "#aes256-gcm", false)) {
                    Logger2.reportUnreadable("cipher ".concat(CharSets.substringAfterLast(algorithmName, '#', algorithmName)), null);
                    return null;
                }
                String keyDerivationName = XmlHelper.attribute(keyDerivation, "key-derivation-name");
                // The key derivation name must end in :argon2id. A missing attribute is tested as
                // an empty string and so is rejected.
                if (!IntParser.endsWith(keyDerivationName == null ? "" : keyDerivationName, ":argon2id", false)) {
                    Logger2.reportUnreadable(FormatUtils.concatNullable("key derivation ",
                            XmlHelper.attribute(keyDerivation, "key-derivation-name")), null);
                    return null;
                }
                // The start key must end in #sha256. This matches the SHA-256 hash applied to the
                // password before Argon2 runs.
                if (!IntParser.endsWith(startKeyName, "#sha256", false)) {
                    Logger2.reportUnreadable("start key ".concat(startKeyName), null);
                    return null;
                }
                String passesText = XmlHelper.attribute(keyDerivation, "argon2-iterations");
                Integer passes = passesText != null ? IntParser.toIntOrNull(10, passesText) : null;
                // Passes must parse as a base-10 integer from 1 to 64. A non-numeric attribute
                // gives null and is rejected the same way as a missing one.
                if (passes == null || 1 > passes || passes >= 65) {
                    Logger2.reportUnreadable("Argon2 passes", null);
                    return null;
                }
                int passCount = passes;
                String memoryText = XmlHelper.attribute(keyDerivation, "argon2-memory");
                Integer memory = memoryText != null ? IntParser.toIntOrNull(10, memoryText) : null;
                // Memory is in KiB and must be from 8 to 1048576. This bounds the block array
                // allocated below at 1048576 blocks of 1 KiB.
                if (memory == null || 8 > memory || memory >= 1048577) {
                    Logger2.reportUnreadable("Argon2 memory", null);
                    return null;
                }
                int memoryKib = memory;
                String lanesText = XmlHelper.attribute(keyDerivation, "argon2-lanes");
                Integer lanesValue = lanesText != null ? IntParser.toIntOrNull(10, lanesText) : null;
                // Lanes must be from 1 to 64, and memory must give each lane at least 8 blocks.
                // For example, 4 lanes need memory of at least 32.
                if (lanesValue == null || 1 > lanesValue || lanesValue >= 65 || memoryKib < lanesValue * 8) {
                    Logger2.reportUnreadable("Argon2 lanes", null);
                    return null;
                }
                int laneCount = lanesValue;
                byte[] salt = Base64Helper.decode(XmlHelper.attribute(keyDerivation, "salt"));
                String sizeText = XmlHelper.attribute(packageEntry, "size");
                Long packageSizeValue = sizeText != null ? IntParser.toLongOrNull(10, sizeText) : null;
                // The declared size of the inflated inner archive must be from 0 to 268435456
                // bytes. It is passed to inflate below as the expected output length.
                if (packageSizeValue == null || 0L > packageSizeValue || packageSizeValue >= 268435457L) {
                    Logger2.reportUnreadable("no size for the package", null);
                    return null;
                }
                long packageSize = packageSizeValue;
                // At least 28 bytes are needed: the 12-byte nonce read at the front and the
                // 16-byte tag that AES-GCM with a 128-bit tag appends.
                if (encryptedPackage.length < 28) {
                    Logger2.reportUnreadable("the package is cut short", null);
                    return null;
                }
                // The password is checked only after every structural check. A malformed file is
                // reported as unreadable even when no password was given.
                if (passwordText == null) {
                    throw new PasswordRequiredException(false);
                }
                byte[][] passwordBytes = new byte[1][];
                (passwordBytes[0] = passwordText.getBytes(CharsetConstants.UTF_8)).getClass();
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.getClass();
                // The Argon2 input is the SHA-256 digest of the UTF-8 password, not the password
                // bytes themselves.
                digest.update(passwordBytes[0]);
                byte[] passwordHash = digest.digest();
                passwordHash.getClass();
                // Secret and associated data are empty. Their zero lengths are still hashed into
                // the initial hash by the loop below.
                byte[] secret = new byte[0];
                byte[] associatedData = new byte[0];
                // The checks above already guarantee all three conditions, so the else branch is
                // reached only if those checks change.
                if (passCount >= 1 && laneCount >= 1 && memoryKib >= laneCount * 8) {
                    // Argon2id (version 0x13) with 1 KiB blocks of 128 longs
                    int syncUnit = laneCount * 4;
                    // Memory is rounded down to a whole number of sync units of 4 blocks per lane.
                    // For example, memory 100 with 3 lanes gives syncUnit 12, blockCount 96,
                    // laneLength 32 and segmentLength 8. Memory 65536 with 4 lanes gives 65536
                    // blocks, 16384 per lane and 4096 per segment.
                    int blockCount = syncUnit * (memoryKib / syncUnit);
                    int[] parameters = new int[6];
                    int laneLength = blockCount / laneCount;
                    int segmentLength = laneLength / 4;
                    int lanes = parameters[0] = laneCount;
                    // The parameter words are hashed in this order: lanes, tag length 32, memory,
                    // passes, version 19 and type 2. Changing any value or the order changes the
                    // derived key.
                    parameters[1] = 32;
                    parameters[2] = memoryKib;
                    parameters[3] = passCount;
                    parameters[4] = 19;
                    parameters[5] = 2;
                    // The whole memory is one flat long array with 128 longs per block. Block b
                    // starts at index b * 128, and every offset below is computed that way.
                    long[] blocks = new long[blockCount * 128];
                    // The initial hash is a 64-byte BLAKE2b over the six parameter words. Each of
                    // the four inputs follows, with its length before it.
                    Blake2bHash initialHasher = new Blake2bHash(64);
                    for (int p = 0; p < 6; p++) {
                        Blake2bHash.update(initialHasher, Composables.intToBytesLE(parameters[p]));
                    }
                    byte[][] inputs = {passwordHash, salt, secret, associatedData};
                    for (int p = 0; p < 4; p++) {
                        byte[] input = inputs[p];
                        Blake2bHash.update(initialHasher, Composables.intToBytesLE(input.length));
                        Blake2bHash.update(initialHasher, input);
                    }
                    byte[] initialHash = initialHasher.digest();
                    // The first two blocks of every lane are filled from the initial hash, block
                    // number and lane number, each expanded to 1024 bytes. Those bytes are read as
                    // little-endian longs. For example, lane 1 and block 1 with laneLength 32
                    // start at long index (32 + 1) * 128 = 4224.
                    for (int lane = 0; lane < lanes; lane++) {
                        for (int block = 0; block < 2; block++) {
                            ByteBuffer buffer = ByteBuffer.wrap(Composables.deriveBytes(ArrayHelper.concat(ArrayHelper.concat(initialHash,
                                    Composables.intToBytesLE(block)), Composables.intToBytesLE(lane)), 1024))
                                    .order(ByteOrder.LITTLE_ENDIAN);
                            int offset = (lane * laneLength + block) * 128;
                            for (int word = 0; word < 128; word++) {
                                blocks[offset + word] = buffer.getLong(word * 8);
                            }
                        }
                    }
                    // These buffers are allocated once and reused for every block. zeroBlock is
                    // never written, so it stays all zeros.
                    long[] addressInput = new long[128];
                    long[] addressBlock = new long[128];
                    long[] zeroBlock = new long[128];
                    long[] scratch = new long[128];
                    long[] scratch2 = new long[128];
                    // Lanes are handled one after another inside each slice. Each slice is
                    // finished for every lane before the next slice starts, which is the order the
                    // reference area rules below rely on.
                    for (int pass = 0; pass < passCount; pass++) {
                        for (int slice = 0; slice < 4; slice++) {
                            for (int lane = 0; lane < lanes; lane++) {
                                // In the first half of the first pass, reference positions come
                                // from the generated address blocks rather than from block
                                // contents.
                                boolean dataIndependent = pass == 0 && slice < 2;
                                if (dataIndependent) {
                                    Arrays.fill(addressInput, 0, 128, 0L);
                                    // The address input records pass, lane, slice, total blocks,
                                    // passes and type. Word 6 is a counter that is incremented
                                    // before each new address block is made.
                                    addressInput[0] = pass;
                                    addressInput[1] = lane;
                                    addressInput[2] = slice;
                                    addressInput[3] = blockCount;
                                    addressInput[4] = passCount;
                                    addressInput[5] = 2L;
                                }
                                int blockIndex;
                                // In the first slice of the first pass, blocks 0 and 1 of each
                                // lane were already filled, so filling starts at index 2.
                                if (pass == 0 && slice == 0) {
                                    blockIndex = 2;
                                } else {
                                    blockIndex = 0;
                                }
                                // When filling starts at index 2, the modulo-128 test inside the
                                // loop does not fire first. The first address block must therefore
                                // be made here.
                                if (dataIndependent && blockIndex != 0) {
                                    addressInput[6] += 1L;
                                    Composables.fillBlock(zeroBlock, 0, addressInput, 0, addressBlock, 0, false, scratch, scratch2);
                                    Composables.fillBlock(zeroBlock, 0, addressBlock, 0, addressBlock, 0, false, scratch, scratch2);
                                }
                                for (; blockIndex < segmentLength; blockIndex++) {
                                    int sliceStart = slice * segmentLength;
                                    int position = sliceStart + blockIndex;
                                    int current = lane * laneLength + position;
                                    int previous;
                                    // The first block of a lane takes the lane's last block as its
                                    // predecessor. For laneLength 32 in lane 0, position 0 uses
                                    // block 31.
                                    if (position == 0) {
                                        previous = current + laneLength - 1;
                                    } else {
                                        previous = current - 1;
                                    }
                                    // One address block supplies 128 pseudo-random words, so a new
                                    // block is made every 128 indices within a segment.
                                    if (dataIndependent && blockIndex % 128 == 0) {
                                        addressInput[6] += 1L;
                                        Composables.fillBlock(zeroBlock, 0, addressInput, 0, addressBlock, 0, false, scratch, scratch2);
                                        Composables.fillBlock(zeroBlock, 0, addressBlock, 0, addressBlock, 0, false, scratch, scratch2);
                                    }
                                    long pseudoRandom;
                                    if (dataIndependent) {
                                        pseudoRandom = addressBlock[blockIndex % 128];
                                    } else {
                                        // In data-dependent mode, the first long of the previous
                                        // block drives the choice of the reference block.
                                        pseudoRandom = blocks[previous * 128];
                                    }
                                    long low = pseudoRandom & 0xffffffffL;
                                    long high = pseudoRandom >>> 32;
                                    int referenceLane;
                                    // The first slice of the first pass may reference only its own
                                    // lane. Other lanes have nothing filled there yet.
                                    if (pass == 0 && slice == 0) {
                                        referenceLane = lane;
                                    } else {
                                        referenceLane = (int) (high % lanes);
                                    }
                                    boolean sameLane = referenceLane == lane;
                                    int referenceArea;
                                    // The area is the count of blocks that may be referenced. With
                                    // laneLength 32 and segmentLength 8: on pass 0 in the same
                                    // lane at slice 2, index 3 (position 19), the area is 18. In
                                    // another lane at slice 2, index 0, it is 15. On a later pass
                                    // in the same lane at index 3 it is 26. In another lane at
                                    // index 0 it is 23.
                                    if (pass == 0 && sameLane) {
                                        referenceArea = position - 1;
                                    } else if (pass == 0) {
                                        referenceArea = sliceStart - (blockIndex == 0 ? 1 : 0);
                                    } else if (sameLane) {
                                        referenceArea = laneLength - segmentLength + blockIndex - 1;
                                    } else {
                                        referenceArea = laneLength - segmentLength - (blockIndex == 0 ? 1 : 0);
                                    }
                                    long area = referenceArea;
                                    // This maps the low 32 bits to a distance back into the area,
                                    // skewed toward recent blocks. The square of a 32-bit value
                                    // fits in 64 unsigned bits, so >>> gives the exact high half.
                                    // For example, low = 2^31 gives 2^30, and with area 18 the
                                    // distance is 4.
                                    long relative = (low * low >>> 32) * area >>> 32;
                                    long startPosition;
                                    if (pass == 0) {
                                        startPosition = 0L;
                                    } else {
                                        // On later passes the area starts just after the current
                                        // segment and wraps around the lane. With segmentLength 8
                                        // and laneLength 32, slice 1 starts at 16 and slice 3
                                        // wraps to 0.
                                        startPosition = (slice + 1) * segmentLength % laneLength;
                                    }
                                    // The reference block index is (start + area - 1 - relative)
                                    // mod laneLength within the chosen lane. With the example
                                    // above (start 0, area 18, relative 4) that is block 13. The
                                    // last flag is true on every pass after the first.
                                    Composables.fillBlock(blocks, previous * 128, blocks,
                                            (referenceLane * laneLength
                                            + (int) ((startPosition + area - 1L - relative) % laneLength))
                                            * 128, blocks, current * 128, pass > 0, scratch, scratch2);
                                }
                            }
                        }
                    }
                    long[] finalBlock = new long[128];
                    // The final block is the XOR of the last block of every lane.
                    for (int lane = 0; lane < lanes; lane++) {
                        int offset = (lane * laneLength + laneLength - 1) * 128;
                        for (int word = 0; word < 128; word++) {
                            finalBlock[word] ^= blocks[offset + word];
                        }
                    }
                    // The final block is written back as 1024 little-endian bytes and then reduced
                    // to a 32-byte AES key.
                    ByteBuffer finalBuffer = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
                    finalBuffer.getClass();
                    for (int word = 0; word < 128; word++) {
                        finalBuffer.putLong(finalBlock[word]);
                    }
                    byte[] finalBytes = finalBuffer.array();
                    finalBytes.getClass();
                    byte[] secretKey = Composables.deriveBytes(finalBytes, 32);
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // Mode 2 is Cipher.DECRYPT_MODE. The first 12 bytes of the package are the GCM
                    // nonce, and the tag is 128 bits.
                    cipher.init(2, new SecretKeySpec(secretKey, "AES"), new GCMParameterSpec(128, encryptedPackage, 0, 12));
                    byte[] decrypted;
                    try {
                        // The ciphertext with its trailing tag starts after the nonce. doFinal
                        // checks the tag before returning any plaintext.
                        decrypted = cipher.doFinal(encryptedPackage, 12, encryptedPackage.length - 12);
                    } catch (AEADBadTagException e) {
                        // A tag mismatch is treated as a wrong password, so the caller can ask
                        // again.
                        throw new PasswordRequiredException(true);
                    }
                    decrypted.getClass();
                    // The decrypted bytes are a compressed archive. They are inflated to the
                    // declared size and read again as a zip, and the result replaces parts for all
                    // later steps.
                    parts = XmlHelper.readZipEntries(Base64Helper.inflate(packageSize, decrypted), wantedParts);
                } else {
                    ErrorLog.illegalArgument("Failed requirement.");
                    return null;
                }
            }
            // The manifest is read again from the current part map, which may now belong to the
            // inner archive.
            byte[] manifestBytes = (byte[]) parts.get("META-INF/manifest.xml");
            Map encryptedParts = EmptyMaps.EMPTY;
            Map manifestParts;
            if (manifestBytes != null) {
                Charset utf8 = CharsetConstants.UTF_8;
                String manifestText = new String(manifestBytes, utf8);
                // A plain text search decides whether the manifest is parsed at all. Without any
                // encryption-data, the parts are used as stored.
                if (!CharSets.contains(manifestText, "encryption-data", false)) {
                    manifestParts = encryptedParts;
                } else {
                    // Only the first DOCTYPE declaration without an internal subset is removed
                    // before parsing. A declaration containing '[' does not match and goes to the
                    // parser unchanged.
                    Pattern compile = Pattern.compile("<!DOCTYPE[^>\\[]*>");
                    compile.getClass();
                    String replaceFirst = compile.matcher(manifestText).replaceFirst("");
                    replaceFirst.getClass();
                    Element manifest;
                    try {
                        byte[] strippedBytes = replaceFirst.getBytes(utf8);
                        strippedBytes.getClass();
                        manifest = XmlHelper.parseXml(strippedBytes);
                    } catch (Exception e) {
                        Logger2.reportUnreadable("the manifest does not parse", e);
                        return null;
                    }
                    // Parts encrypted one by one (PBKDF2 + AES-CBC or Blowfish-CFB)
                    HashMap hashMap = new HashMap<>();
                    ArrayList entries = XmlHelper.childElements(manifest);
                    int entryCount = entries.size();
                    int index = 0;
                    while (index < entryCount) {
                        Element entry = (Element) entries.get(index);
                        index++;
                        // Entries that are not file-entry elements, or that have no path or no
                        // encryption data, are skipped silently. An entry with encryption data
                        // that cannot be handled aborts the whole read with null.
                        if (!XmlHelper.localName(entry).equals("file-entry")) {
                            continue;
                        }
                        String fullPath = XmlHelper.attribute(entry, "full-path");
                        if (fullPath == null) {
                            continue;
                        }
                        Element encryptionData = XmlHelper.childElement(entry, "encryption-data");
                        if (encryptionData == null) {
                            continue;
                        }
                        Element algorithm = XmlHelper.childElement(encryptionData, "algorithm");
                        String algorithmName;
                        if (algorithm != null) {
                            algorithmName = XmlHelper.attribute(algorithm, "algorithm-name");
                        } else {
                            algorithmName = null;
                        }
                        if (algorithmName == null) {
                            algorithmName = "";
                        }
                        Element keyDerivation = XmlHelper.childElement(encryptionData, "key-derivation");
                        if (keyDerivation == null) {
                            Logger2.reportUnreadable("no key derivation", null);
                            return null;
                        }
                        String keyDerivationName = XmlHelper.attribute(keyDerivation, "key-derivation-name");
                        if (keyDerivationName == null) {
                            keyDerivationName = "";
                        }
                        // Only PBKDF2 key derivation is supported here, matched without regard to
                        // case.
                        if (!keyDerivationName.equalsIgnoreCase("PBKDF2")) {
                            Logger2.reportUnreadable("key derivation ".concat(CharSets.substringAfterLast(keyDerivationName, ':', keyDerivationName)), null);
                            return null;
                        }
                        String cipherName;
                        // Names ending in #aes256-cbc select AES. The exact name Blowfish CFB or a
                        // name ending in #blowfish selects Blowfish. Anything else is reported
                        // with its trailing part.
                        if (IntParser.endsWith(algorithmName, "#aes256-cbc", false)) {
                            cipherName = "AES";
                        } else {
                            if (!algorithmName.equalsIgnoreCase("Blowfish CFB")
                                    && !IntParser.endsWith(algorithmName, "#blowfish", false)) {
                                Logger2.reportUnreadable("cipher ".concat(CharSets.substringAfterLast(algorithmName, '#', algorithmName)), null);
                                return null;
                            }
                            cipherName = "Blowfish";
                        }
                        Element startKey = XmlHelper.childElement(encryptionData, "start-key-generation");
                        String startKeyName;
                        if (startKey != null) {
                            startKeyName = XmlHelper.attribute(startKey, "start-key-generation-name");
                        } else {
                            startKeyName = null;
                        }
                        String checksumType = XmlHelper.attribute(encryptionData, "checksum-type");
                        if (checksumType == null) {
                            checksumType = "";
                        }
                        String sizeText = XmlHelper.attribute(entry, "size");
                        Long partSizeValue = sizeText != null ? IntParser.toLongOrNull(10, sizeText) : null;
                        // The declared size must be from 0 to 268435456 bytes. It is the expected
                        // length when the decrypted part is inflated.
                        if (partSizeValue == null || 0L > partSizeValue || partSizeValue >= 268435457L) {
                            Logger2.reportUnreadable("no size for an encrypted part", null);
                            return null;
                        }
                        long partSize = partSizeValue;
                        String checksumAlgorithm;
                        // A type ending in #sha256-1k uses SHA-256. The exact name SHA1/1K or a
                        // name ending in #sha1-1k uses SHA-1. The check covers only the first 1024
                        // decrypted bytes, as done further down.
                        if (IntParser.endsWith(checksumType, "#sha256-1k", false)) {
                            checksumAlgorithm = "SHA-256";
                        } else {
                            if (!checksumType.equalsIgnoreCase("SHA1/1K")
                                    && !IntParser.endsWith(checksumType, "#sha1-1k", false)) {
                                Logger2.reportUnreadable("checksum ".concat(checksumType), null);
                                return null;
                            }
                            checksumAlgorithm = "SHA-1";
                        }
                        byte[] checksum = Base64Helper.decode(XmlHelper.attribute(encryptionData, "checksum"));
                        // The IV is read from the same algorithm element used for the cipher name.
                        // A missing element sends null to the decoder.
                        Element ivAlgorithm = XmlHelper.childElement(encryptionData, "algorithm");
                        byte[] iv = Base64Helper.decode(ivAlgorithm != null
                                ? XmlHelper.attribute(ivAlgorithm, "initialisation-vector") : null);
                        String startKeyAlgorithm;
                        // A missing start key name, SHA1, or a name ending in #sha1 means SHA-1. A
                        // name ending in #sha256 means SHA-256. Any other name is rejected.
                        if (startKeyName != null && !startKeyName.equalsIgnoreCase("SHA1")
                                && !IntParser.endsWith(startKeyName, "#sha1", false)) {
                            if (!IntParser.endsWith(startKeyName, "#sha256", false)) {
                                Logger2.reportUnreadable("start key ".concat(startKeyName), null);
                                return null;
                            }
                            startKeyAlgorithm = "SHA-256";
                        } else {
                            startKeyAlgorithm = "SHA-1";
                        }
                        String keySizeText = XmlHelper.attribute(keyDerivation, "key-size");
                        Integer keySizeValue = keySizeText != null ? IntParser.toIntOrNull(10, keySizeText) : null;
                        // A key size outside 8 to 64 bytes is ignored rather than rejected. It
                        // falls back to 32 bytes for AES and 16 for Blowfish, as does a missing or
                        // non-numeric size.
                        if (keySizeValue != null && (8 > keySizeValue || keySizeValue >= 65)) {
                            keySizeValue = null;
                        }
                        int keySize;
                        if (keySizeValue != null) {
                            keySize = keySizeValue;
                        } else {
                            keySize = cipherName.equals("AES") ? 32 : 16;
                        }
                        String iterationText = XmlHelper.attribute(keyDerivation, "iteration-count");
                        Integer iterations = iterationText != null ? IntParser.toIntOrNull(10, iterationText) : null;
                        // Iterations must be from 1 to 20000000. Each iteration costs one HMAC per
                        // derived block, so the bound also caps the work done.
                        if (iterations == null || 1 > iterations || iterations >= 20000001) {
                            Logger2.reportUnreadable("iteration count", null);
                            return null;
                        }
                        int iterationCount = iterations;
                        byte[] salt = Base64Helper.decode(XmlHelper.attribute(keyDerivation, "salt"));
                        hashMap.put(fullPath,
                                new EncryptedPartInfo(partSize, checksumAlgorithm, checksum, cipherName, iv, startKeyAlgorithm,
                                keySize, iterationCount, salt));
                    }
                    manifestParts = hashMap;
                }
            } else {
                // With no manifest at all, manifestParts is null and encryptedParts stays the
                // empty map, the same as a manifest without encryption.
                manifestParts = null;
            }
            if (manifestParts != null) {
                encryptedParts = manifestParts;
            }
            // Only content.xml and styles.xml are read. A part missing from the archive is
            // skipped, and one not listed as encrypted is used as stored.
            Iterable names = CollectionUtils.listOf(new String[]{"content.xml", "styles.xml"});
            ArrayList decryptedParts = new ArrayList<>();
            for (String partName : (Iterable<String>) names) {
                byte[] partBytes = (byte[]) parts.get(partName);
                CacheEntry cacheEntry;
                if (partBytes == null) {
                    cacheEntry = null;
                } else {
                    EncryptedPartInfo info = (EncryptedPartInfo) encryptedParts.get(partName);
                    if (info != null) {
                        byte[] iv = info.iv;
                        // A password is required only when a part that is actually present is
                        // listed as encrypted.
                        if (passwordText == null) {
                            throw new PasswordRequiredException(false);
                        }
                        String startKeyAlgorithm = info.startKeyAlgorithm;
                        byte[] salt = info.salt;
                        int iterationCount = info.iterationCount;
                        int keySize = info.keySize;
                        byte[][] passwordBytes = new byte[1][];
                        (passwordBytes[0] = passwordText.getBytes(CharsetConstants.UTF_8)).getClass();
                        MessageDigest messageDigest = MessageDigest.getInstance(startKeyAlgorithm);
                        messageDigest.getClass();
                        messageDigest.update(passwordBytes[0]);
                        // The PBKDF2 password is the start-key digest of the UTF-8 password, not
                        // the raw password.
                        byte[] startKey = messageDigest.digest();
                        startKey.getClass();
                        // PBKDF2 with HMAC-SHA1 over the hashed password
                        Mac mac = Mac.getInstance("HmacSHA1");
                        mac.init(new SecretKeySpec(startKey, "HmacSHA1"));
                        // Each loop round makes one PBKDF2 block of 20 bytes (the HMAC-SHA1 size)
                        // and copies as much as still fits. A 32-byte key takes 20 bytes from
                        // block 1 and 12 from block 2.
                        byte[] key = new byte[keySize];
                        int filled = 0;
                        int blockNumber = 1;
                        while (filled < keySize) {
                            mac.update(salt);
                            // The block number is written little-endian and then reversed, so the
                            // HMAC sees it big-endian. Block 1 becomes the bytes 0, 0, 0, 1.
                            byte[] littleEndian = {(byte) blockNumber, (byte) (blockNumber >>> 8), (byte) (blockNumber >>> 16), (byte) (blockNumber >>> 24)};
                            byte[] bigEndian = new byte[4];
                            for (int k = 0; k < 4; k++) {
                                bigEndian[3 - k] = littleEndian[k];
                            }
                            mac.update(bigEndian);
                            byte[] round = mac.doFinal();
                            round.getClass();
                            byte[] block = Arrays.copyOf(round, round.length);
                            // Each further iteration hashes the previous round's output and XORs
                            // it into the block, so iterationCount 1 uses only the first round.
                            for (int iteration = 1; iteration < iterationCount; iteration++) {
                                round = mac.doFinal(round);
                                int length = block.length;
                                for (int k = 0; k < length; k++) {
                                    block[k] ^= round[k];
                                }
                            }
                            int count = Math.min(block.length, keySize - filled);
                            System.arraycopy(block, 0, key, filled, count);
                            filled += count;
                            blockNumber++;
                        }
                        byte[] plain;
                        if (info.cipher.equals("AES")) {
                            // AES-CBC input must be a non-empty multiple of 16 bytes with a
                            // 16-byte IV. Other lengths are reported as unreadable, not as a wrong
                            // password.
                            if (partBytes.length == 0 || partBytes.length % 16 != 0 || iv.length != 16) {
                                Logger2.reportUnreadable(FormatUtils.wrapNumber("an encrypted part of ", partBytes.length, " bytes"), null);
                                return null;
                            }
                            // The cipher runs without padding, and the padding is removed by hand
                            // below. A wrong key then shows up in the padding or checksum test
                            // instead of as a padding exception.
                            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
                            cipher.init(2, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                            byte[] padded = cipher.doFinal(partBytes);
                            padded.getClass();
                            if (padded.length == 0) {
                                Logger2.reportEmpty("Array is empty.");
                                return null;
                            }
                            // Only the value of the last byte is used. It must be 1 to 16, and
                            // that many bytes are dropped. For example, a last byte of 5 removes 5
                            // bytes. Any other value is taken as a wrong password.
                            int padding = padded[padded.length - 1] & 0xff;
                            if (1 > padding || padding >= 17) {
                                throw new PasswordRequiredException(true);
                            }
                            plain = Arrays.copyOf(padded, padded.length - padding);
                        } else {
                            // Blowfish needs an 8-byte IV. In CFB mode the data length need not be
                            // a multiple of the block size, so no length check is made.
                            if (iv.length != 8) {
                                Logger2.reportUnreadable(FormatUtils.wrapNumber("an initialisation vector of ", iv.length, " bytes"), null);
                                return null;
                            }
                            Cipher cipher = Cipher.getInstance("Blowfish/CFB/NoPadding");
                            cipher.init(2, new SecretKeySpec(key, "Blowfish"), new IvParameterSpec(iv));
                            plain = cipher.doFinal(partBytes);
                        }
                        plain.getClass();
                        // The checksum covers at most the first 1024 bytes of the decrypted, still
                        // compressed data. A mismatch is treated as a wrong password.
                        byte[][] checksumInput = {Arrays.copyOf(plain, Math.min(1024, plain.length))};
                        MessageDigest checksumDigest = MessageDigest.getInstance(info.checksumAlgorithm);
                        checksumDigest.getClass();
                        checksumDigest.update(checksumInput[0]);
                        byte[] actualChecksum = checksumDigest.digest();
                        actualChecksum.getClass();
                        if (!MessageDigest.isEqual(actualChecksum, info.checksum)) {
                            throw new PasswordRequiredException(true);
                        }
                        // The checked bytes are compressed and are inflated to the size declared
                        // in the manifest.
                        partBytes = Base64Helper.inflate(info.size, plain);
                    }
                    cacheEntry = new CacheEntry(partName, partBytes);
                }
                if (cacheEntry != null) {
                    decryptedParts.add(cacheEntry);
                }
            }
            // partMap is looked up by part name, so only the entries collected above (present
            // parts, decrypted where needed) can be found.
            Map partMap = MapFactory.toMap(decryptedParts);
            byte[] contentBytes = (byte[]) partMap.get("content.xml");
            if (contentBytes != null) {
                try {
                    Element content = XmlHelper.parseXml(contentBytes);
                    StyleCollector styles = new StyleCollector(1);
                    byte[] stylesBytes = (byte[]) partMap.get("styles.xml");
                    if (stylesBytes != null) {
                        // Styles from styles.xml are added before the styles inside content.xml.
                        // Keep this order if the collector is changed.
                        styles.addStyles(XmlHelper.parseXml(stylesBytes));
                    }
                    styles.addStyles(content);
                    // The text to convert is content's body element, then its text child. Without
                    // both, the document is rejected with UnreadableDocumentException.
                    Element body = XmlHelper.childElement(content, "body");
                    if (body != null) {
                        Element text = XmlHelper.childElement(body, "text");
                        if (text != null) {
                            return new OdfTextConverter(styles).convertText(text);
                        }
                    }
                    throw new UnreadableDocumentException("not a text document", null);
                } catch (UnreadableDocumentException e) {
                    throw e;
                } catch (Exception e) {
                    Logger2.reportUnreadable("content.xml does not parse", e);
                    return null;
                }
            }
            Logger2.reportUnreadable("no content.xml", null);
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lays out a formula overlay for one content block and always returns UnitResult. It does real
     * work only when there is a session that is not a mainland user and has its own key config,
     * and the formula feature is enabled. It then publishes a new overlay, clears any previous
     * error, computes an anchor rectangle kept clear of neighbouring blocks on the same page, and
     * launches the overlay task.
     */
    private final Object layoutFormulaOverlays(Object block, Object area) {
        ContentBlock contentBlock = (ContentBlock) block;
        // drawEquation hands the formulas' RectBounds, its smaller y second, as the first commit did.
        RectBounds box = (RectBounds) area;
        PdfRegionRect rectBounds = new PdfRegionRect(box.left, box.top, box.right, box.bottom);
        contentBlock.getClass();
        rectBounds.getClass();
        SearchBarState searchBarState = (SearchBarState) this.receiver;
        searchBarState.getClass();
        double right = rectBounds.right;
        double left = rectBounds.left;
        double bottom = rectBounds.bottom;
        double top = rectBounds.top;
        FormulaDefaults formulaDefaults = FormulaDefaults.INSTANCE;
        DocumentSessionHandler documentSessionHandler = PageRegistry.current;
        DocumentSessionHandler documentSessionHandler2 = PageRegistry.current;
        if (documentSessionHandler2 != null && !documentSessionHandler2.isMainlandUser() && documentSessionHandler2.getOwnKeyConfig() != null) {
            MutableState2 stateHolder = ProState.holder;
            if (FeatureFlags.isEnabled(Feature.FORMULA_LATEX, (Boolean) searchBarState.formulaEnabled.invoke())) {
                String sourceLanguage = searchBarState.document.sourceLanguage;
                List blocks = (List) searchBarState.blocksProvider.invoke();
                sourceLanguage.getClass();
                blocks.getClass();
                String h = contentBlock.id;
                String label = contentBlock.label;
                if (label == null) {
                    label = "";
                }
                List tags = contentBlock.mathSpans;
                String desiredText = contentBlock.alternateText;
                // Block page numbers start at 1, while region pages are compared starting at 0,
                // hence the subtraction.
                int i = contentBlock.pageNumber - 1;
                ListSequence sequence = new ListSequence(1, blocks);
                AccessorFunction accessor = new AccessorFunction(24);
                // Collects the ids of the blocks that the filtering sequence yields, in order and
                // without duplicates. No match gives EmptySets.EMPTY, exactly one gives a
                // singleton set, and more give a LinkedHashSet.
                Iterator it = new FilteringSequence(sequence, true, accessor).iterator();
                Set h2;
                if (!it.hasNext()) {
                    h2 = EmptySets.EMPTY;
                } else {
                    ContentBlock firstBlock = (ContentBlock) it.next();
                    firstBlock.getClass();
                    String firstId = firstBlock.id;
                    if (!it.hasNext()) {
                        h2 = CollectionFilters.singleton(firstId);
                    } else {
                        LinkedHashSet ids = new LinkedHashSet<>();
                        ids.add(firstId);
                        while (it.hasNext()) {
                            ContentBlock nextBlock = (ContentBlock) it.next();
                            nextBlock.getClass();
                            ids.add(nextBlock.id);
                        }
                        h2 = ids;
                    }
                }
                FormulaRequest formulaRequest = new FormulaRequest(sourceLanguage, h, label, tags, desiredText, i, rectBounds, h2);
                NoHighlightBackend offsetTable = NoHighlightBackend.Companion.forContext(searchBarState.context);
                FormulaOverlay formulaOverlay = new FormulaOverlay(formulaRequest, offsetTable);
                // The overlay is set and the error cleared before the task starts, so the UI shows
                // the new request at once.
                searchBarState.overlayState.setValue(formulaOverlay);
                searchBarState.overlayError.setValue(null);
                ClickCallback backend = (ClickCallback) searchBarState.backendProvider.invoke();
                Collection pageBlocks = ((Map) searchBarState.blockMapProvider.invoke()).values();
                String blockId = contentBlock.id;
                pageBlocks.getClass();
                ArrayList arrayList = new ArrayList<>();
                for (PageBlock pageBlock : (Collection<PageBlock>) pageBlocks) {
                    String str2 = pageBlock.id;
                    String figureConfig = pageBlock.kind;
                    // Neighbours exclude the block itself, figures, tables and any block whose id
                    // ends in /figure.
                    if (!str2.equals(blockId) && !EqualityUtils.areEqual(figureConfig, "figure") && !EqualityUtils.areEqual(figureConfig, "table") && !IntParser.endsWith(pageBlock.id, "/figure", false)) {
                        ArrayList regions = pageBlock.regions;
                        int regionCount = regions.size();
                        int regionIndex = 0;
                        while (regionIndex < regionCount) {
                            BlockRegion region = (BlockRegion) regions.get(regionIndex);
                            regionIndex++;
                            // Only regions on the same page as the block can crowd its anchor.
                            if (region.page == i) {
                                RectF rectF = region.rect;
                                double d11 = rectF.left;
                                double d12 = rectF.bottom;
                                double d13 = rectF.right;
                                double d14 = rectF.top;
                                // The region's corners are normalised so min and max hold whatever
                                // its orientation. Coordinates grow upward here, since top is the
                                // larger y.
                                double minX = Math.min(d11, d13);
                                double minY = Math.min(d12, d14);
                                double maxX = Math.max(d11, d13);
                                double maxY = Math.max(d12, d14);
                                PdfRegionRect rectBounds2 = new PdfRegionRect(minX, minY, maxX, maxY);
                                // A neighbour is kept when it is non-empty and lies wholly above,
                                // below, left or right of the block, within a 0.01 tolerance.
                                if (!rectBounds2.isEmpty() && (minY >= top - 0.01 || maxY <= bottom + 0.01 || maxX <= left + 0.01
                                        || minX >= right - 0.01)) {
                                    arrayList.add(rectBounds2);
                                }
                            }
                        }
                    }
                }
                int size = arrayList.size();
                // The anchor starts as the block's bounds padded by 4 on every side and is then
                // shrunk toward the block.
                double topLimit = 4.0 + top;
                double leftLimit = left - 4.0;
                double bottomLimit = bottom - 4.0;
                double rightLimit = right + 4.0;
                double newTop = topLimit;
                double newLeft = leftLimit;
                double newBottom = bottomLimit;
                double newRight = rightLimit;
                // Shrink the anchor area so it does not overlap neighbouring blocks
                for (int i3 = 0; i3 < size; i3++) {
                    PdfRegionRect rectBounds3 = (PdfRegionRect) arrayList.get(i3);
                    double width = rectBounds3.width();
                    double d20 = rectBounds3.left;
                    double d22 = rectBounds3.right;
                    double d23 = rectBounds3.bottom;
                    double d24 = rectBounds3.top;
                    // Only neighbours with positive width and height that reach into the padded
                    // area can shrink it.
                    if (!(width <= 0.0) && !(rectBounds3.height() <= 0.0) && !(d20 >= rightLimit) && !(d22 <= leftLimit) && !(d23 >= topLimit) && !(d24 <= bottomLimit)) {
                        boolean above = d23 >= top - 0.01;
                        boolean below = d24 <= bottom + 0.01;
                        boolean leftOf = d22 <= left + 0.01;
                        boolean rightOf = d20 >= right - 0.01;
                        boolean vertical = above || below;
                        boolean horizontal = leftOf || rightOf;
                        if (vertical || horizontal) {
                            // A neighbour that is both vertically and horizontally apart trims the
                            // side where it reaches less into the padding. For example, with top
                            // 100 and left 0, a neighbour with bottom 102.5 and right -2 reaches
                            // 1.5 into the top padding and 2 into the left. The top is trimmed to
                            // 102.5.
                            if (vertical && (!horizontal || (above ? topLimit - d23 : d24 - bottomLimit) <= (leftOf ? d22 - leftLimit : rightLimit - d20))) {
                                if (above) {
                                    // Trimming never crosses the block's own edges, since the max
                                    // with top keeps at least the original bounds.
                                    newTop = Math.min(newTop, Math.max(top, d23));
                                } else {
                                    newBottom = Math.max(newBottom, Math.min(bottom, d24));
                                }
                                continue;
                            }
                            if (leftOf) {
                                newLeft = Math.max(newLeft, Math.min(left, d22));
                                continue;
                            }
                            newRight = Math.min(newRight, Math.max(right, d20));
                        }
                    }
                }
                // The max calls keep width and height non-negative even if the input bounds were
                // inverted.
                double maxRight = Math.max(newLeft, newRight);
                double maxTop = Math.max(newBottom, newTop);
                PdfRegionRect anchor = new PdfRegionRect(newLeft, newBottom, maxRight, maxTop);
                CoroutineBuilders.launch(searchBarState.scope, null, null, new FormulaOverlayTask(rectBounds, searchBarState, formulaOverlay, backend, formulaRequest, anchor, null), 3);
            }
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Sends the text and the document texts as JSON to the native core and reads back a basis
     * string, which is itself JSON. Returns CacheEntry(ambiguous list or null, uniqueChecked
     * flag). Returns null when the native call or response parsing fails, when basis is missing or
     * not a string, or when the basis is not a JSON object.
     */
    private final Object queryUniqueCheck(Object text, Object documentTexts) throws JSONException {
        String text2 = (String) text;
        List documentTexts2 = (List) documentTexts;
        text2.getClass();
        documentTexts2.getClass();
        ((LatexBridge) this.receiver).getClass();
        JSONObject request = new JSONObject().put("text", text2).put("documentTexts", new JSONArray(documentTexts2));
        Object response;
        try {
            BradaniaCore core = BradaniaCore.instance;
            String requestText = request.toString();
            requestText.getClass();
            Charset charset = CharsetConstants.UTF_8;
            byte[] requestBytes = requestText.getBytes(charset);
            requestBytes.getClass();
            byte[] responseBytes = BradaniaCore.writtenBasis(requestBytes);
            String responseText = new String(responseBytes, charset);
            // Any failure in the native call or in parsing its reply is caught and wrapped as a
            // FailureResult, which leads to a null result.
            response = new JSONObject(responseText);
        } catch (Throwable exception) {
            response = new FailureResult(exception);
        }
        boolean failed = response instanceof FailureResult;
        Object result = null;
        JSONObject responseObject = (JSONObject) (failed ? null : response);
        if (responseObject != null) {
            Object opt = responseObject.opt("basis");
            String basis;
            if (opt instanceof String) {
                basis = (String) opt;
            } else {
                basis = null;
            }
            if (basis != null) {
                Charset charset2 = CharsetConstants.UTF_8;
                // Encoding to UTF-8 and decoding again replaces any unpaired surrogate in the
                // basis with '?' before parsing.
                byte[] basisBytes = basis.getBytes(charset2);
                basisBytes.getClass();
                String json = new String(basisBytes, charset2);
                JsonScanner parser = new JsonScanner(json);
                parser.skipWhitespace();
                Object value = parser.readValue();
                parser.skipWhitespace();
                int position = parser.position;
                // The whole basis must be one JSON value with only whitespace around it. Trailing
                // text is reported with its offset through ErrorLog.illegalArgument.
                if (position == parser.length) {
                    Map map;
                    if (value instanceof Map) {
                        map = (Map) value;
                    } else {
                        map = null;
                    }
                    if (map != null) {
                        Object uniqueChecked = map.get("uniqueChecked");
                        JsonLiteral literal;
                        if (uniqueChecked instanceof JsonLiteral) {
                            literal = (JsonLiteral) uniqueChecked;
                        } else {
                            literal = null;
                        }
                        // uniqueChecked is true only when the value is a JsonLiteral whose text is
                        // exactly true. A missing key or any other value gives false.
                        boolean checked = EqualityUtils.areEqual(literal != null ? literal.text : null, "true");
                        Object ambiguousValue = map.get("ambiguous");
                        List ambiguous = null;
                        // ambiguous is passed on only when it parsed as a list. Otherwise it stays
                        // null.
                        if (ambiguousValue instanceof List) {
                            ambiguous = (List) ambiguousValue;
                        }
                        Boolean checkedValue = checked;
                        result = new CacheEntry(ambiguous, checkedValue);
                    }
                } else {
                    ErrorLog.illegalArgument(FormatUtils.appendNumber(position, "JSON: trailing text at "));
                }
            }
        }
        return result;
    }

    /**
     * Stores the set of collapsed collections under a key made from the given id. An empty set
     * removes the key, and a missing preferences object makes the call a no-op.
     */
    private final Object saveCollapsedCollections(Object collapsedKeys, Object recordKey) {
        String id = (String) collapsedKeys;
        Set displayNamePrefixes = (Set) recordKey;
        id.getClass();
        displayNamePrefixes.getClass();
        ((AppSettings) this.receiver).getClass();
        SharedPreferences prefs = AppSettings.prefs;
        if (prefs == null) {
            return UnitResult.INSTANCE;
        }
        SharedPreferences.Editor edit = prefs.edit();
        if (displayNamePrefixes.isEmpty()) {
            edit.remove("library.collapsedCollections.".concat(id));
        } else {
            // A new HashSet is stored, so later changes to the caller's set do not reach the
            // stored value.
            edit.putStringSet("library.collapsedCollections.".concat(id), new HashSet<>((Collection) displayNamePrefixes));
        }
        // apply() writes asynchronously, so a read straight after sees the editor's values in
        // memory but not necessarily on disk.
        edit.apply();
        return UnitResult.INSTANCE;
    }

    /**
     * When the node is attached and the focus flag has changed, this pins or unpins a handle. On
     * gaining focus it obtains a handle by observing reads, acquires it and stores it. On losing
     * focus it releases the stored handle and clears it. Each acquire is thus paired with a
     * release on the next focus loss.
     */
    private final Object toggleJobState(Object previousJobState, Object currentJobState) {
        FocusState previous = (FocusState) previousJobState;
        FocusState current = (FocusState) currentJobState;
        PinningFocusNode node = (PinningFocusNode) this.receiver;
        if (node.isAttached) {
            boolean focused = current.isFocused();
            if (focused != previous.isFocused()) {
                PinnedHandle pinned = null;
                if (focused) {
                    ByteHolder att = new ByteHolder();
                    // The read block writes the handle, if any, into the holder, and it is read
                    // back from att.value just after.
                    NodeObservation.observeReads(node, new NodeReadBlock(att, node, 4));
                    PinnedHandle bindToLifecycle = (PinnedHandle) att.value;
                    if (bindToLifecycle != null) {
                        bindToLifecycle.acquire();
                        pinned = bindToLifecycle;
                    }
                    node.pinnedHandle = pinned;
                } else {
                    PinnedHandle handle = node.pinnedHandle;
                    if (handle != null) {
                        handle.release();
                    }
                    node.pinnedHandle = null;
                }
            }
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Handles a change of focus on an attached node. It notifies the focus callback, then on gain
     * starts the read loop, pins a handle and updates bounds if the observer is attached. On loss
     * it releases the handle and updates bounds. It then invalidates semantics and emits focus
     * interactions. Nothing happens when the node is detached or the focus flag did not change.
     */
    private final Object onAttachedChanged(Object previousJobState, Object currentJobState) {
        FocusState jobState = (FocusState) previousJobState;
        FocusState current = (FocusState) currentJobState;
        FocusableNode node = (FocusableNode) this.receiver;
        if (node.isAttached) {
            boolean b = current.isFocused();
            if (b != jobState.isFocused()) {
                DrawFunction drawFunction = node.onFocusChange;
                if (drawFunction != null) {
                    drawFunction.invoke(b);
                }
                if (b) {
                    CoroutineScope2 scope = node.getCoroutineScope();
                    ReadLoop loop = new ReadLoop(node, null, 8);
                    // The read loop starts undispatched, so it begins running in the current call
                    // before launch returns.
                    CoroutineBuilders.launch(scope, null, CoroutineStart.UNDISPATCHED, loop, 1);
                    ByteHolder att = new ByteHolder();
                    NodeObservation.observeReads(node, new NodeReadBlock(att, node, 6));
                    PinnedHandle bindToLifecycle = (PinnedHandle) att.value;
                    if (bindToLifecycle != null) {
                        bindToLifecycle.acquire();
                    } else {
                        bindToLifecycle = null;
                    }
                    node.pinnedHandle = bindToLifecycle;
                    BoundsObserverNode observer = node.boundsObserver;
                    if (observer != null && observer.getNode().isAttached) {
                        // On gain, bounds are updated only when the bounds observer's node is
                        // attached. On loss they are always updated.
                        node.updateFocusedBounds();
                    }
                } else {
                    PinnedHandle handle = node.pinnedHandle;
                    if (handle != null) {
                        handle.release();
                    }
                    node.pinnedHandle = null;
                    node.updateFocusedBounds();
                }
                SemanticsInvalidation.invalidate(node);
                MutableInteractionSource stateRef = node.interactionSource;
                if (stateRef != null) {
                    FocusInteraction.Focus focusInteraction = node.focusInteraction;
                    // On gaining focus, any FocusGained still outstanding is closed with a
                    // FocusLost first. The new marker is stored so that the next loss can close
                    // exactly that interaction.
                    if (b) {
                        if (focusInteraction != null) {
                            node.emit(stateRef, new FocusInteraction.Unfocus(focusInteraction));
                            node.focusInteraction = null;
                        }
                        FocusInteraction.Focus newMarker = new FocusInteraction.Focus();
                        node.emit(stateRef, newMarker);
                        node.focusInteraction = newMarker;
                    } else if (focusInteraction != null) {
                        node.emit(stateRef, new FocusInteraction.Unfocus(focusInteraction));
                        node.focusInteraction = null;
                    }
                }
            }
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Sets the row state's visible flag, and returns it, for the row at the given index. The flag
     * is true only when that row is not collapsed and the row itself is visible. rowAt is not
     * called for collapsed rows because of short-circuit evaluation.
     */
    private final Object updateRowVisibility(Object row, Object currentRowCategory) {
        DocumentNode node = (DocumentNode) row;
        int i = ((Number) currentRowCategory).intValue();
        node.getClass();
        RowState rowState = (RowState) this.receiver;
        rowState.getClass();
        boolean z;
        if (!node.hasChild(i) && node.getChild(i).isReady()) {
            z = true;
        } else {
            z = false;
        }
        rowState.visible = z;
        return z;
    }

    /**
     * Dispatches on the stored index. Any throwable from a branch, checked or not, is rethrown
     * unchanged through sneakyThrow, so callers see the original exception type.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        try {
            switch (this.$arity) {
                case 0: {
                    File file = (File) first;
                    Continuation continuation = (Continuation) second;
                    // Delegates to the cache read, passing the continuation through. The result
                    // may be a suspension marker rather than a value.
                    return ((LatexBridge) this.receiver).readCache(file, continuation);
                }
                case 1: {
                    BillingResult event = (BillingResult) first;
                    Iterable purchasesList = (List) second;
                    event.getClass();
                    ((BillingManager) this.receiver).getClass();
                    int responseCode = event.getResponseCode();
                    // Response code 0 goes straight to processing the purchases. Code 1 clears the
                    // pending product, shows the pro flag once and records a failure. Code 7 also
                    // falls through to processing. Any other code shows the launch-failed error
                    // and records a failure.
                    if (responseCode != 0) {
                        if (responseCode == 1) {
                            BillingManager.INSTANCE.setPurchasePending(false);
                            MutableState2 stateHolder = ProState.holder;
                            // proShown makes sure the pro flag is set only once, and only when a
                            // user is signed in.
                            if (ProState.currentUser() != null && !ProState.proShown) {
                                ProState.proShown = true;
                                ProState.proFlag.setValue(Boolean.TRUE);
                            }
                            Analytics.instance.trackPurchaseFailed("pro", BillingCodes.describe(event.getResponseCode()), BillingManager.PRO_PRODUCT, Paywall.gate);
                            return UnitResult.INSTANCE;
                        }
                        if (responseCode != 7) {
                            Context app = BillingManager.INSTANCE.getApp();
                            if (app == null) {
                                // throwUninitialized is expected to throw; the throw null after it
                                // only ends the branch for the compiler.
                                EqualityUtils.throwUninitialized("app");
                                throw null;
                            }
                            BillingManager.INSTANCE.setCheckoutError(app.getString(R.string.purchase_error_launch_failed));
                            BillingManager.INSTANCE.setPurchasePending(false);
                            Analytics.instance.trackPurchaseFailed("pro", BillingCodes.describe(event.getResponseCode()), BillingManager.PRO_PRODUCT, Paywall.gate);
                            return UnitResult.INSTANCE;
                        }
                    }
                    // A null purchase list is treated as empty, so the rest of this branch runs
                    // with no purchases.
                    Iterable purchases = purchasesList == null ? EmptyLists.EMPTY : purchasesList;
                    ArrayList upgradePurchases = new ArrayList<>();
                    ArrayList otherPurchases = new ArrayList<>();
                    // Purchases are split by whether their products include the upgrade product.
                    // Everything else counts as a pro purchase candidate.
                    for (Object other : purchases) {
                        Purchase purchase = (Purchase) other;
                        purchase.getClass();
                        if (purchase.getProducts().contains("com.bradania.mendeley.upgrade")) {
                            upgradePurchases.add(other);
                            continue;
                        }
                        otherPurchases.add(other);
                    }
                    // Purchase states: 1 = purchased, 2 = pending
                    for (int index = 0; index < upgradePurchases.size(); index++) {
                        if (((Purchase) upgradePurchases.get(index)).getPurchaseState() == 2) {
                            BillingManager.INSTANCE.setPurchasePending(true);
                            break;
                        }
                    }
                    ArrayList confirmedUpgrades = new ArrayList<>();
                    int upgradeCount = upgradePurchases.size();
                    int upgradeIndex = 0;
                    // Only purchased upgrades are collected, and they are handed to the task
                    // launched at the end of this branch.
                    while (upgradeIndex < upgradeCount) {
                        Object candidate = upgradePurchases.get(upgradeIndex);
                        upgradeIndex++;
                        if (((Purchase) candidate).getPurchaseState() == 1) {
                            confirmedUpgrades.add(candidate);
                        }
                    }
                    // The first pending pro candidate marks billing as busy and marks the pro
                    // product pending. The loop stops after the first one.
                    for (int index = 0; index < otherPurchases.size(); index++) {
                        if (((Purchase) otherPurchases.get(index)).getPurchaseState() == 2) {
                            BillingManager.INSTANCE.setPurchasePending(true);
                            DeferredEntitlements deferredPurchase = BillingManager.INSTANCE.getDeferred();
                            if (deferredPurchase == null) {
                                EqualityUtils.throwUninitialized("deferred");
                                throw null;
                            }
                            deferredPurchase.defer("com.bradania.mendeley.pro");
                            break;
                        }
                    }
                    // Only the first purchased pro candidate is handled. The holder is set from
                    // the first purchase in the full list whose products include the pro product
                    // with state 1. If there is none, the holder keeps its previous purchase, but
                    // the product is still marked purchased.
                    for (int index = 0; index < otherPurchases.size(); index++) {
                        if (((Purchase) otherPurchases.get(index)).getPurchaseState() == 1) {
                            LaunchPurchase purchaseHolder = BillingManager.INSTANCE.getHeldPurchase();
                            purchaseHolder.getClass();
                            if (purchasesList != null) {
                                Purchase found = null;
                                Iterator it = purchasesList.iterator();
                                while (it.hasNext()) {
                                    Purchase purchase = (Purchase) it.next();
                                    purchase.getClass();
                                    if (purchase.getProducts().contains("com.bradania.mendeley.pro") && purchase.getPurchaseState() == 1) {
                                        found = purchase;
                                        break;
                                    }
                                }
                                if (found != null) {
                                    purchaseHolder.purchase = found;
                                }
                            }
                            DeferredEntitlements deferredPurchase = BillingManager.INSTANCE.getDeferred();
                            if (deferredPurchase == null) {
                                EqualityUtils.throwUninitialized("deferred");
                                throw null;
                            }
                            deferredPurchase.resolve("com.bradania.mendeley.pro");
                            Analytics.instance.trackPurchaseCompleted(PurchaseStore.PLAY, null);
                            MutableState2 syncHolder = ProState.holder;
                            // The sync status is set from whether an account is currently
                            // configured.
                            ProState.setSyncSignedIn(ProState.currentUser() != null);
                            ReviewPrompt reviewPrompt = ReviewPrompt.INSTANCE;
                            if (BillingManager.INSTANCE.getApp() == null) {
                                EqualityUtils.throwUninitialized("app");
                                throw null;
                            }
                            SharedPreferences syncPromptShown = ReviewPrompt.prefs;
                            if (syncPromptShown != null) {
                                syncPromptShown.getBoolean("scholar.review.syncPromptShown", false);
                            }
                            break;
                        }
                    }
                    // The upgrade task is launched on every path that reaches here, even when no
                    // upgrades were confirmed.
                    CoroutineBuilders.launch(BillingManager.INSTANCE.getScope(), null, null, new PurchaseTask(confirmedUpgrades, null, 13), 3);
                    return UnitResult.INSTANCE;
                }
                case 2: {
                    // Reads a Word text document. A compound file is decrypted to its inner zip
                    // first; any other input is read as a zip directly. After that, document.xml,
                    // with optional styles, numbering, footnotes and endnotes, is converted to
                    // text. Returns null after reporting, or throws PasswordRequiredException as
                    // in the other readers.
                    byte[] documentBytes = (byte[]) first;
                    String password = (String) second;
                    documentBytes.getClass();
                    ((DocxReader) this.receiver).getClass();
                    ArrayList xmlItems = XmlHelper.items;
                    byte[] verifierBlock = OleCryptoHelper.VERIFIER_INPUT_BLOCK;
                    if (OleCryptoHelper.isCompoundFile(documentBytes)) {
                        CompoundFile compoundFile = new CompoundFile(documentBytes);
                        byte[] encryptionInfo = compoundFile.readStream("EncryptionInfo");
                        if (encryptionInfo == null) {
                            Logger2.reportUnreadable("a compound file without EncryptionInfo", null);
                            return null;
                        }
                        byte[] encryptedPackage = compoundFile.readStream("EncryptedPackage");
                        if (encryptedPackage == null) {
                            Logger2.reportUnreadable("no EncryptedPackage", null);
                            return null;
                        }
                        // Both streams need at least 8 bytes: EncryptionInfo holds a 4-byte
                        // version and 4-byte flags, and EncryptedPackage starts with an 8-byte
                        // plaintext size.
                        if (encryptionInfo.length < 8 || encryptedPackage.length < 8) {
                            Logger2.reportUnreadable("protection streams cut short", null);
                            return null;
                        }
                        ByteBuffer wrapped = ByteBuffer.wrap(encryptionInfo);
                        ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                        ByteBuffer info = wrapped.order(order);
                        short versionMajor = info.getShort(0);
                        short versionMinor = info.getShort(2);
                        // Version 4.4 selects the XML-described scheme. Every other version goes
                        // to the binary header path, which accepts only some of them.
                        if (versionMajor == 4 && versionMinor == 4) {
                            // Agile encryption: an XML descriptor follows the version header
                            Element descriptor;
                            try {
                                // The XML descriptor starts right after the 8-byte version and
                                // flags.
                                descriptor = XmlHelper.parseXml(ArrayHelper.copyOfRange(encryptionInfo, 8, encryptionInfo.length));
                            } catch (Exception e) {
                                Logger2.reportUnreadable("the protection descriptor does not parse", e);
                                return null;
                            }
                            Element keyData = XmlHelper.childElement(descriptor, "keyData");
                            if (keyData == null) {
                                Logger2.reportUnreadable("no keyData", null);
                                return null;
                            }
                            KeyInfo keyInfo = OleCryptoHelper.readKeyInfo(keyData);
                            String keyHash = (String) keyInfo.hashAlgorithm;
                            int hashSize = keyInfo.hashSize;
                            Element keyEncryptors = XmlHelper.childElement(descriptor, "keyEncryptors");
                            Iterable encryptors;
                            if (keyEncryptors != null) {
                                encryptors = XmlHelper.childElements(keyEncryptors);
                            } else {
                                encryptors = null;
                            }
                            Iterable encryptorList = encryptors == null ? EmptyLists.EMPTY : encryptors;
                            ArrayList keyEncryptorList = new ArrayList<>();
                            // Only keyEncryptor children are considered, and the first one holding
                            // an encryptedKey element is used. Others are ignored.
                            for (Object candidate : encryptorList) {
                                if (XmlHelper.localName((Element) candidate).equals("keyEncryptor")) {
                                    keyEncryptorList.add(candidate);
                                }
                            }
                            int encryptorCount = keyEncryptorList.size();
                            int encryptorIndex = 0;
                            Element encryptedKey = null;
                            while (encryptorIndex < encryptorCount) {
                                Object candidate = keyEncryptorList.get(encryptorIndex);
                                encryptorIndex++;
                                encryptedKey = XmlHelper.childElement((Element) candidate, "encryptedKey");
                                if (encryptedKey != null) {
                                    break;
                                }
                            }
                            if (encryptedKey == null) {
                                Logger2.reportUnreadable("no password key encryptor", null);
                                return null;
                            }
                            KeyInfo passwordKeyInfo = OleCryptoHelper.readKeyInfo(encryptedKey);
                            int passwordHashSize = passwordKeyInfo.hashSize;
                            String passwordHashAlgorithm = (String) passwordKeyInfo.hashAlgorithm;
                            byte[] passwordSalt = (byte[]) passwordKeyInfo.salt;
                            String spinCountText = XmlHelper.attribute(encryptedKey, "spinCount");
                            if (spinCountText == null) {
                                Logger2.reportUnreadable("spin count", null);
                                return null;
                            }
                            Integer spinCount = IntParser.toIntOrNull(10, spinCountText);
                            if (spinCount == null) {
                                Logger2.reportUnreadable("spin count", null);
                                return null;
                            }
                            int spinValue = spinCount.intValue();
                            // The spin count must parse and lie from 0 to 10000000. Otherwise it
                            // is reported as unreadable before any password hashing.
                            if (spinValue < 0 || spinValue >= 10000001) {
                                spinCount = null;
                            }
                            if (spinCount == null) {
                                Logger2.reportUnreadable("spin count", null);
                                return null;
                            }
                            int spins = spinCount;
                            if (password == null) {
                                throw new PasswordRequiredException(false);
                            }
                            byte[] passwordHash = OfficeHashing.hashPassword(passwordHashAlgorithm, passwordSalt, password, spins);
                            int blockSize = passwordKeyInfo.blockSize;
                            byte[] passwordIv;
                            // The IV is the salt cut or extended to the block size, with the byte
                            // value 54 filling any shortfall. For example, an 8-byte salt with a
                            // 16-byte block gives the salt plus eight bytes of 54.
                            if (passwordSalt.length >= blockSize) {
                                passwordIv = Arrays.copyOf(passwordSalt, blockSize);
                            } else {
                                passwordIv = Arrays.copyOf(passwordSalt, blockSize);
                                Arrays.fill(passwordIv, passwordSalt.length, blockSize, (byte) 54);
                            }
                            byte[] inputKey = OleCryptoHelper.deriveKey(passwordKeyInfo, passwordHash, OleCryptoHelper.VERIFIER_INPUT_BLOCK);
                            byte[] encryptedInput = OleCryptoHelper.decodeAttribute(encryptedKey, "encryptedVerifierHashInput");
                            // The decrypted verifier input is cut to the salt length before
                            // hashing. Its hash must equal the first hashSize bytes of the
                            // decrypted verifier value, or the password is wrong.
                            byte[] verifierInput = Arrays.copyOf(OleCryptoHelper.decrypt(inputKey, passwordIv, encryptedInput, 0, encryptedInput.length), passwordSalt.length);
                            byte[] valueKey = OleCryptoHelper.deriveKey(passwordKeyInfo, passwordHash, OleCryptoHelper.VERIFIER_VALUE_BLOCK);
                            byte[] encryptedValue = OleCryptoHelper.decodeAttribute(encryptedKey, "encryptedVerifierHashValue");
                            byte[] verifierValue = OleCryptoHelper.decrypt(valueKey, passwordIv, encryptedValue, 0, encryptedValue.length);
                            if (verifierValue.length < passwordHashSize
                                    || !MessageDigest.isEqual(OfficeHashing.hash(passwordHashAlgorithm, new byte[][]{verifierInput}), Arrays.copyOf(verifierValue, passwordHashSize))) {
                                throw new PasswordRequiredException(true);
                            }
                            byte[] keyValueKey = OleCryptoHelper.deriveKey(passwordKeyInfo, passwordHash, OleCryptoHelper.KEY_VALUE_BLOCK);
                            byte[] encryptedKeyValue = OleCryptoHelper.decodeAttribute(encryptedKey, "encryptedKeyValue");
                            // The package key is cut to keyBits / 8 bytes from keyData. For
                            // example, 256 bits gives 32 bytes.
                            byte[] packageKey = Arrays.copyOf(OleCryptoHelper.decrypt(keyValueKey, passwordIv, encryptedKeyValue, 0, encryptedKeyValue.length), keyInfo.keyBits / 8);
                            Element dataIntegrity = XmlHelper.childElement(descriptor, "dataIntegrity");
                            // The integrity check runs only when the descriptor has dataIntegrity.
                            // A failure is reported as unreadable, not as a wrong password, since
                            // the password was already verified.
                            if (dataIntegrity != null) {
                                byte[] inputBlock = OleCryptoHelper.VERIFIER_INPUT_BLOCK;
                                byte[] hmacKeyIv = OleCryptoHelper.deriveIv(keyInfo, OleCryptoHelper.HMAC_KEY_BLOCK);
                                byte[] encryptedHmacKey = OleCryptoHelper.decodeAttribute(dataIntegrity, "encryptedHmacKey");
                                byte[] hmacKey = Arrays.copyOf(OleCryptoHelper.decrypt(packageKey, hmacKeyIv, encryptedHmacKey, 0, encryptedHmacKey.length), hashSize);
                                byte[] hmacValueIv = OleCryptoHelper.deriveIv(keyInfo, OleCryptoHelper.HMAC_VALUE_BLOCK);
                                byte[] encryptedHmacValue = OleCryptoHelper.decodeAttribute(dataIntegrity, "encryptedHmacValue");
                                byte[] hmacValue = Arrays.copyOf(OleCryptoHelper.decrypt(packageKey, hmacValueIv, encryptedHmacValue, 0, encryptedHmacValue.length), hashSize);
                                // The HMAC algorithm name is built from the keyData hash name with
                                // hyphens removed. For example, SHA-512 gives HmacSHA512.
                                Mac mac = Mac.getInstance("Hmac".concat(IntParser.replace(keyHash, "-", "")));
                                String algorithm = mac.getAlgorithm();
                                mac.init(new SecretKeySpec(hmacKey, algorithm));
                                // The HMAC covers the whole EncryptedPackage stream, including its
                                // 8-byte size prefix.
                                byte[] doFinal = mac.doFinal(encryptedPackage);
                                doFinal.getClass();
                                if (!MessageDigest.isEqual(doFinal, hmacValue)) {
                                    Logger2.reportUnreadable("the protected package fails its integrity check", null);
                                    return null;
                                }
                            }
                            // The first 8 bytes give the plaintext size as a little-endian long.
                            // It may not exceed the bytes that follow.
                            long declaredSize = ByteBuffer.wrap(encryptedPackage).order(ByteOrder.LITTLE_ENDIAN).getLong(0);
                            if (declaredSize < 0L || declaredSize > encryptedPackage.length - 8) {
                                Logger2.reportUnreadable("the protected package is cut short", null);
                                return null;
                            }
                            int packageLength = (int) declaredSize;
                            documentBytes = new byte[packageLength];
                            int written = 0;
                            int segment = 0;
                            int readOffset = 8;
                            // The package is decrypted in 4096-byte segments, each with its own IV
                            while (written < packageLength) {
                                // Each segment is at most 4096 bytes and must be a non-zero
                                // multiple of 16. For example, a declared size of 10000 needs
                                // segments 0, 1 and 2, and only 1808 bytes of the last one are
                                // kept.
                                int min = Math.min(4096, encryptedPackage.length - readOffset);
                                if (min <= 0 || min % 16 != 0) {
                                    Logger2.reportUnreadable("the protected package is cut short", null);
                                    return null;
                                }
                                // Segment n's IV is the hash of the keyData salt followed by n as
                                // 4 little-endian bytes, cut or padded to the block size the same
                                // way as the password IV.
                                byte[] segmentHash = OfficeHashing.hash(keyHash, (byte[]) keyInfo.salt, OfficeHashing.intToLittleEndian(segment));
                                int segmentBlockSize = keyInfo.blockSize;
                                byte[] segmentIv;
                                if (segmentHash.length >= segmentBlockSize) {
                                    segmentIv = Arrays.copyOf(segmentHash, segmentBlockSize);
                                } else {
                                    segmentIv = Arrays.copyOf(segmentHash, segmentBlockSize);
                                    Arrays.fill(segmentIv, segmentHash.length, segmentBlockSize, (byte) 54);
                                }
                                byte[] plain = OleCryptoHelper.decrypt(packageKey, segmentIv, encryptedPackage, readOffset, min);
                                int min2 = Math.min(plain.length, packageLength - written);
                                System.arraycopy(plain, 0, documentBytes, written, min2);
                                written += min2;
                                readOffset += min;
                                segment++;
                            }
                        } else {
                            // Standard encryption: binary header with AES-ECB and a SHA-1 verifier
                            if (versionMinor != 2 || 2 > versionMajor || versionMajor >= 5) {
                                Logger2.reportUnreadable(FormatUtils.joinVersion(versionMajor, "protection version ", versionMinor, "."), null);
                                return null;
                            }
                            // A set bit 0x10 in the flags at offset 4 marks extensible encryption,
                            // which is refused.
                            if ((info.getInt(4) & 0x10) != 0) {
                                Logger2.reportUnreadable("extensible encryption", null);
                                return null;
                            }
                            // The header starts at offset 12, and its size is stored at offset 8.
                            // The verifier that follows it ends 84 bytes past headerSize: salt
                            // size, salt, verifier, hash size and a 32-byte encrypted hash.
                            int headerSize = info.getInt(8);
                            if (headerSize < 32 || headerSize + 84L > encryptionInfo.length) {
                                Logger2.reportUnreadable("the protection header is cut short", null);
                                return null;
                            }
                            int algorithmId = info.getInt(20);
                            int hashAlgorithmId = info.getInt(24);
                            int keyBits = info.getInt(28);
                            // Only the listed algorithm IDs, a hash ID of 32772 or 0, and key
                            // sizes of 128, 192 or 256 bits are accepted. Anything else is
                            // reported with the algorithm ID in hex; an ID of 255 would read
                            // cipher 0xff.
                            if (!ArrayHelper.setOf(new Integer[]{26126, 26127, 26128}).contains(algorithmId) || hashAlgorithmId != 32772 && hashAlgorithmId != 0
                                    || !ArrayHelper.setOf(new Integer[]{128, 192, 256}).contains(keyBits)) {
                                CharUtils.checkRadix(16);
                                String hexString = Integer.toString(algorithmId, 16);
                                hexString.getClass();
                                Logger2.reportUnreadable("standard protection with cipher 0x".concat(hexString), null);
                                return null;
                            }
                            if (info.getInt(headerSize + 12) != 16) {
                                Logger2.reportUnreadable("salt size", null);
                                return null;
                            }
                            int saltEnd = headerSize + 32;
                            byte[] salt = ArrayHelper.copyOfRange(encryptionInfo, headerSize + 16, saltEnd);
                            int verifierEnd = headerSize + 48;
                            byte[] encryptedVerifier = ArrayHelper.copyOfRange(encryptionInfo, saltEnd, verifierEnd);
                            int verifierHashSize = info.getInt(verifierEnd);
                            int verifierHashStart = headerSize + 52;
                            headerSize += 84;
                            byte[] encryptedVerifierHash = ArrayHelper.copyOfRange(encryptionInfo, verifierHashStart, headerSize);
                            if (verifierHashSize != 20) {
                                Logger2.reportUnreadable("verifier hash size", null);
                                return null;
                            }
                            if (password == null) {
                                throw new PasswordRequiredException(false);
                            }
                            // The password is hashed with SHA-1, the salt and 50000 spins, then
                            // hashed again with block number 0 added as 4 little-endian bytes.
                            byte[] passwordHash = OfficeHashing.hash("SHA-1", OfficeHashing.hashPassword("SHA-1", salt, password, 50000), OfficeHashing.intToLittleEndian(0));
                            // The key joins two pads of the hash, built with 54 and with 92, and
                            // cuts the result to keyBits / 8 bytes. For example, 128 bits takes
                            // the first 16 bytes.
                            byte[] aesKey = Arrays.copyOf(ArrayHelper.concat(OleCryptoHelper.padHash(passwordHash, 54), OleCryptoHelper.padHash(passwordHash, 92)), keyBits / 8);
                            byte[][] verifierHolder = new byte[1][];
                            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
                            cipher.init(2, new SecretKeySpec(aesKey, "AES"));
                            // The same ECB cipher decrypts the verifier and then its hash. ECB has
                            // no chaining, so these two calls do not affect each other.
                            byte[] verifier = verifierHolder[0] = cipher.doFinal(encryptedVerifier);
                            byte[] verifierHash = cipher.doFinal(encryptedVerifierHash);
                            verifier.getClass();
                            byte[] expectedHash = OfficeHashing.hash("SHA-1", verifierHolder);
                            verifierHash.getClass();
                            // Only the first 20 bytes of the 32-byte decrypted hash are compared
                            // with the SHA-1 of the verifier.
                            if (!MessageDigest.isEqual(expectedHash, Arrays.copyOf(verifierHash, 20))) {
                                throw new PasswordRequiredException(true);
                            }
                            long declaredSize = ByteBuffer.wrap(encryptedPackage).order(order).getLong(0);
                            // Subtraction binds tighter than the mask, so this is the length after
                            // the size prefix rounded down to a multiple of 16. For example, 1003
                            // bytes give 995 and then 992.
                            int alignedLength = encryptedPackage.length - 8 & ~0xf;
                            if (declaredSize < 0L || declaredSize > alignedLength) {
                                Logger2.reportUnreadable("the protected package is cut short", null);
                                return null;
                            }
                            byte[] decrypted = cipher.doFinal(encryptedPackage, 8, alignedLength);
                            decrypted.getClass();
                            // The decrypted data is cut to the declared size, which drops the
                            // block padding.
                            documentBytes = Arrays.copyOf(decrypted, (int) declaredSize);
                        }
                    }
                    Map parts = XmlHelper.readZipEntries(documentBytes, DocxReader.wantedParts);
                    byte[] documentXml = (byte[]) parts.get("word/document.xml");
                    if (documentXml != null) {
                        try {
                            TextPattern bookmarks = WordStyles.PATTERN;
                            byte[] stylesBytes = (byte[]) parts.get("word/styles.xml");
                            Element styles;
                            if (stylesBytes != null) {
                                styles = XmlHelper.parseXml(stylesBytes);
                            } else {
                                styles = null;
                            }
                            // Missing styles or numbering parts reach their parsers as null.
                            WordStyles styleTable = StyleParser.parse(styles);
                            TextPattern lists = NumberingTable.PATTERN;
                            byte[] numberingBytes = (byte[]) parts.get("word/numbering.xml");
                            Element numbering;
                            if (numberingBytes != null) {
                                numbering = XmlHelper.parseXml(numberingBytes);
                            } else {
                                numbering = null;
                            }
                            NumberingTable numberingTable = NumberingParser.parse(numbering);
                            byte[] footNotesBytes = (byte[]) parts.get("word/footnotes.xml");
                            Element footnotes;
                            if (footNotesBytes != null) {
                                footnotes = XmlHelper.parseXml(footNotesBytes);
                            } else {
                                footnotes = null;
                            }
                            byte[] endNotesBytes = (byte[]) parts.get("word/endnotes.xml");
                            Element endnotes;
                            if (endNotesBytes != null) {
                                endnotes = XmlHelper.parseXml(endNotesBytes);
                            } else {
                                endnotes = null;
                            }
                            return new DocxConverter(styleTable, numberingTable, footnotes, endnotes).convertDocument(XmlHelper.parseXml(documentXml));
                        } catch (UnreadableDocumentException e) {
                            throw e;
                        } catch (Exception e) {
                            Logger2.reportUnreadable("document.xml does not parse", e);
                        }
                    } else {
                        Logger2.reportUnreadable("no word/document.xml", null);
                    }
                    return null;
                }
                case 3:
                    return decryptOoxmlText(first, second);
                case 4: {
                    byte[] documentBytes = (byte[]) first;
                    String password = (String) second;
                    // Reads a Word binary document. It checks the FIB at the start of the
                    // WordDocument stream, picks the table stream, and decrypts both streams when
                    // the encryption flag is set. It then rebuilds the character text from the
                    // piece table, checks that it reads as text, and splits the main text and the
                    // footnote and endnote stories into items. Optional note and position tables
                    // are read best-effort.
                    documentBytes.getClass();
                    ((WordBinaryReader) this.receiver).getClass();
                    Set specialPositions = EmptySets.EMPTY;
                    CompoundFile compoundFile = new CompoundFile(documentBytes);
                    byte[] wordDocument = compoundFile.readStream("WordDocument");
                    if (wordDocument == null) {
                        Logger2.reportUnreadable("no WordDocument stream", null);
                        return null;
                    }
                    // The FIB must hold at least 426 bytes, because the last fixed field read is
                    // the 4-byte int at offset 422.
                    if (wordDocument.length < 426) {
                        Logger2.reportUnreadable("FIB cut short", null);
                        return null;
                    }
                    ByteBuffer wrapped = ByteBuffer.wrap(wordDocument);
                    ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                    ByteBuffer fib = wrapped.order(order);
                    // The first two bytes, read unsigned, must equal 42476, or the stream is
                    // rejected as not a Word binary document.
                    if ((fib.getShort(0) & 0xffff) != 42476) {
                        Logger2.reportUnreadable("not a Word binary document", null);
                        return null;
                    }
                    if ((fib.getShort(2) & 0xffff) < 193) {
                        Logger2.reportUnreadable("older than Word 97", null);
                        return null;
                    }
                    short flags = fib.getShort(10);
                    // The 0x200 bit of the flags word chooses between the 1Table and 0Table stream
                    // names.
                    byte[] tableStream = compoundFile.readStream((flags & 0x200) != 0 ? "1Table" : "0Table");
                    if (tableStream == null) {
                        Logger2.reportUnreadable("no table stream", null);
                        return null;
                    }
                    if ((flags & 0x100) != 0) {
                        // RC4 CryptoAPI encryption of the Word and table streams
                        int encryptionHeaderSize = fib.getInt(14);
                        if ((flags & 0x8000) != 0) {
                            Logger2.reportUnreadable("XOR obfuscation (Word 95/97)", null);
                            return null;
                        }
                        if (encryptionHeaderSize < 12 || encryptionHeaderSize > tableStream.length) {
                            Logger2.reportUnreadable("the encryption header is cut short", null);
                            return null;
                        }
                        ByteBuffer header = ByteBuffer.wrap(tableStream).order(order);
                        short verMajor = header.getShort(0);
                        short verMinor = header.getShort(2);
                        // Version 1.1 is refused with its own message. Otherwise only minor
                        // version 2 with major 2 to 4 is accepted.
                        if (verMajor == 1 && verMinor == 1) {
                            Logger2.reportUnreadable("40-bit RC4 (Office 97)", null);
                            return null;
                        }
                        if (verMinor != 2 || 2 > verMajor || verMajor >= 5) {
                            Logger2.reportUnreadable(FormatUtils.joinVersion(verMajor, "encryption version ", verMinor, "."), null);
                            return null;
                        }
                        int headerSize = header.getInt(8);
                        long headerSizeLong = headerSize;
                        long verifierStart = headerSizeLong + 12L;
                        // The header size comes from offset 8. The verifier block after the header
                        // needs 72 more bytes, and all of them must be inside the table stream.
                        if (headerSize < 32 || headerSizeLong + 72L > tableStream.length) {
                            Logger2.reportUnreadable("the encryption header is cut short", null);
                            return null;
                        }
                        int headerFlags = header.getInt(12);
                        int cipherAlgorithm = header.getInt(20);
                        int keySize = header.getInt(28);
                        // A key size of 0 is taken as 40 bits.
                        if (keySize == 0) {
                            keySize = 40;
                        }
                        // Accepted headers have flag bit 4 set, flag bit 0x20 clear, cipher ID
                        // 26625, and a key size from 40 to 128 bits in whole bytes.
                        if ((headerFlags & 4) == 0 || (headerFlags & 0x20) != 0 || cipherAlgorithm != 26625 || 40 > keySize
                                || keySize >= 129 || keySize % 8 != 0) {
                            CharUtils.checkRadix(16);
                            String hexString = Integer.toString(cipherAlgorithm, 16);
                            hexString.getClass();
                            Logger2.reportUnreadable("encryption with cipher 0x".concat(hexString), null);
                            return null;
                        }
                        int verifierOffset = (int) verifierStart;
                        // The verifier must declare a 16-byte salt and a 20-byte verifier hash,
                        // the sizes read below.
                        if (header.getInt(verifierOffset) != 16 || header.getInt(verifierOffset + 36) != 20) {
                            Logger2.reportUnreadable("verifier sizes", null);
                            return null;
                        }
                        if (password == null) {
                            throw new PasswordRequiredException(false);
                        }
                        int saltEnd = verifierOffset + 20;
                        byte[] salt = ArrayHelper.copyOfRange(tableStream, verifierOffset + 4, saltEnd);
                        byte[][] keyInputs = new byte[2][];
                        keyInputs[0] = salt;
                        (keyInputs[1] = password.getBytes(CharsetConstants.UTF_16LE)).getClass();
                        MessageDigest digest4 = MessageDigest.getInstance("SHA-1");
                        digest4.getClass();
                        for (int k = 0; k < 2; k++) {
                            digest4.update(keyInputs[k]);
                        }
                        byte[][] verifierHolder = new byte[1][];
                        byte[] digest5 = digest4.digest();
                        digest5.getClass();
                        int keyLength = keySize / 8;
                        CardGroups decryptor = new CardGroups(digest5, keyLength, 2);
                        Cipher cipher4 = decryptor.cipherForBlock(0);
                        // Both updates use one cipher, so the hash is decrypted with the keystream
                        // that continues after the verifier's 16 bytes. Swapping the two calls
                        // would break the comparison.
                        byte[] verifier = verifierHolder[0] = cipher4.update(tableStream, saltEnd, 16);
                        byte[] verifierHash = cipher4.update(tableStream, verifierOffset + 40, 20);
                        verifier.getClass();
                        MessageDigest digest6 = MessageDigest.getInstance("SHA-1");
                        digest6.getClass();
                        digest6.update(verifierHolder[0]);
                        byte[] digest7 = digest6.digest();
                        digest7.getClass();
                        verifierHash.getClass();
                        if (!MessageDigest.isEqual(digest7, verifierHash)) {
                            throw new PasswordRequiredException(true);
                        }
                        // Both streams are replaced with their decrypted forms, so every offset
                        // read below sees plaintext.
                        wordDocument = decryptor.decrypt(wordDocument, 68);
                        tableStream = decryptor.decrypt(tableStream, encryptionHeaderSize);
                    }
                    Integer[] lengths = new Integer[6];
                    ByteBuffer slice = ByteBuffer.wrap(wordDocument).order(ByteOrder.LITTLE_ENDIAN);
                    // The story lengths at offsets 76 to 96 are character counts of the stories in
                    // the joined text: main text, footnotes, headers, macros, annotations and
                    // endnotes. Any negative value rejects the document.
                    int textLength = slice.getInt(76);
                    int footnoteLength = slice.getInt(80);
                    int headerLength = slice.getInt(84);
                    int macroLength = slice.getInt(88);
                    int annotationLength = slice.getInt(92);
                    int endnoteLength = slice.getInt(96);
                    lengths[0] = textLength;
                    lengths[1] = footnoteLength;
                    lengths[2] = headerLength;
                    lengths[3] = macroLength;
                    lengths[4] = annotationLength;
                    lengths[5] = endnoteLength;
                    List lengthList = CollectionUtils.listOf(lengths);
                    if (!lengthList.isEmpty()) {
                        Iterator iterator = lengthList.iterator();
                        while (iterator.hasNext()) {
                            if (((Number) iterator.next()).intValue() < 0) {
                                Logger2.reportUnreadable("negative lengths", null);
                                return null;
                            }
                        }
                    }
                    // The Clx location in the table stream comes from offsets 418 and 422. It must
                    // have a non-negative offset and a positive length, and end within the stream;
                    // the long addition avoids int overflow.
                    int clxOffset = slice.getInt(418);
                    int clxLength = slice.getInt(422);
                    if (clxOffset < 0 || clxLength <= 0) {
                        Logger2.reportUnreadable("no piece table", null);
                        return null;
                    }
                    long clxLengthLong = clxLength;
                    if (clxOffset + clxLengthLong > tableStream.length) {
                        Logger2.reportUnreadable("no piece table", null);
                        return null;
                    }
                    ByteBuffer clx = ByteBuffer.wrap(tableStream, clxOffset, clxLength).slice()
                            .order(ByteOrder.LITTLE_ENDIAN);
                    // Skip the Prc entries (type 1) to reach the piece table (type 2)
                    int position;
                    // Entries of type 1 are skipped by their 2-byte size plus 3 header bytes. For
                    // example, a size of 6 moves 9 bytes. The first byte that is not 1 ends the
                    // scan.
                    for (position = 0; position < clxLength && clx.get(position) == 1; position += (clx.getShort(position
                            + 1) & 0xffff) + 3) {
                        if (position + 3 > clxLength) {
                            Logger2.reportUnreadable("Clx cut short", null);
                            return null;
                        }
                    }
                    // The piece table entry is type 2, followed by a 4-byte length. Its data
                    // starts 5 bytes after the type byte.
                    int pieceStart = position + 5;
                    if (pieceStart > clxLength || clx.get(position) != 2) {
                        Logger2.reportUnreadable("no Pcdt", null);
                        return null;
                    }
                    position++;
                    int pcdtLength = clx.getInt(position);
                    // The data is n + 1 four-byte positions and n eight-byte descriptors, 12n + 4
                    // bytes in all. For example, 28 bytes hold 2 pieces.
                    if (pcdtLength < 16 || (long) pieceStart + pcdtLength > clxLengthLong) {
                        Logger2.reportUnreadable("piece table of a strange size", null);
                        return null;
                    }
                    pcdtLength -= 4;
                    if (pcdtLength % 12 != 0) {
                        Logger2.reportUnreadable("piece table of a strange size", null);
                        return null;
                    }
                    int pieceCount = pcdtLength / 12;
                    StringBuilder text = new StringBuilder();
                    ArrayList pieceAccessors = new ArrayList<>();
                    int nextPiece;
                    for (int piece = 0; piece < pieceCount; piece = nextPiece) {
                        int pieceCpStart = clx.getInt(piece * 4 + pieceStart);
                        nextPiece = piece + 1;
                        int pieceCpEnd = clx.getInt(nextPiece * 4 + pieceStart);
                        // Pieces must be contiguous from 0 and not run backward, so each piece
                        // must start exactly where the text built so far ends.
                        if (pieceCpStart != text.length() || pieceCpEnd < pieceCpStart) {
                            Logger2.reportUnreadable("pieces out of order", null);
                            return null;
                        }
                        // Descriptors start after the n + 1 positions, 8 bytes each, and the file
                        // offset is the int at byte 2 of each descriptor.
                        int descriptor = clx.getInt(piece * 8
                                + ((pieceCount + 1) * 4 + pieceStart) + 2);
                        // The low 30 bits are the offset. Bit 0x40000000 marks a compressed piece
                        // stored one byte per character.
                        int fcIndex = descriptor & 0x3fffffff;
                        int cpDelta = pieceCpEnd - pieceCpStart;
                        if ((0x40000000 & descriptor) != 0) {
                            // Compressed piece: one byte per character
                            int start = fcIndex / 2;
                            if ((long) start + cpDelta > wordDocument.length) {
                                Logger2.reportUnreadable("a piece runs past the stream", null);
                                return null;
                            }
                            Charset ansi = WordBinaryReader.ANSI_CHARSET;
                            text.append(new String(wordDocument, start, cpDelta, ansi));
                            pieceAccessors.add(new TextPiece(pieceCpStart, pieceCpEnd, start, 1));
                        } else {
                            // Uncompressed pieces use two bytes per character starting at the
                            // stored offset; the long arithmetic keeps the bounds check from
                            // overflowing.
                            if (cpDelta * 2L + fcIndex > wordDocument.length) {
                                Logger2.reportUnreadable("a piece runs past the stream", null);
                                return null;
                            }
                            Charset utf16 = CharsetConstants.UTF_16LE;
                            text.append(new String(wordDocument, fcIndex, cpDelta * 2, utf16));
                            pieceAccessors.add(new TextPiece(pieceCpStart, pieceCpEnd, fcIndex, 2));
                        }
                    }
                    String documentText = text.toString();
                    PieceText pieceScanner = new PieceText(documentText, pieceAccessors);
                    // The FIB's main text length must fit within the rebuilt text.
                    if (textLength > documentText.length()) {
                        Logger2.reportUnreadable("the text is shorter than the FIB says", null);
                        return null;
                    }
                    if (textLength != 0) {
                        int weird = 0;
                        // A character counts as odd when it is a control character not in the
                        // allowed set, the replacement character, or an unassigned code point
                        // (type 0).
                        for (int k = 0; k < textLength; k++) {
                            char charAt = documentText.charAt(k);
                            if (charAt < ' '
                                    && !WordBinaryReader.ALLOWED_CONTROLS.contains((int) charAt)
                                    || charAt == '\ufffd'
                                    || Character.getType(charAt) == 0) {
                                weird++;
                            }
                        }
                        // More than 5 percent odd characters rejects the document. With 1000
                        // characters, 51 odd ones reject it and 50 do not.
                        if (weird * 20L > textLength) {
                            Logger2.reportUnreadable("the text does not read as text", null);
                            return null;
                        }
                    }
                    int notesTableOffset = slice.getInt(258);
                    int notesTableLength = slice.getInt(262);
                    int noteNamesOffset = slice.getInt(162);
                    int noteNamesLength = slice.getInt(166);
                    WordNotes notes = null;
                    // This table has n + 1 four-byte positions and n four-byte page numbers, 8n +
                    // 4 bytes. It is read only when its offset is non-negative and it has at least
                    // one entry.
                    if (notesTableOffset >= 0 && notesTableLength >= 12) {
                        Object attempt = null;
                        try {
                            if ((long) notesTableOffset + notesTableLength <= tableStream.length) {
                                int entriesLength = notesTableLength - 4;
                                if (entriesLength % 8 == 0) {
                                    ByteBuffer table = ByteBuffer.wrap(tableStream, notesTableOffset,
                                            notesTableLength).slice();
                                    ByteOrder order1 = ByteOrder.LITTLE_ENDIAN;
                                    ByteBuffer tableBuffer = table.order(order1);
                                    int pageCount = entriesLength / 8;
                                    ByteBuffer documentBuffer = ByteBuffer.wrap(wordDocument)
                                            .order(order1);
                                    ArrayList cells = new ArrayList<>();
                                    boolean complete = true;
                                    for (int page = 0; page < pageCount; page++) {
                                        // The low 22 bits of each page number times 512 give a
                                        // byte offset in the WordDocument stream. Any page running
                                        // past the stream abandons the notes.
                                        long pageOffset = (tableBuffer.getInt(page * 4
                                                + (pageCount + 1) * 4) & 0x3fffff) * 512L;
                                        if (pageOffset + 512L > wordDocument.length) {
                                            complete = false;
                                            break;
                                        }
                                        documentBuffer.getClass();
                                        WordNoteParser.readPage(documentBuffer, wordDocument, (int) pageOffset, cells);
                                    }
                                    if (complete && !cells.isEmpty()) {
                                        List sortedCells = PagedDocument.sortedWith(cells, new NoteOrder(3));
                                        Map noteMap = WordNoteParser.readNoteMap(tableStream, noteNamesOffset, noteNamesLength);
                                        attempt = new WordNotes(sortedCells, noteMap);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // Any failure while reading notes is caught and the notes are simply
                            // left out. It never stops the document from being read.
                            attempt = new FailureResult(e);
                        }
                        notes = (WordNotes) (attempt instanceof FailureResult ? null : attempt);
                    }
                    NoteResolver notesAt = notes != null ? new NoteResolver(pieceScanner, notes, 19) : null;
                    // This is the character offset where the endnote story starts: the sum of the
                    // earlier story lengths, computed as a long so it cannot overflow.
                    long storiesEnd = (long) textLength + footnoteLength + headerLength + macroLength + annotationLength;
                    // The optional position table is read only when the FIB is long enough to hold
                    // the ints at offsets 522 and 526.
                    if (wordDocument.length >= 530) {
                        int extraOffset = slice.getInt(522);
                        int extraLength = slice.getInt(526);
                        if (extraOffset >= 0 && extraLength >= 10
                                && (long) extraOffset + extraLength <= tableStream.length) {
                            int entriesLength = extraLength - 4;
                            // The table has n + 1 four-byte positions and n six-byte entries, 6n +
                            // 4 bytes. Only its first n positions are collected into the set.
                            if (entriesLength % 6 == 0) {
                                ByteBuffer extra = ByteBuffer.wrap(tableStream, extraOffset,
                                        extraLength).slice()
                                        .order(ByteOrder.LITTLE_ENDIAN);
                                IntRangeValue range = Ranges.until(0, entriesLength / 6);
                                int capacity = CollectionUtils.sizeOrDefault(range, 10);
                                ArrayList positions = new ArrayList<>(capacity);
                                Iterator iterator = range.iterator();
                                while (true) {
                                    IntRangeIterator rangeIterator = (IntRangeIterator) iterator;
                                    if (!rangeIterator.hasMore) {
                                        break;
                                    }
                                    positions.add(Integer.valueOf(extra.getInt(rangeIterator.nextInt()
                                            * 4)));
                                }
                                specialPositions = PagedDocument.toSet(positions);
                            }
                        }
                    }
                    ArrayList mainItems = new WordTextSplitter(specialPositions).split(documentText, 0, textLength, notesAt);
                    ArrayList items = new ArrayList<>(mainItems);
                    ArrayList noteItems = new ArrayList<>();
                    // The footnote story starts right after the main text. The endnote story is
                    // added only when it fits inside the rebuilt text.
                    PagedDocument.addAll(noteItems, WordTextSplitter.extractStory(textLength, footnoteLength, new StoryKind(18), documentText));
                    if (endnoteLength + storiesEnd <= documentText.length()) {
                        PagedDocument.addAll(noteItems,
                                WordTextSplitter.extractStory((int) storiesEnd, endnoteLength, new StoryKind(19), documentText));
                    }
                    // The separator is inserted only when there is at least one note item, so
                    // documents without notes end with the main text.
                    if (!noteItems.isEmpty()) {
                        items.add(NotesSeparator.INSTANCE);
                        PagedDocument.addAll(items, noteItems);
                    }
                    return new ParsedDocument(items, true);
                }
                case 5:
                    return toggleJobState(first, second);
                case 6:
                    return onAttachedChanged(first, second);
                case 7:
                    return updateRowVisibility(first, second);
                case 8:
                    return saveCollapsedCollections(first, second);
                case 9: {
                    Document catalogItem = (Document) first;
                    ReadFilter filter = (ReadFilter) second;
                    catalogItem.getClass();
                    filter.getClass();
                    ((LibraryViewModel) this.receiver).getClass();
                    // Filtering is delegated to the view model, after null checks on both
                    // arguments.
                    return LibraryViewModel.Companion.matchesFilter(catalogItem, filter);
                }
                case 10:
                    return coreCombineBytes(first, second);
                case 11:
                    return coreTransformBytes(first, second);
                case 12:
                    return queryUniqueCheck(first, second);
                case 13:
                    return layoutFormulaOverlays(first, second);
                case 14:
                    return coreDecodeBytes(first, second);
                // Every index not matched above, including 15, ends up in this WebDAV fetch.
                default: {
                    RemoteFile entry = (RemoteFile) first;
                    Continuation continuation = (Continuation) second;
                    return ((WebDavFetcher) this.receiver).fetchPdf(entry, continuation);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so any throwable, checked or not, is thrown as
     * is without being declared. The RuntimeException return type lets callers write throw
     * sneakyThrow(t) so the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
