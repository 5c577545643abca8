/*
 * Gathers the settings a facility network analysis needs: the network dataset, the names of its
 * node, edge and from/to node ID fields, weight fields, tolerance, barrier nodes and edges, and a
 * direction field. Each setter checks its input, stores it and raises the changed flag. Every
 * setter except setTolerance also raises prepared, and package-level accessors let other code read
 * and lower both flags. copySettings goes through the same setters, so a copy passes the same
 * checks as direct calls.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;

/**
 * 该类用来表示设施网络分析的参数。
 *
 */
public class FacilityAnalystSetting
{

	/**
	 * Null until set; setNetworkDataset accepts null, and otherwise only a dataset of type
	 * NETWORK.
	 */
	private DatasetVector networkDataset = null;
	/**
	 * The four field names start as SmNodeID, SmID, SmFNode and SmTNode. They can be replaced, but
	 * never with null or a blank string.
	 */
	private String nodeIDField = "SmNodeID";
	private String edgeIDField = "SmID";
	private String fNodeIDField = "SmFNode";
	private String tNodeIDField = "SmTNode";
	private WeightFieldInfos weightFieldInfos = null;
	private double tolerance = 0;
	private int[] barrierNodes;
	private int[] barrierEdges;

	private String directionField = null;
	/**
	 * Both flags start true and are raised again by the setters; only setChanged and setPrepared
	 * lower them.
	 */
	private boolean changed = true;
	private boolean prepared = true;

	public FacilityAnalystSetting()
	{
		// The default weight is a single entry named Length that reads SmLength in both the
		// from-to and to-from directions, so a new setting already has the one weight that
		// setWeightFieldInfos requires.
		this.weightFieldInfos = new WeightFieldInfos();
		WeightFieldInfo weightFieldInfo = new WeightFieldInfo();
		weightFieldInfo.setName("Length");
		weightFieldInfo.setFTWeightField("SmLength");
		weightFieldInfo.setTFWeightField("SmLength");
		this.weightFieldInfos.add(weightFieldInfo);
		this.weightFieldInfos.setFacilitySetting(this);

	}

	/**
	 * A null source throws NullPointerException. The new WeightFieldInfos is linked to this
	 * setting first, but copySettings then replaces it with a copy of the source's list, so the
	 * two settings do not share weights.
	 */
	public FacilityAnalystSetting(FacilityAnalystSetting facilityAnalystSetting)
	{
		if (facilityAnalystSetting == null)
		{
			String message = InternalResource.loadString("facilityAnalystSetting",
					"Global_ArgumentNull", "networkanalyst_resources");
			throw new NullPointerException(message);
		}
		else
		{
			this.weightFieldInfos = new WeightFieldInfos();
			this.weightFieldInfos.setFacilitySetting(this);
			copySettings(facilityAnalystSetting);
		}
		this.changed = true;
		this.prepared = true;
	}

	public int[] getBarrierEdges()
	{
		return this.barrierEdges;
	}

	public void setBarrierEdges(int[] value)
	{
		if (value == null)
		{
			this.barrierEdges = null;
		}
		else
		{
			int length = value.length;
			// A new array is filled, so later edits to the caller's array do not reach this
			// setting.
			this.barrierEdges = new int[length];
			for (int i = 0; i < length; i++)
			{
				// IDs must be greater than zero, so {5, 0} throws at index 1. A null value clears
				// the barriers instead.
				if (value[i] <= 0)
				{
					String message = InternalResource.loadString("value[" + i + "]",
							"Global_IDShouldGreaterThanZero", "networkanalyst_resources");
					throw new IllegalArgumentException(message);
				}
				this.barrierEdges[i] = value[i];
			}
		}
		this.changed = true;
		this.prepared = true;
	}


	public int[] getBarrierNodes()
	{
		return barrierNodes;
	}

	public void setBarrierNodes(int[] value)
	{
		if (value == null)
		{
			barrierNodes = null;
		}
		else
		{
			int length = value.length;
			// Same rule as for barrier edges: a copy is stored and each ID must be positive.
			barrierNodes = new int[length];
			for (int i = 0; i < length; i++)
			{
				if (value[i] <= 0)
				{
					String message = InternalResource.loadString("value[" + i + "]",
							"Global_IDShouldGreaterThanZero", "networkanalyst_resources");
					throw new IllegalArgumentException(message);
				}
				barrierNodes[i] = value[i];
			}

		}
		this.changed = true;
		this.prepared = true;
	}

	public DatasetVector getNetworkDataset()
	{
		return networkDataset;
	}

	public void setNetworkDataset(DatasetVector value)
	{
		if (value != null)
		{
			if (value.getType() != DatasetType.NETWORK)
			{
				String message = InternalResource.loadString("datasetVector",
						"FacilityAnalyst_DatasetTypeMustBeNetwork", "networkanalyst_resources");
				throw new IllegalArgumentException(message);
			}
		}
		this.networkDataset = value;
		this.changed = true;
		this.prepared = true;
	}

	/**
	 * 获取单向通过字段名称。
	 */
	public String getDirectionField()
	{
		return directionField;
	}

	/**
	 * 设置单向通过字段名称。
	 * 
	 * @param directionField
	 *            单向通过字段名称。
	 */
	public void setDirectionField(String directionField)
	{
		this.directionField = directionField;
		this.changed = true;
		this.prepared = true;
	}

	public String getEdgeIDField()
	{
		return edgeIDField;
	}

	public void setEdgeIDField(String edgeIDfield)
	{
		// Because of trim(), a value made only of spaces, such as "  ", is refused like an empty
		// one.
		if (edgeIDfield == null || edgeIDfield.trim().length() == 0)
		{
			// 对象{0}的属性串{1}的值为空或空字符串！
			String message = InternalResource.loadString("edgeIDfield",
					"Global_StringIsNullOrEmpty", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		this.edgeIDField = edgeIDfield;
		this.changed = true;
		this.prepared = true;
	}

	public String getFNodeIDField()
	{
		return fNodeIDField;
	}

	public void setFNodeIDField(String fNodeIDField)
	{
		if (fNodeIDField == null || fNodeIDField.trim().length() == 0)
		{
			// "对象{0}的属性串{1}的值为空或空字符串！";
			String message = InternalResource.loadString("fNodeIDField",
					"Global_StringIsNullOrEmpty", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		this.fNodeIDField = fNodeIDField;
		this.changed = true;
		this.prepared = true;
	}

	public String getNodeIDField()
	{
		return nodeIDField;
	}

	public void setNodeIDField(String nodeIDField)
	{
		if (nodeIDField == null || nodeIDField.trim().length() == 0)
		{
			// "对象{0}的属性串{1}的值为空或空字符串！";
			String message = InternalResource.loadString("nodeIDField",
					"Global_StringIsNullOrEmpty", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		this.nodeIDField = nodeIDField;
		this.changed = true;
		this.prepared = true;
	}

	public String getTNodeIDField()
	{
		return tNodeIDField;
	}

	public void setTNodeIDField(String tNodeIDField)
	{
		if (tNodeIDField == null || tNodeIDField.trim().length() == 0)
		{
			// "对象{0}的属性串{1}的值为空或空字符串！";
			String message = InternalResource.loadString("tNodeIDField",
					"Global_StringIsNullOrEmpty", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		this.tNodeIDField = tNodeIDField;
		this.changed = true;
		this.prepared = true;
	}

	public double getTolerance()
	{
		return tolerance;
	}

	public void setTolerance(double tolerance)
	{
		// Zero is allowed. Only changed is raised here; prepared keeps its value.
		if (tolerance < 0)
		{
			// "容限应该大于等于0";
			String message = InternalResource.loadString("tolerance",
					"FacilityAnalystSetting_ToleranceShouldGreaterThanZero",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		this.tolerance = tolerance;
		this.changed = true;
	}

	public WeightFieldInfos getWeightFieldInfos()
	{
		return weightFieldInfos;
	}

	public void setWeightFieldInfos(WeightFieldInfos value)
	{
		if (value == null)
		{
			String message = InternalResource.loadString("weightFieldInfos",
					"Global_ArgumentNull", "networkanalyst_resources");
			throw new NullPointerException(message);
		}
		// The list must hold at least one weight. It is stored by reference, not copied.
		if (value.getCount() <= 0)
		{
			// "权重字段的数量要大于0";
			String message = InternalResource.loadString("weightFieldInfos",
					"FacilityAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		this.weightFieldInfos = value;
		this.changed = true;
		this.prepared = true;
	}

	void copySettings(FacilityAnalystSetting facilityAnalystSetting)
	{
		if (facilityAnalystSetting != null)
		{
			// This class does not override equals, so the test is identity, and copying a setting
			// onto itself does nothing.
			if (!this.equals(facilityAnalystSetting))
			{
				// Each value goes through its setter, so a source in an invalid state is rejected
				// the same way. A failure part way leaves the earlier fields already copied.
				this.setNetworkDataset(facilityAnalystSetting.getNetworkDataset());

				this.setNodeIDField(facilityAnalystSetting.getNodeIDField());

				this.setEdgeIDField(facilityAnalystSetting.getEdgeIDField());

				this.setFNodeIDField(facilityAnalystSetting.getFNodeIDField());

				this.setTNodeIDField(facilityAnalystSetting.getTNodeIDField());

				// The source's list is wrapped in a new WeightFieldInfos, and setWeightFieldInfos
				// then requires it to hold at least one weight.
				this.setWeightFieldInfos(new WeightFieldInfos(facilityAnalystSetting.getWeightFieldInfos()));

				this.setTolerance(facilityAnalystSetting.getTolerance());

				// Barrier arrays pass through the copying setters, so the two settings hold
				// separate arrays.
				this.setBarrierNodes(facilityAnalystSetting.getBarrierNodes());

				this.setBarrierEdges(facilityAnalystSetting.getBarrierEdges());

				this.setDirectionField(facilityAnalystSetting.getDirectionField());

				this.changed = true;
				this.prepared = true;
			}
		}
	}

	/**
	 * Nothing in this class lowers the flags, so they stay true until other code calls
	 * setChanged(false) or setPrepared(false).
	 */
	boolean isChanged()
	{
		return this.changed;
	}

	void setChanged(boolean changed)
	{
		this.changed = changed;
	}

	boolean isPrepared()
	{
		return prepared;
	}

	void setPrepared(boolean prepare)
	{
		this.prepared = prepare;
	}
}
