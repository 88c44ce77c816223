/*
 * Reads values out of an XML string by DOM parsing. Both public readers pass the text to
 * findElements, which parses the whole document and returns every element with the given tag, and
 * then use only the first match. getNodeValue returns that element's first child value, and
 * getChildValues flattens the leaf elements below it into a name-to-text map. Parse failures reach
 * callers as XmlParseException.
 */
package ch.datatrans.payment;

import kotlin.collections.builders.MapBuilder;

import java.io.IOException;
import java.io.StringReader;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public abstract class XmlParser {
    public static final String getNodeValue(String xml, String tagName, boolean optional) {
        NodeList nodes;
        xml.getClass();
        tagName.getClass();
        try {
            // SAXException, raised for malformed input, is caught first so it gets its own
            // message; I/O and parser setup errors fall to the general case.
            nodes = findElements(xml, tagName);
        } catch (SAXException e) {
            throw new XmlParseException("Invalid XML.", e);
        } catch (Exception e2) {
            throw new XmlParseException("Cannot parse XML.", e2);
        }
        Node node = null;
        // With no match, item(0) of an empty NodeList is null, so a missing tag returns null
        // whether or not optional is set.
        if (!(nodes.getLength() == 0 && optional)) {
            node = nodes.item(0);
        }
        if (node == null) {
            return null;
        }
        Node firstChild = node.getFirstChild();
        if (firstChild == null) {
            if (optional) {
                return null;
            }
            // Only a found element with no child, such as <a/>, fails when not optional; for
            // <a>5</a> the text child gives "5".
            throw new XmlParseException();
        }
        return firstChild.getNodeValue();
    }

    /**
     * Arguments run tagName first and xml second, the reverse of getNodeValue. For
     * <r><a>1</a><b><c>2</c></b></r> and tag r the result holds a=1 and c=2.
     */
    public static final Map getChildValues(String tagName, String xml) {
        NodeList nodes;
        tagName.getClass();
        xml.getClass();
        MapBuilder values = new MapBuilder();
        try {
            nodes = findElements(xml, tagName);
        } catch (SAXException e) {
            throw new XmlParseException("Invalid XML.", e);
        } catch (Exception e2) {
            throw new XmlParseException("Cannot parse XML.", e2);
        }
        Node node = null;
        if (!(nodes.getLength() == 0)) {
            node = nodes.item(0);
        }
        if (node != null) {
            int length = node.getChildNodes().getLength();
            for (int i = 0; i < length; i++) {
                Node item = node.getChildNodes().item(i);
                if (item instanceof Element) {
                    Element element = (Element) item;
                    String nodeName = element.getNodeName();
                    // A child whose single child node is not an element is treated as a leaf
                    // holding text. Any other child element takes the else branch instead.
                    if (element.getChildNodes().getLength() == 1 && !(element.getFirstChild() instanceof Element)) {
                        nodeName.getClass();
                        String nodeValue = element.getFirstChild().getNodeValue();
                        nodeValue.getClass();
                        // A later element with the same name replaces the earlier value. An empty
                        // element such as <x/> has no children, so the recursion adds nothing and
                        // it is absent from the map.
                        values.put(nodeName, nodeValue);
                    } else {
                        // Nested elements are flattened into the same map.
                        nodeName.getClass();
                        // The recursion descends into this child element itself.
                        putChildValues(element, values);
                    }
                }
            }
        }
        return values.build();
    }

    /**
     * Applies the leaf-or-recurse rule of getChildValues at every depth, writing into the caller's
     * builder.
     */
    private static void putChildValues(Node node, MapBuilder values) {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node item = children.item(i);
            if (item instanceof Element) {
                Element element = (Element) item;
                if (element.getChildNodes().getLength() == 1 && !(element.getFirstChild() instanceof Element)) {
                    values.put(element.getNodeName(), element.getFirstChild().getNodeValue());
                } else {
                    putChildValues(element, values);
                }
            }
        }
    }

    public static NodeList findElements(String xml, String tagName) throws IOException, ParserConfigurationException, SAXException {
        // A new factory and builder are made per call. Where the doctype feature is supported,
        // input that declares a DOCTYPE makes parse throw SAXException, which callers report as
        // invalid XML.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // Parser does not support the feature.
        }
        DocumentBuilder builder = factory.newDocumentBuilder();
        InputSource inputSource = new InputSource();
        inputSource.setCharacterStream(new StringReader(xml));
        // Matches come in document order, so callers' item(0) is the first occurrence; the factory
        // is not namespace-aware by default, so a prefixed tag must be passed with its prefix.
        NodeList elementsByTagName = builder.parse(inputSource).getElementsByTagName(tagName);
        elementsByTagName.getClass();
        return elementsByTagName;
    }
}
