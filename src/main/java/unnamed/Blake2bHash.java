/*
 * Holds the chaining words h, a 128-byte block buffer and a 128-bit byte counter. update fills the
 * buffer and compresses a full block only when more input follows. digest zero-pads the last
 * block, compresses it with the final flag and reads the first digestLength bytes of h in
 * little-endian order. The finished flag makes each instance usable for a single message.
 */
package unnamed;

/**
 * BLAKE2b (RFC 7693) without a key, with a digest of 1 to 64 bytes: the hash under the
 * variable-length hash of Composables.deriveBytes. Feed input with update, then take digest once.
 */
public final class Blake2bHash {
    /**
     * Initial chaining values; compress also loads them into the second half of its working
     * vector.
     */
    private static final long[] IV = {
            0x6a09e667f3bcc908L, 0xbb67ae8584caa73bL, 0x3c6ef372fe94f82bL, 0xa54ff53a5f1d36f1L,
            0x510e527fade682d1L, 0x9b05688c2b3e6c1fL, 0x1f83d9abfb41bd6bL, 0x5be0cd19137e2179L};

    /**
     * Word order for the message in each round; round r uses row r mod 10, so rounds 10 and 11
     * reuse rows 0 and 1.
     */
    private static final byte[][] SIGMA = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
            {14, 10, 4, 8, 9, 15, 13, 6, 1, 12, 0, 2, 11, 7, 5, 3},
            {11, 8, 12, 0, 5, 2, 15, 13, 10, 14, 3, 6, 7, 1, 9, 4},
            {7, 9, 3, 1, 13, 12, 11, 14, 2, 6, 5, 10, 4, 0, 15, 8},
            {9, 0, 5, 7, 2, 4, 10, 15, 14, 1, 11, 12, 6, 8, 3, 13},
            {2, 12, 6, 10, 0, 11, 8, 3, 4, 13, 7, 5, 15, 14, 1, 9},
            {12, 5, 1, 15, 14, 13, 4, 10, 0, 7, 6, 3, 9, 2, 8, 11},
            {13, 11, 7, 14, 12, 1, 3, 9, 5, 0, 15, 4, 8, 6, 2, 10},
            {6, 15, 14, 9, 11, 3, 0, 8, 12, 2, 13, 7, 1, 4, 10, 5},
            {10, 2, 8, 4, 7, 6, 1, 5, 15, 11, 9, 14, 3, 12, 13, 0}};

    private final int digestLength;
    private final long[] h = new long[8];
    /**
     * Holds up to one block; buffered counts its valid bytes, from 0 to 128.
     */
    private final byte[] buffer = new byte[128];
    private int buffered;
    /** Bytes compressed so far, as a 128-bit count (low, high). */
    private long countLow;
    private long countHigh;
    private boolean finished;

    public Blake2bHash(int digestLength) {
        if (digestLength < 1 || digestLength > 64) {
            throw new IllegalArgumentException("digest length must be 1 to 64 bytes: " + digestLength);
        }
        this.digestLength = digestLength;
        System.arraycopy(IV, 0, h, 0, 8);
        // Parameter block: digest length, no key, fanout 1, depth 1.
        h[0] ^= 0x01010000L ^ digestLength;
    }

    /** Adds input to the hashed message. */
    public static void update(Blake2bHash hash, byte[] input) {
        // Routes the whole array through the private offset form.
        hash.update(input, 0, input.length);
    }

    private void update(byte[] input, int offset, int length) {
        if (finished) {
            throw new IllegalStateException("digest already taken");
        }
        while (length > 0) {
            // The last block is compressed only by digest, with the final flag, so a full buffer
            // waits until more input arrives.
            if (buffered == 128) {
                addCount(128);
                compress(buffer, 0, false);
                buffered = 0;
            }
            // Example: with 100 bytes buffered and 50 to add, 28 fill the buffer; on the next pass
            // the full block is compressed and the other 22 start a new block.
            int take = Math.min(128 - buffered, length);
            System.arraycopy(input, offset, buffer, buffered, take);
            buffered += take;
            offset += take;
            length -= take;
        }
    }

    /** The digest of everything added, digestLength bytes long. */
    public byte[] digest() {
        if (finished) {
            throw new IllegalStateException("digest already taken");
        }
        finished = true;
        // The counter includes the final partial block, so an empty message is hashed with a count
        // of 0 and one all-zero block.
        addCount(buffered);
        for (int i = buffered; i < 128; i++) {
            buffer[i] = 0;
        }
        compress(buffer, 0, true);
        byte[] out = new byte[digestLength];
        for (int i = 0; i < digestLength; i++) {
            // Byte i is byte (i & 7) of word i >> 3, counting from the low end; for example, i = 9
            // is bits 8 to 15 of h[1].
            out[i] = (byte) (h[i >> 3] >>> (8 * (i & 7)));
        }
        return out;
    }

    private void addCount(int bytes) {
        long before = countLow;
        countLow += bytes;
        // An unsigned result smaller than before means the low word wrapped past 2^64, so the high
        // word takes the carry.
        if (Long.compareUnsigned(countLow, before) < 0) {
            countHigh++;
        }
    }

    private void compress(byte[] block, int offset, boolean last) {
        long[] m = new long[16];
        for (int i = 0; i < 16; i++) {
            long word = 0;
            for (int b = 7; b >= 0; b--) {
                // Each group of 8 bytes becomes one word with its first byte lowest
                // (little-endian).
                word = (word << 8) | (block[offset + i * 8 + b] & 0xffL);
            }
            m[i] = word;
        }
        long[] v = new long[16];
        System.arraycopy(h, 0, v, 0, 8);
        System.arraycopy(IV, 0, v, 8, 8);
        v[12] ^= countLow;
        v[13] ^= countHigh;
        if (last) {
            // Inverting v[14] marks the final block, so that block hashes differently from the
            // same bytes followed by more input.
            v[14] = ~v[14];
        }
        for (int round = 0; round < 12; round++) {
            byte[] s = SIGMA[round % 10];
            mix(v, 0, 4, 8, 12, m[s[0]], m[s[1]]);
            mix(v, 1, 5, 9, 13, m[s[2]], m[s[3]]);
            mix(v, 2, 6, 10, 14, m[s[4]], m[s[5]]);
            mix(v, 3, 7, 11, 15, m[s[6]], m[s[7]]);
            mix(v, 0, 5, 10, 15, m[s[8]], m[s[9]]);
            mix(v, 1, 6, 11, 12, m[s[10]], m[s[11]]);
            mix(v, 2, 7, 8, 13, m[s[12]], m[s[13]]);
            mix(v, 3, 4, 9, 14, m[s[14]], m[s[15]]);
        }
        for (int i = 0; i < 8; i++) {
            h[i] ^= v[i] ^ v[i + 8];
        }
    }

    private static void mix(long[] v, int a, int b, int c, int d, long x, long y) {
        // Each mix adds two message words into four state words, with rotations by 32, 24, 16 and
        // 63 bits.
        v[a] = v[a] + v[b] + x;
        v[d] = Long.rotateRight(v[d] ^ v[a], 32);
        v[c] = v[c] + v[d];
        v[b] = Long.rotateRight(v[b] ^ v[c], 24);
        v[a] = v[a] + v[b] + y;
        v[d] = Long.rotateRight(v[d] ^ v[a], 16);
        v[c] = v[c] + v[d];
        v[b] = Long.rotateRight(v[b] ^ v[c], 63);
    }
}
