/*
 * Describes one band of a range thematic style: its start and end field values, visibility,
 * caption and GeoStyle. An item works in one of two modes, fixed by inThemeRange at construction.
 * A standalone item comes from any public constructor; it keeps every value in its own fields and
 * holds its own style.clone(). An item made by the package constructor is bound to a ThemeRange.
 * On each call, every accessor finds the item's position in getRangeItemsList() and checks the
 * range's native handle. It then reads or writes the native range through ThemeRangeNative at that
 * position, so a bound item works only while it stays in that list.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;

/**
 * 分段专题图项。
 * <p>
 * 该类主要描述的是分段专题图项的风格、起始字段值、结束字段值、是否可见。
 * <p>
 * 创建分段专题图项时，仅设置风格、起始值、结束值即可。
 */
public class ThemeRangeItem {

    /**
     * Starts standalone with a fresh GeoStyle and the field defaults, so the caption is
     * "UntitledThemeRangeItem". The style gets setIsDisposable false, and only finalize sets it
     * back to true before calling dispose.
     */
    public ThemeRangeItem() {
        GeoStyle tempStyle = new GeoStyle();
        InternalHandleDisposable.setIsDisposable(tempStyle, false);
        this.style = tempStyle;
        inThemeRange = false;
    }

    /**
     * @param start Double 表示起始字段值。
     * @param end   Double 表示结束字段值。
     * @param style GeoStyle 表示专题图项风格。
     */
    public ThemeRangeItem(double start, double end, GeoStyle style) {
        // A null style fails with NullPointerException. A style whose handle is already 0 fails
        // with IllegalArgumentException.
        if (style == null) {
            String message = InternalResource.loadString("ThemeRangeItem(double start, double end, GeoStyle style)",
                    "Global_ArgumentNull", "mapping_resources");
            throw new NullPointerException(message);
        }

        if (InternalHandle.getHandle(style) == 0) {
            String message = InternalResource.loadString("style",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        this.start = start;
        this.end = end;

        // The item keeps style.clone() rather than the caller's object, with the same
        // not-disposable flag the default constructor uses.
        GeoStyle tempStyle = style.clone();
        InternalHandleDisposable.setIsDisposable(tempStyle, false);
        this.style = tempStyle;
        InternalHandleDisposable.makeSureNativeObjectLive(tempStyle);

        inThemeRange = false;
    }

    /**
     * @param start Double 表示起始字段值。
     * @param end   Double 表示结束字段值。
     * @param style GeoStyle 表示专题图项风格。
     * @param caption String 表示专题图项说明。
     */
    public ThemeRangeItem(double start, double end, GeoStyle style, String caption) {
        if (style == null) {
            String message = InternalResource.loadString("ThemeRangeItem(double start, double end, GeoStyle style,String caption)",
                    "Global_ArgumentNull", "mapping_resources");
            throw new NullPointerException(message);
        }

        if (InternalHandle.getHandle(style) == 0) {
            String message = InternalResource.loadString("style",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        // Blank is judged after trim, so a caption such as "  " is rejected just like null or "".
        if (caption == null || caption.trim().length() == 0) {
            String message = InternalResource.loadString("caption",
                    "Global_StringIsNullOrEmpty",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        this.start = start;
        this.end = end;
        this.caption = caption;

        GeoStyle tempStyle = style.clone();
        InternalHandleDisposable.setIsDisposable(tempStyle, false);
        this.style = tempStyle;
        InternalHandleDisposable.makeSureNativeObjectLive(tempStyle);

        inThemeRange = false;
    }

    /**
     * 用指定的分段专题图项复制一个新的分段专题图项。
     *
     * @param themeRangeItem
     */
    public ThemeRangeItem(ThemeRangeItem themeRangeItem) {
        if (themeRangeItem == null) {
            String message = InternalResource.loadString("themeRangeItem",
                    "Global_ArgumentNull",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        // Only a bound source is checked: its range must still have a nonzero handle and must
        // still list the source. A standalone source needs no check.
        if (themeRangeItem.inThemeRange) {
            if (InternalHandle.getHandle(themeRangeItem.themeRange) == 0) {
                String message = InternalResource.loadString("themeRengeItem",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalArgumentException(message);
            }

            if (themeRangeItem.themeRange.getRangeItemsList().indexOf(themeRangeItem) == -1) {
                String message = InternalResource.loadString("themeRangeItem",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalArgumentException(message);
            }
        }
        // Values are read through the getters, so a bound source passes on the native range's
        // current values, not its mirrored fields. The copy is always standalone with its own
        // cloned style.
        this.start = themeRangeItem.getStart();
        this.end = themeRangeItem.getEnd();
        this.visible = themeRangeItem.isVisible();
        this.caption = themeRangeItem.getCaption();

        GeoStyle tempStyle = themeRangeItem.getStyle().clone();
        InternalHandleDisposable.setIsDisposable(tempStyle, false);
        this.style = tempStyle;
        this.inThemeRange = false;
    }

    /**
     * Binds the item to a range without storing any values. Start, end, caption and visibility
     * come from the native range when read, and style stays null until getStyle wraps it.
     */
    ThemeRangeItem(ThemeRange themeRange) {
        this.themeRange = themeRange;
        inThemeRange = true;
    }

    /**
     * 获取或设置专题图项的起始字段值。
     */
    public double getStart() {
        double start = 0;
        if (inThemeRange) {
            // The index is looked up on every call, so an item whose position changed reads the
            // slot of its new position. A result of -1 means the item is no longer in the list,
            // and the call fails with IllegalStateException.
            int index = themeRange.getRangeItemsList().indexOf(this);
            if (index == -1) {
                String message = InternalResource.loadString("getStart()",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }

            long rangeHandle = InternalHandle.getHandle(themeRange);
            if (rangeHandle == 0) {
                String message = InternalResource.loadString("getStart()",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }

            // The native range keeps one flat list of boundary values, and item i starts at value
            // i. For example, the item at index 2 reads its start from value 2.
            start = ThemeRangeNative.jni_GetValueAt(rangeHandle, index);
        } else {
            start = this.start;
        }

        return start;
    }

    public void setStart(double value) {
        if (inThemeRange) {
            int index = themeRange.getRangeItemsList().indexOf(this);
            if (index == -1) {
                String message = InternalResource.loadString("setStart(double start)",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }

            long rangeHandle = InternalHandle.getHandle(themeRange);
            if (rangeHandle == 0) {
                String message = InternalResource.loadString("setStart(double start)",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }
            ThemeRangeNative.jni_SetValueAt(rangeHandle, index, value);
        }
        // The field is written in both modes, but for a bound item it is only a mirror, since
        // getStart reads the native value instead.
        this.start = value;
    }

    /**
     * 获取或设置专题图项的结束字段值。
     */
    public double getEnd() {
        double end = 0;
        if (inThemeRange) {
            int index = themeRange.getRangeItemsList().indexOf(this);
            if (index == -1) {
                String message = InternalResource.loadString("getEnd()",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }

            long rangeHandle = InternalHandle.getHandle(themeRange);
            if (rangeHandle == 0) {
                String message = InternalResource.loadString("getEnd()",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }
            // End is the next boundary slot. The item at index 2 reads value 3, which is the same
            // slot the item at index 3 reads as its start.
            end = ThemeRangeNative.jni_GetValueAt(rangeHandle, index + 1);


        } else {
            end = this.end;
        }

        return end;
    }

    public void setEnd(double value) {
        if (inThemeRange) {
            int index = themeRange.getRangeItemsList().indexOf(this);
            if (index == -1) {
                String message = InternalResource.loadString("setEnd(double end)",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }
            long rangeHandle = InternalHandle.getHandle(themeRange);
            if (rangeHandle == 0) {
                String message = InternalResource.loadString("setEnd(double end)",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }

            // Writing slot index + 1 also moves the start of the item at the next index, because
            // it reads that same slot.
            ThemeRangeNative.jni_SetValueAt(rangeHandle, index + 1, value);
        }

        this.end = value;
    }

    /**
     * 获取或设置该专题图项是否可见。
     */
    public boolean isVisible() {
        boolean isVisible = false;
        if (inThemeRange) {
            int index = themeRange.getRangeItemsList().indexOf(this);
            if (index == -1) {
                String message = InternalResource.loadString("getIsVisible()",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }

            long rangeHandle = InternalHandle.getHandle(themeRange);
            if (rangeHandle == 0) {
                String message = InternalResource.loadString("getIsVisible()",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }
            // Visibility is read per item index, not per boundary slot as start and end are.
            isVisible = ThemeRangeNative.jni_GetIsVisibleAt(rangeHandle, index);
        } else {
            isVisible = this.visible;
        }

        return isVisible;
    }

    public void setVisible(boolean value) {
        if (inThemeRange) {
            int index = themeRange.getRangeItemsList().indexOf(this);
            if (index == -1) {
                String message = InternalResource.loadString("setIsVisible(boolean value)",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }
            long rangeHandle = InternalHandle.getHandle(themeRange);
            if (rangeHandle == 0) {
                String message = InternalResource.loadString("setIsVisible(boolean value)",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }
            ThemeRangeNative.jni_SetIsVisibleAt(rangeHandle, index, value);
        }
        this.visible = value;
    }

    /**
     * 获取或设置分段专题图项的风格
     */
    public GeoStyle getStyle() {
        if (inThemeRange) {
            int index = themeRange.getRangeItemsList().indexOf(this);
            if (index == -1) {
                String message = InternalResource.loadString("getStyle()",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }
            long rangeHandle = InternalHandle.getHandle(themeRange);
            if (rangeHandle == 0) {
                String message = InternalResource.loadString("getStyle()",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }
            // The native style is wrapped once and cached in this.style, and later calls return
            // that same wrapper until clearHandle sets it back to null. A native handle of 0
            // leaves style null, and null is what is returned.
            if (this.style == null) {
                long styleHandle = ThemeRangeNative.jni_GetStyleAt(rangeHandle, index);
                if (styleHandle != 0) {
                    this.style = InternalGeoStyle.createInstance(styleHandle);
                }
            }
        }
        // For a standalone item this is the stored object itself, not a copy.
        return style;
    }

    public void setStyle(GeoStyle value) {
        if (value == null) {
            String message = InternalResource.loadString("setStyle(GeoStyle style)",
                    "Global_ArgumentNull",
                    "mapping_resources");
            throw new NullPointerException(message);
        }
        // For a bound item, list membership and the range handle are checked before the argument's
        // handle. A removed item therefore reports IllegalStateException even when value is also
        // disposed.
        long rangeHandle = 0;
        int index = -1;
        if (inThemeRange) {
            index = themeRange.getRangeItemsList().indexOf(this);
            if (index == -1) {
                String message = InternalResource.loadString("setStyle(GeoStyle style)",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }

            rangeHandle = InternalHandle.getHandle(themeRange);
            if (rangeHandle == 0) {
                String message = InternalResource.loadString("setStyle(GeoStyle style)",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }
        }

        if (InternalHandle.getHandle(value) == 0) {
            String message = InternalResource.loadString("style",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // Only a clone of value is ever stored or sent on. For a bound item, the clone's handle
        // goes to jni_SetStyleAt at the item index, and the wrapper cached by getStyle is not
        // touched here. For a standalone item, the first clone becomes the style. After that,
        // changeHandle points the existing style object at the clone's handle, so a GeoStyle
        // already returned by getStyle is still the item's style object.
        GeoStyle clonedStyle = value.clone();
        long clonedStyleHandle = 0;
        if (inThemeRange) {
            clonedStyleHandle = InternalHandle.getHandle(clonedStyle);
            ThemeRangeNative.jni_SetStyleAt(rangeHandle, index, clonedStyleHandle);
        } else {
            InternalHandleDisposable.setIsDisposable(clonedStyle, false);
            clonedStyleHandle = InternalHandle.getHandle(clonedStyle);
            if (this.style == null) {
                this.style = clonedStyle;
            } else {
                InternalGeoStyle.changeHandle(this.style, clonedStyleHandle);
            }
        }
        InternalHandleDisposable.makeSureNativeObjectLive(clonedStyle);
    }

    /**
     * 获取或设置分段专题图项的说明
     */
    public String getCaption() {
        String caption = null;
        if (inThemeRange) {
            int index = themeRange.getRangeItemsList().indexOf(this);
            if (index == -1) {
                String message = InternalResource.loadString("getCaption()",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }
            long rangeHandle = InternalHandle.getHandle(themeRange);
            if (rangeHandle == 0) {
                String message = InternalResource.loadString("getCaption()",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }
            caption = ThemeRangeNative.jni_GetCaptionAt(rangeHandle, index);
        } else {
            // A standalone item whose caption field is null reports "" instead of null.
            if (this.caption == null) {
                caption = "";
            } else {
                caption = this.caption;
            }
        }

        return caption;
    }

    public void setCaption(String value) {
        // The caption is validated before any binding check, so a blank caption fails with
        // IllegalArgumentException even on a removed item.
        if (value == null || value.trim().length() == 0) {
            String message = InternalResource.loadString("caption",
                    "Global_StringIsNullOrEmpty",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        // Both modes store the new caption in the field, but a bound item's getCaption reads the
        // native value.
        if (inThemeRange) {
            int index = themeRange.getRangeItemsList().indexOf(this);
            if (index == -1) {
                String message = InternalResource.loadString("setCaption(String caption)",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }
            long rangeHandle = InternalHandle.getHandle(themeRange);
            if (rangeHandle == 0) {
                String message = InternalResource.loadString("setCaption(String caption)",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }
            ThemeRangeNative.jni_SetCaptionAt(rangeHandle, index, value);
        }
        this.caption = value;
    }

    /**
     * 返回字符串表示的分段专题图项对象。
     */
    @Override
    public String toString() {
        // Binding is checked up front, so a removed item fails before any text is built. Each
        // getter below then repeats the same checks.
        if (inThemeRange) {
            int index = themeRange.getRangeItemsList().indexOf(this);
            if (index == -1) {
                String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
            long rangeHandle = InternalHandle.getHandle(themeRange);
            if (rangeHandle == 0) {
                String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
        }
        // Builds one line such as {Caption = Low,Start = 0.0,End = 10.0,Visible = true,Style =
        // ...} followed by a newline. The values come from the getters, so a bound item shows the
        // native range's values.
        StringBuffer strBuf = new StringBuffer();
        // caption, start
        strBuf.append("{Caption = ");
        strBuf.append(getCaption());
        strBuf.append(",Start = ");
        strBuf.append(getStart());

        // end
        strBuf.append(",End = ");
        strBuf.append(getEnd());

        // Visible
        strBuf.append(",Visible = ");
        strBuf.append(isVisible());

        // Style
        strBuf.append(",Style = ");
        strBuf.append(getStyle().toString());

        strBuf.append("}\n");
        return strBuf.toString();
    }

    @Override
    protected void finalize() {
        // Only a standalone item disposes its style: the not-disposable flag set at construction
        // is lifted first, then dispose is called. A bound item's cached wrapper is left untouched
        // here.
        if (this.style != null && !inThemeRange) {
            InternalHandleDisposable.setIsDisposable(this.style, true);
            this.style.dispose();
        }
    }

    /**
     * Clears the cached wrapper's handle and drops the wrapper. For a bound item, the next
     * getStyle wraps the native style again.
     */
    void clearHandle() {
        if (this.style != null) {
            InternalGeoStyle.clearHandle(this.style);
            this.style = null;
        }
    }

    /**
     * Points a bound item's cached wrapper at a new native style handle. Does nothing for
     * standalone items or when getStyle has not yet created a wrapper.
     */
    void refreshStyle(long styleHandle) {
        if (inThemeRange) {
            if (this.style != null) {
                InternalGeoStyle.refreshHandle(style, styleHandle);
            }
        }
    }


    /**
     * Start, end, visible and caption are the values a standalone item reports. A bound item's
     * getters never read these four fields; the setters only keep them in step.
     */
    private double start = InternalToolkitMapping.FLT_MIN_VALUE;//起始字段值
    private double end = InternalToolkitMapping.FLT_MAX_VALUE; //结束字段值
    private boolean visible = true;//是否可见
    private String caption = "UntitledThemeRangeItem";//专题图项说明
    private GeoStyle style = null;//风格
    /**
     * Set only by the constructors; true only for the package constructor that takes a ThemeRange.
     */
    private boolean inThemeRange = false;
    /**
     * Non-null only for bound items. Used to find the item's index and the native range handle.
     */
    private ThemeRange themeRange = null;
}
