// Stand-in for a panel of the form framework, kept in memory: it shows the documents of a
// collection, one row each, and holds fields, flags and tags. Each setter has a reader of the
// same name. Flags are kept by object kind (-1 the panel, 2 a field) and index.
package com.progamma.is;

import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.UUID;

public class IDPanel {

	public static final int CMD_INSERT = 8;
	public static final int CMD_REFRESH = 32;
	public static final int CMD_SAVE = 128;

	/** A field of the panel. */
	public static class Field {
		public String Header, Caption, ClassName, ToolTip;
		public int VisualStyle, Flags, Left, Top, Width, Height, HeaderSize;
		public boolean Active, Placed;
	}

	public WebForm Parent;
	public int FrIndex;
	public String iGuid = UUID.randomUUID().toString().toUpperCase();
	public int EditInsErrorMode, EditUpdErrorMode, FinalInsErrorMode, FinalUpdErrorMode;
	public final ArrayList<Field> Fields = new ArrayList<>();
	public final LinkedList<String> DOErrors = new LinkedList<>();

	private final IDCollection Docs;
	private final IDMap Tags = new IDMap();
	private final HashMap<String, Integer> Flags = new HashMap<>();
	private boolean Locked, Collapsable, Collapsed, iLockable;
	private int Layout, ActualPosition = 1;

	public IDPanel(IDCollection Docs) {
		this.Docs = Docs;
	}

	public int GetFlags(int Kind, int Idx) {
		return Flags.getOrDefault(Kind + ":" + Idx, 0);
	}

	/** Sets (On 1) or clears (On 0) the bits of Flag. */
	public void SetFlags(int Kind, int Idx, int On, int Flag) {
		int v = GetFlags(Kind, Idx);
		Flags.put(Kind + ":" + Idx, On != 0 ? v | Flag : v & ~Flag);
	}

	public void SetTag(IDVariant Name, IDVariant Value) {
		Tags.set_Value(Name, Value);
	}

	public IDVariant GetTag(IDVariant Name) {
		return Tags.get_Value(Name);
	}

	/** 8 inserts a new document and positions on it, 128 saves every document, 32 drops the unsaved new ones. */
	public void PanelCommand(int Command) {
		LinkedList<IDDocument> docs = Docs.GetLoopCollection();
		if (Command == CMD_INSERT) {
			Docs.Add(new IDDocument());
			ActualPosition = docs.size();
		} else if (Command == CMD_SAVE) {
			for (IDDocument d : new ArrayList<>(docs))
				d.SaveToDB();
		} else if (Command == CMD_REFRESH) {
			docs.removeIf(IDDocument::Inserted);
		}
	}

	/** The document of the current row, null when there is none. */
	public IDDocument pDocument() {
		LinkedList<IDDocument> docs = Docs.GetLoopCollection();
		return ActualPosition >= 1 && ActualPosition <= docs.size() ? docs.get(ActualPosition - 1) : null;
	}

	public int GetNumRows() {
		return Docs.GetLoopCollection().size();
	}

	/** Adds a field and returns its 1-based index. */
	public int AddField(String Header, String Caption, int Type, int Width, int Align, int FieldFlags, int Rows, int VisualStyle, int Page, int GroupId, int Position) {
		Field f = new Field();
		f.Header = Header;
		f.Caption = Caption;
		f.Flags = FieldFlags;
		f.VisualStyle = VisualStyle;
		Fields.add(f);
		return Fields.size();
	}

	private Field Fld(int Idx) {
		return Fields.get(Idx - 1);
	}

	public void SetRect(int Kind, int Idx, int Layout, int Left, int Top, int Width, int Height, int ResizeWidth, int ResizeHeight) {
		Field f = Fld(Idx);
		f.Left = Left;
		f.Top = Top;
		f.Width = Width;
		f.Height = Height;
	}

	public void SetHeaderSize(int Kind, int Idx, int Layout, int Size) {
		Fld(Idx).HeaderSize = Size;
	}

	public void SetFieldActive(int Idx, boolean Active) {
		Fld(Idx).Active = Active;
	}

	public void set_FldClassName(int Idx, String ClassName) {
		Fld(Idx).ClassName = ClassName;
	}

	public void set_ToolTip(int Kind, int Idx, String ToolTip) {
		Fld(Idx).ToolTip = ToolTip;
	}

	/** Places every field. */
	public void CalcLayout() {
		for (Field f : Fields)
			f.Placed = true;
	}

	/** The client element id of a part of this panel. */
	public String GetRD3Ident(String Part, int Idx) {
		return iGuid + ":" + Part + Idx;
	}

	public void DumpDOErrors(IDDocument Doc) {
		DOErrors.addAll(Doc.Errors);
	}

	public void set_Locked(boolean Locked) {
		this.Locked = Locked;
	}

	public boolean Locked() {
		return Locked;
	}

	public void set_Collapsable(boolean Collapsable) {
		this.Collapsable = Collapsable;
	}

	public boolean Collapsable() {
		return Collapsable;
	}

	public void set_Collapsed(boolean Collapsed) {
		this.Collapsed = Collapsed;
	}

	public boolean Collapsed() {
		return Collapsed;
	}

	public void set_iLockable(boolean iLockable) {
		this.iLockable = iLockable;
	}

	public boolean iLockable() {
		return iLockable;
	}

	public void set_Layout(int Layout) {
		this.Layout = Layout;
	}

	public int Layout() {
		return Layout;
	}

	/** Sets the current row, 1-based. */
	public void set_ActualPosition(int ActualPosition) {
		this.ActualPosition = ActualPosition;
	}

	public int ActualPosition() {
		return ActualPosition;
	}
}
