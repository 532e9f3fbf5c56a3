package IxroTor;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

/**
 * String helpers. For "RUNTIMESAVE_F1_P9" and "_": rightUpToDelimiter with 1 gives "P9" and with 2
 * gives "F1_P9", LeftUpToDelimiter with 1 gives "RUNTIMESAVE". A text with fewer delimiters comes
 * back whole.
 */
public class SH {

	/**
	 * Returns the part of text that follows the count-th delimiter, counted from the right.
	 */
	public static IDVariant rightUpToDelimiter(IDVariant text, IDVariant delimiter, IDVariant count, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		try {

			/* rightUpToDelimiter */
			String v_TEXT = text.stringValue();
			String v_DELIMITER = delimiter.stringValue();
			// Starting at the length makes the first search cover the whole text.
			int v_POSITION = v_TEXT.length();

			// Stops once a search fails; a negative position returns the text whole.
			for (int I = 0; I < count.intValue() && v_POSITION >= 0; I++) {

				// Searches left of the previous hit: for "RUNTIMESAVE_F1_P9" the hits are 14, then
				// 11, giving "P9" and "F1_P9".
				v_POSITION = v_TEXT.lastIndexOf(v_DELIMITER, v_POSITION - 1);

			}

			/* Procedure post-condition. Return value. */

			return v_POSITION < 0 ? new IDVariant(v_TEXT) : new IDVariant(v_TEXT.substring(v_POSITION + v_DELIMITER.length()));

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "SH", "rightUpToDelimiter", _e);

			return new IDVariant();

		}

	}

	/**
	 * Returns the part of text that precedes the count-th delimiter, counted from the left.
	 */
	public static IDVariant LeftUpToDelimiter(IDVariant text, IDVariant delimiter, IDVariant count, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		try {

			/* LeftUpToDelimiter */
			String v_TEXT = text.stringValue();
			String v_DELIMITER = delimiter.stringValue();
			// Starting one delimiter length before 0 makes the first search begin at 0.
			int v_POSITION = -v_DELIMITER.length();

			// A count of 0 or less leaves the position negative, which Math.max turns into an
			// empty result.
			for (int I = 0; I < count.intValue() && v_POSITION < v_TEXT.length(); I++) {

				v_POSITION = v_TEXT.indexOf(v_DELIMITER, v_POSITION + v_DELIMITER.length());
				// Without a further delimiter the position jumps to the end, which both ends the
				// loop and returns the whole text.
				if (v_POSITION < 0) v_POSITION = v_TEXT.length();

			}

			/* Procedure post-condition. Return value. */

			return new IDVariant(v_TEXT.substring(0, Math.max(v_POSITION, 0)));

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "SH", "LeftUpToDelimiter", _e);

			return new IDVariant();

		}

	}
}
