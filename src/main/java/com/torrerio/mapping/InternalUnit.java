/*
 * Lets package classes call Unit's isCoordUnit and isDistanceUnit statically, and its private
 * constructor prevents instances.
 */
package com.torrerio.mapping;

import com.torrerio.data.Unit;

class InternalUnit extends Unit {

	private InternalUnit(int unitType, int unitSubtype) {
		super(unitType, unitSubtype);
	}

	public static boolean isCoordUnit(Unit unit) {
		return Unit.isCoordUnit(unit);
	}

	public static boolean isDistanceUnit(Unit unit) {
		return Unit.isDistanceUnit(unit);
	}

}
