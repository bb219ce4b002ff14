package unnamed

/**
 * A document's ink as [InkRepository.readInk] found it on the server: the stored generations
 * folded into one ink document ([mergedDoc], null when there is none), the version of the
 * snapshot files read ([revision]), those files, and how many generations could not be read
 * ([generation]).
 */
data class RemoteInk(
    val mergedDoc: ByteArray?,
    val revision: String?,
    val files: List<FileEntry>,
    val generation: Int,
)
