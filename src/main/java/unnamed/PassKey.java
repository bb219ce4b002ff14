package unnamed;

import java.io.File;

public final class PassKey {
    public final File root;
    public final LibraryType library;

    public PassKey(File file, LibraryType library) {
        this.root = file;
        this.library = library;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassKey)) {
            return false;
        }
        PassKey passKey = (PassKey) obj;
        return rh2.b(this.root, passKey.root) && this.library == passKey.library;
    }

    public final int hashCode() {
        return this.library.hashCode() + ((this.root.hashCode() + -2008157385) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Pass(edition=mendeley, root=");
        sb.append(this.root);
        sb.append(", library=");
        sb.append(this.library);
        sb.append(")");
        return sb.toString();
    }
}
