package com.torrerio.data.processing.cache;

import com.torrerio.data.Workspace;
import com.torrerio.data.WorkspaceConnectionInfo;
import com.torrerio.data.processing.MapCacheBuilder;
import com.torrerio.mapping.Map;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Builds the map cache of the tasks that TaskTileBuilder wrote: opens the workspace file, opens
 * the named map, and builds each task's .sci file (listed in allTask.list of the task folder) with
 * MapCacheBuilder into the output folder.
 */
public class CacheBuilder {
	/**
	 * @param args
	 * [0] 工作空间文件 (workspace file, e.g. .smwu);
	 * [1] 地图名称 (map name);
	 * [2] 任务文件夹, TaskTileBuilder 写的 allTask.list 及 *.sci (task folder);
	 * [3] 缓存输出文件夹 (output folder);
	 * [4] 每批任务数: tasks built with one MapCacheBuilder before a new one is made (a positive integer);
	 * [5] 是否生成瓦片 (true: build the tiles; false: only the cache configuration).
	 */
	public static void main(String[] args) {
		if (args.length < 6) {
			System.out.println("input style: workspaceFile mapName taskFolder outputFolder singleTaskSize whetherCache");
			return;
		}
		int batchSize;
		try {
			// A non-numeric value becomes 0 so it is rejected by the same check as zero or
			// negatives.
			batchSize = Integer.parseInt(args[4]);
		} catch (NumberFormatException e) {
			batchSize = 0;
		}
		if (batchSize < 1) {
			System.out.println("singleTaskSize must be a positive integer: " + args[4]);
			return;
		}
		// Any value other than "true", in any letter case, means false, so only the cache
		// configuration is built.
		boolean buildTile = Boolean.parseBoolean(args[5]);
		if (!new File(args[0]).exists()) {
			System.out.println(args[0] + " not exist!");
			return;
		}
		ArrayList<String> tasks;
		try {
			tasks = readTasks(args[2]);
		} catch (IOException e) {
			System.out.println(e.getMessage());
			return;
		}
		if (tasks.isEmpty()) {
			System.out.println("no task in " + args[2]);
			return;
		}

		Workspace workspace = new Workspace();
		try {
			if (!workspace.open(new WorkspaceConnectionInfo(args[0]))) {
				System.out.println("open workspace failed: " + args[0]);
				return;
			}
			Map map = new Map(workspace);
			if (!map.open(args[1])) {
				System.out.println("open map failed: " + args[1]);
				return;
			}
			TaskLogger logger = TaskLogger.getInstance();
			// Each batch gets a fresh MapCacheBuilder; for example 10 tasks with batch size 4 use
			// three builders for 4, 4 and 2 tasks.
			for (int first = 0; first < tasks.size(); first += batchSize) {
				MapCacheBuilder builder = new MapCacheBuilder();
				try {
					for (int i = first; i < Math.min(first + batchSize, tasks.size()); i++) {
						String task = tasks.get(i);
						// A task whose config file fails to load is logged as failed and never
						// gets the map or output folder.
						boolean built = builder.fromConfigFile(task);
						if (built) {
							builder.setMap(map);
							builder.setOutputFolder(args[3]);
							built = builder.build(buildTile);
						}
						logger.log(task + (built ? ",success" : ",failed"));
					}
				} finally {
					builder.dispose();
				}
			}
			// The log is flushed only when every batch has finished; an exception from a build
			// skips it.
			logger.flush();
			map.close();
			map.dispose();
		} finally {
			// Runs on every exit after the Workspace is created, including a failed open.
			workspace.close();
			workspace.dispose();
		}
	}

	/**
	 * The task files of the folder, in the order of its allTask.list (names relative to the
	 * folder, one a line; blank lines skipped).
	 */
	static ArrayList<String> readTasks(String taskFolder) throws IOException {
		File listFile = new File(taskFolder, "allTask.list");
		if (!listFile.exists()) {
			throw new IOException(listFile.getPath() + " not exist!");
		}
		ArrayList<String> tasks = new ArrayList<String>();
		try (BufferedReader reader = new BufferedReader(
				new InputStreamReader(new FileInputStream(listFile), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (!line.trim().isEmpty()) {
					// Names are trimmed and resolved against the task folder, so the list holds
					// paths.
					tasks.add(new File(taskFolder, line.trim()).getPath());
				}
			}
		}
		return tasks;
	}
}
