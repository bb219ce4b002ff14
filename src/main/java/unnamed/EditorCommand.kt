package unnamed

import com.bradania.mendeley.core.BradaniaCore

/** An edit of the annotation [id] in [editor]'s annotation file; kind 5 gives it the colour [color]. */
class EditorCommand(
    private val kind: Int,
    private val color: InkColor,
    @Suppress("UNUSED_PARAMETER") editor: AnnotationRepository,
    private val id: String,
) : (ByteArray) -> ByteArray? {
    override fun invoke(bytes: ByteArray): ByteArray? = when (kind) {
        5 -> {
            val patch = AnnotationRepository.localIdPatch(id).put("color", AnnotationAppearance(color).toJson())
            BradaniaCore.annotationsSetColor(bytes, AnnotationRepository.encode(patch))
        }
        else -> throw IllegalStateException("EditorCommand has no kind $kind")
    }
}
