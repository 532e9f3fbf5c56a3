// Stand-in for the form framework's value type, written from FormTools' calls: an empty value,
// an integer or a text. True is -1 and false 0.
package com.progamma;

public class IDVariant {

	private static final int INTEGER = 1;
	private static final int STRING = 5;

	Object Value;

	public IDVariant() {
	}

	public IDVariant(String Value) {
		this.Value = Value;
	}

	public IDVariant(long Value) {
		this.Value = Value;
	}

	public IDVariant(boolean Value) {
		this.Value = Value ? -1L : 0L;
	}

	public IDVariant(IDVariant Source) {
		Value = Source.Value;
	}

	/** Converts Source to Type: 1 integer, 5 text. */
	public IDVariant(IDVariant Source, int Type) {
		Value = Type == INTEGER ? (long) Source.intValue() : Type == STRING ? Source.stringValue() : Source.Value;
	}

	/** A variable of Type holding Value, where a 0 text is the empty text. */
	public IDVariant(int Value, int Type) {
		this(Type == STRING && Value == 0 ? new IDVariant("") : new IDVariant(Value), Type);
	}

	boolean IsNull() {
		return Value == null;
	}

	boolean IsInteger() {
		return Value instanceof Long;
	}

	public String stringValue() {
		return Value == null ? "" : Value.toString();
	}

	public int intValue() {
		if (Value instanceof Long)
			return ((Long) Value).intValue();
		try {
			return Integer.parseInt(stringValue().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public boolean booleanValue() {
		return intValue() != 0;
	}

	public String toString() {
		return stringValue();
	}

	public void set(IDVariant Source) {
		Value = Source.Value;
	}

	public boolean equals(IDVariant Other) {
		return compareTo(Other, false) == 0;
	}

	public boolean equals(IDVariant Other, boolean IgnoreCase) {
		return compareTo(Other, IgnoreCase) == 0;
	}

	/** Two integers compare by value, anything else as text. */
	public int compareTo(IDVariant Other, boolean IgnoreCase) {
		if (IsInteger() && Other.IsInteger())
			return Long.compare((Long) Value, (Long) Other.Value);
		return IgnoreCase ? stringValue().compareToIgnoreCase(Other.stringValue()) : stringValue().compareTo(Other.stringValue());
	}
}
