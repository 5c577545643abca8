/*
 * Runs six spatial measure computations (mean center, median center, central element, directional
 * distribution, standard distance and linear directional mean) on a vector dataset, and writes
 * each result as a new dataset in a target datasource. Every public measure method follows the
 * same order: it verifies the license, validates its arguments, extracts native handles, and calls
 * the matching SpatialMeasureNative entry point with a one-slot error array. It then wraps the
 * returned handle as a DatasetVector registered in the target datasource, or throws. The license
 * object is resolved once by the static initializer and shared by all calls. Native progress comes
 * back through steppedCallBack, which builds a SteppedEvent, dispatches it to the static listener
 * list and writes the cancel flag back through the cancel handle.
 */
package com.torrerio.analyst.spatialstatistics;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.ArrayList;
import java.util.Vector;

/**
 * <p>
 * SpatialMeasure空间度量分析类，提供了几种常用的空间数据集要素集合的空间度量统计分析方法，包括计算平均中心、加权平均中心、中值中心、中心要素、方向分布、标准距离、线性方向平均值等功能。通过该类可进行多种空间数据的度量运算。
 * </p>
 */
public class SpatialMeasure {

	/**
	 * The constructor is private and every member is static, so the class is used only through its
	 * static methods and is never instantiated.
	 */
	private SpatialMeasure() {
	}

	static {
		// Runs once, when the class is loaded. It resolves the license from the spatial analyst
		// product list before any measure method can run, and every public method later calls
		// verify on the stored object.
		ArrayList<ProductType> managerProducts = InternalToolkitSpatialStatistics
				.managerProducts(InternalToolkitSpatialStatistics
						.getSpatialAnalystProducts());
		m_license = InternalToolkitSpatialStatistics
				.verifyLicense(managerProducts);
	}

	/**
	 * The field has no initializer, so the value assigned in the static block above survives;
	 * static initializers run in textual order, so an initializer added here would overwrite that
	 * value.
	 */
	private static License m_license;

	/**
	 * 计算查询要素的几何中心，返回两个类型的要素集，即中心点和标准误差椭圆。
	 * 中心点表示查询要素几何中心的平均位置。标准误差椭圆是指查询要素分布的标准误差，指示查询要素离散于其数学均值的程度。
	 * 若查询要素标准误差椭圆的长轴与短轴之间的差异很大，表示要素的空间分布呈趋势性。 若查询要素的平均中心有弥散现象，
	 * 说明需要重新建立一个平均中心，标准误差椭圆将有助于标识新平均中心可能的方位。
	 * 
	 * @param sourceDatasetVector
	 * @param targetDatasource
	 * @param targetDatasetName
	 * @param measureParameter
	 * @throws IllegalArgumentException
	 * @return
	 */
	public static DatasetVector measureMeanCenter(
			DatasetVector sourceDatasetVector, Datasource targetDatasource,
			String targetDatasetName, MeasureParameter measureParameter) {
		// The license is checked before any argument, so an unlicensed call fails with
		// IllegalStateException even when every argument is null.
		verifyLicense();
		// A zero handle is rejected in the same way as a null reference, so a wrapper with no
		// native object never reaches the native call.
		if (sourceDatasetVector == null
				|| InternalHandle.getHandle(sourceDatasetVector) == 0) {
			// The message text comes from the spatialstatistics_resources bundle, looked up by
			// key, with the argument name passed in.
			String message = InternalResource.loadString(
					"sourceDatasetVector", "Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		if (targetDatasource == null
				|| InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		// Rejects a name the target datasource reports as unavailable, with
		// IllegalArgumentException rather than NullPointerException. The check runs before any
		// native work, so nothing is created under a rejected name.
		if (!targetDatasource.getDatasets().isAvailableDatasetName(
				targetDatasetName)) {
			String message = InternalResource.loadString(
					"targetDatasetName", "GlobalDatasetNameInvalide",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		if (targetDatasource == null
				|| InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		// 数据集类型不支持
		if (sourceDatasetVector.getType() != DatasetType.REGION
				&& sourceDatasetVector.getType() != DatasetType.POINT
				&& sourceDatasetVector.getType() != DatasetType.LINE) {
			// Only REGION, POINT and LINE datasets get past this check; any other dataset type
			// fails here before a native call is made.
			String message = InternalResource.loadString("sourceDatasetVector",
					"RecordsetDatasetTypeIsNotSupported",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		// A null parameter object gives IllegalArgumentException, while the other null arguments
		// above give NullPointerException, so callers that catch by type must handle both. In this
		// method the type check runs first, so a call with a wrong dataset type and a null
		// parameter reports the dataset type.
		if (measureParameter == null) {
			String message = InternalResource.loadString("measureParameter",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		// 参数map --> native
		long lSourceHandle = InternalHandle.getHandle(sourceDatasetVector);
		// Handles are read only after validation, so every handle passed on below is nonzero,
		// except that measureParameter is checked only for null.
		long lTargetHandle = InternalHandle.getHandle(targetDatasource);
		// lDistance holds the MeasureParameter handle; the native side receives the whole
		// parameter object through it.
		long lDistance = InternalHandle.getHandle(measureParameter);
		// The one-element array is an out parameter that the native call can fill with an error
		// text; it starts as null.
		String[] errorMes = new String[1];
		// The native call returns the handle of the newly created dataset, or 0 when it produced
		// none.
		long natDataset = SpatialMeasureNative.jni_MeasureMeanCenter(
				lSourceHandle, lTargetHandle, targetDatasetName, lDistance,
				errorMes);
		DatasetVector result = null;
		// On success the handle is wrapped with the target datasource as its owner and added to
		// that datasource's dataset collection, so it is listed there alongside the existing
		// datasets.
		if (natDataset != 0) {
			result = InternalDatasetVector
					.createInstance(natDataset, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), result);
		} else if (errorMes[0] != null && !errorMes[0].isEmpty()) {
			// A zero handle with a non-empty message becomes a RuntimeException carrying that
			// text. A zero handle with a null or empty message throws nothing, and the method
			// returns null, so callers must check the result for null.
			throw new RuntimeException(errorMes[0]);
		}
		// Referencing measureParameter here, after the native call, keeps the Java object
		// reachable until the call has returned and its handle has been used.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(measureParameter);

		// The result is either the registered dataset or null, when the native side failed
		// silently as described above.
		return result;
	}

	/**
	 * 计算查询要素均值的中值中心，结果返回点类型数据集，表示查询要素的中值中心。中值中心标识了使X和Y坐标之间的距离绝对值之和为最小值的要素中心，即位于查询要素中间的一组点。
	 * @param sourceDatasetVector
	 * @param targetDatasource
	 * @param targetDatasetName
	 * @param measureParameter
	 * @throws IllegalArgumentException
	 * @return
	 */
	public static DatasetVector measureMedianCenter(
			DatasetVector sourceDatasetVector, Datasource targetDatasource,
			String targetDatasetName, MeasureParameter measureParameter) {
		// Follows the same sequence as measureMeanCenter. The only differences are the native
		// entry point and the order of the last two checks: the parameter is checked before the
		// dataset type.
		verifyLicense();
		if (sourceDatasetVector == null
				|| InternalHandle.getHandle(sourceDatasetVector) == 0) {
			String message = InternalResource.loadString(
					"sourceDatasetVector", "Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		if (targetDatasource == null
				|| InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		if (!targetDatasource.getDatasets().isAvailableDatasetName(
				targetDatasetName)) {
			String message = InternalResource.loadString(
					"targetDatasetName", "GlobalDatasetNameInvalide",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		if (targetDatasource == null
				|| InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		// Because this check comes before the type check, a call with both a null parameter and an
		// unsupported dataset type reports the null parameter here.
		if (measureParameter == null) {
			String message = InternalResource.loadString("measureParameter",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		// 数据集类型不支持
		if (sourceDatasetVector.getType() != DatasetType.REGION
				&& sourceDatasetVector.getType() != DatasetType.POINT
				&& sourceDatasetVector.getType() != DatasetType.LINE) {
			String message = InternalResource.loadString("sourceDatasetVector",
					"RecordsetDatasetTypeIsNotSupported",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		// 参数map --> native
		long lSourceHandle = InternalHandle.getHandle(sourceDatasetVector);
		long lTargetHandle = InternalHandle.getHandle(targetDatasource);
		long lDistance = InternalHandle.getHandle(measureParameter);
		String[] errorMes = new String[1];
		// Delegates to jni_MeasureMedianCenter with the same handles and the same error out-array
		// contract.
		long natDataset = SpatialMeasureNative.jni_MeasureMedianCenter(
				lSourceHandle, lTargetHandle, targetDatasetName, lDistance,
				errorMes);
		DatasetVector result = null;
		if (natDataset != 0) {
			result = InternalDatasetVector
					.createInstance(natDataset, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), result);
		} else if (errorMes[0] != null && !errorMes[0].isEmpty()) {
			// As in the other methods, only a non-empty native message turns a zero handle into an
			// exception.
			throw new RuntimeException(errorMes[0]);
		}
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(measureParameter);

		return result;
	}

	/**
	 * 计算查询要素的中心要素，即使到其他要素的空间距离之和为最小值的要素，结果返回数据集。
	 * 
	 * @param sourceDatasetVector
	 * @param targetDatasource
	 * @param targetDatasetName
	 * @param measureParameter
	 * @throws IllegalArgumentException
	 * @return
	 */
	public static DatasetVector measureCentralElement(
			DatasetVector sourceDatasetVector, Datasource targetDatasource,
			String targetDatasetName, MeasureParameter measureParameter) {
		// Same validation and wrapping as measureMedianCenter, including checking the parameter
		// before the dataset type; only the native entry point differs.
		verifyLicense();
		if (sourceDatasetVector == null
				|| InternalHandle.getHandle(sourceDatasetVector) == 0) {
			String message = InternalResource.loadString(
					"sourceDatasetVector", "Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		if (targetDatasource == null
				|| InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		if (!targetDatasource.getDatasets().isAvailableDatasetName(
				targetDatasetName)) {
			String message = InternalResource.loadString(
					"targetDatasetName", "GlobalDatasetNameInvalide",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		if (targetDatasource == null
				|| InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		if (measureParameter == null) {
			String message = InternalResource.loadString("measureParameter",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		// 数据集类型不支持
		if (sourceDatasetVector.getType() != DatasetType.REGION
				&& sourceDatasetVector.getType() != DatasetType.POINT
				&& sourceDatasetVector.getType() != DatasetType.LINE) {
			String message = InternalResource.loadString("sourceDatasetVector",
					"RecordsetDatasetTypeIsNotSupported",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		// 参数map --> native
		long lSourceHandle = InternalHandle.getHandle(sourceDatasetVector);
		long lTargetHandle = InternalHandle.getHandle(targetDatasource);
		long lDistance = InternalHandle.getHandle(measureParameter);
		String[] errorMes = new String[1];
		// Delegates to jni_MeasureCentralElement; a zero return with no message leads to a null
		// result.
		long natDataset = SpatialMeasureNative.jni_MeasureCentralElement(
				lSourceHandle, lTargetHandle, targetDatasetName, lDistance,
				errorMes);
		DatasetVector result = null;
		if (natDataset != 0) {
			result = InternalDatasetVector
					.createInstance(natDataset, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), result);
		} else if (errorMes[0] != null && !errorMes[0].isEmpty()) {
			throw new RuntimeException(errorMes[0]);
		}
		// Keeps measureParameter reachable until after the native call, as in the other measure
		// methods.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(measureParameter);

		return result;
	}

	/**
	 * 通过生成方向分布的特征根，获取各个要素两两之间的最短距离方向、要素方向均值、内摆绕度、外摆绕度等。
	 * 主要用于探测要素的分布形态，以及判断是否具有方向分布的趋势。结果返回点要素类型数据集（包含方向分布的特征根和特征根之间最短距离的显示位置信息）。
	 * 
	 * @param sourceDatasetVector
	 * @param targetDatasource
	 * @param targetDatasetName
	 * @param measureParameter
	 * @throws IllegalArgumentException
	 * @return
	 */
	public static DatasetVector measureDirectional(
			DatasetVector sourceDatasetVector, Datasource targetDatasource,
			String targetDatasetName, MeasureParameter measureParameter) {
		// Same validation and wrapping as measureMedianCenter, with the parameter checked before
		// the dataset type. The native counterpart is jni_MeasureDirection.
		verifyLicense();
		if (sourceDatasetVector == null
				|| InternalHandle.getHandle(sourceDatasetVector) == 0) {
			String message = InternalResource.loadString(
					"sourceDatasetVector", "Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		if (targetDatasource == null
				|| InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		if (!targetDatasource.getDatasets().isAvailableDatasetName(
				targetDatasetName)) {
			String message = InternalResource.loadString(
					"targetDatasetName", "GlobalDatasetNameInvalide",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		if (targetDatasource == null
				|| InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		if (measureParameter == null) {
			String message = InternalResource.loadString("measureParameter",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		// 数据集类型不支持
		if (sourceDatasetVector.getType() != DatasetType.REGION
				&& sourceDatasetVector.getType() != DatasetType.POINT
				&& sourceDatasetVector.getType() != DatasetType.LINE) {
			String message = InternalResource.loadString("sourceDatasetVector",
					"RecordsetDatasetTypeIsNotSupported",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		// 参数map --> native
		long lSourceHandle = InternalHandle.getHandle(sourceDatasetVector);
		long lTargetHandle = InternalHandle.getHandle(targetDatasource);
		long lDistance = InternalHandle.getHandle(measureParameter);
		String[] errorMes = new String[1];
		// Both the native entry point name and this method's name differ from the pattern used by
		// the others (MeasureDirection against measureDirectional), so search by both names when
		// tracing it.
		long natDataset = SpatialMeasureNative.jni_MeasureDirection(
				lSourceHandle, lTargetHandle, targetDatasetName, lDistance,
				errorMes);
		DatasetVector result = null;
		if (natDataset != 0) {
			result = InternalDatasetVector
					.createInstance(natDataset, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), result);
		} else if (errorMes[0] != null && !errorMes[0].isEmpty()) {
			throw new RuntimeException(errorMes[0]);
		}
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(measureParameter);

		return result;
	}

	/**
	 * 通过计算查询要素的标准距离反映在半径为1个标准距离的大圆圈中所有要素相对集中的程度。若所有要素的分布是随机性的，则其标准距离最大，要素集中的程度最小。
	 * 若大圆圈中的要素相对集中，中间最集中的部分为小圆圈，则标准距离的值就会变小，要素集中程度就大。
	 * 
	 * @param sourceDatasetVector
	 * @param targetDatasource
	 * @param targetDatasetName
	 * @param measureParameter
	 * @throws IllegalArgumentException
	 * @return
	 */
	public static DatasetVector measureStandardDistance(
			DatasetVector sourceDatasetVector, Datasource targetDatasource,
			String targetDatasetName, MeasureParameter measureParameter) {
		// Same validation and wrapping as measureMedianCenter; only the native entry point
		// jni_MeasureStandardDistance differs.
		verifyLicense();
		if (sourceDatasetVector == null
				|| InternalHandle.getHandle(sourceDatasetVector) == 0) {
			String message = InternalResource.loadString(
					"sourceDatasetVector", "Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		if (targetDatasource == null
				|| InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		if (!targetDatasource.getDatasets().isAvailableDatasetName(
				targetDatasetName)) {
			String message = InternalResource.loadString(
					"targetDatasetName", "GlobalDatasetNameInvalide",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		if (targetDatasource == null
				|| InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		if (measureParameter == null) {
			String message = InternalResource.loadString("measureParameter",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		// 数据集类型不支持
		if (sourceDatasetVector.getType() != DatasetType.REGION
				&& sourceDatasetVector.getType() != DatasetType.POINT
				&& sourceDatasetVector.getType() != DatasetType.LINE) {
			String message = InternalResource.loadString("sourceDatasetVector",
					"RecordsetDatasetTypeIsNotSupported",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		// 参数map --> native
		long lSourceHandle = InternalHandle.getHandle(sourceDatasetVector);
		long lTargetHandle = InternalHandle.getHandle(targetDatasource);
		long lDistance = InternalHandle.getHandle(measureParameter);
		String[] errorMes = new String[1];
		// Receives the same four inputs as the other measure calls and fills errorMes only on
		// failure.
		long natDataset = SpatialMeasureNative.jni_MeasureStandardDistance(
				lSourceHandle, lTargetHandle, targetDatasetName, lDistance,
				errorMes);
		DatasetVector result = null;
		if (natDataset != 0) {
			result = InternalDatasetVector
					.createInstance(natDataset, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), result);
		} else if (errorMes[0] != null && !errorMes[0].isEmpty()) {
			throw new RuntimeException(errorMes[0]);
		}
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(measureParameter);

		return result;
	}

	/**
	 * 计算查询要素线性方向求平均，即计算出查询要素的线性方向上的方向和分布的平均值，结果返回两个置信椭圆数据集。
	 * 线性方向均值可识别查询要素对应的线性方向的方向，它在统计学意义上等同于查询要素空间分布的算术平均值。
	 * 线性方向标准差用来描述查询要素在线性方向平均值任意一侧的标准分布，即计算查询要素沿其线性方向平均值的分散度。标准差越小，则查询要素分布越向或沿着它们的平均值集中。
	 * 注意：本方法对象为面或线数据集，若对象对应文本，则文本只对第一条进行计算，若对象为点坐标，则对象不进行计算。 参与计算的查询要素若大于 2
	 * 个，且查询要素之间没有完全重合时，才能计算出结果。
	 * 
	 * @param sourceDatasetVector
	 * @param targetDatasource
	 * @param targetDatasetName
	 * @param measureParameter
	 * @throws IllegalArgumentException
	 * @return
	 */
	public static DatasetVector measureLinearDirectionalMean(
			DatasetVector sourceDatasetVector, Datasource targetDatasource,
			String targetDatasetName, MeasureParameter measureParameter) {
		// Same validation as measureMedianCenter, but the native call also receives an orientation
		// flag read from the parameter object.
		verifyLicense();
		if (sourceDatasetVector == null
				|| InternalHandle.getHandle(sourceDatasetVector) == 0) {
			String message = InternalResource.loadString(
					"sourceDatasetVector", "Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		if (targetDatasource == null
				|| InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		if (!targetDatasource.getDatasets().isAvailableDatasetName(
				targetDatasetName)) {
			String message = InternalResource.loadString(
					"targetDatasetName", "GlobalDatasetNameInvalide",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		if (targetDatasource == null
				|| InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		if (measureParameter == null) {
			String message = InternalResource.loadString("measureParameter",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		// 数据集类型不支持
		if (sourceDatasetVector.getType() != DatasetType.REGION
				&& sourceDatasetVector.getType() != DatasetType.POINT
				&& sourceDatasetVector.getType() != DatasetType.LINE) {
			String message = InternalResource.loadString("sourceDatasetVector",
					"RecordsetDatasetTypeIsNotSupported",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		// 参数map --> native
		long lSourceHandle = InternalHandle.getHandle(sourceDatasetVector);
		long lTargetHandle = InternalHandle.getHandle(targetDatasource);
		long lDistance = InternalHandle.getHandle(measureParameter);
		// The flag is read on the Java side and passed as a separate boolean, which the native
		// declaration names isOrientationOnly. The parameter handle is passed as well, so the
		// native side gets both.
		boolean bOrientation = measureParameter.isOrientation();

		String[] errorMes = new String[1];
		// This is the only native call in the class that takes more than the four shared inputs
		// and the error array.
		long natDataset = SpatialMeasureNative
				.jni_MeasureLinearDirectionalMean(lSourceHandle, lTargetHandle,
						targetDatasetName, lDistance, bOrientation, errorMes);
		DatasetVector result = null;
		if (natDataset != 0) {
			result = InternalDatasetVector
					.createInstance(natDataset, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), result);
		} else if (errorMes[0] != null && !errorMes[0].isEmpty()) {
			// A zero handle with an error text throws here; with no text, the method returns null.
			throw new RuntimeException(errorMes[0]);
		}
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(measureParameter);

		return result;
	}

	/**
	 * Called first by every public measure method. Verification runs while holding the shared
	 * license object's monitor, so concurrent callers verify one at a time.
	 */
	private static void verifyLicense() {
		// The -1 start value is always overwritten inside the block unless verify throws, and in
		// that case the exception propagates before the state check.
		int nState = -1;
		synchronized (m_license) {
			nState = m_license.verify();
		}
		// State 0 is the only passing value; any other state, for example 1, is turned into
		// IllegalStateException with the text from License.getErrorMessage for that state.
		if (nState != 0) {
			String message = License.getErrorMessage(nState);
			throw new IllegalStateException(message);
		}
	}

	/**
	 * The listener list is shared by all measure calls in the process and stays null until the
	 * first add, which fireStepped treats as having no listeners.
	 */
	private static transient Vector m_steppedListeners;

	/**
	 * <p>
	 * 添加 SteppedEvent 的监听器。
	 * </p>
	 * 
	 * @param l
	 *            SteppedListener
	 */
	public static synchronized void addSteppedListener(SteppedListener l) {
		// The list is created lazily under the class lock, so two threads adding at once cannot
		// create two lists.
		if (m_steppedListeners == null) {
			m_steppedListeners = new Vector();
		}
		// Duplicates are ignored, as matched by contains, so a listener added twice still gets one
		// notification per event.
		if (!m_steppedListeners.contains(l)) {
			m_steppedListeners.add(l);
		}
	}

	/**
	 * <p>
	 * 移除 SteppedEvent 的监听器。
	 * </p>
	 * 
	 * @param l
	 *            SteppedListener
	 */
	public static synchronized void removeSteppedListener(SteppedListener l) {
		// Removing a listener that was never added, or removing one before any add, does nothing.
		if (m_steppedListeners != null && m_steppedListeners.contains(l)) {
			m_steppedListeners.remove(l);
		}
	}

	/**
	 * <p>
	 * 通知所有 Stepped 事件的监听器。
	 * </p>
	 * 
	 * @param e
	 *            SteppedEvent
	 */
	protected static void fireStepped(SteppedEvent e) {
		// fireStepped does not lock, unlike add and remove. It runs over a copy of the listeners,
		// so a listener removed during dispatch does not shorten the list being read.
		if (m_steppedListeners != null) {
			// The clone is taken once per event, so listeners added during dispatch are not
			// notified until the next event.
			Vector l = (Vector) m_steppedListeners.clone();
			// The loop runs over the snapshot's size, and listeners are called in the order they
			// were first added.
			int count = l.size();
			for (int i = 0; i < count; i++) {

				((SteppedListener) l.elementAt(i)).stepped(e);
			}
		}
	}

	/**
	 * Invoked with progress data for a running measure. It forwards the data to listeners and then
	 * reports a listener's cancel request back through the cancel handle.
	 */
	static void steppedCallBack(int subPercent, long remainTime,
			String subTitle, String subMessage, long cancelHandle) {
		// The sender name, a fixed string, identifies this class to listeners; the event source
		// itself is a fresh Object that carries no information.
		String m_senderMethodName = "SpatialMeasure";
		InternalToolkitSpatialStatistics.getHandleBooleanValue(cancelHandle);
		Object object = new Object();
		// The percent, remaining time, title and message are passed through unchanged from the
		// callback arguments.
		SteppedEvent steppedEvent = new SteppedEvent(object, subPercent,
				remainTime, subTitle, subMessage, m_senderMethodName);
		// Listeners run on the thread that invoked the callback, and the cancel flag is read only
		// after all of them have returned.
		fireStepped(steppedEvent);
		// The cancel value left on the event after every listener has run is written to
		// cancelHandle, so the last listener to change it decides whether the run is cancelled.
		InternalToolkitSpatialStatistics.setHandleBooleanValue(cancelHandle,
				steppedEvent.getCancel());
	}
}
