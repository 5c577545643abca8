/*
 * Wraps a native shadow visibility query so that Java code can set its parameters, run it against
 * a Scene and read or export the results. Each public method first checks that the native handle
 * is nonzero, then forwards its arguments through ShadowVisibilityQueryNative. Times cross the
 * boundary as "yyyy-MM-dd HH:mm:ss" strings, the time zone as a minute offset and the color table
 * as parallel key and ARGB arrays. The expected order is: construct, set the parameters, call
 * build(), then read ratios or export datasets, and finally dispose(). Progress from the native
 * side comes in through steppedCallBack and goes out to a listener list that is static, so every
 * instance shares it.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasource;
import com.torrerio.data.Geometry;
import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.realspace.Scene;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.Vector;

/** 
 * 阴影可视度查询分析类，用于查询三维场景中指定区域在指定时间段内处于阴影中的情况。
 * <p>
 * 阴影可视查询在使用之前，必需首先创建查询实例，其次对查询实例进行一系列的参数设置，例如：查询区域，
 * 查询起始、结束时间，时间间隔，检测点间隔，时区等。设置参数后，执行 build() 方法即完成可视度查询。
 * <p>
 * 查询结果可以通过 buildDatasetVolume() 或 buildDatasetPoint3Ds() 输出到用户指定的数据源中，
 * 也可以通过 getShadowRatio() 获取某个位置的阴影比率，并可通过颜色表控制结果的显示。
 * <p>
 * 本类提供了查询进度的监听器（SteppedListener），用户可以了解查询的进度，
 * 也可以在查询过程中根据需要取消查询的操作。
 */
public class ShadowVisibilityQuery extends InternalHandleDisposable
{
	/**
	 * Filled once by the static initializer when the class loads, and used as the lock in
	 * verifyLicense so that concurrent verify calls are serialized.
	 */
	private static License m_license;

	static
	{
		ArrayList<ProductType> temp_ArrayList = InternalToolkitSpatialAnalyst3D
				.managerProducts(InternalToolkitSpatialAnalyst3D
						.getRealspaceSpatialAnalystProducts());
		m_license = InternalToolkitSpatialAnalyst3D.verifyLicense(temp_ArrayList);
	}
	private static void verifyLicense()
	{
		// Any nonzero result from verify is treated as a failure, and its error message becomes
		// the exception text.
		int verifyResult = -1;
		synchronized (m_license)
		{
			verifyResult = m_license.verify();
		}
		if (verifyResult != 0)
		{
			String errMesage = License.getErrorMessage(verifyResult);
			throw new IllegalStateException(errMesage);
		}
	}

	/**
	 * 根据指定的三维场景构造阴影可视度查询对象。
	 * @param parent 参数parent表示三维场景控件 Scene。
	 */
	public ShadowVisibilityQuery(Scene parent)
	{
		// The license is checked before the native object is created, so a failed check throws
		// without allocating anything native.
		verifyLicense();
		m_scene = parent;
		long handle = ShadowVisibilityQueryNative.jni_New("");
		setHandle(handle, true);
	}

	/**
	 * 释放该阴影可视查询分析对象所占用的资源。
	 */
	public void dispose()
	{
		// Frees the native object only while a handle is held. The handle is then always reset to
		// 0, so calling dispose again does nothing and every guarded method afterwards throws
		// IllegalStateException.
		if (getHandle() != 0)
		{
			ShadowVisibilityQueryNative.jni_Delete(getHandle());
		}
		setHandle(0);
	}

	/**
	 * 设置检测点的间隔。
	 * @param spacing 参数 spacing 表示检测点的间隔。
	 */
	public void setSpacing(double spacing)
	{
		if (getHandle() == 0)
		{
			String errotMesage = InternalResource.loadString("setSpacing()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errotMesage);
		}
		ShadowVisibilityQueryNative.jni_SetSpacing(getHandle(), spacing);
	}

	/**
	 * 获取检测点的间隔。
	 * 
	 * @return 检测点的间隔。
	 */
	public double getSpacing()
	{
		if (getHandle() == 0)
		{
			String errotMesage = InternalResource.loadString("getSpacing()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errotMesage);
		}
		return ShadowVisibilityQueryNative.jni_GetSpacing(getHandle());
	}
	
	/**
	 * 设置参与阴影可视查询的区域。
	 * <p>
	 * 本方法会克隆参数中的 Geometry，并将克隆的 Geometry 设置为不可销毁，交由底层对象使用。
	 * 参数geometry为空时，引发参数不能为空异常：IllegalArgumentException。
	 * 参数geometry已释放时，引发对象已释放异常：IllegalArgumentException。
	 * </p>
	 * @param geometry 用于参与阴影可视度查询的查询区域。
	 */
	public void setQueryRegion(Geometry geometry)
	{
		if (getHandle() == 0)
		{
			String errotMesage = InternalResource.loadString("setQueryRegion()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errotMesage);
		}
		if (geometry == null)
		{
			String errorMessage = InternalResource.loadString("geometry",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(errorMessage);
		}
		// A zero handle means the caller's geometry has already been released, which is reported
		// separately from a null argument.
		long geoHandle = InternalHandle.getHandle(geometry);
		if (geoHandle == 0)
		{
			String errorMessage = InternalResource.loadString("geometry",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(errorMessage);
		}
		// Only a clone is handed to the native query, so the caller keeps ownership of the
		// original. The clone is marked non-disposable so that the Java wrapper does not free the
		// handle the native object now holds.
		Geometry tempGeo = geometry.clone();
		InternalHandleDisposable.setIsDisposable(tempGeo, false);
		long tempGeoHandle = InternalHandle.getHandle(tempGeo);
		ShadowVisibilityQueryNative.jni_SetQueryRegion(getHandle(), tempGeoHandle);
	}

	/**
	 * 返回当前设置的阴影可视度查询区域对象。
	 * <p>
	 * 返回的对象被设置为可销毁的状态。未设置查询区域时返回 null。
	 * </p>
	 * @return 查询区域对象。
	 */
	public Geometry getQueryRegion()
	{
		if (getHandle() == 0)
		{
			String errotMesage = InternalResource.loadString("getQueryRegion()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errotMesage);
		}
		long tempHandle = ShadowVisibilityQueryNative.jni_GetQueryRegion(getHandle());
		Geometry tempGeo = null;
		// A zero handle means no region has been set, and null is returned. Otherwise the wrapper
		// is marked disposable, so the caller owns the returned geometry.
		if(tempHandle != 0){
			tempGeo = InternalGeometry.createInstance(tempHandle);
			if(tempGeo != null){
				InternalHandleDisposable.setIsDisposable(tempGeo, true);
			}
		}
		return tempGeo;
	}

	/**
	 * 设置查询的起始时间。
	 * @param value 起始时间。
	 */
	public void setStartTime(Calendar value)
	{
		if (getHandle() == 0)
		{
			String errotMessage = InternalResource.loadString("setStartTime()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errotMessage);
		}
		// Formats the Calendar fields as "yyyy-MM-dd HH:mm:ss", the same layout
		// dateTimeStringToCalendar parses, so values read back by getStartTime follow the same
		// round trip.
		String dateTimeString = String.format("%1$tY-%1$tm-%1$td %1$tT",value);		
		ShadowVisibilityQueryNative.jni_SetStartTime(getHandle(), dateTimeString);
	}

	/**
	 * 获取查询的起始时间。
	 * @return 起始时间。
	 */
	public Calendar getStartTime()
	{
		if (getHandle() == 0)
		{
			String errotMessage = InternalResource.loadString("getStartTime()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errotMessage);
		}
		String startTimeString = ShadowVisibilityQueryNative.jni_GetStartTime(getHandle());
		return dateTimeStringToCalendar(startTimeString);
	}
	
	// 解析 "yyyy-MM-dd HH:mm:ss" 格式的时间字符串
	private Calendar dateTimeStringToCalendar(String dateTimeString){
		// Splits at the single space into a date part and a time part, then splits those at "-"
		// and ":". Each field is parsed with Integer.parseInt, so leading zeros are accepted.
		String[] temp = dateTimeString.trim().split(" ");    
		String[] date = temp[0].trim().split("-");
		String[] time = temp[1].trim().split(":");
		int year = Integer.parseInt(date[0]);
		int month = Integer.parseInt(date[1]);
		int day = Integer.parseInt(date[2]);
		int hour = Integer.parseInt(time[0]);
		int minute = Integer.parseInt(time[1]);
		int second = Integer.parseInt(time[2]);
		// GregorianCalendar months start at 0, so a month field of "06" becomes month 5. The
		// calendar is built in the JVM's default time zone.
		return new GregorianCalendar(year, month-1, day, hour,minute,second);
	}

	/**
	 * 设置阴影可视度查询的结束时间。
	 * @param value 结束时间。
	 */
	public void setEndTime(Calendar value)
	{
		if (getHandle() == 0)
		{
			String errotMessage = InternalResource.loadString("setEndTime()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errotMessage);
		}
		String dateTimeString = String.format("%1$tY-%1$tm-%1$td %1$tT",value);	
		ShadowVisibilityQueryNative.jni_SetEndTime(getHandle(), dateTimeString);
	}

	/**
	 * 获取阴影可视度查询的结束时间。
	 * @return 结束时间。
	 */
	public Calendar getEndTime()
	{
		if (getHandle() == 0)
		{
			String errotMessage = InternalResource.loadString("getEndTime()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errotMessage);
		}
		String endTimeString = ShadowVisibilityQueryNative.jni_GetEndTime(getHandle());
		return dateTimeStringToCalendar(endTimeString);
	}

	/**
	 * 获取查询的时间间隔。
	 * @return 时间间隔，单位为分钟。
	 */
	public int getTimeInterval()
	{
		if (getHandle() == 0)
		{
			String errotMessage = InternalResource.loadString("getTimeInterval()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errotMessage);
		}
		return ShadowVisibilityQueryNative.jni_GetTimeInterval(getHandle());
	}

	/**
	 * 设置阴影查询的时间间隔。
	 * @param value 时间间隔，单位为分钟。
	 */
	public void setTimeInterval(int value)
	{
		if (getHandle() == 0)
		{
			String errotMessage = InternalResource.loadString("setTimeInterval()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errotMessage);
		}
		ShadowVisibilityQueryNative.jni_SetTimeInterval(getHandle(), value);
	}


	/**
	 * 设置阴影可视度查询的颜色表。
	 * <p>
	 * 颜色表中的键为可视比率值，值为对应的颜色。
	 * </p>
	 * @param colorDictTable 颜色表。
	 */
	public void setColorDictTable(HashMap<Double, Color> colorDictTable)
	{
		if (getHandle() == 0)
		{
			String errotMessage = InternalResource.loadString("setColorDictTable()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errotMessage);
		}
		// The HashMap's own iteration order fills both arrays, and a key and its color share the
		// same index, which keeps the two arrays paired for the native call.
		int count = colorDictTable.size(); 
		double[] keysArray = new double[count];
		int[] colorArray = new int[count];
		Set<Map.Entry<Double,Color>> set = colorDictTable.entrySet();
		Iterator<Map.Entry<Double,Color>> it = set.iterator(); 
		Map.Entry<Double,Color> tempEntry = null;
		for (int i=0; i<count; i++) { 
		    tempEntry = it.next(); 
		    keysArray[i] = tempEntry.getKey();
		    // getRGB packs alpha, red, green and blue into one int, so transparency is passed
		    // along as well.
		    int rgb = tempEntry.getValue().getRGB();
		    colorArray[i] = rgb;
		}
		ShadowVisibilityQueryNative.jni_SetColorDictTable(getHandle(), keysArray, colorArray);
	}
	/**
	 * 获取阴影可视度查询的颜色表。
	 * <p>
	 * 返回值的键是double型值，表示可视比率；值为对应的 Color。
	 * </p>
	 * @return 颜色表。
	 */
	public HashMap<Double, Color> getColorDictTable(){
		if (getHandle() == 0)
		{
			String errotMessage = InternalResource.loadString("getColorDictTable()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errotMessage);
		}
		HashMap<Double, Color> colorTable = new HashMap<Double, Color>();
		// Keys and colors come back as two parallel arrays read by index, so entry i pairs keys[i]
		// with nColors[i]. The loop runs over the length of the keys array.
		double[] keys = ShadowVisibilityQueryNative.jni_GetColorTable_Keys(getHandle());
		int[] nColors = ShadowVisibilityQueryNative.jni_GetColotTable_Colors(getHandle());
		for(int i=0;i<keys.length;i++){
			// The true flag keeps the alpha byte from the packed int, matching the ARGB values
			// that setColorDictTable sends.
			colorTable.put(keys[i], new Color(nColors[i],true));
		}
		return colorTable;
	}
	
	/**
	 * 求某个位置的阴影比率。
	 * @param point 需要计算阴影比率的位置
	 * @return double 阴影比率。
	 */
	public double getShadowRatio(Point point){
		// Passes the point's x and y as doubles to the native query. Unlike the other accessors,
		// this method does not check the handle first.
		return ShadowVisibilityQueryNative.jni_GetShadowRatio(getHandle(), point.getX(),point.getY());
	}
	
	/**
	 *  阴影可视度查询分析。
	 * @return boolean类型。返回阴影可视查询分析是否成功。
	 */
	public boolean build(){
		if (getHandle() == 0)
		{
			String errotMessage = InternalResource.loadString("build()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errotMessage);
		}
		// Runs the query against the Scene given to the constructor. Parameters should be set
		// before this call, because the native query reads them when it runs.
		return ShadowVisibilityQueryNative.jni_Build(getHandle(),InternalHandle.getHandle(m_scene));
	}

	/**
	 * 清除查询结果。
	 */
	public void clear(){
		if (getHandle() == 0)
		{
			String errotMessage = InternalResource.loadString("clear()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errotMessage);
		}
		// Passes the same scene handle as build, so results tied to that scene are cleared along
		// with the query's own results.
		ShadowVisibilityQueryNative.jni_Clear(getHandle(),InternalHandle.getHandle(m_scene));
	}

	/**
	 * 设置可视度查询的时区。
	 * @param value 时区。
	 */
	public void setCurrentTimeZone(TimeZone value){
		if (getHandle() == 0)
		{
			String errotMessage = InternalResource.loadString("setCurrentTimeZone()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errotMessage);
		}
		// 底层以分钟为单位保存时区偏移，符号与 Java 相反
		ShadowVisibilityQueryNative.jni_SetTimeZoneOffset(getHandle(),-(int)(value.getRawOffset()/(1000.0*60.0)));
	}

	/**
	 * 获取可视度查询时设定的时区。
	 * @return 时区。
	 */
	public TimeZone getCurrentTimeZone(){
		if (getHandle() == 0)
		{
			String errotMessage = InternalResource.loadString("getCurrentTimeZone()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errotMessage);
		}
		int value = ShadowVisibilityQueryNative.jni_GetTimeZoneOffset(getHandle());
		// Reverses the stored value. A stored -480 becomes 28,800,000 ms, and the first zone ID
		// with that raw offset is returned. The result can therefore be a different zone from the
		// one set, as long as it shares that offset.
		String[] tzIDs = TimeZone.getAvailableIDs(-(value*1000*60));
		return TimeZone.getTimeZone(tzIDs[0]);
	}
	
	/**
	 * 获取阴影可视度查询进行分析时是否只对可视范围内的地物目标进行计算。
	 * 
	 * @return 可视范围设置值。
	 */
	public int getInViewport(){
		if (getHandle() == 0)
		{
			String errorMessage = InternalResource.loadString("ShadowVisibilityQuery", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(errorMessage);
		}
		return ShadowVisibilityQueryNative.jni_GetInViewport(getHandle());
	}
	
	/**
	 * 设置阴影可视度查询进行分析时是否只对可视范围内的地物目标进行计算。
	 * 
	 * @param value 可视范围设置值。
	 */
	public void setInViewport(int value){
		if (getHandle() == 0)
		{
			String errorMessage = InternalResource.loadString("ShadowVisibilityQuery", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(errorMessage);
		}
		ShadowVisibilityQueryNative.jni_SetInViewport(getHandle(),value);
	}
	
	/**
	 * 将阴影可视度查询结果生成为体数据集，填充到用户指定的数据源中。
	 * 
	 * @param datasource 指定的数据源。
	 * @param dtName 结果数据集名字。
	 * @return 是否成功；数据源未打开时返回 false。
	 */
	public boolean buildDatasetVolume(Datasource datasource,String dtName){
		if (getHandle() == 0)
		{
			String errotMessage = InternalResource.loadString("buildDatasetVolume()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errotMessage);
		}
		// Checks run in this order: the query's own handle, a null datasource, a released
		// datasource, then whether the datasource is open. Only the last one returns false instead
		// of throwing.
		if(datasource == null){
			String errorMessage = InternalResource.loadString("datasource",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errorMessage);
		}
		long handle2 = InternalHandle.getHandle(datasource);
		if(handle2 == 0){
			String errorMessage = InternalResource.loadString("datasource",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errorMessage);
		}
		if(!datasource.isOpened()){
			return false;
		}
		return ShadowVisibilityQueryNative.jni_BuildDatasetVolume(getHandle(), handle2, dtName);
	}

	/**
	 * 将阴影可视度查询结果生成为三维点数据集。
	 * <p>
	 * 生成的数据集被加入到目标数据源的数据集集合中。
	 * </p>
	 * @param targetDatasource 指定的数据源。
	 * @param dtName 指定的数据集名称。
	 * @param fieldName 查询结果包含的字段名称。
	 * @return boolean类型。返回阴影可视查询分析是否成功。
	 */
	public boolean buildDatasetPoint3Ds(Datasource targetDatasource,String dtName,String fieldName){
		if (getHandle() == 0)
		{
			String errotMessage = InternalResource.loadString("ShadowVisibilityQuery",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errotMessage);
		}
		if(targetDatasource == null){
			String errorMessage = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errorMessage);
		}
		long handle2 = InternalHandle.getHandle(targetDatasource);
		if(handle2 == 0){
			String errotMessage = InternalResource.loadString("targetDatasource",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(errotMessage);
		}
		if(!targetDatasource.isOpened()){
			return false;
		}
		Dataset result = null;
		boolean isBuild = false;
		// The native call returns a dataset handle, or zero on failure. A nonzero handle is
		// wrapped and added to the target datasource's dataset collection so that the new dataset
		// shows up in that datasource, and only then is true returned.
		long 	tempHandle = ShadowVisibilityQueryNative.jni_BuildDatasetPoint3Ds(getHandle(), handle2,dtName,fieldName);
		if(tempHandle != 0){
			result = InternalDatasetVector.createInstance(tempHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), result);
			isBuild = true;
		}
		return isBuild;
	}
	
	/**
	 * Entry point for progress reports during a query. It turns the native cancel flag behind
	 * pCancel into a boolean, sends an event to every registered listener, then writes the event's
	 * cancel flag back through pCancel so that a listener can stop the run.
	 */
	static void steppedCallBack(ShadowVisibilityQuery sender,int percent, long remainTime, String title, String message,long pCancel) {
		Object obj=new Object();
		m_senderMethodName="ShadowQuery";
		boolean temp=InternalToolkitSpatialAnalyst3D.getHandleBooleanValue(pCancel);
		// The event source is a new Object rather than sender, and the sender name is always the
		// fixed text set above.
		SteppedEvent tempSteppedEvent=new SteppedEvent(obj,percent,remainTime, title, message, m_senderMethodName,temp);
		fireStepped(tempSteppedEvent);
		InternalToolkitSpatialAnalyst3D.setHandleBooleanValue(pCancel, tempSteppedEvent.getCancel());
	}
	/**
	 * Static, so listeners added through any instance receive progress events from every query.
	 */
	private static transient Vector m_steppedListeners;
	private static String m_senderMethodName;
	protected static void fireStepped( SteppedEvent steppedEvent )
	{
		if(m_steppedListeners != null)
		{
			// A copy is taken so that listeners removed during dispatch do not change
			// the list being iterated here. The count is still read once, before the loop starts.
			Vector targets = (Vector) m_steppedListeners.clone();

	        // With no listener list yet, nothing is fired and the cancel flag written back stays
	        // as the event was created.
	        int count = targets.size();
	        for( int i = 0; i < count; i++ )
	            ((SteppedListener)targets.elementAt(i)).stepped(steppedEvent);
		}
	}
	/**
	 * A listener that is already present is not added a second time, so each listener receives
	 * each event only once.
	 */
	public synchronized void addSteppedListener(SteppedListener l)
	{
		if(m_steppedListeners==null)
		{
			m_steppedListeners = new Vector();
		}
		if(!m_steppedListeners.contains(l))
		{
			m_steppedListeners.add(l);
		}
	}
	/**
	 * Removing a listener that was never added, or removing one before any list exists, does
	 * nothing.
	 */
	public synchronized void removeSteppedListener(SteppedListener l)
	{
		if(m_steppedListeners != null)
		{
			if(m_steppedListeners.contains(l))
			{
				m_steppedListeners.remove(l);
			}
		}
	}
	private Scene m_scene;
}
