/*
 * Wraps a native shadow-analysis settings object reached through a handle, and every accessor
 * except dispose first checks that the handle is non-zero before forwarding to
 * ShadowQuerySettingNative. Thresholds and the interval pass straight through as numbers. The time
 * zone crosses as a negated offset in minutes, and start and end times cross as "yyyy-MM-dd
 * HH:mm:ss" strings that parseTime turns back into calendars. Once dispose frees the native object
 * and clears the handle, every other accessor throws.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.ColorDictionary;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.InternalHandleDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * The native object is created in the constructor and lives until dispose; there is no other way
 * to attach or replace it.
 */
public class SunlightAnalysisSetting extends InternalHandleDisposable {
	private Datasource datasource;
	private String name;
	public  SunlightAnalysisSetting(){
		super();
		// The instance owns the new native object, and dispose is the only place that releases it.
		this.setHandle(ShadowQuerySettingNative.jni_New(), true);
		this.datasource = null;
	}
	/**
	 * 获取AGI3D模型的最大面片跨度值，即模型中的单个面片在水平方向和竖直方向上跨越度数的最大值。
	 * @return AGI3D模型的最大面片跨度值。
	*/
	public double getSubdivisionThreshold(){
		// A zero handle means dispose has already run, and this accessor reports it as an
		// IllegalArgumentException.
		if(this.getHandle()== 0){
			String errorInfo = InternalResource.loadString("ShadowQuerySetting", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(errorInfo);
		}
		return ShadowQuerySettingNative.jni_GetSegemetThreshold(this.getHandle());
	}
	/**
	 * 设置AGI3D模型的最大面片跨度值，即模型中的单个面片在水平方向和竖直方向上跨越度数的最大值。
	 * @param value 跨度值。
	*/
    public void setSubdivisionThreshold(double value){
    	if(this.getHandle() == 0){
			String errorInfo = InternalResource.loadString("ShadowQuerySetting", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(errorInfo);
		}
    	// Rejects anything below 0.001, so 0.0005 or a negative value throws, while 0.001 itself
    	// is accepted.
    	if(value < 0.001){
    		String errorInfo = InternalResource.loadString("value", "ArgumentInvalid", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(errorInfo);
    	}
    	ShadowQuerySettingNative.jni_SetSegemetThreshold(this.getHandle(), value);
    }
    /**
     * @return 当前阴影分析设置对象的距离阀值，单位为米。
	*/
    public double getDistanceThreshold(){
    	if(this.getHandle() == 0){
			String errorInfo = InternalResource.loadString("ShadowQuerySetting", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(errorInfo);
		}
    	return ShadowQuerySettingNative.jni_GetDistanceThreshold(this.getHandle());
    }
    /**
     * 设置阴影分析设置对象的距离阀值。
     * @param value 距离阀值，单位为米。
	*/
    public void setDistanceThreshold(double value){
    	if(this.getHandle()== 0){
			String errorInfo = InternalResource.loadString("ShadowQuerySetting", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(errorInfo);
		}
    	// Uses the same lower bound as the subdivision threshold: for example, 0.0009 throws and
    	// 1.5 metres is stored.
    	if(value < 0.001){
    		String errorInfo = InternalResource.loadString("value", "ArgumentInvalid", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(errorInfo);
    	}
    	ShadowQuerySettingNative.jni_SetDistanceThreshold(this.getHandle(), value);
    }
    /**
     * 设置基准时区，以其原始偏移量（分钟）传给底层。
     * @param baseTimeZone 基准时区。
	*/
    public void setBaseUtcOffset(TimeZone baseTimeZone){
    	if(this.getHandle()== 0){
			String errorInfo = InternalResource.loadString("ShadowQuerySetting", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(errorInfo);
		}
    	
    	if(baseTimeZone == null){
    		String errorInfo = InternalResource.loadString("value", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(errorInfo);
    	}
    	
    	// getRawOffset is in milliseconds and ignores daylight saving; dividing by 60000 gives
    	// minutes, and the sign is flipped, so a zone at UTC+8 (28800000 ms) is sent as -480.
    	int min = -(int)(baseTimeZone.getRawOffset()/60000.0);
    	ShadowQuerySettingNative.jni_SetBaseUtcOffset(this.getHandle(), min);
    }
    /**
     * @return 基准时区，取偏移量相符的第一个可用时区。
	*/
    public TimeZone getBaseUtcOffset(){
    	if(this.getHandle()== 0){
			String errorInfo = InternalResource.loadString("ShadowQuerySetting", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(errorInfo);
		}
    	int time = ShadowQuerySettingNative.jni_GetBaseUtcOffset(this.getHandle());
    	
    	// Reverses the setter: a stored -480 becomes 28800000 ms. The first zone ID with that raw
    	// offset is returned, so it may be a different zone from the one set, with only the offset
    	// matching. If no ID has that offset, the empty array makes [0] throw.
    	return TimeZone.getTimeZone(TimeZone.getAvailableIDs(-(time*1000*60))[0]);
    }
    /**
     * 设置查询动画的开始时间。
     * @param startTime 开始时间。
	*/
    public void setStartTime(Calendar startTime){
    	if(this.getHandle() == 0){
			String errorInfo = InternalResource.loadString("ShadowQuerySetting", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(errorInfo);
		}
    	
    	// %tY, %tm and %td give a four-digit year and two-digit month and day, and %tT gives
    	// HH:mm:ss, which is the exact shape parseTime later splits apart.
    	String strValue = String.format("%1$tY-%1$tm-%1$td %1$tT",startTime);
    	
    	ShadowQuerySettingNative.jni_SetStartTime(this.getHandle(), strValue);
    }
    /**
     * @return  查询动画的开始时间
	*/
    public Calendar getStartTime(){
    	if(this.getHandle() == 0){
			String errorInfo = InternalResource.loadString("ShadowQuerySetting", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(errorInfo);
		}
    	
    	// The native side returns the same "date time" string form that setStartTime sent, and
    	// parseTime rebuilds it in the JVM's default time zone.
    	String value = ShadowQuerySettingNative.jni_GetStartTime(this.getHandle());
    	return parseTime(value);
    }
    /**
     * 设置查询动画的结束时间
     * @param value 结束时间。
	*/
    public void setEndTime(Calendar value){
    	if(this.getHandle() == 0){
			String errorInfo = InternalResource.loadString("ShadowQuerySetting", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(errorInfo);
		}
    	
    	// Uses the same format as setStartTime, so both ends of the animation range are stored
    	// identically.
    	String strValue = String.format("%1$tY-%1$tm-%1$td %1$tT",value);
    	
    	ShadowQuerySettingNative.jni_SetEndTime(this.getHandle(), strValue);
    }
    /**
     * @return 查询动画的结束时间。
	*/
    public Calendar getEndTime(){
    	if(this.getHandle() == 0){
			String errorInfo = InternalResource.loadString("ShadowQuerySetting", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(errorInfo);
		}
    	
    	String value = ShadowQuerySettingNative.jni_GetEndTime(this.getHandle());
    	return parseTime(value);
    }
    /**
     * @return 查询动画的时间间隔，单位为分钟。
	*/
    public int getTimeInterval(){
    	if(this.getHandle() == 0){
			String errorInfo = InternalResource.loadString("ShadowQuerySetting", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(errorInfo);
		}
    	return ShadowQuerySettingNative.jni_GetTimeInterval(this.getHandle());
    }
    /**
     * 设置查询动画的时间间隔，单位为分钟。
     * @param value  时间间隔。
	*/
    public void setTimeInterval(int value){
    	if(this.getHandle() == 0){
			String errorInfo = InternalResource.loadString("ShadowQuerySetting", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(errorInfo);
		}
    	// No range check here, so zero or negative minute counts are passed to the native side
    	// unchanged.
    	ShadowQuerySettingNative.jni_SetTimeInterval(this.getHandle(), value);
    }
    /**
     * 设置查询动画的颜色表。
     * @param  colorTable 颜色表。
	*/
    public void setColorDictTable(ColorDictionary colorTable){
    	if(this.getHandle() == 0){
			String errorInfo = InternalResource.loadString("ShadowQuerySetting", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(errorInfo);
		}
    	if(colorTable == null){
			String errorInfo = InternalResource.loadString("colorTable", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalStateException(errorInfo);
    	}
    	// Only the dictionary's native handle is passed across; the Java ColorDictionary object is
    	// not kept by this class.
    	long handle = InternalHandle.getHandle(colorTable);
    	ShadowQuerySettingNative.jni_SetColorDictTable(this.getHandle(), handle);
    }
    /**
     * @return  获取颜色表。
	*/
    public ColorDictionary getColorDictTable(){
    	if(this.getHandle() == 0){
			String errorInfo = InternalResource.loadString("ShadowQuerySetting", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(errorInfo);
		}
    	ColorDictionary colorDict = null;
        // A zero handle means no table is set, and the method then returns null. Otherwise each
        // call wraps the handle in a new ColorDictionary instance.
        long colorDictHandle = ShadowQuerySettingNative.jni_GetColorDictTable(this.getHandle());
        if(colorDictHandle != 0){
        	colorDict = InternalColorDict.createInstance(colorDictHandle);
        }
        return colorDict;
    }
    /**
     * 设置查询的矢量数据集数组。
     * @param datasets 数据集数组。
	*/
    public void setQueryDatasets(ArrayList<DatasetVector> datasets){
    	if(this.getHandle() == 0){
			String errorInfo = InternalResource.loadString("ShadowQuerySetting", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(errorInfo);
		}
    	if(datasets == null){
    		String errorInfo = InternalResource.loadString("value", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalStateException(errorInfo);
    	}
    	// Handles are collected in list order, so index i of the native array matches
    	// datasets.get(i); an empty list sends an empty array.
    	long[] arrayHandle = new long[datasets.size()];
    	for(int i = 0;i<datasets.size();i++){
    		long handle = InternalHandle.getHandle(datasets.get(i));
    		arrayHandle[i] = handle;
    	}
    	
    	ShadowQuerySettingNative.jni_SetQueryDatasets(this.getHandle(), arrayHandle);
    }
    @Override
	public void dispose() {
		// Objects created without ownership cannot be disposed, and trying throws
		// UnsupportedOperationException.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// Freeing only when the handle is non-zero makes a second dispose a no-op, and clearHandle
		// is what makes later accessors hit their disposed checks.
		if (getHandle() != 0) {
			ShadowQuerySettingNative.jni_Delete(this.getHandle());
			this.datasource = null;
			this.clearHandle();
		}
	}
    // 解析 "yyyy-MM-dd HH:mm:ss" 格式的时间字符串
    private Calendar parseTime(String value){
      	String strTime = value;
    	
    	strTime = strTime.trim();
    	
    	// Expects exactly one space between the date and the time; a string without one makes
    	// dateTimeArray[1] throw, and non-numeric fields make parseInt throw
    	// NumberFormatException.
    	String[] dateTimeArray = strTime.split(" ");
    	String dateTime = dateTimeArray[0].trim();
    	String time = dateTimeArray[1].trim();
    	
    	String[] dateStrArray = dateTime.split("-");
    	String[] timeStrArray = time.split(":");
    	int dYear = Integer.parseInt(dateStrArray[0]);
    	int dMonth = Integer.parseInt(dateStrArray[1]);
    	int dDayOfMonth = Integer.parseInt(dateStrArray[2]);
    	
    	int dHour = Integer.parseInt(timeStrArray[0]);
    	int dMinute = Integer.parseInt(timeStrArray[1]);
    	int dSecond = Integer.parseInt(timeStrArray[2]);
    	
    	// Calendar months are zero-based, so a month field of "06" becomes 5, which is June.
    	return new GregorianCalendar(dYear,dMonth-1,dDayOfMonth,dHour,dMinute,dSecond);
	}
   
}
