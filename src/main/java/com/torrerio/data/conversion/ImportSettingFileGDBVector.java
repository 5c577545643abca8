/*
 * Wraps a native vector import settings object behind a long handle. It forwards spatial index,
 * attribute, empty-dataset, layer selection, FID and parametric-part options to
 * ImportSettingGDBFVectorNative. Every accessor first rejects a zero handle, here with
 * IllegalArgumentException. The spatial index is the only option mirrored on the Java side, as a
 * cache that setSpatialIndex resets and getSpatialIndex rebuilds. The layer selection is read back
 * from native state and rewritten, either as a merged set of names or as the layers of a group
 * found through getTargetDataInfos.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.SpatialIndexInfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImportSettingFileGDBVector extends ImportSetting {
	/**
	 * Holds an object built from the native spatial index handle. A null value means it must be
	 * fetched again from the native object.
	 */
	private SpatialIndexInfo spatialIndex;

	/**
	 * setSpatialIndex(null) sends a zero spatial index handle and leaves the cache empty. It must
	 * follow setHandle, since it throws on a zero handle.
	 */
	public ImportSettingFileGDBVector() {
		setHandle(ImportSettingGDBFVectorNative.jni_New(), true);
		super.setKind(ImportKind.VECTOR);
		setSpatialIndex(null);
	}

	/**
	 * A null or disposed source is rejected. Otherwise its native state is cloned, then the target
	 * settings and the source's spatial index are copied through Java getters and setters, which
	 * need the source's handle to still be nonzero.
	 */
	public ImportSettingFileGDBVector(ImportSettingFileGDBVector importSettingFileGDBVector) {
		if (importSettingFileGDBVector == null) {
			String message = InternalResource.loadString("ImportSettingFileGDBVector", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException((message));
		}
		long sourceHandle = InternalHandle.getHandle(importSettingFileGDBVector);
		if (sourceHandle == 0) {
			String message = InternalResource.loadString("ImportSettingFileGDBVector",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(ImportSettingGDBFVectorNative.jni_Clone(sourceHandle), true);
		setTargetDatasourceConnectionInfo(importSettingFileGDBVector.getTargetDatasourceConnectionInfo());
		setTargetDatasource(importSettingFileGDBVector.getTargetDatasource());
		setTargetPrjCoordSys(importSettingFileGDBVector.getTargetPrjCoordSys());
		super.setKind(ImportKind.VECTOR);
		setSpatialIndex(importSettingFileGDBVector.getSpatialIndex());
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingFileGDBVector);
	}

	public ImportSettingFileGDBVector(String sourceFilePath, Datasource targetDatasource) {
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasource(targetDatasource);
	}

	public ImportSettingFileGDBVector(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo) {
		this();

		setSourceFilePath(sourceFilePath);
		setTargetDatasourceConnectionInfo(targetConnectionInfo);
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);

	}

	public SpatialIndexInfo getSpatialIndex() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSpatialIndex()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// The cache is filled on the first call after construction or after any setSpatialIndex,
		// so later calls return the same instance until the next set.
		if (spatialIndex == null) {
			spatialIndex = InternalSpatialIndexInfo
					.createInstance(ImportSettingGDBFVectorNative.jni_GetSpatialIndex(getHandle()));
		}
		return spatialIndex;
	}

	public void setSpatialIndex(SpatialIndexInfo value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSpatialIndex(SpatialIndexInfo value)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// A null value is sent as handle 0. The cache is cleared afterwards, so the next
		// getSpatialIndex reflects what the native side now holds.
		long spatialIndexHandle = 0;
		if (value == null) {
			spatialIndexHandle = 0;
		} else {
			spatialIndexHandle = InternalHandle.getHandle(value);
		}
		ImportSettingGDBFVectorNative.jni_SetSpatialIndex(getHandle(), spatialIndexHandle);
		spatialIndex = null;
		// Comes after the native call that used the handle of value, and value may be null here.
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	public boolean isAttributeIgnored() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("IsAttributeIgnored()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		return ImportSettingGDBFVectorNative.jni_IsAttributeIgnored(getHandle());
	}

	public void setAttributeIgnored(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setAttributeIgnored(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		ImportSettingGDBFVectorNative.jni_SetAttributeIgnored(getHandle(), value);

	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			ImportSettingGDBFVectorNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		super.clearHandle();
	}

	public void setImportEmptyDataset(boolean bImportEmptyDT) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImportEmptyDataset()","Global_ArgumentNull","conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingGDBFVectorNative.jni_SetImportEmptyDT(getHandle(), bImportEmptyDT);
	}

	public boolean isImportEmptyDataset() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImportEmptyDataset()","Global_ArgumentNull","conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingGDBFVectorNative.jni_IsImportEmptyDT(getHandle());
	}

	public void setImportLayerName(String[] layerNames) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImportLayerName()","Global_ArgumentNull","conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// An empty array is passed straight to the native side with no merging.
		if (layerNames.length == 0) {
			ImportSettingGDBFVectorNative.jni_SetImportLayerName(getHandle(), layerNames);
			return;
		}
		// Merges the names already selected with the new ones through a HashSet, which drops
		// duplicates but keeps no order. For example, with roads and rivers selected, adding
		// rivers and parcels stores three names in set order.
		String[] layerNameArray = null;
		layerNameArray = ImportSettingGDBFVectorNative.jni_GetImportLayerName(getHandle());
		Set<String> filterSet = new HashSet<String>();
		Collections.addAll(filterSet, layerNameArray);
		Collections.addAll(filterSet, layerNames);
		String[] newLayerNames = filterSet.toArray(new String[] {});
		ImportSettingGDBFVectorNative.jni_SetImportLayerName(getHandle(), newLayerNames);

	}

	public String[] getImportLayerNames() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImportLayerNames()","Global_ArgumentNull","conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingGDBFVectorNative.jni_GetImportLayerName(getHandle());
	}

	public void setImportLayerGroup(String groupName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImportLayerGroup()","Global_ArgumentNull","conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// The current selection is cleared only if it holds names. It is not restored when no
		// group name matches groupName, which includes the case where groupName is null.
		String[] oldLayerName = null;
		oldLayerName = ImportSettingGDBFVectorNative.jni_GetImportLayerName(getHandle());
		if (oldLayerName.length > 0) {
			ImportSettingGDBFVectorNative.jni_SetImportLayerName(getHandle(), new String[] {});
		}
		List<GroupInfo> groups = getTargetDataInfos("").getGroupInfos();

		// Each matching group gets the previously selected names appended to its layer collection,
		// and that collection becomes the whole selection. If several groups share the name, the
		// last one written wins.
		for (int i = 0; i < groups.size(); i++) {
			if (groups.get(i).getGroupName().equals(groupName)) {
				Collections.addAll(groups.get(i).getGroupLayers(), oldLayerName);
				String[] addLayers = groups.get(i).getGroupLayers().toArray(new String[] {});
				ImportSettingGDBFVectorNative.jni_SetImportLayerName(getHandle(), addLayers);
			}
		}
	}

	public void setMinMaxFID(long[] fids) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMinMaxFID()","Global_ArgumentNull","conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// An empty array leaves the native setting untouched.
		if (fids.length == 0) {
			return;
		}
		ImportSettingGDBFVectorNative.jni_SetMinMaxFID(getHandle(), fids);
	}

	public boolean isKeepingParametricPart() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("IsKeepingParametricPart()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		return ImportSettingGDBFVectorNative.jni_IsKeepingParametricPart(getHandle());
	}

	public void setKeepingParametricPart(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SetKeepingParametricPart()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		ImportSettingGDBFVectorNative.jni_SetKeepingParametricPart(getHandle(), value);

	}
}
