package com.torrerio.data;

/**
 * One piece of text of a text geometry: the text and the point it is anchored at.
 */
public class TextPart {
	String m_text;
	double m_x;
	double m_y;

	/**
	 * The anchor's coordinates are copied, so later changes to anchorPoint do not move this part;
	 * a null anchorPoint throws NullPointerException.
	 */
	public TextPart(String text, Point2D anchorPoint) {
		m_text = text;
		m_x = anchorPoint.getX();
		m_y = anchorPoint.getY();
	}

	public String getText() {
		return m_text;
	}

	public double getX() {
		return m_x;
	}

	public double getY() {
		return m_y;
	}
}
