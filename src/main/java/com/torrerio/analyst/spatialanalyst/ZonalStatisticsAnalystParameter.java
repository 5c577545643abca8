/*
 * Holds the inputs and output settings for a zonal statistics run: the zone dataset, the value
 * dataset, where results are written, the statistic to compute and whether no-value cells are
 * skipped. The no-argument constructor fills in defaults, and the copy constructor copies each
 * field from another instance. Only setZonalDataset checks its input: it accepts region datasets
 * and grids with one of four unsigned pixel formats. Every other setter stores its value
 * unchecked.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetType;
import com.torrerio.data.Datasource;
import com.torrerio.data.PixelFormat;

/**
 * Parameters for zonal statistics analysis.
 */
public class ZonalStatisticsAnalystParameter {

    private Dataset       zonalDataset;
    private Dataset       valueDataset;
    private Datasource    targetDatasource;
    private GridStatisticsMode  statisticsMode;
    private PixelFormat   pixelFormat;
    private String        zonalFieldName;
    private String        targetDatasetName;
    private String        targetTableName;
    private boolean       ignoreNoValue;

    /**
     * Defaults are SUM statistics, ignoring no-value cells, zones keyed by the "SmID" field and
     * SINGLE pixel format. Both datasets and the target datasource start null, and both target
     * names start empty.
     */
    public ZonalStatisticsAnalystParameter() {
        zonalDataset = null;
        valueDataset = null;
        ignoreNoValue = true;
        pixelFormat = PixelFormat.SINGLE;
        statisticsMode = GridStatisticsMode.SUM;
        zonalFieldName = "SmID";
        targetDatasetName = "";
        targetTableName = "";
        targetDatasource = null;
    }

    /**
     * Creates a copy of the given parameter object.
     */
    public ZonalStatisticsAnalystParameter(ZonalStatisticsAnalystParameter rhs) {
        // This is a shallow copy, so both objects share the same datasets and datasource. A null
        // rhs throws NullPointerException here.
        zonalDataset = rhs.zonalDataset;
        valueDataset = rhs.valueDataset;
        targetDatasource = rhs.targetDatasource;
        statisticsMode = rhs.statisticsMode;
        pixelFormat = rhs.pixelFormat;
        zonalFieldName = rhs.zonalFieldName;
        targetDatasetName = rhs.targetDatasetName;
        targetTableName = rhs.targetTableName;
        ignoreNoValue = rhs.ignoreNoValue;
    }

    public Dataset getZonalDataset() {
        return zonalDataset;
    }

    /**
     * Accepts a REGION dataset, or a GRID dataset whose pixel format is UBIT1, UBIT4, UBIT8 or UBIT16;
     * anything else throws IllegalArgumentException.
     */
    public void setZonalDataset(Dataset zonalDataset) {
        // A null argument throws NullPointerException at getType() before any check. The field is
        // assigned only after validation passes, so a rejected dataset leaves the previous
        // zonalDataset unchanged.
        if (zonalDataset.getType() == DatasetType.REGION) {
            this.zonalDataset = zonalDataset;
        } else if (zonalDataset.getType() == DatasetType.GRID) {
            // The cast relies on GRID-typed datasets being DatasetGrid instances.
            DatasetGrid datasetGrid = (DatasetGrid) zonalDataset;
            // A grid in any other pixel format, such as SINGLE, reaches the else branch and is
            // rejected.
            if (datasetGrid.getPixelFormat() == PixelFormat.UBIT1 || datasetGrid.getPixelFormat() == PixelFormat.UBIT4
                    || datasetGrid.getPixelFormat() == PixelFormat.UBIT8
                    || datasetGrid.getPixelFormat() == PixelFormat.UBIT16) {
                this.zonalDataset = zonalDataset;
            } else {
                String message = InternalResource.loadString("Only support UBIT1 or UBIT4 or UBIT8 or UBIT16",
                        "ZonalDataset_UnsupportedPixelType", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        } else {
            String message = InternalResource.loadString("Only support REGION or GRID",
                    "ZonalDataset_UnsupportedDatasetType", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
    }

    public Dataset getValueDataset() {
        return valueDataset;
    }

    public void setValueDataset(Dataset valueDataset) {
        this.valueDataset = valueDataset;
    }

    public Datasource getTargetDatasource() {
        return targetDatasource;
    }

    public void setTargetDatasource(Datasource value) {
        this.targetDatasource = value;
    }

    public GridStatisticsMode getStatisticsMode() {
        return statisticsMode;
    }

    /**
     * A null mode is stored as given, replacing the SUM default.
     */
    public void setStatisticsMode(GridStatisticsMode statisticsMode) {
        this.statisticsMode = statisticsMode;
    }

    @Deprecated
    public PixelFormat getPixelFormat() {
        return pixelFormat;
    }

    @Deprecated
    public void setPixelFormat(PixelFormat pixelFormat) {
        this.pixelFormat = pixelFormat;
    }

    public String getZonalFieldName() {
        return zonalFieldName;
    }
 
    /**
     * The name is not checked against the fields of the zonal dataset.
     */
    public void setZonalFieldName(String fieldName) {
        this.zonalFieldName = fieldName;
    }

    public String getTargetDatasetName() {
        return targetDatasetName;
    }

    public void setTargetDatasetName(String targetDatasetName) {
        this.targetDatasetName = targetDatasetName;
    }

    public String getTargetTableName() {
        return targetTableName;
    }

    public void setTargetTableName(String targetTableName) {
        this.targetTableName = targetTableName;
    }
    
    public boolean isIgnoreNoValue() {
        return ignoreNoValue;
    }

    /**
     * Passing false means no-value cells are no longer skipped, overriding the true default.
     */
    public void setIgnoreNoValue(boolean ignoreNoValue) {
        this.ignoreNoValue = ignoreNoValue;
    }
}
