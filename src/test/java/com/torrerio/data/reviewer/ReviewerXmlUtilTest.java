package com.torrerio.data.reviewer;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Reads a small XML workspace document with the helpers the importers use, as far as that runs
 * without the engine (creating domains, fields and datasets needs it).
 */
public class ReviewerXmlUtilTest {

    /**
     * The default factory is not namespace-aware, so tags are matched by their prefixed names such
     * as "S100FC:code". An unknown resource gives a null stream, and parse then fails.
     */
    static Document load(String resource) throws Exception {
        try (InputStream in = ReviewerXmlUtilTest.class.getResourceAsStream(resource)) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        }
    }

    @Test
    void readsNamesAndLinksOfAWorkspaceDocument() throws Exception {
        Document doc = load("/reviewer/workspace.xml");

        // Each element's own Name comes before its children's, and names are made valid.
        NodeList elements = doc.getElementsByTagName("DataElement");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < elements.getLength(); i++) {
            names.add(ReviewerXmlUtil.normalizeName(ReviewerXmlUtil.getTagText((Element) elements.item(i), "Name")));
        }
        assertEquals(List.of("Transport", "T3Roads", "RoadsHaveSigns", "Signs"), names);

        // Document order puts the RoadsHaveSigns relationship at index 2.
        Element relationship = (Element) elements.item(2);
        // The nested lookup returns the raw text; normalizeName is not applied.
        assertEquals("3Roads", ReviewerXmlUtil.getNestedTagText(relationship, "OriginClassNames", "Name"));
        assertEquals("Signs", ReviewerXmlUtil.getNestedTagText(relationship, "DestinationClassNames", "Name"));
        // An absent tag reads as empty text, which the importer maps to its default.
        assertEquals("", ReviewerXmlUtil.getTagText(relationship, "Notification"));
        assertEquals("", ReviewerXmlUtil.getNestedTagText(relationship, "OriginClassKeys", "Name"));

        Element domain = (Element) doc.getElementsByTagName("Domains").item(0);
        assertEquals("SpeedLimit", ReviewerXmlUtil.getTagText(domain, "DomainName"));
        // Domain values stay text; converting them is left to the caller.
        assertEquals("130", ReviewerXmlUtil.getTagText(domain, "MaxValue"));
        // A type the importer doesn't know gives no field type, so such fields are skipped.
        assertNull(ReviewerXmlUtil.parseFieldType(ReviewerXmlUtil.getTagText(domain, "FieldType")));
    }
}
