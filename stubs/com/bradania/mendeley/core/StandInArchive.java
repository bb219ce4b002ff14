// Stand-in for the native core's archive entry (bradania_jni, DESIGN.md point 3): one document's
// entry of a library archive, made in Java with org.json.
package com.bradania.mendeley.core;

import org.json.JSONObject;

/** The archive natives of the core stand-in. */
final class StandInArchive {
    private StandInArchive() {
    }

    /**
     * One document's archive entry: the entry's metadata fields (title, mendeleyDocumentId,
     * mendeleyFilehash, as the importer reads them), its annotation file and, when ink is not
     * empty, its ink sidecar, as one JSON object.
     */
    static byte[] make(byte[] annotations, byte[] meta, byte[] ink) throws Exception {
        JSONObject entry = new JSONObject(NativeCoreStandIn.text(meta))
                .put("schemaVersion", 1)
                .put("annotations", new JSONObject(NativeCoreStandIn.text(annotations)));
        if (ink != null && ink.length > 0) {
            entry.put("ink", new JSONObject(NativeCoreStandIn.text(ink)));
        }
        return NativeCoreStandIn.utf8(entry.toString());
    }
}
