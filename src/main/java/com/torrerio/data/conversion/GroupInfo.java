/*
 * Pairs a group name with a set of layer names. The set given to the constructor is stored by
 * reference, so getGroupLayers and addGroupLayer read and change that same caller-owned set.
 */
package com.torrerio.data.conversion;

import java.util.Set;

/**
 * 
 * 
 * 组信息
 *
 *
 */
public class GroupInfo {
	private String groupName;
	private Set<String> groupLayers;
	enum GroupType
    {
        SM_ROOT_GROUP
    }
	
	public GroupInfo(String name, Set<String> layers) {
		this.groupName = name;
		this.groupLayers = layers;
	}
	
	public String getGroupName() {
		return groupName;
	}
	
	public Set<String> getGroupLayers() {
		return groupLayers;
	}
	
	public void addGroupLayer(String layer) {
		this.groupLayers.add(layer);
	}
}
