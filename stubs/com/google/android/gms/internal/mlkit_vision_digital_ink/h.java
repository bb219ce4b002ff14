// Stand-in for ML Kit's minified h, its shaded copy of protobuf's CodedOutputStream (ML Kit is not
// served): writes wire primitives to a stream, or hands each field write on to the served
// (glance-shaded) CodedOutputStream.
package com.google.android.gms.internal.mlkit_vision_digital_ink;

import androidx.glance.appwidget.protobuf.CodedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import unnamed.ByteData;

/** Writes protobuf wire primitives to raw, or fields to out. */
public class h {
    private final OutputStream raw;
    public final CodedOutputStream out;

    public h(OutputStream raw) {
        this.raw = raw;
        this.out = null;
    }

    public h(CodedOutputStream out) {
        this.raw = null;
        this.out = out;
    }

    /** v as a varint. */
    public final void writeVarint(long v) throws IOException {
        while ((v & ~0x7fL) != 0) {
            raw.write((int) (v & 0x7f) | 0x80);
            v >>>= 7;
        }
        raw.write((int) v);
    }

    /** The low n bytes of v, little-endian. */
    public final void writeFixed(long v, int n) throws IOException {
        for (int i = 0; i < n; i++) {
            raw.write((int) (v >>> (8 * i)));
        }
    }

    /** Length-prefixed bytes. */
    public final void writeBytes(byte[] b) throws IOException {
        writeVarint(b.length);
        raw.write(b);
    }

    /** writeFixed64. */
    public final void n(long value, int number) throws IOException { out.writeFixed64(number, value); }

    /** writeFixed32. */
    public final void l(int number, int value) throws IOException { out.writeFixed32(number, value); }

    /** writeUInt64. */
    public final void z(long value, int number) throws IOException { out.writeUInt64(number, value); }

    /** writeInt32. */
    public final void p(int number, int value) throws IOException { out.writeInt32(number, value); }

    /** writeBool. */
    public final void g(int number, boolean value) throws IOException { out.writeBool(number, value); }

    /** writeString. */
    public final void u(int number, String value) throws IOException { out.writeString(number, value); }

    /** writeBytes. */
    public final void j(int number, ByteData value) throws IOException { out.writeByteArray(number, value.bytes); }

    /** writeUInt32. */
    public final void x(int number, int value) throws IOException { out.writeUInt32(number, value); }
}
