/*
 * Wraps a native point-cloud object reached through a long handle and exposes its header values:
 * extents, scale factors, offsets, creation date, IDs, version, point format and point count.
 * Every accessor first rejects a zero handle with IllegalStateException and then forwards the
 * handle to a static method in PointCloudNative. Array results are turned into Point3D or Date
 * objects, and component results into FieldInfos. A native object comes from jni_New, from
 * jni_Clone, or from an existing handle through createInstance. dispose frees it with jni_Delete
 * and zeroes the handle, after which every accessor throws.
 */
package com.torrerio.data;

import java.util.Date;

/**
 * 
 * 点云数据信息
 *         <p>
 *         点云是空间中点的数据集合，每个点都有多个不同的属性，这里主要是指一个二进制文件，该文件通常包含三维空间中的点的 X、Y、Z
 *         坐标、点类型和点的颜色 信息。
 *         点云文件可以由航空激光测深仪、激光雷达（Lidar）这样的设备产生，因而点云文件的用途包括林业研究、城市模型、考古地形测量、人工智能研究等。
 *         <p>
 *         通过 PointCloud 可以获取点云文件的基础信息。包括该数据的三维空间范围和压缩的比例因子，以及点的属性信息和点数量。
 * 
 */
public class PointCloud extends InternalHandleDisposable {

    /**
     * 创建一个空的点云数据信息
     */
    public PointCloud() {
        // The native object comes from jni_New, and the handle is stored with the flag true, as in
        // the other constructors.
        setHandle(PointCloudNative.jni_New(), true);
    }

    /**
     * This package-private constructor adopts a handle the caller already holds. A zero handle is
     * rejected with IllegalArgumentException.
     */
    PointCloud(long handle) {
        if (handle == 0) {
            String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
            throw new IllegalArgumentException(message);
        }

        setHandle(handle, true);
    }

    /**
     * 通过传入的点云数据信息构建新的点云数据信息。
     * 
     * @param pointCloud 要进行复制的点云数据信息。
     */
    public PointCloud(PointCloud pointCloud) {
        // A null source and a disposed source (handle 0) both get the same ArgumentNull message.
        if (pointCloud == null || pointCloud.getHandle() == 0) {
            String message = InternalResource.loadString("pointCloud", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // The copy is made in native code, so the new object owns its own handle, separate from
        // the source's.
        long handle = PointCloudNative.jni_Clone(pointCloud.getHandle());

		// The source is referenced again after jni_Clone, so it stays reachable for the whole
		// native call.
		pointCloud.makeSureNativeObjectLive();
		setHandle(handle, true);
    }

    /**
	 * 克隆对象
	 */
	@Override
	public PointCloud clone() {
		// Checking the handle here makes a disposed object fail with Handle_ObjectHasBeenDisposed
		// as IllegalStateException, instead of the IllegalArgumentException the copy constructor
		// would throw.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
			
		return new PointCloud(this);
	}

    /**
     * 返回点云的最小坐标。
     * 
     * @return 点云的最小坐标。
     */
    public Point3D getMinExtents() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getMinExtents()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Indices 0, 1 and 2 of the native array are read as X, Y and Z. Each call builds a new
        // Point3D, so changing it does not touch the cloud.
        double[] point = PointCloudNative.jni_GetMinExtents(getHandle());
        return new Point3D(point[0], point[1], point[2]);
    }

    /**
     * 返回点云的最大坐标。
     * 
     * @return 点云的最大坐标。
     */
    public Point3D getMaxExtents() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getMaxExtents()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // This uses the same three-element X, Y, Z layout as getMinExtents.
        double[] point = PointCloudNative.jni_GetMaxExtents(getHandle());
        return new Point3D(point[0], point[1], point[2]);
    }

    /**
     * 获取点云数据文件的属性信息
     * 
     * @return 点云属性信息。
     */
    public FieldInfos getComponents() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getComponents()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Each call wraps the returned native handle in a new FieldInfos, so two calls give two
        // distinct Java objects.
        long handle = PointCloudNative.jni_GetComponents(getHandle());
        return new FieldInfos(handle);
    }

    /**
     * 返回点云 X 坐标的比例因子。
     * 
     * @return 点云 X 坐标的比例因子。
     */
    public double getScaleFactorX() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getScaleFactorX()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // The scale factors and the offsets below come straight from native code as doubles, with
        // no conversion on the Java side.
        return PointCloudNative.jni_GetScaleFactorX(getHandle());
    }

    /**
     * 返回点云 Y 坐标的比例因子。
     * 
     * @return 点云 Y 坐标的比例因子。
     */
    public double getScaleFactorY() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getScaleFactorY()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return PointCloudNative.jni_GetScaleFactorY(getHandle());
    }

    /**
     * 返回点云 Z 坐标的比例因子。
     * 
     * @return 点云 Z 坐标的比例因子。
     */
    public double getScaleFactorZ() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getScaleFactorZ()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return PointCloudNative.jni_GetScaleFactorZ(getHandle());
    }

    /**
     * 返回点云 X 坐标的偏移。
     * 
     * @return 点云 X 坐标的偏移。
     */
    public double getOffsetX() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getOffsetX()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return PointCloudNative.jni_GetOffsetX(getHandle());
    }

    /**
     * 返回点云 Y 坐标的偏移。
     * 
     * @return 点云 Y 坐标的偏移。
     */
    public double getOffsetY() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getOffsetY()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return PointCloudNative.jni_GetOffsetY(getHandle());
    }

    /**
     * 返回点云 Z 坐标的偏移。
     * 
     * @return 点云 Z 坐标的偏移。
     */
    public double getOffsetZ() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getOffsetZ()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return PointCloudNative.jni_GetOffsetZ(getHandle());
    }

    /**
     * 获取点云文件创建的日期。
     * 
     * @return 点云数据创建的日期。
     */
    public Date getFileCreationDate() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getFileCreationDate()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // The three ints are used only as the arguments of the Date constructor below, in array
        // order.
        int[] creationDaysAndYear = PointCloudNative.jni_GetFileCreationDate(getHandle());

        // Date(int, int, int) reads element 0 as years since 1900, element 1 as a zero-based month
        // (5 gives the sixth month) and element 2 as the day of the month.
        return new Date(creationDaysAndYear[0], creationDaysAndYear[1], creationDaysAndYear[2]);
    }

    /**
     * 返回点云文件的文件源 ID（文件源ID)。
     * 
     * @return 点云文件的文件源 ID。
     */
    public short getFileSourceID() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getFileSourceID()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return PointCloudNative.jni_GetFileSourceID(getHandle());
    }

    /**
     * 获取创建点云文件的硬件或者软件的标识。
     * 
     * @return 创建点云文件的硬件或者软件的标识。
     */
    public String getGeneratingSoftware() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getGeneratingSoftware()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return PointCloudNative.jni_GetGeneratingSoftware(getHandle());
    }

    /**
     * 获取点云的项目 ID。
     * 
     * @return 点云的项目 ID。
     */
    public String getProjectID() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getProjectID()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return PointCloudNative.jni_GetProjectID(getHandle());
    }

    /**
     * 获取点云文件的版本
     * 
     * @return 点云文件的版本
     */
    public String getVersion() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getVersion()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return PointCloudNative.jni_GetVersion(getHandle());
    }

    /**
     * 设置点云文件的版本
     * 
     * @param strVersion 点云文件的版本
     */
    public void setVersion(String strVersion) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setVersion()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // strVersion goes to native code without a null check.
        PointCloudNative.jni_SetVersion(getHandle(), strVersion);
    }

    /**
     * 获取当前数据中每个点的数据格式。
     * 
     * @return 表示点的数据格式的 short 值。
     */
    public short getPointDataFormat() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getPointDataFormat()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return PointCloudNative.jni_GetPointDataFormat(getHandle());
    }

    /**
     * 获取当前数据中每个点记录的长度。
     * 
     * @return 当前数据中每个点记录的长度。
     */
    public short getPointDataRecordLength() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getPointDataRecordLength()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return PointCloudNative.jni_GetPointDataRecordLength(getHandle());
    }

    /**
     * 获取点云数据文件中点的数量。
     * 
     * @return 点云数据文件中点的数量。
     */
    public long getNumberOfPointRecords() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getNumberOfPointRecords()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // The count is returned as a long.
        return PointCloudNative.jni_GetNumberOfPointRecords(getHandle());
    }

    /**
     * This clears the Java-side handle only and never calls jni_Delete. After it runs, dispose
     * sees handle 0 and does nothing.
     */
    @Override
    protected void clearHandle() {
        setHandle(0);
    }

    /**
     * This factory lets package code wrap an existing handle. It throws IllegalStateException for
     * 0, so the constructor's IllegalArgumentException is never reached on this path.
     */
    protected static PointCloud createInstance(long handle) {
        if (handle == 0) {
            String message = InternalResource.loadString("handle", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return new PointCloud(handle);
    }

    /**
     * This lets package code detach a given instance without freeing its native object. A null
     * argument throws NullPointerException.
     */
    protected static void clearHandle(PointCloud pointCloud) {
        pointCloud.clearHandle();
	}

	@Override
	public void dispose() {
        // An object whose disposable flag is off throws instead of freeing anything.
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(message);
        } else {
            // Because of the zero check, a second dispose call is a no-op.
            if (getHandle() != 0) {
                PointCloudNative.jni_Delete(getHandle());
                // Zeroing the handle right after jni_Delete means that any later accessor throws
                // rather than passing the freed handle to native code. super.clearHandle then runs
                // the base class's own clearing.
                setHandle(0);
                super.clearHandle();
            }
        }
    }

}
