package unnamed;

import java.util.Objects;

/** One file of a module, keyed by the module's group and the file's name; compared by value. */
public final class ModuleFile {
    public final String group;
    public final String file;

    public ModuleFile(String group, String file) {
        this.group = group;
        this.file = file;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModuleFile)) {
            return false;
        }
        ModuleFile that = (ModuleFile) other;
        return Objects.equals(group, that.group) && Objects.equals(file, that.file);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(group) * 31 + Objects.hashCode(file);
    }

    @Override
    public String toString() {
        return group + ":" + file;
    }
}
