/*
 * Holds the outcome of a scene line-of-sight check, built by VisibilityAnalyst3D.isVisible through
 * the package-private constructor and read through getters. For a visible result, the invisible
 * line and barrier list arrive as null.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.GeoLine3D;
import com.torrerio.data.Point3D;

import java.util.ArrayList;

/**
 * 表示场景中通视分析结果。
 */
public class VisibleResult3D {
    private Point3D m_viewPoint;
    private Point3D m_targetPoint;
    private boolean m_visible;
    private GeoLine3D m_lineVisible;
    private GeoLine3D m_lineInvisible;
    private ArrayList<BarrierPoint3D> m_barrierPoint3Ds;

    /**
     * Stores the given references as they are, without copying them.
     */
    VisibleResult3D(Point3D viewPoint, Point3D targetPoint, boolean visible, GeoLine3D lineVisible, GeoLine3D lineInvisible, ArrayList<BarrierPoint3D> barrierPoint3Ds) {
        m_viewPoint = viewPoint;
        m_targetPoint = targetPoint;
        m_visible = visible;
        m_lineVisible = lineVisible;
        m_lineInvisible = lineInvisible;
        m_barrierPoint3Ds = barrierPoint3Ds;
    }


    /**
     * 获取视点位置
     *
     * @return 通视结果查询返回的视点
     */
    public Point3D getPointView() {
        return m_viewPoint;
    }

    /**
     * 获取目标位置
     *
     * @return 通视结果查询返回的目标点
     */
    public Point3D getPointTarget() {
        return m_targetPoint;
    }

    /**
     * 是否通视
     *
     * @return True表示通视；False表示不通视。
     */
    public boolean isVisible() {
        return m_visible;
    }

    /**
     * 可视线段信息。
     *
     * @return 返回可见线段
     */
    public GeoLine3D getLineVisible() {
        return m_lineVisible;
    }

    /**
     * 不可视线段信息。
     *
     * @return 返回不可见线段
     */
    public GeoLine3D getLineInvisible() {
        // Null when the target is visible, since only a blocked check builds this line.
        return m_lineInvisible;
    }

    /**
     * 通视分析结果中的阻挡物点的信息。
     *
     * @return 返回数组是不可见线段与模型的交点
     */
    public BarrierPoint3D[] getBarrierPoint3Ds() {
        // A null list, as in the visible case, gives an empty array, so callers can loop without a
        // null check.
        if (m_barrierPoint3Ds == null) {
            return new BarrierPoint3D[0];
        }
        int count = m_barrierPoint3Ds.size();
        BarrierPoint3D[] barrierPoint3Ds = new BarrierPoint3D[count];
        // Fills a new array on each call, so changing the returned array leaves the stored list
        // unchanged, though the elements are shared.
        for (int i = 0; i < count; i++) {
            barrierPoint3Ds[i] = m_barrierPoint3Ds.get(i);
        }
        return barrierPoint3Ds;
    }
}
