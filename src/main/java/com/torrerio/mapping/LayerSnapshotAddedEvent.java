/*
 * Carries the group added to a snapshot, the snapshot that received it and its position. The
 * source varies: LayerSnapshot passes the Layers collection when moving a group in and passes
 * itself when creating one.
 */
package com.torrerio.mapping;

import java.util.EventObject;

/**
 * 图层快照添加事件。 当图层快照中添加图层组时，发生该事件。
 */
public class LayerSnapshotAddedEvent extends EventObject {

	private int index;
	private LayerGroup addedGroup;
	private LayerSnapshot parentSnapshot;

	public LayerSnapshotAddedEvent(Object source, LayerGroup addedGrp, LayerSnapshot parentSnapshot, int index) {
		super(source);
		this.parentSnapshot = parentSnapshot;
		this.addedGroup = addedGrp;
		this.index = index;
	}

	public LayerGroup getAddedGroup() {
		return addedGroup;
	}

	public LayerSnapshot getParentSnapshot() {
		return parentSnapshot;
	}

	public int getIndex() {
		return index;
	}
}
