// Stand-in for the form framework's library of value functions, written from FormTools' calls.
package com.progamma;

public class IDL {

	/** Adds two integers, otherwise joins the texts. */
	public static IDVariant Add(IDVariant A, IDVariant B) {
		if (A.IsInteger() && B.IsInteger())
			return new IDVariant((Long) A.Value + (Long) B.Value);
		return new IDVariant(A.stringValue() + B.stringValue());
	}

	/** The 1-based position of Part in Text, 0 when absent. */
	public static IDVariant Find(IDVariant Text, IDVariant Part) {
		return Find(Text, Part, new IDVariant(1L));
	}

	/** As Find, searching from the 1-based position Start; 0 also means from the beginning. */
	public static IDVariant Find(IDVariant Text, IDVariant Part, IDVariant Start) {
		return new IDVariant(Text.stringValue().indexOf(Part.stringValue(), Math.max(Start.intValue() - 1, 0)) + 1);
	}

	public static IDVariant Replace(IDVariant Text, IDVariant Old, IDVariant New) {
		if (Old.stringValue().isEmpty())
			return new IDVariant(Text.stringValue());
		return new IDVariant(Text.stringValue().replace(Old.stringValue(), New.stringValue()));
	}

	/** Replaces |1 to |9 in Format with the arguments of that position. */
	public static IDVariant FormatMessage(IDVariant Format, IDVariant... Args) {
		String f = Format.stringValue();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < f.length(); i++) {
			int n = i + 1 < f.length() && f.charAt(i) == '|' ? f.charAt(i + 1) - '0' : 0;
			if (n >= 1 && n <= 9 && n <= Args.length) {
				sb.append(Args[n - 1].stringValue());
				i++;
			} else {
				sb.append(f.charAt(i));
			}
		}
		return new IDVariant(sb.toString());
	}

	public static IDVariant ToString(IDVariant Value) {
		return new IDVariant(Value.stringValue());
	}

	public static IDVariant ToInteger(IDVariant Value) {
		return new IDVariant(Value, 1);
	}

	public static IDVariant NullValue(IDVariant Value, IDVariant Fallback) {
		return Value == null || Value.IsNull() ? Fallback : Value;
	}
}
