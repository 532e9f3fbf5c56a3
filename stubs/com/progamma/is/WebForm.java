// Stand-in for a form of the form framework, kept in memory. A form subclass builds its panels in
// its constructor with AddPanel and answers SendMessage in OnSendMessage.
package com.progamma.is;

import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

public class WebForm {

	public String RTCGuid = UUID.randomUUID().toString().toUpperCase();
	public int FormIdx;
	public int OpenAs;
	public int VisualFlags;
	public WebFrame[] Frames = new WebFrame[0];
	public WebEntryPoint MainFrm;
	public IMDBObj IMDB;

	private final ArrayList<IDPanel> Panels = new ArrayList<>();
	private final IDMap Tags = new IDMap();
	private String Caption = "";

	/** Opens a new form of the class ClassName; null when it cannot be made. */
	public static WebForm NewInstance(WebEntryPoint MainFrm, IMDBObj IMDB, String ClassName, int OpenAs, IDDocument Doc) {
		try {
			WebForm form = (WebForm) Class.forName(ClassName).getDeclaredConstructor().newInstance();
			form.MainFrm = MainFrm;
			form.IMDB = IMDB;
			form.OpenAs = OpenAs;
			form.FormIdx = ++MainFrm.LastFormIdx;
			MainFrm.OpenForms.add(form);
			return form;
		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("WebForm", "NewInstance", e);
			return null;
		}
	}

	/** Adds Panel in a new frame with the given caption. */
	public void AddPanel(IDPanel Panel, String FrameCaption) {
		Panel.Parent = this;
		Panel.FrIndex = Frames.length;
		Frames = Arrays.copyOf(Frames, Frames.length + 1);
		Frames[Panel.FrIndex] = new WebFrame(FrameCaption);
		Panels.add(Panel);
	}

	/** The panel with the 0-based index Idx. */
	public IDPanel GetPanel(IDVariant Idx) {
		return Panels.get(Idx.intValue());
	}

	public IDVariant GetPanelsCount() {
		return new IDVariant(Panels.size());
	}

	public void SetTag(IDVariant Name, IDVariant Value) {
		Tags.set_Value(Name, Value);
	}

	public IDVariant GetTag(IDVariant Name) {
		return Tags.get_Value(Name);
	}

	public void SetObjTag(IDVariant Name, Object Value) {
		Tags.set_Object(Name, Value);
	}

	public Object GetObjTag(IDVariant Name) {
		return Tags.get_Object(Name);
	}

	public void SendMessage(IDVariant Message, IDVariant Par1) {
		SendMessage(Message, Par1, null, null);
	}

	/** Raises OnSendMessage at once. */
	public void SendMessage(IDVariant Message, IDVariant Par1, IDVariant Par2, IDVariant Par3) {
		OnSendMessage(Message, Par1, Par2, Par3);
	}

	protected void OnSendMessage(IDVariant Message, IDVariant Par1, IDVariant Par2, IDVariant Par3) {
	}

	public void set_Caption(String Caption) {
		this.Caption = Caption;
	}

	public IDVariant Caption() {
		return new IDVariant(Caption);
	}

	public boolean bVisualFlag(int Flag) {
		return (VisualFlags & Flag) != 0;
	}
}
