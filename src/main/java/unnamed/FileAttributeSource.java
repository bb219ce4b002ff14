package unnamed;

import java.nio.file.attribute.FileAttribute;

/** Gives the file attribute (such as permissions) that new temporary files and directories are made with. */
public interface FileAttributeSource {
    FileAttribute<?> fileAttribute();
}
