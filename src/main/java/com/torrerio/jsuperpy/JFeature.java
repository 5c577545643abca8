package com.torrerio.jsuperpy;

import com.torrerio.data.FieldInfo;
import com.torrerio.data.Geometry;

/**
 * 表示当前要素信息的Feature类。
 *
 */
public class JFeature {
    /**
     * Stored as given, not copied, so the caller and this feature share the same array.
     */
    private String m_id;
    private FieldInfo m_fieldInfos[];
    private Object m_values[];
    private Geometry m_geometry;

    /**
     * Method overview - JFeature constructor
     *
     * @param geometry   要素的几何对象
     * @param values     该要素的所有字段值
     * @param fieldInfos 当前数据集的字段总和
     * @param id         当前字段的ID
     */
    public JFeature(Geometry geometry, Object[] values, FieldInfo[] fieldInfos, String id) {
        // All four arguments are kept by reference with no null checks; getters hand back these
        // same objects.
        this.m_id = id;
        this.m_geometry = geometry;
        this.m_values = values;
        this.m_fieldInfos = fieldInfos;
    }

    /**
     * 获取要素的ID
     *
     * @return
     */
    public String getID() {
        return m_id;
    }

    /**
     * 获取要素的几何对象
     *
     * @return
     */
    public Geometry getGeometry() {
        return this.m_geometry;
    }

    /**
     * 当前要素的所有字段值
     *
     * @return
     */
    public Object[] getValues() {
        return this.m_values;
    }

    /**
     * 当前字段的字段信息
     *
     * @return
     */
    public FieldInfo[] getFieldInfos(){
        return m_fieldInfos;
    }
}
