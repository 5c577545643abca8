/*
 * Names one weight and the two field names read for each travel direction, from-to and to-from.
 * Once added to a WeightFieldInfos, it holds that collection as owner, and every setter calls up
 * through it so the owning setting is marked for reapply and reload.
 */
package com.torrerio.analyst.networkanalyst;

public class WeightFieldInfo {
    private String m_name;
    private String m_ftWeightField;
    private String m_tfWeightField;
    private WeightFieldInfos m_owner = null;

    public WeightFieldInfo() {
        m_name = "UntitledWeightFieldInfo";
        m_ftWeightField = "";
        m_tfWeightField = "";
    }

    void setOwner(WeightFieldInfos owner) {
        m_owner = owner;
    }

    void setOwnerNeedSetTrue() {
        if (m_owner != null) {
            m_owner.setOwnerNeedSetTrue();
        }
    }

    /**
     * Copies the name and both fields but not the owner, so the copy has no owner until it is
     * added to a collection. A null argument throws NullPointerException.
     */
    public WeightFieldInfo(WeightFieldInfo value) {
        m_name = value.m_name;
        m_ftWeightField = value.m_ftWeightField;
        m_tfWeightField = value.m_tfWeightField;
    }

    public String getFTWeightField() {
        return m_ftWeightField;
    }

    /**
     * Null is stored as an empty string. The comparison ignores case, so a change of case alone,
     * such as smlength for SmLength, keeps the old text, yet the owner is flagged either way.
     */
    public void setFTWeightField(String value) {
        if (value == null) {
            value = "";
        }

        if (m_ftWeightField.equalsIgnoreCase(value) == false) {
            m_ftWeightField = value;
        }
        setOwnerNeedSetTrue();
    }

    public String getTFWeightField() {
        return m_tfWeightField;
    }

    public void setTFWeightField(String value) {
        if (value == null) {
            value = "";
        }

        if (m_tfWeightField.equalsIgnoreCase(value) == false) {
            m_tfWeightField = value;
        }
        setOwnerNeedSetTrue();
    }

    public String getName() {
        return m_name;
    }

    public void setName(String value) {
        if (value == null || value.trim().length() == 0) {
            String message = InternalResource.loadString(
                    "value",
                    "Global_StringIsNullOrEmpty",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // A name that differs from the current one only by case skips the duplicate check and is
        // not stored. Otherwise, any entry in the owner with that name, in any case, blocks the
        // rename.
        if (m_name.equalsIgnoreCase(value) == false) {
            if ((m_owner != null) && (m_owner.indexOf(value) > -1)) {
                String message = InternalResource.loadString(
                        "value",
                        "Global_SpecifiedNameAlreadyExist",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            m_name = value;
        }
        setOwnerNeedSetTrue();
    }
}
