// Stand-in for the form framework's map of values and objects, written from FormTools' calls.
package com.progamma;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class IDMap {

	private final LinkedHashMap<String, Object> Entries = new LinkedHashMap<>();

	public void set_Value(IDVariant Key, IDVariant Value) {
		Entries.put(Key.stringValue(), Value);
	}

	/** The value under Key, empty when there is none. */
	public IDVariant get_Value(IDVariant Key) {
		Object v = Entries.get(Key.stringValue());
		return v instanceof IDVariant ? (IDVariant) v : new IDVariant();
	}

	public void set_Object(IDVariant Key, Object Value) {
		Entries.put(Key.stringValue(), Value);
	}

	public Object get_Object(IDVariant Key) {
		return Entries.get(Key.stringValue());
	}

	public IDArray GetKeys() {
		ArrayList<IDVariant> keys = new ArrayList<>();
		for (String k : Entries.keySet())
			keys.add(new IDVariant(k));
		return new IDArray(keys);
	}
}
