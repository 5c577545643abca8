/*
 * Carries a record-deletion notice: the source passed to EventObject, the RelationshipSetting it
 * occurred in, and an object ID, all set at construction and only read back through getters.
 */
package com.torrerio.data;

import java.util.EventObject;

/**
 * 关系集记录删除事件。
 * <p>
 * 处理关系集记录删除事件的监听器，通过接口RelationshipSetEditor的方法addDeletedListener或adding...，
 * removeDeletedListener或removing...向关系集编辑的事件链中添加或者移除该事件监听器，使其在关系集记录被删除后调用。<br>
 * </p>
 * <p>
 * 使用RelationshipSet.setListenerSuspended方法设置事件监听器被挂起。
 * 使用RelationshipSet.setListenerResume方法设置事件监听器被恢复。
 * </p>
 * <p>
 * 对于RelationshipSetEditor的delete方法，如果出现多删除、少删除的情况时，也会触发该事件。
 * </p>
 * 
 */
public class RecordDeletedEvent extends EventObject {

	private RelationshipSetting relationshipSetting = null;

	/**
	 * Typed as Object, so callers must cast it to whatever ID type the code firing the event
	 * supplied.
	 */
	private Object objectID = null;

	public RecordDeletedEvent(Object object, RelationshipSetting relationshipSetting, Object objectid) {
		// EventObject rejects a null source with IllegalArgumentException, so object must be
		// non-null.
		super(object);
		this.relationshipSetting = relationshipSetting;
		this.objectID = objectid;
	}

	/**
	 * 获取事件发生历史记录集。
	 * 
	 * @return 事件发生所在的 RelationshipSetting。
	 */

	public RelationshipSetting getRelationshipSetting() {
		return this.relationshipSetting;
	}

	/**
	 * 返回事件发生对象。
	 * 
	 * @return 事件发生的对象。
	 */

	public Object getObjectID() {
		return this.objectID;
	}

}
