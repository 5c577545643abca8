/*
 * Holds the settings for a transportation network analysis in Java fields and mirrors them into a
 * native parameter object that the analysis reads through its handle. Setters only store values,
 * copying the arrays and point collections they receive. The overridden getHandle is where syncing
 * happens: each call pushes every current field to the native object before returning the handle,
 * so the analysis sees the latest settings. Pass-through nodes and pass-through points exclude
 * each other, so setting a non-empty one clears the other. The constructors create and reset the
 * native object, and dispose deletes it.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Point2Ds;

/** 
 交通网络分析参数设置类。该类主要用于存储在进行交通网络分析时的参数，包括分析的结点、分析点、障碍点、障碍边、阻力字段、转弯阻力字段以及结果的返回选项等。
*/
public class TransportationAnalystParameter extends InternalHandleDisposable {
    /*
     * 下列成员变量用于实现Get Set方法，在获取句柄时同步到本地对象。
     * 点串与结点容器为二选一，不能同时存在。
     */

    private int[] m_nodes = null; // 经过结点序列，由设置提供
    /**
     * Either this or m_nodes is non-null and non-empty, never both, because each setter clears the
     * other when given a non-empty value.
     */
    private Point2Ds m_points = null; // 经过点串，由设置提供
    /*
     * 自定义阻力字段名称，在网络数据集的弧段属性表中选择一个字段来作为阻力大小
     */
    private String m_weightName = ""; // 阻力字段名称
    // 障碍点结点ID容器，由设置提供
    private int[] m_barrierNodes = null;
    // 障碍边边ID容器，由设置提供
    private int[] m_barrierEdges = null;
    // 障碍点点串容器，由设置提供
    private Point2Ds m_barrierPoints = null;
    // 转弯阻力字段名称
    private String m_turnWeightField = ""; // 转弯阻力字段名称
    // 是否返回路由的表示
    private boolean m_isRoutesReturn = false;
    // 是否返回所有经过的结点的表示符
    private boolean m_isNodesReturn = false;
    // 是否返回结果中所有边的ID
    private boolean m_isEdgesReturn = false;
    // 是否返回结果的导引信息
    private boolean m_isPathGuidesReturn = false;
    // 是否返回各城市的最优到达次序
    private boolean m_isStopsReturn = false;

    // U型转弯设置
    private int[][] m_ucross = null;

    // 标示分析类型
    private ServiceType m_nType = ServiceType.SIMPLEAREA;

    /** 初始化一个新的交通网络分析参数实例。 */
    public TransportationAnalystParameter() {
        long handle = 0;
        // Allocates the native parameter object; its handle is stored with setHandle before reset,
        // because reset reads the handle back and does nothing while it is 0.
        handle = TransportationAnalystParameterNative.jni_New();
        setHandle(handle, true);
        reset();
    }

    // 将本地对象中的参数重置为默认值
    void reset() {
        // Calls the base getHandle rather than the override, so resetting does not first push the
        // Java fields it is about to overwrite; the Java fields themselves are not changed here.
        long handle = super.getHandle();
        if (handle != 0) {
            TransportationAnalystParameterNative.jni_Reset(handle);
        }
    }

    /**
     * 初始化一个新的交通网络分析参数实例。
     * 
     * @param transportationAnalystParameter
     *            一个已有的交通网络分析参数实例，即交通网络分析参数对象。
     */
    public TransportationAnalystParameter(TransportationAnalystParameter transportationAnalystParameter) {
        long handle = 0;
        handle = TransportationAnalystParameterNative.jni_New();
        setHandle(handle, true);
        reset();
        // Copies through the source's public getters, so the new instance gets its own node,
        // barrier and point copies rather than sharing the source's containers.
        copyFrom(transportationAnalystParameter);
    }

    void copyFrom(TransportationAnalystParameter value) {
        // A null source is ignored, leaving this instance at its defaults. Nodes are copied before
        // points: if the source holds points, getNodes returns an empty array, setNodes keeps that
        // empty array without clearing anything, and setPoints then clears m_nodes; if the source
        // holds nodes, getPoints returns null and setPoints clears m_points.
        if (value != null) {
            setNodes(value.getNodes());
            setPoints(value.getPoints());
            setWeightName(value.getWeightName());
            setBarrierNodes(value.getBarrierNodes());
            setBarrierEdges(value.getBarrierEdges());
            setBarrierPoints(value.getBarrierPoints());
            setTurnWeightField(value.getTurnWeightField());
            setNodesReturn(value.isNodesReturn());
            setEdgesReturn(value.isEdgesReturn());
            setPathGuidesReturn(value.isPathGuidesReturn());
            setRoutesReturn(value.isRoutesReturn());
            setStopIndexesReturn(value.isStopIndexesReturn());
            setUCross(value.getUCross());
        }
    }

    @Override
    protected long getHandle() {
        long handle = super.getHandle();
        if (handle != 0) {
            TransportationAnalystParameterNative.jni_SetIsRoutesReturn(handle, m_isRoutesReturn);
            TransportationAnalystParameterNative.jni_SetIsNodesReturn(handle, m_isNodesReturn);
            TransportationAnalystParameterNative.jni_SetIsEdgesReturn(handle, m_isEdgesReturn);
            TransportationAnalystParameterNative.jni_SetIsPathGuidesReturn(handle, m_isPathGuidesReturn);
            TransportationAnalystParameterNative.jni_SetIsStopsReturn(handle, m_isStopsReturn);
            // Nodes are sent only when at least one ID is present; a null or empty array sends
            // nothing here.
            if (m_nodes != null && m_nodes.length != 0) {
                TransportationAnalystParameterNative.jni_SetNodes(handle, m_nodes);
            }
            // The native call takes coordinates as two parallel arrays, so the points are split:
            // points (1,2) and (3,4) become xs {1,3} and ys {2,4}.
            if (m_points != null && m_points.getCount() != 0) {
                int count = m_points.getCount();
                double[] xs = new double[count];
                double[] ys = new double[count];
                for (int i = 0; i < count; i++) {
                    xs[i] = m_points.getItem(i).getX();
                    ys[i] = m_points.getItem(i).getY();
                }
                TransportationAnalystParameterNative.jni_SetPoints(handle, xs, ys);
            }
            TransportationAnalystParameterNative.jni_SetWeightName(handle, m_weightName);
            // A null barrier array is sent as an empty one, so clearing barriers in Java also
            // clears them on the native object.
            if (m_barrierNodes != null) {
                TransportationAnalystParameterNative.jni_SetBarrierNodes(handle, m_barrierNodes);
            } else {
                int[] empty = new int[0];
                TransportationAnalystParameterNative.jni_SetBarrierNodes(handle, empty);
            }
            if (m_barrierEdges != null) {
                TransportationAnalystParameterNative.jni_SetBarrierEdges(handle, m_barrierEdges);
            } else {
                int[] empty = new int[0];
                TransportationAnalystParameterNative.jni_SetBarrierEdges(handle, empty);
            }
            // Barrier points are also always sent, with an empty or null collection sent as empty
            // arrays, so clearing them on the Java side also clears them natively.
            if (m_barrierPoints != null && m_barrierPoints.getCount() != 0) {
                int count = m_barrierPoints.getCount();
                double[] xs = new double[count];
                double[] ys = new double[count];
                for (int i = 0; i < count; i++) {
                    xs[i] = m_barrierPoints.getItem(i).getX();
                    ys[i] = m_barrierPoints.getItem(i).getY();
                }
                TransportationAnalystParameterNative.jni_SetBarrierPoints(handle, xs, ys);
            } else {
                TransportationAnalystParameterNative.jni_SetBarrierPoints(handle, new double[0], new double[0]);
            }
            TransportationAnalystParameterNative.jni_SetTurnWeightField(handle, m_turnWeightField);
            // The U-turn table is sent only when it has at least one row.
            if (m_ucross != null && m_ucross.length != 0) {
                TransportationAnalystParameterNative.jni_SetUCross(handle, m_ucross);
            }
            // The service type crosses the native boundary as its integer value().
            TransportationAnalystParameterNative.jni_SetServiceType(handle, m_nType.value());

        }
        return handle;
    }

    /** 释放交通网络分析参数所占的资源。 注意：交通网络分析参数被释放后将不再可用。 */
    public void dispose() {
        // The handle is zeroed after deletion, so a second dispose call finds 0 and does nothing.
        if (super.getHandle() != 0) {
            TransportationAnalystParameterNative.jni_Delete(super.getHandle());
            setHandle(0);
        }
    }

    /**
     * 
     * 获取是否返回路由的表示。 如果该属性值设置为true， 交通网络分析的结果将包含所有最优路径的路由，路由由一系列的线段组成。
     * 
     * @return 一个布尔值，表示交通网络分析结果是否保存路由，默认值为false。
     */
    public boolean isRoutesReturn() {
        return m_isRoutesReturn;
    }

    /**
     * 
     * 设置是否返回路由的表示。 如果该属性值设置为true， 交通网络分析的结果将包含所有最优路径的路由，路由由一系列的线段组成。
     * 
     * @param value
     *            一个布尔值，表示交通网络分析结果是否保存路由,默认值为false。
     */
    public void setRoutesReturn(boolean value) {
        // Like the other setters, this only stores the flag; it reaches the native object on the
        // next getHandle call.
        m_isRoutesReturn = value;
    }

    /**
     * 获取是否返回所有经过的结点的表示符。
     * 
     * @return 一个布尔值，该属性值设置交通网络分析的结果是否设置所有经过的结点的表示符。
     */
    public boolean isNodesReturn() {
        return m_isNodesReturn;
    }

    /**
     * 设置是否返回所有经过的结点的表示符。
     * 
     * @param value
     *            一个布尔值，表示是否设置所有经过的结点的表示符。如果该属性值设置为true，
     *            那么交通网络分析的结果将包含所有经过的结点的表示符。
     */
    public void setNodesReturn(boolean value) {
        m_isNodesReturn = value;
    }

    /**
     * 
     * 获取是否返回所有经过的弧段的 ID。
     * 
     * @return 一个布尔值，表示是否设置所有经过的弧段的 ID。
     */
    public boolean isEdgesReturn() {
        return m_isEdgesReturn;
    }

    /**
     * 
     * 设置是否返回所有经过的弧段的 ID。 如果该属性值设置为true，
     * 交通网络分析的结果将包含所有经过的弧段的ID。
     * 
     * @param value
     *            一个布尔值，表示是否设置所有经过的弧段的 ID。默认值为false。
     */
    public void setEdgesReturn(boolean value) {
        m_isEdgesReturn = value;
    }

    /**
     * 
     * 获取是否返回结果的导引信息。
     * 
     * @return 一个布尔值，表示是否返回结果的导引信息。默认值为false。
     */
    public boolean isPathGuidesReturn() {
        return m_isPathGuidesReturn;
    }

    /**
     * 
     * 设置是否返回结果的导引信息， 如果该属性值设置为 true， 交通网络分析的结果将包含所有路段的导引信息。
     * 
     * @param value
     *            一个布尔值，表示是否返回结果的导引信息。默认值为false。注意：
     *            相比于结果路由的字节大小，路由的导引信息占用的字节数要小得多，而且容易
     *            地生成路由的相关文字、图像描述。所以，建议用户使用路由的导引信息构建自 已的业务逻辑。
     */
    public void setPathGuidesReturn(boolean value) {
        m_isPathGuidesReturn = value;
    }

    /**
     * 获取是否返回各个城市的最优到达次序。
     * 
     * @return 一个布尔值，表示是否返回各个城市的最优到达次序。默认值为false。
     */
    public boolean isStopIndexesReturn() {
        return m_isStopsReturn;
    }

    /**
     * 设置是否返回各个城市的最优到达次序。
     * 
     * @param value
     *            一个布尔值，是否设置各个城市的最优到达次序。
     */
    public void setStopIndexesReturn(boolean value) {
        m_isStopsReturn = value;
    }

    /**
     * 获取结点ID数组。
     * 
     * @return 结点ID数组的副本，未设置时返回空数组。
     */

    public int[] getNodes() {
        // Never returns null: a copy of the stored IDs, or a new empty array when none are set, so
        // changes to the result do not alter this object.
        if (m_nodes != null) {
            return m_nodes.clone();
        }
        return new int[0];

    }

    /**
     * 设置结点ID数组。
     * 
     * @param value
     *            需要设置的结点ID数组
     */
    public void setNodes(int[] value) {
        // Copies element by element. An empty array is stored as empty and, since count is 0,
        // leaves any points in place.
        if (value == null) {
            m_nodes = null;
        } else {
            int count = value.length;
            m_nodes = new int[count];
            for (int i = 0; i < count; i++) {
                m_nodes[i] = value[i];
            }
            // 设置了非空的结点数组时清空点串，二者只保留其一
            if (count > 0) {
                m_points = null;
            }
        }
    }

    /**
     * 获取交通网络分析的分析点。
     * 
     * @return 返回各个交通网络分析分析点中的点对象的数组。
     */
    public Point2Ds getPoints() {

        // Returns a copy, or null when no points are set.
        if (m_points != null) {
            return m_points.clone();
        }
        return null;

    }

    /**
     * 设置交通网络分析的分析点。设置非空点串时将清空结点数组。
     * 
     * @param value
     *            需要设置的交通网络分析的点对象的数组。
     */
    public void setPoints(Point2Ds value) {
        if (value == null) {
            m_points = null;
        } else {
            // Reuses the existing collection: it is cleared, then filled from the given points, so
            // the caller's collection is not kept.
            if (m_points == null) {
                m_points = new Point2Ds();
            }
            m_points.clear();
            m_points.addRange(value.toArray());
            // The count comes from the argument; an empty collection leaves m_nodes untouched,
            // just as an empty node array leaves the points.
            int count = value.getCount();
            // 设置了非空的点串时清空结点数组，二者只保留其一
            if (count > 0) {
                m_nodes = null;
            }
        }
    }

    /**
     * 获取自定义阻力字段名称。
     * 
     * @return 返回自定义阻力字段名称。在网络数据集的弧段属性表中选择一个字段来作为阻力值的大小。
     */
    public String getWeightName() {
        return m_weightName;
    }

    /**
     * 设置自定义阻力字段名称。
     * 
     * @param value
     *            自定义阻力字段名称。在网络数据集的弧段属性表中选择一个字段来作为阻力值的大小。
     */
    public void setWeightName(String value) {
        m_weightName = value;
    }

    /**
     * 获取障碍点结点 ID 容器。 障碍点结点ID表示结点，只有当该点为障碍边ID的端结点时才起作用，否则系统将忽略此结点。
     * 系统在分析过程中，会自动添加与此结点相关联的所有边为障碍边。该设置只用于静态分析，逻辑同静态分析分析点。
     * <p>
     * 注意：在进行链接分析时，障碍点的结点ID与障碍边的边ID其中，一个已经在分析过程中添加路径的开销后，另一个就不起作用。
     * </p>
     * 
     * @return 返回障碍结点 ID 数组。
     */
    public int[] getBarrierNodes() {
        // Unlike getNodes, returns null rather than an empty array when no barrier nodes are set;
        // otherwise a copy.
        if (m_barrierNodes != null) {
            return m_barrierNodes.clone();
        }
        return null;
    }

    /**
     * 设置障碍点结点 ID 容器。 障碍点结点ID表示结点，只有当该点为障碍边ID的端结点时才起作用，否则系统将忽略此结点。
     * 系统在分析过程中，会自动添加与此结点相关联的所有边为障碍边。该设置只用于静态分析，逻辑同静态分析分析点。
     * <p>
     * 注意：在进行链接分析时，障碍点的结点ID与障碍边的边ID其中，一个已经在分析过程中添加路径的开销后，另一个就不起作用。
     * </p>
     * 
     * @param value
     *            需要设置的障碍点结点 ID 容器。
     */
    public void setBarrierNodes(int[] value) {
        // Copies the IDs so later changes to the caller's array do not affect this object.
        if (value == null) {
            m_barrierNodes = null;
        } else {
            int count = value.length;
            m_barrierNodes = new int[count];
            for (int i = 0; i < count; i++) {
                m_barrierNodes[i] = value[i];
            }
        }
    }

    /**
     * 获取障碍边 ID 容器。 障碍边ID表示分析中阻止任何从中间点经过的弧段。该设置只用于静态分析，逻辑同静态分析边。
     * <p>
     * 注意：在进行链接分析时，障碍点的结点ID与障碍边的边ID其中，一个已经在分析过程中添加路径的开销后，另一个就不起作用。
     * </p>
     * 
     * @return 返回障碍边边 ID 数组。
     */
    public int[] getBarrierEdges() {
        // Returns a copy of the barrier edge IDs, or null when none are set.
        if (m_barrierEdges != null) {
            return m_barrierEdges.clone();
        }
        return null;
    }

    /**
     * 获得障碍点点串。
     * 
     * @return 表示障碍点的点对象的数组。
     */
    public Point2Ds getBarrierPoints() {

        // Returns a copy of the barrier points, or null when none are set.
        if (m_barrierPoints != null) {
            return m_barrierPoints.clone();
        }
        return null;
    }

    /**
     * 设置障碍点点串。 障碍点将会被吸到距它最近的弧段上，分析的时候并不是通过点来起作用，它同障碍边
     * 相同，阻止从中间点经过，并且是通过障碍边的方法起作用（即使障碍点被吸附到了同一条边上，也不能跨过障碍点分析，此时障碍点相当于多打断了一次线）
     * <p>
     * 注意：作为障碍的点必须在原始的网络数据上，网络数据集中的点，才会起作用。
     * </p>
     * 
     * @param value
     *            一个点串，表示障碍点的点对象的数组。
     */
    public void setBarrierPoints(Point2Ds value) {
        if (value == null) {
            m_barrierPoints = null;
        } else {
            // Same clear-and-refill copy as setPoints, but it does not touch nodes or points.
            if (m_barrierPoints == null) {
                m_barrierPoints = new Point2Ds();
            }
            m_barrierPoints.clear();
            m_barrierPoints.addRange(value.toArray());
        }
    }

    /**
     * 设置障碍边 ID 容器。 障碍边ID表示分析中阻止任何从中间点经过的弧段。该设置只用于静态分析，逻辑同静态分析边。
     * <p>
     * 注意：在进行链接分析时，障碍点的结点ID与障碍边的边ID其中，一个已经在分析过程中添加路径的开销后，另一个就不起作用。
     * </p>
     * 
     * @param value
     *            需要设置的障碍边 ID 容器。
     */
    public void setBarrierEdges(int[] value) {
        // Copies the IDs; null clears them, which getHandle then sends as an empty array.
        if (value == null) {
            m_barrierEdges = null;
        } else {
            int count = value.length;
            m_barrierEdges = new int[count];
            for (int i = 0; i < count; i++) {
                m_barrierEdges[i] = value[i];
            }
        }
    }

    /**
     * 获取转弯阻力字段名称。 转弯阻力影响分析结果，在其影响下可能会分析的无效，所以在使用时需要慎重考虑其作用.
     * <p>
     * 注意：在其影响下可能会分析的无效，所以在使用时需要慎重考虑其作用。
     * </p>
     * 
     * @return 返回转弯阻力字段名称。默认值为空字符串。
     */
    public String getTurnWeightField() {
        return m_turnWeightField;
    }

    /**
     * 设置转弯阻力字段名称。 转向阻力的单位必须和阻力字段的单位一致
     * <p>
     * 转弯阻力影响分析结果，在其影响下可能会分析的无效，所以在使用时需要慎重考虑其作用.
     * </p>
     * 
     * @param value
     *            转弯阻力字段名称：转弯阻力字段存储在弧段表中，结点ID，进入弧段ID，流出弧段ID，转向阻力 在其影响下可能会分析的无效，所以在使用时需要慎重考虑其作用
     */
    public void setTurnWeightField(String value) {
        m_turnWeightField = value;
    }

    /**
     * 获取U型转弯的二维数组。 各城市点到各城市点的U型转弯的二维数组。每一个数组带三个元素，第一个元素代表“从”弧段，第二个元素代表“到”弧段，
     * 第三个元素代表弧段权值 仅供分析内部转向使用的参数，无需用户设置
     * 
     * @return U型转弯的二维数组。
     */
    public int[][] getUCross() {
        // Returns the stored array itself rather than a copy, so edits by the caller are visible
        // at the next getHandle.
        return m_ucross;

    }

    /**
     * 设置U型转弯的二维数组。 各城市点到各城市点的U型转弯的二维数组。每一个数组带三个元素，第一个元素代表“从”弧段，第二个元素代表“到”弧段，
     * 第三个元素代表弧段权值 仅供分析内部转向使用的参数，无需用户设置
     * 
     * @param value
     *            U型转弯的二维数组
     */
    public void setUCross(int[][] value) {
        // Stores the reference as given without copying.
        m_ucross = value;
    }

    /**
     * 返回当前的类型参数
     * 
     * @return 服务类型
     */
    public ServiceType getServiceType() {
        return m_nType;
    }

    /**
     * 设置当前的类型参数
     * 
     * @param value
     *            新的服务类型参数
     */
    public void setServiceType(ServiceType value) {
        // Stored only; it is sent as its integer value on the next getHandle.
        m_nType = value;
    }
}
