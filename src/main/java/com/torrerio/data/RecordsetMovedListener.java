package com.torrerio.data;

/**
 * <p>
 * 关系集对象编辑的事件监听接口。
 * </p>
 * <p>
 * 实现该接口，处理指定事件，通过接口addObjectMovedListener或(adding...)向关系集的事件链中
 * 注册该事件，使其在被调RelationshipSetV2.objMove移动等编辑方法编辑关系集对象后调用。
 * <p>
 * <p>
 * 使用RelationshipSet.setListenerSuspended方法设置事件监听器被挂起。使用
 * RelationshipSet.setListenerResume方法设置事件监听器被恢复。
 * </p>
 * </p>
 * 
 */
public interface RecordsetMovedListener extends RecordsetEditListener {

	/**
	 * Empty defaults leave objectMoved as the only method an implementer must write.
	 */
	default void objectAdded(RecordEditEvent event) {
	}

	default void objectDeleted(RecordDeletedEvent event) {
		// 移动监听的情况下不需处理删除事件。
	}

	default void objectChanged(RecordEditEvent event) {

	}

	default void objectRotated(RecordRotatedEvent event) {

	}
}
