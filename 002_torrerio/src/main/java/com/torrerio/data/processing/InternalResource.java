/*
 * Holds the key strings for localized messages and loads a message by key, with an optional header
 * line placed before it. Each constant is a key string that callers pass to loadString as
 * resournceName. loadString puts the trimmed header and a newline first, then appends the bundle
 * value. It discards any lookup failure, so the caller then gets only the header or an empty
 * string.
 */
package com.torrerio.data.processing;

import java.util.ResourceBundle;

class InternalResource {
    /**
     * Holds a bundle base name; loadString does not read it and takes the bundle name from its
     * resourceFileName argument instead.
     */
    public static final String BundleName = "processing_resources";

    /// <summary>
    /// 此字符串用来描述数组下标越界的错误信息。
    /// </summary>
    public static final String GlobalIndexOutOfBounds = "Global_IndexOutOfBounds";

    /// <summary>
    /// 此字符串用来描述枚举值错误的错误信息。
    /// </summary>
    public static final String GlobalEnumValueIsError = "Global_EnumValueIsError";

    /// <summary>
    /// 此字符串用来描述无效路径的错误信息。
    /// </summary>
    public static final String GlobalPathIsNotValid = "Global_PathIsNotValid";

    /**
     * Like the constants above, each field from here on is a lookup key, and its value must match
     * a property name in the bundle exactly, underscores included.
     */
    public static final String GlobalEnumInvalidDerivedClass = "Global_EnumInvalidDerivedClass";

    public static final String GlobalArgumentObjectHasBeenDisposed = "Global_ArgumentObjectHasBeenDisposed";

    public static final String GlobalArgumentTypeInvalid = "Global_ArgumentTypeInvalid";
    
    public static final String GlobalArgumentNull = "Global_ArgumentNull";
    
    public static final String GlobalInvalidInsertPosition = "Global_InvalidInsertPosition";
    
    public static final String GlobalOwnerHasBeenDisposed = "Global_OwnerHasBeenDisposed";
    
    /**
     * Key values do not always follow the field name: the Java name drops the underscore that the
     * key keeps, as in Handle_DisposableCantCreate.
     */
    public static final String HandleDisposableCantCreate = "Handle_DisposableCantCreate";    
    public static final String HandleOriginalObjectHasNotBeenDisposed = "Handle_OriginalObjectHasNotBeenDisposed";    
    public static final String HandleUndisposableObject = "Handle_UndisposableObject";
    public static final String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
    public static final String HandleCantSetIsDisposable = "Handle_CantSetIsDisposable";

    // cacheProcessing
    public static final String GlobalDatasetNameInvalid = "GlobalDatasetNameInvalid";
    /**
     * Some keys, such as this one, carry no group prefix or underscore, so the key equals the
     * field name.
     */
    public static final String ScaleRangeInvalid = "ScaleRangeInvalid";
    public static final String GlobalStringIsNullOrEmpty = "Global_StringIsNullOrEmpty";
    public static final String CacheBuilderSCTOutputFolderNotExists = "CacheBuilderSCT_OutputFolderNotExists";
    public static final String OutputFolderNotExists = "OutputFolderNotExists";
    public static final String CacheBuilderSCTDatasetGridIsNULLOrHasBeenDisposed = "CacheBuilderSCT_DatasetGridIsNULLOrHasBeenDisposed";
    public static final String CacheBuilderSCMDatasetIsNULLOrHasBeenDisposed = "CacheBuilderSCM_DatasetIsNULLOrHasBeenDisposed";
    public static final String CacheBuilderSCTBeginLevelShouldNotBeNegative = "CacheBuilderSCT_BeginLevelShouldNotBeNegative";
    public static final String CacheBuilderSCMLevelShouldNotBeNegative = "CacheBuilderSCM_LevelShouldNotBeNegative";
    public static final String CacheBuilderSCMUpdateSizeShouldNotBeNegative = "CacheBuilderSCM_UpdateSizeShouldNotBeNegative";
    /**
     * Only the message key lives here; no range is checked in this class.
     */
    public static final String TextureMaxLevelMustBetweenThreeAndTen = "TextureMaxLevel_MustBetweenThreeAndTen";
    public static final String CacheBuilderSCTEndLevelShouldNotBeNegative = "CacheBuilderSCT_EndLevelShouldNotBeNegative";
    public static final String CacheBuilderSCTSampleSizeShouldNotBeNegative = "CacheBuilderSCT_SampleSizeShouldNotBeNegative";
    public static final String CacheBuilderSCTBuildEndLevelShouldNoLessThanBeginLevel = "CacheBuilderSCT_BuildEndLevelShouldNoLessThanBeginLevel";
    public static final String CacheBuilderSCTBuildDatasetGridShouldHasPyramid = "CacheBuilderSCT_BuildDatasetGridShouldHasPyramid";

    /**
     * The next five SCI3D keys are declared without final, so their values can be reassigned at
     * run time; the image-file-name key after them is final again.
     */
    public static final String CacheBuilderSCI3DBeginLevelShouldNotBeNegative = "CacheBuilderSCI3D_BeginLevelShouldNotBeNegative";
    // CacheBuilderSCI3D_OutputFolderNotExists
    public static String CacheBuilderSCI3DOutputFolderNotExists = "CacheBuilderSCI3D_OutputFolderNotExists";
    // CacheBuilderSCI3D_EndLevelShouldNotBeNegative
    public static String CacheBuilderSCI3DEndLevelShouldNotBeNegative = "CacheBuilderSCI3D_EndLevelShouldNotBeNegative";
    // CacheBuilderSCI3D_SampleSizeShouldNotBeNegative
    public static String CacheBuilderSCI3DSampleSizeShouldNotBeNegative = "CacheBuilderSCI3D_SampleSizeShouldNotBeNegative";
    // CacheBuilderSCI3D_EndLevelShouldNotLessThanBeginLevel
    public static String CacheBuilderSCI3DEndLevelShouldNotLessThanBeginLevel = "CacheBuilderSCI3D_EndLevelShouldNotLessThanBeginLevel";
    // CacheBuilderSCI3D_DatasetShouldHasPyramid
    public static String CacheBuilderSCI3DDatasetShouldHasPyramid = "CacheBuilderSCI3D_DatasetShouldHasPyramid";
    // CacheBuilderSCI3D_ImageFileNameShouldNotBeNull
    public static final String CacheBuilderSCI3DImageFileNameShouldNotBeNull = "CacheBuilderSCI3D_ImageFileNameShouldNotBeNull";

    /**
     * The field name and key differ here: the key carries CacheBuilderS_ rather than
     * CacheBuilder_.
     */
    public static final String CacheBuilderStorageTypeShouldNotBeNull = "CacheBuilderS_StorageTypeShouldNotBeNull";

    // CacheBuilder_CompressTypeShouldNotBeNull
    public static final String CacheBuilderCompressTypeShouldNotBeNull = "CacheBuilder_CompressTypeShouldNotBeNull";
    // CacheBuilderSCI3D_CacheImageTypeShouldNotBeNull
    public static final String CacheBuilderSCI3DCacheImageTypeShouldNotBeNull = "CacheBuilderSCI3D_CacheImageTypeShouldNotBeNull";

    // Map_CacheBoundsWidthShouldBePositive
    public static final String MapCacheBoundsWidthShouldBePositive = "Map_CacheBoundsWidthShouldBePositive";
    // Map_CacheBoundsHeightShouldBePositive
    public static final String MapCacheBoundsHeightShouldBePositive = "Map_CacheBoundsHeightShouldBePositive";

    // MapCache3DBuilderAttachedMapIsNull
    public static final String MapCache3DBuilderAttachedMapIsNull = "MapCache3DBuilderAttachedMapIsNull";

    // MapCacheBuilderAttachedMapIsNull
    public static final String MapCacheBuilderAttachedMapIsNull = "MapCacheBuilderAttachedMapIsNull";

    public static final String MapCacheBuidlerImageCompressIncorrect = "MapCacheBuidlerImageCompressIncorrect";

    /**
     * The field uses a MapCache prefix but its key is CacheBuilder_IllegalScales, so callers must
     * refer to the field rather than build the key from its name.
     */
    public static final String MapCacheBuilderIllegalScales = "CacheBuilder_IllegalScales";

    // Global_NotEnoughMemory
    public static final String GlobalNotEnoughMemory = "Global_NotEnoughMemory";

    public static final String MapCacheVersionNotSupport = "MapCacheVersionNotSupport";
    
    public static final String ArgumentShouldNotBeNegative="ArgumentShouldNotBeNegative";
    
    public static final String CacheBuilderCacheNameInvalid="CacheBuilderCacheNameInvalid";
    
    public static final String DatasetTypeInvalid= "DatasetTypeInvalid";
    
    public static final String DatasetNotSupportVersion="DatasetNotSupportVersion";
    
    public static final String ArgumentOutOfRange="ArgumentOutOfRange";
    
    public static final String CacheBuilderInvalidDataset="CacheBuilder_InvalidDataset";
    
    public static final String CacheBuilderDirectoryNotFound="CacheBuilder_DirectoryNotFound";
        
    // CacheFileTypeInvalid
    public static final String CacheFileTypeInvalid="CacheFileTypeInvalid";
    
    public static final String FileNotExists="FileNotExists";
    /**
     * A general builder key for level order, separate from the SCT key
     * CacheBuilderSCT_BuildEndLevelShouldNoLessThanBeginLevel above.
     */
    public static final String CacheBuilderEndLevelCannotBeLessThanBeginLevel="CacheBuilder_EndLevelCannotBeLessThanBeginLevel";
    
    /**
     * Private, so the class serves only as a holder of constants and of the static loadString
     * method.
     */
    private InternalResource() {
    }

    /**
     * Returns the message for key resournceName from the bundle named resourceFileName, with an
     * optional header line before it; for example, header "Grid" and message "Not found" give
     * "Grid\nNot found".
     */
    static String loadString(String groupHeader, String resournceName,
                             String resourceFileName) {
        // Starting empty means that no header plus a failed lookup returns an empty string, not
        // null.
        String result = "";

        // A null, empty or whitespace-only header is skipped; null is tested first so trim is
        // never called on null.
        if (!(groupHeader == null || groupHeader.trim().equals(""))) {
            result = groupHeader.trim() + '\n';
        }

        // ResourceBundle.getBundle uses the default locale; a missing bundle or key throws
        // MissingResourceException, which the empty catch discards, so the result then holds only
        // the header part.
        try {
            ResourceBundle resource = ResourceBundle
                    .getBundle(resourceFileName);

            result += resource.getString(resournceName);
        } catch (Exception e) {
        }

        return result;
    }
}
