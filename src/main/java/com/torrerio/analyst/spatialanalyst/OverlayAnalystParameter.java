/*
 * Holds the retained field names for the source side and the operation side of an overlay, plus a
 * tolerance that must be zero or more. Each field setter checks the whole array before it touches
 * the stored list, so a rejected call leaves the earlier fields intact. After that check it
 * replaces the list's contents in array order. Getters build a new String array on each call, so
 * changing a returned array does not change the stored fields. The copy constructor goes through
 * these getters and setters, which copies the lists and repeats every check.
 */
package com.torrerio.analyst.spatialanalyst;

import java.util.ArrayList;

/**
 * 叠加分析的参数类
 * 
 */
public class OverlayAnalystParameter
{

	/**
	 * Raw lists that hold only the non-blank strings the setters admit. The getters call toString
	 * on each element, which gives back the string itself.
	 */
	private ArrayList	sourceRetainedFields;
	private ArrayList	operationRetainedFields;
	private double		tolerance;

	/**
	 * 初始化类的默认值
	 */
	public OverlayAnalystParameter()
	{
		sourceRetainedFields = new ArrayList();
		operationRetainedFields = new ArrayList();
		tolerance = 0;
	}

	/**
	 * OverlayAnalystParameter类的拷贝构造函数
	 * 拷贝给定参数对象的源对象保留字段和操作对象保留字段
	 * @param overlayAnalystParameter The overlayAnalystParameter to be cloned.
	 */
	public OverlayAnalystParameter(OverlayAnalystParameter overlayAnalystParameter)
	{
		if (overlayAnalystParameter == null)
		{
			String message = InternalResource.loadString("overlayAnalystParameter", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		// The lists must exist before the setters below run, because each setter calls clear and
		// add on its list.
		sourceRetainedFields = new ArrayList();
		operationRetainedFields = new ArrayList();
		setSourceRetainedFields(overlayAnalystParameter.getSourceRetainedFields());
		setOperationRetainedFields(overlayAnalystParameter.getOperationRetainedFields());
		setTolerance(overlayAnalystParameter.getTolerance());
	}

	/**
	 * 获取参与叠加运算的目标对象字段
	 * 
	 * @return 返回字段名
	 */
	public String[] getSourceRetainedFields()
	{
		int length = sourceRetainedFields.size();
		String[] fields = new String[length];

		for (int index = 0; index < length; index++)
		{
			fields[index] = sourceRetainedFields.get(index).toString();
		}

		return fields;
	}

	/**
	 * 设置参与叠加运算的目标对象字段
	 * 
	 * @param field 将要参与叠加运算的目标对象字段
	 */
	public void setSourceRetainedFields(String[] field)
	{
		if (field == null)
		{
			String message = InternalResource.loadString("value", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		int count = field.length;
		for (int index = 0; index < count; index++)
		{
			// trim plus equalsIgnoreCase against the empty string rejects null, empty and
			// whitespace-only names. For example, "  " at index 2 throws IllegalArgumentException
			// with a message built for "value[2]". Duplicate names are not checked and are stored
			// as given.
			if (field[index] == null || field[index].trim().equalsIgnoreCase(""))
			{
				String message = InternalResource.loadString("value[" + index + "]", "Global_StringIsNullOrEmpty",
						"spatialanalyst_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// Clearing comes only after every element has passed, and it replaces the list rather than
		// adding to it. Calling the setter with {"A","B"} and then {"C"} leaves just "C". An empty
		// array leaves the list empty.
		sourceRetainedFields.clear();

		for (int index = 0; index < count; index++)
		{
			sourceRetainedFields.add(field[index]);
		}
	}

	/**
	 * 获取参与叠加运算的操作对象字段
	 * 
	 * @return 返回字段名
	 */
	public String[] getOperationRetainedFields()
	{
		int length = operationRetainedFields.size();
		String[] fields = new String[length];

		for (int index = 0; index < length; index++)
		{
			fields[index] = operationRetainedFields.get(index).toString();
		}

		return fields;
	}

	/**
	 * 设置参与叠加运算的操作对象字段
	 * 
	 * @parm field 参与叠加运算的操作对象字段
	 */
	public void setOperationRetainedFields(String field[])
	{
		if (field == null)
		{
			String message = InternalResource.loadString("value", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		int count = field.length;
		for (int index = 0; index < count; index++)
		{
			if (field[index] == null || field[index].trim().equalsIgnoreCase(""))
			{
				String message = InternalResource.loadString("value[" + index + "]", "Global_StringIsNullOrEmpty",
						"spatialanalyst_resources");
				throw new IllegalArgumentException(message);
			}
		}

		operationRetainedFields.clear();

		for (int index = 0; index < count; index++)
		{
			operationRetainedFields.add(field[index]);
		}
	}

	/**
	 * 获取容限大小
	 * 
	 * @return tolerance
	 */
	public double getTolerance()
	{
		return tolerance;
	}

	/**
	 * 设置分析的容限，不能小于0
	 * @parm tolerance 容限值
	 */
	public void setTolerance(double tolerance)
	{
		// Zero is accepted and only negative values throw. For example, -0.1 is rejected, while 0
		// and 0.001 are stored.
		if (tolerance < 0)
		{
			String message = InternalResource.loadString("value", "OverlayAnalystParameter_ToleranceShouldEqualsOrGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		this.tolerance = tolerance;
	}

}
