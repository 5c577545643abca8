/*
 * Connects a Java TransportationAnalystSetting to a native analysis-setting handle and rebuilds
 * that handle whenever any of the setting's dirty flags is set. loadModel creates a new handle and
 * pushes every field name, weight, barrier, rule value and the tolerance into it through
 * loadSettingIntoNative. It then loads the network model, limited to the setting's bounds when
 * those were changed, and either loads or unloads the turn model. The shared setting object's
 * dirty flags record what still needs loading, and each successful load clears its flag. dispose
 * releases the native handle.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Toolkit;

public class TransportationPathAnalystSetting extends PathAnalystSetting
{
	/**
	 * The reference is held, not copied, so later changes to the setting reach this object through
	 * its dirty flags. When it is null, getNetworkDataset returns null and loadModel returns
	 * false.
	 */
	private TransportationAnalystSetting analystSetting = null;

	public TransportationPathAnalystSetting(TransportationAnalystSetting setting)
	{
		analystSetting = setting;
	}

	public TransportationAnalystSetting getAnalystSetting()
	{
		return analystSetting;
	}

	@Override
	public DatasetVector getNetworkDataset()
	{
		if (analystSetting != null)
		{
			return analystSetting.getNetworkDataset();
		}
		return null;
	}

	/**
	 * Returns true without any native call when no flag is set. A bounds mismatch throws
	 * IllegalStateException, a failed network load throws IllegalArgumentException, and a failed
	 * turn load only makes the result false.
	 */
	synchronized boolean loadModel()
	{
		if (analystSetting == null)
		{
			return false;
		}

		if (analystSetting.isNetworkDirty() || analystSetting.isDirty() || analystSetting.isTurnDirty())
		{
			// A zero handle means creation failed, so the method returns false before any flag is
			// touched.
			long handle = TransportationPathAnalystSettingNative.jni_New();
			if (handle == 0)
			{
				return false;
			}
			setHandle(handle, true);
			// The fresh handle starts empty, so settings, network and turn models are all reloaded.
			analystSetting.setDirty(true);
			analystSetting.setNetworkDirty(true);
			analystSetting.setTurnDirty(true);

			boolean isNetModelLoadSuccess = false;
			boolean isTurnModelLoadSuccess = false;

			if (analystSetting.isDirty())
			{
				// The load calls below receive only the handle, so the settings must be pushed
				// into it first or the models would load without field names, weights or rules.
				loadSettingIntoNative();
			}

			boolean networkDirty = analystSetting.isNetworkDirty();
			boolean turnDirty = analystSetting.isTurnDirty();

			if (networkDirty)
			{
				// Taken when setBounds has stored a rectangle whose top, bottom, left or right
				// differs from the one it replaced.
				if (analystSetting.isBoundsChanged())
				{
					// If the chosen rectangle lies wholly outside the network dataset's bounds,
					// this throws before any native load is attempted.
					if (!analystSetting.getNetworkDataset().getBounds().hasIntersection(analystSetting.getBounds()))
					{
						String msg = InternalResource.loadString("getBounds()", "BoundsInvalid", "networkanalyst_resources");
						throw new IllegalStateException(msg);
					}
					isNetModelLoadSuccess = TransportationPathAnalystSettingNative.jni_LoadModelByBounds(getHandle(), analystSetting.getBounds().getTop(), analystSetting.getBounds().getBottom(), analystSetting.getBounds().getLeft(), analystSetting.getBounds().getRight());
				}
				else
				{
					isNetModelLoadSuccess = TransportationPathAnalystSettingNative.jni_LoadModel(getHandle());
				}

				if (isNetModelLoadSuccess)
				{
					analystSetting.setNetworkDirty(false);
				}
				else
				{
					// The network flag stays set so the next loadModel retries. The exception
					// message is the native last error.
					analystSetting.setNetworkDirty(true);
					String error = Toolkit.getLastError();
					throw new IllegalArgumentException(error);
				}
			}
			else
			{
				isNetModelLoadSuccess = true;
			}

			if (turnDirty)
			{
				DatasetVector turnDataset = analystSetting.getTurnDataset();
				// With no turn dataset, or one whose handle is zero, any turn model is unloaded
				// and the step counts as success.
				if (turnDataset == null || InternalHandle.getHandle(turnDataset) == 0)
				{
					TransportationPathAnalystSettingNative.jni_UnLoadTurnModel(getHandle());
					isTurnModelLoadSuccess = true;
				}
				else
				{
					isTurnModelLoadSuccess = TransportationPathAnalystSettingNative.jni_LoadTurnModel(getHandle());
				}
				if (isTurnModelLoadSuccess)
				{
					analystSetting.setTurnDirty(false);
				}
				else
				{
					// Unlike a network failure, this does not throw. The flag stays set and the
					// method returns false.
					analystSetting.setTurnDirty(true);
				}
			}
			else
			{
				isTurnModelLoadSuccess = true;
			}

			return (isNetModelLoadSuccess && isTurnModelLoadSuccess);
		}
		return true;
	}

	private void loadSettingIntoNative()
	{
		if (!analystSetting.isDirty())
		{
			return;
		}

		DatasetVector networkDataset = analystSetting.getNetworkDataset();

		// 检查前置条件, 网络数据集有效
		if (networkDataset == null || InternalHandle.getHandle(networkDataset) == 0)
		{
			String msg = InternalResource.loadString("m_analystSetting.getNetworkDataset()", "TransportationAnalyst_NetworkDatasetHasNotBeenSet", "networkanalyst_resources");
			throw new IllegalStateException(msg);
		}

		// 检查前置条件, 数据集类型必须为网络
		if (networkDataset.getType() != DatasetType.NETWORK)
		{
			String msg = InternalResource.loadString("m_analystSetting.getNetworkDataset().getType()", "TransportationAnalyst_DatasetTypeMustBeNetwork", "networkanalyst_resources");
			throw new IllegalStateException(msg);
		}

		long datasetVectorHandle = InternalHandle.getHandle(networkDataset);

		// The native call reads these names by position: 0 to 3 are network node and edge ID
		// fields, 4 to 6 are turn-table fields, 7 and 8 are name fields, and 9 is the rule field.
		// Reordering them changes their meaning.
		String[] fields = new String[10];
		fields[0] = analystSetting.getNodeIDField();
		fields[1] = analystSetting.getEdgeIDField();
		fields[2] = analystSetting.getFNodeIDField();
		fields[3] = analystSetting.getTNodeIDField();
		fields[4] = analystSetting.getTurnNodeIDField();
		fields[5] = analystSetting.getTurnFEdgeIDField();
		fields[6] = analystSetting.getTurnTEdgeIDField();
		fields[7] = analystSetting.getNodeNameField();
		fields[8] = analystSetting.getEdgeNameField();
		fields[9] = analystSetting.getRuleField();
        
        DatasetVector turnDataset = analystSetting.getTurnDataset();
        // The turn dataset is opened before its handle is read and its fields are checked below.
        if(turnDataset != null && !turnDataset.isOpen()) {
        	turnDataset.open();
        }

		// Stays 0 when there is no turn dataset, and is passed to the native call that way.
		long turnDatasetHandle = 0;

		String[] turnWeightFields = analystSetting.getTurnWeightFields();
		String[] ftSingleWayRuleValues = analystSetting.getFTSingleWayRuleValues();
		String[] tfSingleWayRuleValues = analystSetting.getTFSingleWayRuleValues();
		String[] prohibitedWayRuleValues = analystSetting.getProhibitedWayRuleValues();
		String[] twoWayRuleValues = analystSetting.getTwoWayRuleValues();

		// Only the four ID fields are checked against the network dataset. The name and rule
		// fields are passed on without this check.
		if (!TransportationAnalyst.checkNetworkFields(new String[] { fields[0], fields[1], fields[2], fields[3] }, networkDataset))
		{
			String msg = InternalResource.loadString("fields", "TransportationAnalystSetting_FieldIsNotInNetworkDataset", "networkanalyst_resources");
			throw new IllegalArgumentException(msg);
		}

		// Turn checks run only when a turn dataset is set. The three turn field names must be
		// non-blank and must exist, and so must the turn weight fields.
		if (turnDataset != null)
		{
			turnDatasetHandle = InternalHandle.getHandle(turnDataset);

			// 检查前置条件, 数据集类型必须为属性表
			if (turnDataset.getType() != DatasetType.TABULAR)
			{
				String msg = InternalResource.loadString("m_analystSetting.getTurnDataset().getType()", "TransportationAnalyst_DatasetTypeMustBeTabular", "networkanalyst_resources");
				throw new IllegalStateException(msg);
			}

			// 检查前置条件,字段名不能为空
			if (fields[4] == null || fields[4].trim().length() == 0)
			{
				String msg = InternalResource.loadString("m_analystSetting.getTurnNodeIDField()", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
				throw new IllegalStateException(msg);
			}
			if (fields[5] == null || fields[5].trim().length() == 0)
			{
				String msg = InternalResource.loadString("m_analystSetting.getTurnFEdgeIDField()", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
				throw new IllegalStateException(msg);
			}
			if (fields[6] == null || fields[6].trim().length() == 0)
			{
				String msg = InternalResource.loadString("m_analystSetting.getTurnTEdgeIDField()", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
				throw new IllegalStateException(msg);
			}

			// 检查字段是否存在
			if (!TransportationAnalyst.checkFieldsInDataset(new String[] { fields[4], fields[5], fields[6] }, turnDataset))
			{
				String msg = InternalResource.loadString("fields", "TransportationAnalystSetting_FieldIsNotInTurnDataset", "networkanalyst_resources");
				throw new IllegalArgumentException(msg);
			}
			// 检查字段是否存在
			if (!TransportationAnalyst.checkFieldsInDataset(turnWeightFields, turnDataset))
			{
				String msg = InternalResource.loadString("turnWeightFields", "TransportationAnalystSetting_FieldIsNotInTurnDataset", "networkanalyst_resources");
				throw new IllegalArgumentException(msg);
			}
		}

		WeightFieldInfos weightFieldInfos = analystSetting.getWeightFieldInfos();
		if (weightFieldInfos == null || weightFieldInfos.getCount() <= 0)
		{
			String msg = InternalResource.loadString("m_analystSetting.getWeightFieldInfos()", "TransportationAnalyst_WeightFieldInfoCountShouldGreaterThanZero", "networkanalyst_resources");
			throw new IllegalArgumentException(msg);
		}
		String[] weightNames = null;
		String[] ftWeightFields = null;
		String[] tfWeightFields = null;

		// Flattens the weight infos into three parallel arrays with matching indexes. For example,
		// the default single Length info gives ["Length"], ["SmLength"], ["SmLength"].
		int countField = weightFieldInfos.getCount();
		weightNames = new String[countField];
		ftWeightFields = new String[countField];
		tfWeightFields = new String[countField];

		for (int i = 0; i < countField; i++)
		{
			weightNames[i] = weightFieldInfos.get(i).getName();
			ftWeightFields[i] = weightFieldInfos.get(i).getFTWeightField();
			tfWeightFields[i] = weightFieldInfos.get(i).getTFWeightField();
		}

		// The barrier getters return an empty array when unset, while the rule-value and
		// turn-weight getters return null.
		int[] barrierNodes = analystSetting.getBarrierNodes();
		int[] barrierEdges = analystSetting.getBarrierEdges();
		double tolerance = analystSetting.getTolerance();
		String edgeFilter = analystSetting.getEdgeFilter();
		boolean useBasicLoadModel = analystSetting.getUseBasicLoad();

		TransportationPathAnalystSettingNative.jni_SetAnalystSettingToUGC(getHandle(), datasetVectorHandle, turnDatasetHandle,
				fields, weightNames, ftWeightFields, tfWeightFields, turnWeightFields, barrierNodes, barrierEdges,
				ftSingleWayRuleValues, tfSingleWayRuleValues, prohibitedWayRuleValues, twoWayRuleValues, tolerance, edgeFilter, useBasicLoadModel);
		// The flag is cleared only after the native call returns, so any exception above leaves
		// the setting dirty.
		analystSetting.setDirty(false);
	}

	@Override
	public void dispose()
	{
		// A zero handle means nothing to free. Resetting the handle to 0 makes a second dispose do
		// nothing.
		if (getHandle() != 0)
		{
			TransportationPathAnalystSettingNative.jni_Delete(getHandle());
			setHandle(0);
		}
	}
}
