package IxroTor;

import com.progamma.IDVariant;
import com.progamma.doc.IDDocument;

/**
 * One button of a modal form: its type ("con" confirm or "clo" close), the side it is pinned to
 * ("left" or "right"), its distance from that side as value and unit (e.g. "10" and "px"), and
 * its caption. The properties are, in order, BUTTONTYPE, SIDE, POSITIOVALUE, POSITIONTYPE and
 * CAPTION.
 */
public class ModalButtonInfo extends IDDocument {

	public ModalButtonInfo(IDVariant buttonType, IDVariant side, IDVariant positionValue, IDVariant positionType, IDVariant caption) {
		// The getters read by position, so this order fixes every property index; reordering it
		// changes what each getter returns.
		aVars = new IDVariant[] { buttonType, side, positionValue, positionType, caption };
	}

	public IDVariant getBUTTONTYPE() {
		return aVars[0];
	}

	public IDVariant getSIDE() {
		return aVars[1];
	}

	public IDVariant getPOSITIOVALUE() {
		return aVars[2];
	}

	public IDVariant getPOSITIONTYPE() {
		return aVars[3];
	}

	public IDVariant getCAPTION() {
		return aVars[4];
	}
}
