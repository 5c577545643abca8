package com.torrerio.data;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base of the SDK's enumerations. Each constant carries the value seen by Java callers and the
 * value the native engine uses (the UGC value). The constants of a type are its static final
 * fields of that type; types that create constants at run time register them in m_hashMap.
 */
public abstract class Enum {
	/**
	 * Constants made at run time (newInstance), by their type. Raw, so each type keeps its own
	 * list type.
	 */
	@SuppressWarnings("rawtypes")
	protected static HashMap m_hashMap = new HashMap();

	private final int m_value;
	private final int m_ugcValue;
	private boolean m_isCustom;

	protected Enum(int value, int ugcValue) {
		m_value = value;
		m_ugcValue = ugcValue;
	}

	public int value() {
		return m_value;
	}

	public int getUGCValue() {
		return m_ugcValue;
	}

	protected void setCustom(boolean isCustom) {
		m_isCustom = isCustom;
	}

	protected boolean isCustom() {
		return m_isCustom;
	}

	/**
	 * The name of the constant field holding this value, or null for a constant made at run time.
	 */
	public String name() {
		for (Field f : constantFields(getClass())) {
			// Identity comparison, not equals. A distinct instance with the same value, such as
			// one made at run time, matches no field and gets null.
			if (fieldValue(f) == this) {
				return f.getName();
			}
		}
		return null;
	}

	@Override
	public String toString() {
		String name = name();
		return name != null ? name : String.valueOf(m_value);
	}

	@Override
	public boolean equals(Object obj) {
		// Only the class and m_value count; m_ugcValue and m_isCustom are ignored, which keeps
		// this consistent with hashCode.
		return obj != null && obj.getClass() == getClass() && ((Enum) obj).m_value == m_value;
	}

	@Override
	public int hashCode() {
		return m_value;
	}

	public static int internalGetUGCValue(Enum value) {
		return value.getUGCValue();
	}

	public static Enum internalParseUGCValue(Class type, int ugcValue) {
		return parseUGCValue(type, ugcValue);
	}

	/**
	 * The constant of type whose native value is ugcValue; an unknown value throws.
	 */
	public static Enum parseUGCValue(Class type, int ugcValue) {
		for (Enum e : getEnums(type)) {
			// When two constants share a native value, the first in getEnums order wins.
			if (e.m_ugcValue == ugcValue) {
				return e;
			}
		}
		String message = InternalResource.loadString("ugcValue:" + ugcValue, "Global_EnumValueIsError", "data_resources");
		throw new RuntimeException(message);
	}

	/**
	 * The constant of type with the given value, or null.
	 */
	public static Enum parse(Class type, int value) {
		for (Enum e : getEnums(type)) {
			if (e.m_value == value) {
				return e;
			}
		}
		return null;
	}

	/**
	 * The constant of type with the given field name, or null.
	 */
	public static Enum parse(Class type, String name) {
		for (Field f : constantFields(type)) {
			if (f.getName().equals(name)) {
				return fieldValue(f);
			}
		}
		return null;
	}

	public static boolean isDefined(Class type, int value) {
		return parse(type, value) != null;
	}

	/**
	 * The value of the constant of type named name, or -1.
	 */
	public static int getValueByName(Class type, String name) {
		Enum e = parse(type, name);
		return e != null ? e.m_value : -1;
	}

	/**
	 * The constants of type: its static final fields, then those registered at run time.
	 */
	public static Enum[] getEnums(Class type) {
		ArrayList<Enum> list = new ArrayList<Enum>();
		for (Field f : constantFields(type)) {
			Enum e = fieldValue(f);
			// contains uses equals, so a later field with a value already listed is skipped and
			// the result never holds two equal values.
			if (e != null && !list.contains(e)) {
				list.add(e);
			}
		}
		Object custom = m_hashMap.get(type);
		if (custom != null) {
			// Every entry in m_hashMap must be a List of this type's constants, or this cast
			// throws.
			for (Object o : (java.util.List<?>) custom) {
				// A run-time constant equal in value to a field constant is left out.
				if (!list.contains(o)) {
					list.add((Enum) o);
				}
			}
		}
		return list.toArray(new Enum[0]);
	}

	public static int[] getValues(Class type) {
		Enum[] enums = getEnums(type);
		int[] values = new int[enums.length];
		for (int i = 0; i < enums.length; i++) {
			values[i] = enums[i].m_value;
		}
		return values;
	}

	/**
	 * The values of the static final constants of type only, without those made at run time.
	 */
	public static int[] getPredefineValues(Class type) {
		ArrayList<Integer> values = new ArrayList<Integer>();
		// Unlike getEnums, this keeps duplicate values and ignores the run-time registrations.
		for (Field f : constantFields(type)) {
			Enum e = fieldValue(f);
			if (e != null) {
				values.add(e.m_value);
			}
		}
		int[] result = new int[values.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = values.get(i);
		}
		return result;
	}

	/**
	 * Fills the lists given (any may be null) with the names, native values and constants of type,
	 * in the same order.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void getEnumNameValueAndEntry(Class type, ArrayList names, ArrayList ugcValues, ArrayList entries) {
		for (Enum e : getEnums(type)) {
			if (names != null) {
				names.add(e.name());
			}
			if (ugcValues != null) {
				ugcValues.add(e.m_ugcValue);
			}
			if (entries != null) {
				entries.add(e);
			}
		}
	}

	private static ArrayList<Field> constantFields(Class<?> type) {
		ArrayList<Field> fields = new ArrayList<Field>();
		for (Field f : type.getDeclaredFields()) {
			int m = f.getModifiers();
			// Only fields declared on type itself count; constants declared in a superclass are
			// not seen.
			if (Modifier.isStatic(m) && Modifier.isFinal(m) && type.isAssignableFrom(f.getType())) {
				fields.add(f);
			}
		}
		return fields;
	}

	private static Enum fieldValue(Field f) {
		try {
			// Private constants are readable too. A field that still can't be read yields null,
			// which callers skip.
			f.setAccessible(true);
			return (Enum) f.get(null);
		} catch (IllegalAccessException e) {
			return null;
		}
	}
}
