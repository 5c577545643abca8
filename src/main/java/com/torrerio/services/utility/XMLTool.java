package com.torrerio.services.utility;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * XML读取工具：配置文件（如ICache.xml）的解析和节点查找。
 */
public class XMLTool {

	/**
	 * Parses the stream into a DOM document and returns the document node, so the file's root
	 * element is found as its child (e.g. getChildNode(parse(is), "IntellegentCache")).
	 * DOCTYPE declarations are refused (no external entities).
	 */
	public static Node parse(InputStream is) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// If the factory does not recognise this feature, the exception is swallowed and
			// parsing goes on with DOCTYPE declarations allowed.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// parser without this feature
		}
		DocumentBuilder builder = factory.newDocumentBuilder();
		// Malformed XML propagates as SAXException and a failed read as IOException; nothing is
		// caught here.
		return builder.parse(is);
	}

	/**
	 * The first child element named name, or null when there is none. A null parent throws
	 * NullPointerException.
	 */
	public static Node getChildNode(Node parent, String name) {
		NodeList children = parent.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			// Only direct children are checked, so deeper elements, text and comments are skipped.
			// The match is exact, case-sensitive and includes any namespace prefix.
			if (child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals(name)) {
				return child;
			}
		}
		return null;
	}

	/**
	 * All child elements named name in document order (an empty array when there is none); null
	 * for a null parent.
	 */
	public static Node[] getChildNodes(Node parent, String name) {
		if (parent == null) {
			return null;
		}
		ArrayList<Node> nodes = new ArrayList<Node>();
		NodeList children = parent.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals(name)) {
				nodes.add(child);
			}
		}
		// The target array is sized exactly, so toArray fills it instead of allocating another.
		return nodes.toArray(new Node[nodes.size()]);
	}

	/**
	 * The node's text with surrounding white space removed.
	 */
	public static String getNodeText(Node node) {
		// getTextContent joins the text of all descendants, so text inside nested elements is
		// included. A null node throws NullPointerException.
		return node.getTextContent().trim();
	}

	/**
	 * The attribute's value; "" when the element has no such attribute.
	 */
	public static String getAttribute(Node node, String name) {
		// A node that is not an Element throws ClassCastException.
		return ((Element) node).getAttribute(name);
	}
}
