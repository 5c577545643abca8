/*
 * Declares the static native calls through which an image dataset wrapper reads and edits a native
 * raster: size and block layout, bands, no-data and extreme values, pixel access, georeferencing,
 * statistics, histograms and pyramids. Apart from jni_NewSelfEventHandle, each call takes the
 * native dataset as a long handle in its first argument. Multi-value results come back through
 * arrays the caller allocates, and several calls return further native objects as long handles.
 */
package com.torrerio.data;

/**
 * UGCImageDataset模块 JNI类
 */
class DatasetImageNative {

        /**
         * Private, so the class, which has only static members, is never instantiated.
         */
        private DatasetImageNative() {
        }

        public static native int jni_GetWidth(long handle);

        public static native int jni_GetHeight(long handle);

        public static native int jni_GetBlockSize(long handle);

        public static native long jni_GetClipRegion(long handle);

        public static native void jni_SetClipRegion(long handle, long regionHandle);

        public static native int jni_GetColorSpaceType(long handle);

        public static native void jni_SetColorSpaceType(long handle, int colorSpaceType);

        /**
         * Returns a success flag; the statistics are written into the caller-supplied result array
         * rather than returned.
         */
        public static native boolean jni_GetRasterStatisticsResult(long handle, int[] bandIndex, long[] result);

        public static native boolean jni_GetHasPyramid(long handle);

        public static native int jni_GetBandCount(long handle);

        public static native double jni_GetNoData(long handle, int bandIndex);

        public static native void jni_SetNoData(long handle, double value, int bandIndex);

        public static native double jni_GetMinValue(long handle, int bandIndex);

        public static native double jni_GetMaxValue(long handle, int bandIndex);

        public static native int jni_GetPixelFormat(long handle, int bandIndex);

        public static native long jni_GetColorTable(long handle, int bandIndex);

        public static native void jni_SetGeoReference(long handle, double left, double bottom, double right, double top);

        public static native int jni_GetRowBlockCount(long handle);

        public static native int jni_GetColumnBlockCount(long handle);

        public static native long jni_InitClipRegion(long handle);

        public static native boolean jni_CalculateExtremum(long handle);

        /**
         * Takes the band indexes as an array plus the handle of a native result object, and
         * reports success as a boolean.
         */
        public static native boolean jni_CalculateHistogram(long handle, int[] bandIndexes, long resultHandle);

        public static native long jni_GetHistogram(long handle, int bandIndex);

        public static native boolean jni_CalculateExtremumByIndex(long handle, int bandIndex);

        public static native double jni_GetValue(long handle, int column, int row, int bandIndex);

        /**
         * Unlike jni_SetValue2, which returns nothing, this variant returns a double; column and
         * row address the pixel and bandIndex picks the band.
         */
        public static native double jni_SetValue(long handle, int column, int row, double value, int bandIndex);

        public static native void jni_SetValue2(long handle, int column, int row, double value, int bandIndex);

        /**
         * Writes the converted coordinates into the caller's double array instead of returning
         * them; jni_XYToImage goes the other way and writes int positions into an int array.
         */
        public static native void jni_ImageToXY(long handle, int column, int row, double[] result);

        public static native void jni_XYToImage(long handle, double x, double y, int[] result);

        public static native boolean jni_BuildPyramid(long handle, long progressHandle, int pyramidMethod, boolean createCOG);

        public static native int jni_GetPyramidMethod(long handle);

        public static native boolean jni_BuildStatistics(long handle, int[] bandIndexes, long[] results);

        public static native boolean jni_RemovePyramid(long handle);

        public static native boolean jni_isContain(long handle, String name);

        public static native int jni_indexOf(long handle, String name);

        public static native int jni_addBand(long handle, long datasetHandle);

        public static native int jni_addBandIndexs(long handle, long datasetHandle, int[] bandIndexes);

        public static native boolean jni_deleteBand(long handle, int index);

        public static native boolean jni_deleteBands(long handle, int startIndex, int count);

        public static native String jni_getItem(long handle, int index);

        public static native void jni_setItem(long handle, int index, String name);

        public static native int jni_GetPixelByIndexes(long handle, int column, int row, int[] bandIndexes);

        public static native double jni_statictic(long handle, int mode);

        /**
         * The only call here that receives a Java object, the DatasetImage itself, rather than a
         * native handle; it returns a long event handle.
         */
        public static native long jni_NewSelfEventHandle(DatasetImage dataset);

        public static native void jni_DeleteSelfEventHandle(long handle);

        public static native boolean jni_Update(long handle, long sourceHandle);

        public static native boolean jni_UpdatePyramid(long handle, double left, double bottom, double right, double top);

        public static native boolean jni_IsMultiBand(long handle);

        public static native boolean jni_HasStatistics(long handle);

        public static native boolean jni_HasHistogram(long handle);

}
