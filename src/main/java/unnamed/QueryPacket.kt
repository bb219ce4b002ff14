package unnamed

/** One packet of a citation query; a CitationResult keeps the packets it answers. */
interface QueryPacket
