package IxroTor;

import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;

/**
 * The application. It creates its own documents through MyMDOInit and binds them to itself.
 */
public class MyWebEntryPoint extends WebEntryPoint {

	public IDDocument CreateDocument(String ClassName) {

		try {

			/* CreateDocument */
			IDDocument v_DOC = null;
			v_DOC = MyMDOInit.CreateDocument(ClassName);

			// An unknown name gives null, with no binding and no error reported.
			if (v_DOC != null) {

				// Binds the new document to this application, passing no IMDB object.
				v_DOC.SetMainFrm(this, null);

			}

			/* Procedure post-condition. Return value. */

			return v_DOC;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			ErrObj.ProcError( "MyWebEntryPoint", "CreateDocument", _e);

			return null;

		}

	}
}
