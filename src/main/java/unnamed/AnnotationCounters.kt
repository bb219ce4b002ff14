package unnamed

/** How many notes and highlights were added and how many annotations deleted. */
class AnnotationCounters {
    var notes = 0
    var highlights = 0
    var deletions = 0
}
