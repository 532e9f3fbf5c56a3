// Stand-in for the form framework's array of values, written from FormTools' calls.
package com.progamma;

import java.util.List;

public class IDArray {

	private final List<IDVariant> Items;

	IDArray(List<IDVariant> Items) {
		this.Items = Items;
	}

	public int Size() {
		return Items.size();
	}

	/** The item at the 0-based Index. */
	public IDVariant get_Value(IDVariant Index) {
		return Items.get(Index.intValue());
	}
}
