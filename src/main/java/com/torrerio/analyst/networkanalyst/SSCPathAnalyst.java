/*
 * Drives a native route planner. setAnalystSetting connects the setting's data and creates the
 * planner; findPath packs the start, middle and end points into coordinate arrays and asks it to
 * plan; the getters then read the main route and, when enabled, an alternative route. m_bConnect
 * records a successful data connection and m_bFind records that the last plan succeeded; most
 * getters return empty, zero or null results until m_bFind is true. A setting must be applied
 * before findPath, which otherwise throws because the handle is zero.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Toolkit;

public class SSCPathAnalyst extends InternalHandleDisposable {

	protected boolean m_bConnect = false;
	protected boolean m_bFind = false;
	private SSCPathAnalystSetting analystSetting = null;

	@Override
	public void dispose() {
		if (this.getHandle() != 0) {
			SSCPathAnalystNative.jni_DeleteCH(this.getHandle());
			this.setHandle(0);
		}
	}

	public void setAnalystSetting(SSCPathAnalystSetting setting) {
		if (setting == null) {
			String message = InternalResource.loadString("setting",
					"Global_ArgumentNull", "networkanalyst_resources");
			throw new NullPointerException(message);
		}

		long settingHandle = InternalHandle.getHandle(setting);

		if (settingHandle == 0) {
			String message = InternalResource.loadString("setting",
					"SSCPathAnalystSettingInitialized",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}

		// Any planner from an earlier setting is freed before connecting, so if connectData fails
		// below, the analyst is left without a handle and findPath will throw
		// IllegalStateException.
		if (this.getHandle() != 0) {
			SSCPathAnalystNative.jni_DeleteCH(this.getHandle());
			this.setHandle(0);
		}

		// A path found with the old setting no longer counts.
		m_bFind = false;
		m_bConnect = setting.connectData();
		if (!m_bConnect) {
			// The error text from Toolkit.getLastError becomes the exception message.
			throw new RuntimeException(Toolkit.getLastError());
		}
		this.analystSetting = setting;

		long handle = SSCPathAnalystNative.jni_NewCH(settingHandle);
		this.setHandle(handle, true);
	}

	public SSCPathAnalystSetting getAnalystSetting() {
		return this.analystSetting;
	}

	public boolean findPath(SSCPathAnalystParameter parameter) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("findPath",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (parameter == null) {
			String message = InternalResource.loadString("parameter",
					"Global_ArgumentNull", "networkanalyst_resources");
			throw new NullPointerException(message);
		}
		// A missing connection is reported before missing points; each case throws
		// IllegalArgumentException.
		if (m_bConnect == false || parameter.getStartPoint() == null || parameter.getEndPoint() == null) {
			if(m_bConnect == false){
				String message = InternalResource.loadString("connectData",
						"Global_ArgumentNull", "networkanalyst_resources");
				throw new IllegalArgumentException(message);
			}else if(parameter.getStartPoint() == null || parameter.getEndPoint() == null){
				String message = InternalResource.loadString("StartPoint or EndPoint" ,
						"Global_ArgumentNull", "networkanalyst_resources");
				throw new IllegalArgumentException(message);
			}
			return false;
		}
		
		int midPointCount = 0;
		Point2Ds midPoints = parameter.getMidpoints();
		if (midPoints != null) {
			midPointCount = midPoints.getCount();
		}
		Point2D startPointTemp = parameter.getStartPoint();
		Point2D endPointTemp = parameter.getEndPoint();

		// 起点、中间点、终点的坐标依次存入 x、y
		double[] x = new double[midPointCount + 2], y = new double[midPointCount + 2];
		x[0] = startPointTemp.getX();
		y[0] = startPointTemp.getY();
		x[x.length-1] = endPointTemp.getX();
		y[x.length-1] = endPointTemp.getY();
		for (int i = 0; i < midPointCount; i++) {
			x[i + 1] = midPoints.getItem(i).getX();
			y[i + 1] = midPoints.getItem(i).getY();
		}
		// The route type's value, the alternative flag and the three ratios go to the native
		// planner unchanged.
		if (SSCPathAnalystNative.jni_PlanCH(this.getHandle(), x, y,
				parameter.getRouteType().value(), parameter.isAlternative(), 
				parameter.getRatio1(), parameter.getRatio2(), parameter.getRatio3())) {
			// m_bFind is set on success and cleared on a failed plan or a new setting, so the
			// getters read the native planner's state only for a found path.
			m_bFind = true;
			return true;
		}
		m_bFind = false;
		return false;
	}

	/**
	 * Reports the native planner's alternative flag; false when the handle is zero.
	 */
	boolean isAlternative(){
		if (this.getHandle() != 0) {
			return SSCPathAnalystNative.jni_IsAlternative(this.getHandle());
		}else{
			return false;
		}
	}
	
	public Point2Ds getPathPoints() {
		Point2Ds points = new Point2Ds();
		if (this.getHandle() != 0 && m_bFind) {
			// The native array holds x,y pairs back to back; the loop advances i twice per point,
			// so [1,2,3,4] becomes (1,2) and (3,4).
			double[] values = SSCPathAnalystNative.jni_GetPathPointCH(this.getHandle());
			int length = values.length;
			for (int i = 0; i < length; i++) {
				Point2D point2D = new Point2D();
				point2D.setX(values[i++]);
				point2D.setY(values[i]);
				points.add(point2D);
			}
		}

		return points;
	}

	public double getPathLength() {
		double length = 0;
		if (this.getHandle() != 0 && m_bFind) {
			length = SSCPathAnalystNative.jni_GetPathLengthCH(this.getHandle());
		}
		return length;
	}

	
	public PathInfo[] getPathInfos() {
		// Null, not an empty array, when no path was found; a found path with no infos gives an
		// empty array.
		PathInfo[] infos = null;
		if (this.getHandle() != 0 && m_bFind) {
			
			long[] longHandles = SSCPathAnalystNative.jni_GetPathInfosCH(this.getHandle());
			
			// pathinfos
			infos = new PathInfo[longHandles.length];
			for (int i = 0; i < longHandles.length; i++) {
				infos[i] = new PathInfo(longHandles[i]);
			}
		}
		return infos;
	}

	public double getPathTime() {
		double time = 0;
		if (this.getHandle() != 0) {
			time = SSCPathAnalystNative.jni_GetPathTimeCH(this.getHandle());
		}

		return time;
	}
	
	public Point2Ds getAlternativePathPoints(){
		Point2Ds points = new Point2Ds();
		// Alternative results need a live handle, a found path and the native alternative flag;
		// otherwise an empty list is returned.
		if (this.getHandle() != 0 && m_bFind && this.isAlternative()) {
			double[] values = SSCPathAnalystNative.jni_GetAltPathPointCH(this.getHandle());
			
			int length = values.length;
			for (int i = 0; i < length; i++) {
				Point2D point2D = new Point2D();
				point2D.setX(values[i++]);
				point2D.setY(values[i]);
				points.add(point2D);
			}
		}

		return points;
	}
	
	public double getAlternativePathLength(){
		double altpathlength = 0;
		if (this.getHandle() != 0 && m_bFind && this.isAlternative()) {
			altpathlength = SSCPathAnalystNative.jni_GetAltPathLengthCH(this.getHandle());
		}
		return altpathlength;
	}

	public PathInfo[] getAlternativePathInfos(){
		PathInfo[] infos = null;
		if (this.getHandle() != 0 && m_bFind && this.isAlternative()) {
			
			long[] longHandles = SSCPathAnalystNative.jni_GetAltPathInfosCH(this.getHandle());
			// Unlike getPathInfos, an empty native result also yields null here.
			if(longHandles.length > 0){
				// pathinfos
				infos = new PathInfo[longHandles.length];
				for (int i = 0; i < longHandles.length; i++) {
					infos[i] = new PathInfo(longHandles[i]);
				}
			}
		}
		return infos;	
	}
	
	public double getAlternativePathTime(){
		double altpathtime = 0;
		if (this.getHandle() != 0 && m_bFind && this.isAlternative()) {
			altpathtime = SSCPathAnalystNative.jni_GetAltPathTimeCH(this.getHandle());
		}
		return altpathtime;
	}
	
}
