package unnamed

import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/**
 * Reads the first entry of an arXiv Atom feed: its title, author names, published date and DOI.
 * [found] says whether the feed held an entry with an id.
 */
class ArxivEntryHandler : DefaultHandler() {
    var found = false
    var title: String? = null
    var published: String? = null
    var doi: String? = null
    val authors = ArrayList<String>()

    private var entries = 0
    private var inEntry = false
    private var inAuthor = false
    private val text = StringBuilder()

    override fun startElement(uri: String?, localName: String?, qName: String, attributes: Attributes?) {
        if (qName == "entry") {
            entries++
            inEntry = true
        }
        if (qName == "author") inAuthor = true
        text.setLength(0)
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        text.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String) {
        // Only the first entry is read.
        if (inEntry && entries == 1) {
            val value = text.toString().trim()
            when (qName) {
                "id" -> found = value.isNotEmpty()
                "title" -> title = value
                "published" -> published = value
                "arxiv:doi" -> doi = value.ifEmpty { null }
                "name" -> if (inAuthor && value.isNotEmpty()) authors.add(value)
            }
        }
        if (qName == "author") inAuthor = false
        if (qName == "entry") inEntry = false
        text.setLength(0)
    }
}
