/*
 * Holds the settings for one quad mesh: a region, row and column counts, the four corner points of
 * the matching dataset, and optional row and column field names. Constructors and setters validate
 * before they store. The region must be non-null, counts must be at least 2 and corner points must
 * not be empty, and each failure throws IllegalArgumentException with text from
 * InternalResource.loadString. The field names are never checked. Objects are stored and returned
 * by reference, so a copy shares its region and points with its source.
 */
package com.torrerio.analyst.terrainanalyst;

import com.torrerio.data.GeoRegion;
import com.torrerio.data.Point2D;

/**
 * 流域网格化产生的四边形网格设置类
 * <p>
 * <p>
 * 该类封装流域网格化产生的四边形网格对象的参数设置，通过类中提供的设置接口可以马便
 * 地进行参数的修改。修改完网格参数之后，再用网格化方法来重新生成网格或将数据集另存到
 * 指定位置。
 */
public class QuadMeshParameter {
    // 四边形多边形对象
    private GeoRegion m_QuadMeshRegion;
    // 行列数
    private int m_nRow;
    /**
     * Like m_nRow, always at least 2: the default constructor sets 2, and every other path that
     * writes it rejects smaller values.
     */
    private int m_nCol;
    // 四个点坐标
    private Point2D m_LeftBottomPoint;
    /**
     * Together with m_LeftBottomPoint, these hold the dataset corners. An empty point appears only
     * after the default constructor, because every constructor and setter that takes a point
     * rejects an empty one.
     */
    private Point2D m_RightBottomPoint;
    private Point2D m_RightTopPoint;
    private Point2D m_LeftTopPoint;
    // 数据集中的行，列字段
    private String m_RowField;
    /**
     * Column field name; unlike the other fields it is stored without any check, so null is
     * accepted here and by setColField, and the default is an empty string.
     */
    private String m_ColField;

    /**
     * QuadMeshParameter构造器
     */
    public QuadMeshParameter() {
        // The region starts null, which the copy constructor rejects, so copying a default
        // instance throws IllegalArgumentException at its region check until setQuadMeshRegion is
        // called.
        m_QuadMeshRegion = null;
        // Starts at the smallest value the setters accept, so 2 by 2 is the smallest grid.
        m_nRow = 2;
        m_nCol = 2;
        // Empty corners are possible only here; once a corner is replaced, the setters will not
        // accept an empty point again.
        m_LeftBottomPoint = Point2D.getEMPTY();
        m_RightBottomPoint = Point2D.getEMPTY();
        m_RightTopPoint = Point2D.getEMPTY();
        m_LeftTopPoint = Point2D.getEMPTY();
        m_RowField = "";
        m_ColField = "";
    }

    /**
     * QuadMeshParameter构造器
     *
     * @param quadMeshRegion  四边形网格对象
     * @param rowCount        四边形网格对象的行数
     * @param colCount        四边形网格对象的列数
     * @param leftBottomPoint 四边形网格对象对应的数据集左下角点
     * @param rightBottomPoint 四边形网格对象对应的数据集右下角点
     * @param rightTopPoint   四边形网格对象对应的数据集右上角点
     * @param leftTopPoint    四边形网格对象对应的数据集左上角点
     * @param rowField        创建四边形时添加的行号字段名
     * @param colField        创建四边形时添加的列号字段名
     */
    public QuadMeshParameter(GeoRegion quadMeshRegion, int rowCount, int colCount, Point2D leftBottomPoint,
                             Point2D rightBottomPoint, Point2D rightTopPoint, Point2D leftTopPoint, String rowField, String colField) {
        // Checks run in a fixed order and the first failure wins: for example, rowCount 1 with an
        // empty leftBottomPoint reports rowCount, because the count checks come before the point
        // checks.
        if (quadMeshRegion == null) {
            String message = InternalResource.loadString("quadMeshRegion", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The bound is inclusive: 2 passes, and 1, 0 or any negative value throws.
        if (rowCount < 2) {
            String message = InternalResource.loadString("rowCount",
                    "QuadMeshParameter_ArgumentShouldEqualsOrGreaterThanTwo", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (colCount < 2) {
            String message = InternalResource.loadString("colCount",
                    "QuadMeshParameter_ArgumentShouldEqualsOrGreaterThanTwo", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // A null point fails here with NullPointerException from the isEmpty call rather than with
        // IllegalArgumentException; the same holds for the other three corners.
        if (leftBottomPoint.isEmpty()) {
            String message = InternalResource.loadString("leftBottomPoint", "QuadMeshParameter_ArgumentPointIsEmpty", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (rightBottomPoint.isEmpty()) {
            String message = InternalResource.loadString("rightBottomPoint", "QuadMeshParameter_ArgumentPointIsEmpty", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (rightTopPoint.isEmpty()) {
            String message = InternalResource.loadString("rightTopPoint", "QuadMeshParameter_ArgumentPointIsEmpty", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (leftTopPoint.isEmpty()) {
            String message = InternalResource.loadString("leftTopPoint", "QuadMeshParameter_ArgumentPointIsEmpty", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // Fields are assigned only after every check passes, so a rejected call builds no object;
        // rowField and colField are stored as given, null included.
        this.m_QuadMeshRegion = quadMeshRegion;
        this.m_nRow = rowCount;
        this.m_nCol = colCount;
        this.m_LeftBottomPoint = leftBottomPoint;
        this.m_RightBottomPoint = rightBottomPoint;
        this.m_RightTopPoint = rightTopPoint;
        this.m_LeftTopPoint = leftTopPoint;
        this.m_RowField = rowField;
        this.m_ColField = colField;
    }

    /**
     * QuadMeshParameter构造器
     *
     * @param quadMeshParameter 另一个 QuadMeshParameter 对象
     */
    public QuadMeshParameter(QuadMeshParameter quadMeshParameter) {
        // Validates the source through its getters with the same rules and order as the full
        // constructor. This matters when the source holds state those rules reject, such as a
        // default-constructed instance with a null region.
        if (quadMeshParameter == null) {
            String message = InternalResource.loadString("quadMeshParameter", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (quadMeshParameter.getQuadMeshRegion() == null) {
            String message = InternalResource.loadString("quadMeshRegion", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (quadMeshParameter.getRowCount() < 2) {
            String message = InternalResource.loadString("rowCount",
                    "QuadMeshParameter_ArgumentShouldEqualsOrGreaterThanTwo", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (quadMeshParameter.getColCount() < 2) {
            String message = InternalResource.loadString("colCount",
                    "QuadMeshParameter_ArgumentShouldEqualsOrGreaterThanTwo", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (quadMeshParameter.getLeftBottomPoint().isEmpty()) {
            String message = InternalResource.loadString("leftBottomPoint", "QuadMeshParameter_ArgumentPointIsEmpty", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (quadMeshParameter.getRightBottomPoint().isEmpty()) {
            String message = InternalResource.loadString("rightBottomPoint", "QuadMeshParameter_ArgumentPointIsEmpty", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (quadMeshParameter.getRightTopPoint().isEmpty()) {
            String message = InternalResource.loadString("rightTopPoint", "QuadMeshParameter_ArgumentPointIsEmpty", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (quadMeshParameter.getLeftTopPoint().isEmpty()) {
            String message = InternalResource.loadString("leftTopPoint", "QuadMeshParameter_ArgumentPointIsEmpty", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // Each field takes the source's reference, so the copy and the source share one GeoRegion
        // and the same Point2D objects rather than holding independent copies.
        this.m_QuadMeshRegion = quadMeshParameter.getQuadMeshRegion();
        this.m_nRow = quadMeshParameter.getRowCount();
        this.m_nCol = quadMeshParameter.getColCount();
        this.m_LeftBottomPoint = quadMeshParameter.getLeftBottomPoint();
        this.m_RightBottomPoint = quadMeshParameter.getRightBottomPoint();
        this.m_RightTopPoint = quadMeshParameter.getRightTopPoint();
        this.m_LeftTopPoint = quadMeshParameter.getLeftTopPoint();
        this.m_RowField = quadMeshParameter.getRowField();
        this.m_ColField = quadMeshParameter.getColField();
    }

    /**
     * 获取四边形几何对象
     *
     * @return 返回 GeoRegion 类四边形对象
     */
    public GeoRegion getQuadMeshRegion() {
        // Returns the stored reference; it is null only for a default-constructed instance that
        // has not had setQuadMeshRegion called.
        return m_QuadMeshRegion;
    }

    /**
     * 获取网格化的行数
     *
     * @return 返回整型流域网格化行数
     */
    public int getRowCount() {
        return m_nRow;
    }

    /**
     * 获取网格化的列数
     *
     * @return 返回整型流域网格化列数
     */
    public int getColCount() {
        return m_nCol;
    }

    /**
     * 获取四边形网格对应的数据集左下角的点坐标
     *
     * @return 返回 Point2D 类四边形网格对应的数据集左下角点坐标
     */
    public Point2D getLeftBottomPoint() {
        // Returns the stored point itself; it is empty only for a default-constructed instance
        // whose corner was never set.
        return m_LeftBottomPoint;
    }

    /**
     * 获取四边形网格对应的数据集右下角的点坐标
     *
     * @return 返回 Point2D 类四边形网格对应的数据集右下角点坐标
     */
    public Point2D getRightBottomPoint() {
        return m_RightBottomPoint;
    }

    /**
     * 获取四边形网格对应的数据集右上角的点坐标
     *
     * @return 返回 Point2D 类四边形网格对应的数据集右上角点坐标
     */
    public Point2D getRightTopPoint() {
        return m_RightTopPoint;
    }

    /**
     * 获取四边形网格对应的数据集左上角的点坐标
     *
     * @return 返回 Point2D 类四边形网格对应的数据集左上角点坐标
     */
    public Point2D getLeftTopPoint() {
        return m_LeftTopPoint;
    }

    /**
     * 获取四边形生成时的行号字段名，默认：""，不添加行号字段。
     *
     * @return 返回四边形的行号字段名,如果创建四边形对象时没有设置行号字段,则返回""。
     */
    public String getRowField() {
        // May return null, since neither the constructors nor setRowField check the value.
        return m_RowField;
    }

    /**
     * 获取四边形生成时的列号字段名，默认：""，不添加列号字段。
     *
     * @return 返回四边形的列号字段名,如果创建四边形对象时没有设置列号字段,则返回""。
     */
    public String getColField() {
        return m_ColField;
    }

    /**
     * 设置当前 QuadMeshParameter 的四边形几何对象
     *
     * @param value 四边形几何对象
     */
    public void setQuadMeshRegion(GeoRegion value) {
        // Rejecting null here keeps the region non-null once it has been set, so only the default
        // state can hold null.
        if (value == null) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        m_QuadMeshRegion = value;
    }

    /**
     * 设置当前 QuadMeshParameter 四边形网格行数
     *
     * @param value 四边形网格行数
     */
    public void setRowCount(int value) {
        // Same inclusive bound as the constructors: setRowCount(2) stores 2, while setRowCount(1)
        // throws and leaves the old count in place.
        if (value < 2) {
            String message = InternalResource.loadString("value",
                    "QuadMeshParameter_ArgumentShouldEqualsOrGreaterThanTwo", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        m_nRow = value;
    }

    /**
     * 设置当前 QuadMeshParameter 四边形网格列数
     *
     * @param value 四边形网格列数值
     */
    public void setColCount(int value) {
        // Throws before assigning, so on failure the previous column count is kept.
        if (value < 2) {
            String message = InternalResource.loadString("value",
                    "QuadMeshParameter_ArgumentShouldEqualsOrGreaterThanTwo", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        m_nCol = value;
    }

    /**
     * 设置当前 QuadMeshParameter 四边形网格对应的数据集左下角的点坐标
     *
     * @param value 网格对应的数据集左下角的点坐标
     */
    public void setLeftBottomPoint(Point2D value) {
        // value must not be null, since isEmpty is called on it first; an empty point throws and
        // the old corner stays.
        if (value.isEmpty()) {
            String message = InternalResource.loadString("leftBottomPoint", "QuadMeshParameter_ArgumentPointIsEmpty", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        m_LeftBottomPoint = value;
    }

    /**
     * 设置当前 QuadMeshParameter 四边形网格对应的数据集右下角的点坐标
     *
     * @param value 网格对应的数据集右下角的点坐标
     */
    public void setRightBottomPoint(Point2D value) {
        // The message is keyed to rightBottomPoint rather than value, matching the constructors'
        // wording for this corner.
        if (value.isEmpty()) {
            String message = InternalResource.loadString("rightBottomPoint", "QuadMeshParameter_ArgumentPointIsEmpty", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        m_RightBottomPoint = value;
    }

    /**
     * 设置当前 QuadMeshParameter 四边形网格对应的数据集右上角的点坐标
     *
     * @param value 网格对应的数据集右上角的点坐标
     */
    public void setRightTopPoint(Point2D value) {
        if (value.isEmpty()) {
            String message = InternalResource.loadString("rightTopPoint", "QuadMeshParameter_ArgumentPointIsEmpty", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        m_RightTopPoint = value;
    }

    /**
     * 设置当前 QuadMeshParameter 四边形网格对应的数据集左上角的点坐标
     *
     * @param value 网格对应的数据集左上角的点坐标
     */
    public void setLeftTopPoint(Point2D value) {
        if (value.isEmpty()) {
            String message = InternalResource.loadString("leftTopPoint", "QuadMeshParameter_ArgumentPointIsEmpty", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        m_LeftTopPoint = value;
    }

    /**
     * 设置当前 QuadMeshParameter 四边形的行号字段名值，默认：""，不添加行号字段。
     *
     * @param value 行号字段名值
     */
    public void setRowField(String value) {
        // No check is made, so null or any string is stored as given and returned by getRowField.
        m_RowField = value;
    }

    /**
     * 设置当前 QuadMeshParameter 四边形的列号字段名值，默认：""，不添加列号字段。
     *
     * @param value 列号字段名值
     */
    public void setColField(String value) {
        // Like setRowField, stores any value, null included, without a check.
        m_ColField = value;
    }

}
