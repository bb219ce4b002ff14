/*
 * Two suspend wrappers that forward directly to an InkSidecar's calls.
 */
package unnamed

suspend fun loadSidecar(sidecar: InkSidecar) = sidecar.renameSidecar()

suspend fun readSidecar(sidecar: InkSidecar) = sidecar.readSidecarText()
