package com.torrerio.data;

import java.util.EventObject;

/**
 * <p>
 * 处理指定事件的监听器，用户通过接口addObjectRotatedListener或(adding...)
 * 向关系集的事件链中注册该事件，使其在调用 RelationshipSetV2.objRotate等编辑方法进行旋转编辑时被调用。
 * <p>
 * 使用RelationshipSet.setListenerSuspended方法设置事件监听器被挂起。使用
 * RelationshipSet.setListenerResume方法设置事件监听器被恢复。
 * </p>
 * </p>
 * 
 */
public class RecordRotatedEvent extends EventObject {

	private RelationshipSetting relationshipSetting = null;
	private Geometry geometry = null;
	private Geometry originPoint = null;

	/**
	 * Zero only before the constructor runs; the constructor always overwrites it.
	 */
	private double angle = 0;

	/**
	 * The object argument is the event source; originPoint is the rotation centre and angle the
	 * rotation amount.
	 */
	public RecordRotatedEvent(Object object, RelationshipSetting relationshipSetting, Geometry objectRotated,
			Geometry originPoint, double angle) {
		super(object);
		this.relationshipSetting = relationshipSetting;
		this.geometry = objectRotated;
		this.originPoint = originPoint;
		this.angle = angle;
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
	 * 获取被旋转的几何对象。
	 * </p>
	 * 
	 * @return 被操作的对象。
	 */
	public Geometry getGeometry() {
		return this.geometry;
	}

	/**
	 * <p>
	 * 获取发生旋转的原点。
	 * </p>
	 * 
	 * @return 旋转的原点。
	 */
	public Geometry getOriginPoint() {
		return this.originPoint;
	}

	/**
	 * <p>
	 * 获取旋转的角度。
	 * </p>
	 * 
	 * @return 旋转的角度。
	 */
	public double getAngle() {
		return this.angle;
	}

}
