package com.torrerio.data;

import java.util.EventObject;

/**
 * <p>
 * 指定事件是与几何对象的编辑相关联的事件监听器，通过接口
 * addObjectChangedListener或(adding...)可以向关系集的事件链中注册该事件。使其在
 * 调用EditorsV2.objChanged等编辑方法编辑 几何对象后调用。
 * <p>
 * 使用 RelationshipSet.setListenerSuspended 方法设置事件监听器被挂起。
 * 使用RelationshipSet.setListenerResume方法设置事件监听器被恢复。
 * </p>
 * 
 */
public class RecordEditEvent extends EventObject {

	/**
	 * Stored as given, null included.
	 */
	private RelationshipSetting relationshipSetting = null;

	private Geometry geometry = null;

	/**
	 * The object argument is the event source; objectChanged is the edited geometry.
	 */
	public RecordEditEvent(Object object,
			RelationshipSetting relationshipSetting, Geometry objectChanged) {
		super(object);
		this.relationshipSetting = relationshipSetting;
		this.geometry = objectChanged;
	}

	/**
	 * <p>
	 * 获取关系集。
	 * </p>
	 * 
	 * @return 事件发生所在的关系集。
	 */
	public RelationshipSetting getRelationshipSetting() {
		return this.relationshipSetting;
	}

	/**
	 * <p>
	 * 获取关联集中被编辑的几何对象。
	 * </p>
	 * 
	 * @return 获得关系集被编辑的几何对象。
	 */
	public Geometry getGeometry() {
		return this.geometry;
	}

}
