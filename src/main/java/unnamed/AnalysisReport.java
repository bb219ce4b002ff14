package unnamed;

import java.util.List;

/** An analysis report as ReportParser reads it: its findings and the JSON objects of its blocks and pages. */
public final class AnalysisReport {
    public final List findings;
    public final List blocks;
    public final List pages;

    public AnalysisReport(List findings, List blocks, List pages) {
        this.findings = findings;
        this.blocks = blocks;
        this.pages = pages;
    }
}
