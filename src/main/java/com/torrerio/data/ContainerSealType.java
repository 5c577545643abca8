package com.torrerio.data;

/**
 * Type of a CityGML container seal. The native engine knows a container type by its name, which
 * is the name of the constant, or empty for {@link #Null}.
 */
public enum ContainerSealType {

	/** No type (the native name is empty). */
	Null;

	/**
	 * Returns the name the native engine uses for this type.
	 */
	public String getName() {
		// Null maps to an empty string instead of its constant name "Null".
		return this == Null ? "" : name();
	}
}
