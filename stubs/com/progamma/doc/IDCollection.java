// Stand-in for the form framework's collection of documents, kept in memory.
package com.progamma.doc;

import java.util.LinkedList;

public class IDCollection {

	private final LinkedList<IDDocument> Docs = new LinkedList<>();
	private Object MainFrm;
	private Object IMDB;

	public void set_MainFrm(Object MainFrm) {
		this.MainFrm = MainFrm;
	}

	public void set_imdb(Object IMDB) {
		this.IMDB = IMDB;
	}

	/** The documents themselves, in order. */
	public LinkedList<IDDocument> GetLoopCollection() {
		return Docs;
	}

	/** Adds Doc, which takes the collection's frame when it has one. */
	public void Add(IDDocument Doc) {
		Doc.Parent = this;
		if (MainFrm != null)
			Doc.SetMainFrm(MainFrm, IMDB);
		Docs.add(Doc);
	}
}
