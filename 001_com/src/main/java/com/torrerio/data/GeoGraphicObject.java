/*
 * Wraps a natively held graphic symbol object (text, point, line or region figure) behind a long
 * handle, and forwards nearly every getter and setter to static GeoGraphicObjectNative calls. The
 * handle comes from one of three places: a fresh native object created by a public constructor, a
 * native clone of another wrapper, or an existing handle wrapped with the ownership flag false by
 * the package constructor, createInstance or getInnerCells. Most accessors first test the handle
 * against 0 and throw IllegalStateException with a resource-loaded message, so calls must come
 * before dispose. Composite values such as points, sizes, rectangles, colours and lists cross the
 * native boundary as primitive arrays. The Java side allocates these arrays, native code fills
 * them, and the values are then rebuilt as new Java objects.
 */
package com.torrerio.data;

import java.awt.Color;
import java.util.ArrayList;

/**
 * 统一的图元对象，主要用于描述 GeoText，GeoPoint，GeoLine，GeoRegion图元
 */
public class GeoGraphicObject extends Geometry3D{

	/**
	 * 构造空GeoGraphicObject对象
	 */
	public GeoGraphicObject() {
        // The second argument true registers the freshly created native object as disposable by
        // this wrapper, which is the flag dispose consults before deleting it.
        this.setHandle(GeoGraphicObjectNative.jni_New(), true);
	}

	/**
	 * Wraps an existing native handle with the disposable flag set to false, so this wrapper is
	 * registered differently from objects made by the public constructors. It is used by
	 * getInnerCells and createInstance.
	 */
	GeoGraphicObject(long handle) {
        this.setHandle(handle, false);
	}
	
	/**
	 * 根据一个已存在的GeoGraphicObject对象，构造该GeoGraphicObject对象的副本，且该副本可编辑、保存。
	 * @param graphicObject 指定的克隆源对象
	 */
	public GeoGraphicObject(GeoGraphicObject graphicObject) {
		// A null source and a disposed source (handle 0) are rejected separately, each with its
		// own resource message and both as IllegalArgumentException, before any native call is
		// made.
		if (graphicObject == null) {
			String message = InternalResource.loadString("region3D", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (graphicObject.getHandle() == 0) {
			String message = InternalResource
					.loadString("region3D", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
        // The handle returned by the native clone call is registered as disposable (true). This
        // copy's dispose therefore deletes its own handle, while the source keeps its original
        // one.
        super.setHandle(GeoGraphicObjectNative.jni_Clone(graphicObject.getHandle()),true);
		// Called after the clone so that the source wrapper stays reachable until its handle has
		// been used by the native call.
		InternalHandleDisposable.makeSureNativeObjectLive(graphicObject);
	}
	
	/**
	 * Creates a new owned native object and only then sets the library ID and code. The order
	 * matters because setLibID and setCode throw IllegalStateException while the handle is still
	 * 0.
	 */
	public GeoGraphicObject(int libID,int Code){
        this.setHandle(GeoGraphicObjectNative.jni_New(), true);
		setLibID(libID);
		setCode(Code);
	}
	
	/**
	 * 复制此对象。
	 * @return 返回复制此对象所建立的副本
	 */
	@Override
	public GeoGraphicObject clone() {
		// Checking here as well as in the copy constructor makes a disposed object fail with
		// IllegalStateException instead of the copy constructor's IllegalArgumentException.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The copy constructor performs the native clone and the ownership registration.
		return new GeoGraphicObject(this);
	}
	
	/**
	 * 释放该对象占用的系统资源。
	 */
	@Override
	public void dispose() {
		// A wrapper whose handle was registered as not disposable is refused with
		// UnsupportedOperationException, even when its handle is nonzero.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// A second dispose finds the handle already 0 and does nothing, so repeated calls do not
		// reach jni_Delete twice.
		if (getHandle() != 0) {
            GeoGraphicObjectNative.jni_Delete(getHandle());
            // The handle is zeroed right after the native delete. Every later accessor that tests
            // getHandle() then throws instead of passing a deleted handle to native code.
            setHandle(0);
			clearHandle();
		}
	}
	
	/**
	 * 获取外接矩形。
	 * @return 图形对象的外接矩形。
	 */
	public Rectangle2D getGOBounds(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGOBounds()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Native code writes four doubles into the array, and they go to the Rectangle2D
		// constructor in the order written. For example, {0, 0, 10, 5} becomes new Rectangle2D(0,
		// 0, 10, 5).
		double[] left=new double[4];
        GeoGraphicObjectNative.jni_GetGOBounds(getHandle(),left);
		// A new Rectangle2D is built on each call, so changing the returned rectangle does not
		// move the graphic.
		return new Rectangle2D(left[0],left[1],left[2],left[3]);
	}
	
	/**
	 * 获取首箭头类型。
	 * @return 返回首箭头类型。
	 */
	public int getArrowHeadType() {
		// The arrow head, tail and body accessors skip the handle test that most accessors make,
		// so after dispose they pass 0 straight to the native layer.
		return GeoGraphicObjectNative.jni_GetArrowHeadType(getHandle());
	}

	/**
	 * 设置首箭头类型。
	 * @param type 首箭头类型。
	 */
	public void setArrowHeadType(int type) {
		// The arrow type is a plain int handed to native code unchanged; the Java side applies no
		// range check.
		GeoGraphicObjectNative.jni_SetArrowHeadType(getHandle(),type);
	}

	/**
	 * 获取尾箭头类型。
	 * @return 返回尾箭头类型。
	 */
	public int getArrowTailType() {
		return GeoGraphicObjectNative.jni_GetArrowTailType(getHandle());
	}

	/**
	 * 设置尾箭头类型。
	 * @param type 尾箭头类型。
	 */
	public void setArrowTailType(int type) {
		GeoGraphicObjectNative.jni_SetArrowTailType(getHandle(),type);
	}

	/**
	 * 获取箭头类型。
	 * @return 返回箭头类型。
	 */
	public int getArrowBodyType() {
		// Body arrow type, kept separately from the head and tail types above and below.
		return GeoGraphicObjectNative.jni_GetArrowBodyType(getHandle());
	}

	/**
	 * 设置箭头类型。
	 * @param type 箭头类型。
	 */
	public void setArrowBodyType(int type) {
        GeoGraphicObjectNative.jni_SetArrowBodyType(getHandle(),type);
	}
	
	/**
	 * 获取管线文本的2D文本风格
	 * @return 返回管线文本的2D文本风格
	 */
	public TextStyle getTextStyle2D() {
		// Disposed objects throw before the native lookup. After that, a zero style handle from
		// native code is reported as null rather than as a wrapper.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTextStyle2D()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		long handle = GeoGraphicObjectNative.jni_GetTextStyle2D(getHandle());
		// A zero handle means no 2D text style is attached, so callers must handle a null return.
		if (handle == 0) {
			return null;
		}
		// The returned TextStyle wraps the handle obtained from native code; the Java side makes
		// no copy of it.
		TextStyle textStyle = new TextStyle(handle);
		return textStyle;
	}

	/**
	 * 设置管线文本的2D文本风格
	 * @param textStyle2D 管线文本的文本风格。
	 */
	public void setTextStyle2D(TextStyle textStyle2D) {
		// Passing null clears the 2D style by sending handle 0. In this branch the object's own
		// handle is not tested first.
		if (textStyle2D == null) {
            GeoGraphicObjectNative.jni_SetTextStyle2D(getHandle(), 0);
		} else {
			// A disposed style is rejected with IllegalArgumentException before it is cloned or
			// handed to native code.
			if (textStyle2D.getHandle() == 0) {
				String message = InternalResource.loadString("textStyle2D",
						"GlobalArgument_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalArgumentException(message);
			}
			// The argument is cloned, only the clone's handle goes to native code, and the clone
			// is disposed immediately. The caller's TextStyle is never passed itself and stays
			// under the caller's control.
			TextStyle textStyle = textStyle2D.clone();
            GeoGraphicObjectNative.jni_SetTextStyle2D(getHandle(), textStyle.getHandle());
			textStyle.dispose();
		}
		// Runs in both branches, null included, and keeps the argument reachable until after the
		// native set call.
		InternalHandleDisposable.makeSureNativeObjectLive(textStyle2D);
	}
	
	/**
	 * 获取管线文本的3D文本风格
	 * @return 返回管线文本的3D文本风格
	 */
	public TextStyle getTextStyle3D() {
		// Follows the same flow as getTextStyle2D but reads the 3D style slot. A zero handle from
		// native code becomes null.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTextStyle2D()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		long handle = GeoGraphicObjectNative.jni_GetTextStyle3D(getHandle());
		if (handle == 0) {
			return null;
		}
		TextStyle textStyle = new TextStyle(handle);
		return textStyle;
	}

	/**
	 * 设置管线文本的3D文本风格
	 * @param textStyle3D 管线文本的文本风格。
	 */
	public void setTextStyle3D(TextStyle textStyle3D) {
		// Null clears the 3D style by sending handle 0. Otherwise the same clone, pass and dispose
		// handoff as setTextStyle2D is used.
		if (textStyle3D == null) {
            GeoGraphicObjectNative.jni_SetTextStyle3D(getHandle(), 0);
		} else {
			if (textStyle3D.getHandle() == 0) {
				String message = InternalResource.loadString("textStyle3D",
						"GlobalArgument_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalArgumentException(message);
			}
			// Only the clone's handle crosses to native code. The clone is disposed on the next
			// line, so no Java wrapper for it survives the call.
			TextStyle textStyle = textStyle3D.clone();
            GeoGraphicObjectNative.jni_SetTextStyle3D(getHandle(), textStyle.getHandle());
			textStyle.dispose();
		}
		InternalHandleDisposable.makeSureNativeObjectLive(textStyle3D);
	}
	
	/**
	 * 获取标注的2D缩放
	 * @return 返回标注的2D缩放比例
	 */
	public Point3D getScale2D() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getScale2D()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Native code writes x, y and z into a three-element array. The result is a new Point3D,
		// so changing it affects nothing until it is passed back to setScale2D.
		double[] left = new double[3];
        GeoGraphicObjectNative.jni_GetScale2D(getHandle(), left);
		return new Point3D(left[0], left[1], left[2]);
	}
	
	/**
	 * 设置标注的2D缩放
	 * @param scale2D 标注的缩放比例
	 */
	public void setScale2D(Point3D scale2D) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setScale2D()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // The point is unpacked into three doubles and the Point3D itself is not kept. A null
        // argument throws NullPointerException at getX, after the handle test.
        GeoGraphicObjectNative
				.jni_SetScale2D(getHandle(), scale2D.getX(), scale2D.getY(), scale2D.getZ());
	}
	
	/**
	 * 标注的2D旋转
	 * @return 返回标注的2D旋转角度
	 */
	public Point3D getRotate2D() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRotate2D()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The 2D rotation is read as three doubles through the same fill-an-array pattern as
		// getScale2D.
		double[] left = new double[3];
        GeoGraphicObjectNative.jni_GetRotate2D(getHandle(), left);
		return new Point3D(left[0], left[1], left[2]);
	}
	
	/**
	 * 设置标注的2D旋转
	 * @param rotate2D 标注的2D旋转角度
	 */
	public void setRotate2D(Point3D rotate2D) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setRotate2D()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // Sends the three components separately; the Point3D is not kept after the call.
        GeoGraphicObjectNative
				.jni_SetRotate2D(getHandle(), rotate2D.getX(), rotate2D.getY(), rotate2D.getZ());
	}
	
	/**
	 * 标注的3D旋转
	 * @return 返回标注的3D旋转角度
	 */
	public Point3D getRotate3D() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRotate2D()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The 3D rotation is stored apart from the 2D rotation, and each has its own native getter
		// and setter.
		double[] left = new double[3];
        GeoGraphicObjectNative.jni_GetRotate3D(getHandle(), left);
		return new Point3D(left[0], left[1], left[2]);
	}
	
	/**
	 * 设置标注的3D旋转
	 * @param rotate3D 标注的3D旋转角度
	 */
	public void setRotate3D(Point3D rotate3D) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setRotate2D()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // Components are sent as x, y, z in that order, matching the order getRotate3D reads them
        // back.
        GeoGraphicObjectNative
				.jni_SetRotate3D(getHandle(), rotate3D.getX(), rotate3D.getY(), rotate3D.getZ());
	}
	
	/**
	 * 获取二维箭头图形或输油管道的缩放比例。
	 * @return 返回箭头缩放比例坐标
	 */
	public Point3D getVectorScale(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getVectorScale()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		double[] left = new double[3];
        // Vector scale is returned as a new Point3D built from the three filled doubles.
        GeoGraphicObjectNative.jni_GetVectorScale(getHandle(), left);
		return new Point3D(left[0], left[1], left[2]);
	}
	
	/**
	 *  设置二维箭头图形或输油管道的缩放比例。
	 *@param vectorScale 指定的箭头缩放比例坐标
	 */
	public void setVectorScale(Point3D vectorScale){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setVectorScale()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // A null vectorScale throws NullPointerException at getX, after the handle test.
        GeoGraphicObjectNative
				.jni_SetVectorScale(getHandle(), vectorScale.getX(), vectorScale.getY(), vectorScale.getZ());
	}
	
	/**
	 * 获取二维箭头图形的旋转角度。
	 * @return 返回箭头旋转角度结构
	 */
	public Point3D getVectorRotate(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getVectorRotate()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		double[] left = new double[3];
        // Vector rotation follows the same three-double pattern, kept apart from the 2D and 3D
        // label rotations above.
        GeoGraphicObjectNative.jni_GetVectorRotate(getHandle(), left);
		return new Point3D(left[0], left[1], left[2]);
	}
	
	/**
	 * 设置二维箭头图形的旋转角度。
	 * @param vectorRotate 指定的箭头旋转角度结构
	 */
	public void setVectorRotate(Point3D vectorRotate){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setVectorRotate()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // The x, y and z components of vectorRotate are forwarded unchanged, with no normalisation
        // on the Java side.
        GeoGraphicObjectNative
				.jni_SetVectorRotate(getHandle(), vectorRotate.getX(), vectorRotate.getY(), vectorRotate.getZ());
	}
	
	/**
	 * 获得模型的缩放比例。
	 * @return 返回模型缩放比例
	 */
	public Point3D getModelScale(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getModelScale()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		double[] left = new double[3];
        // Model scale is kept apart from vector scale and the 2D label scale; each one has its own
        // native slot.
        GeoGraphicObjectNative.jni_GetModelScale(getHandle(), left);
		return new Point3D(left[0], left[1], left[2]);
	}
	
	/**
	 * 设置模型的缩放比例。
	 * @param modelScale 模型的缩放比例
	 */
	public void setModelScale(Point3D modelScale){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setModelScale()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // Three doubles are sent, so a caller wanting uniform scaling must pass equal x, y and z.
        GeoGraphicObjectNative
				.jni_SetModelScale(getHandle(), modelScale.getX(), modelScale.getY(), modelScale.getZ());
	}
	
	/**
	 * 获取模型的旋转角度。
	 * @return 返回模型角度
	 */
	public Point3D getModelRotate(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getModelRotate()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		double[] left = new double[3];
        // Model rotation is read as three doubles into a fresh Point3D.
        GeoGraphicObjectNative.jni_GetModelRotate(getHandle(), left);
		return new Point3D(left[0], left[1], left[2]);
	}
	
	/**
	 * 设置模型的旋转角度。
	 * @param modelRotate 模型的旋转角度。
	 */
	public void setModelRotate(Point3D modelRotate){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setModelRotate()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // The components are forwarded in x, y, z order with no range or unit conversion on the
        // Java side.
        GeoGraphicObjectNative
				.jni_SetModelRotate(getHandle(), modelRotate.getX(), modelRotate.getY(), modelRotate.getZ());
	}
	
	/**
	 * 设置2D、3D图形对象的缩放比例。
	 * @param scale3D 设置的2D、3D图形对象的缩放比例值。
	 */
	public void setScale3D(double scale3D){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setScale3D()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // A single double stands for both the 2D and 3D scale here, unlike the Point3D scale
        // accessors above.
        GeoGraphicObjectNative.jni_SetScale3D(getHandle(), scale3D);
	}
	
	/**
	 * 获取2D、3D图形对象的缩放比例。
	 *@return 返回2D、3D图形对象的缩放比例。
	 */
	public double getScale3D(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setScale3D()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Returns the native double directly, with no conversion.
		return GeoGraphicObjectNative.jni_GetScale3D(getHandle());
	}
	
	/**
	 * 获得符号库ID
	 * @return 返回符号库ID。
	 */
	public int getLibID() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLibID()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Library ID and code (below) are the pair the int constructor sets, library ID first.
		return GeoGraphicObjectNative.jni_GetLibId(getHandle());
	}

	/**
	 * 设置符号库ID。
	 * @param libId 符号库ID。
	 */
	public void setLibID(int libId) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLibId()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // The ID is forwarded as given, with no validation on the Java side.
        GeoGraphicObjectNative.jni_SetLibId(getHandle(),libId);
	}
	
	/**
	 * 获取图形编码
	 * @return 返回图形编码。
	 */
	public int getCode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCode()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The graphic code is the second half of the pair set by the int constructor.
		return GeoGraphicObjectNative.jni_GetCode(getHandle());
	}
	
	/**
	 * 设置图形编码。
	 * @param code  图形编码。
	 */
	public void setCode(int code) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCode()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // The code is sent unchanged and is not checked against the library ID.
        GeoGraphicObjectNative.jni_SetCode(getHandle(),code);
	}
	
	/**
	 * 获取图形对象的类型。
	 * @return 图形对象的类型。
	 */
	public GraphicObjectType getSymbolType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSymbol3DType()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The native int is passed as both arguments of the GraphicObjectType constructor.
		int temp= GeoGraphicObjectNative.jni_GetSymbolType(getHandle());
		return new GraphicObjectType(temp,temp);
	}
	
	/**
	 * 获取图形名称
	 * @return 图形名称
	 */
	public String getSymbolName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSymbolName()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The name string comes straight from native code; there is no setter, so it cannot be
		// changed through this class.
		return GeoGraphicObjectNative.jni_GetSymbolName(getHandle());
	}
	
	/**
	 * 获取点的显示状态。
	 * @see DotShowMode
	 * @return 返回点的显示状态。
	 */
	public DotShowMode getShowMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getShowMode()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The native mode int is wrapped by passing it as both arguments to the DotShowMode
		// constructor.
		int mode= GeoGraphicObjectNative.jni_GetShowMode(getHandle());
		return new DotShowMode(mode,mode);
	}
	
	/**
	 * 设置点的显示状态。
	* @see DotShowMode
	 * @param showMode 指定的点显示状态。
	 */
	public void setShowMode(DotShowMode showMode) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setShowMode()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // Only showMode.value() reaches native code. A null mode throws NullPointerException after
        // the handle test.
        GeoGraphicObjectNative.jni_SetShowMode(getHandle(),showMode.value());
	}
	
	/**
	 * 返回负像标识。
	 * @return 返回负像标识
	 */
	public boolean getNegativeImage(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getNegativeImage()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The boolean comes straight from native code; there is no caching on the Java side, so
		// each call asks native code again.
		return  GeoGraphicObjectNative.jni_GetNegativeImage(getHandle());
	}
	
	/**
	 * 设置负像标识。
	 * @param negativeImage 负像标识。
	 */
	public void setNegativeImage(boolean negativeImage){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setNegativeImage()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        GeoGraphicObjectNative.jni_SetNegativeImage(getHandle(),negativeImage);
	}
	
	/**
	 * 获取图层的显示等级。
	 * @return 返回图层显示的等级。
	 */
	public int getSymbolRank() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSymbolRank()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// A single display rank is stored per object. getSymbolRanks further down lists the ranks
		// available to choose from.
		return GeoGraphicObjectNative.jni_GetSymbolRank(getHandle());
	}

	/**
	 * 设置图层的显示等级。
	 * @param symbolRank 图层的显示等级。
	 */
	public void setSymbolRank(int symbolRank) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSymbolRank()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // The rank is forwarded as given, and this method does not test it against getSymbolRanks.
        GeoGraphicObjectNative.jni_SetSymbolRank(getHandle(),symbolRank);
	}
	
	/**
	 * 图元对象的大小是否根据地图的大小进行缩放。
	 * @return 返回是否根据地图的大小进行缩放。
	 */
	public boolean getScaleByMap(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getScaleByMap()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The flag setting whether the graphic scales with the map is read from native code on
		// each call.
		return GeoGraphicObjectNative.jni_GetScaleByMap(getHandle());
	}
	
	/**
	 * 设置图元对象的大小是否根据地图的大小进行缩放。
	 * @param scaleByMap 指定图元对象的大小是否根据地图的大小进行缩放。
	 */
	public void setScaleByMap(boolean scaleByMap){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setScaleByMap()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        GeoGraphicObjectNative.jni_SetScaleByMap(getHandle(),scaleByMap);
	}
	
	/**
	 * 宽高是否锁定比例。
	 * @return 返回宽高是否锁定比例
	 */
	public boolean getLimitWidthHeight(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLimitWidthHeight()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// setSymbolSize reads this flag to decide whether to keep the width-to-height ratio.
		return GeoGraphicObjectNative.jni_GetLimitWidthHeight(getHandle());
	}
	
	/**
	 * 指定宽高是否锁定比例。
	 * @param limitWidthHeight 宽高是否锁定比例
	 */
	public void setLimitWidthHeight(boolean limitWidthHeight){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLimitWidthHeight()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // Turning the lock on does not resize anything by itself. It only changes how later
        // setSymbolSize calls adjust the requested size.
        GeoGraphicObjectNative.jni_SetLimitWidthHeight(getHandle(),limitWidthHeight);
	}
	
	/**
	 * 获取三维网格面主要方向直线的线宽。
	 * @return 返回线宽。
	 */
	public double getGrid3DMainLineWidth(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGrid3DMainLineWidth()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Width of the main-direction lines of the 3D grid surface, read as a double with no unit
		// conversion.
		return GeoGraphicObjectNative.jni_GetGrid3DMainLineWidth(getHandle());
	}
	
	/**
	 * 设置三维网格面主要方向直线的线宽。
	 * @param grid3DMainLineWidth 三维网格面主要方向直线的线宽。
	 */
	public void setGrid3DMainLineWidth(double grid3DMainLineWidth){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setGrid3DMainLineWidth()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // Forwarded unchanged; the Java side does not reject negative widths.
        GeoGraphicObjectNative.jni_SetGrid3DMainLineWidth(getHandle(),grid3DMainLineWidth);
	}
	
	/**
	 * 获取三维网格面环绕方向直线的线宽。
	 * @return 返回三维网格面环绕方向直线的线宽。
	 */
	public double getGrid3DSurroundLineWidth(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGrid3DSurroundLineWidth()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Kept separately from the main-line width; each width has its own native slot.
		return GeoGraphicObjectNative.jni_GetGrid3DSurroundLineWidth(getHandle());
	}
	
	/**
	 *指定三维网格面环绕方向直线的线宽。
	 * @param grid3DSurroundLineWidth 三维网格面环绕方向直线的线宽。
	 */
	public void setGrid3DSurroundLineWidth(double grid3DSurroundLineWidth){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setGrid3DSurroundLineWidth()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        GeoGraphicObjectNative.jni_SetGrid3DSurroundLineWidth(getHandle(),grid3DSurroundLineWidth);
	}
	
	/**
	 * 获取三维模型ID
	 * @return 返回三维模型ID
	 */
	public int getModelID(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getModelID()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The model ID is an int kept separately from the model path below; each has its own
		// getter and setter.
		return GeoGraphicObjectNative.jni_GetModelID(getHandle());
	}
	
	/**
	 * 设置三维模型ID
	 * @param modelID 三维模型ID
	 */
	public void setModelID(int modelID){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setModelID()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        GeoGraphicObjectNative.jni_SetModelID(getHandle(),modelID);
	}
	
	/**
	 * 获取模型的文件路径
	 * @return 返回模型的文件路径
	 */
	public String getModelPath() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getModelPath()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The path string is returned as stored by native code, with no file check on the Java
		// side.
		return GeoGraphicObjectNative.jni_GetModelPath(getHandle());
	}

	/**
	 * 设置模型的文件路径
	 * @param modelPath 模型文件路径。
	 */
	public void setModelPath(String modelPath) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setModelPath(String modelPath)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
        // The path is forwarded without any existence or format check.
        GeoGraphicObjectNative.jni_SetModelPath(getHandle(),modelPath);
	}
	
	/**
	 * 获取图片存放的路径
	 * @return 返回图片的路径
	 */
	public String getPicturePath() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPicturePath()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The picture path string comes straight from native code.
		return GeoGraphicObjectNative.jni_GetPicturePath(getHandle());
	}

	/**
	 * 设置图片的路径
	 * @param picturePath 图片路径
	 */
	public void setPicturePath(String picturePath) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPicturePath()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        GeoGraphicObjectNative.jni_SetPicturePath(getHandle(),picturePath);
	}
	
	/**
	 * 标注离基面的高度
	 * @return 返回 标注离基面的高度
	 */
	public double getExtendHeight(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getExtendHeight()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The height above the base surface is a plain double from native code.
		return GeoGraphicObjectNative.jni_GetExtendHeight(getHandle());
	}
	
	/**
	 * 设置标注离基面的高度
	 * @param extendHeight 标注离基面的高度
	 */
	public void setExtendHeight(double extendHeight){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setExtendHeight()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        GeoGraphicObjectNative.jni_SetExtendHeight(getHandle(),extendHeight);
	}
	
	/**
	 * 返回标注的高度
	 * @return 返回标注的高度
	 */
	public double getWholeHeight(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getWholeHeight()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The whole height is stored apart from the extend height above.
		return GeoGraphicObjectNative.jni_GetWholeHeight(getHandle());
	}
	
	/**
	 * 设置标注的高度
	 * @param wholeHeight 标注的高度
	 */
	public void setWholeHeight(double wholeHeight){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setWholeHeight()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        GeoGraphicObjectNative.jni_SetWholeHeight(getHandle(),wholeHeight);
	}
	
	/**
	 * 返回是否显示圆角
	 * @return 返回是否显示圆角
	 */
	public boolean getRoundCorner(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRoundCorner()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The round-corner flag is stored apart from the round-box flag below.
		return GeoGraphicObjectNative.jni_GetRoundCorner(getHandle());
	}
	
	/**
	 * 设置是否显示圆角
	 * @param roundCorner 是否显示圆角
	 */
	public void setRoundCorner(boolean roundCorner){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setRoundCorner()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        GeoGraphicObjectNative.jni_SetRoundCorner(getHandle(),roundCorner);
	}
	
	/**
	 * 返回是否显示圆角矩形框
	 * @return 返回是否显示圆角矩形框
	 */
	public boolean getRoundBox(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRoundBox()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Reads the native flag for drawing a rounded rectangle box.
		return GeoGraphicObjectNative.jni_GetRoundBox(getHandle());
	}
	
	/**
	 * 设置是否显示圆角矩形框
	 * @param roundBox 是否显示圆角矩形框
	 */
	public void setRoundBox(boolean roundBox){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setRoundBox()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        GeoGraphicObjectNative.jni_SetRoundBox(getHandle(),roundBox);
	}
	
	/**
	 * 返回相机高度
	 * @return 返回相机高度
	 */
	public double getCameraAltitude(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCameraAltitude()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Camera altitude is stored on this object as a double and forwarded unchanged.
		return GeoGraphicObjectNative.jni_GetCameraAltitude(getHandle());
	}
	
	/**
	 * 设置相机高度
	 * @param cameraAltitude 相机高度
	 */
	public void setCameraAltitude(double cameraAltitude){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCameraAltitude()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        GeoGraphicObjectNative.jni_SetCameraAltitude(getHandle(),cameraAltitude);
	}
	
	/**
	 * 返回衬线类型
	 * @return 返回衬线类型
	 */
	public SurroundLineType getSurroundLineType(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSurroundLineType()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The native int is passed as both arguments of the SurroundLineType constructor.
		int temp =GeoGraphicObjectNative.jni_GetSurroundLineType(getHandle());
		return new SurroundLineType(temp, temp);
	}
	
	/**
	 * 设置衬线类型
	 * @param surroundLineType 衬线类型
	 */
	public void setSurroundLineType(SurroundLineType surroundLineType){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSurroundLineType()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // Only surroundLineType.value() is sent, so a null argument throws NullPointerException
        // after the handle test.
        GeoGraphicObjectNative.jni_SetSurroundLineType(getHandle(),surroundLineType.value());
	}
	
	/**
	 * 返回二维衬线线宽
	 * @return 返回二维衬线线宽
	 */
	public double getSurroundLineWidth2D(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSurroundLineWidth2D()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// 2D and 3D surround line widths are kept in separate native slots.
		return GeoGraphicObjectNative.jni_GetSurroundLineWidth2D(getHandle());
	}
	
	/**
	 * 设置二维衬线线宽
	 * @param surroundLineWidth2D 二维衬线线宽
	 */
	public void setSurroundLineWidth2D(double surroundLineWidth2D){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSurroundLineWidth2D()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        GeoGraphicObjectNative.jni_SetSurroundLineWidth2D(getHandle(),surroundLineWidth2D);
	}
	
	/**
	 * 返回三维衬线线宽
	 * @return 返回三维衬线线宽
	 */
	public double getSurroundLineWidth3D(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLibID()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Returns the 3D surround line width as stored.
		return GeoGraphicObjectNative.jni_GetSurroundLineWidth3D(getHandle());
	}
	
	/**
	 * 设置三维衬线线宽
	 * @param surroundLineWidth3D 三维衬线线宽
	 */
	public void setSurroundLineWidth3D(double surroundLineWidth3D){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSurroundLineWidth3D()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        GeoGraphicObjectNative.jni_SetSurroundLineWidth3D(getHandle(),surroundLineWidth3D);
	}
	
	/**
	 * 获取衬线颜色
	 * @return 返回衬线颜色
	 */
	public Color getSurroundLineColor(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSurroundLineColor()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Color(int) reads only the low 24 bits as RGB and always makes the colour opaque. An
		// alpha sent through setSurroundLineColor's getRGB therefore does not show up here.
		return new Color(GeoGraphicObjectNative.jni_GetSurroundLineColor(getHandle()));
	}
	
	/**
	 * 设置衬线颜色
	 * @param surroundLineColor 衬线颜色
	 */
	public void setSurroundLineColor(Color surroundLineColor){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSurroundLineColor()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // getRGB packs alpha into the top byte and RGB below it. For example, opaque red is sent
        // as 0xFFFF0000, which is negative as a Java int.
        GeoGraphicObjectNative.jni_SetSurroundLineColor(getHandle(),surroundLineColor.getRGB());
	}
	
	/**
	 * 获取标注的文本内容。
	 * @return 返回标注的文本内容。
	 */
	public String getTextContent() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTextContent()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The label text comes straight from native code each call.
		return GeoGraphicObjectNative.jni_GetTextContent(getHandle());
	}
	
	/**
	 * 设置标注的文本内容。
	 * @param textContent 指定的标注的文本内容。
	 */
	public void setTextContent(String textContent) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTextContent()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The text is forwarded as given; a null reference is passed through without a check on
		// the Java side.
		GeoGraphicObjectNative.jni_SetTextContent(getHandle(), textContent);
	}
	
	/**
	 * 获取标注的放置位置
	 * @return 返回标注的放置位置
	 */
	public MarkPos getAnnotationPosition() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAnnotationPosition()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The native position int is passed as both arguments of the MarkPos constructor.
		int temp=GeoGraphicObjectNative.jni_GetAnnotationPosition(getHandle());
		return new MarkPos(temp,temp);

	}
	
	/**
	 * 设置标注的放置位置
	 * @param annotationPosition 标注的放置位置
	 */
	public void setAnnotationPosition(MarkPos annotationPosition) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setAnnotationPosition()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Only annotationPosition.value() is sent, so a null position throws NullPointerException
		// after the handle test.
		GeoGraphicObjectNative.jni_SetAnnotationPosition(getHandle(), annotationPosition.value());
	}

	/**
	 * 获取提示线长度。
	 * @return 返回提示线长度。
	 */
	public double getShowTipLength() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getShowTipLength()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Tip line length is a plain double from native code.
		return GeoGraphicObjectNative.jni_GetShowTipLength(getHandle());
	}
	
	/**
	 * 设置提示线长度。
	 * @param showTipLength 提示线长度。
	 */
	public void setShowTipLength(double showTipLength) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setShowTipLength()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        GeoGraphicObjectNative.jni_SetShowTipLength(getHandle(),showTipLength);
	}
	
	/**
	 * 获得标注是否有光晕效果。
	 * @return 返回标注是否有光晕效果。
	 */
	public boolean getMarkHalo(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMarkHalo()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The halo flag is read from native code on each call.
		return GeoGraphicObjectNative.jni_GetMarkHalo(getHandle());
	}
	
	/**
	 * 设置标注是否有光晕效果。
	 * @param markHalo 指定的标注是否有光晕效果。
	 */
	public void setMarkHalo(boolean markHalo){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMarkHalo()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		 GeoGraphicObjectNative.jni_SetMarkHalo(getHandle(),markHalo);
	}
	
	/**
	 * 获取三维主线线宽。
	 * @return 返回主线线宽。
	 */
	public double getMainLineWidth3D(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMainLineWidth3D()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// 3D main line width, kept separately from the 3D surround line width.
		return GeoGraphicObjectNative.jni_GetMainLineWidth3D(getHandle());
	}
	
	/**
	 * 设置三维主线线宽。
	 * @param mainLineWidth3D 主线线宽。
	 */
	public void setMainLineWidth3D(double mainLineWidth3D){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMainLineWidth3D()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        GeoGraphicObjectNative.jni_SetMainLineWidth3D(getHandle(),mainLineWidth3D);
	}
	
	/**
	 * 返回线型是否受限制
	 * @return 返回线型是否受限制
	 */
	public boolean getLineTypeLimit(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLineTypeLimit()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Each limit flag from here to getFontColorLimit has its own native getter and setter
		// pair, and the flags are independent of one another on the Java side.
		return GeoGraphicObjectNative.jni_GetLineTypeLimit(getHandle());
	}
	
	/**
	 * 设置线型是否受限制
	 * @param lineTypeLimit 线型是否受限制
	 */
	public void setLineTypeLimit(boolean lineTypeLimit){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLineTypeLimit()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // Only this one flag is changed; the other limit flags are left untouched.
        GeoGraphicObjectNative.jni_SetLineTypeLimit(getHandle(),lineTypeLimit);
	}

	/**
	 * 返回线宽是否受限制
	 * @return 返回线宽是否受限制
	 */
	public boolean getLineWidthLimit(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLineWidthLimit()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoGraphicObjectNative.jni_GetLineWidthLimit(getHandle());
	}
	
	/**
	 * 设置线宽是否受限制
	 * @param lineWidthLimit 线宽是否受限制
	 */
	public void setLineWidthLimit(boolean lineWidthLimit){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLineWidthLimit()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        GeoGraphicObjectNative.jni_SetLineWidthLimit(getHandle(),lineWidthLimit);
	}
	
	/**
	 * 返回线颜色是否受限制
	 * @return 返回线颜色是否受限制
	 */
	public boolean getLineColorLimit(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLineColorLimit()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Line colour limit, separate from the fill colour and font colour limits below.
		return GeoGraphicObjectNative.jni_GetLineColorLimit(getHandle());
	}
	
	/**
	 * 设置线颜色是否受限制
	 * @param lineColorLimit 线颜色是否受限制
	 */
	public void setLineColorLimit(boolean lineColorLimit){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLineColorLimit()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        GeoGraphicObjectNative.jni_SetLineColorLimit(getHandle(),lineColorLimit);
	}
	
	/**
	 * 返回填充是否受限制
	 * @return 返回填充是否受限制
	 */
	public boolean getFillLimit(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getFillLimit()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The fill limit is independent of the fill colour limit, which has its own flag.
		return GeoGraphicObjectNative.jni_GetFillLimit(getHandle());
	}
	
	/**
	 * 设置填充是否受限制
	 * @param fillLimit 填充是否受限制
	 */
	public void setFillLimit(boolean fillLimit){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setFillLimit()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        GeoGraphicObjectNative.jni_SetFillLimit(getHandle(),fillLimit);
	}
	
	/**
	 * 返回填充颜色是否受限制
	 * @return 返回填充颜色是否受限制
	 */
	public boolean getFillColorLimit(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getFillColorLimit()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoGraphicObjectNative.jni_GetFillColorLimit(getHandle());
	}
	
	/**
	 * 设置填充颜色是否受限制
	 * @param fillColorLimit 填充颜色是否受限制
	 */
	public void setFillColorLimit(boolean fillColorLimit){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setFillColorLimit()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        GeoGraphicObjectNative.jni_SetFillColorLimit(getHandle(),fillColorLimit);
	}

	/**
	 * 返回衬线是否受限制
	 * @return 返回衬线是否受限制
	 */
	public boolean getSurroundLineLimit(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSurroundLineLimit()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Surround line limit, separate from the surround line flag read by getSurroundLineFlag.
		return GeoGraphicObjectNative.jni_GetSurroundLineLimit(getHandle());
	}
	
	/**
	 * 设置衬线是否受限制
	 * @param surroundLineLimit 衬线是否受限制
	 */
	public void setSurroundLineLimit(boolean surroundLineLimit){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSurroundLineLimit()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        GeoGraphicObjectNative.jni_SetSurroundLineLimit(getHandle(),surroundLineLimit);
	}

	/**
	 * 返回字体颜色是否受限制
	 * @return 返回字体颜色是否受限制
	 */
	public boolean getFontColorLimit(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getFontColorLimit()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoGraphicObjectNative.jni_GetFontColorLimit(getHandle());
	}
	
	/**
	 * 设置字体颜色是否受限制
	 * @param fontColorLimit 字体颜色是否受限制
	 */
	public void setFontColorLimit(boolean fontColorLimit){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setFontColorLimit()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        GeoGraphicObjectNative.jni_SetFontColorLimit(getHandle(),fontColorLimit);
	}

	/**
	 * 获取衬线标识
	 */
	public boolean getSurroundLineFlag(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSurroundLineFlag()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The surround line flag is a separate native boolean from getSurroundLineLimit.
		return GeoGraphicObjectNative.jni_GetSurroundLineFlag(getHandle());
	}
	
	/**
	 * 设置衬线标识
	 */
	public void setSurroundLineFlag(boolean flag){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSurroundLineFlag()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        GeoGraphicObjectNative.jni_SetSurroundLineFlag(getHandle(),flag);
	}

	/**
	 * 获取所有的位置点的坐标
	 * @return 图形对象的位置点的坐标集合
	 */
	public Point3Ds getPositionPoints(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPositionPoints()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		Point3Ds point3Ds = new Point3Ds();
		// The count is read in its own native call and sizes the three arrays the fill call writes
		// into. The loop reads exactly count entries, so a count of 0 returns an empty Point3Ds.
		int count=GeoGraphicObjectNative.jni_GetPositionPointCount(getHandle());
		double X[]=new double[count];
		double Y[]=new double[count];
		double Z[]=new double[count];
        GeoGraphicObjectNative.jni_GetPositionPoints(getHandle(), X,Y,Z);
        // The parallel arrays are zipped by index. For example, X = {1, 2}, Y = {3, 4} and Z = {0,
        // 0} give the points (1, 3, 0) and (2, 4, 0).
        for(int i=0;i<count;i++){
        	point3Ds.add(new Point3D(X[i],Y[i],Z[i]));
        }
		return point3Ds;
	}

	/**
	 * 获取拟合点的坐标
	 * @return 图形对象的拟合点坐标集合
	 */
	public Point3Ds getFittingPoints(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getFittingPoints()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		Point3Ds point3Ds = new Point3Ds();
		// Fitting points use the same count-then-fill pattern as position points, but through
		// their own native count and fill calls.
		int count=GeoGraphicObjectNative.jni_GetFittingPointCount(getHandle());
		double X[]=new double[count];
		double Y[]=new double[count];
		double Z[]=new double[count];
        GeoGraphicObjectNative.jni_GetFittingPoints(getHandle(), X,Y,Z);
        // Rebuilds each fitting point from index i of the three arrays.
        for(int i=0;i<count;i++){
        	point3Ds.add(new Point3D(X[i],Y[i],Z[i]));
        }
		return point3Ds;
	}
	
	/**
	 * 指定所有位置点的坐标
	 * @param positionPoints 位置点的坐标集合
	 */
	public void setPositionPoints(Point3Ds positionPoints){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPositionPoints()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// A null collection throws NullPointerException here. Coordinates are split into three
		// parallel arrays because the native setter takes X, Y and Z separately, and an empty
		// collection sends three empty arrays.
		int count=positionPoints.getCount();
		double X[]=new double[count];
		double Y[]=new double[count];
		double Z[]=new double[count];
		// getItem is called three times per index, and all three arrays are filled at the same
		// index so they stay aligned.
		for(int i=0;i<count;i++){
			X[i]=positionPoints.getItem(i).getX();
			Y[i]=positionPoints.getItem(i).getY();
			Z[i]=positionPoints.getItem(i).getZ();
		}
        GeoGraphicObjectNative.jni_SetPositionPoints(getHandle(),X,Y,Z);
	}
	
	/**
	 * 获取标注包含的子符号信息。
	 * @return 返回标注包含的子符号信息。
	 */
	public SubSymbol[] getSubSymbols(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSubSymbols()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Library IDs and codes come back as two parallel arrays of the pre-read count; index i of
		// each forms one SubSymbol.
		int count=GeoGraphicObjectNative.jni_GetSubSymbolCount(getHandle());
		int libIds[]=new int[count];
		int codes[]=new int[count];
        GeoGraphicObjectNative.jni_GetSubSymbols(getHandle(),libIds,codes);
        // The result is a plain array sized by the count, so a count of 0 returns an empty array,
        // not null.
        SubSymbol [] allSubSymbols= new SubSymbol[count];
        for(int i=0;i<count;i++){
        	allSubSymbols[i]=new SubSymbol(libIds[i],codes[i]);
        }
		return allSubSymbols;
	}
	
	/**
	 * 设置标注包含的子符号信息。
	 * @param index 指定的子符号索引值。
	 * @param symbol 子符号。
	 */
	public void setSubSymbols(int index,SubSymbol symbol){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSubSymbols()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // Reads symbol's libID and code fields directly and passes index last. A null symbol
        // throws NullPointerException after the handle test.
        GeoGraphicObjectNative.jni_SetSubSymbols(getHandle(), symbol.libID, symbol.code, index);
	}
	
	/**
	 * 获取缩放比例值。
	 * @return 缩放比例值数组。
	 */
	public double[] getScaleValues(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getScaleValues()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The array is sized from the native count and then filled, so a count of 0 gives an empty
		// array, not null.
		double scaleValues[]=new double[GeoGraphicObjectNative.jni_GetScaleValueCount(getHandle())];
        GeoGraphicObjectNative.jni_GetScaleValues(getHandle(),scaleValues);
		return scaleValues;
	}
	
	/**
	 * 指定缩放比例值。
	 * @param scaleValues 指定的缩放比例值数组。
	 */
	public void setScaleValues(double[] scaleValues){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setScaleValues()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // The caller's array is handed over as is; the Java side makes no copy and no length
        // check.
        GeoGraphicObjectNative.jni_SetScaleValues(getHandle(),scaleValues);
	}
	
	/**
	 * 获取标注显示的大小。
	 * @see Size2D
	 * @return 返回标注显示的大小。
	 */
	public Size2D getSymbolSize(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSymbolSize()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Native code writes width then height into a two-element array.
		double[] left = new double[2];
        GeoGraphicObjectNative.jni_GetSymbolSize(getHandle(),left);
		return new Size2D(left[0], left[1]);
	}
	
	/**
	 * 设置标注显示的大小。锁定宽高比例时，按当前大小的比例调整。
	 * @param value Size2D
	 */
	public void setSymbolSize(Size2D value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSymbolSize()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// newValue is the same object as value, so any adjustment below also changes the caller's
		// Size2D.
		Size2D newValue = value;
		// The ratio is kept only when the width-height lock is on; otherwise the requested size
		// goes to native code unchanged.
		if (getLimitWidthHeight()) {
			// The current size, read back from native code, is the reference for the ratio.
			Size2D currentValue = getSymbolSize();
			// Only the width changed, so the height follows. With current 10×20 and requested
			// 30×20, the height becomes 30·20/10 = 60 and 30×60 is sent.
			if ((currentValue.width != value.width) && currentValue.height == value.height) {
				newValue.height = (value.width * currentValue.height) / currentValue.width;
			}
			else if (currentValue.width == value.width && currentValue.height != value.height) {
				// Only the height changed, so the width follows. With current 10×20 and requested
				// 10×50, the width becomes 50·10/20 = 25 and 25×50 is sent.
				newValue.width = (value.height * currentValue.width) / currentValue.height;
			}
			else if (currentValue.width != value.width && currentValue.height != value.height) {
				// Both changed, so the larger scale factor is applied to the current size. For
				// positive sizes each side ends up at least as large as requested. With current
				// 10×20 and requested 15×50, the factors are 1.5 and 2.5, so 25×50 is sent.
				double ratioWidth = (value.width / currentValue.width);
				double ratioHeight = (value.height / currentValue.height);
				double ratio = ratioHeight > ratioWidth ? ratioHeight : ratioWidth;
				newValue.width = ratio * currentValue.width;
				newValue.height = ratio * currentValue.height;
			}
		}
        // Sends either the request unchanged (lock off, or both sides equal to the current size)
        // or the adjusted size.
        GeoGraphicObjectNative.jni_SetSymbolSize(getHandle(), newValue.getWidth(), newValue.getHeight());
	}
	
	/**
	 * 获取栅格符号的大小。
	 * @return 栅格符号大小。
	 */
	public Size2D getGridSymbolSize(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGridSymbolSize()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		double[] left = new double[2];
        GeoGraphicObjectNative.jni_GetGridSymbolSize(getHandle(), left);
		return new Size2D(left[0], left[1]);
	}
	
	/**
	 * 设置栅格符号的大小，按当前大小的比例调整。
	 * @param value 指定的栅格符号大小。
	 */
	public void setGridSymbolSize(Size2D value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setGridSymbolSize()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Unlike setSymbolSize, the ratio rule always runs here without consulting
		// getLimitWidthHeight. newValue again aliases the caller's value.
		Size2D newValue = value;
		Size2D currentValue = getGridSymbolSize();
		// With current 4×2 and requested 8×2, the height becomes 8·2/4 = 4 and 8×4 is sent.
		if ((currentValue.width != value.width) && currentValue.height == value.height) {
			newValue.height = (value.width * currentValue.height) / currentValue.width;
		}
		else if (currentValue.width == value.width && currentValue.height != value.height) {
			// With current 4×2 and requested 4×6, the width becomes 6·4/2 = 12 and 12×6 is sent.
			newValue.width = (value.height * currentValue.width) / currentValue.height;
		}
		else if (currentValue.width != value.width && currentValue.height != value.height) {
			// With current 4×2 and requested 6×5, the factors are 1.5 and 2.5. The larger factor,
			// 2.5, gives 10×5.
			double ratioWidth = (value.width / currentValue.width);
			double ratioHeight = (value.height / currentValue.height);
			double ratio = ratioHeight > ratioWidth ? ratioHeight : ratioWidth;
			newValue.width = ratio * currentValue.width;
			newValue.height = ratio * currentValue.height;
		}
        // A request equal to the current size matches no branch and is sent unchanged.
        GeoGraphicObjectNative.jni_SetGridSymbolSize(getHandle(), newValue.getWidth(), newValue.getHeight());
	}
	
	/**
	 * 获取图片显示的大小。
	 * @return 图片显示大小
	 */
	public Size2D getPictureSize(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPictureSize()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		double[] left = new double[2];
        GeoGraphicObjectNative.jni_GetPictureSize(getHandle(),left);
		return new Size2D(left[0], left[1]);
	}
	
	/**
	 * 设置图片显示的大小。
	 * @param pictureSize 指定的图片显示大小
	 */
	public void setPictureSize(Size2D pictureSize){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPictureSize()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // No ratio adjustment happens here; width and height go to native code exactly as given.
        GeoGraphicObjectNative.jni_SetPictureSize(getHandle(),pictureSize.getWidth(), pictureSize.getHeight());
	}
	
	/**
	 * 获取二维图片对象的尺寸大小
	 * @return Size2D
	 */
	public Size2D getPictureSize2D(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPictureSize2D()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		double[] left = new double[2];
        GeoGraphicObjectNative.jni_GetPictureSize2D(getHandle(),left);
		return new Size2D(left[0], left[1]);
	}
	
	/**
	 * 指定二维图片对象的尺寸大小。
	 * @param pictureSize 指定的图片对象的尺寸大小
	 */
	public void setPictureSize2D(Size2D pictureSize){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPictureSize2D(Size2D pictureSize)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // Sets the 2D picture size, a separate native slot from setPictureSize, again with no
        // ratio adjustment.
        GeoGraphicObjectNative.jni_SetPictureSize2D(getHandle(),pictureSize.getWidth(), pictureSize.getHeight());
	}
	
	/**
	 * 获取复杂图形对象包含的子单元图形对象数组。
	 * @return 图形对象包含的子单元图形对象
	 */
	public GeoGraphicObject[] getInnerCells(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getInnerCells()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The count is read first, and native code then fills exactly that many handles.
		int count=GeoGraphicObjectNative.jni_GetInnerCellCount(getHandle());
		long[] handles=new long[count];
		GeoGraphicObjectNative.jni_GetInnerCells(getHandle(),handles);
		GeoGraphicObject[] geoGraphicObjects=new GeoGraphicObject[count];
		for(int i=0;i<count;i++){
			// Each cell is wrapped through the package constructor with the disposable flag false,
			// unlike objects made by the public constructors.
			geoGraphicObjects[i]=new GeoGraphicObject(handles[i]);
		}
		return geoGraphicObjects;
	}
	
	/**
	 * 获取复杂图形对象内部的位置点坐标
	 * @return 复杂图形对象内部的位置点坐标
	 */
	public Point2Ds getInnerPositionPoints(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getInnerPositionPoints()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Inner position points are 2D, so only X and Y arrays are used. A count of 0 returns an
		// empty Point2Ds.
		Point2Ds innerPositionPoints=new Point2Ds();
		int count=GeoGraphicObjectNative.jni_GetInnerPositionPointCount(getHandle());
		double[] X=new double[count];
		double[] Y=new double[count];
		GeoGraphicObjectNative.jni_GetInnerPositionPoints(getHandle(), X,Y);
		for(int i=0;i<count;i++){
			innerPositionPoints.add(new Point2D(X[i], Y[i]));
		}
		return innerPositionPoints;
	}
	
	/**
	 * 根据给定点计算指定索引的缩放点
	 * @param posPt 给定点
	 * @param index 缩放点索引
	 */
	public void computeScalePoint(Point2D posPt,int index){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("computeScalePoint()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
        // Returns nothing. Only posPt's x and y and the index are sent, and any result lives on
        // the native object.
        GeoGraphicObjectNative.jni_ComputeScalePoint(getHandle(), posPt.getX(), posPt.getY(), index);
	}
	
	/**
	 * @return 返回锚点的坐标
	 */
	public Point2D getAnchorPoint(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAnchorPoint()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Native code writes x then y into the two-element array.
		double[] left=new double[2];
		GeoGraphicObjectNative.jni_GetAnchorPoint(getHandle(),left);
		return new Point2D(left[0], left[1]);
	}
	
	/**
	 * 获取所有的缩放点的坐标
	 * @return 图形对象的缩放点的坐标集合
	 */
	public Point3Ds getScalePoints(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPositionPoints()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		Point3Ds point3Ds = new Point3Ds();
		// Scale points use the same count-then-fill pattern as getPositionPoints, through their
		// own native calls.
		int count=GeoGraphicObjectNative.jni_GetScalePointCount(getHandle());
		double X[]=new double[count];
		double Y[]=new double[count];
		double Z[]=new double[count];
        GeoGraphicObjectNative.jni_GetScalePoints(getHandle(), X,Y,Z);
        for(int i=0;i<count;i++){
        	point3Ds.add(new Point3D(X[i],Y[i],Z[i]));
        }
		return point3Ds;
	}
	
	/**
	 * 设置所有的缩放点的坐标
	 * @param scalePoints 缩放点的坐标集合
	 */
	public void setScalePoints(Point3Ds scalePoints){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setScalePoints()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Like setPositionPoints, this splits the collection into aligned X, Y and Z arrays, so a
		// null collection throws NullPointerException.
		int count=scalePoints.getCount();
		double X[]=new double[count];
		double Y[]=new double[count];
		double Z[]=new double[count];
		for(int i=0;i<count;i++){
			X[i]=scalePoints.getItem(i).getX();
			Y[i]=scalePoints.getItem(i).getY();
			Z[i]=scalePoints.getItem(i).getZ();
		}
        GeoGraphicObjectNative.jni_SetScalePoints(getHandle(),X,Y,Z);
	}
	
	/**
	 * 获取符号可用的显示等级。
	 * @return 符号可用的显示等级数组
	 */
	public int[] getSymbolRanks(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSymbolRanks()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The array of available ranks is sized from the native count and then filled.
		int symbolRanks[]=new int[GeoGraphicObjectNative.jni_GetSymbolRankCount(getHandle())];
        GeoGraphicObjectNative.jni_GetSymbolRanks(getHandle(),symbolRanks);
		return symbolRanks;
	}
	
	/**
	 * 返回当前符号是否带有可操作的中间控制点
	 * @return 返回当前符号是否带有可操作的中间控制点。
	 */
	public boolean getMiddleMarkExist(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMiddleMarkExist()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Reports whether the symbol has an editable middle control point; getMiddleMarkBounds
		// gives that point's rectangle.
		return GeoGraphicObjectNative.jni_GetMiddleMarkExist(getHandle());
	}
	
	/**
	 * 返回符号支持编辑的最多节点数
	 * @return 返回符号支持编辑的最多节点数
	 */
	public int getAlgoMaxEditPts(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAlgoMaxEditPts()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The maximum and minimum editable point counts come from native code as plain ints.
		return GeoGraphicObjectNative.jni_GetAlgoMaxEditPts(getHandle());
	}
	
	/**
	 * 返回符号支持编辑的最少节点数
	 * @return 返回符号支持编辑的最少节点数
	 */
	public int getAlgoMinEditPts(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAlgoMinEditPts()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoGraphicObjectNative.jni_GetAlgoMinEditPts(getHandle());
	}
	
	/**
	 * 返回中间控制点的矩型范围
	 * @return 返回中间控制点的矩型范围
	 */
	public Rectangle2D getMiddleMarkBounds(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMiddleMarkBounds()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Four doubles are passed in native order to Rectangle2D, as in getGOBounds.
		double[] left=new double[4];
		GeoGraphicObjectNative.jni_GetMiddleMarkBounds(getHandle(),left);
		return new Rectangle2D(left[0], left[1],left[2], left[3]);
	}
	
	/**
	 * 返回该符号是否可填充
	 * @return 返回该符号是否可填充
	 */
	public boolean isCanFill() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isCanFill()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoGraphicObjectNative.jni_IsCanFill(getHandle());
	}
	
	/**
	 * 判断贝塞尔曲线是否闭合
	 * @return 返回是否闭合
	 */
	public boolean isPolybezierClose() {
		// The Bezier, UUID, blood volume, avoid region, wall, mirror, spacing, scale value, drag,
		// visibility and text box accessors from here to getTextBoxType do not test the handle. A
		// disposed wrapper passes 0 straight to native code.
		return GeoGraphicObjectNative.jni_IsPolybezierClose(getHandle());
	}

	/**
	 * 指定贝塞尔曲线是否闭合
	 * @param isClose 是否闭合
	 */
	public void setPolybezierClose(boolean isClose) {
		GeoGraphicObjectNative.jni_SetPolybezierClose(getHandle(),isClose);
	}

	/**
	 * 获得图形对象的唯一标识符
	 * @return 图形对象的唯一标识符
	 */
	public String getUuID() {
		return GeoGraphicObjectNative.jni_GetUuID(getHandle());
	}

	/**
	 * Asks native code to assign a new identifier; the value can then be read with getUuID.
	 */
	public void generateUuid(){
		GeoGraphicObjectNative.jni_GenerateUuID(getHandle());
	}

	/**
	 * 是否显示血量
	 * @return 返回是否显示血量
	 */
	public boolean IsShowBloodVolume() {
		return GeoGraphicObjectNative.jni_IsShowBloodVolume(getHandle());
	}

	/**
	 * 指定是否显示血量
	 * @param isShow 是否显示血量
	 */
	public void SetShowBloodVolume(boolean isShow) {
		GeoGraphicObjectNative.jni_SetIsShowBloodVolume(getHandle(),isShow);
	}
	
	/**
	 * 获得血量值
	 * @return 返回血量值
	 */
	public double GetBloodVolume() {

		// Returns the single blood volume value. getBloodVolumes below returns the list of
		// BloodVolume objects.
		return GeoGraphicObjectNative.jni_GetBloodVolume(getHandle());
	}
	
	/**
	 * 指定血量值
	 * @param bloodVolume 血量值
	 */
	public void SetBloodVolume(double bloodVolume) {
		GeoGraphicObjectNative.jni_SetBloodVolume(getHandle(),bloodVolume);
	}
	
	/**
	 * 添加避让区域
	 * @param avoidRegion 避让区域
	 */
	public void AddAvoidRegion(GeoRegion avoidRegion) {
		// A null region is ignored without error, not rejected.
		if (avoidRegion == null) {
			return;
		}
		// Only the region's handle is sent; the GeoRegion wrapper itself is not kept.
		GeoGraphicObjectNative.jni_AddAvoidRegion(getHandle(),avoidRegion.getHandle());
	}
	
	/**
	 * 指定避让区域
	 * @param avoidRegion 避让区域
	 * @param index 索引
	 */
	public void SetAvoidRegion(GeoRegion avoidRegion, int index) {
		// A null region is ignored without error. The index is forwarded with no range check on
		// the Java side.
		if (avoidRegion == null) {
			return;
		}
		GeoGraphicObjectNative.jni_SetAvoidRegion(getHandle(),avoidRegion.getHandle(), index);
	}
	
	/**
	 * 返回索引对应的避让区域
	 * @param index 索引
	 * @return 避让区域
	 */
	public GeoRegion GetAvoidRegion(int index) {
		// A zero handle from native code becomes null; any other handle is wrapped in a new
		// GeoRegion.
		long handle= GeoGraphicObjectNative.jni_GetAvoidRegion(getHandle(),index);
		if(handle==0){
			return null;
		}
		return new GeoRegion(handle);
	}
	
	/**
	 * 返回避让区域个数
	 * @return 避让区域个数
	 */
	public int GetAvoidRegionCount() {
		// The count pairs with GetAvoidRegion, whose valid indexes run from 0 to the count minus
		// 1.
		return GeoGraphicObjectNative.jni_GetAvoidRegionCount(getHandle());
	}
	
	/**
	 * 移除指定索引值的避让区域
	 * @param index 索引
	 * @return 是否成功
	 */
	public boolean RemoveAvoidRegion(int index) {
		// Returns the native success flag; the index has no range check on the Java side.
		return GeoGraphicObjectNative.jni_RemoveAvoidRegion(getHandle(),index);
	}
	
	/**
	 * 移除所有避让区域
	 * @return 是否成功
	 */
	public boolean RemoveAllAvoidRegion() {
		return GeoGraphicObjectNative.jni_RemoveAllAvoidRegion(getHandle());
	}
	
	/**
	 * 获得墙面透明度
	 * @return 透明度
	 */
	public int GetWallOpaqueRate() {
		// Wall opacity is an int forwarded in both directions with no range check.
		return GeoGraphicObjectNative.jni_GetWallOpaqueRate(getHandle());
	}
	
	/**
	 * 指定墙面透明度
	 * @param value 透明度
	 */
	public void SetWallOpaqueRate(int value) {
		GeoGraphicObjectNative.jni_SetWallOpaqueRate(getHandle(),value);
	}
	
	/**
	 * 获得是否绘制墙面
	 * @return 是否绘制墙面
	 */
	public boolean getDrawWall() {
		return GeoGraphicObjectNative.jni_GetDrawWall(getHandle());
	}
	
	/**
	 * 指定是否绘制墙面
	 * @param value 是否绘制墙面
	 */
	public void setDrawWall(boolean value) {
		GeoGraphicObjectNative.jni_SetDrawWall(getHandle(),value);
	}
	
	/**
	 * 返回是否水平镜像
	 * @return 是否水平镜像
	 */
	public boolean getHorizontalMirror() {
		return GeoGraphicObjectNative.jni_GetHorizontalMirror(getHandle());
	}
	
	/**
	 * 设置是否水平镜像
	 * @param value 是否水平镜像
	 */
	public void setHorizontalMirror(boolean value) {
		GeoGraphicObjectNative.jni_SetHorizontalMirror(getHandle(),value);
	}
	
	/**
	 * 返回是否垂直镜像
	 * @return 是否垂直镜像
	 */
	public boolean getVerticalMirror() {
		return GeoGraphicObjectNative.jni_GetVerticalMirror(getHandle());
	}
	
	/**
	 * 设置是否垂直镜像
	 * @param value 是否垂直镜像
	 */
	public void setVerticalMirror(boolean value) {
		GeoGraphicObjectNative.jni_SetVerticalMirror(getHandle(),value);
	}
	
	/**
	 * 返回间距
	 * @return 间距
	 */
	public double getSpace() {
		// Spacing is a double read from native code on each call.
		return GeoGraphicObjectNative.jni_GetSpace(getHandle());
	}
	
	/**
	 * 设置间距
	 * @param value 间距
	 */
	public void setSpace(double value) {
		GeoGraphicObjectNative.jni_SetSpace(getHandle(),value);
	}
	
    /**
     * 返回指定索引的缩放值
     * @param index 索引
     * @return 缩放值
     */
    public double getScaleValue(int index) {
        // The single-entry counterpart of getScaleValues; the index has no range check on the Java
        // side.
        return GeoGraphicObjectNative.jni_GetScaleValue(getHandle(),index);
    }

    /**
     * 设置指定索引的缩放值
     * @param index 索引
     * @param scaleValue 缩放值
     */
    public void setScaleValue(int index,double scaleValue){
    	// Only the entry at index is changed; the rest of the scale value array is left as is.
    	GeoGraphicObjectNative.jni_SetScaleValue(getHandle(), index, scaleValue);
    }
    
    /**
	 * 返回图形整体拖动时，线是否跟着拖动
	 * @return 线是否跟着拖动
	 */
	public boolean getDragLine() {
		return GeoGraphicObjectNative.jni_GetDragLine(getHandle());
	}
	
	/**
	 * 设置图形整体拖动时，线是否跟着拖动
	 * @param value 线是否跟着拖动
	 */
	public void setDragLine(boolean value) {
		GeoGraphicObjectNative.jni_SetDragLine(getHandle(),value);
	}
	
	/**
	 * 返回图形是否可见
	 * @return 图形是否可见
	 */
	public boolean isVisible() {
		// The visibility flag is read from native code on each call.
		return GeoGraphicObjectNative.jni_GetVisible(getHandle());
	}
	
	/**
	 * 设置图形是否可见
	 * @param value 图形是否可见
	 */
	public void setVisible(boolean value) {
		GeoGraphicObjectNative.jni_SetVisible(getHandle(),value);
	}
    
    /**
	 * 设置文字框风格
	 * @param value 文字框风格
	 */
	public void setTextBoxType(int value) {
		// The text box style is a plain int forwarded unchanged.
		GeoGraphicObjectNative.jni_SetTextBoxType(getHandle(), value);
	}
	
	/**
	 * 获取文字框风格
	 * @return 文字框风格
	 */
	public int getTextBoxType() {
		return GeoGraphicObjectNative.jni_GetTextBoxType(getHandle());
	}

    /**
     * 设置线段开始端点关联的另一标注的UUID
     * @param uuid
     */
    public void setStartAssociation(String uuid){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setStartAssociation(String uuid)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // The UUID string is stored as given; the Java side does not check that a matching object
        // exists.
        GeoGraphicObjectNative.jni_SetStartAssociation(getHandle(), uuid);
    }

    /**
     * 获取线段开始端点关联的另一标注的UUID
     * @return
     */
    public String  getStartAssociation(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getStartAssociation()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Returns the start association UUID as stored by native code.
        return  GeoGraphicObjectNative.jni_GetStartAssociation(getHandle());
    }

    /**
     * 设置线段结束端点关联的另一标注的UUID
     * @param uuid
     */
    public void setEndAssociation(String uuid){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setEndAssociation(String uuid)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Stores the end association UUID, independent of the start association.
        GeoGraphicObjectNative.jni_SetEndAssociation(getHandle(), uuid);
    }

    /**
     * 获取线段结束端点关联的另一标注的UUID
     * @return
     */
    public String getEndAssociation(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getEndAssociation()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        return GeoGraphicObjectNative.jni_GetEndAssociation(getHandle());
    }

    /**
     * 获取标注关联的线段集合
     * @return
     */
    public String[] getLineRelations(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getLineRelations()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        //;分割
        String result = GeoGraphicObjectNative.jni_GetLineRelations(getHandle());
        // Native code returns the related UUIDs as one string joined by ';'. An empty string
        // becomes an empty array because "".split(";") would give a one-element array holding "".
        if(result.isEmpty()){
            return new String[0];
        }
        // For example, "a;b" gives {"a", "b"}. String.split drops trailing empty strings, so
        // "a;b;" also gives {"a", "b"}, while "a;;b" keeps an empty middle entry.
        return result.split(";");
    }

    /**
     * 将线段加入到标注关联的线段集合中
     * @param uuid
     */
    public void addLineRelation(String uuid){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("addLineRelation(String uuid)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Adds a single UUID; the ';'-joined list returned by getLineRelations is built on the
        // native side.
        GeoGraphicObjectNative.jni_AddLineRelation(getHandle(), uuid);
    }

    /**
     * 将线段从标注关联的线段集合中删除
     * @param uuid
     */
    public void removeLineRelation(String uuid){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("removeLineRelation(String uuid)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Removes by UUID value, not by position.
        GeoGraphicObjectNative.jni_RemoveLineRelation(getHandle(), uuid);
    }

    /**
     * 返回虚线样式
     * @return
     */
    public int getDashPattern(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDashPattern()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // The dash pattern is an int kept separately from the dash length and the dash point array
        // below.
        return GeoGraphicObjectNative.jni_GetDashPattern(getHandle());
    }

    /**
     * 设置虚线样式
     * @param dashPattern
     */
    public void setDashPattern(int dashPattern){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setDashPattern(int dashPattern)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        GeoGraphicObjectNative.jni_SetDashPattern(getHandle(),dashPattern);
    }

    /**
     * 返回虚线长度
     * @return
     */
    public double getDashLength() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDashLength()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Dash length is a double, separate from the dash pattern int above.
        return GeoGraphicObjectNative.jni_GetDashLength(getHandle());
    }

    /**
     * 指定虚线长度
     * @param dashLength
     */
    public void setDashLength(double dashLength){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setDashLength(double dashLength)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        GeoGraphicObjectNative.jni_SetDashLength(getHandle(),dashLength);
    }

    /**
     * 返回虚线间隙的颜色
     * @return
     */
    public Color getGapColor(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getGapColor()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Native code returns four ints used as red, green, blue and alpha in that order. Color
        // throws IllegalArgumentException if any of them lies outside 0 to 255.
        int[] color = GeoGraphicObjectNative.jni_GetGapColor(getHandle());
        return new Color(color[0], color[1], color[2], color[3]);
    }

    /**
     * 指定虚线间隙的颜色
     * @param gapColor
     */
    public void setGapColor(Color gapColor) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setGapColor(Color gapColor)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Unlike setSurroundLineColor, the colour is sent as four separate components, so alpha is
        // passed explicitly.
        GeoGraphicObjectNative.jni_SetGapColor(getHandle(), gapColor.getRed(), gapColor.getGreen(), gapColor.getBlue(), gapColor.getAlpha());
    }


    /**
     * 节点增加是否可用
     * @return
     */
    public boolean addNodeEnabled(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("addNodeEnabled()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Uses the native position-point add-enable query.
        return GeoGraphicObjectNative.jni_AddPositionPointEnable(getHandle());
    }

    /**
     * 节点删除是否可用
     * @return
     */
    public boolean deleteNodeEnabled(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("deleteNodeEnabled()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Uses the native position-point delete-enable query.
        return GeoGraphicObjectNative.jni_DeletePositionPointEnable(getHandle());
    }

    /**
     * 是否是闭合图形
     * @return
     */
    public boolean isClosedFigure(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("isClosedFigure()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // The closed-figure flag comes straight from native code; this class has no setter for it.
        return GeoGraphicObjectNative.jni_IsClosedFigure(getHandle());
    }

    /**
     * 获取折线类符号是否连接定位点绘制
     * @return
     */
    public boolean isPolylineConnectLocationPoint(){
        // This getter and its setter skip the handle test, so after dispose they pass 0 to native
        // code.
        return GeoGraphicObjectNative.jni_GetPolylineConnectLocationPoint(getHandle());
    }

    /**
     * 指定折线类符号是否连接定位点绘制
     * @param value
     */
    public void setPolylineConnectLocationPoint(boolean value){
        GeoGraphicObjectNative.jni_SetPolylineConnectLocationPoint(getHandle(), value);
    }

    /**
     * 返回多个血量
     * @return
     */
    public ArrayList<BloodVolume> getBloodVolumes(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getBloodVolumes()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        ArrayList<BloodVolume> result = new ArrayList<BloodVolume>();
        // Native code returns the handles array directly, so no separate count call is needed.
        // Each handle is wrapped in a new BloodVolume.
        long handles[] = GeoGraphicObjectNative.jni_GetBloodVolumes(getHandle());
        for(int i=0; i<handles.length; i++){
            result.add(new BloodVolume(handles[i]));
        }
        return result;
    }

    /**
     * 设置指定索引的血量
     * @param index
     * @param bloodVolume
     */
    public void setBloodVolume(int index, BloodVolume bloodVolume){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setBloodVolumes(int index, BloodVolume bloodVolume)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
         // Passes bloodVolume's handle at the given index. A null argument throws
         // NullPointerException after the handle test.
         GeoGraphicObjectNative.jni_SetBloodVolumeByIndex(getHandle(), index, bloodVolume.getHandle());
    }

    /**
     * 添加血量
     * @param bloodVolume
     */
    public void addBloodVolume(BloodVolume bloodVolume){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("addBloodVolumes(BloodVolume bloodVolume)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Only the handle of bloodVolume is sent, so a null argument throws NullPointerException
        // after the handle test.
        GeoGraphicObjectNative.jni_AddBloodVolume(getHandle(), bloodVolume.getHandle());
    }

    /**
     * 移除血量
     * @param index
     */
    public void removeBloodVolume(int index){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("removeBloodVolume(int index)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Removes by index, with no range check on the Java side.
        GeoGraphicObjectNative.jni_RemoveBloodVolume(getHandle(), index);
    }

    /**
     * 返回当前牵引线
     * @return
     */
    public TractionLine getTractionLine(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getTractionLine()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Unlike getTextStyle2D, a zero handle is not turned into null here; it is wrapped in a
        // TractionLine as it is.
        long handle = GeoGraphicObjectNative.jni_GetTractionLine(getHandle());
        return new TractionLine(handle);
    }

    /**
     * 设置牵引线
     * @param tractionLine
     */
    public void setTractionLine(TractionLine tractionLine){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setTractionLine(TractionLine tractionLine)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Only tractionLine's handle is sent, so a null argument throws NullPointerException after
        // the handle test.
        GeoGraphicObjectNative.jni_SetTractionLine(getHandle(), tractionLine.getHandle());
    }


    /**
     * 设置文本沿线的方向
     * @param relLineText
     */
    public void setRelLineText(RelLineText relLineText){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setRelLineText(RelLineText relLineText)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Only relLineText.value() is sent; getRelLineText rebuilds the object from the stored
        // int.
        GeoGraphicObjectNative.jni_SetRelLineText(getHandle(), relLineText.value());
    }

    /**
     * 指定文本是否避让
     * @param bTextAvoid
     */
    public void setLineTextAvoid(boolean bTextAvoid){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setLineTextAvoid(boolean bTextAvoid)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // The avoid flag is read back by getLineTextAvoid, which skips the handle test.
        GeoGraphicObjectNative.jni_SetLineTextAvoid(getHandle(), bTextAvoid);
    }

    /**
     * 指定线是否为曲线
     * @param bCurve
     */
    public void setLineCurve(boolean bCurve){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setLineCurve(boolean bCurve)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Sets the curve flag; getLineCurve reads it back without a handle test.
        GeoGraphicObjectNative.jni_SetLineCurve(getHandle(), bCurve);
    }

    /**
     * 指定路径线是否显示
     * @param bShowPathline
     */
    public void setLineShow(boolean bShowPathline){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setLineShow(boolean bShowPathline)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Sets the path line visibility flag; getLineShow reads it back.
        GeoGraphicObjectNative.jni_SetLineShow(getHandle(), bShowPathline);
    }

    /**
     * Sets whether the path line arrow is shown, with the same handle test as the other path line
     * setters.
     */
    public void setLineArrowShow(boolean bShowPathlineArrow){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setLineArrowShow(boolean bShowPathlineArrow)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        GeoGraphicObjectNative.jni_SetLineArrowShow(getHandle(), bShowPathlineArrow);
    }

    /**
     * The distance is passed as an int and is read back by getTextToLineDis.
     */
    public void setTextToLineDis(int dis){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setTextToLineDis(int dis)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        GeoGraphicObjectNative.jni_SetTextToLineDis(getHandle(), dis);
    }

    /**
     * 设置路径文本
     * @param strPathText
     */
    public void setPathContentText(String strPathText) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setPathContentText(string strPathText)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // The path text string is forwarded as given.
        GeoGraphicObjectNative.jni_SetPathContentText(getHandle(), strPathText);
    }

    /**
     * 获取当前路径文本
     * @return
     */
    public String getPathContentText(){
        // This getter and the path line getters below skip the handle test, so after dispose they
        // pass 0 to native code.
        return GeoGraphicObjectNative.jni_GetPathContentText(getHandle());
    }

    /**
     * The native int is passed as both arguments of the RelLineText constructor, mirroring
     * setRelLineText sending value().
     */
    public RelLineText getRelLineText(){
        int type = GeoGraphicObjectNative.jni_GetRelLineText(getHandle());
        return new RelLineText(type, type);
    }

    public boolean getLineTextAvoid(){
        return GeoGraphicObjectNative.jni_GetLineTextAvoid(getHandle());
    }

    public boolean getLineCurve(){
        return GeoGraphicObjectNative.jni_GetLineCurve(getHandle());
    }

    public boolean getLineShow(){
        return GeoGraphicObjectNative.jni_GetLineShow(getHandle());
    }

    public boolean getLineArrowShow(){
        return GeoGraphicObjectNative.jni_GetLineArrowShow(getHandle());
    }

    public int getTextToLineDis(){
        return GeoGraphicObjectNative.jni_GetTextToLineDis(getHandle());
    }

    /**
     * 返回线段的虚线风格点阵
     * @return
     */
    public double[] getDashLine(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDashLine()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // The array is sized from the native dash count and then filled, so a count of 0 returns
        // an empty array.
        double[] dashLine = new double[GeoGraphicObjectNative.jni_GetDashLineCount(getHandle())];
        GeoGraphicObjectNative.jni_GetDashLine(getHandle(), dashLine);
        return dashLine;
    }

    /**
     * 设置线段的虚线风格点阵
     * @param dashLines
     */
    public void setDashLine(double[] dashLines){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setDashLine()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // The caller's array is handed to native code as is; the Java side makes no copy and no
        // length check.
        GeoGraphicObjectNative.jni_SetDashLine(getHandle(),dashLines);
    }

	/**
	 * Returns null for handle 0. Any other handle is wrapped through the package constructor with
	 * the disposable flag false.
	 */
	public static GeoGraphicObject createInstance(long handle, boolean isNonReturned) {
		if (handle == 0) {
			return null;
		}
		
		return new GeoGraphicObject(handle);
	}
}
