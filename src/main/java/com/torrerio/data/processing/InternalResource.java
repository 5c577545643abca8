/*
 * Maps symbolic constants to keys in the processing_resources bundle and builds localized
 * exception text from them. Callers pass a method name, a key constant and BundleName to
 * loadString. It puts the trimmed method name and a newline in front of the bundle text. If the
 * bundle or key is missing, only that prefix is left, so the call never throws for lookup
 * problems.
 */
package com.torrerio.data.processing;

import java.util.ResourceBundle;

class InternalResource
{
	/**
	 * Base name handed to ResourceBundle.getBundle, which resolves it against the default locale
	 * and caches the loaded bundle.
	 */
	public static final String BundleName = "processing_resources";
	/**
	 * The lookup key is each constant's value, not its name, so a bundle entry must match the
	 * string exactly.
	 */
	public static final String GlobalIndexOutOfBounds = "Global_IndexOutOfBounds";
	public static final String GlobalEnumValueIsError = "Global_EnumValueIsError";
	public static final String GlobalPathIsNotValid = "Global_PathIsNotValid";
	public static final String GlobalEnumInvalidDerivedClass = "Global_EnumInvalidDerivedClass";
	public static final String GlobalArgumentObjectHasBeenDisposed = "Global_ArgumentObjectHasBeenDisposed";
	public static final String GlobalArgumentTypeInvalid = "Global_ArgumentTypeInvalid";
	public static final String GlobalArgumentNull = "Global_ArgumentNull";
	public static final String GlobalInvalidInsertPosition = "Global_InvalidInsertPosition";
	public static final String GlobalOwnerHasBeenDisposed = "Global_OwnerHasBeenDisposed";
	public static final String HandleDisposableCantCreate = "Handle_DisposableCantCreate";
	public static final String HandleOriginalObjectHasNotBeenDisposed = "Handle_OriginalObjectHasNotBeenDisposed";
	public static final String HandleUndisposableObject = "Handle_UndisposableObject";
	public static final String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
	public static final String HandleCantSetIsDisposable = "Handle_CantSetIsDisposable";
	
	/**
	 * Keys from here on mix naming styles, some with no underscore after the prefix; copy the
	 * value as written when adding bundle entries.
	 */
	public static final String GlobalDatasetNameInvalid    	    		= "GlobalDatasetNameInvalid";
	public static final String ScaleRangeInvalid    	    	    		= "ScaleRangeInvalid";
	public static final String GlobalStringIsNullOrEmpty                = "Global_StringIsNullOrEmpty";	
	public static final String CacheBuilderSCTOutputFolderNotExists = "CacheBuilderSCT_OutputFolderNotExists";
	public static final String OutputFolderNotExists                    = "OutputFolderNotExists";
	public static final String CacheBuilderSCTDatasetGridIsNULLOrHasBeenDisposed    = "CacheBuilderSCT_DatasetGridIsNULLOrHasBeenDisposed";
	public static final String CacheBuilderSCMDatasetIsNULLOrHasBeenDisposed        = "CacheBuilderSCM_DatasetIsNULLOrHasBeenDisposed";
	public static final String CacheBuilderSCTBeginLevelShouldNotBeNegative         = "CacheBuilderSCT_BeginLevelShouldNotBeNegative";
	public static final String CacheBuilderSCMLevelShouldNotBeNegative              = "CacheBuilderSCM_LevelShouldNotBeNegative";        
	public static final String CacheBuilderSCMUpdateSizeShouldNotBeNegative         = "CacheBuilderSCM_UpdateSizeShouldNotBeNegative";   
	public static final String TextureMaxLevelMustBetweenThreeAndTen                = "TextureMaxLevel_MustBetweenThreeAndTen";
	public static final String CacheBuilderSCTEndLevelShouldNotBeNegative           = "CacheBuilderSCT_EndLevelShouldNotBeNegative";  
	public static final String CacheBuilderSCTSampleSizeShouldNotBeNegative         = "CacheBuilderSCT_SampleSizeShouldNotBeNegative"; 
	public static final String CacheBuilderSCTBuildEndLevelShouldNoLessThanBeginLevel = "CacheBuilderSCT_BuildEndLevelShouldNoLessThanBeginLevel";
	public static final String CacheBuilderSCTBuildDatasetGridShouldHasPyramid      = "CacheBuilderSCT_BuildDatasetGridShouldHasPyramid";
	public static final String CacheBuilderSCI3DBeginLevelShouldNotBeNegative       = "CacheBuilderSCI3D_BeginLevelShouldNotBeNegative";
	public static final String CacheBuilderSCI3DOutputFolderNotExists               = "CacheBuilderSCI3D_OutputFolderNotExists";                
	public static final String CacheBuilderSCI3DEndLevelShouldNotBeNegative         = "CacheBuilderSCI3D_EndLevelShouldNotBeNegative";          
	public static final String CacheBuilderSCI3DSampleSizeShouldNotBeNegative       = "CacheBuilderSCI3D_SampleSizeShouldNotBeNegative";        
	public static final String CacheBuilderSCI3DEndLevelShouldNotLessThanBeginLevel = "CacheBuilderSCI3D_EndLevelShouldNotLessThanBeginLevel";
	public static final String CacheBuilderSCI3DDatasetShouldHasPyramid             = "CacheBuilderSCI3D_DatasetShouldHasPyramid";
	public static final String CacheBuilderSCI3DImageFileNameShouldNotBeNull        = "CacheBuilderSCI3D_ImageFileNameShouldNotBeNull";
	/**
	 * The value starts with CacheBuilderS_ while the constant name does not, so renaming the
	 * constant leaves the key unchanged.
	 */
	public static final String CacheBuilderStorageTypeShouldNotBeNull               = "CacheBuilderS_StorageTypeShouldNotBeNull";   
	public static final String CacheBuilderCompressTypeShouldNotBeNull              = "CacheBuilder_CompressTypeShouldNotBeNull"; 
	public static final String CacheBuilderSCI3DCacheImageTypeShouldNotBeNull       = "CacheBuilderSCI3D_CacheImageTypeShouldNotBeNull";
	public static final String MapCacheBoundsWidthShouldBePositive                  = "Map_CacheBoundsWidthShouldBePositive";
	public static final String MapCacheBoundsHeightShouldBePositive                 = "Map_CacheBoundsHeightShouldBePositive";
	public static final String MapCache3DBuilderAttachedMapIsNull                   = "MapCache3DBuilderAttachedMapIsNull";
	public static final String MapCacheBuilderAttachedMapIsNull                     = "MapCacheBuilderAttachedMapIsNull";
	public static final String MapCacheBuidlerImageCompressIncorrect                = "MapCacheBuidlerImageCompressIncorrect";
	/**
	 * The constant is named for MapCacheBuilder but looks up the CacheBuilder_IllegalScales key.
	 */
	public static final String MapCacheBuilderIllegalScales                         = "CacheBuilder_IllegalScales";                                
	public static final String GlobalNotEnoughMemory                                = "Global_NotEnoughMemory";          
	public static final String MapCacheVersionNotSupport                            = "MapCacheVersionNotSupport";
	public static final String ArgumentShouldNotBeNegative                          = "ArgumentShouldNotBeNegative";
	public static final String CacheBuilderCacheNameInvalid                         = "CacheBuilderCacheNameInvalid";
	public static final String DatasetTypeInvalid                                   = "DatasetTypeInvalid";
	public static final String DatasetNotSupportVersion                             = "DatasetNotSupportVersion";
	public static final String ArgumentOutOfRange                                   = "ArgumentOutOfRange";
	public static final String CacheBuilderInvalidDataset                           = "CacheBuilder_InvalidDataset";
	public static final String CacheBuilderDirectoryNotFound                        = "CacheBuilder_DirectoryNotFound";
	public static final String CacheFileTypeInvalid                                 = "CacheFileTypeInvalid";
	public static final String FileNotExists                                        = "FileNotExists";
	public static final String CacheBuilderEndLevelCannotBeLessThanBeginLevel       = "CacheBuilder_EndLevelCannotBeLessThanBeginLevel";
	/**
	 * These String_ keys go through the same loadString path; pass a null or blank caller to get
	 * the bundle text with no prefix.
	 */
	public static final String InitTargetMongoDB                                    = "String_InitTargetMongoDB";
	public static final String ConvertingTile                                       = "String_Message_ConvertingTile";
	public static final String FinishedToInitTarMongoDB                             = "String_Message_FinishedToInitTarMongoDB";

	/**
	 * Private: only static members are used.
	 */
	private InternalResource()
	{
	}

	/**
	 * The result is the caller prefix followed by the bundle text, and either part may be missing;
	 * it is never null.
	 */
	static String loadString(String caller, String key, String bundleName)
	{
		// Starting from an empty string means a null caller plus a failed lookup still yields a
		// non-null result.
		String errorMessage = "";
		
		// Null is tested before trim to avoid a NullPointerException; a blank caller adds no
		// prefix.
		if (null != caller && !caller.trim().equals(""))
		{
			// Example: the caller "  load " becomes "load" plus a newline.
			errorMessage = caller.trim() + "\n";
		}
		
		try
		{
			// getBundle throws MissingResourceException when no bundle is found, and getString
			// throws it for an absent key; both land in the catch below.
			ResourceBundle resourceBundle = ResourceBundle.getBundle(bundleName);
			// getString also throws ClassCastException if the entry is not a string, and that is
			// swallowed too.
			errorMessage += resourceBundle.getString(key);
		}
		catch (Exception e)
		{
			// missing bundle or key: only the caller prefix is returned
		}
		
		// Example from GridTerrainCacheInfo.load with a null path: loadString("load",
		// GlobalArgumentNull, BundleName) yields "load", a newline, then the Global_ArgumentNull
		// text. If that key is absent, it yields just "load" and the newline.
		return errorMessage;
	}
}
