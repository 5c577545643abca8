/*
 * Wraps a native label theme, held as a long handle, and exposes its settings as Java getters and
 * setters. Every public member except the item-collection getters first refuses to run once the
 * handle has been cleared to zero. Style objects read from the native side are wrapped lazily and
 * cached in fields. Styles passed in are cloned, and the clone's handle is what native code
 * receives. A list of ThemeLabelItem wrappers mirrors the native segments: N boundary values give
 * N−1 items, and the constructors, the add, split, merge and clear methods and fromXML keep that
 * list the same length as the native count. Structural edits and most expression setters run under
 * the inherited m_lock, and clearHandle detaches every cached wrapper before zeroing the handle.
 */
package com.torrerio.mapping;

import com.torrerio.data.ColorGradientType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.JoinItems;
import com.torrerio.data.Size2D;
import com.torrerio.data.TextStyle;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

/**
 * @brief 标签专题类。
 *        用于根据数据集的属性或专题表达式的计算结果在地图上进行标注。
 * @see GeoStyle
 * @see TextStyle
 * @see LabelMatrix
 * @see ThemeLabelItem
 */
public class ThemeLabel extends Theme {

    // 标签子项集合
    private ArrayList labelItems = null;

    // 标签背景风格
    private GeoStyle backStyle = null;
    // 指引线风格
    private GeoStyle leaderLineStyle = null;
    // 统一样式
    private TextStyle uniformStyle = null;
    // 统一混合文本样式对象
    private MixedTextStyle uniformMixedStyle = null;

    // 标签矩阵对象
    private LabelMatrix labelMatrix = null;

    // 标签专题对象的父专题图
    private ThemeLabel parent = null;

    /**
     * Cached Size2D returned by getTextExtentInflation. It is created on the first call and then
     * overwritten in place, so a caller that keeps the returned object sees its width and height
     * change on later calls. clearHandle resets it to null.
     */
    private Size2D textExtentInflation;

    /**
     * Every constructor assigns RangeMode.NONE, and the range-based makeDefault assigns the
     * requested mode through setRangeMode. getRangeMode does not read this field; it asks the
     * native theme.
     */
    private RangeMode rangeMode;

    // 标签专题分段索引项集合
    private ThemeLabelRangeItems rangeItems = null;
    // 标签专题唯一值索引项集合
    private ThemeLabelUniqueItems uniqueItems = null;

    // 构造函数
    public ThemeLabel() {
        // Creates a fresh native theme with true as the second setHandle argument. reset() must
        // come after setHandle because it throws on a zero handle.
        setHandle(ThemeLabelNative.jni_New(), true);
        reset();
        // A newly created native theme is treated as having no segments, so the item list starts
        // empty. The range and unique item collections are created last, so they are bound to a
        // theme whose handle is already set.
        this.labelItems = new ArrayList();
        this.rangeMode = RangeMode.NONE;
        rangeItems = new ThemeLabelRangeItems(this);
        uniqueItems = new ThemeLabelUniqueItems(this);
    }

    /**
     * @brief 构造函数。
     * @param themeLabel 标签专题。
     */
    public ThemeLabel(ThemeLabel themeLabel) {
        // A null or already disposed source is rejected before any native call, because cloning
        // needs a live source handle.
        if (themeLabel == null) {
            String message = InternalResource
                    .loadString(
                            "themeLabel",
                            "Global_ArgumentNull",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        if (themeLabel.getHandle() == 0) {
            String message = InternalResource
                    .loadString(
                            "themeLabel",
                            "Global_ArgumentObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // The clone gets its own native handle. Item wrappers are not copied from the source; new
        // empty ones are made, one for each entry in the source's Java list, so each of them
        // refers to this theme. makeSureNativeObjectLive keeps the source reachable until its list
        // size has been read.
        long handle = ThemeLabelNative.jni_Clone(themeLabel.getHandle());
        setHandle(handle, true);
        this.labelItems = new ArrayList();
        int count = themeLabel.getLabelItemsList().size();
        InternalHandleDisposable.makeSureNativeObjectLive(themeLabel);
        // A source list of 3 items, for example, gives 3 fresh wrappers bound to this theme, in
        // the same positions.
        for (int i = 0; i < count; i++) {
            ThemeLabelItem labelItem = new ThemeLabelItem(this);
            labelItems.add(labelItem);
        }
        rangeItems = new ThemeLabelRangeItems(this);
        uniqueItems = new ThemeLabelUniqueItems(this);
        this.rangeMode = RangeMode.NONE;
    }

    /**
     * Wraps an existing native handle, such as one returned by the makeDefault factories, and
     * passes isXotheme unchanged as setHandle's second argument.
     */
    ThemeLabel(long handle, boolean isXotheme) {
        setHandle(handle, isXotheme);
        // The wrapper count comes from the native boundary count, and segments lie between
        // adjacent boundaries. For example, 4 boundaries give 3 wrappers. With 0 boundaries the
        // count becomes −1 and the loop does not run; with 1 boundary it becomes 0. Either way the
        // list stays empty.
        int count = ThemeLabelNative.jni_GetValueCount(getHandle());
        this.labelItems = new ArrayList();
        count--;
        for (int i = 0; i < count; i++) {
            ThemeLabelItem labelItem = new ThemeLabelItem(this);
            labelItems.add(labelItem);
        }
        rangeItems = new ThemeLabelRangeItems(this);
        uniqueItems = new ThemeLabelUniqueItems(this);
        this.rangeMode = RangeMode.NONE;
    }

    /**
     * @brief 根据指定的索引，获取该索引对应的 ThemeLabelItem 对象。
     * @param index 索引。
     * @return 给定的 index 对应的 ThemeLabelItem 对象。
     */
    @Deprecated
    public ThemeLabelItem getItem(int index) {
        // A zero handle means dispose or clearHandle has already run, so the call fails with
        // IllegalStateException and zero is never passed to native code. The other public members
        // use the same guard.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getItem(int index)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        // The index is checked against the native item count, not the size of the Java list. Each
        // structural edit adds or removes wrappers so that the two stay equal.
        int count = this.getCount();

        if (index < 0 || index >= count) {
            String message = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        // Returns the list's own wrapper object, so repeated calls with the same index give the
        // same instance until the list is rebuilt by fromXML or emptied by clear.
        return (ThemeLabelItem) this.labelItems.get(index);
    }

    /**
     * @brief 获取标签子项的数量。
     * @return 标签子项的数量。
     */
    @Deprecated
    public int getCount() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getCount()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        int count = 0;
        // 分段值数量为 0 或 1 时没有子项
        int valueCount = ThemeLabelNative.jni_GetValueCount(this.getHandle());
        if (valueCount == 0 || valueCount == 1) {
            count = 0;
        } else {
            // Each item spans two adjacent boundaries, so boundaries [0, 10, 20, 30] give 3 items.
            // getItem, split, merge, both add methods, rebuildLabelItems and refreshStyles all
            // take this value as the number of items.
            count = valueCount - 1;
        }
        return count;
    }

    /**
     * @brief 获取标签专题统一风格的背景风格。
     * @return 标签专题统一风格的背景风格。
     */
    public GeoStyle getBackStyle() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getBackStyle()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // The wrapper is created once from the native style handle and then cached. If the native
        // handle is zero the field stays null, this call returns null, and the next call asks
        // native code again. fromXML and clearHandle drop the cached wrapper.
        if (backStyle == null) {
            long handle = ThemeLabelNative.jni_GetBackStyle(getHandle());
            if (handle != 0) {
                backStyle = InternalGeoStyle.createInstance(handle);
            }
        }
        return backStyle;
    }

    /**
     * @brief 设置标签专题统一风格的背景风格。
     * @param style 背景风格。
     */
    public void setBackStyle(GeoStyle style) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setBackStyle(GeoStyle style)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Null is rejected first and a disposed style second, so neither reaches the native
        // setter.
        if (style == null) {
            String message = InternalResource
                    .loadString(
                            "style",
                            "Global_ArgumentNull",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (com.torrerio.data.InternalHandleDisposable.getHandle(style) == 0) {
            String message = InternalResource
                    .loadString(
                            "style",
                            "Global_ArgumentObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        // Native code receives a clone, not the caller's object, so later edits to the caller's
        // style do not go through this handle. makeSureNativeObjectLive keeps the clone reachable
        // until the native setter has returned.
        GeoStyle geoStyle = style.clone();
        long styleHandle = com.torrerio.data.InternalHandleDisposable
                .getHandle(geoStyle);
        ThemeLabelNative.jni_SetBackStyle(getHandle(), styleHandle);
        InternalHandleDisposable.makeSureNativeObjectLive(geoStyle);
    }

    /**
     * @brief 获取标签专题的文本背景形状。
     * @return 文本背景形状。
     */
    public LabelBackShape getBackShape() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getBackShape()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Native code stores the shape as an int, and InternalEnum.parseUGCValue maps it back to
        // the LabelBackShape constant with that value. The other enum getters here use the same
        // mapping.
        int value = ThemeLabelNative.jni_GetBackShape(getHandle());
        return (LabelBackShape) InternalEnum.parseUGCValue(
                LabelBackShape.class, value);
    }

    /**
     * @brief 设置标签专题的文本背景形状。
     * @param value 文本背景形状。
     */
    public void setBackShape(LabelBackShape value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setBackShape(LabelBackShape value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Null is rejected because no native int exists for it. The enum is then converted with
        // InternalEnum.getUGCValue, the reverse of the mapping used by the getter.
        if (value == null) {
            String message = InternalResource
                    .loadString("value",
                            "Global_ArgumentNull",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        int ugcValue = InternalEnum.getUGCValue(value);
        ThemeLabelNative.jni_SetBackShape(getHandle(), ugcValue);
    }

    /**
     * @brief 获取标签专题标签文本的最大长度。
     * @return 标签文本的最大长度。
     */
    public int getMaxLabelLength() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getMaxLabelLength()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Nothing is cached on the Java side; each call asks the native theme.
        return ThemeLabelNative.jni_GetMaxLabelLength(getHandle());
    }

    /**
     * @brief 设置标签专题标签文本的最大长度。
     * @param value 标签文本的最大长度。
     */
    public void setMaxLabelLength(int value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setMaxLabelLength(int value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Only negative lengths are rejected. Zero and any positive value are passed to native
        // code unchanged.
        if (value < 0) {
            String message = InternalResource
                    .loadString(
                            "value",
                            "ThemeLabel_TheArgumentOfMaxLabelLengthShouldBePositive",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        ThemeLabelNative.jni_SetMaxLabelLength(getHandle(), value);
    }

    /**
     * @brief 获取标签专题中标签文本超长时的显示模式。
     * @return 标签专题中标签文本超长时的显示模式。
     */
    public OverLengthLabelMode getOverLengthMode() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getOverLengthMode()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Same int-to-enum mapping as getBackShape, applied to OverLengthLabelMode.
        int value = ThemeLabelNative.jni_GetOverLengthMode(getHandle());
        return (OverLengthLabelMode) InternalEnum.parseUGCValue(
                OverLengthLabelMode.class, value);
    }

    /**
     * @brief 设置标签专题中标签文本超长时的显示模式。
     * @param value 标签专题中标签文本超长时的显示模式。
     */
    public void setOverLengthMode(OverLengthLabelMode value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString(
                            "setOverLenghMode(OverLengthLabelMode value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Null is rejected before conversion. A valid constant travels as its native int value.
        if (value == null) {
            String message = InternalResource
                    .loadString("value",
                            "Global_ArgumentNull",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        int ugcValue = InternalEnum.getUGCValue(value);
        ThemeLabelNative.jni_SetOverLengthMode(getHandle(), ugcValue);
    }

    /**
     * @brief 获取是否自动换行，即标签在显示的时候自动换行。
     * @return 如果在显示标签的时候自动换行，则为 true，否则为 false。
     */
    public boolean isFlowEnabled() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getIsFlowEnabled()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Each call reads the flag from the native theme, so it reflects the native state at the
        // time of the call.
        return ThemeLabelNative.jni_GetIsFlowEnabled(getHandle());
    }

    /**
     * @brief 设置是否自动换行，即标签在显示的时候自动换行。
     * @param value 如果在显示标签的时候自动换行则设置成 true，否则为 false 。
     */
    public void setFlowEnabled(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setIsFlowEnabled(boolean value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Boolean flags need no validation beyond the handle guard and go straight to native code.
        ThemeLabelNative.jni_SetIsFlowEnabled(getHandle(), value);
    }

    /**
     * @brief 获取小面或短线是否进行标记。
     * @return 如果小面或短线进行标记，则为 true，否则为 false。
     */
    public boolean isSmallGeometryLabeled() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("isSmallGeometryLabeled()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Read directly from native code; no Java-side copy exists.
        return ThemeLabelNative.jni_GetIsSmallGeometryLabeled(getHandle());
    }

    /**
     * @brief 设置小面或短线是否进行标记。
     * @param value 如果小面或短线进行标记则设置成 true，否则为 false。
     */
    public void setSmallGeometryLabeled(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString(
                            "setSmallGeometryLabeled(boolean value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Forwarded unchanged. Like the other boolean setters, it does not take m_lock.
        ThemeLabelNative.jni_SetSmallGeometryLabeled(getHandle(), value);
    }

    /**
     * @brief 获取沿线标注的方向。
     * @return 沿线标注的方向。
     */
    public AlongLineDirection getAlongLineDirection() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getAlongLineDirection()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // The stored int is mapped back to an AlongLineDirection constant.
        int value = ThemeLabelNative.jni_GetAlongLineDirection(getHandle());
        return (AlongLineDirection) InternalEnum.parseUGCValue(
                AlongLineDirection.class, value);
    }

    /**
     * @brief 设置沿线标注的方向。
     * @param value 沿线标注的方向。
     */
    public void setAlongLineDirection(AlongLineDirection value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString(
                            "setAlongLineDirection(AlongLineDirection value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Null is rejected, and a valid constant is sent as its native int.
        if (value == null) {
            String message = InternalResource
                    .loadString("value",
                            "Global_ArgumentNull",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        int ugcValue = InternalEnum.getUGCValue(value);
        ThemeLabelNative.jni_SetAlongLineDirection(getHandle(), ugcValue);
    }

    /**
     * @brief 获取沿线标注时的标签文字阅读方向。
     * @return 沿线标注时的标签文字阅读方向。
     */
    public AlongLineCulture getAlongLineCulture() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getAlongLineCulture()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // The stored int is mapped back to an AlongLineCulture constant.
        int value = ThemeLabelNative.jni_GetAlongLineCulture(getHandle());
        return (AlongLineCulture) InternalEnum.parseUGCValue(
                AlongLineCulture.class, value);
    }

    /**
     * @brief 设置沿线标注时的标签文字阅读方向。
     * @param value 沿线标注时的标签文字阅读方向。
     */
    public void setAlongLineCulture(AlongLineCulture value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString(
                            "setAlongLineCulture(AlongLineCulture value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Null is rejected, and a valid constant is sent as its native int.
        if (value == null) {
            String message = InternalResource
                    .loadString("value",
                            "Global_ArgumentNull",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        int ugcValue = InternalEnum.getUGCValue(value);
        ThemeLabelNative.jni_SetAlongLineCulture(getHandle(), ugcValue);
    }

    /**
     * @brief 判断线状地物对象的标签是否沿着其走向绘制。
     * @return 如果线状地物对象的标签沿着其走向绘制，则为 true，否则为 false。
     */
    public boolean isAlongLine() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("isAlongLine()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_GetIsAlongLine(getHandle());
    }

    /**
     * @brief 设置线状地物对象的标签是否沿着其走向绘制。
     * @param value 如果线状地物对象的标签沿着其走向绘制，则为 true，否则为 false。
     */
    public void setAlongLine(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setIsAlongLine(boolean value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Forwarded unchanged to the native theme.
        ThemeLabelNative.jni_SetIsAlongLine(getHandle(), value);
    }

    /**
     * @brief 判断标签的旋转角度是否固定。
     * @return 如果旋转角度固定，则为 true，否则为 false。
     */
    public boolean isAngleFixed() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getIsAngleFixed()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_GetIsAngleFixed(getHandle());
    }

    /**
     * @brief 设置标签的旋转角度是否固定。
     * @param value 如果旋转角度固定，则为 true，否则为 false。
     */
    public void setAngleFixed(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setIsAngleFixed(boolean value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Forwarded unchanged to the native theme.
        ThemeLabelNative.jni_SetIsAngleFixed(getHandle(), value);
    }

    /**
     * @brief 获取是否避免标签之间的重叠。
     * @return 如果避免标签重叠，则为 true，否则为 false。
     */
    public boolean isOverlapAvoided() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getIsOverlapAvoided()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Both the getter and the setter go to the native overlap flag, so a value written by the
        // setter is read back here.
        return ThemeLabelNative.jni_GetIsOverlapAvoid(getHandle());
    }

    /**
     * @brief 设置是否避免标签之间的重叠。
     * @param value 如果避免标签重叠，则为 true，否则为 false。
     */
    public void setOverlapAvoided(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setIsOverlapAvoided(boolean value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Forwarded unchanged to the native theme.
        ThemeLabelNative.jni_SetIsOverlapAvoid(getHandle(), value);
    }

    /**
     * @brief 返回是否对标签进行重复注记。
     * @return 如果对标签进行重复注记，则为 true，否则为 false。
     */
    public boolean isLabelRepeated() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getIsLabelRepeated()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_GetIsLabelRepeated(getHandle());
    }

    /**
     * @brief 设置是否对标签进行重复注记。
     * @param value 如果对标签进行重复注记，则为 true，否则为 false。
     */
    public void setLabelRepeated(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setIsLabelRepeated(boolean value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Forwarded unchanged to the native theme.
        ThemeLabelNative.jni_SetIsLabelRepeated(getHandle(), value);
    }

    /**
     * @brief 判断标签重复显示的间隔是否为固定值。
     * @return 如果标签重复显示的间隔为固定值，则为 true，否则为 false。
     */
    public boolean isRepeatIntervalFixed() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("isRepeatIntervalFixed()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_GetRepeatIntervalFixed(getHandle());
    }

    /**
     * @brief 设置标签重复显示的间隔是否为固定值。
     * @param value 如果标签重复显示的间隔为固定值，则为 true，否则为 false。
     */
    public void setRepeatIntervalFixed(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString(
                            "setRepeatIntervalFixed(boolean value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Forwarded unchanged to the native theme.
        ThemeLabelNative.jni_SetRepeatIntervalFixed(getHandle(), value);
    }

    /**
     * @brief 获取标签重复显示的间隔。
     * @return 标签重复显示的间隔 。
     */
    public double getLabelRepeatInterval() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getLabelRepeatInterval()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Returned as the native theme stores it, with no unit conversion on the Java side.
        return ThemeLabelNative.jni_GetLabelRepeatInterval(getHandle());
    }

    /**
     * @brief 设置标签重复显示的间隔。
     * @param value 标签重复显示的间隔 。
     */
    public void setLabelRepeatInterval(double value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setLabelRepeatInterval(double value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Any double, including zero and negative values, is forwarded with no range check on the
        // Java side.
        ThemeLabelNative.jni_SetLabelRepeatInterval(getHandle(), value);
    }

    /**
     * @brief 获取标签在 X 方向的偏移量。
     * @return 标签在 X 方向的偏移量。
     */
    public String getOffsetX() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getOffsetX()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // The offset travels as a string rather than a number and is returned as the native theme
        // stores it.
        return ThemeLabelNative.jni_GetOffsetX(getHandle());
    }

    /**
     * @brief 设置标签在 X 方向的偏移量。
     * @param value 标签在 X 方向的偏移量。
     */
    public void setOffsetX(String value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setOffsetX(String value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Null becomes the empty string, so the native setter always receives a non-null Java
        // string. The same rule holds for setOffsetY and the expression setters.
        if (value == null) {
            value = "";
        }
        ThemeLabelNative.jni_SetOffsetX(getHandle(), value);
    }

    /**
     * @brief 获取标签在 Y 方向的偏移量。
     * @return 标签在 Y 方向的偏移量。
     */
    public String getOffsetY() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getOffsetY()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Returned as the native theme stores it, as a string.
        return ThemeLabelNative.jni_GetOffsetY(getHandle());
    }

    /**
     * @brief 设置标签在 Y 方向的偏移量。
     * @param value 标签在 Y 方向的偏移量。
     */
    public void setOffsetY(String value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setOffsetY(String value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Null becomes the empty string before the native call.
        if (value == null) {
            value = "";
        }
        ThemeLabelNative.jni_SetOffsetY(getHandle(), value);
    }

    /**
     * @brief 获取标签专题标签的指引线风格。
     * @return 标签专题标签的指引线风格。
     */
    public GeoStyle getLeaderLineStyle() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getLeaderLineStyle()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Lazily wrapped and cached like getBackStyle. A zero native handle leaves the field null,
        // so this may return null. fromXML and clearHandle drop the cache.
        if (leaderLineStyle == null) {
            long styleHandle = ThemeLabelNative.jni_GetLeaderLineStyle(getHandle());
            if (styleHandle != 0) {
                leaderLineStyle = InternalGeoStyle.createInstance(styleHandle);
            }
        }
        return leaderLineStyle;
    }

    /**
     * @brief 设置标签专题标签的指引线风格。
     * @param value 标签专题标签的指引线风格。
     */
    public void setLeaderLineStyle(GeoStyle value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString(
                            "setLeaderLineStyle(GeoStyle style)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Null and disposed styles are rejected before any native call.
        if (value == null) {
            String message = InternalResource
                    .loadString("style",
                            "Global_ArgumentNull",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (com.torrerio.data.InternalHandleDisposable.getHandle(value) == 0) {
            String message = InternalResource
                    .loadString(
                            "style",
                            "Global_ArgumentObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // Native code receives a clone, not the caller's object. makeSureNativeObjectLive keeps
        // the clone reachable until the native setter has returned.
        GeoStyle geoStyle = value.clone();
        long styleHandle = com.torrerio.data.InternalHandleDisposable
                .getHandle(geoStyle);
        ThemeLabelNative.jni_SetLeaderLineStyle(getHandle(), styleHandle);
        InternalHandleDisposable.makeSureNativeObjectLive(geoStyle);
    }

    /**
     * @brief 获取标签专题中标签是否显示指引线。
     * @return 如果需要显示指引线，则为 true，否则为 false。
     */
    public boolean isLeaderLineDisplayed() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString(
                            "getIsLeaderLineDisplayed()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_GetIsLeaderLineDisplayed(getHandle());
    }

    /**
     * @brief 设置标签专题中标签是否显示指引线。
     * @param value 如果需要显示指引线，则为 true，否则为 false。
     */
    public void setLeaderLineDisplayed(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString(
                            "setIsLeaderLineDisplayed(boolean value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Forwarded unchanged to the native theme.
        ThemeLabelNative.jni_SetIsLeaderLineDisplayed(getHandle(), value);
    }

    /**
     * @brief 获取分段专题图的分段表达式。
     * @return 分段专题图的分段表达式。
     */
    public String getRangeExpression() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getRangeExpression()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Returned as stored natively. An unset expression comes back as whatever native code
        // holds, which may be the empty string written for a null argument.
        return ThemeLabelNative.jni_GetRangeExpression(getHandle());
    }

    /**
     * @brief 设置分段专题图的分段表达式。
     * @param value 分段专题图的分段表达式。
     */
    public void setRangeExpression(String value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setRangeExpression(String value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Null becomes the empty string. This setter does not take m_lock, unlike
        // setLabelExpression and the other label expression setters below.
        if (value == null) {
            value = "";
        }
        ThemeLabelNative.jni_SetRangeExpression(getHandle(), value);
    }

    /**
     * @brief 获取唯一值专题图的唯一值表达式。
     * @return 唯一值专题图的唯一值表达式。
     */
    public String getUniqueExpression() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getUniqueExpression()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Returned as stored natively.
        return ThemeLabelNative.jni_GetUniqueExpression(getHandle());
    }

    /**
     * @brief 设置唯一值专题图的唯一值表达式。
     * @param value 唯一值专题图的唯一值表达式。
     */
    public void setUniqueExpression(String value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setUniqueExpression(String value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Null becomes the empty string and the value is sent without taking m_lock.
        if (value == null) {
            value = "";
        }
        ThemeLabelNative.jni_SetUniqueExpression(getHandle(), value);
    }

    /**
     * @brief 获取标签完整表达式。
     * @return 标签完整表达式。
     */
    public String getLabelExpression() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getLabelExpression()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Returned as stored natively.
        return ThemeLabelNative.jni_GetLabelExpression(getHandle());
    }

    /**
     * @brief 设置标签完整表达式。
     * @param value 标签完整表达式。
     */
    public void setLabelExpression(String value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setLabelExpression(String value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Null becomes the empty string before the native call.
        if (value == null) {
            value = "";
        }
        // The native update runs while holding the inherited m_lock. The add, split, merge, clear
        // and fromXML methods take the same lock, so this change cannot interleave with those
        // edits.
        m_lock.lock();
        ThemeLabelNative.jni_SetLabelExpression(getHandle(), value);
        m_lock.unlock();
    }

    /**
     * @brief 获取标签 X 方向炸开位置的表达式。
     * @return 标签 X 方向炸开位置的表达式。
     */
    public String getExplodeXExpression() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getExplodeXExpression()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Returned as stored natively.
        return ThemeLabelNative.jni_GetExplodeXExpression(getHandle());
    }

    /**
     * @brief 设置标签 X 方向炸开位置的表达式。
     * @param value 标签 X 方向炸开位置的表达式。
     */
    public void setExplodeXExpression(String value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setExplodeXExpression(String value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Null becomes the empty string. The update then runs under m_lock, like the other label
        // expression setters.
        if (value == null) {
            value = "";
        }
        m_lock.lock();
        ThemeLabelNative.jni_SetExplodeXExpression(getHandle(), value);
        m_lock.unlock();
    }

    /**
     * @brief 获取标签 Y 方向炸开位置的表达式。
     * @return 标签 Y 方向炸开位置的表达式。
     */
    public String getExplodeYExpression() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getExplodeYExpression()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Returned as stored natively.
        return ThemeLabelNative.jni_GetExplodeYExpression(getHandle());
    }

    /**
     * @brief 设置标签 Y 方向炸开位置的表达式。
     * @param value 标签 Y 方向炸开位置的表达式。
     */
    public void setExplodeYExpression(String value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setExplodeYExpression(String value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Null becomes the empty string, and the native update runs under m_lock.
        if (value == null) {
            value = "";
        }
        m_lock.lock();
        ThemeLabelNative.jni_SetExplodeYExpression(getHandle(), value);
        m_lock.unlock();
    }

    /**
     * @brief 获取文本大小表达式。
     * @return 文本大小表达式。
     */
    public String getLabelSizeExpression() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getLabelSizeExpression()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Returned as stored natively.
        return ThemeLabelNative.jni_GetLabelSizeExpression(getHandle());
    }

    /**
     * @brief 设置文本大小表达式。
     * @param value 文本大小表达式。
     */
    public void setLabelSizeExpression(String value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setLabelSizeExpression(String value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Null becomes the empty string, and the native update runs under m_lock.
        if (value == null) {
            value = "";
        }
        m_lock.lock();
        ThemeLabelNative.jni_SetLabelSizeExpression(getHandle(), value);
        m_lock.unlock();
    }

    /**
     * @brief 获取文本字体类型表达式。
     * @return 文本字体类型表达式。
     */
    public String getLabelFontTypeExpression() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getLabelFontTypeExpression()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Returned as stored natively.
        return ThemeLabelNative.jni_GetLabelFontTypeExpression(getHandle());
    }

    /**
     * @brief 设置文本字体类型表达式。
     * @param value 文本字体类型表达式。
     */
    public void setLabelFontTypeExpression(String value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString(
                            "setLabelFontTypeExpression(String value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Null becomes the empty string, and the native update runs under m_lock.
        if (value == null) {
            value = "";
        }
        m_lock.lock();
        ThemeLabelNative.jni_SetLabelFontTypeExpression(getHandle(), value);
        m_lock.unlock();
    }

    /**
     * @brief 获取文本颜色表达式。
     * @return 文本颜色表达式。
     */
    public String getLabelColorExpression() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getLabelColorExpression()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Returned as stored natively.
        return ThemeLabelNative.jni_GetLabelColorExpression(getHandle());
    }

    /**
     * @brief 设置文本颜色表达式。
     * @param value 文本颜色表达式。
     */
    public void setLabelColorExpression(String value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setLabelColorExpression(String value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Null becomes the empty string, and the native update runs under m_lock.
        if (value == null) {
            value = "";
        }
        m_lock.lock();
        ThemeLabelNative.jni_SetLabelColorExpression(getHandle(), value);
        m_lock.unlock();
    }

    /**
     * @brief 获取文本角度表达式。
     * @return 文本角度表达式。
     */
    public String getLabelAngleExpression() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getLabelAngleExpression()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Returned as stored natively.
        return ThemeLabelNative.jni_GetLabelAngleExpression(getHandle());
    }

    /**
     * @brief 设置文本角度表达式。
     * @param value 文本角度表达式。
     */
    public void setLabelAngleExpression(String value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setLabelAngleExpression(String value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Null becomes the empty string, and the native update runs under m_lock.
        if (value == null) {
            value = "";
        }
        m_lock.lock();
        ThemeLabelNative.jni_SetLabelAngleExpression(getHandle(), value);
        m_lock.unlock();
    }

    /**
     * @brief 获取统一的标签的文本风格。
     * @return 统一的标签的文本风格。
     */
    public TextStyle getUniformStyle() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getUniformStyle()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Wrapped once from the native handle and cached. A zero handle leaves the field null and
        // returns null. fromXML and clearHandle drop the cache so that the next call wraps the
        // current native style.
        if (this.uniformStyle == null) {
            long handle = ThemeLabelNative.jni_GetUniformStyle(getHandle());
            if (handle != 0) {
                this.uniformStyle = InternalTextStyle.createInstance(handle);
            }
        }
        return this.uniformStyle;
    }

    /**
     * @brief 设置统一的标签的文本风格。
     * @param value 统一的标签的文本风格。
     */
    public void setUniformStyle(TextStyle value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setUniformStyle(TextStyle style)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Null and disposed styles are rejected before anything is cloned.
        if (value == null) {
            String message = InternalResource
                    .loadString("style",
                            "Global_ArgumentNull",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (InternalHandle.getHandle(value) == 0) {
            String message = InternalResource
                    .loadString(
                            "style",
                            "Global_ArgumentObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // Native code receives a clone, not the caller's object. The clone's handle is read and
        // the native setter called under m_lock, and makeSureNativeObjectLive afterwards keeps the
        // clone reachable past the native call.
        TextStyle textStyle = value.clone();
        m_lock.lock();
        long handle = InternalHandle.getHandle(textStyle);
        ThemeLabelNative.jni_SetUniformStyle(getHandle(), handle);
        m_lock.unlock();
        InternalHandle.getHandle(value);
        InternalHandle.getHandle(textStyle);

        InternalHandleDisposable.makeSureNativeObjectLive(textStyle);
    }

    /**
     * @brief 添加标签子项至标签专题的头部。
     * @param labelItem 待添加的标签子项。
     * @return 添加成功返回 true，否则返回 false 。
     */
    @Deprecated
    public boolean addToHead(ThemeLabelItem labelItem) {
        // Delegates with isIgnoreError false, so an item whose range does not fit throws
        // IllegalArgumentException instead of being adjusted.
        return addToHead(labelItem, false);
    }

    /**
     * @brief 添加标签子项至标签专题的尾部。
     * @param labelItem 待添加的标签子项。
     * @return 添加成功返回 true，否则返回 false 。
     */
    @Deprecated
    public boolean addToTail(ThemeLabelItem labelItem) {
        // Delegates with isIgnoreError false, so an item whose range does not fit throws
        // IllegalArgumentException instead of being adjusted.
        return addToTail(labelItem, false);
    }

    /**
     * @brief 获取是否优化多行字符串的对齐方式。
     * @return 如果优化则为 true，否则为 false。
     */
    public boolean isOptimizeMutilineAlignment() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getOptimizeMutilineAlignment()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_GetOptimizeMutilineAlignment(getHandle());
    }

    /**
     * @brief 设置是否优化多行字符串的对齐方式。
     * @param value 如果优化则为 true，否则为 false。
     */
    public void setOptimizeMutilineAlignment(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setOptimizeMutilineAlignment(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Forwarded unchanged to the native theme.
        ThemeLabelNative.jni_SetOptimizeMutilineAlignment(getHandle(), value);
    }

    /**
     * @brief 添加标签子项至标签专题的头部。
     * @param labelItem 待添加的标签子项。
     * @param isIgnoreError 为 true 时修正子项的起止值而不抛出异常。
     * @return 添加成功返回 true，否则返回 false 。
     */
    @Deprecated
    public boolean addToHead(ThemeLabelItem labelItem, boolean isIgnoreError) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("addToHead(ThemeLabelItem item)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // The item must span a positive range. With isIgnoreError, a reversed range is swapped, so
        // start 20 and end 10 become start 10 and end 20. A range whose start equals its end
        // within Toolkit.isZero returns false with nothing changed. Without isIgnoreError, either
        // case throws. Swapping changes the caller's item in place.
        if (labelItem.getStart() >= labelItem.getEnd()) {
            if (isIgnoreError) {
                if (Toolkit.isZero(labelItem.getStart() - labelItem.getEnd())) {
                    return false;
                }

                Double labelStart = labelItem.getStart();
                labelItem.setStart(labelItem.getEnd());
                labelItem.setEnd(labelStart);
            } else {
                String message = InternalResource
                        .loadString(
                                "item",
                                "ThemeLabel_TheEndShouldBeBiggerTheStart",
                                "mapping_resources");
                throw new IllegalArgumentException(message);
            }
        }

        // When segments exist, the new head item must end exactly at the current first boundary.
        // For example, with boundaries [10, 20, 30], an item ending at 12 has its end moved to 10
        // when isIgnoreError is true and is rejected otherwise. The caller's item is modified in
        // place.
        int count = getCount();
        if (count > 0) {
            double end = ThemeLabelNative.jni_GetValueAt(getHandle(), 0);
            if (!Toolkit.isZero((labelItem.getEnd() - end))) {
                if (isIgnoreError) {
                    labelItem.setEnd(end);
                } else {
                    String message = InternalResource
                            .loadString("item.getEnd()",
                                    "ThemeLabel_InvalidEndOfItem",
                                    "mapping_resources");
                    throw new IllegalArgumentException(message);
                }
            }

            // After any adjustment, the start must still lie strictly below the first boundary. An
            // item from 15 whose end was moved to 10 therefore returns false without touching
            // native code.
            double start = labelItem.getStart();
            if (Toolkit.isZero(start - end) || start > end) {
                return false;
            }
        }

        // Under the lock, a copy of the item supplies the caption, visibility, style handle, range
        // and offsets for the native call. A wrapper is inserted at position 0, matching the
        // native head, only when the native add succeeds. refreshStyles then repoints every
        // wrapper's style.
        m_lock.lock();
        ThemeLabelItem label = new ThemeLabelItem(labelItem);
        long styleHandle = InternalHandle.getHandle(label.getStyle());

        String caption = label.getCaption();
        boolean isVisible = label.isVisible();
        double start = label.getStart();
        double end = label.getEnd();
        double offSetX = label.getOffsetX();
        double offSetY = label.getOffsetY();

        boolean result = ThemeLabelNative.jni_AddToHead(getHandle(), caption,
                isVisible, styleHandle, start, end, offSetX, offSetY);
        if (result) {
            ThemeLabelItem themeLabelItem = new ThemeLabelItem(this);
            labelItems.add(0, themeLabelItem);
            refreshStyles();
        }
        m_lock.unlock();

        return result;
    }

    /**
     * @brief 添加标签子项至标签专题的尾部。
     * @param labelItem 待添加的标签子项。
     * @param isIgnoreError 为 true 时修正子项的起止值而不抛出异常。
     * @return 添加成功返回 true，否则返回 false 。
     */
    @Deprecated
    public boolean addToTail(ThemeLabelItem labelItem, boolean isIgnoreError) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("addToTail(ThemeLabelItem item)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Same range check as in addToHead: a reversed range is swapped with isIgnoreError, an
        // empty range returns false, and either case throws without isIgnoreError.
        if (labelItem.getStart() >= labelItem.getEnd()) {
            if (isIgnoreError) {
                if (Toolkit.isZero(labelItem.getStart() - labelItem.getEnd())) {
                    return false;
                }

                Double labelStart = labelItem.getStart();
                labelItem.setStart(labelItem.getEnd());
                labelItem.setEnd(labelStart);
            } else {
                String message = InternalResource
                        .loadString(
                                "item",
                                "ThemeLabel_TheEndShouldBeBiggerTheStart",
                                "mapping_resources");
                throw new IllegalArgumentException(message);
            }
        }

        // getCount() equals the index of the last boundary, because there are count+1 boundaries.
        // With boundaries [10, 20, 30], count is 2 and jni_GetValueAt(…, 2) returns 30, so the new
        // item must start at 30. With isIgnoreError its start is moved there instead.
        int index = getCount();
        if (index > 0) {
            double end = ThemeLabelNative.jni_GetValueAt(getHandle(), index);
            if (!Toolkit.isZero((labelItem.getStart() - end))) {
                if (isIgnoreError) {
                    labelItem.setStart(end);
                } else {
                    String message = InternalResource
                            .loadString("item.getStart()",
                                    "ThemeLabel_InavlidStartOfItem",
                                    "mapping_resources");
                    throw new IllegalArgumentException(message);
                }
            }

            // The local start holds the item's end, which must lie strictly after the last
            // boundary. With a last boundary of 30, an end of 30 or 25 returns false.
            double start = labelItem.getEnd();
            if (Toolkit.isZero(end - start) || start < end) {
                return false;
            }
        }

        // Same native add as addToHead, except that on success the new wrapper is appended,
        // matching the native tail, before styles are refreshed.
        m_lock.lock();
        ThemeLabelItem label = new ThemeLabelItem(labelItem);

        long styleHandle = InternalHandle.getHandle(label.getStyle());

        String caption = label.getCaption();
        boolean isVisible = label.isVisible();
        double start = label.getStart();
        double end = label.getEnd();
        double offSetX = label.getOffsetX();
        double offSetY = label.getOffsetY();

        boolean result = ThemeLabelNative.jni_AddToTail(getHandle(), caption,
                isVisible, styleHandle, start, end, offSetX, offSetY);

        if (result) {
            ThemeLabelItem themeLabelItem = new ThemeLabelItem(this);

            labelItems.add(themeLabelItem);
            refreshStyles();
        }
        m_lock.unlock();

        return result;
    }

    /**
     * @brief 拆分指定的专题标签项，同时为拆分后的两个新的专题标签提供相应的标签子项和风格。
     * @param index 索引。
     * @param itemValue 待拆分的子项的值。 必须在原始子项的值范围之内。
     * @param textStyle1 拆分的第一个子项的风格。
     * @param caption1 拆分的第一个子项的标签文本。
     * @param textStyle2 拆分的第二个子项的风格。
     * @param caption2 拆分的第二个子项的标签文本。
     * @return 拆分成功返回 true，否则返回 false 。
     */
    @Deprecated
    public boolean split(int index, double itemValue, TextStyle textStyle1,
                         String caption1, TextStyle textStyle2, String caption2) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString(
                            "split(int index, double splitValue, TextStyle style1, String caption1, TextStyle style2, String caption2)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // The index is checked against the native item count. For the same condition this method
        // throws IndexOutOfBoundsException, while getItem throws IllegalArgumentException.
        int count = getCount();
        if (index < 0 || index >= count) {
            String message = InternalResource
                    .loadString("index",
                            "Global_IndexOutOfBounds",
                            "mapping_resources");
            throw new IndexOutOfBoundsException(message);
        }

        // Each style must be non-null and still have a live handle. They are checked in order: the
        // first style's null and disposed cases, then the second style's.
        if (textStyle1 == null) {
            String message = InternalResource
                    .loadString("style1",
                            "Global_ArgumentNull",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (com.torrerio.data.InternalHandle.getHandle(textStyle1) == 0) {
            String message = InternalResource
                    .loadString(
                            "style1",
                            "Global_ArgumentObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (textStyle2 == null) {
            String message = InternalResource
                    .loadString("style2",
                            "Global_ArgumentNull",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (com.torrerio.data.InternalHandle.getHandle(textStyle2) == 0) {
            String message = InternalResource
                    .loadString(
                            "style2",
                            "Global_ArgumentObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // Item index spans boundaries index and index+1, and the split value must fall strictly
        // inside them. With boundaries [10, 20, 30] and index 1 the span is 20..30, so 25 is
        // accepted and 20 or 30 throw.
        double start = ThemeLabelNative.jni_GetValueAt(getHandle(), index);
        double end = ThemeLabelNative.jni_GetValueAt(getHandle(), index + 1);

        if (itemValue <= start || itemValue >= end) {
            String message = InternalResource.loadString("splitValue",
                    "ThemeLabel_InvalidSplitValue",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // Both styles are cloned, and only the clones' handles are passed on. The captions are
        // checked after cloning: a null caption, or one that is empty after trim, throws
        // IllegalArgumentException.
        TextStyle style1 = textStyle1.clone();
        TextStyle style2 = textStyle2.clone();
        long styleHandle1 = com.torrerio.data.InternalHandle.getHandle(style1);
        long styleHandle2 = com.torrerio.data.InternalHandle.getHandle(style2);
        
        if (caption1 == null || caption1.trim().length() == 0) {
            String message = InternalResource.loadString("caption1",
                    "Global_StringIsNullOrEmpty",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (caption2 == null || caption2.trim().length() == 0) {
            String message = InternalResource.loadString("caption2",
                    "Global_StringIsNullOrEmpty",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // On success the native item at index becomes two, so a wrapper is inserted at index+1 to
        // keep the list as long as the native count, and all styles are refreshed. For example, 3
        // items split at index 1 become 4 wrappers, with the new one at position 2.
        m_lock.lock();
        boolean result = ThemeLabelNative.jni_Split(getHandle(), index,
                itemValue, styleHandle1, caption1, styleHandle2, caption2);
        InternalHandleDisposable.makeSureNativeObjectLive(style1);
        InternalHandleDisposable.makeSureNativeObjectLive(style2);
        if (result) {
            ThemeLabelItem themeLabelItem = new ThemeLabelItem(this);
            labelItems.add(index + 1, themeLabelItem);
            refreshStyles();
        }
        m_lock.unlock();

        return result;
    }

    /**
     * @brief 将指定索引和指定个数的专题标签项合并成一个新的专题标签项。合并后，新专题标签项的风格和文本由参数指定。
     * @param index 索引。
     * @param count 待合并的标签子项的个数。
     * @param textStyle 合并后的新标签子项的标签风格。
     * @param caption 合并后的新标签子项的标签文本。
     * @return 合并成功返回 true，否则返回 false 。
     */
    @Deprecated
    public boolean merge(int index, int count, TextStyle textStyle, String caption) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString(
                            "merge(int index, int count, TextStyle style, String caption)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // The index must name an existing item according to the native count.
        int size = getCount();
        if (index < 0 || index >= size) {
            String message = InternalResource
                    .loadString("index",
                            "Global_IndexOutOfBounds",
                            "mapping_resources");
            throw new IndexOutOfBoundsException(message);
        }

        // A negative count fails the first test, because index+count is then less than index; the
        // same test catches int overflow. The merged run must also end within the item total, so 5
        // items at index 3 allow a count of at most 2.
        if (index + count < index || index + count > size) {
            String message = InternalResource.loadString("count",
                    "ThemeLabel_TheCountIsInvalid",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (caption == null || caption.trim().length() == 0) {
            String message = InternalResource
                    .loadString(
                            "caption",
                            "Global_StringIsNullOrEmpty",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (textStyle == null) {
            String message = InternalResource
                    .loadString(
                            "style",
                            "Global_ArgumentNull",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (com.torrerio.data.InternalHandle.getHandle(textStyle) == 0) {
            String message = InternalResource
                    .loadString(
                            "style",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // A count of zero returns true with nothing changed, but only after the caption and style
        // have passed their checks.
        if (count == 0) {
            return true;
        }

        // Under the lock, a clone of the style goes to the native merge, and
        // makeSureNativeObjectLive keeps it reachable until the call returns.
        m_lock.lock();
        TextStyle textStyleCopy = textStyle.clone();
        long styleHandle = com.torrerio.data.InternalHandle.getHandle(textStyleCopy);

        boolean result = ThemeLabelNative.jni_Merge(getHandle(), index, count, styleHandle, caption);
        InternalHandleDisposable.makeSureNativeObjectLive(textStyleCopy);
        // On success the first wrapper of the run is kept. Its end becomes the boundary now at
        // index+1, and it takes the caption and a further clone of the style. The next count−1
        // wrappers are detached and removed; each removal shifts the following one down to
        // index+1. For example, 5 items merged at index 1 with count 3 leave wrappers 0, 1 and the
        // old 4.
        if (result) {
            ThemeLabelItem labelItem = (ThemeLabelItem) labelItems.get(index);
            labelItem.setEnd(ThemeLabelNative.jni_GetValueAt(getHandle(), index + 1));
            labelItem.setCaption(caption);
            labelItem.setStyle(textStyle.clone());

            for (int i = 0; i < count - 1; i++) {
                ThemeLabelItem labelItem2 = (ThemeLabelItem) labelItems.get(index + 1);
                labelItem2.clearHandle();
                labelItems.remove(index + 1);
            }
            refreshStyles();
        }
        m_lock.unlock();

        return result;
    }

    /**
     * @brief 删除标签专题的所有子项。
     */
    @Deprecated
    public void clear() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("clear()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Under the lock the native items are cleared, every item wrapper has its handle cleared
        // and the list is emptied, and the unique and range collections are detached as well. The
        // list stays an empty ArrayList rather than null.
        m_lock.lock();
        ThemeLabelNative.jni_Clear(getHandle());
        if (null != labelItems) {
            clearLabelItems();
        }
        uniqueItems.clearHandle();
        rangeItems.clearHandle();
        m_lock.unlock();
    }

    /**
     * @brief 根据分段专题图的分段表达式、分段模式和分段参数等快速制作一个分段标签专题图。
     * @param dataset 待制作分段标签专题图的数据集。
     * @param rangeExpression 分段专题表达式。
     * @param rangeMode 分段专题图的分段模式。
     * @param rangeParameter 分段专题图的分段参数。
     * @return 分段标签专题图，如果制作失败，则返回 null 。
     */
    public static ThemeLabel makeDefault(DatasetVector dataset,
                                         String rangeExpression, RangeMode rangeMode, double rangeParameter) {
        // Passes null for both the gradient and the join items, so the full overload uses
        // YELLOWRED and an empty JoinItems.
        return (makeDefault(dataset, rangeExpression, rangeMode,
                rangeParameter, null, null));
    }

    /**
     * @brief 根据分段专题图的分段表达式、分段模式和分段参数等快速制作一个分段标签专题图。
     * @param dataset 待制作分段标签专题图的数据集。
     * @param rangeExpression 分段表达式。
     * @param rangeMode 分段模式。
     * @param rangeParameter 分段模式的参数。
     * @param gradientType 颜色渐变模式。
     * @return 分段标签专题图，如果制作失败，则返回 null。
     */
    public static ThemeLabel makeDefault(DatasetVector dataset,
                                         String rangeExpression, RangeMode rangeMode, double rangeParameter,
                                         ColorGradientType gradientType) {
        // Passes null join items, so the full overload uses an empty JoinItems; a null gradient
        // still becomes YELLOWRED there.
        return (makeDefault(dataset, rangeExpression, rangeMode,
                rangeParameter, gradientType, null));
    }

    /**
     * @brief 根据分段专题图的分段表达式、分段模式和分段参数等快速制作一个分段标签专题图。
     * @param dataset 待制作分段标签专题图的数据集。
     * @param rangeExpression 分段表达式。
     * @param rangeMode 分段模式。
     * @param rangeParameter 分段模式的参数。
     * @param gradientType 颜色渐变模式，为 null 时使用 YELLOWRED。
     * @param joinItems 查询关联对象，为 null 时使用空的 JoinItems 对象。
     * @return 分段标签专题图，如果制作失败，则返回 null。
     */
    public static ThemeLabel makeDefault(DatasetVector dataset,
                                         String rangeExpression, RangeMode rangeMode, double rangeParameter,
                                         ColorGradientType gradientType, JoinItems joinItems) {
        // The dataset must have a non-zero native handle, and the range expression must not be
        // null or blank after trim.
        long datasetVectorHandle = InternalHandle.getHandle(dataset);
        if (datasetVectorHandle == 0) {
            String message = InternalResource
                    .loadString("dataset",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (rangeExpression == null || rangeExpression.trim().length() == 0) {
            String message = InternalResource
                    .loadString("rangeExpression",
                            "Global_StringIsNullOrEmpty",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // A null joinItems is replaced by a new empty JoinItems so that a handle can be passed to
        // native code. A JoinItems whose handle is zero is rejected.
        if (null == joinItems) {
            joinItems = new JoinItems();
        }
        long joinItemsHandle = InternalHandle.getHandle(joinItems);

        if (joinItemsHandle == 0) {
            String message = InternalResource
                    .loadString(
                            "joinItems",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (rangeMode == null) {
            String message = InternalResource
                    .loadString(
                            "rangeMode",
                            "Global_ArgumentNull",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // For EQUALINTERVAL, SQUAREROOT, LOGARITHM and QUANTILE the parameter must be at least 1,
        // so 0.5 throws. For CUSTOMINTERVAL it must be non-negative, so 0 is accepted and −1
        // throws. Other modes pass the parameter without a check.
        if((rangeMode.equals(RangeMode.EQUALINTERVAL) ||
                rangeMode.equals(RangeMode.SQUAREROOT) ||
                rangeMode.equals(RangeMode.LOGARITHM) ||
                rangeMode.equals(RangeMode.QUANTILE)) &&
                rangeParameter < 1){
            String message = InternalResource.loadString("rangeParameter",
                    "ThemeLabel_TheArgumentOfRangeParameterShouldNotBeLessThanOneRange",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        if (rangeMode.equals(RangeMode.CUSTOMINTERVAL) &&
                rangeParameter < 0){
            String message = InternalResource.loadString("rangeParameter",
                    "ThemeLabel_TheArgumentOfRangeParameterShouldBePositive",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (null == gradientType) {
            gradientType = ColorGradientType.YELLOWRED;
        }

        // Both enums are converted to their native int values for the native factory.
        int rangeModeValue = InternalEnum.getUGCValue(rangeMode);
        int colorGradient = InternalEnum.getUGCValue(gradientType);

        // A zero handle from native code means no theme was made, and null is returned. Otherwise
        // the handle is wrapped by the package constructor, which creates one item wrapper per
        // segment, and the requested mode is stored on the wrapper.
        long themeLabelhandle = ThemeLabelNative.jni_MakeDefault(datasetVectorHandle, rangeExpression, joinItemsHandle, rangeModeValue, rangeParameter, colorGradient);
        if (themeLabelhandle == 0) {
            return null;
        }

        ThemeLabel themeLabel = new ThemeLabel(themeLabelhandle, true);
        themeLabel.setRangeMode(rangeMode);
        return themeLabel;
    }

    /**
     * @brief 返回指定的数值在分段子项集合中的索引。
     * @param value 需要查询索引的数值。
     * @return 如果数值在某一分段范围之内，则返回该分段在分段集合中的索引，否则返回 -1 。
     */
    @Deprecated
    public int indexOf(double value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("indexOf(double value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // The boundaries are read into a double array sized by the native boundary count.
        int count = ThemeLabelNative.jni_GetValueCount(getHandle());
        double[] values = new double[count];
        for (int j = 0; j < count; j++) {
            values[j] = ThemeLabelNative.jni_GetValueAt(getHandle(), j);
        }
        // Segments are half-open intervals [values[i], values[i+1]). With boundaries [0, 10, 20],
        // the value 5 gives 0, 10 gives 1, and 20 gives −1 because the top boundary is excluded;
        // −3 also gives −1. With fewer than two boundaries the loop does not run and −1 is
        // returned.
        for (int i = 0; i < count - 1; i++) {
            if (values[i] <= value && value < values[i + 1]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @brief 反转标签专题中每个子项的风格。
     */
    public void reverseStyle() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("reverseStyle()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // The native reversal runs under m_lock. No Java-side field is changed here.
        m_lock.lock();
        ThemeLabelNative.jni_ReverseStyle(getHandle());
        m_lock.unlock();
    }

    /**
     * @brief 获取统一的标签的混合文本风格类对象。
     * @return 专题标签图的混合文本风格类对象 {@link MixedTextStyle} 。
     */
    @Deprecated
    public MixedTextStyle getUniformMixedSytle() {
        // The misspelled name only delegates, so both names behave the same.
        return getUniformMixedStyle();
    }

    public MixedTextStyle getUniformMixedStyle() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getUniformMixedSytle()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Native code reports whether a mixed style is enabled, and only then is a wrapper created
        // and cached. Until one is enabled this returns null. The wrapper is built on this theme
        // rather than on a handle of its own.
        if (uniformMixedStyle == null) {
            if (ThemeLabelNative.jni_GetUniformMixedSytle(getHandle())) {
                uniformMixedStyle = new MixedTextStyle(this);
            }
        }
        return uniformMixedStyle;
    }

    /**
     * @brief 设置统一的标签的混合文本风格类对象。
     * @param value 专题标签图的混合文本风格类对象 {@link MixedTextStyle} 。
     */
    @Deprecated
    public void setUniformMixedSytle(MixedTextStyle value) {
        // The misspelled name only delegates to setUniformMixedStyle.
        setUniformMixedStyle(value);
    }

    public void setUniformMixedStyle(MixedTextStyle value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString(
                            "setUniformMixedSytle(MixedTextStyle value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Null disables the mixed style natively and detaches any cached wrapper, so the getter
        // returns null until a mixed style is set again.
        if (value == null) {
            if (uniformMixedStyle != null) {
                uniformMixedStyle.clearHandle();
                uniformMixedStyle = null;
            }
            ThemeLabelNative.jni_SetUniformMixedSytle(getHandle(), false);
        } else {
            // A non-null value enables the mixed style and copies its default style, separator
            // flag, split indexes and styles into this theme's own wrapper, creating the wrapper
            // if none is cached. The caller's object is not kept. A null separator is skipped,
            // leaving the current one in place.
            ThemeLabelNative.jni_SetUniformMixedSytle(getHandle(), true);
            if (uniformMixedStyle == null) {
                uniformMixedStyle = new MixedTextStyle(this);
            }
            uniformMixedStyle.setDefaultStyle(value.getDefaultStyle());
            if (null != value.getSeparator()) {
                uniformMixedStyle.setSeparator(value.getSeparator());
            }
            uniformMixedStyle.setSeparatorEnabled(value.isSeparatorEnabled());
            uniformMixedStyle.setSplitIndexes(value.getSplitIndexes());
            uniformMixedStyle.setStyles(value.getStyles());
        }
    }

    /**
     * @brief 获取标签专题的标签矩阵。获取到矩阵时，标签类型会被设为表格类型。
     * @return 标签专题的标签矩阵。
     * @see TextStyle
     */
    public LabelMatrix getLabels() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getLabels()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // The first successful fetch caches a LabelMatrix wrapper and also sets the native label
        // type to TABLE, so reading the matrix changes the label type. A zero native handle
        // returns null and leaves the type unchanged.
        if (labelMatrix == null) {
            long labelMatrixHandle = ThemeLabelNative.jni_GetThemeLabelLabelMatrix(getHandle());
            if (labelMatrixHandle != 0) {
                labelMatrix = new LabelMatrix(labelMatrixHandle, this);
                int type = InternalEnum.getUGCValue(LabelType.TABLE);
                ThemeLabelNative.jni_SetThemeLabelType(getHandle(), type);
            }
        }
        return labelMatrix;
    }

    /**
     * @brief 设置标签专题的标签矩阵。为 null 时恢复为文本类型标签。
     * @param value 标签专题的标签矩阵。
     */
    public void setLabels(LabelMatrix value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setLabels()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Null sets the native type to TEXT, detaches any cached matrix wrapper and clears the
        // native matrix by passing a zero handle.
        int type = InternalEnum.getUGCValue(LabelType.TEXT);
        if (value == null) {
            if (labelMatrix != null) {
                labelMatrix.clearHandle();
            }
            labelMatrix = null;
            ThemeLabelNative.jni_SetThemeLabelType(getHandle(), type);
            ThemeLabelNative.jni_SetThemeLabelLabelMatrix(getHandle(), 0);
        } else {
            // A disposed matrix throws IllegalStateException. Otherwise, under the lock, the type
            // becomes TABLE, the matrix handle is handed to native code, and the handle that
            // native code returns is wrapped. A new wrapper is made if none was cached; otherwise
            // the cached one is detached and repointed through refreshPartsList.
            if (InternalHandle.getHandle(value) == 0) {
                String message = InternalResource
                        .loadString(
                                "setLabels()",
                                "Global_ArgumentObjectHasBeenDisposed",
                                "mapping_resources");
                throw new IllegalStateException(message);
            }
            m_lock.lock();
            type = InternalEnum.getUGCValue(LabelType.TABLE);
            ThemeLabelNative.jni_SetThemeLabelType(getHandle(), type);
            long handle = ThemeLabelNative.jni_SetThemeLabelLabelMatrix(
                    getHandle(), InternalHandle.getHandle(value));
            InternalHandleDisposable.makeSureNativeObjectLive(value);
            if (labelMatrix == null) {
                labelMatrix = new LabelMatrix(handle, this);
            } else {
                labelMatrix.clearHandle();
                labelMatrix.refreshPartsList(handle, this);
            }
            m_lock.unlock();
        }
    }

    /**
     * @brief 获取标签专题的父专题对象。
     * @return 标签专题的父专题对象。
     */
    public ThemeLabel getParent() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getParent()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Returns the field set through setParent, which is null unless setParent was called.
        // Nothing is read from native code.
        return parent;
    }

    /**
     * @brief 获得数字格式标签保留小数的位数。
     * @return 保留小数的位数，未设置时为 -1。
     */
    public int getNumericPrecision() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getNumericPrecision()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // The native precision is a format string of the form written by setNumericPrecision, and
        // the digits between the first '.' and the first 'f' are parsed. For example, "1.3f" gives
        // 3 and the empty string gives −1. A string without both characters also gives −1.
        String str = ThemeLabelNative.jni_GetNumericPrecision(getHandle());
        if (str.equals("")) {
            return -1;
        } else {
            if (str.indexOf(".") != -1 && str.indexOf("f") != -1) {

                str = str.substring(str.indexOf(".") + 1, str.indexOf("f"));
                return Integer.parseInt(str);
            } else {

                return -1;
            }
        }
    }

    /**
     * @brief 设置数字格式标签保留小数的位数，负数表示不设置。
     * @param value 要设置的数字格式标签保留小数的位数。
     */
    public void setNumericPrecision(int value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setNumericPrecision(int value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // A negative value stores the empty string, which getNumericPrecision reads back as −1.
        // Otherwise 2 is stored as "1.2f" and reads back as 2.
        String format = "";
        if (value >= 0) {
            format = "1." + value + "f";
        }
        ThemeLabelNative.jni_SetNumericPrecision(getHandle(), format);
    }

    /**
     * @brief 获取标签文本框的最大高度。
     * @return 标签文本框的最大高度。
     */
    public int getMaxTextHeight() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getMaxTextHeight()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_GetMaxTextHeight(getHandle());
    }

    /**
     * @brief 设置标签文本框的最大高度。
     * @param value 标签文本框的最大高度
     */
    public void setMaxTextHeight(int value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setMaxTextHeight(int value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Negative heights are rejected and zero is accepted. The update runs under m_lock.
        if (value < 0) {
            String message = InternalResource
                    .loadString("value",
                            "Global_ArgumentTypeInvalid",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        m_lock.lock();
        ThemeLabelNative.jni_SetMaxTextHeight(getHandle(), value);
        m_lock.unlock();
    }

    /**
     * @brief 获取标签文本框的最小高度。
     * @return 标签文本框的最小高度。
     */
    public int getMinTextHeight() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getMinTextHeight()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_GetMinTextHeight(getHandle());
    }

    /**
     * @brief 设置标签文本框的最小高度。
     * @param value 标签文本框的最小高度。
     */
    public void setMinTextHeight(int value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setMinTextHeight(int value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Negative heights are rejected and zero is accepted. The update runs under m_lock.
        if (value < 0) {
            String message = InternalResource
                    .loadString("value",
                            "Global_ArgumentTypeInvalid",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        m_lock.lock();
        ThemeLabelNative.jni_SetMinTextHeight(getHandle(), value);
        m_lock.unlock();
    }

    /**
     * @brief 获取标签文本框的最大宽度。
     * @return 标签文本框的最大宽度。
     */
    public int getMaxTextWidth() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getMaxTextHeight()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_GetMaxTextWidth(getHandle());
    }

    /**
     * @brief 设置标签文本框的最大宽度。
     * @param value 标签文本框的最大宽度。
     */
    public void setMaxTextWidth(int value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setMaxTextWidth(int value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Negative widths are rejected and zero is accepted. The update runs under m_lock.
        if (value < 0) {
            String message = InternalResource
                    .loadString("value",
                            "Global_ArgumentTypeInvalid",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        m_lock.lock();
        ThemeLabelNative.jni_SetMaxTextWidth(getHandle(), value);
        m_lock.unlock();
    }

    /**
     * @brief 获取标签文本框的最小宽度。
     * @return 标签文本框的最小宽度。
     */
    public int getMinTextWidth() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getMinTextWidth()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_GetMinTextWidth(getHandle());
    }

    /**
     * @brief 设置标签文本框的最小宽度。
     * @param value 标签文本框的最小宽度。
     */
    public void setMinTextWidth(int value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setMinTextWidth(int result)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Negative widths are rejected and zero is accepted. The update runs under m_lock.
        if (value < 0) {
            String message = InternalResource
                    .loadString("value",
                            "Global_ArgumentTypeInvalid",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        m_lock.lock();
        ThemeLabelNative.jni_SetMinTextWidth(getHandle(), value);
        m_lock.unlock();
    }

    /**
     * @brief 获取文本范围的扩张值。
     * @return 文本范围的扩张值。
     */
    public Size2D getTextExtentInflation() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getTextExtentInflation()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Native code fills a two-element array with the width at index 0 and the height at index
        // 1. The cached Size2D is created on the first call and updated in place on later calls,
        // so every call returns the same object.
        double[] size = new double[2];
        ThemeLabelNative.jni_GetTextExtentInflation(getHandle(), size);

        if (textExtentInflation == null) {
            textExtentInflation = new Size2D(size[0], size[1]);
        } else {
            textExtentInflation.setWidth(size[0]);
            textExtentInflation.setHeight(size[1]);
        }
        return textExtentInflation;
    }

    /**
     * @brief 设置文本范围的扩张值。
     * @param value 文本范围的扩张值。
     */
    public void setTextExtentInflation(Size2D value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString(
                            "setTextExtentInflation(Size2D value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Both parts must be non-negative, so Size2D(0, 0) is accepted and a width of −1 throws.
        // The two values are sent separately, and the caller's Size2D is not kept.
        if (value.getHeight() < 0 || value.getWidth() < 0) {
            String message = InternalResource
                    .loadString("value",
                            "Global_ArgumentTypeInvalid",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        ThemeLabelNative.jni_SetTextExtentInflation(getHandle(),
                value.getWidth(), value.getHeight());
    }

    /**
     * @brief 判断是否避免标签重复。
     * @return 如果避免标签重复，则为 true，否则为 false。
     */
    public boolean isRepeatedLabelAvoided() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("isRepeatedLableAvoided()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_IsRepeatedLableAvoided(getHandle());
    }

    /**
     * @brief 设置是否避免标签重复。
     * @param value 如果避免标签重复，则为 true，否则为 false。
     */
    public void setRepeatedLabelAvoided(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString(
                            "setRepeatedLableAvoided(boolean value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Forwarded unchanged to the native theme.
        ThemeLabelNative.jni_SetRepeatedLableAvoided(getHandle(), value);
    }

    /**
     * @brief 获取标签偏移是否固定。
     * @return 标签偏移是否固定。
     */
    public boolean isOffsetFixed() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("IsOffsetFixed()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_isOffsetFixed(getHandle());
    }

    /**
     * @brief 设置标签偏移是否固定。
     * @param value 标签偏移是否固定。
     */
    public void setOffsetFixed(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("SetOffsetFixed(boolean value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Forwarded unchanged to the native theme.
        ThemeLabelNative.jni_setOffsetFixed(getHandle(), value);
    }

    /**
     * @brief 获取是否自动调整面标。
     * @return 是否自动调整面标。
     */
    public boolean isAutoAdjustRegionLabel() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("isAutoAdjustRegionLabel()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_IsAutoAdjustRegionLabel(getHandle());
    }

    /**
     * @brief 设置是否自动调整面标。
     * @param value 是否自动调整面标。
     */
    public void setAutoAdjustRegionLabel(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString(
                            "setAutoAdjustRegionLabel(boolean value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Forwarded unchanged to the native theme.
        ThemeLabelNative.jni_SetAutoAdjustRegionLabel(getHandle(), value);
    }

    /**
     * @brief 判断标签专题的标签是否垂直显示。
     * @return 如果标签专题的标签垂直显示则为 true，否则为 false。
     */
    public boolean isVertical() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("isVertical()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_IsVertical(getHandle());
    }

    /**
     * @brief 设置标签专题的标签是否垂直显示。
     * @param value 如果标签专题的标签垂直显示则为 true，否则为 false。
     */
    public void setVertical(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setVertical(boolean value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Forwarded unchanged to the native theme.
        ThemeLabelNative.jni_SetVertical(getHandle(), value);
    }

    /**
     * @brief 获取标签行距，即标签的行之间的间隔。
     * @return 标签行距，即标签的行之间的间隔 。
     */
    @Deprecated
    public double getTextSpaceing() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getTextSpaceing()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // The deprecated spelling holds the handle guard and the native call, and getTextSpacing
        // forwards to it.
        return ThemeLabelNative.jni_GetTextSpaceing(getHandle());
    }

    /**
     * @brief 获取文本行距。
     * @return 标签行距，即标签的行之间的间隔 。
     */
    public double getTextSpacing() {
        // Delegates to the deprecated spelling, which performs the handle check.
        return getTextSpaceing();
    }

    /**
     * @brief 设置标签行距，即标签的行之间的间隔。
     * @param value 标签行距，即标签的行之间的间隔 。
     */
    @Deprecated
    public void setTextSpaceing(double value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setTextSpaceing(double value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Any double is forwarded without a range check.
        ThemeLabelNative.jni_SetTextSpaceing(getHandle(), value);
    }

    /**
     * @brief 设置文本行距。
     * @param value 文本行距。
     */
    public void setTextSpacing(double value) {
        // Delegates to the deprecated spelling, which performs the handle check.
        setTextSpaceing(value);
    }

    public void dispose() {
        // Only a theme marked disposable may be disposed; any other theme throws
        // UnsupportedOperationException, even if its handle is already zero. A live handle is
        // deleted natively and clearHandle then detaches every cached wrapper. A second dispose
        // finds a zero handle and does nothing.
        if (!getIsDisposable()) {
            String message = InternalResource
                    .loadString("dispose()",
                            "Handle_UndisposableObject",
                            "mapping_resources");
            throw new UnsupportedOperationException(message);
        }
        if (getHandle() != 0) {
            ThemeLabelNative.jni_Delete(getHandle());
            clearHandle();
        }
    }

    @Override
    public String toString() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("toString()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // The text is built from the public getters, so each part costs a native call.
        // getBackStyle and getLeaderLineStyle may create and cache wrappers along the way. A null
        // style prints as "null", because StringBuffer.append does so for a null reference.
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("AlongLineDirection =");
        sb.append(getAlongLineDirection().name());
        sb.append(",IsSmallGeometryLabeled = ");
        sb.append(isSmallGeometryLabeled());
        sb.append("BackShape = ");
        sb.append(getBackShape().name());
        sb.append(",BackStyle = ");
        sb.append(getBackStyle());
        sb.append(",Count = ");
        sb.append(getCount());
        sb.append(",IsAlongLine = ");
        sb.append(isAlongLine());
        sb.append(",IsAngleFixed = ");
        sb.append(isAngleFixed());
        sb.append(",IsFlowEnabled = ");
        sb.append(isFlowEnabled());
        sb.append(",IsRepeatIntervalFixed = ");
        sb.append(isRepeatIntervalFixed());
        sb.append(",IsLeaderLineDisplayed = ");
        sb.append(isLeaderLineDisplayed());
        sb.append(",isOverlapAvoided = ");
        sb.append(isOverlapAvoided());
        sb.append(",LabelExpression = ");
        sb.append(getLabelExpression());
        sb.append(",LabelRepeatInterval = ");
        sb.append(getLabelRepeatInterval());
        sb.append(",LeaderLineStyle = ");
        sb.append(getLeaderLineStyle());
        sb.append(",MaxLabelLength = ");
        sb.append(getMaxLabelLength());
        sb.append(",OffsetX = ");
        sb.append(getOffsetX());
        sb.append(",OffsetY = ");
        sb.append(getOffsetY());
        sb.append(",OverLengthMode = ");
        sb.append(getOverLengthMode().name());
        sb.append(",RangeExpression = ");
        sb.append(getRangeExpression());
        sb.append(",UniqueExpression = ");
        sb.append(getUniqueExpression());
        sb.append(",getIsOptimizeMutilineAlignment = ");
        sb.append(isOptimizeMutilineAlignment());
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * @brief 获取是否避免多方向的标签重叠。
     * @return 如果避免多方向的标签重叠，则为 true，否则为 false。
     */
    @Deprecated
    public boolean isAllDirectionsOverlapedAvoided() {
        // The misspelled name only delegates.
        return isAllDirectionsOverlappedAvoided();
    }

    /**
     * @brief 获取是否避免多方向的标签重叠。
     * @return 如果避免多方向的标签重叠，则为 true，否则为 false。
     */
    public boolean isAllDirectionsOverlappedAvoided() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("toString()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_IsAllDirectionOverlap(getHandle());
    }

    /**
     * @brief 设置是否避免多方向的标签重叠。
     * @param value 如果避免多方向的标签重叠，则为 true，否则为 false。
     */
    @Deprecated
    public void setAllDirectionsOverlapedAvoided(boolean value) {
        // The misspelled name only delegates.
        setAllDirectionsOverlappedAvoided(value);
    }

    /**
     * @brief 设置是否避免多方向的标签重叠。
     * @param value 如果避免多方向的标签重叠，则为 true，否则为 false。
     */
    public void setAllDirectionsOverlappedAvoided(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("toString()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Forwarded unchanged to the native theme.
        ThemeLabelNative.jni_SetAllDirectionOverlaped(getHandle(), value);
    }

    /**
     * @brief 获取沿线标注时相邻字符之间的距离系数。
     * @return 沿线标注时相邻字符之间的距离系数。
     */
    public double getAlongLineSpaceRatio() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getAlongLineSpaceRatio()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_GetAlongLineSpaceRatio(getHandle());
    }

    /**
     * @brief 设置沿线标注时相邻字符之间的距离系数。
     * @param value 沿线标注时相邻字符之间的距离系数。
     */
    public void setAlongLineSpaceRatio(double value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setAlongLineSpaceRatio()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Any double is forwarded without a range check.
        ThemeLabelNative.jni_SetAlongLineSpaceRatio(getHandle(), value);
    }

    @Override
    public boolean fromXML(String xml) {
        // The lock is held for the whole reload and released in finally, even if super.fromXML
        // throws. On success the cached back, leader-line and uniform style wrappers are detached
        // and nulled so that their getters wrap the new native styles. The item list is rebuilt
        // from the new native count, and the unique and range collections refresh their lists. On
        // failure no Java-side state changes.
        m_lock.lock();
        boolean result;
        try {
            result = super.fromXML(xml);
            if (result) {
                if (null != backStyle) {
                    InternalGeoStyle.clearHandle(backStyle);
                    backStyle = null;
                }

                if (null != leaderLineStyle) {
                    InternalGeoStyle.clearHandle(leaderLineStyle);
                    leaderLineStyle = null;
                }

                if (null != uniformStyle) {
                    InternalTextStyle.clearHandle(uniformStyle);
                    uniformStyle = null;
                }

                rebuildLabelItems();

                uniqueItems.refreshLabelItemsList();
                rangeItems.refreshLabelItemsList();
            }
        } finally {
            m_lock.unlock();
        }

        return result;
    }

    @Override
    protected void clearHandle() {
        // Every cached wrapper is detached before the handle is zeroed, so objects handed out
        // earlier have their handles cleared as well. labelItems is left null here, unlike
        // clear(), which keeps an empty list. setHandle(0) runs last, after all dependent wrappers
        // are cleared.
        if (null != labelItems) {
            clearLabelItems();
            labelItems = null;
        }

        if (null != backStyle) {
            InternalGeoStyle.clearHandle(backStyle);
            backStyle = null;
        }

        if (null != leaderLineStyle) {
            InternalGeoStyle.clearHandle(leaderLineStyle);
            leaderLineStyle = null;
        }

        if (null != uniformMixedStyle) {
            uniformMixedStyle.clearHandle();
            uniformMixedStyle = null;
        }

        if (null != labelMatrix) {
            labelMatrix.clearHandle();
            labelMatrix = null;
        }

        if (null != uniformStyle) {
            InternalTextStyle.clearHandle(uniformStyle);
            uniformStyle = null;
        }

        // Unlike the other fields, the unique and range collections are only detached, not nulled,
        // so getUniqueItems and getRangeItems still return the same instances.
        uniqueItems.clearHandle();
        rangeItems.clearHandle();
        textExtentInflation = null;

        setHandle(0);
    }

    /**
     * Returns the live list itself, not a copy. The copy constructor reads the source theme's item
     * total from its size.
     */
    ArrayList getLabelItemsList() {
        return labelItems;
    }

    void setParent(ThemeLabel parent) {
        // Only stores the reference; nothing is sent to native code. getParent returns this value.
        this.parent = parent;
    }

    // 清空labelItems中的子项，同时清空labelItems
    private void clearLabelItems() {
        // Each wrapper is detached before the list is emptied, so wrappers already held by callers
        // are cleared too. The list object is kept and reused.
        int count = labelItems.size();
        for (int i = 0; i < count; i++) {
            ThemeLabelItem labelItem = (ThemeLabelItem) labelItems.get(i);
            labelItem.clearHandle();
        }
        labelItems.clear();
    }

    // 重新构造labelItems
    private void rebuildLabelItems() {
        // Wrappers are recreated, not reused: one per native item from getCount, so 4 boundaries
        // give 3 fresh wrappers. The null check guards only the clearing step.
        if (null != labelItems) {
            clearLabelItems();
        }

        int count = getCount();
        for (int i = 0; i < count; i++) {
            ThemeLabelItem item = new ThemeLabelItem(this);
            labelItems.add(item);
        }
    }

    // 刷新所有标签子项中风格
    private void refreshStyles() {
        // Native code fills one style handle per item, in item order, into an array sized by
        // getCount. The i-th handle then goes to the i-th wrapper through getItem, which also
        // checks the index. This relies on labelItems already holding as many wrappers as the
        // native count, which is why each structural edit changes the list before calling this.
        int count = getCount();
        long[] styleHandles = new long[count];
        ThemeLabelNative.jni_GetStylesHandle(getHandle(), styleHandles);
        for (int i = 0; i < count; i++) {
            ThemeLabelItem labelItem = getItem(i);
            labelItem.refreshStyle(styleHandles[i]);
        }
    }

    private void reset() {
        // Needs a live handle. The default constructor calls it right after creating the native
        // object.
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("reset()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        ThemeLabelNative.jni_Reset(getHandle());
    }

    private void setRangeMode(RangeMode value) {
        // Called by the range makeDefault after a new handle is wrapped. It changes only the Java
        // field and sends nothing to native code.
        this.rangeMode = value;
    }

    /**
     * @brief 获取标签是否绘制为文本表达式的结果。
     * @return 如果标签根据文本表达式的结果绘制，则为 true，否则为 false。
     */
    public boolean isTextExpression() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("isTextExpression()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_GetIsTextExpression(getHandle());
    }

    /**
     * @brief 设置标签是否绘制为文本表达式的结果。
     * @param value 如果标签根据文本表达式的结果绘制，则为 true，否则为 false。
     */
    public void setTextExpression(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString(
                            "setisTextExpression(boolean value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Forwarded unchanged to the native theme.
        ThemeLabelNative.jni_SetIsTextExpression(getHandle(), value);
    }

    /**
     * @brief 获取标签专题的分隔符。
     * @return 标签专题的分隔符。
     */
    public char getSplitSeparator() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getSplitSeparator()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // The separator is a single char, read directly from native code.
        return ThemeLabelNative.jni_GetSplitSeparator(getHandle());
    }

    /**
     * @brief 设置标签专题的分隔符。
     * @param value 标签专题的分隔符。
     */
    public void setSplitSeparator(char value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("setSplitSeparator(char value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Any char is forwarded without validation.
        ThemeLabelNative.jni_SetSplitSeparator(getHandle(), value);
    }

    /**
     * @brief 获取唯一值索引项集合。
     * @return 唯一值索引项集合。
     */
    public ThemeLabelUniqueItems getUniqueItems() {
        // Returns the collection created in the constructor, without a handle check. The same
        // instance is kept for the theme's lifetime; fromXML refreshes it, and clear and
        // clearHandle detach it.
        return uniqueItems;
    }

    /**
     * @brief 获取分段索引项集合。
     * @return 分段索引项集合。
     */
    public ThemeLabelRangeItems getRangeItems() {
        // Returns the constructor's collection without a handle check. Like the unique items, it
        // is refreshed by fromXML and detached by clear and clearHandle.
        return rangeItems;
    }

    /**
     * @brief 获取标签专题中的标签是否始终显示在对象之上。
     * @return 如果标签始终在对象之上，则为 true，否则为 false。
     */
    public boolean isOnTop() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("toString()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_IsOnTop(getHandle());
    }

    /**
     * @brief 设置标签专题中的标签是否始终显示在对象之上。
     * @param value 如果标签始终在对象之上，则为 true，否则为 false。
     */
    public void setOnTop(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("toString()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Forwarded unchanged to the native theme.
        ThemeLabelNative.jni_SetOnTop(getHandle(), value);
    }

    /**
     * @brief 根据唯一值表达式和关联对象创建一个默认的唯一值标签专题图。
     * @param dataset 待制作标签专题图的数据集。
     * @param uniqueExpression 唯一值表达式。
     * @param gradientType 颜色渐变模式，为 null 时使用 YELLOWRED。
     * @param joinItems 查询关联对象，为 null 时使用空的 JoinItems 对象。
     * @return 默认唯一值标签专题图，如果制作失败，则返回 null 。
     */
    public static ThemeLabel makeDefault(DatasetVector dataset,
                                         String uniqueExpression, ColorGradientType gradientType,
                                         JoinItems joinItems) {
        // Unlike the range factory, this one checks the dataset for null first and then requires a
        // non-zero handle. The unique expression must not be null or blank after trim.
        if (dataset == null) {
            String message = InternalResource
                    .loadString("dataset",
                            "Global_ArgumentNull",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        long datasetVectorHandle = InternalHandle.getHandle(dataset);
        if (datasetVectorHandle == 0) {
            String message = InternalResource
                    .loadString("dataset",
                            "Global_ArgumentObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (uniqueExpression == null || uniqueExpression.trim().length() == 0) {
            String message = InternalResource
                    .loadString("uniqueExpression",
                            "Global_StringIsNullOrEmpty",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // A null joinItems becomes a new empty JoinItems, and a null gradient becomes YELLOWRED. A
        // JoinItems with a zero handle is rejected.
        if (null == joinItems) {
            joinItems = new JoinItems();
        }
        long joinItemsHandle = InternalHandle.getHandle(joinItems);

        if (joinItemsHandle == 0) {
            String message = InternalResource
                    .loadString(
                            "joinItems",
                            "Global_ArgumentObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (null == gradientType) {
            gradientType = ColorGradientType.YELLOWRED;
        }
        int colorGradient = InternalEnum.getUGCValue(gradientType);

        // No range mode is stored here, so the wrapper keeps the NONE set by the constructor. A
        // zero native handle makes this return null instead of a theme.
        long themeLabelhandle = ThemeLabelNative.jni_MakeUniqueDefault(datasetVectorHandle, uniqueExpression, joinItemsHandle, colorGradient);
        ThemeLabel themeLabel = null;

        if (themeLabelhandle != 0) {
            themeLabel = new ThemeLabel(themeLabelhandle, true);
        }
        return themeLabel;
    }

    /**
     * @brief 获取沿线标注的角度范围。
     * @return 沿线标注的角度范围。
     */
    public int getAlongLineWordAngleRange() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("toString()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_GetAlongLineWordAngleRange(getHandle());
    }

    /**
     * @brief 设置沿线标注的角度范围。
     * @param value 沿线标注的角度范围。
     */
    public void setAlongLineWordAngleRange(int value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("toString()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Any int is forwarded without a range check.
        ThemeLabelNative.jni_SetAlongLineWordAngleRange(getHandle(), value);
    }

    /**
     * @brief 获取沿线标注时是否进行重采样平滑。
     * @return 如果进行重采样平滑则为 true，否则为 false。
     */
    public boolean isAlongLineResampleSmooth() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("toString()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_IsAlongLineResampleSmooth(getHandle());
    }

    /**
     * @brief 设置沿线标注时是否进行重采样平滑。
     * @param value 如果进行重采样平滑则为 true，否则为 false。
     */
    public void setAlongLineResampleSmooth(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("toString()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Forwarded unchanged to the native theme.
        ThemeLabelNative.jni_SetAlongLineResampleSmooth(getHandle(), value);
    }

    /**
     * @brief 获取沿线标注时的重采样容差。
     * @return 沿线标注时的重采样容差。
     */
    public double getAlongLineResampleTolerance() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("toString()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_GetAlongLineResampleTolerance(getHandle());
    }

    /**
     * @brief 设置沿线标注时的重采样容差。
     * @param value 沿线标注时的重采样容差。
     */
    public void setAlongLineResampleTolerance(double value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("toString()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Any double, including zero or a negative value, is forwarded without a check.
        ThemeLabelNative.jni_SetAlongLineResampleTolerance(getHandle(), value);
    }

    /**
     * @brief 获取沿线标注时的平滑度。
     * @return 沿线标注时的平滑度。
     */
    public int getAlongLineSmoothness() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("toString()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_GetAlongLineSmoothness(getHandle());
    }

    /**
     * @brief 设置沿线标注时的平滑度。
     * @param value 沿线标注时的平滑度。
     */
    public void setAlongLineSmoothness(int value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("toString()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Any int is forwarded without a range check.
        ThemeLabelNative.jni_SetAlongLineSmoothness(getHandle(), value);
    }

    /**
     * @brief 获取沿线标注的绘制模式。
     * @return 沿线标注的绘制模式。
     */
    public AlongLineDrawingMode getAlongLineDrawingMode() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("GetAlongLineDrawingMode()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // The stored int is mapped back to an AlongLineDrawingMode constant.
        int value = ThemeLabelNative.jni_GetAlongLineDrawingMode(getHandle());
        return (AlongLineDrawingMode) InternalEnum.parseUGCValue(
                AlongLineDrawingMode.class, value);
    }

    /**
     * @brief 设置沿线标注的绘制模式。
     * @param value 沿线标注的绘制模式。
     */
    public void setAlongLineDrawingMode(AlongLineDrawingMode value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString(
                            "setAlongLineDrawingMode(AlongLineDrawingMode value)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Null is rejected, and a valid constant is sent as its native int.
        if (value == null) {
            String message = InternalResource
                    .loadString("value",
                            "Global_ArgumentNull",
                            "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        int ugcValue = InternalEnum.getUGCValue(value);
        ThemeLabelNative.jni_SetAlongLineDrawingMode(getHandle(), ugcValue);
    }

    /**
     * @brief 获取是否对点对象进行稀疏化处理。
     * @return 如果对点对象进行稀疏化处理则为 true，否则为 false。
     */
    public boolean isRarefyPoints() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("toString()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_IsRarefyPoints(getHandle());
    }

    /**
     * @brief 设置是否对点对象进行稀疏化处理。
     * @param value 如果对点对象进行稀疏化处理则为 true，否则为 false。
     */
    public void setRarefyPoints(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("toString()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Forwarded unchanged to the native theme.
        ThemeLabelNative.jni_SetRarefyPoints(getHandle(), value);
    }

    /**
     * @brief 获取点对象的稀疏化处理半径。
     * @return 点对象的稀疏化处理半径。
     */
    public double getRarefyPointsRadius() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("toString()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_GetRarefyPointsRadius(getHandle());
    }

    /**
     * @brief 设置点对象的稀疏化处理半径。
     * @param value 点对象的稀疏化处理半径。
     */
    public void setRarefyPointsRadius(double value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("toString()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Any double is forwarded without a range check.
        ThemeLabelNative.jni_SetRarefyPointsRadius(getHandle(), value);
    }

    /**
     * @brief 获取点对象进行稀疏化的阀值。
     * @return 点对象进行稀疏化的阀值。
     */
    public int getRarefyThreshold() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("toString()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Read directly from the native theme on each call.
        return ThemeLabelNative.jni_GetRarefyThreshold(getHandle());
    }

    /**
     * @brief 设置点对象进行稀疏化的阀值。
     * @param value 点对象进行稀疏化的阀值。
     */
    public void setRarefyThreshold(int value) {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("toString()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Any int is forwarded without a range check.
        ThemeLabelNative.jni_SetRarefyThreshold(getHandle(), value);
    }

    // 分段专题图的分段模式
    public RangeMode getRangeMode() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getRangeMode()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }
        // The mode is read from the native theme and mapped to a RangeMode constant. For a theme
        // made by the range makeDefault, this is the value the native side holds.
        int rangeModeValue = ThemeLabelNative.jni_GetRangeMode(getHandle());

        return (RangeMode) InternalEnum.parseUGCValue(RangeMode.class, rangeModeValue);
    }

    // 分段专题图的分段步长
    public double getCustomInterval() {
        if (getHandle() == 0) {
            String message = InternalResource
                    .loadString("getCustomInterval()",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Read directly from the native theme; no Java-side copy of the interval exists.
        return ThemeLabelNative.jni_GetCustomInterval(getHandle());
    }
}
