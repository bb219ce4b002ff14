package unnamed

import com.bradania.mendeley.companion.UnreadableDocumentException
import org.w3c.dom.Element
import org.w3c.dom.Node
import java.io.ByteArrayInputStream
import java.util.zip.ZipInputStream
import javax.xml.parsers.DocumentBuilderFactory

/** The zip and XML reading that the manuscript readers share. */
internal object ManuscriptXml {

    /** The entries of a zip archive, by name. */
    fun unzip(bytes: ByteArray): Map<String, ByteArray> {
        val parts = HashMap<String, ByteArray>()
        try {
            ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    if (!entry.isDirectory) {
                        parts[entry.name] = zip.readBytes()
                    }
                }
            }
        } catch (e: Exception) {
            throw UnreadableDocumentException("not a zip archive", e)
        }
        if (parts.isEmpty()) {
            throw UnreadableDocumentException("not a zip archive", null)
        }
        return parts
    }

    /** The root element of an XML part, namespaces kept and doctypes refused. */
    fun parse(bytes: ByteArray, part: String): Element {
        try {
            val factory = DocumentBuilderFactory.newInstance()
            factory.isNamespaceAware = true
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            } catch (e: Exception) {
                factory.isExpandEntityReferences = false
            }
            return factory.newDocumentBuilder().parse(ByteArrayInputStream(bytes)).documentElement
        } catch (e: Exception) {
            throw UnreadableDocumentException("$part does not parse", e)
        }
    }

    /** Elements named [local] in namespace [namespace] under [root], in document order. */
    fun elements(root: Element, namespace: String, local: String): List<Element> {
        val nodes = root.getElementsByTagNameNS(namespace, local)
        return (0 until nodes.length).map { nodes.item(it) as Element }
    }

    /**
     * The text of one paragraph element: [text] gives the text of an element inside it (null to
     * look inside instead), text nodes count only when [keepText] is set, and paragraphs nested in
     * it are left out, as they are read on their own.
     */
    fun paragraphText(paragraph: Element, keepText: Boolean, text: (Element) -> String?): String {
        val out = StringBuilder()
        fun walk(node: Node) {
            var child = node.firstChild
            while (child != null) {
                if (child is Element) {
                    if (child.localName == paragraph.localName && child.namespaceURI == paragraph.namespaceURI) {
                        child = child.nextSibling
                        continue
                    }
                    val own = text(child)
                    if (own != null) out.append(own) else walk(child)
                } else if (keepText && child is org.w3c.dom.Text) {
                    out.append(child.data)
                }
                child = child.nextSibling
            }
        }
        walk(paragraph)
        return out.toString()
    }
}
