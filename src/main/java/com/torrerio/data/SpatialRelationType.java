/*
 * Three fixed spatial relation constants built on Enum; the private constructor keeps the set
 * closed, and each passes one number twice.
 */
package com.torrerio.data;

public class SpatialRelationType extends Enum {
  private SpatialRelationType(int value, int ugvalue) {
    super(value, ugvalue);
  }

  public static final SpatialRelationType CONTAIN = new SpatialRelationType(1, 1);
  public static final SpatialRelationType WITHIN = new SpatialRelationType(2, 2);
  public static final SpatialRelationType INTERSECT = new SpatialRelationType(3, 3);
}
