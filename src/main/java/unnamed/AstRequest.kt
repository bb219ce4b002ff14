package unnamed

import java.io.File

/** Which reading AST [AstExtractor.extractAst] reads: the archive [file] and the [name] of its entry. */
class AstRequest(val file: File?, val name: String?)
