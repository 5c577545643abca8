/*
 * Holds one sightline's viewer position, target point, barrier point and visibility flag, as
 * assembled by Sightline.getSightlineResult. The constructor stores the given references without
 * copying, and the getters return them as stored.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Point3D;

public class SightlineResult {
    Point3D m_viewerPosition;
    Point3D m_targetPoint;
    Point3D m_barrierPoint;
    boolean m_bVisible = false;

    public SightlineResult(Point3D viewerPosition, Point3D targetPoint, Point3D barrierPoint, boolean bVisible) {
        this.m_viewerPosition = viewerPosition;
        this.m_targetPoint = targetPoint;
        this.m_barrierPoint = barrierPoint;
        this.m_bVisible = bVisible;
    }

    public Point3D getViewerPosition() {
        return m_viewerPosition;
    }

    public Point3D getTargetPoint() {
        return m_targetPoint;
    }

    public Point3D getBarrierPoint() {
        return m_barrierPoint;
    }

    public boolean isVisible() {
        return m_bVisible;
    }

}
