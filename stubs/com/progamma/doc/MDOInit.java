// Stand-in for the form framework's metadata initialiser: the stand-in's metadata carries no
// defaults and no validation rules, so neither call changes the document.
package com.progamma.doc;

import com.progamma.IDVariant;

public class MDOInit {

	public static void Init(IDDocument Doc) {
	}

	public static void InternalValidate(IDDocument Doc, int Reason, IDVariant bError) {
	}
}
