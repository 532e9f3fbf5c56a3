/*
 * Walks one items form through FormTools and prints each step to the console. main opens the form
 * and has prepareRegistryForm fill a command set and the panel's row buttons. It then fires
 * toolbar commands with broadcastCommand and the Delete button with handleRowButtonExecution, and
 * prints the rows after each. Commands reach the form again through OnSendMessage, which only
 * prints the form_tools_ events and hands every other message to FormTools.HandleCommand.
 */
package IxroTor.example;

import IxroTor.FormTools;
import IxroTor.MyGlb;
import IxroTor.MyWebEntryPoint;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.is.ACommand;
import com.progamma.is.IDPanel;
import com.progamma.is.WebForm;

/**
 * Does the host's part: opens a form whose message event hands runtime commands to FormTools,
 * prepares it as a registry form, then runs its toolbar commands and its Delete row button.
 */
public class Example {

	/** A form with one panel of three saved items that allows inserts. */
	public static class ItemsForm extends WebForm {

		final IDCollection Items = new IDCollection();
		final IDPanel Panel = new IDPanel(Items);

		public ItemsForm() {
			set_Caption("Items");
			for (String name : new String[] { "Alpha", "Beta", "Gamma" }) {
				IDDocument item = new IDDocument();
				item.aVars = new IDVariant[] { new IDVariant(name) };
				Items.Add(item);
				// Saving each item keeps it from counting as inserted, so the three start without
				// a * in Rows.
				item.SaveToDB();
			}
			// The third argument 1 lets the panel insert; with 0 the tests show no Add command, so
			// indexes 2 and 3 below would change.
			Panel.SetFlags(-1, 0, 1, 0x800000);
			AddPanel(Panel, "Items");
		}

		protected void OnSendMessage(IDVariant Message, IDVariant Par1, IDVariant Par2, IDVariant Par3) {
			// Events are not passed back, which would loop; Par3 names the target panel, and
			// HandleCommand ignores another panel's id.
			if (Message.stringValue().startsWith("form_tools_"))
				System.out.println("  event " + Message);
			else
				FormTools.HandleCommand(Message, this, Par3, (MyWebEntryPoint) MainFrm, IMDB);
		}

		String Rows() {
			StringBuilder rows = new StringBuilder();
			for (IDDocument item : Items.GetLoopCollection())
				rows.append(item.aVars == null ? "(new)" : item.aVars[0].stringValue()).append(item.Inserted() ? "* " : " ");
			return rows.toString().trim();
		}
	}

	public static void main(String[] args) {
		MyWebEntryPoint app = new MyWebEntryPoint();
		IMDBObj imdb = new IMDBObj(1);
		ItemsForm form = (ItemsForm) WebForm.NewInstance(app, imdb, ItemsForm.class.getName(), 0, null);
		ACommand commands = new ACommand();
		// The visual style becomes that of the row buttons, and null means no map of overrides.
		FormTools.prepareRegistryForm(form, commands, form.Panel, new IDVariant(MyGlb.VIS_COMMANBUTTO1), null, app, imdb);

		System.out.println("Form " + form.Caption() + ", rows: " + form.Rows() + "   (* not saved)");
		System.out.println("Toolbar commands:");
		for (int i = 0; i < commands.uCommands(); i++)
			System.out.println("  " + commands.bCommands(i).bCaption() + "   " + commands.bCommands(i).Code);
		System.out.println("Row buttons:");
		// Fields are printed 1-based, the numbering the Delete and Duplicate tags use.
		for (int i = 1; i <= form.Panel.Fields.size(); i++)
			System.out.println("  field " + i + ": " + form.Panel.Fields.get(i - 1).Header + " " + form.Panel.Fields.get(i - 1).Caption);

		// Back, Refresh, Add and Save stand at 0 to 3: Add, Refresh, Add, Save, then Delete and Back
		for (int i : new int[] { 2, 1, 2, 3 }) {
			System.out.println(commands.bCommands(i).bCaption() + ":");
			// As the tests check, Refresh drops the unsaved row and Save clears the * of the
			// second one.
			FormTools.broadcastCommand(commands.bCommands(i), app, imdb);
			System.out.println("  rows: " + form.Rows());
		}

		// The row buttons act on the current row, here Beta.
		form.Panel.set_ActualPosition(2);
		System.out.println("Delete row 2:");
		// GetTag gives Delete's field number, 1; Delete asks for a yes on standard input and keeps
		// the row on any other reply.
		FormTools.handleRowButtonExecution(form.Panel, form.Panel.GetTag(new IDVariant("Delete")), app, imdb);
		System.out.println("  rows: " + form.Rows());

		System.out.println("Back:");
		// Back from the list layout unloads the form, so the count printed is 0.
		FormTools.broadcastCommand(commands.bCommands(0), app, imdb);
		System.out.println("  layout " + form.Panel.Layout() + ", open forms: " + app.OpenFormsCount());
	}
}
