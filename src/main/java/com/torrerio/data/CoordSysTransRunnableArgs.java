/*
 * Bundles the inputs of one coordinate system transformation: 2D and 3D point arrays, source and
 * target projected coordinate systems, a transformation parameter, a method and an action. The
 * constructor sets every field once, and since there are no setters, the getters keep returning
 * those same references.
 */
package com.torrerio.data;

public class CoordSysTransRunnableArgs {

    private Point2D[]                  point2ds;
    private Point3D[]                  point3ds;
    private PrjCoordSys                sourcePrjCoordSys;
    private PrjCoordSys                targetPrjCoordSys;
    private CoordSysTransRunnableAction action;
    private CoordSysTransMethod transMethod;

    /**
     * @return the transParameter
     */
    public CoordSysTransParameter getTransParameter() {
        return this.transParameter;
    }

    /**
     * Declared after its getter, which still compiles because Java resolves fields by name
     * anywhere in the class.
     */
    private CoordSysTransParameter transParameter;

    /**
     * Stores each argument exactly as passed, with no null, emptiness or length checks, so either
     * point array may be null.
     */
    public CoordSysTransRunnableArgs(Point2D[] point2ds, Point3D[] point3ds, PrjCoordSys sourcePrjCoordSys,
            PrjCoordSys targetPrjCoordSys, CoordSysTransParameter parameter, CoordSysTransMethod method,
            CoordSysTransRunnableAction action) {
        super();
        this.point2ds = point2ds;
        this.point3ds = point3ds;
        this.sourcePrjCoordSys = sourcePrjCoordSys;
        this.targetPrjCoordSys = targetPrjCoordSys;
        this.transParameter = parameter;
        this.transMethod = method;
        this.action = action;
    }

    /**
     * @return the point2ds
     */
    public Point2D[] getPoint2ds() {
        // Returns the array the constructor received, not a copy, so edits through it change this
        // object's points.
        return this.point2ds;
    }

    /**
     * @return the point3ds
     */
    public Point3D[] getPoint3ds() {
        return this.point3ds;
    }

    /**
     * @return the sourcePrjCoordSys
     */
    public PrjCoordSys getSourcePrjCoordSys() {
        return this.sourcePrjCoordSys;
    }

    /**
     * @return the targetPrjCoordSys
     */
    public PrjCoordSys getTargetPrjCoordSys() {
        return this.targetPrjCoordSys;
    }

    /**
     * @return the action
     */
    public CoordSysTransRunnableAction getAction() {
        return this.action;
    }

    /**
     * @return the method
     */
    public CoordSysTransMethod getTransMethod() {
        return this.transMethod;
    }
}
