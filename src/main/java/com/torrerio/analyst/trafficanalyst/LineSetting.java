/*
 * Describes a transit line dataset: a line vector dataset, the names of its fields for line ID,
 * name, alias, first and last departure, interval, speed, line type and length, and a
 * FareFieldInfo for the fare fields. Callers fill it through setters, and setToUGC validates it
 * with check before passing the dataset handle and every field name to native code in one call.
 * getFromUGC works the other way: it parses a comma-separated field list from native code, finds
 * the dataset by handle within a datasource, and rebuilds the fare settings. An optional field set
 * to the empty string counts as not set.
 */
package com.torrerio.analyst.trafficanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasets;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldType;

public class LineSetting {

    /**
     * Every field name starts as the empty string, so check treats the optional fields as unset,
     * while the required line-ID and name fields fail validation until they are set; only the
     * dataset starts null.
     */
    public LineSetting() {
        m_dataset = null;
        m_nameField = "";
        m_aliasField = "";
        m_firstTimeField = "";
        m_lastTimeField = "";
        m_intervalField = "";
        m_speedField = "";
        m_lineTypeField = "";
        m_lineIDField = "";
        m_lineLengthField = "";
        m_fareFieldInfo = new FareFieldInfo();
    }

    /**
     * Copy constructor; the dataset is shared, not copied, and optional fields that are null or
     * blank keep their default value, which is the empty string set by the no-arg constructor.
     */
    public LineSetting(LineSetting lineSetting) {
        this();
        setDataset(lineSetting.getDataset());
        setNameField(lineSetting.getNameField());
        if (lineSetting.getAliasField() != null
                && lineSetting.getAliasField().trim().length() != 0)
            setAliasField(lineSetting.getAliasField());
        if (lineSetting.getFirstTimeField() != null
                && lineSetting.getFirstTimeField().trim().length() != 0)
            setFirstTimeField(lineSetting.getFirstTimeField());
        if (lineSetting.getLastTimeField() != null
                && lineSetting.getLastTimeField().trim().length() != 0)
            setLastTimeField(lineSetting.getLastTimeField());
        if (lineSetting.getIntervalField() != null
                && lineSetting.getIntervalField().trim().length() != 0)
            setIntervalField(lineSetting.getIntervalField());
        if (lineSetting.getSpeedField() != null
                && lineSetting.getSpeedField().trim().length() != 0)
            setSpeedField(lineSetting.getSpeedField());
        if (lineSetting.getLineTypeField() != null
                && lineSetting.getLineTypeField().trim().length() != 0)
            setLineTypeField(lineSetting.getLineTypeField());
        // Line ID and length are copied as given, even when null or blank, unlike the optional
        // fields above.
        setLineIDField(lineSetting.getLineIDField());
        setLengthField(lineSetting.getLengthField());
        // A new FareFieldInfo is built from the source's, so calling setFareFieldInfo on one
        // setting leaves the other's reference untouched.
        m_fareFieldInfo = new FareFieldInfo(lineSetting.getFareFieldInfo());
    }

    /**
     * 获取数据集
     * 
     * @return TransferLineSetting 的数据集对象。
     */
    public DatasetVector getDataset() {
        return m_dataset;
    }

    /**
     * 设置数据集
     * 
     * @param datasetVector
     *            TransferLineSetting 的 数据集对象。
     */
    public void setDataset(DatasetVector datasetVector) {
        // Stored by reference with no type check; the line-dataset requirement is enforced only by
        // check.
        m_dataset = datasetVector;
    }

    /**
     * 获取名称字段
     * 
     * @return TransferLineSetting 的名称字段。
     */
    public String getNameField() {
        return m_nameField;
    }

    /**
     * 设置名称字段
     * 
     * @param value
     *            TransferLineSetting 的 名称字段。
     */
    public void setNameField(String value) {
        // Null and blank are accepted here; check rejects them later, because the name field is
        // required.
        m_nameField = value;
    }

    /**
     * 获取简称字段
     * 
     * @return TransferLineSetting 的 简称字段。
     */
    public String getAliasField() {
        return m_aliasField;
    }

    /**
     * 设置简称字段
     * 
     * @param value
     *            TransferLineSetting 的 简称字段。
     */
    public void setAliasField(String value) {
        m_aliasField = value;
    }

    /**
     * 获取首班车时间字段
     * 
     * @return TransferLineSetting 的 首班车时间字段。
     */
    public String getFirstTimeField() {
        return m_firstTimeField;
    }

    /**
     * 设置首班车时间字段
     * 
     * @param value
     *            TransferLineSetting 的 首班车时间字段。
     */
    public void setFirstTimeField(String value) {
        m_firstTimeField = value;
    }

    /**
     * 获取末班车时间字段
     * 
     * @return TransferLineSetting 的 末班车时间字段。
     */
    public String getLastTimeField() {
        return m_lastTimeField;
    }

    /**
     * 设置末班车时间字段
     * 
     * @param value
     *            TransferLineSetting 的 末班车时间字段。
     */
    public void setLastTimeField(String value) {
        m_lastTimeField = value;
    }

    /**
     * 获取发车间隔时间字段
     * 
     * @return TransferLineSetting 的 发车间隔时间字段。
     */
    public String getIntervalField() {
        return m_intervalField;
    }

    /**
     * 设置发车间隔时间字段
     * 
     * @param value
     *            TransferLineSetting 的 发车间隔时间字段。
     */
    public void setIntervalField(String value) {
        m_intervalField = value;
    }

    /**
     * 获取公交线类型字段
     * 
     * @return TransferLineSetting 的 公交线类型字段。
     */
    public String getLineTypeField() {
        return m_lineTypeField;
    }

    /**
     * 设置公交线类型字段
     * 
     * @param value
     *            TransferLineSetting 的 公交线类型字段。
     */
    public void setLineTypeField(String value) {
        m_lineTypeField = value;
    }

    /**
     * 获取公交线速度字段
     * 
     * @return TransferLineSetting 的 公交线速度字段。
     */
    public String getSpeedField() {
        return m_speedField;
    }

    /**
     * 设置公交线速度字段
     * 
     * @param value
     *            TransferLineSetting 的 公交线速度字段。
     */
    public void setSpeedField(String value) {
        m_speedField = value;
    }

    /**
     * 获取公交线票价计算设置
     * 
     * @return TransferLineSetting 的 公交线票价计算设置。
     */
    public FareFieldInfo getFareFieldInfo() {
        // Returns the live object, so changes made through it affect this setting directly.
        return m_fareFieldInfo;
    }

    /**
     * 设置LineID字段
     * 
     * @param value
     *            TransferLineSetting 的 LineID字段。
     */
    public void setLineIDField(String value) {
        // Required, like the name field: any string is accepted here, but check later requires it
        // to be non-blank, present in the dataset and of type INT32 or INT64.
        m_lineIDField = value;
    }

    /**
     * 获取LineID字段
     * 
     * @return TransferLineSetting 的 LineID字段。
     */
    public String getLineIDField() {
        return m_lineIDField;
    }

    /**
     * 设置LineLength字段
     * 
     * @param value
     *            TransferLineSetting 的 LineLength字段。
     */
    public void setLengthField(String value) {
        // The length field is sent to native code, but check does not validate it.
        m_lineLengthField = value;
    }

    /**
     * 获取LineLength字段
     * 
     * @return TransferLineSetting 的 LineLength字段。
     */
    public String getLengthField() {
        return m_lineLengthField;
    }

    /**
     * 设置票价计算的设置
     * 
     * @param fareFieldInfo
     *            TransferLineSetting 的票价计算的设置。
     */
    public void setFareFieldInfo(FareFieldInfo fareFieldInfo) {
        // Null is refused so that setToUGC and the copy constructor can call methods on the fare
        // info without a null check.
        if (fareFieldInfo == null) {
            String message = InternalResource.loadString("fareFieldInfo",
                    "Global_ArgumentNull", "trafficanalyst_resources");
            throw new NullPointerException(message);
        }
        m_fareFieldInfo = fareFieldInfo;
    }

    void setToUGC(long settingHandles, int index) {
        // Validation runs before any native call, so an invalid dataset or field name throws
        // IllegalArgumentException and nothing reaches native code.
        check();
        // The argument order below must match the native signature: the dataset handle, then the
        // nine line fields starting with line ID, then five fare field names.
        long datasetHandle = InternalHandle.getHandle(m_dataset);
        LineSettingNative.jni_SetAllToUGC(settingHandles, datasetHandle,
                m_lineIDField, m_nameField, m_aliasField, m_firstTimeField,
                m_lastTimeField, m_intervalField, m_speedField,
                m_lineTypeField, m_lineLengthField,
                m_fareFieldInfo.getFareTypeField(),
                m_fareFieldInfo.getStartFareRangeField(),
                m_fareFieldInfo.getStartFareField(),
                m_fareFieldInfo.getFareStepField(),
                m_fareFieldInfo.getFareStepRangeField());

    }

    void getFromUGC(Datasource ds, long settingHandle) {
        // The native result is a comma-separated list in the order line ID, name, alias, first
        // time, last time, interval, speed, line type, length; start and end step from one comma
        // to the next.
        String result = LineSettingNative.jni_GetFieldsFromUGC(settingHandle);
        int start = -1;
        int end = -1;
        // For "LID,NAME,ALIAS,FT,LT,INT,SPD,TYPE,LEN", end is 3, so the line-ID field is "LID";
        // then start becomes 3 and end 8, which gives "NAME", and so on.
        end = result.indexOf(",", 0);
        m_lineIDField = result.substring(start + 1, end);
        start = result.indexOf(",", start + 1);
        end = result.indexOf(",", end + 1);
        m_nameField = result.substring(start + 1, end);
        start = result.indexOf(",", start + 1);
        end = result.indexOf(",", end + 1);
        m_aliasField = result.substring(start + 1, end);
        start = result.indexOf(",", start + 1);
        end = result.indexOf(",", end + 1);
        m_firstTimeField = result.substring(start + 1, end);
        start = result.indexOf(",", start + 1);
        end = result.indexOf(",", end + 1);
        m_lastTimeField = result.substring(start + 1, end);
        start = result.indexOf(",", start + 1);
        end = result.indexOf(",", end + 1);
        m_intervalField = result.substring(start + 1, end);

        start = result.indexOf(",", start + 1);
        end = result.indexOf(",", end + 1);
        m_speedField = result.substring(start + 1, end);

        start = result.indexOf(",", start + 1);
        end = result.indexOf(",", end + 1);
        m_lineTypeField = result.substring(start + 1, end);

        // The last entry has no trailing comma, so it is read from just after the eighth comma to
        // the end of the string. With fewer than eight commas, an earlier indexOf returns -1 and
        // substring throws StringIndexOutOfBoundsException.
        start = result.indexOf(",", start + 1);
        m_lineLengthField = result.substring(start + 1);

        // The dataset is found by comparing its native handle with each dataset in ds. If none
        // matches, m_dataset keeps its previous value, which is null on a newly constructed
        // setting.
        long datasetHandle = LineSettingNative.jni_GetDataset(settingHandle);
        Datasets datasets = ds.getDatasets();
        for (int i = 0; i < datasets.getCount(); i++) {
            long currentHandle = InternalHandle.getHandle(datasets.get(i));
            if (currentHandle == datasetHandle) {
                m_dataset = (DatasetVector) datasets.get(i);
                break;
            }
        }
        // The fare settings are replaced with a new object filled from the same native handle,
        // discarding any previous one.
        m_fareFieldInfo = new FareFieldInfo();
        m_fareFieldInfo.getFromUGC(settingHandle);

    }

    /**
     * Requires a non-null line dataset, a non-blank line-ID field that exists and is INT32 or
     * INT64, and a non-blank name field that exists. Each optional field is checked only when it
     * is non-null and non-empty, so an optional name made only of spaces is looked up as given.
     * The two time fields must be DATETIME, while alias, interval, line type and speed only need
     * to exist; the length and fare fields are not checked here.
     */
    void check() {
        if (m_dataset == null) {
            String message = InternalResource.loadString("m_dataset",
                    "Global_ArgumentNull", "trafficanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // 数据集类型必须为线数据集
        if (m_dataset.getType() != DatasetType.LINE) {
            String message = InternalResource
                    .loadString("datasetVector",
                            "TransferAnalyst_DatasetTypeMustBeLine",
                            "trafficanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (m_lineIDField == null || m_lineIDField.trim().length() == 0) {
            String message = InternalResource.loadString("m_lineIDField",
                    "Global_StringIsNullOrEmpty", "trafficanalyst_resources");
            throw new IllegalArgumentException(message);
        } else if (m_dataset.getFieldInfos().indexOf(m_lineIDField) == -1) {
            String message = InternalResource.loadString("m_LineIDField",
                    "Global_SpecifiedNameNotExist",
                    "trafficanalyst_resources");
            throw new IllegalArgumentException(message);
        } else if (m_dataset.getFieldInfos().get(m_lineIDField).getType() != FieldType.INT32
                && m_dataset.getFieldInfos().get(m_lineIDField).getType() != FieldType.INT64) {
            String message = InternalResource.loadString("m_LineIDField",
                    "FieldType_UnSupport", "trafficanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (m_nameField == null || m_nameField.trim().length() == 0) {
            String message = InternalResource.loadString("m_nameField",
                    "Global_StringIsNullOrEmpty", "trafficanalyst_resources");
            throw new IllegalArgumentException(message);
        } else if (m_dataset.getFieldInfos().indexOf(m_nameField) == -1) {
            String message = InternalResource.loadString("m_nameField",
                    "Global_SpecifiedNameNotExist",
                    "trafficanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if ((m_firstTimeField != null) && (m_firstTimeField.length() != 0))
            if (m_dataset.getFieldInfos().indexOf(m_firstTimeField) == -1) {
                String message = InternalResource.loadString("FirstTimeField",
                        "Global_SpecifiedNameNotExist",
                        "trafficanalyst_resources");
                throw new IllegalArgumentException(message);
            } else if (m_dataset.getFieldInfos().get(m_firstTimeField).getType() != FieldType.DATETIME) {
                String message = InternalResource.loadString("FirstTimeField",
                        "FieldType_UnSupport", "trafficanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        if ((m_lastTimeField != null) && (m_lastTimeField.length() != 0))
            if (m_dataset.getFieldInfos().indexOf(m_lastTimeField) == -1) {
                String message = InternalResource.loadString("LastTimeField",
                        "Global_SpecifiedNameNotExist",
                        "trafficanalyst_resources");
                throw new IllegalArgumentException(message);
            } else if (m_dataset.getFieldInfos().get(m_lastTimeField).getType() != FieldType.DATETIME) {
                String message = InternalResource.loadString("LastTimeField",
                        "FieldType_UnSupport", "trafficanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        if ((m_aliasField != null) && (m_aliasField.length() != 0))
            if (m_dataset.getFieldInfos().indexOf(m_aliasField) == -1) {
                String message = InternalResource.loadString("AliasField",
                        "Global_SpecifiedNameNotExist",
                        "trafficanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        if ((m_intervalField != null) && (m_intervalField.length() != 0))
            if (m_dataset.getFieldInfos().indexOf(m_intervalField) == -1) {
                String message = InternalResource.loadString("IntervalField",
                        "Global_SpecifiedNameNotExist",
                        "trafficanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        if ((m_lineTypeField != null) && (m_lineTypeField.length() != 0))
            if (m_dataset.getFieldInfos().indexOf(m_lineTypeField) == -1) {
                String message = InternalResource.loadString("LineTypeField",
                        "Global_SpecifiedNameNotExist",
                        "trafficanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        if ((m_speedField != null) && (m_speedField.length() != 0))
            if (m_dataset.getFieldInfos().indexOf(m_speedField) == -1) {
                String message = InternalResource.loadString("SpeedField",
                        "Global_SpecifiedNameNotExist",
                        "trafficanalyst_resources");
                throw new IllegalArgumentException(message);
            }
    }

    private DatasetVector m_dataset;
    private String m_nameField;
    private String m_aliasField;
    private String m_firstTimeField;
    private String m_lastTimeField;
    private String m_intervalField;
    private String m_speedField;
    private String m_lineTypeField;
    private FareFieldInfo m_fareFieldInfo;
    private String m_lineIDField;
    private String m_lineLengthField;

}
