/*
 * Builds a map tile cache for each time-stamped dataset in a UDB file. It opens the datasource
 * read-only, parses each dataset name as a time under the given format, and sorts them oldest
 * first. A map template read from the XML file then gets its first layer pointed at each dataset
 * in turn, and each result is added to the workspace as a map named after the dataset. The
 * workspace is saved as temp.smwu in the output folder before any building starts, because
 * CacheBuilder later reads the maps from that file. For each map, TaskTileBuilder writes task
 * files, and CacheBuilder then builds the cache from them.
 */
package com.torrerio.data.processing.cache;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.EngineType;
import com.torrerio.data.Workspace;
import com.torrerio.data.WorkspaceConnectionInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomCacheBuilder {

	public static void main(String[] args) {

		// Seven arguments are read in the order below, and any extra ones are ignored.
		if (args.length < 7) {
			System.out
					.println("args length must be > 7");
			return;
		}

		String udbPath = args[0];
		
		String sxwPath = args[1];

		String taskPath = args[2];

		String outputPath = args[3];
		
		// date format of the dataset names, e.g. yyyyMMddHHmmss
		String timeFolderFormat = args[4];

		String singleTaskSize = args[5];

		String whethercache = args[6];

		CustomCacheBuilder customcache = new CustomCacheBuilder();

		customcache.Build(udbPath, sxwPath, taskPath, outputPath,
				timeFolderFormat, singleTaskSize, whethercache);

	}

	CustomCacheBuilder() {
	}

	void Build(final String udbPath, final String sxwPath,
			final String taskPath, final String outputPath,
			final String timeFolderFormat, final String singleTaskSize,
			final String whethercache) {

		Workspace workspace = new Workspace();

		File file = new File(udbPath);
		
		DatasourceConnectionInfo datasourceconnectioninfo = new DatasourceConnectionInfo();
		
		// set the udb path
		datasourceconnectioninfo.setServer(udbPath);
		datasourceconnectioninfo.setAlias(file.getName());
		datasourceconnectioninfo.setEngineType(EngineType.UDB);
		datasourceconnectioninfo.setReadOnly(true);

		Datasource datasource = workspace.getDatasources().open(
				datasourceconnectioninfo);

		// dataset names keyed by the time parsed from them
		Map<Long, String> tempMap = new HashMap<Long, String>();

		// A name that fails to parse is skipped after its stack trace is printed.
		// SimpleDateFormat.parse(String) may stop before the end of the text, so a name with a
		// trailing suffix can still parse. Two names that give the same millisecond keep only the
		// later one, because put overwrites.
		for (int i = 0; i < datasource.getDatasets().getCount(); i++) {
			String temp = datasource.getDatasets().get(i).getName();

			try {
				SimpleDateFormat sdf = new SimpleDateFormat(timeFolderFormat);
				Date date = sdf.parse(temp);

				long miliseconds = date.getTime();

				tempMap.put(miliseconds, temp);

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		// A HashMap has no order, so the entries are copied into a list that can be sorted.
		List<Map.Entry<Long, String>> list = new ArrayList<Map.Entry<Long, String>>(
				tempMap.entrySet());

		// sort the datasets by time, oldest first
		Collections.sort(list, new Comparator<Map.Entry<Long, String>>() {
			@Override
			public int compare(Map.Entry<Long, String> a, Map.Entry<Long, String> b) {
				return Long.compare(a.getKey(), b.getKey());
			}
		});

		String line = "";

		StringBuilder SB = new StringBuilder();
		try {
			BufferedReader BIS = new BufferedReader(new FileReader(
					new File(sxwPath)));

			// readLine drops line terminators, so the XML lines are joined with no separator
			// between them.
			while ((line = BIS.readLine()) != null) {
				SB.append(line);
			}
			BIS.close();
		} catch (FileNotFoundException e2) {
			e2.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		}

		String sxwxml = SB.toString();

		com.torrerio.mapping.Map map = new com.torrerio.mapping.Map(workspace);
		Boolean openmaptemp = map.fromXML(sxwxml);

		// one map per dataset, each using the template map's first layer
		for (int i = 0; i < list.size(); i++) {
			String timeDataset = list.get(i).getValue();

			Dataset dataset = datasource.getDatasets().get(timeDataset);

			// One map object is reused for every dataset. Calling toXML right after each refresh
			// records that dataset's state before the next pass changes the layer. For example,
			// datasets 20200101000000 and 20200101010000 give two maps with those names.
			map.getLayers().get(0).setDataset(dataset);
			map.refresh();

			workspace.getMaps().add(timeDataset, map.toXML());
		}

		map.close();
		map.dispose();

		String smwu = outputPath + "/" + "temp.smwu";

		workspace.saveAs(new WorkspaceConnectionInfo(smwu));

		workspace.close();
		workspace.dispose();

		for (int i = 0; i < list.size(); i++) {

			String taskBuilderpath = taskPath;

			File TaskBuilderfile = new File(taskBuilderpath);

			String timeDataset = list.get(i).getValue();
			String mapName = timeDataset;

			String taskoutfloder = outputPath + "/" + mapName;

			// The task output folder is outputPath/mapName, and the map to build is named by its
			// dataset.
			String[] taskargs = new String[5];
			taskargs[0] = taskBuilderpath;
			taskargs[1] = taskoutfloder;
			taskargs[2] = "1";
			taskargs[3] = "0";
			taskargs[4] = mapName;

			try {
				// A TaskTileBuilder failure is only printed, and CacheBuilder still runs for that map.
				TaskTileBuilder.main(taskargs);
			} catch (Exception e) {
				e.printStackTrace();
			}

			String outputtaskfolder = outputPath + "/" + mapName;
			// CacheBuilder reads the task files from the "task" subfolder that TaskTileBuilder writes
			// into the same map folder.
			String taskinfofolder = taskoutfloder + "/" + "task";
			String cachetaskfforlder = outputtaskfolder;

			// CacheBuilder receives the saved workspace, the map name, the task folder, the cache
			// output folder, and the size and cache-flag strings passed through unchanged.
			String[] args = new String[6];
			args[0] = smwu;
			args[1] = mapName;
			args[2] = taskinfofolder;
			args[3] = cachetaskfforlder;
			args[4] = singleTaskSize;
			args[5] = whethercache;

			// This call is not inside a try block, so an unchecked exception here stops the maps
			// that remain.
			CacheBuilder.main(args);
		}
	}

}
