package IxroTor;

/**
 * Global constants of the application.
 */
public class MyGlb {

	/**
	 * Visual style of the command buttons.
	 */
	public static final int VIS_COMMANBUTTO1 = 1;
}
