// Stand-in for the form framework's application, a plain host that keeps its forms in memory:
// client script is printed and kept, and a confirmation is asked on the console.
package com.progamma.is;

import com.progamma.IDVariant;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;

public class WebEntryPoint implements IWebEntryPoint {

	public IDErrors ErrObj = new IDErrors();
	public IDCommands CmdObj = new IDCommands();
	public IDTracer DTTObj = new IDTracer();
	public IDDocHelper DocHelper = new IDDocHelper();
	public LinkedList<IDDocument> DOModifiedList = new LinkedList<>();
	public HashMap<String, Object> SchemaCache = new HashMap<>();
	public final LinkedList<String> ClientScripts = new LinkedList<>();

	final LinkedList<WebForm> OpenForms = new LinkedList<>();
	int LastFormIdx;
	private final HashMap<String, WebEntryPoint> Components = new HashMap<>();
	private boolean RefreshUI;

	public IWebEntryPoint GetApplication() {
		return this;
	}

	/** The framework itself has no documents of its own. */
	public IDDocument CreateDocument(String ClassName) {
		return null;
	}

	public void AddComponent(String NameSpace, WebEntryPoint Component) {
		Components.put(NameSpace, Component);
	}

	public WebEntryPoint GetCompFromNameSpace(String NameSpace) {
		return Components.get(NameSpace);
	}

	public IDTracer getDTTObj() {
		return DTTObj;
	}

	/** The FormIdx of the form opened last, 0 when none is open. */
	public int ActiveFormIdx() {
		return OpenForms.isEmpty() ? 0 : OpenForms.getLast().FormIdx;
	}

	public int OpenFormsCount() {
		return OpenForms.size();
	}

	/** The open form at the 0-based position Idx. */
	public WebForm GetOpenForm(int Idx) {
		return OpenForms.get(Idx);
	}

	public void UnloadForm(int FormIdx, boolean Force) {
		OpenForms.removeIf(f -> f.FormIdx == FormIdx);
	}

	public void ExecuteOnClient(String Script) {
		System.out.println("client script: " + Script);
		ClientScripts.add(Script);
	}

	/** Asks on the console: a line "y" answers -1, anything else or no input 0. */
	public int MessageConfirm(IDVariant Message) {
		System.out.print(Message + " (y/n) ");
		System.out.flush();
		StringBuilder line = new StringBuilder();
		try {
			for (int c = System.in.read(); c >= 0 && c != '\n'; c = System.in.read())
				line.append((char) c);
		} catch (IOException e) {
			return 0;
		}
		return line.toString().trim().equals("y") ? -1 : 0;
	}

	public void set_RefreshUI(boolean RefreshUI) {
		this.RefreshUI = RefreshUI;
	}

	public boolean RefreshUI() {
		return RefreshUI;
	}
}
