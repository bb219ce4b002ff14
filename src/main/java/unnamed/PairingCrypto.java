package unnamed;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class PairingCrypto {
    public static final byte[] protocolInfo;
    public static final byte[] deviceLabel;
    public static final byte[] hostLabel;
    public static final SecureRandom random = new SecureRandom();

    /**
     * The same algorithm name serves the Mac and the key spec. Throws if the algorithm is unknown
     * or the key is rejected.
     */
    public static byte[] hmac(String str, byte[] bArr, byte[] bArr2) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac instance = Mac.getInstance(str);
        instance.init(new SecretKeySpec(bArr, str));
        byte[] doFinal = instance.doFinal(bArr2);
        doFinal.getClass();
        return doFinal;
    }

    static {
        byte[] bArr;
        byte[] bArr2 = CpaceEncoding.PROTOCOL_ID;
        Charset charset = CharsetConstants.DEFAULT;
        // Protocol info is the length-prefixed encoding of the label. The device and host labels,
        // by contrast, stay as raw bytes.
        byte[][] bArr3 = {"acme-pair-v2".getBytes(charset)};
        bArr3[0].getClass();
        bArr = CpaceEncoding.concatLengthPrefixed(bArr3);
        protocolInfo = bArr;

        bArr = "device".getBytes(charset);
        bArr.getClass();
        deviceLabel = bArr;

        bArr = "host".getBytes(charset);
        bArr.getClass();
        hostLabel = bArr;
    }
}
