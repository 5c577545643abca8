package com.torrerio.data;

import java.util.EventListener;

/**
 * 记录集编辑监听器的接口。
 * <p>
 * 实现该接口，进行记录集的编辑监听，并对发生的相关事件进行处理。该接口中的事件方法是在调用
 * {@link RecordsetEditorV2}接口中的相关方法(如添加、移动等)后立即发生。通过记录集的方法
 * {@link Recordset#addEditListener(RecordsetEditListener)}或{@link Recordset#addingEditListener(RecordsetEditListener)}
 * 向记录集的事件链中注册该事件监听器。记录集在每次进行编辑操作之后，都会调用监听该事件的编辑监听器。取消注册后记录集在进行编辑操作之后，将不再调用该事件的编辑监听器。
 * <p>
 * <p>
 * 使用{@link Recordset#setListenerSuspended(boolean)}方法设置事件监听器被挂起。使用
 * {@link Recordset#setListenerResume()}方法设置事件监听器被恢复。
 * </p>
 * 
 */
public interface RecordsetEditListener extends EventListener {

	void objectAdded(RecordEditEvent event);

	void objectChanged(RecordEditEvent event);

	void objectDeleted(RecordDeletedEvent event);

	void objectMoved(RecordMovedEvent event);

	void objectRotated(RecordRotatedEvent event);

}
