// Stand-in for the form framework's document metadata, written from FormTools' calls.
package com.progamma.doc;

public class DOMDObj {

	public String ObjTag;
	public String ObjGUID;
	public String UIName;
	public String FormName = "";
	public int Services;
	public int BaseProps;
	public int BaseColls;

	private DOMDProp[] Props = new DOMDProp[0];
	private int NumColl;

	public void SetNumProp(int Num) {
		Props = new DOMDProp[Num];
		for (int i = 0; i < Num; i++)
			Props[i] = new DOMDProp();
	}

	public void SetNumColl(int Num) {
		NumColl = Num;
	}

	public int GetNumColl() {
		return NumColl;
	}

	/** The property with the 1-based index Idx. */
	public DOMDProp GetProp(int Idx) {
		return Props[Idx - 1];
	}
}
