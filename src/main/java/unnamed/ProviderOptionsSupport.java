package unnamed;

import ai.onnxruntime.OrtProviderOptions;
import ai.onnxruntime.providers.OrtCUDAProviderOptions;
import ai.onnxruntime.providers.OrtTensorRTProviderOptions;

import com.google.firebase.components.DependencyException;

import io.legere.pdfiumandroid.api.PdfPageCacheBase;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.SerializationException;

public final class ProviderOptionsSupport implements NativeHandleFactory, OrtProviderOptions.OrtProviderSupplier, ProviderLifecycle, DoubleTransformer {
    public final int kind;

    public ProviderOptionsSupport(int i) {
        this.kind = i;
    }

    public static void throwDependencyException(String arg0, Object arg1, Object arg2) {
        throw new DependencyException(new StringBuilder(arg0).append(arg1).append(arg2).toString());
    }

    public static void throwIllegalStateWithSuffix(Object value, String prefix) {
        String s = new StringBuilder(prefix).append(value).toString().toString();
        throw new IllegalStateException(s);
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwIllegalArgumentIndexed(int index, int count, Object value, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(index);
        sb.append(value);
        sb.append(count);
        String s = sb.toString();
        throw new IllegalArgumentException(s.toString());
    }

    public static void throwIllegalStateIndexed(int offset, Object obj1, Object obj2, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(offset);
        sb.append(obj1);
        sb.append(obj2);
        String s = sb.toString();
        throw new IllegalStateException(s);
    }

    public static void throwIllegalStateWithIndex(int index, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(index);
        String s = sb.toString();
        throw new IllegalStateException(s.toString());
    }

    public static void throwIndexOutOfBounds(int index, StringBuilder builder) {
        String s = builder.append(index).toString();
        throw new IndexOutOfBoundsException(s);
    }

    public static void throwIllegalStateFromObject(Object obj) {
        throw new IllegalStateException(obj.toString());
    }

    public static void throwIllegalStateWithPrefix(Object value, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        String componentType = sb.append(value).toString();
        throw new IllegalStateException(componentType.toString());
    }

    public static void throwSerializationError(String message) {
        throw new SerializationException(message);
    }

    public static void throwIllegalStateWithIntAndObject(String message, int index, Object value) {
        throw new IllegalStateException(new StringBuilder(message).append(index).append(value).toString().toString());
    }

    public static void throwIllegalArgumentWithLong(String p0, int p1, Object p2, long p3) {
        throw new IllegalArgumentException(new StringBuilder(p0).append(p1).append(p2).append(p3).toString());
    }

    public static void throwIllegalArgumentWithChar(String p0, Object p1, int p2) {
        throw new IllegalArgumentException(new StringBuilder(p0).append(p1).append((char) p2).toString());
    }

    public static void throwIllegalArgumentWithTwoObjects(String prefix, Object obj1, Object obj2) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(obj1);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalStateWithFourObjects(String prefix, Object obj1, Object obj2, Object obj3, Object obj4) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(obj1);
        sb.append(obj2);
        sb.append(obj3);
        sb.append(obj4);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwRuntimeException(String message, Throwable throwable) {
        throw new RuntimeException(message, throwable);
    }

    public static void throwIllegalArgumentFromBuilder(StringBuilder sb, Object obj1, Object obj2) {
        sb.append(obj1);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalStateWithMessageSuffix(Object value, String message) {
        StringBuilder sb = new StringBuilder(message);
        throw new IllegalStateException(sb.append(value).toString());
    }

    public static void throwUnsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIllegalStateWithTwoObjects(String arg0, Object arg1, Object arg2) {
        throw new IllegalStateException(new StringBuilder(arg0).append(arg1).append(arg2).toString());
    }

    public static void throwUnsupportedOperationNoMessage() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalStateWithSuffixTwo(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalStateWithSuffixThree(String arg0, Object arg1, Object arg2) {
        throw new IllegalStateException(new StringBuilder(arg0).append(arg1).append(arg2).toString().toString());
    }

    public static void throwIllegalArgumentWithSuffix(Object obj, String message) {
        StringBuilder sb = new StringBuilder(message);
        String componentType = sb.append(obj).toString();
        throw new IllegalArgumentException(componentType);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void recycle(PageHandle page) throws Exception {
        PdfPageCacheBase.h(page);
    }

    @Override
    public long create() {
        switch (this.kind) {
            case 14:
                return OrtNatives.create(OrtCUDAProviderOptions.class);
            default:
                return OrtNatives.create(OrtTensorRTProviderOptions.class);
        }
    }

    @Override
    public double transform(double d) {
        return d;
    }
}
