/*
 * Builds a user-DEM elevation data object on a native handle and checks candidate elevation files
 * before handing them to native code. Each file must exist, open as an image-plugin datasource,
 * and hold at least one dataset whose first is a single-band image. Only when every file passes is
 * the whole array sent to native storage, and getElevationData reads the stored paths back.
 */
package com.torrerio.data;

import java.io.File;

/**
 * UserDEM 是海拔数据的一种，其数据源为用户指定的DEM 数据集。
 */
public class UserDEM extends ElevationData {


    public UserDEM() {
        m_eType = ElevationDataType.USERDEM;

        // Creates a new native object of the USERDEM type and stores its handle before anything
        // reads it.
        long handle = ElevationDataNative.jni_New(m_eType.getUgcValue());
        setHandle(handle, true);
        m_ugcRawPointerHandle = ElevationDataNative.jni_GetRawPointerHandle(handle); // for accessing ugc function

    }


    /**
     * Same setup as the no-argument constructor, then validates and stores the files; a failing
     * file throws from setElevationData after the native object has already been created.
     */
    public UserDEM(String[] elevationData) {
        m_eType = ElevationDataType.USERDEM;

        long handle = ElevationDataNative.jni_New(m_eType.getUgcValue());
        setHandle(handle, true);
        setElevationData(elevationData);
        m_ugcRawPointerHandle = ElevationDataNative.jni_GetRawPointerHandle(handle); // for accessing ugc function

    }

    /**
     * Wraps an existing native handle rather than creating one; the type is still forced to
     * USERDEM.
     */
    UserDEM(long handle) {
        m_eType = ElevationDataType.USERDEM;
        setHandle(handle, true);
        m_ugcRawPointerHandle = ElevationDataNative.jni_GetRawPointerHandle(handle); // for accessing ugc function
    }

    /**
     * 设置构成用户指定 DEM 数据集的影像数据集文件。
     *
     * @param elevationData 指定 DEM 数据集的影像数据集文件路径
     */
    public void setElevationData(String[] elevationData) {
        // A zero handle means the native object is gone, so the call is refused before any file is
        // touched.
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("ElevationData", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        if (elevationData == null) {
            String message = InternalResource.loadString("elevationData", "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(message);
        }

        // Validation throws on the first bad entry, so the native setter below runs only when
        // every path passes; an empty array skips the loop and is sent as is.
        for (int i = 0; i < elevationData.length; i++) {

            String filename = elevationData[i];
            if (filename == null || filename.isEmpty()) {
                String message = InternalResource.loadString(String.format("elevationData[%d]", i),
                        "Global_ArgumentNull", "data_resources");
                throw new NullPointerException(message);
            }

            File file = new File(filename);
            if (!file.exists()) {
                String message = InternalResource.loadString(filename, "Global_FileNotExists", "data_resources");
                throw new IllegalArgumentException(message);
            }
            // Each path is opened as an image-plugin datasource only to inspect it.
            DatasourceConnectionInfo connectionInfo = new DatasourceConnectionInfo();
            connectionInfo.setEngineType(EngineType.IMAGEPLUGINS);
            connectionInfo.setServer(filename);
            Datasource datasource = new Datasource(EngineType.IMAGEPLUGINS);

            if (!datasource.open(connectionInfo)) {
                String message = InternalResource.loadString(filename, "String_OpenImageFileAsDatasourceFailed", "data_resources");
                throw new IllegalArgumentException(message);
            }
            // Every failure path after a successful open closes the datasource before throwing.
            if (datasource.getDatasets().getCount() == 0) {
                datasource.close();
                String message = InternalResource.loadString(filename, "String_InvalidImagePluginDatasource", "data_resources");
                throw new IllegalArgumentException(message);
            }
            // The cast throws ClassCastException if the first dataset is not a DatasetImage.
            DatasetImage datasetImage = (DatasetImage) datasource.getDatasets().get(0);
            if (datasetImage == null) {
                datasource.close();
                String message = InternalResource.loadString(filename, "String_InvalidImagePluginDatasource", "data_resources");
                throw new IllegalArgumentException(message);
            }
            // Exactly one band is accepted; an image with 3 bands is rejected here.
            if (datasetImage.getBandCount() != 1) {
                datasource.close();
                String message = InternalResource.loadString(filename, "String_ElevationDatasetMustOneBand", "data_resources");
                throw new IllegalArgumentException(message);
            }

            datasource.close();
        }
        ElevationDataNative.jni_SetUserDemFiles(getHandle(), elevationData);
        return;
    }

    /**
     * 返回构成用户指定 DEM 数据集的影像数据集文件路径，有几个文件返回几个地址
     *
     * @return 指定DEM数据集的影像数据集文件路径
     */
    public String[] getElevationData() {

        if (getHandle() == 0L) {
            String message = InternalResource.loadString("ElevationData", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // Returns whatever path list the native object currently holds.
        return ElevationDataNative.jni_GetUserDemFiles(getHandle());

    }
}
