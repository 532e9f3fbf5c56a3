/*
 * Checks FormTools through a working form flow. Each test opens TestForm instances on the shared
 * app and imdb and prepares them with a FormTools prepare method, which appends runtime commands
 * to the shared command set. It then fires commands through broadcastCommand or HandleCommand and
 * row buttons through handleRowButtonExecution, and asserts on rows, tags, events and client
 * scripts. TestForm records every message it gets, so Events shows the order of the before and
 * after events. The After method restores shared settings and fails any test whose procedures
 * reported an error.
 */
package IxroTor;

import static org.junit.Assert.*;

import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.is.ACommand;
import com.progamma.is.IDPanel;
import com.progamma.is.WebForm;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class FormToolsTest {

	/** A form as the application writes one: its message event hands runtime commands to FormTools. */
	public static class TestForm extends WebForm {
		final IDCollection Docs = new IDCollection();
		final IDPanel Panel = new IDPanel(Docs);
		final List<String> Events = new LinkedList<>();
		/**
		 * Name of the message on whose arrival the form vetoes the next step; the empty default
		 * matches none of the messages sent here.
		 */
		String Veto = "";

		public TestForm() {
			// Three saved documents, so each panel starts with 3 rows and none counts as inserted.
			for (int i = 0; i < 3; i++) {
				IDDocument doc = new IDDocument();
				Docs.Add(doc);
				doc.SaveToDB();
			}
			// The 1 allows inserts; the same call with 0 leaves out the Add command.
			Panel.SetFlags(-1, 0, 1, 0x800000);
			AddPanel(Panel, "Items");
		}

		protected void OnSendMessage(IDVariant Message, IDVariant Par1, IDVariant Par2, IDVariant Par3) {
			// Recorded before the veto check, so a vetoed event is still listed.
			Events.add(Message.stringValue());
			if (Message.stringValue().equals(Veto))
				SetTag(v("stopNextProcess"), new IDVariant(-1L));
			if (!Message.stringValue().startsWith("form_tools_"))
				FormTools.HandleCommand(Message, this, Par3, (MyWebEntryPoint) MainFrm, IMDB);
		}
	}

	/** A document that fails validation. */
	public static class InvalidDoc extends IDDocument {
		public void InternalValidate(int Reason, IDVariant bError) {
			// The error text and the true bError are what the delete test later finds moved onto
			// the panel.
			Errors.add("Name is required");
			bError.set(new IDVariant(-1L));
		}
	}

	/**
	 * JUnit builds a new instance for each test, so every test has its own app, imdb and command
	 * set.
	 */
	private final MyWebEntryPoint app = new MyWebEntryPoint();
	private final IMDBObj imdb = new IMDBObj(1);
	private final ACommand commands = new ACommand();
	/**
	 * Kept so that answer can replace System.in and the After method can put it back.
	 */
	private final InputStream stdin = System.in;

	@After
	public void noProcedureFailed() {
		System.setIn(stdin);
		// Clears the class name that some tests set for the factory, so the next test uses the
		// default.
		FormTools.SetClassName(null);
		// Each procedure reports a caught exception through ErrObj, so a failure it absorbs still
		// fails the test here.
		assertEquals("[]", app.ErrObj.Errors.toString());
	}

	static IDVariant v(String s) {
		return new IDVariant(s);
	}

	private TestForm open(int openAs) {
		return (TestForm) WebForm.NewInstance(app, imdb, TestForm.class.getName(), openAs, null);
	}

	private TestForm registryForm() {
		TestForm f = open(0);
		// Visual style 7 lets the row-button test recognise the style; null gives no overrides.
		FormTools.prepareRegistryForm(f, commands, f.Panel, new IDVariant(7L), null, app, imdb);
		return f;
	}

	/**
	 * Fires each command whose code begins with RUNTIME, the name and "_", e.g.
	 * "RUNTIMEADD_<form>_<panel>"; other forms' commands also match but carry another form id.
	 */
	private void run(String name) {
		for (int i = 0; i < commands.uCommands(); i++)
			if (commands.bCommands(i).Code.startsWith("RUNTIME" + name + "_"))
				FormTools.broadcastCommand(commands.bCommands(i), app, imdb);
	}

	private List<String> codes() {
		List<String> codes = new LinkedList<>();
		for (int i = 0; i < commands.uCommands(); i++)
			codes.add(FormTools.getCommand(v(commands.bCommands(i).Code), app, imdb).stringValue());
		return codes;
	}

	private void answer(String line) {
		// The delete confirmation reads its reply from System.in.
		System.setIn(new ByteArrayInputStream(line.getBytes()));
	}

	@Test
	public void prepareTypeFormsAddsTheRuntimeCommandsAndResetsThePanel() {
		TestForm f = open(0);
		f.Panel.set_Collapsable(true);
		assertEquals(0, FormTools.PrepareTypeForms(v("REGISTRY_FORM"), f, commands, f.Panel, app, imdb));
		String[] names = { "BACK", "REFRESH", "ADD", "SAVE" };
		String[] captions = { "{{icon-fa-arrow-left}} Back", "{{icon-fa-refresh}} Refresh", "{{icon-fa-plus}} Add", "{{icon-fa-floppy-o}} Save" };
		assertEquals(4, commands.uCommands());
		for (int i = 0; i < 4; i++) {
			ACommand c = commands.bCommands(i);
			// Codes join the command, the form's RTCGuid and the panel's iGuid with underscores,
			// which the getters split back.
			assertEquals("RUNTIME" + names[i] + "_" + f.RTCGuid + "_" + f.Panel.iGuid, c.Code);
			assertEquals(captions[i], c.bCaption());
			assertTrue(c.IsToolbar && c.bVisible(f.FormIdx) && c.bEnabled(f.FormIdx));
		}
		assertTrue(f.Panel.Locked());
		assertFalse(f.Panel.Collapsable());
		// The first frame's caption is cleared.
		assertEquals("", f.Frames[0].Caption());
		assertSame(f.Panel, f.GetObjTag(v("mainPanel")));
		assertEquals("REGISTRY_FORM", f.GetTag(v("formType")).stringValue());

		TestForm two = open(0);
		IDPanel lines = new IDPanel(new IDCollection());
		lines.SetFlags(-1, 0, 1, 0x800000);
		two.AddPanel(lines, "Lines");
		ACommand set = new ACommand();
		FormTools.PrepareTypeForms(v("TYPE_FORM"), two, set, lines, app, imdb);
		// Index 2 is Add and targets the lines panel, so only that panel gains a row.
		FormTools.broadcastCommand(set.bCommands(2), app, imdb);
		assertEquals(1, lines.GetNumRows());
		assertEquals(3, two.Panel.GetNumRows());

		TestForm sub = open(0);
		FormTools.PrepareTypeForms(v("SUBFORM"), sub, new ACommand(), sub.Panel, app, imdb);
		// SUBFORM leaves the panel unlocked while REGISTRY_FORM locks it.
		assertFalse(sub.Panel.Locked());
		assertEquals("", sub.Frames[0].Caption());
	}

	@Test
	public void prepareRegistryFormAddsTheRowButtons() {
		TestForm f = registryForm();
		assertEquals(Arrays.asList("RUNTIMEBACK", "RUNTIMEREFRESH", "RUNTIMEADD", "RUNTIMESAVE"), codes());
		IDPanel.Field del = f.Panel.Fields.get(0), dup = f.Panel.Fields.get(1);
		assertEquals("Delete {{icon-fa-trash-o}} Delete", del.Header + " " + del.Caption + " " + del.ToolTip);
		assertEquals("Duplicate {{icon-fa-clone}} Duplicate", dup.Header + " " + dup.Caption + " " + dup.ToolTip);
		assertEquals(2 | 131072 | 65536 | 1 | 524288, del.Flags);
		assertEquals(7, del.VisualStyle);
		assertTrue(del.Active && del.Placed && dup.Active && dup.Placed);
		// The tags hold the 1-based field numbers that handleRowButtonExecution is given.
		assertEquals(1, f.Panel.GetTag(v("Delete")).intValue());
		assertEquals(2, f.Panel.GetTag(v("Duplicate")).intValue());
		assertTrue(f.Panel.Locked());
	}

	@Test
	public void toolbarCommandsReachTheFormThroughBroadcastCommand() {
		TestForm f = registryForm();
		run("ADD");
		// The form first gets the command without its ids, then the before and after events.
		assertEquals(Arrays.asList("RUNTIMEADD_", "form_tools_before_add", "form_tools_after_add"), f.Events);
		assertEquals(4, f.Panel.GetNumRows());
		IDDocument added = f.Panel.pDocument();
		assertTrue(added.Inserted());
		// insertStatus stays -1 while the added row is unsaved and turns 0 once Save stores it.
		assertEquals(-1, f.Panel.GetTag(v("insertStatus")).intValue());
		run("SAVE");
		assertFalse(added.Inserted());
		assertEquals(0, f.Panel.GetTag(v("insertStatus")).intValue());
		run("ADD");
		run("REFRESH");
		// Add makes 5 rows; Refresh drops the unsaved one and leaves the 4 saved.
		assertEquals(4, f.Panel.GetNumRows());
		run("BACK");
		assertEquals(0, app.OpenFormsCount());
		assertTrue(f.Events.containsAll(Arrays.asList("form_tools_after_save", "form_tools_after_refresh", "form_tools_after_back")));
	}

	@Test
	public void rowButtonsDuplicateAndDeleteTheCurrentRow() {
		TestForm f = registryForm();
		IDDocument second = f.Docs.GetLoopCollection().get(1);
		second.aVars = new IDVariant[] { v("Beta") };
		f.Panel.set_ActualPosition(2);
		// Button 2 duplicates the current row, position 2, and appends the copy at the end.
		FormTools.handleRowButtonExecution(f.Panel, new IDVariant(2L), app, imdb);
		IDDocument copy = f.Docs.GetLoopCollection().getLast();
		assertEquals(4, f.Panel.GetNumRows());
		assertEquals("Beta", copy.aVars[0].stringValue());
		// The copy holds its own value object rather than the original's.
		assertNotSame(second.aVars[0], copy.aVars[0]);
		answer("y\n");
		FormTools.handleRowButtonExecution(f.Panel, new IDVariant(1L), app, imdb);
		assertEquals(3, f.Panel.GetNumRows());
		assertFalse(f.Docs.GetLoopCollection().contains(second));
		// Before and after events wrap each row action, named after the action.
		assertEquals(Arrays.asList("form_tools_before_duplicate_Row", "form_tools_after_duplicate_Row", "form_tools_before_delete_Row", "form_tools_after_delete_Row"), f.Events);
	}

	@Test
	public void listInsertReturnsToTheListOnTheNewRow() {
		TestForm f = open(0);
		FormTools.prepareTypeFormWithListOnly(f, commands, f.Panel, new IDVariant(1L), null, app, imdb);
		f.Panel.set_Layout(1);
		run("ADD");
		f.Panel.set_ActualPosition(1);
		// Position 1 is not the inserted row, so the layout stays 1.
		FormTools.simulateListInsert(f.Panel, app, imdb);
		assertEquals(1, f.Panel.Layout());
		f.Panel.set_ActualPosition(4);
		// On the inserted row, position 4, the panel switches to layout 0 and stays on that row.
		FormTools.simulateListInsert(f.Panel, app, imdb);
		assertEquals(0, f.Panel.Layout());
		assertEquals(4, f.Panel.ActualPosition());

		TestForm untagged = registryForm();
		untagged.Panel.set_Layout(1);
		untagged.Panel.PanelCommand(IDPanel.CMD_INSERT);
		// A registry form has no listInsert tag, so the call changes nothing.
		FormTools.simulateListInsert(untagged.Panel, app, imdb);
		assertEquals(1, untagged.Panel.Layout());
	}

	@Test
	public void modalButtonsArePinnedByClientScript() {
		TestForm f = open(1);
		// Flags 32 and 64 together give both buttons; 32 alone gives only the close button.
		f.VisualFlags = 32 | 64;
		FormTools.GlobalActivateModalButtonsManager(f, null, app, imdb);
		String el = "el.style.position = 'absolute';el.style.bottom = '0px';el.style.zIndex = '9999';";
		// The panel margin script comes first, then one per button in the default order, confirm
		// right and close left, each 10px from its side.
		assertEquals(Arrays.asList(
				"*let panel = document.getElementById('" + f.Panel.GetRD3Ident("frame", 0) + ":cnt');panel.style.marginBottom='30px';",
				"*var el = document.getElementById('frm:" + f.FormIdx + ":con');" + el + "el.style.right = '10px';let innerSpan = document.createElement('span');el.append(innerSpan);innerSpan.innerText='Confirm';el.classList.add('btn','btn-navigation');",
				"*var el = document.getElementById('frm:" + f.FormIdx + ":clo');" + el + "el.style.left = '10px';let innerSpan = document.createElement('span');el.append(innerSpan);innerSpan.innerText='Close';el.classList.add('btn','btn-navigation');"),
				app.ClientScripts);
	}

	@Test
	public void runtimeEditButtonIsAddedAndPlaced() {
		TestForm f = open(0);
		FormTools.addRuntimeEditButton(f.Panel, app, imdb);
		IDPanel.Field edit = f.Panel.Fields.get(0);
		assertEquals("{{icon-fa-edit}}", edit.Caption);
		assertEquals(MyGlb.VIS_COMMANBUTTO1, edit.VisualStyle);
		assertEquals("50x50 btn-navigation", edit.Width + "x" + edit.Height + " " + edit.ClassName);
		assertTrue(edit.Active && edit.Placed);
		assertEquals(1, f.Panel.GetFlags(2, 1));
	}

	@Test
	public void theDocumentIsCreatedAndBound() throws Exception {
		FormTools plain = FormTools.CreateFormTools(app, imdb);
		assertSame(app, plain.GetMainFrm());
		assertSame(imdb, plain.GetIMDB());
		// The bound frame stays app, and IMDBObj(0) does not replace imdb while IMDBObj(2) does.
		plain.SetMainFrm(new MyWebEntryPoint(), new IMDBObj(0));
		assertSame(imdb, plain.GetIMDB());
		IMDBObj larger = new IMDBObj(2);
		plain.SetMainFrm(null, larger);
		assertSame(app, plain.GetMainFrm());
		assertSame(larger, plain.GetIMDB());
		plain.Init();
		assertSame(FormTools.GetDOMD_FormTools(), plain.GetMD());
		assertSame(FormTools.GetDOMD_FormTools(), plain.GetMD("FormTools"));
		assertNull(plain.GetMD("Other"));
		FormTools made = (FormTools) plain.CreateDocument("FormTools");
		assertSame(app, made.GetMainFrm());
		assertSame(larger, made.GetIMDB());
		assertNull(plain.CreateDocument("Other"));
		// With a plain class name the factory still builds a FormTools bound to app.
		FormTools.SetClassName("FormTools");
		assertSame(app, FormTools.CreateFormTools(app, imdb).GetMainFrm());
		assertSame(app, FormTools.CreateFormTools(null, imdb, app).GetMainFrm());
		assertEquals("FormTools", FormTools.GetClassName(false));
		assertEquals("IxroTor.FormTools", FormTools.GetClassName(true));
		assertTrue(FormTools.IsMyInstance(made));
		assertFalse(FormTools.IsMyInstance(new IDDocument()));
	}

	@Test
	public void aBeforeHandlerVetoesTheCommandOnce() {
		TestForm f = registryForm();
		f.Panel.set_Layout(1);
		for (String name : new String[] { "add", "save", "refresh", "back" }) {
			if (name.equals("save"))
				f.Panel.PanelCommand(IDPanel.CMD_INSERT);
			// Each before event vetoes its command: the action is skipped and the after event
			// still arrives.
			f.Veto = "form_tools_before_" + name;
			run(name.toUpperCase());
			// The veto flag is cleared again after it stops one command.
			assertEquals(0, f.GetTag(v("stopNextProcess")).intValue());
			assertTrue(f.Events.contains("form_tools_after_" + name));
		}
		// Add was vetoed, so the 4 rows are the 3 saved and the one inserted for the save step,
		// which stays unsaved.
		assertEquals(4, f.Panel.GetNumRows());
		assertTrue(f.Panel.pDocument().Inserted());
		assertEquals(1, f.Panel.Layout());
		// Back was vetoed, so the layout stays 1 and the form stays open.
		assertEquals(1, app.OpenFormsCount());
	}

	@Test
	public void messagesForAnotherPanelOrWithoutRuntimeAreIgnored() {
		TestForm f = registryForm();
		// A Par3 naming another panel makes HandleCommand return 0 and do nothing.
		assertEquals(0, FormTools.HandleCommand(v("RUNTIMEADD_"), f, v("OTHER-PANEL"), app, imdb));
		ACommand plain = new ACommand();
		plain.Code = "ADD_" + f.RTCGuid + "_" + f.Panel.iGuid;
		// A code without the RUNTIME prefix is ignored, and so is one with another form id.
		FormTools.broadcastCommand(plain, app, imdb);
		ACommand elsewhere = new ACommand();
		elsewhere.Code = "RUNTIMEADD_OTHER-FORM_" + f.Panel.iGuid;
		FormTools.broadcastCommand(elsewhere, app, imdb);
		assertEquals(3, f.Panel.GetNumRows());
		assertTrue(f.Events.isEmpty());
	}

	@Test
	public void runtimeCommandsAreNotAddedTwiceAndAddNeedsTheInsertFlag() {
		ACommand print = new ACommand();
		print.Code = "PRINT";
		app.CmdObj.AppendCommand(commands, print);
		registryForm();
		registryForm();
		// A second prepare adds no duplicates, and the existing PRINT keeps its place first.
		assertEquals(Arrays.asList("PRINT", "RUNTIMEBACK", "RUNTIMEREFRESH", "RUNTIMEADD", "RUNTIMESAVE"), codes());

		for (int typed = 0; typed < 2; typed++) {
			ACommand set = new ACommand();
			TestForm f = open(0);
			f.Panel.SetFlags(-1, 0, 0, 0x800000);
			if (typed == 0)
				FormTools.PrepareTypeForms(v("TYPE_FORM"), f, set, f.Panel, app, imdb);
			else
				FormTools.prepareTypeForm(f, set, f.Panel, new IDVariant(1L), null, app, imdb);
			// Without the insert flag there is no Add, so only 3 commands are added.
			assertEquals(3, set.uCommands());
			assertFalse(set.bCommands(2).Code.startsWith("RUNTIMEADD"));
		}
	}

	@Test
	public void listOnlyAndDetailOnlyDefaultsAndTheOverrideMap() {
		TestForm detail = open(0);
		FormTools.prepareTypeFormWithDetailOnly(detail, commands, detail.Panel, new IDVariant(1L), null, app, imdb);
		// Detail-only adds the four commands but no row buttons and leaves the panel unlocked.
		assertEquals(4, commands.uCommands());
		assertTrue(detail.Panel.Fields.isEmpty());
		assertFalse(detail.Panel.Locked());
		assertEquals("TYPE_FORM_WITH_DETAIL_ONLY", detail.GetTag(v("formType")).stringValue());

		TestForm list = open(0);
		FormTools.prepareTypeFormWithListOnly(list, new ACommand(), list.Panel, new IDVariant(1L), null, app, imdb);
		assertEquals(2, list.Panel.Fields.size());
		assertFalse(list.Panel.Locked());
		// List-only adds both row buttons and sets listInsert, which simulateListInsert reads.
		assertEquals(-1, list.Panel.GetTag(v("listInsert")).intValue());

		IDMap overrides = new IDMap();
		overrides.set_Value(v("showSaveCommand"), new IDVariant(0L));
		overrides.set_Value(v("showDeleteRowButton"), new IDVariant(0L));
		TestForm typed = open(0);
		ACommand set = new ACommand();
		// Overrides set to 0 hide the Save command and the Delete button, leaving Duplicate as
		// field 1.
		FormTools.prepareTypeForm(typed, set, typed.Panel, new IDVariant(1L), overrides, app, imdb);
		assertEquals(3, set.uCommands());
		assertEquals("Duplicate", typed.Panel.Fields.get(0).Header);
		assertEquals(1, typed.Panel.Fields.size());
		assertTrue(typed.Panel.Locked());
	}

	@Test
	public void backUnloadsTheFormOrReturnsToTheList() {
		TestForm bare = open(0);
		// An unprepared form is unloaded by Back, as is a detail-only form even in layout 1.
		FormTools.HandleCommand(v("RUNTIMEBACK_"), bare, v(bare.Panel.iGuid), app, imdb);
		TestForm detail = open(0);
		FormTools.prepareTypeFormWithDetailOnly(detail, new ACommand(), detail.Panel, new IDVariant(1L), null, app, imdb);
		detail.Panel.set_Layout(1);
		FormTools.HandleCommand(v("RUNTIMEBACK_"), detail, v(detail.Panel.iGuid), app, imdb);
		assertEquals(0, app.OpenFormsCount());

		TestForm registry = registryForm();
		registry.Panel.set_Layout(1);
		// A registry form in layout 1 only returns to layout 0 and stays open.
		run("BACK");
		assertEquals(0, registry.Panel.Layout());
		assertSame(registry, app.GetOpenForm(0));
	}

	@Test
	public void deleteDeclinedOrInvalidKeepsTheRow() {
		TestForm f = registryForm();
		for (String reply : new String[] { "n\n", "" }) {
			// Both "n" and an empty reply decline, so no row is deleted and no after event fires.
			answer(reply);
			FormTools.handleRowButtonExecution(f.Panel, new IDVariant(1L), app, imdb);
		}
		assertEquals(3, f.Panel.GetNumRows());
		assertFalse(f.Events.contains("form_tools_after_delete_Row"));

		InvalidDoc invalid = new InvalidDoc();
		f.Docs.Add(invalid);
		f.Panel.set_ActualPosition(4);
		// An invalid row is kept; its errors move to the panel's DOErrors and leave the document
		// empty.
		FormTools.handleRowButtonExecution(f.Panel, new IDVariant(1L), app, imdb);
		assertEquals(4, f.Panel.GetNumRows());
		assertEquals("[Name is required]", f.Panel.DOErrors.toString());
		assertTrue(invalid.Errors.isEmpty());
		// Each of the four error modes has its lowest bit set.
		assertEquals(1, f.Panel.EditInsErrorMode & f.Panel.EditUpdErrorMode & f.Panel.FinalInsErrorMode & f.Panel.FinalUpdErrorMode);

		FormTools.handleRowButtonExecution(f.Panel, new IDVariant(0L), app, imdb);
		// Field numbers 0 and 9 match no button and change nothing.
		FormTools.handleRowButtonExecution(f.Panel, new IDVariant(9L), app, imdb);
		assertEquals(4, f.Panel.GetNumRows());
	}

	@Test
	public void modalButtonsOnlyOnceOnModalFormsWithoutSkip() {
		ModalFormConfigData skip = new ModalFormConfigData(app, imdb);
		skip.SetPropByIndex(1, new IDVariant(-1L));
		ModalFormConfigData closeOnly = new ModalFormConfigData(app, imdb);
		closeOnly.getAllModalButtonInfo().GetLoopCollection().removeFirst();

		TestForm plain = open(0);
		TestForm noButtons = open(1);
		TestForm ownSkip = open(1);
		ownSkip.SetObjTag(v("modalFormConfigData"), skip);
		for (WebForm f : new WebForm[] { plain, noButtons, ownSkip }) {
			f.VisualFlags = f == noButtons ? 0 : 96;
			// No script for a non-modal form, for flags 0, or when the form's own SKIP config
			// outranks the passed one.
			FormTools.GlobalActivateModalButtonsManager(f, null, app, imdb);
			FormTools.GlobalActivateModalButtonsManager(f, closeOnly, app, imdb);
		}
		TestForm common = open(1);
		common.VisualFlags = 96;
		FormTools.GlobalActivateModalButtonsManager(common, skip, app, imdb);
		assertTrue(app.ClientScripts.isEmpty());

		TestForm own = open(1);
		own.VisualFlags = 96;
		own.SetObjTag(v("modalFormConfigData"), closeOnly);
		FormTools.GlobalActivateModalButtonsManager(own, null, app, imdb);
		// The second call adds nothing, so a form gets its scripts once: the margin, then only
		// close.
		FormTools.GlobalActivateModalButtonsManager(own, null, app, imdb);
		assertEquals(2, app.ClientScripts.size());
		assertTrue(app.ClientScripts.get(1).contains("frm:" + own.FormIdx + ":clo"));

		TestForm closeFlag = open(1);
		closeFlag.VisualFlags = 32;
		// Flag 32 alone drops the default confirm button, adding the margin and close scripts.
		FormTools.GlobalActivateModalButtonsManager(closeFlag, null, app, imdb);
		assertEquals(4, app.ClientScripts.size());
		assertTrue(app.ClientScripts.get(3).contains("frm:" + closeFlag.FormIdx + ":clo"));
	}

	@Test
	public void commandCodesSplitOnUnderscores() {
		IDVariant code = v("RUNTIMESAVE_F1_P9");
		assertEquals("RUNTIMESAVE", FormTools.getCommand(code, app, imdb).stringValue());
		assertEquals("F1", FormTools.getFormGUID(code, app, imdb).stringValue());
		assertEquals("P9", FormTools.getPanelGUID(code, app, imdb).stringValue());
		assertEquals("SAVE_", FormTools.retrieveCommand(v("RUNTIMESAVE_F1"), v("F1"), app, imdb).stringValue());
		// With no underscore both getters return the whole text.
		assertEquals("RUNTIME", FormTools.getCommand(v("RUNTIME"), app, imdb).stringValue());
		assertEquals("RUNTIME", FormTools.getPanelGUID(v("RUNTIME"), app, imdb).stringValue());
	}

	@Test
	public void translatorUsesTheLocaleEntryOrTheTextItself() {
		Locale locale = Locale.getDefault();
		try {
			// The default locale is JVM-wide, so it is restored in finally.
			Locale.setDefault(Locale.ITALIAN);
			assertEquals("Salva", Translator.translate(v("Save"), app, imdb).stringValue());
			// "Print" has no entry and comes back unchanged.
			assertEquals("Print", Translator.translate(v("Print"), app, imdb).stringValue());
			Locale.setDefault(Locale.ENGLISH);
			assertEquals("Save", Translator.translate(v("Save"), app, imdb).stringValue());
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void createFormToolsThroughAComponentOrAMissingOne() {
		MyWebEntryPoint component = new MyWebEntryPoint();
		app.AddComponent("Parts", component);
		FormTools.SetClassName("Parts.FormTools");
		// The part before the dot names a component, and that component becomes the document's
		// main frame.
		assertSame(component, FormTools.CreateFormTools(app, imdb).GetMainFrm());
		FormTools.SetClassName("Missing.FormTools");
		// An unknown component gives null and a message naming it and the class name.
		assertNull(FormTools.CreateFormTools(app, imdb));
		assertEquals("[CreateFormTools: Can't find component Missing while handling FormTools class factory, ClassName = Missing.FormTools]", app.DTTObj.Messages.toString());
	}
}
