// Stand-in for the form framework's in-memory database: it only knows its size.
package com.progamma;

public class IMDBObj {

	private final int Size;

	public IMDBObj(int Size) {
		this.Size = Size;
	}

	public int DBSize() {
		return Size;
	}
}
