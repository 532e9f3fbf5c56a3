// Stand-in for the form framework's command, which is also a command set holding other commands.
package com.progamma.is;

import java.util.ArrayList;
import java.util.HashMap;

public class ACommand {

	public String Code = "";
	public boolean IsToolbar;

	final ArrayList<ACommand> Commands = new ArrayList<>();
	private final HashMap<Integer, Boolean> Visible = new HashMap<>();
	private final HashMap<Integer, Boolean> Enabled = new HashMap<>();
	private String Caption = "";
	private String ClassName = "";

	public void set_bCaption(String Caption) {
		this.Caption = Caption;
	}

	public String bCaption() {
		return Caption;
	}

	public void set_bVisible(int FormIdx, boolean Visible) {
		this.Visible.put(FormIdx, Visible);
	}

	public boolean bVisible(int FormIdx) {
		return Visible.getOrDefault(FormIdx, false);
	}

	public void set_bEnabled(int FormIdx, boolean Enabled) {
		this.Enabled.put(FormIdx, Enabled);
	}

	public boolean bEnabled(int FormIdx) {
		return Enabled.getOrDefault(FormIdx, false);
	}

	public void set_ClassName(String ClassName) {
		this.ClassName = ClassName;
	}

	public String ClassName() {
		return ClassName;
	}

	public int uCommands() {
		return Commands.size();
	}

	/** The command with the 0-based index Idx in this set. */
	public ACommand bCommands(int Idx) {
		return Commands.get(Idx);
	}
}
