/*
 * Checks arguments for seven polygon overlay operations (clip, erase, identity, intersect, XOR,
 * union and update) and hands each to a matching native routine in OverlayAnalystNative. Each
 * operation has four overloads: dataset with dataset, recordset with recordset, and dataset with a
 * geometry array all write into a caller-supplied result dataset and return the native boolean,
 * while a pair of geometry arrays returns OverlayResult objects decoded from a flat long array.
 * Every overlay method first runs checkLicense against the shared static license object, then
 * turns wrappers into native handles through InternalHandle and checks their types. It then reads
 * retained fields and tolerance from an optional OverlayAnalystParameter before the native call.
 * Progress reports reach the static listener list through steppedCallBack and fireStepped, and a
 * listener's cancel flag is written back under the event id.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Geometry;
import com.torrerio.data.GeometryType;
import com.torrerio.data.Recordset;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * <p>
 * Description: 叠加分析(Spatial Overlay Analysis)是以数据库的多边形或矢量要素作为数据层，根据空间叠加分析类型，然后对数据层进行特定的空间叠加分析运算，从而获得多边形描述范围内符合条件的输出结果数据层。
 * 叠加分析功能包括裁剪（也叫剪切）、擦除、标识、交集、对称差、联合和更新
 * </p>
 * 
 */

public class OverlayAnalyst {

    /**
     * Built once, when the class is initialized, from the spatial-analyst product list. Every
     * overlay method reaches it through checkLicense, which also uses this object as the lock
     * around verify, so it has to be non-null for any analysis to run.
     */
    private static com.torrerio.License license = InternalToolkitSpatialAnalyst
            .verifyLicense(InternalToolkitSpatialAnalyst.managerProducts(InternalToolkitSpatialAnalyst
                    .getSpatialAnalystProducts()));

    /**
     * The private constructor allows no instances. Every field and method here is static, so
     * callers use the class only through its static entry points.
     */
    private OverlayAnalyst() {

    }

    /**
     * 空间叠加分析之裁剪分析(Clip Analyst)
     * 
     * @param dataset 被操作矢量数据集
     * @param clipDataset 操作矢量数据集(必须为面数据集)
     * @param resultDataset 结果矢量数据集
     * @param paras 叠加分析参数信息类
     * @return 如果叠加分析成功,返回真,否则返回假
     */
    public static boolean clip(DatasetVector dataset, DatasetVector clipDataset, DatasetVector resultDataset,
            OverlayAnalystParameter paras) {
        // The license is verified before any argument is looked at. An unlicensed call therefore
        // fails with IllegalStateException even when its arguments are also invalid.
        checkLicense();

        // Each failed check below throws rather than returning, so a false return from this method
        // can only come from the native routine's own result.
        boolean result = false;
        String[] sourceFields = null;
        String[] clipFields = null;
        // This is the tolerance used when paras is null. In that case both retained-field arrays
        // also stay null, and those null values go to native as they are.
        double tolerance = 1.0E-10;

        // A wrapper whose native handle is 0 counts as missing, so a null dataset and a
        // handle-less dataset both raise NullPointerException with the same message key. The
        // handle is fetched again on the next line only after it is known to be non-zero.
        if ((dataset == null) || (InternalHandle.getHandle(dataset) == 0)) {
            String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        // The handle is kept in a local so the same-dataset test further down can compare raw
        // handles without calling into InternalHandle again.
        long sourceHandle = InternalHandle.getHandle(dataset);

        if ((clipDataset == null) || (InternalHandle.getHandle(clipDataset) == 0)) {
            String message = InternalResource.loadString("clipDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        // clipHandle is the operation side's handle; the native call receives it as its second
        // argument.
        long clipHandle = InternalHandle.getHandle(clipDataset);

        if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0)) {
            String message = InternalResource.loadString("resultDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        // The result handle is needed only for the native call; no check below looks at its value
        // again.
        long resultHandle = InternalHandle.getHandle(resultDataset);

        // The operation dataset has to be REGION, while the source may be POINT, LINE or REGION.
        // Lines or points can therefore be clipped by polygons, but nothing can be clipped by a
        // line dataset.
        if (clipDataset.getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("clipDataset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The source passes when its type is one of the three vector kinds listed; any other
        // DatasetType stops here with the unsupported-type message.
        if ((dataset.getType() != DatasetType.POINT) && (dataset.getType() != DatasetType.LINE)
                && (dataset.getType() != DatasetType.REGION)) {
            String message = InternalResource.loadString("dataset", "GlobalUnsportedType",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The result must already have the source's type. For example, a LINE source needs a LINE
        // result dataset, and a REGION result for a LINE source throws here.
        if (resultDataset.getType() != dataset.getType()) {
            String message = InternalResource.loadString("", "OverlayAnalyst_ResultDatasetTypeInvalid",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // Two tests detect the same dataset. Wrapper equality catches the same Java object, and
        // equal handles also catch two separate wrappers around one native dataset. This check
        // runs after the type checks, so it only throws once those have passed.
        if (dataset.equals(clipDataset) || (sourceHandle == clipHandle)) {
            String message = InternalResource.loadString("",
                    "OverlayAnalyst_SourceDatasetAndOperationDatasetShouldBeDifferent",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // Only three values come from paras: fields to keep from the source, fields to keep from
        // the operation dataset, and the tolerance.
        if (null != paras) {
            sourceFields = paras.getSourceRetainedFields();
            clipFields = paras.getOperationRetainedFields();
            tolerance = paras.getTolerance();
        }

        // The argument order must follow the native signature: source, operation and result
        // handles, then source fields, operation fields and tolerance.
        result = OverlayAnalystNative.jni_DatasetClip(sourceHandle, clipHandle, resultHandle, sourceFields, clipFields,
                tolerance);

        return result;
    }

    /**
     * 空间叠加分析之裁剪分析(Clip Analyst)
     * 
     * @param recordset 被操作记录集
     * @param clipRecordset 操作记录集(必须为面结果集)
     * @param resultDataset 结果数据集
     * @param paras 叠加分析参数
     * @return 如果叠加分析成功,返回真,否则返回假
     */
    public static boolean clip(Recordset recordset, Recordset clipRecordset, DatasetVector resultDataset,
            OverlayAnalystParameter paras) {
        // The flow matches the dataset overload, but the source and operation are recordsets, and
        // the recordset-specific native clip receives their handles.
        checkLicense();

        boolean result = false;
        String[] sourceFields = null;
        String[] clipFields = null;
        double tolerance = 1.0E-10;

        // Recordsets use the same zero-handle rule as datasets. A recordset whose handle is 0 is
        // reported as a null argument.
        if ((recordset == null) || (InternalHandle.getHandle(recordset) == 0)) {
            String message = InternalResource.loadString("recordset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long sourceHandle = InternalHandle.getHandle(recordset);

        if ((clipRecordset == null) || (InternalHandle.getHandle(clipRecordset) == 0)) {
            String message = InternalResource.loadString("clipRecordset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long clipHandle = InternalHandle.getHandle(clipRecordset);

        if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0)) {
            String message = InternalResource.loadString("resultDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long resultHandle = InternalHandle.getHandle(resultDataset);

        // Type rules apply to the dataset that owns each recordset, read through getDataset(), and
        // not to which records the recordset selects.
        if (clipRecordset.getDataset().getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("clipRecordset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The source recordset's owning dataset may be POINT, LINE or REGION, the same set allowed
        // for a source dataset.
        if ((recordset.getDataset().getType() != DatasetType.POINT)
                && (recordset.getDataset().getType() != DatasetType.LINE)
                && (recordset.getDataset().getType() != DatasetType.REGION)) {
            String message = InternalResource.loadString("recordset", "GlobalUnsportedType",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The result type is compared with the owning dataset's type, so a recordset taken from a
        // LINE dataset needs a LINE result dataset.
        if (resultDataset.getType() != recordset.getDataset().getType()) {
            String message = InternalResource.loadString("", "OverlayAnalyst_ResultDatasetTypeInvalid",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (null != paras) {
            sourceFields = paras.getSourceRetainedFields();
            clipFields = paras.getOperationRetainedFields();
            tolerance = paras.getTolerance();
        }

        // The native routine receives only handles, so the recordset wrappers play no part in the
        // call itself beyond keeping those handles valid.
        result = OverlayAnalystNative.jni_RecordsetClip(sourceHandle, clipHandle, resultHandle, sourceFields,
                clipFields, tolerance);

        // Both keep-alive calls come after the native call. That keeps the recordset wrappers
        // reachable until it returns, so their native objects are not released while native code
        // still holds the handles.
        InternalHandleDisposable.makeSureNativeObjectLive(recordset);
        InternalHandleDisposable.makeSureNativeObjectLive(clipRecordset);
        return result;
    }

    /**
     * 空间叠加分析裁剪分析之使用几何对象进行裁剪分析(Clip Analysis)
     * <p>
     * 使用此方法前要求两对象都已创建。数据集不能为空。否则会抛出异常。
     * </p>
     * <p>
     * 数组geoClip中的对象必须是GeoRegion，否则抛出异常。
     * </p>
     * <p>
     * 结果数据集的类型应与原数据集一致。
     * </p>
     * 
     * @param dataset 被操作的矢量数据集
     * @param geoClip 操作对象(面)
     * @param resultDataset 结果矢量数据集
     * @param paras 叠加分析参数
     * @return 如果叠加分析成功,返回真,否则返回假
     */
    public static boolean clip(DatasetVector dataset, Geometry[] geoClip, DatasetVector resultDataset,
            OverlayAnalystParameter paras) {
        // The checks run in a different order from the dataset overloads: the dataset handle, then
        // each clip geometry, then the dataset type, then the result dataset. So a non-region
        // geometry is reported before a null resultDataset.
        checkLicense();

        boolean result = false;
        // resultHandle and sourceHandle start at 0 and are assigned only after their wrappers pass
        // the null and zero-handle checks.
        long resultHandle = 0;
        String[] sourceFields = null;
        String[] clipFields = null;
        double tolerance = 1.0E-10;
        long sourceHandle = 0;
        long geometryHandle = 0;

        if ((dataset == null) || (InternalHandle.getHandle(dataset) == 0)) {
            String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        sourceHandle = InternalHandle.getHandle(dataset);

        // Only the array reference is tested here. An empty array passes and gives native an empty
        // handle array.
        if (geoClip == null) {
            String message = InternalResource.loadString("clipGeometries", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }

        // clipHandles[i] receives the handle of geoClip[i], so native sees the clip polygons in
        // the caller's order.
        long[] clipHandles = new long[geoClip.length];
        for (int i = 0; i < clipHandles.length; i++) {
            // The type is read before the handle. A null element therefore fails inside getType
            // with the JVM's NullPointerException, not with a resource message.
            if (geoClip[i].getType() != GeometryType.GEOREGION) {
                String message = InternalResource.loadString("clipGeometries",
                        "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            geometryHandle = InternalHandle.getHandle(geoClip[i]);

            // A handle of 0 means the geometry wrapper no longer holds a native object. That case
            // gets the disposed-object message rather than the null-argument one.
            if (geometryHandle == 0) {
                String message = InternalResource.loadString("clipGeometries",
                        "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
                throw new NullPointerException(message);
            }
            clipHandles[i] = geometryHandle;
        }

        // The source may still be POINT, LINE or REGION here, as in the other clip overloads. Only
        // the operation side changes, from a dataset to individual region geometries.
        if ((dataset.getType() != DatasetType.POINT) && (dataset.getType() != DatasetType.LINE)
                && (dataset.getType() != DatasetType.REGION)) {
            String message = InternalResource.loadString("dataset", "GlobalUnsportedType",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The result dataset is checked only after all geometries have been converted, so a null
        // resultDataset surfaces after any geometry error.
        if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0)) {
            String message = InternalResource.loadString("resultDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        resultHandle = InternalHandle.getHandle(resultDataset);

        // The result must share the source's type. For example, clipping a POINT dataset by
        // polygons requires a POINT result dataset.
        if (resultDataset.getType() != dataset.getType()) {
            String message = InternalResource.loadString("", "OverlayAnalyst_ResultDatasetTypeInvalid",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (null != paras) {
            sourceFields = paras.getSourceRetainedFields();
            clipFields = paras.getOperationRetainedFields();
            tolerance = paras.getTolerance();
        }

        // An array of geometry handles takes the place of the single operation handle; the
        // retained fields and tolerance come from paras exactly as in the other overloads.
        result = OverlayAnalystNative.jni_GeometryClip(sourceHandle, clipHandles, resultHandle, sourceFields,
                clipFields, tolerance);

        // Keeping the geoClip array reachable keeps every geometry wrapper in it reachable too,
        // until native has finished with the handles copied into clipHandles.
        InternalHandleDisposable.makeSureNativeObjectLive(geoClip);
        return result;
    }

    /**
     * 空间叠加分析之裁剪分析(Clip Analyst)
     * 
     * @param sourceGeometries 被操作的几何对象
     * @param targetGeometries 操作对象(面)
     * @param tolerance 操作的精度
     * @return 叠加分析 OverlayResult 的结果数组
     */
    public static OverlayResult[] clip(Geometry[] sourceGeometries, Geometry[] targetGeometries, double tolerance) {
        // 检查License
        checkLicense();

        // 检查入参是否为空
        if (null == sourceGeometries) {
            // In this overload null arrays raise IllegalArgumentException, while the overloads
            // that write to a dataset raise NullPointerException for null arguments.
            String message = InternalResource.loadString("clipSourceGeometries",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == targetGeometries) {
            String message = InternalResource.loadString("clipTargetGeometries",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查长度是否为0、第一个元素是否为空
        if (0 == sourceGeometries.length) {
            // Empty arrays are refused before element 0 is read, so the element-0 checks below
            // cannot go out of bounds.
            String message = InternalResource.loadString("clipSourceGeometries.length",
                    "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (0 == targetGeometries.length) {
            String message = InternalResource.loadString("clipTargetGeometries.length",
                    "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // Element 0 is checked on its own because its type becomes the reference type for the
        // whole source array in the loop below.
        if (null == sourceGeometries[0]) {
            String message = InternalResource.loadString("clipSourceGeometries[0]",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == targetGeometries[0]) {
            String message = InternalResource.loadString("clipTargetGeometries[0]",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查第一个对象是否为GeoRegion
        GeometryType gType = sourceGeometries[0].getType();
        // gType must be GEOREGION, and every later element must equal gType, so together these
        // checks demand that each source element be a region. For example, [region, line] fails at
        // index 1 with a message naming clipSourceGeometries[1].
        if (gType != GeometryType.GEOREGION) {
            String message = InternalResource.loadString("clipSourceGeometries[0]",
                    "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // The target array follows the same rule through its own reference type gOpType, so both
        // arrays must consist entirely of regions.
        GeometryType gOpType = targetGeometries[0].getType();
        if (gOpType != GeometryType.GEOREGION) {
            String message = InternalResource.loadString("clipTargetGeometries[0]",
                    "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查每个是否为空
        // 检查每个是否都是一样类型
        long[] sourceGeomHandles = new long[sourceGeometries.length];
        // Index 0 goes through the null and type tests again in this loop; it has already passed
        // them, so the outcome is unchanged.
        for (int i = 0; i < sourceGeometries.length; i++) {
            Geometry geometry = sourceGeometries[i];
            if (null == geometry) {
                // The message names the failing slot. For example, a null at i = 2 produces a
                // message for clipSourceGeometries[2].
                String message = InternalResource.loadString(
                        String.format("clipSourceGeometries[%d]", i), "Global_ArgumentNull",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            // 检查类型是否一致
            if (geometry.getType() != gType) {
                String message = InternalResource.loadString(
                        String.format("clipSourceGeometries[%d]", i),
                        "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            // Handles are stored in array order, so sourceGeomHandles[i] corresponds to
            // sourceGeometries[i] when native reports results.
            sourceGeomHandles[i] = InternalHandle.getHandle(geometry);
        }

        // The two handle arrays are built independently and may differ in length, for example
        // three sources against one target.
        long[] targetGeomHandles = new long[targetGeometries.length];
        for (int i = 0; i < targetGeometries.length; i++) {
            Geometry geometry = targetGeometries[i];
            if (null == geometry) {
                String message = InternalResource.loadString(
                        String.format("clipTargetGeometries[%d]", i), "Global_ArgumentNull",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            // 检查类型是否一致
            if (geometry.getType() != gOpType) {
                String message = InternalResource.loadString(
                        String.format("clipTargetGeometries[%d]", i),
                        "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            // The target handles are collected the same way as the source handles, after each
            // element's null and type checks pass.
            targetGeomHandles[i] = InternalHandle.getHandle(geometry);
        }

        // 调用后台
        long[] returnValues = OverlayAnalystNative.jni_GeometrysClip(sourceGeomHandles, targetGeomHandles, tolerance);

        // 确保几何对象在调用期间不被回收
        InternalHandleDisposable.makeSureNativeObjectLive(sourceGeometries);
        // Both arrays must be kept alive after the native call, not before it; the relative order
        // of the two keep-alive calls does not matter.
        InternalHandleDisposable.makeSureNativeObjectLive(targetGeometries);

        // 返回值每三个一组构造一个结果
        OverlayResult[] results = null;
        // A null or empty native result makes the method return null rather than an empty array,
        // so callers must test for null before reading the length.
        if (null != returnValues && 0 < returnValues.length) {
            int position = 0;
            // Integer division groups the values in threes. Six values give count 2, built from
            // positions 0 to 2 and 3 to 5. Seven values also give 2, and the seventh value is
            // never read.
            int count = returnValues.length / 3;
            results = new OverlayResult[count];

            // position grows by exactly three per pass, so it equals 3 * i at the start of pass i.
            // For example, the result at i = 1 starts at returnValues[3].
            for (int i = 0; i < count; i++) {
                // Java evaluates arguments left to right, so the three position++ reads take the
                // handle first, then the second value, then the third. Reordering the arguments
                // would mismatch the fields.
                OverlayResult result = new OverlayResult(
                        InternalGeometry.createInstance(returnValues[position++]),
                        (int) returnValues[position++], (int) returnValues[position++]);
                // Each result holds a new Geometry created by InternalGeometry.createInstance from
                // the first value of its triple. The second and third values are narrowed from
                // long to int by the casts.
                results[i] = result;
            }
        }
        return results;
    }

    /**
     * 空间叠加分析之擦除分析(Erase Analyst)
     * <p>
     * 使用此方法前要求两对象都已创建。数据集不能为空，否则会抛出异常。
     * </p>
     * <p>
     * 操作对象（擦除对象）一定要为面数据集，否则会抛出异常。
     * </p>
     * <p>
     * 结果数据集的类型应与原数据集一致。
     * </p>
     * 
     * @param dataset 被操作的矢量数据集
     * @param eraseDataset 操作矢量数据集
     * @param resultDataset 结果矢量数据集
     * @param paras 叠加分析参数
     */
    public static boolean erase(DatasetVector dataset, DatasetVector eraseDataset, DatasetVector resultDataset,
            OverlayAnalystParameter paras) {
        // The validation sequence matches the dataset clip: license, three non-zero handles, a
        // region operation, a point, line or region source, a matching result type, and distinct
        // source and operation.
        checkLicense();

        boolean result = false;
        String[] sourceFields = null;
        String[] clipFields = null;
        double tolerance = 1.0E-10;
        // resultHandle is declared up front and assigned once the result dataset has passed its
        // null and handle check.
        long resultHandle = 0;

        if ((dataset == null) || (InternalHandle.getHandle(dataset) == 0)) {
            String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long sourceHandle = InternalHandle.getHandle(dataset);

        // The erasing dataset goes through the same null-or-zero-handle test as the source and
        // raises the same kind of exception.
        if ((eraseDataset == null) || (InternalHandle.getHandle(eraseDataset) == 0)) {
            String message = InternalResource.loadString("eraseDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long clipHandle = InternalHandle.getHandle(eraseDataset);

        if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0)) {
            String message = InternalResource.loadString("resultDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        resultHandle = InternalHandle.getHandle(resultDataset);

        // The erasing side must be polygons, while the erased side may be any of the three vector
        // kinds accepted by the next check.
        if (eraseDataset.getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("eraseDataset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // A source of any type other than POINT, LINE or REGION is refused with the
        // unsupported-type message.
        if ((dataset.getType() != DatasetType.POINT) && (dataset.getType() != DatasetType.LINE)
                && (dataset.getType() != DatasetType.REGION)) {
            String message = InternalResource.loadString("dataset", "GlobalUnsportedType",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The output must have the same type as the erased dataset. For example, erasing from a
        // LINE dataset needs a LINE result.
        if (resultDataset.getType() != dataset.getType()) {
            String message = InternalResource.loadString("", "OverlayAnalyst_ResultDatasetTypeInvalid",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // This runs after the type checks. Passing one region dataset as both source and eraser
        // gets past them and throws only here.
        if (dataset.equals(eraseDataset) || (sourceHandle == clipHandle)) {
            String message = InternalResource.loadString("",
                    "OverlayAnalyst_SourceDatasetAndOperationDatasetShouldBeDifferent",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // clipFields holds the eraser's retained fields here, read from
        // getOperationRetainedFields.
        if (null != paras) {
            sourceFields = paras.getSourceRetainedFields();
            clipFields = paras.getOperationRetainedFields();
            tolerance = paras.getTolerance();
        }

        // The handles and values go to the dataset erase entry point in the same order as for the
        // dataset clip.
        result = OverlayAnalystNative.jni_DatasetErase(sourceHandle, clipHandle, resultHandle, sourceFields, clipFields,
                tolerance);

        return result;
    }

    /**
     * 空间叠加分析之擦除分析(Erase Analyst)
     * 
     * <p>
     * 使用此方法前要求两个记录集所属的数据集都已创建。数据集不能为空，否则会抛出异常。
     * </p>
     * <p>
     * 操作对象（擦除对象）一定要为面数据集，否则会抛出异常。
     * </p>
     * <p>
     * 结果数据集的类型应与原数据集一致。
     * </p>
     * 
     * @param recordset 被操作记录集
     * @param eraseRecordset 操作记录集(必须为面结果集)
     * @param resultDataset 结果数据集
     * @param paras 叠加分析参数
     */
    public static boolean erase(Recordset recordset, Recordset eraseRecordset, DatasetVector resultDataset,
            OverlayAnalystParameter paras) {
        // This mirrors the recordset clip: the same checks on the owning datasets, then the
        // recordset erase entry point, then keep-alive calls for both recordsets.
        checkLicense();

        boolean result = false;
        String[] sourceFields = null;
        String[] clipFields = null;
        double tolerance = 1.0E-10;
        long resultHandle = 0;

        // A recordset with no native handle is reported as a null argument, like a null reference.
        if ((recordset == null) || (InternalHandle.getHandle(recordset) == 0)) {
            String message = InternalResource.loadString("recordset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long sourceHandle = InternalHandle.getHandle(recordset);

        if ((eraseRecordset == null) || (InternalHandle.getHandle(eraseRecordset) == 0)) {
            String message = InternalResource.loadString("eraseRecordset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long clipHandle = InternalHandle.getHandle(eraseRecordset);

        if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0)) {
            String message = InternalResource.loadString("resultDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        resultHandle = InternalHandle.getHandle(resultDataset);

        // Only the eraser's owning dataset has to be REGION; the source recordset's dataset is
        // checked next against the wider point, line or region set.
        if (eraseRecordset.getDataset().getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("eraseRecordset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // getDataset() is called for each comparison, so the type is always read from the dataset
        // that currently owns the recordset.
        if ((recordset.getDataset().getType() != DatasetType.POINT)
                && (recordset.getDataset().getType() != DatasetType.LINE)
                && (recordset.getDataset().getType() != DatasetType.REGION)) {
            String message = InternalResource.loadString("recordset", "GlobalUnsportedType",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The result must match the owning dataset's type. A recordset from a POINT dataset, for
        // example, needs a POINT result.
        if (resultDataset.getType() != recordset.getDataset().getType()) {
            String message = InternalResource.loadString("", "OverlayAnalyst_ResultDatasetTypeInvalid",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // When paras is null, native receives null field arrays and the 1.0E-10 tolerance.
        if (null != paras) {
            sourceFields = paras.getSourceRetainedFields();
            clipFields = paras.getOperationRetainedFields();
            tolerance = paras.getTolerance();
        }

        // Only the handles collected above reach native; the wrappers themselves are not passed.
        result = OverlayAnalystNative.jni_RecordsetErase(sourceHandle, clipHandle, resultHandle, sourceFields,
                clipFields, tolerance);

        // The keep-alive calls follow the native call so neither recordset wrapper can be
        // collected while native still holds its handle.
        InternalHandleDisposable.makeSureNativeObjectLive(recordset);
        InternalHandleDisposable.makeSureNativeObjectLive(eraseRecordset);
        return result;
    }

    /**
     * 空间叠加分析之擦除分析(Erase Analyst)
     * <p>
     * 使用此方法前要求两对象都已创建。数据集不能为空，否则会抛出异常。
     * </p>
     * <p>
     * 数组geoErase中的对象必须是GeoRegion，否则抛出异常。
     * </p>
     * <p>
     * 结果数据集的类型应与原数据集一致。
     * </p>
     * 
     * @param dataset 被操作的矢量数据集
     * @param geoErase 操作几何对象
     * @param resultDataset 结果矢量数据集
     * @param paras 叠加分析参数
     * @return 如果叠加分析成功,返回真,否则返回假
     */
    public static boolean erase(DatasetVector dataset, Geometry[] geoErase, DatasetVector resultDataset,
            OverlayAnalystParameter paras) {
        // This follows the clip-by-geometries overload step for step, passing the geoErase handles
        // to the geometry erase entry point.
        checkLicense();

        boolean result = false;
        long resultHandle = 0;
        String[] sourceFields = null;
        String[] clipFields = null;
        double tolerance = 1.0E-10;
        long sourceHandle = 0;
        long geometryHandle = 0;

        if ((dataset == null) || (InternalHandle.getHandle(dataset) == 0)) {
            String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        sourceHandle = InternalHandle.getHandle(dataset);

        // A null array is refused with a message naming eraseGeometries. An empty array is allowed
        // and produces an empty handle array.
        if (geoErase == null) {
            String message = InternalResource.loadString("eraseGeometries", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }

        // clipHandles keeps geoErase's order, one handle per geometry.
        long[] clipHandles = new long[geoErase.length];
        for (int i = 0; i < clipHandles.length; i++) {
            // Each eraser must be a GeoRegion. A null element fails inside getType before this
            // comparison can run.
            if (geoErase[i].getType() != GeometryType.GEOREGION) {
                String message = InternalResource.loadString("eraseGeometries",
                        "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            geometryHandle = InternalHandle.getHandle(geoErase[i]);

            // A zero handle marks a geometry that no longer has a native object behind it, and is
            // reported as disposed.
            if (geometryHandle == 0) {
                String message = InternalResource.loadString("eraseGeometries",
                        "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
                throw new NullPointerException(message);
            }
            clipHandles[i] = geometryHandle;
        }

        // The erased dataset may be point, line or region, the same set the dataset and recordset
        // erase overloads accept.
        if ((dataset.getType() != DatasetType.POINT) && (dataset.getType() != DatasetType.LINE)
                && (dataset.getType() != DatasetType.REGION)) {
            String message = InternalResource.loadString("dataset", "GlobalUnsportedType",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The result dataset is checked after the geometries, so geometry errors take precedence
        // over a missing result.
        if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0)) {
            String message = InternalResource.loadString("resultDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        resultHandle = InternalHandle.getHandle(resultDataset);

        // The result must match the source's type. Unlike the clip overloads, this message names
        // resultDataset.
        if (resultDataset.getType() != dataset.getType()) {
            String message = InternalResource.loadString("resultDataset", "OverlayAnalyst_ResultDatasetTypeInvalid",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (null != paras) {
            sourceFields = paras.getSourceRetainedFields();
            clipFields = paras.getOperationRetainedFields();
            tolerance = paras.getTolerance();
        }

        // The native erase receives the array of eraser handles together with the source and
        // result handles.
        result = OverlayAnalystNative.jni_GeometryErase(sourceHandle, clipHandles, resultHandle, sourceFields,
                clipFields, tolerance);

        // The geoErase array, and through it each eraser wrapper, stays reachable until the native
        // erase has returned.
        InternalHandleDisposable.makeSureNativeObjectLive(geoErase);
        return result;
    }

    /**
     * 空间叠加分析之擦除分析(Erase Analyst)
     * 
     * @param sourceGeometries 被操作的几何对象
     * @param targetGeometries 操作对象(面)
     * @param tolerance 操作的精度
     * @return 叠加分析 OverlayResult 的结果数组
     */
    public static OverlayResult[] erase(Geometry[] sourceGeometries, Geometry[] targetGeometries, double tolerance) {
        // 检查License
        checkLicense();

        // 检查入参是否为空
        if (null == sourceGeometries) {
            // A null source array raises IllegalArgumentException here, not NullPointerException
            // as in the dataset-writing erase overloads.
            String message = InternalResource.loadString("eraseSourceGeometries",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == targetGeometries) {
            String message = InternalResource.loadString("eraseTargetGeometries",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查长度是否为0、第一个元素是否为空
        if (0 == sourceGeometries.length) {
            // Length 0 is refused before element 0 is read, so the element-0 checks below cannot
            // go out of bounds.
            String message = InternalResource.loadString("eraseSourceGeometries.length",
                    "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (0 == targetGeometries.length) {
            String message = InternalResource.loadString("eraseTargetGeometries.length",
                    "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // The first source element must be present because its type is used as the reference type
        // for the loop below.
        if (null == sourceGeometries[0]) {
            String message = InternalResource.loadString("eraseSourceGeometries[0]",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == targetGeometries[0]) {
            String message = InternalResource.loadString("eraseTargetGeometries[0]",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查第一个对象是否为GeoRegion
        GeometryType gType = sourceGeometries[0].getType();
        // The first source must be a region, and each later one must share its type, so each
        // source must be a region. For example, [region, region, point] fails at index 2.
        if (gType != GeometryType.GEOREGION) {
            String message = InternalResource.loadString("eraseSourceGeometries[0]",
                    "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // Targets follow the same region-only rule through gOpType.
        GeometryType gOpType = targetGeometries[0].getType();
        if (gOpType != GeometryType.GEOREGION) {
            String message = InternalResource.loadString("eraseTargetGeometries[0]",
                    "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查每个是否为空
        // 检查每个是否都是一样类型
        long[] sourceGeomHandles = new long[sourceGeometries.length];
        // The loop checks each source for null, then for type, then stores its handle, so a null
        // at index i is reported before any type problem at the same index.
        for (int i = 0; i < sourceGeometries.length; i++) {
            Geometry geometry = sourceGeometries[i];
            if (null == geometry) {
                String message = InternalResource.loadString(
                        String.format("eraseSourceGeometries[%d]", i), "Global_ArgumentNull",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            // 检查类型是否一致
            if (geometry.getType() != gType) {
                // String.format puts the index into the argument name, giving names such as
                // eraseSourceGeometries[1].
                String message = InternalResource.loadString(
                        String.format("eraseSourceGeometries[%d]", i),
                        "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            sourceGeomHandles[i] = InternalHandle.getHandle(geometry);
        }

        // Target handles are gathered separately, so the number of erasers need not equal the
        // number of sources.
        long[] targetGeomHandles = new long[targetGeometries.length];
        for (int i = 0; i < targetGeometries.length; i++) {
            Geometry geometry = targetGeometries[i];
            if (null == geometry) {

                String message = InternalResource.loadString(
                        String.format("eraseTargetGeometries[%d]", i), "Global_ArgumentNull",
                        "spatialanalyst_resources");

                throw new IllegalArgumentException(message);
            }
            // 检查类型是否一致
            if (geometry.getType() != gOpType) {
                String message = InternalResource.loadString(
                        String.format("eraseTargetGeometries[%d]", i),
                        "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            targetGeomHandles[i] = InternalHandle.getHandle(geometry);
        }

        // 调用后台
        long[] returnValues = OverlayAnalystNative.jni_GeometrysErase(sourceGeomHandles, targetGeomHandles, tolerance);

        // 确保几何对象在调用期间不被回收
        InternalHandleDisposable.makeSureNativeObjectLive(sourceGeometries);
        // Both geometry arrays stay reachable until after the native erase, because only their raw
        // handles crossed into native code.
        InternalHandleDisposable.makeSureNativeObjectLive(targetGeometries);

        // 返回值每三个一组构造一个结果
        OverlayResult[] results = null;
        // No results, or a null return from native, leave results null, and that null goes back to
        // the caller unchanged.
        if (null != returnValues && 0 < returnValues.length) {
            int position = 0;
            // One OverlayResult is made per full group of three values. For example, nine values
            // give three results, and eleven values also give three, leaving the last two unread.
            int count = returnValues.length / 3;
            results = new OverlayResult[count];

            // position starts at 0 and moves three places per result, so the triple for result i
            // begins at index 3 * i.
            for (int i = 0; i < count; i++) {
                // The first value of the triple becomes the geometry handle passed to
                // createInstance, and the next two are cast to int. Arguments are evaluated left
                // to right, which keeps them in that order.
                OverlayResult result = new OverlayResult(
                        InternalGeometry.createInstance(returnValues[position++]),
                        (int) returnValues[position++], (int) returnValues[position++]);
                results[i] = result;
            }
        }
        return results;
    }

    /**
     * 空间叠加分析之标识分析(Identity Analyst)
     * <p>
     * 使用此方法前要求两对象都已创建。数据集不能为空，否则会抛出异常。
     * </p>
     * <p>
     * 操作对象一定要为面数据集，否则会抛出异常。
     * </p>
     * <p>
     * 结果数据集的类型应与原数据集一致。
     * </p>
     * 
     * @param dataset 被操作的矢量数据集
     * @param identityDataset 标识矢量数据集(必须为面数据集)
     * @param resultDataset 结果矢量数据集
     * @param paras 叠加分析参数
     * @return 如果叠加分析成功,返回真,否则返回假
     */
    public static boolean identity(DatasetVector dataset, DatasetVector identityDataset, DatasetVector resultDataset,
            OverlayAnalystParameter paras) {
        // Identity uses the same checks as clip and erase: the identity dataset must be polygons,
        // the source may be point, line or region, and the result must match the source.
        checkLicense();

        boolean result = false;
        String[] sourceFields = null;
        String[] identityFields = null;
        // The default tolerance of 1.0E-10 applies whenever paras is null.
        double tolerance = 1.0E-10;

        // The source dataset must exist and have a non-zero handle, otherwise NullPointerException
        // is thrown with the dataset message.
        if ((dataset == null) || (InternalHandle.getHandle(dataset) == 0)) {
            String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long sourceHandle = InternalHandle.getHandle(dataset);

        if ((identityDataset == null) || (InternalHandle.getHandle(identityDataset) == 0)) {
            String message = InternalResource.loadString("identityDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        // The identity dataset's handle is held in clipHandle and passed to native as the
        // operation handle.
        long clipHandle = InternalHandle.getHandle(identityDataset);

        if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0)) {
            String message = InternalResource.loadString("resultDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long resultHandle = InternalHandle.getHandle(resultDataset);

        // The identity dataset is checked first among the type checks, so a non-region identity
        // dataset is reported even if the source type is also invalid.
        if (identityDataset.getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("identityDataset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // Point, line and region sources are accepted; any other vector type stops here.
        if ((dataset.getType() != DatasetType.POINT) && (dataset.getType() != DatasetType.LINE)
                && (dataset.getType() != DatasetType.REGION)) {
            String message = InternalResource.loadString("dataset", "GlobalUnsportedType",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The result must share the source's type. For example, a REGION source combined with a
        // REGION identity dataset needs a REGION result.
        if (resultDataset.getType() != dataset.getType()) {
            String message = InternalResource.loadString("", "OverlayAnalyst_ResultDatasetTypeInvalid",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // Either matching wrappers or matching native handles mark the source and identity dataset
        // as the same object, which is refused.
        if (dataset.equals(identityDataset) || (sourceHandle == clipHandle)) {
            String message = InternalResource.loadString("",
                    "OverlayAnalyst_SourceDatasetAndOperationDatasetShouldBeDifferent",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // identityFields receives the fields to keep from the identity dataset, and sourceFields
        // those from the source.
        if (null != paras) {
            sourceFields = paras.getSourceRetainedFields();
            identityFields = paras.getOperationRetainedFields();
            tolerance = paras.getTolerance();
        }

        // The dataset identity entry point takes the same six arguments in the same order as the
        // other dataset overlays.
        result = OverlayAnalystNative.jni_DatasetIdentity(sourceHandle, clipHandle, resultHandle, sourceFields,
                identityFields, tolerance);

        return result;
    }

    /**
     * 空间叠加分析之标识分析(Identity Analyst)
     * <p>
     * 使用此方法前要求两个记录集所属的数据集都已创建。数据集不能为空，否则会抛出异常。
     * </p>
     * <p>
     * 操作对象一定要为面数据集，否则会抛出异常。
     * </p>
     * <p>
     * 结果数据集的类型应与原数据集一致。
     * </p>
     * 
     * @param recordset 被操作记录集
     * @param identityRecordset 标识记录集(必须为面结果集)
     * @param resultDataset 结果数据集
     * @param paras 叠加分析参数
     * @return 如果叠加分析成功,返回真,否则返回假
     */
    public static boolean identity(Recordset recordset, Recordset identityRecordset, DatasetVector resultDataset,
            OverlayAnalystParameter paras) {
        // This is the recordset form of identity. Its checks mirror the dataset form but read
        // types from each recordset's owning dataset.
        checkLicense();

        boolean result = false;
        String[] sourceFields = null;
        String[] identityFields = null;
        double tolerance = 1.0E-10;

        // A recordset counts as missing when it is null or its handle is 0.
        if ((recordset == null) || (InternalHandle.getHandle(recordset) == 0)) {
            String message = InternalResource.loadString("recordset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long sourceHandle = InternalHandle.getHandle(recordset);

        if ((identityRecordset == null) || (InternalHandle.getHandle(identityRecordset) == 0)) {
            String message = InternalResource.loadString("identityRecordset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long clipHandle = InternalHandle.getHandle(identityRecordset);

        if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0)) {
            String message = InternalResource.loadString("resultDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long resultHandle = InternalHandle.getHandle(resultDataset);

        // The identity recordset must come from a REGION dataset.
        if (identityRecordset.getDataset().getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("identityRecordset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The source recordset's dataset may be point, line or region.
        if ((recordset.getDataset().getType() != DatasetType.POINT)
                && (recordset.getDataset().getType() != DatasetType.LINE)
                && (recordset.getDataset().getType() != DatasetType.REGION)) {
            String message = InternalResource.loadString("recordset", "GlobalUnsportedType",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The result type must equal the source recordset's dataset type.
        if (resultDataset.getType() != recordset.getDataset().getType()) {
            String message = InternalResource.loadString("", "OverlayAnalyst_ResultDatasetTypeInvalid",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // Retained fields and tolerance are read only when paras is supplied.
        if (null != paras) {
            sourceFields = paras.getSourceRetainedFields();
            identityFields = paras.getOperationRetainedFields();
            tolerance = paras.getTolerance();
        }

        // The recordset identity entry point receives the two recordset handles and the result
        // dataset handle.
        result = OverlayAnalystNative.jni_RecordsetIdentity(sourceHandle, clipHandle, resultHandle, sourceFields,
                identityFields, tolerance);

        // Both recordset wrappers are kept reachable until the native identity has returned.
        InternalHandleDisposable.makeSureNativeObjectLive(recordset);
        InternalHandleDisposable.makeSureNativeObjectLive(identityRecordset);
        return result;
    }

    /**
     * 空间叠加分析之标识分析(Identity Analyst)
     * <p>
     * 使用此方法前要求两对象都已创建。数据集不能为空，否则会抛出异常。
     * </p>
     * <p>
     * 数组geoIdentity中的对象必须是GeoRegion，否则抛出异常。
     * </p>
     * <p>
     * 结果数据集的类型应与原数据集一致。
     * </p>
     * 
     * @param dataset 被操作的矢量数据集
     * @param geoIdentity 标识几何对象数组
     * @param resultDataset 结果矢量数据集
     * @param paras 叠加分析参数
     * @return 如果叠加分析成功,返回真,否则返回假
     */
    public static boolean identity(DatasetVector dataset, Geometry[] geoIdentity, DatasetVector resultDataset,
            OverlayAnalystParameter paras) {
        // The geometry-array form of identity checks, in order: the dataset handle, each identity
        // geometry, the source type, the result dataset, and the result type.
        checkLicense();

        boolean result = false;
        long resultHandle = 0;
        String[] sourceFields = null;
        String[] clipFields = null;
        double tolerance = 1.0E-10;
        long sourceHandle = 0;
        long geometryHandle = 0;

        if ((dataset == null) || (InternalHandle.getHandle(dataset) == 0)) {
            String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        sourceHandle = InternalHandle.getHandle(dataset);

        // The identity array may be empty but not null.
        if (geoIdentity == null) {
            String message = InternalResource.loadString("identityGeometries", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }

        // One handle per identity geometry, in the caller's order.
        long[] clipHandles = new long[geoIdentity.length];
        for (int i = 0; i < clipHandles.length; i++) {
            // Each identity geometry must be a GeoRegion. A null element fails inside getType with
            // a JVM NullPointerException.
            if (geoIdentity[i].getType() != GeometryType.GEOREGION) {
                String message = InternalResource.loadString("identityGeometries",
                        "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            geometryHandle = InternalHandle.getHandle(geoIdentity[i]);

            // A geometry whose handle is 0 has been disposed and is refused with that message.
            if (geometryHandle == 0) {
                String message = InternalResource.loadString("identityGeometries",
                        "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
                throw new NullPointerException(message);
            }
            clipHandles[i] = geometryHandle;
        }

        // Source types follow the same point, line or region rule as the dataset identity.
        if ((dataset.getType() != DatasetType.POINT) && (dataset.getType() != DatasetType.LINE)
                && (dataset.getType() != DatasetType.REGION)) {
            String message = InternalResource.loadString("dataset", "GlobalUnsportedType",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The result dataset check comes after all geometries are converted, so geometry problems
        // are reported first.
        if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0)) {
            String message = InternalResource.loadString("resultDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        resultHandle = InternalHandle.getHandle(resultDataset);

        // The result type must equal the source type; the message names resultDataset.
        if (resultDataset.getType() != dataset.getType()) {
            String message = InternalResource.loadString("resultDataset", "OverlayAnalyst_ResultDatasetTypeInvalid",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (null != paras) {
            sourceFields = paras.getSourceRetainedFields();
            clipFields = paras.getOperationRetainedFields();
            tolerance = paras.getTolerance();
        }

        // Identity geometries go to native as an array of handles rather than as a dataset handle.
        result = OverlayAnalystNative.jni_GeometryIdentity(sourceHandle, clipHandles, resultHandle, sourceFields,
                clipFields, tolerance);

        // The geoIdentity array stays reachable until after the native call so that none of its
        // geometries is collected early.
        InternalHandleDisposable.makeSureNativeObjectLive(geoIdentity);
        return result;
    }

    /**
     * 空间叠加分析之标识分析(Identity Analyst)
     * 
     * @param sourceGeometries 被操作的几何对象
     * @param targetGeometries 操作对象(面)
     * @param tolerance 操作的精度
     * @return 叠加分析 OverlayResult 的结果数组
     */
    public static OverlayResult[] identity(Geometry[] sourceGeometries, Geometry[] targetGeometries, double tolerance) {
        // 检查License
        checkLicense();

        // 检查入参是否为空
        if (null == sourceGeometries) {
            // Null arrays raise IllegalArgumentException in this overload.
            String message = InternalResource.loadString("identitySourceGeometries",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == targetGeometries) {
            String message = InternalResource.loadString("identityTargetGeometries",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查长度是否为0、第一个元素是否为空
        if (0 == sourceGeometries.length) {
            // An empty source array is refused, so there is always an element 0 to read below.
            String message = InternalResource.loadString("identitySourceGeometries.length",
                    "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (0 == targetGeometries.length) {
            String message = InternalResource.loadString("identityTargetGeometries.length",
                    "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // Element 0 is checked for null before its type is read as the reference type.
        if (null == sourceGeometries[0]) {
            String message = InternalResource.loadString("identitySourceGeometries[0]",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == targetGeometries[0]) {
            String message = InternalResource.loadString("identityTargetGeometries[0]",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查第一个对象是否为GeoRegion
        GeometryType gType = sourceGeometries[0].getType();
        // The first source must be a region, and the loop requires every other source to match it,
        // so each source is a region.
        if (gType != GeometryType.GEOREGION) {
            String message = InternalResource.loadString("identitySourceGeometries[0]",
                    "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // The first target sets gOpType, which must also be GEOREGION.
        GeometryType gOpType = targetGeometries[0].getType();
        if (gOpType != GeometryType.GEOREGION) {
            String message = InternalResource.loadString("identityTargetGeometries[0]",
                    "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查每个是否为空
        // 检查每个是否都是一样类型
        long[] sourceGeomHandles = new long[sourceGeometries.length];
        // Each source is checked for null and type before its handle is stored at the same index.
        for (int i = 0; i < sourceGeometries.length; i++) {
            Geometry geometry = sourceGeometries[i];
            if (null == geometry) {
                // The failing index appears in the argument name, for example
                // identitySourceGeometries[3].
                String message = InternalResource.loadString(
                        String.format("identitySourceGeometries[%d]", i), "Global_ArgumentNull",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            // 检查类型是否一致
            if (geometry.getType() != gType) {
                String message = InternalResource.loadString(
                        String.format("identitySourceGeometries[%d]", i),
                        "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            sourceGeomHandles[i] = InternalHandle.getHandle(geometry);
        }

        // The target handle array is sized to the target count, independent of the source count.
        long[] targetGeomHandles = new long[targetGeometries.length];
        for (int i = 0; i < targetGeometries.length; i++) {
            Geometry geometry = targetGeometries[i];
            if (null == geometry) {
                String message = InternalResource.loadString(
                        String.format("identityTargetGeometries[%d]", i), "Global_ArgumentNull",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            // 检查类型是否一致
            if (geometry.getType() != gOpType) {
                String message = InternalResource.loadString(
                        String.format("identityTargetGeometries[%d]", i),
                        "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            // Target handles are stored at the same index as their geometries.
            targetGeomHandles[i] = InternalHandle.getHandle(geometry);
        }

        // 调用后台
        long[] returnValues = OverlayAnalystNative.jni_GeometrysIdentity(sourceGeomHandles, targetGeomHandles,
                tolerance);

        // 确保几何对象在调用期间不被回收
        InternalHandleDisposable.makeSureNativeObjectLive(sourceGeometries);
        // Both arrays are kept reachable past the native identity call.
        InternalHandleDisposable.makeSureNativeObjectLive(targetGeometries);

        // 返回值每三个一组构造一个结果
        OverlayResult[] results = null;
        // A null or zero-length native result leaves results as null, which is what the caller
        // receives.
        if (null != returnValues && 0 < returnValues.length) {
            int position = 0;
            // count is the number of whole triples. For example, 12 values give 4 results.
            int count = returnValues.length / 3;
            results = new OverlayResult[count];

            // Results are filled in native order; triple i occupies returnValues[3 * i] to
            // returnValues[3 * i + 2].
            for (int i = 0; i < count; i++) {
                OverlayResult result = new OverlayResult(
                        InternalGeometry.createInstance(returnValues[position++]),
                        (int) returnValues[position++], (int) returnValues[position++]);
                results[i] = result;
            }
        }
        return results;
    }

    /**
     * 空间叠加分析之交集分析(Intersect Analyst)
     * <p>
     * 使用此方法前要求两对象都已创建。数据集不能为空，否则会抛出异常。
     * </p>
     * <p>
     * 操作对象一定要为面数据集，否则会抛出异常。
     * </p>
     * <p>
     * 结果数据集的类型应与原数据集一致。
     * </p>
     * 
     * @param dataset 被操作的矢量数据集(必须为矢量数据集)
     * @param intersectDataset 相交矢量数据集(必须为面数据集)
     * @param resultDataset 结果矢量数据集
     * @param paras 叠加分析参数
     * @return 如果叠加分析成功,返回真,否则返回假
     */
    public static boolean intersect(DatasetVector dataset, DatasetVector intersectDataset, DatasetVector resultDataset,
            OverlayAnalystParameter paras) {
        // Intersect validates exactly as clip does: a polygon operation dataset, a point, line or
        // region source, a result of the source's type, and distinct datasets.
        checkLicense();

        boolean result = false;
        String[] sourceFields = null;
        String[] intersectFields = null;
        // With no paras, native gets null field arrays and 1.0E-10 as tolerance.
        double tolerance = 1.0E-10;

        // A null dataset or one with handle 0 is refused with NullPointerException.
        if ((dataset == null) || (InternalHandle.getHandle(dataset) == 0)) {
            String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long sourceHandle = InternalHandle.getHandle(dataset);

        // The intersect dataset must also have a live native handle.
        if ((intersectDataset == null) || (InternalHandle.getHandle(intersectDataset) == 0)) {
            String message = InternalResource.loadString("intersectDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long clipHandle = InternalHandle.getHandle(intersectDataset);

        if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0)) {
            String message = InternalResource.loadString("resultDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long resultHandle = InternalHandle.getHandle(resultDataset);

        // The intersecting side must be a REGION dataset.
        if (intersectDataset.getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("intersectDataset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The source may be point, line or region, so points and lines can be intersected with
        // polygons.
        if ((dataset.getType() != DatasetType.POINT) && (dataset.getType() != DatasetType.LINE)
                && (dataset.getType() != DatasetType.REGION)) {
            String message = InternalResource.loadString("dataset", "GlobalUnsportedType",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The result must be of the source's type. For example, intersecting a POINT dataset needs
        // a POINT result dataset.
        if (resultDataset.getType() != dataset.getType()) {
            String message = InternalResource.loadString("", "OverlayAnalyst_ResultDatasetTypeInvalid",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // This check fails when the caller passes one dataset as both sides, whether through the
        // same wrapper or two wrappers sharing a handle.
        if (dataset.equals(intersectDataset) || (sourceHandle == clipHandle)) {
            String message = InternalResource.loadString("",
                    "OverlayAnalyst_SourceDatasetAndOperationDatasetShouldBeDifferent",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // intersectFields takes the operation dataset's retained fields.
        if (null != paras) {
            sourceFields = paras.getSourceRetainedFields();
            intersectFields = paras.getOperationRetainedFields();
            tolerance = paras.getTolerance();
        }

        // The dataset intersect entry point takes the same six arguments in the same order as the
        // other dataset overlays.
        result = OverlayAnalystNative.jni_DatasetIntersect(sourceHandle, clipHandle, resultHandle, sourceFields,
                intersectFields, tolerance);

        return result;
    }

    /**
     * 空间叠加分析之交集分析(Intersect Analyst)
     * <p>
     * 使用此方法前要求两个记录集所属的数据集都已创建。数据集不能为空，否则会抛出异常。
     * </p>
     * <p>
     * 操作对象一定要为面数据集，否则会抛出异常。
     * </p>
     * <p>
     * 结果数据集的类型应与原数据集一致。
     * </p>
     * 
     * @param recordset 被操作记录集(必须为矢量数据集)
     * @param intersectRecordset 相交记录集(必须为面结果集)
     * @param resultDataset 结果数据集
     * @param paras 叠加分析参数
     * @return 如果叠加分析成功,返回真,否则返回假
     */
    public static boolean intersect(Recordset recordset, Recordset intersectRecordset, DatasetVector resultDataset,
            OverlayAnalystParameter paras) {
        // This is the recordset form of intersect, with types read from the owning datasets.
        checkLicense();

        boolean result = false;
        String[] sourceFields = null;
        String[] intersectFields = null;
        double tolerance = 1.0E-10;

        // A null or handle-less source recordset is refused with NullPointerException.
        if ((recordset == null) || (InternalHandle.getHandle(recordset) == 0)) {
            String message = InternalResource.loadString("recordset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long sourceHandle = InternalHandle.getHandle(recordset);

        if ((intersectRecordset == null) || (InternalHandle.getHandle(intersectRecordset) == 0)) {
            String message = InternalResource.loadString("intersectRecordset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long clipHandle = InternalHandle.getHandle(intersectRecordset);

        if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0)) {
            String message = InternalResource.loadString("resultDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long resultHandle = InternalHandle.getHandle(resultDataset);

        // The intersecting recordset must belong to a REGION dataset.
        if (intersectRecordset.getDataset().getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("intersectRecordset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The source recordset's dataset may be point, line or region.
        if ((recordset.getDataset().getType() != DatasetType.POINT)
                && (recordset.getDataset().getType() != DatasetType.LINE)
                && (recordset.getDataset().getType() != DatasetType.REGION)) {
            String message = InternalResource.loadString("recordset", "GlobalUnsportedType",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The result type must equal the source recordset's dataset type.
        if (resultDataset.getType() != recordset.getDataset().getType()) {
            String message = InternalResource.loadString("", "OverlayAnalyst_ResultDatasetTypeInvalid",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The three values are read from paras when it is non-null; otherwise the defaults stay.
        if (null != paras) {
            sourceFields = paras.getSourceRetainedFields();
            intersectFields = paras.getOperationRetainedFields();
            tolerance = paras.getTolerance();
        }

        // The recordset intersect entry point receives both recordset handles and the result
        // handle.
        result = OverlayAnalystNative.jni_RecordsetIntersect(sourceHandle, clipHandle, resultHandle, sourceFields,
                intersectFields, tolerance);

        // Both recordsets stay reachable until after the native call; the operation recordset is
        // kept alive first here, and the order between the two makes no difference.
        InternalHandleDisposable.makeSureNativeObjectLive(intersectRecordset);
        InternalHandleDisposable.makeSureNativeObjectLive(recordset);
        return result;
    }

    /**
     * 空间叠加分析之交集分析(Intersect Analyst)
     * <p>
     * 使用此方法前要求两对象都已创建。数据集不能为空，否则会抛出异常。
     * </p>
     * <p>
     * 数组geoIntersect中的对象必须是GeoRegion，否则抛出异常。
     * </p>
     * <p>
     * 结果数据集的类型应与原数据集一致。
     * </p>
     * 
     * @param dataset 被操作的矢量数据集
     * @param geoIntersect 操作几何对象(面)
     * @param resultDataset 结果矢量数据集
     * @param paras 叠加分析参数
     * @return 如果叠加分析成功,返回真,否则返回假
     */
    public static boolean intersect(DatasetVector dataset, Geometry[] geoIntersect, DatasetVector resultDataset,
            OverlayAnalystParameter paras) {
        // The geometry-array form of intersect follows the same step order as the other
        // geometry-array overloads.
        checkLicense();

        boolean result = false;
        long resultHandle = 0;
        String[] sourceFields = null;
        String[] clipFields = null;
        double tolerance = 1.0E-10;
        long sourceHandle = 0;
        long geometryHandle = 0;

        if ((dataset == null) || (InternalHandle.getHandle(dataset) == 0)) {
            String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        sourceHandle = InternalHandle.getHandle(dataset);

        // A null array is refused, and an empty one passes through to native.
        if (geoIntersect == null) {
            String message = InternalResource.loadString("intersectGeometries", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }

        // clipHandles mirrors geoIntersect index for index.
        long[] clipHandles = new long[geoIntersect.length];
        for (int i = 0; i < clipHandles.length; i++) {
            // Only GeoRegion elements are accepted as intersecting shapes.
            if (geoIntersect[i].getType() != GeometryType.GEOREGION) {
                String message = InternalResource.loadString("intersectGeometries",
                        "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            geometryHandle = InternalHandle.getHandle(geoIntersect[i]);

            // A geometry with handle 0 is refused as disposed.
            if (geometryHandle == 0) {
                String message = InternalResource.loadString("intersectGeometries",
                        "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
                throw new NullPointerException(message);
            }
            clipHandles[i] = geometryHandle;
        }

        // The source dataset may be point, line or region.
        if ((dataset.getType() != DatasetType.POINT) && (dataset.getType() != DatasetType.LINE)
                && (dataset.getType() != DatasetType.REGION)) {
            String message = InternalResource.loadString("dataset", "GlobalUnsportedType",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The result dataset must exist and have a non-zero handle.
        if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0)) {
            String message = InternalResource.loadString("resultDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        resultHandle = InternalHandle.getHandle(resultDataset);

        // The result type must equal the source type.
        if (resultDataset.getType() != dataset.getType()) {
            String message = InternalResource.loadString("resultDataset", "OverlayAnalyst_ResultDatasetTypeInvalid",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (null != paras) {
            sourceFields = paras.getSourceRetainedFields();
            clipFields = paras.getOperationRetainedFields();
            tolerance = paras.getTolerance();
        }

        // The native geometry intersect receives the array of polygon handles.
        result = OverlayAnalystNative.jni_GeometryIntersect(sourceHandle, clipHandles, resultHandle, sourceFields,
                clipFields, tolerance);

        // geoIntersect stays reachable until the native call has finished with its handles.
        InternalHandleDisposable.makeSureNativeObjectLive(geoIntersect);
        return result;
    }

    /**
     * 空间叠加分析之交集分析(Intersect Analyst)
     * 
     * @param sourceGeometries 被操作的几何对象
     * @param targetGeometries 操作对象(面)
     * @param tolerance 操作的精度
     * @return 叠加分析 OverlayResult 的结果数组
     */
    public static OverlayResult[] intersect(Geometry[] sourceGeometries, Geometry[] targetGeometries, double tolerance) {
        // 检查License
        checkLicense();

        // 检查入参是否为空
        if (null == sourceGeometries) {
            // A null source array raises IllegalArgumentException, like every null check in the
            // geometry-pair overloads.
            String message = InternalResource.loadString("intersectSourceGeometries",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == targetGeometries) {
            String message = InternalResource.loadString("intersectTargetGeometries",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查长度是否为0、第一个元素是否为空
        if (0 == sourceGeometries.length) {
            // Length 0 is refused so that element 0 always exists for the next checks.
            String message = InternalResource.loadString("intersectSourceGeometries.length",
                    "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (0 == targetGeometries.length) {
            String message = InternalResource.loadString("intersectTargetGeometries.length",
                    "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // The first element must be non-null because its type is read next.
        if (null == sourceGeometries[0]) {
            String message = InternalResource.loadString("intersectSourceGeometries[0]",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == targetGeometries[0]) {
            String message = InternalResource.loadString("intersectTargetGeometries[0]",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查第一个对象是否为GeoRegion
        GeometryType gType = sourceGeometries[0].getType();
        // The first source sets gType, which must be GEOREGION; the loop then holds every other
        // source to that same type.
        if (gType != GeometryType.GEOREGION) {
            String message = InternalResource.loadString("intersectSourceGeometries[0]",
                    "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // The first target sets gOpType, which must also be GEOREGION.
        GeometryType gOpType = targetGeometries[0].getType();
        if (gOpType != GeometryType.GEOREGION) {
            String message = InternalResource.loadString("intersectTargetGeometries[0]",
                    "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查每个是否为空
        // 检查每个是否都是一样类型
        long[] sourceGeomHandles = new long[sourceGeometries.length];
        // Sources are checked one by one, null first and then type, and their handles are stored
        // at matching indexes.
        for (int i = 0; i < sourceGeometries.length; i++) {
            Geometry geometry = sourceGeometries[i];
            if (null == geometry) {
                String message = InternalResource.loadString(
                        String.format("intersectSourceGeometries[%d]", i), "Global_ArgumentNull",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            // 检查类型是否一致
            if (geometry.getType() != gType) {
                String message = InternalResource.loadString(
                        String.format("intersectSourceGeometries[%d]", i),
                        "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            sourceGeomHandles[i] = InternalHandle.getHandle(geometry);
        }

        // Targets are checked and converted in a separate loop with their own array length.
        long[] targetGeomHandles = new long[targetGeometries.length];
        for (int i = 0; i < targetGeometries.length; i++) {
            Geometry geometry = targetGeometries[i];
            if (null == geometry) {
                String message = InternalResource.loadString(
                        String.format("intersectTargetGeometries[%d]", i), "Global_ArgumentNull",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            // 检查类型是否一致
            if (geometry.getType() != gOpType) {
                String message = InternalResource.loadString(
                        String.format("intersectTargetGeometries[%d]", i),
                        "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            targetGeomHandles[i] = InternalHandle.getHandle(geometry);
        }

        // 调用后台
        long[] returnValues = OverlayAnalystNative.jni_GeometrysIntersect(sourceGeomHandles, targetGeomHandles,
                tolerance);

        // 确保几何对象在调用期间不被回收
        InternalHandleDisposable.makeSureNativeObjectLive(sourceGeometries);
        // Both input arrays are kept reachable until after the native intersect returns.
        InternalHandleDisposable.makeSureNativeObjectLive(targetGeometries);

        // 返回值每三个一组构造一个结果
        OverlayResult[] results = null;
        // A null or empty result array from native yields a null return.
        if (null != returnValues && 0 < returnValues.length) {
            int position = 0;
            int count = returnValues.length / 3;
            // The results array has exactly count slots, one per complete triple.
            results = new OverlayResult[count];

            // Each pass reads three consecutive values. For example, with six values, pass 0 reads
            // indexes 0 to 2 and pass 1 reads indexes 3 to 5.
            for (int i = 0; i < count; i++) {
                OverlayResult result = new OverlayResult(
                        InternalGeometry.createInstance(returnValues[position++]),
                        (int) returnValues[position++], (int) returnValues[position++]);
                results[i] = result;
            }
        }
        return results;
    }

    /**
     * 空间叠加分析之异或分析(XOR Analyst)
     * <p>
     * 使用此方法前要求两对象都已创建。数据集是个区数据集，不能为空，否则会抛出异常。
     * </p>
     * <p>
     * 操作对象一定要为面数据集，否则会抛出异常。
     * </p>
     * <p>
     * 结果数据集的类型应与原数据集一致。
     * </p>
     * 
     * @param dataset 被操作的矢量数据集(必须为面数据集)
     * @param xORDataset 操作矢量数据集(必须为面数据集)
     * @param resultDataset 结果矢量数据集(必须为面数据集)
     * @param paras 叠加分析参数
     * @return 如果叠加分析成功,返回真,否则返回假
     */
    public static boolean xOR(DatasetVector dataset, DatasetVector xORDataset, DatasetVector resultDataset,
            OverlayAnalystParameter paras) {
        // Unlike clip, erase, identity and intersect, XOR also requires the source to be REGION.
        // Because the result must match the source, the result is REGION too.
        checkLicense();

        boolean result = false;
        String[] sourceFields = null;
        String[] xorFields = null;
        // The default tolerance applies when paras is null.
        double tolerance = 1.0E-10;

        // The source dataset must be non-null with a non-zero handle.
        if ((dataset == null) || (InternalHandle.getHandle(dataset) == 0)) {
            String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long sourceHandle = InternalHandle.getHandle(dataset);

        // The second dataset must also have a live handle.
        if ((xORDataset == null) || (InternalHandle.getHandle(xORDataset) == 0)) {
            String message = InternalResource.loadString("xORDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long clipHandle = InternalHandle.getHandle(xORDataset);

        if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0)) {
            String message = InternalResource.loadString("resultDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long resultHandle = InternalHandle.getHandle(resultDataset);

        // Here the source type check uses the region-required message rather than the
        // unsupported-type one, since only REGION passes.
        if (dataset.getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("dataset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The second operand must be REGION as well.
        if (xORDataset.getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("xORDataset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // Since the source is already REGION, this check effectively requires a REGION result
        // dataset.
        if (resultDataset.getType() != dataset.getType()) {
            String message = InternalResource.loadString("", "OverlayAnalyst_ResultDatasetTypeInvalid",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // One dataset passed as both operands is refused, detected by equal wrappers or equal
        // handles.
        if (dataset.equals(xORDataset) || (sourceHandle == clipHandle)) {
            String message = InternalResource.loadString("",
                    "OverlayAnalyst_SourceDatasetAndOperationDatasetShouldBeDifferent",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // xorFields holds the operation dataset's retained fields.
        if (null != paras) {
            sourceFields = paras.getSourceRetainedFields();
            xorFields = paras.getOperationRetainedFields();
            tolerance = paras.getTolerance();
        }

        // The dataset XOR entry point takes the same six arguments in the same order as the other
        // dataset overlays.
        result = OverlayAnalystNative.jni_DatasetXOR(sourceHandle, clipHandle, resultHandle, sourceFields, xorFields,
                tolerance);

        return result;
    }

    /**
     * 空间叠加分析之异或分析(Exclusive Or Analyst)
     * <p>
     * 使用此方法前要求两个记录集所属的数据集都已创建。数据集是个区数据集，不能为空，否则会抛出异常。
     * </p>
     * <p>
     * 操作对象一定要为面数据集，否则会抛出异常。
     * </p>
     * <p>
     * 结果数据集的类型应与原数据集一致。
     * </p>
     * 
     * @param recordset 被操作记录集(必须为面结果集)
     * @param xORRecordset 操作记录集(必须为面结果集)
     * @param resultDataset 结果数据集
     * @param paras 叠加分析参数
     * @return 如果叠加分析成功,返回真,否则返回假
     */
    public static boolean xOR(Recordset recordset, Recordset xORRecordset, DatasetVector resultDataset,
            OverlayAnalystParameter paras) {
        // The recordset form of XOR requires both owning datasets to be REGION.
        checkLicense();

        boolean result = false;
        String[] sourceFields = null;
        String[] clipFields = null;
        double tolerance = 1.0E-10;

        // A source recordset with no native handle is treated like null.
        if ((recordset == null) || (InternalHandle.getHandle(recordset) == 0)) {
            String message = InternalResource.loadString("recordset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long sourceHandle = InternalHandle.getHandle(recordset);

        if ((xORRecordset == null) || (InternalHandle.getHandle(xORRecordset) == 0)) {
            String message = InternalResource.loadString("xORRecordset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long clipHandle = InternalHandle.getHandle(xORRecordset);

        if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0)) {
            String message = InternalResource.loadString("resultDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long resultHandle = InternalHandle.getHandle(resultDataset);

        // The source recordset must come from a REGION dataset, unlike the recordset clip, which
        // also accepts points and lines.
        if (recordset.getDataset().getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("dataset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The operation recordset must also come from a REGION dataset.
        if (xORRecordset.getDataset().getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("xORRecordset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // With a REGION source, this requires a REGION result dataset.
        if (resultDataset.getType() != recordset.getDataset().getType()) {
            String message = InternalResource.loadString("", "OverlayAnalyst_ResultDatasetTypeInvalid",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The optional parameters fill in the field lists and tolerance.
        if (null != paras) {
            sourceFields = paras.getSourceRetainedFields();
            clipFields = paras.getOperationRetainedFields();
            tolerance = paras.getTolerance();
        }

        // The recordset XOR entry point receives both recordset handles and the result handle.
        result = OverlayAnalystNative.jni_RecordsetXOR(sourceHandle, clipHandle, resultHandle, sourceFields, clipFields,
                tolerance);

        // Both recordsets remain reachable until after the native XOR.
        InternalHandleDisposable.makeSureNativeObjectLive(recordset);
        InternalHandleDisposable.makeSureNativeObjectLive(xORRecordset);
        return result;
    }

    /**
     * 空间叠加分析之异或分析(Exclusive Or Analyst)
     * <p>
     * 使用此方法前要求两对象都已创建。数据集是个区数据集，不能为空，否则会抛出异常。
     * </p>
     * <p>
     * 数组geoXOR中的对象必须是GeoRegion，否则抛出异常。
     * </p>
     * <p>
     * 结果数据集的类型应与原数据集一致。
     * </p>
     * 
     * @param dataset 被操作的矢量数据集
     * @param geoXOR 操作几何对象
     * @param resultDataset 结果矢量数据集
     * @param paras 叠加分析参数
     * @return 如果叠加分析成功,返回真,否则返回假
     */
    public static boolean xOR(DatasetVector dataset, Geometry[] geoXOR, DatasetVector resultDataset,
            OverlayAnalystParameter paras) {
        // The geometry-array form of XOR checks the geometries before the source type, so a
        // non-region geometry is reported before a non-region dataset.
        checkLicense();

        boolean result = false;
        long resultHandle = 0;
        String[] sourceFields = null;
        String[] clipFields = null;
        double tolerance = 1.0E-10;
        long sourceHandle = 0;
        long geometryHandle = 0;

        if ((dataset == null) || (InternalHandle.getHandle(dataset) == 0)) {
            String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        sourceHandle = InternalHandle.getHandle(dataset);

        // A null geoXOR array is refused, and an empty one is allowed.
        if (geoXOR == null) {
            String message = InternalResource.loadString("xorGeometries", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }

        // One handle per XOR geometry, in the caller's order.
        long[] clipHandles = new long[geoXOR.length];
        for (int i = 0; i < clipHandles.length; i++) {
            // Every XOR geometry must be a GeoRegion.
            if (geoXOR[i].getType() != GeometryType.GEOREGION) {
                String message = InternalResource.loadString("xorGeometries",
                        "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            geometryHandle = InternalHandle.getHandle(geoXOR[i]);

            // Geometries whose native object is gone, with handle 0, are refused.
            if (geometryHandle == 0) {
                String message = InternalResource.loadString("xorGeometries",
                        "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
                throw new NullPointerException(message);
            }
            clipHandles[i] = geometryHandle;
        }

        // The source dataset must be REGION for XOR.
        if (dataset.getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("dataset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The result dataset is checked after the source type.
        if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0)) {
            String message = InternalResource.loadString("resultDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        resultHandle = InternalHandle.getHandle(resultDataset);

        // The result type must equal the source's REGION type.
        if (resultDataset.getType() != dataset.getType()) {
            String message = InternalResource.loadString("resultDataset", "OverlayAnalyst_ResultDatasetTypeInvalid",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (null != paras) {
            sourceFields = paras.getSourceRetainedFields();
            clipFields = paras.getOperationRetainedFields();
            tolerance = paras.getTolerance();
        }

        // The native XOR receives the polygon handle array.
        result = OverlayAnalystNative.jni_GeometryXOR(sourceHandle, clipHandles, resultHandle, sourceFields, clipFields,
                tolerance);

        // geoXOR is kept reachable until the native call returns.
        InternalHandleDisposable.makeSureNativeObjectLive(geoXOR);
        return result;
    }

    /**
     * 空间叠加分析之异或分析(XOR Analyst)
     * 
     * @param sourceGeometries 被操作的几何对象
     * @param targetGeometries 操作对象(面)
     * @param tolerance 操作的精度
     * @return 叠加分析 OverlayResult 的结果数组
     */
    public static OverlayResult[] xOR(Geometry[] sourceGeometries, Geometry[] targetGeometries, double tolerance) {
        // 检查License
        checkLicense();

        // 检查入参是否为空
        if (null == sourceGeometries) {
            // Null arrays raise IllegalArgumentException in the geometry-pair form.
            String message = InternalResource.loadString("xORSourceGeometries",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == targetGeometries) {
            String message = InternalResource.loadString("xORTargetGeometries",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查长度是否为0、第一个元素是否为空
        if (0 == sourceGeometries.length) {
            // Empty arrays are refused before element 0 is read.
            String message = InternalResource.loadString("xORSourceGeometries.length",
                    "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (0 == targetGeometries.length) {
            String message = InternalResource.loadString("xORTargetGeometries.length",
                    "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // Element 0 must exist to provide the reference type.
        if (null == sourceGeometries[0]) {
            String message = InternalResource.loadString("xORSourceGeometries[0]",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == targetGeometries[0]) {
            String message = InternalResource.loadString("xORTargetGeometries[0]",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查第一个对象是否为GeoRegion
        GeometryType gType = sourceGeometries[0].getType();
        // The first source must be a region, and the loop requires every other source to match.
        if (gType != GeometryType.GEOREGION) {
            String message = InternalResource.loadString("xORSourceGeometries[0]",
                    "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // Targets follow the same rule through gOpType.
        GeometryType gOpType = targetGeometries[0].getType();
        if (gOpType != GeometryType.GEOREGION) {
            String message = InternalResource.loadString("xORTargetGeometries[0]",
                    "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查每个是否为空
        // 检查每个是否都是一样类型
        long[] sourceGeomHandles = new long[sourceGeometries.length];
        // Sources are validated and their handles stored in order.
        for (int i = 0; i < sourceGeometries.length; i++) {
            Geometry geometry = sourceGeometries[i];
            if (null == geometry) {

                String message = InternalResource.loadString(
                        String.format("xORSourceGeometries[%d]", i), "Global_ArgumentNull",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            // 检查类型是否一致
            if (geometry.getType() != gType) {
                String message = InternalResource.loadString(
                        String.format("xORSourceGeometries[%d]", i),
                        "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            sourceGeomHandles[i] = InternalHandle.getHandle(geometry);
        }

        // Target handles are gathered with the same checks as the sources.
        long[] targetGeomHandles = new long[targetGeometries.length];
        for (int i = 0; i < targetGeometries.length; i++) {
            Geometry geometry = targetGeometries[i];
            if (null == geometry) {

                String message = InternalResource.loadString(
                        String.format("xORTargetGeometries[%d]", i), "Global_ArgumentNull",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            // 检查类型是否一致
            if (geometry.getType() != gOpType) {
                String message = InternalResource.loadString(
                        String.format("xORTargetGeometries[%d]", i),
                        "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            targetGeomHandles[i] = InternalHandle.getHandle(geometry);
        }

        // 调用后台
        long[] returnValues = OverlayAnalystNative.jni_GeometrysXOR(sourceGeomHandles, targetGeomHandles, tolerance);

        // 确保几何对象在调用期间不被回收
        InternalHandleDisposable.makeSureNativeObjectLive(sourceGeometries);
        // Both arrays stay reachable past the native XOR call.
        InternalHandleDisposable.makeSureNativeObjectLive(targetGeometries);

        // 返回值每三个一组构造一个结果
        OverlayResult[] results = null;
        // No values from native means a null return, not an empty array.
        if (null != returnValues && 0 < returnValues.length) {
            int position = 0;
            // For example, 3 values give one result, and 5 values also give one, leaving 2 unread.
            int count = returnValues.length / 3;
            results = new OverlayResult[count];

            // Each pass consumes exactly one triple starting at returnValues[3 * i].
            for (int i = 0; i < count; i++) {
                OverlayResult result = new OverlayResult(
                        InternalGeometry.createInstance(returnValues[position++]),
                        (int) returnValues[position++], (int) returnValues[position++]);
                results[i] = result;
            }
        }
        return results;
    }

    /**
     * 空间叠加分析之合并分析(Union Analyst)
     * <p>
     * 使用此方法前要求两对象都已创建。数据集是个区数据集，不能为空，否则会抛出异常。
     * </p>
     * <p>
     * 操作对象一定要为面数据集，否则会抛出异常。
     * </p>
     * <p>
     * 结果数据集的类型应与原数据集一致。
     * </p>
     * 
     * @param dataset 被操作的矢量数据集(必须为面数据集)
     * @param unionDataset 操作的矢量数据集(必须为面数据集)
     * @param resultDataset 结果矢量数据集(必须为面数据集)
     * @param paras 叠加分析参数
     * @return 如果叠加分析成功,返回真,否则返回假
     */
    public static boolean union(DatasetVector dataset, DatasetVector unionDataset, DatasetVector resultDataset,
            OverlayAnalystParameter paras) {
        // Union has the same rules as XOR: source, operation and result must all be REGION, and
        // the two inputs must differ.
        checkLicense();

        boolean result = false;
        String[] sourceFields = null;
        String[] unionFields = null;
        // The default tolerance of 1.0E-10 is used when no parameters are given.
        double tolerance = 1.0E-10;

        // The source dataset must be non-null and hold a native handle.
        if ((dataset == null) || (InternalHandle.getHandle(dataset) == 0)) {
            String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long sourceHandle = InternalHandle.getHandle(dataset);

        // The union dataset must be non-null and hold a native handle.
        if ((unionDataset == null) || (InternalHandle.getHandle(unionDataset) == 0)) {
            String message = InternalResource.loadString("unionDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long clipHandle = InternalHandle.getHandle(unionDataset);

        if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0)) {
            String message = InternalResource.loadString("resultDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long resultHandle = InternalHandle.getHandle(resultDataset);

        // The source must be a region dataset; the message says a region is required.
        if (dataset.getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("dataset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The union dataset must also be REGION.
        if (unionDataset.getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("unionDataset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // Because the source is REGION, the result must be REGION too.
        if (resultDataset.getType() != dataset.getType()) {
            String message = InternalResource.loadString("", "OverlayAnalyst_ResultDatasetTypeInvalid",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // Passing one dataset as both union inputs is refused, whether through one wrapper or two
        // wrappers with the same handle.
        if (dataset.equals(unionDataset) || (sourceHandle == clipHandle)) {
            String message = InternalResource.loadString("",
                    "OverlayAnalyst_SourceDatasetAndOperationDatasetShouldBeDifferent",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // unionFields takes the operation dataset's retained fields.
        if (null != paras) {
            sourceFields = paras.getSourceRetainedFields();
            unionFields = paras.getOperationRetainedFields();
            tolerance = paras.getTolerance();
        }

        // The dataset union entry point takes the same six arguments in the same order as the
        // other dataset overlays.
        result = OverlayAnalystNative.jni_DatasetUnion(sourceHandle, clipHandle, resultHandle, sourceFields,
                unionFields, tolerance);

        return result;
    }

    /**
     * 空间叠加分析之合并分析(Union Analyst)
     * <p>
     * 使用此方法前要求两个记录集所属的数据集都已创建。数据集是个区数据集，不能为空，否则会抛出异常。
     * </p>
     * <p>
     * 操作对象一定要为面数据集，否则会抛出异常。
     * </p>
     * <p>
     * 结果数据集的类型应与原数据集一致。
     * </p>
     * 
     * @param recordset 被操作的记录集(必须为面结果集)
     * @param unionRecordset 操作记录集(必须为面结果集)
     * @param resultDataset 结果矢量数据集
     * @param paras 叠加分析参数
     * @return 如果叠加分析成功,返回真,否则返回假
     */
    public static boolean union(Recordset recordset, Recordset unionRecordset, DatasetVector resultDataset,
            OverlayAnalystParameter paras) {
        // The recordset form of union requires both owning datasets to be REGION.
        checkLicense();

        boolean result = false;
        String[] sourceFields = null;
        String[] unionFields = null;
        double tolerance = 1.0E-10;

        // A source recordset without a native handle is refused like null.
        if ((recordset == null) || (InternalHandle.getHandle(recordset) == 0)) {
            String message = InternalResource.loadString("recordset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long sourceHandle = InternalHandle.getHandle(recordset);

        if ((unionRecordset == null) || (InternalHandle.getHandle(unionRecordset) == 0)) {
            String message = InternalResource.loadString("unionRecordset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long clipHandle = InternalHandle.getHandle(unionRecordset);

        if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0)) {
            String message = InternalResource.loadString("resultDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long resultHandle = InternalHandle.getHandle(resultDataset);

        // The source recordset must come from a REGION dataset.
        if (recordset.getDataset().getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("dataset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The union recordset must also come from a REGION dataset.
        if (unionRecordset.getDataset().getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("unionRecordset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // This requires a REGION result, matching the source's dataset.
        if (resultDataset.getType() != recordset.getDataset().getType()) {
            String message = InternalResource.loadString("", "OverlayAnalyst_ResultDatasetTypeInvalid",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // Field lists and tolerance are read only when paras is non-null.
        if (null != paras) {
            sourceFields = paras.getSourceRetainedFields();
            unionFields = paras.getOperationRetainedFields();
            tolerance = paras.getTolerance();
        }

        // The recordset union entry point receives the two recordset handles and the result
        // handle.
        result = OverlayAnalystNative.jni_RecordsetUnion(sourceHandle, clipHandle, resultHandle, sourceFields,
                unionFields, tolerance);

        // Both recordset wrappers are kept reachable until after the native union.
        InternalHandleDisposable.makeSureNativeObjectLive(recordset);
        InternalHandleDisposable.makeSureNativeObjectLive(unionRecordset);
        return result;
    }

    /**
     * 空间叠加分析之合并分析(Union Analyst)
     * <p>
     * 使用此方法前要求两对象都已创建。数据集是个区数据集，不能为空，否则会抛出异常。
     * </p>
     * <p>
     * 数组geoUnion中的对象必须是GeoRegion，否则抛出异常。
     * </p>
     * <p>
     * 结果数据集的类型应与原数据集一致。
     * </p>
     * 
     * @param dataset 被操作的矢量数据集
     * @param geoUnion 操作几何对象数组
     * @param resultDataset 结果矢量数据集
     * @param paras 叠加分析参数
     * @return 如果叠加分析成功,返回真,否则返回假
     */
    public static boolean union(DatasetVector dataset, Geometry[] geoUnion, DatasetVector resultDataset,
            OverlayAnalystParameter paras) {
        // The geometry-array form of union checks each geometry before the source dataset's type.
        checkLicense();

        boolean result = false;
        long resultHandle = 0;
        String[] sourceFields = null;
        String[] clipFields = null;
        double tolerance = 1.0E-10;
        long sourceHandle = 0;
        long geometryHandle = 0;

        if ((dataset == null) || (InternalHandle.getHandle(dataset) == 0)) {
            String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        sourceHandle = InternalHandle.getHandle(dataset);

        // A null geoUnion array is refused, and an empty one passes through.
        if (geoUnion == null) {
            String message = InternalResource.loadString("unionGeometries", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }

        // clipHandles mirrors geoUnion's order.
        long[] clipHandles = new long[geoUnion.length];
        for (int i = 0; i < clipHandles.length; i++) {
            // Only GeoRegion elements can take part in the union.
            if (geoUnion[i].getType() != GeometryType.GEOREGION) {
                String message = InternalResource.loadString("unionGeometries",
                        "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            geometryHandle = InternalHandle.getHandle(geoUnion[i]);

            // Disposed geometries, with handle 0, are refused.
            if (geometryHandle == 0) {
                String message = InternalResource.loadString("unionGeometries",
                        "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
                throw new NullPointerException(message);
            }
            clipHandles[i] = geometryHandle;
        }

        // The source must be REGION for union.
        if (dataset.getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("dataset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The result dataset is checked after the source.
        if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0)) {
            String message = InternalResource.loadString("resultDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        resultHandle = InternalHandle.getHandle(resultDataset);

        // The result must be REGION, like the source.
        if (resultDataset.getType() != dataset.getType()) {
            String message = InternalResource.loadString("resultDataset", "OverlayAnalyst_ResultDatasetTypeInvalid",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (null != paras) {
            sourceFields = paras.getSourceRetainedFields();
            clipFields = paras.getOperationRetainedFields();
            tolerance = paras.getTolerance();
        }

        // The native union receives the array of polygon handles.
        result = OverlayAnalystNative.jni_GeometryUnion(sourceHandle, clipHandles, resultHandle, sourceFields,
                clipFields, tolerance);

        // geoUnion stays reachable until the native union returns.
        InternalHandleDisposable.makeSureNativeObjectLive(geoUnion);
        return result;
    }

    /**
     * 空间叠加分析之合并分析(Union Analyst)
     * 
     * @param sourceGeometries 被操作的几何对象
     * @param targetGeometries 操作对象(面)
     * @param tolerance 操作的精度
     * @return 叠加分析 OverlayResult 的结果数组
     */
    public static OverlayResult[] union(Geometry[] sourceGeometries, Geometry[] targetGeometries, double tolerance) {
        // 检查License
        checkLicense();

        // 检查入参是否为空
        if (null == sourceGeometries) {
            // A null source array raises IllegalArgumentException here.
            String message = InternalResource.loadString("unionSourceGeometries",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == targetGeometries) {
            String message = InternalResource.loadString("unionTargetGeometries",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查长度是否为0、第一个元素是否为空
        if (0 == sourceGeometries.length) {
            // Length 0 is refused before element 0 is read.
            String message = InternalResource.loadString("unionSourceGeometries.length",
                    "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (0 == targetGeometries.length) {
            String message = InternalResource.loadString("unionTargetGeometries.length",
                    "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // Element 0 must be non-null because its type is used as the reference.
        if (null == sourceGeometries[0]) {
            String message = InternalResource.loadString("unionSourceGeometries[0]",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == targetGeometries[0]) {
            String message = InternalResource.loadString("unionTargetGeometries[0]",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查第一个对象是否为GeoRegion
        GeometryType gType = sourceGeometries[0].getType();
        // The first source must be a region, so all sources must be regions.
        if (gType != GeometryType.GEOREGION) {
            String message = InternalResource.loadString("unionSourceGeometries[0]",
                    "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // The first target must be a region, so all targets must be regions.
        GeometryType gOpType = targetGeometries[0].getType();
        if (gOpType != GeometryType.GEOREGION) {
            String message = InternalResource.loadString("unionTargetGeometries[0]",
                    "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查每个是否为空
        // 检查每个是否都是一样类型
        long[] sourceGeomHandles = new long[sourceGeometries.length];
        // Each source is checked and its handle stored at the same index.
        for (int i = 0; i < sourceGeometries.length; i++) {
            Geometry geometry = sourceGeometries[i];
            if (null == geometry) {

                String message = InternalResource.loadString(
                        String.format("unionSourceGeometries[%d]", i), "Global_ArgumentNull",
                        "spatialanalyst_resources");

                throw new IllegalArgumentException(message);
            }
            // 检查类型是否一致
            if (geometry.getType() != gType) {
                String message = InternalResource.loadString(
                        String.format("unionSourceGeometries[%d]", i),
                        "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            sourceGeomHandles[i] = InternalHandle.getHandle(geometry);
        }

        // Target handles are collected independently, with their own length.
        long[] targetGeomHandles = new long[targetGeometries.length];
        for (int i = 0; i < targetGeometries.length; i++) {
            Geometry geometry = targetGeometries[i];
            if (null == geometry) {
                String message = InternalResource.loadString(
                        String.format("unionTargetGeometries[%d]", i), "Global_ArgumentNull",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            // 检查类型是否一致
            if (geometry.getType() != gOpType) {
                String message = InternalResource.loadString(
                        String.format("unionTargetGeometries[%d]", i),
                        "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            targetGeomHandles[i] = InternalHandle.getHandle(geometry);
        }

        // 调用后台
        long[] returnValues = OverlayAnalystNative.jni_GeometrysUnion(sourceGeomHandles, targetGeomHandles, tolerance);

        // 确保几何对象在调用期间不被回收
        InternalHandleDisposable.makeSureNativeObjectLive(sourceGeometries);
        // Both arrays stay reachable until after the native union.
        InternalHandleDisposable.makeSureNativeObjectLive(targetGeometries);

        // 返回值每三个一组构造一个结果
        OverlayResult[] results = null;
        // A null or empty native result gives a null return.
        if (null != returnValues && 0 < returnValues.length) {
            int position = 0;
            // count is the number of whole triples in the native result.
            int count = returnValues.length / 3;
            results = new OverlayResult[count];

            // The result at index i is built from returnValues[3 * i] to returnValues[3 * i + 2].
            for (int i = 0; i < count; i++) {
                OverlayResult result = new OverlayResult(
                        InternalGeometry.createInstance(returnValues[position++]),
                        (int) returnValues[position++], (int) returnValues[position++]);
                results[i] = result;
            }
        }
        return results;
    }

    /**
     * 空间叠加分析之更新分析(Update Analyst)
     * <p>
     * 使用此方法前要求两对象都已创建。数据集是个区数据集，不能为空，否则会抛出异常。
     * </p>
     * <p>
     * 操作对象一定要为面数据集，否则会抛出异常。
     * </p>
     * <p>
     * 结果数据集的类型应与原数据集一致。
     * </p>
     * 
     * @param dataset 被操作的矢量数据集(必须为面数据集)
     * @param updateDataset 操作的矢量数据集(必须为面数据集)
     * @param resultDataset 结果矢量数据集
     * @param paras 叠加分析参数
     * @return 如果叠加分析成功,返回真,否则返回假
     */
    public static boolean update(DatasetVector dataset, DatasetVector updateDataset, DatasetVector resultDataset,
            OverlayAnalystParameter paras) {
        // Update has the same rules as union and XOR: region source, region operation, region
        // result, and distinct inputs.
        checkLicense();

        boolean result = false;
        String[] sourceFields = null;
        String[] updateFields = null;
        // When paras is null, native gets 1.0E-10 and null field arrays.
        double tolerance = 1.0E-10;

        // The source dataset must be non-null with a live handle.
        if ((dataset == null) || (InternalHandle.getHandle(dataset) == 0)) {
            String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long sourceHandle = InternalHandle.getHandle(dataset);

        // The update dataset must be non-null with a live handle.
        if ((updateDataset == null) || (InternalHandle.getHandle(updateDataset) == 0)) {
            String message = InternalResource.loadString("updateDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long clipHandle = InternalHandle.getHandle(updateDataset);

        if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0)) {
            String message = InternalResource.loadString("resultDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long resultHandle = InternalHandle.getHandle(resultDataset);

        // Only a REGION source passes.
        if (dataset.getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("dataset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The update dataset must also be REGION.
        if (updateDataset.getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("updateDataset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // A REGION source means the result must be REGION.
        if (resultDataset.getType() != dataset.getType()) {
            String message = InternalResource.loadString("", "OverlayAnalyst_ResultDatasetTypeInvalid",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // One dataset cannot be both the source and its own update.
        if (dataset.equals(updateDataset) || (sourceHandle == clipHandle)) {
            String message = InternalResource.loadString("",
                    "OverlayAnalyst_SourceDatasetAndOperationDatasetShouldBeDifferent",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // updateFields holds the operation dataset's retained fields.
        if (null != paras) {
            sourceFields = paras.getSourceRetainedFields();
            updateFields = paras.getOperationRetainedFields();
            tolerance = paras.getTolerance();
        }

        // The dataset update entry point takes the same six arguments in the same order as the
        // other dataset overlays.
        result = OverlayAnalystNative.jni_DatasetUpdate(sourceHandle, clipHandle, resultHandle, sourceFields,
                updateFields, tolerance);

        return result;
    }

    /**
     * 叠加分析之更新分析(Update Analysis)
     * <p>
     * 使用此方法前要求两个记录集所属的数据集都已创建。数据集是个区数据集，不能为空，否则会抛出异常。
     * </p>
     * <p>
     * 操作对象一定要为面数据集，否则会抛出异常。
     * </p>
     * <p>
     * 结果数据集的类型应与原数据集一致。
     * </p>
     * 
     * @param recordset 被操作的记录集(必须为面结果集)
     * @param updateRecordset 操作记录集(必须为面结果集)
     * @param resultDataset 结果矢量数据集
     * @param paras 叠加分析参数
     * @return 如果叠加分析成功,返回真,否则返回假
     */
    public static boolean update(Recordset recordset, Recordset updateRecordset, DatasetVector resultDataset,
            OverlayAnalystParameter paras) {
        // The recordset form of update requires both owning datasets to be REGION.
        checkLicense();

        boolean result = false;
        String[] sourceFields = null;
        String[] unionFields = null;
        double tolerance = 1.0E-10;

        // A source recordset with handle 0 is treated like null.
        if ((recordset == null) || (InternalHandle.getHandle(recordset) == 0)) {
            String message = InternalResource.loadString("recordset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long sourceHandle = InternalHandle.getHandle(recordset);

        // The update recordset goes through the same null-or-zero-handle test.
        if ((updateRecordset == null) || (InternalHandle.getHandle(updateRecordset) == 0)) {
            String message = InternalResource.loadString("recordset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long clipHandle = InternalHandle.getHandle(updateRecordset);

        if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0)) {
            String message = InternalResource.loadString("resultDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long resultHandle = InternalHandle.getHandle(resultDataset);

        // The source recordset's dataset must be REGION.
        if (recordset.getDataset().getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("dataset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The update recordset's dataset must be REGION.
        if (updateRecordset.getDataset().getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("updateRecordset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The result must be REGION, like the source's dataset.
        if (resultDataset.getType() != recordset.getDataset().getType()) {
            String message = InternalResource.loadString("", "OverlayAnalyst_ResultDatasetTypeInvalid",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The unionFields variable here carries the update side's retained fields.
        if (null != paras) {
            sourceFields = paras.getSourceRetainedFields();
            unionFields = paras.getOperationRetainedFields();
            tolerance = paras.getTolerance();
        }

        // The recordset update entry point receives both recordset handles and the result handle.
        result = OverlayAnalystNative.jni_RecordsetUpdate(sourceHandle, clipHandle, resultHandle, sourceFields,
                unionFields, tolerance);

        // Both recordsets stay reachable until after the native update.
        InternalHandleDisposable.makeSureNativeObjectLive(recordset);
        InternalHandleDisposable.makeSureNativeObjectLive(updateRecordset);
        return result;
    }

    /**
     * 空间叠加分析之更新分析(Update Analyst)
     * <p>
     * 使用此方法前要求两对象都已创建。数据集是个区数据集，不能为空，否则会抛出异常。
     * </p>
     * <p>
     * 数组geoUpdate中的对象必须是GeoRegion，否则抛出异常。
     * </p>
     * 
     * <p>
     * 结果数据集的类型应与原数据集一致。
     * </p>
     * 
     * @param dataset 被操作的矢量数据集
     * @param geoUpdate 更新几何对象数组
     * @param resultDataset 结果矢量数据集
     * @param paras 叠加分析参数
     * @return 如果叠加分析成功,返回真,否则返回假
     */
    public static boolean update(DatasetVector dataset, Geometry[] geoUpdate, DatasetVector resultDataset,
            OverlayAnalystParameter paras) {
        // The geometry-array form of update checks the geometries before the source dataset's
        // type.
        checkLicense();

        boolean result = false;
        long resultHandle = 0;
        String[] sourceFields = null;
        String[] clipFields = null;
        double tolerance = 1.0E-10;
        long sourceHandle = 0;
        long geometryHandle = 0;

        if ((dataset == null) || (InternalHandle.getHandle(dataset) == 0)) {
            String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        sourceHandle = InternalHandle.getHandle(dataset);

        // A null geoUpdate array is refused, and an empty array is allowed.
        if (geoUpdate == null) {
            String message = InternalResource.loadString("updateGeometries", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }

        // clipHandles mirrors geoUpdate's order.
        long[] clipHandles = new long[geoUpdate.length];
        for (int i = 0; i < clipHandles.length; i++) {
            // Every update geometry must be a GeoRegion.
            if (geoUpdate[i].getType() != GeometryType.GEOREGION) {
                String message = InternalResource.loadString("updateGeometries",
                        "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            geometryHandle = InternalHandle.getHandle(geoUpdate[i]);

            // A geometry with handle 0 is reported as disposed.
            if (geometryHandle == 0) {
                String message = InternalResource.loadString("updateGeometries",
                        "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
                throw new NullPointerException(message);
            }
            clipHandles[i] = geometryHandle;
        }

        // The source dataset must be REGION for update.
        if (dataset.getType() != DatasetType.REGION) {
            String message = InternalResource.loadString("dataset",
                    "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The result dataset is checked after the source type.
        if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0)) {
            String message = InternalResource.loadString("resultDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        resultHandle = InternalHandle.getHandle(resultDataset);

        // The result type must equal the source's REGION type.
        if (resultDataset.getType() != dataset.getType()) {
            String message = InternalResource.loadString("resultDataset", "OverlayAnalyst_ResultDatasetTypeInvalid",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (null != paras) {
            sourceFields = paras.getSourceRetainedFields();
            clipFields = paras.getOperationRetainedFields();
            tolerance = paras.getTolerance();
        }

        // The native update receives the polygon handle array.
        result = OverlayAnalystNative.jni_GeometryUpdate(sourceHandle, clipHandles, resultHandle, sourceFields,
                clipFields, tolerance);

        // geoUpdate stays reachable until the native update returns.
        InternalHandleDisposable.makeSureNativeObjectLive(geoUpdate);
        return result;
    }

    /**
     * 空间叠加分析之更新分析(Update Analyst)
     * 
     * @param sourceGeometries 被操作的几何对象
     * @param targetGeometries 操作对象(面)
     * @param tolerance 操作的精度
     * @return 叠加分析 OverlayResult 的结果数组
     */
    public static OverlayResult[] update(Geometry[] sourceGeometries, Geometry[] targetGeometries, double tolerance) {
        // 检查License
        checkLicense();

        // 检查入参是否为空
        if (null == sourceGeometries) {
            // Null arrays raise IllegalArgumentException in the geometry-pair form.
            String message = InternalResource.loadString("updateSourceGeometries",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == targetGeometries) {
            String message = InternalResource.loadString("updateTargetGeometries",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查长度是否为0、第一个元素是否为空
        if (0 == sourceGeometries.length) {
            // An empty array is refused before element 0 is read.
            String message = InternalResource.loadString("updateSourceGeometries.length",
                    "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (0 == targetGeometries.length) {
            String message = InternalResource.loadString("updateTargetGeometries.length",
                    "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // Element 0 must be non-null to provide the reference type.
        if (null == sourceGeometries[0]) {
            String message = InternalResource.loadString("updateSourceGeometries[0]",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == targetGeometries[0]) {
            String message = InternalResource.loadString("updateTargetGeometries[0]",
                    "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查第一个对象是否为GeoRegion
        GeometryType gType = sourceGeometries[0].getType();
        // The first source must be a region; the loop holds the rest to the same type.
        if (gType != GeometryType.GEOREGION) {
            String message = InternalResource.loadString("updateSourceGeometries[0]",
                    "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // The first target must be a region, and so must the rest.
        GeometryType gOpType = targetGeometries[0].getType();
        if (gOpType != GeometryType.GEOREGION) {
            String message = InternalResource.loadString("updateTargetGeometries[0]",
                    "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查每个是否为空
        // 检查每个是否都是一样类型
        long[] sourceGeomHandles = new long[sourceGeometries.length];
        // Each source is checked for null, then type, and its handle stored at the same index.
        for (int i = 0; i < sourceGeometries.length; i++) {
            Geometry geometry = sourceGeometries[i];
            if (null == geometry) {

                String message = InternalResource.loadString(
                        String.format("updateSourceGeometries[%d]", i), "Global_ArgumentNull",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            // 检查类型是否一致
            if (geometry.getType() != gType) {
                String message = InternalResource.loadString(
                        String.format("updateSourceGeometries[%d]", i),
                        "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            sourceGeomHandles[i] = InternalHandle.getHandle(geometry);
        }

        // Target handles are collected separately, sized to the target array.
        long[] targetGeomHandles = new long[targetGeometries.length];
        for (int i = 0; i < targetGeometries.length; i++) {
            Geometry geometry = targetGeometries[i];
            if (null == geometry) {

                String message = InternalResource.loadString(
                        String.format("updateTargetGeometries[%d]", i), "Global_ArgumentNull",
                        "spatialanalyst_resources");

                throw new IllegalArgumentException(message);
            }
            // 检查类型是否一致
            if (geometry.getType() != gOpType) {
                String message = InternalResource.loadString(
                        String.format("updateTargetGeometries[%d]", i),
                        "OverlayAnalyst_GeometryTypeInvalidShouldBeRegion",
                        "spatialanalyst_resources");

                throw new IllegalArgumentException(message);
            }
            targetGeomHandles[i] = InternalHandle.getHandle(geometry);
        }

        // 调用后台
        long[] returnValues = OverlayAnalystNative.jni_GeometrysUpdate(sourceGeomHandles, targetGeomHandles, tolerance);

        // 确保几何对象在调用期间不被回收
        InternalHandleDisposable.makeSureNativeObjectLive(sourceGeometries);
        // Both arrays remain reachable until after the native update call.
        InternalHandleDisposable.makeSureNativeObjectLive(targetGeometries);

        // 返回值每三个一组构造一个结果
        OverlayResult[] results = null;
        // With no native values the method returns null.
        if (null != returnValues && 0 < returnValues.length) {
            int position = 0;
            // For example, 9 values give three results.
            int count = returnValues.length / 3;
            results = new OverlayResult[count];

            // Each pass reads the triple starting at returnValues[3 * i].
            for (int i = 0; i < count; i++) {
                OverlayResult result = new OverlayResult(
                        InternalGeometry.createInstance(returnValues[position++]),
                        (int) returnValues[position++], (int) returnValues[position++]);
                results[i] = result;
            }
        }
        return results;
    }

    /**
     * Every overlay method calls this first. It returns normally when the license is valid and
     * throws otherwise.
     */
    private static void checkLicense() {
        // -1 is only a starting value; verify overwrites it before the status is tested.
        int licenseStatus = -1;
        // Locking the shared license object makes concurrent callers run verify one at a time.
        synchronized (OverlayAnalyst.license) {
            licenseStatus = OverlayAnalyst.license.verify();
        }
        // Only status 0 is accepted. Any other value is turned into text by
        // License.getErrorMessage and thrown as IllegalStateException, so the overlay method never
        // reaches its argument checks.
        if (licenseStatus != 0) {

            String errorMsg = com.torrerio.License.getErrorMessage(licenseStatus);
            throw new IllegalStateException(errorMsg);
        }
    }

    /**
     * The list is created on the first add, and nothing in this class sets it back to null, so
     * null means no listener has ever been added. It is static, so every overlay call shares the
     * same listeners.
     */
    private static transient Vector steppedListeners;

    /**
     * 添加事件监听者。它将接受分析过程中的进度信息，可用于显示分析进度或者判断是否取消分析
     * 
     * @param listener 要添加的监听者
     */
    public synchronized static void addSteppedListener(SteppedListener listener) {
        // Both addSteppedListener and removeSteppedListener are static synchronized, so they lock
        // on the OverlayAnalyst class and cannot interleave with each other.
        if (steppedListeners == null) {
            steppedListeners = new Vector();
        }

        // contains compares with equals. Adding the same listener twice keeps a single entry, so
        // it is notified once per event.
        if (!steppedListeners.contains(listener)) {
            steppedListeners.addElement(listener);
        }
    }

    /**
     * 移除事件监听者
     * 
     * @param listener 要移除的监听者
     */
    public synchronized static void removeSteppedListener(SteppedListener listener) {
        // Removing a listener that was never added, or removing one before the list exists, does
        // nothing.
        if ((steppedListeners != null) && steppedListeners.contains(listener)) {
            steppedListeners.removeElement(listener);
        }
    }

    /**
     * 发送 Stepped 事件
     * 
     * @param steppedEvent 进度事件
     */
    protected static void fireStepped(SteppedEvent steppedEvent) {
        // This method does not hold the class lock. It relies on Vector.clone, which Vector
        // synchronizes itself, to take a consistent snapshot.
        if (steppedListeners != null) {
            // This iterates a copy, so adding or removing a listener during the loop does not
            // change what the loop sees.
            Vector targets = (Vector) steppedListeners.clone();
            // The size is read once.
            int cnt = targets.size();
            // Listeners are notified in the order they were added, on the calling thread. An
            // exception from one stops notification of the rest for this event.
            for (int i = 0; i < cnt; i++) {
                ((SteppedListener) targets.elementAt(i)).stepped(steppedEvent);
            }
        }
    }

    /**
     * This method builds one event per progress report, passes it to every registered listener,
     * then copies the event's cancel flag back under eventId.
     */
    static void steppedCallBack(int percent, long startTime, String message, String caption, long eventId) {
        // This fixed type name is carried by every event this class raises.
        String typeName = "OverlayAnalyst";

        InternalToolkitSpatialAnalyst.getHandleBooleanValue(eventId);
        // The event source is a new plain Object each time; percent, startTime, message and
        // caption are passed through unchanged.
        SteppedEvent steppedEvent = new SteppedEvent(new Object(), percent, startTime, message, caption, typeName);

        // Listeners run before the cancel flag is read, so a cancel set by any listener on this
        // event is what gets stored next.
        fireStepped(steppedEvent);

        // The stored flag is the event's cancel value after all listeners have run. If several
        // listeners change it, the last one called decides.
        InternalToolkitSpatialAnalyst.setHandleBooleanValue(eventId, steppedEvent.getCancel());
    }
}
