/*
 * Mutable holder for one field definition: name, FieldType, length and a required flag, set
 * through the full constructor or the setters with no validation.
 */
package com.torrerio.data;

public class FieldDefine {
	
	private String fieldName;
	private FieldType fieldType;
	private int fieldLength;
	private boolean requires;
	
	/**
	 * Leaves the name and type null, the length 0 and the flag false.
	 */
	public FieldDefine(){
		
	}
	
	public FieldDefine(String fieldName,FieldType fieldType,int fieldLength,boolean isRequires){
		this.fieldName=fieldName;
		this.fieldType=fieldType;
		this.fieldLength=fieldLength;
		this.requires=isRequires;
	}
	
	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public FieldType getFieldType() {
		return fieldType;
	}

	public void setFieldType(FieldType fieldType) {
		this.fieldType = fieldType;
	}

	public int getFieldLength() {
		return fieldLength;
	}

	public void setFieldLength(int fieldLength) {
		this.fieldLength = fieldLength;
	}

	public boolean isRequires() {
		return requires;
	}

	/**
	 * Pairs with isRequires as the accessors of the required flag.
	 */
	public void setIsRequires(boolean isRequires) {
		this.requires = isRequires;
	}
}
