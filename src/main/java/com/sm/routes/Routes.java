/*
 * Computes, for one household, the shortest road route to the nearest point of interest in each of
 * eight category codes, saves each winning route to the database and returns them together in a
 * RouteResult. calculate checks and records the household in the processed table, then calls
 * getPOIRouteByCategory once per category. That method gathers candidates from a spatial dataset
 * inside a growing circle, routes to each through the shared road network, falls back to a
 * straight line when routing rejects the points, and saves the shortest. Searching and routing use
 * EPSG:3857 points, while stored GeoJSON and village lookups use EPSG:4326.
 */
package com.sm.routes;

import com.sm.Utils.Converter;
import com.sm.config.Config;
import com.sm.support.data.Road;
import com.sm.types.Desa;
import com.sm.types.Household;
import com.sm.types.RouteItem;
import com.sm.types.RouteLine;
import com.sm.types.RouteResult;
import com.sm.types.WilkerstatItem;
import com.torrerio.analyst.networkanalyst.TransportationAnalystParameter;
import com.torrerio.analyst.networkanalyst.TransportationAnalystResult;
import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.Feature;
import com.torrerio.data.GeoCircle;
import com.torrerio.data.GeoLine;
import com.torrerio.data.GeoLineM;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.Recordset;
import com.torrerio.data.SpatialQueryMode;
import com.torrerio.data.Workspace;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class Routes {

	int SIZE = 100000;
    int LOG_ROTATIONCOUNT = 1;

	private static final Logger LOGGER = Logger.getLogger("Main");
	private Workspace workspace;
	private Datasource datasource;
	private Config config = Config.getInstance();
	/**
	 * Shared road network singleton; its transportationAnalyst runs every path search in this
	 * class.
	 */
	private Road roadNetwork;
	/**
	 * Overwritten by each findPath call in getPOIRouteByCategory and read only right after that
	 * call, so it carries nothing from one candidate to the next.
	 */
	private TransportationAnalystResult transportationAnalystResult;
    private int cityId;
    /**
     * Every database read and write in this class goes through this one connection, and each
     * method calls get() on it without checking isPresent().
     */
    private Optional<Connection> pgConnection;

	/**
	 * Only stores the given objects and takes the road network singleton; no query runs until
	 * calculate is called.
	 */
	public Routes(Workspace _wk, Datasource _ds, Optional<Connection> pgConnection) {
		workspace = _wk;
		datasource = _ds;
		roadNetwork = Road.getInstance();
		this.pgConnection = pgConnection;

	}

	public void setWorkspace(Workspace _wk) {
		workspace = _wk;
	}

	/**
	 * Returns null only when the mode is "skip" and the household is already in the processed
	 * table. Otherwise it returns a RouteResult whose eight entries each come from
	 * getPOIRouteByCategory and may be empty RouteItems when nothing was found.
	 */
	public RouteResult calculate(Household household) {

		LOGGER.log(Level.INFO, "Calculate route for " + household.getId());

		if (config.route_data_mode.equals("skip") && isProcessedHouseholdExist(household.getId())) {
			LOGGER.log(Level.INFO,
					"Household ID = " + household.getId() + " already exist and mode = skip, skip it");
			return null;
		} else {
			// In every case except the early return, including modes other than skip, the
			// household is marked processed before any routing starts, so a later skip-mode run
			// passes over it even if the routing below finds nothing.
			writeProcessedHousehold(household.getId());
		}

		// In update mode the household's earlier routes are removed first, so the saveRouteItem
		// calls below replace them instead of adding beside them.
		if (config.route_data_mode.equals("update") && isRouteItemExist(household.getId())) {
			deleteRouteItem(household.getId());
			LOGGER.log(Level.INFO, "Household ID = " + household.getId()
					+ " already exist, will be delete before updated");
		}

		// convert origin (household) coordinate
		Point2D convertedPoint = Converter.convertCRS(household.getLongitude(), household.getLatitude(), 4326, 3857);

		// Each list holds a single category code; getPOIRouteByCategory takes a list because it
		// joins all given codes into one IN filter.
		List<Integer> category_Puskesmas = new ArrayList();
		category_Puskesmas.add(106);

		List<Integer> category_Posyandu = new ArrayList();
		category_Posyandu.add(111);

		List<Integer> category_Poskesdes = new ArrayList();
		category_Poskesdes.add(110);

		List<Integer> category_SD = new ArrayList();
		category_SD.add(101);

		List<Integer> category_SMP = new ArrayList();
		category_SMP.add(102);

		List<Integer> category_SMA = new ArrayList();
		category_SMA.add(103);

		List<Integer> category_BANK = new ArrayList();
		category_BANK.add(121);

		List<Integer> category_Pasar = new ArrayList();
		category_Pasar.add(114);

		// Each category search starts again from the configured start radius and saves its own
		// shortest route, so one household can produce up to eight result rows.
		RouteItem item_Puskesmas = getPOIRouteByCategory(household.getId(), convertedPoint, config.route_start_radius,category_Puskesmas);
		RouteItem item_Posyandu = getPOIRouteByCategory(household.getId(), convertedPoint, config.route_start_radius,category_Posyandu);
		RouteItem item_Poskesdes = getPOIRouteByCategory(household.getId(), convertedPoint, config.route_start_radius,category_Poskesdes);
		RouteItem item_SD = getPOIRouteByCategory(household.getId(), convertedPoint, config.route_start_radius,category_SD);
		RouteItem item_SMP = getPOIRouteByCategory(household.getId(), convertedPoint, config.route_start_radius,category_SMP);
		RouteItem item_SMA = getPOIRouteByCategory(household.getId(), convertedPoint, config.route_start_radius,category_SMA);
		RouteItem item_Bank = getPOIRouteByCategory(household.getId(), convertedPoint, config.route_start_radius,category_BANK);
		RouteItem item_Pasar = getPOIRouteByCategory(household.getId(), convertedPoint, config.route_start_radius,category_Pasar);

		RouteResult routeResult = new RouteResult();
		routeResult.setPuskesmas(item_Puskesmas);
		routeResult.setPosyandu(item_Posyandu);
		routeResult.setPoskesdes(item_Poskesdes);
		routeResult.setSd(item_SD);
		routeResult.setSmp(item_SMP);
		routeResult.setSma(item_SMA);
		routeResult.setBank(item_Bank);
		routeResult.setPasar(item_Pasar);

		return routeResult;
	}

	/**
	 * centerPoint must already be in EPSG:3857. Returns an empty RouteItem when the wilkerstat
	 * dataset is absent, when no candidate turns up before the radius passes route_max_radius, or
	 * when every candidate is dropped. Otherwise it saves and returns the candidate with the
	 * shortest route length.
	 */
	private RouteItem getPOIRouteByCategory(long household_id, Point2D centerPoint, int radius,
			List<Integer> category) {

		List<WilkerstatItem> arrWilkerstat = new ArrayList();
		RouteItem retRouteItem = new RouteItem();

		// The radius is in the same projected units as centerPoint.
		GeoCircle circle = new GeoCircle(centerPoint, radius);
		GeoRegion geoRegion = circle.convertToRegion(32);// approximate the circle with 32 segments

		if (datasource.getDatasets().contains(config.sdx_dataset_wilkerstat)) {

			DatasetVector datasetVector = (DatasetVector) datasource.getDatasets()
					.get(config.sdx_dataset_wilkerstat);

			// transform integer list into comma delimited string
			String categoryFilter = "";
			// Joins the codes with commas, e.g. [106] gives "106," and then "106", and [101, 102]
			// gives "101,102"; an empty list leaves the string empty.
			for (int i : category) {
				categoryFilter += i + ",";
			}
			if (categoryFilter.length() > 0) {
				categoryFilter = categoryFilter.substring(0, categoryFilter.length() - 1);
			}

			QueryParameter parameter = new QueryParameter();
			parameter.setCursorType(CursorType.DYNAMIC);
			parameter.setSpatialQueryMode(SpatialQueryMode.INTERSECT);
			parameter.setSpatialQueryObject(geoRegion);
			parameter.setAttributeFilter("id_kategori IN (" + categoryFilter + ")");			
			parameter.setHasGeometry(true);

			// A record must both intersect the circle polygon and match the category filter to be
			// returned.
			Recordset recordset = datasetVector.query(parameter);

			if (recordset != null) {
				recordset.moveFirst();
				while (recordset.isEOF() != true) {
					Feature ft = recordset.getFeature();
					WilkerstatItem item = new WilkerstatItem();

					// The inner point stands in for the feature's location. Although it is stored
					// in the longitude and latitude fields, these values are treated as EPSG:3857
					// further down.
					double longitude = ft.getGeometry().getInnerPoint().x;
					double latitude = ft.getGeometry().getInnerPoint().y;

					item.setLongitude(longitude);
					item.setLatitude(latitude);

					item.setWilkerstat_id(ft.getInt64("id_wilkerstat"));
					item.setCategory_id(ft.getInt64("id_kategori"));
					item.setNama(ft.getString("kategori"));
					item.setDesa_id(ft.getInt64("desa2020"));

					// Each candidate costs one extra query against the village dataset to fill in
					// its village name.
					String desaName = getDesa(ft.getInt64("desa2020")).getRegion_name();
					item.setDesa_nama(desaName);
					item.setInfrastructure_name(ft.getString("nama"));

					arrWilkerstat.add(item);

					recordset.moveNext();
				}

			}

			recordset.dispose();
			datasetVector.dispose();

			// if nothing was found, widen the search radius up to the configured maximum
			if (arrWilkerstat.size() == 0) {
				// Example: with start 1000, increment 500 and max 2000, searches run at 1000, 1500
				// and 2000; the next radius, 2500, exceeds the maximum, so the recursion stops and
				// the empty RouteItem is returned.
				int newRadius = radius + config.route_increment_radius;
				if (newRadius <= config.route_max_radius) {
					retRouteItem = getPOIRouteByCategory(household_id, centerPoint,
							newRadius, category);
				}

			} else {

				List<RouteItem> arrRoute = new ArrayList();
				Point2Ds points = new Point2Ds();

				for (WilkerstatItem wilkerstatItem : arrWilkerstat) {

					// The same Point2Ds is reused for every candidate, so it is cleared to hold
					// exactly this origin and destination.
					points.clear();

					// These EPSG:4326 copies are only used for the village lookups further down;
					// routing uses the EPSG:3857 points origin and destination.
					Point2D origin4326 = Converter.convertCRS(centerPoint.x, centerPoint.y, 3857, 4326);
					Point2D destination4326 = Converter.convertCRS(wilkerstatItem.getLongitude(), wilkerstatItem.getLatitude(), 3857, 4326);

					// Separate copies of the two points; the fallback path passes them to
					// routeStraightLine.
					Point2D origin = new Point2D();
					origin.setX(centerPoint.x);
					origin.setY(centerPoint.y);

					Point2D destination = new Point2D();
					destination.setX(wilkerstatItem.getLongitude());
					destination.setY(wilkerstatItem.getLatitude());

					points.add(origin);
					points.add(destination);

					TransportationAnalystParameter findPathParam = new TransportationAnalystParameter();
					findPathParam.setPoints(points);

					// The path is weighted by the network's "smlength" field, so findPath chooses
					// the route that is shortest by that weight.
					findPathParam.setWeightName("smlength");
					findPathParam.setRoutesReturn(true);
					findPathParam.setEdgesReturn(true);
					findPathParam.setPathGuidesReturn(true);
					findPathParam.setStopIndexesReturn(true);

					String sLine = "";
					RouteItem routeItem = new RouteItem();

					double lineLength = 0.0;

					try {

						transportationAnalystResult = roadNetwork.transportationAnalyst.findPath(findPathParam,
								true);

						// When no route comes back, the candidate is dropped entirely; only an
						// IllegalArgumentException leads to the straight-line fallback.
						if (transportationAnalystResult.getRoutes().length > 0) {

							// The GeoJSON LineString is built by hand: every vertex of every part
							// of every returned route is converted to EPSG:4326 and appended with
							// a trailing comma.
							sLine = "{\"type\":\"LineString\",\"coordinates\":[";

							GeoLineM[] routeLine = transportationAnalystResult.getRoutes();

							for (GeoLineM geoLineM : routeLine) {

								GeoLine line2d = geoLineM.convertToLine();

								for (int i = 0; i < line2d.getPartCount(); i++) {
									Point2Ds linePoints = line2d.getPart(i);

									for (Point2D linePointItem : linePoints.toArray()) {
										Point2D newPoint = Converter.convertCRS(linePointItem.x, linePointItem.y, 3857,
												4326);
										sLine += "[" + newPoint.x + "," + newPoint.y + "],";
									}

								}

								// The length is summed from the projected lines, so it is in
								// EPSG:3857 units even though the stored coordinates are degrees.
								lineLength = lineLength + line2d.getLength();

							}

							// Drops the last trailing comma, e.g. "[[1,2],[3,4]," becomes
							// "[[1,2],[3,4]", and then "]}" closes the array and object.
							sLine = sLine.substring(0, sLine.length() - 1);
							sLine += "]}";

						} else {
							continue;
						}

					} catch (IllegalArgumentException ex) {

						LOGGER.log(Level.SEVERE, "Origin or destionation is too far away from road network");
						LOGGER.log(Level.SEVERE, "Cannot perform findPath analysis for household_id " + household_id
								+ " , wilkerstat id = " + wilkerstatItem.getWilkerstat_id());
						LOGGER.log(Level.SEVERE, ExceptionUtils.getStackTrace(ex));

						// A candidate the analyst rejects is kept with a straight line and its
						// length, so it still competes with the routed candidates on length.
						RouteLine routeLine = routeStraightLine(origin, destination);
						sLine = routeLine.getGeometry();
						lineLength = routeLine.getLength();

						LOGGER.log(Level.INFO, "Generating straight line for household_id to wilkerstat "
								+ wilkerstatItem.getWilkerstat_id());

					} catch (Exception ex) {
						// Any other failure drops this candidate and moves on to the next.
						LOGGER.log(Level.SEVERE, "Exception");
						LOGGER.log(Level.SEVERE, "Cannot perform findPath analysis for household_id " + household_id
								+ " , wilkerstat id = " + wilkerstatItem.getWilkerstat_id());
						LOGGER.log(Level.SEVERE, ex.getMessage());
						LOGGER.log(Level.SEVERE, ExceptionUtils.getStackTrace(ex));
						continue;

					}

					routeItem.setGeometry(sLine);
					routeItem.setHousehold_id(household_id);
					routeItem.setCategory_id(wilkerstatItem.getCategory_id());
					routeItem.setWilkerstat_id(wilkerstatItem.getWilkerstat_id());
					routeItem.setLength(lineLength);
					routeItem.setCategory_name(wilkerstatItem.getNama());
					routeItem.setRegion_id(wilkerstatItem.getDesa_id());
					routeItem.setRegion_name(wilkerstatItem.getDesa_nama());
					routeItem.setInfrastructure_name(wilkerstatItem.getInfrastructure_name());

					// Uses the EPSG:4326 copies. The same-village flag is true only when the
					// origin's village code was found and equals the candidate's. For example, an
					// origin outside every village polygon has a null code and gives false.
					Desa desaOrigin = getDesa(origin4326);
					Desa desaPOI = getDesa(destination4326);

					boolean isInTheSameDesa = desaOrigin.getRegion_code() != null
							&& desaOrigin.getRegion_code().equals(desaPOI.getRegion_code());
					routeItem.setInsideDesaRegion(isInTheSameDesa);

					arrRoute.add(routeItem);
				}

				// get the minimum length among routes
				if (arrRoute.size() > 0) {
					if (arrRoute.size() == 1) {
						retRouteItem = arrRoute.get(0);
						saveRouteItem(arrRoute.get(0));
					} else {
						// sort based on length
						Collections.sort(arrRoute, new Comparator<RouteItem>() {
							@Override
							public int compare(RouteItem item1, RouteItem item2) {
								return Double.compare(item1.getLength(), item2.getLength());
							}
						});

						// The ascending sort puts the shortest route first. Collections.sort is
						// stable, so among equal lengths the one queried first wins. Only this
						// route is saved; the others are discarded.
						retRouteItem = arrRoute.get(0);

						saveRouteItem(arrRoute.get(0));
					}

				}

			}

		}

		return retRouteItem;
	}

	/**
	 * Inserts the household id and the current time into the processed table. Failures are only
	 * logged, so calculate goes on routing even when this row was not written.
	 */
	private void writeProcessedHousehold(long houseHold_Id) {

		java.sql.Timestamp timestamp = new java.sql.Timestamp(System.currentTimeMillis());

		try {

			PreparedStatement st = (pgConnection.get()).prepareStatement("INSERT INTO " + this.config.route_table_processed
					+ " (household_id,create_time) VALUES (?,?)");
			st.setLong(1, houseHold_Id);
			st.setTimestamp(2, timestamp);
			LOGGER.log(Level.INFO, "Saving database processed for householdid = " + houseHold_Id);

			st.executeUpdate();

			// Commits only when auto-commit is off; with auto-commit on, executeUpdate has already
			// committed the insert.
			if (!(pgConnection.get()).getAutoCommit()) {
				(pgConnection.get()).commit();
			}

			st.close();
			LOGGER.log(Level.INFO, "Success Saving database processed for householdid = " + houseHold_Id);
		} catch (SQLException e) {
			LOGGER.log(Level.WARNING, "Cannot save processed household (SQLException)");
			LOGGER.log(Level.WARNING, e.getMessage());
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Cannot save processed household  (General Exception)");
			LOGGER.log(Level.WARNING, e.getMessage());
		}

	}

	/**
	 * Writes the chosen route as one row; create_time and update_time get the same timestamp.
	 */
	private void saveRouteItem(RouteItem routeItem) {

		java.sql.Timestamp timestamp = new java.sql.Timestamp(System.currentTimeMillis());

		try {

			PreparedStatement st = pgConnection.get().prepareStatement(
					"INSERT INTO " + this.config.route_table_result
							+ " (household_id,wilkerstat_id,geometry,route_length,inside_desa,category_id,category_name,create_time,update_time,region_code,region_name,infrastructure_name) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
			st.setLong(1, routeItem.getHousehold_id());
			st.setLong(2, routeItem.getWilkerstat_id());
			st.setString(3, routeItem.getGeometry());

			// Rounds to at most two decimals with DecimalFormat's default HALF_EVEN rounding.
			// Locale.ROOT keeps the separator as '.', which parseDouble needs. For example,
			// 1234.567 becomes "1234.57" and then 1234.57, and 12.5 stays 12.5.
			double lineLength = Double.parseDouble(new DecimalFormat("##.##",
					DecimalFormatSymbols.getInstance(Locale.ROOT)).format(routeItem.getLength()));
			st.setDouble(4, lineLength);
			st.setBoolean(5, routeItem.isInsideDesaRegion());
			st.setLong(6, routeItem.getCategory_id());
			st.setString(7, routeItem.getCategory_name());
			st.setTimestamp(8, timestamp);
			st.setTimestamp(9, timestamp);
			// The region code comes from the candidate's desa2020 attribute, not from the
			// household's village.
			st.setLong(10, routeItem.getRegion_id());
			st.setString(11, routeItem.getRegion_name());
			st.setString(12, routeItem.getInfrastructure_name());			
			LOGGER.log(Level.INFO, "Saving " + routeItem.getCategory_name() + "  database for householdid = "
					+ routeItem.getHousehold_id());

			st.executeUpdate();

			if (!(pgConnection.get()).getAutoCommit()) {
				(pgConnection.get()).commit();
			}

			st.close();
			LOGGER.log(Level.INFO, "Success saving route to " + routeItem.getCategory_name()
					+ "  database for householdid = " + routeItem.getHousehold_id());
		} catch (SQLException e) {
			LOGGER.log(Level.WARNING, "Cannot save route item (SQLException)");
			LOGGER.log(Level.WARNING, e.getMessage());
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Cannot save route item (General Exception)");
			LOGGER.log(Level.WARNING, e.getMessage());
		}

	}

	/**
	 * Any SQLException is reported as "not existing", so in skip mode a failed check leads to the
	 * household being processed again.
	 */
	private boolean isProcessedHouseholdExist(long household_id) {
		boolean exists = false;

		try {

			// A scrollable result set is needed so that last() and getRow() can count the rows.
			PreparedStatement st = pgConnection.get().prepareStatement(
					"Select household_id from " + config.route_table_processed + " where household_id = ?", ResultSet.TYPE_SCROLL_SENSITIVE,
					ResultSet.CONCUR_UPDATABLE);
			st.setLong(1, household_id);

			ResultSet resultSet = st.executeQuery();
			int size = 0;
			if (resultSet != null) {
				// With no rows, last() returns false and getRow() returns 0. Otherwise getRow() on
				// the last row equals the row count, e.g. 3.
				resultSet.last(); // moves cursor to the last row
				size = resultSet.getRow(); // get row number
			}

			exists = size > 0;

			resultSet.close();
			st.close();

		} catch (SQLException e) {
			LOGGER.log(Level.WARNING, e.getMessage());
			exists = false;
		}

		return exists;
	}

	/**
	 * Uses the same row-count pattern on the result table; calculate calls it to decide whether
	 * update mode must delete first.
	 */
	private boolean isRouteItemExist(long household_id) {
		boolean exists = false;

		try {

			PreparedStatement st = pgConnection.get()
					.prepareStatement("Select household_id from  " + config.route_table_result + " where household_id = ?",
							ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);

			st.setLong(1, household_id);

			ResultSet resultSet = st.executeQuery();
			int size = 0;
			if (resultSet != null) {
				resultSet.last(); // moves cursor to the last row
				size = resultSet.getRow(); // get row number
			}

			exists = size > 0;

			resultSet.close();
			st.close();

		} catch (SQLException e) {
			LOGGER.log(Level.WARNING, e.getMessage());
			exists = false;
		}

		return exists;
	}
	
	/**
	 * Removes every result row for the household and returns false only on SQLException; calculate
	 * ignores the return value.
	 */
	private boolean deleteRouteItem(long household_id) {
		boolean deleted = true;

		try {

			PreparedStatement st = pgConnection.get()
			.prepareStatement("delete from  " + config.route_table_result + " where household_id = ?");

			st.setLong(1, household_id);

			st.executeUpdate();

			if (!(pgConnection.get()).getAutoCommit()) {
				(pgConnection.get()).commit();
			}

			st.close();
			
		} catch (SQLException e) {
			LOGGER.log(Level.WARNING, e.getMessage());
			deleted = false;
		}

		return deleted;
	}

	/**
	 * The region code is set from id before the query, so the result always carries it. The name
	 * stays unset when the village dataset is missing or the lookup throws.
	 */
	private Desa getDesa(long id) {
		Desa desa = new Desa();
		desa.setRegion_code(String.valueOf(id));

		if (datasource.getDatasets().contains(config.sdx_dataset_desa)) {
			DatasetVector datasetVector = (DatasetVector) datasource.getDatasets().get(config.sdx_dataset_desa);

			QueryParameter parameter = new QueryParameter();
			parameter.setCursorType(CursorType.DYNAMIC);
			// The code is compared as quoted text, e.g. id 1234 gives region_code = '1234'.
			parameter.setAttributeFilter("region_code = '" + id + "'");
			parameter.setHasGeometry(true);
			
			try {

				Recordset recordset = datasetVector.query(parameter);

				if (recordset != null) {

					recordset.moveFirst();
					// Reads only the first matching record.
					Feature ft = recordset.getFeature();
					desa.setRegion_code(String.valueOf(id));
					desa.setRegion_name(ft.getString("region_name"));

				}

				recordset.dispose();
			} catch (Exception ex) {
				LOGGER.log(Level.WARNING, "Cannot get region name");
				LOGGER.log(Level.WARNING, ex.getMessage());
			}

			datasetVector.dispose();

		}

		return desa;
	}

	/**
	 * Returns a Desa with a null code when the village dataset is missing or the query throws;
	 * getPOIRouteByCategory then treats the pair as not in the same village.
	 */
	private Desa getDesa(Point2D pt) {
		Desa desa = new Desa();

		if (datasource.getDatasets().contains(config.sdx_dataset_desa)) {
			DatasetVector datasetVector = (DatasetVector) datasource.getDatasets().get(config.sdx_dataset_desa);

			QueryParameter parameter = new QueryParameter();
			parameter.setCursorType(CursorType.DYNAMIC);
			parameter.setSpatialQueryMode(SpatialQueryMode.INTERSECT);
			// Callers pass EPSG:4326 points here, unlike the EPSG:3857 circle used for the
			// wilkerstat search.
			parameter.setSpatialQueryObject(pt);
			parameter.setHasGeometry(true);

			try {

				Recordset recordset = datasetVector.query(parameter);

				if (recordset != null) {

					recordset.moveFirst();
					Feature ft = recordset.getFeature();
					desa.setRegion_code(ft.getString("region_code"));
					desa.setRegion_name(ft.getString("region_name"));

				}

				recordset.dispose();
			} catch (Exception ex) {
				LOGGER.log(Level.WARNING, "Cannot get region name");
				LOGGER.log(Level.WARNING, ex.getMessage());
			}

			datasetVector.dispose();

		}

		return desa;
	}

	/**
	 * The length is measured on the EPSG:3857 points before conversion, so it compares directly
	 * with the summed findPath lengths. The returned geometry is a two-point GeoJSON LineString in
	 * EPSG:4326.
	 */
	private RouteLine routeStraightLine(Point2D origin, Point2D destination) {
		GeoLine line = new GeoLine();

		Point2Ds points = new Point2Ds();
		points.add(origin);
		points.add(destination);
		line.addPart(points);

		double len = line.getLength();
		Point2D origin4326 = Converter.convertCRS(origin.x, origin.y, 3857, 4326);
		Point2D destination4326 = Converter.convertCRS(destination.x, destination.y, 3857, 4326);

		String sLine = "{\"type\":\"LineString\",\"coordinates\":[";
		sLine += "[" + origin4326.x + "," + origin4326.y + "],";
		sLine += "[" + destination4326.x + "," + destination4326.y + "]";
		sLine += "]}";

		RouteLine item = new RouteLine();
		item.setGeometry(sLine);
		item.setLength(len);

		return item;
	}

	public void doCalculate() {
	}

}
