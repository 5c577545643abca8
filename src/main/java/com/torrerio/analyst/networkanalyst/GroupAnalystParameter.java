/*
 * Keeps the parameters of a grouping analysis on the Java side, next to a native parameter object
 * made at construction: analysis points, weight name, barrier nodes, edges and points, and turn
 * weight field. Setters change only the Java fields. getHandle copies them into the native object
 * on every call, so a change takes effect at the next getHandle. alongRoad and mode are stored but
 * not pushed by getHandle. dispose deletes the native object, after which getHandle pushes nothing
 * and returns 0.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Point2Ds;

/**
 * 分组分析参数类。 用于构建分组分析参数对象GroupAnalystParameter。
 * 
 * 分组分析参数设置，将包括：
 * <ul>
 * <li>点集合设置。
 * <li>分析权重字段。
 * <li>阻断结点、阻断弧段、阻断点集合。
 * <li>转向表字段。
 * </ul>
 */
public class GroupAnalystParameter extends InternalHandleDisposable
{
	/**
	 * Empty by default, and passed to the native side as is on every getHandle call, like
	 * turnWeightField.
	 */
	private String weightName = "";

	private int[] barrierNodes = null;
	private int[] barrierEdges = null;
	private Point2Ds barrierPoints = null;
	private String turnWeightField = "";
	private Point2Ds points = null;
	private boolean alongRoad = false;
	/**
	 * Package-level, with FORWARD as the default.
	 */
	private SearchDirection mode = SearchDirection.FORWARD;

	/**
	 * 分组分析参数类 GroupAnalystParameter 的构造函数。
	 */
	public GroupAnalystParameter()
	{
		// Each instance creates its own native parameter object, which dispose releases.
		setHandle(TransportationAnalystParameterNative.jni_New(), true);
	}

	/**
	 * 分组分析参数类 GroupAnalystParameter 的构造函数。
	 * 
	 * @param groupAnalystParameter
	 *            指定的 GroupAnalystParameter 对象。
	 */
	public GroupAnalystParameter(GroupAnalystParameter groupAnalystParameter)
	{
		setHandle(TransportationAnalystParameterNative.jni_New(), true);
		// Copies through copyFrom, so alongRoad and mode keep their defaults. A null source leaves
		// everything at defaults.
		copyFrom(groupAnalystParameter);
	}

	/**
	 * 拷贝参数
	 * 
	 * @param copyFrom
	 *            要拷贝的参数对象。
	 */
	void copyFrom(GroupAnalystParameter copyFrom)
	{
		// Each value goes through its setter, so arrays and point sets are copied rather than
		// shared. A null source changes nothing.
		if (copyFrom != null)
		{
			setWeightName(copyFrom.getWeightName());
			setBarrierNodes(copyFrom.getBarrierNodes());
			setBarrierEdges(copyFrom.getBarrierEdges());
			setBarrierPoints(copyFrom.getBarrierPoints());
			setTurnWeightField(copyFrom.getTurnWeightField());
			setPoints(copyFrom.getPoints());
		}
	}

	@Override
	protected long getHandle()
	{
		// Reads the raw handle from the parent, since calling this class's getHandle here would
		// recurse.
		long handle = super.getHandle();
		if (handle != 0)
		{
			// Points are pushed only when there are some. With none, the points the native object
			// already holds stay in place, unlike the barriers below.
			if (this.points != null && this.points.getCount() != 0)
			{
				int count = this.points.getCount();
				// Coordinates go over as two parallel arrays, so points (1,2) and (3,4) become x
				// {1,3} and y {2,4}.
				double[] x = new double[count];
				double[] y = new double[count];
				for (int i = 0; i < count; i++)
				{
					x[i] = this.points.getItem(i).getX();
					y[i] = this.points.getItem(i).getY();
				}

				TransportationAnalystParameterNative.jni_SetPoints(handle, x, y);
			}
			TransportationAnalystParameterNative.jni_SetWeightName(handle, this.weightName);
			if (barrierNodes != null)
			{
				TransportationAnalystParameterNative.jni_SetBarrierNodes(handle, barrierNodes);
			}
			else
			{
				// A null barrier list is sent as an empty array, so barriers removed on the Java
				// side are also cleared on the native side.
				TransportationAnalystParameterNative.jni_SetBarrierNodes(handle, new int[0]);
			}
			if (barrierEdges != null)
			{
				TransportationAnalystParameterNative.jni_SetBarrierEdges(handle, barrierEdges);
			}
			else
			{
				TransportationAnalystParameterNative.jni_SetBarrierEdges(handle, new int[0]);
			}
			if (this.barrierPoints != null && this.barrierPoints.getCount() != 0)
			{
				int count = this.barrierPoints.getCount();
				double[] x = new double[count];
				double[] y = new double[count];

				for (int i = 0; i < count; i++)
				{
					x[i] = this.barrierPoints.getItem(i).getX();
					y[i] = this.barrierPoints.getItem(i).getY();
				}
				TransportationAnalystParameterNative.jni_SetBarrierPoints(handle, x, y);
			}
			else
			{
				// Barrier points follow the same clearing rule: null or an empty set sends two
				// empty coordinate arrays.
				TransportationAnalystParameterNative.jni_SetBarrierPoints(handle, new double[0], new double[0]);
			}
			TransportationAnalystParameterNative.jni_SetTurnWeightField(handle, this.turnWeightField);
		}
		return handle;
	}

	/**
	 * 释放 GroupAnalystParameter 占用的系统资源。
	 */
	@Override
	public void dispose()
	{
		// Uses the parent's handle, so disposing does not push the parameters first. After
		// setHandle(0), a second dispose does nothing.
		if (super.getHandle() != 0)
		{
			TransportationAnalystParameterNative.jni_Delete(super.getHandle());
			setHandle(0);
		}
	}

	/**
	 * 返回用于分析的点集合。
	 * 
	 * @return 返回用于分析的点集合。
	 */
	public Point2Ds getPoints()
	{
		// Returns a clone, so edits to the result do not reach the stored points.
		if (points != null)
			return points.clone();
		return null;
	}

	/**
	 * 设置用于分析的点集合。
	 * 
	 * @param value
	 *            要设置的用于分析的点集合的。
	 */
	public void setPoints(Point2Ds value)
	{
		if (value == null)
		{
			points = null;
			return;
		}

		// The stored collection is created once and then refilled, so it stays separate from
		// value.
		if (points == null)
		{
			points = new Point2Ds();
		}

		points.clear();
		points.addRange(value.toArray());
	}

	/**
	 * 返回用于分析的权重字段名称。
	 * 
	 * @return 返回用于分析的权重字段名称。
	 */
	public String getWeightName()
	{
		return weightName;
	}

	/**
	 * 设置用于分析的权重字段名称。
	 * 
	 * @param value
	 *            用于分析的权重字段名称。
	 */
	public void setWeightName(String value)
	{
		weightName = value;
	}

	/**
	 * 获取分析的阻断结点信息。
	 * 
	 * @return 获取分析的阻断结点信息。
	 */
	public int[] getBarrierNodes()
	{
		// Returns the stored array itself, unlike getBarrierEdges, so edits to it show up at the
		// next getHandle push.
		if (this.barrierNodes != null)
			return this.barrierNodes;
		return null;
	}

	/**
	 * 设置分析的阻断结点信息。
	 * 
	 * @param value
	 *            分析的阻断结点信息。
	 */
	public void setBarrierNodes(int[] value)
	{
		if (value == null)
		{
			barrierNodes = null;
			return;
		}
		int length;
		length = value.length;
		// A fresh copy is stored, so later edits to the caller's array do not change it. No range
		// check is made on the IDs.
		barrierNodes = new int[length];
		for (int i = 0; i < length; i++)
		{
			barrierNodes[i] = value[i];
		}
	}

	/**
	 * 获取分析的阻断弧段。
	 * 
	 * @return 获取的分析过程中的阻断弧段。
	 */
	public int[] getBarrierEdges()
	{
		if (barrierEdges != null)
			return barrierEdges.clone();
		return null;
	}

	/**
	 * 获取分析的阻断点集合。
	 * 
	 * @return 获取的分析过程中的阻断点集合。
	 */
	public Point2Ds getBarrierPoints()
	{
		if (barrierPoints != null)
			return barrierPoints.clone();
		return null;
	}

	/**
	 * 设置分析的阻断点集合。
	 * 
	 * @param value
	 *            分析的阻断点集合。
	 */
	public void setBarrierPoints(Point2Ds value)
	{
		if (value == null)
		{
			barrierPoints = null;
			return;
		}

		if (barrierPoints == null)
		{
			barrierPoints = new Point2Ds();
		}

		barrierPoints.clear();
		barrierPoints.addRange(value.toArray());
	}

	/**
	 * 设置分析的阻断弧段。
	 * 
	 * @param value
	 *            分析的阻断弧段。
	 */
	public void setBarrierEdges(int[] value)
	{
		if (value == null)
		{
			barrierEdges = null;
			return;
		}
		int length;
		length = value.length;
		barrierEdges = new int[length];
		for (int i = 0; i < length; i++)
		{
			barrierEdges[i] = value[i];
		}
	}

	/**
	 * 获取分析过程中所使用的转向表字段名称。
	 * 
	 * @return 分析过程中所使用的转向表字段名称。
	 */
	public String getTurnWeightField()
	{
		return turnWeightField;
	}

	/**
	 * 设置分析过程中所使用的转向表字段名称。
	 * 
	 * @param value
	 *            分析过程中所使用的转向表字段名称。
	 */
	public void setTurnWeightField(String value)
	{
		turnWeightField = value;
	}

	/**
	 * 设置分析结果弧段集合是否依照道路要素返回。
	 * 
	 * @param value
	 *            弧段集合依照道路要素返回，其值为 true。
	 */
	public void setAlongRoad(boolean value)
	{
		alongRoad = value;
	}

	/**
	 * 返回分析结果弧段集合是否依照道路要素返回。
	 * 
	 * @return 弧段集合依照道路要素返回，其值为 true。
	 */
	public boolean isAlongRoad()
	{
		return alongRoad;
	}

	/**
	 * 设置分析所使用的搜索方向。
	 * 
	 * @param mode
	 *            指定的搜索方向。
	 */
	void setMode(SearchDirection mode)
	{
		this.mode = mode;
	}

	/**
	 * 获取分析所使用的搜索方向。
	 * 
	 * @return 分析所使用的搜索方向。
	 */
	SearchDirection getMode()
	{
		return mode;
	}
}
