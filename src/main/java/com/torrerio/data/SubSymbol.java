/*
 * Plain mutable holder for a symbol referenced by library id and code, plus line colour and
 * separate 2D and 3D widths, with no validation.
 */
package com.torrerio.data;

public class SubSymbol {
  public int libID;
  public int code;
  /**
   * Starts null, and the widths start at 0.0, until their setters run.
   */
  private java.awt.Color lineColor;
  private double lineWidth2D;
  private double lineWidth3D;

  public SubSymbol(int nLibID, int nCode) {
    libID = nLibID;
    code = nCode;
  }

  public void setLibID(int nLibID) {
    libID = nLibID;
  }

  public void setCode(int nCode) {
    code = nCode;
  }

  public java.awt.Color getLineColor() {
    return lineColor;
  }

  public void setLineColor(java.awt.Color value) {
    lineColor = value;
  }

  public double getLineWidth2D() {
    return lineWidth2D;
  }

  public void setLineWidth2D(double value) {
    lineWidth2D = value;
  }

  public double getLineWidth3D() {
    return lineWidth3D;
  }

  public void setLineWidth3D(double value) {
    lineWidth3D = value;
  }
}
