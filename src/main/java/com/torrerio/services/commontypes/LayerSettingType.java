package com.torrerio.services.commontypes;

/**
 * 图层设置类型。<br>
 */
public class LayerSettingType extends Enum {

    /**
     * In order: a single map layer, a plain layer group, and the group of the map layers of one map.
     */
    public static final LayerSettingType SUPERMAP = new LayerSettingType(1);

    public static final LayerSettingType COLLECTION = new LayerSettingType(2);

    public static final LayerSettingType SUPERMAPCOLLECTION = new LayerSettingType(3);

    public LayerSettingType() {
    }

    /**
     * Only the three constants above carry the values 1 to 3.
     */
    private LayerSettingType(int value) {
        super(value);
    }
}
