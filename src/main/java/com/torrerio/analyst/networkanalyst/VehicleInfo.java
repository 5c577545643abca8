package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Point2D;

import java.util.Calendar;
import java.util.Date;

/**
* <p>VRP 车辆信息类</p>
* <p>每一辆车的代价，起终点，出车和收车时间，最大载重，最小载重，以及车辆分配的面积占总分配面积的比例（默认为 1/4）</p>
 */
public class VehicleInfo {

	/**
	 * Set only as a side effect of getHandle(). Each call creates a new native vehicle info.
	 */
	private long handle; // 对应的句柄
	private int vehicleID; // 车辆的标识
	private double minCost; // 最小成本
	private double cost; // 最大成本
	private boolean seSet; // 是否设置了起终点
	private Point2D sePoint; // 车辆起终点
	private int seID; // 车辆起终点对应的 ID
	private Date startTime; // 起始配送时间
	private Date endTime; // 结束配送时间
	private boolean timeSet; // 是否设置了时间

	private double[] loadWeights; // 最大载重
	private double areaRatio; // 配送面积比例

	private double[] minLoad; // 最小载重
	private double priority; //车辆的优先级

	// 默认构造函数
	public VehicleInfo() {
		// These are the defaults: no minimum cost, unbounded cost (Double.MAX_VALUE), ID -1, no
		// start/end point, no time window, area ratio 0.25 and priority 1.
		this.minCost = -1;
		this.cost = Double.MAX_VALUE;
		this.vehicleID = -1;
		this.seSet = false;
		this.seID = -1;
		this.sePoint = new Point2D(0, 0);
		this.startTime = null;
		this.endTime = null;
		this.timeSet = false;
		this.loadWeights = null;
		this.areaRatio = 0.25;
		this.minLoad = null;
		this.priority = 1;
	}// end func

	/**
     * 从一个已有的VehicleInfo对象构造一个新的VehicleInfo对象。
     * @param info 源VehicleInfo对象。
	*/
	public VehicleInfo(VehicleInfo info) {
		minCost=info.minCost;
		cost=info.cost;
		vehicleID=info.vehicleID;
		seSet=info.seSet;
		seID=info.seID;
		// sePoint, startTime and endTime are shared with the source object rather than copied. The
		// load arrays are deep-copied.
		sePoint=info.sePoint;
		startTime=info.startTime;
		endTime=info.endTime;
		timeSet=info.timeSet;

		if (info.loadWeights != null) {
			this.loadWeights = new double[info.loadWeights.length];
			for (int i = 0; i < info.loadWeights.length; i++) {
				this.loadWeights[i] = info.loadWeights[i];
			}
		}

		this.areaRatio = info.areaRatio;
		if (info.minLoad != null) {
			this.minLoad = new double[info.minLoad.length];
			for (int i = 0; i < info.minLoad.length; i++) {
				this.minLoad[i] = info.minLoad[i];
			}
		}
		// A null info argument throws NullPointerException at the first field read.
		this.priority = info.priority;
	}//end func
	

	// 调用 jni
	protected long getHandle() {
		// 将起止时间换算为当天的分钟数
		int startMinute = 0;
		int endMinute = 0;

		if (this.startTime != null) {
			Calendar calendar02 = Calendar.getInstance();
			calendar02.setTime(this.startTime);

			// Only hour and minute count. Seconds and the date are dropped. For example, 08:30:45
			// gives 510.
			startMinute = calendar02.get(Calendar.HOUR_OF_DAY) * 60
					+ calendar02.get(Calendar.MINUTE);

		}// end if

		if (this.endTime != null) {
			Calendar calendar02 = Calendar.getInstance();
			calendar02.setTime(this.endTime);

			endMinute = calendar02.get(Calendar.HOUR_OF_DAY) * 60
					+ calendar02.get(Calendar.MINUTE);
		}// end if

		// The time window is checked only when a time was set. An unset end time counts as 0
		// minutes, so setting only a start time fails unless the start is also 0.
		if (this.timeSet && endMinute <= startMinute) {
			String error=InternalResource.
					loadString("VehicleInfo.Time","EndTimeMustLargerThanStartTime", "networkanalyst_resources");
			throw new IllegalArgumentException(error);
		}

		// minCost is not passed to the native side.
		this.handle = VRPAnalystInfoNative
				.jni_SetVehicleInfo(this.vehicleID, this.loadWeights, this.cost,
						this.seSet, this.sePoint.getX(), this.sePoint.getY(),
						this.seID, startMinute, endMinute, this.timeSet,
						areaRatio, this.minLoad, this.priority);

		return this.handle;
	}//end func

	/**
	 * startPoint endPoint 是否设定 标记位
	 * @param bSetSE
	 */
	protected void setSE(boolean bSetSE) {
		this.seSet = bSetSE;
	}// end func

	protected boolean getSE() {
		return this.seSet;
	}// end func

	/**
	 * <p>车辆的标识。可读写。</p>
	 * @return int 车辆的标识
	*/
	public int getVehicleID() {
		return this.vehicleID;
	}// end func

	/**
	 * <p>设置车辆的标识。可读写。</p>
	 * @param value 车辆的标识
	*/
	public void setVehicleID(int value) {
		this.vehicleID = value;
	}// end func

	/**
	 * <p>车辆载重量。可读写。此方法设置的载重量是假设只有一个载重量值，兼容不区分车辆多维载重的旧方法。</p>
	 * @return double 车辆载重量
	*/
	@Deprecated
	public double getLoadWeight() {
		// Throws if no load weights were ever set, because the array is null by default.
		return this.loadWeights[0];

	}// end func
	
	/**
	 * <p>设置车辆载重量。可读写。此方法设置的载重量是假设只有一个载重量值，兼容不区分车辆多维载重的旧方法。</p>
	 * @param value 车辆载重量
	*/
	@Deprecated
	public void setLoadWeight(double value) {
		// Replaces any multi-dimensional load weights with a single value.
		this.loadWeights=new double[1];
		this.loadWeights[0] = value;
	}// end func

	/**
	 * <p>获取车辆载重量值数组。可读写。</p>
	 * @return double[] 车辆载重量值数组
	*/
	public double[] getLoadWeights() {

		// Returns the internal array itself, so changes made by callers affect the vehicle.
		return this.loadWeights;
	}// end func

	/**
	 * <p>设置车辆载重量值数组。可读写。</p>
	 * @param value 车辆载重量值数组
	*/
	public void setLoadWeights(double[] value) {

		// A null value throws NullPointerException. The array contents are copied.
		this.loadWeights = new double[value.length];
		for (int i = 0; i < value.length; i++) {
			this.loadWeights[i] = value[i];
		}

	}// end func

	/**
	 * <p>车辆最小载重量值数组。</p>
	*/
	protected double[] getMinLoad() {
		return this.minLoad;
	}// end func

	/**
	 * <p>车辆最小载重量值数组。</p>
	 *
	 * @param value 车辆最小载重量值数组
	*/
	protected void setMinLoad(double[] value) {

		// A null value throws NullPointerException.
		this.minLoad = new double[value.length];
		for (int i = 0; i < value.length; i++) {
			this.minLoad[i] = value[i];
		}

	}// end func

	/**
	 * <p>车辆的成本。可读写。默认是 Double.MAX_VALUE。必须是正值。</p>
	 *
	 * @return double 车辆的成本
	*/
	public double getCost() {
		return this.cost;
	}// end func

	/**
	 * <p>车辆的成本。可读写，默认是 Double.MAX_VALUE。成本必须大于 0。</p>
	 *
	 * @param value 车辆的成本
	*/
	public void setCost(double value) {
		// Zero and negative costs are rejected, and the stored cost stays unchanged.
		if (value <= 0) {
			String error=InternalResource.
					loadString("Cost","CostShouldGreaterThanZero", "networkanalyst_resources");
			throw new IllegalArgumentException(error);
		}

		this.cost = value;
	}// end func

	/**
	 * <p>车辆的起终点。可读写。</p>
	 *
	 * @return Point2D 车辆的起终点
	*/
	public Point2D getSEPoint() {
		return this.sePoint;
	}// end func

	/**
	 * <p>车辆的起终点。可读写。设置后即标记为已设置起终点。</p>
	 * @param value 车辆的起终点
	*/
	public void setSEPoint(Point2D value) {
		// Any call marks the start/end point as set, even with the same value. A null value later
		// causes a NullPointerException in getHandle().
		this.sePoint = value;
		this.seSet = true;

	}// end func

	/**
	 * 车辆起终点对应的ID。可读写，默认值为-1。
	 *
	 * @return int 车辆起终点对应的ID
	*/
	public int getSEID() {
		return seID;
	}// end func

	/**
	 * <p>车辆起终点对应的ID。可读写，默认值为-1。不能为负数。</p>
	 *
	 * @param sEID 车辆起终点对应的ID
	*/
	public void setSEID(int sEID) {
		// 0 is accepted, and only negative IDs throw.
		if(sEID<0){
			String error= InternalResource.
					loadString("SEID","Global_IDShouldGreaterThanZero", "networkanalyst_resources");
			throw new IllegalArgumentException(error);
		}
		
		seID = sEID;
		seSet = true;
	}// end func

	/**
	 * <p>出车时间。可读写。为 Date 类型，只代表日期的时间部分有意义。</p>
	 *
	 * @return Date 出车时间
	*/
	public Date getStartTime() {
		return this.startTime;
	}// end func

	/**
	 * <p>出车时间。可读写。为Date类型，只代表日期的时间部分有意义。</p>
	 * @param time 出车时间
	*/
	public void setStartTime(Date time) {
		// Setting either time, even to null, enables the time-window check in getHandle().
		this.startTime = time;
		this.timeSet = true;
	}// end func

	/**
	 * <p>收车时间。可读写。为Date类型，只代表日期的时间部分有意义。</p>
	 *
	 * @return Date 收车时间
	*/
	public Date getEndTime() {
		return this.endTime;
	}// end func

	/**
	 * <p>收车时间。可读写。为Date类型，只代表日期的时间部分有意义。</p>
	 * @param time 收车时间
	*/
	public void setEndTime(Date time) {
		this.endTime = time;
		this.timeSet = true;
	}// end func

	// 判断是否设置了出车、收车时间
	protected boolean isSetTime() {
		return this.timeSet;
	}

	/**
	 * <p>车辆负责配送的面积所占总配送区域的比例。可读写。默认为 1/4。</p>
	 *
	 * @return double 车辆负责配送的面积
	*/
	public double getAreaRatio() {
		return this.areaRatio;
	}// end func

	/**
	 * <p>车辆负责配送的面积所占总配送区域的比例。可读写。默认为 1/4。</p>
	 *
	 * @param value 车辆负责配送的面积
	*/
	public void setAreaRatio(double value) {
		this.areaRatio = value;
	}// end func
	
	/**
	 * 车辆优先级，默认为 1
	 * @return double 车辆优先级
	 */
	public double getPriority() {
		return this.priority;
	}// end func
	
	/**
	 * 车辆优先级
	 * @param value 车辆优先级
	 */
	public void setPriority(double value) {
		this.priority = value;
	}// end func

}// end class
