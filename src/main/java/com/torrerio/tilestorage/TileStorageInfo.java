/*
 * Wraps one native tile storage info object behind a long handle and forwards property reads and
 * writes to TileStorageInfoNative. Both constructors store the handle with setHandle. The public
 * one first asks the native side for a new object, while the package-private one adopts a handle
 * obtained elsewhere. Most accessors first check that the handle is nonzero. Enum-typed properties
 * are converted between Java enums and native int codes through InternalEnum. Once dispose frees
 * the native object and zeroes the handle, accessors that throw on a zero handle report
 * IllegalStateException.
 */
package com.torrerio.tilestorage;

import com.torrerio.data.InternalHandle;
import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Point2D;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Rectangle2D;

/**
 * 瓦片数据集信息类。
 */
public class TileStorageInfo extends InternalHandleDisposable {

    /**
     * Adopts a handle created elsewhere, such as the one TileStorageManager.getInfo receives from
     * jni_GetInfo. It is package-private so only this package can wrap raw handles.
     */
    TileStorageInfo(long handle) {
        setHandle(handle, true);
    }

    /**
     * 瓦片数据集信息构造方法。
     */
    public TileStorageInfo() {
        // The native object is allocated before the handle is stored, so a new instance can be
        // used at once and is later released by dispose.
        long handle = TileStorageInfoNative.jni_New();
        setHandle(handle, true);

    }

    /**
     * 获取瓦片存储名称。
     *
     * @return 返回瓦片存储的名称。
     */
    public String getName() {
        // A zero handle means dispose has already run or no native object exists. Throwing here
        // keeps a zero handle from reaching jni_GetName.
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "getName()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
            throw new IllegalStateException(parameters);
        }
        return TileStorageInfoNative.jni_GetName(getHandle());
    }

    /**
     * 获取瓦片地图名称。
     *
     * @return 返回瓦片地图的名称。
     */
    public String getMapName() {
        String name = "";
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "getName()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
            throw new IllegalStateException(message);
        }

        name = TileStorageInfoNative.jni_GetMapName(getHandle());
        return name;
    }
    /**
     * 获取瓦片存储范围。
     *
     * @return 返回瓦片存储范围。
     */
    public Rectangle2D getBounds() {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "getBounds()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
            throw new IllegalStateException(parameters);
        }
        // jni_GetBounds fills this caller-supplied array in place, so it must already be four
        // elements long.
        double[] bounds = new double[4];
        TileStorageInfoNative.jni_GetBounds(getHandle(), bounds);
        // The four native values go to the constructor in index order 0, 3, 2, 1. With the left,
        // top, right, bottom layout that setBounds writes, that is left, bottom, right, top.
        return new Rectangle2D(bounds[0], bounds[3], bounds[2], bounds[1]);
    }

    /**
     * 设置瓦片存储的范围
     */
    public void setBounds(Rectangle2D bounds) {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "setBounds()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
            throw new IllegalStateException(parameters);
        }
        // Packs the rectangle as left, top, right, bottom at indexes 0 to 3, the layout
        // jni_SetBounds receives. A null bounds fails with NullPointerException at getLeft, before
        // any native call.
        double[] dRect = new double[4];
        dRect[0] = bounds.getLeft();
        dRect[1] = bounds.getTop();
        dRect[2] = bounds.getRight();
        dRect[3] = bounds.getBottom();
        TileStorageInfoNative.jni_SetBounds(getHandle(), dRect);
    }

    /**
     * 获取地图的投影信息。
     *
     * @return 当前地图投影信息的对象。
     */
    public PrjCoordSys getPrjCoordSys() {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "getPrjCoordSys()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
            throw new IllegalStateException(parameters);
        }
        long prjHandle = TileStorageInfoNative.jni_GetPrjCoordSys(getHandle());
        return InternalPrjCoordSys.createInstance(prjHandle, false);
    }

    /**
     * 设置投影坐标系统。
     *
     * @param prj 投影坐标系统。
     */
    public void setPrjCoordSys(PrjCoordSys prj) {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "SetPrjCoordSys()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
            throw new IllegalStateException(parameters);
        }
        // InternalHandle.getHandle extracts the native handle of prj, so only the long crosses
        // into native code.
        TileStorageInfoNative.jni_SetPrjCoordSys(getHandle(), InternalHandle.getHandle(prj));

    }

    /**
     * 获取存储数据的类型。
     *
     * @return 存储的数据类型。
     */
    public TileStorageType getStorageType() {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "getStorageType()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
            throw new IllegalStateException(parameters);
        }
        int type = TileStorageInfoNative.jni_GetStorageType(getHandle());
        // parseUGCValue maps the native int code to the matching TileStorageType constant; the
        // cast narrows its general result.
        return (TileStorageType) InternalEnum.parseUGCValue(TileStorageType.class, type);
    }

    /**
     * 获取用户附加信息。
     *
     * @return 返回用户附加信息, Name表示附加信息名, value表示取名内容。
     */
    public TileStorageExtendInfo[] getExtendInfos() {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "getExtendInfos()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
            throw new IllegalStateException(parameters);
        }
        // Uses two native calls: the count sizes the parallel key and value arrays, then
        // jni_GetExtendInfos fills them. A count of zero returns an empty array.
        int size = TileStorageInfoNative.jni_GetExtendInfosSize(getHandle());
        String[] keys = new String[size];
        String[] values = new String[size];
        TileStorageInfoNative.jni_GetExtendInfos(getHandle(), keys, values);
        TileStorageExtendInfo[] result = new TileStorageExtendInfo[keys.length];
        // Pairs entry i of keys with entry i of values, so the native side must fill both arrays
        // in the same order. For example, keys {"a","b"} and values {"1","2"} give the pairs a=1
        // and b=2.
        for (int i = 0; i < keys.length; i++) {
            TileStorageExtendInfo pair = new TileStorageExtendInfo();
            pair.setName(keys[i]);
            pair.setValue(values[i]);
            result[i] = pair;
        }
        return result;
    }

    /**
     * 添加附加信息。
     *
     * @param name  附加信息的名字
     * @param value 附加信息的值
     * @return 表示添加附加信息是否成功。
     */
    public boolean addExtendInfo(String name, String value) {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "addExtendInfo()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
            throw new IllegalStateException(parameters);
        }
        // Returns the native success flag and changes no Java-side state.
        return TileStorageInfoNative.jni_AddExtendInfo(getHandle(), name, value);
    }

    /**
     * 删除附加信息。
     *
     * @param name  附加信息的名字
     * @param value 附加信息的值
     * @return 表示删除附加信息是否成功。
     */
    public boolean deleteExtendInfo(String name, String value) {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "deleteExtendInfo()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
            throw new IllegalStateException(parameters);
        }
        // Both name and value are forwarded, and the result is the native success flag.
        return TileStorageInfoNative.jni_DeleteExtendInfo(getHandle(), name, value);
    }

    /**
     * 获取瓦片尺寸。
     *
     * @return 瓦片尺寸枚举类型
     */
    public ImageSizeOption getTileStorageSize() {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "getTileStorageSize()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
            throw new IllegalStateException(parameters);
        }

        // The native int code is turned back into an ImageSizeOption through InternalEnum, the
        // reverse of the conversion in setTileStorageSize.
        int nOption = TileStorageInfoNative.jni_GetTileStorageSize(getHandle());
        Object obj = InternalEnum.parseUGCValue(ImageSizeOption.class, nOption);
        return (ImageSizeOption) obj;
    }

    /**
     * 设置瓦片尺寸。
     *
     * @param imageSizeOption 要设置的瓦片尺寸选项。
     */
    public void setTileStorageSize(ImageSizeOption imageSizeOption) {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "setTileStorageSize()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
            throw new IllegalStateException(parameters);
        }
        // getUGCValue converts the enum to the int code that getTileStorageSize later maps back
        // through parseUGCValue.
        TileStorageInfoNative.jni_SetTileStorageSize(getHandle(), InternalEnum.getUGCValue(imageSizeOption));
    }

    /**
     * 获得瓦片参考点。
     *
     * @return 返回对象，表示瓦片库的参考点。
     */
    public Point2D getOrigin() {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "getOrigin()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
            throw new IllegalStateException(parameters);
        }
        // jni_GetOrigin fills this two-element array. Indexes 0 and 1 become the two Point2D
        // constructor arguments, matching the x, y order that setOrigin sends.
        double[] xyValue = new double[2];
        TileStorageInfoNative.jni_GetOrigin(getHandle(), xyValue);
        return new Point2D(xyValue[0], xyValue[1]);
    }

    /**
     * 设置瓦片参考点。
     *
     * @param origin 设置的参考点
     */
    public void setOrigin(Point2D origin) {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "setOrigin()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
        }
        // origin must be non-null; getX on null throws NullPointerException before the native
        // call.
        double x = origin.getX();
        double y = origin.getY();
        TileStorageInfoNative.jni_SetOrigin(getHandle(), x, y);
    }

    /**
     * 获取瓦片库的描述信息。
     *
     * @return 瓦片库的描述信息。
     */
    public String getDescription() {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "getDescription()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
        }
        return TileStorageInfoNative.jni_GetDescription(getHandle());
    }

    /**
     * 设置瓦片库的描述信息。
     *
     * @param description 描述信息。
     */
    public void setDescription(String description) {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "setDescription()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
        }
        TileStorageInfoNative.jni_SetDescription(getHandle(), description);
    }

    /**
     * 获取瓦片数据类型。
     *
     * @return 瓦片数据类型
     */
    public TileDataType getDataType() {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "getDataType()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
        }
        // The native int code is mapped to a TileDataType constant, as in getStorageType.
        int enumId = TileStorageInfoNative.jni_GetDataType(getHandle());
        return (TileDataType) InternalEnum.parseUGCValue(TileDataType.class, enumId);
    }

    /**
     * 设置瓦片数据类型。
     *
     * @param dataType 数据类型。
     */
    public void setDataType(TileDataType dataType) {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "setDataType()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
        }
        // dataType is converted to its native int code through InternalEnum, as in
        // setTileStorageSize.
        TileStorageInfoNative.jni_SetDataType(getHandle(), InternalEnum.getUGCValue(dataType));
    }

    /**
     * 获取瓦片版本号。
     *
     * @return 对象，表示瓦片库的版本号。
     */
    public String getVersion() {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "getVersion()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
        }
        return TileStorageInfoNative.jni_GetVersion(getHandle());
    }

    /**
     * 设置瓦片版本号。
     *
     * @param version 版本号。
     */
    public void setVersion(String version) {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "setVersion()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
        }
        TileStorageInfoNative.jni_SetVersion(getHandle(), version);
    }

    /**
     * 获取分辨率信息。
     *
     * @return 瓦片库的分辨率数组。
     */
    public double[] getResolutions() {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "getResolutions()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
        }
        // Returns the array produced by jni_GetResolutions as is; no copy is made on the Java
        // side.
        return TileStorageInfoNative.jni_GetResolutions(getHandle());
    }

    /**
     * 添加新的分辨率。
     *
     * @param resolution 要添加的分辨率。
     * @return 表示添加分辨率是否成功。
     */
    public boolean addResolution(double resolution) {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "addResolution()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
        }
        // Forwards the value; the returned flag comes from jni_AddResolution.
        return TileStorageInfoNative.jni_AddResolution(getHandle(), resolution);
    }

    /**
     * 删除指定的分辨率。当前未实现，始终返回 false。
     *
     * @param resolution 要删除的分辨率。
     * @return 始终返回 false。
     */
    public boolean deleteResolution(double resolution) {
        return false;
    }

    /**
     * 将XML格式的字符串还原成TileStorageInfo对象。
     *
     * @param strXML 表示一个XML格式的数据。
     * @return 表示还原成TileStorageInfo对象是否成功。
     */
    public boolean fromXML(String strXML) {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "fromXML()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
        }
        // Loads the XML into the existing native object, so the handle stays the same. The boolean
        // is the native success flag.
        return TileStorageInfoNative.jni_FromXML(getHandle(), strXML);
    }

    /**
     * 将TileStorageInfo对象转换为XML格式的字符串。
     *
     * @return 表示TileStorageInfo对象转换成XML格式的字符串。
     */
    public String toXML() {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "toXML()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
        }
        // Produces a string that fromXML accepts back, so settings can be saved and restored
        // through this pair.
        return TileStorageInfoNative.jni_ToXML(getHandle());
    }

    /**
     * 销毁TileStorageInfo对象。
     */
    public void dispose() {
        // An instance marked non-disposable refuses with UnsupportedOperationException and leaves
        // its handle untouched.
        if (!this.getIsDisposable()) {
            String message = InternalResource.loadString(
                    "dispose()", "Handle_UndisposableObject", "tilestorage_resources");
            throw new UnsupportedOperationException(message);
        }

        // Zeroing the handle after jni_Delete makes a second dispose do nothing. Later guarded
        // accessors then throw IllegalStateException instead of passing a freed handle to native
        // code.
        if (this.getHandle() != 0) {
            TileStorageInfoNative.jni_Delete(this.getHandle());
            this.setHandle(0);
        }
    }

    /**
     * 获取记录表的分组长度。
     *
     * @return 记录表的分组长度。
     * @see #setTableGridSize(int)
     */
    public int getTableGridSize() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getTableGridSize()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
            throw new IllegalStateException(message);
        }
        // The grid size is read through jni_GetGetGridSize, which pairs with the
        // jni_SetGetGridSize call in the setter.
        return TileStorageInfoNative.jni_GetGetGridSize(getHandle());
    }

    /**
     * 设置记录表的分组长度。
     *
     * @param tableGridSize 分组长度。
     * @see #getTableGridSize()
     */
    public void setTableGridSize(int tableGridSize) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setTableGridSize()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
            throw new IllegalStateException(message);
        }
        TileStorageInfoNative.jni_SetGetGridSize(getHandle(), tableGridSize);
    }

    /**
     * 设置瓦片集名称。
     *
     * @param name 瓦片集名称。
     */
    public void setTileSetName(String name) {
        if (getHandle() == 0) {
            String parameters = InternalResource.loadString(
                    "setTileSetName()","Handle_ObjectHasBeenDisposed", "tilestorage_resources");
        }

        // Writes through jni_SetName, the native setter matching the jni_GetName read by getName.
        TileStorageInfoNative.jni_SetName(getHandle(), name);
    }
}
