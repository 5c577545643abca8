package com.torrerio.mapping;

import java.util.EventObject;

/**
 * Fired after a layer group is added; the parent group is null for a group at the top level.
 */
public class LayerGroupAddedEvent extends EventObject {
	private LayerGroup group;
	private LayerGroup parentGroup;
	private int index;

	/**
	 * Stores the arguments as given, without checks. Only source is validated, because EventObject
	 * rejects a null source.
	 */
	public LayerGroupAddedEvent(Object source, LayerGroup group, LayerGroup parentGroup, int index) {
		super(source);
		this.group = group;
		this.parentGroup = parentGroup;
		this.index = index;
	}

	/**
	 * Returns the group passed to the constructor. It is not read back from any layer collection.
	 */
	public LayerGroup getAddedGroup() {
		return group;
	}

	public LayerGroup getParentGroup() {
		return parentGroup;
	}

	public int getIndex() {
		return index;
	}
}
