/*
 * Carries a group removed from a snapshot together with that snapshot and the index it held.
 * LayerSnapshot reads the index before removing the group.
 */
package com.torrerio.mapping;

import java.util.EventObject;

/**
 * 图层快照移除事件。
 * 当图层快照中包含的图层组被移除时，发生该事件。
 */
public class LayerSnapshotRemovedEvent extends EventObject {
	private int index;
	private LayerGroup removedGroup;
	private LayerSnapshot parentSnapshot;

	public LayerSnapshotRemovedEvent(Object source, LayerGroup removeGroup, LayerSnapshot parent, int index) {
		super(source);
		this.parentSnapshot = parent;
		this.removedGroup = removeGroup;
		this.index = index;
	}

	public LayerGroup getRemovedGroup() {
		return removedGroup;
	}

	public LayerSnapshot getParentSnapshot() {
		return parentSnapshot;
	}

	public int getIndex() {
		return index;
	}
}
