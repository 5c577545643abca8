package com.torrerio.data;

/**
 * <p>
 * 处理关系集获取对象修改的事件，通过接口addObjectChangedListener或(adding...)向关系
 * 集的事件链中注册该事件，使其在关系集中 被调用RelationshipSetEditor.changeObj等编辑方法添加 几何对象时被调用。
 * <p>
 * <p>
 * 使用RelationshipSet.setListenerSuspended方法设置事件监听器被挂起。使用
 * RelationshipSet.setListenerResume方法设置事件监听器被恢复。 出现多修改、少修改的情况时，也会触发该事件。
 * </p>
 * </p>
 * 
 */
public interface RecordsetChangedListener extends RecordsetEditListener {

	/**
	 * Empty defaults leave objectChanged as the only method an implementer must write.
	 */
	default void objectAdded(RecordEditEvent event) {
		// 修改监听的情况下不需处理添加事件。
	}

	default void objectMoved(RecordMovedEvent event) {

	}

	default void objectDeleted(RecordDeletedEvent event) {
		// 修改监听的情况下不需处理删除事件。
	}

	default void objectRotated(RecordRotatedEvent event) {

	}

}
