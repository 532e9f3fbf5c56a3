// Stand-in for the form framework's debug trace: keeps each message in memory.
package com.progamma.is;

import java.util.LinkedList;

public class IDTracer {

	public final LinkedList<String> Messages = new LinkedList<>();

	public void Add(String Message, int Level, int Type) {
		Messages.add(Message);
	}

	public void AddMsg(int Type, String Source, int Code, String ProcName, String Message) {
		Messages.add(ProcName + ": " + Message);
	}

	public void AddParameter(String Source, String Type, String Name, String Value) {
		Messages.add(Name + " = " + Value);
	}
}
