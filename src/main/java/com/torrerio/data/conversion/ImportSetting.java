package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.PrjCoordSys;

/**
 * Base of the import settings of each format: the source file and where its data goes (a
 * datasource or the connection info of one, a dataset name and a coordinate system). Each
 * subclass owns the native object of its format.
 */
public abstract class ImportSetting extends InternalHandleDisposable {
	/**
	 * Stays DEFAULT until a subclass constructor calls setKind; reset does not copy it.
	 */
	private ImportKind kind = ImportKind.DEFAULT;
	/**
	 * Path and dataset name start as empty strings rather than null.
	 */
	private String sourceFilePath = "";
	private Datasource targetDatasource;
	private DatasourceConnectionInfo targetDatasourceConnectionInfo;
	private PrjCoordSys targetPrjCoordSys;
	private String targetDatasetName = "";

	/**
	 * Whether the import of this setting runs inside a DataImportClient process.
	 */
	boolean m_bRunInClient;

	protected ImportSetting() {
	}

	/**
	 * Sets the kind of data this setting imports; each subclass sets it in its constructors.
	 */
	protected void setKind(ImportKind kind) {
		this.kind = kind;
	}

	ImportKind getKind() {
		return kind;
	}

	void SetRunInClient(boolean value) {
		m_bRunInClient = value;
	}

	public String getSourceFilePath() {
		return sourceFilePath;
	}

	public void setSourceFilePath(String value) {
		sourceFilePath = value;
	}

	public Datasource getTargetDatasource() {
		return targetDatasource;
	}

	public void setTargetDatasource(Datasource value) {
		targetDatasource = value;
	}

	public DatasourceConnectionInfo getTargetDatasourceConnectionInfo() {
		return targetDatasourceConnectionInfo;
	}

	public void setTargetDatasourceConnectionInfo(DatasourceConnectionInfo value) {
		targetDatasourceConnectionInfo = value;
	}

	public PrjCoordSys getTargetPrjCoordSys() {
		return targetPrjCoordSys;
	}

	public void setTargetPrjCoordSys(PrjCoordSys value) {
		targetPrjCoordSys = value;
	}

	public String getTargetDatasetName() {
		return targetDatasetName;
	}

	public void setTargetDatasetName(String value) {
		targetDatasetName = value;
	}

	/**
	 * Copies the source file and the target settings of another setting into this one.
	 */
	protected void reset(ImportSetting other) {
		// Copies only Java fields; the native format options and the run-in-client flag stay as
		// they are.
		setSourceFilePath(other.getSourceFilePath());
		setTargetDatasource(other.getTargetDatasource());
		setTargetDatasourceConnectionInfo(other.getTargetDatasourceConnectionInfo());
		setTargetPrjCoordSys(other.getTargetPrjCoordSys());
		setTargetDatasetName(other.getTargetDatasetName());
	}

	/**
	 * Whether the engine's plug-in for further formats is installed.
	 */
	protected boolean isFMEInstalled() {
		// Static call that needs no handle, so it works even after dispose.
		return ImportSettingNative.jni_IsPlugInInstalled();
	}

	/**
	 * The information on the data that importing the source file with this setting creates; name
	 * picks one layer, "" all of them.
	 */
	public ImportDataInfos getTargetDataInfos(String name) {
		// Checked first so a disposed setting throws instead of passing a zero handle to native
		// code.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTargetDataInfos()", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		// The returned object is disposable and owns the handle it gets; dispose it separately
		// from this setting.
		return new ImportDataInfos(ImportSettingNative.jni_GetTargetDataInfos(getHandle(), name));
	}
}
