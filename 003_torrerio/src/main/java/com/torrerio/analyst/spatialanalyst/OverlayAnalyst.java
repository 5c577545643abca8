/*
 * Checks the inputs for seven vector overlay operations and hands them to OverlayAnalystNative,
 * which does the work and returns whether it succeeded. The operations are clip, erase, identity,
 * intersect, xOR, union and update. Each has a DatasetVector form and a Recordset form, and every
 * form follows the same path. A null input or zero-handle input raises NullPointerException. A
 * wrong geometry type raises IllegalArgumentException. The optional OverlayAnalystParameter is
 * then unpacked into field lists and a tolerance, and one native call is made with the handles. No
 * state is kept between calls. The only shared step is the static initializer, which runs a
 * license check once when the class is initialized, before any method here can execute.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Recordset;

/**
 * <p>
 * 叠加分析类提供了对两个面数据集、线数据集叠加以产生一个新的面数据集、线数据集的功能。面数据集可叠加的叠加方式有：
 * <ul>
 * <li>更新:更新叠加分析，即叠加后的结果要素由源数据集的要素去掉操作数据集的要素剩余部分和操作数据集的要素去掉“源数据集去掉操作数据集剩余部分”剩下的部分，再加上操作数据集和源数据集求交的结果要素组成
 * <li>更新:更新叠加分析，即叠加后的结果要素由源数据集的要素去掉操作数据集的要素剩余部分和操作数据集的要素去掉“源数据集去掉操作数据集剩余部分”剩下的部分，再加上操作数据集和源数据集求交的结果要素组成
 * <li>擦除:擦除指源图层和叠加图层的功能要素求交,结果图层等于在源图层上擦除叠加图层的功能要素.擦除叠加分析，即叠加后的结果要素仅为源数据集去掉操作数据集的剩余部分
 * <li>裁剪:裁剪叠加分析，即叠加后的结果要素仅为源数据集和操作数据集的共有部分
 * <li>合并:合并叠加分析，即叠加后的结果要素由操作数据的要素和操作数据集的要素去掉“源数据集去掉操作数据集剩余部分”剩下的部分组成
 * <li>相交:相交叠加分析，即叠加后的结果要素为源图层和叠加图层的相交部分
 * <li>同一:同一叠加分析，即叠加后的结果要素等于源数据集要素去掉操作数据集的剩余部分
 * <li>异或:对等分析(或)异或,将所有源图层和叠加图层除重叠区外的功能要素位于同一要素图层.等同于ArcGIS中的Symetrical Difference
 * </ul>
 * </p>
 * <p>
 * 线数据集可叠加的叠加方式有：
 * <ul>
 * <li>擦除:擦除指源图层和叠加图层的功能要素求交,结果图层等于在源图层上擦除叠加图层的功能要素.擦除叠加分析，即叠加后的结果要素仅为源数据集去掉操作数据集的剩余部分
 * <li>裁剪:裁剪叠加分析，即叠加后的结果要素仅为源数据集和操作数据集的共有部分
 * <li>相交:相交叠加分析，即叠加后的结果要素为源图层和叠加图层的相交部分，结果之中包含了交点信息
 * <li>同一:同一叠加分析，即叠加后的结果要素等于源数据集要素去掉操作数据集的剩余部分
 * </ul>
 * </p>
 */
public class OverlayAnalyst {

	// 加载类时校验空间分析模块的许可，校验后断开并释放许可对象
	static {
		// This runs once, during class initialization, so each public method below is reached only
		// after this call has returned. The two product types are passed through managerProducts,
		// and that result goes to verifyLicense. If anything here throws, Java fails the class
		// initialization, and later uses of the class fail as well.
		License licenseCheck = InternalToolkit.verifyLicense(InternalToolkit
				.managerProducts(ProductType.OBJECTS_SPATIAL_RUNTIME,
						ProductType.OBJECTS_SPATIAL_DEVELOP));

		// A null result skips the release steps. A non-null License is released at once, so no
		// License object outlives this block.
		if (licenseCheck != null) {
			// disconnect is called while the object is still live. dispose then releases it, so
			// keep this order if these lines are changed.
			licenseCheck.disconnect();
			licenseCheck.dispose();
			// Clearing the local drops the last reference held by this block. It has no effect on
			// anything outside the static initializer.
			licenseCheck = null;
		}
	}

	/**
	 * <p>
	 * 构造函数，无参构造函数
	 * </p>
	 */
	private OverlayAnalyst() {

	}

	/**
	 * <p>
	 * 类方法裁剪分析
	 * 裁剪分析是利用指定的裁剪区裁剪要素，保留位于裁剪区以内的要素部分。裁剪分析实际上是对要素的一次提取、与擦除分析效果相反。所参与裁剪分析的对象可以分为以下两种情况：
	 * <ul>
	 * <li>裁剪区为多边形图层
	 * <li>源图层可以是离散点、简单的点要素、线图层和面图层。源图层与裁剪区图层同时参与裁剪，得到的结果图层涵盖在裁剪区以内的源图层的要素（包括属性表字段）。当输入图层为点图层时，裁剪结果是位于裁剪范围之内的点；当裁剪的输入图层是线图层或面图层时，如果要素均在裁剪范围之内，则保持原有形状，如果一部分要素在外或要素跨越裁剪范围，则按裁剪边界的相交处裁剪；而对于裁剪的复杂平面而言，即有多边形包括其他多边形时，则以包括平面得最外围框为裁剪边界。
	 * </ul>
	 * </p>
	 * <p>
	 * 对于参与裁剪的图层而言，主要遵守下面原则：
	 * <ul>
	 * <li>输入的裁剪图层或待裁剪的图层是一个空间图层而不是一个逻辑图层（比如文件型数据或数据表等），否则将不能正确执行裁剪结果无法获得。
	 * <li>裁剪图层与输入图层的空间投影必须一致。
	 * <li>裁剪的输入图层的空间投影与要保存到得空间结果图层文件的空间投影必须要一致。
	 * </ul>
	 * <p>
	 * 裁剪分析实际上是多边形叠加的一种特例，采用求交算法，即X=A and B；如点c（1,0）和线d（2-5）、e（1-3）、f（1-3,2-3）在裁剪区多边形ABCD中，
	 * 则经裁剪后得到的结果点为图层ㄧ中的某一点，结果线为图层二中用虚线标出的几条直线。其中C和E在边界上，C属于图层一，而图层二中并没有C，所以
	 * 裁剪后的结果图层ㄧ中就不包含C。
	 * </p>
	 * <p>
	 * 具体的，被裁剪图层是点图层时，结果是位于裁剪范围之内的点；被裁剪图层是线图层或面图层时，如果要素均在裁剪范围之内，则保持原有形状；
	 * 如果一部分要素在外，其他要素中有的跨越裁剪范围，则按裁剪边界的相交处裁剪；如果裁剪范围是复杂的，即有多边形包含其他多边形，则以该面
	 * 在复杂平面得最外围框为裁剪边界。
	 * </p>
	 * <p>
	 * 如果裁剪图层（即裁剪分析中的操作数据集）和待裁剪图层一样，是一个数据库中的公共图层，用户必须先复制该图层为另一个图层，然后参照复制图层和
	 * 复制图层的类型、范围和坐标系统来创建该空间分析结果图层，否则将报错。
	 * </p>
	 * 
	 * @param sourceDataset
	 *            数据集，待裁剪图层。
	 * @param clipDataset
	 *            数据集，裁剪图层，该数据集必须为面数据集。
	 * @param resultDataset
	 *            结果数据集。
	 * @param parameter
	 *            叠加分析分析参数类，详细见 OverlayAnalystParameter，可以为null
	 * @return 裁剪成功或失败。
	 */
	public static boolean clip(DatasetVector sourceDataset,
			DatasetVector clipDataset, DatasetVector resultDataset,
			OverlayAnalystParameter parameter) {
		// 检查参数正确性
		if (sourceDataset == null
				|| InternalHandle.getHandle(sourceDataset) == 0) {
			// A null argument and an argument whose native handle is 0 are treated the same way.
			// The || short-circuits, so getHandle is never reached with a null reference.
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			// Every overload signals a missing input with NullPointerException, not
			// IllegalArgumentException. The first string passed to loadString is the name of the
			// argument that failed.
			throw new NullPointerException(message);
		}
		// The handle is cached only after it has been checked. The sameness test and the native
		// call both use this long instead of asking the wrapper again.
		long sourceHandle = InternalHandle.getHandle(sourceDataset);
		// Arguments are checked in order: source, then clip, then result. If both source and
		// result are null, the exception is about the source, and the other two are never
		// examined.
		if (clipDataset == null
				|| InternalHandle.getHandle(clipDataset) == 0) {
			String message = InternalResource.loadString("clipDataset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// clipHandle is compared with sourceHandle further down, to catch one native dataset
		// passed as both inputs.
		long clipHandle = InternalHandle.getHandle(clipDataset);
		// The result dataset must already be open with a non-zero handle. This method only
		// forwards it and never creates one.
		if (resultDataset == null
				|| InternalHandle.getHandle(resultDataset) == 0) {
			String message = InternalResource.loadString("resultDataset", //$NON-NLS-1$
					"Global_ArgumentNull", "spatialanalyst_resources");//$NON-NLS-1$
			throw new NullPointerException(message);
		}
		// All three handles are non-zero from here on. The type checks that follow use the wrapper
		// objects' getType, not the handles.
		long resultHandle = InternalHandle.getHandle(resultDataset);
		// 裁剪部分数据集为非面数据集，抛出异常
		if (clipDataset.getType() != DatasetType.REGION) {
			// Only a region dataset can be the clip boundary. A line or point clip dataset fails
			// here, before any native work starts.
			String message = InternalResource.loadString("clipDataset", //$NON-NLS-1$
					"OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",//$NON-NLS-1$
					"spatialanalyst_resources");
			// IllegalArgumentException marks inputs that exist but are the wrong kind, unlike the
			// NullPointerException used for missing ones.
			throw new IllegalArgumentException(message);
		}

		// 结果数据集和待裁剪数据集类型不一致
		if (resultDataset.getType() != sourceDataset.getType()) {
			// The result type must match the source type, not the clip type. Clipping a line
			// dataset by a region dataset needs a line result, so a region result is refused here.
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"OverlayAnalyst_ResultDatasetTypeInvalid",//$NON-NLS-1$
					"spatialanalyst_resources");
			// The type checks come before the sameness check. A region dataset passed as both
			// source and clip, with a region result, passes both type tests and is stopped by the
			// next one.
			throw new IllegalArgumentException(message);
		}
		// 待裁剪数据集和裁剪数据集相等
		if (sourceDataset.equals(clipDataset) || sourceHandle == clipHandle) {
			// Either test is enough to reject. Two distinct wrapper objects that share one native
			// handle fail on the handle comparison even if equals returns false.
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"OverlayAnalyst_SourceDatasetAndOperationDatasetShouldBeDifferent",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// These locals start as the no-parameter defaults: no retained-field lists and a tolerance
		// of 1e-10. They reach the native call unchanged when parameter is null.
		String[] sourceRetainedFields = null;
		String[] clipRetainedFields = null;
		// 1e-10 applies only when no parameter object is given. A supplied parameter replaces it
		// with whatever getTolerance returns, with no range check in this method.
		double fuzzyValue = 1e-10;
		// With a parameter, all three values come from it together; there is no fallback for each
		// value separately. If a getter returns null, null is sent, just as on the no-parameter
		// path.
		if (null != parameter) {
			// The source list comes from getSourceRetainedFields and the clip list from
			// getOperationRetainedFields. Every operation in this class reads these same two
			// getters, with the operation side always second.
			sourceRetainedFields = parameter.getSourceRetainedFields();
			clipRetainedFields = parameter.getOperationRetainedFields();
			fuzzyValue = parameter.getTolerance();
		}
		// The boolean comes straight from the native clip. A false result is returned without an
		// exception, so callers have to check it.
		return OverlayAnalystNative.jni_DatasetClip(sourceHandle, clipHandle,
				resultHandle, sourceRetainedFields, clipRetainedFields,
				fuzzyValue);

	}

	/**
	 * <p>
	 * 类方法裁剪分析
	 * 裁剪分析是利用指定的裁剪区裁剪要素，保留位于裁剪区以内的要素部分。裁剪分析实际上是对要素的一次提取、与擦除分析效果相反。所参与裁剪分析的对象可以分为以下两种情况：
	 * <ul>
	 * <li>裁剪区为多边形图层
	 * <li>源图层可以是离散点、简单的点要素、线图层和面图层。源图层与裁剪区图层同时参与裁剪，得到的结果图层涵盖在裁剪区以内的源图层的要素（包括属性表字段）。当输入图层为点图层时，裁剪结果是位于裁剪范围之内的点；当裁剪的输入图层是线图层或面图层时，如果要素均在裁剪范围之内，则保持原有形状，如果一部分要素在外或要素跨越裁剪范围，则按裁剪边界的相交处裁剪；而对于裁剪的复杂平面而言，即有多边形包括其他多边形时，则以包括平面得最外围框为裁剪边界。
	 * </ul>
	 * </p>
	 * <p>
	 * 对于参与裁剪的图层而言，主要遵守下面原则：
	 * <ul>
	 * <li>输入的裁剪图层或待裁剪的图层是一个空间图层而不是一个逻辑图层（比如文件型数据或数据表等），否则将不能正确执行裁剪结果无法获得。
	 * <li>裁剪图层与输入图层的空间投影必须一致。
	 * <li>裁剪的输入图层的空间投影与要保存到得空间结果图层文件的空间投影必须要一致。
	 * </ul>
	 * <p>
	 * 裁剪分析实际上是多边形叠加的一种特例，采用求交算法，即X=A and B；如点c（1,0）和线d（2-5）、e（1-3）、f（1-3,2-3）在裁剪区多边形ABCD中，
	 * 则经裁剪后得到的结果点为图层ㄧ中的某一点，结果线为图层二中用虚线标出的几条直线。其中C和E在边界上，C属于图层一，而图层二中并没有C，所以
	 * 裁剪后的结果图层ㄧ中就不包含C。
	 * </p>
	 * <p>
	 * 具体的，被裁剪图层是点图层时，结果是位于裁剪范围之内的点；被裁剪图层是线图层或面图层时，如果要素均在裁剪范围之内，则保持原有形状；
	 * 如果一部分要素在外，其他要素中有的跨越裁剪范围，则按裁剪边界的相交处裁剪；如果裁剪范围是复杂的，即有多边形包含其他多边形，则以该面
	 * 在复杂平面得最外围框为裁剪边界。
	 * </p>
	 * <p>
	 * 如果裁剪图层（即裁剪分析中的操作数据集）和待裁剪图层一样，是一个数据库中的公共图层，用户必须先复制该图层为另一个图层，然后参照复制图层和
	 * 复制图层的类型、范围和坐标系统来创建该空间分析结果图层，否则将报错。
	 * </p>
	 * 
	 * @param sourceRecordset
	 *            数据集，待裁剪图层。
	 * @param clipRecordset
	 *            数据集，裁剪图层，该数据集必须为面数据集。
	 * @param resultDataset
	 *            结果数据集。
	 * @param parameter
	 *            叠加分析分析参数类，详细见 OverlayAnalystParameter，可以为null
	 * @return 裁剪成功或失败。
	 */
	public static boolean clip(Recordset sourceRecordset,
			Recordset clipRecordset, DatasetVector resultDataset,
			OverlayAnalystParameter parameter) {
		// 检查参数正确性
		if (sourceRecordset == null
				|| InternalHandle.getHandle(sourceRecordset) == 0) {
			// This is the same null-or-zero-handle rule as the dataset form, applied to the
			// recordset objects themselves.
			String message = InternalResource.loadString("recordset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// The handle taken is the recordset's own handle, not its parent dataset's, and that
		// handle is what the native recordset clip receives.
		long sourceHandle = InternalHandle.getHandle(sourceRecordset);
		// The clip recordset is checked second, after the source, which matches the order of the
		// dataset overload.
		if (clipRecordset == null
				|| InternalHandle.getHandle(clipRecordset) == 0) {
			String message = InternalResource.loadString("clipRecordset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		long clipHandle = InternalHandle.getHandle(clipRecordset);
		// The result is still a DatasetVector. Only the two inputs are recordsets in these
		// overloads.
		if (resultDataset == null
				|| InternalHandle.getHandle(resultDataset) == 0) {
			String message = InternalResource.loadString("resultDataset", //$NON-NLS-1$
					"Global_ArgumentNull", "spatialanalyst_resources");//$NON-NLS-1$
			throw new NullPointerException(message);
		}
		// All three handles are now cached. Each remaining check reaches the geometry type through
		// getDataset().
		long resultHandle = InternalHandle.getHandle(resultDataset);
		// 裁剪部分数据集为非面数据集，抛出异常
		if (clipRecordset.getDataset().getType() != DatasetType.REGION) {
			// The type is read from the dataset behind clipRecordset. A recordset over a region
			// dataset passes however many records it holds, including none.
			String message = InternalResource.loadString("clipRecordset", //$NON-NLS-1$
					"OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// 结果数据集和待裁剪数据集类型不一致
		if (resultDataset.getType() != sourceRecordset.getDataset().getType()) {
			// The result type is compared with the source recordset's dataset type. For example, a
			// point recordset needs a point result dataset.
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"OverlayAnalyst_ResultDatasetTypeInvalid",//$NON-NLS-1$
					"spatialanalyst_resources");
			// This overload has no test that source and clip differ. After the two type checks,
			// the arguments go straight to parameter unpacking.
			throw new IllegalArgumentException(message);
		}
		// Parameter handling matches the dataset form. A null parameter means null field lists and
		// a tolerance of 1e-10.
		String[] sourceRetainedFields = null;
		String[] clipRetainedFields = null;
		double fuzzyValue = 1e-10;
		if (null != parameter) {
			sourceRetainedFields = parameter.getSourceRetainedFields();
			clipRetainedFields = parameter.getOperationRetainedFields();
			fuzzyValue = parameter.getTolerance();
		}
		// The native result is returned unchanged. The handles, field lists and tolerance are
		// passed in the same order as in the dataset clip.
		return OverlayAnalystNative.jni_RecordsetClip(sourceHandle, clipHandle,
				resultHandle, sourceRetainedFields, clipRetainedFields,
				fuzzyValue);

	}

	/**
	 * <p>
	 * 类方法擦除分析
	 * 擦除是用一个“擦子”将源数据集图层上与其他图层叠加部分抹去。擦除分析相当于使用叠加图层的多边形在源图层上作一个裁剪，
	 * 只是擦除的线图层是最后结果图层的边界，而裁剪的源图层是最后结果的边界。擦除分析产生的结果可以是点图层、线图层或面图层。
	 * 例如图中，由于图层一中“a”、“c”、“L”、“x”位于图层二的造首区内，这些要素在擦除的结果图层中都被去除，图层中剩余的要素将以源图层中相应的属性结构作为最后结果的属性
	 * </p>
	 * <p>
	 * 具体的，擦除图层是点图层时，结果图层与被擦除图层一样；被擦除图层是线图层或面图层时，如果要素均在擦除范围之内，从结果图层中将删除，否则，被擦除图层中位于
	 * 擦除范围之内的要素不会成为结果图层的一部分，被包含部分的要素形状也将发生相应改变。
	 * </p>
	 * <p>
	 * 使用注意：
	 * <ul>
	 * <li>输入的待擦除图层和输入的擦除图层必须属于同一数据源或不同数据源下的用户裁剪分析。
	 * <li>结果图层必须与被擦除图层是同一种图层类型。
	 * <li>被擦除的图层可以是点图层、线图层、面图层，擦除图层必须是面图层。
	 * <li>待擦除图层与擦除图层的空间投影方式必须一致。
	 * <li>待擦除图层的空间投影与要保存到得空间结果图层文件的空间投影必须一致。
	 * </ul>
	 * </p>
	 * 
	 * @param sourceDataset
	 *            数据集，待擦除图层。
	 * @param eraseDataset
	 *            数据集，裁剪图层，该数据集必须为面数据集。
	 * @param resultDataset
	 *            结果数据集。
	 * @param parameter
	 *            叠加分析分析参数类，详细见 OverlayAnalystParameter，可以为null
	 * @return 擦除成功或失败。
	 */
	public static boolean erase(DatasetVector sourceDataset,
			DatasetVector eraseDataset, DatasetVector resultDataset,
			OverlayAnalystParameter parameter) {
		// 检查参数正确性
		if (sourceDataset == null
				|| InternalHandle.getHandle(sourceDataset) == 0) {
			// The source's label is "dataset", the same label used in every DatasetVector overload
			// in this class.
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// The source handle is cached before the eraser is examined, matching the order used by
		// clip.
		long sourceHandle = InternalHandle.getHandle(sourceDataset);
		if (eraseDataset == null
				|| InternalHandle.getHandle(eraseDataset) == 0) {
			// The message label here is the eraser argument's own name, so a missing eraser and a
			// missing source load different messages.
			String message = InternalResource.loadString("eraseDataset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		long eraseHandle = InternalHandle.getHandle(eraseDataset);
		if (resultDataset == null
				|| InternalHandle.getHandle(resultDataset) == 0) {
			String message = InternalResource.loadString("resultDataset", //$NON-NLS-1$
					"Global_ArgumentNull", "spatialanalyst_resources");//$NON-NLS-1$
			throw new NullPointerException(message);
		}
		// The result handle is cached before any type is read, because the type checks below need
		// all three arguments to be present.
		long resultHandle = InternalHandle.getHandle(resultDataset);
		// 裁剪部分数据集为非面数据集，抛出异常
		if (eraseDataset.getType() != DatasetType.REGION) {
			// As with clip, the eraser must be a region dataset. The source may be of any type, as
			// long as the result matches it.
			String message = InternalResource.loadString("eraseDataset", //$NON-NLS-1$
					"OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// 结果数据集和待裁剪数据集类型不一致
		if (resultDataset.getType() != sourceDataset.getType()) {
			// For example, erasing a region source needs a region result, and erasing a point
			// source needs a point result, because the result type follows the source.
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"OverlayAnalyst_ResultDatasetTypeInvalid",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// 待擦除数据集和裁剪数据集相等
		if (sourceDataset.equals(eraseDataset) || sourceHandle == eraseHandle) {
			// The call is rejected when eraseDataset equals sourceDataset or shares its handle.
			// Equal handles are enough even if the wrappers' equals says otherwise.
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"OverlayAnalyst_SourceDatasetAndOperationDatasetShouldBeDifferent",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// These locals hold the no-parameter defaults and are overwritten only in the branch
		// below.
		String[] sourceRetainedFields = null;
		String[] eraseRetainedFields = null;
		double fuzzyValue = 1e-10;
		if (null != parameter) {
			sourceRetainedFields = parameter.getSourceRetainedFields();
			eraseRetainedFields = parameter.getOperationRetainedFields();
			// The tolerance is taken from the parameter as is, so a caller can pass a value looser
			// or tighter than the 1e-10 default.
			fuzzyValue = parameter.getTolerance();
		}
		// The argument layout is the same as jni_DatasetClip. At this level, the native entry
		// point is the only difference between clip and erase.
		return OverlayAnalystNative.jni_DatasetErase(sourceHandle, eraseHandle,
				resultHandle, sourceRetainedFields, eraseRetainedFields,
				fuzzyValue);

	}

	/**
	 * <p>
	 * 类方法擦除分析
	 * 擦除是用一个“擦子”将源数据集图层上与其他图层叠加部分抹去。擦除分析相当于使用叠加图层的多边形在源图层上作一个裁剪，
	 * 只是擦除的线图层是最后结果图层的边界，而裁剪的源图层是最后结果的边界。擦除分析产生的结果可以是点图层、线图层或面图层。
	 * 例如图中，由于图层一中“a”、“c”、“L”、“x”位于图层二的造首区内，这些要素在擦除的结果图层中都被去除，图层中剩余的要素将以源图层中相应的属性结构作为最后结果的属性
	 * </p>
	 * <p>
	 * 具体的，擦除图层是点图层时，结果图层与被擦除图层一样；被擦除图层是线图层或面图层时，如果要素均在擦除范围之内，,从结果图层中将删除，否则，被擦除图层中位于
	 * 擦除范围之内的要素不会成为结果图层的一部分，被包含部分的要素形状也将发生相应改变。
	 * </p>
	 * <p>
	 * 使用注意：
	 * <ul>
	 * <li>输入的待擦除图层和输入的擦除图层必须属于同一数据源或不同数据源下的用户裁剪分析。
	 * <li>结果图层必须与被擦除图层是同一种图层类型。
	 * <li>被擦除的图层可以是点图层、线图层、面图层，擦除图层必须是面图层。
	 * <li>待擦除图层与擦除图层的空间投影方式必须一致。
	 * <li>待擦除图层的空间投影与要保存到得空间结果图层文件的空间投影必须一致。
	 * </ul>
	 * </p>
	 * 
	 * @param sourceRecordset
	 *            数据集，待擦除图层。
	 * @param eraseRecordset
	 *            数据集，裁剪图层，该数据集必须为面数据集。
	 * @param resultDataset
	 *            结果数据集。
	 * @param parameter
	 *            叠加分析分析参数类，详细见 OverlayAnalystParameter，可以为null
	 * @return 擦除成功或失败。
	 */
	public static boolean erase(Recordset sourceRecordset,
			Recordset eraseRecordset, DatasetVector resultDataset,
			OverlayAnalystParameter parameter) {
		// 检查参数正确性
		if (sourceRecordset == null
				|| InternalHandle.getHandle(sourceRecordset) == 0) {
			// The source's label is "recordset", the same label used in every Recordset overload
			// here.
			String message = InternalResource.loadString("recordset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// The source recordset handle is cached for the native call. This form does not compare it
		// with the eraser handle.
		long sourceHandle = InternalHandle.getHandle(sourceRecordset);
		if (eraseRecordset == null
				|| InternalHandle.getHandle(eraseRecordset) == 0) {
			String message = InternalResource.loadString("eraseRecordset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// The eraser handle reaches jni_RecordsetErase in second position, after the source.
		long eraseHandle = InternalHandle.getHandle(eraseRecordset);
		if (resultDataset == null
				|| InternalHandle.getHandle(resultDataset) == 0) {
			String message = InternalResource.loadString("resultDataset", //$NON-NLS-1$
					"Global_ArgumentNull", "spatialanalyst_resources");//$NON-NLS-1$
			throw new NullPointerException(message);
		}
		// From here on, every argument the method dereferences is known to be non-null.
		long resultHandle = InternalHandle.getHandle(resultDataset);
		// 裁剪部分数据集为非面数据集，抛出异常
		if (eraseRecordset.getDataset().getType() != DatasetType.REGION) {
			// getDataset() is called on eraseRecordset only after its handle was found to be
			// non-zero. The region rule applies to the dataset behind the recordset.
			String message = InternalResource.loadString("eraseRecordset", //$NON-NLS-1$
					"OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// 结果数据集和待裁剪数据集类型不一致
		if (resultDataset.getType() != sourceRecordset.getDataset().getType()) {
			// The result type is checked against the source recordset's dataset, so the rule is
			// the same as in the dataset overload.
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"OverlayAnalyst_ResultDatasetTypeInvalid",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		String[] sourceRetainedFields = null;
		String[] eraseRetainedFields = null;
		// With no parameter, the eraser list stays null and the tolerance stays at 1e-10.
		double fuzzyValue = 1e-10;
		if (null != parameter) {
			sourceRetainedFields = parameter.getSourceRetainedFields();
			eraseRetainedFields = parameter.getOperationRetainedFields();
			fuzzyValue = parameter.getTolerance();
		}
		// The native outcome is returned as is. A false value raises no exception in this method.
		return OverlayAnalystNative.jni_RecordsetErase(sourceHandle,
				eraseHandle, resultHandle, sourceRetainedFields,
				eraseRetainedFields, fuzzyValue);

	}

	/**
	 * <p>
	 * 类方法同一分析
	 * 同一是指方法，将源图层要素与方法图层相重叠部分进行擦除，然后对该部分附上方法图层属性后与源图层要素合并，
	 * 图层中其余部分仍保持原状不变。即经叠加后，当C和E分别作为源图层和方法图层参与同一方法分析后，结果图层中就应是三个要素g、h、i，
	 * 而且只有i具有方法图层属性，g和h的属性和方法图层一样。
	 * </p>
	 * <p>
	 * 具体的，方法图层必须是面图层。同时，面要素可以是复杂的面，即面中有洞或像U字型一样的面。
	 * 执行方法分析时，用源图层擦除方法图层后，用方法图层中的位于方法多边形以内的部分更新擦除的结果。
	 * </p>
	 * <p>
	 * 例如，当一个面要素部分在方法多边形以内或跨越方法多边形的边界，则在方法区域以内的部分在方法多边形内被更新，
	 * 而方法多边形以外的部分保持原来的形状和属性不变；而对于一个面要素完全在方法多边形以内，该面要素则被方法多边形所更新；
	 * 至于一个面要素完全在方法多边形之外，该面要素保持原有形状和属性不变。
	 * </p>
	 * <p>
	 * 使用注意：
	 * 
	 * <ul>
	 * <li>方法图层必须是面图层，源图层可以是点图层、线图层、面图层。
	 * <li>参与方法分析的图层可以是单位图层，也可以是数据库中的图层。
	 * <li>结果图层与输入的源图层类型必须一致。
	 * <li>源图层和用于方法的图层均可以是用户感兴趣的区域所构成的图层。
	 * <li>源图层和方法图层的空间投影方式必须一致。
	 * <li>源图层和方法图层的空间投影与要保存到得空间结果图层文件的空间投影一致。
	 * </ul>
	 * </p>
	 * 
	 * @param sourceDataset
	 *            数据集，待操作图层。
	 * @param identityDataset
	 *            数据集，操作图层，该数据集必须为面数据集。
	 * @param resultDataset
	 *            结果数据集。
	 * @param parameter
	 *            叠加分析分析参数类，详细见 OverlayAnalystParameter，可以为null
	 * @return 同一分析成功或失败。
	 */
	public static boolean identity(DatasetVector sourceDataset,
			DatasetVector identityDataset, DatasetVector resultDataset,
			OverlayAnalystParameter parameter) {
		// 检查参数正确性
		if (sourceDataset == null
				|| InternalHandle.getHandle(sourceDataset) == 0) {
			// The source is checked first, so a call with every argument null reports the source.
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// The source handle is kept for both the sameness check and the native identity call.
		long sourceHandle = InternalHandle.getHandle(sourceDataset);
		if (identityDataset == null
				|| InternalHandle.getHandle(identityDataset) == 0) {
			// The message label is "identityDataset", the operation argument's own name.
			String message = InternalResource.loadString("identityDataset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		long identityHandle = InternalHandle.getHandle(identityDataset);
		if (resultDataset == null
				|| InternalHandle.getHandle(resultDataset) == 0) {
			String message = InternalResource.loadString("resultDataset", //$NON-NLS-1$
					"Global_ArgumentNull", "spatialanalyst_resources");//$NON-NLS-1$
			throw new NullPointerException(message);
		}
		// Type validation starts only after all three handles are known to be non-zero.
		long resultHandle = InternalHandle.getHandle(resultDataset);
		// 裁剪部分数据集为非面数据集，抛出异常
		if (identityDataset.getType() != DatasetType.REGION) {
			// The identity layer must be a region dataset. The source can be point, line or
			// region, as long as the result matches it.
			String message = InternalResource.loadString("identityDataset", //$NON-NLS-1$
					"OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// 结果数据集和待相交数据集类型不一致
		if (resultDataset.getType() != sourceDataset.getType()) {
			// For example, a line source identified by a region layer needs a line result dataset,
			// so a region result is refused here.
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"OverlayAnalyst_ResultDatasetTypeInvalid",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// 待相交数据集和相交数据集相等
		if (sourceDataset.equals(identityDataset) || sourceHandle == identityHandle) {
			// This is the same two-part sameness test as clip and erase. Matching handles alone
			// are enough to reject.
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"OverlayAnalyst_SourceDatasetAndOperationDatasetShouldBeDifferent",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// Both field lists start null and are filled only when a parameter object is supplied.
		String[] sourceRetainedFields = null;
		String[] identityRetainedFields = null;
		double fuzzyValue = 1e-10;
		if (null != parameter) {
			sourceRetainedFields = parameter.getSourceRetainedFields();
			identityRetainedFields = parameter.getOperationRetainedFields();
			// The tolerance from the parameter replaces the 1e-10 default completely. It is not
			// combined with the default.
			fuzzyValue = parameter.getTolerance();
		}
		// The identity layer's handle and its retained-field list go in second position, matching
		// every other native call in this class.
		return OverlayAnalystNative.jni_DatasetIdentity(sourceHandle,
				identityHandle, resultHandle, sourceRetainedFields,
				identityRetainedFields, fuzzyValue);

	}

	/**
	 * <p>
	 * 类方法同一分析
	 * 同一是指方法，将源图层要素与方法图层相重叠部分进行擦除，然后对该部分附上方法图层属性后与源图层要素合并，
	 * 图层中其余部分仍保持原状不变。即经叠加后，当C和E分别作为源图层和方法图层参与同一方法分析后，结果图层中就应是三个要素g、h、i，
	 * 而且只有i具有方法图层属性，g和h的属性和方法图层一样。
	 * </p>
	 * <p>
	 * 具体的，方法图层必须是面图层。同时，面要素可以是复杂的面，即面中有洞或像U字型一样的面。
	 * 执行方法分析时，用源图层擦除方法图层后，用方法图层中的位于方法多边形以内的部分更新擦除的结果。
	 * </p>
	 * <p>
	 * 例如，当一个面要素部分在方法多边形以内或跨越方法多边形的边界，则在方法区域以内的部分在方法多边形内被更新，
	 * 而方法多边形以外的部分保持原来的形状和属性不变；而对于一个面要素完全在方法多边形以内，该面要素则被方法多边形所更新；
	 * 至于一个面要素完全在方法多边形之外，该面要素保持原有形状和属性不变。
	 * </p>
	 * <p>
	 * 使用注意：
	 * 
	 * <ul>
	 * <li>方法图层必须是面图层，源图层可以是点图层、线图层、面图层。
	 * <li>参与方法分析的图层可以是单位图层，也可以是数据库中的图层。
	 * <li>结果图层与输入的源图层类型必须一致。
	 * <li>源图层和用于方法的图层均可以是用户感兴趣的区域所构成的图层。
	 * <li>源图层和方法图层的空间投影方式必须一致。
	 * <li>源图层和方法图层的空间投影与要保存到得空间结果图层文件的空间投影一致。
	 * </ul>
	 * </p>
	 * 
	 * @param sourceRecordset
	 *            数据集，待操作图层。
	 * @param identityRecordset
	 *            数据集，操作图层，该数据集必须为面数据集。
	 * @param resultDataset
	 *            结果数据集。
	 * @param parameter
	 *            叠加分析分析参数类，详细见 OverlayAnalystParameter，可以为null
	 * @return 同一分析成功或失败。
	 */
	public static boolean identity(Recordset sourceRecordset,
			Recordset identityRecordset, DatasetVector resultDataset,
			OverlayAnalystParameter parameter) {
		// 检查参数正确性
		if (sourceRecordset == null
				|| InternalHandle.getHandle(sourceRecordset) == 0) {
			// This uses the same null-or-zero-handle rule as the other recordset overloads, and
			// the same "recordset" label for the source.
			String message = InternalResource.loadString("recordset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		long sourceHandle = InternalHandle.getHandle(sourceRecordset);
		if (identityRecordset == null
				|| InternalHandle.getHandle(identityRecordset) == 0) {
			String message = InternalResource.loadString("identityRecordset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// The identity recordset's own handle is what the native call receives, after its dataset
		// type has been checked.
		long identityHandle = InternalHandle.getHandle(identityRecordset);
		if (resultDataset == null
				|| InternalHandle.getHandle(resultDataset) == 0) {
			String message = InternalResource.loadString("resultDataset", //$NON-NLS-1$
					"Global_ArgumentNull", "spatialanalyst_resources");//$NON-NLS-1$
			throw new NullPointerException(message);
		}
		long resultHandle = InternalHandle.getHandle(resultDataset);
		// 裁剪部分数据集为非面数据集，抛出异常
		if (identityRecordset.getDataset().getType() != DatasetType.REGION) {
			// The region requirement is checked on the dataset behind identityRecordset, so an
			// empty recordset over a region dataset is accepted.
			String message = InternalResource.loadString("identityRecordset", //$NON-NLS-1$
					"OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// 结果数据集和待裁剪数据集类型不一致
		if (resultDataset.getType() != sourceRecordset.getDataset().getType()) {
			// The result type must equal the source recordset's dataset type. A polygon source
			// therefore needs a region result.
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"OverlayAnalyst_ResultDatasetTypeInvalid",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// Unpacking matches the dataset form: null lists and a tolerance of 1e-10 unless a
		// parameter supplies them.
		String[] sourceRetainedFields = null;
		String[] identityRetainedFields = null;
		double fuzzyValue = 1e-10;
		if (null != parameter) {
			sourceRetainedFields = parameter.getSourceRetainedFields();
			identityRetainedFields = parameter.getOperationRetainedFields();
			fuzzyValue = parameter.getTolerance();
		}
		// This forwards to the recordset identity entry point and returns its boolean as is.
		return OverlayAnalystNative.jni_RecordsetIdentity(sourceHandle,
				identityHandle, resultHandle, sourceRetainedFields,
				identityRetainedFields, fuzzyValue);

	}

	/**
	 * <p>
	 * 类方法相交分析
	 * 相交分析是指当两个或者两个以上的多边形进行相交叠加时，结果图层中与任一输入图层的要素都是相同的，
	 * 并且使对应多边形所在位置上的属性涵盖两图层的属性。被索引图层必须是面图层，而源图层可以是点图层、线图层和面图层。
	 * </p>
	 * <p>
	 * 存在三种可能的情况是：
	 * <ul>
	 * <li>点要素：点要素保持原状不变，若该点不在索引要素的范围内，则将给该点要素赋予一个无效的属性列值。
	 * <li>线要素：若线要素完全在索引要素内，则该线要素保持原状不变，若该线要素部分或整体在索引面要素外，则计算其在该索引面要素内的线要素，把求得的这部分线当作源图层的线要素，然后继续执行相交分析；若该线要素完全在索引图层的范围外，则将赋予该线要素一个无效的属性列值。
	 * <li>面要素：若面要素完全在索引要素内，则该面要素保持原状不变，若该面要素部分或整体在索引面要素外，则计算其在该索引面要素内的面要素，把求得的这部分面当作源图层的面要素，然后继续执行相交分析；若该面要素完全在索引图层的范围外，则将赋予该面要素一个无效的属性列值。
	 * <ul>
	 * <p>
	 * 相交分析结果类型：
	 * <ul>
	 * <li>点和面相交，结果是点
	 * <li>线和面相交，结果是线
	 * <li>面和面相交，结果是面
	 * </ul>
	 * </p>
	 * <p>
	 * 例如，A,B,C,D是一些多边形，包含线食的多边形X、Y、Z作为输入图层进行相交分析，图中，多边形a和线段b、c、d、e就是相交叠加分析的结果。
	 * </p>
	 * <p>
	 * 使用注意：
	 * <ul>
	 * <li>被索引的多边形图层中的多边形必须是同一种类型。
	 * <li>多边形之间应该具有相同的坐标系统。
	 * <li>源图层可以是点图层、线图层、面图层，并且它们可以是数据库中的图层或文件之中。
	 * <li>源图层属于同一种图层，在相交叠加分析中，这是作为约束的。
	 * <li>源图层和被索引图层应具有同一种投影。
	 * <li>结果图层的类型与源图层一致。
	 * <li>点、线和面三种类型的要素不能同时存在于一个图层之中。
	 * </ul>
	 * </p>
	 * 
	 * @param sourceDataset
	 *            数据集，待相交图层。
	 * @param intersectDataset
	 *            数据集，相交图层，该数据集必须为面数据集。
	 * @param resultDataset
	 *            结果数据集。
	 * @param parameter
	 *            叠加分析分析参数类，详细见 OverlayAnalystParameter，可以为null
	 * @return 相交分析成功或失败。
	 */
	public static boolean intersect(DatasetVector sourceDataset,
			DatasetVector intersectDataset, DatasetVector resultDataset,
			OverlayAnalystParameter parameter) {
		// 检查参数正确性
		if (sourceDataset == null
				|| InternalHandle.getHandle(sourceDataset) == 0) {
			// The source is tested before the intersect dataset, so that is the order in which
			// failures are reported.
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		long sourceHandle = InternalHandle.getHandle(sourceDataset);
		if (intersectDataset == null
				|| InternalHandle.getHandle(intersectDataset) == 0) {
			String message = InternalResource.loadString("intersectDataset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// intersectHandle is compared with sourceHandle below to reject one native dataset used as
		// both inputs.
		long intersectHandle = InternalHandle.getHandle(intersectDataset);
		if (resultDataset == null
				|| InternalHandle.getHandle(resultDataset) == 0) {
			String message = InternalResource.loadString("resultDataset", //$NON-NLS-1$
					"Global_ArgumentNull", "spatialanalyst_resources");//$NON-NLS-1$
			throw new NullPointerException(message);
		}
		// All three handles are cached before any type is read.
		long resultHandle = InternalHandle.getHandle(resultDataset);
		// 裁剪部分数据集为非面数据集，抛出异常
		if (intersectDataset.getType() != DatasetType.REGION) {
			// Only the operation side is required to be region here. A point, line or region
			// source is allowed.
			String message = InternalResource.loadString("intersectDataset", //$NON-NLS-1$
					"OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// 结果数据集和待相交数据集类型不一致
		if (resultDataset.getType() != sourceDataset.getType()) {
			// For example, a point source intersected with a region layer needs a point result
			// dataset, because result type follows the source.
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"OverlayAnalyst_ResultDatasetTypeInvalid",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// 待相交数据集和相交数据集相等
		if (sourceDataset.equals(intersectDataset) || sourceHandle == intersectHandle) {
			// Either object equality or equal handles rejects the call before any native work.
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"OverlayAnalyst_SourceDatasetAndOperationDatasetShouldBeDifferent",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// These are the default values used when parameter is null.
		String[] sourceRetainedFields = null;
		String[] intersectRetainedFields = null;
		double fuzzyValue = 1e-10;
		if (null != parameter) {
			sourceRetainedFields = parameter.getSourceRetainedFields();
			intersectRetainedFields = parameter.getOperationRetainedFields();
			fuzzyValue = parameter.getTolerance();
		}
		// The intersect layer's fields come from getOperationRetainedFields, the same getter that
		// the other operations use for their second input.
		return OverlayAnalystNative.jni_DatasetIntersect(sourceHandle,
				intersectHandle, resultHandle, sourceRetainedFields,
				intersectRetainedFields, fuzzyValue);

	}

	/**
	 * <p>
	 * 类方法相交分析
	 * 相交分析是指当两个或者两个以上的多边形进行相交叠加时，结果图层中与任一输入图层的要素都是相同的，
	 * 并且使对应多边形所在位置上的属性涵盖两图层的属性。被索引图层必须是面图层，而源图层可以是点图层、线图层和面图层。
	 * </p>
	 * <p>
	 * 存在三种可能的情况是：
	 * <ul>
	 * <li>点要素：点要素保持原状不变，若该点不在索引要素的范围内，则将给该点要素赋予一个无效的属性列值。
	 * <li>线要素：若线要素完全在索引要素内，则该线要素保持原状不变，若该线要素部分或整体在索引面要素外，则计算其在该索引面要素内的线要素，把求得的这部分线当作源图层的线要素，然后继续执行相交分析；若该线要素完全在索引图层的范围外，则将赋予该线要素一个无效的属性列值。
	 * <li>面要素：若面要素完全在索引要素内，则该面要素保持原状不变，若该面要素部分或整体在索引面要素外，则计算其在该索引面要素内的面要素，把求得的这部分面当作源图层的面要素，然后继续执行相交分析；若该面要素完全在索引图层的范围外，则将赋予该面要素一个无效的属性列值。
	 * <ul>
	 * <p>
	 * 相交分析结果类型：
	 * <ul>
	 * <li>点和面相交，结果是点
	 * <li>线和面相交，结果是线
	 * <li>面和面相交，结果是面
	 * </ul>
	 * </p>
	 * <p>
	 * 例如，A,B,C,D是一些多边形，包含线食的多边形X、Y、Z作为输入图层进行相交分析，图中，多边形a和线段b、c、d、e就是相交叠加分析的结果。
	 * </p>
	 * <p>
	 * 使用注意：
	 * <ul>
	 * <li>被索引的多边形图层中的多边形必须是同一种类型。
	 * <li>多边形之间应该具有相同的坐标系统。
	 * <li>源图层可以是点图层、线图层、面图层，并且它们可以是数据库中的图层或文件之中。
	 * <li>源图层属于同一种图层，在相交叠加分析中，这是作为约束的。
	 * <li>源图层和被索引图层应具有同一种投影。
	 * <li>结果图层的类型与源图层一致。
	 * <li>点、线和面三种类型的要素不能同时存在于一个图层之中。
	 * </ul>
	 * </p>
	 * 
	 * @param sourceRecordset
	 *            数据集，待相交图层。
	 * @param intersectRecordset
	 *            数据集，相交图层，该数据集必须为面数据集。
	 * @param resultDataset
	 *            结果数据集。
	 * @param parameter
	 *            叠加分析分析参数类，详细见 OverlayAnalystParameter，可以为null
	 * @return 相交分析成功或失败。
	 */
	public static boolean intersect(Recordset sourceRecordset,
			Recordset intersectRecordset, DatasetVector resultDataset,
			OverlayAnalystParameter parameter) {
		// 检查参数正确性
		if (sourceRecordset == null
				|| InternalHandle.getHandle(sourceRecordset) == 0) {
			// The recordset form validates in the same order as the dataset form: source,
			// operation, result.
			String message = InternalResource.loadString("recordset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		long sourceHandle = InternalHandle.getHandle(sourceRecordset);
		if (intersectRecordset == null
				|| InternalHandle.getHandle(intersectRecordset) == 0) {
			String message = InternalResource.loadString("intersectRecordset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// The intersect recordset handle goes into the native call unchanged.
		long intersectHandle = InternalHandle.getHandle(intersectRecordset);
		if (resultDataset == null
				|| InternalHandle.getHandle(resultDataset) == 0) {
			String message = InternalResource.loadString("resultDataset", //$NON-NLS-1$
					"Global_ArgumentNull", "spatialanalyst_resources");//$NON-NLS-1$
			throw new NullPointerException(message);
		}
		long resultHandle = InternalHandle.getHandle(resultDataset);
		// 裁剪部分数据集为非面数据集，抛出异常
		if (intersectRecordset.getDataset().getType() != DatasetType.REGION) {
			// The dataset behind intersectRecordset must be region. The source's dataset type is
			// constrained only through the result check below.
			String message = InternalResource.loadString("intersectRecordset", //$NON-NLS-1$
					"OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// 结果数据集和待裁剪数据集类型不一致
		if (resultDataset.getType() != sourceRecordset.getDataset().getType()) {
			// The result type equals the source recordset's dataset type or the call is refused.
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"OverlayAnalyst_ResultDatasetTypeInvalid",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// There is no sameness check before this point in the recordset form. Parameter unpacking
		// follows the type checks directly.
		String[] sourceRetainedFields = null;
		String[] intersectRetainedFields = null;
		double fuzzyValue = 1e-10;
		if (null != parameter) {
			sourceRetainedFields = parameter.getSourceRetainedFields();
			intersectRetainedFields = parameter.getOperationRetainedFields();
			fuzzyValue = parameter.getTolerance();
		}
		// The native intersect's boolean is returned to the caller unchanged.
		return OverlayAnalystNative.jni_RecordsetIntersect(sourceHandle,
				intersectHandle, resultHandle, sourceRetainedFields,
				intersectRetainedFields, fuzzyValue);

	}

	/**
	 * <p>
	 * 类方法对等分析(或)异或,将所有源图层和叠加图层除重叠区外的功能要素位于同一要素图层.等同于ArcGIS中的Symetrical
	 * Difference
	 * </p>
	 * <p>
	 * 对等叠加分析，即叠加后的结果要素仅为源数据集去掉操作数据集再去掉操作数据集去掉源数据集剩余部分组成
	 * </p>
	 * <p>
	 * 使用注意：
	 * <ul>
	 * <li>操作图层和源图层均为面图层。
	 * <li>操作图层和源图层的空间投影方式一致。
	 * <li>操作图层和源图层与要保存到的结果图层的空间投影一致。
	 * </ul>
	 * </p>
	 * 
	 * @param sourceDataset
	 *            数据集，源图层。
	 * @param xORDataset
	 *            数据集，操作图层，该数据集必须为面数据集。
	 * @param resultDataset
	 *            结果数据集。
	 * @param parameter
	 *            叠加分析分析参数类，详细见 OverlayAnalystParameter，可以为null
	 * @return 对等分析成功或失败。
	 */
	public static boolean xOR(DatasetVector sourceDataset,
			DatasetVector xORDataset, DatasetVector resultDataset,
			OverlayAnalystParameter parameter) {
		// 检查参数正确性
		if (sourceDataset == null
				|| InternalHandle.getHandle(sourceDataset) == 0) {
			// xOR validates presence in the same order as the other operations, before any type
			// rule.
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		long sourceHandle = InternalHandle.getHandle(sourceDataset);
		// The presence check for the second input fits on one line here but follows the same
		// null-or-zero rule.
		if (xORDataset == null || InternalHandle.getHandle(xORDataset) == 0) {
			String message = InternalResource.loadString("xORDataset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		long xORHandle = InternalHandle.getHandle(xORDataset);
		if (resultDataset == null
				|| InternalHandle.getHandle(resultDataset) == 0) {
			String message = InternalResource.loadString("resultDataset", //$NON-NLS-1$
					"Global_ArgumentNull", "spatialanalyst_resources");//$NON-NLS-1$
			throw new NullPointerException(message);
		}
		// With all handles non-zero, the checks turn to types. Unlike clip, erase, identity and
		// intersect, both inputs must be region.
		long resultHandle = InternalHandle.getHandle(resultDataset);
		// 裁剪部分数据集为非面数据集，抛出异常
		if (sourceDataset.getType() != DatasetType.REGION) {
			// The source must be region, and it is checked before the xOR dataset. With a line
			// source and a point xOR dataset, the error is about the source.
			String message = InternalResource.loadString("dataset", //$NON-NLS-1$
					"OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (xORDataset.getType() != DatasetType.REGION) {
			// The operation side must also be region. A region source with a line xOR dataset
			// fails here with the "xORDataset" label.
			String message = InternalResource.loadString("xORDataset", //$NON-NLS-1$
					"OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// 结果数据集和待相交数据集类型不一致
		if (resultDataset.getType() != sourceDataset.getType()) {
			// The source is already known to be region, so this check means the result must be a
			// region dataset too.
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"OverlayAnalyst_ResultDatasetTypeInvalid",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// 待相交数据集和相交数据集相等
		if (sourceDataset.equals(xORDataset) || sourceHandle == xORHandle) {
			// Sameness is tested last, after every type rule has passed.
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"OverlayAnalyst_SourceDatasetAndOperationDatasetShouldBeDifferent",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// The defaults apply when parameter is null: no field lists and a tolerance of 1e-10.
		String[] sourceRetainedFields = null;
		String[] xORRetainedFields = null;
		double fuzzyValue = 1e-10;
		if (null != parameter) {
			sourceRetainedFields = parameter.getSourceRetainedFields();
			xORRetainedFields = parameter.getOperationRetainedFields();
			fuzzyValue = parameter.getTolerance();
		}
		// The handles, field lists and tolerance go to jni_DatasetXOR in the shared layout, and
		// its result is returned as is.
		return OverlayAnalystNative.jni_DatasetXOR(sourceHandle, xORHandle,
				resultHandle, sourceRetainedFields, xORRetainedFields,
				fuzzyValue);

	}

	/**
	 * <p>
	 * 类方法对等分析(或)异或,将所有源图层和叠加图层除重叠区外的功能要素位于同一要素图层.等同于ArcGIS中的Symetrical
	 * Difference
	 * </p>
	 * <p>
	 * 对等叠加分析，即叠加后的结果要素仅为源数据集去掉操作数据集再去掉操作数据集去掉源数据集剩余部分组成
	 * </p>
	 * <p>
	 * 使用注意：
	 * <ul>
	 * <li>操作图层和源图层均为面图层。
	 * <li>操作图层和源图层的空间投影方式一致。
	 * <li>操作图层和源图层与要保存到的结果图层的空间投影一致。
	 * </ul>
	 * </p>
	 * 
	 * @param sourceRecordset
	 *            数据集，源图层。
	 * @param xORRecordset
	 *            数据集，操作图层，该数据集必须为面数据集。
	 * @param resultDataset
	 *            结果数据集。
	 * @param parameter
	 *            叠加分析分析参数类，详细见 OverlayAnalystParameter，可以为null
	 * @return 对等分析成功或失败。
	 */
	public static boolean xOR(Recordset sourceRecordset,
			Recordset xORRecordset, DatasetVector resultDataset,
			OverlayAnalystParameter parameter) {
		// 检查参数正确性
		if (sourceRecordset == null
				|| InternalHandle.getHandle(sourceRecordset) == 0) {
			// The source recordset is checked first, with the "recordset" label.
			String message = InternalResource.loadString("recordset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		long sourceHandle = InternalHandle.getHandle(sourceRecordset);
		if (xORRecordset == null
				|| InternalHandle.getHandle(xORRecordset) == 0) {
			String message = InternalResource.loadString("xORRecordset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// The xOR recordset handle is cached for the native call only. No sameness comparison uses
		// it.
		long xORHandle = InternalHandle.getHandle(xORRecordset);
		if (resultDataset == null
				|| InternalHandle.getHandle(resultDataset) == 0) {
			String message = InternalResource.loadString("resultDataset", //$NON-NLS-1$
					"Global_ArgumentNull", "spatialanalyst_resources");//$NON-NLS-1$
			throw new NullPointerException(message);
		}
		long resultHandle = InternalHandle.getHandle(resultDataset);
		// 裁剪部分数据集为非面数据集，抛出异常
		if (sourceRecordset.getDataset().getType() != DatasetType.REGION) {
			// The source recordset's dataset must be region. The label loaded here is "dataset",
			// as the string literal states.
			String message = InternalResource.loadString("dataset", //$NON-NLS-1$
					"OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (xORRecordset.getDataset().getType() != DatasetType.REGION) {
			// The operation recordset's dataset must also be region.
			String message = InternalResource.loadString("xORRecordset", //$NON-NLS-1$
					"OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// 结果数据集和待相交数据集类型不一致
		if (resultDataset.getType() != sourceRecordset.getDataset().getType()) {
			// Both inputs are region by now, so the only result that passes is a region dataset.
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"OverlayAnalyst_ResultDatasetTypeInvalid",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// Parameter unpacking is identical to every other overload.
		String[] sourceRetainedFields = null;
		String[] xORRetainedFields = null;
		double fuzzyValue = 1e-10;
		if (null != parameter) {
			sourceRetainedFields = parameter.getSourceRetainedFields();
			xORRetainedFields = parameter.getOperationRetainedFields();
			fuzzyValue = parameter.getTolerance();
		}
		// The native symmetric-difference result is returned directly.
		return OverlayAnalystNative.jni_RecordsetXOR(sourceHandle, xORHandle,
				resultHandle, sourceRetainedFields, xORRetainedFields,
				fuzzyValue);

	}

	/**
	 * <p>
	 * 类方法合并分析
	 * 合并分析是将一些相邻或相连的要素进行合并，如行政区域边界数据、植被类型数据和土地利用数据通常用面的合并工具来构造拓扑结构关系。
	 * 通过合并多边形的边或线来减少要素数量，可以对数据集进行简化。例如，可以一部分农田、森林和湖泊当作农业用地合并成一个多边形。
	 * </p>
	 * <p>
	 * 具体的，合并是指面图层中或者相连要素的合并，如行政区域边界数据、植被类型数据和土地利用数据通常用面的融合来构造拓扑结构关系。
	 * 通过合并多变形或线的边来减少要素数量，可以对数据做简化处理。
	 * </p>
	 * <p>
	 * 使用注意：
	 * <ul>
	 * <li>被合并的图层必须是面图层。
	 * <li>参与方法分析的图层可以是单位图层，也可以是数据库中的图层。
	 * <li>结果图层和源图层必须是同一种图层类型。
	 * </ul>
	 * </p>
	 * 
	 * @param sourceDataset
	 *            数据集，源图层。
	 * @param uniteDataset
	 *            数据集，合并图层，该数据集必须为面数据集。
	 * @param resultDataset
	 *            结果数据集。
	 * @param parameter
	 *            叠加分析分析参数类，详细见 OverlayAnalystParameter，可以为null
	 * @return 合并分析成功或失败。
	 */
	public static boolean union(DatasetVector sourceDataset,
			DatasetVector uniteDataset, DatasetVector resultDataset,
			OverlayAnalystParameter parameter) {
		// 检查参数正确性
		if (sourceDataset == null
				|| InternalHandle.getHandle(sourceDataset) == 0) {
			// The source is validated first. A null or zero-handle source stops the call before
			// the union input is examined.
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		long sourceHandle = InternalHandle.getHandle(sourceDataset);
		if (uniteDataset == null
				|| InternalHandle.getHandle(uniteDataset) == 0) {
			// The label used for a missing second input is "unionDataset".
			String message = InternalResource.loadString("unionDataset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// uniteHandle is compared with sourceHandle in the sameness test below.
		long uniteHandle = InternalHandle.getHandle(uniteDataset);
		if (resultDataset == null
				|| InternalHandle.getHandle(resultDataset) == 0) {
			String message = InternalResource.loadString("resultDataset", //$NON-NLS-1$
					"Global_ArgumentNull", "spatialanalyst_resources");//$NON-NLS-1$
			throw new NullPointerException(message);
		}
		// All three handles are now non-zero. Both inputs still have to pass the region checks.
		long resultHandle = InternalHandle.getHandle(resultDataset);
		// 裁剪部分数据集为非面数据集，抛出异常
		if (sourceDataset.getType() != DatasetType.REGION) {
			// Union requires a region source, unlike the operations that accept points or lines.
			String message = InternalResource.loadString("dataset", //$NON-NLS-1$
					"OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (uniteDataset.getType() != DatasetType.REGION) {
			// The union input must also be region. Its failure uses the "unionDataset" label.
			String message = InternalResource.loadString("unionDataset", //$NON-NLS-1$
					"OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// 结果数据集和待相交数据集类型不一致
		if (resultDataset.getType() != sourceDataset.getType()) {
			// The source is region at this point, so the result must be a region dataset.
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"OverlayAnalyst_ResultDatasetTypeInvalid",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// 待相交数据集和相交数据集相等
		if (sourceDataset.equals(uniteDataset) || sourceHandle == uniteHandle) {
			// The same dataset passed twice, by equality or by handle, is refused.
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"OverlayAnalyst_SourceDatasetAndOperationDatasetShouldBeDifferent",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// Defaults when parameter is null: null field lists and a tolerance of 1e-10.
		String[] sourceRetainedFields = null;
		String[] uniteRetainedFields = null;
		double fuzzyValue = 1e-10;
		if (null != parameter) {
			sourceRetainedFields = parameter.getSourceRetainedFields();
			uniteRetainedFields = parameter.getOperationRetainedFields();
			fuzzyValue = parameter.getTolerance();
		}
		// The native union's boolean is returned without further checks.
		return OverlayAnalystNative.jni_DatasetUnion(sourceHandle, uniteHandle,
				resultHandle, sourceRetainedFields, uniteRetainedFields,
				fuzzyValue);

	}

	/**
	 * <p>
	 * 类方法合并分析
	 * 合并分析是将一些相邻或相连的要素进行合并，如行政区域边界数据、植被类型数据和土地利用数据通常用面的合并工具来构造拓扑结构关系。
	 * 通过合并多边形的边或线来减少要素数量，可以对数据集进行简化。例如，可以一部分农田、森林和湖泊当作农业用地合并成一个多边形。
	 * </p>
	 * <p>
	 * 具体的，合并是指面图层中或者相连要素的合并，如行政区域边界数据、植被类型数据和土地利用数据通常用面的融合来构造拓扑结构关系。
	 * 通过合并多变形或线的边来减少要素数量，可以对数据做简化处理。
	 * </p>
	 * <p>
	 * 使用注意：
	 * <ul>
	 * <li>被合并的图层必须是面图层。
	 * <li>参与方法分析的图层可以是单位图层，也可以是数据库中的图层。
	 * <li>结果图层和源图层必须是同一种图层类型。
	 * </ul>
	 * </p>
	 * 
	 * @param sourceRecordset
	 *            数据集，源图层。
	 * @param uniteRecordset
	 *            数据集，合并图层，该数据集必须为面数据集。
	 * @param resultDataset
	 *            结果数据集。
	 * @param parameter
	 *            叠加分析分析参数类，详细见 OverlayAnalystParameter，可以为null
	 * @return 合并分析成功或失败。
	 */
	public static boolean union(Recordset sourceRecordset,
			Recordset uniteRecordset, DatasetVector resultDataset,
			OverlayAnalystParameter parameter) {
		// 检查参数正确性
		if (sourceRecordset == null
				|| InternalHandle.getHandle(sourceRecordset) == 0) {
			// The recordset union checks presence in the same order as the dataset union.
			String message = InternalResource.loadString("recordset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		long sourceHandle = InternalHandle.getHandle(sourceRecordset);
		if (uniteRecordset == null
				|| InternalHandle.getHandle(uniteRecordset) == 0) {
			// The label for a missing second recordset is "unionRecordset".
			String message = InternalResource.loadString("unionRecordset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		long uniteHandle = InternalHandle.getHandle(uniteRecordset);
		if (resultDataset == null
				|| InternalHandle.getHandle(resultDataset) == 0) {
			String message = InternalResource.loadString("resultDataset", //$NON-NLS-1$
					"Global_ArgumentNull", "spatialanalyst_resources");//$NON-NLS-1$
			throw new NullPointerException(message);
		}
		long resultHandle = InternalHandle.getHandle(resultDataset);
		// 裁剪部分数据集为非面数据集，抛出异常
		if (sourceRecordset.getDataset().getType() != DatasetType.REGION) {
			// The source recordset's dataset must be region.
			String message = InternalResource.loadString("dataset", //$NON-NLS-1$
					"OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (uniteRecordset.getDataset().getType() != DatasetType.REGION) {
			// The union recordset's dataset must be region as well.
			String message = InternalResource.loadString("unionRecordset", //$NON-NLS-1$
					"OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// 结果数据集和待相交数据集类型不一致
		if (resultDataset.getType() != sourceRecordset.getDataset().getType()) {
			// Both inputs are region, so only a region result passes this check.
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"OverlayAnalyst_ResultDatasetTypeInvalid",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// Parameter handling is unchanged from the other overloads.
		String[] sourceRetainedFields = null;
		String[] uniteRetainedFields = null;
		double fuzzyValue = 1e-10;
		if (null != parameter) {
			sourceRetainedFields = parameter.getSourceRetainedFields();
			uniteRetainedFields = parameter.getOperationRetainedFields();
			fuzzyValue = parameter.getTolerance();
		}
		// The result of jni_RecordsetUnion is handed straight back.
		return OverlayAnalystNative.jni_RecordsetUnion(sourceHandle,
				uniteHandle, resultHandle, sourceRetainedFields,
				uniteRetainedFields, fuzzyValue);

	}

	/**
	 * <p>
	 * 类方法更新分析
	 * 更新分析是将源图层作为输入图层，用方法图层更新源图层。结果图层包含了更新图层自身。面图层是一种封闭且连通的区域，
	 * 因此，更新面图层时，可以是多个面的方法多边形。
	 * </p>
	 * <p>
	 * 具体的，更新面图层时，面要素可以是复杂的面，即面中有洞，或像U字型一样的面。
	 * 执行方法分析时，用源数据集擦除方法图层后，用方法图层中位于方法多边形以内的部分更新擦除的结果。
	 * </p>
	 * <p>
	 * 例如，一个面要素部分在方法多边形以内或跨越多边形的边界，则在方法区域以内的部分在方法多边形以内被更新，而方法多边形以外的部分保持原来的形状和属性不变，
	 * 对于一个面要素完全在方法多边形之内，该多边形被方法图层的更新，而对于一个面要素完全在方法多边形之外，该多边形保持不变
	 * </p>
	 * <p>
	 * 使用注意：
	 * <ul>
	 * <li>源图层必须是面图层，并且必须为数据库中的图层。
	 * <li>方法图层必须是面图层，并且必须为数据库中的图层。
	 * <li>结果图层的类型与源图层保持一致。
	 * <li>方法图层和源图层的空间投影方式必须一致，并且它们的空间投影方式与要保存的结果文件中的空间投影方式保持一致。
	 * </ul>
	 * </p>
	 * 
	 * @param sourceDataset
	 *            数据集，源图层。
	 * @param updateDataset
	 *            数据集，更新图层，该数据集必须为面数据集。
	 * @param resultDataset
	 *            结果数据集。
	 * @param parameter
	 *            叠加分析分析参数类，详细见 OverlayAnalystParameter，可以为null
	 * @return 更新分析成功或失败。
	 */
	public static boolean update(DatasetVector sourceDataset,
			DatasetVector updateDataset, DatasetVector resultDataset,
			OverlayAnalystParameter parameter) {
		// 检查参数正确性
		if (sourceDataset == null
				|| InternalHandle.getHandle(sourceDataset) == 0) {
			// Update follows the same presence checks, starting with the source.
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		long sourceHandle = InternalHandle.getHandle(sourceDataset);
		if (updateDataset == null
				|| InternalHandle.getHandle(updateDataset) == 0) {
			String message = InternalResource.loadString("updateDataset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// updateHandle is compared with sourceHandle after the type checks.
		long updateHandle = InternalHandle.getHandle(updateDataset);
		if (resultDataset == null
				|| InternalHandle.getHandle(resultDataset) == 0) {
			String message = InternalResource.loadString("resultDataset", //$NON-NLS-1$
					"Global_ArgumentNull", "spatialanalyst_resources");//$NON-NLS-1$
			throw new NullPointerException(message);
		}
		// Type checks begin here. Update, like xOR and union, requires both inputs to be region.
		long resultHandle = InternalHandle.getHandle(resultDataset);
		// 裁剪部分数据集为非面数据集，抛出异常
		if (sourceDataset.getType() != DatasetType.REGION) {
			// The source must be region. It is checked before the update dataset.
			String message = InternalResource.loadString("dataset", //$NON-NLS-1$
					"OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (updateDataset.getType() != DatasetType.REGION) {
			// The update layer must also be region. A line update dataset fails here.
			String message = InternalResource.loadString("updateDataset", //$NON-NLS-1$
					"OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// 结果数据集和待相交数据集类型不一致
		if (resultDataset.getType() != sourceDataset.getType()) {
			// With a region source, this means the result must be a region dataset.
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"OverlayAnalyst_ResultDatasetTypeInvalid",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// 待相交数据集和相交数据集相等
		if (sourceDataset.equals(updateDataset) || sourceHandle == updateHandle) {
			// One native dataset used as both source and update layer is refused here.
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"OverlayAnalyst_SourceDatasetAndOperationDatasetShouldBeDifferent",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// These locals keep their defaults when parameter is null.
		String[] sourceRetainedFields = null;
		String[] updateRetainedFields = null;
		double fuzzyValue = 1e-10;
		if (null != parameter) {
			sourceRetainedFields = parameter.getSourceRetainedFields();
			updateRetainedFields = parameter.getOperationRetainedFields();
			fuzzyValue = parameter.getTolerance();
		}
		// The native update's outcome is returned unchanged.
		return OverlayAnalystNative.jni_DatasetUpdate(sourceHandle,
				updateHandle, resultHandle, sourceRetainedFields,
				updateRetainedFields, fuzzyValue);

	}

	/**
	 * <p>
	 * 类方法更新分析
	 * 更新分析是将源图层作为输入图层，用方法图层更新源图层。结果图层包含了更新图层自身。面图层是一种封闭且连通的区域，
	 * 因此，更新面图层时，可以是多个面的擦除多边形。
	 * </p>
	 * <p>
	 * 具体的，更新面图层时，面要素可以是复杂的面，即面中有洞，或像U字型一样的面。
	 * 执行方法分析时，用源数据集擦除方法图层后，用方法图层中位于方法多边形以内的部分更新擦除的结果。
	 * </p>
	 * <p>
	 * 例如，一个面要素部分在方法多边形以内或跨越多边形的边界，则在方法区域以内的部分在方法多边形以内被更新，而方法多边形以外的部分保持原来的形状和属性不变，
	 * 对于一个面要素完全在方法多边形之内，该多边形被方法图层的更新，而对于一个面要素完全在方法多边形之外，该多边形保持不变
	 * </p>
	 * <p>
	 * 使用注意：
	 * <ul>
	 * <li>源图层必须是面图层，并且必须为数据库中的图层。
	 * <li>方法图层必须是面图层，并且必须为数据库中的图层。
	 * <li>结果图层的类型与源图层保持一致。
	 * <li>方法图层和源图层的空间投影方式必须一致，并且它们的空间投影方式与要保存的结果文件中的空间投影方式保持一致。
	 * </ul>
	 * </p>
	 * 
	 * @param sourceRecordset
	 *            数据集，源图层。
	 * @param updateRecordset
	 *            数据集，更新图层，该数据集必须为面数据集。
	 * @param resultDataset
	 *            结果数据集。
	 * @param parameter
	 *            叠加分析分析参数类，详细见 OverlayAnalystParameter，可以为null
	 * @return 更新分析成功或失败。
	 */
	public static boolean update(Recordset sourceRecordset,
			Recordset updateRecordset, DatasetVector resultDataset,
			OverlayAnalystParameter parameter) {
		// 检查参数正确性
		if (sourceRecordset == null
				|| InternalHandle.getHandle(sourceRecordset) == 0) {
			// The recordset update uses the same checks and the same "recordset" label for the
			// source.
			String message = InternalResource.loadString("recordset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		long sourceHandle = InternalHandle.getHandle(sourceRecordset);
		if (updateRecordset == null
				|| InternalHandle.getHandle(updateRecordset) == 0) {
			String message = InternalResource.loadString("updateRecordset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// The update recordset's handle reaches the native call in second position.
		long updateHandle = InternalHandle.getHandle(updateRecordset);
		if (resultDataset == null
				|| InternalHandle.getHandle(resultDataset) == 0) {
			String message = InternalResource.loadString("resultDataset", //$NON-NLS-1$
					"Global_ArgumentNull", "spatialanalyst_resources");//$NON-NLS-1$
			throw new NullPointerException(message);
		}
		long resultHandle = InternalHandle.getHandle(resultDataset);
		// 裁剪部分数据集为非面数据集，抛出异常
		if (sourceRecordset.getDataset().getType() != DatasetType.REGION) {
			// The source recordset's dataset must be region.
			String message = InternalResource.loadString("dataset", //$NON-NLS-1$
					"OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (updateRecordset.getDataset().getType() != DatasetType.REGION) {
			// The update recordset's dataset must also be region.
			String message = InternalResource.loadString("updateRecordset", //$NON-NLS-1$
					"OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// 结果数据集和待相交数据集类型不一致
		if (resultDataset.getType() != sourceRecordset.getDataset().getType()) {
			// Both inputs are region, so the result dataset must be region too.
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"OverlayAnalyst_ResultDatasetTypeInvalid",//$NON-NLS-1$
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// Parameter unpacking is the same as everywhere else: a null parameter means null lists
		// and a tolerance of 1e-10.
		String[] sourceRetainedFields = null;
		String[] updateRetainedFields = null;
		double fuzzyValue = 1e-10;
		if (null != parameter) {
			sourceRetainedFields = parameter.getSourceRetainedFields();
			updateRetainedFields = parameter.getOperationRetainedFields();
			fuzzyValue = parameter.getTolerance();
		}
		// The native update's boolean is returned directly. This is the last native entry point in
		// the class.
		return OverlayAnalystNative.jni_RecordsetUpdate(sourceHandle,
				updateHandle, resultHandle, sourceRetainedFields,
				updateRetainedFields, fuzzyValue);

	}
}
