/*
 * Holds an import path, output path and thread count for S3M to 3D Tiles conversion, with plain
 * setters that do no validation.
 */
package com.torrerio.data.processing;

public class S3MTo3DTilesParameters {

	public S3MTo3DTilesParameters(String importScpPath, String outputPath, int threadCount) {
		importScpPath_ = importScpPath;
		outputPath_ = outputPath;
		threadCount_ = threadCount;
	}

	public String getImportScpPath() {
		return importScpPath_;
	}

	public void setImportScpPath(String value) {
		importScpPath_ = value;
	}

	public void setOutputPath(String value) {
		outputPath_ = value;
	}

	public void setThreadCount(int value) {
		threadCount_ = value;
	}

	public String getOutputPath() {
		return outputPath_;
	}

	public int getThreadCount() {
		return threadCount_;
	}

	/**
	 * The constructor, the only one here, overwrites all three fields, so the empty strings and
	 * the thread count of 8 below are never seen through the getters.
	 */
	private String importScpPath_ = "";
	private String outputPath_ = "";
	private int threadCount_ = 8;
}
