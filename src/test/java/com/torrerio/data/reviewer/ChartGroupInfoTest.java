package com.torrerio.data.reviewer;

import com.torrerio.data.DatasetType;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The chart information a catalogue import keeps in its dataset group's extended info.
 */
public class ChartGroupInfoTest {

    @Test
    void readsStoredChartInfoAndFallsBackToDefaultsWhenItIsBroken() {
        String stored = "<ChartGroupExtInfo><GROUPTYPE>5</GROUPTYPE><DSNM>1A</DSNM>"
                + "<Bounds><Top>2</Top><Left>0</Left><Bottom>0</Bottom><Right>3</Right></Bounds>"
                + "<DSIDTableName>T1A_DSID</DSIDTableName><FeatureTableNames>"
                + "<Feature Code=\"DepthArea\" Names=\"T1A_DepthArea_A,T1A_DepthArea_L\"/></FeatureTableNames>"
                + "</ChartGroupExtInfo>";
        ChartGroupInfo chart = new ChartGroupInfo(stored, null);
        assertFalse(chart.isDefault());
        assertEquals("5", chart.getGroupType());
        // A stored name wins over the one an import passes.
        chart.setGroupName("other");
        assertEquals("1A", chart.getGroupName());
        // The Names attribute is returned whole, as the unsplit comma list.
        assertEquals("T1A_DepthArea_A,T1A_DepthArea_L", chart.findTableName("DepthArea", DatasetType.UNKNOWN));
        // DSID resolves through DSIDTableName, not through a Feature entry.
        assertEquals("T1A_DSID", chart.findTableName("DSID", DatasetType.UNKNOWN));
        // A typed lookup needs the group's datasets, none here.
        assertEquals("", chart.findTableName("DepthArea", DatasetType.REGION));
        // An unknown code gives an empty string, not null.
        assertEquals("", chart.findTableName("Sounding", DatasetType.UNKNOWN));

        // A Feature without its table names spoils the stored info: the chart stays default.
        ChartGroupInfo broken = new ChartGroupInfo("<ChartGroupExtInfo><DSNM>1A</DSNM>"
                + "<FeatureTableNames><Feature Code=\"DepthArea\"/></FeatureTableNames></ChartGroupExtInfo>", null);
        assertTrue(broken.isDefault());
        // With default info, the name the import passes is kept.
        broken.setGroupName("2B");
        assertEquals("2B", broken.getGroupName());
    }

    @Test
    void groupTypeFollowsTheCatalogueVersion() {
        // One instance is reused, so each call overwrites the group type.
        ChartGroupInfo chart = new ChartGroupInfo("<ChartGroupExtInfo/>", null);
        // 1.0.10 maps like 1.0.4, so the last part is compared as a number; compared as text it
        // would sort below 1.0.4. A two-part version and an unlisted version give "0".
        String[][] cases = { { "1.0.0", "5" }, { "1.0.3", "5" }, { "1.0.4", "8" }, { "1.0.10", "8" },
                { "1.2.0", "7" }, { "1.3.1", "6" }, { "2.0.0", "0" }, { "1.0", "0" } };
        for (String[] c : cases) {
            chart.setGroupTypeByVersion(c[0]);
            assertEquals(c[1], chart.getGroupType(), c[0]);
        }
    }
}
