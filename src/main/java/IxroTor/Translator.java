package IxroTor;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Translates the texts shown to the user with the resource IxroTor/Translator for the current
 * locale. A text without an entry is shown as it is.
 */
public class Translator {

	public static IDVariant translate(IDVariant text, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		try {

			/* translate */
			ResourceBundle v_TRANSLATIONS = ResourceBundle.getBundle("IxroTor.Translator", Locale.getDefault());

			/* Procedure post-condition. Return value. */

			return v_TRANSLATIONS.containsKey(text.stringValue()) ? new IDVariant(v_TRANSLATIONS.getString(text.stringValue())) : text;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "Translator", "translate", _e);

			return text;

		}

	}
}
