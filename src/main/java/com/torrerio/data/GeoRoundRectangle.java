/*
 * Wraps a native rounded-rectangle geometry in a Java object that holds only a handle. Each
 * constructor validates its arguments in Java, asks GeoRoundRectangleNative to create or clone the
 * native object, and stores the returned handle with setHandle. Each accessor, mutator and
 * conversion first checks that the handle is non-zero and then calls the matching native function,
 * so after dispose these methods throw IllegalStateException. The width, height and radius setters
 * check the rule that each side is at least twice its radius against the value currently stored
 * for the other one, which makes the order of setter calls matter. Conversions to line or region
 * return new wrapper objects built from handles that the native side returns.
 */
package com.torrerio.data;

public class GeoRoundRectangle extends Geometry {

    /**  
     * 默认构造函数，创建一个新的圆角矩形对象。   
     */
    public GeoRoundRectangle() {
        // Creates a native object with the native side's defaults; there are no arguments, so
        // nothing is checked in Java.
        long handle = GeoRoundRectangleNative.jni_New();
        // Passes true, as every public constructor here does for the handle it creates, whereas
        // the package-private constructor that wraps an existing handle passes false.
        setHandle(handle, true);
    }

    /**  
     * 拷贝构造函数，根据给定的圆角矩形对象复制一个新对象。   
     */
    public GeoRoundRectangle(GeoRoundRectangle geoRoundRectangle) {
        // A null source is rejected before any handle lookup, because there would be nothing to
        // clone.
        if (geoRoundRectangle == null) {
            //@formatter:off
            String message = InternalResource.loadString("GeoRoundRectangle geoRoundRectangle",
                    "Global_ArgumentNull",
                    "data_resources");
            //@formatter:on
            throw new IllegalArgumentException(message);
        }
        long handle = InternalHandle.getHandle(geoRoundRectangle);

        // A zero handle means the source has no native object (for example after dispose), so
        // cloning is refused with IllegalStateException instead of passing zero to the native
        // side.
        if (handle == 0L) {
            //@formatter:off
            String message = InternalResource.loadString("GeoRoundRectangle geoRoundRectangle",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            //@formatter:on
            throw new IllegalStateException(message);
        }
        // The copy gets its own handle from jni_Clone rather than sharing the source's handle.
        long thisHandle = GeoRoundRectangleNative.jni_Clone(handle);
        setHandle(thisHandle, true);
        // Runs after jni_Clone has used the source handle, so the source wrapper is still
        // referenced until that native call has returned.
        InternalHandleDisposable.makeSureNativeObjectLive(geoRoundRectangle);
    }

    /**  
     * GeoRoundRectangle 构造时包括中心点、宽度、高度、偏移角度和椭圆半径
     *  @param center：中心点坐标
     *  @param width：宽度
     *  @param height：高度
     *  @param angle：偏移角度
     *  @param radiusX：椭圆x方向半径
     *  @param radiusY：椭圆y方向半径
     */
    public GeoRoundRectangle(Point2D center, double width, double height, double radiusX, double radiusY, double angle) {
        // Only negative widths fail here, so a width of 0 is accepted, although setWidth rejects
        // 0.
        if (width < 0.0) {
            //@formatter:off
            String message = InternalResource.loadString("width",
                    "GeoRoundRectangle_WidthShouldBePositive",
                    "data_resources");
            //@formatter:on
            throw new IllegalArgumentException(message);
        }

        if (height < 0.0) {
            //@formatter:off
            String message = InternalResource.loadString("height",
                    "GeoRoundRectangle_HeightShouldBePositive",
                    "data_resources");
            //@formatter:on
            throw new IllegalArgumentException(message);
        }

        // Radii may be zero but not negative; both radius checks run before the twice-radius rule
        // below.
        if (radiusX < 0.0) {
            //@formatter:off
            String message = InternalResource.loadString("radiusX",
                    "GeoRoundRectangle_RadiusXShouldNotBeNeagtive",
                    "data_resources");
            //@formatter:on
            throw new IllegalArgumentException(message);
        }

        if (radiusY < 0.0) {
            //@formatter:off
            String message = InternalResource.loadString("radiusY",
                    "GeoRoundRectangle_RadiusYShouldNotBeNeagtive",
                    "data_resources");
            //@formatter:on
            throw new IllegalArgumentException(message);
        }

        // Each side must be at least twice its radius so the two corner arcs on that side fit. For
        // example, width 10 with radiusX 5 is accepted because 10 < 10 is false, while radiusX 5.1
        // fails because 10 < 10.2.
        if (width < 2 * radiusX) {
            //@formatter:off
            String message = InternalResource.loadString("width <2*radiusX",
                    "GeoRoundRectangle_WidthShouldNotLessThan2RadiusX",
                    "data_resources");
            //@formatter:on
            throw new IllegalArgumentException(message);
        }

        // The same rule for height and radiusY. Radii of zero always pass it for any non-negative
        // side.
        if (height < 2 * radiusY) {
            //@formatter:off
            String message = InternalResource.loadString("height < 2*radiusY",
                    "GeoRoundRectangle_HeightShouldNotLessThan2RadiusY",
                    "data_resources");
            //@formatter:on
            throw new IllegalArgumentException(message);

        }
        // The native call takes the angle before the radii, unlike this constructor's parameter
        // order (radiusX, radiusY, angle), so the arguments are reordered here. The angle itself
        // is not range-checked.
        long handle = GeoRoundRectangleNative.jni_New1(center.getX(), center.getY(), width, height, angle,
                radiusX, radiusY);
        setHandle(handle, true);
    }
    
    /**  
     * GeoRoundRectangle 构造时包括角点坐标、椭圆半径和偏移角度
     *  @param rectangle：角点坐标
     *  @param radiusX：椭圆x方向半径
     *  @param radiusY：椭圆y方向半径
     *  @param rotation：偏移角度
     */
    public GeoRoundRectangle(Rectangle2D rectangle, double radiusX, double radiusY, double rotation) {
        // In this constructor the checks run in this order: the radii, then the rectangle's
        // extents, then the twice-radius rule.
        if (radiusX < 0.0) {
            //@formatter:off
			String message = InternalResource.loadString("radiusX", "GeoRoundRectangle_RadiusXShouldNotBeNeagtive", "data_resources");
			//@formatter:on
            throw new IllegalArgumentException(message);
        }
        if (radiusY < 0.0) {
            //@formatter:off
			String message = InternalResource.loadString("radiusY",	"GeoRoundRectangle_RadiusYShouldNotBeNeagtive", "data_resources");
			//@formatter:on
            throw new IllegalArgumentException(message);
        }
        // Negative extents are rejected, but a zero-width rectangle passes. It then satisfies the
        // check below only with radiusX 0, since 0 < 2*r holds for any positive r.
        if (rectangle.getWidth() < 0.0) {
            //@formatter:off
			String message = InternalResource.loadString("rectangle width","GeoRectangleWidthShouldPositive", "data_resources");
			//@formatter:on
            throw new IllegalArgumentException(message);
        }
        if (rectangle.getHeight() < 0.0) {
            //@formatter:off
			String message = InternalResource.loadString("rectangle height",	"GeoRectangleWidthShouldPositive", "data_resources");
			//@formatter:on
            throw new IllegalArgumentException(message);
        }
        // For example, a rectangle 8 wide accepts any radiusX from 0 up to 4.
        if (rectangle.getWidth() < 2 * radiusX) {
            //@formatter:off
			String message = InternalResource.loadString("width <2*radiusX", "GeoRoundRectangle_WidthShouldNotLessThan2RadiusX", "data_resources");
			//@formatter:on
            throw new IllegalArgumentException(message);
        }
        if (rectangle.getHeight() < 2 * radiusY) {
            //@formatter:off
			String message = InternalResource.loadString("height < 2*radiusY",	"GeoRoundRectangle_HeightShouldNotLessThan2RadiusY", "data_resources");
			//@formatter:on
            throw new IllegalArgumentException(message);
        }
        // The rectangle is passed as its four edges rather than as a center and a size. Rotation
        // is moved ahead of the radii to match the native parameter order.
        long handle = GeoRoundRectangleNative.jni_New2(rectangle.getLeft(), rectangle.getRight(), rectangle.getTop(),
                rectangle.getBottom(), rotation, radiusX, radiusY);
        setHandle(handle, true);
    }
    
	/**  
	 * GeoRoundRectangle 构造时包括GeoRectangle和椭圆半径
	 *  @param geoRectangle:GeoRectangle
	 *  @param radiusX：椭圆x方向半径
	 *  @param radiusY：椭圆y方向半径
	 */
    public GeoRoundRectangle(GeoRectangle geoRectangle, double radiusX, double radiusY) {
        // The radii are validated before the null check on geoRectangle, so negative radii
        // combined with a null rectangle report the radius error.
        if (radiusX < 0.0) {
            //@formatter:off
			String message = InternalResource.loadString("radiusX", "GeoRoundRectangle_RadiusXShouldNotBeNeagtive", "data_resources");
			//@formatter:on
            throw new IllegalArgumentException(message);
        }
        if (radiusY < 0.0) {
            //@formatter:off
			String message = InternalResource.loadString("radiusY",	"GeoRoundRectangle_RadiusYShouldNotBeNeagtive", "data_resources");
			//@formatter:on
            throw new IllegalArgumentException(message);
        }
        if (geoRectangle == null) {
            //@formatter:off
			String message = InternalResource.loadString("geoRectangle", "Global_ArgumentNull", "data_resources");
			//@formatter:on
            throw new IllegalArgumentException(message);
        }
        // Width and height are read through the GeoRectangle wrapper's own getters before its
        // handle is fetched for the native call.
        if(geoRectangle.getWidth()<2*radiusX){
        	//@formatter:off
        	String message = InternalResource.loadString("width <2*radiusX", "GeoRoundRectangle_WidthShouldNotLessThan2RadiusX", "data_resources");
        	//@formatter:on
        	throw new IllegalArgumentException(message);
        }
        if(geoRectangle.getHeight()<2*radiusY){
        	//@formatter:off
      	  String message = InternalResource.loadString("height < 2*radiusY", "GeoRoundRectangle_HeightShouldNotLessThan2RadiusY", "data_resources");
      	  //@formatter:on
      	  throw new IllegalArgumentException(message);
      }
        long geoRectangleHandle = InternalHandle.getHandle(geoRectangle);
        // A zero handle is reported here as an invalid constructor argument with
        // IllegalArgumentException, whereas the copy constructor raises IllegalStateException for
        // the same condition.
        if (geoRectangleHandle == 0L) {
            //@formatter:off
			String message = InternalResource.loadString("geoRectangle", "Global_InvalidConstructorArgument", "data_resources");
			//@formatter:on
            throw new IllegalArgumentException(message);
        }
        // The native side receives the rectangle's handle rather than coordinates taken from it in
        // Java.
        long handle = GeoRoundRectangleNative.jni_New3(geoRectangleHandle,radiusX,radiusY);
		setHandle(handle, true);
		// Keeps geoRectangle referenced until after jni_New3 has used its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(geoRectangle);
    }

    /**
     * Package-private wrapper for a handle obtained elsewhere. It does no validation and passes
     * false where the public constructors pass true.
     */
    GeoRoundRectangle(long handle) {
        setHandle(handle, false);
    }

    /**  
     * 获取中心点坐标。   
     * @return  中心点坐标。   
     */
    public Point2D getCenter() {
        // Every public method starts with this zero-handle test, so a disposed object, or one
        // wrapped around a zero handle, fails here before any native call.
        if (getHandle() == 0) {
            //@formatter:off
            String message = InternalResource.loadString("GetCenter()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            //@formatter:on
            throw new IllegalStateException(message);
        }
        // The native call fills a two-element array with x and then y. A new Point2D is built on
        // each call, so changing it does not alter the rectangle.
        double[] xy = new double[2];
        GeoRoundRectangleNative.jni_getCenter(getHandle(), xy);
        return new Point2D(xy[0], xy[1]);
    }

    /**  
     * 设置中心点坐标。   
     *  
     */
    public void setCenter(Point2D point2D) {
        if (getHandle() == 0) {
            //@formatter:off
            String message = InternalResource.loadString("SetCenter(Point2D point2D)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            //@formatter:on
            throw new IllegalStateException(message);
        }
        // Only the two coordinates are passed to the native side; the Point2D object itself is not
        // kept.
        GeoRoundRectangleNative.jni_setCenter(getHandle(), point2D.getX(), point2D.getY());
    }

    /**  
     * 获取矩形宽度。   
     *  
     * @return  矩形宽度。   
     */
    public double getWidth() {
        if (getHandle() == 0) {
            //@formatter:off
            String message = InternalResource.loadString("GetWidth()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            //@formatter:on
            throw new IllegalStateException(message);
        }
        return GeoRoundRectangleNative.jni_getWidth(getHandle());
    }

    /**  
     * 设置矩形宽度。   
     *  
     */
    public void setWidth(double value) {
        if (getHandle() == 0) {
            //@formatter:off
            String message = InternalResource.loadString("SetWidth(double value)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            //@formatter:on
            throw new IllegalStateException(message);
        }
        // Zero is rejected here, which is stricter than the center-based constructor, where width
        // 0 is allowed.
        if (value <= 0.0) {
            //@formatter:off
            String message = InternalResource.loadString("value",
                    "GeoRoundRectangle_WidthShouldBePositive",
                    "data_resources");
            //@formatter:on
            throw new IllegalArgumentException(message);
        }
        // The check uses the radius currently stored, so shrinking both values needs the radius
        // set first. With width 10 and radiusX 4, setWidth(6) throws because 6 < 8, whereas
        // setRadiusX(2) followed by setWidth(6) succeeds.
        if (value < 2 * this.getRadiusX()) {
            //@formatter:off
            String message = InternalResource.loadString("value <2*radiusX",
                    "GeoRoundRectangle_WidthShouldNotLessThan2RadiusX",
                    "data_resources");
            //@formatter:on
            throw new IllegalArgumentException(message);
        }

        GeoRoundRectangleNative.jni_setWidth(getHandle(), value);
    }

    /**  
     * 获取矩形高度。   
     *  
     * @return  矩形高度。   
     */
    public double getHeight() {
        if (getHandle() == 0) {
            //@formatter:off
            String message = InternalResource.loadString("GetHeight()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            //@formatter:on
            throw new IllegalStateException(message);
        }
        return GeoRoundRectangleNative.jni_getHeight(getHandle());
    }

    /**  
     * 设置矩形高度。   
     *  
     */
    public void setHeight(double value) {
        if (getHandle() == 0) {
            //@formatter:off
            String message = InternalResource.loadString("SetHeight(double value)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            //@formatter:on
            throw new IllegalStateException(message);
        }
        // Zero is rejected, as in setWidth.
        if (value <= 0.0) {
            //@formatter:off
            String message = InternalResource.loadString("value",
                    "GeoRoundRectangle_HeightShouldBePositive",
                    "data_resources");
            //@formatter:on
            throw new IllegalArgumentException(message);
        }
        // Follows the same ordering rule as setWidth, using the stored radiusY.
        if (value < 2 * this.getRadiusY()) {
            //@formatter:off
            String message = InternalResource.loadString("height < 2*radiusY",
                    "GeoRoundRectangle_HeightShouldNotLessThan2RadiusY",
                    "data_resources");
            //@formatter:on
            throw new IllegalArgumentException(message);

        }
        GeoRoundRectangleNative.jni_setHeight(getHandle(), value);
    }

    /**  
     * 获取圆角矩形圆心的x半径(相对于x坐标轴)。   
     *  
     *  @return 圆心的x轴半径。   
     *    
     */
    public double getRadiusX() {
        if (getHandle() == 0) {
            //@formatter:off
            String message = InternalResource.loadString("GetRadiusX()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            //@formatter:on
            throw new IllegalStateException(message);
        }
        return GeoRoundRectangleNative.jni_getRadiusX(getHandle());
    }

    /**  
     * 设置圆角矩形圆心的x半径(相对于x坐标轴)。   
     * @param value表示圆角矩形圆心的x半径(相对于x坐标轴)。   
     */
    public void setRadiusX(double value) {
        if (getHandle() == 0) {
            //@formatter:off
            String message = InternalResource.loadString("SetRadiusX(double value)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            //@formatter:on
            throw new IllegalStateException(message);
        }
        // Zero is allowed and negative values throw.
        if (value < 0) {
            //@formatter:off
            String message = InternalResource.loadString("value",
                    "GeoRoundRectangle_RadiusXShouldNotBeNeagtive",
                    "data_resources");
            //@formatter:on
            throw new IllegalArgumentException(message);
        }
        // The check compares against the stored width, so growing both values needs the width set
        // first. With width 6, setRadiusX(4) fails because 6 < 8, until setWidth(8) or a larger
        // width has been called.
        if (this.getWidth() < 2 * value) {
            //@formatter:off
            String message = InternalResource.loadString("value <2*radiusX",
                    "GeoRoundRectangle_WidthShouldNotLessThan2RadiusX",
                    "data_resources");
            //@formatter:on
            throw new IllegalArgumentException(message);
        }
        GeoRoundRectangleNative.jni_setRadiusX(getHandle(), value);
    }

    /**  
     * 获取圆角矩形圆心的y半径(相对于y坐标轴)。   
     *  
     *  @return 圆心的y轴半径。   
     *    
     */
    public double getRadiusY() {
        if (getHandle() == 0) {
            //@formatter:off
            String message = InternalResource.loadString("GetRadiusY()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            //@formatter:on
            throw new IllegalStateException(message);
        }
        return GeoRoundRectangleNative.jni_getRadiusY(getHandle());
    }

    /**  
     * 设置圆角矩形圆心的y半径(相对于y坐标轴)。   
     * @param value表示圆角矩形圆心的y半径(相对于y坐标轴)。   
     */
    public void setRadiusY(double value) {
        if (getHandle() == 0) {
            //@formatter:off
            String message = InternalResource.loadString("SetRadiusY(double value)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            //@formatter:on
            throw new IllegalStateException(message);
        }
        // Zero is allowed and negative values throw, as in setRadiusX.
        if (value < 0) {
            //@formatter:off
            String message = InternalResource.loadString("value",
                    "GeoRoundRectangle_RadiusYShouldNotBeNeagtive",
                    "data_resources");
            //@formatter:on
            throw new IllegalArgumentException(message);
        }
        // Mirrors setRadiusX, using the stored height.
        if (this.getHeight() < 2 * value) {
            //@formatter:off
            String message = InternalResource.loadString("height < 2*radiusY",
                    "GeoRoundRectangle_HeightShouldNotLessThan2RadiusY",
                    "data_resources");
            //@formatter:on
            throw new IllegalArgumentException(message);
        }
        GeoRoundRectangleNative.jni_setRadiusY(getHandle(), value);
    }

    /**  
     * 获取圆角矩形的旋转角度。   
     *  
     *  @return 表示圆角矩形的旋转角度。   
     *    
     */
    public double getRotation() {
        if (getHandle() == 0) {
            //@formatter:off
			String message = InternalResource.loadString("getRotation()", "Handle_ObjectHasBeenDisposed", "data_resources");
			//@formatter:on
            throw new IllegalStateException(message);
        }
        // The rotation is stored natively as the angle. It is the same value the center-based
        // constructor receives as angle and the rectangle-based constructor as rotation.
        return GeoRoundRectangleNative.jni_getAngle(getHandle());
    }

    /**  
     * 设置圆角矩形的旋转角度。   
     * @param value表示圆角矩形旋转角度。   
     */
    public void setRotation(double value) {
        if (getHandle() == 0) {
            //@formatter:off
			String message = InternalResource.loadString("setRotation(double value)", "Handle_ObjectHasBeenDisposed", "data_resources");
			//@formatter:on
            throw new IllegalStateException(message);
        }
        // Any value is accepted, with no range check or normalization in Java.
        GeoRoundRectangleNative.jni_setAngle(getHandle(), value);
    }

    /**  
     * 获取 几何对象的周长。   
     *   
     * @return 几何对象的周长。   
     */
    public double getPerimeter() {
        if (getHandle() == 0) {
            //@formatter:off
            String message = InternalResource.loadString("GetPerimeter()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            //@formatter:on
            throw new IllegalStateException(message);
        }
        // Nothing is cached in Java; each call asks the native object again.
        return GeoRoundRectangleNative.jni_getPerimeter(getHandle());
    }

    /**  
     * 获取几何对象的面积。   
     *  
     * @return 几何对象的面积。   
     */
    public double getArea() {
        if (getHandle() == 0) {
            //@formatter:off
            String message = InternalResource.loadString("GetArea()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            //@formatter:on
            throw new IllegalStateException(message);
        }
        return GeoRoundRectangleNative.jni_getArea(getHandle());
    }

    /**  
     * 将几何对象转换为相应的GeoLine 对象。   
     *  
     * @param segmentCountOfRoundCorner 圆弧角的平滑度，即划分成多少份。   
     *  
     * @return 转换后的 GeoLine 对象。   
     */
    public GeoLine convertToLine(int segmentCountOfRoundCorner) {
        if (getHandle() == 0) {
            //@formatter:off
            String message = InternalResource.loadString("ConvertToLine(int segmentCountOfRoundConner)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            //@formatter:on
            throw new IllegalStateException(message);
        }
        // Fewer than two segments per corner is refused, so 2 is the smallest accepted value.
        // Counts of 0, 1 or less throw IllegalStateException.
        if (segmentCountOfRoundCorner < 2) {
            //@formatter:off
            String message = InternalResource.loadString("ConvertToLine(int segmentCountOfRoundConner)",
                    "GeoRoundRectangle_GeoLineSegmentCountShouldGreaterThanOne",
                    "data_resources");
            //@formatter:on
           throw new IllegalStateException(message);
        }
        // If the native side returns a zero handle, the method returns null, so callers have to
        // check the result.
        long handle = GeoRoundRectangleNative.jni_convertToLine(getHandle(), segmentCountOfRoundCorner);
        GeoLine geoLine = null;
        if (handle != 0) {
            geoLine = new GeoLine(handle);
            // The handle is set again with true, the flag that this file's public constructors
            // pass for handles they create, because the returned line is a new native object.
            geoLine.setHandle(handle, true);
        }
        return geoLine;
    }

    /**
     *  将几何对象转换为相应的GeoRegion对象。
     *
     *  @param segmentCountOfRoundCorner 圆弧角的平滑度，即划分成多少份。
     *
     *  @return 转换后的 GeoRegion 对象。 
     */
    public GeoRegion convertToRegion(int segmentCountOfRoundCorner) {

        if (getHandle() == 0) {
            //@formatter:off
            String message = InternalResource.loadString("ConvertToRegion(int segmentCountOfRoundConner)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            //@formatter:on
            throw new IllegalStateException(message);
        }
        // Uses the same minimum of two segments as convertToLine.
        if (segmentCountOfRoundCorner < 2) {
            //@formatter:off
            String message = InternalResource.loadString("convertToRegion(int segmentCountOfRoundConner)",
                    "GeoRoundRectangle_GeoRegionSegmentCountShouldGreaterThanOne",
                    "data_resources");
            //@formatter:on
            throw new IllegalStateException(message);
        }
        long handle = GeoRoundRectangleNative.jni_convertToRegion(getHandle(), segmentCountOfRoundCorner);
        GeoRegion geoRegion = null;
        if (handle != 0) {
            geoRegion = new GeoRegion(handle);
            geoRegion.setHandle(handle, true);
        }
        // Null when the native conversion returned no handle.
        return geoRegion;
    }

    /**  
     * 复制对象。   
     *  
     * @return 与当前几何对象相同的几何对象。   
     */
    @Override
    public GeoRoundRectangle clone() {
        if (getHandle() == 0) {
            //@formatter:off
            String message = InternalResource.loadString("Clone()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            //@formatter:on
            throw new IllegalStateException(message);
        }
        // Delegates to the copy constructor, which checks the handle again and calls jni_Clone, so
        // the result has its own handle.
        return new GeoRoundRectangle(this);
    }
    
    /**  
     * 彻底释放<i>GeoRoundRectangle</i>及其占用的所有资源。   
     *   
     */
    @Override
    public void dispose() {
        // A non-disposable wrapper throws here before anything is freed.
        if (!getIsDisposable()) {
            //@formatter:off
            String message = InternalResource.loadString("dispose()",
                    "Handle_UndisposableObject",
                    "data_resources");
            //@formatter:on
            throw new UnsupportedOperationException(message);
        }
        // A second dispose does nothing, because the handle is already zero by then.
        if (getHandle() != 0) {
            // jni_Delete runs before the handle is zeroed because it needs the current handle.
            // After that, every zero-handle check in this class throws.
            GeoRoundRectangleNative.jni_Delete(getHandle());
            setHandle(0);
            clearHandle();
        }
    }

}
