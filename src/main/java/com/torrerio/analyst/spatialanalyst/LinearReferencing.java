/*
 * Checks the datasets, fields and output names for each linear-referencing operation, then passes
 * their handles to a static jni_ method on LinearReferencingNative. Each public entry point runs
 * in the same order: null checks, then field existence and type checks, then an output name check
 * through isAvailableDatasetName, then handle lookup, the native call, and finally wrapping of the
 * returned handle. A non-zero handle is wrapped as a DatasetVector and registered in the output
 * datasource; zero yields null. One static listener vector serves every operation. steppedCallBack
 * builds a SteppedEvent, delivers it through fireStepped and writes the event's cancel flag back
 * through the handle it was given.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.DynamicSegmentManager;
import com.torrerio.data.FieldType;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * <p>LinearReferencing是线性参考综合分析功能类。</p>
 */
public class LinearReferencing {
	/**
	 * Shared by every call of every operation in the process. It stays null until the first
	 * addSteppedListener, and nothing in this class sets it back to null. Its existence, not its
	 * size, is what hasSteppedListeners reports. The raw Vector only ever receives SteppedListener
	 * instances, added by addSteppedListener.
	 */
	private transient static Vector steppedListeners;

	/**
	 * Private and empty, so the class has no instances and every operation is reached through its
	 * static methods.
	 */
	private LinearReferencing() {
	}

	/**
	 * 路由生成 
	 * @param reference 用于生成路由的参考线数据集
	 * @param parameter 生成路由的相关参数
	 * @return 生成的路由数据集，失败时为null
	 */
	public static DatasetVector generateRoutes(DatasetVector reference,
			GenerateRoutesParameter parameter) {
		// 检查ReferenceLine参数
		if (reference == null) {
			// Both null checks run before the parameter or the dataset is touched. A null input
			// therefore fails with a NullPointerException whose message is loaded from the
			// resource bundle by key and argument name, rather than with a bare dereference
			// further down.
			String strErrorInfo = InternalResource.loadString("referenceLine",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new java.lang.NullPointerException(strErrorInfo);
		}
		
		// 检查参数
		if (parameter == null) {
			String strErrorInfo = InternalResource.loadString("parameter",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new java.lang.NullPointerException(strErrorInfo);
		}

		// 输出数据源为源数据集所在数据源
		Datasource targetDatasource = null;
		// The output datasource falls back to the reference dataset's own datasource. The name
		// check, the native call and the result registration below all use the datasource chosen
		// here, so the result is created where its name was validated.
		if (parameter.getOutputDatasource() != null) {
			// 用户设置了输出数据源
			targetDatasource = parameter.getOutputDatasource();
		} else {
			// 未设置输出数据源，使用源数据集所在数据源
			targetDatasource = reference.getDatasource();
		}
		long targetDatasourceHandle = InternalHandle
				.getHandle(targetDatasource);
		// 检查输出数据集名称的合法性
		String targetDatasetName = parameter.getOutputDatasetName();
		// The name is checked before any handle is passed to native code. A name that
		// isAvailableDatasetName rejects therefore fails with IllegalArgumentException before any
		// native routine is called.
		if (!targetDatasource.getDatasets().isAvailableDatasetName(
				targetDatasetName)) {
			// 用户输入的数据集名称非法
			String strErrorInfo = InternalResource.loadString(
					"outputDatasetName",
					"GlobalDatasetNameInvalid",
					"spatialanalyst_resources");
			throw new java.lang.IllegalArgumentException(strErrorInfo);
		}

		// 获取源数据集句柄
		long inputDatasetHandle = 0;
		inputDatasetHandle = InternalHandle.getHandle(reference);

		// 度量偏移
		double measureOffset = parameter.getMeasureOffset();
		// 比例
		double scale = parameter.getRatio();

		// 是否忽略线对象间的间隙
		boolean isIgnoreLineGap = parameter.getIgnoringGaps();

		// 是否有进度
		boolean hasStepListener = false;
		// This only tests whether the listener vector exists. The resulting flag is passed
		// unchanged as the last argument of whichever native call runs below.
		if (hasSteppedListeners()) {
			// 有进度监听
			hasStepListener = true;
		}

		// 创建结果数据集
		long newDatasetHandle = 0;

		// At most one branch runs for a given GenerateType. A type that matches none of the four
		// leaves newDatasetHandle at 0, so the method returns null without calling native code.
		GenerateType Type = parameter.getType();

		// The length-based mode needs no field checks. Only the handles, the output name, the
		// offset, the ratio and the gap flag are passed.
		if (Type == GenerateType.BY_LENGTH) {
			// 根据线对象自身的长度计算距离值生成路由数据集
			newDatasetHandle = LinearReferencingNative.jni_GenerateRoutesByLength(
							inputDatasetHandle, targetDatasourceHandle,
							targetDatasetName, measureOffset, scale,
							isIgnoreLineGap, hasStepListener);
		} else if (Type == GenerateType.BY_SINGLE_FIELD) {
			// Single-field mode uses the end measure field only. A missing name throws before its
			// type is read, because the type lookup below assumes the field exists.
			String measureEndField = parameter.getMeasureEndField();

			if (reference.getFieldInfos().indexOf(measureEndField) == -1) {
				String strErrorInfo = InternalResource.loadString(
						"measureEndField",
						"GlobalSpecifiedNameNotExists",
						"spatialanalyst_resources");
				throw new java.lang.IllegalArgumentException(
						strErrorInfo);
			}

			// Measure fields reject BOOLEAN, BYTE, DATETIME and LONGBINARY but accept DOUBLE and
			// SINGLE. Route ID fields below also reject the two floating-point types.
			if (reference.getFieldInfos()
					.get(measureEndField).getType() == FieldType.BOOLEAN
					|| reference.getFieldInfos()
							.get(measureEndField).getType() == FieldType.BYTE
					|| reference.getFieldInfos()
							.get(measureEndField).getType() == FieldType.DATETIME
					|| reference.getFieldInfos()
							.get(measureEndField).getType() == FieldType.LONGBINARY) {
				String strErrorInfo = InternalResource.loadString(
						"measureEndField",
						"FieldInfos_Unsupported",
						"spatialanalyst_resources");
				throw new java.lang.IllegalArgumentException(
						strErrorInfo);
			}

			String strFieldRoadRouteID = parameter.getLineRouteIDField();
			// In the field-based modes the line route ID field is optional. A name that indexOf
			// cannot find is replaced by null and sent to the native call as null instead of
			// raising an error.
			if (reference.getFieldInfos().indexOf(strFieldRoadRouteID) == -1) {
				strFieldRoadRouteID = null;
			} else {
				// A route ID field that is present must avoid six types. Floating-point fields are
				// refused along with boolean, byte, datetime and long binary ones, so a route ID
				// never arrives as DOUBLE or SINGLE.
				if (reference.getFieldInfos()
						.get(strFieldRoadRouteID).getType() == FieldType.BOOLEAN
						|| reference.getFieldInfos()
								.get(strFieldRoadRouteID).getType() == FieldType.BYTE
						|| reference.getFieldInfos()
								.get(strFieldRoadRouteID).getType() == FieldType.DATETIME
						|| reference.getFieldInfos()
								.get(strFieldRoadRouteID).getType() == FieldType.LONGBINARY
						|| reference.getFieldInfos()
								.get(strFieldRoadRouteID).getType() == FieldType.DOUBLE
						|| reference.getFieldInfos()
								.get(strFieldRoadRouteID).getType() == FieldType.SINGLE) {
					String strErrorInfo = InternalResource.loadString(
							"strFieldRoadRouteID",
							"FieldInfos_Unsupported",
							"spatialanalyst_resources");
					throw new java.lang.IllegalArgumentException(
							strErrorInfo);
				}
			}

			// Null in the slot after the end field marks single-field mode. BY_DOUBLE_FIELDS calls
			// the same native method with both measure names filled in.
			newDatasetHandle = LinearReferencingNative.jni_GenerateRoutesByField(
					inputDatasetHandle, targetDatasourceHandle,
					targetDatasetName, measureEndField, null,
					strFieldRoadRouteID, measureOffset, scale, isIgnoreLineGap,
					hasStepListener);

		} else if (Type == GenerateType.BY_DOUBLE_FIELDS) {
			// Both fields are first checked for existence and only then for type. A missing end
			// field is therefore reported even when the start field also has an unsupported type.
			String measureStartField = parameter.getMeasureStartField();
			String measureEndField = parameter.getMeasureEndField();

			if (reference.getFieldInfos().indexOf(measureStartField) == -1) {
				String strErrorInfo = InternalResource.loadString(
						"measureStartField",
						"GlobalSpecifiedNameNotExists",
						"spatialanalyst_resources");
				throw new java.lang.IllegalArgumentException(
						strErrorInfo);
			}

			if (reference.getFieldInfos().indexOf(measureEndField) == -1) {
				String strErrorInfo = InternalResource.loadString(
						"measureEndField",
						"GlobalSpecifiedNameNotExists",
						"spatialanalyst_resources");
				throw new java.lang.IllegalArgumentException(
						strErrorInfo);
			}

			if (reference.getFieldInfos()
					.get(measureStartField).getType() == FieldType.BOOLEAN
					|| reference.getFieldInfos()
							.get(measureStartField).getType() == FieldType.BYTE
					|| reference.getFieldInfos()
							.get(measureStartField).getType() == FieldType.DATETIME
					|| reference.getFieldInfos()
							.get(measureStartField).getType() == FieldType.LONGBINARY) {
				String strErrorInfo = InternalResource.loadString(
						"measureStartField",
						"FieldInfos_Unsupported",
						"spatialanalyst_resources");
				throw new java.lang.IllegalArgumentException(
						strErrorInfo);
			}
			if (reference.getFieldInfos()
					.get(measureEndField).getType() == FieldType.BOOLEAN
					|| reference.getFieldInfos()
							.get(measureEndField).getType() == FieldType.BYTE
					|| reference.getFieldInfos()
							.get(measureEndField).getType() == FieldType.DATETIME
					|| reference.getFieldInfos()
							.get(measureEndField).getType() == FieldType.LONGBINARY) {
				String strErrorInfo = InternalResource.loadString(
						"measureEndField",
						"FieldInfos_Unsupported",
						"spatialanalyst_resources");
				throw new java.lang.IllegalArgumentException(
						strErrorInfo);
			}

			String strFieldRoadRouteID = parameter.getLineRouteIDField();
			// The optional route ID rule is the same as in single-field mode: an absent name
			// becomes null, while a present one must pass the six-type restriction.
			if (reference.getFieldInfos().indexOf(strFieldRoadRouteID) == -1) {
				strFieldRoadRouteID = null;
			} else {
				if (reference.getFieldInfos()
						.get(strFieldRoadRouteID).getType() == FieldType.BOOLEAN
						|| reference.getFieldInfos()
								.get(strFieldRoadRouteID).getType() == FieldType.BYTE
						|| reference.getFieldInfos()
								.get(strFieldRoadRouteID).getType() == FieldType.DATETIME
						|| reference.getFieldInfos()
								.get(strFieldRoadRouteID).getType() == FieldType.LONGBINARY
						|| reference.getFieldInfos()
								.get(strFieldRoadRouteID).getType() == FieldType.DOUBLE
						|| reference.getFieldInfos()
								.get(strFieldRoadRouteID).getType() == FieldType.SINGLE) {
					String strErrorInfo = InternalResource.loadString(
							"strFieldRoadRouteID",
							"FieldInfos_Unsupported",
							"spatialanalyst_resources");
					throw new java.lang.IllegalArgumentException(
							strErrorInfo);
				}
			}

			newDatasetHandle = LinearReferencingNative.jni_GenerateRoutesByField(
					inputDatasetHandle, targetDatasourceHandle,
					targetDatasetName, measureStartField, measureEndField,
					strFieldRoadRouteID, measureOffset, scale, isIgnoreLineGap,
					hasStepListener);

		} else if (Type == GenerateType.BY_POINT) {
			// Point mode needs a second dataset of reference points. Its measure and point route
			// ID fields are validated against that point dataset, while the line route ID is
			// validated against the reference lines.
			DatasetVector referencePoint = parameter.getDatasetPoint();
			if (referencePoint == null) {
				// 用户未设置参考点数据集
				String strErrorInfo = InternalResource.loadString(
						"referencePoint",
						"Global_ArgumentNull",
						"spatialanalyst_resources");
				throw new java.lang.NullPointerException(strErrorInfo);
			}
			// The measure field on the points follows the four-type measure rule, so
			// floating-point measures are accepted here.
			String measureField = parameter.getMeasureField();
			if (referencePoint.getFieldInfos().indexOf(measureField) == -1) {
				// 用户输入的记录里程度量值字段不存在，抛出异常
				String strErrorInfo = InternalResource.loadString(
						"measureField",
						"GlobalSpecifiedNameNotExists",
						"spatialanalyst_resources");
				throw new java.lang.IllegalArgumentException(
						strErrorInfo);
			}
			if (referencePoint.getFieldInfos().get(measureField)
					.getType() == FieldType.BOOLEAN
					|| referencePoint.getFieldInfos()
							.get(measureField).getType() == FieldType.BYTE
					|| referencePoint.getFieldInfos()
							.get(measureField).getType() == FieldType.DATETIME
					|| referencePoint.getFieldInfos()
							.get(measureField).getType() == FieldType.LONGBINARY) {
				// 用户输入的记录里程度量值字段不是合法字段
				String strErrorInfo = InternalResource.loadString(
						"measureField",
						"FieldInfos_Unsupported",
						"spatialanalyst_resources");
				throw new java.lang.IllegalArgumentException(
						strErrorInfo);
			}

			String strFieldRoadRouteID = parameter.getLineRouteIDField();
			// Unlike the field-based modes, the line route ID is mandatory in point mode. An
			// absent name throws instead of becoming null.
			if (reference.getFieldInfos().indexOf(strFieldRoadRouteID) == -1) {
				String strErrorInfo = InternalResource.loadString(
						"strFieldRoadRouteID",
						"GlobalSpecifiedNameNotExists",
						"spatialanalyst_resources");
				throw new java.lang.IllegalArgumentException(
						strErrorInfo);
			} else {
				if (reference.getFieldInfos()
						.get(strFieldRoadRouteID).getType() == FieldType.BOOLEAN
						|| reference.getFieldInfos()
								.get(strFieldRoadRouteID).getType() == FieldType.BYTE
						|| reference.getFieldInfos()
								.get(strFieldRoadRouteID).getType() == FieldType.DATETIME
						|| reference.getFieldInfos()
								.get(strFieldRoadRouteID).getType() == FieldType.LONGBINARY
						|| reference.getFieldInfos()
								.get(strFieldRoadRouteID).getType() == FieldType.DOUBLE
						|| reference.getFieldInfos()
								.get(strFieldRoadRouteID).getType() == FieldType.SINGLE) {
					String strErrorInfo = InternalResource.loadString(
							"strFieldRoadRouteID",
							"FieldInfos_Unsupported",
							"spatialanalyst_resources");
					throw new java.lang.IllegalArgumentException(
							strErrorInfo);
				}
			}

			// 记录ID的字段
			String pointRouteIDField = parameter.getPointRouteIDField();
			// The point route ID field must exist on the point dataset and passes the same
			// six-type restriction as the line route ID. Floating-point IDs are refused on both
			// sides.
			if (referencePoint.getFieldInfos().indexOf(pointRouteIDField) == -1) {
				// 用户输入的参考点数据集记录ID字段字段不存在，抛出异常
				String strErrorInfo = InternalResource.loadString(
						"strFieldPointRouteID",
						"GlobalSpecifiedNameNotExists",
						"spatialanalyst_resources");
				throw new java.lang.IllegalArgumentException(
						strErrorInfo);
			}

			if (referencePoint.getFieldInfos()
					.get(pointRouteIDField).getType() == FieldType.BOOLEAN
					|| referencePoint.getFieldInfos()
							.get(pointRouteIDField).getType() == FieldType.BYTE
					|| referencePoint.getFieldInfos()
							.get(pointRouteIDField).getType() == FieldType.DATETIME
					|| referencePoint.getFieldInfos()
							.get(pointRouteIDField).getType() == FieldType.LONGBINARY
					|| referencePoint.getFieldInfos()
							.get(pointRouteIDField).getType() == FieldType.DOUBLE
					|| referencePoint.getFieldInfos()
							.get(pointRouteIDField).getType() == FieldType.SINGLE) {
				// 用户输入的参考点数据集记录ID字段字段不是合法字段
				String strErrorInfo = InternalResource.loadString(
						"strFieldPointRouteID",
						"FieldInfos_Unsupported",
						"spatialanalyst_resources");
				throw new java.lang.IllegalArgumentException(
						strErrorInfo);
			}

			// The point dataset handle is taken only after every field check has passed, so a
			// rejected argument never reaches the handle lookup.
			long lSourcePointDataset = InternalHandle
					.getHandle(referencePoint);

			// 无效字段
			String errorInfoField = parameter.getErrorInfoField();

			// 容差
			double tolerance = parameter.getTolerance();
			// Without a tolerance unit, the tolerance is passed as given. With one, it is
			// multiplied by the unit's value and divided by the reference coordinate unit's value.
			// For example, 5 with a unit value of 1000 and a coordinate unit value of 10 becomes 5
			// × 1000 / 10 = 500.
			if (parameter.getToleranceUnit() != null) {
				// 用户进行了单位设置
				// 转化为与参考数据集相同的单位
				tolerance = tolerance * parameter.getToleranceUnit().value()
						/ reference.getPrjCoordSys().getCoordUnit().value();
			}

			// Argument order differs from the other route methods here. The line route ID follows
			// the line handle, and the target datasource and name come after the point fields and
			// error field.
			newDatasetHandle = LinearReferencingNative.jni_GenerateRoutesByPoint(
					inputDatasetHandle, strFieldRoadRouteID,
					lSourcePointDataset, pointRouteIDField, measureField,
					errorInfoField, targetDatasourceHandle, targetDatasetName,
					measureOffset, scale, isIgnoreLineGap, tolerance,
					hasStepListener);

			// 关闭并重新打开参考点数据集
			referencePoint.close();
			// The close and reopen run after the native call returns, whatever handle it returned,
			// and before the result is wrapped. The same pair follows the native calls in
			// calibrateRoutes and generateSpatialData, for the dataset whose handle was passed in.
			referencePoint.open();
		}

		// 获得结果数据集对象
		DatasetVector resultDatset = null;
		// A zero handle means no result was produced, and the method returns null without
		// throwing. createInstance binds a non-zero handle to the chosen datasource, and
		// InternalDatasets.add registers the wrapper in that datasource's dataset collection.
		if (newDatasetHandle != 0) {
			resultDatset = InternalDatasetVector.createInstance(
					newDatasetHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets
					(), resultDatset);
		}

		// Callers must handle null here. All four branches and the no-branch case share this
		// single exit.
		return resultDatset;
	}

	/**
	 * <p>
	 * 标定路由
	 * </p>
	 * @param referenceLineM 待标定的参考线数据集
	 * @param lineRouteIDField 参考线数据集中记录ID字段
	 * @param calibratePointDataset 用于路由标定的参考点数据集
	 * @param calibrateRouteIDField 参考点数据集中的记录ID字段
	 * @param calibrateMeasureField 参考点数据集中的记录里程度量值字段
	 * @param options 路由标定参数
	 * @param targetDatasource 标定结果数据集所在数据源
	 * @param targetDatasetName 结果数据集名称
	 * @return 返回标定结果
	 */
	public static DatasetVector calibrateRoutes(DatasetVector referenceLineM,
			String lineRouteIDField, DatasetVector calibratePointDataset,
			String calibrateRouteIDField, String calibrateMeasureField,
			CalibrateOptions options, Datasource targetDatasource,
			String targetDatasetName) {

		// The checks run in a fixed order and the first failure throws: both datasets non-null,
		// line route ID present with an allowed type, point route ID present with an allowed type,
		// and calibration measure present with an allowed type.
		if (referenceLineM == null) {
			String strErrorInfo = InternalResource.loadString(
					"referenceLineM",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new java.lang.NullPointerException(strErrorInfo);
		}

		if (calibratePointDataset == null) {
			String strErrorInfo = InternalResource.loadString(
					"calibratePointDataset",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new java.lang.NullPointerException(strErrorInfo);
		}

		if (referenceLineM.getFieldInfos().indexOf(lineRouteIDField) == -1) {
			String strErrorInfo = InternalResource.loadString(
					"routeIDField",
					"GlobalSpecifiedNameNotExists",
					"spatialanalyst_resources");
			throw new java.lang.IllegalArgumentException(strErrorInfo);
		}
		// The line route ID uses the six-type route ID restriction, so floating-point route IDs
		// are refused here too.
		if (referenceLineM.getFieldInfos()
				.get(lineRouteIDField).getType() == FieldType.BOOLEAN
				|| referenceLineM.getFieldInfos()
						.get(lineRouteIDField).getType() == FieldType.BYTE
				|| referenceLineM.getFieldInfos()
						.get(lineRouteIDField).getType() == FieldType.DATETIME
				|| referenceLineM.getFieldInfos()
						.get(lineRouteIDField).getType() == FieldType.LONGBINARY
				|| referenceLineM.getFieldInfos()
						.get(lineRouteIDField).getType() == FieldType.DOUBLE
				|| referenceLineM.getFieldInfos()
						.get(lineRouteIDField).getType() == FieldType.SINGLE) {
			String strErrorInfo = InternalResource.loadString(
					"routeIDField",
					"FieldInfos_Unsupported",
					"spatialanalyst_resources");
			throw new java.lang.IllegalArgumentException(strErrorInfo);
		}

		// 记录ID的字段
		if (calibratePointDataset.getFieldInfos().indexOf(
				calibrateRouteIDField) == -1) {
			// 用户输入的参考点数据集记录ID字段字段不存在，抛出异常
			String strErrorInfo = InternalResource.loadString(
					"calibrateRouteID",
					"GlobalSpecifiedNameNotExists",
					"spatialanalyst_resources");
			throw new java.lang.IllegalArgumentException(strErrorInfo);
		}

		// The point route ID has the same six-type restriction as the line route ID.
		if (calibratePointDataset.getFieldInfos().get(calibrateRouteIDField)
				.getType() == FieldType.BOOLEAN
				|| calibratePointDataset.getFieldInfos()
						.get(calibrateRouteIDField).getType() == FieldType.BYTE
				|| calibratePointDataset.getFieldInfos()
						.get(calibrateRouteIDField).getType() == FieldType.DATETIME
				|| calibratePointDataset.getFieldInfos()
						.get(calibrateRouteIDField).getType() == FieldType.LONGBINARY
				|| calibratePointDataset.getFieldInfos()
						.get(calibrateRouteIDField).getType() == FieldType.DOUBLE
				|| calibratePointDataset.getFieldInfos()
						.get(calibrateRouteIDField).getType() == FieldType.SINGLE) {
			// 用户输入的参考点数据集记录ID字段字段不是合法字段
			String strErrorInfo = InternalResource.loadString(
					"calibrateRouteID",
					"FieldInfos_Unsupported",
					"spatialanalyst_resources");
			throw new java.lang.IllegalArgumentException(strErrorInfo);
		}

		if (calibratePointDataset.getFieldInfos().indexOf(
				calibrateMeasureField) == -1) {
			// 用户输入的记录里程度量值字段不存在，抛出异常
			String strErrorInfo = InternalResource.loadString(
					"measureField",
					"GlobalSpecifiedNameNotExists",
					"spatialanalyst_resources");
			throw new java.lang.IllegalArgumentException(strErrorInfo);
		}
		// The calibration measure uses the four-type measure rule and may be DOUBLE or SINGLE.
		if (calibratePointDataset.getFieldInfos().get(calibrateMeasureField)
				.getType() == FieldType.BOOLEAN
				|| calibratePointDataset.getFieldInfos()
						.get(calibrateMeasureField).getType() == FieldType.BYTE
				|| calibratePointDataset.getFieldInfos()
						.get(calibrateMeasureField).getType() == FieldType.DATETIME
				|| calibratePointDataset.getFieldInfos()
						.get(calibrateMeasureField).getType() == FieldType.LONGBINARY) {
			// 用户输入的记录里程度量值字段不是合法字段
			String strErrorInfo = InternalResource.loadString(
					"measureField",
					"FieldInfos_Unsupported",
					"spatialanalyst_resources");
			throw new java.lang.IllegalArgumentException(strErrorInfo);
		}

		// A null target datasource sends the result to the reference lines' datasource. It is
		// resolved before the name check so that validation runs against the real destination.
		if (targetDatasource == null) {
			targetDatasource = referenceLineM.getDatasource();
		}

		// 检查输出数据集名称的合法性
		String datasetname = targetDatasetName;
		if (!targetDatasource.getDatasets().isAvailableDatasetName(
				datasetname)) {
			// 用户输入的数据集名称非法
			String strErrorInfo = InternalResource.loadString(
					"outputDatasetName",
					"GlobalDatasetNameInvalid",
					"spatialanalyst_resources");
			throw new java.lang.IllegalArgumentException(strErrorInfo);
		}

		// The calibration mode reaches native code as its int value(), not as the enum.
		int routeCalibrateMode = options.getRouteCalibrationMode()
				.value();
		
		long sourceDatasetHandle = InternalHandle
				.getHandle(referenceLineM);
		// Both dataset handles are taken after validation is complete, in the same order they are
		// later passed to jni_CalibrateRoutes.
		long calibraterPointDatasetHandle = InternalHandle
		    .getHandle(calibratePointDataset);
		
		if (targetDatasource == null) {
			targetDatasource = referenceLineM.getDatasource();
		}
		long targetDatasourceHandle = InternalHandle
				.getHandle(targetDatasource);

		// 容差
		double tolerance = options.getTolerance();
		// 是否保留所有路由
		boolean retainAllRoutes = options.getRetainingAllRoutes();
		// 重叠点删除
		boolean deleteCoincidentError = true;
		// 录入点超范围处理
		boolean dealSuperScopeError = true;
		// 录入点超过容差处理
		boolean dealSuperToleranceError = true;
		// 无效字段
		String errorInfoField = options.getErrorInfoField();

		// 是否忽略线对象间的间隙
		boolean isIgnoreLineGap = options.getIgnoringGaps();

		// 是否有进度
		boolean hasStepListener = false;
		if (hasSteppedListeners()) {
			// 有进度监听
			hasStepListener = true;
		}
		
		// The tolerance is converted only when a unit is set, using the same formula as in
		// generateRoutes. For example, 0.5 with a unit value of 100 and a coordinate unit value of
		// 1 becomes 50.
		if (options.getToleranceUnit() != null) {
			// 转化为与参考线数据集相同的单位
			tolerance = tolerance * options.getToleranceUnit().value()
					/ referenceLineM.getPrjCoordSys().getCoordUnit().value();
		}

		// 创建结果数据集
		long newDatasetHandle = LinearReferencingNative.jni_CalibrateRoutes(
				sourceDatasetHandle, lineRouteIDField,
				calibraterPointDatasetHandle, calibrateRouteIDField,
				calibrateMeasureField, targetDatasourceHandle, datasetname,
				tolerance, routeCalibrateMode, retainAllRoutes,
				deleteCoincidentError, dealSuperScopeError,
				dealSuperToleranceError, errorInfoField, isIgnoreLineGap,
				hasStepListener);

		// 关闭并重新打开参考点数据集
		calibratePointDataset.close();
		// The calibration point dataset is closed and reopened whether or not calibration produced
		// a dataset.
		calibratePointDataset.open();

		DatasetVector targetDataset = null;
		// A zero handle yields null. Otherwise the new dataset is wrapped and registered in the
		// same target datasource that the name was checked against.
		if (newDatasetHandle != 0) {
			targetDataset = InternalDatasetVector.createInstance(
					newDatasetHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets
					(), targetDataset);
		}
		return targetDataset;
	}

	/**
	 * 事件表生成
	 * @param routes 用于事件表生成的路由数据集
	 * @param generateEventTableParameter 事件表生成参数
	 * @return 结果为空或者生成的事件数据集
	 */
	public static DatasetVector generateEventTable(DatasetVector routes,
			GenerateEventTableParameter generateEventTableParameter) {

		// The routes dataset is required. Its null message uses the referenceLineM key shared with
		// the other methods.
		if (routes == null) {
			String strErrorInfo = InternalResource.loadString(
					"referenceLineM",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new java.lang.NullPointerException(strErrorInfo);
		}

		// 检查参数
		if (generateEventTableParameter == null) {
			String strErrorInfo = InternalResource.loadString(
					"parameter",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new java.lang.NullPointerException(strErrorInfo);
		}

		// The route ID must exist on the routes dataset and must pass the six-type restriction
		// before any handle is taken.
		if (routes.getFieldInfos().indexOf(
				generateEventTableParameter.getRouteIDField()) == -1) {
			// 用户输入的参考路由ID字段不存在，抛出异常
			String strErrorInfo = InternalResource.loadString(
					"routeIDField",
					"GlobalSpecifiedNameNotExists",
					"spatialanalyst_resources");
			throw new java.lang.IllegalArgumentException(strErrorInfo);
		}

		if (routes.getFieldInfos()
				.get(generateEventTableParameter.getRouteIDField()).getType() == FieldType.BOOLEAN
				|| routes.getFieldInfos()
						.get(generateEventTableParameter.getRouteIDField())
						.getType() == FieldType.BYTE
				|| routes.getFieldInfos()
						.get(generateEventTableParameter.getRouteIDField())
						.getType() == FieldType.DATETIME
				|| routes.getFieldInfos()
						.get(generateEventTableParameter.getRouteIDField())
						.getType() == FieldType.LONGBINARY
				|| routes.getFieldInfos()
						.get(generateEventTableParameter.getRouteIDField())
						.getType() == FieldType.DOUBLE
				|| routes.getFieldInfos()
						.get(generateEventTableParameter.getRouteIDField())
						.getType() == FieldType.SINGLE) {
			// 用户输入的参考路由ID字段不是合法字段
			String strErrorInfo = InternalResource.loadString(
					"routeIDField",
					"FieldInfos_Unsupported",
					"spatialanalyst_resources");
			throw new java.lang.IllegalArgumentException(strErrorInfo);
		}

		// 输出数据源为参考路由数据集所在数据源
		Datasource targetDatasource = null;
		// The output datasource falls back to the routes dataset's own datasource when the
		// parameter leaves it unset.
		if (generateEventTableParameter.getOutputDatasource() != null) {
			// 用户设置了输出数据源
			targetDatasource = generateEventTableParameter
					.getOutputDatasource();
		} else {
			// 未设置输出数据源，使用源数据集所在数据源
			targetDatasource = routes.getDatasource();
		}
		long lRouteDatasetHandle = InternalHandle.getHandle(routes);
		long targetDatasourceHandle = InternalHandle.getHandle(targetDatasource);
		// The event dataset handle is read here, before the output name check. Its dataset type is
		// read again below to pick the table type.
		long eventDatasetHandle = InternalHandle
				.getHandle(generateEventTableParameter.getEventDataset());

		String datasetname = generateEventTableParameter.getOutputDatasetName();
		if (!targetDatasource.getDatasets().isAvailableDatasetName(
				datasetname)) {
			// 用户输入的数据集名称非法
			String strErrorInfo = InternalResource.loadString(
					"outputDatasetName",
					"GlobalDatasetNameInvalid",
					"spatialanalyst_resources");
			throw new java.lang.IllegalArgumentException(strErrorInfo);
		}

		// The output route field, the measure fields, the retention flag and the search options
		// are read as given. None of them is validated on this side.
		String outputRouteField = generateEventTableParameter
				.getOutputDatasetRouteField();

		String measureStartField = generateEventTableParameter
				.getMeasureStartField();
		String measureEndField = generateEventTableParameter
				.getMeasureEndField();
		String measureField = generateEventTableParameter.getMeasureField();
		String routeIDField = generateEventTableParameter.getRouteIDField();
		boolean retainFields = generateEventTableParameter
				.getRetainingAllFields();

		double searchRadius = generateEventTableParameter.getSearchRadius();

		boolean createDistanceField = generateEventTableParameter
				.hasDistanceField();

		boolean isSearchOppositeDirection = generateEventTableParameter
				.getFindingClosestRoute();

		// 是否有进度
		boolean hasStepListener = false;
		if (hasSteppedListeners()) {
			// 有进度监听
			hasStepListener = true;
		}

		// 转化为与路由数据集相同的单位
		searchRadius = searchRadius * generateEventTableParameter.getSearchRadiusUnit().value()
				/ routes.getPrjCoordSys().getCoordUnit().value();

		// The table type code is 1 for a point event dataset and 2 for a line dataset. Any other
		// dataset type leaves it at 0, and 0 is still passed to the native call.
		int tableType = 0;
		if (generateEventTableParameter.getEventDataset().getType() == DatasetType.POINT) {
			tableType = 1;
		} else if (generateEventTableParameter.getEventDataset().getType() == DatasetType.LINE) {
			tableType = 2;
		}

		// A single native call builds the event table. The converted radius, the table type and
		// the progress flag travel with it.
		long newDatasetHandle = LinearReferencingNative.jni_GenerateEventTable(
				lRouteDatasetHandle, routeIDField, eventDatasetHandle,
				targetDatasourceHandle, datasetname,tableType, outputRouteField, measureStartField,
				measureEndField, measureField, retainFields, searchRadius,
				createDistanceField, isSearchOppositeDirection, hasStepListener);
		// A zero handle yields null. Otherwise the result is wrapped and registered in the target
		// datasource.
		DatasetVector resultDataset = null;
		if (newDatasetHandle != 0) {
			resultDataset = InternalDatasetVector.createInstance(
					newDatasetHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets
					(), resultDataset);
		}

		return resultDataset;
	}

	/**
	 * <p>
	 * 生成空间数据
	 * </p>
	 * @param parameter 动态分段生成空间数据参数类对象
	 * @return 返回空间数据集对象
	 */
	public static DatasetVector generateSpatialData(
			GenerateSpatialDataParameter parameter) {

		// The parameter and its reference lines are both required. Every later step reads from the
		// reference lines.
		if (parameter == null) {
			String strErrorInfo = InternalResource.loadString(
					"parameter",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new java.lang.NullPointerException(strErrorInfo);
		}
		if (parameter.getReferenceLineM() == null) {
			String strErrorInfo = InternalResource.loadString(
					"referenceLineM",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new java.lang.NullPointerException(strErrorInfo);
		}

		String strFieldRoadRouteID = parameter.getRouteIDField();
		// In this method the route ID is mandatory. A missing name throws, and a present one must
		// pass the six-type restriction.
		if (parameter.getReferenceLineM().getFieldInfos()
				.indexOf(strFieldRoadRouteID) == -1) {
			String strErrorInfo = InternalResource.loadString(
					"RouteIDField",
					"GlobalSpecifiedNameNotExists",
					"spatialanalyst_resources");
			throw new java.lang.IllegalArgumentException(
					strErrorInfo);
		} else {
			if (parameter.getReferenceLineM().getFieldInfos()
					.get(strFieldRoadRouteID).getType() == FieldType.BOOLEAN
					|| parameter.getReferenceLineM().getFieldInfos()
							.get(strFieldRoadRouteID).getType() == FieldType.BYTE
					|| parameter.getReferenceLineM().getFieldInfos()
							.get(strFieldRoadRouteID).getType() == FieldType.DATETIME
					|| parameter.getReferenceLineM().getFieldInfos()
							.get(strFieldRoadRouteID).getType() == FieldType.LONGBINARY
					|| parameter.getReferenceLineM().getFieldInfos()
							.get(strFieldRoadRouteID).getType() == FieldType.DOUBLE
					|| parameter.getReferenceLineM().getFieldInfos()
							.get(strFieldRoadRouteID).getType() == FieldType.SINGLE) {
				String strErrorInfo = InternalResource.loadString(
						"routeIDField",
						"FieldInfos_Unsupported",
						"spatialanalyst_resources");
				throw new java.lang.IllegalArgumentException(
						strErrorInfo);
			}
		}

		// Both handles are taken before the datasource comparison, so the event table is
		// dereferenced here before that check runs.
		long sourceLineHandle = InternalHandle.getHandle(
				parameter.getReferenceLineM());
		long sourceEventHandle = InternalHandle.getHandle(
				parameter.getEventTable());

		// The datasources are compared by reference, so the reference lines and the event table
		// must come from the same Datasource instance.
		if (parameter.getReferenceLineM().getDatasource() != parameter.getEventTable()
				.getDatasource()) {
			String strErrorInfo = InternalResource.loadString(
					"ReferenceLineM and EventTable",
					"Datasource_MustBe_Same",
					"spatialanalyst_resources");
			throw new java.lang.IllegalArgumentException(strErrorInfo);
		}
		// The event table must not already carry dynamic segment info. rebuildSpatialData requires
		// the opposite, so a table passes through this method once and is refreshed by rebuild
		// afterwards.
		if (DynamicSegmentManager.getDynamicSegmentInfos(parameter
				.getEventTable()) != null) {
			String strErrorInfo = InternalResource
					.loadString(
							"EventTable",
							"Relation_Has_Exist",
							"spatialanalyst_resources");
			throw new java.lang.IllegalArgumentException(strErrorInfo);
		}

		// 无效字段
		String errorInfoFieldName = parameter.getErrorInfoField();

		// 目标数据源为参考线数据集所在数据源
		Datasource targetDatasource = parameter.getReferenceLineM().getDatasource();
		long targetDatasourceHandle = InternalHandle.getHandle(targetDatasource);

		// 检查输出数据集名称的合法性
		String datasetname = parameter.getOutputDatasetName();
		if (!targetDatasource.getDatasets().isAvailableDatasetName(
				datasetname)) {
			// 用户输入的数据集名称非法
			String strErrorInfo = InternalResource.loadString(
					"outputDatasetName",
					"GlobalDatasetNameInvalid",
					"spatialanalyst_resources");
			throw new java.lang.IllegalArgumentException(strErrorInfo);
		}

		// The event route ID field is passed through without any existence or type check.
		String strFieldEventRouteID = parameter.getEventRouteIDField();

		String startMeasure = parameter.getMeasureStartField();
		String measureEndField = parameter.getMeasureEndField();
		String centerMeasure = parameter.getMeasureField();
		String offsetMeasure = parameter.getMeasureOffsetField();
		// The offset field is optional: null or an empty string skips the check. Otherwise its
		// type must avoid the four rejected measure types.
		if (offsetMeasure != null && !offsetMeasure.isEmpty()
				&& (parameter.getEventTable().getFieldInfos()
						.get(offsetMeasure).getType() == FieldType.BOOLEAN
						|| parameter.getEventTable().getFieldInfos()
								.get(offsetMeasure).getType() == FieldType.BYTE
						|| parameter.getEventTable().getFieldInfos()
								.get(offsetMeasure).getType() == FieldType.DATETIME || parameter
						.getEventTable().getFieldInfos()
						.get(offsetMeasure).getType() == FieldType.LONGBINARY)) {
			String strErrorInfo = InternalResource.loadString(
					"MeasureOffsetField",
					"FieldInfos_Unsupported",
					"spatialanalyst_resources");
			throw new java.lang.IllegalArgumentException(strErrorInfo);
		}

		// eventType is true when a single measure field is given and false when the start and end
		// pair is used. For example, a measure field "M" keeps it true and skips any check on the
		// start and end fields. A null measure requires both start and end to be non-null, then
		// sets it false.
		boolean eventType = true;
		if (centerMeasure == null) {
			if (startMeasure == null || measureEndField == null) {
				String strErrorInfo = InternalResource.loadString(
						"MeasureStartField or measureEndField",
						"GlobalSpecifiedNameNotExists",
						"spatialanalyst_resources");
				throw new java.lang.IllegalArgumentException(
						strErrorInfo);
			}
			eventType = false;
			if (parameter.getEventTable().getFieldInfos()
					.get(startMeasure).getType() == FieldType.BOOLEAN
					|| parameter.getEventTable().getFieldInfos()
							.get(startMeasure).getType() == FieldType.BYTE
					|| parameter.getEventTable().getFieldInfos()
							.get(startMeasure).getType() == FieldType.DATETIME
					|| parameter.getEventTable().getFieldInfos()
							.get(startMeasure).getType() == FieldType.LONGBINARY) {
				String strErrorInfo = InternalResource.loadString(
						"MeasureStartField",
						"FieldInfos_Unsupported",
						"spatialanalyst_resources");
				throw new java.lang.IllegalArgumentException(
						strErrorInfo);
			}
			if (parameter.getEventTable().getFieldInfos()
					.get(measureEndField).getType() == FieldType.BOOLEAN
					|| parameter.getEventTable().getFieldInfos()
							.get(measureEndField).getType() == FieldType.BYTE
					|| parameter.getEventTable().getFieldInfos()
							.get(measureEndField).getType() == FieldType.DATETIME
					|| parameter.getEventTable().getFieldInfos()
							.get(measureEndField).getType() == FieldType.LONGBINARY) {
				String strErrorInfo = InternalResource.loadString(
						"MeasureEndField",
						"FieldInfos_Unsupported",
						"spatialanalyst_resources");
				throw new java.lang.IllegalArgumentException(
						strErrorInfo);
			}
		} else {
			if (parameter.getEventTable().getFieldInfos()
					.get(centerMeasure).getType() == FieldType.BOOLEAN
					|| parameter.getEventTable().getFieldInfos()
							.get(centerMeasure).getType() == FieldType.BYTE
					|| parameter.getEventTable().getFieldInfos()
							.get(centerMeasure).getType() == FieldType.DATETIME
					|| parameter.getEventTable().getFieldInfos()
							.get(centerMeasure).getType() == FieldType.LONGBINARY) {
				String strErrorInfo = InternalResource.loadString(
						"MeasureField",
						"FieldInfos_Unsupported",
						"spatialanalyst_resources");
				throw new java.lang.IllegalArgumentException(
						strErrorInfo);
			}
		}

		// The progress flag is computed inline here rather than stored first. eventType is passed
		// last and tells the native call which measure layout applies.
		long resultHandle = LinearReferencingNative.jni_GenerateSpatialData(
				sourceLineHandle, sourceEventHandle, errorInfoFieldName,
				targetDatasourceHandle, datasetname, strFieldEventRouteID,
				startMeasure, measureEndField, centerMeasure, strFieldRoadRouteID,
				offsetMeasure, parameter.getRetainedFields(),
				hasSteppedListeners(), eventType);
		// 关闭并重新打开事件表
		parameter.getEventTable().close();
		// The event table is closed and reopened after the native call, before the result is
		// wrapped, whether or not a result was produced.
		parameter.getEventTable().open();

		DatasetVector resultDataset = null;
		// A zero handle yields null. Otherwise the new dataset is registered in the reference
		// lines' datasource.
		if (resultHandle != 0) {
			resultDataset = InternalDatasetVector.createInstance(
					resultHandle, targetDatasource);
			InternalDatasets
					.add(targetDatasource.getDatasets
							(), resultDataset);
		}

		return resultDataset;
	}

	/**
	 * 合并路由事件
	 * @param eventsParameter 事件参数
	 * @param outputFields 输出字段
	 * @param type 事件合并类型
	 * @param resultDatasource 结果数据源
	 * @param resultDatasetName 结果数据集名称
	 * @param resultParameter 结果事件参数
	 * @param statisticFields 统计字段
	 * @param statisticsTypes 统计类型
	 * @param measureOffset 测量偏移
	 * @return 结果数据集，失败时为null
	 */
	public static DatasetVector dissolveRouteEvents(RouteEventsParameter eventsParameter, String[] outputFields, EventDissolveType type,
			Datasource resultDatasource, String resultDatasetName, RouteEventsParameter resultParameter,
			String[] statisticFields, StatisticsType[] statisticsTypes, double measureOffset) {

		// Only the events parameter and its dataset are null-checked. The other arrays and
		// parameters are read later as given.
		if (eventsParameter == null) {
			String strErrorInfo = InternalResource.loadString(
					"routeEventsParameter",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new java.lang.NullPointerException(strErrorInfo);
		}
		if (eventsParameter.getEventDataset() == null) {
			String strErrorInfo = InternalResource.loadString(
					"inputEventsParameter.getEventDataset()",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new java.lang.NullPointerException(strErrorInfo);
		}

		// 输出数据源为源数据集所在数据源
		if (resultDatasource == null) {
			resultDatasource = eventsParameter.getEventDataset().getDatasource();
		}

		// 检查输出数据集名称的合法性
		if (!resultDatasource.getDatasets().isAvailableDatasetName(
				resultDatasetName)) {
			// 用户输入的数据集名称非法
			String strErrorInfo = InternalResource.loadString(
					"datasetName",
					"GlobalDatasetNameInvalid",
					"spatialanalyst_resources");
			throw new java.lang.IllegalArgumentException(strErrorInfo);
		}

		// outputFields is not null-checked; a null array fails here, and an empty array is
		// reported as a null argument.
		if (outputFields.length < 1) {
			String strErrorInfo = InternalResource.loadString(
					"dissolveFields",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new java.lang.NullPointerException(strErrorInfo);
		}

		// 检查字段名称合法性下
		String[] fields = new String[4];
		// Both arrays share one slot layout: 0 is the route ID, 1 the measure, 2 the start measure
		// and 3 the end measure. The native call receives them in this order.
		String[] resultFields = new String[4];

		// 源数据集类型
		int sourceType = eventsParameter.getType().value();

		// 查看输入字段合法性
		fields[0] = eventsParameter.getRouteIDField();
		fields[1] = eventsParameter.getMeasureField();
		fields[2] = eventsParameter.getMeasureStartField();
		fields[3] = eventsParameter.getMeasureEndField();
		// Point events skip slots 2 and 3, and line events skip slot 1; any other type value
		// checks all four. For example, a line event checks slots 0, 2 and 3. Skipped slots are
		// still sent to native code holding whatever the parameter returned.
		for (int i = 0; i < 4; i++) {
			if (!((sourceType == EventType.POINT_EVENT.value()) && (i == 2 || i == 3)) && !((sourceType == EventType.LINE_EVENT.value()) && (i == 1))) {
				// 字段名称不能为空
				if (fields[i] == null || fields[i].trim().length() == 0) {
					// Each checked slot must be non-blank after trimming. It must then exist on
					// the event dataset, and only then is its type read.
					String strErrorInfo = InternalResource.loadString(
							fields[i],
							"Global_StringIsNullOrEmpty",
							"spatialanalyst_resources");
					throw new java.lang.IllegalArgumentException(
							strErrorInfo);
				}

				if (eventsParameter.getEventDataset().getFieldInfos()
						.indexOf(fields[i]) == -1) {
					// 用户输入的字段不存在
					String strErrorInfo = InternalResource.loadString(
							fields[i],
							"GlobalSpecifiedNameNotExists",
							"spatialanalyst_resources");
					throw new java.lang.IllegalArgumentException(
							strErrorInfo);
				}

				// 检查提取字段类型
				if (i == 0) {
					// Slot 0 gets the six-type route ID restriction, while the measure slots get
					// the four-type rule that allows floating-point values.
					if (eventsParameter.getEventDataset().getFieldInfos()
							.get(fields[i]).getType() == FieldType.BOOLEAN
							|| eventsParameter.getEventDataset().getFieldInfos()
									.get(fields[i]).getType() == FieldType.BYTE
							|| eventsParameter.getEventDataset().getFieldInfos()
									.get(fields[i]).getType() == FieldType.DATETIME
							|| eventsParameter.getEventDataset().getFieldInfos()
									.get(fields[i]).getType() == FieldType.LONGBINARY
							|| eventsParameter.getEventDataset().getFieldInfos()
									.get(fields[i]).getType() == FieldType.DOUBLE
							|| eventsParameter.getEventDataset().getFieldInfos()
									.get(fields[i]).getType() == FieldType.SINGLE) {
						// 用户输入的出入字段不是合法字段
						String strErrorInfo = InternalResource.loadString(
								"routeIDField",
								"FieldInfos_Unsupported",
								"spatialanalyst_resources");
						throw new java.lang.IllegalArgumentException(
								strErrorInfo);
					}
				} else {
					if (eventsParameter.getEventDataset().getFieldInfos()
							.get(fields[i]).getType() == FieldType.BOOLEAN
							|| eventsParameter.getEventDataset().getFieldInfos()
									.get(fields[i]).getType() == FieldType.BYTE
							|| eventsParameter.getEventDataset().getFieldInfos()
									.get(fields[i]).getType() == FieldType.DATETIME
							|| eventsParameter.getEventDataset().getFieldInfos()
									.get(fields[i]).getType() == FieldType.LONGBINARY) {
						// 用户输入的字段不是合法字段
						String strErrorInfo = InternalResource.loadString(
								fields[i],
								"FieldInfos_Unsupported",
								"spatialanalyst_resources");
						throw new java.lang.IllegalArgumentException(
								strErrorInfo);
					}
				}
			}

		}

		// The dissolve type reaches native code as its int value.
		int typer = type.value();

		resultFields[0] = resultParameter.getRouteIDField();
		resultFields[1] = resultParameter.getMeasureField();
		resultFields[2] = resultParameter.getMeasureStartField();
		resultFields[3] = resultParameter.getMeasureEndField();
		// Only an empty string falls back to the input field at the same slot; a null stays null
		// and is passed as null. For example, a result route ID of "" with an input of "RID"
		// becomes "RID". resultParameter is read without a null check.
		if ("".equals(resultFields[0])) {
			resultFields[0] = fields[0];
		}
		if ("".equals(resultFields[1])) {
			resultFields[1] = fields[1];
		}
		if ("".equals(resultFields[2])) {
			resultFields[2] = fields[2];
		}
		if ("".equals(resultFields[3])) {
			resultFields[3] = fields[3];
		}

		long eventsdataset = InternalHandle.getHandle(eventsParameter.getEventDataset());

		long resultdatasource = InternalHandle.getHandle(resultDatasource);

		// Each StatisticsType is sent as its int value() at the same index as the matching entry
		// in statisticFields.
		int[] statisticsTypeValues = new int[statisticsTypes.length];
		for (int i = 0; i < statisticsTypes.length; i++) {
			statisticsTypeValues[i] = statisticsTypes[i].value();
		}

		// The event handle, field arrays, statistics, dissolve type, offset and source event type
		// all go to the native call in this one step.
		long resultdatsetHandle = LinearReferencingNative.jni_DissolveRouteEvents(eventsdataset, outputFields, resultdatasource,
				resultDatasetName, fields, resultFields, statisticFields, statisticsTypeValues, typer, measureOffset, sourceType,
				hasSteppedListeners());

		DatasetVector ResultDataset = null;
		// A zero handle yields null. Otherwise the result joins the chosen result datasource.
		if (resultdatsetHandle != 0) {
			ResultDataset = InternalDatasetVector.createInstance(resultdatsetHandle, resultDatasource);
			InternalDatasets.add(resultDatasource.getDatasets(), ResultDataset);
		}

		return ResultDataset;
	}

	/**
	 * 路由事件叠加
	 * @param eventsParameter 输入事件参数
	 * @param overlayEventParameter 叠加事件参数
	 * @param type 叠加类型
	 * @param resultDatasource 结果数据源
	 * @param resultDatasetName 结果数据集名称
	 * @param resultEventsParameter 结果表的数据参数
	 * @param measureOffset 测量偏移
	 * @param tailTolerance 传给叠加分析的布尔选项
	 * @param cutLeft 传给叠加分析的布尔选项
	 * @return 结果数据集，任一事件参数为null或失败时为null
	 */
	public static DatasetVector overlayRouteEvents(RouteEventsParameter eventsParameter, RouteEventsParameter overlayEventParameter, EventOverlayType type,
			Datasource resultDatasource, String resultDatasetName, RouteEventsParameter resultEventsParameter, double measureOffset, boolean tailTolerance, boolean cutLeft) {

		// Unlike the other entry points, a null events or overlay parameter returns null instead
		// of throwing. Null datasets inside them still throw below.
		if (eventsParameter == null || overlayEventParameter == null)
			return null;

		if (eventsParameter.getEventDataset() == null) {
			String strErrorInfo = InternalResource.loadString(
					"inputEventsParameter.getEventDataset()",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new java.lang.NullPointerException(strErrorInfo);
		}
		// 覆盖事件参数数据参数
		if (overlayEventParameter.getEventDataset() == null) {
			String strErrorInfo = InternalResource.loadString(
					"overlayEventParameter.getEventDataset()",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new java.lang.NullPointerException(strErrorInfo);
		}

		// 输出数据源为源数据集所在数据源
		if (resultDatasource == null) {
			// 未设置输出数据源，使用源数据集所在数据源
			resultDatasource = eventsParameter.getEventDataset().getDatasource();
		}

		// 检查输出数据集名称的合法性
		if (!resultDatasource.getDatasets().isAvailableDatasetName(resultDatasetName)) {
			// 用户输入的数据集名称非法
			String strErrorInfo = InternalResource.loadString(
					"datasetName",
					"GlobalDatasetNameInvalid",
					"spatialanalyst_resources");
			throw new java.lang.IllegalArgumentException(strErrorInfo);
		}

		// 检查字段名称合法性下
		String[] sourceField = new String[4];
		// All three arrays use the slot layout of dissolveRouteEvents: route ID, measure, start
		// measure, end measure.
		String[] overlayField = new String[4];
		String[] resultField = new String[4];

		int type_value = type.value();
		// The source and overlay types are read separately, so the two inputs may be different
		// event kinds.
		int source_type = eventsParameter.getType().value();
		int overlay_type = overlayEventParameter.getType().value();

		// 查看输入字段合法性
		sourceField[0] = eventsParameter.getRouteIDField();
		sourceField[1] = eventsParameter.getMeasureField();
		sourceField[2] = eventsParameter.getMeasureStartField();
		sourceField[3] = eventsParameter.getMeasureEndField();
		// Source slots are skipped according to source_type, using the same rule as
		// dissolveRouteEvents.
		for (int i = 0; i < 4; i++) {
			if (!((source_type == EventType.POINT_EVENT.value()) && (i == 2 || i == 3)) && !((source_type == EventType.LINE_EVENT.value()) && (i == 1))) {
				// 字段名称不能为空
				if (sourceField[i] == null || sourceField[i].trim().length() == 0) {
					String strErrorInfo = InternalResource.loadString(
							sourceField[i],
							"Global_StringIsNullOrEmpty",
							"spatialanalyst_resources");
					throw new java.lang.IllegalArgumentException(strErrorInfo);
				}

				if (eventsParameter.getEventDataset().getFieldInfos().indexOf(sourceField[i]) == -1) {
					// 用户输入的字段不存在
					String strErrorInfo = InternalResource.loadString(
							sourceField[i],
							"GlobalSpecifiedNameNotExists",
							"spatialanalyst_resources");
					throw new java.lang.IllegalArgumentException(strErrorInfo);
				}

				// 检查提取字段类型
				if (i == 0) {
					if (eventsParameter.getEventDataset().getFieldInfos().get(sourceField[i]).getType() == FieldType.BOOLEAN
							|| eventsParameter.getEventDataset().getFieldInfos().get(sourceField[i]).getType() == FieldType.BYTE
							|| eventsParameter.getEventDataset().getFieldInfos().get(sourceField[i]).getType() == FieldType.DATETIME
							|| eventsParameter.getEventDataset().getFieldInfos().get(sourceField[i]).getType() == FieldType.LONGBINARY
							|| eventsParameter.getEventDataset().getFieldInfos().get(sourceField[i]).getType() == FieldType.DOUBLE
							|| eventsParameter.getEventDataset().getFieldInfos().get(sourceField[i]).getType() == FieldType.SINGLE) {
						// 用户输入的出入字段不是合法字段
						String strErrorInfo = InternalResource.loadString(
								"routeIDField",
								"FieldInfos_Unsupported",
								"spatialanalyst_resources");
						throw new java.lang.IllegalArgumentException(strErrorInfo);
					}
				} else {
					if (eventsParameter.getEventDataset().getFieldInfos().get(sourceField[i]).getType() == FieldType.BOOLEAN
							|| eventsParameter.getEventDataset().getFieldInfos().get(sourceField[i]).getType() == FieldType.BYTE
							|| eventsParameter.getEventDataset().getFieldInfos().get(sourceField[i]).getType() == FieldType.DATETIME
							|| eventsParameter.getEventDataset().getFieldInfos().get(sourceField[i]).getType() == FieldType.LONGBINARY) {
						String strErrorInfo = InternalResource.loadString(
								sourceField[i],
								"FieldInfos_Unsupported",
								"spatialanalyst_resources");
						throw new java.lang.IllegalArgumentException(strErrorInfo);
					}
				}
			} // 和源数据集的类型相结合
		}// fields合法性检查
		overlayField[0] = overlayEventParameter.getRouteIDField();
		overlayField[1] = overlayEventParameter.getMeasureField();
		overlayField[2] = overlayEventParameter.getMeasureStartField();
		overlayField[3] = overlayEventParameter.getMeasureEndField();
		// Overlay slots are skipped according to overlay_type. For example, a point source with a
		// line overlay checks source slots 0 and 1 and overlay slots 0, 2 and 3.
		for (int i = 0; i < 4; i++) {
			if (!((overlay_type == EventType.POINT_EVENT.value()) && (i == 2 || i == 3)) && !((overlay_type == EventType.LINE_EVENT.value()) && (i == 1))) {
				// 字段名称不能为空
				if (overlayField[i] == null || overlayField[i].trim().length() == 0) {
					String strErrorInfo = InternalResource.loadString(
							overlayField[i],
							"Global_StringIsNullOrEmpty",
							"spatialanalyst_resources");
					throw new java.lang.IllegalArgumentException(strErrorInfo);
				}

				if (overlayEventParameter.getEventDataset().getFieldInfos().indexOf(overlayField[i]) == -1) {
					// 用户输入的字段不存在
					String strErrorInfo = InternalResource.loadString(
							overlayField[i],
							"GlobalSpecifiedNameNotExists",
							"spatialanalyst_resources");
					throw new java.lang.IllegalArgumentException(strErrorInfo);
				}

				// 检查提取字段类型
				if (i == 0) {
					if (overlayEventParameter.getEventDataset().getFieldInfos().get(overlayField[i]).getType() == FieldType.BOOLEAN
							|| overlayEventParameter.getEventDataset().getFieldInfos().get(overlayField[i]).getType() == FieldType.BYTE
							|| overlayEventParameter.getEventDataset().getFieldInfos().get(overlayField[i]).getType() == FieldType.DATETIME
							|| overlayEventParameter.getEventDataset().getFieldInfos().get(overlayField[i]).getType() == FieldType.LONGBINARY
							|| overlayEventParameter.getEventDataset().getFieldInfos().get(overlayField[i]).getType() == FieldType.DOUBLE
							|| overlayEventParameter.getEventDataset().getFieldInfos().get(overlayField[i]).getType() == FieldType.SINGLE) {
						// 用户输入的出入字段不是合法字段
						String strErrorInfo = InternalResource.loadString(
								"routeIDField",
								"FieldInfos_Unsupported",
								"spatialanalyst_resources");
						throw new java.lang.IllegalArgumentException(strErrorInfo);
					}
				} else {
					if (overlayEventParameter.getEventDataset().getFieldInfos().get(overlayField[i]).getType() == FieldType.BOOLEAN
							|| overlayEventParameter.getEventDataset().getFieldInfos().get(overlayField[i]).getType() == FieldType.BYTE
							|| overlayEventParameter.getEventDataset().getFieldInfos().get(overlayField[i]).getType() == FieldType.DATETIME
							|| overlayEventParameter.getEventDataset().getFieldInfos().get(overlayField[i]).getType() == FieldType.LONGBINARY) {
						// 用户输入的字段不是合法字段
						String strErrorInfo = InternalResource.loadString(
								overlayField[i],
								"FieldInfos_Unsupported",
								"spatialanalyst_resources");
						throw new java.lang.IllegalArgumentException(strErrorInfo);
					}
				}
			}// 和源数据集的类型相结合
		}// fields合法性检查

		// 结果参数字段，未设置时取源或叠加事件的字段
		resultField[0] = resultEventsParameter.getRouteIDField();
		resultField[1] = resultEventsParameter.getMeasureField();
		resultField[2] = resultEventsParameter.getMeasureStartField();
		resultField[3] = resultEventsParameter.getMeasureEndField();
		// When the source is a point event, empty result names fall back to the overlay's fields;
		// otherwise they fall back to the source's fields. Only "" triggers the fallback, and null
		// is passed through.
		if (source_type == EventType.POINT_EVENT.value()) {
			if ("".equals(resultField[0])) {
				resultField[0] = overlayField[0];
			}
			if ("".equals(resultField[1])) {
				resultField[1] = overlayField[1];
			}
			if ("".equals(resultField[2])) {
				resultField[2] = overlayField[2];
			}
			if ("".equals(resultField[3])) {
				resultField[3] = overlayField[3];
			}
		} else {
			if ("".equals(resultField[0])) {
				resultField[0] = sourceField[0];
			}
			if ("".equals(resultField[1])) {
				resultField[1] = sourceField[1];
			}
			if ("".equals(resultField[2])) {
				resultField[2] = sourceField[2];
			}
			if ("".equals(resultField[3])) {
				resultField[3] = sourceField[3];
			}
		}

		long sourceDataset = InternalHandle.getHandle(eventsParameter.getEventDataset());
		long overlayDataset = InternalHandle.getHandle(overlayEventParameter.getEventDataset());
		long resultDatasource_t = InternalHandle.getHandle(resultDatasource);
		// tailTolerance and cutLeft are passed through unchanged, together with both event type
		// codes and the progress flag.
		long resultdatasat = LinearReferencingNative.jni_OverlayRouteEvents(sourceDataset, overlayDataset, type_value,
				resultDatasource_t, resultDatasetName, sourceField, overlayField,
				resultField, measureOffset, tailTolerance, source_type,
				overlay_type, cutLeft, hasSteppedListeners());

		DatasetVector ResultDataset = null;
		// A zero handle yields null. Otherwise the result is wrapped and registered in the result
		// datasource.
		if (resultdatasat != 0) {
			ResultDataset = InternalDatasetVector.createInstance(resultdatasat, resultDatasource);
			InternalDatasets.add(resultDatasource.getDatasets(), ResultDataset);
		}
		return ResultDataset;
	}

	/**
	 * 重建空间数据
	 * @param eventTable 事件表
	 * @return 是否成功
	 */
	public static boolean rebuildSpatialData(DatasetVector eventTable) {

		if (eventTable == null) {
			String strErrorInfo = InternalResource.loadString(
					"eventTable",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new java.lang.NullPointerException(strErrorInfo);
		}
		long sourceEventHandle = InternalHandle.getHandle(eventTable);

		// A table without dynamic segment info is refused. This is the mirror of the check in
		// generateSpatialData, which refuses a table that already has it.
		if (DynamicSegmentManager.getDynamicSegmentInfos(eventTable) == null) {
			String strErrorInfo = InternalResource.loadString(
					"EventTable",
					"Relation_Has_Not_Exist",
					"spatialanalyst_resources");
			throw new java.lang.IllegalArgumentException(strErrorInfo);
		}

		// The native boolean is returned directly. The null field name is what separates this
		// overload from the package-private one.
		return LinearReferencingNative.jni_RebuildSpatialData(
				sourceEventHandle, null, hasSteppedListeners());
	}

	/**
	 * 重建空间数据
	 * @param eventTable 事件表
	 * @param fieldName 字段名
	 * @return 是否成功
	 */
	static boolean rebuildSpatialData(DatasetVector eventTable, String fieldName) {
		// This package-private overload runs the same checks and differs only in forwarding
		// fieldName to the native rebuild.
		if (eventTable == null) {
			String strErrorInfo = InternalResource.loadString(
					"eventTable",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new java.lang.NullPointerException(strErrorInfo);
		}
		long sourceEventHandle = InternalHandle.getHandle(eventTable);

		if (DynamicSegmentManager.getDynamicSegmentInfos(eventTable) == null) {
			String strErrorInfo = InternalResource.loadString(
					"EventTable",
					"Relation_Has_Not_Exist",
					"spatialanalyst_resources");
			throw new java.lang.IllegalArgumentException(strErrorInfo);
		}

		return LinearReferencingNative.jni_RebuildSpatialData(sourceEventHandle,
				fieldName, hasSteppedListeners());
	}
	
	/**
	 * 生成量算点对象
	 * @param createMarkPointsParameters 生成参数
	 * @return 结果数据集，失败时为null
	 */
	public static DatasetVector createMarkPoints (CreateMarkPointsParameter createMarkPointsParameters){		
		// 检查参数
		DatasetVector sourcelineMDataset = createMarkPointsParameters.getLineMDataset();
		
		// Only the line dataset is null-checked. Its route ID must exist, but unlike the other
		// methods no type restriction is applied to it.
		if (sourcelineMDataset == null) {
			String strErrorInfo = InternalResource.loadString(
					"parameter.getLineMDataset()",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new java.lang.NullPointerException(strErrorInfo);
		}
		long lSourceDataset = InternalHandle.getHandle(sourcelineMDataset);

		//检查输入参数
		if (sourcelineMDataset.getFieldInfos().indexOf(
			createMarkPointsParameters.getRouteIDField()) == -1) {
		// 用户输入的参考路由ID字段不存在，抛出异常
		String strErrorInfo = InternalResource.loadString(
				"routeIDField",
				"GlobalSpecifiedNameNotExists",
				"spatialanalyst_resources");
		throw new java.lang.IllegalArgumentException(strErrorInfo);
		}
		// The output falls back to the line dataset's datasource when none is set.
		Datasource targetDatasource = createMarkPointsParameters.getOutputDatasource();
		if(targetDatasource == null){
			targetDatasource = sourcelineMDataset.getDatasource();
		}
		// 检查输出数据集名称的合法性
		String targetDatasetName = createMarkPointsParameters.getOutputDatasetName();
		if (!targetDatasource.getDatasets().isAvailableDatasetName(
				targetDatasetName)) {
			// 用户输入的数据集名称非法
			String strErrorInfo = InternalResource.loadString(
					"datasetName",
					"GlobalDatasetNameInvalid",
					"spatialanalyst_resources");
			throw new java.lang.IllegalArgumentException(strErrorInfo);
		}
		// The output name is read again from the parameter for the native call, alongside the
		// route ID and the mark scale.
		long targetDatasource_t = InternalHandle.getHandle(targetDatasource);
	
		//调用接口
		long resultHandle = LinearReferencingNative.jni_CreateMarkPoints(lSourceDataset, createMarkPointsParameters.getRouteIDField(), 
				targetDatasource_t, createMarkPointsParameters.getOutputDatasetName(), createMarkPointsParameters.getMarkScale());
		
		DatasetVector result = null;
		// A zero handle yields null. Otherwise the points dataset is registered in the target
		// datasource.
		if(resultHandle != 0){
			result = InternalDatasetVector.createInstance(resultHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), result);	
		}
		
		return result;
	}
	
	// 进度监听相关设置
	/**
	 * 添加进度监听器
	 * @param steppedListeners 进度监听器
	 */
	public synchronized static void addSteppedListener(
			SteppedListener steppedListeners) {
		// Synchronized on the class. The vector is created lazily on the first add, and contains
		// skips a listener already present, so adding the same listener twice registers it once.
		if (LinearReferencing.steppedListeners == null) {
			LinearReferencing.steppedListeners = new Vector<SteppedListener>();
		}
		if (!(LinearReferencing.steppedListeners.contains(steppedListeners))) {
			LinearReferencing.steppedListeners.add(steppedListeners);
		}
	}

	
	/**
	 * 注销进度监听
	 * @param steppedListeners 进度监听器
	 */
	public synchronized static void removeSteppedListener(
			SteppedListener steppedListeners) {
		// Removing a listener that was never added, or calling this before any add, does nothing.
		// Emptying the vector leaves it in place rather than null.
		if ((LinearReferencing.steppedListeners != null)
				&& (LinearReferencing.steppedListeners
						.contains(steppedListeners))) {
			LinearReferencing.steppedListeners.remove(steppedListeners);
		}
	}

	/**
	 * 进度通知
	 * @param steppedEvent 进度事件
	 */
	protected static void fireStepped(SteppedEvent steppedEvent) {
		// This method is not synchronized. Listeners run in registration order and all receive the
		// same event object, so a cancel set by one listener is seen by later listeners and by
		// steppedCallBack.
		if (steppedListeners != null) {
			// Iterates a copy of the vector without holding the class lock; the size is read once.
			Vector listeners = (Vector) steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) listeners.elementAt(i)).stepped(steppedEvent);
			}
		}
	}

	/**
	 * 进度监听响应事件
	 * @param nPercent
	 * @param nSubPercent
	 * @param title
	 * @param message
	 * @param handleCancel
	 */
	static void steppedCallBack(int nPercent, long nSubPercent, String title,
			String message, long handleCancel) {

		// The source string is fixed, and it is the only field in the event that names this class.
		String strSource = "LinearReferencing";
		InternalToolkitSpatialAnalyst.getHandleBooleanValue(handleCancel);
		// The sender is a new Object on each callback, so listeners cannot tell operations apart
		// by sender.
		Object objSender = new Object();

		SteppedEvent steppedEvent = new SteppedEvent(objSender, nPercent,
				nSubPercent, title, message, strSource);
		fireStepped(steppedEvent);
		// The cancel flag is written back only after every listener has run, so any single
		// listener can request cancellation.
		InternalToolkitSpatialAnalyst.setHandleBooleanValue(handleCancel,
				steppedEvent.getCancel());
	}
	
	/**
	 * 是否有进度监听
	 * @return 已注册过监听器时为true
	 */
	private static boolean hasSteppedListeners() {
		// This returns true once the vector has been created, even if every listener has since
		// been removed, because removal never resets the field to null.
		boolean result = false;
		if (steppedListeners != null) {
			result = true;
		}
		return result;
	}
}
