package unnamed;

import java.io.ByteArrayOutputStream;

public abstract class CpaceEncoding {
   public static final byte[] PROTOCOL_ID;

   /**
    * Prefixes the data with its length, written as base-128 groups, low bits first,
    * with the high bit set on every group except the last.
    */
   public static byte[] lengthPrefix(byte[] data) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      int len = data.length;

      int v;
      // The do-while writes at least one byte, so an empty array gets prefix 0x00. For length 300:
      // 300 & 127 = 44, plus 128 gives 0xAC. Then 300 >>> 7 = 2, so the prefix is AC 02.
      do {
         v = len;
         if (len >= 128) {
            v = (len & 127) + 128;
         }

         out.write(v);
         len >>>= 7;
      } while(len != 0);

      out.write(data, 0, data.length);
      return out.toByteArray();
   }

   /**
    * Prefixing each part separately keeps boundaries unambiguous. Passing no parts yields an empty
    * array.
    */
   public static byte[] concatLengthPrefixed(byte[]... parts) {
      byte[] acc = new byte[0];

      for (byte[] part : parts) {
         acc = ArrayUtils.plus(acc, lengthPrefix(part));
      }

      return acc;
   }

   static {
      PROTOCOL_ID = "CPace255".getBytes(CharsetConstants.UTF_8);
   }
}
