/*
 * Runs one model import from command-line key=value arguments. doWork parses the arguments into a
 * map and checks the required keys. It then opens the datasource described by the Server XML in a
 * new workspace and builds an OSG model import setting, filling it from extra keys unless FileType
 * is 514. Finally it sets the source path and optional projection, runs the import while printing
 * progress, and closes the datasource.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.ModelTextureCompressType;
import com.torrerio.data.Point3D;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Workspace;

import java.util.HashMap;
import java.util.Map;

/**
 * 支持通过命令行客户端运行数据导入操作
 * 
 */
public class DataImportClient extends ClientBase {

	/**
	 * 构造导入客户端实例
	 */
	public DataImportClient(String[] args) {
		super(args);
		super.setClassName(this.getClass().getName());
	}

	/**
	 * 主函数<br/>
	 * 参数形如 键=值，如下： <br/>
	 * <dir>
	 * Server="连接参数XML字符串"
	 * SourceFilePath="导入文件路径"
	 * FileType="枚举值-执行的操作"
	 * DatasetName="导入到工作空间中的数据集名称"
	 * PricoordSys="导入到工作空间中的数据的投影信息（XML字符串，可为空）"
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		DataImportClient client = new DataImportClient(args);
		client.doWork();
	}
	
	@Override
	public void doWork(){
		String[] params = super.getParams();
		Map<String, String> values = new HashMap<String, String>();
		try {
			for (String param : params) {
				// Splitting at the first '=' keeps later '=' characters in the value, which
				// matters because Server holds XML. For example, Server=<a b="1"/> gives the key
				// Server and the value <a b="1"/>. An argument without '=' makes indexOf return
				// -1, so substring throws and is wrapped below. A repeated key keeps its last
				// value.
				int index = param.indexOf("=");
				values.put(param.substring(0, index), param.substring(index + 1));
			}
		} catch (Exception e) {
			throw new IllegalStateException("Parser File Failed" + e.toString());
		}
		// These are checked before the engine is used; PricoordSys may be empty.
		for (String key : new String[] { "Server", "SourceFilePath", "FileType", "PricoordSys" }) {
			if (!values.containsKey(key)) {
				throw new IllegalStateException("Missing argument " + key + "=...\n" + getUsage());
			}
		}
		// FileType must be a decimal integer; a non-numeric value throws NumberFormatException.
		int fileType = Integer.parseInt(values.get("FileType"));
		DataImport dataImport = new DataImport();
		Workspace workspace = new Workspace();
		String value = values.get("Server");
		DatasourceConnectionInfo dataConnectionInfo = new DatasourceConnectionInfo();
		dataConnectionInfo.fromXML(value);
		Datasource ds = workspace.getDatasources().open(dataConnectionInfo);
		// FileType 514 keeps this default OSG setting, with no position or other options.
		ImportSetting importSetting = new ImportSettingModelOSG();
		switch (fileType) {
		//OSGB无需额外参数，使用默认的OSG导入设置
		case 514:
			break;
		default:
			ImportSettingModelOSG settingModelOSG = new ImportSettingModelOSG();
			importSetting = settingModelOSG;
			value = values.get("Position");
			// Position must hold at least three comma-separated numbers. For example,
			// Position=1.5,2,0 becomes Point3D(1.5, 2.0, 0.0).
			String[] positions = value.split(",");
			settingModelOSG.setPosition(new Point3D(Double.parseDouble(positions[0]), Double
					.parseDouble(positions[1]), Double.parseDouble(positions[2])));
			value = values.get("Decompose");
			// Boolean.parseBoolean returns false for null or any text other than "true"
			// (case-insensitive), so each omitted flag is off.
			settingModelOSG.setDecompose(Boolean.parseBoolean(value));
			value = values.get("IgnoreMaterialColor");
			settingModelOSG.setIgnoreMaterialColor(Boolean.parseBoolean(value));
			value = values.get("IgnoreMaterial");
			settingModelOSG.setIgnoreMaterial(Boolean.parseBoolean(value));
			value = values.get("PreserveFaceStructure");
			settingModelOSG.setPreserveFaceStructure(Boolean.parseBoolean(value));
			value = values.get("ObjRotate");
			settingModelOSG.setObjRotate((ObjRotateOption) ObjRotateOption.parse(ObjRotateOption.class,value));
			value = values.get("DatasetName");
			settingModelOSG.setTargetDatasetName(value);
			value = values.get("ModelTextureCompressType");			settingModelOSG.setModelTextureCompressType((ModelTextureCompressType) ModelTextureCompressType.parse(ModelTextureCompressType.class,value));
			break;
		}
		importSetting.setTargetDatasource(ds);
		importSetting.setSourceFilePath(values.get("SourceFilePath"));
		String xml = values.get("PricoordSys");
		// An empty PricoordSys skips the projection.
		if(xml.isEmpty() == false){
			PrjCoordSys prjcoordsys = new PrjCoordSys();
			prjcoordsys.fromXML(xml);
			importSetting.setTargetPrjCoordSys(prjcoordsys);
		}
		//内部标识
		importSetting.m_bRunInClient=false;
		importSetting.SetRunInClient(true);
		dataImport.getImportSettings().add(importSetting);
		// Each import step prints one line as title;message;totalPercent to standard output.
		dataImport.addImportSteppedListener(new ImportSteppedListener() {

			@Override
			public void stepped(ImportSteppedEvent event) {
				System.out.println(event.getTitle()+";"+event.getMessage()+";"+event.getTotalPercent());
			}
		});
		dataImport.run();
		// The datasource is closed only after run returns, because the import writes into it.
		ds.close();
		workspace = null;
	}

}
