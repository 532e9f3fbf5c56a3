package IxroTor;

import com.progamma.IDVariant;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

/**
 * The registry of the application's documents: their metadata and their creation by class name.
 */
public class MyMDOInit {

	/**
	 * Fills every slot of the document's aVars with an empty value.
	 */
	public static void Initialize(IDDocument doc) {
		// Only replaces slots, so aVars must already exist with its final length.
		for (int I = 0; I < doc.aVars.length; I++) {
			doc.aVars[I] = new IDVariant();
		}
	}

	/**
	 * Returns the metadata of the named document; an unknown name throws.
	 */
	public static DOMDObj GetMetaData(String ClassName) throws Exception {
		// An unknown name throws here but gives null from CreateDocument, so callers meet both
		// ways.
		if (ClassName.equals("FormTools")) {
			return FormTools.GetDOMD_FormTools();
		}
		throw new Exception("Unknown document class " + ClassName);
	}

	/**
	 * Returns a new instance of the named document, null for an unknown name.
	 */
	public static IDDocument CreateDocument(String ClassName) {
		if (ClassName.equals("FormTools")) {
			return new FormTools();
		}
		return null;
	}
}
