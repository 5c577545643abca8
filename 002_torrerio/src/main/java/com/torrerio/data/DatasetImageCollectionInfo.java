/*
 * Wraps a native settings object for creating an image collection dataset, held through a handle
 * managed by InternalHandleDisposable. Each accessor first checks that the handle is non-zero and
 * then forwards to DatasetImageCollectionInfoNative. Enums cross the boundary as their UGC integer
 * values and are read back with Enum.parseUGCValue. The no-argument constructor creates a native
 * object with a band count of one, the copy constructor clones an existing native object, and the
 * full constructor validates its arguments, creates the object with the given band count, resets
 * it, then applies each value. dispose frees the native object and zeroes the handle, after which
 * the guarded accessors throw IllegalStateException.
 */
package com.torrerio.data;

/**
 * Settings for creating an image collection dataset.
 */
public class DatasetImageCollectionInfo extends InternalHandleDisposable {

    public DatasetImageCollectionInfo() {
        // The argument to jni_New is the band count, as in the full constructor, so this starts
        // with one band.
        setHandle(DatasetImageCollectionInfoNative.jni_New(1), true);
        // Puts the new native object into its default state before any setter runs.
        reset();
    }

    public DatasetImageCollectionInfo(DatasetImageCollectionInfo datasetImageCollectionInfo) {
        // A null source throws NullPointerException, and a source whose handle is zero throws
        // IllegalArgumentException, both before any native call.
        if (datasetImageCollectionInfo == null) {
            String info = InternalResource.loadString("DatasetImageCollectionInfo",
                    "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(info);
        }
        if (datasetImageCollectionInfo.getHandle() == 0) {
            String info = InternalResource.loadString("DatasetImageCollectionInfo",
                    "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(info);
        }
        long handle = DatasetImageCollectionInfoNative.jni_Clone(datasetImageCollectionInfo.getHandle());
        setHandle(handle, true);
        // Comes after the clone, so the source object is still referenced until the native copy
        // has been made.
        InternalHandleDisposable.makeSureNativeObjectLive(datasetImageCollectionInfo);
    }

    public DatasetImageCollectionInfo(String name, PixelFormat pixelFormat, EncodeType encodeType,
            BlockSizeOption blockSizeOption, int bandCount) {
        // Blank or whitespace-only names are rejected here. blockSizeOption is not checked, and
        // setBlockSizeOption calls getUGCValue on it directly.
        if (name == null || name.trim().length() == 0) {
            String info = InternalResource.loadString("name", "Global_StringIsNullOrEmpty",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }
        if (pixelFormat == null) {
            String info = InternalResource.loadString("pixelFormat", "Global_ArgumentNull",
                    "data_resources");
            throw new NullPointerException(info);
        }
        if (encodeType == null) {
            String info = InternalResource.loadString("encodeType", "Global_ArgumentNull",
                    "data_resources");
            throw new NullPointerException(info);
        }
        // Order matters: create, reset to defaults, then apply values. setName repeats the full
        // dataset-name validation, so an invalid name throws after the native object already
        // exists, and setEncodeType replaces any type other than DCT or LZW with DCT.
        setHandle(DatasetImageCollectionInfoNative.jni_New(bandCount), true);
        reset();
        this.setName(name);
        this.setPixelFormat(pixelFormat);
        this.setBlockSizeOption(blockSizeOption);
        this.setEncodeType(encodeType);
    };

    public String getName() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }
        return DatasetImageCollectionInfoNative.jni_GetName(getHandle());
    }

    /**
     * Sets the name; it must be a valid dataset name.
     */
    public void setName(String value) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }
        // A whitespace-only value fails here, before the dataset-name rules are checked.
        if (value == null || value.trim().length() == 0) {
            String paramName = "value";
            String info = InternalResource.loadString(paramName, "Global_StringIsNullOrEmpty",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }
        // null means the name passed. Each known invalid state maps to its own resource key, and a
        // state not listed leaves the key empty.
        InternalInvalidState nameState = Dataset.isValidDatasetName(value);
        if (nameState != null) {
            String paramName = "value";
            String stateKey = "";
            if (nameState.equals(InternalInvalidState.ISEMPTY)) {
                stateKey = "Dataset_NameIsEmpty";
            } else if (nameState.equals(InternalInvalidState.AGAINSYSTEMNAME)) {
                stateKey = "Dataset_NameAgainstSys";
            } else if (nameState.equals(InternalInvalidState.BEYONDLIMIT)) {
                stateKey = "Dataset_NameBeyondLimit";
            } else if (nameState.equals(InternalInvalidState.INVALIDCHAR)) {
                stateKey = "Dataset_NameIncludeInvalidChar";
            } else if (nameState.equals(InternalInvalidState.PREFIXERROR)) {
                stateKey = "Dataset_NameErrorPrefix";
            }
            String info = InternalResource.loadString(paramName, stateKey, "data_resources");
            throw new IllegalArgumentException(info);
        }
        DatasetImageCollectionInfoNative.jni_SetName(getHandle(), value);
    }

    public int getBandCount() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }
        return DatasetImageCollectionInfoNative.jni_GetBandCount(getHandle());
    }

    public void setBandCount(int value) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }
        // Zero is accepted; only negative counts are rejected.
        if (value < 0) {
            String paramName = "value";
            String info = InternalResource.loadString(paramName, "DatasetImage_WidthShouldBePositive",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }
        DatasetImageCollectionInfoNative.jni_SetBandCount(getHandle(), value);
    }

    public PixelFormat getPixelFormat() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }
        int ugcPixelFormat = DatasetImageCollectionInfoNative.jni_GetPixelFormat(getHandle());
        // The native side stores an integer code, which parseUGCValue turns back into the matching
        // PixelFormat constant.
        return (PixelFormat) (Enum.parseUGCValue(PixelFormat.class, ugcPixelFormat));
    }

    public void setPixelFormat(PixelFormat value) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }
        if (value == null) {
            String paramName = "value";
            String info = InternalResource.loadString(paramName, "Global_ArgumentNull",
                    "data_resources");
            throw new NullPointerException(info);
        }
        DatasetImageCollectionInfoNative.jni_SetPixelFormat(getHandle(), value.getUGCValue());
    }

    public BlockSizeOption getBlockSizeOption() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }
        int blockSize = DatasetImageCollectionInfoNative.jni_GetBlockSize(getHandle());
        return (BlockSizeOption) (Enum.parseUGCValue(BlockSizeOption.class, blockSize));
    }

    public void setBlockSizeOption(BlockSizeOption value) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }
        // Stores the option's UGC integer, which getBlockSizeOption later maps back through
        // parseUGCValue.
        DatasetImageCollectionInfoNative.jni_SetBlockSize(getHandle(), value.getUGCValue());
    }

    public EncodeType getEncodeType() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }
        int encodeType = DatasetImageCollectionInfoNative.jni_GetEncodeType(getHandle());
        return (EncodeType) (Enum.parseUGCValue(EncodeType.class, encodeType));
    }

    /**
     * Sets the encode type; anything other than DCT or LZW is stored as DCT.
     */
    public void setEncodeType(EncodeType value) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }
        if (value == null) {
            String paramName = "encodeType";
            String info = InternalResource.loadString(paramName, "Global_ArgumentNull",
                    "data_resources");
            throw new NullPointerException(info);
        }
        // Any constant other than DCT or LZW is stored as DCT without an error, so getEncodeType
        // then returns DCT.
        if (value != EncodeType.DCT && value != EncodeType.LZW) {
            value = EncodeType.DCT;
        }
        DatasetImageCollectionInfoNative.jni_SetEncodeType(getHandle(), value.getUGCValue());
    }

    public void dispose() {
        // An undisposable instance throws UnsupportedOperationException. On an already disposed
        // instance the handle is zero, so a second call does nothing.
        if (!super.getIsDisposable()) {
            String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
                    "data_resources");
            throw new UnsupportedOperationException(info);
        }
        if (super.getHandle() != 0) {
            DatasetImageCollectionInfoNative.jni_Delete(super.getHandle());
            // Zeroing the handle makes every guarded accessor throw IllegalStateException from now
            // on.
            clearHandle();
        }
    }

    @Override
    public String toString() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }
        // Builds one brace-wrapped line that ends in a newline. The block size is appended through
        // the enum's toString, while pixel format and encode type use name(), and the band count
        // is not included.
        StringBuffer result = new StringBuffer();
        result.append("{");
        result.append("Nmae = ");
        result.append(getName());
        result.append(",PixelFormat = ");
        result.append(getPixelFormat().name());
        result.append(",BlockSize = ");
        result.append(getBlockSizeOption());
        result.append(",EncodeType = ");
        result.append(getEncodeType().name());
        result.append("}");
        result.append("\n");
        return result.toString();
    }

    /**
     * Only zeroes the Java handle and does not free native memory; dispose calls jni_Delete before
     * calling this.
     */
    @Override
    protected void clearHandle() {
        setHandle(0);
    }

    /**
     * Unlike the accessors, this does nothing for a zero handle instead of throwing.
     */
    void reset() {
        if (getHandle() != 0) {
            DatasetImageCollectionInfoNative.jni_Reset(getHandle());
        }
    }

}
