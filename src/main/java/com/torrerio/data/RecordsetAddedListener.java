package com.torrerio.data;

/**
 * <p>
 * 处理关系集获取对象添加的事件，通过接口addAddedListener向关系
 * 集的事件链中注册该事件，使其在关系集中 被调用RelationshipSetEditor.add等编辑方法添加 几何对象时被调用。
 * <p>
 * <p>
 * 使用RelationshipSet.setListenerSuspended方法设置事件监听器被挂起。使用
 * RelationshipSet.setListenerResume方法设置事件监听器被恢复。 出现多添加、少添加的情况时，也会触发该事件。
 * </p>
 * </p>
 * 
 */
public interface RecordsetAddedListener extends RecordsetEditListener {

	/**
	 * Empty defaults leave objectAdded as the only method an implementer must write.
	 */
	default void objectMoved(RecordMovedEvent event) {

	}

	default void objectChanged(RecordEditEvent event) {

	}

	default void objectDeleted(RecordDeletedEvent event) {
		// 添加监听的情况下不需处理删除事件。
	}

	default void objectRotated(RecordRotatedEvent event) {

	}

}
