/*
 * Queries on a node: its name, index lookup by name, page count, indexed children, texts and child
 * lists, annotations, a SerialKind, and the inline and ready flags.
 */
package unnamed;

import java.util.List;

public interface DocumentNode {
    int findIndex(String name);

    SerialKind getBounds();

    List getAnnotations();

    DocumentNode getChild(int index);

    String getName();

    int getPageCount();

    String getText(int index);

    boolean hasChild(int index);

    List getChildren(int index);

    boolean isInline();

    boolean isReady();
}
