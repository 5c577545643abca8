/*
 * Loads the catalogue resource through ReviewerXmlUtilTest.load and passes pieces of it to
 * FeatureCatalogImporter and ChartGroupInfo. It checks the group type chosen from the catalogue
 * version and the field names cut from attribute codes. It also checks the extended-info XML built
 * for a feature dataset and for a support dataset.
 */
package com.torrerio.data.reviewer;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Reads a small S-100 feature catalogue as far as that runs without the engine: the version, the
 * feature types' codes, aliases and primitives, the field names and the datasets' extended info.
 */
public class FeatureCatalogImporterTest {

    @Test
    void readsTheFeatureTypesOfACatalogue() throws Exception {
        Document doc = ReviewerXmlUtilTest.load("/reviewer/s100_catalogue.xml");
        FeatureCatalogImporter importer = new FeatureCatalogImporter();

        // The version is the text of the first versionNumber element. Group type 8 is the value
        // ChartGroupInfo gives to versions such as 1.0.4 and 1.0.10.
        String version = doc.getElementsByTagName("S100FC:versionNumber").item(0).getTextContent();
        ChartGroupInfo chart = new ChartGroupInfo("<ChartGroupExtInfo/>", null);
        chart.setGroupTypeByVersion(version);
        assertEquals("8", chart.getGroupType());

        // Attribute codes become field names of at most 30 characters.
        NodeList simple = doc.getElementsByTagName("S100FC:S100_FC_SimpleAttribute");
        // This code, 22 characters long, is short enough to be kept whole.
        assertEquals("depthRangeMinimumValue",
                importer.truncateName(ReviewerXmlUtil.getTagText((Element) simple.item(0), "S100FC:code")));
        // The expected name is exactly 30 characters long, so this longer code is cut to the
        // limit.
        assertEquals("categoryOfLightSectorAndItsVis",
                importer.truncateName(ReviewerXmlUtil.getTagText((Element) simple.item(1), "S100FC:code")));

        Element feature = (Element) doc.getElementsByTagName("S100FC:S100_FC_FeatureType").item(0);
        String code = ReviewerXmlUtil.getTagText(feature, "S100FC:code");
        String alias = ReviewerXmlUtil.getTagText(feature, "S100FC:alias");
        assertEquals("DepthArea", code);
        // DepthArea declares two permittedPrimitives elements in the catalogue.
        assertEquals(2, feature.getElementsByTagName("S100FC:permittedPrimitives").getLength());

        // The arguments are the dataset kind, the code, the alias and an empty fourth string;
        // parse turns the result into a DOM element.
        Element info = parse(importer.buildExtInfoXml("Feature", code, alias, ""));
        assertEquals("S100ExtInfo", info.getTagName());
        // A Feature dataset is written with DatasetType 1.
        assertEquals("1", info.getAttribute("DatasetType"));
        assertEquals("DepthArea", ((Element) info.getElementsByTagName("FeatureCode").item(0)).getAttribute("objl"));
        assertEquals("DEPARE", ((Element) info.getElementsByTagName("Acronym").item(0)).getAttribute("name"));

        // Support datasets carry only their kind.
        Element support = parse(importer.buildExtInfoXml("FVSO", "", "", ""));
        // FVSO is written with DatasetType 10.
        assertEquals("10", support.getAttribute("DatasetType"));
        // getElementsByTagName("*") counts every descendant element, so 0 means the root has no
        // child elements at all.
        assertEquals(0, support.getElementsByTagName("*").getLength());
    }

    /**
     * Parses an XML string with a default DocumentBuilderFactory and returns its root element.
     */
    private static Element parse(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))).getDocumentElement();
    }
}
