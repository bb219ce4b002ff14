package unnamed

import com.bradania.mendeley.core.BradaniaCore

/**
 * The edit that restores the deleted annotation [localId] in the bytes of the annotation file, for
 * [AnnotationRepository.perform] under the "restore" label.
 */
class RestoreEdit(
    @Suppress("UNUSED_PARAMETER") store: AnnotationRepository,
    private val localId: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (ByteArray) -> ByteArray? {
    override fun invoke(bytes: ByteArray): ByteArray? =
        BradaniaCore.annotationsRestore(bytes, AnnotationRepository.encode(AnnotationRepository.localIdPatch(localId)))
}
