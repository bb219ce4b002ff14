package unnamed

/** Told the profile installer's diagnostics and its result code (ProfileInstaller.DiagnosticsCallback). */
interface ModelRegistrar {
    fun logCompressedDiagnostic()

    fun setResult(resultCode: Int, resultMessage: Any?)
}
