/*
 * Turns line datasets, optionally with point datasets, into network datasets and runs related
 * network jobs: facility direction and hierarchy fields, turn tables, traffic transfer models,
 * appending, ring-edge repair and topology checks. Each public method first validates its
 * arguments. It rejects nulls, disposed objects (a zero handle from InternalHandle), wrong dataset
 * types and taken names, with messages loaded through InternalResource. It then hands raw handles
 * to NetworkBuilderNative. A non-zero handle coming back is wrapped with
 * InternalDatasetVector.createInstance and added to the output datasource's Datasets, while zero
 * yields null. Methods taking listeners pass them to SteppedHelper before validating and remove
 * them in a finally block; progress reports arrive through steppedCallBack.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.License;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.FieldSign;
import com.torrerio.data.FieldType;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedHelper;
import com.torrerio.data.SteppedListener;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Vector;

/**
 * <p>
 * 简介：网络数据集构建器类，构建网络数据集。
 * </p>
 * <p>
 * 使用说明：NetworkBuilder 类用于将线数据集（或线数据集和点数据集）建立拓扑，从而建立成网络数据集。
 * 形成网络的同时还将形成对应的节点数据集（名称为网络数据集名称加 "_Node"），记录生成网络数据集后形成的拓扑点。
 * </p>
 */
public class NetworkBuilder {
    /**
     * 授权校验使用。
     */
    private static License license = InternalToolkitNetworkAnalyst.verifyLicense(InternalToolkitNetworkAnalyst.managerProducts(InternalToolkitNetworkAnalyst.getNetworkAnalystProducts()));

    /**
     * Listeners registered through addSteppedListener; it stays null until the first registration
     * creates the Vector. fireStepped and steppedCallBack read it, while additions and removals
     * are synchronized on the class.
     */
    private static transient Vector steppedListeners;

    /**
     * Private so the class is never instantiated; every operation is a static method.
     */
    private NetworkBuilder() {
    }

    /**
     * 根据已有的线数据集或者线数据集和点数据集创建网络数据集。
     *
     * @param lineDatasets      线数据集数组
     * @param pointDatasets     点数据集数组。
     * @param lineFieldNames    线数据集字段拷贝数组。该字段用于返回最优路径时显示路径对应属性值。
     * @param pointFieldNames   点数据集字段拷贝数组。该字段用于返回最优路径时显示路径对应属性值。
     * @param outputDatasource  将要存储建立的网络数据集或网络模型的数据源。
     * @param networkDatasetName 生成的网络数据集或网络模型的名称。该名称必须在数据源中是唯一的，否则将抛出异常。
     * @param networkSplitMode  拓扑生成策略，即网络模型构建模式。
     * @param tolerance         拓扑容限（节点容限范围），指拓扑构建时节点之间能够自动连接的最小范围，取值范围大于等于 0，当值为 0 时，
     *                          表示建立拓扑的时候不考虑节点容限，拓扑合并的节点只限于坐标完全相同的点。
     * @return 如果网络数据集创建成功则返回创建的网络数据集，否则返回 null。
     */
    public static DatasetVector buildNetwork(DatasetVector[] lineDatasets, DatasetVector[] pointDatasets,
                                             String[] lineFieldNames, String[] pointFieldNames, Datasource outputDatasource, String networkDatasetName,
                                             NetworkSplitMode networkSplitMode, double tolerance) {
        // The cast makes the varargs parameter an array holding one null element rather than a
        // null array, so the overload below always receives a non-null listeners array.
        return buildNetwork(lineDatasets, pointDatasets, lineFieldNames, pointFieldNames, outputDatasource, networkDatasetName,
                networkSplitMode, tolerance, (SteppedListener) null);
    }

    /**
     * 根据已有的线数据集或者线数据集和点数据集创建网络数据集。
     *
     * @param lineDatasets      线数据集数组
     * @param pointDatasets     点数据集数组。
     * @param lineFieldNames    线数据集字段拷贝数组。该字段用于返回最优路径时显示路径对应属性值。
     * @param pointFieldNames   点数据集字段拷贝数组。该字段用于返回最优路径时显示路径对应属性值。
     * @param outputDatasource  将要存储建立的网络数据集或网络模型的数据源。
     * @param networkDatasetName 生成的网络数据集或网络模型的名称。该名称必须在数据源中是唯一的，否则将抛出异常。
     * @param networkSplitMode  拓扑生成策略，即网络模型构建模式。
     * @param tolerance         拓扑容限（节点容限范围），指拓扑构建时节点之间能够自动连接的最小范围，取值范围大于等于 0，当值为 0 时，
     *                          表示建立拓扑的时候不考虑节点容限，拓扑合并的节点只限于坐标完全相同的点。
     * @param listeners         事件监听器
     * @return 如果网络数据集创建成功则返回创建的网络数据集，否则返回 null。
     */
    public static DatasetVector buildNetwork(DatasetVector[] lineDatasets, DatasetVector[] pointDatasets,
                                             String[] lineFieldNames, String[] pointFieldNames, Datasource outputDatasource, String networkDatasetName,
                                             NetworkSplitMode networkSplitMode, double tolerance, SteppedListener... listeners) {
        // License verification runs before the try block, so a failed check throws
        // IllegalStateException before any listener reaches SteppedHelper, and the finally block
        // is never entered.
        checkLicense();

        try {
            // Placed inside the try so that every exit below, including each validation exception,
            // reaches the removeListeners call in the finally block.
            SteppedHelper.addListeners(listeners);

            // A null array and an empty array are both rejected before any element is examined; at
            // least one line dataset is required.
            if (lineDatasets == null) {
                String message = InternalResource.loadString("lineDatasets",
                        "Global_ArgumentNull",
                        "networkanalyst_resources");
                throw new NullPointerException(message);
            }
            // An empty array is refused with the same exception type as a null one, before the
            // handle array is sized.
            if (lineDatasets.length == 0) {
                String message = InternalResource.loadString("lineDatasets",
                        "Global_ArrayLengthShouldGreaterThanZero",
                        "networkanalyst_resources");
                throw new NullPointerException(message);
            }

            /**check parameter*/
            int length = lineDatasets.length;
            // Holds the native handle of each line dataset at the same index as in lineDatasets,
            // since the native builder takes handles rather than Java objects.
            long[] lineDatasetsHandles = new long[length];
            for (int i = 0; i < length; i++) {
                // A zero handle marks a dataset whose native object is gone, so it is rejected the
                // same way as a null entry; the index goes into the message, e.g. lineDataset[2].
                if (lineDatasets[i] == null || InternalHandle.getHandle(lineDatasets[i]) == 0) {
                    String message = InternalResource.loadString("lineDataset[" + i + "]",
                            "Global_ArgumentNull",
                            "networkanalyst_resources");
                    throw new NullPointerException(message);
                }
                // Each entry must be a line dataset; a point or any other type at any index stops
                // the build before the native call.
                if (lineDatasets[i].getType() != DatasetType.LINE) {
                    String message = InternalResource.loadString("lineDataset[" + i + "]",
                            "NetworkBuilder_DatasetTypeMustBeLine",
                            "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
                // The handle is read again only after the checks above passed, so every stored
                // value is non-zero.
                lineDatasetsHandles[i] = InternalHandle.getHandle(lineDatasets[i]);
            }

            long[] pointDatasetsHandles = null;
            // Point datasets are optional; when given, each entry gets the same null and disposed
            // checks as the lines, but must be POINT.
            if (pointDatasets != null) {
                int length1 = pointDatasets.length;
                pointDatasetsHandles = new long[length1];
                for (int i = 0; i < length1; i++) {
                    if (pointDatasets[i] == null || InternalHandle.getHandle(pointDatasets[i]) == 0) {
                        String message = InternalResource.loadString("pointDataset[" + i + "]",
                                "Global_ArgumentNull",
                                "networkanalyst_resources");
                        throw new NullPointerException(message);
                    }
                    // Each point entry must be a POINT dataset; the index appears in the message
                    // as pointDataset[i].
                    if (pointDatasets[i].getType() != DatasetType.POINT) {
                        String message = InternalResource.loadString("pointDataset[" + i + "]",
                                "NetworkBuilder_DatasetTypeMustBePoint",
                                "networkanalyst_resources");
                        throw new IllegalArgumentException(message);
                    }
                    pointDatasetsHandles[i] = InternalHandle.getHandle(pointDatasets[i]);
                }
            } else {
                // A null pointDatasets becomes an empty array, so the native call always receives
                // a non-null handle array, of length zero when there are no points.
                pointDatasetsHandles = new long[0];
            }

            // The node dataset is named after the network, e.g. network Roads gives Roads_Node,
            // and that name must also be free in the output datasource, since the build creates
            // both datasets.
            String nodeDatasetName = networkDatasetName + "_Node";
            if (!outputDatasource.getDatasets().isAvailableDatasetName(nodeDatasetName)) {
                String message = InternalResource.loadString("NodeDatasetName: " + nodeDatasetName,
                        "NetworkBuilder_DatasetNameIsNotAvailabe",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            // The network name itself must be non-blank and free in the datasource; a name of only
            // spaces fails the trim check.
            if (networkDatasetName == null || networkDatasetName.trim().length() == 0 || !outputDatasource.getDatasets().isAvailableDatasetName(networkDatasetName)) {
                String message = InternalResource.loadString("networkDatasetName",
                        "NetworkBuilder_DatasetNameIsNotAvailabe",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            // Only the enum reference is checked; its value() integer is what the native builder
            // receives.
            if (networkSplitMode == null) {
                String message = InternalResource.loadString("networkSplitMode",
                        "Global_ArgumentNull",
                        "networkanalyst_resources");
                throw new NullPointerException(message);
            }
            // Only negative values are rejected; zero passes, so 0.0 and any positive tolerance
            // reach the native builder unchanged.
            if (tolerance < 0) {
                String message = InternalResource.loadString("tolerance",
                        "NetworkBuilder_ToleranceShouldGreaterThanZero",
                        "networkanalyst_resources");
                throw new NullPointerException(message);
            }

            // The field-name arrays are passed through as given, null included, together with the
            // output datasource handle and the split mode as its integer value; a zero return is
            // treated as failure below.
            long result = NetworkBuilderNative.jni_BuildNetwork3(lineDatasetsHandles, pointDatasetsHandles, lineFieldNames, pointFieldNames, InternalHandle.getHandle(outputDatasource), networkDatasetName,
                    networkSplitMode.value(), tolerance);

            DatasetVector dsOutput = null;
            // Only a non-zero handle is wrapped; the wrapper is also added to the datasource's
            // Datasets collection so the Java side lists the new dataset, and a zero handle makes
            // the method return null instead of throwing.
            if (result != 0) {
                dsOutput = InternalDatasetVector.createInstance(result, outputDatasource);
                InternalDatasets.add(outputDatasource.getDatasets(), dsOutput);
            }
            return dsOutput;
        } finally {
            // Runs on success, on a null result and on every exception thrown above, so
            // removeListeners is called with the same array on every exit path.
            SteppedHelper.removeListeners(listeners);
        }

    }

    /**
     * 建立网络数据集。只有类型为线数据集，才可以创建为网络数据集。
     *
     * @param lineDataset      需要创建网络的线数据集。
     * @param lineFieldNames   线数据集字段拷贝数组。该字段用于返回最优路径时显示路径对应属性值。
     * @param outputDatasource 将要存储建立的网络数据集或网络模型的数据源。
     * @param networkDatasetName 生成的网络数据集或网络模型的名称。该名称必须在数据源中是唯一的，否则将抛出异常。
     * @return 如果创建成功则返回建立的网络数据集，否则返回 null。
     */
    public static DatasetVector buildNetwork(DatasetVector lineDataset, String[] lineFieldNames,
                                             Datasource outputDatasource, String networkDatasetName) {
        // Delegates with a cast null, which arrives in the listener overload as a one-element
        // array holding null.
        return buildNetwork(lineDataset, lineFieldNames, outputDatasource, networkDatasetName,
                (SteppedListener) null);
    }

    /**
     * 建立网络数据集。只有类型为线数据集，才可以创建为网络数据集。
     *
     * @param lineDataset      需要创建网络的线数据集。
     * @param lineFieldNames   线数据集字段拷贝数组。该字段用于返回最优路径时显示路径对应属性值。
     * @param outputDatasource 将要存储建立的网络数据集或网络模型的数据源。
     * @param networkDatasetName 生成的网络数据集或网络模型的名称。该名称必须在数据源中是唯一的，否则将抛出异常。
     * @param listeners        事件监听器
     * @return 如果创建成功则返回建立的网络数据集，否则返回 null。
     */
    public static DatasetVector buildNetwork(DatasetVector lineDataset, String[] lineFieldNames,
                                             Datasource outputDatasource, String networkDatasetName, SteppedListener... listeners) {
        // Verified here and again inside the overload called below; the nested check is a second
        // license.verify call on the same instance.
        checkLicense();
        // Wraps the single dataset in a one-element array, passes no point datasets or point
        // fields, fixes the split mode to LINE_SPLIT_BY_POINT_AND_LINE and uses the dataset's own
        // node snap tolerance, so a dataset whose node snap is 0.5 builds with tolerance 0.5.
        return buildNetwork(new DatasetVector[]{lineDataset}, null, lineFieldNames, null, outputDatasource,
                networkDatasetName, NetworkSplitMode.LINE_SPLIT_BY_POINT_AND_LINE, lineDataset.getTolerance().getNodeSnap(), listeners);
    }

    /**
     * 在线上建立录入拓扑点，生成不同方向的权重字段。
     *
     * @param facilityAnalystSetting 最佳设施路径分析的设置对象。
     * @param sourceIDs     最佳设施路径分析中的资源点 ID 集合，在此基础上设置权重字段的方向 如果为 null，表示 sinkIDs 为资源点。
     * @param sinkIDs       最佳设施路径分析中的需求点 ID 集合，在此基础上设置权重字段的方向
     * @param weightName    指定设定权重字段方向的权重名称，为空时取第一个权重字段。
     * @param nodeTypeField 节点数据集中的节点类型字段名称。
     * @param listeners     事件监听器
     * @return 返回 true 表示设置成功;返回 false 表示不进行方向设置。
     */
    public static boolean buildFacilityNetworkDirections(FacilityAnalystSetting facilityAnalystSetting,
                                                         int[] sourceIDs, int[] sinkIDs, String weightName, String nodeTypeField, SteppedListener... listeners) {
        // Checked before the try, so a license failure throws without touching SteppedHelper.
        checkLicense();

        try {
            SteppedHelper.addListeners(listeners);

            // The setting supplies both the network dataset and the direction field name, so it
            // must be present before either can be read.
            if (facilityAnalystSetting == null) {
                String message = InternalResource.loadString("facilityAnalystSetting",
                        "Global_ArgumentNull", "networkanalyst_resources");
                throw new NullPointerException(message);
            }

            // Name of the direction field on the network's edges; it is created below if missing
            // and then passed to the native call.
            String facilityFromTwoWayID = facilityAnalystSetting.getDirectionField();
            DatasetVector network = facilityAnalystSetting.getNetworkDataset();
            if (network == null || InternalHandle.getHandle(network) == 0) {
                String message = InternalResource.loadString("network",
                        "Global_ArgumentNull", "networkanalyst_resources");
                throw new NullPointerException(message);
            }

            // isAvailableFieldName returning true means the name is not yet used, so the field is
            // then created as a 4-byte INT32 whose caption equals its name; an existing field of
            // that name is left untouched, whatever its type.
            if (network.isAvailableFieldName(facilityFromTwoWayID)) {
                FieldInfo field = new FieldInfo();
                field.setName(facilityFromTwoWayID);
                field.setType(FieldType.INT32);
                field.setCaption(facilityFromTwoWayID);
                field.setMaxLength(4);
                network.getFieldInfos().add(field);
            }

            // Same pattern on the child dataset, which holds the network's nodes, for the node
            // type field; it is created only when that name is not yet taken there.
            if (network.getChildDataset().isAvailableFieldName(nodeTypeField)) {
                FieldInfo field = new FieldInfo();
                field.setName(nodeTypeField);
                field.setType(FieldType.INT32);
                field.setCaption(nodeTypeField);
                field.setMaxLength(4);
                network.getChildDataset().getFieldInfos().add(field);
            }

            // A FacilityAnalyst is built from the setting and loaded, because the native direction
            // builder receives the analyst's handle, not the setting.
            FacilityAnalyst facilityAnalyst = new FacilityAnalyst();
            facilityAnalyst.setAnalystSetting(facilityAnalystSetting);
            facilityAnalyst.load();

            // At least one of the ID arrays is required; either may be null on its own. Every ID
            // in a given array must be positive, so sourceIDs {4, 0} fails at sourceIDs[1].
            if (sourceIDs == null && sinkIDs == null) {
                String message = InternalResource.loadString("sourceIDs and sinkIDs",
                        "NetworkBuilder_BuildFacilityNetworkDirectionsBothSourceIDsAndSinkIDsAreNull",
                        "networkanalyst_resources");
                throw new NullPointerException(message);
            } else {
                if (sourceIDs != null) {
                    for (int icounter = 0; icounter < sourceIDs.length; icounter++) {
                        if (sourceIDs[icounter] <= 0) {
                            String message = InternalResource.loadString("sourceIDs[" + icounter + "]",
                                    "Global_IDShouldGreaterThanZero",
                                    "networkanalyst_resources");
                            throw new IllegalArgumentException(message);
                        }
                    }
                }
                if (sinkIDs != null) {
                    for (int icounter = 0; icounter < sinkIDs.length; icounter++) {
                        if (sinkIDs[icounter] <= 0) {
                            String message = InternalResource.loadString("sinkIDs[" + icounter + "]",
                                    "Global_IDShouldGreaterThanZero",
                                    "networkanalyst_resources");
                            throw new IllegalArgumentException(message);
                        }
                    }
                }
            }

            // A null or blank weight name falls back to the first weight field in the setting; a
            // named one must appear in the setting's weight list, otherwise the call fails before
            // the native step.
            if (weightName == null || weightName.trim().length() == 0) {
                weightName = facilityAnalystSetting.getWeightFieldInfos().get(0).getName();
            } else if (facilityAnalystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
                String message = InternalResource.loadString("weightName",
                        "FacilityAnalyst_SpecifiedWeightNameNotExist",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            // Runs the native direction pass on the loaded analyst; the analyst's handle is
            // cleared once the call has returned, and the native boolean is returned as is.
            boolean result = NetworkBuilderNative.jni_BuildFacilityNetworkDirections(InternalHandle.getHandle(facilityAnalyst), weightName, sourceIDs, sinkIDs, facilityFromTwoWayID, nodeTypeField);
            facilityAnalyst.clearHandle();
            return result;
        } finally {
            // Mirrors the addListeners call at the top of the try block.
            SteppedHelper.removeListeners(listeners);
        }

    }

    /**
     * 在线上建立录入拓扑点，生成不同方向的权重字段。
     *
     * @param facilityAnalystSetting 最佳设施路径分析的设置对象。
     * @param sourceIDs     最佳设施路径分析中的资源点 ID 集合，在此基础上设置权重字段的方向 如果为 null，表示 sinkIDs 为资源点。
     * @param sinkIDs       最佳设施路径分析中的需求点 ID 集合，在此基础上设置权重字段的方向
     * @param weightName    指定设定权重字段方向的权重名称，为空时取第一个权重字段。
     * @param nodeTypeField 节点数据集中的节点类型字段名称。
     * @return 返回 true 表示设置成功;返回 false 表示不进行方向设置。
     */
    public static boolean buildFacilityNetworkDirections(FacilityAnalystSetting facilityAnalystSetting,
                                                         int[] sourceIDs, int[] sinkIDs, String weightName, String nodeTypeField) {
        return buildFacilityNetworkDirections(facilityAnalystSetting, sourceIDs, sinkIDs, weightName, nodeTypeField,
                (SteppedListener) null);
    }

    /**
     * 在线上建立录入拓扑点，生成深度字段。
     *
     * @param facilityAnalystSetting 最佳设施路径分析的设置对象。
     * @param sourceIDs              最佳设施路径分析中源 ID 集合，在此基础上计算深度 hierarchyField。 如果为 null，表示 sinkIDs 为资源点。
     * @param sinkIDs                最佳设施路径分析中汇 ID 集合，在此基础上计算深度 hierarchyField。
     * @param weightName             权重名称，为空时取第一个权重字段。
     * @param hierarchyField         设置深度字段时使用的字段名称。
     * @param isLoopValid            是否支持环。 如果设置为 true，将不认为环为错误结构。
     * @return 布尔值，构建成功为 true，否则返回 false。
     */
    public static boolean buildFacilityNetworkHierarchies(
            FacilityAnalystSetting facilityAnalystSetting, int[] sourceIDs,
            int[] sinkIDs, String weightName, String hierarchyField, boolean isLoopValid) {
        // Same flow as buildFacilityNetworkDirections but without listener handling: validate the
        // setting and its network, ensure the hierarchy field exists, load an analyst, validate
        // IDs and the weight name, then call native code.
        if (facilityAnalystSetting == null) {
            String message = InternalResource.loadString("facilityAnalystSetting",
                    "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        DatasetVector network = facilityAnalystSetting.getNetworkDataset();
        if (network == null || InternalHandle.getHandle(network) == 0) {
            String message = InternalResource.loadString("network",
                    "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        // Creates the hierarchy field on the network dataset as a 4-byte INT32 only when the name
        // is not already used; unlike the direction pass, nothing is added to the node dataset.
        if (network.isAvailableFieldName(hierarchyField)) {
            FieldInfo field = new FieldInfo();
            field.setName(hierarchyField);
            field.setType(FieldType.INT32);
            field.setCaption(hierarchyField);
            field.setMaxLength(4);
            network.getFieldInfos().add(field);
        }

        // Loaded before the ID checks below, so the analyst is built even for a call that then
        // fails validation.
        FacilityAnalyst facilityAnalyst = new FacilityAnalyst();
        facilityAnalyst.setAnalystSetting(facilityAnalystSetting);
        facilityAnalyst.load();
        // Same ID rules as the direction pass: one array may be null but not both, and each ID
        // must be at least 1.
        if (sourceIDs == null && sinkIDs == null) {
            String message = InternalResource.loadString("sourceIDs and sinkIDs",
                    "NetworkBuilder_BuildFacilityNetworkHierarchiesBothSourceIDsAndSinkIDsAreNull",
                    "networkanalyst_resources");
            throw new NullPointerException(message);
        } else {
            if (sourceIDs != null) {
                for (int icounter = 0; icounter < sourceIDs.length; icounter++) {
                    if (sourceIDs[icounter] <= 0) {
                        String message = InternalResource.loadString("sourceIDs[" + icounter + "]",
                                "Global_IDShouldGreaterThanZero",
                                "networkanalyst_resources");
                        throw new IllegalArgumentException(message);
                    }
                }
            }
            if (sinkIDs != null) {
                for (int icounter = 0; icounter < sinkIDs.length; icounter++) {
                    if (sinkIDs[icounter] <= 0) {
                        String message = InternalResource.loadString("sinkIDs[" + icounter + "]",
                                "Global_IDShouldGreaterThanZero",
                                "networkanalyst_resources");
                        throw new IllegalArgumentException(message);
                    }
                }
            }
        }

        // Falls back to the first weight field when none is named; an unknown name throws.
        if (weightName == null || weightName.trim().length() == 0) {
            weightName = facilityAnalystSetting.getWeightFieldInfos().get(0).getName();
        } else if (facilityAnalystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
            String message = InternalResource.loadString("weightName",
                    "FacilityAnalyst_SpecifiedWeightNameNotExist",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The blank test uses trim, so a name of only spaces counts as empty and is refused before
        // the native call.
        if (hierarchyField == null || hierarchyField.trim().length() == 0) {
            String message = InternalResource.loadString("hierarchyField",
                    "Global_StringIsNullOrEmpty",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The loop flag is passed straight through; the analyst's handle is cleared after the
        // native call returns, and its boolean is returned.
        boolean result = NetworkBuilderNative.jni_BuildFacilityNetworkHierarchies(InternalHandle.getHandle(facilityAnalyst), weightName, sourceIDs, sinkIDs, hierarchyField, isLoopValid);
        facilityAnalyst.clearHandle();
        return result;
    }

    /**
     * 根据网络数据集生成转向表，并将转向表保存在所给出的数据源中。
     *
     * @param networkDataset    作为转向表基础数据的网络数据集。
     * @param queryParameter    查询参数，过滤当前网络集中加入拓扑结构的对象。
     * @param outputDatasource  作为创建转向表的目标数据源。
     * @param outputDatasetName 新建转向表的名称。
     * @return 创建成功则返回所创建的转向表对象，否则为 null。
     */
    public static DatasetVector createTurnTable(DatasetVector networkDataset,
                                                QueryParameter queryParameter, Datasource outputDatasource,
                                                String outputDatasetName) {
        // Validation order: license, then the network dataset (null, type NETWORK, live handle),
        // the query parameter (null, live handle), the output datasource (null, live handle), and
        // last the output name.
        checkLicense();

        if (networkDataset == null) {
            String message = InternalResource.loadString("networkDataset",
                    "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        // Only a NETWORK dataset can seed a turn table; a line dataset is rejected even if a
        // network was built from it.
        if (!networkDataset.getType().equals(DatasetType.NETWORK)) {
            String message = InternalResource.loadString("networkDataset",
                    "NetworkBuilder_CreateTurnTableDatasetTypeMustBeNetwor",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // A zero handle means the dataset's native object has been disposed, which is reported as
        // an illegal argument rather than as a null.
        long lngNetworkDatasetHandle = InternalHandle.getHandle(networkDataset);
        if (lngNetworkDatasetHandle == 0) {
            String message = InternalResource.loadString("networkDataset",
                    "Handle_ObjectHasBeenDisposed",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (queryParameter == null) {
            String message = InternalResource.loadString("queryParameter",
                    "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        // The query parameter filters which network objects take part; only its native handle
        // travels to the native call.
        long lngQueryParameterHandle = InternalHandle.getHandle(queryParameter);
        if (lngQueryParameterHandle == 0) {
            String message = InternalResource.loadString("queryParameter",
                    "Handle_ObjectHasBeenDisposed",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (outputDatasource == null) {
            String message = InternalResource.loadString("outputDatasource",
                    "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        // Same live-handle rule for the datasource that will receive the table.
        long lngOutDatasource = InternalHandle.getHandle(outputDatasource);
        if (lngOutDatasource == 0) {
            String message = InternalResource.loadString("outputDatasource",
                    "Handle_ObjectHasBeenDisposed",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // Refuses a name already held by a dataset in the output datasource; the other build
        // methods test names with isAvailableDatasetName instead.
        if (outputDatasource.getDatasets().contains(outputDatasetName)) {
            String message = InternalResource.loadString("outputDatasource",
                    "Datasource_DatasetNameIsInvalid",
                    "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        // Builds the table natively from the three handles and the name; a zero return means
        // nothing was created.
        long turnDatasetHandler = NetworkBuilderNative.jni_CreateTurnTable(lngNetworkDatasetHandle,
                lngQueryParameterHandle, lngOutDatasource, outputDatasetName);
        DatasetVector turnDataset = null;
        // A created table is wrapped and registered in the output datasource's Datasets; otherwise
        // turnDataset stays null.
        if (turnDatasetHandler != 0) {
            turnDataset = InternalDatasetVector.createInstance(turnDatasetHandler, outputDatasource);
            InternalDatasets.add(outputDatasource.getDatasets(), turnDataset);
        }
        // Called after the native call so the queryParameter object stays referenced until its
        // handle has been used; it runs whether or not a table was created.
        InternalHandleDisposable.makeSureNativeObjectLive(queryParameter);
        return turnDataset;
    }

    /**
     * 判断序号名称 sm_seq_&lt;名称&gt;_node 的长度是否超过 30。
     */
    private static boolean isSeqNameTooLong(String datasetName) {
        String strSMSEQNODE = "sm_seq_" + datasetName + "_node";
        if (strSMSEQNODE.length() > 30) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shared by the public entry points that check the license: verify() must return 0, and any
     * other code is turned into text by License.getErrorMessage and thrown as
     * IllegalStateException.
     */
    private static void checkLicense() {
        // Every caller locks the one static License, so concurrent verifications run one at a
        // time.
        synchronized (license) {
            int verifyResult = -1;
            verifyResult = license.verify();
            if (verifyResult != 0) {
                String licenseMessage = License.getErrorMessage(verifyResult);
                throw new IllegalStateException(licenseMessage);
            }
        }
    }

    /**
     * 根据已有的线数据集创建网络数据集。
     *
     * @param lineDataset       线数据集
     * @param outputDatasource  将要存储建立的网络数据集或网络模型的数据源。
     * @param networkDatasetName 生成的网络数据集或网络模型的名称。该名称必须在数据源中是唯一的，否则将抛出异常。
     * @return 如果网络数据集创建成功则返回创建的网络数据集，否则返回 null。
     */
    @Deprecated
    public static DatasetVector buildNetwork(DatasetVector lineDataset, Datasource outputDatasource, String networkDatasetName) {
        /**check license*/
        checkLicense();

        // Deprecated entry with the same defaults as the single-dataset overload above (no point
        // datasets, LINE_SPLIT_BY_POINT_AND_LINE, the node snap tolerance), routed to the
        // deprecated array overload that copies no fields.
        return buildNetwork(new DatasetVector[]{lineDataset}, null, outputDatasource,
                networkDatasetName, NetworkSplitMode.LINE_SPLIT_BY_POINT_AND_LINE,
                lineDataset.getTolerance().getNodeSnap());
    }

    /**
     * 构建交通转乘模型数据集。
     *
     * @param lineDataset       线数据集对象 ，该数据集中的所有线状对象用于新建网络。
     * @param stopDataset       站点数据集对象。
     * @param outputDatasource  转乘模型数据集的输出位置。
     * @param modelDatasetName  要创建的转乘模型数据集的名称。
     * @param stopMergeTolerance 站点间的合并距离，当两个站点之间的距离小于站点合并距离时，将被合并为一个站点。
     * @param stopSnapTolerance 站点的吸附距离，当站点到线的距离小于站点吸附距离时，站点会在线上产生一个结点。
     * @return 生成的交通转乘模型数据集，构建失败时返回 null。
     */
    public static DatasetVector buildTrafficTransferModel(DatasetVector lineDataset, DatasetVector stopDataset,
            Datasource outputDatasource, String modelDatasetName, double stopMergeTolerance, double stopSnapTolerance) {
        /**check license*/
        checkLicense();

        // Line, stop and output arguments each need a non-null object with a live native handle;
        // these resource keys come from InternalResource constants rather than literal strings.
        if (lineDataset == null || InternalHandle.getHandle(lineDataset) == 0) {
            String message = InternalResource.loadString("lineDataset", InternalResource.GlobalArgumentNull, InternalResource.BundleName);
            throw new NullPointerException(message);
        }
        if (stopDataset == null || InternalHandle.getHandle(stopDataset) == 0) {
            String message = InternalResource.loadString("stopDataset", InternalResource.GlobalArgumentNull, InternalResource.BundleName);
            throw new NullPointerException(message);
        }
        if (outputDatasource == null || InternalHandle.getHandle(outputDatasource) == 0) {
            String message = InternalResource.loadString("outputDatasource", InternalResource.GlobalArgumentNull, InternalResource.BundleName);
            throw new NullPointerException(message);
        }
        // Lines must be LINE and stops POINT; the types are checked only after all three handles
        // are known to be live.
        if (lineDataset.getType() != DatasetType.LINE) {
            String message = InternalResource.loadString("lineDataset", InternalResource.NetworkBuilderDatasetTypeMustBeLine, InternalResource.BundleName);
            throw new IllegalArgumentException(message);
        }
        if (stopDataset.getType() != DatasetType.POINT) {
            String message = InternalResource.loadString("stopDataset", InternalResource.NetworkBuilderDatasetTypeMustBePoint, InternalResource.BundleName);
            throw new IllegalArgumentException(message);
        }
        // Blank or already taken names are rejected.
        if (modelDatasetName == null || modelDatasetName.trim().equals("") || outputDatasource.getDatasets().isAvailableDatasetName(modelDatasetName) == false) {
            // The same message key covers a null, blank or taken model name.
            String message = InternalResource.loadString("modelDatasetName", InternalResource.NetworkBuilderDatasetNameIsNotAvailabe, InternalResource.BundleName);
            throw new IllegalArgumentException(message);
        }
        // Both tolerances must be strictly positive, and the merge distance strictly greater than
        // the snap distance: merge 10 with snap 5 passes, 5 and 5 fails.
        if (stopMergeTolerance <= 0) {
            String message = InternalResource.loadString("stopMergeTolerance", InternalResource.NetworkBuilderStopMergeToleranceShouldGreaterThanZero, InternalResource.BundleName);
            throw new IllegalArgumentException(message);
        }
        if (stopSnapTolerance <= 0) {
            String message = InternalResource.loadString("stopSnapTolerance", InternalResource.NetworkBuilderStopSnapToleranceShouldGreaterThanZero, InternalResource.BundleName);
            throw new IllegalArgumentException(message);
        }
        if (stopMergeTolerance <= stopSnapTolerance) {
            String message = InternalResource.loadString("", InternalResource.NetworkBuilderStopMergeToleranceShouldGreaterThanSnapTolerance, InternalResource.BundleName);
            throw new IllegalArgumentException(message);
        }

        DatasetVector result = null;
        // The native call receives the three handles, the name and both tolerances; zero means no
        // model was created, and null is returned.
        long handle = NetworkBuilderNative.jni_BuildTrafficTransferModel(InternalHandle.getHandle(lineDataset),
                InternalHandle.getHandle(stopDataset), InternalHandle.getHandle(outputDatasource),
                modelDatasetName, stopMergeTolerance, stopSnapTolerance);
        // Same wrapping and registration as buildNetwork: the model dataset is added to the output
        // datasource's Datasets.
        if (handle != 0) {
            result = InternalDatasetVector.createInstance(handle, outputDatasource);
            InternalDatasets.add(outputDatasource.getDatasets(), result);
        }
        return result;
    }

    /**
     * 根据已有的线数据集或者线数据集和点数据集创建网络数据集
     *
     * @param lineDatasets     线数据集数组
     * @param pointDatasets    点数据集数组。
     * @param outputDatasource 将要存储建立的网络数据集或网络模型的数据源。
     * @param networkDatasetName 生成的网络数据集或网络模型的名称。该名称必须在数据源中是唯一的，否则将抛出异常。
     * @param networkSplitMode 拓扑生成策略，即网络模型构建模式。
     * @param tolerance        拓扑容限（节点容限范围），指拓扑构建时节点之间能够自动连接的最小范围，取值范围大于等于 0，当值为 0 时，
     *                         表示建立拓扑的时候不考虑节点容限，拓扑合并的节点只限于坐标完全相同的点。
     * @return 如果网络数据集创建成功则返回创建的网络数据集，否则返回 null。
     */
    @Deprecated()
    public static DatasetVector buildNetwork(DatasetVector[] lineDatasets, DatasetVector[] pointDatasets,
                                             Datasource outputDatasource, String networkDatasetName, NetworkSplitMode networkSplitMode,
                                             double tolerance) {

        /**check license*/
        checkLicense();

        // Deprecated overload repeating the array buildNetwork checks without listener handling;
        // see that method for the rule each block enforces.
        if (lineDatasets == null) {
            String message = InternalResource.loadString("lineDatasets",
                    "Global_ArgumentNull",
                    "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        if (lineDatasets.length == 0) {
            String message = InternalResource.loadString("lineDatasets",
                    "Global_ArrayLengthShouldGreaterThanZero",
                    "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        /**check parameter*/
        int length = lineDatasets.length;
        long[] lineDatasetsHandles = new long[length];
        for (int i = 0; i < length; i++) {
            if (lineDatasets[i] == null || InternalHandle.getHandle(lineDatasets[i]) == 0) {
                String message = InternalResource.loadString("lineDataset[" + i + "]",
                        "Global_ArgumentNull",
                        "networkanalyst_resources");
                throw new NullPointerException(message);
            }
            if (lineDatasets[i].getType() != DatasetType.LINE) {
                String message = InternalResource.loadString("lineDataset[" + i + "]",
                        "NetworkBuilder_DatasetTypeMustBeLine",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            lineDatasetsHandles[i] = InternalHandle.getHandle(lineDatasets[i]);
        }

        long[] pointDatasetsHandles = null;
        if (pointDatasets != null) {
            int length1 = pointDatasets.length;
            pointDatasetsHandles = new long[length1];
            for (int i = 0; i < length1; i++) {
                if (pointDatasets[i] == null || InternalHandle.getHandle(pointDatasets[i]) == 0) {
                    String message = InternalResource.loadString("pointDataset[" + i + "]",
                            "Global_ArgumentNull",
                            "networkanalyst_resources");
                    throw new NullPointerException(message);
                }
                if (pointDatasets[i].getType() != DatasetType.POINT) {
                    String message = InternalResource.loadString("pointDataset[" + i + "]",
                            "NetworkBuilder_DatasetTypeMustBePoint",
                            "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
                pointDatasetsHandles[i] = InternalHandle.getHandle(pointDatasets[i]);
            }
        } else {
            pointDatasetsHandles = new long[0];
        }

        // This overload copies no field lists, so both arrays reach the native builder as null.
        String[] lineFields = null;
        String[] pointFields = null;

        // As in the current overload, e.g. network Streets needs Streets_Node to be free as well.
        String nodeDatasetName = networkDatasetName + "_Node";
        if (!outputDatasource.getDatasets().isAvailableDatasetName(nodeDatasetName)) {
            String message = InternalResource.loadString("NodeDatasetName: " + nodeDatasetName,
                    "NetworkBuilder_DatasetNameIsNotAvailabe",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (networkDatasetName == null || networkDatasetName.trim().length() == 0 || !outputDatasource.getDatasets().isAvailableDatasetName(networkDatasetName)) {
            String message = InternalResource.loadString("networkDatasetName",
                    "NetworkBuilder_DatasetNameIsNotAvailabe",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (networkSplitMode == null) {
            String message = InternalResource.loadString("networkSplitMode",
                    "Global_ArgumentNull",
                    "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        if (tolerance < 0) {
            String message = InternalResource.loadString("tolerance",
                    "NetworkBuilder_ToleranceShouldGreaterThanZero",
                    "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        // Same native builder as the non-deprecated overload, here with null field lists.
        long result = NetworkBuilderNative.jni_BuildNetwork3(lineDatasetsHandles, pointDatasetsHandles, lineFields, pointFields, InternalHandle.getHandle(outputDatasource), networkDatasetName,
                networkSplitMode.value(), tolerance);

        DatasetVector dsOutput = null;
        if (result != 0) {
            dsOutput = InternalDatasetVector.createInstance(result, outputDatasource);
            InternalDatasets.add(outputDatasource.getDatasets(), dsOutput);
        }
        return dsOutput;
    }

    /**
     * 根据已有的线数据集和点数据集创建网络数据集
     *
     * @param line             需要创建网络的线数据集。
     * @param point            需要创建网络的点数据集。
     * @param edgeIDField      弧段对象 ID 字段，为 null 时使用 SMID。
     * @param fromNodeField    弧段对象起始节点 ID 字段。
     * @param toNodeField      弧段对象终止节点 ID 字段。
     * @param nodeIDField      拓扑点对象 ID 字段。
     * @param outputDatasource 将要存储建立的网络数据集或网络模型的数据源。
     * @param networkDatasetName 生成的网络数据集或网络模型的名称。
     *                         该名称必须在数据源中是唯一的，否则将抛出异常。
     * @param listeners        事件监听器。
     * @return 代表网络数据集的对象DatasetVector。 构建网络数据集失败的时候返回空对象。
     */
    public static DatasetVector buildNetwork(DatasetVector line,
                                             DatasetVector point, String edgeIDField,
                                             String fromNodeField, String toNodeField,
                                             String nodeIDField, Datasource outputDatasource,
                                             String networkDatasetName, SteppedListener... listeners) {
        /**check license*/
        checkLicense();

        try {
            SteppedHelper.addListeners(listeners);

            // Both datasets are checked for null and type before their coordinate systems are
            // compared, since the comparison dereferences each of them.
            if (line == null) {
                String message = InternalResource.loadString(
                        "lineDataset", "Global_ArgumentNull",
                        "networkanalyst_resources");
                throw new NullPointerException(message);
            }
            if (line.getType() != DatasetType.LINE) {
                String message = InternalResource.loadString("lineDataset",
                        "NetworkBuilder_DatasetTypeMustBeLine", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            if (point == null) {
                String message = InternalResource.loadString(
                        "pointDataset", "Global_ArgumentNull",
                        "networkanalyst_resources");
                throw new NullPointerException(message);
            }
            if (point.getType() != DatasetType.POINT) {
                String message = InternalResource.loadString("pointDataset",
                        "NetworkBuilder_DatasetTypeMustBePoint",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            // Only the coordinate system types are compared, so two systems of the same type but
            // different parameters pass this check.
            if (point.getPrjCoordSys().getType() != line
                    .getPrjCoordSys().getType()) {
                String message = InternalResource.loadString("pointDataset & lineDataset",
                        "ProjectionNotSame", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            // The output datasource must exist and the name be non-null before the availability
            // checks read the datasource's Datasets.
            if (outputDatasource == null) {
                String message = InternalResource.loadString("outputDatasource",
                        "Global_ArgumentNull",
                        "networkanalyst_resources");
                throw new NullPointerException(message);
            }
            if (networkDatasetName == null) {
                String message = InternalResource.loadString("networkDatasetName",
                        "Global_ArgumentNull",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            // 判断网络数据集名称是否可用
            String netName = networkDatasetName;
            if (!outputDatasource.getDatasets().isAvailableDatasetName(netName)) {
                String message = InternalResource.loadString(
                        "networkDatasetName",
                        "NetworkBuilder_DatasetNameIsNotAvailabe",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            // 判断网络数据集的节点数据集名称是否可用
            String nodeName = netName + "_Node";
            // Built as netName plus _Node, so a network named Rail needs Rail_Node free as well,
            // under the same isAvailableDatasetName rule as the network name.
            if (!outputDatasource.getDatasets().isAvailableDatasetName(nodeName)) {
                String message = InternalResource.loadString("NOdeDatasetName: "
                                + nodeName, "NetworkBuilder_DatasetNameIsNotAvailabe",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            // Each field argument goes through three checks: non-null, present in its dataset (get
            // returns null otherwise) and of a type in the set below.
            if (fromNodeField == null) {
                String message = InternalResource.loadString("fromNodeField",
                        "Global_ArgumentNull",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            // Looked up on the line dataset: fromNodeField and toNodeField name columns of the
            // lines, while nodeIDField names a column of the points.
            FieldInfo info = line.getFieldInfos().get(fromNodeField);

            if (info == null) {
                String message = InternalResource.loadString("fromNodeField",
                        "DatasetFieldNameIsInvalid",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            // Accepted ID field types are the three integer widths and the three text kinds; a
            // DOUBLE or DATE field, for instance, is rejected as unsupported.
            HashSet<FieldType> set = new HashSet<FieldType>();
            set.add(FieldType.INT16);
            set.add(FieldType.INT32);
            set.add(FieldType.INT64);
            set.add(FieldType.TEXT);
            set.add(FieldType.WTEXT);
            set.add(FieldType.CHAR);

            if (!set.contains(info.getType())) {
                String message = InternalResource.loadString("fromNodeField",
                        "FieldType_UnSupport",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            if (toNodeField == null) {
                String message = InternalResource.loadString("toNodeField",
                        "Global_ArgumentNull",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            // The info variable is reused for each lookup, so each check reads the field just
            // fetched.
            info = line.getFieldInfos().get(toNodeField);
            if (info == null) {
                String message = InternalResource.loadString("toNodeField",
                        "DatasetFieldNameIsInvalid",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            if (!set.contains(info.getType())) {
                String message = InternalResource.loadString("toNodeField",
                        "FieldType_UnSupport",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            if (nodeIDField == null) {
                String message = InternalResource.loadString("nodeIDField",
                        "Global_ArgumentNull",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            // The node ID field is looked up on the point dataset, not on the lines.
            info = point.getFieldInfos().get(nodeIDField);
            if (info == null) {
                String message = InternalResource.loadString("nodeIDField",
                        "DatasetFieldNameIsInvalid",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            if (!set.contains(info.getType())) {
                String message = InternalResource.loadString("nodeIDField",
                        "FieldType_UnSupport",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            // A null edgeIDField is replaced by SMID without a lookup; a non-null one must exist
            // on the line dataset with a type from the set.
            String strIDField = edgeIDField;
            if (edgeIDField == null) {
                strIDField = "SMID";
            } else {
                info = line.getFieldInfos().get(edgeIDField);
                if (info == null) {
                    String message = InternalResource.loadString("edgeIDField",
                            "DatasetFieldNameIsInvalid",
                            "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
                if (!set.contains(info.getType())) {
                    String message = InternalResource.loadString("edgeIDField",
                            "FieldType_UnSupport",
                            "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            }

            long lngDsOutHandle = InternalHandle.getHandle(outputDatasource);
            // The native builder takes the resolved edge ID field, so it never receives null for
            // it; the other three field names are passed as validated.
            long hDataset = NetworkBuilderNative.jni_BuildNetwork2(InternalHandle
                            .getHandle(line), InternalHandle.getHandle(point),
                    strIDField, fromNodeField, toNodeField, nodeIDField,
                    lngDsOutHandle, networkDatasetName);
            DatasetVector dv = null; // 此处返回时，需要输出datasetvector
            // A zero handle returns null; otherwise the new network is wrapped and registered with
            // the output datasource's Datasets.
            if (hDataset != 0) {
                dv = InternalDatasetVector.createInstance(hDataset,
                        outputDatasource);
                InternalDatasets.add(outputDatasource.getDatasets(), dv);
            }
            return dv;
        } finally {
            SteppedHelper.removeListeners(listeners);
        }
    }

    /**
     * 根据已有的线数据集和点数据集创建网络数据集
     *
     * @param line             需要创建网络的线数据集。
     * @param point            需要创建网络的点数据集。
     * @param edgeIDField      弧段对象 ID 字段，为 null 时使用 SMID。
     * @param fromNodeField    弧段对象起始节点 ID 字段。
     * @param toNodeField      弧段对象终止节点 ID 字段。
     * @param nodeIDField      拓扑点对象 ID 字段。
     * @param outputDatasource 将要存储建立的网络数据集或网络模型的数据源。
     * @param networkDatasetName 生成的网络数据集或网络模型的名称。
     *                         该名称必须在数据源中是唯一的，否则将抛出异常。
     * @return 代表网络数据集的对象DatasetVector。 构建网络数据集失败的时候返回空对象。
     */
    public static DatasetVector buildNetwork(DatasetVector line,
                                             DatasetVector point, String edgeIDField,
                                             String fromNodeField, String toNodeField,
                                             String nodeIDField, Datasource outputDatasource,
                                             String networkDatasetName) {
        // Delegates with a one-element listener array holding null.
        return buildNetwork(line, point, edgeIDField, fromNodeField, toNodeField
                , nodeIDField, outputDatasource, networkDatasetName, (SteppedListener) null);
    }

    /**
     * 向网络数据集或者网络模型中追加数据集。
     *
     * @param networkDataset 源数据集，即将要被添加数据的对象。
     * @param datasets       要被添加到目标数据集中的数据集数组。
     * @param listeners      事件监听器。
     * @return 如果追加成功则返回 true，否则返回 false。
     */
    public static boolean appendToNetwork(DatasetVector networkDataset, DatasetVector[] datasets, SteppedListener... listeners) {
        // Verified before the try, so a license failure throws before SteppedHelper sees the
        // listeners.
        checkLicense();

        try {
            SteppedHelper.addListeners(listeners);

            if (networkDataset == null || InternalHandle.getHandle(networkDataset) == 0) {
                String message = InternalResource.loadString("networkDataset",
                        "Global_ArgumentNull",
                        "networkanalyst_resources");
                throw new NullPointerException(message);
            }
            // The target must be a NETWORK dataset; other types are refused as an illegal state
            // rather than an illegal argument.
            if (networkDataset.getType() != DatasetType.NETWORK) {
                String message = InternalResource.loadString("networkDataset.getType()",
                        "TransportationAnalyst_DatasetTypeMustBeNetwork",
                        "networkanalyst_resources");
                throw new IllegalStateException(message);
            }

            // Checked on the child dataset, which holds the network's nodes; a POINT3D child marks
            // a three-dimensional network, which cannot take appended data.
            if (networkDataset.getChildDataset().getType() == DatasetType.POINT3D) {
                String message = InternalResource.loadString("networkDataset",
                        "NotSupport3DNetworkDataset",
                        "networkanalyst_resources");
                throw new IllegalStateException(message);
            }

            // A null or empty array is refused; the entries are then filtered rather than checked
            // one by one.
            if (datasets == null) {
                String message = InternalResource.loadString("datasets",
                        "Global_ArgumentNull",
                        "networkanalyst_resources");
                throw new NullPointerException(message);
            }
            if (datasets.length == 0) {
                String message = InternalResource.loadString("datasets",
                        "Global_ArrayLengthShouldGreaterThanZero",
                        "networkanalyst_resources");
                throw new NullPointerException(message);
            }

            long lngNetworkDatasetHandle = InternalHandle.getHandle(networkDataset);
            // Collects handles only for the entries that pass the filter below; rejected entries
            // are dropped without an error.
            Vector<Long> handles = new Vector<Long>();
            for (int i = 0; i < datasets.length; i++) {
                // Among its tests, an entry is kept only when it is non-null and is a POINT, LINE
                // or NETWORK dataset, and a NETWORK entry also needs a POINT child; a region
                // dataset or a network with a 3D node child is skipped.
                if (datasets[i] != null && datasets[i].getPrjCoordSys() != networkDataset.getPrjCoordSys() &&
                        (datasets[i].getType() == DatasetType.POINT || datasets[i].getType() == DatasetType.LINE || datasets[i].getType() == DatasetType.NETWORK) &&
                        (datasets[i].getType() != DatasetType.NETWORK || (datasets[i].getChildDataset().getType() == DatasetType.POINT))) {
                    handles.add(InternalHandle.getHandle(datasets[i]));
                }
            }

            // If the filter left nothing, the call fails as if an empty array had been passed,
            // even when the input array had entries.
            if (handles.size() == 0) {
                String message = InternalResource.loadString("datasets",
                        "Global_ArrayLengthShouldGreaterThanZero",
                        "networkanalyst_resources");
                throw new NullPointerException(message);
            }

            // Unboxes the Vector<Long> into the primitive long[] the native append takes; the
            // order follows the input array.
            long[] phandles = new long[handles.size()];
            for (int i = 0; i < handles.size(); i++) {
                phandles[i] = handles.get(i);
            }
            // Returns the native result directly; no new dataset is wrapped, because data goes
            // into the existing network.
            return NetworkBuilderNative.jni_AppendToNetwork(lngNetworkDatasetHandle, phandles);
        } finally {
            SteppedHelper.removeListeners(listeners);
        }
    }

    /**
     * 向网络数据集或者网络模型中追加数据集。
     *
     * @param networkDataset 源数据集，即将要被添加数据的对象。
     * @param datasets       要被添加到目标数据集中的数据集数组。
     * @return 如果追加成功则返回 true，否则返回 false。
     */
    public static boolean appendToNetwork(DatasetVector networkDataset, DatasetVector[] datasets) {
        // Delegates with a one-element listener array holding null.
        return appendToNetwork(networkDataset, datasets, (SteppedListener) null);
    }

    /**
     * 将buildNetwork创建网络时，精细到点的线的环错误修正。
     *
     * @param networkDataset 网络数据集。
     * @param errorIDs       要修正成环线的弧段ID的集合。
     * @return 如果修改成功则返回true，否则返回false。
     */
    public static boolean fixRingEdgeErrors(DatasetVector networkDataset, Collection<Integer> errorIDs) {
        // Convenience overload: after checking the network and errorIDs, it reads the edge ID,
        // from-node and to-node field names from the network's field signs and the node ID name
        // from the child dataset's NODEID sign.
        if (networkDataset == null || InternalHandle.getHandle(networkDataset) == 0) {
            String message = InternalResource.loadString("networkDataset", "Global_ArgumentNull",
                    "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        if (networkDataset.getType() != DatasetType.NETWORK) {
            String message = InternalResource.loadString("networkDataset.getType()",
                    "TransportationAnalyst_DatasetTypeMustBeNetwork",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (errorIDs == null) {
            String message = InternalResource.loadString("errorIDs", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }


        // Each name read from a field sign is validated again in the full overload, where a null
        // name or one missing from its dataset is rejected.
        return fixRingEdgeErrors(networkDataset, errorIDs, networkDataset.getFieldNameBySign(FieldSign.EDGEID), networkDataset.getFieldNameBySign(FieldSign.FNODE),
                networkDataset.getFieldNameBySign(FieldSign.TNODE), networkDataset.getChildDataset().getFieldNameBySign(FieldSign.NODEID));
    }

    /**
     * 将buildNetwork创建网络时，精细到点的线的环错误修正。
     *
     * @param networkDataset  网络数据集。
     * @param errorIDs        要修正成环线的弧段ID的集合。
     * @param edgeIDField     弧段对象 ID 字段。
     * @param fromNodeIDField 弧段对象起始节点 ID 字段。
     * @param toNodeIDField   弧段对象终止节点 ID 字段。
     * @param nodeIDField     拓扑点对象 ID 字段。
     * @return 如果修改成功则返回true，否则返回false。
     */
    public static boolean fixRingEdgeErrors(DatasetVector networkDataset, Collection<Integer> errorIDs, String edgeIDField, String fromNodeIDField, String toNodeIDField, String nodeIDField) {
        // Rejects a null or disposed network, and any type other than NETWORK, before the field
        // checks.
        if (networkDataset == null || InternalHandle.getHandle(networkDataset) == 0) {
            String message = InternalResource.loadString("networkDataset", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        if (networkDataset.getType() != DatasetType.NETWORK) {
            String message = InternalResource.loadString("networkDataset.getType()",
                    "TransportationAnalyst_DatasetTypeMustBeNetwork",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        // Edge, from-node and to-node fields must exist on the network dataset itself; indexOf
        // returning -1 means the name is not there.
        FieldInfos fieldInfos = networkDataset.getFieldInfos();

        if (edgeIDField == null) {
            String message = InternalResource.loadString("edgeIDField", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else {
            if (fieldInfos.indexOf(edgeIDField) == -1) {
                String message = InternalResource.loadString("edgeIDField", "FieldNotInDatasetVector", "networkanalyst_resources");
                throw new NullPointerException(message);
            }
        }

        if (fromNodeIDField == null) {
            String message = InternalResource.loadString("fromNodeIDField", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else {
            if (fieldInfos.indexOf(fromNodeIDField) == -1) {
                String message = InternalResource.loadString("fromNodeIDField", "FieldNotInDatasetVector", "networkanalyst_resources");
                throw new NullPointerException(message);
            }
        }

        if (toNodeIDField == null) {
            String message = InternalResource.loadString("toNodeIDField", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else {
            if (fieldInfos.indexOf(toNodeIDField) == -1) {
                String message = InternalResource.loadString("toNodeIDField", "FieldNotInDatasetVector", "networkanalyst_resources");
                throw new NullPointerException(message);
            }
        }

        // Switches to the child dataset's fields, because the node ID field lives on the node
        // dataset.
        fieldInfos = networkDataset.getChildDataset().getFieldInfos();
        if (nodeIDField == null) {
            String message = InternalResource.loadString("nodeIDField", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else {
            if (fieldInfos.indexOf(nodeIDField) == -1) {
                String message = InternalResource.loadString("nodeIDField", "FieldNotInDatasetVector", "networkanalyst_resources");
                throw new NullPointerException(message);
            }
        }
        // In this overload errorIDs is checked last, so a missing field is reported before a null
        // collection.
        if (errorIDs == null) {
            String message = InternalResource.loadString("errorIDs", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        // An empty collection is treated as nothing to fix and returns true without calling native
        // code.
        if (errorIDs.size() == 0) {
            return true;
        }


        // Copies the IDs in the collection's iteration order; duplicates are kept, and a null
        // element throws NullPointerException at intValue.
        int[] edgeIDs = new int[errorIDs.size()];
        int j = 0;
        for (Integer i : errorIDs) {
            edgeIDs[j++] = i.intValue();
        }

        // Passes the network handle, the edge IDs and all four field names; the native boolean is
        // returned unchanged.
        return NetworkBuilderNative.jni_FixEdgeStartEndEqualErrors(InternalHandle.getHandle(networkDataset), edgeIDs, edgeIDField, fromNodeIDField, toNodeIDField, nodeIDField);
    }

    /**
     * 对于采取不同方式构建的网端点数据集进行网分析前的拓扑检查。
     *
     * @param parameter 网络拓扑检查参数对象。
     * @param listeners 事件监听器。
     * @return 返回对于网端点数据集的拓扑检查结果。
     */
    public static NetworkCheckResult check(NetworkCheckParameter parameter, SteppedListener... listeners) {
        try {
            // Listeners are handed to SteppedHelper before any check, so the finally block removes
            // them even when the parameter is rejected.
            SteppedHelper.addListeners(listeners);

            if (parameter == null) {
                String message = InternalResource.loadString("parameter",
                        "Global_ArgumentNull",
                        "networkanalyst_resources");
                throw new NullPointerException(message);
            }

            // A network dataset with a live handle is required; a missing one is an illegal
            // argument here, not a null pointer.
            if (parameter.getNetworkDataset() == null || InternalHandle.getHandle(parameter.getNetworkDataset()) == 0) {
                String message = InternalResource.loadString("parameter.networkDataset",
                        "Global_ArgumentNull",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            // The turn dataset is optional; without one a handle of 0 is passed, and the turn
            // field names go to native code as the parameter holds them.
            long turnDatasetHandle = 0;
            if (parameter.getTurnDataset() != null) {
                turnDatasetHandle = InternalHandle.getHandle(parameter.getTurnDataset());
            }

            // The native check returns one flat int array holding three segments, for edges, nodes
            // and turns in that order.
            int[] result = NetworkBuilderNative.jni_Check(InternalHandle.getHandle(parameter.getNetworkDataset()), turnDatasetHandle, parameter.getEdgeIDField(), parameter.getFNodeIDField(), parameter.getTNodeIDField(), parameter.getNodeIDField(), parameter.getTurnFEdgeIDField(), parameter.getTurnTEdgeIDField(), parameter.getTurnNodeIDField());

            HashMap<Integer, Integer> edgeErr = new HashMap<Integer, Integer>();
            HashMap<Integer, Integer> tnodeErr = new HashMap<Integer, Integer>();
            HashMap<Integer, Integer> turnErr = new HashMap<Integer, Integer>();
            // Length 3 means each segment holds only its count, all zero, so a result with three
            // empty maps is returned.
            if (result.length == 3) {
                return new NetworkCheckResult(edgeErr, tnodeErr, turnErr);
            }

            // 结果由三段组成，每段以该段数值个数开头，后接 (ID, 错误) 数值对
            int count = result[0];
            // Reads edge pairs starting at index 1. Example: for result {4, 10, 1, 11, 2, 2, 20,
            // 3, 2, 30, 4}, count is 4, so i takes 1 and 3, and edgeErr maps 10 to 1 and 11 to 2.
            for (int i = 1; i < count; i += 2) {
                int EdgeID = result[i];
                int EdgeError = result[i + 1];
                edgeErr.put(EdgeID, EdgeError);
            }

            // The node segment's count sits right after the edge values, at index count + 1, and
            // its pairs start one further on. In the example, the node count 2 is at index 5,
            // nodeIndex is 6 and nodeEnd is 7, so the single pair maps node 20 to error 3.
            int nodeIndex = 1 + (count + 1);
            int nodeCount = result[count + 1];
            int nodeEnd = nodeIndex + nodeCount - 1;
            for (int i = nodeIndex; i < nodeEnd; i += 2) {
                int NodeID = result[i];
                int NodeError = result[i + 1];
                tnodeErr.put(NodeID, NodeError);
            }

            // The turn count sits at nodeEnd + 1, and its pairs start just after it. In the
            // example, index 8 holds 2, turnIndex is 9 and turnEnd is 10, so turn 30 maps to error
            // 4.
            int turnIndex = nodeIndex + (nodeCount + 1);
            int turnEnd = turnIndex + result[nodeEnd + 1] - 1;
            for (int i = turnIndex; i < turnEnd; i += 2) {
                int TurnID = result[i];
                int TurnError = result[i + 1];
                turnErr.put(TurnID, TurnError);
            }
            // A repeated ID within one segment keeps its last error, because HashMap.put replaces
            // the earlier value.
            return new NetworkCheckResult(edgeErr, tnodeErr, turnErr);
        } finally {
            SteppedHelper.removeListeners(listeners);
        }

    }

    /**
     * 添加一个 SteppedListener
     * <p>
     * 在 NetworkBuilder 类的 buildNetwork 静态方法执行过程中，NetworkBuilder 类会周期性的触发
     * SteppedEvent 事件。如果您想实时的获得 buildNetwork 的执行进度，您可以向 NetworkBuilder 类注册
     * SteppedListener 监听器。
     * </p>
     *
     * @param l 要添加的 SteppedListener
     */
    public static synchronized void addSteppedListener(SteppedListener l) {
        // The Vector is created on first use; the method is synchronized on the class, as is
        // removeSteppedListener, so two first registrations cannot create two Vectors.
        if (steppedListeners == null) {
            steppedListeners = new Vector();
        }
        // contains compares with equals, so adding the same listener twice keeps one entry, and
        // fireStepped notifies it once per event.
        if (steppedListeners.contains(l) == false) {
            steppedListeners.add(l);
        }

    }

    /**
     * 删除一个 SteppedListener
     * <p>
     * 从 NetworkBuilder 类的 buildNetwork 静态方法删除一个 SteppedListener 监听器
     * </p>
     *
     * @param l 要删除的 SteppedListener
     */
    public static synchronized void removeSteppedListener(SteppedListener l) {
        // Does nothing when no listener was ever added or when this listener is not registered.
        if (steppedListeners != null) {
            if (steppedListeners.contains(l) == true) {
                steppedListeners.remove(l);
            }
        }
    }

    /**
     * 触发 SteppedEvent 事件
     * <p>
     * 触发 Stepped 事件，并将该事件传递到所有的 SteppedListener 中
     * </p>
     *
     * @param objParameter SteppedEvent 实例
     */
    protected static void fireStepped(SteppedEvent objParameter) {
        if (steppedListeners != null) // 如果向类中没有注册 SteppedListeners，则事件不做处理
        {
            SteppedListener listener; // 要触发事件的 listener
            // The loop works on a copy of the Vector. The size is taken once, before the loop
            // starts.
            Vector v = (Vector) steppedListeners.clone();
            // Because the walk is over the clone, a listener that calls addSteppedListener or
            // removeSteppedListener during its callback changes the shared Vector, not the one
            // being walked, so no entry is skipped or visited twice.
            int count = v.size();
            for (int i = 0; i < count; i++) // 遍历所有的 Listeners。触发事件
            {
                listener = (SteppedListener) v.elementAt(i);
                // Listeners run in registration order on the calling thread; an exception from one
                // stops delivery to the rest.
                listener.stepped(objParameter);
            }
        }
    }

    /**
     * Turns a progress report (percent, remaining time, title, message) into a SteppedEvent for
     * the class listeners, and writes the listeners' cancel choice back through cancelHandle.
     */
    static void steppedCallBack(int percent, long remainTime, String title, String message, long cancelHandle) {
        InternalToolkitNetworkAnalyst.getHandleBooleanValue(cancelHandle);

        String successName = "NetworkBuilder";
        // The event's source is a fresh Object and its last argument is the fixed name
        // NetworkBuilder; percent and remaining time are passed through as received.
        SteppedEvent parameter = new SteppedEvent(new Object(), percent, remainTime, title, message, successName);
        // Delivered through SteppedHelper to the listeners held in the static steppedListeners
        // Vector, the same list that addSteppedListener fills.
        SteppedHelper.fire(steppedListeners, parameter);

        // Written only after the listeners have run, so the handle receives whatever getCancel
        // reports once the last listener has had its turn.
        InternalToolkitNetworkAnalyst.setHandleBooleanValue(cancelHandle, parameter.getCancel());
        return;
    }
}
