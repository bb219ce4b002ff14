package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ArrayListCodec extends CollectionLikeCodec {
    public final TypeReference elementType;
    public final ArrayDescriptor listDescriptor;

    public ArrayListCodec(TypeReference elementType, ValueSerializer elementSerializer) {
        super(elementSerializer);
        this.elementType = elementType;
        listDescriptor = new ArrayDescriptor(Objects.requireNonNull(elementSerializer.getDescriptor()), 0);
    }

    @Override
    public final DocumentNode getDescriptor() {
        return this.listDescriptor;
    }

    @Override
    public final Object builder() {
        return new ArrayList<>();
    }

    @Override
    public final int builderSize(Object obj) {
        ArrayList list = (ArrayList) obj;
        list.getClass();
        return list.size();
    }

    @Override
    public final Iterator collectionIterator(Object obj) {
        Object[] objArr = (Object[]) obj;
        objArr.getClass();
        return new ArrayIterator(objArr);
    }

    @Override
    public final int collectionSize(Object obj) {
        Object[] objArr = (Object[]) obj;
        objArr.getClass();
        return objArr.length;
    }

    @Override
    public final Object toBuilder(Object obj) {
        throw null;
    }

    @Override
    public final Object toResult(Object obj) {
        ArrayList list = (ArrayList) obj;
        list.getClass();
        Object array = Array.newInstance(ClassMapping.toJavaClass(this.elementType), list.size());
        array.getClass();
        Object[] objArr = list.toArray((Object[]) array);
        objArr.getClass();
        return objArr;
    }

    @Override
    public final void insert(Object obj, Object element, int index) {
        ArrayList list = (ArrayList) obj;
        list.getClass();
        list.add(index, element);
    }
}
