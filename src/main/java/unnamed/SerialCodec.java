package unnamed;

/** A serializer that a serializer() accessor hands out. */
public interface SerialCodec {
}
