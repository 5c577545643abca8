/*
 * Loads a map cache configuration from the .sci path given as the first argument, calls
 * createMongoDB and prints the outcome. On success it names the derived file, for example city.sci
 * gives city_mongo.sci.
 */
package com.torrerio.data.processing.cache;

import com.torrerio.data.processing.MapCacheBuilder;

import java.io.File;

public class MongodbBuilder {

	public static void main(String[] args) throws Exception {

		if (args.length < 1) {
			System.out
					.println("input style: sciFile");
			return;
		}
		String sciFile = args[0];

		String MogneTemp = "_mongo";

		MapCacheBuilder mapcache = new MapCacheBuilder();
		if (!mapcache.fromConfigFile(sciFile)) {
			System.out.println("open sci file filed!");
			return ;
		}
		
		if (mapcache.createMongoDB()) {
			File sfile = new File(sciFile);
			System.out.println("create mongodb success!");
			System.out.println(sfile.getName().replace(".sci","") + MogneTemp + ".sci created!");

		} else {
			System.out.println("create mongodb failed!");
		}
	}
}
