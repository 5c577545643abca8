/*
 * Holds the settings for one topology-processing run: seven on/off switches for cleanup steps,
 * three distance tolerances that may not be negative, and an optional arc and vertex filter made
 * of a recordset, a filter string and a mode. The default constructor sets a baseline in which
 * only line intersection is on, every tolerance is 0 and no filter applies. The copy constructor
 * takes every field from another instance. Callers then adjust it through paired getters and
 * setters, and the three tolerance setters are the only ones that check their input.
 */
package com.torrerio.data.topology;

import com.torrerio.data.Recordset;

public class TopologyProcessingOptions {

    private boolean m_pseudoNodesCleaned;
    private boolean m_overshootsCleaned;
    private boolean m_redundantVerticesCleaned;
    private boolean m_undershootsExtended;
    private boolean m_duplicatedLinesCleaned;
    private boolean m_linesIntersected;
    private boolean m_adjacentEndpointsMerged;
    /**
     * Tolerances start at 0 and can only be set to 0 or more; nothing in this class ties a
     * tolerance to its matching switch being on.
     */
    private double m_overshootsTolerance;
    private double m_undershootsTolerance;
    private double m_nodeTolerance;
    /**
     * Null by default, meaning no vertex recordset, while the arc filter starts as an empty string
     * rather than null.
     */
    private Recordset m_filterVertexRecordset;
    private String m_arcFilterString;
    private ArcAndVertexFilterMode m_filterMode;

    public TopologyProcessingOptions() {
        m_pseudoNodesCleaned = false;
        m_overshootsCleaned = false;
        m_redundantVerticesCleaned = false;
        m_undershootsExtended = false;
        m_duplicatedLinesCleaned = false;
        // Line intersection is the one switch that starts on, so a fresh instance intersects lines
        // unless the caller turns it off.
        m_linesIntersected = true;
        m_adjacentEndpointsMerged = false;
        m_overshootsTolerance = 0;
        m_undershootsTolerance = 0;
        m_nodeTolerance = 0;
        m_filterVertexRecordset = null;
        m_arcFilterString = "";
        m_filterMode = ArcAndVertexFilterMode.NONE;
    }

    /**
     * Copies field by field, and the vertex filter recordset reference is shared with the source,
     * so changes made to that recordset through either instance are seen by both. A null argument
     * raises a NullPointerException on the first field read.
     */
    public TopologyProcessingOptions(TopologyProcessingOptions options) {
        m_pseudoNodesCleaned = options.m_pseudoNodesCleaned;
        m_overshootsCleaned = options.m_overshootsCleaned;
        m_redundantVerticesCleaned = options.m_redundantVerticesCleaned;
        m_undershootsExtended = options.m_undershootsExtended;
        m_duplicatedLinesCleaned = options.m_duplicatedLinesCleaned;
        m_linesIntersected = options.m_linesIntersected;
        m_adjacentEndpointsMerged = options.m_adjacentEndpointsMerged;
        m_overshootsTolerance = options.m_overshootsTolerance;
        m_undershootsTolerance = options.m_undershootsTolerance;
        m_nodeTolerance = options.m_nodeTolerance;
        m_filterVertexRecordset = options.m_filterVertexRecordset;
        m_arcFilterString = options.m_arcFilterString;
        m_filterMode = options.m_filterMode;
    }

    public double getOvershootsTolerance() {
        return m_overshootsTolerance;
    }

    public void setOvershootsTolerance(double value) {
        // Only negative values are rejected and 0 passes: setOvershootsTolerance(0) stores 0,
        // while -0.5 throws IllegalStateException before the assignment, so the previous value
        // survives.
        if (value < 0) {
            String info = InternalResource.loadString(
                    "value",
                    "TopologyProcessingOptions_OvershootsToleranceShouldGreaterThanZero",
                    "topology_resources");
            throw new IllegalStateException(info);
        }
        m_overshootsTolerance = value;
    }

    public double getUndershootsTolerance() {
        return m_undershootsTolerance;
    }

    public void setUndershootsTolerance(double value) {
        // Same rule as the overshoot tolerance: a negative value throws before the field changes,
        // so the old value survives a rejected call.
        if (value < 0) {
            String info = InternalResource.loadString(
                    "value",
                    "TopologyProcessingOptions_UndershootsToleranceShouldGreaterThanZero",
                    "topology_resources");
            throw new IllegalStateException(info);
        }
        m_undershootsTolerance = value;
    }

    public boolean arePseudoNodesCleaned() {
        return m_pseudoNodesCleaned;
    }

    public void setPseudoNodesCleaned(boolean value) {
        m_pseudoNodesCleaned = value;
    }

    public boolean areOvershootsCleaned() {
        return m_overshootsCleaned;
    }

    public void setOvershootsCleaned(boolean value) {
        m_overshootsCleaned = value;
    }

    public boolean areRedundantVerticesCleaned() {
        return m_redundantVerticesCleaned;
    }

    public void setRedundantVerticesCleaned(boolean value) {
        m_redundantVerticesCleaned = value;
    }

    public boolean areUndershootsExtended() {
        return m_undershootsExtended;
    }

    public void setUndershootsExtended(boolean value) {
        m_undershootsExtended = value;
    }

    public boolean areDuplicatedLinesCleaned() {
        return m_duplicatedLinesCleaned;
    }

    public void setDuplicatedLinesCleaned(boolean value) {
        m_duplicatedLinesCleaned = value;
    }

    public void setLinesIntersected(boolean value) {
        m_linesIntersected = value;
    }

    public boolean areLinesIntersected() {
        return m_linesIntersected;
    }

    public boolean areAdjacentEndpointsMerged() {
        return m_adjacentEndpointsMerged;
    }

    public void setAdjacentEndpointsMerged(boolean value) {
        m_adjacentEndpointsMerged = value;
    }

    /**
     * The vertex tolerance is kept in m_nodeTolerance; there is no separate field for it.
     */
    public double getVertexTolerance() {
        return m_nodeTolerance;
    }

    public void setVertexTolerance(double value) {
        // A negative value throws IllegalStateException and leaves the stored tolerance unchanged;
        // 0 is accepted.
        if (value < 0) {
            String info = InternalResource.loadString(
                    "value",
                    "TopologyProcessingOptions_AdjacentEndpointsToleranceShouldGreaterThanZero",
                    "topology_resources");
            throw new IllegalStateException(info);
        }
        m_nodeTolerance = value;
    }

    public Recordset getVertexFilterRecordset() {
        return m_filterVertexRecordset;
    }

    public void setVertexFilterRecordset(Recordset value) {
        m_filterVertexRecordset = value;
    }

    public String getArcFilterString() {
        return m_arcFilterString;
    }

    /**
     * Stored as given with no check, so null can replace the empty-string default.
     */
    public void setArcFilterString(String value) {
        m_arcFilterString = value;
    }

    public ArcAndVertexFilterMode getFilterMode() {
        return m_filterMode;
    }

    /**
     * Stored unchecked, so null can replace the NONE default.
     */
    public void setFilterMode(ArcAndVertexFilterMode value) {
        m_filterMode = value;
    }

}
