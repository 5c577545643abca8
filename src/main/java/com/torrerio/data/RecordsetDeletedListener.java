package com.torrerio.data;

/**
 * <p>
 * 处理关系集历史记录删除的事件，通过接口addObjectDeletedListener或(adding...)向关系集的事件链中注册该
 * 事件，使其在关系集中被调用RelationshipSetEditor.delete等编辑方法删除
 * 历史记录时被调用。
 * <p>
 * <p>
 * 使用RelationshipSet.setListenerSuspended方法设置事件监听器被挂起。使用
 * RelationshipSet.setListenerResume方法设置事件监听器被恢复。 出现多删除、少删除的情况时，也会触发该事件。 多批量操作时，如调用批量重置几何信息的方法时，此时该批量操作可能会影响三个监听事件：添加、修改和删除。该事件用于监听 重置几何信息对象且在被调用批量删除的方法时调用。
 * </p>
 * </p>
 * 
 */

public interface RecordsetDeletedListener extends RecordsetEditListener {
	/**
	 * Empty defaults leave objectDeleted as the only method an implementer must write.
	 */
	default void objectAdded(RecordEditEvent event) {
		// 删除监听的情况下不需处理添加事件。
	}

	default void objectMoved(RecordMovedEvent event) {

	}

	default void objectChanged(RecordEditEvent event) {

	}

	default void objectRotated(RecordRotatedEvent event) {

	}
}
