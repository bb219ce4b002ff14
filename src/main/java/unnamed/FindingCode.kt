package unnamed

/**
 * The codes of findings in an analysis report (ReportParser), looked up by name
 * (CitationCatalog.optionNamed). No caller names a code yet, so none is declared.
 */
enum class FindingCode {
    ;

    companion object
}
