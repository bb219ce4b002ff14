package unnamed

/** Reads what a [PaperFileStore] holds from the paper's file; handed to [PaperDocument] by whoever opens it. */
interface StoreLoader
