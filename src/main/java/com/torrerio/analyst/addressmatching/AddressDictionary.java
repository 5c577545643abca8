package com.torrerio.analyst.addressmatching;

import java.io.File;

/**
*  [en]
* A dictionary for the address matching process. When a place name contains some special characters 
* (for example, Minxin Avenue), such as “Hong Xing Qiao No. 12” (including a space). This can cause interference on the address matching, when matching the address “Hong Xing Qiao No. 12, Minxin Avenue”.
* When the word “Hong Xing Qiao No. 12” is imported into the dictionary, it will be taken as a whole during the address matching.<br> 
* [/en]

* [ch]
* 地址匹配过程中的字典对象。当地名中含有一些特殊字符（如溧阳市新昌中路25号），会给地址的匹配造成干扰，在匹配地址“江苏省南京市溧阳市新昌中路25号”时，
* 会有下列几个待选词：“江苏省”、“南京市”、“溧阳市新昌中路25号”，但是显然，地址的正确匹配结果是“溧阳市新昌中路25号”。
* 如果我们把词组“溧阳新昌中路25号”导入到字典内，在地址匹配过程中，系统会将它当作一个整体来匹配。<br>
* [/ch]
*/
public class AddressDictionary extends InternalHandleDisposable {

	// 字典文件名
	private String m_dictionaryFile;

	/**
	 *  [en]
	 * AddressDictionary object created.<br> 
	 * [/en]
	 */
	public AddressDictionary() {
		// save() calls trim() on this field, so it starts as an empty string rather than null.
		// Empty means no file is known yet, and save() then returns false.
		m_dictionaryFile = ""; //$NON-NLS-1$
		// The native object is created first. Every other instance member checks getHandle() != 0
		// and throws IllegalStateException once it is 0.
		long handle = AddressDictionaryNative.jni_New();
		setHandle(handle, true);
	}

	/**
	 *  [en]
	 * AddressDictionary object created including the dictionary file.
	 *  [/en]
	 * @param dictionaryFile [en]The absolute path and file name of the dictionary file (such as dictionary.cdf).[/en][ch] 字典文件的文件名（绝对路径）。如 d:\\dic\\Dictionary.cdf。[/ch]
	 */
	public AddressDictionary(String dictionaryFile) {
		// Chaining to this() guarantees a live handle before load() runs its own checks. A missing
		// file makes construction throw IllegalArgumentException after the native object already
		// exists.
		this();
		this.load(dictionaryFile);
	}

	/**
	 *  [en]
	 * Releases all resources used by the AddressDictionary object.
	 *  [/en]
	 */
	public void dispose() {
		// Resetting the handle to 0 makes a second dispose() a no-op. It also makes every later
		// call throw IllegalStateException instead of passing a freed handle to native code.
		if (getHandle() != 0) {
			AddressDictionaryNative.jni_Delete(getHandle());
			setHandle(0);
		}
	}

	/**
	 *  [en]
	 * Gets the number of the words included in the dictionary. 
	 *  [/en]
	 * @return [en]count: number[/en][ch] 包含的文字的个数。[/ch]
	 */
	public int getCount() {
		int count = 0;
		// This disposed-object guard opens every instance method, so calling into a disposed
		// dictionary always fails with IllegalStateException.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalStateException(message);
		}
		count = AddressDictionaryNative.jni_GetCount(getHandle());
		return count;
	}

	/**
	 *  [en]
	 * Returns the word included in the current dictionary according to the index.
	 *  [/en]
	 * @param index [en]index[/en][ch] 索引值。[/ch]
	 * @return item [en]item[/en][ch] 索引值对应的文字。[/ch]
	 */
	public String get(int index) {
		String item = null;
		if (getHandle() == 0) {
			String message = InternalResource.loadString("get(int index)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"addressmatching_resources");
			throw new IllegalStateException(message);
		}
		// Valid indexes run from 0 to getCount() - 1, checked against the live native count. For
		// example, with 3 words, index 3 throws IllegalArgumentException.
		if (index < 0 || index >= this.getCount()) {
			String message = InternalResource.loadString("get(int index)", "Global_IndexOutOfBounds", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalArgumentException(message);
		}
		item = AddressDictionaryNative.jni_GetItem(getHandle(), index);
		return item;
	}

	/**
	 *  [en]
	 * Queries whether the dictionary already contains the given word.
	 *  [/en]
	 * @param word [en]word[/en][ch] 待查询的文字。[/ch]
	 * @return [en]true if the word exists; false otherwise, also for a null or blank word.[/en]
	 */
	public boolean contains(String word) {
		boolean value = false;
		if (getHandle() == 0) {
			String message = InternalResource.loadString("contains(String word)", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalStateException(message);
		}
		// Null, empty and whitespace-only words never reach native code and report false.
		if (word != null && word.trim().length() > 0) {
			value = AddressDictionaryNative.jni_Contains(getHandle(), word);
		}
		return value;
	}

	/**
	 *  [en]
	 * Gets the index number of a word in the addressed matching dictionary. 
	 *  [/en]
	 * @param word [en]word[/en][ch] 文字。[/ch]
	 * @return number [en]index value of the word [/en][ch]词典中的索引值[/ch]
	 */
	public int indexOf(String word) {
		int value = -1;
		if (getHandle() == 0) {
			String message = InternalResource.loadString("indexOf(String word)", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalStateException(message);
		}
		// Blank or null words return -1 without a native call. Otherwise the native result is
		// returned unchanged.
		if (word != null && word.trim().length() > 0) {
			value = AddressDictionaryNative.jni_IndexOf(getHandle(), word);
		}
		return value;
	}

	/**
	 *  [en]
	 * Adds an item into the address matching dictionary. 
	 *  [/en]
	 * @param word [en]A string containing special characters (for example, Minxi Avenue), such as “Hong Xing Qiao No. 12” (including a space).[/en]
	 * @return[ch] 添加到字典表中的字符串在表中的序号。[/ch]
	 */
	public int add(String word) {
		int value = -1;
		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(String word)", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalStateException(message);
		}
		// The duplicate check runs before the blank check. Because contains() reports false for
		// blank words, they pass this check and then return -1 without being added.
		if (contains(word) == true) {
			String message = InternalResource.loadString("add(String word)", "AddressDictionary_WordAlreadyExist", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalArgumentException(message);
		}
		if (word != null && word.trim().length() > 0) {
			value = AddressDictionaryNative.jni_Add(getHandle(), word);
		}
		return value;
	}

	/**
	 *  [en]
	 * Deletes an item from the address matching dictionary. 
	 *  [/en]
	 * @param word [en]A program string for some special characters, such as “Hong Xing Qiao No. 12”. [/en]
	 * @return [en]true if the word was deleted; false otherwise.[/en]
	 */
	public boolean delete(String word) {
		boolean value = false;
		if (getHandle() == 0) {
			String message = InternalResource.loadString("delete(String word)", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalStateException(message);
		}
		if (word != null && word.trim().length() > 0) {
			value = AddressDictionaryNative.jni_DeleteWorld(getHandle(), word);
		}
		return value;
	}

	/**
	 *  [en]
	 * Deletes an item from the dictionary.
	 *  [/en]
	 * @param index [en]The index value of the word to be deleted.[/en][ch] 待删除词语的索引值。值必须在Count范围内。[/ch]
	 * @return[ch] true: 成功；false: 失败。[/ch]
	 */
	public boolean delete(int index) {
		boolean value = false;
		if (getHandle() == 0) {
			String message = InternalResource.loadString("delete(int index)", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index > this.getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalArgumentException(message);
		}
		// get() checks the index again against 0 to getCount() - 1 and throws outside that range.
		// The word it returns is then removed by value.
		String word = this.get(index);
		value = this.delete(word);
		return value;
	}

	/**
	 *  [en]
	 * Clears the content of AddressDictionary object. 
	 *  [/en]
	 */
	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalStateException(message);
		}
		// A fresh empty native dictionary is created before the old one is freed. If creation
		// returns 0, the old contents stay in place and nothing changes.
		long newHandle = AddressDictionaryNative.jni_New();
		if (newHandle != 0) {
			long oldHandle = getHandle();
			AddressDictionaryNative.jni_Delete(oldHandle);
			// The handle is cleared to 0 before the new one is installed, using the same call and
			// flag as the constructor.
			setHandle(0);
			setHandle(newHandle, true);
		}
	}

	/**
	 *  [en]
	 * Imports the SuperMap dictionary data (the .cdf file format, for example).
	 *  [/en]
	 * @param dictionaryFile [en]The absolute path and file name of the imported dictionary file.[/en][ch] 字典文件的文件名（绝对路径）。 如d:\\dic\\Dictionary.cdf。[/ch]
	 * @return [ch] 导入成功返回true，否则返回false。[/ch]
	 */
	public boolean load(String dictionaryFile) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("load(String dictionaryFile)", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalStateException(message);
		}
		// new File(null) throws NullPointerException, so a null path fails here, before the blank
		// check further down.
		File file = new File(dictionaryFile);
		if (file.exists() == false) {
			String message = InternalResource.loadString("textFile", "Global_FileNotFound", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalArgumentException(message);
		}
		boolean value = false;
		if (dictionaryFile != null && dictionaryFile.trim().length() > 0) {
			value = AddressDictionaryNative.jni_Load(getHandle(), dictionaryFile);
		}
		// The remembered path changes only on success, so save() keeps targeting the last file
		// that loaded or saved successfully.
		if (value) {
			m_dictionaryFile = dictionaryFile;
		}
		return value;
	}

	/**
	 *  [en]
	 * Saves the dictionary to a .cdf format data file. Return result: successful return "true", failing return "false". 
	 *  [/en]
	 * @return [en]true if saved; false otherwise, also when no dictionary file has been loaded or saved before.[/en]
	 */
	public boolean save() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("save()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalStateException(message);
		}
		boolean value = false;
		// Saving reuses jni_SaveAs with the remembered path; there is no separate native save
		// call.
		if (m_dictionaryFile.trim().length() > 0) {
			value = AddressDictionaryNative.jni_SaveAs(getHandle(),m_dictionaryFile);
		}
		return value;
	}

	/**
	 *  [en]
	 * Saves the dictionary data in .cdf format as a new file; on success, later calls to save() write to the new file.
	 *  [/en]
	 * @param dictionaryFile [en]The absolute path and file name of the dictionary saved as. It should contain the file name extension: .cdf.[/en][ch] 字典另存为的文件地址和文件名（绝对路径），但必须包含扩展名.cdf。[/ch]
	 * @return [en]true if saved; false otherwise.[/en]
	 */
	public boolean saveAs(String dictionaryFile) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("saveAs(String dictionaryFile)", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalStateException(message);
		}
		// Only the directory of the target is checked; the target file itself may or may not
		// exist.
		boolean isDirectoryExisted = InternalToolkitAddressMatching.isDirectoryExisted(dictionaryFile);
		if (isDirectoryExisted == false) {
			String message = InternalResource.loadString("dictionaryFile", "GlobalDirectoryNotFound", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalArgumentException(message);
		}
		boolean value = false;
		if (dictionaryFile != null && dictionaryFile.trim().length() > 0) {
			value = AddressDictionaryNative.jni_SaveAs(getHandle(), dictionaryFile);
		}
		// After a successful saveAs, later save() calls write to this new file.
		if (value) {
			m_dictionaryFile = dictionaryFile;
		}
		return value;
	}

	/**
	 *  [en]
	 * Generates the .cdf file format data that can be processed by the system from the .txt file.
	 *  [/en]
	 * @param textFile [en]The absoulte file name of the .txt file to import.[/en][ch] 文本文档（.txt）的绝对路径和文件名。如 d:\\dic\\Dictionary.txt。[/ch]
	 * @param dictionaryFile [en]The absoulte file name of the generated .cdf file. [/en][ch] 生成 .cdf数据的绝对路径和文件名。如 d:\\dic\\Dictionary.cdf。[/ch]
	 * @return [ch] 生成成功返回true，否则返回false。 [/ch]
	 */
	public static boolean textToDictionary(String textFile, String dictionaryFile) {
		// This method is static and uses no dictionary handle. Only the input file's existence and
		// the output directory are checked before the native call, and the native result is
		// returned as is.
		File file = new File(textFile);
		if (file.exists() == false) {
			String message = InternalResource.loadString("textFile", "Global_FileNotFound", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalArgumentException(message);
		}
		boolean isDirectoryExisted = InternalToolkitAddressMatching.isDirectoryExisted(dictionaryFile);
		if (isDirectoryExisted == false) {
			String message = InternalResource.loadString("dictionaryFile", "GlobalDirectoryNotFound", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalArgumentException(message);
		}
		boolean value = false;
		value = AddressDictionaryNative.jni_TextToDictionary(textFile, dictionaryFile);
		return value;
	}

	/**
	 *  [en]
	 * Exports the SuperMap dictionary data (.cdf) to a text file (.txt). 
	 *  [/en]
	 * @param dictionaryFile The absolute path and file name of the dictionary file (.cdf) to export. For example d:\\dic\\Dictionary.cdf 
	 * @param textFile [en]The absolute path and file name of the text file (.txt) exported to. For example d:\\dic\\Dictionary.txt [/en]
	 * @return[ch] 导出结果，true为成功，false为失败。[/ch]
	 */
	public static boolean dictionaryToText(String dictionaryFile, String textFile) {
		// The input must exist and the output directory must exist. The text file is produced
		// entirely by native code.
		File file = new File(dictionaryFile);
		if (file.exists() == false) {
			String message = InternalResource.loadString("dictionaryFile", "Global_FileNotFound", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalArgumentException(message);
		}
		boolean isDirectoryExisted = InternalToolkitAddressMatching.isDirectoryExisted(textFile);
		if (isDirectoryExisted == false) {
			String message = InternalResource.loadString("textFile", "GlobalDirectoryNotFound", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalArgumentException(message);
		}
		boolean value = false;
		value = AddressDictionaryNative.jni_DictionaryToText(dictionaryFile, textFile);
		return value;
	}

	/**
	 *  [en]
	 * Merges two dictionaries of *.cdf format and then saves the merged data into a new dictionary of *.cdf format (the format can be processed by the system).
	 *  [/en]
	 * @param dictionaryFile1 The absolute path and file name of the dictionary file to be merged.  Such as d:\\dic\\Dictionary1.cdf.
	 * @param dictionaryFile2 The absolute path and file name of the dictionary file to be merged. Such as d:\\dic\\Dictionary2.cdf.
	 * @param dictionaryFileResult The absolute path and file name of the merged dictionary file. Such as d:\\dic\\Dictionary3.cdf.
	 * @return true if merged; false otherwise.
	 */
	public static boolean mergeDictionary(String dictionaryFile1, String dictionaryFile2, String dictionaryFileResult) {
		// Both input files are checked before the output directory, so the first failing check
		// decides which message is thrown.
		File file = new File(dictionaryFile1);
		if (file.exists() == false) {
			String message = InternalResource.loadString("dictionaryFile1", "Global_FileNotFound", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalArgumentException(message);
		}
		File file2 = new File(dictionaryFile2);
		if (file2.exists() == false) {
			String message = InternalResource.loadString("dictionaryFile2", "Global_FileNotFound", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalArgumentException(message);
		}
		boolean isDirectoryExisted = InternalToolkitAddressMatching.isDirectoryExisted(dictionaryFileResult);
		if (isDirectoryExisted == false) {
			String message = InternalResource.loadString("dictionaryFileResult", "GlobalDirectoryNotFound", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalArgumentException(message);
		}
		boolean value = false;
		value = AddressDictionaryNative.jni_MergeDictionary(dictionaryFile1, dictionaryFile2, dictionaryFileResult);
		return value;
	}
}
