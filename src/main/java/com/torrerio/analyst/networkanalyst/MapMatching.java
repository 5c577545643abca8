/*
 * Matches timed track points onto a road network through a native matcher owned by this object.
 * setPathAnalystSetting loads or connects the network, hands it to the matcher and records the
 * network's coordinate system. That coordinate system is attached to every result that is built.
 * Matching runs four ways: a point list matched in one batch, a source dataset matched into a
 * newly created result dataset, single points with a new-line flag, and points keyed by a track
 * id, whose cached entries can be listed, read back or removed. Maximum speed is exchanged with
 * native code in m/s and converted at the Java boundary to and from km/h.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldType;
import com.torrerio.data.PrjCoordSys;

import java.util.Date;
import java.util.List;

public class MapMatching extends InternalHandleDisposable {
	
    /**
     * Set only after the setting loads successfully and cleared when loading fails. Nothing but
     * getPathAnalystSetting reads it.
     */
    private PathAnalystSetting pathAnalystSetting;
    /**
     * Coordinate system of the network from the last accepted setting, passed to every result
     * builder. It is null until a setting is accepted, and a later failed setting does not reset
     * it.
     */
    private PrjCoordSys prjCoordSys;

    public MapMatching() {
        setHandle(MapMatchingNative.jni_New(), true);
    }

    /**
     * 设置寻路设置对象
     *
     * @param setting 寻路设置对象
     * @return 返回设置成功标志
     */
    public boolean setPathAnalystSetting(PathAnalystSetting setting){
        boolean result = false;
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setPathAnalystSetting",
                    "Global_ArgumentObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (setting == null) {
            String message = InternalResource.loadString("setting", "Global_ArgumentNull",
                    "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        // Only two setting kinds are accepted, and the boolean passed to jni_SetPathAnalystSetting
        // tells native code which one the handle is: false for the transportation setting, true
        // for the SSC setting. Any other subtype is rejected with IllegalArgumentException.
        if (setting instanceof TransportationPathAnalystSetting) {
            TransportationPathAnalystSetting transportationSetting = (TransportationPathAnalystSetting) setting;
            // The model must load before its handle reaches native code. Every path either returns
            // true or throws, so a false return never happens.
            if(transportationSetting.loadModel()) {
                pathAnalystSetting = transportationSetting;
                MapMatchingNative.jni_SetPathAnalystSetting(this.getHandle(), InternalHandle.getHandle(transportationSetting), false);
                prjCoordSys = transportationSetting.getNetworkDataset().getPrjCoordSys();
                result = true;
            } else {
                // Only the Java field is cleared on failure. The native matcher and prjCoordSys
                // keep whatever an earlier successful call set.
                pathAnalystSetting = null;
                String message = InternalResource.loadString("setPathAnalystSetting",
                        "PathAnalystSettingLoadFailed", "networkanalyst_resources");
                throw new IllegalStateException(message);
            }
        } else if (setting instanceof SSCPathAnalystSetting) {
            SSCPathAnalystSetting sscSetting = (SSCPathAnalystSetting) setting;
            // connectData plays the same gatekeeping role for the SSC setting that loadModel plays
            // for the transportation setting.
            if (sscSetting.connectData()){
                pathAnalystSetting = setting;
                MapMatchingNative.jni_SetPathAnalystSetting(this.getHandle(), InternalHandle.getHandle(sscSetting), true);
                prjCoordSys = sscSetting.getNetworkDataset().getPrjCoordSys();
                result = true;
            } else {
                pathAnalystSetting = null;
                String message = InternalResource.loadString("setPathAnalystSetting",
                        "PathAnalystSettingLoadFailed", "networkanalyst_resources");
                throw new IllegalStateException(message);
            }
        }else {
            String message = InternalResource.loadString("setPathAnalystSetting", "Global_ArgumentTypeInvalid",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        return result;
    }

    /**
     * 返回寻路设置
     *
     * @return 寻路设置
     */
    public PathAnalystSetting getPathAnalystSetting(){
        return pathAnalystSetting;
    }

    /**
     * 设置测量误差
     *
     * @param measurementError 测量误差
     * @return 返回当前地理配准对象
     */
    public MapMatching setMeasurementError(double measurementError) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setMeasurementError",
                    "Global_ArgumentObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        // Written as a negated comparison so that NaN is rejected along with zero and negative
        // values.
        if (!(measurementError > 0)) {
            String message = InternalResource.loadString("setMeasurementError", "MustBeGreaterThanZero",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        MapMatchingNative.jni_SetMeasurementError(this.getHandle(), measurementError);

        return this;
    }

    /**
     * 得到测量误差值
     *
     * @return 返回测量误差值
     */
    public double getMeasurementError() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setMeasurementError",
                    "Global_ArgumentObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        return MapMatchingNative.jni_GetMeasurementError(this.getHandle());
    }

    /**
     * 得到目标移动的最大速度(km/h)
     *
     * @return 返回目标移动的最大速度
     */
    public double getMaxLimitedSpeed() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setMaxLimitedSpeed",
                    "Global_ArgumentObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        double maxSpeed = MapMatchingNative.jni_GetMaxSpeed(this.getHandle());
        // The native value is in m/s, and multiplying by 3600/1000 turns it into km/h; for example
        // 10 m/s becomes 36 km/h.
        maxSpeed = maxSpeed * 3600 / 1000;
        return maxSpeed;
    }

    /**
     * 设置目标移动的最大速度(km/h)
     *
     * @param maxLimitedSpeed 目标移动的最大速度
     * @return 返回当前地理配准对象
     */
    public MapMatching setMaxLimitedSpeed(double maxLimitedSpeed) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setMaxLimitedSpeed",
                    "Global_ArgumentObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        // Only positive speeds are converted; for example 72 km/h becomes 20 m/s. Zero or a
        // negative value reaches native code unchanged.
        if (maxLimitedSpeed > 0){
            maxLimitedSpeed = maxLimitedSpeed * 1000/3600;
        }

        MapMatchingNative.jni_SetMaxSpeed(this.getHandle(), maxLimitedSpeed);

        return this;
    }

    @Override
    public void dispose() {
        // Once the handle is zero, a repeated call does nothing. Unlike LocationAnalystResult,
        // there is no disposability check here.
        if (this.getHandle() != 0) {
            MapMatchingNative.jni_Delete(this.getHandle());
            this.setHandle(0);
        }

    }

    /**
     * 批量地理配准方法
     *
     * @param coordinates 待配准的坐标数组
     * @return 返回配准结果
     */
    public MapMatchingResult batchMatch(List<TrackPoint> coordinates) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("match",
                    "Global_ArgumentObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (coordinates == null) {
            String message = InternalResource.loadString("coordinates",
                    "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        // At least two points are required, so an empty or single-point list throws
        // IllegalArgumentException.
        if(coordinates.size() < 2){
            String message = InternalResource.loadString("coordinates", "PointsCountMustBeGreaterThanOne",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The points are split into parallel arrays in list order, so index i of x, y and time
        // always describes the same point.
        double[] x = new double[coordinates.size()];
        double[] y = new double[coordinates.size()];
        long[] time = new long[coordinates.size()];
        int index = 0;
        for (TrackPoint cdr: coordinates) {
            x[index] = cdr.getPoint().getX();
            y[index] = cdr.getPoint().getY();
            Date date = cdr.getTime();
            // A point without a timestamp is sent as 0 milliseconds rather than being rejected.
            if(date != null){
                time[index] = date.getTime();
            } else {
                time[index] = 0;
            }
            index++;
        }

        // A zero handle means native code produced no result, and the method returns null.
        // Otherwise the result wraps the handle together with the network's coordinate system.
        long result = MapMatchingNative.jni_Match1(this.getHandle(), x, y, time);
        if (result != 0) {
            return MapMatchingResult.fromNativeHandle(result, true, this.prjCoordSys);
        }
        return null;
    }

    /**
     *
     * 批量地理配准方法
     *
     * @param sourceDataset 待配准的数据结果集合
     * @param trackIdField 轨迹id字段名
     * @param timeField 时间字段名
     * @param splitTimeMilliseconds 轨迹切分阈值(单位为毫秒)
     * @param resultDataSource 结果数据源
     * @param resultDataSetName 结果数据集名
     * @param resultTrackIndexField  结果中轨迹id的字段名
     *
     * @return 返回配准结果
     */
    public DatasetVector batchMatch(DatasetVector sourceDataset, String trackIdField, String timeField, double splitTimeMilliseconds,
                                    Datasource resultDataSource, String resultDataSetName, String resultTrackIndexField) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("rectifyDataset", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (sourceDataset == null) {
            String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        // The time field must exist and be of type TIME or DATETIME. trackIdField and
        // resultTrackIndexField are passed to native code unchecked.
        if (sourceDataset.getFieldInfos().indexOf(timeField) == -1) {
            String message = InternalResource.loadString("timeField", "FieldNotInDatasetVector", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        FieldType type = sourceDataset.getFieldInfos().get(timeField).getType();
        if (!(type == FieldType.TIME || type == FieldType.DATETIME)) {
            String message = InternalResource.loadString("timeField", "FieldType_UnSupport", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (splitTimeMilliseconds <= 0) {
            String message = InternalResource.loadString("splitTimeMilliseconds", "MustBeGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (resultDataSource == null) {
            String message = InternalResource.loadString("outputDatasource", "Global_ArgumentNull",
                    "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        if (resultDataSetName == null) {
            String message = InternalResource.loadString("outputDatasetName", "Global_ArgumentNull",
                    "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        // The name is checked before anything is created, so a taken name throws without touching
        // the datasource. The result dataset is then created from sourceDataset as its template.
        if (!resultDataSource.getDatasets().isAvailableDatasetName(resultDataSetName)) {
            String message = InternalResource.loadString("outputDatasetName",
                    "Datasource_DatasetNameIsInvalid", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        DatasetVector resultDataset = (DatasetVector) resultDataSource.getDatasets().createFromTemplate(resultDataSetName,
                sourceDataset);
        // If the dataset cannot be created, the method returns null without running the native
        // match.
        if (resultDataset == null){
            return null;
        }
        boolean result = MapMatchingNative.jni_Match3(this.getHandle(), InternalHandle.getHandle(sourceDataset),
                trackIdField, timeField, splitTimeMilliseconds, InternalHandle.getHandle(resultDataset), resultTrackIndexField);
        if (result){
            return resultDataset;
        } else {
            // On native failure the freshly created dataset is deleted, so a failed run leaves no
            // result dataset behind in the datasource.
            resultDataSource.getDatasets().delete(resultDataset.getName());
            return null;
        }
    }

    /**
     * 单点地理配准方法
     *
     * @param coordinate 待配准的坐标
     * @param isNewLine 是否为新的一轮配准
     * @return 返回配准结果
     */
    public MapMatchingLikelyResult[] match(TrackPoint coordinate, boolean isNewLine) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("match",
                    "Global_ArgumentObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (coordinate == null) {
            String message = InternalResource.loadString("coordinate",
                    "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        // A missing timestamp is sent as 0, the same as in the list-based batchMatch.
        long time = 0;
        if(coordinate.getTime() != null){
            time = coordinate.getTime().getTime();
        }
        // Exactly one point is sent per call, and isNewLine is forwarded to native code unchanged.
        long result = MapMatchingNative.jni_Match2(this.getHandle(), coordinate.getPoint().x, coordinate.getPoint().y, time, isNewLine);

        if (result != 0) {
            // A nonzero handle is expanded into candidate results by
            // MapMatchingLikelyResultBuilder, each tagged with the network's coordinate system. A
            // zero handle yields null.
            return MapMatchingLikelyResultBuilder.buildResults(result, true, this.prjCoordSys);
        }
        return null;
    }

    /**
     * 实时匹配
     *
     * @param coordinate 待配准的坐标
     * @param trackId 轨迹id
     * @return 返回配准结果
     */
     MapMatchingLikelyResult[] matchTrack(TrackPoint coordinate, String trackId) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("match",
                    "Global_ArgumentObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (coordinate == null) {
            String message = InternalResource.loadString("coordinate",
                    "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        long time = 0;
        if(coordinate.getTime() != null){
            time = coordinate.getTime().getTime();
        }
        // trackId is passed through without a null check. The same id strings are what
        // removeTrack, getTrackIdentities and getCacheTrackMatchingResult work with.
        long result = MapMatchingNative.jni_Match4(this.getHandle(), coordinate.getPoint().x, coordinate.getPoint().y, time, trackId);

        if (result != 0) {
            return MapMatchingLikelyResultBuilder.buildResults(result, true, this.prjCoordSys);
        }
        return null;
    }


    /**
     * 删除缓存的轨迹数据
     *
     * @param trackId 轨迹Id
     */
    MapMatching removeTrack(String trackId) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("removeTrack",
                    "Global_ArgumentObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        // trackId is forwarded without checks, and the method returns this so calls can be
        // chained.
        MapMatchingNative.jni_RemoveCacheTrack(this.getHandle(), trackId);

        return this;
    }

    /**
     * 返回缓存轨迹的id数组
     *
     * @return  轨迹id数组
     */
    String[] getTrackIdentities(){
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getTrackIdentities",
                    "Global_ArgumentObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        return MapMatchingNative.jni_GetCacheTrackIdentities(this.getHandle());
    }

    /**
     * 返回缓存的轨迹数据的配准结果
     *
     * @return  缓存的轨迹数据的配准结果
     */
    MapMatchingLikelyResult[] getCacheTrackMatchingResult(String trackId) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getCacheMatchingResult",
                    "Global_ArgumentObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        // A zero handle for the given track id returns null; otherwise results are built the same
        // way as in match.
        long result = MapMatchingNative.jni_GetCacheTrackMatchingResult(this.getHandle(), trackId);
        if (result != 0) {
            return MapMatchingLikelyResultBuilder.buildResults(result, true, this.prjCoordSys);
        }
        return null;
    }

}
