// Stand-in for the form framework's error handler: prints each procedure error and keeps it.
package com.progamma.is;

import java.util.LinkedList;

public class IDErrors {

	public final LinkedList<String> Errors = new LinkedList<>();

	public void ProcError(String ClassName, String ProcName, Exception e) {
		String msg = "[" + ClassName + "." + ProcName + "] " + e;
		System.err.println(msg);
		Errors.add(msg);
	}
}
