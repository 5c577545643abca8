package com.torrerio.data;

/**
 * <p>
 * 关系集对象编辑的事件监听接口。
 * </p>
 * <p>
 * 处理指定事件的监听器，用户通过接口addObjectRotatedListener或(adding...)向关系集的事件链中
 * 注册该事件，使其在调用RelationshipSetV2.objRotate等编辑方法进行旋转编辑时被调用。
 * <p>
 * <p>
 * 使用RelationshipSet.setListenerSuspended方法设置事件监听器被挂起。使用
 * RelationshipSet.setListenerResume方法设置事件监听器被恢复。
 * </p>
 * </p>
 * 
 */
public interface RecordsetRotatedListener extends RecordsetEditListener {

	/**
	 * Empty defaults leave objectRotated as the only method an implementer must write.
	 */
	default void objectAdded(RecordEditEvent event) {
	}

	default void objectDeleted(RecordDeletedEvent event) {
		// 旋转监听的情况下不需处理删除事件。
	}

	default void objectChanged(RecordEditEvent event) {

	}

	default void objectMoved(RecordMovedEvent event) {

	}
}
