// Stand-in for the form framework's application interface, written from FormTools' calls.
package com.progamma;

import com.progamma.doc.IDDocument;
import com.progamma.is.IDTracer;
import com.progamma.is.WebEntryPoint;

public interface IWebEntryPoint {

	IWebEntryPoint GetApplication();

	IDDocument CreateDocument(String ClassName);

	WebEntryPoint GetCompFromNameSpace(String NameSpace);

	IDTracer getDTTObj();
}
