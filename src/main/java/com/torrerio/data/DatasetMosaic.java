/*
 * Wraps a native mosaic dataset, reached through a handle, and forwards its raster, overview,
 * pyramid, statistics, thumbnail and no-data operations to DatasetMosaicNative once checkHandle
 * passes. Long-running operations build a MosaicProgress, attach the caller's listener, pass the
 * progress handle to native code, and reference the progress again after the call returns. The
 * footprint, boundary and clip vector datasets are fetched lazily, cached in fields, and released
 * by clearHandle. Listeners added through addMosaicSteppedListener sit in one static list shared
 * by all instances. mosaicSteppedCallBack fires events to that list, and addFilesWithReportCore
 * also attaches it to its progress. The file-adding overloads all end in addFilesWithReportCore,
 * which sends builder options as a JSON object and passes a report string in and out through a
 * one-element array.
 */
package com.torrerio.data;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public class DatasetMosaic extends Dataset {
	private Colors colors;
	/**
	 * Created on the first getFootprintDataset call that gets a non-zero native handle, then
	 * reused; clearHandle releases it and resets it to null.
	 */
	private DatasetVector footprint;
	/**
	 * Lazily cached in the same way as footprint, by getBoundaryDataset.
	 */
	private DatasetVector boundary;
	/**
	 * Lazily cached in the same way as footprint, by getClipDataset.
	 */
	private DatasetVector clip;
	/**
	 * Static, so every DatasetMosaic instance shares the same registrations; it stays null until
	 * the first add. The copy-on-write list lets fireStepped iterate over a snapshot while other
	 * threads add or remove listeners.
	 */
	protected static CopyOnWriteArrayList<MosaicSteppedListener> m_mosaicsteppedListeners;

	protected DatasetMosaic() {
	}

	/**
	 * The checks run in a fixed order: a zero handle, then a null datasource
	 * (NullPointerException), then a datasource whose own handle is already zero. The handle is
	 * stored only after all three pass.
	 */
	DatasetMosaic(long handle, Datasource datasource) {
		if (handle == 0L) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (datasource == null) {
			String message = InternalResource.loadString("datasource", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (datasource.getHandle() == 0L) {
			String message = InternalResource.loadString("datasource", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(handle);
		m_datasource = datasource;
		// The raw pointer is read once from the native side and kept in the inherited field.
		m_ugcRawPointerHandle = DatasetNative.jni_GetRawPointerHandle(handle);
		InternalHandleDisposable.makeSureNativeObjectLive(datasource);
	}

	@Override
	protected void clearHandle() {
		if (this.footprint != null) {
			this.footprint.clearHandle();
			this.footprint = null;
		}
		if (this.colors != null) {
			this.colors.clearHandle();
			this.colors = null;
		}
		if (this.boundary != null) {
			this.boundary.clearHandle();
			this.boundary = null;
		}
		if (this.clip != null) {
			this.clip.clearHandle();
			this.clip = null;
		}
		setHandle(0L);
	}

	/**
	 * A listener already present, compared by equals, is not added a second time. The list is
	 * created on first use.
	 */
	public synchronized void addMosaicSteppedListener(MosaicSteppedListener mosaicsteppedListener) {
		if (m_mosaicsteppedListeners == null) {
			m_mosaicsteppedListeners = new CopyOnWriteArrayList<>();
		}
		// Without this check, a repeated registration would receive every event twice.
		if (!m_mosaicsteppedListeners.contains(mosaicsteppedListener)) {
			m_mosaicsteppedListeners.add(mosaicsteppedListener);
		}
	}

	/**
	 * Removing a listener that was never added, or removing before any add, does nothing.
	 */
	public synchronized void removeMosaicSteppedListener(MosaicSteppedListener mosaicsteppedListener) {
		if ((m_mosaicsteppedListeners != null) && (m_mosaicsteppedListeners.contains(mosaicsteppedListener))) {
			m_mosaicsteppedListeners.remove(mosaicsteppedListener);
		}
	}

	/**
	 * Listeners run in registration order on the calling thread. An exception thrown by one of
	 * them stops the rest and propagates to the caller.
	 */
	protected static void fireStepped(MosaicSteppedEvent steppedEvent) {
		if (m_mosaicsteppedListeners != null) {
			for (MosaicSteppedListener listener : m_mosaicsteppedListeners) {
				listener.mosaicStepped(steppedEvent);
			}
		}
	}

	/**
	 * The cancel argument is a handle to a native boolean. It is read into the event before
	 * listeners run and written back afterwards, so a listener that sets cancel on the event
	 * changes the native flag. A fresh Object serves as the event source because the method is
	 * static.
	 */
	static void mosaicSteppedCallBack(int percent, long remainTime, String message, String waiting, long cancel) {
		Object object = new Object();
		boolean cancelled = Toolkit.getHandleBooleanValue(cancel);
		MosaicSteppedEvent e = new MosaicSteppedEvent(object, message, waiting, percent, cancelled, remainTime);

		fireStepped(e);

		Toolkit.setHandleBooleanValue(cancel, e.getCancel());
		object = null;
	}

	public int getWidth() {
		checkHandle("getWidth()");
		return DatasetMosaicNative.jni_GetWidth(getHandle());
	}

	public int getHeight() {
		checkHandle("getHeight()");
		return DatasetMosaicNative.jni_GetHeight(getHandle());
	}

	/**
	 * getStatistics and the no-data methods size their arrays and loops from this native count.
	 */
	public int getBandCount() {
		checkHandle("getBandCount()");
		return DatasetMosaicNative.jni_GetBandCount(getHandle());
	}

	public void setBandCount(int bandCount) {
		checkHandle("setBandCount(int)");
		DatasetMosaicNative.jni_SetBandCount(getHandle(), bandCount);
	}

	public PixelFormat getPixelFormat() {
		checkHandle("getPixelFormat()");
		// The native integer is mapped back to a PixelFormat constant through Enum.parseUGCValue.
		int ugcValue = DatasetMosaicNative.jni_GetPixelFormat(getHandle());
		return (PixelFormat)Enum.parseUGCValue(PixelFormat.class, ugcValue);
	}

	public void setPixelFormat(PixelFormat pixelFormat) {
		checkHandle("setPixelFormat(PixelFormat)");
		// A null pixelFormat throws NullPointerException at getUGCValue, before any native call.
		DatasetMosaicNative.jni_SetPixelFormat(getHandle(), pixelFormat.getUGCValue());
	}

	/**
	 * bandIndex is passed to native code without range checking here.
	 */
	public String getBandName(int bandIndex) {
		checkHandle("getBandName(int)");
		return DatasetMosaicNative.jni_GetBandName(getHandle(), bandIndex);
	}

	public boolean setBandName(int bandIndex, String bandName) {
		checkHandle("setBandName(int,String)");
		return DatasetMosaicNative.jni_SetBandName(getHandle(), bandIndex, bandName);
	}

	public DatasetVector getFootprintDataset() {
		checkHandle("getFootprintDataset()");
		// A zero native handle returns null without caching anything, so the next call asks native
		// code again.
		if (this.footprint == null) {
			long datasetVectorHandle = DatasetMosaicNative.jni_GetFootprintDataset(getHandle());
			if (datasetVectorHandle == 0L) {
				return null;
			}
			this.footprint = new DatasetVector(datasetVectorHandle, getDatasource());
		}
		return this.footprint;
	}

	public DatasetVector getBoundaryDataset() {
		checkHandle("getBoundaryDataset()");
		// Same lazy caching as getFootprintDataset: null is returned uncached when native code
		// reports no dataset.
		if (this.boundary == null) {
			long datasetVectorHandle = DatasetMosaicNative.jni_GetBoundaryDataset(getHandle());
			if (datasetVectorHandle == 0L) {
				return null;
			}
			this.boundary = new DatasetVector(datasetVectorHandle, getDatasource());
		}
		return this.boundary;
	}

	public DatasetVector getClipDataset() {
		checkHandle("getClipDataset()");
		// Same lazy caching as getFootprintDataset, for the clip dataset.
		if (this.clip == null) {
			long datasetVectorHandle = DatasetMosaicNative.jni_GetClipDataset(getHandle());
			if (datasetVectorHandle == 0L) {
				return null;
			}
			this.clip = new DatasetVector(datasetVectorHandle, getDatasource());
		}
		return this.clip;
	}

	@Deprecated
	public boolean addFiles(String directoryPath, String extension, String clipFileExtension) {
		checkHandle("addFiles(String,String,String)");
		if ((directoryPath == null) || (directoryPath.trim().length() == 0)) {
			String message = InternalResource.loadString("directoryPath", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if ((extension == null) || (extension.trim().length() == 0)) {
			String message = InternalResource.loadString("extension", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// A null clip extension is sent as the empty string.
		if (clipFileExtension == null) {
			clipFileExtension = "";
		}
		String directoryPathTrue = new String(directoryPath);
		// The separator appended follows the path's style. For example, "/mnt/img" becomes
		// "/mnt/img/", and "C:\data", which has no '/', becomes "C:\data\".
		if ((!directoryPathTrue.endsWith("/")) && (!directoryPathTrue.endsWith("\\"))) {
			if (directoryPathTrue.indexOf('/') >= 0) {
				directoryPathTrue += "/";
			} else {
				directoryPathTrue += "\\";
			}

		}

		// The extension is cut from its first dot onward, so "*.tif" becomes ".tif". An extension
		// with no dot, such as "tif", is kept as is and matches any file name ending in "tif".
		int index = extension.indexOf('.');
		if (index >= 0) {
			extension = extension.substring(index);
		}

		ArrayList<String> numberList = new ArrayList<>();
		File dir = new File(directoryPathTrue);

		File[] files = null;
		// Only direct children are listed, with no recursion. A path that is not a directory
		// leaves the list empty, and the exception below follows.
		if (dir.isDirectory()) {
			files = dir.listFiles();
			for (File file : files) {
				String fileName = file.getName();
				if (fileName.endsWith(extension)) {
					numberList.add(directoryPathTrue + fileName);
				}
			}
		}
		// Raised both when the directory is missing and when no file name matches.
		if (numberList.size() < 1) {
			String message = InternalResource.loadString("extension", "Global_FileNotExists", "data_resources");
			throw new IllegalArgumentException(message);
		}
		String[] filePaths = new String[numberList.size()];
		numberList.toArray(filePaths);
		return DatasetMosaicNative.jni_AddFiles1(getHandle(), filePaths, clipFileExtension) == 0;
	}

	public boolean addFiles(String[] directoryPaths, String clipFileExtension) {
		// Uses an empty raster type, no builder options and no listener.
		return (addFiles(directoryPaths, clipFileExtension, "", null, null));
	}

	@Deprecated
	public boolean addFiles(String[] directoryPaths, String clipFileExtension, Map<String, Map<String, String>> fieldValues) {
		return addFiles(directoryPaths, clipFileExtension, fieldValues, null);
	}

	@Deprecated
	public boolean addFiles(String[] directoryPaths, String clipFileExtension, Map<String, Map<String, String>> fieldValues, MosaicSteppedListener listener) {
		// The report starts as the text noReturn and is sent to native code as the initial report.
		// Whatever native code writes back is discarded, because only the boolean is returned.
		StringBuilder report = new StringBuilder();
		report.append("noReturn");
		return addFilesAndUpdateFootprint(directoryPaths, clipFileExtension, report, fieldValues, listener);
	}

	public boolean addFiles(String[] directoryPaths, String clipFileExtension, String rasterType, Map<String, String> rasterParameter, MosaicSteppedListener listener) {
		StringBuilder report = new StringBuilder();
		// Same noReturn seeding as the deprecated overload; the report produced by native code is
		// dropped here too.
		report.append("noReturn");
		return addFilesWithReportCore(directoryPaths, clipFileExtension, rasterType, rasterParameter, report, listener);
	}

	public String addFilesWithReport(String[] directoryPaths, String clipFileExtension) {
		// The report starts empty and is returned after native code has filled it, whatever the
		// outcome of the addition.
		StringBuilder report = new StringBuilder();
		addFilesAndUpdateFootprint(directoryPaths, clipFileExtension, report, null, null);
		return report.toString();
	}

	@Deprecated
	public String addFilesWithReport(String[] directoryPaths, String clipFileExtension, Map<String, Map<String, String>> fieldValues) {
		StringBuilder report = new StringBuilder();
		addFilesAndUpdateFootprint(directoryPaths, clipFileExtension, report, fieldValues, null);
		return report.toString();
	}

	@Deprecated
	public boolean addFilesWithReport(String[] directoryPaths, String clipFileExtension, Map<String, Map<String, String>> fieldValues, StringBuilder resultJson) {
		// resultJson is cleared and replaced with the native report text.
		return addFilesAndUpdateFootprint(directoryPaths, clipFileExtension, resultJson, fieldValues, null);
	}

	@Deprecated
	public boolean addFilesWithReport(String[] directoryPaths, String clipFileExtension, Map<String, Map<String, String>> fieldValues, StringBuilder resultJson, MosaicSteppedListener listener) {
		return addFilesAndUpdateFootprint(directoryPaths, clipFileExtension, resultJson, fieldValues, listener);
	}

	public boolean addFilesWithReport(String[] directoryPaths, String clipFileExtension, String rasterType, Map<String, String> rasterParameter, StringBuilder resultJson,
									  MosaicSteppedListener listener) {
		return addFilesWithReportCore(directoryPaths, clipFileExtension, rasterType, rasterParameter, resultJson, listener);
	}

	/**
	 * Runs the file addition for every public addFiles and addFilesWithReport path. It rejects an
	 * empty files array, and a null array throws NullPointerException at files.length. The
	 * caller's listener and all statically registered listeners are attached to one progress
	 * created for this call. Returns true only when native code returns 0.
	 */
	private boolean addFilesWithReportCore(String[] files, String clipFileExtension, String rasterBuilderName, Map<String, String> rasterBuilderOptions, StringBuilder report,
										   MosaicSteppedListener listener) {
		checkHandle("addFiles()");

		if (files.length < 1) {
			String message = InternalResource.loadString("extension", "Global_FileNotExists", "data_resources");
			throw new IllegalArgumentException(message);
		}
		MosaicProgress progress = new MosaicProgress();
		if (listener != null) {
			progress.addListener(listener);
		}
		if ((m_mosaicsteppedListeners != null) && (m_mosaicsteppedListeners.size() > 0)) {
			m_mosaicsteppedListeners.stream().forEach(progress::addListener);
		}
		String rasterBuilderOptionsJSON = "";
		// A null or empty option map is sent as the empty string, not "{}". Keys and values are
		// inserted as quoted strings with backslashes and quotes escaped. For example {a=1, b=2}
		// becomes {"a":"1","b":"2"}, in the map's iteration order.
		if (rasterBuilderOptions != null && rasterBuilderOptions.size() != 0) {
			String jsonContent = rasterBuilderOptions.keySet().stream().map(key -> String.format("\"%s\":\"%s\"", escapeJson(key), escapeJson(rasterBuilderOptions.get(key))))
																	   .collect(Collectors.joining(","));
			rasterBuilderOptionsJSON = String.format("{%s}", jsonContent);
		}
		// A one-element array lets native code hand back a new report string, since Java strings
		// cannot be changed in place.
		String[] builderReport = new String[1];
		builderReport[0] = report.toString();
		int ret = DatasetMosaicNative.jni_AddFilesWithReport(getHandle(), files, clipFileExtension, rasterBuilderName, rasterBuilderOptionsJSON, builderReport, progress.getHandle());
		// The caller's builder is cleared and refilled with the native report even when the call
		// failed.
		report.delete(0, report.length());
		report.append(builderReport[0]);

		// Referencing progress after the native call keeps it reachable until native code has
		// finished using its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(progress);
		return ret == 0;
	}

	/**
	 * Escapes only backslashes and double quotes; other characters pass through unchanged. A null
	 * key or value returns null here, which String.format in the caller writes as the quoted text
	 * "null".
	 */
	private static String escapeJson(String text) {
		if (text == null) {
			return null;
		}
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	// Adds the files, then writes the given field values into the footprint records matched by SmPath.
	private boolean addFilesAndUpdateFootprint(String[] files, String clipFileExtension, StringBuilder report, Map<String, Map<String, String>> fieldValues, MosaicSteppedListener listener) {
		// The addition always runs with an empty builder name and no options. Footprint fields are
		// updated only when it succeeded and fieldValues is non-empty.
		boolean success = addFilesWithReportCore(files, clipFileExtension, "", null, report, listener);
		if (success && (fieldValues != null) && !fieldValues.isEmpty()) {
			FieldInfos fieldInfos = getFootprintDataset().getFieldInfos();

			// The whole footprint dataset is walked with a dynamic cursor, checking each record's
			// SmPath against the map keys.
			Recordset record = getFootprintDataset().getRecordset(false, CursorType.DYNAMIC);
			record.moveFirst();
			while (!record.isEOF()) {
				// Matching uses exact string equality, so a map key must equal the stored path
				// character for character.
				String fileName = (String) record.getFieldValue("SmPath");
				if (fieldValues.containsKey(fileName)) {
					Map<String, String> values = fieldValues.get(fileName);
					for (String fieldName : values.keySet()) {
						int index = fieldInfos.indexOf(fieldName);
						// Field names not present in the footprint schema are skipped without
						// error.
						if (index >= 0) {
							// Each field is written in its own edit and update pair, so one record
							// can be updated several times.
							record.edit();
							if (fieldInfos.get(index).getType() == FieldType.DATETIME) {
								Date date = DateParser.parse(values.get(fieldName));
								// A DATETIME value that DateParser cannot parse returns null here;
								// the field is left unchanged, but update is still called.
								if (date != null) {
									record.setFieldValue(index, date);
								}
							} else {
								record.setFieldValue(index, values.get(fieldName));
							}
							record.update();
						}
					}
				}
				record.moveNext();
			}
			record.dispose();
		}
		return success;
	}

	/**
	 * Requires a non-empty resolution array. A null stringBuilder is replaced by a local one, and
	 * the report then does not reach the caller. Only the given listener is attached; the static
	 * listeners are not. Returns true when the native long result is 0.
	 */
	public boolean overviewPreprocess(boolean reloadFile, double[] outputResolution, StringBuilder stringBuilder, MosaicSteppedListener listener) {
		checkHandle("overviewPreprocess()");
		if (outputResolution == null || outputResolution.length == 0) {
			String message = InternalResource.loadString("outputResolution", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}

		MosaicProgress progress = new MosaicProgress();
		if (listener != null) {
			progress.addListener(listener);
		}
		if (stringBuilder == null) {
			stringBuilder = new StringBuilder();
		}
		String[] reportArray = new String[1];
		reportArray[0] = stringBuilder.toString();
		long ret = DatasetMosaicNative.jni_OverviewPreprocess(getHandle(), reloadFile, outputResolution, reportArray, progress.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(progress);
		stringBuilder.delete(0, stringBuilder.length());
		stringBuilder.append(reportArray[0]);
		return ret == 0L;
	}

	/**
	 * Delegates with no listener.
	 */
	public boolean buildOverview(String path, int maxWidth, int maxHeight, int ratio, Boolean hasNoValue, Double noValue) {
		return buildOverview(path, maxWidth, maxHeight, ratio, hasNoValue, noValue, null);
	}

	public boolean buildOverview(String path, int maxWidth, int maxHeight, int ratio, Boolean hasNoValue, Double noValue, MosaicSteppedListener listener) {
		checkHandle("buildOverview()");
		// The checks run in order: path, then maxWidth, maxHeight and ratio, each of which must be
		// at least 1.
		if ((path == null) || (path.isEmpty())) {
			String message = InternalResource.loadString("path", "Global_PathIsNotValid", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (maxWidth <= 0) {
			String message = InternalResource.loadString("maxWidth", "DatasetGrid_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (maxHeight <= 0) {
			String message = InternalResource.loadString("maxHeight", "Argument_ShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (ratio <= 0) {
			String message = InternalResource.loadString("ratio", "Argument_ShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Backslashes become forward slashes and a trailing slash is ensured, so "D:\ov" is sent
		// as "D:/ov/".
		path = path.replace('\\', '/');
		if (!path.endsWith("/")) {
			path = path + "/";
		}
		MosaicProgress progress = new MosaicProgress();
		if (listener != null) {
			progress.addListener(listener);
		}
		// A null hasNoValue counts as false. noValue is passed as the boxed Double, which may be
		// null.
		int ret = DatasetMosaicNative.jni_BuildOverview(getHandle(), path, maxWidth, maxHeight, ratio, Boolean.TRUE.equals(hasNoValue), noValue, progress.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(progress);
		return ret == 0;
	}

	@Deprecated
	public boolean buildStatistics() {
		return buildStatistics(false, null);
	}

	@Deprecated
	public boolean buildStatistics(MosaicSteppedListener listener) {
		return buildStatistics(false, listener);
	}

	/**
	 * isRebuild is passed to native code. The method returns true when the native integer result
	 * is 0.
	 */
	public boolean buildStatistics(boolean isRebuild, MosaicSteppedListener listener) {
		checkHandle("buildStatistics(boolean,MosaicSteppedListener)");

		MosaicProgress progress = new MosaicProgress();
		if (listener != null) {
			progress.addListener(listener);
		}
		int ret = DatasetMosaicNative.jni_BuildStatistics(getHandle(), isRebuild, progress.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(progress);
		return ret == 0;
	}

	/**
	 * Returns a map from band index to result, or null when native code reports failure. Both
	 * arrays are sized by the current band count, and native code fills slot i with a band index
	 * and a statistics handle. For example, three bands give three entries. If native code repeats
	 * a band index, the later entry replaces the earlier one.
	 */
	public HashMap<Integer, StatisticsResult> getStatistics() {
		checkHandle("getStatistics()");
		int bandCount = getBandCount();
		int[] bandIndexArray = new int[bandCount];
		long[] handleArray = new long[bandCount];
		boolean result = DatasetMosaicNative.jni_getStatistics(getHandle(), bandIndexArray, handleArray);
		if (result) {
			HashMap<Integer, StatisticsResult> statistics = new HashMap<>();
			for (int i = 0; i < bandCount; ++i) {
				StatisticsResult st = new StatisticsResult(handleArray[i]);
				statistics.put(bandIndexArray[i], st);
			}
			InternalHandleDisposable.makeSureNativeObjectLive(statistics);
			return statistics;
		} else {
			return null;
		}
	}

	/**
	 * Delegates with no listener.
	 */
	public boolean buildHistograms(boolean isRebuild) {
		return buildHistograms(isRebuild, null);
	}

	public boolean buildHistograms(boolean isRebuild, MosaicSteppedListener listener) {
		checkHandle("buildHistograms(boolean,MosaicSteppedListener)");

		MosaicProgress progress = new MosaicProgress();
		if (listener != null) {
			progress.addListener(listener);
		}
		// Unlike the integer-returning operations, the native boolean is returned as is.
		boolean result = DatasetMosaicNative.jni_BuildHistograms(getHandle(), isRebuild, progress.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(progress);
		return result;
	}

	public boolean buildPyramid(PyramidResampleType type, Boolean skipExists) {
		// Defaults the compression to LZW.
		return buildPyramid(type, TiffCompressType.LZW, skipExists);
	}

	public boolean buildPyramid(PyramidResampleType type, TiffCompressType compressType, Boolean skipExists) {
		return buildPyramid(type, compressType, skipExists, null);
	}

	public boolean buildPyramid(PyramidResampleType type, TiffCompressType compressType, Boolean skipExists, MosaicSteppedListener listener) {
		checkHandle("buildPyramid()");

		// Both enum arguments are checked before a progress object is created.
		if (type == null) {
			String message = InternalResource.loadString("type", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (compressType == null) {
			String message = InternalResource.loadString("compressType", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}

		MosaicProgress progress = new MosaicProgress();
		if (listener != null) {
			progress.addListener(listener);
		}
		boolean result = DatasetMosaicNative.jni_BuildPyramid(getHandle(), type.getUGCValue(),
				compressType.getUGCValue(), skipExists, progress.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(progress);
		return result;
	}

	/**
	 * Delegates with no listener.
	 */
	public boolean removePyramid() {
		return removePyramid(null);
	}

	public boolean removePyramid(MosaicSteppedListener listener) {
		checkHandle("removePyramid()");

		MosaicProgress progress = new MosaicProgress();
		if (listener != null) {
			progress.addListener(listener);
		}
		boolean result = DatasetMosaicNative.jni_RemovePyramid(getHandle(), progress.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(progress);
		return result;
	}

	/**
	 * Delegates with no listener.
	 */
	public int clear() {
		return clear(null);
	}

	public int clear(MosaicSteppedListener listener) {
		checkHandle("clear()");

		MosaicProgress progress = new MosaicProgress();
		if (listener != null) {
			progress.addListener(listener);
		}
		// The native integer is returned unchanged, not converted to a boolean.
		int result = DatasetMosaicNative.jni_Clear(getHandle(), progress.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(progress);
		return result;
	}

	/**
	 * Delegates with no listener.
	 */
	public int removeOverview() {
		return removeOverview(null);
	}

	public int removeOverview(MosaicSteppedListener listener) {
		checkHandle("removeOverview()");

		MosaicProgress progress = new MosaicProgress();
		if (listener != null) {
			progress.addListener(listener);
		}
		// The native integer is returned unchanged.
		int result = DatasetMosaicNative.jni_RemoveOverview(getHandle(), progress.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(progress);
		return result;
	}

	public int rebuild(boolean isRebuildFootprint, boolean isRebuildBoundary, GeoRegion exRegion, boolean isRebuildClip, String postfix, boolean isAutoContour, boolean isExactClip, boolean isComplexShape, int tolerance, int clipPixelLength) {
		return rebuild(isRebuildFootprint, isRebuildBoundary, exRegion, isRebuildClip, postfix, isAutoContour, isExactClip, isComplexShape, tolerance, clipPixelLength, null);
	}

	/**
	 * tolerance and clipPixelLength must be zero or greater; only the first failing check is
	 * reported. A null exRegion is sent as handle 0. The native integer result is returned
	 * unchanged.
	 */
	public int rebuild(boolean isRebuildFootprint, boolean isRebuildBoundary, GeoRegion exRegion, boolean isRebuildClip, String postfix, boolean isAutoContour, boolean isExactClip, boolean isComplexShape, int tolerance, int clipPixelLength, MosaicSteppedListener listener) {
		checkHandle("rebuild()");
		if (tolerance < 0) {
			String message = InternalResource.loadString("tolerance", "Argument_ShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		} else if (clipPixelLength < 0) {
			String message = InternalResource.loadString("clipPixelLength", "Argument_ShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		long exRegionHandle = 0L;
		if (exRegion != null) {
			exRegionHandle = getHandle(exRegion);
		}
		MosaicProgress progress = new MosaicProgress();
		if (listener != null) {
			progress.addListener(listener);
		}
		int ret = DatasetMosaicNative.jni_Rebuild(getHandle(), isRebuildFootprint, isRebuildBoundary, exRegionHandle, isRebuildClip, postfix, isAutoContour, isExactClip, isComplexShape,
				tolerance, clipPixelLength, progress.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(progress);
		return ret;
	}

	@Deprecated
	public int rebuild(boolean isRebuildFootprint, boolean isRebuildBoundary, GeoRegion exRegion, boolean isRebuildClip, String postfix, boolean isAutoContour, boolean isExactClip) {
		return rebuild(isRebuildFootprint, isRebuildBoundary, exRegion, isRebuildClip, postfix, false, false, false, 0, 0);
	}

	@Deprecated
	public int rebuild(boolean isRebuildFootprint, boolean isRebuildBoundary, GeoRegion exRegion, boolean isRebuildClip, String postfix) {
		return rebuild(isRebuildFootprint, isRebuildBoundary, exRegion, isRebuildClip, postfix, false, false);
	}

	/**
	 * The source mosaic must be non-null and not yet disposed; a disposed source raises
	 * IllegalStateException. sql is passed through without checks. Both the progress and the
	 * source are referenced after the native call.
	 */
	public boolean append(DatasetMosaic datasetMosaic, String sql, boolean appendOverview, MosaicSteppedListener listener) {
		checkHandle("append()");

		if (datasetMosaic == null) {
			String message = InternalResource.loadString("datasetMosaic", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (datasetMosaic.getHandle() == 0L) {
			String message = InternalResource.loadString("datasetMosaic", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		MosaicProgress progress = new MosaicProgress();
		if (listener != null) {
			progress.addListener(listener);
		}
		boolean result = DatasetMosaicNative.jni_Append(getHandle(), datasetMosaic.getHandle(), sql, appendOverview, progress.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(progress);
		InternalHandleDisposable.makeSureNativeObjectLive(datasetMosaic);
		return result;
	}

	/**
	 * Delegates with no listener.
	 */
	public boolean append(DatasetMosaic datasetMosaic, String sql, boolean appendOverview) {
		return append(datasetMosaic, sql, appendOverview, null);
	}

	/**
	 * A standard image file is required only for HISTOGRAM_SPECIFICATION. Both ratios are clamped
	 * to the range 0 to 1, so 1.5 becomes 1.0 and -0.2 becomes 0.0. A null method throws
	 * NullPointerException at getUGCValue. No progress object is used.
	 */
	public boolean colorBalance(String standardImageFile, MosaicColorBalanceMethod method, double varianceRatio, double brightnessRatio) {
		checkHandle("colorBalance()");
		if ((method == MosaicColorBalanceMethod.HISTOGRAM_SPECIFICATION) && ((standardImageFile == null) || (standardImageFile.isEmpty()))) {
			String message = InternalResource.loadString("standardImageFile", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (varianceRatio < 0.0D) {
			varianceRatio = 0.0D;
		} else if (varianceRatio > 1.0D) {
			varianceRatio = 1.0D;
		}
		if (brightnessRatio < 0.0D) {
			brightnessRatio = 0.0D;
		} else if (brightnessRatio > 1.0D) {
			brightnessRatio = 1.0D;
		}
		return (DatasetMosaicNative.jni_ColorBalance(getHandle(), method.getUGCValue(), standardImageFile, varianceRatio, brightnessRatio));
	}

	public boolean cleanColorBalance() {
		checkHandle("cleanColorBalance()");
		return (DatasetMosaicNative.jni_CleanColorBalance(getHandle()));
	}

	@Deprecated
	public String getSatelliteType() {
		checkHandle("getSatelliteType()");
		return DatasetMosaicNative.jni_GetSatelliteType(getHandle());
	}

	public String getProductName() {
		// Reads the same native value as the deprecated getSatelliteType.
		checkHandle("getProductName()");
		return DatasetMosaicNative.jni_GetSatelliteType(getHandle());
	}

	public void setProductName(String productName) {
		checkHandle("setProductName()");
		DatasetMosaicNative.jni_SetProductName(getHandle(), productName);
	}

	/**
	 * Uses null ids, which the full overload turns into an empty array, and a minimum edge length
	 * of 512.
	 */
	public boolean createThumbnail() {
		checkHandle("createThumbnail()");
		return createThumbnail(null, 512);
	}

	public boolean createThumbnail(int[] ids, int minEdgeLength) {
		return createThumbnail(ids, minEdgeLength, null);
	}

	/**
	 * minEdgeLength must be at least 1. A null ids array is sent as an empty array.
	 */
	public boolean createThumbnail(int[] ids, int minEdgeLength, MosaicSteppedListener listener) {
		checkHandle("createThumbnail()");
		if (minEdgeLength <= 0) {
			String message = InternalResource.loadString("minEdgeLength", "Must_Larger_Than_Zero", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (ids == null) {
			ids = new int[0];
		}
		MosaicProgress progress = new MosaicProgress();
		if (listener != null) {
			progress.addListener(listener);
		}
		boolean result = DatasetMosaicNative.jni_CreateThumbnail(getHandle(), ids, minEdgeLength, progress.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(progress);
		return result;
	}

	@Deprecated
	public byte[] createThumbnail(String filePath, int id, int minEdgeLength) {
		return createThumbnail(filePath, id, minEdgeLength, null);
	}

	/**
	 * Builds one thumbnail and returns its bytes. id is not range-checked here, unlike in the
	 * protected render-rule overload.
	 */
	public byte[] createThumbnail(int id, int minEdgeLength, MosaicSteppedListener listener) {
		checkHandle("createThumbnail()");
		if (minEdgeLength <= 0) {
			String message = InternalResource.loadString("minEdgeLength", "Must_Larger_Than_Zero", "data_resources");
			throw new IllegalArgumentException(message);
		}

		MosaicProgress progress = new MosaicProgress();
		if (listener != null) {
			progress.addListener(listener);
		}
		byte[] result = DatasetMosaicNative.jni_CreateSingleThumbnail(getHandle(), id, minEdgeLength, progress.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(progress);
		return result;
	}

	public byte[] createThumbnail(int id, int minEdgeLength) {
		return createThumbnail(id, minEdgeLength, null);
	}

	@Deprecated
	public byte[] createThumbnail(String filePath, int id, int minEdgeLength, MosaicSteppedListener listener) {
		checkHandle("createThumbnail()");
		if (minEdgeLength <= 0) {
			String message = InternalResource.loadString("minEdgeLength", "Must_Larger_Than_Zero", "data_resources");
			throw new IllegalArgumentException(message);
		}
		MosaicProgress progress = new MosaicProgress();
		if (listener != null) {
			progress.addListener(listener);
		}
		return createThumbnail(id, minEdgeLength, listener);
	}

	/**
	 * Passes null, which the array overload turns into an empty array.
	 */
	public boolean clearThumbnail() {
		checkHandle("clearThumbnail()");
		return clearThumbnail(null);
	}

	public boolean clearThumbnail(int[] ids) {
		checkHandle("clearThumbnail()");
		if (ids == null) {
			ids = new int[0];
		}
		return (DatasetMosaicNative.jni_ClearThumbnail(getHandle(), ids));
	}

	/**
	 * Uses two native calls: one for the count, then one to fill the parallel key and value
	 * arrays. A count of 0 or a failed fill returns null, never an empty map. If keys repeat, the
	 * later value wins.
	 */
	public Map<String, String> getExtendAttributes() {
		checkHandle("getExtendAttributes()");
		int attributesCount = DatasetMosaicNative.jni_GetExtendAttributesLength(getHandle());
		if (attributesCount == 0) {
			return null;
		}
		String[] keys = new String[attributesCount];
		String[] values = new String[attributesCount];
		if (DatasetMosaicNative.jni_GetExtendAttributes(getHandle(), keys, values)) {
			Map<String, String> attributesMap = new HashMap<>();
			for (int index = 0; index < attributesCount; ++index) {
				attributesMap.put(keys[index], values[index]);
			}
			return attributesMap;
		} else {
			return null;
		}
	}

	/**
	 * The rectangle is split into edges: left becomes minX, bottom becomes minY, right becomes
	 * maxX and top becomes maxY. These are sent with the nodata value.
	 */
	public byte[] buildVRT(Rectangle2D bounds, double nodata) {
		checkHandle("buildVRT()");
		if (null == bounds) {
			String message = InternalResource.loadString("bounds", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		double minX = bounds.getLeft();
		double minY = bounds.getBottom();
		double maxX = bounds.getRight();
		double maxY = bounds.getTop();
		return DatasetMosaicNative.jni_BuildVRT(getHandle(), minX, minY, maxX, maxY, nodata);
	}

	public double[] getNoDataValues() {
		checkHandle("getNoDataValues()");
		// One value is read per band, indexed from 0 to bandCount - 1.
		double[] noDataValues = new double[getBandCount()];
		for (int index = 0; index < getBandCount(); ++index) {
			noDataValues[index] = DatasetMosaicNative.jni_GetNoDataValue(getHandle(), index);
		}
		return noDataValues;
	}

	/**
	 * Extra values beyond the band count are ignored. A shorter array is padded with its first
	 * value, so four bands and {5, 7} give 5, 7, 5, 5. An empty array with any band present fails
	 * when values[0] is read.
	 */
	public void setNoDataValues(double[] values) {
		checkHandle("setNoDataValues()");
		if (values == null) {
			String message = InternalResource.loadString("values", "Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(message);
		}
		if (values.length >= getBandCount()) {
			for (int index = 0; index < getBandCount(); ++index) {
				DatasetMosaicNative.jni_SetNoDataValue(getHandle(), index, values[index]);
			}
		} else {
			for (int index = 0; index < values.length; ++index) {
				DatasetMosaicNative.jni_SetNoDataValue(getHandle(), index, values[index]);
			}
			for (int index = values.length; index < getBandCount(); ++index) {
				DatasetMosaicNative.jni_SetNoDataValue(getHandle(), index, values[0]);
			}
		}
	}

	public boolean isNoDataValuesEnabled() {
		checkHandle("isNoDataValuesEnabled()");
		return (DatasetMosaicNative.jni_IsNoDataValuesEnabled(getHandle()));
	}

	/**
	 * Passes the flag to native code without a return value.
	 */
	public void setNoDataValuesEnabled(boolean enabled) {
		checkHandle("setNoDataValuesEnabled()");
		DatasetMosaicNative.jni_SetNoDataValuesEnabled(getHandle(), enabled);
	}

	public boolean isReplaceFileNoDataValues() {
		checkHandle("isReplaceFileNoDataValues()");
		return (DatasetMosaicNative.jni_IsReplaceFileNoDataValues(getHandle()));
	}

	/**
	 * Passes the flag to native code without a return value.
	 */
	public void setReplaceFileNoDataValues(boolean replace) {
		checkHandle("setReplaceFileNoDataValues()");
		DatasetMosaicNative.jni_SetReplaceFileNoDataValues(getHandle(), replace);
	}

	/**
	 * Requires an id of at least 1, a non-empty renderRuling and a positive edge length, checked
	 * in that order. No progress object is created.
	 */
	protected byte[] createThumbnail(int id, String renderRuling, int minEdgeLength) {
		checkHandle("createThumbnail()");
		if (id <= 0) {
			String message = InternalResource.loadString("id", "Must_Larger_Than_Zero", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if ((renderRuling == null) || (renderRuling.length() == 0)) {
			String message = InternalResource.loadString("renderRuling", "Invalid_ArgumentValue", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (minEdgeLength <= 0) {
			String message = InternalResource.loadString("minEdgeLength", "Must_Larger_Than_Zero", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return DatasetMosaicNative.jni_CreateSingleIdThumbnail(getHandle(), id, renderRuling, minEdgeLength);
	}
}
