/*
 * Wraps one native viewshed analysis object, addressed by a long handle, for the scene given at
 * construction. The license is checked again before each instance is built. Setters send values to
 * native through Viewshed3DNative, and most of them also store a Java copy that the matching
 * getter returns; direction, pitch, distance and in-viewport are always read back from native.
 * build() runs the analysis against the scene's handle, the body and interface getters wrap native
 * geometry handles as GeoModel3D, and clear() discards results. After dispose() zeroes the handle,
 * every other public method throws IllegalStateException, so dispose() must be the last call.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.GeoModel3D;
import com.torrerio.License;
import com.torrerio.data.Point3D;
import com.torrerio.ProductType;
import com.torrerio.realspace.Scene;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The handle inherited from InternalHandleDisposable is the single piece of state that tells a
 * live object from a disposed one; each member compares it with zero.
 */
public class Viewshed3D extends InternalHandleDisposable {	
	
	/**
	 * Shared by all instances and set once in the static initializer; verifyLicense() locks on it
	 * so concurrent constructors call verify() one at a time.
	 */
	private static License m_license;
	
	private Scene m_scene;
	/**
	 * These fields, through m_quality, are only Java-side copies: the getters return them and only
	 * the setters change them, so until a setter runs the getters report these initial values.
	 */
	private Point3D m_viewerPosition = new Point3D(0.0d, 0.0d, 0.0d);
	private double m_horizontalFov = 90.0d;
	private double m_verticalFov = 60.0d;
	private Color m_visibleAreaColor = Color.GREEN;
	private Color m_hiddenAreaColor = Color.RED;
	private Color m_hintLineColor = Color.WHITE;	
	private AnalysisQuality m_quality = AnalysisQuality.MEDIUM;
	
	static {		
		
		// 加载授权
		ArrayList<ProductType> products = InternalToolkitSpatialAnalyst3D.managerProducts(
			InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts());
		// Runs once when the class loads, building the product list for this analyst and verifying
		// it; the resulting License is what every later verify() call uses.
		m_license = InternalToolkitSpatialAnalyst3D.verifyLicense(products);
	}
	
	
	/*
	 * 验证授权
	 */
	private static void verifyLicense() {
				
		// The -1 starting value is always replaced by verify(); only a code of 0 counts as
		// success.
		int code = -1;
		
		synchronized (m_license) {
			code = m_license.verify();
		}
		
	    // Any nonzero code becomes an IllegalStateException carrying
	    // License.getErrorMessage(code), so the constructor stops before a native object is
	    // created.
	    if (code != 0) {
	    	String message = License.getErrorMessage(code);
			throw new IllegalStateException(message);
	    }
	}
	
	
	/*
	 * 构造函数
	 */
	public Viewshed3D(Scene scene) {
				
		// 验证授权
		verifyLicense();
	
		// The scene is stored without a null check; the geometry and visible-object methods check
		// it later, while build() and clear() pass its handle to native without that check.
		m_scene = scene;
		
		// The native object is created with an empty string argument, and setHandle stores the
		// returned handle that every later call checks.
		long handle = Viewshed3DNative.jni_New(""); 
		setHandle(handle, true);
	}
		
	
	/*
	 * 销毁对象
	 */
	public void dispose() {
		
		// Deleting only a nonzero handle makes a second dispose() call harmless: it skips the
		// native delete and just stores zero again.
		if (getHandle() != 0) {			
			Viewshed3DNative.jni_Delete(getHandle());
		}
		
		// Once the handle is zero, every member other than dispose() throws.
		setHandle(0);		
	}
	
	
	/*
	 * 获取观察者位置
	 */
	public Point3D getViewerPosition() {
		
		// The disposed check used throughout: a zero handle raises IllegalStateException with a
		// localized message looked up by method name in the spatialanalyst3d_resources bundle.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getViewerPosition()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);
		}
		
		// Returns the same Point3D reference that was passed to setViewerPosition, so changing
		// that object afterwards changes what this returns without reaching the native side.
		return m_viewerPosition;
	}
	
	
	/*
	 * 设置观察者位置
	 */
	public void setViewerPosition(Point3D value) {
				
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setViewerPosition()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);	
		}
		
		// A null value throws NullPointerException here, before either the native position or the
		// cached copy changes.
		Viewshed3DNative.jni_SetViewerPosition(getHandle(), value.getX(), 
				value.getY(), value.getZ());
		m_viewerPosition = value;
	}
	
	
	/*
	 * 获取观察方向
	 */
	public double getDirection() {
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDirection()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);
		}
		
		// Direction is not cached, so this value also reflects changes made natively, for example
		// by setDistDirByPoint.
		return Viewshed3DNative.jni_GetDirection(getHandle());
	}
	
	
	/*
	 * 设置观察方向
	 */
	public void setDirection(double value) {
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDirection()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);				
		}
		
		Viewshed3DNative.jni_SetDirection(getHandle(), value);
	}
	
	
	/*
	 * 获取俯仰角
	 */
	public double getPitch() {
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPitch()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);				
		}
		
		return Viewshed3DNative.jni_GetPitch(getHandle());
	}
	
	
	/*
	 * 设置俯仰角
	 */
	public void setPitch(double value) {
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPitch()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);								
		}
	
		Viewshed3DNative.jni_SetPitch(getHandle(), value);		
	}
	
	
	/*
	 * 获取水平视角
	 */
	public double getHorizontalFov() {
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHorizontalFov()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);										
		}
		
		return m_horizontalFov;
	}
	
	
	/*
	 * 设置水平视角
	 */
	public void setHorizontalFov(double value) {		
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setHorizontalFov()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);
		}
		
		// The native side is updated before the cache, so getHorizontalFov() afterwards returns
		// exactly the value passed in.
		Viewshed3DNative.jni_SetHorizontalFov(getHandle(), value);
		this.m_horizontalFov = value;
	}
	
	
	/*
	 * 获取纵向视角
	 */
	public double getVerticalFov() {
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getVerticalFov()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);										
		}
		
		return this.m_verticalFov;
	}
	
	
	/*
	 * 设置纵向视角
	 */
	public void setVerticalFov(double value) {		
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setVerticalFov()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);
		}
		
		Viewshed3DNative.jni_SetVerticalFov(getHandle(), value);
		this.m_verticalFov = value;
	}
	
	
	/*
	 * 获取可视分析距离
	 */
	public double getDistance() {
		
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDistance()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);										
		}
		
		return Viewshed3DNative.jni_GetDistance(getHandle());
	}
	
	
	/*
	 * 设置可视分析距离
	 */
	public void setDistance(double value) {		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDistance()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);
		}
		
		Viewshed3DNative.jni_SetDistance(getHandle(), value);
	}
	
	
	/*
	 * 获取可视部分颜色
	 */
	public Color getVisibleAreaColor() {
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getVisibleAreaColor()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);										
		}
		
		return this.m_visibleAreaColor;
	}
	
	
	/*
	 * 设置可视部分颜色
	 */
	public void setVisibleAreaColor(Color value) {		
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setVisibleAreaColor()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);
		}
		
		// getRGB packs alpha and RGB into one int; for example Color.GREEN is sent as 0xFF00FF00.
		Viewshed3DNative.jni_SetVisibleAreaColor(getHandle(), value.getRGB()); 
		this.m_visibleAreaColor = value;
	}
	
	
	/*
	 * 获取不可视部分颜色
	 */
	public Color getHiddenAreaColor() {
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHiddenAreaColor()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);										
		}
		
		return this.m_hiddenAreaColor;
	}
	
	
	/*
	 * 设置不可视部分颜色
	 */
	public void setHiddenAreaColor(Color value) {		
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setHiddenAreaColor()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);
		}
		
		Viewshed3DNative.jni_SetHiddenAreaColor(getHandle(), value.getRGB());
		this.m_hiddenAreaColor = value;
	}
	
	
	/*
	 * 获取辅助线颜色
	 */
	public Color getHintLineColor() {
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHintLineColor()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);										
		}
		
		return this.m_hintLineColor;
	}
	
	
	/*
	 * 设置辅助线颜色
	 */
	public void setHintLineColor(Color value) {		
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setHintLineColor()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);
		}
		
		Viewshed3DNative.jni_SetHintLineColor(getHandle(), value.getRGB());
		this.m_hintLineColor = value;
	}
	
	
	/*
	 *  获取分析质量
	 */
	public AnalysisQuality getQuality() {
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAnalysisQuality()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);										
		}
		
		return this.m_quality;
	}
	
	
	/*
	 * 设置分析质量
	 */
	public void setQuality(AnalysisQuality value) {		
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setAnalysisQuality()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);
		}
		
		// The enum is turned into its native integer code before it crosses into native code; the
		// Java enum itself is kept for getQuality().
		int nValue =  InternalEnum.getUGCValue(value);
		Viewshed3DNative.jni_SetAnalysisQuality(getHandle(), nValue);
		this.m_quality = value;
	}
	
	
	/*
	 * 根据目标点设置分析距离与方向
	 */
	public void setDistDirByPoint(Point3D value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDistDirByPoint()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);
		}
		// Only the native distance and direction change here; because neither is cached,
		// getDistance() and getDirection() report the new values.
		Viewshed3DNative.jni_SetDistDirByPoint(getHandle(), value.getX(), value.getY(), value.getZ());
	}
	
	
	public int getInViewport(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Viewshed3D", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);      
		}
		// The integer is passed through from native unchanged, in the same form that setInViewport
		// sends.
		return Viewshed3DNative.jni_GetInViewport(getHandle());
	}
	
	
	public void setInViewport(int value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Viewshed3D", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);      
		}
		Viewshed3DNative.jni_SetInViewport(getHandle(), value);
	}
	
	
	/*
	 * 获取可视对象，按图层名填入可见对象的 ID；查询期间临时隐藏跟踪图层
	 */
	public void getObjsVisible(HashMap<String, int[]> value){
		// A missing scene is reported before the disposed check, under the argument-null message
		// key.
		if (m_scene == null) {
			String message = InternalResource.loadString("Viewshed3D", "Global_ArgumentNull", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message); 
		}
		
		// A zero scene handle is treated the same way as this object's own disposal.
		long sceneHandle = InternalHandle.getHandle(m_scene);
		if (sceneHandle == 0 || getHandle() == 0) {
			String message = InternalResource.loadString("Viewshed3D", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);
		}

		// The tracking layer's visibility is saved so that it can be restored once the native
		// query has finished.
		boolean bTrackingLayerVisible = false;
		if (m_scene.getTrackingLayer() != null){
			bTrackingLayerVisible = m_scene.getTrackingLayer().isVisible();
			m_scene.getTrackingLayer().setVisible(false);
		}
		int[] length = new int[1];
		// Two-step native query: this call returns an intermediate handle and writes the result
		// count into length[0]; the arrays sized from it are then filled by jni_GetObjsVisible.
		// For example, a count of 3 gives three layer names and three ID arrays.
		long ObjsVisibleHandle = Viewshed3DNative.jni_GetObjsVisibleLength(getHandle(), sceneHandle, length);
		
		String[] layernames = new String[length[0]];
		Object[] ids = new Object[length[0]];
		
		Viewshed3DNative.jni_GetObjsVisible(sceneHandle, ObjsVisibleHandle, layernames, ids);
		if (m_scene.getTrackingLayer() != null){
			m_scene.getTrackingLayer().setVisible(bTrackingLayerVisible);
		}
		// Entries with a null or empty layer name are skipped. The map is not cleared first, so an
		// existing key with the same layer name has its ID array replaced and other keys remain.
		for (int i = 0; i < layernames.length; i++) {
			if (layernames[i] != null && !layernames[i].equals("")){
				value.put(layernames[i], (int[]) ids[i]);
			}
		}
		
	}
	
	
	/**
	 * 获取可视体
	 * 
	 * @return 复杂模型 3D 对象
	 */
	public GeoModel3D getVisibleBody(){
		if (m_scene == null) {
			String message = InternalResource.loadString("Viewshed3D", "Global_ArgumentNull", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message); 
		}
		
		// The scene handle is only checked here and is not passed to the native call.
		long sceneHandle = InternalHandle.getHandle(m_scene);
		if (sceneHandle == 0 || getHandle() == 0) {
			String message = InternalResource.loadString("Viewshed3D", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);
		}
		
		GeoModel3D result = null;
		// A zero handle from native means no geometry and leads to a null return.
		long ugcHandle = Viewshed3DNative.jni_GetVisibleBody(getHandle());
		if (ugcHandle != 0) {			
			// createInstance wraps the native geometry handle, and the result is cast to
			// GeoModel3D.
			result = (GeoModel3D)InternalGeometry.createInstance(ugcHandle);
		}
		
		return result;
	}

	
	/**
	 * 获取可视锥体
	 * 
	 * @return 复杂模型 3D 对象
	 */
	public GeoModel3D getFrustumBody(){
		if (m_scene == null) {
			String message = InternalResource.loadString("Viewshed3D", "Global_ArgumentNull", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message); 
		}
		
		long sceneHandle = InternalHandle.getHandle(m_scene);
		if (sceneHandle == 0 || getHandle() == 0) {
			String message = InternalResource.loadString("Viewshed3D", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);
		}
		
		GeoModel3D result = null;
		// Follows the same checks and wrapping as getVisibleBody, returning the viewing frustum
		// geometry.
		long ugcHandle = Viewshed3DNative.jni_GetFrustumBody(getHandle());
		if (ugcHandle != 0) {			
			result = (GeoModel3D)InternalGeometry.createInstance(ugcHandle);
		}
		
		return result;
	}
	
	
	/**
	 * 获取不可视体
	 * 
	 * @return 复杂模型 3D 对象
	 */
	public GeoModel3D getHiddenBody(){
		if (m_scene == null) {
			String message = InternalResource.loadString("Viewshed3D", "Global_ArgumentNull", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message); 
		}
		
		long sceneHandle = InternalHandle.getHandle(m_scene);
		if (sceneHandle == 0 || getHandle() == 0) {
			String message = InternalResource.loadString("Viewshed3D", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);
		}
		
		GeoModel3D result = null;
		// Follows the same pattern, returning the hidden-region geometry, or null when native
		// returns zero.
		long ugcHandle = Viewshed3DNative.jni_GetHiddenBody(getHandle());
		if (ugcHandle != 0) {			
			result = (GeoModel3D)InternalGeometry.createInstance(ugcHandle);
		}
		
		return result;
	}
	
	
	/**
	 * 获取可视界面
	 * 
	 * @return 复杂模型 3D 对象
	 */
	public GeoModel3D getVisibleInterface(){
		if (m_scene == null) {
			String message = InternalResource.loadString("Viewshed3D", "Global_ArgumentNull", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message); 
		}
		
		long sceneHandle = InternalHandle.getHandle(m_scene);
		if (sceneHandle == 0 || getHandle() == 0) {
			String message = InternalResource.loadString("Viewshed3D", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);
		}
		
		GeoModel3D result = null;
		// Follows the same pattern, returning the visible-interface geometry, or null when native
		// returns zero.
		long ugcHandle = Viewshed3DNative.jni_GetVisibleInterface(getHandle());
		if (ugcHandle != 0) {			
			result = (GeoModel3D)InternalGeometry.createInstance(ugcHandle);
		}
		
		return result;
	}

	/*
	 * 分析
	 */
	public boolean build() {
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);										
		}
		
		// Runs the native analysis with the current settings against the scene's handle and
		// returns its success flag directly.
		return Viewshed3DNative.jni_Build(getHandle(), InternalHandle.getHandle(this.m_scene));		
	}

	
	/*
	 * 清空分析结果
	 */
	public void clear() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()", 
				"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");			
			throw new IllegalStateException(message);										
		}
		
		// Also takes the scene handle, so native code can remove the results from that scene.
		Viewshed3DNative.jni_Clear(getHandle(), InternalHandle.getHandle(this.m_scene));		
	}	
}
