/*
 * Two split types, QuadTree 0 and Octree 1, whose value() is passed straight to jni_SplitFile.
 */
package com.torrerio.data.processing;

public class PyramidSplitType extends com.torrerio.data.Enum {
    private PyramidSplitType(int value, int ugcValue) {
        super(value, ugcValue);
    }

    public static final PyramidSplitType QuadTree = new PyramidSplitType(0, 0);
    public static final PyramidSplitType Octree = new PyramidSplitType(1, 1);
}
