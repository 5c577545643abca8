/*
 * Defines the fixed set of spatial index kinds as Enum instances, each passing the same number as
 * both its value and its ugcValue.
 */
package com.torrerio.data;

public class SpatialIndexType extends Enum {
  private SpatialIndexType(int value, int ugcValue) {
    super(value, ugcValue);
  }

  public static final SpatialIndexType NONE = new SpatialIndexType(1, 1);
  public static final SpatialIndexType RTREE = new SpatialIndexType(2, 2);
  public static final SpatialIndexType QTREE = new SpatialIndexType(3, 3);
  public static final SpatialIndexType TILE = new SpatialIndexType(4, 4);
  public static final SpatialIndexType MULTI_LEVEL_GRID = new SpatialIndexType(5, 5);
  /**
   * No constant here uses 6; the values jump from 5 to 7.
   */
  public static final SpatialIndexType PRIMARY = new SpatialIndexType(7, 7);// 主键索引

}
