package com.torrerio.data.processing;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.GeoRegion;
import com.torrerio.tilestorage.TileStorageConnection;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * <p>
 * 【Chinese】倾斜摄影增量参数类.
 * </p>
 * <p>
 * 【English】Inclined photography increment parameter class.
 * </p>
 */
public class ObliquePhotogrammetryUpdateParameter extends com.torrerio.data.InternalHandleDisposable {

    /**
     * These fields cache values passed to setters; thread count and file paths are not cached and
     * are always read from native code.
     */
    private DatasetVector updateRegionDataset;
    private GeoRegion[] updateRegions;
    private DataUnit dataUnit;
    private Date timeRecord;
    /**
     * Set as soon as fromJson is called, even if reading the file fails.
     */
    private boolean fromJson = false;

    /**
     * <p>
     * 【Chinese】构造方法
     * </p>
     * <p>
     * 【English】Constructor method
     * </p>
     */
    public ObliquePhotogrammetryUpdateParameter() {
        // Meter is the Java-side default; it is not sent to native code until setDataUnit is
        // called.
        dataUnit = DataUnit.Meter;
        updateRegionDataset = null;
        long handle = ObliquePhotogrammetryUpdateParameterNative.jni_New();
        this.setHandle(handle, true);
    }

    /**
     * <p>
     * 【Chinese】释放资源
     * </p>
     * <p>
     * 【English】Release resources
     * </p>
     */
    public void dispose() {
        if (getIsDisposable()) {
            long handele = this.getHandle();
            if (handele != 0) {
                ObliquePhotogrammetryUpdateParameterNative.jni_Delete(this.getHandle());
                clearHandle();
            }
        } else {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
    }

    /**
     * <p>
     * 【Chinese】设置更新前的切片成果.
     * </p>
     * <p>
     * 【English】Sets the slice result before the update.
     * </p>
     *
     * @param originSCPFile
     * <p>【Chinese】增量更新需要结合本地文件进行更新，输出切片格式目前只支持S3M,
     *                输入原始切片需要是未加密的S3M文件</p>
     * <p>【English】The incremental update needs to be updated together with the local file. The output slice format currently supports S3M only.
     * The input raw slice needs to be an unencrypted S3M file.</p>
     */
    public void setOriginSCPFile(String originSCPFile) {
        // These accessors test ownership rather than a zero handle, so after dispose() they still
        // pass the cleared handle to native code.
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("SetOriginSCPFile()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        ObliquePhotogrammetryUpdateParameterNative.jni_SetOriginSCPFile(this.getHandle(), originSCPFile);
    }

    /**
     * <p>
     * 【Chinese】获取更新前的切片成果
     * </p>
     * <p>
     * 【English】Obtaining the pre-update slice results
     * </p>
     *
     * @return
     * <p>【Chinese】更新前的切片成果（目前只支持S3M，并且是未加密的S3M文件）</p>
     * <p>【English】Pre-update slice results (currently only supports S3M, and is unencrypted S3M files)</p>
     */
    public String getOriginSCPFile() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("GetOriginSCPFile()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        return ObliquePhotogrammetryUpdateParameterNative.jni_GetOriginSCPFile(this.getHandle());
    }

    /**
     * <p>
     * 【Chinese】设置增量更新的OSGB文件根目录.
     * </p>
     * <p>
     * 【English】Sets the OSGB file root directory for incremental update.
     * </p>
     *
     * @param patchSCPFile
     * <p>【Chinese】增量更新的OSGB文件根目录</p>
     * <p>【English】The OSGB file root of the incremental update</p>
     */
    public void setUpdateSCPFile(String patchSCPFile) {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("SetPatchSCPFile()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        // The name speaks of an SCP file, but the value goes to the native OSGB setter and is the
        // OSGB root directory.
        ObliquePhotogrammetryUpdateParameterNative.jni_SetUpdateOSGBFile(this.getHandle(), patchSCPFile);
    }

    /**
     * <p>
     * 【Chinese】获取增量更新的OSGB文件根目录
     * </p>
     * <p>
     * 【English】Obtain the OSGB file root directory for incremental update
     * </p>
     *
     * @return
     * <p>【Chinese】输入增量更新的OSGB文件根目录</p>
     * <p>【English】Input Incremental Update OSGB File Root Directory</p>
     */
    public String getUpdateSCPFile() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("GetPatchSCPFile()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        return ObliquePhotogrammetryUpdateParameterNative.jni_GetUpdateOSGBFile(this.getHandle());
    }

    /**
     * <p>
     * 【Chinese】设置线程数.
     * </p>
     * <p>
     * 【English】Set the number of threads.
     * </p>
     *
     * @param threadsCount
     * <p>【Chinese】线程数</p>
     * <p>【English】Number of threads</p>
     */
    public void setThreadCount(int threadsCount) {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("SetThreadCount()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        ObliquePhotogrammetryUpdateParameterNative.jni_SetThreadCount(this.getHandle(), threadsCount);
    }

    /**
     * <p>
     * 【Chinese】获取线程数
     * </p>
     * <p>
     * 【English】Get the number of threads
     * </p>
     *
     * @return
     * <p>【Chinese】线程数</p>
     * <p>【English】Number of threads</p>
     */
    public int getThreadCount() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("GetThreadCount()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        return ObliquePhotogrammetryUpdateParameterNative.jni_GetThreadCount(this.getHandle());
    }

    /**
     * <p>
     * 【Chinese】设置切片时间戳.
     * </p>
     * <p>
     * 【English】Set the slice timestamp.
     * </p>
     *
     * @param timeStamp
     * <p>【Chinese】切片时间戳</p>
     * <p>【English】Fragment time stamp</p>
     */
    public void setTimeRecord(java.util.Date timeStamp) {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("SetTimeStamp()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        this.timeRecord = timeStamp;
        // The calendar uses the default locale and the default time zone, so the text depends on
        // the JVM settings.
        GregorianCalendar cal = new GregorianCalendar(Locale.getDefault());
        cal.setTime(this.timeRecord);
        // The format is year-month-day followed by 24-hour time; for example, 5 March 2021 at
        // 14:07:09 becomes "2021-03-05 14:07:09".
        String value = String.format("%1$tY-%1$tm-%1$td %1$tT", cal);
        ObliquePhotogrammetryUpdateParameterNative.jni_SetTimeRecord(this.getHandle(), value);
    }

    /**
     * <p>
     * 【Chinese】获取时间戳
     * </p>
     * <p>
     * 【English】Obtaining a timestamp
     * </p>
     *
     * @return
     * <p>【Chinese】输入的时间戳</p>
     * <p>【English】The Time Stamp of the Input</p>
     */
    public Date getTimeRecord() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("GetTimeStamp()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        // Returns the cached Date object as it was passed in, not a copy; it is null until
        // setTimeRecord is called, and after fromJson it still holds the old value.
        return this.timeRecord;
    }

    /**
     * <p>
     * 【Chinese】设置数据单位.
     * </p>
     * <p>
     * 【English】Sets data units.
     * </p>
     *
     * @param dataUnit
     * <p>【Chinese】瓦片的单位</p>
     * <p>【English】Tile units</p>
     */
    public void setDataUnit(DataUnit dataUnit) {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("SetDataUnit()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        this.dataUnit = dataUnit;
        // A null unit fails on value() after the field has already been set to null.
        ObliquePhotogrammetryUpdateParameterNative.jni_SetDataUnit(this.getHandle(), dataUnit.value());
    }

    /**
     * <p>
     * 【Chinese】获取数据单位
     * </p>
     * <p>
     * 【English】Get data units
     * </p>
     *
     * @return
     * <p>【Chinese】返回输入数据的单位{@code DataUnit}</p>
     * <p>【English】Returns the unit of the input data {@code DataUnit}</p>
     */
    public DataUnit getDataUnit() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("GetDataUnit()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        return this.dataUnit;
    }

    /**
     * <p>
     * 【Chinese】设置更新区域.
     * </p>
     * <p>
     * 【English】Set the update area.
     * </p>
     *
     * @param updateRegions
     * <p>【Chinese】更新区域</p>
     * <p>【English】Update area</p>
     */
    public void setUpdateRegions(GeoRegion[] updateRegions) {
        // A null or empty array is ignored, so earlier regions cannot be cleared by passing an
        // empty array.
        if (null == updateRegions || updateRegions.length == 0) {
            return;
        }
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("SetUpdateRegions()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        long[] outHandles = new long[updateRegions.length];
        // The caller's array is kept as it is, not copied, so later changes to it show up in the
        // getter but not in native code.
        this.updateRegions = updateRegions;
        for (int i = 0; i < this.updateRegions.length; i++) {
            // Only native handles are passed; the regions must stay alive while native code uses
            // them.
            outHandles[i] = InternalHandle.getHandle(this.updateRegions[i]);
        }
        ObliquePhotogrammetryUpdateParameterNative.jni_SetUpdateRegions(this.getHandle(), outHandles);
    }

    /**
     * <p>
     * 【Chinese】获取更新区域
     * </p>
     * <p>
     * 【English】Get update area
     * </p>
     *
     * @return
     * <p>【Chinese】更新区域</p>
     * <p>【English】Update area</p>
     */
    public GeoRegion[] getUpdateRegions() {
        // This is the only getter with no ownership check; it returns null until regions are set.
        return this.updateRegions;
    }

    /**
     * <p>
     * 【Chinese】设置更新区域面数据集.
     * </p>
     * <p>
     * 【English】Sets the update region area dataset.
     * </p>
     *
     * @param updateRegionDataset
     * <p>【Chinese】更新区域的面数据集</p>
     * <p>【English】Surface dataset for updated regions</p>
     */
    public void setUpdateRegionDataset(DatasetVector updateRegionDataset) {
        // A null dataset is ignored, and the previous dataset stays set.
        if (null == updateRegionDataset) {
            return;
        }
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("setUpdateRegionDataset()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        this.updateRegionDataset = updateRegionDataset;
        ObliquePhotogrammetryUpdateParameterNative.jni_SetDataset(this.getHandle(), InternalHandle.getHandle(updateRegionDataset));
    }

    /**
     * <p>
     * 【Chinese】获取更新区域面数据集
     * </p>
     * <p>
     * 【English】Obtain the update region plane dataset
     * </p>
     *
     * @return
     * <p>【Chinese】更新区域面数据集</p>
     * <p>【English】Update area dataset</p>
     */
    public DatasetVector getUpdateRegionDataset() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("getUpdateRegionDataset()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        return this.updateRegionDataset;
    }

    /**
     * <p>
     * 【Chinese】设置云端连接信息.
     * </p>
     * <p>
     * 【English】Sets the cloud connection information.
     * </p>
     *
     * @param connection
     * <p>【Chinese】云端连接信息</p>
     * <p>【English】Cloud connection information</p>
     */
    public void setConnectionInfo(TileStorageConnection connection) {
        if(getHandle() == 0){
            String message = InternalResource.loadString("setConnectionInfo", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // The connection is neither cached nor checked for null here.
        long nativeHandle=InternalHandle.getHandle(connection);
        ObliquePhotogrammetryUpdateParameterNative.jni_SetConnectionInfo(getHandle(),nativeHandle);
    }

    /**
     * <p>
     * 【Chinese】将参数设置结果写入json文件.
     * </p>
     * <p>
     * 【English】Write the parameter setting result to a json file.
     * </p>
     * @param fileName json文件路径；
     * @return
     * <p>【Chinese】是否设置成功</p>
     * <p>【English】Set successfully</p>
     */
    public boolean toJson(String fileName) {
        if(getHandle() == 0){
            String message = InternalResource.loadString("toJson()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        return ObliquePhotogrammetryUpdateParameterNative.jni_SetParametersToJson(this.getHandle(), fileName);
    }

    /**
     * <p>
     * 【Chinese】指定从参数设置结果json文件获取.
     * </p>
     * <p>
     * 【English】Specify to get the parameter setting result from the json file.
     * </p>
     * @param fileName json文件路径；
     * @return
     * <p>【Chinese】是否读取成功</p>
     * <p>【English】Read successfully</p>
     */
    public boolean fromJson(String fileName) {
        if(getHandle() == 0){
            String message = InternalResource.loadString("fromJson()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // The flag is set before reading and stays true even if reading fails.
        fromJson = true;
        return ObliquePhotogrammetryUpdateParameterNative.jni_GetParametersFromJson(this.getHandle(), fileName);
    }

    /**
     * <p>
     * 【Chinese】指定是否从Json获取参数.
     * </p>
     * <p>
     * 【English】Specifies whether parameters are retrieved from Json.
     * </p>
     * @return
     * <p>【Chinese】是否从参数设置结果json文件获取</p>
     * <p>【English】Whether to obtain from parameter setting result json file</p>
     */
    boolean isFromJson() {
        // True once fromJson has been called on this instance, whatever its result.
        return fromJson;
    }


}
