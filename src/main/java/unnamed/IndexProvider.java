package unnamed;

public interface IndexProvider {
    int indexOf(Object obj);
}
