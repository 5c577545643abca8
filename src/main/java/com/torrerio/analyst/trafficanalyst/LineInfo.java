/*
 * Wraps a native handle that describes one transit line returned by a query, and reads each of its
 * properties through a LineInfoNative call. Every accessor first checks that the handle is nonzero
 * and throws IllegalStateException once the object has been disposed, so no call reaches native
 * code with a cleared handle. Fare information and line geometry are fetched once and cached in
 * fields. clearHandle drops those caches, and dispose frees the native object and then clears the
 * handle. Times come back either as six-integer arrays turned into Date objects or as strings
 * taken straight from native code.
 */
package com.torrerio.analyst.trafficanalyst;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.GeoLine;

import java.util.Date;

/**
 * <p>
 * LineInfo 查询到的公交线路信息。
 * </p>
 */
public class LineInfo extends InternalHandleDisposable {

    /**
     * Package-private, so instances come only from code in this package that already holds a
     * native handle; the analyst reference is stored alongside it.
     */
    LineInfo(long handle, TransferAnalyst analyst) {
        setHandle(handle, true);
        m_TransferAnalyst = analyst;
    }

    /**
     * 获取查询到的公交线路信息的ID号
     * 
     * @return 查询到的公交线路信息ID号
     */
    public int getID() {
        // Every accessor starts with this check: a zero handle means dispose or clearHandle has
        // already run, so the call fails with a localized message instead of passing 0 to native
        // code.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getID()",
                    "Handle_ObjectHasBeenDisposed", "trafficanalyst_resources");
            throw new IllegalStateException(message);
        }

        // Returns an int from jni_GetID, which is a separate value from the long returned by
        // getLineID.
        return LineInfoNative.jni_GetID(getHandle());
    }

    /**
     * 获取查询到的公交线路信息的 线路ID 。
     * 
     * @return 查询到的公交线路信息 线路ID 。
     */
    public long getLineID() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getLineID()",
                    "Handle_ObjectHasBeenDisposed", "trafficanalyst_resources");
            throw new IllegalStateException(message);
        }

        return LineInfoNative.jni_GetLineID(getHandle());
    }

    /**
     * 获取查询到的公交线路官方名字。
     * 
     * @return 元素表示查询到的公交线路官方名字。
     */
    public String getName() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getName()",
                    "Handle_ObjectHasBeenDisposed", "trafficanalyst_resources");
            throw new IllegalStateException(message);
        }

        return LineInfoNative.jni_GetName(getHandle());
    }

    /**
     * 获取查询到的公交线路习惯名称。
     * 
     * @return 元素表示查询到的公交线路习惯名称。
     */
    public String getAlias() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getAlias()",
                    "Handle_ObjectHasBeenDisposed", "trafficanalyst_resources");
            throw new IllegalStateException(message);
        }

        return LineInfoNative.jni_GetAlias(getHandle());
    }

    /**
     * 获取线的起始时间。
     * 
     * @return 元素表示线的起始时间。
     */
    Date getFirstTime() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "getFirstTimeField()", "Handle_ObjectHasBeenDisposed",
                    "trafficanalyst_resources");
            throw new IllegalStateException(message);
        }

        // The native call fills the six slots in the order year, month, day, hour, minute, second.
        // The deprecated six-argument java.util.Date constructor reads the first as years since
        // 1900 and the second as a zero-based month, and the values are passed to it unchanged.
        int[] values = new int[6];
        LineInfoNative.jni_GetFirstTimeField(getHandle(), values);
        return new Date(values[0], values[1], values[2], values[3],
                values[4], values[5]);
    }

    /**
     * 获取线的结束时间。
     * 
     * @return 元素表示线的结束时间。
     */
    Date getLastTime() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getLastTime()",
                    "Handle_ObjectHasBeenDisposed", "trafficanalyst_resources");
            throw new IllegalStateException(message);
        }

        int[] values = new int[6];
        // Uses the same six-slot layout as getFirstTime, filled by a different native call.
        LineInfoNative.jni_GetLastTime(getHandle(), values);
        return new Date(values[0], values[1], values[2], values[3],
                values[4], values[5]);
    }

    /**
     * 获取线路首车时间。
     * 
     * @return 元素表示线路首车时间。
     */
    public String getStartTime() {
        // Unlike getFirstTime, first and last departure times are returned as strings, exactly as
        // native code formats them.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getName()",
                    "Handle_ObjectHasBeenDisposed", "trafficanalyst_resources");
            throw new IllegalStateException(message);
        }

        return LineInfoNative.jni_GetStartTime(getHandle());
    }

    /**
     * 获取线路末车时间。
     * 
     * @return 元素表示线路末车时间。
     */
    public String getTerminalTime() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getName()",
                    "Handle_ObjectHasBeenDisposed", "trafficanalyst_resources");
            throw new IllegalStateException(message);
        }

        return LineInfoNative.jni_GetTerminalTime(getHandle());
    }

    /**
     * 获取线路的发车间隔。
     * 
     * @return 元素表示线路的发车间隔。
     */
    public double getInterval() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getInterval()",
                    "Handle_ObjectHasBeenDisposed", "trafficanalyst_resources");
            throw new IllegalStateException(message);
        }

        return LineInfoNative.jni_GetInterval(getHandle());
    }

    /**
     * 获取线的平均速度。
     * 
     * @return 元素表示线的平均速度。
     */
    public double getSpeed() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getSpeedField()",
                    "Handle_ObjectHasBeenDisposed", "trafficanalyst_resources");
            throw new IllegalStateException(message);
        }

        return LineInfoNative.jni_GetSpeedField(getHandle());
    }

    /**
     * 获取线的票价计算信息
     * 
     * @return 元素表示线的票价计算信息
     */
    public FareInfo getFareInfo() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getFareInfo()",
                    "Handle_ObjectHasBeenDisposed", "trafficanalyst_resources");
            throw new IllegalStateException(message);
        }

        // Fetched from native code on the first request only; later calls return the same FareInfo
        // until clearHandle resets the field.
        if (m_FareInfo == null) {
            double[] values = new double[5];
            LineInfoNative.jni_GetFareInfo(getHandle(), values);
            // The five doubles map by position onto the FareInfo constructor; the first is
            // truncated to int, so 2.0 becomes 2.
            m_FareInfo = new FareInfo((int) values[0], values[1], values[2],
                    values[3], values[4]);
        }
        return m_FareInfo;
    }

    /**
     * 获取总距离。
     * 
     * @return 元素表示总距离。
     */
    public double getTotalDistance() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getTotalDistance()",
                    "Handle_ObjectHasBeenDisposed", "trafficanalyst_resources");
            throw new IllegalStateException(message);
        }

        return LineInfoNative.jni_GetTotalDistance(getHandle());
    }

    /**
     * 获取公交线路总费用。
     * 
     * @return 元素表示公交线路总费用。
     */
    public double getTotalFare() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getTotalFare()",
                    "Handle_ObjectHasBeenDisposed", "trafficanalyst_resources");
            throw new IllegalStateException(message);
        }

        return LineInfoNative.jni_GetTotalFare(getHandle());
    }

    /**
     * 获取公交线路总时间。
     * 
     * @return 元素表示公交线路总时间。
     */
    public double getTotalTime() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getTotalFare()",
                    "Handle_ObjectHasBeenDisposed", "trafficanalyst_resources");
            throw new IllegalStateException(message);
        }

        return LineInfoNative.jni_GetTotalTime(getHandle());
    }

    /**
     * 获取公交线路停靠站个数。
     * 
     * @return 元素表示公交线路停靠站个数。
     */
    public int getStopCount() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getStopCount()",
                    "Handle_ObjectHasBeenDisposed", "trafficanalyst_resources");
            throw new IllegalStateException(message);
        }

        return LineInfoNative.jni_GetStopCount(getHandle());
    }

    /**
     * 获取公交线路类型。
     * 
     * @return 元素表示公交线路类型。
     */
    public int getLineType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getLineType()",
                    "Handle_ObjectHasBeenDisposed", "trafficanalyst_resources");
            throw new IllegalStateException(message);
        }

        return LineInfoNative.jni_GetLineType(getHandle());
    }

    /**
     * 获取公交线的 GeoLine 。
     * 
     * @return 元素表示公交线的 GeoLine对象 。
     */
    public GeoLine getTotalLine() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getLine()",
                    "Handle_ObjectHasBeenDisposed", "trafficanalyst_resources");
            throw new IllegalStateException(message);
        }

        // Built only on the first call. If native code returns a zero handle the field stays null,
        // null is returned, and the lookup is tried again on the next call.
        if (m_geoLine == null) {
            long GeoLineHandle = LineInfoNative.jni_GetLine(getHandle());
            if (GeoLineHandle != 0) {
                GeoLine sharedLine = (GeoLine) InternalGeometry
                        .createInstance(GeoLineHandle);
                // The wrapper GeoLine uses memory owned by this line info, so it is marked undisposable;
                // calling dispose on it throws instead of freeing shared native memory.
                InternalHandleDisposable.setIsDisposable(sharedLine, false);
                // A copy with its own native memory is cached, so it stays valid after this line
                // info is disposed; it is kept undisposable like before.
                m_geoLine = sharedLine.clone();
                InternalHandleDisposable.setIsDisposable(m_geoLine, false);
            }
        }
        return m_geoLine;
    }

    @Override
    protected void clearHandle() {
        // Drops cached values tied to the handle; a GeoLine already returned is an independent
        // copy and stays usable.
        m_FareInfo = null;
        m_geoLine = null;
        m_Dataset = null;
        // Zeroing the handle here makes every accessor throw afterward, even when clearHandle is
        // called without dispose.
        setHandle(0);

    }

    @Override
    public void dispose() {
        // Objects marked undisposable throw here and leave their native handle untouched.
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()",
                    "Handle_UndisposableObject", "trafficanalyst_resources");
            throw new UnsupportedOperationException(message);
        }

        // A second dispose finds a zero handle and does nothing, so jni_Delete runs at most once
        // per native object; the handle is zeroed right after deletion, and clearHandle then drops
        // the caches.
        if (getHandle() != 0) {
            LineInfoNative.jni_Delete(getHandle());
            setHandle(0);
            clearHandle();
        }
    }

    /**
     * Caches filled lazily by getFareInfo and getTotalLine; clearHandle resets both.
     */
    private FareInfo m_FareInfo = null;
    private GeoLine m_geoLine = null;
    private DatasetVector m_Dataset;
    private TransferAnalyst m_TransferAnalyst = null;
}
