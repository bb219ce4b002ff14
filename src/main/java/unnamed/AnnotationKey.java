/*
 * Identifies a document's annotations within one sync scope so they can be used as a hash key.
 * Equality and hashCode both use only scopeKey and documentId, which keeps equal keys hashing
 * alike.
 */
package unnamed;

import java.util.Objects;

/** A document's annotations in one sync scope; equal when scope and document are. */
public final class AnnotationKey {
    public final String scopeKey;
    public final String documentId;

    public AnnotationKey(String scopeKey, String documentId) {
        this.scopeKey = scopeKey;
        this.documentId = documentId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnotationKey)) {
            return false;
        }
        AnnotationKey key = (AnnotationKey) other;
        // A null field in this key throws NullPointerException here, while a null field in the
        // other key just compares unequal.
        return scopeKey.equals(key.scopeKey) && documentId.equals(key.documentId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(scopeKey, documentId);
    }

    @Override
    public String toString() {
        return "AnnotationKey(scopeKey=" + scopeKey + ", documentId=" + documentId + ")";
    }
}
