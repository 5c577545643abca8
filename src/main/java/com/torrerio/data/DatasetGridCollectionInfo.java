/*
 * Wraps a native settings object that describes a grid dataset collection by name, pixel format,
 * block size and encode type. Each instance holds a handle from DatasetGridCollectionInfoNative.
 * Every accessor and toString first checks that the handle is nonzero, and throws
 * IllegalStateException once it is zero. It then forwards to the matching native call, turning
 * enums into and out of their UGC integer values. Constructors either create and reset a fresh
 * native object or clone another instance's object, and dispose() frees it and zeroes the handle.
 */
package com.torrerio.data;

public class DatasetGridCollectionInfo extends InternalHandleDisposable {
    public DatasetGridCollectionInfo() {
        // Creates a new native object and runs the native reset on it before any value is read or
        // set.
        setHandle(DatasetGridCollectionInfoNative.jni_New(), true);
        reset();
    }

    /**
     * Copy constructor: a null source throws NullPointerException, and a disposed source (handle
     * 0) throws IllegalArgumentException, both before any native object is created here.
     */
    public DatasetGridCollectionInfo(DatasetGridCollectionInfo info) {
        if (info == null) {
            String msg = InternalResource.loadString("DatasetGridCollectionInfo", "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(msg);
        }
        if (info.getHandle() == 0) {
            String msg = InternalResource.loadString("DatasetGridCollectionInfo", "GlobalArgument_ObjectHasBeenDisposed","data_resources");
            throw new IllegalArgumentException(msg);
        }
        // The clone is a separate native object owned by this instance, so disposing either copy
        // leaves the other's handle untouched.
        long handle = DatasetGridCollectionInfoNative.jni_Clone(info.getHandle());
        setHandle(handle,true);
        // Placed after jni_Clone so the source object is still referenced after the native call
        // has read its handle.
        InternalHandleDisposable.makeSureNativeObjectLive(info);
    }

    /**
     * A null or blank name is rejected with IllegalArgumentException, and a null pixel format or
     * encode type with NullPointerException. All three checks run before the native object is
     * allocated, so a failed check leaves nothing to free.
     */
    public DatasetGridCollectionInfo(String name, PixelFormat pixelFormatIn, EncodeType encodeTypeIn, BlockSizeOption blockSizeOptionIn) {
        if (name == null || name.trim().length() == 0) {
            String msg = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "data_resources");
            throw new IllegalArgumentException(msg);
        }

        if (pixelFormatIn == null) {
            String msg = InternalResource.loadString("pixelFormat", "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(msg);
        }

        if (encodeTypeIn == null) {
            String msg = InternalResource.loadString("encodeType", "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(msg);
        }
        long handle = DatasetGridCollectionInfoNative.jni_New();
        setHandle(handle, true);
        // Reset runs before the setters so the given values overwrite the reset state rather than
        // being overwritten by it.
        reset();
        // The setters apply their own rules: setName runs the dataset name check, setPixelFormat
        // rejects RGB and RGBA, and setEncodeType may store LZW instead of the given type.
        setName(name);
        setPixelFormat(pixelFormatIn);
        setBlockSizeOption(blockSizeOptionIn);
        setEncodeType(encodeTypeIn);

    }

    /**
     * 栅格数据集名称
     */
    public String getName() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(msg);
        }
        return DatasetGridCollectionInfoNative.jni_GetName(getHandle());
    }

    /**
     * 栅格数据集名称
     */
    public void setName(String value) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(msg);
        }

        // The blank check uses trim, so a name like "   " fails here before the dataset name rules
        // are consulted.
        if (value == null || value.trim().length() == 0) {
            String msg = InternalResource.loadString("value", "Global_StringIsNullOrEmpty",
                    "data_resources");
            throw new IllegalArgumentException(msg);
        }

        // A null state means the name passed every dataset name rule; each other listed state
        // picks its own resource message.
        InternalInvalidState state = Dataset.isValidDatasetName(value);
        if (state != null) {
            String sourceResValue = "";
            if (state.equals(InternalInvalidState.ISEMPTY)) {
                sourceResValue = "Dataset_NameIsEmpty";
            } else if (state.equals(InternalInvalidState.AGAINSYSTEMNAME)) {
                sourceResValue = "Dataset_NameAgainstSys";
            } else if (state.equals(InternalInvalidState.BEYONDLIMIT)) {
                sourceResValue = "Dataset_NameBeyondLimit";
            } else if (state.equals(InternalInvalidState.INVALIDCHAR)) {
                sourceResValue = "Dataset_NameIncludeInvalidChar";
            } else if (state.equals(InternalInvalidState.PREFIXERROR)) {
                sourceResValue = "Dataset_NameErrorPrefix";
            }
            String msg = InternalResource.loadString("value", sourceResValue, "data_resources");
            throw new IllegalArgumentException(msg);
        }

        DatasetGridCollectionInfoNative.jni_SetName(getHandle(), value);
    }

    /**
     * 得到栅格存储格式 <br/>
     * 注意：不支持RGB和RGBA类型
     */
    public PixelFormat getPixelFormat() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(msg);
        }

        // The native side keeps only an integer code, and parseUGCValue maps it back to the
        // PixelFormat constant with that code.
        int ugcPixelFormat = DatasetGridCollectionInfoNative.jni_GetPixelFormat(getHandle());
        return (PixelFormat) Enum.parseUGCValue(PixelFormat.class, ugcPixelFormat);
    }

    /**
     * 设置栅格存储格式
     */
    public void setPixelFormat(PixelFormat value) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(msg);
        }

        if (value == null) {
            String msg = InternalResource.loadString("value", "Global_ArgumentNull",
                    "data_resources");
            throw new NullPointerException(msg);
        }

        // RGB and RGBA are refused even though they are valid non-null constants, so only the
        // other formats can be stored.
        if (value.equals(PixelFormat.RGB) || value.equals(PixelFormat.RGBA)) {
            String msg = InternalResource.loadString("pixelFormat", "DatasetGridInfo_UnSupportedPixelFormat", "data_resources");
            throw new IllegalArgumentException(msg);
        }

        DatasetGridCollectionInfoNative.jni_SetPixelFormat(getHandle(), value.getUGCValue());

    }

    /**
     * 得到栅格数据集的分块大小
     */
    public BlockSizeOption getBlockSizeOption() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(msg);
        }
        // Same integer-to-enum mapping as getPixelFormat, applied to BlockSizeOption.
        int ugcBlockSize = DatasetGridCollectionInfoNative.jni_GetBlockSize(getHandle());
        return (BlockSizeOption) Enum.parseUGCValue(BlockSizeOption.class, ugcBlockSize);
    }

    /**
     * 设置栅格数据集的分块大小
     */
    public void setBlockSizeOption(BlockSizeOption value) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(msg);
        }

        // Writes the option's UGC integer code. Unlike the other setters, there is no null check
        // before value.getUGCValue().
        DatasetGridCollectionInfoNative.jni_SetBlockSize(getHandle(), value.getUGCValue());
    }

    /**
     * 得到栅格数据集编码类型
     */
    public EncodeType getEncodeType() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(msg);
        }
        int ugcEncodeType = DatasetGridCollectionInfoNative.jni_GetEncodeType(getHandle());
        return (EncodeType) Enum.parseUGCValue(EncodeType.class, ugcEncodeType);
    }

    /**
     * 设置栅格数据集编码类型
     */
    public void setEncodeType(EncodeType value) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(msg);
        }
        if (value == null) {
            String msg = InternalResource.loadString("encodeType", "Global_ArgumentNull",
                    "data_resources");
            throw new NullPointerException(msg);
        }

        // Only SGL and LZW are stored as given, and any other encode type is silently replaced by
        // LZW. For example, passing a third type and then calling getEncodeType returns LZW, not
        // the value passed.
        if (value != EncodeType.SGL && value != EncodeType.LZW) {
            value = EncodeType.LZW;
        }
        DatasetGridCollectionInfoNative.jni_SetEncodeType(getHandle(), value.getUGCValue());
    }

    /**
     * Throws UnsupportedOperationException when the object is not disposable. When the handle is
     * already 0, it does nothing, so repeated calls are harmless. After a real dispose, every
     * accessor throws IllegalStateException.
     */
    public void dispose() {
        if (super.getIsDisposable()) {
            if (super.getHandle() != 0) {
                DatasetGridCollectionInfoNative.jni_Delete(super.getHandle());
                clearHandle();
            }
        } else {
            String invalidOpExMsg = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
                    "data_resources");
            throw new UnsupportedOperationException(invalidOpExMsg);
        }
    }

    @Override
    public String toString() {
        if (this.getHandle() == 0) {
            String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(msg);
        }
        // Builds a single line such as {Nmae = grid,PixelFormat = X,BlockSize = Y,EncodeType = Z}
        // followed by a newline. BlockSize uses the enum's toString, while the other two enums use
        // name().
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append("{Nmae = ");
        strBuffer.append(this.getName());
        strBuffer.append(",");
        strBuffer.append("PixelFormat = ");
        strBuffer.append(this.getPixelFormat().name());
        strBuffer.append(",");
        strBuffer.append("BlockSize = ");
        strBuffer.append(this.getBlockSizeOption());
        strBuffer.append(",");
        strBuffer.append("EncodeType = ");
        strBuffer.append(this.getEncodeType().name());
        strBuffer.append("}");
        strBuffer.append("\n");
        return strBuffer.toString();
    }

    @Override
    protected void clearHandle() {
        // Only zeroes the handle; freeing the native object is done by dispose before it calls
        // this.
        setHandle(0);
    }

    void reset() {
        // With handle 0 the reset is skipped instead of throwing, so calling it on a disposed
        // object has no effect.
        if (this.getHandle() != 0) {
            DatasetGridCollectionInfoNative.jni_Reset(this.getHandle());
        }
    }


}
