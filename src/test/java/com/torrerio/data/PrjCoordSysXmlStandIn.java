package com.torrerio.data;

/**
 * Test stand-in for a projected coordinate system whose XML needs no engine: it hands out the XML
 * it was given (or last read) and reports metres as its unit. Used where code only passes the
 * coordinate system's XML through, as CacheWriter does with its .sci files.
 */
public class PrjCoordSysXmlStandIn extends PrjCoordSys {
	private String xml;

	public PrjCoordSysXmlStandIn(String xml) {
		super(0, false);
		this.xml = xml;
	}

	@Override
	public String toXML(int version) {
		return xml;
	}

	@Override
	public boolean fromXML(String xml, int version) {
		// Only text opening with the coordinate reference system element is taken; anything else
		// returns false and keeps the earlier XML.
		if (!xml.startsWith("<sml:CoordinateReferenceSystem>")) {
			return false;
		}
		this.xml = xml;
		return true;
	}

	@Override
	public Unit getCoordUnit() {
		return Unit.METER;
	}
}
