package com.torrerio.data;

/**
 * A symbol reference made of a library ID and a code within that library.
 */
public class SubSymbol {
  public int libID;
  public int code;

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
}
