package com.torrerio.data.reviewer;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Both imports check the target datasource before they read the file; a real one needs the engine.
 */
public class DataModelTest {

    @Test
    void importsRefuseAMissingDatasource() {
        DataModel model = new DataModel();
        // Both imports reject the null datasource before the file name is used, so these files
        // need not exist.
        assertThrows(IllegalArgumentException.class,
                () -> model.importXMLWorkspaceDocument(null, "workspace.xml"));
        assertThrows(IllegalArgumentException.class,
                () -> model.importS100FeatureCatalogue(null, "1A", "catalogue.xml"));
    }
}
