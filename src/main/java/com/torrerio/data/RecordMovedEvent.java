package com.torrerio.data;

import java.util.EventObject;

/**
 * <p>
 * 处理指定事件的监听器，通过接口addObjectMovedListener或(adding...)向
 * 关系集的事件链中注册该事件，使其在被调RelationshipSetV2.objMove移动
 * 等编辑方法编辑几何对象后调用。
 * <p>
 * <p>
 * 使用RelationshipSet.setListenerSuspended方法设置事件监听器被挂起。使用
 * RelationshipSet.setListenerResume方法设置事件监听器被恢复。
 * </p>
 * </p>
 * 
 */
public class RecordMovedEvent extends EventObject {

	private RelationshipSetting relationshipSetting = null;

	private Geometry geometry = null;

	/**
	 * Holds the move offset as a Geometry, not as numbers.
	 */
	private Geometry moveVector = null;

	/**
	 * The object argument is the event source; objectMoved is the moved geometry and moveVector
	 * its displacement.
	 */
	public RecordMovedEvent(Object object, RelationshipSetting relationshipSetting, Geometry objectMoved,
			Geometry moveVector) {
		super(object);
		this.relationshipSetting = relationshipSetting;
		this.geometry = objectMoved;
		this.moveVector = moveVector;
	}

	/**
	 * <p>
	 * 获取事件发生历史记录集。
	 * </p>
	 * 
	 * @return 事件发生所在的关系集。
	 */

	public RelationshipSetting getRelationshipSetting() {
		return this.relationshipSetting;
	}

	/**
	 * <p>
	 * 获取事件发生后被移动编辑的对象。
	 * </p>
	 * 
	 * @return 被编辑的几何对象。
	 */
	public Geometry getGeometry() {
		return this.geometry;
	}

	/**
	 * <p>
	 * 获取移动的矢量。
	 * </p>
	 * 
	 * @return 移动的的矢量。
	 */
	public Geometry getMoveVector() {
		return this.moveVector;
	}

}
