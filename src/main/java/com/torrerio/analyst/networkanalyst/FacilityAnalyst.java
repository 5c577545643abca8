/*
 * Wraps a native facility-network analysis object, held through a handle, and offers upstream and
 * downstream searches, connectivity, loop, path, critical-facility and burst analyses on it. The
 * instance owns one FacilityAnalystSetting that carries the network dataset, field names, weight
 * fields, tolerance and barriers. load() verifies the license, pushes changed settings to the
 * native side through applyAnalystSetting, and then loads the model when the setting is prepared.
 * Each analysis method first checks that the handle is live and that isLoadModelNeeded2 allows the
 * call, then validates its IDs and resolves a weight name where it takes one. It then calls
 * FacilityAnalystNative with the setting's barrier edges and nodes and turns the returned int
 * arrays into a result object, null or an int array.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.License;
import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.Recordset;
import com.torrerio.data.Toolkit;

/**
 * <p>
 * 设施网络分析高级类。
 * </p>
 * <p>
 * 主要用于网络分析模型的加载和分析功能的管理，以及非加权、单向加权和双向加权中的各种分析
 * 查找路径分析，查找上游设施，查找下游设施，中心设施以及爆管分析等。
 * </p>
 * <p>
 * 在使用FacilityAnalyst之前，必须首先设置FacilityAnalystSetting。 FacilityAnalystSetting是属于设施网络分析设置类。
 * 在设施网络分析基类进行对网络分析模型的新建或加载之前 FacilityAnalystSetting必须设置。
 * 对于分析模型的新建，主要有加权方式，数据集以及容限等。
 * </p>
 */
public class FacilityAnalyst extends InternalHandleDisposable {

	/**
	 * Created in the constructor and kept for the object's whole life; setAnalystSetting copies
	 * values into it instead of replacing the reference. The analysis methods read weight fields
	 * and barriers from it on every call, and load() reads its changed and prepared flags.
	 */
	private FacilityAnalystSetting analystSetting = null;
	/**
	 * False from construction until a load() call returns without throwing, and set back to false
	 * when the native load fails. An analysis runs only while this is true and the setting reports
	 * no change.
	 */
	private boolean modelLoaded;
	/**
	 * Obtained in the constructor through initLicense, verified by checkLicense at the start of
	 * load(), and released and set to null by releaseLicense during dispose().
	 */
	private License license;

	/**
	 * 无参构造函数。
	 */
	public FacilityAnalyst() {
		// The license is requested first, then the native object is created and its handle stored
		// through setHandle, so every later getHandle() check sees a non-zero handle until
		// dispose() runs.
		initLicense();
		setHandle(FacilityAnalystNative.jni_New(), true);
		analystSetting = new FacilityAnalystSetting();
		// Starting unloaded means each analysis method throws the load-needed
		// IllegalStateException until load() has completed once.
		modelLoaded = false;
	}

	/**
	 * 返回FacilityAnalystSetting对象。
	 * 
	 * @return 返回FacilityAnalystSetting对象。
	 */
	public FacilityAnalystSetting getAnalystSetting() {
		// After dispose() the handle is 0, so even reading the setting is refused with
		// IllegalStateException.
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getAnalystSetting()",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		return this.analystSetting;
	}

	/**
	 * 设置FacilityAnalystSetting对象。
	 * 在使用FacilityAnalyst之前，必须首先设置FacilityAnalystSetting（设施网络分析设置类）。
	 * 
	 * @param value
	 *            FacilityAnalystSetting对象。
	 */
	public void setAnalystSetting(FacilityAnalystSetting value) {
		if (getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString("setAnalystSetting(FacilityAnalystSetting value)",
							"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		// A null setting is rejected with NullPointerException rather than
		// IllegalArgumentException, after the disposed check.
		if (value == null) {
			throw new NullPointerException(
					InternalResource.loadString("setAnalystSetting(FacilityAnalystSetting value)",
							"Global_ArgumentNull", "networkanalyst_resources"));
		}
		// When the incoming object equals the held one the copy is skipped. Otherwise its values
		// go into the existing analystSetting object, so the field keeps the same instance and the
		// caller's object itself is not stored.
		boolean isSame = getAnalystSetting().equals(value);
		if (!isSame) {
			analystSetting.copySettings(value);
		}
	}

	/**
	 * 网络分析基类的加载方法。
	 * 
	 * @return 网络分析基类的加载是否成功。
	 */
	public boolean load() {
		// The license is checked before the disposed-handle test, so a failing license code raises
		// IllegalStateException with the license error message even on a disposed object.
		checkLicense();
		boolean result = false;
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("load()",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		// Changed settings must reach the native object before the model load so the load uses the
		// current dataset, fields and weights. applyAnalystSetting clears the changed flag on
		// success, which lets isLoadModelNeeded2 return false afterwards.
		if (analystSetting.isChanged()) {
			applyAnalystSetting();
		}

		// A native load happens only for a prepared setting. When the setting is not prepared, no
		// native call is made, result becomes true and modelLoaded is still set below.
		if (analystSetting.isPrepared()) {
			// Clearing the error state first means getLastError after a failed load reports this
			// load's error and not one left by an earlier call.
			Toolkit.clearErrors();
			result = FacilityAnalystNative.jni_LoadModel(getHandle());
			if (!result) {
				// The flag stays set on failure so the next load() tries again rather than
				// assuming a loaded model, and the model counts as not loaded until then.
				analystSetting.setPrepared(true);
				modelLoaded = false;

				// The native error text becomes the message of the IllegalArgumentException, so
				// callers see why the model failed to load.
				String error = Toolkit.getLastError();

				throw new IllegalArgumentException(error);

			} else {
				// After a successful native load the prepared flag is cleared; a later load() with
				// an unchanged, unprepared setting then returns true without reloading.
				analystSetting.setPrepared(false);
			}

		} else {
			result = true;
		}

		// Reached only when nothing above threw, so modelLoaded becomes true exactly when load()
		// returns normally.
		modelLoaded = true;
		return result;
	}

	/**
	 * 查找出所有通过指定节点的环。
	 * 
	 * @param nodeIDs
	 *            结点的ID数组。
	 * @return 用于返回符合条件的环的边ID列表。
	 */
	public int[] findLoopsFromNodes(int[] nodeIDs) {
		// The analysis methods share this check order: disposed handle, then model state, then
		// arguments. On a disposed object the disposed error is thrown even when the IDs are also
		// invalid.
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"findLoopsFromNodes(int[] nodeIDs)", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources"));
		}
		// True when the setting changed after the last load or no load has completed, so any
		// setting change requires another load() before analyses run again.
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (nodeIDs == null) {
			throw new NullPointerException(
					InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst_resources"));
		}
		// Each ID must be positive. An empty array passes the loop and is sent to native code as
		// it is. Example: {3, 0} fails at index 1 and the message names nodeIDs[1].
		for (int i = 0; i < nodeIDs.length; i++) {
			if (nodeIDs[i] <= 0) {
				throw new IllegalArgumentException(InternalResource.loadString("nodeIDs[" + i + "]",
						"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
			}
		}

		// Barrier edges and nodes are read from the setting on every call and passed along with
		// the start nodes; the native call's int array is returned directly without further
		// processing.
		return FacilityAnalystNative.jni_FindLoopsFromNodes(getHandle(), nodeIDs,
				analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes());
	}

	/**
	 * 查找出所有通过指定边（包括节点）的环。
	 * 
	 * @param edgeIDs
	 *            边的ID数组。
	 * @return 用于返回符合条件的环的边ID列表。
	 */
	public int[] findLoopsFromEdges(int[] edgeIDs) {

		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"findLoopsFromEdgeIDs(int[] edgeIDs)", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (edgeIDs == null) {
			throw new NullPointerException(
					InternalResource.loadString("edgeIDs", "Global_ArgumentNull", "networkanalyst_resources"));
		}
		// Same validation as for nodes, applied to edge IDs; for example {5, -2} fails at index 1
		// and the message names edgeIDs[1].
		for (int i = 0; i < edgeIDs.length; i++) {
			if (edgeIDs[i] <= 0) {
				throw new IllegalArgumentException(InternalResource.loadString("edgeIDs[" + i + "]",
						"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
			}
		}
		// Uses the edge variant of the loop search, passing the edge IDs together with the current
		// barriers.
		return FacilityAnalystNative.jni_FindLoopsFromEdges(getHandle(), edgeIDs, analystSetting.getBarrierEdges(),
				analystSetting.getBarrierNodes());
	}

	/**
	 * 查找与指定节点连通的边。
	 * 
	 * @param nodeIDs
	 *            结点的ID数组。
	 * @return 用于返回符合条件的边ID列表。
	 */
	public int[] findConnectedEdgesFromNodes(int[] nodeIDs) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"findConnectedEdgesFromNodes(int[] nodeIDs)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}

		// As in every analysis method, a pending setting change or an unloaded model stops the
		// call before any argument is examined.
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}

		if (nodeIDs == null) {
			throw new NullPointerException(
					InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst_resources"));
		}

		for (int i = 0; i < nodeIDs.length; i++) {
			if (nodeIDs[i] <= 0) {
				throw new IllegalArgumentException(InternalResource.loadString("nodeIDs[" + i + "]",
						"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
			}
		}
		// The true argument is what separates this method from findUnconnectedEdgesFromNodes,
		// which makes the same native call with false.
		return FacilityAnalystNative.jni_FindConnectedEdgesFromNodes(getHandle(), nodeIDs, true,
				analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes());
	}

	/**
	 * 查找与指定边连通的边。
	 * 
	 * @param edgeIDs
	 *            边的ID数组。
	 * @return 用于返回符合条件的边ID列表。
	 */
	public int[] findConnectedEdgesFromEdges(int[] edgeIDs) {

		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"findConnectedEdgesFromEdges(int[] edgeIDs)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (edgeIDs == null) {
			throw new NullPointerException(
					InternalResource.loadString("edgeIDs", "Global_ArgumentNull", "networkanalyst_resources"));
		}
		for (int i = 0; i < edgeIDs.length; i++) {
			if (edgeIDs[i] <= 0) {
				throw new IllegalArgumentException(InternalResource.loadString("edgeIDs[" + i + "]",
						"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
			}
		}
		// Same native call as findUnconnectedEdgesFromEdges except for this true flag.
		return FacilityAnalystNative.jni_FindConnectedEdgesFromEdges(getHandle(), edgeIDs, true,
				analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes());
	}

	/**
	 * 查找出所有与指定节点不连通的边。
	 * 
	 * @param nodeIDs
	 *            结点的ID数组。
	 * @return 用于返回符合条件的边ID列表。
	 */
	public int[] findUnconnectedEdgesFromNodes(int[] nodeIDs) {

		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"findUnconnectedEdgesFromNodes(int[] nodeIDs)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (nodeIDs == null) {
			throw new NullPointerException(
					InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst_resources"));
		}
		for (int i = 0; i < nodeIDs.length; i++) {
			if (nodeIDs[i] <= 0) {
				throw new IllegalArgumentException(InternalResource.loadString("nodeIDs[" + i + "]",
						"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
			}
		}
		// Reuses the connected-edges native routine with false in place of true; the rest of the
		// arguments match findConnectedEdgesFromNodes.
		return FacilityAnalystNative.jni_FindConnectedEdgesFromNodes(getHandle(), nodeIDs, false,
				analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes());
	}

	/**
	 * 查找出所有与指定边不连通的边。
	 * 
	 * @param edgeIDs
	 *            边的ID数组。
	 * @return 用于返回符合条件的边ID列表。
	 */
	public int[] findUnconnectedEdgesFromEdges(int[] edgeIDs) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"findUnconnectedEdgesFromEdges(int[] edgeIDs)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (edgeIDs == null) {
			throw new NullPointerException(
					InternalResource.loadString("edgeIDs", "Global_ArgumentNull", "networkanalyst_resources"));
		}
		for (int i = 0; i < edgeIDs.length; i++) {
			if (edgeIDs[i] <= 0) {
				throw new IllegalArgumentException(InternalResource.loadString("edgeIDs[" + i + "]",
						"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
			}
		}

		// Reuses the connected-edges routine for edges with false in place of true.
		return FacilityAnalystNative.jni_FindConnectedEdgesFromEdges(getHandle(), edgeIDs, false,
				analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes());
	}

	/**
	 * 查找与指定节点具有公共上游设施的节点集合。
	 * 
	 * @param nodeIDs
	 *            节点ID数组。
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return 用于返回符合条件的节点集合。
	 */
	public int[] findCommonAncestorsFromNodes(int[] nodeIDs, boolean isUncertainDirectionValid) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"findCommonAncestorsFromNodes(int[] nodeIDs, String weightName, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}

		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (nodeIDs == null) {
			throw new NullPointerException(
					InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst_resources"));
		}
		for (int i = 0; i < nodeIDs.length; i++) {
			if (nodeIDs[i] <= 0) {
				throw new IllegalArgumentException(InternalResource.loadString("nodeIDs[" + i + "]",
						"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
			}
		}

		// No weight name is taken as a parameter: the first weight field's name is always used.
		// applyAnalystSetting refuses an empty weight list, so index 0 exists once settings have
		// been applied.
		WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
		String weightName = weightFieldInfos.get(0).getName();

		// The 0 passed here is the only argument that differs from findCommonCatchmentsFromNodes,
		// which passes 1 to the same native routine.
		return FacilityAnalystNative.jni_FindCommonAncestorsFromNodes(getHandle(), nodeIDs,
				weightName, isUncertainDirectionValid, 0, analystSetting.getBarrierEdges(),
				analystSetting.getBarrierNodes());
	}

	/**
	 * 查找与指定边具有公共上游设施的节点集合。
	 * 
	 * @param edgeIDs
	 *            边ID数组。
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return 用于返回符合条件的节点集合。
	 */
	public int[] findCommonAncestorsFromEdges(int[] edgeIDs, boolean isUncertainDirectionValid) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"findCommonAncestorsFromEdges(int[] edgeIDs, String weightName, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (edgeIDs == null) {
			throw new NullPointerException(
					InternalResource.loadString("edgeIDs", "Global_ArgumentNull", "networkanalyst_resources"));
		}

		for (int i = 0; i < edgeIDs.length; i++) {
			if (edgeIDs[i] <= 0) {
				throw new IllegalArgumentException(InternalResource.loadString("edgeIDs[" + i + "]",
						"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
			}
		}
		// Like the node variant, always uses the weight at index 0 of the setting's weight list.
		WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
		String weightName = weightFieldInfos.get(0).getName();

		// Passes 0 where findCommonCatchmentsFromEdges passes 1; otherwise the two calls are
		// identical.
		return FacilityAnalystNative.jni_FindCommonAncestorsFromEdges(getHandle(), edgeIDs,
				weightName, isUncertainDirectionValid, 0, analystSetting.getBarrierEdges(),
				analystSetting.getBarrierNodes());
	}

	/**
	 * 查找与指定点具有公共下游设施的节点集合。
	 * 
	 * @param nodeIDs
	 *            节点ID数组。
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return 用于返回符合条件的节点集合。
	 */
	public int[] findCommonCatchmentsFromNodes(int[] nodeIDs, boolean isUncertainDirectionValid) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"findCommonCatchementsFromNodes(int[] nodeIDs, String weightName, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (nodeIDs == null) {
			throw new NullPointerException(
					InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst_resources"));
		}
		for (int i = 0; i < nodeIDs.length; i++) {
			if (nodeIDs[i] <= 0) {
				throw new IllegalArgumentException(InternalResource.loadString("nodeIDs[" + i + "]",
						"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
			}
		}
		// The first weight field is used here too, with no way for the caller to choose another.
		WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
		String weightName = weightFieldInfos.get(0).getName();

		// Shares the native routine with findCommonAncestorsFromNodes; the 1 in place of 0 is the
		// only difference.
		return FacilityAnalystNative.jni_FindCommonAncestorsFromNodes(getHandle(), nodeIDs,
				weightName, isUncertainDirectionValid, 1, analystSetting.getBarrierEdges(),
				analystSetting.getBarrierNodes());
	}

	/**
	 * 查找与指定边具有公共下游设施的节点集合。
	 * 
	 * @param edgeIDs
	 *            边ID数组。
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return 用于返回符合条件的节点集合。
	 */
	public int[] findCommonCatchmentsFromEdges(int[] edgeIDs, boolean isUncertainDirectionValid) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"findCommonCatchmentsFromEdges(int[] edgeIDs, String weightName, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (edgeIDs == null) {
			throw new NullPointerException(
					InternalResource.loadString("edgeIDs", "Global_ArgumentNull", "networkanalyst_resources"));
		}
		for (int i = 0; i < edgeIDs.length; i++) {
			if (edgeIDs[i] <= 0) {
				throw new IllegalArgumentException(InternalResource.loadString("edgeIDs[" + i + "]",
						"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
			}
		}
		WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
		String weightName = weightFieldInfos.get(0).getName();

		// Shares the native routine with findCommonAncestorsFromEdges, passing 1 instead of 0.
		return FacilityAnalystNative.jni_FindCommonAncestorsFromEdges(getHandle(), edgeIDs,
				weightName, isUncertainDirectionValid, 1, analystSetting.getBarrierEdges(),
				analystSetting.getBarrierNodes());
	}

	/**
	 * 查找上游设施。
	 * 
	 * @param nodeID
	 *            指定节点ID。
	 * @param weightName
	 *            权值名称
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return FacilityAnalystResult,用于返回符合条件的节点集合。
	 */
	public FacilityAnalystResult findSourceFromNode(int nodeID, String weightName,
			boolean isUncertainDirectionValid) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"findSourceFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}

		// A single ID is checked directly; zero or a negative value throws
		// IllegalArgumentException naming nodeID.
		if (nodeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("nodeID",
					"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
		}

		// A null, empty or whitespace-only name falls back to the first weight field; for example
		// "  " trims to length 0 and is replaced by the name at index 0. Any other name must be
		// found by indexOf in the setting's weight list, or IllegalArgumentException is thrown
		// before native code runs. A non-blank name is passed on untrimmed.
		if (weightName == null || weightName.trim().length() == 0) {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			weightName = weightFieldInfos.get(0).getName();
		} else {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			int index = weightFieldInfos.indexOf(weightName);
			if (index == -1) {
				throw new IllegalArgumentException(
						InternalResource.loadString("weightName",
								"FacilityAnalyst_SpecifiedWeightNameNotExist",
								"networkanalyst_resources"));
			}
		}

		// The native call returns two arrays: index 0 holds edge IDs and index 1 holds node IDs.
		// The 0 passed after the direction flag is what findSinkFromNode changes to 1.
		int[][] ids = FacilityAnalystNative.jni_FindSourceFromNode(getHandle(), nodeID, weightName,
				isUncertainDirectionValid, 0, analystSetting.getBarrierEdges(),
				analystSetting.getBarrierNodes());
		int[] edgeIDs = ids[0];
		int[] nodeIDs = ids[1];

		// The cost is read by a separate call on the same handle, so it must follow the analysis
		// call above; it is fetched even when the result is then discarded.
		double cost = FacilityAnalystNative.jni_GetCost(getHandle());
		// A result needs both arrays non-empty; if either is empty the method returns null, so
		// callers must check for null rather than for empty arrays.
		if (edgeIDs.length != 0 && nodeIDs.length != 0) {
			return new FacilityAnalystResult(edgeIDs, nodeIDs, cost);
		} else {
			return null;
		}
	}

	/**
	 * 查找上游设施。
	 * 
	 * @param edgeID
	 *            指定边ID。
	 * @param weightName
	 *            权值名称
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return FacilityAnalystResult,用于返回符合条件的节点集合。
	 */
	public FacilityAnalystResult findSourceFromEdge(int edgeID, String weightName,
			boolean isUncertainDirectionValid) {

		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"findSourceFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}

		if (edgeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("edgeID",
					"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
		}

		if (weightName == null || weightName.trim().length() == 0) {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			weightName = weightFieldInfos.get(0).getName();
		} else {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			int index = weightFieldInfos.indexOf(weightName);
			if (index == -1) {
				throw new IllegalArgumentException(
						InternalResource.loadString("weightName",
								"FacilityAnalyst_SpecifiedWeightNameNotExist",
								"networkanalyst_resources"));
			}
		}

		// Edge counterpart of findSourceFromNode with the same argument layout; 0 is passed where
		// findSinkFromEdge passes 1.
		int[][] ids = FacilityAnalystNative.jni_FindSourceFromEdge(getHandle(), edgeID, weightName,
				isUncertainDirectionValid, 0, analystSetting.getBarrierEdges(),
				analystSetting.getBarrierNodes());

		int[] edgeIDs = ids[0];
		int[] nodeIDs = ids[1];

		// Read after the analysis on the same handle, in the same order as in the node variant.
		double cost = FacilityAnalystNative.jni_GetCost(getHandle());
		// Returns null unless both the edge and the node arrays hold at least one ID.
		if (edgeIDs.length != 0 && nodeIDs.length != 0) {
			return new FacilityAnalystResult(edgeIDs, nodeIDs, cost);
		} else {
			return null;
		}
	}

	/**
	 * 查找下游设施。
	 * 
	 * @param nodeID
	 *            指定节点ID。
	 * @param weightName
	 *            权值名称
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return FacilityAnalystResult,用于返回符合条件的节点集合。
	 */
	public FacilityAnalystResult findSinkFromNode(int nodeID, String weightName,
			boolean isUncertainDirectionValid) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"findSinkFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}

		if (nodeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("nodeID",
					"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
		}

		if (weightName == null || weightName.trim().length() == 0) {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			weightName = weightFieldInfos.get(0).getName();
		} else {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			int index = weightFieldInfos.indexOf(weightName);
			if (index == -1) {
				throw new IllegalArgumentException(
						InternalResource.loadString("weightName",
								"FacilityAnalyst_SpecifiedWeightNameNotExist",
								"networkanalyst_resources"));
			}
		}
		// The sink search reuses the source native routine; only the 1 in place of 0 differs from
		// findSourceFromNode.
		int[][] ids = FacilityAnalystNative.jni_FindSourceFromNode(getHandle(), nodeID, weightName,
				isUncertainDirectionValid, 1, analystSetting.getBarrierEdges(),
				analystSetting.getBarrierNodes());
		int[] edgeIDs = ids[0];
		int[] nodeIDs = ids[1];
		// As in the source search, the cost comes from the native object after the analysis call.
		double cost = FacilityAnalystNative.jni_GetCost(getHandle());
		if (edgeIDs.length != 0 && nodeIDs.length != 0) {
			return new FacilityAnalystResult(edgeIDs, nodeIDs, cost);
		} else {
			return null;
		}
	}

	/**
	 * 查找下游设施。
	 * 
	 * @param edgeID
	 *            指定边ID。
	 * @param weightName
	 *            权值名称
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return FacilityAnalystResult,用于返回符合条件的节点集合。
	 */
	public FacilityAnalystResult findSinkFromEdge(int edgeID, String weightName,
			boolean isUncertainDirectionValid) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"findSinkFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}

		if (edgeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("edgeID",
					"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
		}

		if (weightName == null || weightName.trim().length() == 0) {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			weightName = weightFieldInfos.get(0).getName();
		} else {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			int index = weightFieldInfos.indexOf(weightName);
			if (index == -1) {
				throw new IllegalArgumentException(
						InternalResource.loadString("weightName",
								"FacilityAnalyst_SpecifiedWeightNameNotExist",
								"networkanalyst_resources"));
			}
		}
		// Uses the source routine for edges with 1 in place of 0, mirroring findSinkFromNode.
		int[][] ids = FacilityAnalystNative.jni_FindSourceFromEdge(getHandle(), edgeID, weightName,
				isUncertainDirectionValid, 1, analystSetting.getBarrierEdges(),
				analystSetting.getBarrierNodes());

		int[] edgeIDs = ids[0];
		int[] nodeIDs = ids[1];
		double cost = FacilityAnalystNative.jni_GetCost(getHandle());
		if (edgeIDs.length != 0 && nodeIDs.length != 0) {
			return new FacilityAnalystResult(edgeIDs, nodeIDs, cost);
		} else {
			return null;
		}
	}

	/**
	 * 向上追溯查找到的节点和线。
	 * 
	 * @param nodeID
	 *            指定节点ID。
	 * @param weightName
	 *            权值名称
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return FacilityAnalystResult， 用于返回包含结点序列、边序列等结果的对象。
	 */
	public FacilityAnalystResult traceUpFromNode(int nodeID, String weightName,
			boolean isUncertainDirectionValid) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"traceUpFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (nodeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("nodeID",
					"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
		}
		if (weightName == null || weightName.trim().length() == 0) {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			weightName = weightFieldInfos.get(0).getName();
		} else {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			int index = weightFieldInfos.indexOf(weightName);
			if (index == -1) {
				throw new IllegalArgumentException(
						InternalResource.loadString("weightName",
								"FacilityAnalyst_SpecifiedWeightNameNotExist",
								"networkanalyst_resources"));
			}
		}

		// Same array layout as the source searches: index 0 edges, index 1 nodes, with 0 passed
		// where traceDownFromNode passes 1.
		int[][] ids = FacilityAnalystNative.jni_TraceUpFromNode(getHandle(), nodeID, weightName,
				isUncertainDirectionValid, 0, analystSetting.getBarrierEdges(),
				analystSetting.getBarrierNodes());
		int[] edgeIDs = ids[0];
		int[] nodeIDs = ids[1];

		double cost = FacilityAnalystNative.jni_GetCost(getHandle());
		// Unlike the find methods, the trace methods always return a result object, even when both
		// arrays are empty.
		return new FacilityAnalystResult(edgeIDs, nodeIDs, cost);

	}

	/**
	 * 向上追溯查找到的节点和线。
	 * 
	 * @param edgeID
	 *            指定边ID。
	 * @param weightName
	 *            权值名称
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return FacilityAnalystResult ， 用于返回包含结点序列、边序列等结果的对象。
	 */
	public FacilityAnalystResult traceUpFromEdge(int edgeID, String weightName,
			boolean isUncertainDirectionValid) {

		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"traceUpFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (edgeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("edgeID",
					"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
		}
		if (weightName == null || weightName.trim().length() == 0) {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			weightName = weightFieldInfos.get(0).getName();
		} else {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			int index = weightFieldInfos.indexOf(weightName);
			if (index == -1) {
				throw new IllegalArgumentException(
						InternalResource.loadString("weightName",
								"FacilityAnalyst_SpecifiedWeightNameNotExist",
								"networkanalyst_resources"));
			}
		}

		// Edge variant of the upward trace; 0 here, 1 in traceDownFromEdge.
		int[][] ids = FacilityAnalystNative.jni_TraceUpFromEdge(getHandle(), edgeID, weightName,
				isUncertainDirectionValid, 0, analystSetting.getBarrierEdges(),
				analystSetting.getBarrierNodes());
		int[] edgeIDs = ids[0];
		int[] nodeIDs = ids[1];

		double cost = FacilityAnalystNative.jni_GetCost(getHandle());
		// A result is built even for empty arrays, as in traceUpFromNode.
		return new FacilityAnalystResult(edgeIDs, nodeIDs, cost);
	}

	/**
	 * 向下追溯查找到的节点和线。
	 * 
	 * @param nodeID
	 *            指定节点ID。
	 * @param weightName
	 *            权值名称
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return FacilityAnalystResult， 用于返回包含结点序列、边序列等结果的对象。
	 */
	public FacilityAnalystResult traceDownFromNode(int nodeID, String weightName,
			boolean isUncertainDirectionValid) {
		if (getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString(
							"traceDownFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid)",
							"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (nodeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("nodeID",
					"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
		}
		if (weightName == null || weightName.trim().length() == 0) {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			weightName = weightFieldInfos.get(0).getName();
		} else {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			int index = weightFieldInfos.indexOf(weightName);
			if (index == -1) {
				throw new IllegalArgumentException(
						InternalResource.loadString("weightName",
								"FacilityAnalyst_SpecifiedWeightNameNotExist",
								"networkanalyst_resources"));
			}
		}

		// The downward trace calls the same TraceUp native routine as traceUpFromNode with 1 in
		// place of 0.
		int[][] ids = FacilityAnalystNative.jni_TraceUpFromNode(getHandle(), nodeID, weightName,
				isUncertainDirectionValid, 1, analystSetting.getBarrierEdges(),
				analystSetting.getBarrierNodes());
		int[] edgeIDs = ids[0];
		int[] nodeIDs = ids[1];

		double cost = FacilityAnalystNative.jni_GetCost(getHandle());
		return new FacilityAnalystResult(edgeIDs, nodeIDs, cost);
	}

	/**
	 * 向下追溯查找到的节点和线。
	 * 
	 * @param edgeID
	 *            指定边ID。
	 * @param weightName
	 *            权值名称
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return FacilityAnalystResult， 用于返回包含结点序列、边序列等结果的对象。
	 */
	public FacilityAnalystResult traceDownFromEdge(int edgeID, String weightName,
			boolean isUncertainDirectionValid) {

		if (getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString(
							"traceDownFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid)",
							"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (edgeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("edgeID",
					"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
		}
		if (weightName == null || weightName.trim().length() == 0) {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			weightName = weightFieldInfos.get(0).getName();
		} else {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			int index = weightFieldInfos.indexOf(weightName);
			if (index == -1) {
				throw new IllegalArgumentException(
						InternalResource.loadString("weightName",
								"FacilityAnalyst_SpecifiedWeightNameNotExist",
								"networkanalyst_resources"));
			}
		}

		// Downward trace from an edge uses the TraceUp edge routine with 1, matching the node
		// variant.
		int[][] ids = FacilityAnalystNative.jni_TraceUpFromEdge(getHandle(), edgeID, weightName,
				isUncertainDirectionValid, 1, analystSetting.getBarrierEdges(),
				analystSetting.getBarrierNodes());
		int[] edgeIDs = ids[0];
		int[] nodeIDs = ids[1];

		double cost = FacilityAnalystNative.jni_GetCost(getHandle());
		// Always returns a result, with whatever arrays and cost the native side produced.
		return new FacilityAnalystResult(edgeIDs, nodeIDs, cost);
	}

	/**
	 * 节点集合与边集合是否存在环。
	 * 
	 * @return 如果存在环，则为相应的环边数组，否则数组结点为0
	 */
	public int[] checkLoops() {

		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("checkLoops()",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		// Takes no start IDs; the whole loaded network is checked with only the current barriers
		// as input, and the native array is returned as it is.
		return FacilityAnalystNative.jni_CheckLoops(getHandle(),
				analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes());
	}

	/**
	 * 查找端点与端点连接的最短路径。
	 * 
	 * @param startNodeID
	 *            起始节点ID。
	 * @param endNodeID
	 *            结束节点ID。
	 * @param weightName
	 *            权值信息对应的字段名称。
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return 用于返回结点序列、边序列、权值的对象。
	 */
	public FacilityAnalystResult findPathFromNodes(int startNodeID, int endNodeID,
			String weightName, boolean isUncertainDirectionValid) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"findPathFromNodes(int startNodeID,int endNodeID,String weightName,boolean hasLeastEdgeCount)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		// Start and end are checked separately so the message names the invalid one; equal start
		// and end IDs are not rejected here.
		if (startNodeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("startNodeID",
					"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
		}
		if (endNodeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("endNodeID",
					"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
		}
		// Same weight resolution as the other weighted methods: blank means the first weight
		// field, any other name must exist in the setting.
		if (weightName == null || weightName.trim().length() == 0) {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			weightName = weightFieldInfos.get(0).getName();
		} else {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			int index = weightFieldInfos.indexOf(weightName);
			if (index == -1) {
				throw new IllegalArgumentException(
						InternalResource.loadString("weightName",
								"FacilityAnalyst_SpecifiedWeightNameNotExist",
								"networkanalyst_resources"));
			}
		}

		// The argument order differs from the source and trace calls: true sits in the fifth place
		// and the direction flag comes last, after the barriers.
		int[][] ids = FacilityAnalystNative.jni_FindPathFromNodes(getHandle(), startNodeID,
				endNodeID, weightName, true, analystSetting.getBarrierEdges(),
				analystSetting.getBarrierNodes(), isUncertainDirectionValid);
		int[] edgeIDs = ids[0];
		int[] nodeIDs = ids[1];

		double cost = FacilityAnalystNative.jni_GetCost(getHandle());
		// Returns null when the native side found no edges or no nodes between the two endpoints.
		if (edgeIDs.length != 0 && nodeIDs.length != 0) {
			return new FacilityAnalystResult(edgeIDs, nodeIDs, cost);
		} else {
			return null;
		}
	}

	/**
	 * 查找端点与端点连接的最短路径。
	 * 
	 * @param startEdgeID
	 *            起始边ID。
	 * @param endEdgeID
	 *            结束边ID。
	 * @param weightName
	 *            权值信息对应的字段名称。
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return 用于返回结点序列、边序列、权值的对象。
	 */
	public FacilityAnalystResult findPathFromEdges(int startEdgeID, int endEdgeID,
			String weightName, boolean isUncertainDirectionValid) {

		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"findPathFromEdges(int startEdgeID,int endEdgeID,String weightName,boolean hasLeastEdgeCount)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (startEdgeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("startEdgeID",
					"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
		}
		if (endEdgeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("endEdgeID",
					"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
		}
		if (weightName == null || weightName.trim().length() == 0) {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			weightName = weightFieldInfos.get(0).getName();
		} else {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			int index = weightFieldInfos.indexOf(weightName);
			if (index == -1) {
				throw new IllegalArgumentException(
						InternalResource.loadString("weightName",
								"FacilityAnalyst_SpecifiedWeightNameNotExist",
								"networkanalyst_resources"));
			}
		}

		// Edge endpoints use the edge path routine with the same argument layout as
		// findPathFromNodes, direction flag last.
		int[][] ids = FacilityAnalystNative.jni_FindPathFromEdges(getHandle(), startEdgeID,
				endEdgeID, weightName, true, analystSetting.getBarrierEdges(),
				analystSetting.getBarrierNodes(), isUncertainDirectionValid);
		int[] edgeIDs = ids[0];
		int[] nodeIDs = ids[1];
		double cost = FacilityAnalystNative.jni_GetCost(getHandle());
		if (edgeIDs.length != 0 && nodeIDs.length != 0) {
			return new FacilityAnalystResult(edgeIDs, nodeIDs, cost);
		} else {
			return null;
		}
	}

	/**
	 * 从指定节点向上查找连接的路径。
	 * 
	 * @param nodeID
	 *            结点ID。
	 * @param weightName
	 *            权值信息对应的字段名称。
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return 用于返回结点序列、边序列、权值的对象。
	 */
	public FacilityAnalystResult findPathUpFromNode(int nodeID, String weightName,
			boolean isUncertainDirectionValid) {

		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"findPathUpFromNode(int nodeID,String weightName,boolean hasLeastEdgeCount)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (nodeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("nodeID",
					"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
		}
		if (weightName == null || weightName.trim().length() == 0) {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			weightName = weightFieldInfos.get(0).getName();
		} else {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			int index = weightFieldInfos.indexOf(weightName);
			if (index == -1) {
				throw new IllegalArgumentException(
						InternalResource.loadString("weightName",
								"FacilityAnalyst_SpecifiedWeightNameNotExist",
								"networkanalyst_resources"));
			}
		}

		// 0 here against 1 in findPathDownFromNode selects the direction within one shared
		// routine; as with the path searches, the direction flag is the last argument.
		int[][] ids = FacilityAnalystNative.jni_FindPathUpFromNode(getHandle(), nodeID, weightName,
				true, 0, analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes(),
				isUncertainDirectionValid);
		int[] edgeIDs = ids[0];
		int[] nodeIDs = ids[1];

		double cost = FacilityAnalystNative.jni_GetCost(getHandle());
		// Empty edge or node arrays lead to a null return instead of an empty result.
		if (edgeIDs.length != 0 && nodeIDs.length != 0) {
			return new FacilityAnalystResult(edgeIDs, nodeIDs, cost);
		} else {
			return null;
		}
	}

	/**
	 * 从指定边向上查找连接的路径。
	 * 
	 * @param edgeID
	 *            边ID。
	 * @param weightName
	 *            权值信息对应的字段名称。
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return 用于返回结点序列、边序列、权值的对象。
	 */
	public FacilityAnalystResult findPathUpFromEdge(int edgeID, String weightName,
			boolean isUncertainDirectionValid) {

		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"findPathUpFromEdge(int edgeID,String weightName,boolean hasLeastEdgeCount)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (edgeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("edgeID",
					"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
		}
		if (weightName == null || weightName.trim().length() == 0) {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			weightName = weightFieldInfos.get(0).getName();
		} else {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			int index = weightFieldInfos.indexOf(weightName);
			if (index == -1) {
				throw new IllegalArgumentException(
						InternalResource.loadString("weightName",
								"FacilityAnalyst_SpecifiedWeightNameNotExist",
								"networkanalyst_resources"));
			}
		}

		// Edge variant of the upward path search, with 0 where findPathDownFromEdge passes 1.
		int[][] ids = FacilityAnalystNative.jni_FindPathUpFromEdge(getHandle(), edgeID, weightName,
				true, 0, analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes(),
				isUncertainDirectionValid);

		int[] edgeIDs = ids[0];
		int[] nodeIDs = ids[1];
		double cost = FacilityAnalystNative.jni_GetCost(getHandle());
		if (edgeIDs.length != 0 && nodeIDs.length != 0) {
			return new FacilityAnalystResult(edgeIDs, nodeIDs, cost);
		} else {
			return null;
		}
	}

	/**
	 * 从指定节点向下查找连接的路径。
	 * 
	 * @param nodeID
	 *            结点ID。
	 * @param weightName
	 *            权值信息对应的字段名称。
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return 用于返回结点序列、边序列、权值的对象。
	 */
	public FacilityAnalystResult findPathDownFromNode(int nodeID, String weightName,
			boolean isUncertainDirectionValid) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"findPathDownFromNode(int nodeID,String weightName,boolean hasLeastEdgeCount)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (nodeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("nodeID",
					"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
		}
		if (weightName == null || weightName.trim().length() == 0) {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			weightName = weightFieldInfos.get(0).getName();
		} else {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			int index = weightFieldInfos.indexOf(weightName);
			if (index == -1) {
				throw new IllegalArgumentException(
						InternalResource.loadString("weightName",
								"FacilityAnalyst_SpecifiedWeightNameNotExist",
								"networkanalyst_resources"));
			}
		}

		// Downward path from a node calls the FindPathUp routine with 1 in place of 0.
		int[][] ids = FacilityAnalystNative.jni_FindPathUpFromNode(getHandle(), nodeID, weightName,
				true, 1, analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes(),
				isUncertainDirectionValid);
		int[] edgeIDs = ids[0];
		int[] nodeIDs = ids[1];

		double cost = FacilityAnalystNative.jni_GetCost(getHandle());
		if (edgeIDs.length != 0 && nodeIDs.length != 0) {
			return new FacilityAnalystResult(edgeIDs, nodeIDs, cost);
		} else {
			return null;
		}
	}

	/**
	 * 从指定边向下查找连接的路径。
	 * 
	 * @param edgeID
	 *            边ID。
	 * @param weightName
	 *            权值信息对应的字段名称。
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return 用于返回结点序列、边序列、权值的对象。
	 */
	public FacilityAnalystResult findPathDownFromEdge(int edgeID, String weightName,
			boolean isUncertainDirectionValid) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"findPathUpFromEdge(int edgeID,String weightName,boolean hasLeastEdgeCount)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (edgeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("edgeID",
					"Global_IDShouldGreaterThanZero", "networkanalyst_resources"));
		}
		if (weightName == null || weightName.trim().length() == 0) {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			weightName = weightFieldInfos.get(0).getName();
		} else {
			WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
			int index = weightFieldInfos.indexOf(weightName);
			if (index == -1) {
				throw new IllegalArgumentException(
						InternalResource.loadString("weightName",
								"FacilityAnalyst_SpecifiedWeightNameNotExist",
								"networkanalyst_resources"));
			}
		}

		// Downward path from an edge reuses the FindPathUp edge routine with 1.
		int[][] ids = FacilityAnalystNative.jni_FindPathUpFromEdge(getHandle(), edgeID, weightName,
				true, 1, analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes(),
				isUncertainDirectionValid);
		int[] edgeIDs = ids[0];
		int[] nodeIDs = ids[1];
		double cost = FacilityAnalystNative.jni_GetCost(getHandle());
		if (edgeIDs.length != 0 && nodeIDs.length != 0) {
			return new FacilityAnalystResult(edgeIDs, nodeIDs, cost);
		} else {
			return null;
		}
	}

	@Override
	/**
	 * 释放资源。
	 */
	public void dispose() {
		// An object not marked disposable refuses to dispose at all; this check comes before the
		// handle test, so it applies even after an earlier dispose.
		if (!getIsDisposable()) {
			throw new UnsupportedOperationException(
					InternalResource.loadString("dispose()", "Handle_UndisposableObject",
							"networkanalyst_resources"));
		}
		// The native object is deleted only while the handle is non-zero, and clearHandle then
		// sets it to 0. A second dispose skips the delete, and every other method afterwards
		// throws the disposed error.
		if (getHandle() != 0) {
			FacilityAnalystNative.jni_Delete(getHandle());
			clearHandle();
		}
		// Runs on each dispose call that passes the first check; releaseLicense sets the field to
		// null, so repeated calls release the license once.
		releaseLicense();
	}

	/**
	 * Package-private; load() calls it when the setting is changed, and it also returns early on
	 * its own when nothing changed, so calling it twice does no extra native work. Any exception
	 * leaves the changed flag set, so the next load() tries again.
	 */
	void applyAnalystSetting() {
		if (analystSetting.isChanged() == false) {
			return;
		}
		DatasetVector networkDataset = analystSetting.getNetworkDataset();
		// A missing dataset or one whose handle is 0 stops the apply step before any field is
		// checked.
		if (networkDataset == null || InternalHandle.getHandle(networkDataset) == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"m_analystSetting.getNetworkDataset()",
					"FacilityAnalyst_NetworkDatasetHasNotBeenSet", "networkanalyst_resources"));
		}

		// The dataset is opened before its type is read, and is opened only when it is not already
		// open.
		if (networkDataset.isOpen() == false) {
			networkDataset.open();
		}
		if (networkDataset.getType() != DatasetType.NETWORK) {
			throw new IllegalStateException(
					InternalResource.loadString("m_analystSetting.getNetworkDataset().getType()",
							"FacilityAnalyst_DatasetTypeMustBeNetwork",
							"networkanalyst_resources"));
		}
		// Only the dataset's native handle is handed to the analyst, not the Java object.
		long datasetHandle = InternalHandle.getHandle(networkDataset);

		// The order here is fixed for both checkFieldsInDataset and the native call: node ID, edge
		// ID, from-node ID, to-node ID, direction.
		String[] fields = new String[5];
		fields[0] = analystSetting.getNodeIDField();
		fields[1] = analystSetting.getEdgeIDField();
		fields[2] = analystSetting.getFNodeIDField();
		fields[3] = analystSetting.getTNodeIDField();
		fields[4] = analystSetting.getDirectionField();
		// Fails when the node ID field is absent from the child dataset or any of the other four
		// names is blank or absent from the network dataset.
		if (!checkFieldsInDataset(fields, networkDataset)) {

			throw new IllegalArgumentException(InternalResource.loadString("fields",
					"FacilityAnalystSetting_FieldIsNotInNetworkDataset",
					"networkanalyst_resources"));

		}
		WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();

		// At least one weight field is required; the methods that fall back to the first weight
		// rely on this.
		if (weightFieldInfos == null || weightFieldInfos.getCount() <= 0) {
			throw new IllegalArgumentException(
					InternalResource.loadString("m_analystSetting.getWeightFieldInfos()",
							"FacilityAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero",
							"networkanalyst_resources"));

		}

		{
			// 将权值字段表达式队列转为字符串数组

			int weightFieldCount = weightFieldInfos.getCount();
			// Three parallel arrays share one index per weight entry; with two weight infos, index
			// 1 of each array holds the second entry's name, from-to field and to-from field.
			String[] pWeightNames = new String[weightFieldCount];
			String[] pWeightValueFields = new String[weightFieldCount];
			String[] pRevWeightValueFields = new String[weightFieldCount];
			for (int index = 0; index < weightFieldCount; index++) {
				pWeightNames[index] = weightFieldInfos.get(index).getName();
				pWeightValueFields[index] = weightFieldInfos.get(index).getFTWeightField();
				pRevWeightValueFields[index] = weightFieldInfos.get(index).getTFWeightField();
			}

			// 设置barrier Edges and nodes

			int[] barrierEdges = analystSetting.getBarrierEdges();
			int[] barrierNodes = analystSetting.getBarrierNodes();

			// 将设置传给本地对象
			double tolerance = analystSetting.getTolerance();

			// Barrier nodes come before barrier edges in this call, while the analysis calls pass
			// edges first; keep this order when changing either side.
			FacilityAnalystNative.jni_SetAnalystSettingToUGC(getHandle(), datasetHandle, fields,
					pWeightNames, pWeightValueFields, pRevWeightValueFields, barrierNodes, barrierEdges, tolerance);
			// Cleared only after the native call returns, so isLoadModelNeeded2 keeps blocking
			// analyses until the settings have really been applied and load() has run.
			analystSetting.setChanged(false);
		}
	}

	/**
	 * Only zeroes the stored handle; dispose() deletes the native object before calling this.
	 */
	@Override
	protected void clearHandle() {
		setHandle(0);
	}

	/**
	 * Throws itself on a disposed handle, although each caller has already checked the handle.
	 */
	private boolean isLoadModelNeeded2() {
		if (getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString("isLoadModelNeeded()",
							"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}

		// Example: after load() with changed false and modelLoaded true it returns false; changing
		// a setting makes changed true and it returns true until the next load().
		return analystSetting.isChanged() || !modelLoaded;

	}

	/**
	 * Static helper used by applyAnalystSetting with the five-field array; it returns false at the
	 * first missing or blank name.
	 */
	private static boolean checkFieldsInDataset(String[] pFields, DatasetVector dataset) {
		boolean result = true;
		// The dataset is opened so its child dataset and field lists can be read; open() is called
		// once more when the first call returns false.
		if (!dataset.open()) {
			dataset.open();
		}

		// Only the node ID field at index 0 is looked up in the child dataset's fields.
		FieldInfos info = dataset.getChildDataset().getFieldInfos();
		boolean isFound = false;

		// 遍历子数据集的FieldInfos，如果包含结点ID字段，则isFound为true，否则，为false
		int count = info.getCount();
		for (int j = 0; j < count; j++) {
			FieldInfo fieldInfo = info.get(j);
			// Matching ignores case, so "nodeid" matches a field named "NodeID".
			if (fieldInfo.getName().compareToIgnoreCase(pFields[0]) == 0) {
				isFound = true;
				break;
			}

		}

		// A missing node ID field ends the check at once with false, before the other fields are
		// looked at.
		if (isFound == false) {
			return isFound;
		}

		// 其余字段须存在于网络数据集本身

		FieldInfos fieldInfos = dataset.getFieldInfos();
		count = pFields.length;
		// Starts at index 1 because index 0 was checked against the child dataset above; indexes 1
		// to 4 must exist in the network dataset itself.
		for (int i = 1; i < count; i++) {
			boolean isNodeFound = false;

			// A null or blank name counts as missing, so the edge ID, from-node, to-node and
			// direction fields must all be set.
			if (pFields[i] == null || pFields[i].trim().equals("")) {
				return isNodeFound;
			}

			int nodeFieldCount = fieldInfos.getCount();
			for (int j = 0; j < nodeFieldCount; j++) {
				FieldInfo fieldInfo = fieldInfos.get(j);
				if (fieldInfo.getName().compareToIgnoreCase(pFields[i]) == 0) {
					isNodeFound = true;
					break;
				}

			}
			if (isNodeFound == false) {
				return isNodeFound;
			}
		}

		// Reached only when every field was found, so result is still true here.
		return result;
	}

	/**
	 * Asks for a license covering the network-analyst products; the returned object is kept in the
	 * license field.
	 */
	private void initLicense() {
		license = InternalToolkitNetworkAnalyst.verifyLicense(
				InternalToolkitNetworkAnalyst.managerProducts(InternalToolkitNetworkAnalyst.getNetworkAnalystProducts()));
	}

	/**
	 * Disconnects before disposing, and the null check with the reset afterwards makes a second
	 * call do nothing.
	 */
	private void releaseLicense() {
		if (license != null) {
			license.disconnect();
			license.dispose();
			license = null;
		}
	}

	/**
	 * A code of 0 means the license is valid; any other code is turned into an error message by
	 * License and thrown.
	 */
	private void checkLicense() {
		int code = license.verify();
		if (code == 0) {
			return;
		}

		String msg = License.getErrorMessage(code);
		throw new IllegalStateException(msg);
	}

	/**
	 * Package-private check that each weight entry's from-to and to-from fields exist in the
	 * network dataset, and that a direction field name is set.
	 */
	boolean checkWeightFields() {
		QueryParameter qPara = new QueryParameter();
		qPara.setCursorType(CursorType.STATIC);
		qPara.setHasGeometry(false);
		// The filter 1<0 is never true, so the query returns no rows and serves only to expose the
		// requested field's schema; STATIC cursor and no geometry keep it light.
		qPara.setAttributeFilter("1<0");

		// With no dataset the method returns false instead of throwing.
		DatasetVector networkDataset = analystSetting.getNetworkDataset();
		if (null == networkDataset) {
			return false;
		}
		// The setting's weight list is read anew on each pass; for two entries the loop queries
		// four times, once per field.
		for (int i = 0; i < analystSetting.getWeightFieldInfos().getCount(); i++) {
			String weightField1 = analystSetting.getWeightFieldInfos().get(i).getFTWeightField();
			String weightField2 = analystSetting.getWeightFieldInfos().get(i).getTFWeightField();
			// Asking for only this field means the recordset's field list holds it only when the
			// dataset has it, so a present field appears as a match below.
			qPara.setResultFields(new String[] { weightField1 });

			Recordset record = networkDataset.query(qPara);
			FieldInfos fieldInfos = record.getFieldInfos();
			int fieldCount = fieldInfos.getCount();
			boolean isWeightFieldFound = false;
			for (int jField = 0; jField < fieldCount; jField++) {
				FieldInfo fieldInfo = fieldInfos.get(jField);
				// Matching ignores case, as in checkFieldsInDataset.
				if (fieldInfo.getName().equalsIgnoreCase(weightField1)) {
					isWeightFieldFound = true;
				}
			}
			// A missing from-to field throws IllegalArgumentException whose message names the
			// field.
			if (!isWeightFieldFound) {
				throw new IllegalArgumentException(
						InternalResource.loadString(weightField1, "Global_EnumValueIsError",
								"networkanalyst_resources"));
			}
			// The first recordset is disposed before the to-from field is queried with the same
			// parameter object.
			record.dispose();
			qPara.setResultFields(new String[] { weightField2 });
			// Same zero-row query, now asking for the to-from field.
			record = analystSetting.getNetworkDataset().query(qPara);
			fieldInfos = record.getFieldInfos();
			fieldCount = fieldInfos.getCount();
			isWeightFieldFound = false;
			for (int jField = 0; jField < fieldCount; jField++) {
				FieldInfo fieldInfo = fieldInfos.get(jField);

				if (fieldInfo.getName().equalsIgnoreCase(weightField2)) {
					isWeightFieldFound = true;
				}

			}

			// A missing to-from field throws in the same way, naming that field.
			if (!isWeightFieldFound) {
				throw new IllegalArgumentException(
						InternalResource.loadString(weightField2, "Global_EnumValueIsError",
								"networkanalyst_resources"));
			}
			record.dispose();
		}
		// Checked after all weight fields, so a missing weight field is reported before a blank
		// direction field.
		if (analystSetting.getDirectionField() == null
				|| analystSetting.getDirectionField().trim().equals("")) {

			throw new IllegalArgumentException(InternalResource.loadString("DirectionField",
					"Global_ArgumentNull", "networkanalyst_resources"));
		}
		return true;
	}

	/**
	 * 从指定节点向上查找中心设施分析。
	 * 
	 * @param sourceNodeIDs
	 *            需要遍历到的节点数组。
	 * @param nodeID
	 *            中心点的ID。
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return 由分析得到的边和节点构成的结果对象；分析结果数组长度不大于2时为null。
	 */
	public FacilityAnalystResult findCriticalFacilitiesUpFromNode(int[] sourceNodeIDs, int nodeID,
			boolean isUncertainDirectionValid) {

		if (getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString(
							"findCriticalFacilitiesUpFromNode(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)",
							"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		// Here a null array is rejected with IllegalArgumentException, and an empty array is also
		// refused; both checks run before the model-state check.
		if (sourceNodeIDs == null) {
			throw new IllegalArgumentException(InternalResource.loadString("sourceNodeIDs",
					"Global_ArgumentNull", "networkanalyst_resources"));
		}
		if (sourceNodeIDs.length == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("sourceNodeIDs",
					"Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		// The center ID must be positive, as in the other analyses.
		if (nodeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst_resources"));
		}

		// true marks nodeID as a node and the final 0 selects the upward search;
		// findCriticalFacilitiesDownFromNode passes 1 instead.
		int[] ids = FacilityAnalystNative.jni_FindCriticalFacilities(getHandle(), nodeID, sourceNodeIDs,
				analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes(), isUncertainDirectionValid, true, 0);

		boolean isResultAvailable = false;
		FacilityAnalystResult result = null;

		// Two entries or fewer produce a null return.
		if (ids.length > 2) {
			isResultAvailable = true;
		}
		if (isResultAvailable) {

			// 前两位为边和节点的数量，其后依次为边ID和节点ID
			int nEdgeCount = ids[0];

			// Example: {2, 1, 10, 11, 5} gives two edges and one node, so pEdges is {10, 11} and
			// pNodes is {5}.
			int nNodeCount = ids[1];


			int[] pEdges = new int[nEdgeCount];

			int[] pNodes = new int[nNodeCount];

			// Edges occupy indexes 2 through 1 + edge count; nodes follow right after the last
			// edge.
			for (int i = 2; i < (2 + nEdgeCount); i++) {
				pEdges[i - 2] = ids[i];
			}
			for (int i = (2 + nEdgeCount); i < (2 + nEdgeCount + nNodeCount); i++) {
				pNodes[i - 2 - nEdgeCount] = ids[i];
			}
			// No cost comes back from this analysis, so the result always carries 0.
			double cost = 0;
			result = new FacilityAnalystResult(pEdges, pNodes, cost);

		}

		return result;
	}

	/**
	 * 从指定边向上查找中心设施分析。
	 * 
	 * @param sourceNodeIDs
	 *            需要遍历到的节点数组。
	 * @param edgeID
	 *            中心边的ID。
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return 由分析得到的边和节点构成的结果对象；分析结果数组长度不大于2时为null。
	 */
	public FacilityAnalystResult findCriticalFacilitiesUpFromEdge(int[] sourceNodeIDs, int edgeID,
			boolean isUncertainDirectionValid) {

		if (getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString(
							"findCriticalFacilitiesUpFromEdge(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)",
							"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (sourceNodeIDs == null) {
			throw new IllegalArgumentException(InternalResource.loadString("nodeIDs",
					"Global_ArgumentNull", "networkanalyst_resources"));
		}
		if (sourceNodeIDs.length == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("nodeIDs",
					"Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (edgeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst_resources"));
		}
		// false marks edgeID as an edge; the final 0 selects the upward search, matching the node
		// variant.
		int[] ids = FacilityAnalystNative.jni_FindCriticalFacilities(getHandle(), edgeID, sourceNodeIDs,
				analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes(), isUncertainDirectionValid,
				false, 0);

		boolean isResultAvailable = false;
		FacilityAnalystResult result = null;

		// Same rule as the node variant: more than two entries are needed for a result.
		if (ids.length > 2) {
			isResultAvailable = true;
		}
		if (isResultAvailable) {

			int nEdgeCount = ids[0];

			int nNodeCount = ids[1];


			int[] pEdges = new int[nEdgeCount];

			int[] pNodes = new int[nNodeCount];

			for (int i = 2; i < (2 + nEdgeCount); i++) {
				pEdges[i - 2] = ids[i];
			}
			for (int i = (2 + nEdgeCount); i < (2 + nEdgeCount + nNodeCount); i++) {
				pNodes[i - 2 - nEdgeCount] = ids[i];
			}
			// The cost is always 0 for critical-facility results.
			double cost = 0;
			result = new FacilityAnalystResult(pEdges, pNodes, cost);

		}

		return result;
	}

	/**
	 * 从指定节点向下查找中心设施分析。
	 * 
	 * @param sourceNodeIDs
	 *            需要遍历到的节点数组。
	 * @param nodeID
	 *            中心点的ID。
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return 由分析得到的边和节点构成的结果对象；分析结果数组长度不大于2时为null。
	 */
	public FacilityAnalystResult findCriticalFacilitiesDownFromNode(int[] sourceNodeIDs, int nodeID,
			boolean isUncertainDirectionValid) {

		if (getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString(
							"findCriticalFacilitiesUpFromNode(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)",
							"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (sourceNodeIDs == null) {
			throw new IllegalArgumentException(InternalResource.loadString("sourceNodeIDs",
					"Global_ArgumentNull", "networkanalyst_resources"));
		}
		if (sourceNodeIDs.length == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("sourceNodeIDs",
					"Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (nodeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst_resources"));
		}

		// Same call as findCriticalFacilitiesUpFromNode except for the final 1.
		int[] ids = FacilityAnalystNative.jni_FindCriticalFacilities(getHandle(), nodeID, sourceNodeIDs,
				analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes(), isUncertainDirectionValid, true, 1);

		boolean isResultAvailable = false;
		FacilityAnalystResult result = null;

		// More than two entries produce a result; the layout is the same two counts followed by
		// edge and node IDs.
		if (ids.length > 2) {
			isResultAvailable = true;
		}
		if (isResultAvailable) {

			int nEdgeCount = ids[0];

			int nNodeCount = ids[1];


			int[] pEdges = new int[nEdgeCount];

			int[] pNodes = new int[nNodeCount];

			for (int i = 2; i < (2 + nEdgeCount); i++) {
				pEdges[i - 2] = ids[i];
			}
			for (int i = (2 + nEdgeCount); i < (2 + nEdgeCount + nNodeCount); i++) {
				pNodes[i - 2 - nEdgeCount] = ids[i];
			}
			double cost = 0;

			result = new FacilityAnalystResult(pEdges, pNodes, cost);

		}

		return result;
	}

	/**
	 * 从指定边向下查找中心设施分析。
	 * 
	 * @param sourceNodeIDs
	 *            需要遍历到的节点数组。
	 * @param edgeID
	 *            中心边的ID。
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return 由分析得到的边和节点构成的结果对象；分析结果数组长度不大于2时为null。
	 */
	public FacilityAnalystResult findCriticalFacilitiesDownFromEdge(int[] sourceNodeIDs, int edgeID,
			boolean isUncertainDirectionValid) {

		if (getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString(
							"findCriticalFacilitiesUpFromEdge(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)",
							"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (sourceNodeIDs == null) {
			throw new IllegalArgumentException(InternalResource.loadString("nodeIDs",
					"Global_ArgumentNull", "networkanalyst_resources"));
		}
		if (sourceNodeIDs.length == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("nodeIDs",
					"Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (edgeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst_resources"));
		}
		// Edge variant of the downward search: false for an edge and 1 in the last place.
		int[] ids = FacilityAnalystNative.jni_FindCriticalFacilities(getHandle(), edgeID, sourceNodeIDs,
				analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes(), isUncertainDirectionValid,
				false, 1);

		boolean isResultAvailable = false;
		FacilityAnalystResult result = null;

		if (ids.length > 2) {
			isResultAvailable = true;
		}
		if (isResultAvailable) {

			int nEdgeCount = ids[0];

			int nNodeCount = ids[1];


			int[] pEdges = new int[nEdgeCount];

			int[] pNodes = new int[nNodeCount];

			for (int i = 2; i < (2 + nEdgeCount); i++) {
				pEdges[i - 2] = ids[i];
			}
			for (int i = (2 + nEdgeCount); i < (2 + nEdgeCount + nNodeCount); i++) {
				pNodes[i - 2 - nEdgeCount] = ids[i];
			}
			double cost = 0;
			// Built with cost 0, like the other critical-facility results.
			result = new FacilityAnalystResult(pEdges, pNodes, cost);

		}

		return result;
	}

	/**
	 * 从指定节点进行爆管查询。
	 * 
	 * @param sourceNodeIDs
	 *            阀门节点数组。
	 * @param nodeID
	 *            中心点的ID。
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return 用于返回BurstAnalyseResult对象。
	 */
	public BurstAnalyseResult burstAnalyseFromNode(int[] sourceNodeIDs, int nodeID,
			boolean isUncertainDirectionValid) {
		if (getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString(
							"findCriticalFacilitiesUpFromNode(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)",
							"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (sourceNodeIDs == null) {
			throw new IllegalArgumentException(InternalResource.loadString("sourceNodeIDs",
					"Global_ArgumentNull", "networkanalyst_resources"));
		}
		if (sourceNodeIDs.length == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("sourceNodeIDs",
					"Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (nodeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst_resources"));
		}

		// true marks nodeID as a node; burstAnalyseFromEdge passes false with the edge ID in the
		// same position.
		int[] ids = FacilityAnalystNative.jni_BurstAnalyse(getHandle(), nodeID, sourceNodeIDs,
				analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes(), isUncertainDirectionValid, true);

		boolean isResultAvailable = false;
		BurstAnalyseResult result = null;

		// Any array longer than two entries is read, so {0, 0, 0} gives a result with three empty
		// arrays rather than null.
		if (ids.length > 2) {
			isResultAvailable = true;
		}
		if (isResultAvailable) {

			// 前三位为三组结果的数量，其后依次为各组ID
			int nLeftNodeCount = ids[0];

			// Example: {1, 2, 0, 7, 3, 4} gives left nodes {7}, left edges {3, 4} and no isolated
			// nodes.
			int nLeftEdgeCount = ids[1];

			int nIsolateNodeCount = ids[2];

			int[] pLeftNodes = new int[nLeftNodeCount];
			int[] pLeftEdges = new int[nLeftEdgeCount];
			int[] pIsolateNodes = new int[nIsolateNodeCount];

			// A single cursor i walks on through all three groups while j restarts at 0 for each
			// target array, so each group starts where the previous one ended.
			int i = 3;
			for (int j = 0; i < (3 + nLeftNodeCount); i++, j++) {
				pLeftNodes[j] = ids[i];
			}
			for (int j = 0; i < (3 + nLeftNodeCount + nLeftEdgeCount); i++, j++) {
				pLeftEdges[j] = ids[i];
			}
			for (int j = 0; i < (3 + nLeftNodeCount + nLeftEdgeCount + nIsolateNodeCount); i++, j++) {
				pIsolateNodes[j] = ids[i];
			}
			result = new BurstAnalyseResult(pLeftNodes, pLeftEdges, pIsolateNodes);

		}

		return result;
	}

	/**
	 * 从指定边进行爆管查询。
	 * 
	 * @param sourceNodeIDs
	 *            阀门节点数组。
	 * @param edgeID
	 *            中心边的ID。
	 * @param isUncertainDirectionValid
	 *            方向字段的非关键字是否同关键字、正向、逆向三种状态一样，分别作分析计算。
	 *            如果为true，则表示方向字段的非关键字同关键字、正向、逆向三种状态一样，分别作分析计算；
	 *            如果为false，则表示方向字段的非关键字仅作正向处理。
	 * @return 用于返回BurstAnalyseResult对象。
	 */
	public BurstAnalyseResult burstAnalyseFromEdge(int[] sourceNodeIDs, int edgeID,
			boolean isUncertainDirectionValid) {
		if (getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString(
							"findCriticalFacilitiesUpFromEdge(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)",
							"Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}
		if (sourceNodeIDs == null) {
			throw new IllegalArgumentException(InternalResource.loadString("nodeIDs",
					"Global_ArgumentNull", "networkanalyst_resources"));
		}
		if (sourceNodeIDs.length == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("nodeIDs",
					"Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources"));
		}
		if (isLoadModelNeeded2()) {
			throw new IllegalStateException(
					InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
							"networkanalyst_resources"));
		}
		if (edgeID <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst_resources"));
		}
		// Same native routine as burstAnalyseFromNode with false, marking edgeID as an edge.
		int[] ids = FacilityAnalystNative.jni_BurstAnalyse(getHandle(), edgeID, sourceNodeIDs,
				analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes(), isUncertainDirectionValid, false);
		boolean isResultAvailable = false;
		BurstAnalyseResult result = null;

		// This variant needs more than three entries, so a reply holding only the three counts,
		// such as {0, 0, 0}, returns null here.
		if (ids.length > 3) {
			isResultAvailable = true;
		}
		if (isResultAvailable) {

			int nLeftNodeCount = ids[0];

			int nLeftEdgeCount = ids[1];

			int nIsolateNodeCount = ids[2];

			int[] pLeftNodes = new int[nLeftNodeCount];
			int[] pLeftEdges = new int[nLeftEdgeCount];
			int[] pIsolateNodes = new int[nIsolateNodeCount];

			// Reads the three groups in the same order and with the same shared cursor as the node
			// variant.
			int i = 3;
			for (int j = 0; i < (3 + nLeftNodeCount); i++, j++) {
				pLeftNodes[j] = ids[i];
			}
			for (int j = 0; i < (3 + nLeftNodeCount + nLeftEdgeCount); i++, j++) {
				pLeftEdges[j] = ids[i];
			}
			for (int j = 0; i < (3 + nLeftNodeCount + nLeftEdgeCount + nIsolateNodeCount); i++, j++) {
				pIsolateNodes[j] = ids[i];
			}
			result = new BurstAnalyseResult(pLeftNodes, pLeftEdges, pIsolateNodes);

		}
		return result;
	}
}
