package unnamed;

import com.bradania.mendeley.webdav.WebDavXml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public abstract class PdfUtils {

    /**
     * Byte pattern searched for near the start of a file: the header every PDF starts with, "%PDF-".
     */
    public static final byte[] EMPTY_BYTES = {'%', 'P', 'D', 'F', '-'};

    /**
     * @param coordinates the layout node
     * @return its bounds in its parent, or its own size when it has no parent
     */
    public static tf5 getBounds(no2 coordinates){
        no2 node = coordinates;
        no2 parent = node.D();
        if (parent != null) {
            return parent.Q(node, true);
        } else {
            long l = node.l();
            int w = (int) (l >> 32), h = (int) (l & 0x00000000FFFFFFFFL);

            return new tf5(0f, 0f, w, h);
        }
    }

    /**
     * Returns the bounds of the node mapped through its root, optionally clipped to the root's size.
     */
    public static tf5 getTransformedBounds(no2 coordinates, boolean clip) {
        no2 R = getRoot(coordinates);

        float width = (int) (R.l() >> 32);
        float height = (int) (R.l() & 0x00000000FFFFFFFFL);

        tf5 e_bounds = R.Q(coordinates, clip);

        float e_left = e_bounds.left;
        if (clip) {
            if (e_left < 0) {
                e_left = 0;
            }
            if (e_left > width) {
                e_left = width;
            }
        }
        float e_top = e_bounds.top;
        if (clip) {
            if (e_top < 0) {
                e_top = 0;
            }
            if (e_top > height) {
                e_top = height;
            }
        }
        float e_right = e_bounds.right;
        if (clip) {
            if (e_right < 0) {
                e_right = 0;
            }
            if (e_right > width) {
                e_right = width;
            }
        }
        float e_bottom = e_bounds.bottom;
        if (clip) {
            if (e_bottom < 0) {
                e_bottom = 0;
            }
            if (e_bottom > height) {
                e_bottom = height;
            }
        }
        if (e_left == e_right || e_top == e_bottom) {
            return tf5.e;
        }

        long bltl = R.d(((long) Float.floatToRawIntBits(e_left) << 32)  |  (Float.floatToRawIntBits(e_top) & 0xFFFFFFFFL));
        long bltr = R.d(((long) Float.floatToRawIntBits(e_right) << 32)  |  (Float.floatToRawIntBits(e_top) & 0xFFFFFFFFL));
        long bbrr = R.d(((long) Float.floatToRawIntBits(e_right) << 32)  |  (Float.floatToRawIntBits(e_bottom) & 0xFFFFFFFFL));
        long bbrl = R.d(((long) Float.floatToRawIntBits(e_left) << 32)  |  (Float.floatToRawIntBits(e_bottom) & 0xFFFFFFFFL));

        float n_left = Float.intBitsToFloat((int) (bltl >> 32)),
                n_top = Float.intBitsToFloat((int) (bltl & 0xFFFFFFFFL)),
                n_right = Float.intBitsToFloat((int) (bbrr >> 32)),
                n_bottom = Float.intBitsToFloat((int) (bbrr & 0xFFFFFFFFL));

        n_left = Math.min(
                n_left,
                Math.min(
                        Float.intBitsToFloat((int) (bltr >> 32)),
                        Math.min(Float.intBitsToFloat((int) (bbrl >> 32)),
                                Float.intBitsToFloat((int) (bbrr >> 32)))
                )
        );
        n_top = Math.min(
                n_top,
                Math.min(
                        Float.intBitsToFloat((int) (bltr & 0xFFFFFFFFL)),
                        Math.min(Float.intBitsToFloat((int) (bbrl & 0xFFFFFFFFL)),
                                Float.intBitsToFloat((int) (bbrr & 0xFFFFFFFFL)))
                )
        );
        n_right = Math.max(
                n_right,
                Math.max(
                        Float.intBitsToFloat((int) (bltr >> 32)),
                        Math.max(Float.intBitsToFloat((int) (bbrl >> 32)),
                                Float.intBitsToFloat((int) (bltl >> 32)))
                )
        );
        n_bottom = Math.max(
                n_bottom,
                Math.max(
                        Float.intBitsToFloat((int) (bltr & 0xFFFFFFFFL)),
                        Math.max(Float.intBitsToFloat((int) (bbrl & 0xFFFFFFFFL)),
                                Float.intBitsToFloat((int) (bltl & 0xFFFFFFFFL)))
                )
        );

        return new tf5(n_left, n_top, n_right, n_bottom);
    }

    public static no2 getRoot(no2 coordinates) {
        no2 node = coordinates;
        no2 parent = node.D();
        while (parent != null) {
            node = parent;
            parent = node.D();
        }
        if (!(node instanceof yq3)) {
            return node;
        }
        yq3 lookahead = (yq3) node;

        lookahead = lookahead.D;
        while (lookahead != null) {
            node = lookahead;
            lookahead = lookahead.D;
        }
        return node;
    }

    /**
     * Checks the first bytes of the given file for {@link #EMPTY_BYTES}.
     *
     * @param file the file to inspect
     * @return <code>true</code> if the pattern is found, <code>false</code> otherwise (including read/IO errors)
     */
    public static boolean isPdfFile(File file) {
        try (FileInputStream inputStream = new FileInputStream(file)) {
            return hasPdfHeader(inputStream);
        } catch (Throwable th) {
            return false;
        }
    }
    /**
     * Reads up to 1028 bytes from the given stream and checks whether {@link #EMPTY_BYTES} occurs
     * near their start.
     *
     * @param stream the input stream to read from
     * @return {@code true} if the pattern is found, {@code false} otherwise
     */
    public static boolean hasPdfHeader(InputStream stream) throws IOException {
        byte[]  bArr  =  new byte[1028];
        int  tmp;
        int byteBuffer;
        for (tmp = 0; tmp < 1028; tmp += byteBuffer) {
            byteBuffer = stream.read(bArr, tmp, 1028 - tmp);
            if (byteBuffer < 0) {
                break;
            }
        }
        if (tmp != 1028) {
            bArr = Arrays.copyOf(bArr, tmp);
        }
        int lastOffset = Math.min(1023, Math.min(bArr.length, Math.min(bArr.length, 1028)) - 5);
        for (int offset = 0; offset <= lastOffset; offset++) {
            boolean matches = true;
            for (int k = 0; k < EMPTY_BYTES.length; k++) {
                if (bArr[offset + k] != EMPTY_BYTES[k]) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns whether every segment of the first list equals the segment at the same index of the
     * second list after percent-decoding and NFC normalization. The second list must be at least as
     * long as the first.
     */
    public static boolean sameNormalizedNames(ArrayList hrefSegments, ArrayList relativeSegments) {
        if (relativeSegments.size() < hrefSegments.size()) {
            return false;
        }
        for (int i = 0; i < hrefSegments.size(); i++) {
            String encodedSegment = (String) hrefSegments.get(i);
            String rawLimitName = (String) relativeSegments.get(i);
            String noDigitsLimitName = Normalizer.normalize(WebDavXml.percentDecode(encodedSegment), Normalizer.Form.NFC);
            String limitObjectName = Normalizer.normalize(WebDavXml.percentDecode(rawLimitName), Normalizer.Form.NFC);
            if (!noDigitsLimitName.equals(limitObjectName)) {
                return false;
            }
        }
        return true;
    }
    /**
     * Collects the PDF files and the folders of a listing, resolved against the given URL and
     * without duplicate URLs. Only the first 5000 usable entries are looked at; the returned flag
     * tells whether there were more.
     */
    public static q94 collectPdfs(Multistatus listing, w82 repo) {
        ArrayList<MultistatusEntry> filtered = new ArrayList<MultistatusEntry>();
        for (Object element : listing.entries) {
            if (!((MultistatusEntry) element).excluded) {
                filtered.add((MultistatusEntry) element);
            }
        }
        Iterable<MultistatusEntry> batch = (Iterable<MultistatusEntry>) vj0.m0(filtered, 5000);
        ArrayList<RemoteItem> pdfs = new ArrayList<RemoteItem>();
        for (MultistatusEntry entry : batch) {
            RemoteItem pdf = null;
            Integer status = entry.status;
            if (status == null || status.intValue() == 200) {
                boolean accepted = entry.isDirectory;
                if (!accepted) {
                    String string = af6.q0(entry.path, '/');
                    accepted = hf6.k(af6.h0(string, '/', string), ".pdf", true);
                    if (!accepted) {
                        String contentType = entry.contentType;
                        String valueOf = contentType != null ? af6.n0(af6.i0(contentType, ';')).toString() : null;
                        accepted = hf6.l(valueOf, "application/pdf");
                    }
                }
                if (accepted) {
                    String href = entry.href;
                    if (entry.isDirectory && !hf6.k(href, "/", false)) {
                        href = href.concat("/");
                    }
                    w82 url;
                    try {
                        v82 builder = repo.f();
                        builder.c(href);
                        url = builder.a();
                    } catch (Throwable e) {
                        url = null;
                    }
                    if (url != null) {
                        String name = entry.displayName;
                        if (name == null || af6.N(name)) {
                            String string = af6.q0(entry.path, '/');
                            name = af6.h0(string, '/', string);
                        }
                        pdf = new RemoteItem(
                                name,
                                url,
                                entry.isDirectory,
                                entry.contentLength,
                                entry.lastModified,
                                entry.etag
                        );
                    }
                }
            }
            if (pdf != null) {
                pdfs.add(pdf);
            }
        }
        HashSet interceptor = new HashSet();
        ArrayList<RemoteItem> activeList = new ArrayList<RemoteItem>();
        for (RemoteItem element3 : pdfs) {
            if (interceptor.add(element3.url.b())) {
                activeList.add(element3);
            }
        }
        return new q94(activeList, filtered.size() > 5000);
    }

}
