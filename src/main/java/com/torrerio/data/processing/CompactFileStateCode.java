/*
 * Enumerates outcomes of compressed-file operations: one success value and ten failure kinds,
 * covering open and create failures, encode/decode format mismatches, range or lookup misses, bad
 * or unsupported arguments, and read or write errors.
 */
package com.torrerio.data.processing;

public enum CompactFileStateCode {
	/**
	 * 成功调用函数
	 */
	SUCCESS,
	/**
	 * Open或Reopen经过一系列操作不成功后返回。
	 */
	OPEN_FALSE,
	/**
	 * 创建压缩文件失败。如磁盘不够、内存不够、磁盘不可写等。
	 */
	CREATE_FALSE,
	/**
	 * 压缩文件结构错误，即编码文件时的文件结构不同于解码文件时的文件结构。
	 */
	FORMATE_ERROR,
	/**
	 * 访问压缩文件区外的压缩文件数据。
	 */
	OUTOF_RANGE,
	/**
	 * 在读取压缩文件中未找到所要读取的数据。
	 */
	NOT_FOUND,
	/**
	 * 压缩文件未打开时，执行相关操作。
	 */
	UNOPEN,
	/**
	 * 编码时传入无效的参数，如传入0个字段等。
	 */
	INVALID_ARGUMENT,
	/**
	 * 编码时传入不支持的参数，如字段类型为DateTime、不支持的相对精度、不识别的编码类型等。
	 */
	UNSUPPORTED,
	/**
	 * 读取压缩文件失败。如文件已删除，文件不可读等。
	 */
	READ_ERROR,
	/**
	 * 写压缩文件失败。如磁盘不够，内存不够，文件被删除等。
	 */
	WRITE_ERROR,
}
