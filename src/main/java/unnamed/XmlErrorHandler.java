package unnamed;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * The SAX error handler of WebDavXml's parser: warnings are ignored and errors end the parse, so
 * nothing is printed to the console as the default handler does.
 */
public final class XmlErrorHandler implements ErrorHandler {
    public static final XmlErrorHandler INSTANCE = new XmlErrorHandler();

    @Override
    public void warning(SAXParseException exception) {
    }

    @Override
    public void error(SAXParseException exception) throws SAXException {
        throw exception;
    }

    @Override
    public void fatalError(SAXParseException exception) throws SAXException {
        throw exception;
    }
}
