package IxroTor;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.is.WebForm;

/**
 * The configuration of the buttons of a modal form. Property 1 is SKIP: when true the buttons
 * are left as they are. Collection 1 holds the buttons, as ModalButtonInfo documents. A form keeps
 * its own configuration in its object tag "modalFormConfigData".
 */
public class ModalFormConfigData extends IDDocument {

	/**
	 * The default configuration: not SKIP, the confirm button on the right and the close button on
	 * the left, each 10px from its side, with translated captions.
	 */
	public ModalFormConfigData(MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		// Any failure is reported through ErrObj and leaves the object as far as it was built,
		// without throwing.
		try {

			/* ModalFormConfigData */
			aVars = new IDVariant[] { new IDVariant(0L) };

			IDCollection v_BUTTONS = null;
			// Collection 1 is filled in place; confirm goes in first, and the modal button scripts
			// come out in this order.
			v_BUTTONS = getAllModalButtonInfo();

			v_BUTTONS.Add(new ModalButtonInfo(new IDVariant("con"), new IDVariant("right"), new IDVariant("10"), new IDVariant("px"), Translator.translate(new IDVariant("Confirm"), MainFrm, IMDB)));
			v_BUTTONS.Add(new ModalButtonInfo(new IDVariant("clo"), new IDVariant("left"), new IDVariant("10"), new IDVariant("px"), Translator.translate(new IDVariant("Close"), MainFrm, IMDB)));

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "ModalFormConfigData", "ModalFormConfigData", _e);

		}

	}

	/**
	 * 0 means false; -1 makes the buttons be skipped.
	 */
	public IDVariant getSKIP() {
		return aVars[0];
	}

	public IDCollection getAllModalButtonInfo() {
		return GetCollByIndex(1);
	}

	/**
	 * Returns the form's own configuration, or null when it has none.
	 */
	public static ModalFormConfigData getConfigData(WebForm form, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		try {

			/* getConfigData */
			ModalFormConfigData v_CONFIGDATA = null;
			// A tag of another type throws ClassCastException here, which is reported and gives
			// null like a form without configuration.
			v_CONFIGDATA = (ModalFormConfigData)form.GetObjTag(new IDVariant("modalFormConfigData"));

			/* Procedure post-condition. Return value. */

			return v_CONFIGDATA;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "ModalFormConfigData", "getConfigData", _e);

			return null;

		}

	}
}
