// Stand-in for the form framework's metadata connector: the stand-in has no outside metadata
// source, so the metadata stays as the document built it.
package com.progamma.doc;

public class IOTConnector {

	public static void InitMetadata(Object MainFrm, DOMDObj MD) {
	}
}
