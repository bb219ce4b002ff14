/*
 * Declares abstract operations on a String and a byte-array range given by offset and length, plus
 * collectNames, which fills a caller-supplied Set; subclasses provide all of the behaviour.
 */
package unnamed;

import java.util.Set;

public abstract class ByteCodec
{
    public abstract void collectNames(Set names);

    public abstract int encode(String text,
                               byte[] out, int offset,
                               int length);

    public abstract String decode(byte[] bytes, int offset,
                                  int length);

    public abstract int scan(byte[] bytes, int offset,
                             int length);
}
