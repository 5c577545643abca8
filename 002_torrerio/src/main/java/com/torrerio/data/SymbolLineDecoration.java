/*
 * Wraps one native line-decoration object behind a long handle and exposes its height, width,
 * rotation, marker ID and type. Every accessor first rejects a zero handle with
 * IllegalStateException, then forwards the call to SymbolLineDecorationNative. The public
 * constructor creates and owns a new native object. The package constructor only wraps a handle it
 * does not own. dispose deletes the native object only when this wrapper owns it. Type and marker
 * ID read and write the same native field, so setting either changes what the other returns.
 */
package com.torrerio.data;

/**
* 表示SuperMap中的每个控制符号对象<br/>
* SymbolLineDecoration类中封装了多线符号对象各个节点的显示控制信息
*/
public class SymbolLineDecoration extends InternalHandleDisposable
{
    //#region 构造函数

    /**
    * @exclude 
    */
    SymbolLineDecoration(long handle)
    {
        // The object wraps an existing native handle owned elsewhere and is marked non-disposable,
        // so dispose() will not delete that native object.
        this.setHandle(handle, false);
    }

    /**
     * Creates a fresh native object and passes true as the ownership flag, so dispose may later
     * delete it with jni_Delete.
     */
    public SymbolLineDecoration()
    {
        long handle = SymbolLineDecorationNative.jni_New();
        this.setHandle(handle, true);
    }

    //#endregion

    public void dispose()
    {
        // Ownership is checked before the handle. A non-owning wrapper always throws, while an
        // owning one whose handle is already zero does nothing.
        if (getIsDisposable())
        {
            if (getHandle() != 0)
            {
                SymbolLineDecorationNative.jni_Delete(getHandle());
                // The handle is cleared only after the native delete, so the wrapper no longer
                // refers to the freed object.
                this.clearHandle();
            }
        }
        else
        {
            // The message is looked up in data_resources under the given key rather than being
            // built inline.
            String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(info);
        }
    }

    //#region 属性

    /**
     * 返回或设置控制符号高度
     *
     * @return 控制符号的高
     */
    public int getHeight()
    {
        // Each accessor uses this same guard, so no native call is ever made with a zero handle.
        if (getHandle() == 0)
        {
            String info = InternalResource.loadString("getHeight", "Handle_ObjectHasBeenDisposed", "data_resources");

            throw new IllegalStateException(info);
        }

        return SymbolLineDecorationNative.jni_GetHeight(getHandle());
    }

    /**
     * The value goes to native code unchecked, including zero or negative heights.
     */
    public void setHeight(int value)
    {
        if (getHandle() == 0)
        {
            String info = InternalResource.loadString("setHeight", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }

        SymbolLineDecorationNative.jni_SetHeight(getHandle(), value);
    }

    /**
     * 返回或设置控制符号ID
     *
     * @return 控制符号ID
     */
    public int getMarkerID()
    {
        if (getHandle() == 0)
        {
            String info = InternalResource.loadString("getMarkerID", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }

        return SymbolLineDecorationNative.jni_GetMarkerID(getHandle());
    }

    /**
     * This writes the same native field that getType reads and setType writes, so a custom ID here
     * changes the reported type.
     */
    public void setMarkerID(int value)
    {
        if (getHandle() == 0)
        {
            String info = InternalResource.loadString("setMarkerID", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }

        SymbolLineDecorationNative.jni_SetMarkerID(getHandle(), value);
    }

    /**
     * 返回或设置控制符号旋转角度
     *
     * @return 控制符号旋转角度
     */
    public int getRotation()
    {
        if (getHandle() == 0)
        {
            String info = InternalResource.loadString("getRotation", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }

        return SymbolLineDecorationNative.jni_GetRotation(getHandle());
    }

    /**
     * Rotation is stored as an int, so any fractional angle cannot be represented here.
     */
    public void setRotation(int value)
    {
        if (getHandle() == 0)
        {
            String info = InternalResource.loadString("setRotation", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }

        SymbolLineDecorationNative.jni_SetRotation(getHandle(), value);
    }

    /**
     * 获取或设置控制符号的类型
     *
     * @return 控制符号类型
     */
    public DecorationType getType()
    {
        if (getHandle() == 0)
        {
            String info = InternalResource.loadString("getType", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }

        // The type is not stored separately but is derived from the marker ID.
        int ugcValue = SymbolLineDecorationNative.jni_GetMarkerID(getHandle());
        // 大于9的符号ID统一按类型值10处理
        if (ugcValue > 9)
        {
            // For example, marker ID 15 becomes 10, while 9 stays 9. IDs of 9 or less, negatives
            // included, pass through unchanged.
            ugcValue = 10;
        }

        // The possibly capped integer is mapped to the DecorationType constant carrying that UGC
        // value.
        return (DecorationType) Enum.parseUGCValue(DecorationType.class, ugcValue);
    }

    public void setType(DecorationType value)
    {
        if (getHandle() == 0)
        {
            String info = InternalResource.loadString("setType", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }

        // The enum's UGC value becomes the marker ID, overwriting any custom ID set earlier
        // through setMarkerID.
        SymbolLineDecorationNative.jni_SetMarkerID(getHandle(), value.getUGCValue());
    }

    /**
     * 返回或设置控制符号宽度
     *
     * @return 控制符号的宽
     */
    public int getWidth()
    {
        if (getHandle() == 0)
        {
            String info = InternalResource.loadString("getWidth", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }

        return SymbolLineDecorationNative.jni_GetWidth(getHandle());
    }

    /**
     * The width goes to native code unchecked, like height.
     */
    public void setWidth(int value)
    {
        if (getHandle() == 0)
        {
            String info = InternalResource.loadString("setWidth", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }

        SymbolLineDecorationNative.jni_SetWidth(getHandle(), value);
    }
}
